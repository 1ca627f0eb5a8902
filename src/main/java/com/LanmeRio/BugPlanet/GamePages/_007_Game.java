/*
 * A game page that sets GroundX, calls CreatePage with 50 and a text file name, and overrides
 * AddEnemy to spawn ant enemies at random.
 */
package com.LanmeRio.BugPlanet.GamePages;

import com.LanmeRio.BugPlanet.Globals;
import com.LanmeRio.BugPlanet.Sprites.SpriteEnemy;

public class _007_Game extends GameBase
{
	public _007_Game()
	{
		GroundX=384;

		CreatePage(50, "level_01_07.txt");
	}	
	//==============================================================================================================
	@Override
	public void AddEnemy()
	{
		// Strictly greater, so spawning still runs while enemyCount equals totalEnemies.
		if (enemyCount > totalEnemies)
			return;

		// Add the enemy
		if ( Globals.gameRandom.nextInt(2) == 1)
		{
			// About half the calls get here, as nextInt(2) gives 0 or 1 and only 1 passes; when
			// FindRecycledEnemy returns true nothing new is built.
			if (!FindRecycledEnemy())
			{
				// Reached only when no enemy was reclaimed. The third argument is Image_Ant_W
				// times Image_Ant_C, e.g. 32 × 3 = 96.
				enemies.add(new SpriteEnemy(Globals.Image_Ant_X , Globals.Image_Ant_Y, Globals.Image_Ant_W * Globals.Image_Ant_C, Globals.Image_Ant_H, 1, Globals.Image_Ant_C, Globals.Image_Ant_W, Globals.Image_Ant_H, 0.25f));
				// size()-1 is the enemy just added; SetEnemyLocation runs only after its fields
				// are set.
				enemies.get(enemies.size()-1).SpriteToAttack=meSprite;
				enemies.get(enemies.size()-1).WalkingSpeedRandomSeed=2;
				enemies.get(enemies.size()-1).EnemyName=Globals.BugName_Ant;
				SetEnemyLocation(enemies.size()-1);
			}
		}
	}	
	//==============================================================================================================
}
