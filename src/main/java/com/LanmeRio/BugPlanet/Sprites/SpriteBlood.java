/*
 * Plays the stain's animation on a looping clock and recycles it once its own timer passes three
 * seconds. Move never calls the base Move, so this class does its own animating. The array
 * constructor resets state through Recovered; a pooled stain must also go through Recovered before
 * reuse so that it gets a fresh timer.
 */
package com.LanmeRio.BugPlanet.Sprites;

import com.LanmeRio.BugPlanet.Enums;
import com.LanmeRio.BugPlanet.Globals;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The stain a dead bug leaves. It lies still, scrolls with the map and is recycled after a few
 * seconds.
 */
public class SpriteBlood extends SpriteX {
	private float timer = 0.0f;

	public SpriteBlood() {
		super(Globals.Image_Blood_X, Globals.Image_Blood_Y, Globals.Image_Blood_W * Globals.Image_Blood_C,
				Globals.Image_Blood_H, 1, Globals.Image_Blood_C, Globals.Image_Blood_W, Globals.Image_Blood_H, 0.25f);
	}

	public SpriteBlood(TextureRegion[] moveFrames) {
		super(moveFrames, 0.25f);

		// Only this constructor calls Recovered here.
		Recovered();
	}

	@Override
	public void Recovered() {
		MovingMethod = Enums.MovingMethods.Still;
		InRecycled = false;
		// Zeroing the timer gives a reused stain its full three seconds again.
		timer = 0.0f;
	}

	@Override
	public void Move() {
		// A recycled stain neither ages nor animates.
		if (!InRecycled) {
			timer += Gdx.graphics.getDeltaTime();
			// The stain clears 3 seconds after it was left.
			if (timer > 3.0f) {
				InRecycled = true;
			}

			StateTime += Gdx.graphics.getDeltaTime();
			// The second argument to getKeyFrame is true, so the 0.25 s frames loop for as long as
			// the stain lies.
			SpriteBase.setRegion(MoveAnimation.getKeyFrame(StateTime, true));
		}
	}
}
