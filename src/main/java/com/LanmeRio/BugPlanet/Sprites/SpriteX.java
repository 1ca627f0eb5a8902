/*
 * Holds one animated game sprite: its frames, its collision circle and a per-frame movement step
 * chosen by MovingMethod (standing still, circling, bouncing along a line, or walking along
 * RotateDegree). Each frame-building constructor cuts or takes frames and then runs
 * initializeSprite before Recovered, because Recovered needs the Sprite and Animation that
 * initializeSprite builds. Move is the per-frame entry point, and each of its branches advances
 * StateTime, sets the frame and ticks the optional timer. SetSpriteCenterCircle keeps CircleObject
 * on the sprite centre, and the collision and touch tests read only that circle. Globals.Theta,
 * Globals.floatValue and Globals.gameRandom serve as shared scratch values and random source.
 */
package com.LanmeRio.BugPlanet.Sprites;

import com.LanmeRio.BugPlanet.Enums;
import com.LanmeRio.BugPlanet.Globals;
import com.LanmeRio.BugPlanet.Location2D;
import com.LanmeRio.BugPlanet.SoundTool;
import com.LanmeRio.BugPlanet.Utility;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Circle;

public class SpriteX {
	/**
	 * Frame size in pixels and its halves; the halves set the screen bounds, and SetSpriteScale
	 * grows all four.
	 */
	public float SpriteSizeW, SpriteSizeH, SpriteHalfSizeW, SpriteHalfSizeH;
	public float CircleSize;
	public float RotateDegree;
	/**
	 * Replaced by frameDuration in SetPiggybackSprite, so both animations advance together on the
	 * same StateTime.
	 */
	private float piggyBackFrameDuration = 0.25f;
	/**
	 * These starting values are replaced in initializeSprite by bounds inset by half the sprite
	 * size.
	 */
	public float LowerBound = 0, RightBound = Globals.ScreenWidth;
	public Texture baseTexture;
	/**
	 * While InRecycled is true, Move, MoveCircle, MoveLineToLimitedDistance and DrawSprite do
	 * nothing; Recovered and SetTimer clear it.
	 */
	public boolean InRecycled = false,SkipCollectionCheck = false;
	public Enums.MovingMethods MovingMethod = Enums.MovingMethods.Still;
	/**
	 * Recovered sets this to a random 100 to 599 and WalkingStepCount to one more.
	 */
	public int ChangeMovingDirectionAfterSteps = 100;
	/**
	 * NextStep is the target position of the current step and LastStep the bottom-left corner
	 * before it; WalkingSpeed is the distance per walking step.
	 */
	public float WalkingSpeed = 0.05f, NextStepX, NextStepY, LastStepX, LastStepY, DegreeToAvoid;
	public int WalkingStepCount = 50;
	public boolean ClockwiseTurn;
	public Circle CircleToAvoid;
	public TextureRegion[] MoveFrames;
	public TextureRegion ImageRegion;
	public Animation<TextureRegion> MoveAnimation;
	private Animation<TextureRegion> piggyBackMoveAnimation;
	public float StateTime = 0;
	private float frameDuration = 0.25f;
	public Sprite SpriteBase,SpritePiggyback;
	
	// Moving the bug along lines.
	public int MovingAfterHits = 0;
	/**
	 * movingTimes caps how many turnarounds a line movement makes; movingTimesCurrent counts them,
	 * and movement stops once they are equal.
	 */
	private int movingTimes = 0;
	private int movingTimesCurrent = 0;
	public int Hits = 0;

	/**
	 * Anchor of the current line leg; it jumps to each turnaround point and shifts with the map
	 * offset.
	 */
	private float movingStartingX;
	private float movingStartingY;
	private float movingDistance;
	/**
	 * Grows by one degree per MoveCircle step.
	 */
	private float circleMovingDegree;
	
