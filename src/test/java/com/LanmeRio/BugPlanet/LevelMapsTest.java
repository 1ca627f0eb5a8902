/*
 * Opens each of the forty levels by setting the menu's page number directly, then checks the
 * rocks, holes and shadows against the level's map file from the assets folder. Each map line is
 * kind, x and top edge. Hole lines match page.holes in order and the other lines match page.rocks;
 * circle2 rocks are 50 wide and all other rocks 100. After two seconds of play it checks each
 * bug's name against its texture row, then goes back to the menu for the next level.
 */
package com.LanmeRio.BugPlanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.LanmeRio.BugPlanet.GamePages.GameBase;
import com.LanmeRio.BugPlanet.GamePages._0_GameMenu;
import com.LanmeRio.BugPlanet.Sprites.SpriteDummy;
import com.LanmeRio.BugPlanet.Sprites.SpriteEnemy;
import com.badlogic.gdx.Input;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/** Every level page opens its map with each object where the map file puts it. */
public class LevelMapsTest {
	@Test
	public void eachOfTheFortyLevelsOpensItsMap() throws Exception {
		HeadlessGame g = HeadlessGame.startToMenu("0,40");
		for (int level = 1; level <= 40; level++) {
			// What a tap on the level's slot sets.
			((_0_GameMenu) g.page()).GamePageNumber = level;
			g.frame();
			GameBase page = g.level();
			assertEquals(level, page.GamePageNumber);
			// Only levels above 30 have a night sky.
			assertEquals(level > 30, page.NightSky != null);

			String map = HeadlessGame.get(page, "mapFile");
			// The path is relative to the working directory, and lines split on CRLF only.
			String[] lines = new String(Files.readAllBytes(Paths.get("../../src/main/assets/data", map)), StandardCharsets.UTF_8).split("\r\n");
			int rock = 0, hole = 0;
			for (String line : lines) {
				String[] field = line.split(",");
				float x = Float.parseFloat(field[1]), top = Float.parseFloat(field[2]);
				if (field[0].equals("hole")) {
					assertAt(page.holes.get(hole++), x, top, map);
				} else {
					SpriteDummy placed = page.rocks.get(rock);
					// Only circle2 rocks are 50 wide.
					assertEquals(field[0].equals("circle2") ? 50 : 100, placed.SpriteSizeW, 0);
					assertAt(placed, x, top, map);
					// Its shadow lies 20 to the right of it and 10 below.
					assertEquals(x + 20, page.shadows.get(rock).GetX(), 0);
					// rock advances only here, so a rock and its shadow share an index.
					assertEquals(placed.GetY() - 10, page.shadows.get(rock++).GetY(), 0);
				}
			}
			assertEquals(map, rock, page.rocks.size());
			assertEquals(map, hole, page.holes.size());

			// Each bug is named after its kind, for the tallies; spiders count in none.
			g.frames(120);
			for (SpriteEnemy bug : page.enemies) {
				int x = bug.MoveFrames[0].getRegionX(), y = bug.MoveFrames[0].getRegionY();
				// The kind is taken from the first frame's texture row; any other row expects an
				// empty name.
				String kind = y == Globals.Image_Ant_Y ? "Ant" : y == Globals.Image_RoundBug_Y ? "RoundBug" : y == Globals.Image_GrayBug_Y ? "GrayBug" : "";
				assertEquals(map + " bug at " + x + "," + y, kind, bug.EnemyName);
			}
			// Back returns to the menu so that the next level can be set on it.
			g.hold(Input.Keys.BACK, 1);
			assertTrue(g.page() instanceof _0_GameMenu);
		}
	}

	@Test
	public void aMovingHoleSwingsAlongItsLineFromWhereTheMapPutsIt() throws Exception {
		HeadlessGame g = HeadlessGame.startToMenu("0,20");
		// level_01_20.txt: hole,86,1700,LD,120,Infinity,5 (holes move from the start).
		((_0_GameMenu) g.page()).GamePageNumber = 20;
		g.frame();
		GameBase page = g.level();
		SpriteDummy hole = page.holes.get(0);
		SpriteDummy ground = HeadlessGame.get(page, "battleGround");
		float lowest = Float.MAX_VALUE, highest = -Float.MAX_VALUE;
		for (int frame = 0; frame < 300; frame++) {
			// Holding UP scrolls the map, so the hole's screen y changes even without its swing.
			g.hold(Input.Keys.UP, 1);
			// Subtracting the ground's y removes the scroll, leaving the hole's place on the map.
			float mapY = hole.GetY() - ground.GetY();
			lowest = Math.min(lowest, mapY);
			highest = Math.max(highest, mapY);
		}
		// The highest bottom edge is the top, 1700, less the hole's height of 96, and the swing
		// reaches 120 below that.
		assertEquals(1700 - 96, highest, 1);
		assertEquals(1700 - 96 - 120, lowest, 1);
		assertEquals(86, hole.GetX(), 0);
	}

	static void assertAt(SpriteDummy placed, float x, float top, String map) {
		assertEquals(map, x, placed.GetX(), 0);
		// Map files give the top edge, so the sprite's y plus its height must equal it.
		assertEquals(map, top, placed.GetY() + placed.SpriteSizeH, 0);
	}
}
