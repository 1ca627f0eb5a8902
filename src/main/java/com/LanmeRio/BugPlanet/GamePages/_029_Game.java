/*
 * Level page with ground at (384, 384) whose AddEnemy may append one RoundBug or Ant per call,
 * aiming it at meSprite and placing it through SetEnemyLocation.
 */
package com.LanmeRio.BugPlanet.GamePages;

import com.LanmeRio.BugPlanet.Globals;
import com.LanmeRio.BugPlanet.Sprites.SpriteEnemy;

public class _029_Game extends GameBase
	{
	public _029_Game()
		{
		this.GroundX = 384;
		this.GroundY = 384;

		CreatePage( 30 , "level_01_11.txt");
		}

	//--------------------------------------------------------------------------------------------------------------
	@Override
	public void AddEnemy()
		{
		//Add Enemies to the game
		if( enemyCount > totalEnemies ) return;
		// Half of the calls stop here, since only a 1 from nextInt(2) goes on.
		if( Globals.gameRandom.nextInt( 2 ) != 1 ) return;

		if( FindRecycledEnemy() ) return;


		Globals.intValue = enemies.size();
		// RoundBug and Ant each come up half the time; the RoundBug's speed seed 4 is twice the
		// Ant's 2.
		switch ( Globals.gameRandom.nextInt( 2 ) )
			{
			case 1:
				enemies.add(new SpriteEnemy(Globals.Image_RoundBug_X , Globals.Image_RoundBug_Y,  Globals.Image_RoundBug_W * Globals.Image_RoundBug_C , Globals.Image_RoundBug_H ,  1, Globals.Image_RoundBug_C , Globals.Image_RoundBug_W , Globals.Image_RoundBug_H , 0.25f ));
				enemies.get( Globals.intValue ).WalkingSpeedRandomSeed = 4;
				enemies.get( Globals.intValue ).EnemyName = Globals.BugName_RoundBug ;
				break;


			default: //Case zero
				enemies.add(new SpriteEnemy(Globals.Image_Ant_X , Globals.Image_Ant_Y,  Globals.Image_Ant_W * Globals.Image_Ant_C, Globals.Image_Ant_H ,  1, Globals.Image_Ant_C, Globals.Image_Ant_W, Globals.Image_Ant_H, 0.25f ));
				enemies.get( Globals.intValue ).WalkingSpeedRandomSeed = 2;
				enemies.get( Globals.intValue ).EnemyName = Globals.BugName_Ant  ;				
				break;
			}


		//Default Setting
		enemies.get( Globals.intValue ).SpriteToAttack = this.meSprite;
		SetEnemyLocation( Globals.intValue );

		}
	//--------------------------------------------------------------------------------------------------------------
	}
