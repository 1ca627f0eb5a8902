/*
 * A mutable pair of public float coordinates, read and written directly.
 */
package com.LanmeRio.BugPlanet;

/**
 * A point in world coordinates; sprites keep their circle centre in one.
 */
public class Location2D {
	public float x;
	public float y;
}