	private TextureRegion[] piggyBackFrames;
	/**
	 * Created on the first SetSpriteCenterCircle call; until then the collision tests return false
	 * and the centre getters return the corner.
	 */
	public Circle CircleObject = null;
	public float CircleRadiusOffset = 0;
	public float CircleObjectXOffset = 0;
	public float CircleObjectYOffset = 0;

	public boolean UseTimer = false;
	public float TimerCheckPoint =  0;
	public boolean TimerCheckPointHit = false;
	public float CurrentTimer = 0;

	
	/**
	 * Scratch values for IsObjectCollided, held as fields so each check allocates nothing.
	 */
	private float rd;
	private float dx;
	private float dy;

	private Location2D circleLocation;
	
	
	
	/**
	 * Limits the moving-disc sound to one play per recovery.
	 */
	private boolean soundEffectPlayed = false;
	
    private ShapeRenderer renderer = null;

	/**
	 * Builds no frames or SpriteBase, so fields must be filled before any method that uses
	 * SpriteBase runs.
	 */
	public SpriteX() {
		circleLocation = new Location2D();
	}

	/**
	 * Delegates with Globals.Alltexture as the image source and the same cutting arguments.
	 */
	public SpriteX(int _StartX, int _StartY, int _Width, int _Height, int _Rows,
			int _Columns, int _SpriteWidth, int _SpriteHeight, float FrameDuration) {
		this(Globals.Alltexture, _StartX, _StartY, _Width, _Height, _Rows, _Columns,
				_SpriteWidth, _SpriteHeight, FrameDuration);
	}

	public SpriteX(String imageName, int _StartX, int _StartY, int _Width,
			int _Height, int _Rows, int _Columns, int _SpriteWidth,
			int _SpriteHeight, float FrameDuration) {
		
		circleLocation = new Location2D();
		
		// The file is read from data/<imageName>.png in internal storage. It is kept in
		// baseTexture so that dispose releases the texture this sprite loaded.
		baseTexture = new Texture(Gdx.files.internal("data/" + imageName
				+ ".png"));
		 // Linear filtering smooths the frames when the sprite is scaled or rotated.
		 baseTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		MoveFrames = Utility.CutImage(baseTexture, _StartX, _StartY, _Width,
				_Height, _Rows, _Columns, _SpriteWidth, _SpriteHeight);
		frameDuration = FrameDuration;
		RotateDegree = 0;
		SpriteSizeW = _SpriteWidth;
		SpriteSizeH = _SpriteHeight;
		SpriteHalfSizeW = SpriteSizeW / 2;
		SpriteHalfSizeH = SpriteSizeH / 2;
		// initializeSprite must run first, since Recovered reads SpriteBase and MoveAnimation.
		initializeSprite();
		Recovered();
	}

	/**
	 * The passed texture is not stored in baseTexture, so dispose leaves it for its owner to
	 * release.
	 */
	public SpriteX(Texture _Texture, int _StartX, int _StartY, int _Width,
			int _Height, int _Rows, int _Columns, int _SpriteWidth,
			int _SpriteHeight, float FrameDuration) {

		circleLocation = new Location2D();
		
		MoveFrames = Utility.CutImage(_Texture, _StartX, _StartY, _Width,
				_Height, _Rows, _Columns, _SpriteWidth, _SpriteHeight);
		frameDuration = FrameDuration;
		RotateDegree = 0;
		SpriteSizeW = _SpriteWidth;
		SpriteSizeH = _SpriteHeight;
		SpriteHalfSizeW = SpriteSizeW / 2;
		SpriteHalfSizeH = SpriteSizeH / 2;
		initializeSprite();
		Recovered();
	}

	public SpriteX(TextureRegion[] _moveFrames, float _frameDuration) {
		circleLocation = new Location2D();
		
		frameDuration = _frameDuration;
		MoveFrames = _moveFrames;
		// The size comes from the first frame, so an empty array throws here.
		SpriteSizeW = MoveFrames[0].getRegionWidth();
		SpriteSizeH = MoveFrames[0].getRegionHeight();
		SpriteHalfSizeW = SpriteSizeW / 2;
		SpriteHalfSizeH = SpriteSizeH / 2;
		initializeSprite();
		Recovered();
	}

