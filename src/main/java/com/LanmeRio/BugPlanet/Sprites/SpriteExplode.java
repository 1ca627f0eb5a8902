/*
 * A one-shot explosion animation whose start can be held back by a delay. Move counts the delay,
 * then advances frames, and marks the sprite recycled when the last frame is reached. DrawSprite
 * draws nothing while the delay is pending.
 */
package com.LanmeRio.BugPlanet.Sprites;

import com.LanmeRio.BugPlanet.Enums;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SpriteExplode extends SpriteX {

	/**
	 * Seconds counted toward delayedDrawChecked.
	 */
	private float delayedDrawTimer = 0;
	/**
	 * The delay in seconds. It stays above 0 until it has elapsed, then is zeroed, which also lets
	 * DrawSprite draw.
	 */
	public float delayedDrawChecked = 0f;	

	public SpriteExplode() {
		super("explode", 0, 0, 600, 600, 6, 6, 100, 100, 0.012f);
    	MovingMethod = Enums.MovingMethods.Still;
    	
		InRecycled = false;
	}
	
    public SpriteExplode(TextureRegion[] moveFrames) {
    	super(moveFrames, 0.025f);
        
        Recovered();
    }

    
	@Override
	public void Recovered()
	{	MovingMethod = Enums.MovingMethods.Still;
		// StateTime is left unchanged here. Move zeroes it when the animation finishes.
		InRecycled = false;
	}

	
	public void SetDelayTimer(float delayedDrawChecked)
	{	this.delayedDrawChecked = delayedDrawChecked;
		// Restarting the count gives a reused explosion a fresh delay.
		delayedDrawTimer = 0f;
	}
	
	
	@Override
	public void Move()
	{	if (InRecycled) return;
	
		if (delayedDrawChecked > 0)
		{	delayedDrawTimer = delayedDrawTimer + Gdx.graphics.getDeltaTime();
			// Returns before the animation clock advances, so no frames pass during the delay.
			if (delayedDrawTimer < delayedDrawChecked) return;
			
			delayedDrawChecked = 0f;
		}
		
		StateTime += Gdx.graphics.getDeltaTime();
        
		SpriteBase.setRegion( MoveAnimation.getKeyFrame(StateTime, true) );
		
		// Looping is on, so reaching the last frame's time is what ends it, even when a frame
		// longer than one animation frame steps over the last one; StateTime returns to 0 for reuse.
		if (MoveAnimation.getKeyFrameIndex(StateTime) == this.MoveFrames.length - 1)
		{	StateTime = 0;
			InRecycled = true;
		}
	}

	
	@Override
	public void DrawSprite(SpriteBatch spriteBatch, BitmapFont debugFont)
	{	if (delayedDrawChecked > 0)
		{	return;
		}		
		
		super.DrawSprite(spriteBatch, debugFont);
	}	
	
	
	
}
