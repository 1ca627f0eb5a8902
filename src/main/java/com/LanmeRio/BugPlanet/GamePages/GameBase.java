/*
 * Runs one level of a top-down shooter. CreatePage builds the scrolling ground, the big bug, the
 * player, the HUD and result-box sprites, and the rock and hole layout that loadMap reads;
 * SetGamePageImage lays out the level digits. Each frame renderX calls collisionCheck, then
 * update, then draws every layer in a fixed order and decides whether the big bug has taken
 * bigBugLife hits. Pooled lists of bullets, enemies, blood, splashes, explosions, prizes and timer
 * bombs reuse entries whose InRecycled flag is set, and garbageCollectSprite trims those pools.
 * Life, ammo, weapon choice, map offset and scratch values are shared through Globals.
 * saveGameResult writes the result file when a level is won, and startoverGame reloads the map
 * after a loss.
 */
package com.LanmeRio.BugPlanet.GamePages;

import com.LanmeRio.BugPlanet.Enums;
import com.LanmeRio.BugPlanet.Globals;
import com.LanmeRio.BugPlanet.SoundTool;
import com.LanmeRio.BugPlanet.Sprites.SpriteBlood;
import com.LanmeRio.BugPlanet.Sprites.SpriteBullet;
import com.LanmeRio.BugPlanet.Sprites.SpriteDummy;
import com.LanmeRio.BugPlanet.Sprites.SpriteEnemy;
import com.LanmeRio.BugPlanet.Sprites.SpriteExplode;
import com.LanmeRio.BugPlanet.Sprites.SpriteMe;
import com.LanmeRio.BugPlanet.Sprites.SpritePrize;
import com.LanmeRio.BugPlanet.Sprites.SpriteSplash;
import com.LanmeRio.BugPlanet.Sprites.SpriteTimerBomb;
import com.LanmeRio.BugPlanet.Sprites.SpriteX;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.ArrayList;
import java.util.List;

public class GameBase {

	/**
	 * Level number shown by SetGamePageImage; saveGameResult unlocks GamePageNumber + 1.
	 */
	public int GamePageNumber = 1;
	/**
	 * Stays -1 until the player taps through the win screen; within this class only update sets
	 * it, to GamePageNumber + 1.
	 */
	public int GamePageNextNumber = -1;
	public SpriteMe meSprite;
	public List<SpriteEnemy> enemies = new ArrayList<SpriteEnemy>();
	/**
	 * Count of enemies that moved during the current update. It is reset to 0 each frame and
	 * compared with totalEnemies in AddEnemy.
	 */
	public int enemyCount = 0;
	/**
	 * Cap passed in to CreatePage; AddEnemy keeps spawning while enemyCount is at most this value.
	 */
	public int totalEnemies = 500;
	public SpriteEnemy bigBug;
	/**
	 * Optional night overlay. When it is non-null, drawing of resting prizes and walking enemies
	 * moves from below the rocks to above this overlay, and moveNightSky keeps it centred on the
	 * player.
	 */
	public SpriteDummy NightSky;
	private SpriteDummy battleGround;
	/**
	 * Height the ground sprite is resized to. The scroll clamps, the distance dot and
	 * stopRollingMap all measure against the ground's resized SpriteSizeH.
	 */
	private float mapHeight = 5000;
	/**
	 * Points earned in this level only; startoverGame subtracts them from Globals.TotalScore when
	 * the level restarts.
	 */
	private int scoreInThisLevel = 0;

	/**
	 * Bullet pool. addBullet reuses entries with InRecycled set, and entry 0 also supplies
	 * MoveFrames for newly created bullets.
	 */
	private List<SpriteBullet> bullets = new ArrayList<SpriteBullet>();
	/**
	 * Seconds since the last volley. Starting at the interval lets addBullet fire on its very
	 * first call.
	 */
	private float bulletElapsedTimer = Globals.Weapon_BulletInterval;
	private SpriteDummy distanceIndicator;
	private SpriteDummy distanceDot;
	private SpriteDummy lifeImage;
	private SpriteDummy weaponIndicator1;
	private SpriteDummy weaponIndicator2;
	private SpriteDummy weaponIndicator3;
	private SpriteDummy weaponIndicator4;
	private SpriteDummy weaponIndicator5;
	public SpriteDummy weaponSelector;
	/**
	 * Still enemy sprites drawn as icons on the result box, one row for each tallied bug kind.
	 */
	private SpriteEnemy antCount;
	private SpriteEnemy roundBugCount;
	private SpriteEnemy grayBugCount;
	private SpriteDummy levelUpWord;
	private SpriteDummy retryWord;
	private SpriteDummy meProtector;

	/**
	 * rocks and shadows are parallel lists: loadMap adds exactly one shadow per rock, so index i
	 * of each belongs together in update and collisionCheck.
	 */
	public List<SpriteDummy> rocks = new ArrayList<SpriteDummy>();
	public List<SpriteDummy> shadows = new ArrayList<SpriteDummy>();
	public List<SpriteDummy> holes = new ArrayList<SpriteDummy>();
	private List<SpriteBlood> bloods = new ArrayList<SpriteBlood>();

	private List<SpriteSplash> splashes = new ArrayList<SpriteSplash>();
	private List<SpriteExplode> explodes = new ArrayList<SpriteExplode>();
	private List<SpritePrize> prizes = new ArrayList<SpritePrize>();
	/**
	 * Seconds since the last prize drop. collisionCheck adds the frame time on every frame.
	 */
	private float prizeTimer = 0;
	private List<SpriteTimerBomb> timerBombs = new ArrayList<SpriteTimerBomb>();
	private ParticleEffect particleEffect;

	/**
	 * Hits the big bug must take before the level counts as won; lowered to 20 in debug or
	 * super-man mode.
	 */
	private int bigBugLife = 500;
	/**
	 * One digit sprite per decimal digit of the level number, built by SetGamePageImage and
	 * disposed by dispose.
	 */
	private List<SpriteDummy> gameLevelNumbers = new ArrayList<SpriteDummy>();
	private char[] digits;
	/**
	 * Map file name kept so startoverGame can reload the same layout.
	 */
	private String mapFile;
	public SpriteDummy meBlood;

	/**
	 * Set once the far end of the ground comes into view. After that the ground, and every sprite
	 * moved with it, stops scrolling until a new page or a restart.
	 */
	private boolean stopRollingMap = false;

	public int GroundX = 0;
	public int GroundY = 0;
	public int GroundW = 128;
	public int GroundH = 128;
	/**
	 * Scratch reference shared by addBullet and the add* pool helpers; each helper sets it to null
	 * before it searches its pool.
	 */
	private SpriteX xSprite;
	/**
	 * Kills by kind for the result box: index 0 holds ants, 1 round bugs and 2 gray bugs. Other
	 * kinds are not tallied.
	 */
	private int[] bugKilled = new int[5];
	/**
	 * Frame counter used by decreaseLifeSlowly so that continuous contact costs one point of life
	 * per six calls.
	 */
	private int myLifeToDecrease = 0;

	/**
	 * Lowers the big bug's life in debug or super-man mode and creates the shared ShapeRenderer
	 * that drawShapes uses and dispose releases.
	 */
	public GameBase() {
		if (Globals.InDebug || Globals.InSuperManMode)
			bigBugLife = 20;
		Globals.shapeRenderer = new ShapeRenderer();
	}