	/**
	 * The null checks let SetSpriteScale call this again without replacing the sprite or
	 * animation; a repeat call only recomputes bounds and CircleSize. Example: a 64-pixel-wide
	 * sprite on a 480-wide screen gets RightBound 448.
	 */
	private void initializeSprite() {
		
		 if(Globals.InDebug && renderer == null)
		    	renderer = new ShapeRenderer();
		    	
		if( SpriteBase == null)
			SpriteBase = new Sprite(MoveFrames[0]); // For Draw Function.
		if( MoveAnimation == null)
			MoveAnimation = new Animation(frameDuration, MoveFrames);

		RightBound = Globals.ScreenWidth - SpriteHalfSizeW;
		LowerBound = Globals.AdBannerHeight + SpriteHalfSizeH;
		// Half the width serves as the collision radius before CircleRadiusOffset is taken off.
		CircleSize = SpriteSizeW / 2f;
	}

	/**
	 * Sprite.scale adds to the current scale, so the tracked size grows by the same fraction: 64
	 * wide with scale 0.5 becomes 96. CircleObject keeps its old radius until the next
	 * SetSpriteCenterCircle.
	 */
	public void SetSpriteScale(float scale){
		SpriteBase.scale(scale);
		SpriteSizeW+= (SpriteSizeW * scale);
		SpriteSizeH+= (SpriteSizeH * scale);
		SpriteHalfSizeW = SpriteSizeW / 2;
		SpriteHalfSizeH = SpriteSizeH / 2;
		
		initializeSprite();
	}
	/**
	 * Resets per-life state so a recycled sprite can be shown again, back at animation time zero.
	 */
	public void Recovered() {
		StateTime = 0;
		InRecycled = false;

		// Randomize how long the sprite walks before changing direction.
		ChangeMovingDirectionAfterSteps = Globals.gameRandom.nextInt(500) + 100;
		WalkingStepCount = ChangeMovingDirectionAfterSteps + 1;
		
		CurrentTimer = 0;
		TimerCheckPointHit = false;
		
		soundEffectPlayed = false;
		SpriteBase.setRegion(MoveAnimation.getKeyFrame(StateTime, true));
	}

	
	/**
	 * Picks a heading roughly perpendicular to the circle to avoid and which way to turn toward
	 * it, then stops walking. A raw angle of 180 or more maps to angle minus 180, and a random
	 * plus or minus 90 is added and wrapped: raw 250 gives 70, then 70 - 90 = -20 becomes 340.
	 * With RotateDegree 30, the gap 310 is at least 180, so ClockwiseTurn is true.
	 */
	public void SetDegreeToAvoidCollision() {
		if (CircleToAvoid == null)
			return;
		
		Globals.floatValue = Utility.CalculateDegree(CircleToAvoid.x, CircleToAvoid.y,GetSpriteCenterX(), GetSpriteCenterY(), RotateDegree);
		if(Globals.floatValue < 180)
			DegreeToAvoid = Globals.floatValue;
		else 
			DegreeToAvoid = 180 -  (360 - Globals.floatValue);
		
		
		DegreeToAvoid += Globals.gameRandom.nextInt(2) == 1 ? -90 : 90;
		if(DegreeToAvoid < 0)
			DegreeToAvoid+=360;
		
		if(DegreeToAvoid > RotateDegree)
		{
			if((DegreeToAvoid - RotateDegree) >= 180)
				ClockwiseTurn = true;
			else
				ClockwiseTurn = false;
		}
		else{
			if ( (RotateDegree - DegreeToAvoid)>= 180)
				ClockwiseTurn = false;
			else
				ClockwiseTurn = true; 
		}
		// nextFloat times zero is zero, so the sprite stands while turning.
		SetWalkingSpeed(0);									
	}

	public void SetStartingLocation(float startingX, float startingY) {
		SetStartingLocation(startingX, startingY, RotateDegree);
	}

