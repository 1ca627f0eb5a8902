/*
 * Shows a 512 by 512 logo sprite centred on the screen: the constructor positions it, renderX
 * clears the screen and draws it between batch.begin and batch.end, and dispose frees it.
 */
package com.LanmeRio.BugPlanet.GamePages;

import com.LanmeRio.BugPlanet.Globals;
import com.LanmeRio.BugPlanet.Sprites.SpriteDummy;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class _0_CompanyPage 
	{

	private SpriteDummy companyLogo =  new SpriteDummy( "logo" , 0, 0, 512 ,  512 , 1, 1, 512 , 512, 0.25f ) ; //Game Company Logo

	public _0_CompanyPage()
		{
		// Screen centre minus half the sprite size gives the starting corner; if SpriteHalfSizeW
		// is 256, a screen width of 800 puts x at 144.
		companyLogo.SetStartingLocation ( (( Globals.ScreenWidth/2.0f  ) )  - companyLogo.SpriteHalfSizeW  , ( (Globals.ScreenHeight /2.0f) ) - companyLogo.SpriteHalfSizeH );//Centered on screen
		}

	
	
	public void renderX(SpriteBatch batch ,   BitmapFont bitmapFont  ) 
		{
		 //VERY IMPORTANT COMMAND, TO REFRESH THE SCREEN
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        batch.setProjectionMatrix(Globals.Camera.combined); //Sync with camera. 
        // The projection is set before begin so the logo is drawn in camera coordinates, and all
        // drawing must stay between begin and end.
        batch.begin(); //Start Drawing
 
        // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++        
        companyLogo.DrawSprite(batch,bitmapFont ); //LOGO IMAGE

       
        batch.end(); //End Drawing

		}

	public void dispose()
		{
		companyLogo.dispose();
		}
	}
