/*
 * Builds one game page and spawns its enemies. The constructor sets the ground offsets and then
 * calls CreatePage with 50 and "level_01_16.txt". AddEnemy may add at most one enemy per call: it
 * reuses one through FindRecycledEnemy, or else appends a new round bug or ant that targets
 * meSprite.
 */
package com.LanmeRio.BugPlanet.GamePages;

import com.LanmeRio.BugPlanet.Globals;
import com.LanmeRio.BugPlanet.Sprites.SpriteEnemy;

public class _016_Game extends GameBase
{

	public _016_Game()
	{ 
                 
         // These are set before CreatePage, so they already hold these values if page creation
         // reads them.
         GroundX = 384;GroundY = 128;
         CreatePage( 50,"level_01_16.txt");
	}
	
	@Override public void AddEnemy()
	{
		// Spawns only while enemyCount is at most totalEnemies, and then only when nextInt(4)
		// returns 1, a 1-in-4 chance per call.
		if( enemyCount <= totalEnemies &&  Globals.gameRandom.nextInt(4) == 1)
		{   if(!FindRecycledEnemy())
            {	
				 // The size before add is the index the new enemy will take; it sits in the shared
				 // Globals.intValue until SetEnemyLocation.
				 Globals.intValue = enemies.size(); 
				 // Only 1 picks the round bug, so 0 and 2 fall to the ant: odds are 1 in 3 and 2
				 // in 3.
				 switch( Globals.gameRandom.nextInt(3))
				 {      
				 	case 1: 
				 	{
				 		enemies.add( new SpriteEnemy( Globals.Image_RoundBug_X,Globals.Image_RoundBug_Y, Globals.Image_RoundBug_W *  Globals.Image_RoundBug_C, Globals.Image_RoundBug_H,1,  Globals.Image_RoundBug_C, Globals.Image_RoundBug_W, Globals.Image_RoundBug_H,0.25f)); 
			          	 enemies.get( Globals.intValue).WalkingSpeedRandomSeed=4;
				  	  	 enemies.get( Globals.intValue).EnemyName =  Globals.BugName_RoundBug; 
				  	  	 break;
				 	}              															   												   
					default:
					{     	 enemies.add( new SpriteEnemy( Globals.Image_Ant_X,Globals.Image_Ant_Y, Globals.Image_Ant_W *  Globals.Image_Ant_C, Globals.Image_Ant_H,1,  Globals.Image_Ant_C, Globals.Image_Ant_W, Globals.Image_Ant_H,0.25f)); 
					  	  	 enemies.get( Globals.intValue).WalkingSpeedRandomSeed=2;
					  	  	 enemies.get( Globals.intValue).EnemyName =  Globals.BugName_Ant; 
					  	  	 break;
					}              																	
				 }
				 enemies.get( Globals.intValue).SpriteToAttack = meSprite;
				 SetEnemyLocation( Globals.intValue); 
            }		
			         
		}
	}

}
