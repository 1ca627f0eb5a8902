/*
 * Night level page whose AddEnemy spawns only timed GrayBugs with a BugShell plugin, and which
 * builds two sky sprites from Alltexture2 and feeds the first frame of the second one to
 * NightSky's ResizeMap. The constructor sets the ground, calls CreatePage and then LoadNightSky;
 * _032_Game through _040_Game extend this class without overriding AddEnemy, so they inherit the
 * GrayBug-only spawning.
 */
package com.LanmeRio.BugPlanet.GamePages;

import com.LanmeRio.BugPlanet.Globals;
import com.LanmeRio.BugPlanet.Sprites.SpriteDummy;
import com.LanmeRio.BugPlanet.Sprites.SpriteEnemy;

//LEVEL 11
public class _031_Game extends GameBase
	{
	//--------------------------------------------------------------------------------------------------------------
	private  SpriteDummy nightSky2 = null;
	//--------------------------------------------------------------------------------------------------------------
	public _031_Game()
		{
		this.GroundX = 128;
		this.GroundY = 128;

		CreatePage( 20 , "level_01_11.txt");

		// Subclass constructors run this body first, then call CreatePage and LoadNightSky again
		// with their own level values, which replace the sky sprites built here.
		LoadNightSky();
		}
	//--------------------------------------------------------------------------------------------------------------
	public void LoadNightSky()
		{
		    //SKY SPRITES
	    NightSky = new SpriteDummy(Globals.Alltexture2, Globals.Image_NightSky_X, Globals.Image_NightSky_Y,  Globals.Image_NightSky_W, Globals.Image_NightSky_H, 1 , 1, Globals.Image_NightSky_W, Globals.Image_NightSky_H, 1.0f ) ; 
	    // Must be built before the ResizeMap call, which reads this sprite's MoveFrames[0].
	    nightSky2 = new SpriteDummy(Globals.Alltexture2, Globals.Image_NightSky2_X, Globals.Image_NightSky2_Y,  Globals.Image_NightSky2_W, Globals.Image_NightSky2_H, 1 , 1, Globals.Image_NightSky2_W, Globals.Image_NightSky2_H, 1.0f ) ; 
	    
	    // ResizeMap is passed nightSky2's first frame together with NightSky's own SpriteSizeW and
	    // SpriteSizeH.
	    NightSky.ResizeMap( nightSky2.MoveFrames[0] ,  NightSky.SpriteSizeW , NightSky.SpriteSizeH  );
		}
	//--------------------------------------------------------------------------------------------------------------


	//--------------------------------------------------------------------------------------------------------------
	@Override
	public void AddEnemy()
		{
		//Add Enemies to the game
		if( enemyCount > totalEnemies ) return;
		// About one call in four passes this gate.
		if( Globals.gameRandom.nextInt( 4 ) != 1 ) return;

		if( FindRecycledEnemy() ) return;


		Globals.intValue = enemies.size();
		// There is no switch here: every spawn that reaches this line is a GrayBug with speed seed
		// 2, UseTimer on and TimerCheckPoint 8.
		enemies.add(new SpriteEnemy(Globals.Image_GrayBug_X , Globals.Image_GrayBug_Y,  Globals.Image_GrayBug_W * Globals.Image_GrayBug_C, Globals.Image_GrayBug_H ,  1, Globals.Image_GrayBug_C, Globals.Image_GrayBug_W, Globals.Image_GrayBug_H, 0.25f ));
		enemies.get( Globals.intValue ).WalkingSpeedRandomSeed = 2;
		enemies.get( Globals.intValue ).UseTimer = true;
		enemies.get( Globals.intValue ).TimerCheckPoint = 8;
		enemies.get( Globals.intValue ).EnemyName = Globals.BugName_GrayBug  ;				
		enemies.get( Globals.intValue ).SpritePlugin = new SpriteDummy(Globals.Image_BugShell_X , Globals.Image_BugShell_Y,  Globals.Image_BugShell_W * Globals.Image_BugShell_C , Globals.Image_BugShell_H ,  1, Globals.Image_BugShell_C , Globals.Image_BugShell_W , Globals.Image_BugShell_H , 0.15f ) ;


		//Default Setting
		enemies.get( Globals.intValue ).SpriteToAttack = this.meSprite;
		SetEnemyLocation( Globals.intValue );

		}
	//--------------------------------------------------------------------------------------------------------------
	}
