/*
 * Player sprite that each frame turns arrow keys or a clamped accelerometer tilt into a proposed
 * next position, eases its rotation toward a target angle, keeps the position inside the play area
 * and then applies it. ValidNextMove computes NextStepX, NextStepY and RotateDegree, and Move then
 * places the sprite, picks an animation frame and carries the blood and protector overlays along.
 * setNextLocation derives the collision circle and a bullet spawn point from the next step and
 * writes the circle centre into Globals.floatValueX/Y, which the bounds checks read. Vertical
 * input is also published through Globals.OffsetInMap, which ValidNextMove zeroes first.
 */
package com.LanmeRio.BugPlanet.Sprites;

import com.LanmeRio.BugPlanet.Enums;
import com.LanmeRio.BugPlanet.Globals;
import com.LanmeRio.BugPlanet.Location2D;
import com.LanmeRio.BugPlanet.Utility;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Circle;

public class SpriteMe {
	public SpriteDummy MeBlood;
	public SpriteDummy MeProtector;
	public boolean InRecycled = false;
	public Sprite MeSprite;
	public Enums.MovingMethods MovingMethod = Enums.MovingMethods.Still;
	public Animation<TextureRegion> MoveAnimation;
	public float SpriteHalfSizeW;
	public float SpriteHalfSizeH;
	public float CircleSize;
	public int ChangeMovingDirectionAfterSteps=100;
	public float BulletPositionX;
	public float BulletPositionY;
	public float walkingSpeed = 0.75f;
	public int walkingStepCount = 50;
	public float StateTime = 0f;

	public float NextStepX;
	public float NextStepY;
	public float RotateDegree;

	// Moving speed is relative to device screen size
	private float MAX_HORIZONTAL_SPEED = Globals.ScreenWidth / 1.6f;
	private float MAX_VERTICAL_SPEED = Globals.ScreenHeight / 2f;
	// adjusted value is a speed value base on the accelerometer X or Y value
	private float delta = 0;
	private float adjustedX = 0.0f;
	private float adjustedY = 0.0f;
	/**
	 * Accelerometer readings are clamped to plus or minus this value, and it is also part of the
	 * neutral Y offset (reading minus 2 minus 4).
	 */
	private float accelerometerRate = 2f;

	/**
	 * Target angle set by TurnTo; ValidNextMove moves RotateDegree toward it by 3 degrees per
	 * call.
	 */
	public float NextRotateDegree = 0f;
	private float rightBound;
	private float leftBound;
	private float topBound;
	public float LowerBound;
	/**
	 * Chosen by TurnTo so the turn goes the shorter way round; true means RotateDegree decreases.
	 */
	private boolean clockWiseTurn = true;

	/**
	 * Stays null until the first setNextLocation call, and ValidNextMove does nothing while it is
	 * null, so Move must run once before input has any effect.
	 */
	public Circle CircleObject = null;
	public boolean SuckIntoHole = false;
	public Location2D circleLocation = new Location2D();
	/**
	 * Protector ticks its timer while CurrentTimer is at most this value and moves after that;
	 * SetProtectorMode sets the timer to this plus 2, that is 10.
	 */
	private float timerDuration = 8f;

	public float SpriteSizeW = Globals.Image_Me_W;
	public float SpriteSizeH = Globals.Image_Me_H;
	public TextureRegion[] MoveFrames;

	public SpriteMe() {
		MoveFrames = Utility.CutImage(Globals.Alltexture2, Globals.Image_Me_X, Globals.Image_Me_Y, Globals.Image_Me_W
				* Globals.Image_Me_C, Globals.Image_Me_H, 1, Globals.Image_Me_C, Globals.Image_Me_W, Globals.Image_Me_H);

		// Must run before the bounds below, which are built from the CircleSize it computes.
		initializeSprite();
		
		// Bounds limit the collision circle centre, not the sprite corner, so the circle stays one
		// radius inside the screen and above the ad banner.
		rightBound = Globals.ScreenWidth - CircleSize;
		leftBound = CircleSize;
		topBound = Globals.ScreenHeight - CircleSize;
		LowerBound = Globals.AdBannerHeight + CircleSize;
	}

