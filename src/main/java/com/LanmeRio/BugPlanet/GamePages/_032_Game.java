/*
 * Level page reusing _031_Game's GrayBug spawning and night sky, ground (0, 256).
 */
package com.LanmeRio.BugPlanet.GamePages;

//LEVEL 12
public class _032_Game extends _031_Game
	{
	public _032_Game()
		{
		this.GroundX = 0;
		this.GroundY = 256;

		CreatePage( 20 , "level_01_12.txt");

		LoadNightSky();
		}

	}
