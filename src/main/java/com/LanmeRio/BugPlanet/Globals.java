/*
 * Holds the game's shared state as public static fields: texture, camera and renderer handles,
 * screen size, score, life, weapon settings, flags and integer groups named Image_…_X, _Y, _W, _H
 * and _C. No field is final, so any class can read or overwrite any value, and a change made by
 * one screen stays visible to the rest while the class is loaded. The texture, camera, renderer,
 * sound tool and SpriteDummy fields start null and must be assigned before use. The numeric fields
 * start at the literals given here.
 */
package com.LanmeRio.BugPlanet;

import com.LanmeRio.BugPlanet.Sprites.SpriteDummy;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

public class Globals {
	/**
	 * General-purpose values named only by their type; with no initializer they start at 0, 0f or
	 * null and mean nothing until some code stores into them.
	 */
	public static int intValue;
	public static float floatValue;
	public static String stringValue;
	public static String[] stringValues;
	public static float floatValueX;
	public static float floatValueY;
	/**
	 * Starts false whatever BuildConfig.DEBUG holds; the two are separate values, and that
	 * constant is set to true.
	 */
	public static boolean InDebug = false;
	
	/**
	 * A plain mutable flag starting false, so turning it on in one place changes what every reader
	 * sees.
	 */
	public static boolean InSuperManMode = false;
	
	/**
	 * Null until assigned, so callers must set it before calling through it.
	 */
	public static SoundTool SoundsTool = null;
	
	/**
	 * A bare file name with no directory; where it resolves depends on the code that opens it.
	 */
	public static String GameResultFile = "gameresult.txt";
	
	/**
	 * Null until assigned; one renderer shared by every class that draws through Globals.
	 */
	public static ShapeRenderer shapeRenderer;
	
	/**
	 * These four handles and GroundTextures below are all null until assigned.
	 */
	public static Texture Alltexture;
	public static Texture Alltexture1;
	public static Texture Alltexture2;
	public static Texture Alltexture3;
	
	public static Texture GroundTextures;
	
	public static OrthographicCamera Camera;
	
	/**
	 * Both start at 0 and stay 0 until set, so a value derived from them too early comes out 0,
	 * e.g. half the width is 0 / 2 = 0.
	 */
	public static float ScreenWidth = 0;
	public static float ScreenHeight = 0;

	/**
	 * One generator created at class load with a default seed, so every caller draws from the same
	 * sequence and each run gets a different one.
	 */
	public static Random gameRandom = new Random();
	
	public static boolean UseAccelerometer = false;
	
	public static float MeBloodDuration = 0.3f;
	
	/**
	 * Starts at 0 and, being static, keeps its value across screens unless code resets it.
	 */
	public static int TotalScore = 0;
	
	public static int GameLevelMax = 0;
	
	/**
	 * Starts as the literal 76f rather than a value measured from the banner view that
	 * MainActivity creates.
	 */
	public static float AdBannerHeight = 76f;
	
	public static double Theta = 0;
 	
	/**
	 * Starts at 100 as an int, so it changes in whole steps; nothing here limits it to a range.
	 */
	public static int lifeIndicator = 100;
	
	/**
	 * Once set to true it stays true until some code clears it, since nothing here resets it.
	 */
	public static boolean GoToNextLevel = false;
	
	/**
	 * Five counters numbered 1 to 5, each starting at 0; the C-suffixed five below are a separate
	 * set with no link to these.
	 */
	public static int BulletCount1 = 0;
	public static int BulletCount2 = 0;
	public static int BulletCount3 = 0;
	public static int BulletCount4 = 0;
	public static int BulletCount5 = 0;
	
	public static int BulletCountC1 = 0;
	public static int BulletCountC2 = 0;
	public static int BulletCountC3 = 0;
	public static int BulletCountC4 = 0;
	public static int BulletCountC5 = 0;
	
	/**
	 * Start at 1f, a 0.25f interval and one bullet; four intervals of 0.25f fit in 1f.
	 */
	public static float Weapon_FlyingDistance = 1f;
	public static float Weapon_BulletInterval = 0.25f;
	public static int Weapon_NumberBullets = 1;
	
