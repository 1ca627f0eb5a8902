/*
 * Robolectric builds MainActivity and checks its window flags, its layout and the ad banner's
 * visibility switch. The Config puts ShadowAndroidGraphics over libGDX's AndroidGraphics and
 * instruments the libGDX Android backend package, because Robolectric shadows a library class only
 * in packages it instruments. The GLSurfaceView20 found in the layout is built under that shadow.
 */
package com.LanmeRio.BugPlanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MainActivityTest {

	@Test
	public void launchShowsTheGameFullScreenInPortraitWithTheBannerOverItsBottomRight() throws Exception {
		// setup() takes the activity through create, start, post-create, resume and visible, so
		// the window and views exist before the asserts run.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		// The orientation comes from the activity's manifest entry, read through the package
		// manager.
		ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, info.screenOrientation);
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

		ViewGroup content = activity.findViewById(android.R.id.content);
		// The cast fails unless the first child of the content frame is a RelativeLayout.
		RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
		// The order matters: the game surface is the first child and is drawn first, and the
		// banner is second, so it is drawn over the surface.
		assertEquals(2, layout.getChildCount());
		assertTrue(layout.getChildAt(0) instanceof GLSurfaceView20);
		assertSame(activity.adView, layout.getChildAt(1));
		// getRules is indexed by rule, and RelativeLayout.TRUE marks a parent-alignment rule as
		// set.
		int[] rules = ((RelativeLayout.LayoutParams) activity.adView.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
	}

	@Test
	public void showAdsHidesAndShowsTheBannerOnTheMainThread() throws Exception {
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		activity.showAds(false);
		// The looper must be idled even after a call on the main thread, because the change is
		// posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, activity.adView.getVisibility());

		Thread gameThread = new Thread(() -> activity.showAds(true));
		gameThread.start();
		gameThread.join();
		// After a call from another thread the banner is still GONE once that thread has joined,
		// and it turns VISIBLE only when the main looper runs the posted work.
		assertEquals(View.GONE, activity.adView.getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
	}
}
