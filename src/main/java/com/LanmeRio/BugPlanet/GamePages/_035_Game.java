/*
 * Inherits GrayBug spawning and night sky; ground (256, 385), level_01_15.txt.
 */
package com.LanmeRio.BugPlanet.GamePages;

public class _035_Game extends _031_Game
	{
	public _035_Game()
		{
		this.GroundX = 256;
		this.GroundY = 385;

		CreatePage( 25 , "level_01_15.txt");

		LoadNightSky();
		}

	}
