// Stand-in for the GPU check of libGDX's Android graphics under Robolectric, which has no EGL: the
// device is taken to have OpenGL ES 2.0, so AndroidGraphics builds the game view. Robolectric's
// GLSurfaceView never starts its GL thread, so no frame is drawn.
package com.LanmeRio.BugPlanet;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
