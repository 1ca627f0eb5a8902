/*
 * Inherits GrayBug spawning; passes 35 and level_01_19.txt to CreatePage.
 */
package com.LanmeRio.BugPlanet.GamePages;

public class _039_Game extends _031_Game
	{
	public _039_Game()
		{
		this.GroundX = 256;
		this.GroundY = 385;

		CreatePage( 35 , "level_01_19.txt");

		LoadNightSky();
		}

	}
