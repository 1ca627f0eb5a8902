/*
 * Level page that loads level_01_04.txt and spawns RoundBugs, GrayBugs with a BugShell plugin and
 * Ants, with no timer on the GrayBug. AddEnemy checks the count, a one-in-four random gate and
 * FindRecycledEnemy before appending; the new sprite sits at Globals.intValue, which is read from
 * enemies.size() before the add and used by every later setter and by SetEnemyLocation.
 */
package com.LanmeRio.BugPlanet.GamePages;

import com.LanmeRio.BugPlanet.Globals;
import com.LanmeRio.BugPlanet.Sprites.SpriteDummy;
import com.LanmeRio.BugPlanet.Sprites.SpriteEnemy;

public class _028_Game extends GameBase
	{
	public _028_Game()
		{
		this.GroundX = 0;
		this.GroundY = 384;


		CreatePage( 30 , "level_01_04.txt");
		}

	//--------------------------------------------------------------------------------------------------------------
	@Override
	public void AddEnemy()
		{
		//Add Enemies to the game
		if( enemyCount > totalEnemies ) return;
		// Any draw other than 1 ends the call, so three calls in four spawn nothing.
		if( Globals.gameRandom.nextInt( 4 ) != 1 ) return;

		if( FindRecycledEnemy() ) return;


		// Must run before enemies.add so the stored size is the new element's index: with 5
		// enemies it stores 5, and get(5) then reads the sprite just added.
		Globals.intValue = enemies.size();
		// Each spawn is a RoundBug 1 time in 4, a GrayBug 1 in 4 and an Ant 2 in 4.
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
				enemies.get( Globals.intValue ).EnemyName = Globals.BugName_GrayBug  ;				
				enemies.get( Globals.intValue ).SpritePlugin = new SpriteDummy(Globals.Image_BugShell_X , Globals.Image_BugShell_Y,  Globals.Image_BugShell_W * Globals.Image_BugShell_C , Globals.Image_BugShell_H ,  1, Globals.Image_BugShell_C , Globals.Image_BugShell_W , Globals.Image_BugShell_H , 0.15f ) ;
				break;


			default: //Cases zero and three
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
