/*
 * Sets the ground position and loads a level file for one level page, then spawns enemies one at a
 * time through AddEnemy. Each call passes a count check, a random gate and a recycle attempt
 * before appending a new RoundBug or Ant to the inherited enemies list. The new element's index is
 * held in the shared Globals.intValue, so every following line in AddEnemy works on that element
 * until it is aimed at meSprite and placed by SetEnemyLocation.
 */
package com.LanmeRio.BugPlanet.GamePages;

import com.LanmeRio.BugPlanet.Globals;
import com.LanmeRio.BugPlanet.Sprites.SpriteEnemy;

//==============================================================================================================
//EPISODE 2 ---------------------------------------------------------------------------------------------------
//==============================================================================================================

//LEVEL 05
public class _025_Game extends GameBase
	{
	public _025_Game()
		{
		this.GroundX = 0;
		this.GroundY = 384;

		CreatePage( 10 , "level_02_05.txt");
		}

	//--------------------------------------------------------------------------------------------------------------
	@Override
	public void AddEnemy()
		{
		//Add Enemies to the game
		if( enemyCount > totalEnemies ) return;
		// Only a draw of 1 from nextInt(2) continues, so about half of the calls add nothing.
		if( Globals.gameRandom.nextInt( 2 ) != 1 ) return;

		if( FindRecycledEnemy() ) return;


		Globals.intValue = enemies.size();
		// A draw of 1 gives a RoundBug with speed seed 4; 0 falls to default and gives an Ant with
		// seed 2, each about half the time.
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
