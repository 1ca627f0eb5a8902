/*
 * A game page that sets GroundX and GroundY, calls CreatePage with 30 and a text file name, and
 * overrides AddEnemy to spawn either ants or round bugs at random.
 */
package com.LanmeRio.BugPlanet.GamePages;

import com.LanmeRio.BugPlanet.Globals;
import com.LanmeRio.BugPlanet.Sprites.SpriteEnemy;

public class _012_Game extends GameBase
{
	public _012_Game()
	{
		GroundX=128;
		GroundY=128;

		CreatePage(30, "level_01_12.txt");
	}	
	//==============================================================================================================
	@Override
	public void AddEnemy()
	{
		// Strictly greater, so an enemyCount equal to totalEnemies still spawns.
		if (enemyCount > totalEnemies)
			return;

		// Add the enemy
		if ( Globals.gameRandom.nextInt(4) == 1)
		{
			// One call in four gets here (nextInt(4) gives 0 to 3); when FindRecycledEnemy returns
			// true nothing new is built.
			if (!FindRecycledEnemy())
			{
				// Read before the add, so it is the new enemy's index in both branches; this
				// shared field must keep that value until SetEnemyLocation.
				Globals.intValue=enemies.size();
				
				// Only 1 of 0 to 3 picks a round bug, so one new enemy in four is one and the
				// other three values give an ant.
				switch (Globals.gameRandom.nextInt(4))
				{
					case 1  :
						enemies.add(new SpriteEnemy(Globals.Image_RoundBug_X, Globals.Image_RoundBug_Y, Globals.Image_RoundBug_W * Globals.Image_RoundBug_C, Globals.Image_RoundBug_H, 1, Globals.Image_RoundBug_C, Globals.Image_RoundBug_W, Globals.Image_RoundBug_H, 0.25f));
						enemies.get(Globals.intValue).WalkingSpeedRandomSeed=3;
						enemies.get(Globals.intValue).EnemyName=Globals.BugName_RoundBug;
						break;

					default :
						enemies.add(new SpriteEnemy(Globals.Image_Ant_X , Globals.Image_Ant_Y, Globals.Image_Ant_W * Globals.Image_Ant_C, Globals.Image_Ant_H, 1, Globals.Image_Ant_C, Globals.Image_Ant_W, Globals.Image_Ant_H, 0.25f));
						enemies.get(Globals.intValue).WalkingSpeedRandomSeed=2;
						enemies.get(Globals.intValue).EnemyName=Globals.BugName_Ant;
						break;
				}
				
				// Set after the switch since both kinds share it; SetEnemyLocation comes last,
				// once the enemy is filled in.
				enemies.get(Globals.intValue).SpriteToAttack=meSprite;
				SetEnemyLocation(Globals.intValue);
			}
		}
	}	
	//==============================================================================================================
}
