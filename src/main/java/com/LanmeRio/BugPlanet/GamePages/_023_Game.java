/*
 * Builds one game page from "level_02_03.txt" with the value 30, after setting the ground offsets.
 * AddEnemy adds at most one enemy per call: it tries FindRecycledEnemy first, and only on false
 * does it append a round bug, a gray bug or an ant. Each new enemy targets meSprite and is placed
 * by SetEnemyLocation, using the index kept in Globals.intValue.
 */
package com.LanmeRio.BugPlanet.GamePages;

import com.LanmeRio.BugPlanet.Globals;
import com.LanmeRio.BugPlanet.Sprites.SpriteDummy;
import com.LanmeRio.BugPlanet.Sprites.SpriteEnemy;

public class _023_Game extends GameBase
{
	public _023_Game()
	{ 
                 
         // Set before CreatePage, so these offsets already hold while the page is built.
         GroundX = 384;GroundY = 256;
         CreatePage( 30,"level_02_03.txt");
	}
	
	@Override public void AddEnemy()
	{
		// Spawns only while enemyCount is at most totalEnemies, and then only when nextInt(4)
		// returns 1, a 1-in-4 chance per call.
		if( enemyCount <= totalEnemies &&  Globals.gameRandom.nextInt(4) == 1)
		{   if(!FindRecycledEnemy())
            {	
				 // The size before add is the index the new enemy will occupy; Globals.intValue is
				 // shared, so it must keep this value until SetEnemyLocation.
				 Globals.intValue = enemies.size(); 
				 // 1 picks a round bug and 2 a gray bug; 0 and 3 both reach the ant default, so
				 // the odds are 1/4, 1/4 and 1/2.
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
				  	  	 // Only the gray bug turns on UseTimer, with TimerCheckPoint 8, and
				  	  	 // carries the bug shell SpriteDummy plugin at 0.15f.
				  	  	 enemies.get( Globals.intValue).UseTimer=true;
				  	  	 enemies.get( Globals.intValue).TimerCheckPoint=8;
				  	  	 enemies.get( Globals.intValue).EnemyName =  Globals.BugName_GrayBug;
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