	public void SetStartingLocation(float startingX, float startingY,
			float startingDegree) {
		// The old corner is saved before the move so callers can step back to it.
		LastStepX = GetX();
		LastStepY = GetY();
		NextStepX = startingX;
		NextStepY = startingY;
		RotateDegree = startingDegree;

		SpriteBase.setPosition(NextStepX, NextStepY);
		SpriteBase.setRotation(RotateDegree);
		
		SetSpriteCenterCircle();
		
	}

	/**
	 * The strip width is frame width times columns, and a later call replaces any earlier
	 * piggyback sprite.
	 */
	public void SetPiggybackSprite(Texture _Texture, int _StartX,	int _StartY, int _SpriteWidth, int _SpriteHeight, int _Rows, int _Columns, float degree)
	{
		piggyBackFrames = Utility.CutImage(_Texture, _StartX, _StartY, _SpriteWidth * _Columns,
				_SpriteHeight, _Rows, _Columns, _SpriteWidth, _SpriteHeight);
		
		piggyBackFrameDuration = frameDuration;
		
		piggyBackMoveAnimation = new Animation(piggyBackFrameDuration, piggyBackFrames);
		
		SpritePiggyback = new Sprite(piggyBackFrames[0]);
	}
	
	/**
	 * With an angle of zero, cos is 1 and sin is 0, so the target is the middle of the given box,
	 * shifted by half the sprite size so the sprite is centred there. Example: x 100 and width 80
	 * give centre 140; a 32-wide sprite lands at 124.
	 */
	public void SetPiggybackLocation(float x, float y, float _Width, float _Height, float degree) {
		
		RotateDegree = degree;
		Globals.Theta = Math.toRadians(0);

		NextStepX = _Width / 2f * (float) Math.cos(Globals.Theta) + x;
		NextStepY = _Height / 2f + y + _Height / 2f * (float) Math.sin(Globals.Theta);

		NextStepX = NextStepX - SpriteHalfSizeW;
		NextStepY = NextStepY - SpriteHalfSizeH;
		LastStepX = GetX();
		LastStepY = GetY();

		SpriteBase.setPosition(NextStepX, NextStepY);
		SpriteBase.setRotation(RotateDegree);
		
		SetSpriteCenterCircle();
	}


	/**
	 * Each step turns one degree and moves one pixel, so a full loop takes 360 steps around a
	 * circle of radius about 57 pixels. Rotation and animation still advance while the hit
	 * threshold is not yet reached.
	 */
	public void MoveCircle() {
		if (!InRecycled && MovingMethod != Enums.MovingMethods.Still)
		{
			
			 if( Hits >= MovingAfterHits){
				 // Start moving after a certain number of hits, 0 hits for moving immediately.
				
				 if( MovingAfterHits > 0)
					 playMovingDiscSoundEffect();
					 
				LastStepX = GetX();
				LastStepY = GetY();
	
	            circleMovingDegree+=1;
				Globals.Theta = Math.toRadians(circleMovingDegree);
				NextStepX = SpriteBase.getX() + (float) Math.cos(Globals.Theta);
				NextStepY = SpriteBase.getY() + (float) Math.sin(Globals.Theta);
	
				SpriteBase.setPosition(NextStepX, NextStepY);
			 }
			 
			SpriteBase.setRotation(RotateDegree);

			StateTime += Gdx.graphics.getDeltaTime();
			SpriteBase.setRegion(MoveAnimation.getKeyFrame(StateTime, true));
			
			 movePiggybackSpriteWithBaseSprite();
		}

	}

	/**
	 * Keeps the piggyback on the base corner with the same rotation and animation time.
	 */
	private void movePiggybackSpriteWithBaseSprite()
	{
		  if(SpritePiggyback != null){
			  
			  SpritePiggyback.setPosition(GetX(), GetY());
			  SpritePiggyback.setRotation(RotateDegree);
			  SpritePiggyback.setRegion(piggyBackMoveAnimation.getKeyFrame(StateTime, true));
		  }
	}
	
