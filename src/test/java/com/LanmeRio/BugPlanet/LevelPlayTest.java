/*
 * Plays real levels through HeadlessGame with a fixed random seed to check hunting bugs, shooting,
 * rock and hole contact, weapon selection, prizes, game over, the back key and the night sky. The
 * helpers run frames until a condition holds, gather the bugs riding on me, measure distance
 * between circle centres, and pick out the latest volley and a freshly dropped prize. prizeRolls
 * forces only the 25-way prize roll, leaving every other draw to the seeded sequence.
 */
package com.LanmeRio.BugPlanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.LanmeRio.BugPlanet.GamePages.GameBase;
import com.LanmeRio.BugPlanet.GamePages._031_Game;
import com.LanmeRio.BugPlanet.GamePages._0_GameMenu;
import com.LanmeRio.BugPlanet.Sprites.SpriteBullet;
import com.LanmeRio.BugPlanet.Sprites.SpriteEnemy;
import com.LanmeRio.BugPlanet.Sprites.SpritePrize;
import com.LanmeRio.BugPlanet.Sprites.SpriteX;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;

import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

/** A level page as MainGame runs it, played with touches and keys. */
public class LevelPlayTest {
	// HUD places: weapon n (from 1) is centred at (37 + 67 n, 93); the life image at (37, 93).
	static final float WEAPON_Y = 93;

	static float weaponX(int weapon) {
		// Weapon 1 is at x 104 and weapon 2 at 171.
		return 37 + 67 * weapon;
	}

	@Before
	public void seed() {
		// Seed 3 for most tests; the prize tests replace it before starting.
		Globals.gameRandom = new Random(3);
	}

	/** Started with the given save file, level 1 chosen in the menu. */
	static HeadlessGame levelOne(String saved) throws Exception {
		HeadlessGame g = HeadlessGame.startToMenu(saved);
		// Slot 1 of menu page 0 is level 1.
		g.tap(GameStartTest.MIDDLE_X, GameStartTest.slotY(1));
		return g;
	}

	static boolean runUntil(HeadlessGame g, int maxFrames, java.util.function.BooleanSupplier done) {
		// The check runs before each frame, so a condition that already holds costs no frames; the
		// result is one last check.
		for (int i = 0; i < maxFrames && !done.getAsBoolean(); i++)
			g.frame();
		return done.getAsBoolean();
	}

	static Set<SpriteEnemy> riders(GameBase page) {
		Set<SpriteEnemy> riders = new HashSet<SpriteEnemy>();
		for (SpriteEnemy bug : page.enemies)
			if (bug.PiggybackIsOn && !bug.InRecycled)
				riders.add(bug);
		return riders;
	}

	static float distance(SpriteX sprite, GameBase page) {
		// Between circle centres, not edges.
		return (float) Math.hypot(sprite.CircleObject.x - page.meSprite.CircleObject.x, sprite.CircleObject.y - page.meSprite.CircleObject.y);
	}

