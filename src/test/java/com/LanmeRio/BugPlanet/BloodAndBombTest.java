/*
 * Plays real levels headlessly to check blood stains and timer bombs, and it also drives one bomb
 * and one explosion directly with no level. Each test reseeds Globals.gameRandom first so that
 * spawns and bug walks repeat from run to run. The helpers pick the first live bomb near me, and
 * the live explosion whose centre lies within one unit of a given bomb on both axes.
 */
package com.LanmeRio.BugPlanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.LanmeRio.BugPlanet.GamePages.GameBase;
import com.LanmeRio.BugPlanet.GamePages._031_Game;
import com.LanmeRio.BugPlanet.Sprites.SpriteBlood;
import com.LanmeRio.BugPlanet.Sprites.SpriteDummy;
import com.LanmeRio.BugPlanet.Sprites.SpriteExplode;
import com.LanmeRio.BugPlanet.Sprites.SpriteTimerBomb;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;

import java.util.List;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;

/** The stain a dead bug leaves, and the bombs gray bugs drop. */
public class BloodAndBombTest {
	@Before
	public void seed() {
		// A fixed seed makes the frame counts waited for below repeatable.
		Globals.gameRandom = new Random(5);
	}

	@Test
	public void aBugShotDeadLeavesAStainThatScrollsWithTheMapAndLaterClears() throws Exception {
		HeadlessGame g = LevelPlayTest.levelOne(null);
		GameBase page = g.level();
		final List<SpriteBlood> bloods = HeadlessGame.get(page, "bloods");
		// Up to the middle of the screen, where the map starts to scroll under me.
		g.hold(Input.Keys.UP, 110);

		// Up to 3000 frames, that is 50 s at 60 frames a second, for the first kill to leave a
		// stain.
		assertTrue(LevelPlayTest.runUntil(g, 3000, () -> !bloods.isEmpty()));
		SpriteBlood stain = bloods.get(0);
		SpriteDummy ground = HeadlessGame.get(page, "battleGround");
		// Both positions are taken before more scrolling, so the stain's shift can be compared
		// with the ground's.
		float stainY = stain.GetY(), groundY = ground.GetY();
		g.hold(Input.Keys.UP, 60);
		assertFalse(stain.InRecycled);
		// Walking up scrolls the ground down, so its y falls.
		assertTrue(ground.GetY() < groundY);
		// Equal shifts, within 0.01, show that the stain is carried with the map.
		assertEquals(ground.GetY() - groundY, stain.GetY() - stainY, 0.01f);

		// Counting the 60 held frames, another 200 frames more than cover the stain's three-second
		// life.
		assertTrue(LevelPlayTest.runUntil(g, 200, () -> stain.InRecycled));
	}

	/** Level 31, where only gray bugs come, with their 8 s bomb timers. */
	static HeadlessGame levelThirtyOne() throws Exception {
		// Levels up to 31 open, and slot 1 of the last menu page is level 31.
		HeadlessGame g = GameStartTest.lastPageSlot(31, 1);
		assertTrue(g.page() instanceof _031_Game);
		return g;
	}

	/**
	 * Returns null when no live explosion sits at the bomb's centre.
	 */
	static SpriteExplode explosionAt(List<SpriteExplode> explodes, SpriteTimerBomb bomb) {
		for (SpriteExplode explode : explodes)
			if (!explode.InRecycled && Math.abs(explode.CircleObject.x - bomb.CircleObject.x) < 1 && Math.abs(explode.CircleObject.y - bomb.CircleObject.y) < 1)
				return explode;
		return null;
	}