	/**
	 * A single Vector3 created at class load; writing into it changes what every other reader of
	 * TouchPoint sees, so copy it before keeping it.
	 */
	public static Vector3 TouchPoint = new Vector3();
	
	
	public static float OffsetInMap = 0f;
	
	/**
	 * Each Image_ group is five ints suffixed X, Y, W, H and C, and the groups can be edited
	 * independently; Ant and RoundBug share X 416 and differ by 35 in Y (100 to 135), which is H
	 * 32 plus 3, and GrayBug sits another 35 lower at Y 170.
	 */
	public static int Image_Ant_X = 416;
	public static int Image_Ant_Y = 100;
	public static int Image_Ant_W = 32;
	public static int Image_Ant_H = 32;
	public static int Image_Ant_C = 3;
	
	public static int Image_RoundBug_X = 416;
	public static int Image_RoundBug_Y = 135;
	public static int Image_RoundBug_W = 32;
	public static int Image_RoundBug_H = 32;
	public static int Image_RoundBug_C = 3;
	
	public static int Image_GrayBug_X = 384;
	public static int Image_GrayBug_Y = 170;
	public static int Image_GrayBug_W = 32;
	public static int Image_GrayBug_H = 32;
	public static int Image_GrayBug_C = 4;
	
	public static int Image_BugShell_X = 320;//+32=352
	public static int Image_BugShell_Y = 170;
	public static int Image_BugShell_W = 32;
	public static int Image_BugShell_H = 32;
	public static int Image_BugShell_C = 2;
	/**
	 * The only field in this run that is not part of an Image_ group; it starts at 3.
	 */
	public static int BugShell_Hits = 3;
	
	/**
	 * Spider's W and H of 64 are double the 32 of the smaller bug groups.
	 */
	public static int Image_Spider_X = 200;
	public static int Image_Spider_Y = 70;
	public static int Image_Spider_W = 64;
	public static int Image_Spider_H = 64;
	public static int Image_Spider_C = 3;
	
	public static int Image_LifeIndicator_X = 0;
	public static int Image_LifeIndicator_Y = 382;
	public static int Image_LifeIndicator_W = 64;
	public static int Image_LifeIndicator_H = 32;
	public static int Image_LifeIndicator_C = 2;
	
	public static int Image_Rock_X = 0;
	public static int Image_Rock_Y = 150;
	public static int Image_Rock_W = 100;
	public static int Image_Rock_H = 100;
	public static int Image_Rock_C = 1;
	
	public static int Image_Flash_X = 0;
	public static int Image_Flash_Y = 412;
	public static int Image_Flash_W = 100;
	public static int Image_Flash_H = 100;
	public static int Image_Flash_C = 5;
	
	public static int Image_Hole_X = 412;
	public static int Image_Hole_Y = 414;
	public static int Image_Hole_W = 100;
	public static int Image_Hole_H = 96;
	public static int Image_Hole_C = 1;
	
	public static int Image_Blood_X = 0;
	public static int Image_Blood_Y = 69;
	public static int Image_Blood_W = 64;
	public static int Image_Blood_H = 64;
	public static int Image_Blood_C = 2;
	
	public static int Image_TimerBomb_X = 450;
	public static int Image_TimerBomb_Y = 0;
	public static int Image_TimerBomb_W = 24;
	public static int Image_TimerBomb_H = 24;
	public static int Image_TimerBomb_C = 2;
	
	public static int Image_Level_X = 180;
	public static int Image_Level_Y = 0;
	public static int Image_Level_W = 99;
	public static int Image_Level_H = 18;
	public static int Image_Level_C = 1;
	
	
	
	/**
	 * Y 392 plus H 120 reaches 512.
	 */
	public static int Image_UFO_X = 0;
	public static int Image_UFO_Y = 392;
	public static int Image_UFO_W = 120;
	public static int Image_UFO_H = 120;
	public static int Image_UFO_C = 3;
	
	public static int Image_Failed_X = 218;
	public static int Image_Failed_Y = 0;
	public static int Image_Failed_W = 294;
	public static int Image_Failed_H = 176;
	public static int Image_Failed_C = 1;
	
	public static int Image_Next_X = 130;
	public static int Image_Next_Y = 170;
	public static int Image_Next_W = 382;
	public static int Image_Next_H = 168;
	public static int Image_Next_C = 1;
	
