/*
 * Night-sky GrayBug level page at ground (256, 385), loading level_01_13.txt.
 */
package com.LanmeRio.BugPlanet.GamePages;

public class _033_Game extends _031_Game
	{
	public _033_Game()
		{
		this.GroundX = 256;
		this.GroundY = 385;

		CreatePage( 25 , "level_01_13.txt");

		LoadNightSky();
		}

	}