	/**
	 * Reads optional fields 3 to 6 as method code, leg distance, turnaround count ("Infinity" or
	 * absent means unlimited) and hits before moving. Example: "LR", "120", "3", "5" bounces right
	 * then left over 120 pixels three times, starting after 5 hits. The anchor is the current
	 * position, so place the sprite first; bad numbers throw NumberFormatException.
	 */
	public void InitializeSpecialMoving(String[] monsterDefinition)
	{
		String movingMethod = "";
		
		 if(monsterDefinition.length > 3)
			 movingMethod = monsterDefinition[3];
		 
		 if( movingMethod.equalsIgnoreCase(""))
			 return;
		 
		 movingStartingX = GetX();
		 movingStartingY =  GetY();
		 // A missing or empty distance gives 0, which makes each line step turn around on the
		 // spot.
		 movingDistance = monsterDefinition.length > 4 && !monsterDefinition[4].equalsIgnoreCase("") ? Float.valueOf(monsterDefinition[4]) : 0;
		 
		 if( monsterDefinition.length > 5){
			 if( monsterDefinition[5].equalsIgnoreCase("Infinity"))
				 movingTimes = 9999999; // A large value stands for infinity.
			 else if( !monsterDefinition[5].equalsIgnoreCase(""))  
				 movingTimes = Integer.parseInt(monsterDefinition[5]);
		 }else
			 movingTimes = 9999999;
		
		 MovingAfterHits = monsterDefinition.length > 6 && !monsterDefinition[6].equalsIgnoreCase("") ? Integer.parseInt(monsterDefinition[6]) : 0;
		 
		 // Cap the hit count at 10 in debug or superman mode. //
		 if((Globals.InDebug || Globals.InSuperManMode) && MovingAfterHits > 10)
			 MovingAfterHits = 10;
		 
		 if( MovingAfterHits > 20)
			 MovingAfterHits = 20;
		 
		 movingTimesCurrent = 0;
         
		 if( movingMethod.equalsIgnoreCase("C"))
		 {
			 MovingMethod = Enums.MovingMethods.Circle;
			 
			 // Circling always waits for 10 hits, overriding the parsed and capped value.
			 MovingAfterHits = 10; // Fixed initial moving hit count for circling.//
		 }
		 else if( movingMethod.equalsIgnoreCase("LL"))
			 MovingMethod = Enums.MovingMethods.LineToLeft;
		 else if( movingMethod.equalsIgnoreCase("LR"))
			 MovingMethod = Enums.MovingMethods.LineToRight;
		 else if( movingMethod.equalsIgnoreCase("LU"))
			 MovingMethod = Enums.MovingMethods.LineToUp;
		 else if( movingMethod.equalsIgnoreCase("LD"))
			 MovingMethod = Enums.MovingMethods.LineToDown;
	} 

	
	