	/**
	 * Each of these three groups ends exactly at 1024 in X: LevelUpWord 789 + 235, ResultBox 724 +
	 * 300 and RetryWord 851 + 173.
	 */
	public static int Image_LevelUpWord_X = 789;
	public static int Image_LevelUpWord_Y = 250;
	public static int Image_LevelUpWord_W = 235;
	public static int Image_LevelUpWord_H = 77;
	public static int Image_LevelUpWord_C = 1;
	
	public static int Image_ResultBox_X = 724;
	public static int Image_ResultBox_Y = 0;
	public static int Image_ResultBox_W = 300;
	public static int Image_ResultBox_H = 250;
	public static int Image_ResultBox_C = 1;
	
	public static int Image_RetryWord_X = 851;
	public static int Image_RetryWord_Y = 327;
	public static int Image_RetryWord_W = 173;
	public static int Image_RetryWord_H = 76;
	public static int Image_RetryWord_C = 1;
	
	/**
	 * Image_Weapon1 to Image_Weapon5 step X by 64, equal to W (128, 192, 256, 320, 384); each
	 * group is followed by a float WeaponN_X, and those floats step by 67 (72, 139, 206, 273,
	 * 340), which is W plus 3.
	 */
	public static int Image_Weapon1_X = 128;
	public static int Image_Weapon1_Y = 382;
	public static int Image_Weapon1_W = 64;
	public static int Image_Weapon1_H = 32;
	public static int Image_Weapon1_C = 1;
	
	public static float Weapon1_X = 72;
	
	public static int Image_Weapon2_X = 192;
	public static int Image_Weapon2_Y = 382;
	public static int Image_Weapon2_W = 64;
	public static int Image_Weapon2_H = 32;
	public static int Image_Weapon2_C = 1;
	
	public static float Weapon2_X = 139;
	
	public static int Image_Weapon3_X = 256;
	public static int Image_Weapon3_Y = 382;
	public static int Image_Weapon3_W = 64;
	public static int Image_Weapon3_H = 32;
	public static int Image_Weapon3_C = 1;
	
	public static float Weapon3_X = 206;
	
	public static int Image_Weapon4_X = 320;
	public static int Image_Weapon4_Y = 382;
	public static int Image_Weapon4_W = 64;
	public static int Image_Weapon4_H = 32;
	public static int Image_Weapon4_C = 1;
	
	public static float Weapon4_X = 273;
	
	public static int Image_Weapon5_X = 384;
	public static int Image_Weapon5_Y = 382;
	public static int Image_Weapon5_W = 64;
	public static int Image_Weapon5_H = 32;
	public static int Image_Weapon5_C = 1;
	
	public static float Weapon5_X = 340;
	
	/**
	 * Y 879 plus H 145 reaches 1024.
	 */
	public static int Image_MyBlood_X = 200;
	public static int Image_MyBlood_Y = 879;
	public static int Image_MyBlood_W = 126;
	public static int Image_MyBlood_H = 145;
	public static int Image_MyBlood_C = 2;
	
	public static int Image_Weapon_Selection_X = 64;
	public static int Image_Weapon_Selection_Y = 331;
	public static int Image_Weapon_Selection_W = 76;
	public static int Image_Weapon_Selection_H = 44;
	public static int Image_Weapon_Selection_C = 1;
	
	public static int Image_GameLevel_X = 78;
	public static int Image_GameLevel_Y = 468;
	public static int Image_GameLevel_W = 280;
	public static int Image_GameLevel_H = 44;
	public static int Image_GameLevel_C = 1;
	
	public static int Image_Star_X = 190;
	public static int Image_Star_Y = 335;
	public static int Image_Star_W = 43;
	public static int Image_Star_H = 41;
	public static int Image_Star_C = 1;
	
	
	/**
	 * Supply1 to Supply5 step Y down by 77, equal to their H (947, 870, 793, 716, 639), so Supply1
	 * ends at 947 + 77 = 1024.
	 */
	public static int Image_Supply1_X = 562;
	public static int Image_Supply1_Y = 947;
	public static int Image_Supply1_W = 77;
	public static int Image_Supply1_H = 77;
	public static int Image_Supply1_C = 6;
	
