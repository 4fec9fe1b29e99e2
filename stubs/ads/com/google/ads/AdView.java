// Stand-in for the ad service's banner view (ad services are not rebuilt here): an empty layout
// that never fetches or shows an ad.
package com.google.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
	public final AdSize adSize;
	public final String adUnitId;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