	@Test
	public void bugsHuntMeMyGunKillsThemRocksPushMeAndAHoleSwallowsMe() throws Exception {
		HeadlessGame g = levelOne(null);
		final GameBase page = g.level();

		// A finger resting on the map holds nothing up.
		g.drag(GameStartTest.MIDDLE_X, 700, GameStartTest.MIDDLE_X, 700, 60);
		// Bullets exist after this still touch, so firing needs no separate press.
		assertFalse(page.enemies.isEmpty());
		for (SpriteEnemy bug : page.enemies)
			assertSame(page.meSprite, bug.SpriteToAttack);
		List<SpriteBullet> bullets = HeadlessGame.get(page, "bullets");
		assertFalse(bullets.isEmpty());

		// Up to a minute for a bug to climb onto me, then up to 20 s for the first kill.
		assertTrue(runUntil(g, 3600, () -> !riders(page).isEmpty()));
		assertTrue(runUntil(g, 1200, () -> Globals.TotalScore > 0));
		int[] killed = HeadlessGame.get(page, "bugKilled");
		// Starting from no save, the score equals the first kill tally.
		assertEquals(Globals.TotalScore, killed[0]);

		final SpriteX rock = page.rocks.get(0);
		// Walks until my circle touches the rock.
		assertTrue(g.walkTo(rock, 800, () -> rock.IsObjectCollided(page.meSprite.CircleObject)));
		int life = Globals.lifeIndicator;
		Set<SpriteEnemy> ridersBefore = riders(page);
		// done never holds, so all 60 frames push into the rock.
		g.walkTo(rock, 60, () -> false);
		Set<SpriteEnemy> newRiders = riders(page);
		newRiders.removeAll(ridersBefore);
		// The rock has pushed me out beyond its radius.
		assertTrue(distance(rock, page) > rock.CircleObject.radius);
		// One point for every sixth frame in contact: 60 frames cost 1 to 10 points.
		int lost = life - Globals.lifeIndicator - 5 * newRiders.size();
		assertTrue("lost " + lost, lost >= 1 && lost <= 10);

		final SpriteX hole = page.holes.get(0);
		// Entering the hole empties my life at once.
		assertTrue(g.walkTo(hole, 800, () -> page.meSprite.SuckIntoHole));
		assertEquals(0, Globals.lifeIndicator);
		g.frames(30);
		assertTrue(page.meSprite.MeSprite.getScaleX() < 0.5f);
	}

	@Test
	public void theBigBugAtTheTopOfTheMapPushesMe() throws Exception {
		HeadlessGame g = HeadlessGame.startToMenu(null);
		// Ten title taps switch on superman mode before level 1 is opened.
		for (int tap = 0; tap < 10; tap++)
			g.tap(GameStartTest.MIDDLE_X, GameStartTest.TITLE_Y);
		g.tap(GameStartTest.MIDDLE_X, GameStartTest.slotY(1));
		final GameBase page = g.level();
		// Facing down, my gun leaves the big bug alone.
		g.tap(GameStartTest.MIDDLE_X, 20);
		g.input.keys.add(Input.Keys.UP);
		// Waits up to 50 s for the map to stop scrolling at its top.
		assertTrue(runUntil(g, 3000, () -> HeadlessGame.<Boolean> get(page, "stopRollingMap")));
		// I walk on up into it, then stand still.
		assertTrue(runUntil(g, 300, () -> page.bigBug.IsObjectCollided(page.meSprite.CircleObject)));
		g.input.keys.clear();
		float x = page.meSprite.MeSprite.getX(), y = page.meSprite.MeSprite.getY();
		g.frames(60);
		assertTrue(Math.hypot(page.meSprite.MeSprite.getX() - x, page.meSprite.MeSprite.getY() - y) > 10);
		// The big bug pushes me clear of its radius.
		assertTrue(distance(page.bigBug, page) > page.bigBug.CircleObject.radius);
	}

	/** The headings of the bullets fired on the last frame, which have moved once. */
	static List<Float> volley(List<SpriteBullet> bullets) {
		List<Float> headings = new java.util.ArrayList<Float>();
		for (SpriteBullet bullet : bullets)
			if (!bullet.InRecycled && bullet.StateTime < 0.02f)
				headings.add(bullet.RotateDegree);
		// Sorted so the headings can be compared as a single string; 335 and 345 lie 25 and 15
		// degrees on the other side of 0.
		java.util.Collections.sort(headings);
		return headings;
	}