	/**
	 * Moves one pixel per call, and when the leg reaches movingDistance it clamps to the exact
	 * end, reverses, re-anchors and counts a turnaround. Example: start x 100, distance 3, LR goes
	 * 101, 102, 103, then becomes LL anchored at 103.
	 */
	public void MoveLineToLimitedDistance()
	{
		if (!InRecycled && MovingMethod != Enums.MovingMethods.Still && movingTimesCurrent < movingTimes)
		{
			// Outside debug the step waits for Hits to reach MovingAfterHits; in debug it runs at
			// once unless more than 10 hits are required, in which case Hits must exceed 10.
			if( ( Globals.InDebug || Hits >= MovingAfterHits))
		    {
				if( !Globals.InDebug || MovingAfterHits <= 10 || (Hits > 10) )
				{
    			    playMovingDiscSoundEffect();
					LastStepX = GetX();
					LastStepY = GetY();
					
					if( MovingMethod == Enums.MovingMethods.LineToLeft )
					{
						NextStepX = SpriteBase.getX() - 1;
						NextStepY = SpriteBase.getY();
					}
					else   if( MovingMethod == Enums.MovingMethods.LineToRight )
					{
						NextStepX = SpriteBase.getX() + 1;
						NextStepY = SpriteBase.getY();
					}else   if( MovingMethod == Enums.MovingMethods.LineToUp )
					{
						NextStepY = SpriteBase.getY() + 1;
						NextStepX = SpriteBase.getX();
					}
					else   if( MovingMethod == Enums.MovingMethods.LineToDown )
					{
						NextStepY = SpriteBase.getY() - 1;
						NextStepX = SpriteBase.getX();
					}
					
					if(MovingMethod == Enums.MovingMethods.LineToLeft )
					{
						if((movingStartingX - NextStepX) >= movingDistance)
						{
							NextStepX = movingStartingX - movingDistance;
							
							MovingMethod = Enums.MovingMethods.LineToRight;
							
							movingStartingX = NextStepX;
							
							movingTimesCurrent++;
						}
					}
					else   if( MovingMethod == Enums.MovingMethods.LineToRight )
					{
						if((NextStepX - movingStartingX) >= movingDistance)
						{
							NextStepX = movingStartingX + movingDistance;
							
							MovingMethod = Enums.MovingMethods.LineToLeft;
							
							movingStartingX = NextStepX;
							movingTimesCurrent++;
						}
					}
					
					// Separate from the horizontal chain, but only one of the four line methods is
					// active at a time.
					if(MovingMethod == Enums.MovingMethods.LineToUp )
					{
						if((NextStepY - movingStartingY) >= movingDistance)
						{
							NextStepY = movingStartingY + movingDistance;
							
							MovingMethod = Enums.MovingMethods.LineToDown;
							
							movingStartingY = NextStepY;
							movingTimesCurrent++;
						}
					}
					else   if( MovingMethod == Enums.MovingMethods.LineToDown )
					{
						if((movingStartingY - NextStepY) >= movingDistance)
						{
							NextStepY = movingStartingY - movingDistance;
							
							MovingMethod = Enums.MovingMethods.LineToUp;
							
							movingStartingY = NextStepY;
							movingTimesCurrent++;
						}
					}
					
					SpriteBase.setPosition(NextStepX, NextStepY);
					SpriteBase.setRotation(RotateDegree);
					// Move has already advanced StateTime this frame.
					SpriteBase.setRegion(MoveAnimation.getKeyFrame(StateTime, true));
					movePiggybackSpriteWithBaseSprite(); // If there is a piggy back sprite for the bug
				}
			}
		}
	}
	
	/**
	 * Call once per frame; any method not matched below walks along RotateDegree at WalkingSpeed.
	 */
	public void Move() {
		if (!InRecycled) {
			if (MovingMethod == Enums.MovingMethods.Still) {

				StateTime += Gdx.graphics.getDeltaTime();
				SpriteBase.setRegion(MoveAnimation.getKeyFrame(StateTime, true));
				 movePiggybackSpriteWithBaseSprite(); // If there is a piggy back sprite for the bug
				TimerTick();
			}
			else if (MovingMethod == Enums.MovingMethods.Circle) {
				
				// MoveCircle advances the animation time itself.
				SpriteBase.setRegion(MoveAnimation.getKeyFrame(StateTime, true));
					
				MoveCircle();
				
				TimerTick();
			}else if (MovingMethod == Enums.MovingMethods.LineToLeft ||MovingMethod == Enums.MovingMethods.LineToRight ||MovingMethod == Enums.MovingMethods.LineToUp ||MovingMethod == Enums.MovingMethods.LineToDown ) {
				
	                // StateTime is advanced here because MoveLineToLimitedDistance only sets the
	                // frame.
	                StateTime += Gdx.graphics.getDeltaTime();
					SpriteBase.setRegion(MoveAnimation.getKeyFrame(StateTime, true));
						
					MoveLineToLimitedDistance();
					
					TimerTick();
			}else {
				
				LastStepX = GetX();
				LastStepY = GetY();

				// SetNextLocation places the collision circle from the corner before this step, so
				// it trails the drawn sprite by one step.
				SetNextLocation(RotateDegree, WalkingSpeed);
				SpriteBase.setPosition(NextStepX, NextStepY);
				SpriteBase.setRotation(RotateDegree);
				StateTime += Gdx.graphics.getDeltaTime();
				SpriteBase.setRegion(MoveAnimation.getKeyFrame(StateTime, true));
				 movePiggybackSpriteWithBaseSprite();
				
				TimerTick();
			}
		}
	}
	
