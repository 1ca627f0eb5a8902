package com.LanmeRio.BugPlanet;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Scratch fields are static and overwritten on every call. Only the returned array is new each
 * time.
 */
public class Utility {
	// Calculate Utility floating points and references to avoid clogging RAM
	private static float d;
	private static int count;
	// Reference for sprites
	private static TextureRegion region;
	private static TextureRegion[][] tmp;
	private static TextureRegion[] frames;

	// Calculate rotation angle for the bug to point targeting
	public static float CalculateDegree(float x, float y, float x1, float y1, float currentDegree) {
		// Equal x returns 360 for a target above, as atan2 gives, and 180 otherwise. The incoming
		// currentDegree is never returned.
		if (x == x1) currentDegree = (y1 > y) ? 360.0f : 180.0f;
		else {
		    // atan2(dx, dy) measures clockwise from +y, and 360 minus it gives degrees in (0,
		    // 360). A target to the right (dx=1, dy=0) gives 90, then 270.
		    d = (float)Math.atan2(x1 - x, y1 - y);
		    if (d < 0) d = (float) (d + 2 * Math.PI);
			// convert the radient to degree
		    d = (float) (d * (180 / Math.PI));
		    currentDegree = 360 - d;
		}
		return currentDegree;
	}

	// Sprite cutter for the first Texture points
	public static TextureRegion[] CutImage(Texture sourceImage, int x, int y,
			int sizeW, int sizeH, int rows, int cols, int maxSizeW, int maxSizeH) {
		
		region = new TextureRegion(sourceImage, x, y, sizeW, sizeH);
		// rows and cols must fit the split grid. A 64x32 region cut at 32x32 gives 1x2, and frames
		// come out in row-major order.
		tmp = region.split(maxSizeW, maxSizeH);
		frames = new TextureRegion[rows * cols];
		count = 0;

		for(int i = 0; i < rows; i++) {
			for(int j = 0; j < cols; j++) 
				frames[count++] = tmp[i][j];
		}
		
		return frames;
	}
}
