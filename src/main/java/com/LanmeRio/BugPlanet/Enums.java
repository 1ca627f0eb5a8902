/*
 * Groups two enums: a choice of side, Right or Left, and nine movement modes.
 */
package com.LanmeRio.BugPlanet;

public class Enums {

	
	public enum DirectionsToAvoidCollision {
		Right,
		Left
	}
	
	public enum MovingMethods {
		Still,
		
		Radmomly,
		Line,
		ControlledByUser,
		Circle,
		
		LineToLeft,
		LineToRight,
		LineToUp,
		LineToDown
	}
}