	/**
	 * Once CurrentTimer reaches the checkpoint, the flag is true for that tick and the timer
	 * restarts; the next tick below the checkpoint clears it. With a 2-second checkpoint at 60
	 * frames per second, about every 120th tick reports a hit, but a checkpoint at or below the
	 * frame time keeps the flag true.
	 */
	public void TimerTick()
	{
		if(UseTimer)
		{
			CurrentTimer+= Gdx.graphics.getDeltaTime();

			if( CurrentTimer < TimerCheckPoint)
		    	{
		    		if( TimerCheckPointHit)
			        	TimerCheckPointHit = false;
		    	}
			else{
				TimerCheckPointHit = true;
				CurrentTimer = 0;
			}
		}
	}
	
	public void SetTimer(float timerInterval)
	{
		UseTimer = true;
		TimerCheckPoint = timerInterval;
		TimerCheckPointHit = false;
		CurrentTimer = 0;
		
		// Also brings a recycled sprite back so it draws and moves again.
		InRecycled = false;
	}
	
	
	public void DrawSprite(SpriteBatch batch, BitmapFont textFont) {
		
		  if( !InRecycled)		  
		  {
				SpriteBase.draw(batch);
				
				// The piggyback is drawn after the base so it appears on top.
				if(SpritePiggyback != null)
					SpritePiggyback.draw(batch);
		  }
	}

	public void SetWalkingSpeed(float seed) {

		// Gives a random speed in the range from zero up to, but not including, seed.
		WalkingSpeed = Globals.gameRandom.nextFloat() * seed;
	}
	
	public boolean IsOutBound()
	{
		// Only the bottom edge is tested against LowerBound.
		return (SpriteBase.getY() < LowerBound);
	}

	public boolean  IsKilled() {
		
		return false;
	}

	

	/**
	 * Heading 0 moves up by speed and heading 90 moves left; the parameter hides the field of the
	 * same name. The new position is only computed, and the caller must apply it.
	 */
	public void SetNextLocation(float RotateDegree, float speed) {
		LastStepX = GetX();
		LastStepY = GetY();

		Globals.Theta = Math.toRadians(RotateDegree - 90);
		NextStepX = SpriteBase.getX() - (float) Math.cos(Globals.Theta) * speed;
		NextStepY = SpriteBase.getY() - (float) Math.sin(Globals.Theta) * speed;
		
		SetSpriteCenterCircle();
	}
	
	public void SetSpriteCenterCircle()
	{

		// With an angle of 0 the centre is the middle of the sprite as drawn: the bottom-left
		// corner plus its origin, the unscaled half width and half height that scaling keeps.
		Globals.Theta = Math.toRadians(0);
		circleLocation.x = SpriteBase.getX() + SpriteBase.getOriginX() * (float) Math.cos(Globals.Theta);
		circleLocation.y = SpriteBase.getY() + SpriteBase.getOriginY() + SpriteBase.getOriginY()
				* (float) Math.sin(Globals.Theta);
		
		if (CircleObject == null)
		{
			CircleObject = new Circle(circleLocation.x, circleLocation.y,
					CircleSize - CircleRadiusOffset);
			
		}
		else
		{
			// The existing circle is reused so per-frame updates allocate nothing.
			CircleObject.radius = CircleSize - CircleRadiusOffset;
			CircleObject.x = circleLocation.x;
			CircleObject.y = circleLocation.y;
		}
	}
	