	public static int Image_Supply2_X = 562;
	public static int Image_Supply2_Y = 870;
	public static int Image_Supply2_W = 77;
	public static int Image_Supply2_H = 77;
	public static int Image_Supply2_C = 6;
	
	public static int Image_Supply3_X = 562;
	public static int Image_Supply3_Y = 793;
	public static int Image_Supply3_W = 77;
	public static int Image_Supply3_H = 77;
	public static int Image_Supply3_C = 6;
	
	public static int Image_Supply4_X = 562;
	public static int Image_Supply4_Y = 716;
	public static int Image_Supply4_W = 77;
	public static int Image_Supply4_H = 77;
	public static int Image_Supply4_C = 6;
	
	public static int Image_Supply5_X = 562;
	public static int Image_Supply5_Y = 639;
	public static int Image_Supply5_W = 77;
	public static int Image_Supply5_H = 77;
	public static int Image_Supply5_C = 6;
	
	public static int Image_Supply6_X = 562;
	public static int Image_Supply6_Y = 522;
	public static int Image_Supply6_W = 77;
	public static int Image_Supply6_H = 77;
	public static int Image_Supply6_C = 6;
	
	public static int Image_Laser_X = 57;
	public static int Image_Laser_Y = 475;
	public static int Image_Laser_W = 21;
	public static int Image_Laser_H = 37;
	public static int Image_Laser_C = 1;
	
	public static int Image_Lock_X = 78;
	public static int Image_Lock_Y = 442;
	public static int Image_Lock_W = 20;
	public static int Image_Lock_H = 26;
	public static int Image_Lock_C = 1;
	
	public static int Image_MeProtect_X = 0;
	public static int Image_MeProtect_Y = 512;
	public static int Image_MeProtect_W = 144;
	public static int Image_MeProtect_H = 167;
	public static int Image_MeProtect_C = 2;
	
	/**
	 * Y 924 plus H 100 reaches 1024.
	 */
	public static int Image_Circle_X = 0;
	public static int Image_Circle_Y = 924;
	public static int Image_Circle_W = 100;
	public static int Image_Circle_H = 100;
	public static int Image_Circle_C = 1;
	
	
	/**
	 * NightSky and NightSky2 are both 172 by 172, and NightSky2 starts at X 693, one past
	 * NightSky's 520 + 172 = 692.
	 */
	public static int Image_NightSky_X = 520;
	public static int Image_NightSky_Y = 0;
	public static int Image_NightSky_W = 172;
	public static int Image_NightSky_H = 172;
	public static int Image_NightSky_C = 1;
	
	public static int Image_NightSky2_X = 693;
	public static int Image_NightSky2_Y = 0;
	public static int Image_NightSky2_W = 172;
	public static int Image_NightSky2_H = 172;
	public static int Image_NightSky2_C = 1;
	
	public static int Image_DistanceIndicator_X = 160;
	public static int Image_DistanceIndicator_Y = 0;
	public static int Image_DistanceIndicator_W = 12;
	public static int Image_DistanceIndicator_H = 368;
	public static int Image_DistanceIndicator_C = 1;
	
	public static int Image_Me_X = 256;
	public static int Image_Me_Y = 238;
	public static int Image_Me_W = 64;
	public static int Image_Me_H = 82;
	public static int Image_Me_C = 4;
	
	/**
	 * Null until some code builds and stores these four SpriteDummy objects.
	 */
	public static SpriteDummy ImageLevel;
	public static SpriteDummy ImageGameOver;
	public static SpriteDummy ImageGameResultBox;
	public static SpriteDummy ImageGameNext;
	
	public static int CurrentSelectedPage = 0;
	
	/**
	 * A float beside the WeaponN_X floats, starting at 77.
	 */
	public static float Weapon_Y = 77;
	
	/**
	 * Null rather than an empty array until assigned, so readers must check it before indexing.
	 */
	public static SpriteDummy[] SpriteNumbers = null;
	/**
	 * Three plain string labels; compare against them with equals, since == only matches the same
	 * String object.
	 */
	public static String BugName_Ant = "Ant";
	public static String BugName_RoundBug = "RoundBug";
	public static String BugName_GrayBug = "GrayBug";
	
}
