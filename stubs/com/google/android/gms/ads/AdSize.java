// Stand-in of the ads SDK's AdSize.
package com.google.android.gms.ads;

public class AdSize {
	/** As wide as the screen, with a height that follows the screen's height. */
	public static final AdSize SMART_BANNER = new AdSize();
}
