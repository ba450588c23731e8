// Stand-in of the ads SDK's AdView: a plain view with no network and no ad content. A load is
// reported to the listener later, on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdSize adSize;
	private AdListener adListener;

	private final Runnable loaded = new Runnable() {
		@Override
		public void run() {
			if (adListener != null) {
				adListener.onAdLoaded();
			}
		}
	};

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		handler.post(loaded);
	}

	/** There is no ad content to refresh, so pausing and resuming have nothing to do. */
	public void pause() {
	}

	public void resume() {
	}

	/** A load still under way is not reported. */
	public void destroy() {
		handler.removeCallbacks(loaded);
		adListener = null;
	}
}
