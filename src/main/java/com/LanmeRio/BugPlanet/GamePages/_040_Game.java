/*
 * _031_Game behaviour with ground (256, 385), passing 35 and level_01_20.txt.
 */
package com.LanmeRio.BugPlanet.GamePages;

//LEVEL 20
public class _040_Game extends _031_Game
	{
	public _040_Game()
		{
		this.GroundX = 256;
		this.GroundY = 385;

		CreatePage( 35 , "level_01_20.txt");

		LoadNightSky();
		}

	}