	/**
	 * Builds a level: ground, big bug, player, HUD and result-box sprites, then the map from
	 * mapData. Globals.ImageGameResultBox must already exist, because the result icons and words
	 * are positioned from it. The enemies argument becomes totalEnemies.
	 */
	public void CreatePage(int enemies, String mapData) {
		// Pages that extend another page call this a second time; the first map's objects go.
		clearAllSprites();

		// Kill tallies start from zero on every new page.
		for (int i = 0; i < bugKilled.length; i++)
			bugKilled[i] = 0;
		mapFile = mapData;
		totalEnemies = enemies;
		battleGround = new SpriteDummy(Globals.GroundTextures, GroundX, GroundY, GroundW, GroundH, 1, 1, GroundW, GroundH, 1);
		// The ground is stretched to the screen width and mapHeight, and starts at y = 0, which is
		// the upper clamp that update enforces.
		battleGround.ResizeMap(null, Globals.ScreenWidth, mapHeight);
		battleGround.SetStartingLocation(0, 0);

		// On a second call, the earlier big bug is released before a new one replaces it.
		if (bigBug != null)
			bigBug.dispose();
		bigBug = new SpriteEnemy("bigbug", 0, 0, 512, 512, 2, 1, 512, 229, 0.75f);
		bigBug.MovingMethod = Enums.MovingMethods.Circle;

		// Centres the big bug horizontally and sets its y to the ground height minus its own
		// height, the top end of the map.
		bigBug.SetStartingLocation(Globals.ScreenWidth / 2.0f - bigBug.SpriteHalfSizeW, battleGround.SpriteSizeH - bigBug.SpriteSizeH);
		bigBug.CircleRadiusOffset = 90;

		// Load images
		Globals.Alltexture = Globals.Alltexture2;
		meSprite = new SpriteMe();

		// The blood overlay starts hidden and is handed to the player. collisionCheck shows it
		// again with a timer on each hit. It is built before loadMap because loadMap sets its
		// InRecycled flag.
		meBlood = new SpriteDummy(Globals.Alltexture3, Globals.Image_MyBlood_X, Globals.Image_MyBlood_Y, Globals.Image_MyBlood_W * Globals.Image_MyBlood_C,
				Globals.Image_MyBlood_H, 1, Globals.Image_MyBlood_C, Globals.Image_MyBlood_W, Globals.Image_MyBlood_H, 0.1f);
		meBlood.InRecycled = true;
		meSprite.MeBlood = meBlood;

		distanceIndicator = new SpriteDummy(Globals.Image_DistanceIndicator_X, Globals.Image_DistanceIndicator_Y, Globals.Image_DistanceIndicator_W,
				Globals.Image_DistanceIndicator_H, 1, 1, Globals.Image_DistanceIndicator_W, Globals.Image_DistanceIndicator_H, 3f);
		distanceIndicator.SetStartingLocation((Globals.ScreenWidth - 15), 100);

		distanceDot = new SpriteDummy(Globals.Image_Me_X, Globals.Image_Me_Y, Globals.Image_Me_W * Globals.Image_Me_C, Globals.Image_Me_H, 1, Globals.Image_Me_C,
				Globals.Image_Me_W, Globals.Image_Me_H, 0.25f);
		distanceDot.SetSpriteScale(-0.65f);
		// The dot starts 28 pixels left of and 30 pixels below the indicator; update then moves
		// its y along the indicator as the player advances.
		distanceDot.SetStartingLocation(distanceIndicator.GetX() - 28, distanceIndicator.GetY() - 30);

		lifeImage = new SpriteDummy(Globals.Image_LifeIndicator_X, Globals.Image_LifeIndicator_Y, Globals.Image_LifeIndicator_W * Globals.Image_LifeIndicator_C,
				Globals.Image_LifeIndicator_H, 1, Globals.Image_LifeIndicator_C, Globals.Image_LifeIndicator_W, Globals.Image_LifeIndicator_H, 0.25f);
		lifeImage.SetStartingLocation(5, Globals.Weapon_Y);

		// loadMap runs after the blood overlay exists. It also zeroes this level's spent-ammo
		// counters.
		loadMap(mapData);

		// A fresh page starts undecided and at full life. GoToNextLevel flips in renderX once the
		// big bug is beaten.
		Globals.GoToNextLevel = false;
		Globals.lifeIndicator = 100;
		Globals.ImageLevel = new SpriteDummy(Globals.Image_Level_X, Globals.Image_Level_Y, Globals.Image_Level_W, Globals.Image_Level_H, 1, 1, Globals.Image_Level_W,
				Globals.Image_Level_H, 1f);
		// The level label sits 5 pixels in from the top-left corner; SetGamePageImage places the
		// digits to its right.
		Globals.ImageLevel.SetStartingLocation(5, (Globals.ScreenHeight - Globals.ImageLevel.SpriteSizeH - 5));

		weaponIndicator1 = new SpriteDummy(Globals.Image_Weapon1_X, Globals.Image_Weapon1_Y, Globals.Image_Weapon1_W, Globals.Image_Weapon1_H, 1, 1,
				Globals.Image_Weapon1_W, Globals.Image_Weapon1_H, 0.25f);
		weaponIndicator1.SetStartingLocation(Globals.Weapon1_X, Globals.Weapon_Y);
		weaponIndicator2 = new SpriteDummy(Globals.Image_Weapon2_X, Globals.Image_Weapon2_Y, Globals.Image_Weapon2_W, Globals.Image_Weapon2_H, 1, 1,
				Globals.Image_Weapon2_W, Globals.Image_Weapon2_H, 0.25f);
		weaponIndicator2.SetStartingLocation(Globals.Weapon2_X, Globals.Weapon_Y);
		weaponIndicator3 = new SpriteDummy(Globals.Image_Weapon3_X, Globals.Image_Weapon3_Y, Globals.Image_Weapon3_W, Globals.Image_Weapon3_H, 1, 1,
				Globals.Image_Weapon3_W, Globals.Image_Weapon3_H, 0.25f);
		weaponIndicator3.SetStartingLocation(Globals.Weapon3_X, Globals.Weapon_Y);
		weaponIndicator4 = new SpriteDummy(Globals.Image_Weapon4_X, Globals.Image_Weapon4_Y, Globals.Image_Weapon4_W, Globals.Image_Weapon4_H, 1, 1,
				Globals.Image_Weapon4_W, Globals.Image_Weapon4_H, 0.25f);
		weaponIndicator4.SetStartingLocation(Globals.Weapon4_X, Globals.Weapon_Y);
		weaponIndicator5 = new SpriteDummy(Globals.Image_Weapon5_X, Globals.Image_Weapon5_Y, Globals.Image_Weapon5_W, Globals.Image_Weapon5_H, 1, 1,
				Globals.Image_Weapon5_W, Globals.Image_Weapon5_H, 0.25f);
		weaponIndicator5.SetStartingLocation(Globals.Weapon5_X, Globals.Weapon_Y);

		weaponSelector = new SpriteDummy(Globals.Image_Weapon_Selection_X, Globals.Image_Weapon_Selection_Y,
				Globals.Image_Weapon_Selection_W * Globals.Image_Weapon_Selection_C, Globals.Image_Weapon_Selection_H, 1, Globals.Image_Weapon_Selection_C,
				Globals.Image_Weapon_Selection_W, Globals.Image_Weapon_Selection_H, 0.25f);
		// The selector frame is hidden while single shot is active. Otherwise setWeaponFocusImage
		// moves it over the chosen weapon.
		weaponSelector.InRecycled = Globals.Weapon_NumberBullets == 1;
		setWeaponFocusImage();

		// Scrolling starts again on every new page.
		stopRollingMap = false;

		antCount = new SpriteEnemy(Globals.Image_Ant_X, Globals.Image_Ant_Y, Globals.Image_Ant_W * Globals.Image_Ant_C, Globals.Image_Ant_H, 1, Globals.Image_Ant_C,
				Globals.Image_Ant_W, Globals.Image_Ant_H, 0.25f);
		antCount.MovingMethod = Enums.MovingMethods.Still;
		// Result-box icons stack down from the box's top edge in 45-pixel steps (55, 100, 145),
		// lining up with the kill counts that displayGameResult draws at 48, 93 and 138.
		antCount.SetStartingLocation((Globals.ScreenWidth / 3.0f) - 20, Globals.ImageGameResultBox.GetY() + Globals.ImageGameResultBox.SpriteSizeH - 55, 0);

		roundBugCount = new SpriteEnemy(Globals.Image_RoundBug_X, Globals.Image_RoundBug_Y, Globals.Image_RoundBug_W * Globals.Image_RoundBug_C, Globals.Image_RoundBug_H,
				1, Globals.Image_RoundBug_C, Globals.Image_RoundBug_W, Globals.Image_RoundBug_H, 0.25f);
		roundBugCount.MovingMethod = Enums.MovingMethods.Still;
		roundBugCount.SetStartingLocation((Globals.ScreenWidth / 3.0f) - 20, Globals.ImageGameResultBox.GetY() + Globals.ImageGameResultBox.SpriteSizeH - 100, 0);

		grayBugCount = new SpriteEnemy(Globals.Image_GrayBug_X, Globals.Image_GrayBug_Y, Globals.Image_GrayBug_W * Globals.Image_GrayBug_C, Globals.Image_GrayBug_H, 1,
				Globals.Image_GrayBug_C, Globals.Image_GrayBug_W, Globals.Image_GrayBug_H, 0.25f);
		grayBugCount.MovingMethod = Enums.MovingMethods.Still;
		grayBugCount.SetStartingLocation((Globals.ScreenWidth / 3.0f) - 20, Globals.ImageGameResultBox.GetY() + Globals.ImageGameResultBox.SpriteSizeH - 145, 0);

		levelUpWord = new SpriteDummy(Globals.Alltexture3, Globals.Image_LevelUpWord_X, Globals.Image_LevelUpWord_Y, Globals.Image_LevelUpWord_W
				* Globals.Image_LevelUpWord_C, Globals.Image_LevelUpWord_H, 1, Globals.Image_LevelUpWord_C, Globals.Image_LevelUpWord_W, Globals.Image_LevelUpWord_H,
				0.25f);
		// Both words are centred horizontally on the result box at its lower edge. Only one of
		// them is drawn, depending on whether the level was won or lost.
		levelUpWord.SetStartingLocation(Globals.ImageGameResultBox.GetX() + Globals.ImageGameResultBox.SpriteHalfSizeW - levelUpWord.SpriteHalfSizeW,
				Globals.ImageGameResultBox.GetY());

		retryWord = new SpriteDummy(Globals.Alltexture3, Globals.Image_RetryWord_X, Globals.Image_RetryWord_Y, Globals.Image_RetryWord_W * Globals.Image_RetryWord_C,
				Globals.Image_RetryWord_H, 1, Globals.Image_RetryWord_C, Globals.Image_RetryWord_W, Globals.Image_RetryWord_H, 0.25f);
		retryWord.SetStartingLocation(Globals.ImageGameResultBox.GetX() + Globals.ImageGameResultBox.SpriteHalfSizeW - retryWord.SpriteHalfSizeW,
				Globals.ImageGameResultBox.GetY());
		meProtector = new SpriteDummy(Globals.Image_MeProtect_X, Globals.Image_MeProtect_Y, Globals.Image_MeProtect_W * Globals.Image_MeProtect_C,
				Globals.Image_MeProtect_H, 1, Globals.Image_MeProtect_C, Globals.Image_MeProtect_W, Globals.Image_MeProtect_H, 0.25f);
		// The protector overlay starts hidden. Every damage check tests its InRecycled flag, so a
		// visible protector blocks damage.
		meSprite.MeProtector = meProtector;
		meSprite.MeProtector.InRecycled = true;
	}

	/**
	 * Builds one digit sprite per decimal digit of gamePage from the Globals.SpriteNumbers frames
	 * and lays the digits out left to right after the level label. Sprites are read back with
	 * get(i), so the list is expected to be empty on entry, as it is after construction or
	 * dispose. Example: page 12 gives two sprites, 1 then 2, and the second is shifted right by
	 * the first one's width.
	 */
	public void SetGamePageImage(int gamePage) {
		GamePageNumber = gamePage;

		// Digits start 10 pixels right of the level label, with their y 5 pixels below the top of
		// the screen, measured with the height of the 0 digit sprite.
		Globals.floatValueX = Globals.ImageLevel.NextStepX + Globals.ImageLevel.SpriteSizeW + 10;
		Globals.floatValueY = Globals.ScreenHeight - Globals.SpriteNumbers[0].SpriteSizeH - 5;
		digits = ("" + GamePageNumber).toCharArray();
		for (int i = 0; i < digits.length; i++) {
			Globals.intValue = Integer.parseInt("" + digits[i]);
			gameLevelNumbers.add(new SpriteDummy(Globals.SpriteNumbers[Globals.intValue].MoveFrames, 1f));
			gameLevelNumbers.get(i).SetStartingLocation(Globals.floatValueX, Globals.floatValueY);
			Globals.floatValueX += gameLevelNumbers.get(i).SpriteSizeW;
		}
	}

