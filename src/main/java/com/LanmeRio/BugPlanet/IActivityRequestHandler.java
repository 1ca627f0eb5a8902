/*
 * Lets game code ask its host to show or hide the ad banner.
 */
package com.LanmeRio.BugPlanet;

public interface IActivityRequestHandler
{
	public void showAds(boolean show);
}
