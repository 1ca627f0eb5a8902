/*
 * A still sprite that can also repeat a texture region across the screen in a grid. ResizeMap
 * registers the tile sprite and rounds the requested size up to whole frames. The two draw methods
 * then paint that tile from the base sprite's position to the screen edges. ResizeMap relies on
 * actualSizeW and actualSizeH, which only the constructors taking a texture or a texture name set.
 * The rotation setters keep the base sprite and any piggyback sprite turned together.
 */
package com.LanmeRio.BugPlanet.Sprites;

import com.LanmeRio.BugPlanet.Enums;
import com.LanmeRio.BugPlanet.Globals;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.List;

public class SpriteDummy extends SpriteX {

	public String SpriteName = null;

	/**
	 * Tiles added by ResizeMap. Only element 0 is ever drawn, so sprites added by later calls are
	 * not used by the draw methods.
	 */
	private List<Sprite> moreSprites = new ArrayList<Sprite>();
	
	/**
	 * The actualSize values keep one frame's size as given at construction. The tile values are
	 * scratch positions rewritten on every draw call.
	 */
	private float actualSizeW, actualSizeH, tileX, tileY, tileStepW, tileStepH, tileOriginX; 
	
	public SpriteDummy(int x, int y, int w, int h, int rows, int columns, int spriteWidth, int spriteHeight, float animationDuration) {
		super(x, y, w, h, rows, columns, spriteWidth, spriteHeight, animationDuration);
	}

	public SpriteDummy(Texture RegionTexture, int x, int y, int w, int h, int rows, int columns, int spriteWidth, int spriteHeight, float animationDuration) {
		super( RegionTexture,  x, y, w, h, rows, columns, spriteWidth, spriteHeight, animationDuration);
        MovingMethod = Enums.MovingMethods.Still;
        // Keeps the untiled frame size, because ResizeMap overwrites SpriteSizeW and SpriteSizeH
        // with the tiled size.
        actualSizeW = spriteWidth;
        actualSizeH = spriteHeight;
	}

	public SpriteDummy(String RegionTextureName, int x, int y, int w, int h, int rows, int columns, int spriteWidth, int spriteHeight, float animationDuration) {
		super(RegionTextureName, x, y, w, h, rows, columns, spriteWidth, spriteHeight, animationDuration);
        MovingMethod = Enums.MovingMethods.Still;
        actualSizeW = spriteWidth;
        actualSizeH = spriteHeight;
	}

    public SpriteDummy(TextureRegion[] moveFrames, float animationDuration) {
    	super(moveFrames, animationDuration);
    	Recovered();
    }

    
	public void ResizeMap(TextureRegion tr, float w, float h)
    {	moreSprites.add(new Sprite(tr != null ? tr : MoveFrames[0]));
    	// Rounds w up to a whole multiple of the frame width, at least one frame. With a frame of
    	// 64 and w of 150 the value runs 64, 128, 192, so SpriteSizeW becomes 192 and the half
    	// size 96. Globals.floatValue is shared scratch.
    	Globals.floatValue = actualSizeW;
    	while (Globals.floatValue < w)
    	{	Globals.floatValue += actualSizeW;
    	}
    	
    	SpriteHalfSizeW = Globals.floatValue / 2;
    	SpriteSizeW = Globals.floatValue;
    	
    	// The height gets the same rounding, using the frame height.
    	Globals.floatValue = actualSizeH;
    	while (Globals.floatValue < h)
    	{	Globals.floatValue += actualSizeH;
    	}
    	
    	SpriteHalfSizeH = Globals.floatValue / 2;
    	SpriteSizeH = Globals.floatValue;
    	
    }

	public void DrawResizeSprite(SpriteBatch spriteBatch, BitmapFont debugFont)
	{	SpriteBase.draw(spriteBatch);
		
		// Without a tile from ResizeMap, only the base sprite is drawn.
		if (moreSprites == null || moreSprites.size() == 0) return;
		
		
		// The first row starts one frame width in from x 0, and later rows restart at x 0. Rows
		// run from the base sprite's Y up to the screen top.
		tileX = actualSizeW;
		tileY = SpriteBase.getY();
		while (tileY < Globals.ScreenHeight)
		{	while ( tileX < Globals.ScreenWidth)
			{	moreSprites.get(0).setPosition(tileX, tileY);
				moreSprites.get(0).draw(spriteBatch);			
				tileX += actualSizeW;
			}
			// Each row overlaps the previous one by one pixel.
			tileY += actualSizeH - 1;
			
			tileX = 0;
		}
				
    }
	

	public void DrawResizeSpriteTopMost(SpriteBatch spriteBatch, BitmapFont debugFont)
	{	SpriteBase.draw(spriteBatch);
	
		if (moreSprites == null || moreSprites.size() == 0) return;

		// The grid is anchored on the base sprite and stepped back by whole strides of size minus
		// 1 until it starts beyond the lower left edge. With the base at (100, 50) and a stride of
		// 63, X runs 100, 37, -26, -89 and Y runs 50, -13, -76, so the grid starts at (-89, -76)
		// and stays aligned with the base sprite.
		tileOriginX = SpriteBase.getX();
		tileY = SpriteBase.getY();
		tileStepW = actualSizeW - 1;
		tileStepH = actualSizeH - 1;
		while (tileY >= tileStepH * -1)
		{	//step the grid origin back until it starts off screen
			while (tileOriginX >= tileStepW * -1)
			{	tileOriginX -= tileStepW;
			}
			tileY -= tileStepH;
			
		}
		
		moreSprites.get(0).setPosition(tileOriginX, tileY);
		moreSprites.get(0).draw(spriteBatch);			

		tileX = tileOriginX;
		while (tileY < Globals.ScreenHeight)
		{	while ( tileX < Globals.ScreenWidth)
			{	//skip the tile at the sprite's own position, it is already drawn
				// Cells lie whole strides away from the base position, so the ±10 window matches
				// only the base sprite's own cell when the stride exceeds 20.
				if (tileX < SpriteBase.getX() - 10 || tileX > SpriteBase.getX() + 10 ||
						tileY < SpriteBase.getY() - 10 || tileY > SpriteBase.getY() + 10)
				{	moreSprites.get(0).setPosition(tileX, tileY);
					moreSprites.get(0).draw(spriteBatch);			
				}
				tileX += tileStepW;
			}
			tileY += tileStepH;
			tileX = tileOriginX;
		}

	}

	
	/**
	 * Both setters store RotateDegree and apply it to the base sprite and, when present, the
	 * piggyback sprite. AddRotation does not wrap the angle into 0–360.
	 */
	public void SetRotation(float rotation)
	{	RotateDegree = rotation;
		SpriteBase.setRotation(RotateDegree);
		if (SpritePiggyback != null)
		{	SpritePiggyback.setRotation(RotateDegree);
		}		
	}
	
	public void AddRotation(float rotation)
	{	RotateDegree += rotation;
		SpriteBase.setRotation(RotateDegree);
		if (SpritePiggyback != null)
		{	SpritePiggyback.setRotation(RotateDegree);
		}		
	}
	
	
	@Override
	public void dispose() {
		// Drops the tile sprites before the base class releases its own resources.
		if (moreSprites != null) moreSprites.clear();
		super.dispose();
	}
	
	
	
	
}