	/**
	 * Create map for the level based on map file
	 */
	public void loadMap(String mapFileName) {
		// Hides the blood overlay and resets the per-level ammo deltas, so a reload after a loss
		// gives back the shots fired in the failed attempt.
		meBlood.InRecycled = true;
		Globals.BulletCountC1 = 0;
		Globals.BulletCountC2 = 0;
		Globals.BulletCountC3 = 0;
		Globals.BulletCountC4 = 0;
		Globals.BulletCountC5 = 0;

		// Reads data/<name> from the internal assets and splits it only on CRLF pairs. Each
		// non-empty line holds comma-separated fields: the object kind, then x, then y, then
		// optional moving data. A line with fewer than three fields makes the parse throw.
		FileHandle data = Gdx.files.internal("data/" + mapFileName);
		Globals.stringValue = data.readString();
		Globals.stringValues = Globals.stringValue.split("\r\n");
		String[] maps;
		// Index of the first sprite of each rock or shadow kind. Later sprites of that kind reuse
		// its MoveFrames instead of building new frames; -1 means none has been made yet.
		int firstMovingRock = -1;
		int firstStaticRock = -1;
		int firstMovingHugeRock = -1;
		int firstStaticHugeRock = -1;
		int firstMovingShadowRock = -1;
		int firstStaticShadowRock = -1;
		// Load objects from the data
		for (int i = 0; i < Globals.stringValues.length; i++) {
			if (Globals.stringValues[i] == null || Globals.stringValues[i].equals(""))
				continue;
			Globals.stringValues[i] = Globals.stringValues[i].replace("\r\n", "");
			maps = Globals.stringValues[i].split(",");
			// x is used as given; y is adjusted below once the sprite height is known.
			Globals.floatValueX = Float.parseFloat(maps[1]);

			// circle2 lines make small rocks, hole lines make holes, and every other kind makes a
			// huge rock.
			if (maps[0].equalsIgnoreCase("circle2")) {
				// Index the new rock will have; its shadow gets the same index.
				Globals.intValue = rocks.size();
				// If this is a moving rock
				if ((maps != null && maps.length > 6 && !maps[6].equalsIgnoreCase("")) || (maps.length > 3 && maps[3].equalsIgnoreCase("c"))) {
					if (firstMovingRock > -1)
						rocks.add(new SpriteDummy(rocks.get(firstMovingRock).MoveFrames, 0.25f));
					else
						rocks.add(new SpriteDummy(Globals.Alltexture3, 0, 747, 100, 50, 1, 2, 50, 50, 0.25f));
					if (firstMovingRock == -1)
						firstMovingRock = Globals.intValue;
				} else {
					if (firstStaticRock > -1)
						rocks.add(new SpriteDummy(rocks.get(firstStaticRock).MoveFrames, 0.25f));
					else
						rocks.add(new SpriteDummy(15, 0, 50, 50, 1, 1, 50, 50, 0.25f));
					if (firstStaticRock == -1)
						firstStaticRock = Globals.intValue;
				}
				// Small shadow
				if (firstMovingShadowRock > -1)
					shadows.add(new SpriteDummy(shadows.get(firstMovingShadowRock).MoveFrames, 0.25f));
				else
					shadows.add(new SpriteDummy(65, 0, 50, 18, 1, 1, 50, 18, 0.25f));
				// Every small rock, moving or static, shares the shadow frames recorded here; huge
				// rocks do the same through firstStaticShadowRock.
				if (firstMovingShadowRock == -1)
					firstMovingShadowRock = Globals.intValue;

			} else if (maps[0].equalsIgnoreCase("hole")) {
				// holes.size() before the add is the new hole's index. Every hole after the first
				// reuses hole 0's frames.
				Globals.intValue = holes.size();
				if (Globals.intValue < 1)
					holes.add(new SpriteDummy(Globals.Image_Hole_X, Globals.Image_Hole_Y, Globals.Image_Hole_W * Globals.Image_Hole_C, Globals.Image_Hole_H, 1,
							Globals.Image_Hole_C, Globals.Image_Hole_W, Globals.Image_Hole_H, 0.25f));
				else
					holes.add(new SpriteDummy(holes.get(0).MoveFrames, 0.25f));
			} else {
				// Huge rocks use the same moving or static split as small ones, with their own
				// first-sprite indexes and a larger shadow.
				Globals.intValue = rocks.size();

				// If this is a moving rock
				if ((maps != null && maps.length > 6 && !maps[6].equalsIgnoreCase("")) || (maps.length > 3 && maps[3].equalsIgnoreCase("c"))) {
					if (firstMovingHugeRock > -1)
						rocks.add(new SpriteDummy(rocks.get(firstMovingHugeRock).MoveFrames, 0.25f));
					else
						rocks.add(new SpriteDummy(Globals.Alltexture3, 0, 797, 200, 100, 1, 2, 100, 100, 0.25f));
					if (firstMovingHugeRock == -1)
						firstMovingHugeRock = Globals.intValue;

				} else {
					if (firstStaticHugeRock > -1)
						rocks.add(new SpriteDummy(rocks.get(firstStaticHugeRock).MoveFrames, 0.25f));
					else
						rocks.add(new SpriteDummy(Globals.Image_Rock_X, Globals.Image_Rock_Y, Globals.Image_Rock_W, Globals.Image_Rock_H, 1, 1, Globals.Image_Rock_W,
								Globals.Image_Rock_H, 0.25f));
					if (firstStaticHugeRock == -1)
						firstStaticHugeRock = Globals.intValue;
				}
				// Big shadow
				if (firstStaticShadowRock > -1)
					shadows.add(new SpriteDummy(shadows.get(firstStaticShadowRock).MoveFrames, 0.25f));
				else
					shadows.add(new SpriteDummy(0, 275, 106, 38, 1, 1, 106, 38, 0.25f));
				if (firstStaticShadowRock == -1)
					firstStaticShadowRock = Globals.intValue;
			}

			// The sprite's height is subtracted from the file's y. Example: y 900 with a
			// 50-pixel-high rock starts the rock at 850.
			if (maps[0].equalsIgnoreCase("hole"))
				Globals.floatValueY = Float.parseFloat(maps[2]) - holes.get(Globals.intValue).SpriteSizeH;
			else
				Globals.floatValueY = Float.parseFloat(maps[2]) - rocks.get(Globals.intValue).SpriteSizeH;

			if (maps[0].equalsIgnoreCase("hole")) {
				// Here holes.size() - 1 and Globals.intValue name the same new hole.
				holes.get(holes.size() - 1).SetStartingLocation(Globals.floatValueX, Globals.floatValueY);
				holes.get(Globals.intValue).InitializeSpecialMoving(maps);
				holes.get(Globals.intValue).MovingAfterHits = 0;
			} else {
				rocks.get(Globals.intValue).SetStartingLocation(Globals.floatValueX, Globals.floatValueY);
				// Shadows sit 20 pixels right of and 10 pixels below their rock and receive the
				// same moving data, so the two travel together.
				shadows.get(Globals.intValue).SetStartingLocation(Globals.floatValueX + 20, Globals.floatValueY - 10);

				rocks.get(Globals.intValue).InitializeSpecialMoving(maps);
				shadows.get(Globals.intValue).InitializeSpecialMoving(maps);
			}

		}
		// Releases the split lines held in Globals once parsing is done.
		Globals.stringValues = null;
	}

	/**
	 * Runs one frame. Collisions are resolved first, so update sees this frame's hits and damage;
	 * movement comes next, then drawing. The draw order puts ground decals under the rocks and the
	 * player, effects over them, and the HUD last. After drawing, the frame decides whether the
	 * level is won.
	 */
	public void renderX(SpriteBatch batch, BitmapFont font) {
		collisionCheck();
		update();

		// The white clear colour fills anything the ground does not cover.
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(Globals.Camera.combined);

		batch.begin();

		// Sequence is important: shadows, then blood, then the rest
		battleGround.DrawResizeSprite(batch, font);
		for (int i = 0; i < shadows.size(); i++)
			shadows.get(i).DrawSprite(batch, font);
		for (int i = 0; i < bloods.size(); i++)
			bloods.get(i).DrawSprite(batch, font);
		for (int i = 0; i < timerBombs.size(); i++)
			timerBombs.get(i).DrawSprite(batch, font);
		for (int i = 0; i < holes.size(); i++)
			holes.get(i).DrawSprite(batch, font);

		// If not in night map
		if (NightSky == null) {
			// In day maps, resting prizes and walking enemies are drawn under the rocks and the
			// player. In night maps drawNightSky draws them above the overlay instead.
			for (int i = 0; i < prizes.size(); i++) {
				if (prizes.get(i).MovingMethod == Enums.MovingMethods.Still)
					prizes.get(i).DrawSprite(batch, font);
			}

			for (int i = 0; i < enemies.size(); i++) {
				if (!enemies.get(i).PiggybackIsOn)
					enemies.get(i).DrawSprite(batch, font);
			}
		}

		for (int i = 0; i < rocks.size(); i++)
			rocks.get(i).DrawSprite(batch, font);
		// The player and its blood overlay are drawn before the night overlay, which is drawn over
		// them.
		meSprite.DrawSprite(batch, font);
		meBlood.DrawSprite(batch, font);
		// Must draw them in the middle for the night map
		drawNightSky(batch, font);

		for (int i = 0; i < splashes.size(); i++)
			splashes.get(i).DrawSprite(batch, font);
		// The big bug, bullets, piggybacking enemies, explosions and moving prizes are drawn after
		// the night overlay, so they stay visible on night maps.
		if (bigBug != null)
			bigBug.DrawSprite(batch, font);
		for (int i = 0; i < bullets.size(); i++)
			bullets.get(i).DrawSprite(batch, font);
		for (int i = 0; i < enemies.size(); i++) {
			if (enemies.get(i).PiggybackIsOn)
				enemies.get(i).DrawSprite(batch, font);
		}
		// Draw explode above enemies
		for (int i = 0; i < explodes.size(); i++)
			explodes.get(i).DrawSprite(batch, font);
		for (int i = 0; i < prizes.size(); i++) {
			if (prizes.get(i).MovingMethod != Enums.MovingMethods.Still)
				prizes.get(i).DrawSprite(batch, font);
		}

		// HUD sprites are drawn last within the batch so they sit over the play field.
		distanceIndicator.DrawSprite(batch, font);
		distanceDot.DrawSprite(batch, font);
		lifeImage.DrawSprite(batch, font);
		weaponIndicator1.DrawSprite(batch, font);
		weaponIndicator2.DrawSprite(batch, font);
		weaponIndicator3.DrawSprite(batch, font);
		weaponIndicator4.DrawSprite(batch, font);
		weaponIndicator5.DrawSprite(batch, font);
		weaponSelector.DrawSprite(batch, font);
		displayScoreImages(batch, font);
		displayGameResult(batch, font);

		// Numbers sit 23 pixels above the weapon row: life at x 39, then each weapon's usable
		// shots 67 pixels apart. Each ammo figure is the saved count plus this level's delta, and
		// the delta only ever decreases from 0.
		Globals.floatValue = Globals.Weapon_Y + 23;
		font.draw(batch, "" + Globals.lifeIndicator, 39, Globals.floatValue);
		font.draw(batch, "" + (Globals.BulletCount1 + Globals.BulletCountC1), 82, Globals.floatValue);
		font.draw(batch, "" + (Globals.BulletCount2 + Globals.BulletCountC2), 149, Globals.floatValue);
		font.draw(batch, "" + (Globals.BulletCount3 + Globals.BulletCountC3), 216, Globals.floatValue);
		font.draw(batch, "" + (Globals.BulletCount4 + Globals.BulletCountC4), 283, Globals.floatValue);
		font.draw(batch, "" + (Globals.BulletCount5 + Globals.BulletCountC5), 350, Globals.floatValue);

		// Debug builds also print pool sizes and the number of enemies that moved this frame.
		if (Globals.InDebug) {
			font.draw(batch, "Total blood: " + bloods.size(), 0, 750);
			font.draw(batch, "Total Bugs (size, visible): " + enemies.size() + "," + enemyCount, 0, 735);
			font.draw(batch, "Total Bullets: " + bullets.size(), 0, 720);
		}
		batch.end();
		// Shapes use a separate ShapeRenderer pass, so they are drawn after batch.end().
		drawShapes();

		// The level is won once the big bug has taken enough hits
		if (!Globals.GoToNextLevel) {
			// floatValue serves as a flag here, where 1 means won. A missing big bug counts as
			// beaten. Example: with bigBugLife 500 the flag stays 0 until Hits reaches 500.
			Globals.floatValue = 1f;
			if (bigBug != null && bigBug.Hits < bigBugLife)
				Globals.floatValue = 0f;

			if (Globals.floatValue == 1) {
				Globals.GoToNextLevel = true;
				// Ammo deltas are folded into the saved counts and written out before the
				// celebration starts.
				saveGameResult();
				// Free memory
				if (explodes != null) {
					for (int i = 0; i < explodes.size(); i++)
						explodes.get(i).dispose();
					explodes.clear();
					explodes = null;
				}
				if (explodes == null) {

					explodes = new ArrayList<SpriteExplode>();
					// Adds 26 explosions, for i from 0 to 25. Each x moves a random part of the
					// way from the big bug's CircleObject x toward the right or left screen edge;
					// each y moves up to 120 pixels either way. Each explosion then waits between
					// 0 and 2 seconds, the sum of two nextFloat values. Example: with x 200 on a
					// 480-wide screen, x lands between 200 and 480 or between 0 and 200.
					for (int i = 0; i <= 25; i++) {
						Globals.floatValueX = bigBug.CircleObject.x;
						if (Globals.gameRandom.nextInt(2) == 1)
							Globals.floatValueX += (Globals.gameRandom.nextFloat() * (Globals.ScreenWidth - Globals.floatValueX));
						else
							Globals.floatValueX -= (Globals.gameRandom.nextFloat() * (Globals.floatValueX));
						Globals.floatValueY = bigBug.CircleObject.y;
						if (Globals.gameRandom.nextInt(2) == 1)
							Globals.floatValueY += (Globals.gameRandom.nextFloat() * (120));
						else
							Globals.floatValueY -= (Globals.gameRandom.nextFloat() * 120);

						addExplode(Globals.floatValueX, Globals.floatValueY, 20, 20, 0);
						explodes.get(i).SetDelayTimer(Globals.gameRandom.nextFloat() + Globals.gameRandom.nextFloat());
					}
				}
			}
		}
	}

