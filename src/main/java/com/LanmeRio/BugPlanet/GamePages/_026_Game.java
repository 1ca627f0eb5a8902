/*
 * Level page whose AddEnemy spawns RoundBugs, GrayBugs and Ants after a count check, a random gate
 * and a recycle attempt. The size of enemies is read into Globals.intValue before the add, so it
 * equals the index of the sprite just appended, and every setter below relies on that. Each new
 * enemy ends up targeting meSprite and is positioned by SetEnemyLocation.
 */
package com.LanmeRio.BugPlanet.GamePages;

import com.LanmeRio.BugPlanet.Globals;
import com.LanmeRio.BugPlanet.Sprites.SpriteDummy;
import com.LanmeRio.BugPlanet.Sprites.SpriteEnemy;

//LEVEL 06
public class _026_Game extends GameBase
	{
	public _026_Game()
		{
		this.GroundX = 0;
		this.GroundY = 384;

		CreatePage( 50 , "level_02_06.txt");
		}

	//--------------------------------------------------------------------------------------------------------------
	@Override
	public void AddEnemy()
		{
		//Add Enemies to the game
		if( enemyCount > totalEnemies ) return;
		// Only a draw of 1 out of 0 to 3 continues, so about one call in four reaches the spawn
		// step.
		if( Globals.gameRandom.nextInt( 4 ) != 1 ) return;

		if( FindRecycledEnemy() ) return;


		Globals.intValue = enemies.size();
		// Odds per spawn are RoundBug 1 in 4, GrayBug 1 in 4 and Ant 2 in 4, since both 0 and 3
		// land in default.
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
				// Only the GrayBug also gets a SpritePlugin, a separate SpriteDummy built from the
				// BugShell image values with 0.15f as its last argument.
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
