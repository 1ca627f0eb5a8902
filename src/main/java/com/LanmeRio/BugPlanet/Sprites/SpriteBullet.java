/*
 * A laser bullet sprite that flies in a straight line at speed 12 and retires itself once its
 * flight time runs out, raising AddExplode at the same moment. Recovered resets the per-flight
 * state and then calls the base reset, so a pooled bullet can be launched again. IsOutBound treats
 * the screen rectangle as the bullet's limits.
 */
package com.LanmeRio.BugPlanet.Sprites;

import com.LanmeRio.BugPlanet.Enums;
import com.LanmeRio.BugPlanet.Globals;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SpriteBullet extends SpriteX {

	/**
	 * Seconds of flight since the last Recovered, compared against Globals.Weapon_FlyingDistance.
	 */
	private float timer = 0;
	
	/**
	 * Set true only when the flight time runs out. Recovered clears it.
	 */
	public boolean AddExplode = false;
	
    public SpriteBullet(){
        super(Globals.Image_Laser_X, Globals.Image_Laser_Y, Globals.Image_Laser_W, 
        		Globals.Image_Laser_H, 1, Globals.Image_Laser_C, Globals.Image_Laser_W, 
        		Globals.Image_Laser_H, 0.025f);
    	MovingMethod = Enums.MovingMethods.Line;
    }
	
	
    public SpriteBullet(TextureRegion[] moveFrames){
    	super(moveFrames, 0.025f);
        
        Recovered();
    }

    
	@Override
	public void Recovered()
	{	MovingMethod = Enums.MovingMethods.Line;
		WalkingSpeed = 12;
		timer = 0;
		AddExplode = false;
		super.Recovered();
	}
	
	
	@Override
	public void Move()
	{	super.Move();
		timer = timer + Gdx.graphics.getDeltaTime();
		// The limit is compared with elapsed seconds. For example, a limit of 1.5 retires the
		// bullet about 1.5 s after launch, whatever the frame rate.
		if ( timer > Globals.Weapon_FlyingDistance )
		{	InRecycled = true;
			AddExplode = true;
		}
	}

	
	@Override
	public boolean IsOutBound()
	{	return (SpriteBase.getX() > Globals.ScreenWidth || SpriteBase.getX() < 0 || 
				SpriteBase.getY() > Globals.ScreenHeight || SpriteBase.getY() <= 0);		
	}

	
}
