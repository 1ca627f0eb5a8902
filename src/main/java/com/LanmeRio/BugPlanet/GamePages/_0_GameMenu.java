/*
 * Builds and runs the level-selection menu: the constructor lays out a background, a title, paging
 * and exit icons and a column of ten level slots, and loadLevelNumbers fills those slots with the
 * current page's labels, bug sprites and star or lock badges. renderX clears the screen, draws
 * everything in one batch and then calls update, which moves the bugs and turns a fresh touch into
 * an exit request, a superman-mode toggle, a chosen level in GamePageNumber or a page change. The
 * page lives in Globals.CurrentSelectedPage, and Globals.floatValueX and floatValueY serve as
 * shared scratch coordinates during layout, so every page change is followed by loadLevelNumbers.
 */
package com.LanmeRio.BugPlanet.GamePages;

import com.LanmeRio.BugPlanet.Globals;
import com.LanmeRio.BugPlanet.Sprites.SpriteDummy;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class _0_GameMenu {
	/**
	 * Set when the exit icon is tapped; nothing in this class sets it back to false.
	 */
	public boolean ExitButtonClicked = false;

	/**
	 * Stays -1 until a tap picks an allowed level, then holds the absolute level number, page
	 * times ten plus the slot's 1-based position.
	 */
	public int GamePageNumber = -1;// selected game level number

	private int gameLevelTotal = 40;

	/**
	 * Paging lets CurrentSelectedPage climb while it is below this value, so with 3 the pages run
	 * 0 to 3: four pages of ten slots for the 40 levels.
	 */
	private int gamePageTotal = 3;

	/**
	 * Built once in the constructor and reused on every page; the four lists below are disposed
	 * and rebuilt by loadLevelNumbers whenever the page changes.
	 */
	private List<SpriteDummy> gameLevels = new ArrayList<SpriteDummy>();
	private List<SpriteDummy> gameLevelNumbers = new ArrayList<SpriteDummy>();
	private List<SpriteDummy> stars = new ArrayList<SpriteDummy>();
	private List<SpriteDummy> locks = new ArrayList<SpriteDummy>();
	private List<SpriteDummy> ants = new ArrayList<SpriteDummy>();

	private SpriteDummy previousPageIcon = null;
	private SpriteDummy nextPageIcon = null;
	private SpriteDummy exitSprite = null;

	private SpriteDummy battleGround;
	private SpriteDummy gameTitle;

	/**
	 * Counts title taps; this class never resets it.
	 */
	private int supermanCount = 0;

	public _0_GameMenu() {

		battleGround = new SpriteDummy(Globals.GroundTextures, 128, 0, 128,
				128, 1, 1, 128, 128, 1.0f);
		battleGround.ResizeMap(null, Globals.ScreenWidth, Globals.ScreenHeight);
		battleGround.SetStartingLocation(0f, 0f);

		// load game title
		gameTitle = new SpriteDummy(Globals.Alltexture1, 0, 374, 438, 138, 1,
				1, 438, 138, 1.0f);

		gameTitle.SetStartingLocation(
				(Globals.ScreenWidth - gameTitle.SpriteSizeW) / 2f,
				Globals.ScreenHeight - gameTitle.SpriteSizeH);

		// load previous page icon
		previousPageIcon = new SpriteDummy(Globals.Alltexture1, 0, 200, 119,
				111, 1, 1, 119, 111, 1.0f);

		previousPageIcon.SetStartingLocation(0,
				(Globals.ScreenHeight - previousPageIcon.SpriteSizeH) / 2f);

		// load next page icon
		nextPageIcon = new SpriteDummy(Globals.Alltexture1, 0, 70, 125, 117, 1,
				1, 125, 117, 1.0f);

		nextPageIcon.SetStartingLocation(Globals.ScreenWidth - 110,
				(Globals.ScreenHeight - nextPageIcon.SpriteSizeH) / 2f);

		// exit icon
		exitSprite = new SpriteDummy(Globals.Alltexture1, 0, 300, 150, 91, 1,
				1, 150, 91, 1.0f);
		exitSprite.SetStartingLocation(
				Globals.ScreenWidth - exitSprite.SpriteSizeW,
				50);

		// The slot column starts 30 units below the title's y position.
		Globals.floatValueY = gameTitle.GetY() - 30f;

		// Each slot sits one slot height plus 8 below the previous, so slot ii is at titleY - 30 -
		// ii*(H + 8).
		for (int ii = 0; ii <= 9; ii++) {
			// show stage selection
			SpriteDummy gameLevel = new SpriteDummy(
					Globals.Image_GameLevel_X, Globals.Image_GameLevel_Y,
					Globals.Image_GameLevel_W, Globals.Image_GameLevel_H, 1, 1,
					Globals.Image_GameLevel_W, Globals.Image_GameLevel_H,
					1.0f);

			// The name holds the slot's position 1 to 10, not the level; update adds the page
			// offset on selection.
			gameLevel.SpriteName = (ii + 1) + "";

			gameLevel.SetStartingLocation((Globals.ScreenWidth - gameLevel.SpriteSizeW) / 2f, Globals.floatValueY);

			gameLevels.add(gameLevel);

			Globals.floatValueY = Globals.floatValueY - 8f- gameLevel.SpriteSizeH;
		}

		// Must run after the slots exist, since label rows are placed relative to
		// gameLevels.get(0).
		loadLevelNumbers();

	}

	public void renderX(SpriteBatch spriteBatch, BitmapFont font) {

		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		spriteBatch.setProjectionMatrix(Globals.Camera.combined);

		spriteBatch.begin();
		font.setColor(Color.WHITE);

		battleGround.DrawResizeSprite(spriteBatch, font);

		if (gameLevels != null) {
			for (int ii = 0; ii <= 9; ii++) {
				// A slot is drawn on any page but the last, or when its level is within
				// gameLevelTotal; on page 3 with 40 levels, 40 >= 30 + ii + 1 holds for every ii
				// up to 9, so all ten show.
				if ((Globals.CurrentSelectedPage + 1 < gamePageTotal)
						|| ((gameLevelTotal >= (Globals.CurrentSelectedPage
								* 10 + ii) + 1))) {
					gameLevels.get(ii).DrawSprite(spriteBatch, font);
				}
			}
		}

		if (stars != null) {
			for (int ii = 0; ii < stars.size(); ii++) {
				stars.get(ii).DrawSprite(spriteBatch, font);
			}
		}

		if (locks != null) {
			for (int ii = 0; ii < locks.size(); ii++) {
				locks.get(ii).DrawSprite(spriteBatch, font);
			}
		}

		if (ants != null) {
			for (int ii = 0; ii < ants.size(); ii++) {
				ants.get(ii).DrawSprite(spriteBatch, font);
			}
		}

		if (gameLevelNumbers != null) {
			for (int ii = 0; ii < gameLevelNumbers.size(); ii++) {
				gameLevelNumbers.get(ii).DrawSprite(spriteBatch, font);
			}
		}

		// The previous icon is hidden on page 0, and the next icon is hidden once the page reaches
		// gamePageTotal.
		if ((previousPageIcon != null) && (Globals.CurrentSelectedPage > 0)) {
			previousPageIcon.DrawResizeSprite(spriteBatch, font);
		}

		if ((nextPageIcon != null)
				&& (Globals.CurrentSelectedPage < gamePageTotal)) {
			nextPageIcon.DrawResizeSprite(spriteBatch, font);
		}

		gameTitle.DrawResizeSprite(spriteBatch, font);

		exitSprite.DrawResizeSprite(spriteBatch, font);

		if (Globals.InSuperManMode == true) {
			font.draw(spriteBatch,
					"Superman Mode", 0, Globals.AdBannerHeight * 2);
		}
		
		spriteBatch.end();

		// Input is handled after the batch ends, so a page change rebuilds the sprites before the
		// next frame draws them.
		update();
	}

	/**
	 * Moves the menu ants and handles touches on the menu.
	 */
	private void update() {

		// After dispose gameLevels is null, so update does nothing.
		if (gameLevels == null || gameLevels.size() == 0) {
			return;
		}

		if (ants != null) {
			for (int ii = 0; ii < ants.size(); ii++) {
				ants.get(ii).Move();
			}
		}

		if (Gdx.input.isTouched()) {

			Globals.Camera
					.unproject(Globals.TouchPoint.set(Gdx.input.getX(),
							Gdx.input.getY(), 0));

			// A touch is acted on only in the frame it lands, so holding or dragging a finger does
			// not repeat the action every frame, and a second tap at the same spot still counts.
			if (Gdx.input.justTouched()) {

				if (exitSprite.IsTouched(Globals.TouchPoint.x,
						Globals.TouchPoint.y, exitSprite.GetX(),
						exitSprite.GetY(), exitSprite.GetX()
								+ exitSprite.SpriteSizeW, exitSprite.GetY()
								+ exitSprite.SpriteSizeH)) {
					ExitButtonClicked = true;
					return;
				}

				// from the tenth tap on the title on, every tap toggles superman mode
				if (gameTitle.IsTouched(Globals.TouchPoint.x,
						Globals.TouchPoint.y, gameTitle.GetX(),
						gameTitle.GetY(), gameTitle.GetX()
								+ gameTitle.SpriteSizeW, gameTitle.GetY()
								+ gameTitle.SpriteSizeH)) {
					supermanCount++;
					// Taps one to nine only count; the tenth turns the mode on, the eleventh off,
					// and so on.
					if (supermanCount >= 10) {
						Globals.InSuperManMode = (Globals.InSuperManMode == true) ? false
								: true;
					}
				}

				// check for level selection
				for (int i = 0; i <= 9; i++) {
					if (gameLevels.get(i).IsTouched(
							Globals.TouchPoint.x,
							Globals.TouchPoint.y,
							gameLevels.get(i).GetX(),
							gameLevels.get(i).GetY(),
							gameLevels.get(i).GetX()
									+ gameLevels.get(i).SpriteSizeW,
							gameLevels.get(i).GetY()
									+ gameLevels.get(i).SpriteSizeH)) {

						// Maps the slot name "1" to "10" to its number; any other name would leave
						// intValue holding its earlier value.
						if (gameLevels.get(i).SpriteName
								.equalsIgnoreCase("1")) {
							Globals.intValue = 1;
						} else if (gameLevels.get(i).SpriteName
								.equalsIgnoreCase("2")) {
							Globals.intValue = 2;
						} else if (gameLevels.get(i).SpriteName
								.equalsIgnoreCase("3")) {
							Globals.intValue = 3;
						} else if (gameLevels.get(i).SpriteName
								.equalsIgnoreCase("4")) {
							Globals.intValue = 4;
						} else if (gameLevels.get(i).SpriteName
								.equalsIgnoreCase("5")) {
							Globals.intValue = 5;
						} else if (gameLevels.get(i).SpriteName
								.equalsIgnoreCase("6")) {
							Globals.intValue = 6;
						} else if (gameLevels.get(i).SpriteName
								.equalsIgnoreCase("7")) {
							Globals.intValue = 7;
						} else if (gameLevels.get(i).SpriteName
								.equalsIgnoreCase("8")) {
							Globals.intValue = 8;
						} else if (gameLevels.get(i).SpriteName
								.equalsIgnoreCase("9")) {
							Globals.intValue = 9;
						} else if (gameLevels.get(i).SpriteName
								.equalsIgnoreCase("10")) {
							Globals.intValue = 10;
						}

						// Example: on page 2, slot "3" gives 3 + 2 * 10 = 23.
						Globals.intValue = Globals.intValue
								+ (Globals.CurrentSelectedPage * 10);

						// Levels above GameLevelMax are ignored unless superman mode is on; the
						// scan stops at the first slot hit either way.
						if ((Globals.intValue <= Globals.GameLevelMax) || (Globals.InSuperManMode == true)) {
							GamePageNumber = Globals.intValue;
						}
						break;
					}
				}

				// Paging is checked even if the same tap also hit the title or a slot, and the
				// labels are rebuilt for the new page.
				if ((previousPageIcon.IsTouched(Globals.TouchPoint.x,
						Globals.TouchPoint.y))
						&& (Globals.CurrentSelectedPage > 0)) {
					Globals.CurrentSelectedPage--;
					loadLevelNumbers();
				} else if ((nextPageIcon.IsTouched(Globals.TouchPoint.x,
						Globals.TouchPoint.y))
						&& (Globals.CurrentSelectedPage < gamePageTotal)) {
					Globals.CurrentSelectedPage++;
					loadLevelNumbers();
				}

			}
		}
	}

	/**
	 * Disposes the previous page's labels, bugs, stars and locks and builds new ones for each
	 * visible slot of the current page, writing Globals.floatValueX and floatValueY as it goes.
	 */
	private void loadLevelNumbers() {

		if ((gameLevelNumbers != null) && (gameLevelNumbers.size() > 0)) {
			for (int kk = 0; kk < gameLevelNumbers.size(); kk++) {
				gameLevelNumbers.get(kk).dispose();
			}
			gameLevelNumbers.clear();
		}

		// First label row: the digit sprite is centred vertically in the first slot, then shifted
		// 5 units lower.
		Globals.floatValueY = gameLevels.get(0).GetY()
				+ ((gameLevels.get(0).SpriteSizeH - Globals.SpriteNumbers[0].SpriteSizeH) / 2f)
				- 5f;

		if ((ants != null)) {
			for (int kk = 0; kk < ants.size(); kk++) {
				ants.get(kk).dispose();
			}
			ants.clear();
		}

		if ((stars != null)) {
			for (int kk = 0; kk < stars.size(); kk++) {
				stars.get(kk).dispose();
			}
			stars.clear();
		}
		
		if ((locks != null)) {
			for (int kk = 0; kk < locks.size(); kk++) {
				locks.get(kk).dispose();
			}
			locks.clear();
		}

		// Same visibility test as renderX, but ii is 1-based here, so it needs no + 1.
		for (int ii = 1; ii <= 10; ii++) {

			if ((Globals.CurrentSelectedPage + 1 < gamePageTotal)
					|| ((gameLevelTotal >= (Globals.CurrentSelectedPage * 10
							+ ii)))) {

				SpriteDummy levelWord = new SpriteDummy(Globals.Image_Level_X,
						Globals.Image_Level_Y, Globals.Image_Level_W,
						Globals.Image_Level_H, 1, 1, Globals.Image_Level_W,
						Globals.Image_Level_H, 1.0f);

				Globals.floatValueX = (Globals.ScreenWidth - levelWord.SpriteSizeW) / 2f;

				levelWord.SetStartingLocation(Globals.floatValueX,
						Globals.floatValueY);

				gameLevelNumbers.add(levelWord);

				// Each later sprite advances x by its own width before it is placed, leaving one
				// digit width between the word and the first digit.
				Globals.floatValueX = Globals.floatValueX + levelWord.SpriteSizeW;

				// A tens digit appears on any page after 0 or for the tenth slot: page 1, slot 3
				// shows 1 then 3; page 0, slot 10 shows 1 then 0; page 1, slot 10 shows 2 then 0.
				if (Globals.CurrentSelectedPage > 0 || ii == 10) {
					SpriteDummy tensDigit = new SpriteDummy(
							Globals.SpriteNumbers[((ii < 10) ? Globals.CurrentSelectedPage
									: Globals.CurrentSelectedPage + 1)].MoveFrames,
							1.0f);

					Globals.floatValueX = Globals.floatValueX
							+ tensDigit.SpriteSizeW;

					tensDigit.SetStartingLocation(Globals.floatValueX,
							Globals.floatValueY);

					gameLevelNumbers.add(tensDigit);
				}

				// Units digit is the slot number, except slot 10, which shows 0 beside its
				// incremented tens digit.
				SpriteDummy unitsDigit = new SpriteDummy(
						Globals.SpriteNumbers[((ii < 10) ? ii : 0)].MoveFrames,
						1.0f);

				Globals.floatValueX = Globals.floatValueX + unitsDigit.SpriteSizeW;

				unitsDigit.SetStartingLocation(Globals.floatValueX,
						Globals.floatValueY);

				gameLevelNumbers.add(unitsDigit);

				SpriteDummy physicalGameLevel = gameLevels.get(ii - 1);

				SpriteDummy antSprite = null;
				// Page 1 uses the round bug, page 2 the gray bug, and every other page the ant
				// image.
				if (Globals.CurrentSelectedPage == 1) {
					// Load different ant image for level selection
					antSprite = new SpriteDummy(Globals.Image_RoundBug_X,
							Globals.Image_RoundBug_Y,
							Globals.Image_RoundBug_W * Globals.Image_RoundBug_C,
							Globals.Image_RoundBug_H, 1,
							Globals.Image_RoundBug_C, Globals.Image_RoundBug_W,
							Globals.Image_RoundBug_H, 0.5f);
				} else if (Globals.CurrentSelectedPage == 2) {
					antSprite = new SpriteDummy(Globals.Image_GrayBug_X,
							Globals.Image_GrayBug_Y,
							Globals.Image_GrayBug_W * Globals.Image_GrayBug_C,
							Globals.Image_GrayBug_H, 1,
							Globals.Image_GrayBug_C, Globals.Image_GrayBug_W,
							Globals.Image_GrayBug_H, 0.25f);
				} else {
					antSprite = new SpriteDummy(Globals.Image_Ant_X,
							Globals.Image_Ant_Y, Globals.Image_Ant_W
									* Globals.Image_Ant_C, Globals.Image_Ant_H,
							1, Globals.Image_Ant_C, Globals.Image_Ant_W,
							Globals.Image_Ant_H, 0.25f);
				}

				// Each bug starts 5 units inside the slot's left edge, centred vertically 2 units
				// low.
				antSprite.SetStartingLocation(physicalGameLevel.GetX() + 5f,
						physicalGameLevel.GetY()
								+ physicalGameLevel.SpriteHalfSizeH
								- antSprite.SpriteHalfSizeH - 2f, 180);

				ants.add(antSprite);

				// Finished levels below GameLevelMax get a star, levels above it a lock, and level
				// GameLevelMax itself gets neither; with GameLevelMax 12 on page 1, slot 1 (level
				// 11) gets a star, slot 2 nothing, slot 3 a lock.
				if ((Globals.GameLevelMax > (Globals.CurrentSelectedPage * 10 + ii))) {

					SpriteDummy star = new SpriteDummy(Globals.Image_Star_X,
							Globals.Image_Star_Y, Globals.Image_Star_W,
							Globals.Image_Star_H, 1, 1, Globals.Image_Star_W,
							Globals.Image_Star_H, 1.0f);

					star.SpriteName = (ii + 1) + "";

					star.SetStartingLocation(physicalGameLevel.GetX()
							+ physicalGameLevel.SpriteSizeW
							- Globals.Image_Star_W - 5f, physicalGameLevel
							.GetY()
							+ physicalGameLevel.SpriteHalfSizeH
							- star.SpriteHalfSizeH - 2f);

					stars.add(star);
				}
				else if ((Globals.GameLevelMax < (Globals.CurrentSelectedPage * 10 + ii)))
				{				
					SpriteDummy lock = new SpriteDummy(Globals.Image_Lock_X,
							Globals.Image_Lock_Y, Globals.Image_Lock_W,
							Globals.Image_Lock_H, 1, 1, Globals.Image_Lock_W,
							Globals.Image_Lock_H, 1.0f);

					lock.SpriteName = (ii + 1) + "";

					lock.SetStartingLocation(physicalGameLevel.GetX()
							+ physicalGameLevel.SpriteSizeW
							- Globals.Image_Lock_W - 15f, physicalGameLevel
							.GetY()
							+ physicalGameLevel.SpriteHalfSizeH
							- lock.SpriteHalfSizeH - 2f);

					locks.add(lock);
				}

				// Same step as the constructor, so each label row stays aligned with its slot.
				Globals.floatValueY = Globals.floatValueY - 8f
						- gameLevels.get(0).SpriteSizeH;
			}
		}
	}

	/**
	 * Lists are set to null only when they were non-empty; the null checks in renderX and update
	 * keep later calls from touching them.
	 */
	public void dispose() {
		if (previousPageIcon != null)
			previousPageIcon.dispose();

		if (nextPageIcon != null)
			nextPageIcon.dispose();

		if (exitSprite != null)
			exitSprite.dispose();

		if (gameLevels != null && gameLevels.size() > 0) {
			for (int ii = 0; ii < gameLevels.size(); ii++) {
				gameLevels.get(ii).dispose();
			}
			gameLevels.clear();
			gameLevels = null;
		}

		if (ants != null && ants.size() > 0) {
			for (int ii = 0; ii < ants.size(); ii++) {
				ants.get(ii).dispose();
			}
			ants.clear();
			ants = null;
		}

		if (stars != null && stars.size() > 0) {
			for (int ii = 0; ii < stars.size(); ii++) {
				stars.get(ii).dispose();
			}
			stars.clear();
			stars = null;
		}

		if (locks != null && locks.size() > 0) {
			for (int ii = 0; ii < locks.size(); ii++) {
				locks.get(ii).dispose();
			}
			locks.clear();
			locks = null;
		}
		
		if (gameLevelNumbers != null && gameLevelNumbers.size() > 0) {
			for (int ii = 0; ii < gameLevelNumbers.size(); ii++) {
				gameLevelNumbers.get(ii).dispose();
			}
			gameLevelNumbers.clear();
			gameLevelNumbers = null;
		}

		if (gameTitle != null)
			gameTitle.dispose();

		if (battleGround != null)
			battleGround.dispose();
	}
}
