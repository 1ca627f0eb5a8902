/*
 * Drives a headless game through the end of a level and checks what a win leaves behind.
 * walkUpAndWin holds the up key until the map stops rolling or the level is already won, then
 * keeps tapping at the big bug until Globals.GoToNextLevel rises. The first test loads saved
 * progress from the menu, wins level 1 and checks the burst, the save file, the bullet counts and
 * the move to level 2. The second starts on level 40 and expects the menu to return. Both share
 * the static Globals, so each test reseeds the random source first.
 */
package com.LanmeRio.BugPlanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.LanmeRio.BugPlanet.GamePages.GameBase;
import com.LanmeRio.BugPlanet.GamePages._002_Game;
import com.LanmeRio.BugPlanet.GamePages._040_Game;
import com.LanmeRio.BugPlanet.GamePages._0_GameMenu;
import com.LanmeRio.BugPlanet.Sprites.SpriteExplode;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;

/** Winning a level: walking up to the big bug at the top of the map and shooting it. */
public class LevelWinTest {
	@Before
	public void seed() {
		// A fixed seed makes whatever the game draws from Globals.gameRandom repeat from run to
		// run, and the exact counts asserted below rely on that.
		Globals.gameRandom = new Random(11);
	}

	/** Walks up to the top of the map and on under the big bug, turning my gun on it until it has taken its hits. */
	static void walkUpAndWin(HeadlessGame g) {
		// The page is captured before the walk, so the bug and the stopRollingMap field are read
		// from this level's page.
		final GameBase page = g.level();
		g.input.keys.add(Input.Keys.UP);
		assertTrue(LevelPlayTest.runUntil(g, 3000, () -> Globals.GoToNextLevel || HeadlessGame.<Boolean> get(page, "stopRollingMap")));
		// The bug's centre is read again for every tap, since it may move; each shot allows at
		// most 200 taps and 8 runUntil steps between them.
		for (int aim = 0; aim < 200 && !Globals.GoToNextLevel; aim++) {
			g.tap(page.bigBug.CircleObject.x, page.bigBug.CircleObject.y);
			LevelPlayTest.runUntil(g, 8, () -> Globals.GoToNextLevel);
		}
		// Up is released so it does not stay held on the next page or in the next test.
		g.input.keys.clear();
		assertTrue(Globals.GoToNextLevel);
	}

	@Test
	public void winningPlaysTheBurstSavesTheProgressAndNextOpensTheNextLevel() throws Exception {
		// Judging by the asserts below, the saved fields read as score 7, level 1, then five
		// bullet counts from 1 to 5.
		HeadlessGame g = HeadlessGame.startToMenu("7,1,1,2,3,4,5");
		for (int tap = 0; tap < 10; tap++)
			g.tap(GameStartTest.MIDDLE_X, GameStartTest.TITLE_Y);
		g.tap(GameStartTest.MIDDLE_X, GameStartTest.slotY(1));
		final GameBase page = g.level();
		// This baseline is taken with level 1 loaded, so the equality at the end means the switch
		// to level 2 left the managed-texture count unchanged.
		int textures = Texture.getNumManagedTextures();

		walkUpAndWin(g);
		assertTrue(page.bigBug.Hits >= 20);
		List<SpriteExplode> burst = HeadlessGame.get(page, "explodes");
		assertEquals(26, burst.size());
		// The file is compared as one whole string, so it holds a single comma-separated line with
		// nothing after it, and the level field now reads 2.
		String saved = new String(Files.readAllBytes(new File(Globals.GameResultFile).toPath()));
		// Prizes picked up on the way count too.
		assertEquals(Globals.TotalScore + ",2," + Globals.BulletCount1 + "," + Globals.BulletCount2 + "," + Globals.BulletCount3 + ","
				+ Globals.BulletCount4 + "," + Globals.BulletCount5, saved);
		// Each count is the starting value from the menu line (1 for the first, 5 for the fifth)
		// plus what the matching BulletCountC field holds.
		assertEquals(1 + Globals.BulletCountC1, Globals.BulletCount1);
		assertEquals(5 + Globals.BulletCountC5, Globals.BulletCount5);
		assertTrue(Globals.TotalScore > 7);

		// Next is tapped only after every sprite of the burst is recycled, and this must happen
		// within 300.
		assertTrue(LevelPlayTest.runUntil(g, 300, () -> {
			for (SpriteExplode explode : burst)
				if (!explode.InRecycled)
					return false;
			return true;
		}));
		// The result box in the middle of the screen answers for Next.
		g.tap(GameStartTest.MIDDLE_X, 443);
		// Next must open level 2's page and lower the win flag.
		assertTrue(g.page() instanceof _002_Game);
		assertFalse(Globals.GoToNextLevel);
		// Level 1 went with its textures.
		assertEquals(textures, Texture.getNumManagedTextures());
	}

	@Test
	public void afterLevelFortyTheMenuComesBack() throws Exception {
		HeadlessGame g = GameStartTest.lastPageSlot(40, 10);
		assertTrue(g.page() instanceof _040_Game);
		// The tap at x 37 on the weapon row turns super-man mode on.
		g.tap(37, LevelPlayTest.WEAPON_Y);
		assertTrue(Globals.InSuperManMode);

		walkUpAndWin(g);
		// Here 200 plain frames let the burst play out before the result box is tapped.
		g.frames(200);
		g.tap(GameStartTest.MIDDLE_X, 443);
		assertTrue(g.page() instanceof _0_GameMenu);
		// The page goes back to the menu, but the save records level 41.
		assertTrue(new String(Files.readAllBytes(new File(Globals.GameResultFile).toPath())).startsWith(Globals.TotalScore + ",41,"));
	}
}
