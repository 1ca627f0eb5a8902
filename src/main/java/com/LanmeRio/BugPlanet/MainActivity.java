/*
 * An Android activity that runs the libGDX game full screen with an ad banner laid over it at the
 * bottom right. onCreate builds a RelativeLayout, adding the game view first and the AdView second
 * so the banner draws on top. showAds only posts a message; the Handler created with this activity
 * runs on the main thread and switches the banner's visibility there. onDestroy tears the banner
 * down before the activity finishes.
 */
package com.LanmeRio.BugPlanet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class MainActivity extends AndroidApplication implements IActivityRequestHandler
{
 protected AdView adView;

 /**
  * Message codes for the handler; any other what value matches no case and is ignored.
  */
 private final int SHOW_ADS = 1;
 private final int HIDE_ADS = 0;

 /**
  * Built while the activity is constructed, so it binds to that thread's Looper; posting through
  * it lets showAds be called from another thread while the view change still happens on the UI
  * thread.
  */
 protected Handler handler = new Handler(){
   @Override
   public void handleMessage(Message msg)
   {
     switch(msg.what)
     {
       case SHOW_ADS:
       {
         adView.setVisibility(View.VISIBLE);
         break;
       }
       case HIDE_ADS:
       {
         // GONE rather than INVISIBLE also gives up the banner's layout space.
         adView.setVisibility(View.GONE);
         break;
       }
     }
   }
 };

 @Override
 public void onCreate(Bundle savedInstanceState)
 {
	 super.onCreate(savedInstanceState);
	 RelativeLayout layout = new RelativeLayout(this);
	 // Must run before setContentView, which comes at the end of onCreate.
	 this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                      WindowManager.LayoutParams.FLAG_FULLSCREEN);
	 getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
	                      WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	 getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
     
     // initializeForView returns the game's view instead of setting it as content, so it can be
     // placed inside the layout below.
     View gameView = initializeForView(new MainGame(this));
     adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
     AdRequest adRequest = new AdRequest();
     adView.loadAd(adRequest);

     // The view added first is drawn beneath anything added later, so the game sits under the
     // banner.
     layout.addView(gameView);

     RelativeLayout.LayoutParams adParams =
             new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                     RelativeLayout.LayoutParams.WRAP_CONTENT);

     adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
     adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

     layout.addView(adView, adParams);

     setContentView(layout);
 }

 @Override
 protected void onDestroy()
 {
   // The ad view holds this activity; destroying it stops its refresh so the activity can go.
   if (adView != null) adView.destroy();
   super.onDestroy();
 }

 @Override
 public boolean onTouchEvent(MotionEvent event){
   // Returning false reports the touch as not handled by the activity.
   return false;
 }

 @Override
 public void showAds(boolean show)
 {
   // Returns at once; the visibility change happens later, when the handler processes the message.
   handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
 }
}
