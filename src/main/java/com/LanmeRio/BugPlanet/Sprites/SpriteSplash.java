/*
 * Splash effect that animates at 0.025 seconds per frame and marks itself recycled once more than
 * 0.05 seconds have passed since it was created or recovered.
 */
package com.LanmeRio.BugPlanet.Sprites;

import com.LanmeRio.BugPlanet.Enums;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SpriteSplash extends SpriteX {
	private float timer = 0.0f;

	public SpriteSplash() {
		super(350, 0, 25, 25, 1, 1, 25, 25, 0.025f);
		MovingMethod = Enums.MovingMethods.Still;
		InRecycled = false;
		timer = 0.0f;
	}

	public SpriteSplash(TextureRegion[] moveFrames) {
		super(moveFrames, 0.025f);

		Recovered();
		timer = 0.0f;
	}

	@Override
	public void Recovered() {
		MovingMethod = Enums.MovingMethods.Still;
		InRecycled = false;
		timer = 0.0f;
	}

	@Override
	public void Move() {
		if (!InRecycled) {
			timer += Gdx.graphics.getDeltaTime();
			if (timer > 0.05f) {
				InRecycled = true;
			}

			// The call that marks it recycled still advances and shows one more animation frame.
			StateTime += Gdx.graphics.getDeltaTime();
			SpriteBase.setRegion(MoveAnimation.getKeyFrame(StateTime, true));
		}
	}
}
