/*
 * A bug enemy that spawns at a screen edge and wanders with random turns biased toward the player
 * sprite. It steers around a circle it has been told to avoid. When it touches an unprotected
 * player it latches on, then follows the player's position and rotation while draining life.
 * Recovered resets the state for reuse and picks a new spawn point. Move tries three branches in
 * order: latched, avoiding, free wander. Every branch ends in movePlugin, so an attached
 * SpriteDummy follows the enemy's position and angle.
 */
package com.LanmeRio.BugPlanet.Sprites;

import com.LanmeRio.BugPlanet.Enums;
import com.LanmeRio.BugPlanet.Globals;
import com.LanmeRio.BugPlanet.SoundTool;
import com.LanmeRio.BugPlanet.Utility;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SpriteEnemy extends SpriteX {

    /**
     * An optional overlay, moved to this enemy each step and drawn while Hits does not exceed
     * Globals.BugShell_Hits.
     */
    public SpriteDummy SpritePlugin = null;
	/**
	 * True once latched onto SpriteToAttack. Move then only follows the player until Recovered
	 * clears it.
	 */
	public boolean PiggybackIsOn = false;

	public String EnemyName = "";
	
	/**
	 * The upper bound in degrees for each random turn, and the fixed turn applied at screen edges.
	 */
	private float ROTATE_ANGLE = 15f;

	/**
	 * The exclusive bound for new walking speeds, so the default 5 gives speeds 0 to 4.
	 */
	public int WalkingSpeedRandomSeed = 5;
	
	
	/**
	 * This enemy's angle around the player, relative to the player's rotation, fixed when it
	 * latches.
	 */
	private float offsetAngle;
	
	public SpriteMe SpriteToAttack;
	 
    public SpriteEnemy(){
        super(384, 384, 128, 128, 4, 4, 32, 32, 0.25f);
        
        Recovered();
    }
	
    public SpriteEnemy(int x, int y, int w, int h, int rows, int columns, int spriteWidth, int spriteHeight, float animationDuration) {
		super(x, y, w, h, rows, columns, spriteWidth, spriteHeight, animationDuration);
		
		// The collision radius is a third of the sprite width. For example, a width of 32 gives
		// about 10.7.
		CircleSize = SpriteSizeW / 3; 
		setInitialLocation();

	}
	
    public SpriteEnemy(String RegionTextureName, int x, int y, int w, int h, int rows, int columns, int spriteWidth, int spriteHeight, float animationDuration) {
		super(RegionTextureName, x, y, w, h, rows, columns, spriteWidth, spriteHeight, animationDuration);

		setInitialLocation();

	}


    public SpriteEnemy(TextureRegion[] moveFrames) {
    	super(moveFrames, 0.25f);
        
        Recovered();
    }

    
	@Override
	public void Recovered()
	{	Hits = 0;
		MovingMethod = Enums.MovingMethods.Radmomly;
		RotateDegree = 180;
		CircleToAvoid = null;
		PiggybackIsOn = false;
		
		// CircleSize and the spawn point are computed after the base reset, so they use the size
		// values as they stand after it.
		super.Recovered();
		
		
		CircleSize = SpriteSizeW / 3; 
		setInitialLocation();
		
		movePlugin();
	}
	

	
	/**
	 * Without a target, the enemy spawns at a random x on the top edge, kept within the screen
	 * width minus its own width. With a target, it picks one of three equally likely sides. Left
	 * and right place it just off that edge, 50 above the player's y, facing 270 or 90; the third
	 * side is the top edge.
	 */
	private void setInitialLocation()
	{	if (SpriteToAttack == null)
		{	SetStartingLocation(Globals.gameRandom.nextFloat() * (Globals.ScreenWidth - SpriteSizeW), Globals.ScreenHeight);
		}
		else
		{	switch (Globals.gameRandom.nextInt(3)) 
			{	case 0: //left
					SetStartingLocation(SpriteSizeW * - 1, SpriteToAttack.MeSprite.getY() + 50, 270);
					break;
				case 1: //right
					SetStartingLocation(Globals.ScreenWidth, SpriteToAttack.MeSprite.getY() + 50, 90);
					break;
				default: //top
					SetStartingLocation(Globals.gameRandom.nextFloat() * (Globals.ScreenWidth - SpriteSizeW), Globals.ScreenHeight);
					break;
			}
		}

	}
	
	
	@Override
	public void MoveCircle() {
		super.MoveCircle();
		
		movePlugin();
	}
	
	
	@Override
	public void Move()
	{	if (InRecycled) return;

        // A latched enemy skips the bounds, steering and collision steps entirely.
        if (PiggybackIsOn){
        	moveInPiggybackMode();
        	movePlugin();
        	return;
        }
        
        
        // Falling more than one sprite height below 0, or rising above the screen, retires the
        // enemy. The current pass still finishes its move.
        if (GetY() < SpriteSizeH * -1)
        {	InRecycled = true;
        }
        else if (GetY() > Globals.ScreenHeight)
        {	InRecycled = true;
        }
        
        
        
		// The heading turns 3 degrees per step toward DegreeToAvoid, wraps into 0–360 and snaps
		// once within 5. For example, turning clockwise from 10 toward 350 runs 10, 7, 4, 1, then
		// wraps to 358, 355, 352, and snaps to 350.
		if (CircleToAvoid != null) 
		{	if (DegreeToAvoid != RotateDegree)
			{	if (ClockwiseTurn) { RotateDegree -= 3.0f; } else { RotateDegree += 3.0f; }
				if (RotateDegree >= 360.0f) { RotateDegree -= 360.0f; }
				if (RotateDegree < 0.0f) { RotateDegree += 360.0f; }
				if (Math.abs(RotateDegree - DegreeToAvoid) < 5.0f)
					RotateDegree = DegreeToAvoid;
				if (RotateDegree == DegreeToAvoid)
					SetWalkingSpeed(Globals.gameRandom.nextInt(WalkingSpeedRandomSeed));
			}
			if (RotateDegree == DegreeToAvoid)
			{	if (IsObjectCollided(CircleToAvoid) == false)
					CircleToAvoid = null;
				// A rolled speed of 0 would leave the enemy standing, so a zero speed is rolled
				// again while aligned.
				if (WalkingSpeed == 0)
					SetWalkingSpeed(Globals.gameRandom.nextInt(WalkingSpeedRandomSeed));
			}
					
			super.Move();
			
			movePlugin();
			
			return;
		}
		else 
		{	if (WalkingStepCount > ChangeMovingDirectionAfterSteps)
			{	//turn toward the sprite to attack
				if (CircleObject != null && SpriteToAttack != null && SpriteToAttack.CircleObject != null)
				{	Globals.floatValue = Utility.CalculateDegree(CircleObject.x, CircleObject.y, SpriteToAttack.CircleObject.x, SpriteToAttack.CircleObject.y, GetCurrentDegree()) + 1;
					
					if (Globals.floatValue > RotateDegree)
					{	if (Globals.floatValue - RotateDegree >= 180)
							RotateDegree -= Globals.gameRandom.nextFloat() * ROTATE_ANGLE;
						else
							RotateDegree += Globals.gameRandom.nextFloat() * ROTATE_ANGLE;
					}
					else
					{	if (RotateDegree - Globals.floatValue>= 180)
							RotateDegree += Globals.gameRandom.nextFloat() * ROTATE_ANGLE;
						else
							RotateDegree -= Globals.gameRandom.nextFloat() * ROTATE_ANGLE;
					}
						
				}
				else
				{	switch (Globals.gameRandom.nextInt(3)) 
					{
						case 1:
							RotateDegree += Globals.gameRandom.nextFloat() * ROTATE_ANGLE;
							break;
						case 2:
							RotateDegree -= Globals.gameRandom.nextFloat() * ROTATE_ANGLE;
							break;
						default:
							break;
					}
				}
				
				// The next re-steer comes after 1 to 20 steps, with a new random speed.
				ChangeMovingDirectionAfterSteps = Globals.gameRandom.nextInt(20) + 1;
				SetWalkingSpeed(Globals.gameRandom.nextInt(WalkingSpeedRandomSeed));
				WalkingStepCount = 0;
			}
			
			//screen bounds check
			if (GetSpriteCenterX() < SpriteHalfSizeW)
			{	if (RotateDegree <= 180)
				{	RotateDegree += ROTATE_ANGLE;
					WalkingSpeed = 0.5f;
				}
			}
			else if (GetSpriteCenterX() > RightBound)
			{				
				if (RotateDegree >= 180)
				{	RotateDegree -= ROTATE_ANGLE;
					WalkingSpeed = 0.5f;
				}
			}
			else if (GetSpriteCenterY() < LowerBound)
			{	if (RotateDegree >= 90 && RotateDegree <= 270)
				{
					if (RotateDegree > 180) RotateDegree += ROTATE_ANGLE;
					else RotateDegree -= ROTATE_ANGLE;
					
					WalkingSpeed = 0.5f;
				}
			}
			else if (GetSpriteCenterY() >= Globals.ScreenHeight)
			{	if (RotateDegree <= 90 || RotateDegree >= 270)
				{	if (RotateDegree >= 270) { RotateDegree -= ROTATE_ANGLE; }
					else { RotateDegree += ROTATE_ANGLE; }

					WalkingSpeed = 0.5f;					
				}
			}
			
			// Latching needs three things: the player is not being sucked into a hole, its
			// protector is recycled, and the circles touch. The enemy then starts the blood
			// effect, fixes its offset and moves onto the player in the same step.
			if (SpriteToAttack != null && SpriteToAttack.SuckIntoHole == false && 
					SpriteToAttack.MeProtector.InRecycled &&
					IsObjectCollided(SpriteToAttack.CircleObject))
			{	SpriteToAttack.MeBlood.SetTimer(Globals.MeBloodDuration);
				SpriteToAttack.MeBlood.Recovered();
				
				PiggybackIsOn = true;
				setPiggybackMode();
				moveInPiggybackMode();
			}
			else
			{	WalkingStepCount++;
				super.Move();
			}
			
			movePlugin();
		}
		
	}

	
	
	
	
	private void moveInPiggybackMode()
	{	
		// move with hero with the same rotation
		Globals.Theta = Math.toRadians(SpriteToAttack.MeSprite.getRotation() + offsetAngle);
		NextStepX = (SpriteToAttack.CircleObject.x - 10) + (float)Math.cos(Globals.Theta) * 32f;
		NextStepY = (SpriteToAttack.CircleObject.y - 10) + (float)Math.sin(Globals.Theta) * 32f;
		
    	SpriteBase.setPosition(NextStepX, NextStepY);
    	
    	SetSpriteCenterCircle();
    	
    	// With theta 0 this reduces to NextStepX plus half the width and NextStepY plus half the
    	// height.
    	Globals.Theta = Math.toRadians(0);
    	Globals.floatValueX = NextStepX + SpriteHalfSizeW * (float)Math.cos(Globals.Theta);
    	Globals.floatValueY = NextStepY + SpriteHalfSizeH + SpriteHalfSizeH * (float)Math.sin(Globals.Theta);

    	// The angle from the player to that point is turned by 180 and wrapped back under 360.
    	RotateDegree = Utility.CalculateDegree( SpriteToAttack.CircleObject.x, SpriteToAttack.CircleObject.y, Globals.floatValueX, Globals.floatValueY, RotateDegree);
    	
    	RotateDegree = RotateDegree + 180;
    	if (RotateDegree >= 360) RotateDegree -= 360;
    	
    	SpriteBase.setRotation(RotateDegree);

        // While latched, the animation clock is advanced here directly.
        StateTime += Gdx.graphics.getDeltaTime();
        
		SpriteBase.setRegion( MoveAnimation.getKeyFrame(StateTime, true) );	
	}

	
	private void setPiggybackMode()
	{	SetSpriteCenterCircle();
		// used to calculate the location as the hero moves
		offsetAngle = Utility.CalculateDegree(SpriteToAttack.CircleObject.x, SpriteToAttack.CircleObject.y, CircleObject.x, CircleObject.y, RotateDegree);
		offsetAngle = offsetAngle - SpriteToAttack.RotateDegree;
		offsetAngle = offsetAngle + 90;
		
		if (offsetAngle < 0) offsetAngle += 360;
		else if (offsetAngle >= 360) offsetAngle -= 360;

		// Outside debug mode, the pain sound plays while life is above 0, and life drops by 5
		// unless super mode is on. Life is then clamped at 0.
		if (Globals.InDebug == false)
		{	if (Globals.lifeIndicator > 0) Globals.SoundsTool.Play(SoundTool.SoundID.Pain);
			if (!Globals.InSuperManMode ) Globals.lifeIndicator -= 5;
		}

		if (Globals.lifeIndicator < 0) Globals.lifeIndicator = 0;
	}	
	
	
    private void movePlugin()
    {	if (SpritePlugin != null)
    	{	SpritePlugin.SetStartingLocation(GetX(), GetY(), RotateDegree);
    		SpritePlugin.Move();
    	}
    }
    
    
	@Override
	public boolean IsOutBound()
	{	
		// Enemies never report out of bounds. Move retires them by Y instead.
		return false;		
	}

	public void InitializeSoundEffect(boolean bSingle, Sound sound)
	{
	}

	@Override
	public void DrawSprite(SpriteBatch spriteBatch, BitmapFont debugFont)
	{	super.DrawSprite(spriteBatch, debugFont);
	
		if (SpritePlugin != null && Hits <= Globals.BugShell_Hits) SpritePlugin.DrawSprite(spriteBatch, debugFont);
	}

	@Override
	public void dispose() {
		// The plugin is disposed along with the enemy.
		if (SpritePlugin != null) SpritePlugin.dispose();
		super.dispose();
	}
	
	

}