	private void initializeSprite() {
		MeSprite = new Sprite(MoveFrames[0]);
		MeSprite.setRotation(RotateDegree);

		SpriteSizeW = MeSprite.getWidth();
		SpriteSizeH = MeSprite.getHeight();
		SpriteHalfSizeW = SpriteSizeW / 2;
		SpriteHalfSizeH = SpriteSizeH / 2;
		// Example: a 60 px wide sprite gives 60 / 3 + 5 = 25.
		CircleSize = SpriteSizeW / 3 + 5;

		// Starts centred horizontally, one sprite height above the ad banner.
		MeSprite.setPosition((Globals.ScreenWidth - MeSprite.getWidth()) / 2, Globals.AdBannerHeight + SpriteSizeH);
		MoveAnimation = new Animation(0.25f, MoveFrames);
		StateTime = 0f;

		NextStepX = MeSprite.getX();
		NextStepY = MeSprite.getY();

		Globals.OffsetInMap = 0f;
	}

	public void ValidNextMove() {
		Globals.OffsetInMap = 0f;

		if (CircleObject != null) {
			delta = Gdx.graphics.getDeltaTime();
			// While sucked into a hole the position is frozen, and each call shrinks the scale by
			// 0.02 and spins 10 degrees until the scale drops below 0.02, about 50 calls from
			// scale 1.
			if (SuckIntoHole) {
				NextStepX = MeSprite.getX();
				NextStepY = MeSprite.getY();
				if (MeSprite.getScaleX() >= .02) {
					MeSprite.scale(-0.02f);
					RotateDegree += 10;
				}
			} else if (Globals.lifeIndicator < 1) {
				NextStepX = MeSprite.getX();
				NextStepY = MeSprite.getY();
			} else if (Globals.UseAccelerometer == false) {
				// Only one key acts per call, checked in the order left, right, up, down. Up and
				// down also set OffsetInMap, which Move subtracts from NextStepY again, so unless
				// clamping changes the step the sprite keeps its height while the map scrolls.
				if (Gdx.input.isKeyPressed(Input.Keys.LEFT)) {
					NextStepX -= 2;
				} else if (Gdx.input.isKeyPressed(Input.Keys.RIGHT)) {
					NextStepX += 2;
				} else if (Gdx.input.isKeyPressed(Input.Keys.UP)) {
					Globals.OffsetInMap = 2f;
					NextStepY += 2;
				} else if (Gdx.input.isKeyPressed(Input.Keys.DOWN)) {
					Globals.OffsetInMap = -2f;
					NextStepY -= 2;
				}
			} else {
				// Speed limits are updated before they are used for this call's step.
				adjustMovingSpeed();
				adjustedX = Gdx.input.getAccelerometerX();
				if (adjustedX < -accelerometerRate) {
					adjustedX = -accelerometerRate;
				} else if (adjustedX > accelerometerRate) {
					adjustedX = accelerometerRate;
				}
				// X is clamped to [-2, 2] then divided by 4, giving at most 0.5. Example: reading
				// 3 clamps to 2, then 0.5; on an 800 px screen the limit is 500, so at delta 1/60
				// NextStepX drops by about 8.3 px.
				adjustedX /= 4f;
				NextStepX -= adjustedX * MAX_HORIZONTAL_SPEED * delta;

				// Reading 6 is neutral. Example: reading 9 gives 3, clamps to 2, then 0.25; on a
				// 480 px screen the limit is 240, so at delta 1/60 the offset is 1, NextStepY
				// drops by 1 and OffsetInMap becomes -1, which Move takes back off.
				adjustedY = Gdx.input.getAccelerometerY() - accelerometerRate - 4;
				if (adjustedY < -accelerometerRate) {
					adjustedY = -accelerometerRate;
				} else if (adjustedY > accelerometerRate) {
					adjustedY = accelerometerRate;
				}
				adjustedY /= 8f;
				Globals.OffsetInMap = adjustedY * MAX_VERTICAL_SPEED * delta;
				NextStepY -= Globals.OffsetInMap;
				Globals.OffsetInMap *= -1f;
			}

			// Eases toward the target and keeps RotateDegree in [0, 360), snapping once within 5
			// degrees. Example: from 350 to 10 counterclockwise gives 353, 356, 359, 362 wrapped
			// to 2, then 5, 8, snap to 10.
			if (NextRotateDegree != RotateDegree) {
				if (clockWiseTurn)
					RotateDegree -= 3f;
				else
					RotateDegree += 3f;
				if (RotateDegree >= 360)
					RotateDegree -= 360f;
				if (RotateDegree < 0)
					RotateDegree += 360f;

				if (Math.abs(RotateDegree - NextRotateDegree) < 5)
					RotateDegree = NextRotateDegree;
			}

			// Clamping runs before setNextLocation so the collision circle and bullet point use
			// the clamped step.
			validPositionWithScreenSize();
			setNextLocation(RotateDegree);
		}
	}

