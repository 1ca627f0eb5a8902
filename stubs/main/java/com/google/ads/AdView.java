// Stand-in for the banner view of the ad SDK that MainActivity imports; no registry serves that SDK.
// It is an empty view: it fetches and shows no ads.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	/**
	 * Size and ID are ignored here, unlike the SDK.
	 */
	public AdView(Activity activity, AdSize adSize, String publisherId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
