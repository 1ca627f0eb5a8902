/*
 * Builds one game page from "level_01_20.txt" with the value 50, after setting the ground offsets.
 * AddEnemy may add at most one enemy per call: a recycled one if FindRecycledEnemy finds it, else
 * a new round bug or ant aimed at meSprite.
 */
package com.LanmeRio.BugPlanet.GamePages;

import com.LanmeRio.BugPlanet.Globals;
import com.LanmeRio.BugPlanet.Sprites.SpriteEnemy;

public class _020_Game extends GameBase
{

	public _020_Game()
	{ 
                 
         // Set before CreatePage, so these offsets already hold when the page is built.
         GroundX = 128;GroundY = 256;
         CreatePage( 50,"level_01_20.txt");
	}
	
	@Override public void AddEnemy()
	{
		// Spawns only while enemyCount is at most totalEnemies, then only when nextInt(2) returns
		// 1, a half chance per call.
		if( enemyCount <= totalEnemies &&  Globals.gameRandom.nextInt(2) == 1)
		{   if(!FindRecycledEnemy())
            {	
				 // The size before add is the index of the new enemy, held in the shared
				 // Globals.intValue for the steps below.
				 Globals.intValue = enemies.size(); 
				 // Value 1 gives a round bug and 0 an ant, a half chance each.
				 switch( Globals.gameRandom.nextInt(2))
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
