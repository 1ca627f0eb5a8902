/*
 * Inherits _031_Game's spawning; passes 30 and level_01_17.txt to CreatePage.
 */
package com.LanmeRio.BugPlanet.GamePages;

public class _037_Game extends _031_Game
	{
	public _037_Game()
		{
		this.GroundX = 256;
		this.GroundY = 385;

		CreatePage( 30 , "level_01_17.txt");

		LoadNightSky();
		}

	}
