/*
 * Builds one game page from "level_02_01.txt" with the value 30, after setting the ground offsets.
 * AddEnemy adds at most one enemy per call: it tries FindRecycledEnemy first, and only on false
 * does it append a round bug, a gray bug or an ant. Every new enemy gets meSprite as its target
 * and is then placed by SetEnemyLocation, using the index kept in Globals.intValue.
 */
package com.LanmeRio.BugPlanet.GamePages;

import com.LanmeRio.BugPlanet.Globals;
import com.LanmeRio.BugPlanet.Sprites.SpriteDummy;
import com.LanmeRio.BugPlanet.Sprites.SpriteEnemy;

public class _021_Game extends GameBase
{ 
	
	 
	public _021_Game()
	{
          
         // These are set before CreatePage, so they already hold these values while the page is
         // built.
         GroundX = 256;GroundY = 256;
         CreatePage( 30,"level_02_01.txt");

        
	}
	
	@Override public void AddEnemy()
	{
		// Spawns only while enemyCount is at most totalEnemies, and then only when nextInt(4)
		// returns 1, a 1-in-4 chance per call.
		if( enemyCount <= totalEnemies &&  Globals.gameRandom.nextInt(4) == 1)
		{   if(!FindRecycledEnemy())
            {	
				 // The size before add is the index the new enemy will take; Globals.intValue is
				 // shared, so it must not change before SetEnemyLocation.
				 Globals.intValue = enemies.size(); 
				 // 1 picks the round bug and 2 the gray bug, while 0 and 3 fall to the ant: odds
				 // of 1/4, 1/4 and 1/2.
				 switch( Globals.gameRandom.nextInt(4))
				 {      
				 	case 1: 
				 	{
				 		enemies.add( new SpriteEnemy( Globals.Image_RoundBug_X,Globals.Image_RoundBug_Y, Globals.Image_RoundBug_W *  Globals.Image_RoundBug_C, Globals.Image_RoundBug_H,1,  Globals.Image_RoundBug_C, Globals.Image_RoundBug_W, Globals.Image_RoundBug_H,0.25f)); 
			          	 enemies.get( Globals.intValue).WalkingSpeedRandomSeed=3;
				  	  	 enemies.get( Globals.intValue).EnemyName =  Globals.BugName_RoundBug; 
				  	  	 break;
				 	}  
				 	case 2: 
				 	{
				 		enemies.add( new SpriteEnemy( Globals.Image_GrayBug_X,Globals.Image_GrayBug_Y, Globals.Image_GrayBug_W *  Globals.Image_GrayBug_C, Globals.Image_GrayBug_H,1,  Globals.Image_GrayBug_C, Globals.Image_GrayBug_W, Globals.Image_GrayBug_H,0.25f)); 
			          	 enemies.get( Globals.intValue).WalkingSpeedRandomSeed=2;
				  	  	 enemies.get( Globals.intValue).EnemyName =  Globals.BugName_GrayBug;
				  	  	 // Only the gray bug gets a SpriteDummy plugin built from the bug shell
				  	  	 // frames, with 0.15f in place of the 0.25f the enemies use.
				  	  	 enemies.get( Globals.intValue).SpritePlugin =  new SpriteDummy(Globals.Image_BugShell_X,Globals.Image_BugShell_Y, Globals.Image_BugShell_W *  Globals.Image_BugShell_C, Globals.Image_BugShell_H,1,  Globals.Image_BugShell_C, Globals.Image_BugShell_W, Globals.Image_BugShell_H,0.15f);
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
