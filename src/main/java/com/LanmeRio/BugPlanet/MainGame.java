/*
 * Runs the game as a libGDX application listener. create sets up the shared screen size, camera,
 * batch and font, and shows a company page. The first render frame posts a deferred load that
 * fills Globals with textures, sounds, digit sprites and saved progress, and that load ends by
 * creating the game menu. Each frame renders one of the menu, the current level page or the
 * company page, in that priority. The menu and the pages signal through fields: the menu through
 * GamePageNumber or ExitButtonClicked, a page through GamePageNextNumber. loadGamePage turns a
 * level number into a page and disposes the menu.
 */
package com.LanmeRio.BugPlanet;

import com.LanmeRio.BugPlanet.GamePages.GameBase;
import com.LanmeRio.BugPlanet.GamePages._001_Game;
import com.LanmeRio.BugPlanet.GamePages._002_Game;
import com.LanmeRio.BugPlanet.GamePages._003_Game;
import com.LanmeRio.BugPlanet.GamePages._004_Game;
import com.LanmeRio.BugPlanet.GamePages._005_Game;
import com.LanmeRio.BugPlanet.GamePages._006_Game;
import com.LanmeRio.BugPlanet.GamePages._007_Game;
import com.LanmeRio.BugPlanet.GamePages._008_Game;
import com.LanmeRio.BugPlanet.GamePages._009_Game;
import com.LanmeRio.BugPlanet.GamePages._010_Game;
import com.LanmeRio.BugPlanet.GamePages._011_Game;
import com.LanmeRio.BugPlanet.GamePages._012_Game;
import com.LanmeRio.BugPlanet.GamePages._013_Game;
import com.LanmeRio.BugPlanet.GamePages._014_Game;
import com.LanmeRio.BugPlanet.GamePages._015_Game;
import com.LanmeRio.BugPlanet.GamePages._016_Game;
import com.LanmeRio.BugPlanet.GamePages._017_Game;
import com.LanmeRio.BugPlanet.GamePages._018_Game;
import com.LanmeRio.BugPlanet.GamePages._019_Game;
import com.LanmeRio.BugPlanet.GamePages._020_Game;
import com.LanmeRio.BugPlanet.GamePages._021_Game;
import com.LanmeRio.BugPlanet.GamePages._022_Game;
import com.LanmeRio.BugPlanet.GamePages._023_Game;
import com.LanmeRio.BugPlanet.GamePages._024_Game;
import com.LanmeRio.BugPlanet.GamePages._025_Game;
import com.LanmeRio.BugPlanet.GamePages._026_Game;
import com.LanmeRio.BugPlanet.GamePages._027_Game;
import com.LanmeRio.BugPlanet.GamePages._028_Game;
import com.LanmeRio.BugPlanet.GamePages._029_Game;
import com.LanmeRio.BugPlanet.GamePages._030_Game;
import com.LanmeRio.BugPlanet.GamePages._031_Game;
import com.LanmeRio.BugPlanet.GamePages._032_Game;
import com.LanmeRio.BugPlanet.GamePages._033_Game;
import com.LanmeRio.BugPlanet.GamePages._034_Game;
import com.LanmeRio.BugPlanet.GamePages._035_Game;
import com.LanmeRio.BugPlanet.GamePages._036_Game;
import com.LanmeRio.BugPlanet.GamePages._037_Game;
import com.LanmeRio.BugPlanet.GamePages._038_Game;
import com.LanmeRio.BugPlanet.GamePages._039_Game;
import com.LanmeRio.BugPlanet.GamePages._040_Game;
import com.LanmeRio.BugPlanet.GamePages._0_CompanyPage;
import com.LanmeRio.BugPlanet.GamePages._0_GameMenu;
import com.LanmeRio.BugPlanet.Sprites.SpriteDummy;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MainGame implements ApplicationListener  {
	// Sprite Batch
	private SpriteBatch batch;
	
    // Initial loading page
    private boolean loadingGame = true;
    
    /**
     * Level page being played, or null while the menu or company page is shown; only loadGamePage
     * sets it, and it is disposed before every clear.
     */
    private GameBase currentGamePage;
    /**
     * Null until loadingComponents runs; while non-null it wins over any page in render, which is
     * why loadGamePage must clear it once a page exists.
     */
    private _0_GameMenu game_Menu;
    /**
     * Built in create and never cleared before dispose, so render falls back to it whenever
     * neither menu nor page exists, which happens before loading finishes.
     */
    private _0_CompanyPage company_Page;
    /**
     * One shared font is passed into every renderX call, so its black color applies to all pages.
     */
    private BitmapFont font = null;

	/**
	 * The request handler argument is accepted but not stored.
	 */
	public MainGame(IActivityRequestHandler myRequestHandler) {
	
	}

	@Override
	public void create() {
		// initialize active area of the current device
	   	Globals.ScreenWidth = Gdx.graphics.getWidth();
	   	Globals.ScreenHeight = Gdx.graphics.getHeight(); 
	   	
		// Get camera
	   	Globals.Camera = new OrthographicCamera(Globals.ScreenWidth, Globals.ScreenHeight);
	   	// Centering the camera on half the screen size makes world coordinates match pixels, with
	   	// (0,0) at the bottom-left corner.
	   	Globals.Camera.position.set(Globals.ScreenWidth / 2.0f, Globals.ScreenHeight / 2.0f, 0);
	   	Globals.Camera.update();

		// Prepare batch for rendering sprites
		batch = new SpriteBatch();
		
		// responsible for rendering all fonts
        font = new BitmapFont();
        font.setColor(Color.BLACK);
		
		// Create company page for rendering
		company_Page = new _0_CompanyPage();
	}
	
	// Loading any bitmap resources
	private void loadingComponents()
	{	
	   	// Determine if accelerometer is available for this device
		Globals.UseAccelerometer = Gdx.input.isPeripheralAvailable(Input.Peripheral.Accelerometer);
		// Setting the Sprite Collection Image
		Globals.Alltexture1 = new Texture(Gdx.files.internal("data/all.png"));
		Globals.Alltexture1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		Globals.Alltexture2 = new Texture(Gdx.files.internal("data/all2.png"));
		Globals.Alltexture2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		Globals.Alltexture3 = new Texture(Gdx.files.internal("data/explode.png"));
		Globals.Alltexture3.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		Globals.GroundTextures = new Texture(Gdx.files.internal("data/groundtextures.png"));
		Globals.GroundTextures.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		// use for playing sounds for the games
		Globals.SoundsTool = new SoundTool();
		
		// To get catch of back key
		Gdx.input.setCatchBackKey(true);

		// The number sprites over the top
		Globals.Alltexture = Globals.Alltexture1;
		
		// If loading runs again, the earlier digit sprites are released before the array is
		// replaced.
		if (Globals.SpriteNumbers != null && Globals.SpriteNumbers.length > 0)
		{
			for (int i = 0; i < Globals.SpriteNumbers.length; i++)
			{
				Globals.SpriteNumbers[i].dispose();
			}
		}

		// Each digit is a 15 by 18 cell in one row starting at x 0. Slots 1 to 9 take the first
		// nine cells, so slot 5 sits at x 60, and slot 0 takes the tenth cell at x 135.
		Globals.SpriteNumbers = new SpriteDummy[10];
		Globals.SpriteNumbers[1] = new SpriteDummy(0, 0, 15, 18, 1, 1, 15, 18, 1);
		Globals.SpriteNumbers[2] = new SpriteDummy(15, 0, 15, 18, 1, 1, 15, 18, 1);
		Globals.SpriteNumbers[3] = new SpriteDummy(30, 0, 15, 18, 1, 1, 15, 18, 1);
		Globals.SpriteNumbers[4] = new SpriteDummy(45, 0, 15, 18, 1, 1, 15, 18, 1);
		Globals.SpriteNumbers[5] = new SpriteDummy(60, 0, 15, 18, 1, 1, 15, 18, 1);
		Globals.SpriteNumbers[6] = new SpriteDummy(75, 0, 15, 18, 1, 1, 15, 18, 1);
		Globals.SpriteNumbers[7] = new SpriteDummy(90, 0, 15, 18, 1, 1, 15, 18, 1);
		Globals.SpriteNumbers[8] = new SpriteDummy(105, 0, 15, 18, 1, 1, 15, 18, 1);
		Globals.SpriteNumbers[9] = new SpriteDummy(120, 0, 15, 18, 1, 1, 15, 18, 1);
		Globals.SpriteNumbers[0] = new SpriteDummy(135, 0, 15, 18, 1, 1, 15, 18, 1);
		
		// Image that will show when die
		Globals.ImageGameOver = new SpriteDummy(Globals.Image_Failed_X, Globals.Image_Failed_Y, Globals.Image_Failed_W, Globals.Image_Failed_H, 1, 1, Globals.Image_Failed_W, Globals.Image_Failed_H, 1);
		// x is the screen middle minus half the width and y the middle plus the full height; a 200
		// by 50 image on an 800 by 480 screen gets (300, 290).
		Globals.ImageGameOver.SetStartingLocation(Globals.ScreenWidth / 2.0f - Globals.ImageGameOver.SpriteHalfSizeW, Globals.ScreenHeight / 2.0f + Globals.ImageGameOver.SpriteSizeH);
		
		// Show the click requred to proceed to next level
		Globals.ImageGameNext = new SpriteDummy(Globals.Image_Next_X, Globals.Image_Next_Y, Globals.Image_Next_W, Globals.Image_Next_H, 1, 1, Globals.Image_Next_W, Globals.Image_Next_H, 1);
		Globals.ImageGameNext.SetStartingLocation(Globals.ScreenWidth / 2.0f - Globals.ImageGameNext.SpriteHalfSizeW, Globals.ScreenHeight / 2.0f + Globals.ImageGameNext.SpriteSizeH);

		// Show the result box 
		Globals.ImageGameResultBox = new SpriteDummy(Globals.Alltexture3, Globals.Image_ResultBox_X, Globals.Image_ResultBox_Y, Globals.Image_ResultBox_W, Globals.Image_ResultBox_H, 1, 1, Globals.Image_ResultBox_W, Globals.Image_ResultBox_H, 1);
		// Its y is the Next image's y minus its own height, which places it right under that
		// image, so ImageGameNext must be positioned first.
		Globals.ImageGameResultBox.SetStartingLocation(Globals.ScreenWidth / 2.0f - Globals.ImageGameResultBox.SpriteHalfSizeW, Globals.ImageGameNext.GetY() - Globals.ImageGameResultBox.SpriteSizeH);

		// Used to show the game menu and continue option
		Globals.Alltexture = Globals.Alltexture2;
		
		// Load all previous completed level
		FileHandle gameResultFile = Gdx.files.local(Globals.GameResultFile);
		// The save is one comma-separated line: total score, GameLevelMax, then up to five bullet
		// counts. For "1200,7,3", TotalScore is 1200, GameLevelMax is 7 and BulletCount1 is 3,
		// while counts 2 to 5 keep their current values.
		if (gameResultFile.exists()) {
			Globals.stringValue = gameResultFile.readString();
			Globals.stringValues = Globals.stringValue.split(",");
			// A non-numeric field, or a file with fewer than two fields, throws here uncaught, so
			// loading stops before the menu is created.
			Globals.TotalScore = Integer.parseInt(Globals.stringValues[0]);
			Globals.GameLevelMax = Integer.parseInt(Globals.stringValues[1]);
			if (Globals.stringValues.length > 2) Globals.BulletCount1 = Integer.parseInt(Globals.stringValues[2]);
			if (Globals.stringValues.length > 3) Globals.BulletCount2 = Integer.parseInt(Globals.stringValues[3]);
			if (Globals.stringValues.length > 4) Globals.BulletCount3 = Integer.parseInt(Globals.stringValues[4]);
			if (Globals.stringValues.length > 5) Globals.BulletCount4 = Integer.parseInt(Globals.stringValues[5]);
			if (Globals.stringValues.length > 6) Globals.BulletCount5 = Integer.parseInt(Globals.stringValues[6]);
		}else {
			Globals.TotalScore = 0;
			// With no save, GameLevelMax starts at 1 and every other value at zero.
			Globals.GameLevelMax = 1;
			Globals.BulletCount1 = 0;
			Globals.BulletCount2 = 0;
			Globals.BulletCount3 = 0;
			Globals.BulletCount4 = 0;
			Globals.BulletCount5 = 0;
		}

		// Game menu
		game_Menu = new _0_GameMenu();
	}

	@Override
	public void dispose() {
		// The running page is released first, then the shared resources. Each null check skips
		// what was never created if the app closes before loading finished.
		if (currentGamePage != null) currentGamePage.dispose();
		// The sounds are loaded only after the company page, so they may not exist yet.
		if (Globals.SoundsTool != null) Globals.SoundsTool.dispose();
		if (Globals.Alltexture != null) Globals.Alltexture.dispose();
		if (Globals.Alltexture1 != null) Globals.Alltexture1.dispose();
		if (Globals.Alltexture2 != null) Globals.Alltexture2.dispose();
		if (Globals.Alltexture3 != null) Globals.Alltexture3.dispose();
		if (Globals.SpriteNumbers != null) {
			for (int i = 0; i < Globals.SpriteNumbers.length; i++) Globals.SpriteNumbers[i].dispose();
			// Cleared so that a later load does not dispose these sprites a second time.
			Globals.SpriteNumbers = null;
		}
		if (Globals.ImageGameOver != null) Globals.ImageGameOver.dispose();
		if (Globals.ImageGameNext != null) Globals.ImageGameNext.dispose();
		if (Globals.ImageGameResultBox != null) Globals.ImageGameResultBox.dispose();
		if (Globals.GroundTextures != null) Globals.GroundTextures.dispose();
		if (game_Menu != null) game_Menu.dispose();
		if (company_Page != null) company_Page.dispose();
		if (font != null) font.dispose();
		if (batch != null) batch.dispose();
	}

	@Override
	public void render() {

		// isKeyPressed stays true on every frame the key is held. After the first frame
		// currentGamePage is null, so one press drops the page only once.
		if (Gdx.input.isKeyPressed(Input.Keys.BACK) && currentGamePage != null) {
			currentGamePage.dispose();
			currentGamePage = null;
			game_Menu = new _0_GameMenu();
		}
		
		// Show either of Company, Game Menu or the current playing game
		if (game_Menu != null) {
			// The menu renders before its flags are read, so a choice made during this frame is
			// acted on at once.
			game_Menu.renderX(batch, font);
			if (game_Menu.GamePageNumber > -1) {
				// loadGamePage disposes and clears the menu, so from the next frame the new page
				// is the one rendered.
				loadGamePage(game_Menu.GamePageNumber);
			} else if (game_Menu.ExitButtonClicked) {
				game_Menu.dispose();
				game_Menu = null;
				System.gc();
				Gdx.app.exit();
				// Returning skips the loading check, which has already run by this point.
				return;
			}
		}else if (currentGamePage != null) {
			currentGamePage.renderX(batch, font);
			// A page asks for the next level by setting GamePageNextNumber above -1. The page is
			// disposed and replaced on the same frame; past level 40 the menu comes back instead.
			if (currentGamePage.GamePageNextNumber > -1) {
				// Copied out because the page reference is cleared before loadGamePage runs.
				Globals.intValue = currentGamePage.GamePageNextNumber;
				currentGamePage.dispose();
				currentGamePage = null;
				loadGamePage(Globals.intValue);
			}
		}else if (company_Page != null) {
			company_Page.renderX(batch, font);
		}

		// Loading Sequence
		if (loadingGame){
			// Cleared first so that the load is posted only once, on the first frame, after the
			// company page has been drawn.
			loadingGame = false;
			
			// postRunnable runs the task on the render thread before a later frame, and creating
			// textures needs that thread's graphics context.
			Gdx.app.postRunnable(new Runnable() {
              @Override
              public void run() {
                try {
                  // Sleeping here blocks the render thread, so the company page stays on screen
                  // for about three seconds before loading starts.
                  Thread.sleep(3000);
                } catch (InterruptedException e) {
                  e.printStackTrace();
                }
                loadingComponents();
              }
            });
		}
	}

	@Override
	public void resize(int arg0, int arg1) {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}
	
	private void loadGamePage(int level) {
		// Levels 1 to 40 each map to their own page class. Any other number, such as 41 after the
		// last level, rebuilds the menu and returns before the image setup, music and menu
		// disposal below.
		switch(level) {
		case 1:
			currentGamePage = new _001_Game();
			break;
		case 2:
			currentGamePage = new _002_Game();
			break;
		case 3:
			currentGamePage = new _003_Game();
			break;
		case 4:
			currentGamePage = new _004_Game();
			break;
		case 5:
			currentGamePage = new _005_Game();
			break;
		case 6:
			currentGamePage = new _006_Game();
			break;
		case 7:
			currentGamePage = new _007_Game();
			break;
		case 8:
			currentGamePage = new _008_Game();
			break;
		case 9:
			currentGamePage = new _009_Game();
			break;
		case 10:
			currentGamePage = new _010_Game();
			break;
		case 11:
			currentGamePage = new _011_Game();
			break;
		case 12:
			currentGamePage = new _012_Game();
			break;
		case 13:
			currentGamePage = new _013_Game();
			break;
		case 14:
			currentGamePage = new _014_Game();
			break;
		case 15:
			currentGamePage = new _015_Game();
			break;
		case 16:
			currentGamePage = new _016_Game();
			break;
		case 17:
			currentGamePage = new _017_Game();
			break;
		case 18:
			currentGamePage = new _018_Game();
			break;
		case 19:
			currentGamePage = new _019_Game();
			break;
		case 20:
			currentGamePage = new _020_Game();
			break;
		case 21:
			currentGamePage = new _021_Game();
			break;
		case 22:
			currentGamePage = new _022_Game();
			break;
		case 23:
			currentGamePage = new _023_Game();
			break;
		case 24:
			currentGamePage = new _024_Game();
			break;
		case 25:
			currentGamePage = new _025_Game();
			break;
		case 26:
			currentGamePage = new _026_Game();
			break;
		case 27:
			currentGamePage = new _027_Game();
			break;
		case 28:
			currentGamePage = new _028_Game();
			break;
		case 29:
			currentGamePage = new _029_Game();
			break;
		case 30:
			currentGamePage = new _030_Game();
			break;
		case 31:
			currentGamePage = new _031_Game();
			break;
		case 32:
			currentGamePage = new _032_Game();
			break;
		case 33:
			currentGamePage = new _033_Game();
			break;
		case 34:
			currentGamePage = new _034_Game();
			break;
		case 35:
			currentGamePage = new _035_Game();
			break;
		case 36:
			currentGamePage = new _036_Game();
			break;
		case 37:
			currentGamePage = new _037_Game();
			break;
		case 38:
			currentGamePage = new _038_Game();
			break;
		case 39:
			currentGamePage = new _039_Game();
			break;
		case 40:
			currentGamePage = new _040_Game();
			break;

		default :
			game_Menu = new _0_GameMenu();
			return;
		}
		
		// Based on the game level selected, set the sprites according to the level specified
		if (currentGamePage != null) {
			// The page receives the same level number that chose its class, only after it is
			// constructed; music then restarts if loading has created SoundsTool.
			currentGamePage.SetGamePageImage(level);
			
			// Music playing for the current level
			if (Globals.SoundsTool != null)
				Globals.SoundsTool.PlayBackgroundMusic();
		}
		
		// Dispose the current game menu
		if (game_Menu != null) {
			// The menu is disposed only after the page exists; on a level-to-level switch it is
			// already null, so this is skipped.
			game_Menu.dispose();
			game_Menu = null;
		}
	}
}
