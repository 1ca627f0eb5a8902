/*
 * Collectible prize that sits still and expires after 5.5 seconds unless AddPrize sends it flying
 * at speed 8 toward the weapon slot for its type. Once it passes below Weapon_Y it is recycled and
 * adds 100 bullets to that weapon's count. Types 2 to 5 each have their own slot and counter; any
 * other type uses slot 1. Recovered resets the flags and timer so a recycled prize can be used
 * again.
 */
package com.LanmeRio.BugPlanet.Sprites;

import com.LanmeRio.BugPlanet.Enums;
import com.LanmeRio.BugPlanet.Globals;
import com.LanmeRio.BugPlanet.SoundTool;
import com.LanmeRio.BugPlanet.Utility;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SpritePrize extends SpriteX {
	private float timer = 0.0f;
	private float destinationX = 0.0f;
	public int PrizeType = 0;

	public SpritePrize(int x, int y, int w, int h, int prizeType) {
		super(Globals.Alltexture3, x, y, w * h, h, 1, 6, w, h, 0.25f);

		PrizeType = prizeType;
		MovingMethod = Enums.MovingMethods.Still;
	}

	public SpritePrize(TextureRegion[] moveFrames) {
		super(moveFrames, 0.25f);

		// PrizeType stays 0 here, so unless it is set afterwards the prize credits weapon 1.
		Recovered();
	}

	@Override
	public void Recovered() {
		MovingMethod = Enums.MovingMethods.Still;
		InRecycled = false;
		SkipCollectionCheck = false;
		timer = 0.0f;
	}

	@Override
	public void Move() {
		if (!InRecycled) {
			timer += Gdx.graphics.getDeltaTime();

			// A flying prize never expires by time; it ends only by crossing Weapon_Y, and
			// recycling it there means the credit is given once.
			if (MovingMethod != Enums.MovingMethods.Line && timer > 5.5f) {
				InRecycled = true;
			} else if (MovingMethod == Enums.MovingMethods.Line) {
				super.Move();
				if (GetY() < Globals.Weapon_Y) {
					InRecycled = true;
					SkipCollectionCheck = false;
					MovingMethod = Enums.MovingMethods.Still;
					switch (PrizeType) {
					case 2:
						Globals.BulletCountC2 += 100;
						break;
					case 3:
						Globals.BulletCountC3 += 100;
						break;
					case 4:
						Globals.BulletCountC4 += 100;
						break;
					case 5:
						Globals.BulletCountC5 += 100;
						break;
					default:
						Globals.BulletCountC1 += 100;
					}
				}
			}

			// super.Move has already advanced a flying prize's animation this frame.
			if (MovingMethod != Enums.MovingMethods.Line)
				StateTime += Gdx.graphics.getDeltaTime();
			SpriteBase.setRegion(MoveAnimation.getKeyFrame(StateTime, true));
		}
	}

	public void AddPrize() {
		switch (PrizeType) {
		case 2:
			destinationX = Globals.Weapon2_X;
			break;
		case 3:
			destinationX = Globals.Weapon3_X;
			break;
		case 4:
			destinationX = Globals.Weapon4_X;
			break;
		case 5:
			destinationX = Globals.Weapon5_X;
			break;
		default:
			destinationX = Globals.Weapon1_X;
		}
		// SkipCollectionCheck stays true during the flight and is cleared when the prize is
		// credited or recovered.
		SkipCollectionCheck = true;
		Globals.SoundsTool.Play(SoundTool.SoundID.PowerUp);
		WalkingSpeed = 8.0f;
		MovingMethod = Enums.MovingMethods.Line;
		// The heading is computed once toward (destinationX, Weapon_Y), so the prize is not
		// re-aimed during the flight.
		RotateDegree = Utility.CalculateDegree(GetX(), GetY(), destinationX, Globals.Weapon_Y, RotateDegree);
	}
}