	/**
	 * Draws the night overlay, then resting prizes and walking enemies over it so they remain
	 * visible. Does nothing on day maps.
	 */
	private void drawNightSky(SpriteBatch batch, BitmapFont font) {
		if (NightSky != null) {
			NightSky.DrawResizeSpriteTopMost(batch, font);

			for (int i = 0; i < prizes.size(); i++) {
				if (prizes.get(i).MovingMethod == Enums.MovingMethods.Still)
					prizes.get(i).DrawSprite(batch, font);
			}

			for (int i = 0; i < enemies.size(); i++) {
				if (!enemies.get(i).PiggybackIsOn)
					enemies.get(i).DrawSprite(batch, font);
			}
		}
	}

	/**
	 * Draws the big bug's health bar starting at its centre: a 100 by 7 green outline, then a
	 * filled bar whose width is the remaining share of bigBugLife, in pixels. Example: bigBugLife
	 * 500 with 125 hits gives (500 - 125) / 500 × 100 = 75.
	 */
	private void drawShapes() {
		Globals.shapeRenderer.setProjectionMatrix(Globals.Camera.combined);
		Globals.shapeRenderer.setColor(Color.GREEN);
		Globals.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		Globals.shapeRenderer.rect(bigBug.GetX() + bigBug.SpriteHalfSizeW, bigBug.GetY() + bigBug.SpriteHalfSizeH, 100, 7);
		Globals.shapeRenderer.end();

		Globals.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		Globals.floatValue = (((float) bigBugLife - bigBug.Hits) / bigBugLife) * 100;
		Globals.shapeRenderer.rect(bigBug.GetX() + bigBug.SpriteHalfSizeW, bigBug.GetY() + bigBug.SpriteHalfSizeH, Globals.floatValue, 6.5f);
		Globals.shapeRenderer.end();
	}

	/**
	 * True once every explosion in the pool is recycled, which holds back the win screen until the
	 * final burst has played out. A null or empty pool counts as over.
	 */
	private boolean winBurstIsOver() {
		if (explodes != null) {
			for (int i = 0; i < explodes.size(); i++) {
				if (!explodes.get(i).InRecycled)
					return false;
			}
			return true;
		}
		return true;
	}

	/**
	 * Draws the level label and its digits, then the total score 100 pixels from the right edge on
	 * the same row.
	 */
	private void displayScoreImages(SpriteBatch batch, BitmapFont font) {
		if (Globals.ImageLevel != null) {
			Globals.ImageLevel.DrawSprite(batch, font);

			for (int i = 0; i < gameLevelNumbers.size(); i++)
				gameLevelNumbers.get(i).DrawSprite(batch, font);
		}
		// Display score in the same bar as level
		displayNumbers(Globals.TotalScore, Globals.ScreenWidth - 100, Globals.ScreenHeight - Globals.ImageLevel.SpriteSizeH - 5, batch, font);
	}

	/**
	 * Draws a non-negative number by moving the shared sprite for each digit into place and
	 * drawing it at once, so one sprite can appear several times in a single number. Every digit
	 * advances by the width of the 0 sprite. Example: 305 draws sprites 3, 0 and 5 at startX,
	 * startX + w and startX + 2w. A minus sign would make parseInt throw.
	 */
	private void displayNumbers(int number, float startX, float startY, SpriteBatch batch, BitmapFont font) {
		Globals.floatValueY = startY;
		Globals.floatValueX = startX;
		digits = ("" + number).toCharArray();
		for (int i = 0; i < digits.length; i++) {
			Globals.intValue = Integer.parseInt("" + digits[i]);
			Globals.SpriteNumbers[Globals.intValue].SetStartingLocation(Globals.floatValueX, Globals.floatValueY);
			Globals.SpriteNumbers[Globals.intValue].DrawSprite(batch, font);
			Globals.floatValueX += Globals.SpriteNumbers[0].SpriteSizeW;
		}
	}