	// To adjust the object location as the backgound map is scrolling down. //
	public void SetOffsetInMap()
	{
		if(Globals.OffsetInMap != 0)
		{
			// The leg anchor moves with the sprite so line bounces keep their length as the map
			// scrolls; CircleObject moves only on the next SetSpriteCenterCircle.
			movingStartingY+=  Globals.OffsetInMap;
			
			SpriteBase.setPosition(GetX(), GetY() + Globals.OffsetInMap);
			movePiggybackSpriteWithBaseSprite();	
		}
	}
	
	public void SetReverseOffsetInMap()
	{
		if(Globals.OffsetInMap != 0)
		{
			movingStartingY-=  Globals.OffsetInMap;
			
			SpriteBase.setPosition(GetX(), GetY() - Globals.OffsetInMap);
			movePiggybackSpriteWithBaseSprite();	
		}
	}
	
	public float GetX() {
		return  SpriteBase.getX();
	}

	public float GetY() {
		return SpriteBase.getY();
	}

	public float GetSpriteCenterX() {
		// Before any circle exists this falls back to the bottom-left corner, not the centre.
		return CircleObject != null ? CircleObject.x:  GetX();
	}
	
	public float GetSpriteCenterY() {
		return CircleObject != null ? CircleObject.y : GetY();
	}

	
	
	public float GetCurrentDegree() {
		return SpriteBase.getRotation();
	}


	
	/**
	 * Compares squared distances to avoid a square root; buffer shrinks the combined radius so a
	 * deeper overlap is needed. Example: radii 20 and 10 with buffer 5 give 25; centres 24 apart
	 * collide, but 25 apart do not.
	 */
	public boolean IsObjectCollided(Circle spriteToCheck, float buffer) {
		boolean bRet = false;

		if (CircleObject != null && spriteToCheck != null) {
			rd = CircleObject.radius + spriteToCheck.radius - buffer;

			dx = CircleObject.x - spriteToCheck.x;
			dy = CircleObject.y - spriteToCheck.y;

			if (rd * rd > dx * dx + dy * dy)
				bRet = true;
		}

		return bRet;
	}

	public boolean IsObjectCollided(Circle spriteToCheck) {
		return IsObjectCollided(spriteToCheck, 0);
	}

	public boolean IsTouched(float x, float y) {
		
		// The test is inclusive, so a point on the rim counts as a touch.
		return (CircleObject != null ? Math.sqrt(Math.pow((CircleObject.x - x), 2)
				+ Math.pow((CircleObject.y - y), 2))  <= CircleObject.radius : false);
	}
	
	public boolean IsTouched(float fingerX, float fingerY, float objectX, float objectY, float objectW, float objectH)
	{
		// objectW and objectH are compared as right and top coordinates, not as sizes.
		return fingerX >= objectX && fingerX <= (objectW) && fingerY >= objectY && fingerY <= (objectH);
	}
	
	public void SetSpriteInRecycled()
	{
		InRecycled = true;
	}
	
	private void playMovingDiscSoundEffect()
	{
	   if( !soundEffectPlayed)
	   {
		   soundEffectPlayed  = true;
			Globals.SoundsTool.Play(SoundTool.SoundID.MovingDisc);
	   }
	}
	
	/**
	 * Only the renderer and a texture loaded from an image name are disposed; the other
	 * references are just dropped, so methods that use SpriteBase fail after this call.
	 */
	public void dispose() {
		if( SpriteBase != null)
			SpriteBase = null;
		
		if( SpritePiggyback != null)
			SpritePiggyback = null;
		
		if ( MoveFrames!= null)
			MoveFrames  = null;
		
		if(piggyBackFrames != null)
			piggyBackFrames = null;
		
		if( renderer != null)
			renderer.dispose();

		// Within this class, baseTexture is only set by the image-name constructor.
		if( baseTexture != null)
			baseTexture.dispose();
	}
}
