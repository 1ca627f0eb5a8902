/*
 * Checks the rules that SpriteDummy, SpriteMe and Utility follow one by one, using rocks cut from
 * data/all2.png. Before each test a HeadlessGame is built, whose input keys steer SpriteMe, and a
 * SoundTool and the shared texture are put in Globals before any sprite is made. Sprites are
 * stepped straight through Move, TimerTick and the collision calls, with no game loop.
 */
package com.LanmeRio.BugPlanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.LanmeRio.BugPlanet.Sprites.SpriteDummy;
import com.LanmeRio.BugPlanet.Sprites.SpriteMe;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Circle;

import org.junit.Before;
import org.junit.Test;

/** The rules the sprites move, time and collide by. */
public class SpriteRulesTest {
	private HeadlessGame game;

	@Before
	public void screen() {
		// The game is created before the texture load below, which goes through Gdx.files.
		game = new HeadlessGame();
		Globals.SoundsTool = new SoundTool();
		// Both texture globals point at the same texture.
		Globals.Alltexture = Globals.Alltexture2 = new Texture(Gdx.files.internal("data/all2.png"));
	}

	static SpriteDummy rockAt(float x, float y) {
		SpriteDummy rock = new SpriteDummy(Globals.Alltexture, Globals.Image_Rock_X, Globals.Image_Rock_Y, 100, 100, 1, 1, 100, 100, 0.25f);
		rock.SetStartingLocation(x, y);
		return rock;
	}

	static void move(SpriteDummy sprite, int times) {
		for (int i = 0; i < times; i++)
			sprite.Move();
	}

	@Test
	public void mapFieldsSetTheMethodLegsAndHitsBeforeMoving() {
		SpriteDummy rock = rockAt(0, 0);
		// With only three fields there is no moving method, so the rock stays Still.
		rock.InitializeSpecialMoving(new String[] { "circle1", "0", "100" });
		assertEquals(Enums.MovingMethods.Still, rock.MovingMethod);

		// The fourth field picks the method and the seventh gives the hits needed before moving.
		rock.InitializeSpecialMoving(new String[] { "circle1", "0", "100", "LR", "10", "2", "3" });
		assertEquals(Enums.MovingMethods.LineToRight, rock.MovingMethod);
		assertEquals(3, rock.MovingAfterHits);
		// Lower-case codes are accepted, and a map value of 25 comes back as 20 hits.
		rock.InitializeSpecialMoving(new String[] { "circle1", "0", "100", "ll", "10", "", "25" });
		assertEquals(Enums.MovingMethods.LineToLeft, rock.MovingMethod);
		assertEquals(20, rock.MovingAfterHits);
		// In super-man mode, 15 from the map comes back as 10.
		Globals.InSuperManMode = true;
		rock.InitializeSpecialMoving(new String[] { "circle1", "0", "100", "LD", "10", "Infinity", "15" });
		assertEquals(Enums.MovingMethods.LineToDown, rock.MovingMethod);
		assertEquals(10, rock.MovingAfterHits);
		// This is reset so the static flag does not leak into later tests.
		Globals.InSuperManMode = false;
		// Circling waits for 10 hits whatever the map says.
		rock.InitializeSpecialMoving(new String[] { "circle1", "0", "100", "C", "", "", "1" });
		assertEquals(Enums.MovingMethods.Circle, rock.MovingMethod);
		assertEquals(10, rock.MovingAfterHits);
	}

	@Test
	public void aLineMoverWaitsForItsHitsThenSwingsBetweenTwoPointsForItsLegs() {
		SpriteDummy rock = rockAt(100, 200);
		rock.InitializeSpecialMoving(new String[] { "circle1", "100", "300", "LR", "10", "2", "3" });
		// With 0 hits of the 3 needed, the rock does not move.
		move(rock, 5);
		assertEquals(100, rock.GetX(), 0);

		rock.Hits = 3;
		// Once it has 3 hits, each move is 1 pixel: 10 moves reach 110, 4 moves back give 106, and
		// 6 more end the second leg at 100, where it stays.
		move(rock, 10);
		assertEquals(110, rock.GetX(), 0);
		move(rock, 4);
		assertEquals(106, rock.GetX(), 0);
		move(rock, 20);
		assertEquals(100, rock.GetX(), 0);
		assertEquals(200, rock.GetY(), 0);

		SpriteDummy riser = rockAt(100, 200);
		riser.InitializeSpecialMoving(new String[] { "circle1", "100", "300", "LU", "5" });
		// With no hits field it starts at once: it rises 5 to 205, then 2 moves back give 203.
		move(riser, 7);
		assertEquals(203, riser.GetY(), 0);
		move(riser, 100);
		// With no legs field it keeps swinging inside its 5-pixel span.
		assertTrue(riser.GetY() >= 200 && riser.GetY() <= 205);
	}

	@Test
	public void aCircleMoverComesBackToItsStartEvery360Steps() {
		SpriteDummy rock = rockAt(300, 200);
		rock.InitializeSpecialMoving(new String[] { "circle1", "300", "300", "C" });
		move(rock, 30);
		assertEquals(300, rock.GetX(), 0);

		// The rock stood still for the first 30 moves; after 10 hits, 180 steps make half a turn.
		// A 360-step circle of 1-pixel steps has a diameter of 360/π ≈ 114.6, which is the
		// distance to the start.
		rock.Hits = 10;
		move(rock, 180);
		assertEquals(114.6, Math.hypot(rock.GetX() - 300, rock.GetY() - 200), 0.5);
		move(rock, 180);
		assertEquals(300, rock.GetX(), 0.5);
		assertEquals(200, rock.GetY(), 0.5);
	}

