/*
 * _031_Game behaviour with ground (256, 385), passing 30 and level_01_18.txt.
 */
package com.LanmeRio.BugPlanet.GamePages;

//LEVEL 18
public class _038_Game extends _031_Game
	{
	public _038_Game()
		{
		this.GroundX = 256;
		this.GroundY = 385;

		CreatePage( 30 , "level_01_18.txt");

		LoadNightSky();
		}

	}
