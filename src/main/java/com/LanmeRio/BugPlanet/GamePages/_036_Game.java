/*
 * Night GrayBug level at ground (256, 385), passing 30 and level_01_16.txt.
 */
package com.LanmeRio.BugPlanet.GamePages;

//LEVEL 16
public class _036_Game extends _031_Game
	{
	public _036_Game()
		{
		this.GroundX = 256;
		this.GroundY = 385;

		CreatePage( 30 , "level_01_16.txt");

		LoadNightSky();
		}

	}