	/**
	 * Per-frame game logic: touch input, ground scrolling, movement of every live sprite, spawning
	 * of enemies and bullets, pool trimming and HUD movement. While the map still rolls, most
	 * movers call SetReverseOffsetInMap before Move so they shift along with the ground.
	 */
	public void update() {
		// Handle touch once, in the frame it lands; a held finger neither repeats it nor stops the game
		if (Gdx.input.justTouched()) {
			Globals.Camera.unproject(Globals.TouchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			// While the player is alive, a touch is checked in order against the win-screen
			// targets (only once the level is won), the life icon, the five weapon icons, and
			// otherwise turns the player toward the touch point.
			if (Globals.lifeIndicator > 0) {
				if (Globals.GoToNextLevel) {
					// A tap on the next button, the result box or the level-up word requests the
					// next page.
					if (Globals.ImageGameNext.IsTouched(Globals.TouchPoint.x, Globals.TouchPoint.y)
							|| Globals.ImageGameResultBox.IsTouched(Globals.TouchPoint.x, Globals.TouchPoint.y)
							|| levelUpWord.IsTouched(Globals.TouchPoint.x, Globals.TouchPoint.y))
						GamePageNextNumber = GamePageNumber + 1;
				} else if (lifeImage.IsTouched(Globals.TouchPoint.x, Globals.TouchPoint.y)) {
					// The life icon toggles super-man mode. Turning it on drops bigBugLife to 20;
					// turning it off leaves bigBugLife unchanged.
					Globals.InSuperManMode = !Globals.InSuperManMode;
					if (Globals.InDebug || Globals.InSuperManMode)
						bigBugLife = 20;
				}

				else if (weaponIndicator1.IsTouched(Globals.TouchPoint.x, Globals.TouchPoint.y)) {
					Globals.SoundsTool.Play(SoundTool.SoundID.GunCock);
					// Tapping the active weapon returns to single shot every 0.3 s; tapping
					// another selects it. Wider spreads fire more slowly: 3 shots every 0.4 s, 5
					// every 0.45 s, 7 every 0.5 s, 9 every 0.55 s and 11 every 0.6 s.
					if (Globals.Weapon_NumberBullets == 3) {
						Globals.Weapon_NumberBullets = 1;
						weaponSelector.InRecycled = true;
						Globals.Weapon_BulletInterval = 0.3f;
					} else {
						Globals.Weapon_NumberBullets = 3;
						Globals.Weapon_BulletInterval = 0.4f;
						setWeaponFocusImage();
					}
				} else if (weaponIndicator2.IsTouched(Globals.TouchPoint.x, Globals.TouchPoint.y)) {
					Globals.SoundsTool.Play(SoundTool.SoundID.GunCock);
					if (Globals.Weapon_NumberBullets == 5) {
						Globals.Weapon_NumberBullets = 1;
						Globals.Weapon_BulletInterval = 0.3f;
						weaponSelector.InRecycled = true;
					} else {
						Globals.Weapon_NumberBullets = 5;
						Globals.Weapon_BulletInterval = 0.45f;
						setWeaponFocusImage();
					}
				} else if (weaponIndicator3.IsTouched(Globals.TouchPoint.x, Globals.TouchPoint.y)) {
					Globals.SoundsTool.Play(SoundTool.SoundID.GunCock);
					if (Globals.Weapon_NumberBullets == 7) {
						Globals.Weapon_NumberBullets = 1;
						Globals.Weapon_BulletInterval = 0.3f;
						weaponSelector.InRecycled = true;
					} else {
						Globals.Weapon_NumberBullets = 7;
						Globals.Weapon_BulletInterval = 0.5f;
						setWeaponFocusImage();
					}
				} else if (weaponIndicator4.IsTouched(Globals.TouchPoint.x, Globals.TouchPoint.y)) {
					Globals.SoundsTool.Play(SoundTool.SoundID.GunCock);
					if (Globals.Weapon_NumberBullets == 9) {
						Globals.Weapon_NumberBullets = 1;
						Globals.Weapon_BulletInterval = 0.3f;
						weaponSelector.InRecycled = true;
					} else {
						Globals.Weapon_NumberBullets = 9;
						Globals.Weapon_BulletInterval = 0.55f;
						setWeaponFocusImage();
					}
				} else if (weaponIndicator5.IsTouched(Globals.TouchPoint.x, Globals.TouchPoint.y)) {
					Globals.SoundsTool.Play(SoundTool.SoundID.GunCock);
					if (Globals.Weapon_NumberBullets == 11) {
						Globals.Weapon_NumberBullets = 1;
						weaponSelector.InRecycled = true;
						Globals.Weapon_BulletInterval = 0.3f;
					} else {
						Globals.Weapon_NumberBullets = 11;
						Globals.Weapon_BulletInterval = 0.6f;
						setWeaponFocusImage();
					}
				} else
					meSprite.TurnTo(Globals.TouchPoint.x, Globals.TouchPoint.y);
			} else {
				// After death, a tap on the game-over image, the result box or the retry word
				// restarts the level.
				if (Globals.ImageGameOver.IsTouched(Globals.TouchPoint.x, Globals.TouchPoint.y)
						|| Globals.ImageGameResultBox.IsTouched(Globals.TouchPoint.x, Globals.TouchPoint.y)
						|| retryWord.IsTouched(Globals.TouchPoint.x, Globals.TouchPoint.y))
					startoverGame();
			}
		}
		// Roll map
		if (!stopRollingMap) {
			// After SetReverseOffsetInMap, the ground's y is clamped. A y above 0 goes back to 0,
			// and a y low enough that -y + ScreenHeight exceeds the ground height is held at
			// -(SpriteSizeH - ScreenHeight). Example: a 5000-pixel ground on an 800-pixel screen
			// never goes below y -4200.
			battleGround.SetReverseOffsetInMap();
			if (battleGround.GetY() > 0) {
				Globals.OffsetInMap = 0;
				battleGround.SetStartingLocation(battleGround.GetX(), 0);
			} else if (battleGround.GetY() < 0) {
				// End of map
				if ((((battleGround.GetY() * -1) + Globals.ScreenHeight) > battleGround.SpriteSizeH)) {
					Globals.OffsetInMap = 0;
					battleGround.SetStartingLocation(battleGround.GetX(), (battleGround.SpriteSizeH - Globals.ScreenHeight) * -1);
				}
				// If there is offset
				else if (Globals.OffsetInMap < 0) {
					if (meSprite.MeSprite.getY() > (Globals.ScreenHeight / 3.0f)) {
						battleGround.SetStartingLocation(battleGround.GetX(), battleGround.GetY() + Globals.OffsetInMap);
						Globals.OffsetInMap = 0;
					}
				} else if (Globals.OffsetInMap > 0) {
					if (meSprite.MeSprite.getY() < (Globals.ScreenHeight - (Globals.ScreenHeight / 2.0f))) {
						battleGround.SetStartingLocation(battleGround.GetX(), battleGround.GetY() + Globals.OffsetInMap);
						Globals.OffsetInMap = 0;
					}
				}
			}

		}

		// ########################
		// Move me sprite
		// ########################
		if ((Globals.lifeIndicator > 0 && !Globals.GoToNextLevel) || meSprite.SuckIntoHole)
			meSprite.Move();

		// Bugs move with map
		enemyCount = 0;
		// Enemies move only while the level is undecided. Once life is exactly 0, piggybacking
		// enemies stop moving and are no longer counted, while the others carry on. A gray bug
		// whose timer checkpoint fires drops a timer bomb where it stands.
		if (!Globals.GoToNextLevel) {
			for (int i = 0; i < enemies.size(); i++) {
				if (!enemies.get(i).InRecycled) {
					if (!stopRollingMap) {
						enemies.get(i).SetReverseOffsetInMap();
					}
					if (Globals.lifeIndicator != 0 || !enemies.get(i).PiggybackIsOn) {
						enemies.get(i).Move();
						if (enemies.get(i).EnemyName == Globals.BugName_GrayBug && enemies.get(i).TimerCheckPointHit)
							addTimerBomb(enemies.get(i).GetX(), enemies.get(i).GetY(), enemies.get(i).SpriteSizeW, enemies.get(i).SpriteSizeH, enemies.get(i).RotateDegree);
						enemyCount++;
					}
				}
			}
		}
		// Spawning and firing happen only while alive and undecided; addBullet repeats that check
		// itself.
		if ((Globals.lifeIndicator > 0 && !Globals.GoToNextLevel)) {
			AddEnemy();
			addBullet();
		}

		// ########################
		// Move bullets
		// ########################
		for (int i = 0; i < bullets.size(); i++) {
			if (!bullets.get(i).InRecycled) {
				bullets.get(i).Move();
			}
		}

		// Move everything with the map
		// Move splashes
		for (int i = 0; i < splashes.size(); i++) {
			if (!splashes.get(i).InRecycled) {
				splashes.get(i).Move();
			}
		}
		// Move explodes
		for (int i = 0; i < explodes.size(); i++) {
			if (!explodes.get(i).InRecycled) {
				if (!stopRollingMap)
					explodes.get(i).SetReverseOffsetInMap();
				explodes.get(i).Move();
			}
		}
		// Move blood
		for (int i = 0; i < bloods.size(); i++) {
			if (!bloods.get(i).InRecycled) {
				if (!stopRollingMap)
					bloods.get(i).SetReverseOffsetInMap();
				bloods.get(i).Move();
			}
		}
		// Move Timerbombs
		for (int i = 0; i < timerBombs.size(); i++) {
			if (!timerBombs.get(i).InRecycled) {
				if (!stopRollingMap)
					timerBombs.get(i).SetReverseOffsetInMap();
				timerBombs.get(i).Move();
				// A timer bomb that goes off becomes an explosion at its spot, unless the level is
				// already won.
				if (!Globals.GoToNextLevel && timerBombs.get(i).GoesOff)
					addExplode(timerBombs.get(i).GetX(), timerBombs.get(i).GetY(), timerBombs.get(i).SpriteSizeW, timerBombs.get(i).SpriteSizeH, timerBombs.get(i).RotateDegree);
			}
		}
		// Move Prizes
		for (int i = 0; i < prizes.size(); i++) {
			if (!prizes.get(i).InRecycled) {
				if (!stopRollingMap)
					prizes.get(i).SetReverseOffsetInMap();
				prizes.get(i).SetSpriteCenterCircle();
				prizes.get(i).Move();
			}
		}
		// Clear GC
		garbageCollectSprite();

		// Move holes
		for (int i = 0; i < holes.size(); i++) {
			if (!stopRollingMap)
				holes.get(i).SetReverseOffsetInMap();
			holes.get(i).SetSpriteCenterCircle();
			holes.get(i).Move();
		}
		for (int i = 0; i < rocks.size(); i++) {
			if (!stopRollingMap)
				rocks.get(i).SetReverseOffsetInMap();
			rocks.get(i).SetSpriteCenterCircle();

			// Rocks spin in alternating directions by index: even i turns +1 degree per frame and
			// odd i turns -1. Example: for i = 3, 1.5 differs from 1, so the rock turns -1.
			rocks.get(i).AddRotation(i / 2.0f == i / 2 ? 1 : -1);

			if (!stopRollingMap)
				shadows.get(i).SetReverseOffsetInMap();

			rocks.get(i).Move();
			shadows.get(i).Move();
		}

		// big bug movement
		if (!Globals.GoToNextLevel) {
			// Before the win, the big bug scrolls and circles. After the win, the else branch
			// makes it tremble with a random turn of up to one degree and rise 3 pixels in y every
			// frame.
			if (bigBug != null) {
				if (!stopRollingMap)
					bigBug.SetReverseOffsetInMap();
				bigBug.SetSpriteCenterCircle();
				bigBug.MoveCircle();
			}
		}

		// Keep shaking the big bug after the level is won
		else {
			if (bigBug != null) {
				bigBug.SetSpriteCenterCircle();
				bigBug.RotateDegree += Globals.gameRandom.nextFloat() * (Globals.gameRandom.nextInt(2) == 1 ? -1 : 1);
				bigBug.SetStartingLocation(bigBug.GetX(), bigBug.GetY() + 3, bigBug.RotateDegree);
			}
		}

		// Blood added effect
		if (meBlood != null) {
			// The blood overlay hides itself again once the timer set by collisionCheck reaches
			// its checkpoint.
			meBlood.Move();
			if (meBlood.TimerCheckPointHit)
				meBlood.InRecycled = true;

		}

		// Move distance dot
		Globals.floatValue = (((battleGround.GetY() * -1) + meSprite.MeSprite.getY()) / battleGround.SpriteSizeH);
		// floatValue is the player's height on the whole map as a fraction of the ground height,
		// and the dot is placed that far up the indicator from y 65. Example: ground y -2000,
		// player y 500 and a 5000-pixel ground give 0.5, so the dot sits half the indicator's
		// height above 65.
		distanceDot.SpriteBase.setPosition(distanceDot.GetX(), 65 + (distanceIndicator.SpriteSizeH * Globals.floatValue));

		moveNightSky();
		// Move energy
		if (Globals.lifeIndicator > 0)
			lifeImage.Move();

		// Once the view reaches the ground's far end, rolling stops for the rest of the attempt,
		// and collisionCheck then zeroes OffsetInMap every frame.
		if (!stopRollingMap && (((battleGround.GetY() * -1) + Globals.ScreenHeight) >= battleGround.SpriteSizeH)) {
			stopRollingMap = true;
		}
	}

	/**
	 * Centres the night overlay on the player's next position each frame.
	 */
	private void moveNightSky() {
		if (NightSky != null) {
			NightSky.SetStartingLocation(meSprite.NextStepX + meSprite.SpriteHalfSizeW - NightSky.SpriteHalfSizeW, meSprite.NextStepY + meSprite.SpriteHalfSizeH
					- NightSky.SpriteHalfSizeH);
		}

	}

	/**
	 * Resolves this frame's contacts before update moves anything. Bullets are tested against
	 * enemies, rocks and the big bug; enemies and the player against holes; the player against
	 * explosions, rocks, the big bug and prizes. Hits, score, kill tallies, life and the effect
	 * pools are updated along the way.
	 */
	private void collisionCheck() {

		// The prize cooldown advances every frame, whether or not anything is killed.
		prizeTimer += Gdx.graphics.getDeltaTime();
		// Don't allow me to move too far into any rocks
		meSprite.ValidNextMove();

		// Stop moving the background map if the end is reached
		if (stopRollingMap)
			Globals.OffsetInMap = 0;

		// bullets
		if (bullets != null && bullets.size() > 0) {
			for (int i = 0; i < bullets.size(); i++) {
				// ########################
				// Hit Bug
				// ########################
				if (!bullets.get(i).InRecycled) {
					for (int j = 0; j < enemies.size(); j++) {
						// Check collision
						if (!enemies.get(j).InRecycled && enemies.get(j).IsObjectCollided(bullets.get(i).CircleObject)) {
							// A shelled bug, one with SpritePlugin set, absorbs hits up to
							// BugShell_Hits and dies on the next one. Example: if BugShell_Hits
							// were 2, the third hit would kill it. Each absorbed hit still uses up
							// the bullet and shows a splash.
							enemies.get(j).Hits++;
							// Bugs with a shell survive the first hits
							if (enemies.get(j).SpritePlugin != null && enemies.get(j).Hits <= Globals.BugShell_Hits) {
								bullets.get(i).SetSpriteInRecycled();
								addSplash(enemies.get(j).GetX(), enemies.get(j).GetY(), enemies.get(j).SpriteSizeW, enemies.get(j).SpriteSizeH,
										enemies.get(j).RotateDegree);
							} else {
								// A kill recycles both sprites, leaves a splash and blood, may
								// drop a prize, tallies the kind and adds one point to both the
								// total and this level's score.
								enemies.get(j).SetSpriteInRecycled();
								bullets.get(i).SetSpriteInRecycled();

								addSplash(enemies.get(j).GetX(), enemies.get(j).GetY(), enemies.get(j).SpriteSizeW, enemies.get(j).SpriteSizeH,
										enemies.get(j).RotateDegree);
								addBlood(enemies.get(j).GetX(), enemies.get(j).GetY(), enemies.get(j).SpriteSizeW, enemies.get(j).SpriteSizeH,
										enemies.get(j).RotateDegree);
								// Prize drops are spaced by at least 5 seconds of play. The timer
								// advances every frame in collisionCheck, and the prize type comes
								// from RandomPrizeType.
								if (prizeTimer >= 5) {
									addPrize(enemies.get(j).GetX(), enemies.get(j).GetY(), enemies.get(j).SpriteSizeW, enemies.get(j).SpriteSizeH,
											meSprite.RandomPrizeType());
									prizeTimer = 0;
								}

								// Kinds are matched ignoring case, and only these three are
								// tallied for the result box.
								if (enemies.get(j).EnemyName.equalsIgnoreCase(Globals.BugName_Ant))
									bugKilled[0]++;
								else if (enemies.get(j).EnemyName.equalsIgnoreCase(Globals.BugName_RoundBug))
									bugKilled[1]++;
								else if (enemies.get(j).EnemyName.equalsIgnoreCase(Globals.BugName_GrayBug))
									bugKilled[2]++;

								Globals.TotalScore++;
								scoreInThisLevel++;
							}

						}
					}
				}
			}

			// ########################
			// Hit battle rocks
			// ########################
			for (int i = 0; i < bullets.size(); i++) {
				// Add explode before trimming bullets
				if (bullets.get(i).AddExplode) {
					// A pending AddExplode flag becomes a single splash and is cleared, so the
					// next loop does not add it again.
					addSplash(bullets.get(i).GetX(), bullets.get(i).GetY(), bullets.get(i).SpriteSizeW, bullets.get(i).SpriteSizeH, bullets.get(i).RotateDegree);
					bullets.get(i).AddExplode = false;
				}
				if (!bullets.get(i).InRecycled) {
					for (int j = 0; j < rocks.size(); j++) {
						// Every rock the bullet touches counts a hit, and the matching shadow
						// copies the rock's hit count.
						if (rocks.get(j).IsObjectCollided(bullets.get(i).CircleObject)) {
							addSplash(bullets.get(i).GetX(), bullets.get(i).GetY(), bullets.get(i).SpriteSizeW, bullets.get(i).SpriteSizeH, bullets.get(i).RotateDegree);
							bullets.get(i).SetSpriteInRecycled();
							rocks.get(j).Hits++;
							shadows.get(j).Hits = rocks.get(j).Hits;
						}
					}
				}
			}

			// ########################
			// Add explode splash back then Hit big bug
			// ########################
			for (int i = 0; i < bullets.size(); i++) {
				// Add explode before trimming bullets
				if (bullets.get(i).AddExplode) {
					addSplash(bullets.get(i).GetX(), bullets.get(i).GetY(), bullets.get(i).SpriteSizeW, bullets.get(i).SpriteSizeH, bullets.get(i).RotateDegree);
					bullets.get(i).AddExplode = false;
				}

				// Each hit on the big bug uses up the bullet. Before the win, every fifth hit (5,
				// 10, 15 and so on) also sets off an explosion on the big bug.
				if (!bullets.get(i).InRecycled && bigBug != null && bigBug.IsObjectCollided(bullets.get(i).CircleObject)) {
					addSplash(bullets.get(i).GetX(), bullets.get(i).GetY(), bullets.get(i).SpriteSizeW, bullets.get(i).SpriteSizeH, bullets.get(i).RotateDegree);
					bullets.get(i).SetSpriteInRecycled();
					bigBug.Hits++;
					if (!Globals.GoToNextLevel && bigBug.Hits > 0 && bigBug.Hits % 5 == 0)
						addExplode(bigBug.GetX(), bigBug.GetY(), bigBug.SpriteSizeW, bigBug.SpriteSizeH, bigBug.RotateDegree);
				}
			}
		}

		// ########################
		// Holes and bugs
		// ########################
		if (holes != null && holes.size() > 0) {
			for (int j = 0; j < holes.size(); j++) {
				if (enemies != null && enemies.size() > 0) {
					for (int i = 0; i < enemies.size(); i++) {
						// Check collision
						if (!enemies.get(i).InRecycled && enemies.get(i).IsObjectCollided(holes.get(j).CircleObject)) {
							// An enemy latches onto the first hole it touches and steers away from
							// it; further holes are ignored while CircleToAvoid is set.
							if (enemies.get(i).CircleToAvoid == null) {
								enemies.get(i).CircleToAvoid = holes.get(j).CircleObject;
								enemies.get(i).SetDegreeToAvoidCollision();
							}
						}
					}
				}
				// I might be sucked into the hole
				if (holes.get(j).IsObjectCollided(meSprite.CircleObject, holes.get(j).SpriteHalfSizeW)) {
					// Die here
					Globals.lifeIndicator = 0;
					// Touching a hole within its half width drops life to 0 at once. SuckIntoHole
					// keeps update moving the player after death.
					meSprite.SuckIntoHole = true;
				}
			}
		}

		// Explodes hurt me only if I'm not winning
		if (!Globals.GoToNextLevel && explodes != null && explodes.size() > 0) {
			// Each explosion overlapping an unprotected player takes 10 life every frame and
			// restarts the blood overlay. Explosions never hurt once the level is won.
			for (int i = 0; i < explodes.size(); i++) {
				// Check collision
				if (!explodes.get(i).InRecycled && explodes.get(i).IsObjectCollided(meSprite.CircleObject)) {
					if (meSprite.MeProtector == null || meSprite.MeProtector.InRecycled) {
						decreaseLife(10);
						meBlood.SetTimer(Globals.MeBloodDuration);
						meBlood.Recovered();
					}
				}
			}
		}

		// rocks
		if (rocks != null && rocks.size() > 0) {
			for (int i = 0; i < rocks.size(); i++) {
				// Check collision
				if (!rocks.get(i).InRecycled && rocks.get(i).IsObjectCollided(meSprite.CircleObject)) {
					// The player is pushed off any rock it touches even when protected; only the
					// blood and the damage need the protector to be off. Contact costs life
					// through decreaseLifeSlowly.
					meSprite.MoveAwayFromMovingRock(rocks.get(i));
					if (meSprite.MeProtector == null || meSprite.MeProtector.InRecycled) {
						meBlood.SetTimer(Globals.MeBloodDuration);
						meBlood.Recovered();

						decreaseLifeSlowly(1);
					}
				}
			}
		}

		// Big bug
		if (bigBug != null && bigBug.IsObjectCollided(meSprite.CircleObject)) {
			// Unlike rocks, the big bug pushes the player away only when the protector is off.
			if (meSprite.MeProtector == null || meSprite.MeProtector.InRecycled) {
				meSprite.MoveAwayFromMovingRock(bigBug);
				meBlood.SetTimer(Globals.MeBloodDuration);
				meBlood.Recovered();
				decreaseLifeSlowly(1);
			}

		}

		// If get prizes
		if (prizes != null && prizes.size() > 0) {
			for (int i = 0; i < prizes.size(); i++) {
				// Check collision
				if (!prizes.get(i).InRecycled && !prizes.get(i).SkipCollectionCheck && prizes.get(i).IsObjectCollided(meSprite.CircleObject)) {
					// The protector prize also kills bugs riding on me
					if (prizes.get(i).PrizeType == 6) {
						Globals.SoundsTool.Play(SoundTool.SoundID.PowerUp);
						// Type 6 turns on the protector and kills every piggybacking enemy,
						// leaving blood but adding no score or tally. Every other type is
						// collected through AddPrize.
						meSprite.SetProtectorMode();
						prizes.get(i).InRecycled = true;
						for (int j = 0; j < enemies.size(); j++) {
							if (!enemies.get(j).InRecycled && enemies.get(j).PiggybackIsOn) {
								addBlood(enemies.get(j).GetX(), enemies.get(j).GetY(), enemies.get(j).SpriteSizeW, enemies.get(j).SpriteSizeH,
										enemies.get(j).RotateDegree);
								enemies.get(j).InRecycled = true;
							}
						}
					} else
						prizes.get(i).AddPrize();

				}
			}
		}
	}

	/**
	 * Add bullets. Don't hold back
	 */
	private void addBullet() {
		// Adds the frame time and returns early until the weapon's interval has passed, or when
		// the player is dead or the level is won.
		bulletElapsedTimer += Gdx.graphics.getDeltaTime();
		if (bulletElapsedTimer < Globals.Weapon_BulletInterval || Globals.lifeIndicator <= 0 || Globals.GoToNextLevel)
			return;

		// Check available bullets
		if (!Globals.InDebug) {
			// Outside debug, a multi-shot volley is paid from that weapon's delta counter. If the
			// saved count plus the delta minus the volley size would be 0 or less, the weapon
			// drops to single shot, which is never counted. Example: 30 saved shots on the 3-shot
			// weapon fire nine volleys, leaving the delta at -27; then 30 - 27 - 3 = 0, so the
			// weapon falls back.
			switch (Globals.Weapon_NumberBullets) {
			case 3:
				if (Globals.BulletCount1 + Globals.BulletCountC1 - Globals.Weapon_NumberBullets <= 0)
					Globals.Weapon_NumberBullets = 1;
				else
					Globals.BulletCountC1 -= Globals.Weapon_NumberBullets;
				break;
			case 5:
				if (Globals.BulletCount2 + Globals.BulletCountC2 - Globals.Weapon_NumberBullets <= 0)
					Globals.Weapon_NumberBullets = 1;
				else
					Globals.BulletCountC2 -= Globals.Weapon_NumberBullets;
				break;
			case 7:
				if (Globals.BulletCount3 + Globals.BulletCountC3 - Globals.Weapon_NumberBullets <= 0)
					Globals.Weapon_NumberBullets = 1;
				else
					Globals.BulletCountC3 -= Globals.Weapon_NumberBullets;
				break;
			case 9:
				if (Globals.BulletCount4 + Globals.BulletCountC4 - Globals.Weapon_NumberBullets <= 0)
					Globals.Weapon_NumberBullets = 1;
				else
					Globals.BulletCountC4 -= Globals.Weapon_NumberBullets;
				break;
			case 11:
				if (Globals.BulletCount5 + Globals.BulletCountC5 - Globals.Weapon_NumberBullets <= 0)
					Globals.Weapon_NumberBullets = 1;
				else
					Globals.BulletCountC5 -= Globals.Weapon_NumberBullets;
				break;
			}
			// When a weapon has just run out, the single-shot interval is restored and the
			// selector is hidden.
			if (Globals.Weapon_NumberBullets == 1 && !weaponSelector.InRecycled) {
				Globals.Weapon_BulletInterval = 0.3f;
				weaponSelector.InRecycled = true;

			}
		}

		// Fire one bullet per barrel of the current weapon
		for (int i = 1; i <= Globals.Weapon_NumberBullets; i++) {
			// Each shot reuses the first recycled bullet, or else creates a new one, sharing
			// bullet 0's frames when the pool is not empty.
			xSprite = null;
			// Reuse a recycled bullet if there is one
			for (int j = 0; j < bullets.size(); j++) {
				if (bullets.get(j).InRecycled) {
					xSprite = bullets.get(j);
					xSprite.Recovered();
					break;
				}
			}
			if (xSprite == null) {
				if (bullets.size() == 0)
					xSprite = new SpriteBullet();
				else
					xSprite = new SpriteBullet(bullets.get(0).MoveFrames);

				bullets.add((SpriteBullet) xSprite);
			}

			// Spread the bullets around the direction I'm facing
			Globals.floatValue = meSprite.RotateDegree;
			// Shot 1 goes straight ahead; later shots fan out in pairs at +15 and -15, +25 and
			// -25, and so on up to +55 and -55 degrees. Example: facing 350 with 5 shots gives
			// 350, 365, 335, 375 and 325, which wrap to 350, 5, 335, 15 and 325.
			switch (i) {
			case 2:
				Globals.floatValue += 15;
				break;
			case 3:
				Globals.floatValue -= 15;
				break;
			case 4:
				Globals.floatValue += 25;
				break;
			case 5:
				Globals.floatValue -= 25;
				break;
			case 6:
				Globals.floatValue += 35;
				break;
			case 7:
				Globals.floatValue -= 35;
				break;
			case 8:
				Globals.floatValue += 45;
				break;
			case 9:
				Globals.floatValue -= 45;
				break;
			case 10:
				Globals.floatValue += 55;
				break;
			case 11:
				Globals.floatValue -= 55;
				break;
			}
			// Angles are wrapped into 0 to 360; a single adjustment of 360 covers a facing within
			// 0 to 360 plus offsets of at most 55 degrees.
			if (Globals.floatValue < 0)
				Globals.floatValue += 360;
			else if (Globals.floatValue >= 360)
				Globals.floatValue -= 360;

			// Each bullet starts centred on the player's bullet position and heads along its
			// fanned angle.
			xSprite.SetStartingLocation(meSprite.BulletPositionX - (xSprite.SpriteSizeW / 2.0f), meSprite.BulletPositionY - (xSprite.SpriteSizeH / 2.0f), Globals.floatValue);
		}
		// The interval restarts only after the whole volley has been fired.
		bulletElapsedTimer = 0;
	}

	/**
	 * This method will randomly create little bugs
	 */
	public void AddEnemy() {

		// Spawns on one call in three on average while enemyCount is at most totalEnemies, reusing
		// a recycled enemy first. A new enemy's kind comes from nextInt(4): 1 gives a round bug, 2
		// a gray bug, 3 an ant and 0 a spider. Every new enemy targets the player.
		if (enemyCount <= totalEnemies && Globals.gameRandom.nextInt(3) == 1) {
			// Reuse if possible
			if (!FindRecycledEnemy()) {
				switch (Globals.gameRandom.nextInt(4)) {
				case 1:
					enemies.add(new SpriteEnemy(Globals.Image_RoundBug_X, Globals.Image_RoundBug_Y, Globals.Image_RoundBug_W * Globals.Image_RoundBug_C,
							Globals.Image_RoundBug_H, 1, Globals.Image_RoundBug_C, Globals.Image_RoundBug_W, Globals.Image_RoundBug_H, 0.25f));
					break;
				case 2:
					enemies.add(new SpriteEnemy(Globals.Image_GrayBug_X, Globals.Image_GrayBug_Y, Globals.Image_GrayBug_W * Globals.Image_GrayBug_C,
							Globals.Image_GrayBug_H, 1, Globals.Image_GrayBug_C, Globals.Image_GrayBug_W, Globals.Image_GrayBug_H, 0.25f));
					break;
				case 3:
					enemies.add(new SpriteEnemy(Globals.Image_Ant_X, Globals.Image_Ant_Y, Globals.Image_Ant_W * Globals.Image_Ant_C, Globals.Image_Ant_H, 1,
							Globals.Image_Ant_C, Globals.Image_Ant_W, Globals.Image_Ant_H, 0.25f));
					break;
				default:
					enemies.add(new SpriteEnemy(Globals.Image_Spider_X, Globals.Image_Spider_Y, Globals.Image_Spider_W * Globals.Image_Spider_C, Globals.Image_Spider_H,
							1, Globals.Image_Spider_C, Globals.Image_Spider_W, Globals.Image_Spider_H, 0.25f));
					break;

				}
				Globals.intValue = enemies.size() - 1;
				enemies.get(Globals.intValue).SpriteToAttack = meSprite;
				SetEnemyLocation(Globals.intValue);
			}
		}
	}

	/**
	 * Find recycled bugs to reuse
	 */
	public boolean FindRecycledEnemy() {
		// Revives the first recycled enemy and repositions it. Returns false when no enemy is
		// recycled, so AddEnemy creates one.
		boolean found = false;
		for (int i = 0; i < enemies.size(); i++) {
			if (enemies.get(i).InRecycled) {
				enemies.get(i).Recovered();
				SetEnemyLocation(i);
				found = true;
				break;
			}
		}
		return found;
	}

	public void SetEnemyLocation(int index) {
		// Enemies spawn at the big bug's centre, facing 180 degrees, but only while the big bug's
		// y is at most the screen height; otherwise the enemy is not repositioned.
		if (bigBug != null && bigBug.GetY() <= Globals.ScreenHeight)
			enemies.get(index)
					.SetStartingLocation(bigBug.GetX() + bigBug.SpriteHalfSizeW - enemies.get(index).SpriteHalfSizeW, bigBug.GetY() + enemies.get(index).SpriteHalfSizeH,
							180);

	}

	/**
	 * Add blood in
	 */
	private void addBlood(float x, float y, float w, float h, float r) {
		// Pool pattern shared by addSplash, addExplode and addTimerBomb: reuse the first recycled
		// entry, else create one (sharing entry 0's frames when the pool has one), then place it
		// over the given box and rotation with SetPiggybackLocation.
		xSprite = null;
		for (int j = 0; j < bloods.size(); j++) {
			if (bloods.get(j).InRecycled) {
				xSprite = bloods.get(j);
				xSprite.Recovered();
				break;
			}
		}
		if (xSprite == null) {
			if (bloods.size() > 0)
				xSprite = new SpriteBlood(bloods.get(0).MoveFrames);
			else
				xSprite = new SpriteBlood();
			bloods.add((SpriteBlood) xSprite);
		}

		xSprite.SetPiggybackLocation(x, y, w, h, r);
	}

	/**
	 * Add splash in
	 */
	private void addSplash(float x, float y, float w, float h, float r) {
		// Same pool pattern as addBlood, applied to splashes.
		xSprite = null;
		for (int j = 0; j < splashes.size(); j++) {
			if (splashes.get(j).InRecycled) {
				xSprite = splashes.get(j);
				xSprite.Recovered();
				break;
			}
		}
		if (xSprite == null) {
			if (splashes.size() > 0)
				xSprite = new SpriteSplash(splashes.get(0).MoveFrames);
			else
				xSprite = new SpriteSplash();
			splashes.add((SpriteSplash) xSprite);
		}

		xSprite.SetPiggybackLocation(x, y, w, h, r);
	}

	/**
	 * Add explode in
	 */
	private void addExplode(float x, float y, float w, float h, float r) {
		// Same pattern for explosions. The win burst in renderX relies on an empty pool so that
		// each call appends a new entry.
		xSprite = null;
		for (int j = 0; j < explodes.size(); j++) {
			if (explodes.get(j).InRecycled) {
				xSprite = explodes.get(j);
				xSprite.Recovered();
				break;
			}
		}
		if (xSprite == null) {
			if (explodes.size() > 0)
				xSprite = new SpriteExplode(explodes.get(0).MoveFrames);
			else
				xSprite = new SpriteExplode();
			explodes.add((SpriteExplode) xSprite);
		}

		xSprite.SetPiggybackLocation(x, y, w, h, r);
	}

	/**
	 * Add prize in
	 */
	private void addPrize(float x, float y, float w, float h, int prizeType) {
		// Only a recycled prize of the same type is reused, since each type has its own image.
		// Types 2 to 6 map to their supply images and any other value maps to supply 1. Prizes are
		// always placed unrotated.
		xSprite = null;
		for (int j = 0; j < prizes.size(); j++) {
			if (prizes.get(j).InRecycled && prizes.get(j).PrizeType == prizeType) {
				xSprite = prizes.get(j);
				xSprite.Recovered();
				break;
			}
		}
		if (xSprite == null) {

			if (prizeType == 2)
				xSprite = new SpritePrize(Globals.Image_Supply2_X, Globals.Image_Supply2_Y, Globals.Image_Supply2_W, Globals.Image_Supply2_H, prizeType);
			else if (prizeType == 3)
				xSprite = new SpritePrize(Globals.Image_Supply3_X, Globals.Image_Supply3_Y, Globals.Image_Supply3_W, Globals.Image_Supply3_H, prizeType);
			else if (prizeType == 4)
				xSprite = new SpritePrize(Globals.Image_Supply4_X, Globals.Image_Supply4_Y, Globals.Image_Supply4_W, Globals.Image_Supply4_H, prizeType);
			else if (prizeType == 5)
				xSprite = new SpritePrize(Globals.Image_Supply5_X, Globals.Image_Supply5_Y, Globals.Image_Supply5_W, Globals.Image_Supply5_H, prizeType);
			else if (prizeType == 6)
				xSprite = new SpritePrize(Globals.Image_Supply6_X, Globals.Image_Supply6_Y, Globals.Image_Supply6_W, Globals.Image_Supply6_H, prizeType);
			else
				xSprite = new SpritePrize(Globals.Image_Supply1_X, Globals.Image_Supply1_Y, Globals.Image_Supply1_W, Globals.Image_Supply1_H, prizeType);

			prizes.add((SpritePrize) xSprite);
		}

		xSprite.SetPiggybackLocation(x, y, w, h, 0);
	}

	/**
	 * Add time bomb
	 */
	private void addTimerBomb(float x, float y, float w, float h, float r) {
		// No bombs are laid after the win, and bombs are placed unrotated whatever r is.
		if (!Globals.GoToNextLevel) {
			xSprite = null;
			for (int j = 0; j < timerBombs.size(); j++) {
				if (timerBombs.get(j).InRecycled) {
					xSprite = timerBombs.get(j);
					xSprite.Recovered();
					break;
				}
			}
			if (xSprite == null) {
				if (timerBombs.size() > 0)
					xSprite = new SpriteTimerBomb(timerBombs.get(0).MoveFrames);
				else
					xSprite = new SpriteTimerBomb();
				timerBombs.add((SpriteTimerBomb) xSprite);
			}

			xSprite.SetPiggybackLocation(x, y, w, h, 0);
		}
	}

	/**
	 * Start level over
	 */
	private void startoverGame() {
		// Restarts the current level after death without rebuilding the ground, the big bug or the
		// HUD. The pools are emptied, the player is recreated with the existing blood and
		// protector overlays, this level's score is taken back and the map is reloaded.
		clearAllSprites();

		for (int i = 0; i < bugKilled.length; i++)
			bugKilled[i] = 0;
		stopRollingMap = false;
		Globals.floatValueY = meSprite.MeSprite.getY();
		meSprite = new SpriteMe();
		meSprite.MeProtector = meProtector;
		meSprite.MeProtector.InRecycled = true;
		meSprite.MeBlood = meBlood;
		meSprite.MeBlood.InRecycled = true;
		// The ground keeps its current scroll, so OffsetInMap holds that y and is used below to
		// shift the reloaded rocks, shadows and holes, which loadMap places at their file
		// coordinates. Example: with ground y -1200, a rock started at 850 moves to -350.
		Globals.OffsetInMap = battleGround.GetY();
		// The new player is centred horizontally.
		meSprite.NextStepX = (Globals.ScreenWidth - meSprite.MeSprite.getWidth()) / 2;
		meSprite.NextStepY = Globals.OffsetInMap;

		Globals.TotalScore -= scoreInThisLevel;
		scoreInThisLevel = 0;
		Globals.GoToNextLevel = false;
		Globals.lifeIndicator = 100;
		// loadMap also zeroes the ammo deltas, so shots fired in the failed attempt are given
		// back.
		loadMap(mapFile);

		for (int i = 0; i < rocks.size(); i++) {
			rocks.get(i).SetStartingLocation(rocks.get(i).GetX(), rocks.get(i).GetY() + Globals.OffsetInMap);
			shadows.get(i).SetStartingLocation(shadows.get(i).GetX(), shadows.get(i).GetY() + Globals.OffsetInMap);
		}
		for (int i = 0; i < holes.size(); i++)
			holes.get(i).SetStartingLocation(holes.get(i).GetX(), holes.get(i).GetY() + Globals.OffsetInMap);
	}

	private void saveGameResult() {
		// Move current bullet to available weapon list
		Globals.BulletCount1 += Globals.BulletCountC1;
		Globals.BulletCount2 += Globals.BulletCountC2;
		Globals.BulletCount3 += Globals.BulletCountC3;
		Globals.BulletCount4 += Globals.BulletCountC4;
		Globals.BulletCount5 += Globals.BulletCountC5;
		// Writes one comma-separated line to the local result file, replacing its contents: total
		// score, highest unlocked level, then the five weapon counts.
		FileHandle data = Gdx.files.local(Globals.GameResultFile);
		// Unlock the next level when needed
		if (GamePageNumber + 1 > Globals.GameLevelMax)
			Globals.GameLevelMax = GamePageNumber + 1;
		data.writeString(Globals.TotalScore + "," + Globals.GameLevelMax + "," + Globals.BulletCount1 + "," + Globals.BulletCount2 + "," + Globals.BulletCount3
				+ "," + Globals.BulletCount4 + "," + Globals.BulletCount5, false);
	}

	/**
	 * Releases the particle effect, the pooled sprites, the HUD and result sprites, the level
	 * digits, the big bug and the shared ShapeRenderer, then stops all sounds. Emptying the digit
	 * list lets SetGamePageImage run again.
	 */
	public void dispose() {
		if (particleEffect != null)
			particleEffect.dispose();
		clearAllSprites();
		if (weaponIndicator1 != null)
			weaponIndicator1.dispose();
		if (weaponIndicator2 != null)
			weaponIndicator2.dispose();
		if (weaponIndicator3 != null)
			weaponIndicator3.dispose();
		if (weaponIndicator4 != null)
			weaponIndicator4.dispose();
		if (weaponIndicator5 != null)
			weaponIndicator5.dispose();
		if (antCount != null)
			antCount.dispose();
		if (roundBugCount != null)
			roundBugCount.dispose();
		if (grayBugCount != null)
			grayBugCount.dispose();
		if (levelUpWord != null)
			levelUpWord.dispose();
		if (retryWord != null)
			retryWord.dispose();
		if (weaponSelector != null)
			weaponSelector.dispose();
		if (gameLevelNumbers != null && gameLevelNumbers.size() > 0) {
			for (int i = 0; i < gameLevelNumbers.size(); i++)
				gameLevelNumbers.get(i).dispose();
			gameLevelNumbers.clear();
		}
		if (bigBug != null)
			bigBug.dispose();
		if (Globals.shapeRenderer != null)
			Globals.shapeRenderer.dispose();

		Globals.SoundsTool.StopAll();
	}

	/**
	 * Disposes and empties every pooled list and the map object lists. The player, the big bug and
	 * the HUD sprites are left as they are.
	 */
	private void clearAllSprites() {
		if (enemies != null && enemies.size() > 0) {
			for (int i = 0; i < enemies.size(); i++)
				enemies.get(i).dispose();
			enemies.clear();
		}
		if (bullets != null && bullets.size() > 0) {
			for (int i = 0; i < bullets.size(); i++)
				bullets.get(i).dispose();
			bullets.clear();
		}
		if (bloods != null && bloods.size() > 0) {
			for (int i = 0; i < bloods.size(); i++)
				bloods.get(i).dispose();
			bloods.clear();
		}
		if (splashes != null && splashes.size() > 0) {
			for (int i = 0; i < splashes.size(); i++)
				splashes.get(i).dispose();
			splashes.clear();
		}
		if (timerBombs != null && timerBombs.size() > 0) {
			for (int i = 0; i < timerBombs.size(); i++)
				timerBombs.get(i).dispose();
			timerBombs.clear();
		}
		if (explodes != null && explodes.size() > 0) {
			for (int i = 0; i < explodes.size(); i++)
				explodes.get(i).dispose();
			explodes.clear();
		}
		if (prizes != null && prizes.size() > 0) {
			for (int i = 0; i < prizes.size(); i++)
				prizes.get(i).dispose();
			prizes.clear();
		}
		if (rocks != null && rocks.size() > 0) {
			for (int i = 0; i < rocks.size(); i++)
				rocks.get(i).dispose();
			rocks.clear();
		}
		if (shadows != null && shadows.size() > 0) {
			for (int i = 0; i < shadows.size(); i++)
				shadows.get(i).dispose();
			shadows.clear();
		}
		if (holes != null && holes.size() > 0) {
			for (int i = 0; i < holes.size(); i++)
				holes.get(i).dispose();
			holes.clear();
		}
	}

	/**
	 * Disposes and removes recycled entries from the bullet, enemy, blood, bomb, explosion and
	 * prize pools. Each loop starts at index 1, so entry 0 stays as the frame source for new
	 * sprites. Splashes, rocks, shadows and holes are not trimmed here.
	 */
	private void garbageCollectSprite() {
		if (bullets != null && bullets.size() > 0) {
			for (int i = 1; i < bullets.size(); i++) {
				if (bullets.get(i).InRecycled) {
					bullets.get(i).dispose();
					bullets.remove(i);
				}
			}
		}
		if (enemies != null && enemies.size() > 0) {
			for (int i = 1; i < enemies.size(); i++) {
				if (enemies.get(i).InRecycled) {
					enemies.get(i).dispose();
					enemies.remove(i);
				}
			}
		}
		if (bloods != null && bloods.size() > 0) {
			for (int i = 1; i < bloods.size(); i++) {
				if (bloods.get(i).InRecycled) {
					bloods.get(i).dispose();
					bloods.remove(i);
				}
			}
		}
		if (timerBombs != null && timerBombs.size() > 0) {
			for (int i = 1; i < timerBombs.size(); i++) {
				if (timerBombs.get(i).InRecycled) {
					timerBombs.get(i).dispose();
					timerBombs.remove(i);
				}
			}
		}
		if (explodes != null && explodes.size() > 0) {
			for (int i = 1; i < explodes.size(); i++) {
				if (explodes.get(i).InRecycled) {
					explodes.get(i).dispose();
					explodes.remove(i);
				}
			}
		}
		if (prizes != null && prizes.size() > 0) {
			for (int i = 1; i < prizes.size(); i++) {
				if (prizes.get(i).InRecycled) {
					prizes.get(i).dispose();
					prizes.remove(i);
				}
			}
		}
	}

	/**
	 * Turns continuous contact into slow damage and does nothing in super-man or debug mode. The
	 * counter rises on each call, and on every sixth call one point of life is taken. Example:
	 * touching a rock for 60 frames costs 10 life.
	 */
	private void decreaseLifeSlowly(int lifeToDecrease) {
		if (!Globals.InSuperManMode && !Globals.InDebug) {
			myLifeToDecrease++;
			if (myLifeToDecrease > 5) {
				myLifeToDecrease = 0;
				decreaseLife(1);
			}
		}
	}

	/**
	 * Subtracts life unless super-man mode, debug or a visible protector prevents it, and clamps
	 * the result at 0. Example: 7 life minus 10 leaves 0.
	 */
	private void decreaseLife(int lifeToDecrease) {
		if (!Globals.InSuperManMode && !Globals.InDebug && (meSprite.MeProtector == null || meSprite.MeProtector.InRecycled)) {
			Globals.lifeIndicator -= lifeToDecrease;
			if (Globals.lifeIndicator < 0)
				Globals.lifeIndicator = 0;
		}
	}

	/**
	 * Centres the selector frame over the icon of the current weapon (3, 5, 7, 9 or 11 shots) and
	 * shows it. Any other count, single shot included, hides it.
	 */
	private void setWeaponFocusImage() {
		if (Globals.Weapon_NumberBullets == 3) {
			weaponSelector.SetStartingLocation(weaponIndicator1.GetX() + weaponIndicator1.SpriteHalfSizeW - weaponSelector.SpriteHalfSizeW,
					weaponIndicator1.GetY() + weaponIndicator1.SpriteHalfSizeH - weaponSelector.SpriteHalfSizeH);
			weaponSelector.InRecycled = false;
		} else if (Globals.Weapon_NumberBullets == 5) {
			weaponSelector.SetStartingLocation(weaponIndicator2.GetX() + weaponIndicator2.SpriteHalfSizeW - weaponSelector.SpriteHalfSizeW,
					weaponIndicator2.GetY() + weaponIndicator2.SpriteHalfSizeH - weaponSelector.SpriteHalfSizeH);
			weaponSelector.InRecycled = false;
		} else if (Globals.Weapon_NumberBullets == 7) {
			weaponSelector.SetStartingLocation(weaponIndicator3.GetX() + weaponIndicator3.SpriteHalfSizeW - weaponSelector.SpriteHalfSizeW,
					weaponIndicator3.GetY() + weaponIndicator3.SpriteHalfSizeH - weaponSelector.SpriteHalfSizeH);
			weaponSelector.InRecycled = false;
		} else if (Globals.Weapon_NumberBullets == 9) {
			weaponSelector.SetStartingLocation(weaponIndicator4.GetX() + weaponIndicator4.SpriteHalfSizeW - weaponSelector.SpriteHalfSizeW,
					weaponIndicator4.GetY() + weaponIndicator4.SpriteHalfSizeH - weaponSelector.SpriteHalfSizeH);
			weaponSelector.InRecycled = false;
		} else if (Globals.Weapon_NumberBullets == 11) {
			weaponSelector.SetStartingLocation(weaponIndicator5.GetX() + weaponIndicator5.SpriteHalfSizeW - weaponSelector.SpriteHalfSizeW,
					weaponIndicator5.GetY() + weaponIndicator5.SpriteHalfSizeH - weaponSelector.SpriteHalfSizeH);
			weaponSelector.InRecycled = false;
		} else
			weaponSelector.InRecycled = true;

	}

	/**
	 * A loss takes priority: with life at 0 or less, the game-over image, result box and retry
	 * word show at once. A won level shows the next image, result box and level-up word only after
	 * winBurstIsOver. Both screens list the ant, round bug and gray bug kills beside their icons,
	 * two thirds of the way across the screen.
	 */
	private void displayGameResult(SpriteBatch batch, BitmapFont font) {
		if (Globals.lifeIndicator <= 0) {
			Globals.ImageGameOver.DrawSprite(batch, font);
			Globals.ImageGameResultBox.DrawSprite(batch, font);
			antCount.DrawSprite(batch, font);
			roundBugCount.DrawSprite(batch, font);
			grayBugCount.DrawSprite(batch, font);
			retryWord.DrawSprite(batch, font);
			displayNumbers(bugKilled[0], Globals.ScreenWidth - (Globals.ScreenWidth / 3.0f), Globals.ImageGameResultBox.GetY() + Globals.ImageGameResultBox.SpriteSizeH
					- 48, batch, font);
			displayNumbers(bugKilled[1], Globals.ScreenWidth - (Globals.ScreenWidth / 3.0f), Globals.ImageGameResultBox.GetY() + Globals.ImageGameResultBox.SpriteSizeH
					- 93, batch, font);
			displayNumbers(bugKilled[2], Globals.ScreenWidth - (Globals.ScreenWidth / 3.0f), Globals.ImageGameResultBox.GetY() + Globals.ImageGameResultBox.SpriteSizeH
					- 138, batch, font);
		} else if (Globals.GoToNextLevel) {
			if (winBurstIsOver()) {
				Globals.ImageGameNext.DrawSprite(batch, font);
				Globals.ImageGameResultBox.DrawSprite(batch, font);
				antCount.DrawSprite(batch, font);
				roundBugCount.DrawSprite(batch, font);
				grayBugCount.DrawSprite(batch, font);
				levelUpWord.DrawSprite(batch, font);
				displayNumbers(bugKilled[0], Globals.ScreenWidth - (Globals.ScreenWidth / 3.0f), Globals.ImageGameResultBox.GetY()
						+ Globals.ImageGameResultBox.SpriteSizeH - 48, batch, font);
				displayNumbers(bugKilled[1], Globals.ScreenWidth - (Globals.ScreenWidth / 3.0f), Globals.ImageGameResultBox.GetY()
						+ Globals.ImageGameResultBox.SpriteSizeH - 93, batch, font);
				displayNumbers(bugKilled[2], Globals.ScreenWidth - (Globals.ScreenWidth / 3.0f), Globals.ImageGameResultBox.GetY()
						+ Globals.ImageGameResultBox.SpriteSizeH - 138, batch, font);
			}

		}

	}
}