	@Test
	public void aPiggybackRidesWithItsSpriteAsTheMapScrolls() {
		SpriteDummy rock = rockAt(100, 200);
		rock.SetPiggybackSprite(Globals.Alltexture, 0, 0, 20, 20, 1, 1, 0);
		Globals.OffsetInMap = 5;
		// The rider is moved down by OffsetInMap, 200 − 5 = 195, and x is unchanged; the offset is
		// reset before the asserts, so the position is stored on the rider.
		rock.SetReverseOffsetInMap();
		Globals.OffsetInMap = 0;
		assertEquals(100, rock.SpritePiggyback.getX(), 0);
		assertEquals(195, rock.SpritePiggyback.getY(), 0);
	}

	@Test
	public void theTimerRaisesItsFlagForOneTickEachIntervalAndRevivesARecycledSprite() {
		SpriteDummy sprite = rockAt(0, 0);
		sprite.InRecycled = true;
		sprite.SetTimer(0.1f);
		assertFalse(sprite.InRecycled);

		StringBuilder ticks = new StringBuilder();
		// 21 ticks show three firings six ticks apart, with the flag dropping again on the tick
		// after each one.
		for (int tick = 0; tick < 21; tick++) {
			sprite.TimerTick();
			ticks.append(sprite.TimerCheckPointHit ? 'X' : '.');
		}
		// At 1/60 s a tick, 0.1 s is reached on the sixth tick; the overshoot is dropped.
		assertEquals(".....X.....X.....X...", ticks.toString());
	}

	@Test
	public void collisionsNeedTheCentresCloserThanTheRadiiLessTheBufferWhileTouchesCountTheEdge() {
		SpriteDummy sprite = rockAt(0, 0);
		sprite.CircleObject.set(100, 100, 20);

		// Radii 20 + 15, less the buffer of 5, give 30: centres exactly 30 apart miss, and 29.9
		// apart hit.
		assertFalse(sprite.IsObjectCollided(new Circle(130, 100, 15), 5));
		assertTrue(sprite.IsObjectCollided(new Circle(129.9f, 100, 15), 5));
		// Without a buffer the limit is 35, so 34.9 hits.
		assertTrue(sprite.IsObjectCollided(new Circle(134.9f, 100, 15)));
		// A null circle returns false rather than throwing.
		assertFalse(sprite.IsObjectCollided(null));

		// A point exactly 20 from the centre, on the radius itself, still counts as a touch.
		assertTrue(sprite.IsTouched(120, 100));
		assertFalse(sprite.IsTouched(120.1f, 100));
		// In the six-argument form, x 50 touches and x 70.1 does not, with the other arguments
		// unchanged.
		assertTrue(sprite.IsTouched(50, 60, 50, 60, 70, 80));
		assertFalse(sprite.IsTouched(70.1f, 60, 50, 60, 70, 80));
	}

	@Test
	public void aSpriteHeadingAtTheAngleToAPointStepsStraightToIt() {
		// Angles start at 360 for +y and grow counter-clockwise: −x is 90, −y is 180 and +x is
		// 270.
		assertEquals(270, Utility.CalculateDegree(0, 0, 5, 0, 0), 0.001);
		assertEquals(90, Utility.CalculateDegree(0, 0, -5, 0, 0), 0.001);
		assertEquals(360, Utility.CalculateDegree(0, 0, 0, 5, 0), 0);
		assertEquals(180, Utility.CalculateDegree(0, 0, 0, -5, 0), 0);

		SpriteDummy sprite = rockAt(100, 100);
		// Every target is 5 away (3-4-5 triangles, plus straight up and straight down), so a step
		// of 5 must land on it exactly.
		float[][] targets = { { 103, 104 }, { 96, 103 }, { 97, 96 }, { 104, 97 }, { 100, 105 }, { 100, 95 } };
		for (float[] target : targets) {
			// The start is reset on each pass, so every target is measured from 100,100.
			sprite.SetStartingLocation(100, 100);
			sprite.SetNextLocation(Utility.CalculateDegree(100, 100, target[0], target[1], 0), 5);
			assertEquals(target[0], sprite.NextStepX, 0.001);
			assertEquals(target[1], sprite.NextStepY, 0.001);
		}
	}

	@Test
	public void cutImageSlicesTheFramesRowByRow() {
		// Frames step 32 along a row of 2, starting at 64,32: frame 1 is at 96,32, and frame 2
		// starts the next row at 64,64.
		TextureRegion[] frames = Utility.CutImage(Globals.Alltexture, 64, 32, 64, 64, 2, 2, 32, 32);
		assertEquals(4, frames.length);
		assertEquals(96, frames[1].getRegionX());
		assertEquals(32, frames[1].getRegionY());
		assertEquals(64, frames[2].getRegionX());
		assertEquals(64, frames[2].getRegionY());
	}

	@Test
	public void theKeysMoveMeOnlyInsideTheScreenBounds() {
		SpriteMe me = new SpriteMe();
		me.Move();
		game.input.keys.add(Input.Keys.LEFT);
		for (int frame = 0; frame < 300; frame++) {
			me.ValidNextMove();
			me.Move();
		}
		// The centre (x plus half the sprite width) ends one CircleSize from the left edge, within
		// a pixel.
		assertEquals(me.CircleSize, me.MeSprite.getX() + me.SpriteHalfSizeW, 1);

		// Left must be released first, or both keys would be held at once.
		game.input.keys.clear();
		game.input.keys.add(Input.Keys.RIGHT);
		for (int frame = 0; frame < 400; frame++) {
			me.ValidNextMove();
			me.Move();
		}
		assertEquals(HeadlessGame.WIDTH - me.CircleSize, me.MeSprite.getX() + me.SpriteHalfSizeW, 1);
	}
}
