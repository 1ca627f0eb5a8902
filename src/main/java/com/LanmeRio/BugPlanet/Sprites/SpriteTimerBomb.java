/*
 * Counts a still bomb down on the base sprite's timer and reports the one frame on which the
 * countdown ends. Move clears GoesOff before anything else, so a caller must read GoesOff right
 * after the Move that set it. Recovered re-arms the timer only after the base reset has run.
 */
package com.LanmeRio.BugPlanet.Sprites;

import com.LanmeRio.BugPlanet.Enums;
import com.LanmeRio.BugPlanet.Globals;
import com.LanmeRio.BugPlanet.SoundTool;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A bomb a gray bug drops. It lies still and counts down on the sprite timer; on the frame the
 * countdown ends GoesOff is true, the bomb sound plays and the bomb is recycled.
 */
public class SpriteTimerBomb extends SpriteX {
	/**
	 * Seconds from Recovered to the blast. At the tests' fixed 1/60 s frame this is about 180
	 * frames.
	 */
	private static final float COUNTDOWN = 3.0f;

	public boolean GoesOff = false;

	public SpriteTimerBomb() {
		super(Globals.Image_TimerBomb_X, Globals.Image_TimerBomb_Y, Globals.Image_TimerBomb_W * Globals.Image_TimerBomb_C,
				Globals.Image_TimerBomb_H, 1, Globals.Image_TimerBomb_C, Globals.Image_TimerBomb_W, Globals.Image_TimerBomb_H, 0.25f);
	}

	public SpriteTimerBomb(TextureRegion[] moveFrames) {
		super(moveFrames, 0.25f);
	}

	/**
	 * Arms the countdown again, so a reused bomb goes off once more.
	 */
	@Override
	public void Recovered() {
		MovingMethod = Enums.MovingMethods.Still;
		GoesOff = false;
		super.Recovered();
		// Armed last, after super.Recovered, so that the base reset cannot undo the countdown.
		SetTimer(COUNTDOWN);
	}

	@Override
	public void Move() {
		// Cleared on every call, including calls on a recycled bomb, so GoesOff is true for a
		// single Move.
		GoesOff = false;
		if (InRecycled)
			return;

		// Still sprites animate and tick the timer here.
		super.Move();
		if (TimerCheckPointHit) {
			GoesOff = true;
			// Recycled on the same frame, so later calls return early and the bomb cannot go off
			// twice before Recovered.
			InRecycled = true;
			Globals.SoundsTool.Play(SoundTool.SoundID.Bomb);
		}
	}
}