	/**
	 * Speed changes only at these exact life values; any other value keeps the last speed. At 60
	 * the divisors are 1.6 + 0.4*2.4 = 2.56 and 1.8 + 0.96 = 2.76.
	 */
	private void adjustMovingSpeed() {
		if (Globals.lifeIndicator == 80 || Globals.lifeIndicator == 60 || Globals.lifeIndicator == 40
				|| Globals.lifeIndicator == 20 || Globals.lifeIndicator == 10) {
			MAX_HORIZONTAL_SPEED = Globals.ScreenWidth / (1.6f + (100f - Globals.lifeIndicator) / 100f * 2.4f);
			MAX_VERTICAL_SPEED = Globals.ScreenHeight / (1.8f + (100f - Globals.lifeIndicator) / 100f * 2.4f);
		}
	}

	public void Move() {
		// The circle and bullet point are computed here, before OffsetInMap is taken off NextStepY
		// below.
		setNextLocation(RotateDegree);

		StateTime += Gdx.graphics.getDeltaTime();
		// Animates only while the target is more than 1 px from the current position on either
		// axis; otherwise shows frame 0. StateTime keeps advancing either way.
		if (Math.abs(MeSprite.getX() - NextStepX) > 1 || Math.abs(MeSprite.getY() - NextStepY) > 1)
			MeSprite.setRegion(MoveAnimation.getKeyFrame(StateTime, true));
		else
			MeSprite.setRegion(MoveFrames[0]);
		if (Globals.OffsetInMap != 0f)
			NextStepY -= Globals.OffsetInMap;

		MeSprite.setPosition(NextStepX, NextStepY);
		MeSprite.setRotation(RotateDegree);

		// Centres the overlay on the player: player corner plus player half size minus overlay
		// half size.
		if (MeBlood != null)
			MeBlood.SetStartingLocation(NextStepX + SpriteHalfSizeW - MeBlood.SpriteHalfSizeW, NextStepY
					+ SpriteHalfSizeH - MeBlood.SpriteHalfSizeH, RotateDegree);
		if (MeProtector != null && !MeProtector.InRecycled) {
			if (MeProtector.CurrentTimer <= timerDuration)
				MeProtector.TimerTick();
			else
				MeProtector.Move();

			MeProtector.SetStartingLocation(
					NextStepX + SpriteHalfSizeW - MeProtector.SpriteHalfSizeW, 
					NextStepY + SpriteHalfSizeH - MeProtector.SpriteHalfSizeH, 
					RotateDegree);
			// Once the protector reports its checkpoint, it is flagged recycled and no longer
			// ticked or moved here.
			if (MeProtector.TimerCheckPointHit)
				MeProtector.InRecycled = true;
		}
	}

	public void DrawSprite(final SpriteBatch batch, BitmapFont font) {
		// Protector is drawn first, so the player sprite is drawn over it.
		if (MeProtector != null)
			MeProtector.DrawSprite(batch, font);

		MeSprite.draw(batch);
	}

