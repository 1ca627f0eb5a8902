// Stand-in for the ad SDK's banner sizes; no registry serves that SDK.
package com.google.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