	@Test
	public void aWeaponIndicatorSelectsItsSpreadWhileItsAmmoLasts() throws Exception {
		// Weapon 1 holds 4 bullets and weapon 2 holds 100.
		HeadlessGame g = levelOne("0,1,4,100,0,0,0");
		GameBase page = g.level();
		List<SpriteBullet> bullets = HeadlessGame.get(page, "bullets");

		g.tap(weaponX(2), WEAPON_Y);
		// Weapon 2 fires five bullets a volley, 0.45 s apart.
		assertEquals(5, Globals.Weapon_NumberBullets);
		assertEquals(0.45f, Globals.Weapon_BulletInterval, 0);
		assertFalse(page.weaponSelector.InRecycled);
		// The selector is centred on the tapped icon, to within 1.
		assertEquals(weaponX(2), page.weaponSelector.GetX() + page.weaponSelector.SpriteHalfSizeW, 1);
		// Each volley spends five bullets of weapon 2 and fans five out around my heading.
		assertTrue(runUntil(g, 60, () -> Globals.BulletCountC2 < 0));
		assertEquals(-5, Globals.BulletCountC2);
		assertEquals("[0.0, 15.0, 25.0, 335.0, 345.0]", volley(bullets).toString());
		assertTrue(runUntil(g, 60, () -> Globals.BulletCountC2 < -5));
		assertEquals(-10, Globals.BulletCountC2);

		// A second tap on the selected weapon returns to a single shot at 0.3 s and hides the
		// selector.
		g.tap(weaponX(2), WEAPON_Y);
		assertEquals(1, Globals.Weapon_NumberBullets);
		assertEquals(0.3f, Globals.Weapon_BulletInterval, 0);
		assertTrue(page.weaponSelector.InRecycled);

		// Weapon 1 holds 4: one volley of three, then the next would leave none, so single shot.
		g.tap(weaponX(1), WEAPON_Y);
		assertEquals(3, Globals.Weapon_NumberBullets);
		g.frames(60);
		assertEquals(-3, Globals.BulletCountC1);
		assertEquals(1, Globals.Weapon_NumberBullets);
		assertEquals(0.3f, Globals.Weapon_BulletInterval, 0);
		assertTrue(page.weaponSelector.InRecycled);
	}

	/** Game randomness, but the prize kind comes out as the given roll of RandomPrizeType. */
	static Random prizeRolls(final int roll) {
		return new Random(5) {
			@Override
			public int nextInt(int bound) {
				// Only a bound of 25 is forced; every other bound draws from the seeded sequence.
				return bound == 25 ? roll : super.nextInt(bound);
			}
		};
	}

	static SpritePrize lyingPrize(GameBase page) {
		List<SpritePrize> prizes = HeadlessGame.get(page, "prizes");
		for (SpritePrize prize : prizes)
			if (!prize.InRecycled && !prize.SkipCollectionCheck)
				return prize;
		return null;
	}

	/** Runs until a prize is dropped while none lies on the map, so it has its whole time to lie. */
	static SpritePrize freshPrize(HeadlessGame g, final GameBase page, int maxFrames) {
		// First waits for the map to be clear of prizes, then for the next drop.
		runUntil(g, maxFrames, () -> lyingPrize(page) == null);
		runUntil(g, maxFrames, () -> lyingPrize(page) != null);
		return lyingPrize(page);
	}

	@Test
	public void aKilledBugDropsAPrizeAtMostEveryFiveSecondsAndTouchingItAddsAmmoToItsWeapon() throws Exception {
		Globals.gameRandom = prizeRolls(1);
		HeadlessGame g = levelOne(null);
		GameBase page = g.level();
		List<SpritePrize> prizes = HeadlessGame.get(page, "prizes");

		// Over 60 s, drops are at least 5 s apart though bugs die more often.
		Set<SpritePrize> lying = new HashSet<SpritePrize>();
		// lastDrop starts at 0, so the first drop also needs 300 frames.
		int lastDrop = 0, drops = 0;
		for (int frame = 1; frame <= 3600; frame++) {
			g.frame();
			for (SpritePrize prize : prizes) {
				if (prize.InRecycled)
					lying.remove(prize);
				else if (lying.add(prize)) {
					// 300 frames are 5 s at 60 frames a second.
					assertTrue(frame - lastDrop >= 300);
					lastDrop = frame;
					drops++;
				}
			}
		}
		// A score above the drop count shows that some kills dropped nothing.
		assertTrue(drops > 0 && Globals.TotalScore > drops);

		final SpritePrize prize = freshPrize(g, page, 3000);
		// Roll 1 gives prize type 3, which refills weapon 3.
		assertEquals(3, prize.PrizeType);
		int ammo = Globals.BulletCountC3;
		assertTrue(g.walkTo(prize, 300, () -> prize.SkipCollectionCheck));
		// Touching adds nothing yet; the 100 bullets arrive when the prize is recycled.
		assertEquals(ammo, Globals.BulletCountC3);
		assertTrue(runUntil(g, 300, () -> prize.InRecycled));
		assertEquals(ammo + 100, Globals.BulletCountC3);
	}

