/*
 * Builds one game page from "level_01_18.txt" with the value 50, after setting the ground offsets.
 * AddEnemy may add at most one enemy per call: a recycled one if FindRecycledEnemy finds it, else
 * a new round bug or ant aimed at meSprite.
 */
package com.LanmeRio.BugPlanet.GamePages;

import com.LanmeRio.BugPlanet.Globals;
import com.LanmeRio.BugPlanet.Sprites.SpriteEnemy;

public class _018_Game extends GameBase
{

	public _018_Game()
	{ 
                 
         // Set before CreatePage, so these offsets are in place while the page is built.
         GroundX = 0;GroundY = 256;
         CreatePage( 50,"level_01_18.txt");
	}
	
	@Override public void AddEnemy()
	{
		// Spawns only while enemyCount is at most totalEnemies, and then only when nextInt(3)
		// returns 1, a 1-in-3 chance per call.
		if( enemyCount <= totalEnemies &&  Globals.gameRandom.nextInt(3) == 1)
		{   if(!FindRecycledEnemy())
            {	
				 // The size before add is the index of the new enemy; Globals.intValue is shared,
				 // so it must keep this value until SetEnemyLocation.
				 Globals.intValue = enemies.size(); 
				 // Value 1 picks the round bug and 0 the ant, a half chance each.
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