	@Test
	public void aGrayBugDropsABombThatGoesOffAndItsExplosionHurtsMe() throws Exception {
		HeadlessGame g = levelThirtyOne();
		final GameBase page = g.level();
		final List<SpriteTimerBomb> bombs = HeadlessGame.get(page, "timerBombs");
		final List<SpriteExplode> explodes = HeadlessGame.get(page, "explodes");

		// The bugs hunt me, so their bombs fall about me; I walk up to one and stand beside it.
		g.hold(Input.Keys.UP, 110);
		// Waits up to 50 s for any live bomb within 100 of my centre.
		assertTrue(LevelPlayTest.runUntil(g, 3000, () -> bombWithin(100, bombs, page) != null));
		final SpriteTimerBomb bomb = bombWithin(100, bombs, page);
		assertTrue(g.walkTo(bomb, 100, () -> LevelPlayTest.distance(bomb, page) < 20));
		assertTrue(LevelPlayTest.runUntil(g, 200, () -> bomb.InRecycled));
		assertTrue(explosionAt(explodes, bomb) != null);
		// Read after the blast appears, so only damage from standing in it is measured.
		int life = Globals.lifeIndicator;
		// Ten points for each frame I stand in the explosion.
		g.frames(3);
		// Three frames at ten points each cost at least 30, and life cannot fall below zero.
		assertTrue("life " + life + " -> " + Globals.lifeIndicator, Globals.lifeIndicator <= Math.max(0, life - 30));
		assertFalse(page.meBlood.InRecycled);
	}

	/**
	 * Distance is measured between circle centres, as in LevelPlayTest.distance.
	 */
	static SpriteTimerBomb bombWithin(float distance, List<SpriteTimerBomb> bombs, GameBase page) {
		for (SpriteTimerBomb bomb : bombs)
			if (!bomb.InRecycled && LevelPlayTest.distance(bomb, page) < distance)
				return bomb;
		return null;
	}

	@Test
	public void onceTheLevelIsWonABombThatGoesOffAddsNoExplosion() throws Exception {
		HeadlessGame g = levelThirtyOne();
		final GameBase page = g.level();
		final List<SpriteTimerBomb> bombs = HeadlessGame.get(page, "timerBombs");
		// Takes the first bomb dropped; it may already be counting down.
		assertTrue(LevelPlayTest.runUntil(g, 2000, () -> !bombs.isEmpty()));
		final SpriteTimerBomb bomb = bombs.get(0);

		// Setting the flag directly stands in for winning the level.
		Globals.GoToNextLevel = true;
		int life = Globals.lifeIndicator;
		// The bomb still counts down and is recycled after the win; only its explosion is
		// suppressed.
		assertTrue(LevelPlayTest.runUntil(g, 200, () -> bomb.InRecycled));
		g.frames(3);
		assertEquals(null, explosionAt(HeadlessGame.<List<SpriteExplode>> get(page, "explodes"), bomb));
		assertEquals(life, Globals.lifeIndicator);
	}

	@Test
	public void aBombGoesOffOnceAfterItsCountdownAndIsArmedAgainOnReuseAndAnExplosionPlaysOnce() throws Exception {
		// Constructing HeadlessGame installs the 1/60 s graphics delta that Move reads. The sound
		// tool and the texture atlas are set before the bomb is built.
		new HeadlessGame();
		Globals.SoundsTool = new SoundTool();
		Globals.Alltexture = new Texture(Gdx.files.internal("data/all2.png"));
		SpriteTimerBomb bomb = new SpriteTimerBomb();

		for (int round = 0; round < 2; round++) {
			int wentOff = 0, frame = 0, at = 0;
			// 400 frames give more than six seconds, room for the 3 s countdown and for any second
			// blast that should not happen.
			for (; frame < 400; frame++) {
				bomb.Move();
				if (bomb.GoesOff) {
					wentOff++;
					at = frame;
				}
			}
			assertEquals(1, wentOff);
			// 3 s at 1/60 s a frame is 180 frames; one frame of float drift either way is allowed.
			assertEquals(180, at, 1);
			assertTrue(bomb.InRecycled);
			// Recovered re-arms the bomb for round two, which must again go off once, near frame
			// 180.
			bomb.Recovered();
			assertFalse(bomb.InRecycled);
			assertFalse(bomb.GoesOff);
		}

		// 36 frames of 0.012 s last 0.432 s, which the 26th frame at 60 a second passes.
		SpriteExplode explosion = new SpriteExplode();
		int frames = 0;
		// The loop stops on the frame the explosion is recycled; 200 is only a cap.
		for (; frames < 200 && !explosion.InRecycled; frames++)
			explosion.Move();
		assertEquals(26, frames);
	}
}
