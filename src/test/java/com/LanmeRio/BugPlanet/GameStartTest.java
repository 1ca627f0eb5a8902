/*
 * Starts the game headlessly with chosen save files and taps the menu at fixed screen places. It
 * checks loading, paging, locks, opening a level, the hidden superman toggle and exit. The save
 * file is a comma list read as total score, highest open level, then five bullet counts; when the
 * counts are absent the current ones are kept. Globals are shared across tests, and each test
 * starts through HeadlessGame, which resets the settings it knows about.
 */
package com.LanmeRio.BugPlanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.LanmeRio.BugPlanet.GamePages._005_Game;
import com.LanmeRio.BugPlanet.GamePages._009_Game;
import com.LanmeRio.BugPlanet.GamePages._0_GameMenu;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/** The company page, the level menu and its buttons, as a player meets them. */
public class GameStartTest {
	// Menu places on the 480x800 screen: slot n (from 1) is centred at (240, 706 - 52 n).
	static final float MIDDLE_X = 240, NEXT_X = 432, PREVIOUS_X = 60, ICONS_Y = 400, TITLE_Y = 731;

	static float slotY(int slot) {
		// Slot 1 gives 654 and slot 10 gives 186.
		return 706 - 52 * slot;
	}

	/** Started with the levels up to highest open, then the given slot of the last menu page tapped. */
	static HeadlessGame lastPageSlot(int highest, int slot) throws Exception {
		HeadlessGame g = HeadlessGame.startToMenu("0," + highest);
		// Menu pages run 0 to 3, ten levels each, so three taps reach page 3, where slot n is
		// level 30 + n.
		for (int page = 1; page <= 3; page++)
			g.tap(NEXT_X, ICONS_Y);
		g.tap(MIDDLE_X, slotY(slot));
		return g;
	}

	@Test
	public void theCompanyPageShowsThenTheMenuWithTheSavedProgress() throws Exception {
		// The file is written before the game is constructed, because it is read during loading.
		Files.write(new File(Globals.GameResultFile).toPath(), "1234,12,5,6,7,8,9".getBytes());
		HeadlessGame g = new HeadlessGame();

		// On the first frame only the company page exists, with neither the menu nor a level page.
		g.frame();
		assertNull(g.page());
		assertNotNull(HeadlessGame.get(g.game, "company_Page"));

		// The second frame runs the posted load, which fills Globals from the file.
		g.frame();
		assertTrue(g.page() instanceof _0_GameMenu);
		assertEquals(1234, Globals.TotalScore);
		assertEquals(12, Globals.GameLevelMax);
		assertEquals(5, Globals.BulletCount1);
		assertEquals(6, Globals.BulletCount2);
		assertEquals(7, Globals.BulletCount3);
		assertEquals(8, Globals.BulletCount4);
		assertEquals(9, Globals.BulletCount5);
	}

	@Test
	public void withNoSaveFileOnlyLevelOneIsOpen() throws Exception {
		// Values set beforehand show that a missing file resets the score and counts to zero
		// instead of keeping them.
		Globals.TotalScore = 99;
		Globals.BulletCount3 = 99;
		HeadlessGame g = HeadlessGame.startToMenu(null);

		assertEquals(0, Globals.TotalScore);
		assertEquals(1, Globals.GameLevelMax);
		assertEquals(0, Globals.BulletCount3);
		// Page 0 shows levels 1 to 10: no stars, because none are below the highest level, and
		// locks on 2 to 10.
		assertEquals(0, ((List<?>) HeadlessGame.get(g.page(), "stars")).size());
		assertEquals(9, ((List<?>) HeadlessGame.get(g.page(), "locks")).size());
	}

	@Test
	public void aSaveFileWithoutBulletCountsKeepsTheCurrentOnes() throws Exception {
		// In contrast with the missing-file case, a two-field file leaves this count at 42.
		Globals.BulletCount2 = 42;
		HeadlessGame.startToMenu("10,3");
		assertEquals(10, Globals.TotalScore);
		assertEquals(3, Globals.GameLevelMax);
		assertEquals(42, Globals.BulletCount2);
	}

	@Test
	public void pageIconsMoveThroughPagesZeroToThreeWithStarsBelowAndLocksAboveTheHighestLevel() throws Exception {
		HeadlessGame g = HeadlessGame.startToMenu("0,12");
		Object menu = g.page();

		// A finger dragged across the icon turns one page.
		g.drag(NEXT_X - 10, ICONS_Y, NEXT_X + 10, ICONS_Y, 5);
		assertEquals(1, Globals.CurrentSelectedPage);
		// Level 11 has a star, 12 neither, 13 to 20 a lock.
		assertEquals(1, ((List<?>) HeadlessGame.get(menu, "stars")).size());
		assertEquals(8, ((List<?>) HeadlessGame.get(menu, "locks")).size());

		g.tap(NEXT_X, ICONS_Y);
		g.tap(NEXT_X, ICONS_Y);
		assertEquals(3, Globals.CurrentSelectedPage);
		// All of levels 31 to 40 lie above 12 and are locked.
		assertEquals(10, ((List<?>) HeadlessGame.get(menu, "locks")).size());
		// Next on the last page stays on page 3.
		g.tap(NEXT_X, ICONS_Y);
		assertEquals(3, Globals.CurrentSelectedPage);

		for (int page = 2; page >= 0; page--) {
			g.tap(PREVIOUS_X, ICONS_Y);
			assertEquals(page, Globals.CurrentSelectedPage);
		}
		// Levels 1 to 10 all lie below 12, so each has a star.
		assertEquals(10, ((List<?>) HeadlessGame.get(menu, "stars")).size());
		// Previous on page 0 stays on page 0.
		g.tap(PREVIOUS_X, ICONS_Y);
		assertEquals(0, Globals.CurrentSelectedPage);
	}

	@Test
	public void tappingAnOpenSlotOpensItsLevelAndALockedSlotNothing() throws Exception {
		HeadlessGame g = HeadlessGame.startToMenu("0,9");
		Object menu = g.page();

		// Slot 10 is level 10, above the highest open level 9, so the same menu object stays
		// shown.
		g.tap(MIDDLE_X, slotY(10));
		assertSame(menu, g.page());

		g.tap(MIDDLE_X, slotY(9));
		assertTrue(g.page() instanceof _009_Game);
		assertEquals(9, g.level().GamePageNumber);
	}

	@Test
	public void tenTapsOnTheTitleToggleSupermanModeWhichOpensLockedLevels() throws Exception {
		HeadlessGame g = HeadlessGame.startToMenu(null);
		// Nine taps leave the mode off; the tenth turns it on.
		for (int tap = 1; tap < 10; tap++)
			g.tap(MIDDLE_X, TITLE_Y);
		assertFalse(Globals.InSuperManMode);
		g.tap(MIDDLE_X, TITLE_Y);
		assertTrue(Globals.InSuperManMode);

		// Level 5 opens although a fresh save opens only level 1.
		g.tap(MIDDLE_X, slotY(5));
		assertTrue(g.page() instanceof _005_Game);
	}

	@Test
	public void theExitButtonEndsTheApp() throws Exception {
		HeadlessGame g = HeadlessGame.startToMenu(null);
		assertTrue(g.app.isRunning());
		g.tap(405, 95);
		// The tap stops the backend application.
		assertFalse(g.app.isRunning());
	}
}