	private void setNextLocation(float currentDegree) {
		// With an angle of 0, cos is 1 and sin is 0, so this is simply the sprite centre
		// (NextStepX + half width, NextStepY + half height).
		Globals.Theta = Math.toRadians(0.0);
		circleLocation.x = NextStepX + SpriteHalfSizeW * (float) Math.cos(Globals.Theta);
		circleLocation.y = NextStepY + SpriteHalfSizeH + SpriteHalfSizeH * (float) Math.sin(Globals.Theta);
		// The bound tests in MoveAwayFromMovingRock read this centre.
		Globals.floatValueX = circleLocation.x;
		Globals.floatValueY = circleLocation.y;
		if (CircleObject == null)
			CircleObject = new Circle(circleLocation.x, circleLocation.y, CircleSize);
		else {
			CircleObject.x = circleLocation.x;
			CircleObject.y = circleLocation.y;
		}

		// Bullet spawn point lies 38.5 px from the centre at 72 degrees past the current rotation.
		Globals.Theta = Math.toRadians(72.0f + currentDegree);
		BulletPositionX = circleLocation.x + (float) Math.cos(Globals.Theta) * 38.5f;
		BulletPositionY = circleLocation.y + (float) Math.sin(Globals.Theta) * 38.5f;

		// The collision circle is shifted 12 px from the centre at 275 degrees past the rotation,
		// while floatValueX/Y keep the unshifted centre.
		Globals.Theta = Math.toRadians(275.0f + currentDegree);
		CircleObject.x = circleLocation.x + (float) Math.cos(Globals.Theta) * 12.0f;
		CircleObject.y = circleLocation.y + (float) Math.sin(Globals.Theta) * 12.0f;
	}

	public void TurnTo(float newX, float newY) {
		Globals.Theta = Math.toRadians(0.0);
		circleLocation.x = MeSprite.getX() + SpriteHalfSizeW * (float) Math.cos(Globals.Theta);
		circleLocation.y = MeSprite.getY() + SpriteHalfSizeH + SpriteHalfSizeH * (float) Math.sin(Globals.Theta);

		NextRotateDegree = 1.0f + Utility.CalculateDegree(circleLocation.x, circleLocation.y, newX, newY,
				MeSprite.getRotation());
		// Picks the shorter direction. Example: from 10 to 300 the gap is 290, at least 180, so it
		// turns clockwise, 10 down through 0 to 300.
		if (NextRotateDegree > RotateDegree) {
			if ((NextRotateDegree - RotateDegree) >= 180f)
				clockWiseTurn = true;
			else
				clockWiseTurn = false;
		} else {
			if ((RotateDegree - NextRotateDegree) >= 180f)
				clockWiseTurn = false;
			else
				clockWiseTurn = true;
		}
	}

	/**
	 * Pushes X back 1 px at a time until the centre lies between leftBound and rightBound, and Y
	 * up 1 px at a time above LowerBound; above topBound Y just reverts to the current sprite Y.
	 * The loops run once per pixel of overshoot.
	 */
	private void validPositionWithScreenSize() {
		if (CircleObject != null) {
			Globals.Theta = Math.toRadians(0.0);
			Globals.floatValueX = NextStepX + SpriteHalfSizeW * (float) Math.cos(Globals.Theta);
			Globals.floatValueY = NextStepY + SpriteHalfSizeH + SpriteHalfSizeH * (float) Math.sin(Globals.Theta);
			if (Globals.floatValueX > rightBound) {
				while (Globals.floatValueX > rightBound) {
					NextStepX -= 1f;
					Globals.floatValueX = NextStepX + SpriteHalfSizeW * (float) Math.cos(Globals.Theta);
				}
			} else if (Globals.floatValueX < leftBound) {
				while (Globals.floatValueX < leftBound) {
					NextStepX += 1f;
					Globals.floatValueX = NextStepX + SpriteHalfSizeW * (float) Math.cos(Globals.Theta);
				}
			}

			if (Globals.floatValueY > topBound) {
				NextStepY = MeSprite.getY();
			} else if (Globals.floatValueY < LowerBound) {
				while (Globals.floatValueY < LowerBound) {
					NextStepY += 1f;
					Globals.floatValueY = NextStepY + SpriteHalfSizeH + SpriteHalfSizeH
							* (float) Math.sin(Globals.Theta);
				}
			}
		}
	}

