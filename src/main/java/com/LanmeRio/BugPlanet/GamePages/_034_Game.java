/*
 * Same _031_Game behaviour with ground (256, 385) and level_01_14.txt.
 */
package com.LanmeRio.BugPlanet.GamePages;

//LEVEL 14
public class _034_Game extends _031_Game
	{
	public _034_Game()
		{
		this.GroundX = 256;
		this.GroundY = 385;

		CreatePage( 25 , "level_01_14.txt");

		LoadNightSky();
		}

	}
