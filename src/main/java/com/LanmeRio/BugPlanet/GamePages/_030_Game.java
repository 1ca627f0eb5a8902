/*
 * Level page whose AddEnemy chooses among four enemy kinds with equal odds: RoundBug, timed
 * GrayBug with a BugShell plugin, Spider and Ant. Each call first passes the count check, a
 * one-in-four random gate and FindRecycledEnemy; the appended sprite is then reached through
 * Globals.intValue, aimed at meSprite and placed by SetEnemyLocation.
 */
package com.LanmeRio.BugPlanet.GamePages;

import com.LanmeRio.BugPlanet.Globals;
import com.LanmeRio.BugPlanet.Sprites.SpriteDummy;
import com.LanmeRio.BugPlanet.Sprites.SpriteEnemy;

public class _030_Game extends GameBase
	{
	public _030_Game()
		{
		this.GroundX = 384;
		this.GroundY = 384;

		CreatePage( 30 , "level_01_12.txt");
		}

	//--------------------------------------------------------------------------------------------------------------
	//--------------------------------------------------------------------------------------------------------------
	@Override
	public void AddEnemy()
		{
		//Add Enemies to the game
		if( enemyCount > totalEnemies ) return;
		// A 0, 2 or 3 from nextInt(4) returns here, so spawns are tried on about one call in four.
		if( Globals.gameRandom.nextInt( 4 ) != 1 ) return;

		if( FindRecycledEnemy() ) return;


		Globals.intValue = enemies.size();
		// Case 3 has its own branch here, so default catches only 0 and each of the four kinds has
		// a 1 in 4 chance.
		switch ( Globals.gameRandom.nextInt( 4 ) )
			{
			case 1:
				enemies.add(new SpriteEnemy(Globals.Image_RoundBug_X , Globals.Image_RoundBug_Y,  Globals.Image_RoundBug_W * Globals.Image_RoundBug_C , Globals.Image_RoundBug_H ,  1, Globals.Image_RoundBug_C , Globals.Image_RoundBug_W , Globals.Image_RoundBug_H , 0.25f ));
				enemies.get( Globals.intValue ).WalkingSpeedRandomSeed = 3;
				enemies.get( Globals.intValue ).EnemyName = Globals.BugName_RoundBug ;
				break;

			case 2:
				enemies.add(new SpriteEnemy(Globals.Image_GrayBug_X , Globals.Image_GrayBug_Y,  Globals.Image_GrayBug_W * Globals.Image_GrayBug_C, Globals.Image_GrayBug_H ,  1, Globals.Image_GrayBug_C, Globals.Image_GrayBug_W, Globals.Image_GrayBug_H, 0.25f ));
				enemies.get( Globals.intValue ).WalkingSpeedRandomSeed = 2;
				// This GrayBug runs with UseTimer on and TimerCheckPoint 8, plus the BugShell
				// plugin built below.
				enemies.get( Globals.intValue ).UseTimer = true;
				enemies.get( Globals.intValue ).TimerCheckPoint = 8;
				enemies.get( Globals.intValue ).EnemyName = Globals.BugName_GrayBug  ;				
				enemies.get( Globals.intValue ).SpritePlugin = new SpriteDummy(Globals.Image_BugShell_X , Globals.Image_BugShell_Y,  Globals.Image_BugShell_W * Globals.Image_BugShell_C , Globals.Image_BugShell_H ,  1, Globals.Image_BugShell_C , Globals.Image_BugShell_W , Globals.Image_BugShell_H , 0.15f ) ;
				break;

			case 3:
				enemies.add(new SpriteEnemy(Globals.Image_Spider_X , Globals.Image_Spider_Y,  Globals.Image_Spider_W * Globals.Image_Spider_C , Globals.Image_Spider_H ,  1, Globals.Image_Spider_C , Globals.Image_Spider_W , Globals.Image_Spider_H , 0.25f ));
				// The Spider gets speed seed 6, the highest seed set in these level pages.
				enemies.get( Globals.intValue ).WalkingSpeedRandomSeed = 6;
				break;


			default: //Case zero
				enemies.add(new SpriteEnemy(Globals.Image_Ant_X , Globals.Image_Ant_Y,  Globals.Image_Ant_W * Globals.Image_Ant_C, Globals.Image_Ant_H ,  1, Globals.Image_Ant_C, Globals.Image_Ant_W, Globals.Image_Ant_H, 0.25f ));
				enemies.get( Globals.intValue ).WalkingSpeedRandomSeed = 2;
				enemies.get( Globals.intValue ).EnemyName = Globals.BugName_Ant ;
				break;
			}


		//Default Setting
		enemies.get( Globals.intValue ).SpriteToAttack = this.meSprite;
		SetEnemyLocation( Globals.intValue );

		}
	//--------------------------------------------------------------------------------------------------------------
	}