	/**
	 * Tries 1 px moves from the current position in the order up-left, up-right, down-left,
	 * down-right, up, down, right, left, keeping the first whose circle misses the rock and whose
	 * centre is inside the bounds. If none qualifies the left move stays, with X reset to the
	 * current X when NextStepX is at or left of leftBound.
	 */
	public void MoveAwayFromMovingRock(SpriteX rock) {
		NextStepX = MeSprite.getX() - 1f;
		NextStepY = MeSprite.getY() + 1f;
		setNextLocation(RotateDegree);
		if (!rock.IsObjectCollided(CircleObject) && Globals.floatValueX <= rightBound
				&& Globals.floatValueX >= leftBound && Globals.floatValueY <= topBound
				&& Globals.floatValueY >= LowerBound)
			return;

		NextStepX = MeSprite.getX() + 1f;
		NextStepY = MeSprite.getY() + 1f;
		setNextLocation(RotateDegree);
		if (!rock.IsObjectCollided(CircleObject) && Globals.floatValueX <= rightBound
				&& Globals.floatValueX >= leftBound && Globals.floatValueY <= topBound
				&& Globals.floatValueY >= LowerBound)
			return;

		NextStepX = MeSprite.getX() - 1f;
		NextStepY = MeSprite.getY() - 1f;
		setNextLocation(RotateDegree);
		if (!rock.IsObjectCollided(CircleObject) && Globals.floatValueX <= rightBound
				&& Globals.floatValueX >= leftBound && Globals.floatValueY <= topBound
				&& Globals.floatValueY >= LowerBound)
			return;

		NextStepX = MeSprite.getX() + 1f;
		NextStepY = MeSprite.getY() - 1f;
		setNextLocation(RotateDegree);
		if (!rock.IsObjectCollided(CircleObject) && Globals.floatValueX <= rightBound
				&& Globals.floatValueX >= leftBound && Globals.floatValueY <= topBound
				&& Globals.floatValueY >= LowerBound)
			return;

		NextStepX = MeSprite.getX();
		NextStepY = MeSprite.getY() + 1f;
		setNextLocation(RotateDegree);
		if (!rock.IsObjectCollided(CircleObject) && Globals.floatValueX <= rightBound
				&& Globals.floatValueX >= leftBound && Globals.floatValueY <= topBound
				&& Globals.floatValueY >= LowerBound)
			return;

		NextStepX = MeSprite.getX();
		NextStepY = MeSprite.getY() - 1f;
		setNextLocation(RotateDegree);
		if (!rock.IsObjectCollided(CircleObject) && Globals.floatValueX <= rightBound
				&& Globals.floatValueX >= leftBound && Globals.floatValueY <= topBound
				&& Globals.floatValueY >= LowerBound)
			return;

		NextStepX = MeSprite.getX() + 1f;
		NextStepY = MeSprite.getY();
		setNextLocation(RotateDegree);
		if (!rock.IsObjectCollided(CircleObject) && Globals.floatValueX <= rightBound
				&& Globals.floatValueX >= leftBound && Globals.floatValueY <= topBound
				&& Globals.floatValueY >= LowerBound)
			return;

		NextStepX = MeSprite.getX() - 1f;
		NextStepY = MeSprite.getY();
		setNextLocation(RotateDegree);
		if (!(!rock.IsObjectCollided(CircleObject) && Globals.floatValueX <= rightBound
				&& Globals.floatValueX >= leftBound && Globals.floatValueY <= topBound
				&& Globals.floatValueY >= LowerBound) && NextStepX <= leftBound) {
			NextStepX = MeSprite.getX(); // stop moving to left
			setNextLocation(RotateDegree);
		}
	}

	/**
	 * Requires MeProtector to be set; it is recovered and given a timer of timerDuration + 2.
	 */
	public void SetProtectorMode() {
		MeProtector.Recovered();
		MeProtector.SetTimer(timerDuration + 2f);
	}

	public int RandomPrizeType() {
		int value = 0;

		// nextInt(25) gives 25 equally likely cases: type 1 has 11 of them, types 2 and 6 have 4
		// each, type 3 has 3, type 4 has 2 and type 5 has 1.
		switch (Globals.gameRandom.nextInt(25)) {
		case 1:
		case 9:
		case 17:
			value = 3;
			break;
		case 4:
		case 20:
			value = 4;
			break;
		case 21:
			value = 5;
			break;
		case 0:
		case 5:
		case 10:
		case 15:
			value = 2;
			break;
		case 19:
		case 22:
		case 23:
		case 24:
			value = 6;
			break;
		default:
			value = 1;
		}

		return value;
	}

	public void dispose() {
		// MeSprite is dropped, so Move, ValidNextMove and DrawSprite must not run after this.
		MeSprite = null;
		if (MeBlood != null)
			MeBlood.dispose();
		if (MeProtector != null)
			MeProtector.dispose();
	}
}