	@Test
	public void theProtectorPrizeShieldsMeAndKillsTheBugsRidingOnMe() throws Exception {
		// Roll 19 gives type 6, the protector.
		Globals.gameRandom = prizeRolls(19);
		HeadlessGame g = levelOne(null);
		final GameBase page = g.level();

		assertTrue(runUntil(g, 3000, () -> riders(page).size() > 0));
		final SpritePrize prize = freshPrize(g, page, 3000);
		assertEquals(6, prize.PrizeType);
		Set<SpriteEnemy> riders = riders(page);

		// Walks until the protector shows around me.
		assertTrue(g.walkTo(prize, 300, () -> !page.meSprite.MeProtector.InRecycled));
		for (SpriteEnemy rider : riders)
			assertTrue(rider.InRecycled);
		assertFalse(((List<?>) HeadlessGame.get(page, "bloods")).isEmpty());

		int life = Globals.lifeIndicator;
		g.frames(300);
		assertTrue(riders(page).isEmpty());
		// Five seconds under the shield cost no life.
		assertEquals(life, Globals.lifeIndicator);
	}

	@Test
	public void atZeroLifeTheGameOverBoxShowsAndRetryRestartsTheLevelWithoutItsPoints() throws Exception {
		// The save holds 50 points with only level 1 open.
		HeadlessGame g = levelOne("50,1");
		final GameBase page = g.level();
		// Waits for kills to lift the score above the saved 50.
		assertTrue(runUntil(g, 1200, () -> Globals.TotalScore > 50));

		final SpriteX hole = page.holes.get(0);
		assertTrue(g.walkTo(hole, 800, () -> Globals.lifeIndicator == 0));
		g.frames(30);
		// Retry sits at the foot of the result box, in the middle of the screen.
		g.tap(GameStartTest.MIDDLE_X, 356);
		// Retry drops the points earned in the failed attempt and keeps the saved 50.
		assertEquals(50, Globals.TotalScore);
		assertEquals(100, Globals.lifeIndicator);
		assertFalse(g.level().meSprite.SuckIntoHole);
		// The map is rebuilt with level 1's four rocks and two holes.
		assertEquals(4, page.rocks.size());
		assertEquals(2, page.holes.size());
		// The old bugs are gone; each of the tap's two frames may bring one new bug.
		assertTrue(page.enemies.size() <= 2);
	}

	@Test
	public void theBackKeyDuringALevelReturnsToTheMenuAndFreesTheLevelsTextures() throws Exception {
		HeadlessGame g = HeadlessGame.startToMenu(null);
		// Counted on the menu, before the level loads.
		int textures = Texture.getNumManagedTextures();
		g.tap(GameStartTest.MIDDLE_X, GameStartTest.slotY(1));
		// The level adds one managed texture.
		assertEquals(textures + 1, Texture.getNumManagedTextures());
		g.frames(10);
		g.hold(Input.Keys.BACK, 1);
		assertTrue(g.page() instanceof _0_GameMenu);
		// Leaving the level frees it.
		assertEquals(textures, Texture.getNumManagedTextures());
	}

	@Test
	public void levelsThirtyOneToFortyDrawTheNightSkyAroundMe() throws Exception {
		HeadlessGame g = GameStartTest.lastPageSlot(31, 1);
		GameBase page = g.level();
		assertTrue(page instanceof _031_Game);
		assertNotNull(page.NightSky);

		g.hold(Input.Keys.RIGHT, 40);
		// My centre is taken from my next step plus half my size; the night sky must be centred
		// there.
		float meX = page.meSprite.NextStepX + page.meSprite.SpriteHalfSizeW;
		float meY = page.meSprite.NextStepY + page.meSprite.SpriteHalfSizeH;
		assertEquals(meX, page.NightSky.GetX() + page.NightSky.SpriteHalfSizeW, 0.01f);
		assertEquals(meY, page.NightSky.GetY() + page.NightSky.SpriteHalfSizeH, 0.01f);
	}
}
