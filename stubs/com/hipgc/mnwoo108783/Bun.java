/*
 * Stand-in for the ad network's Bun client, which is not rebuilt here: there is no ad network on
 * this machine, so no ad is ever fetched or cached, and showing a cached ad fails.
 */
package com.hipgc.mnwoo108783;

import android.app.Activity;

public class Bun {

	public Bun(final Activity pActivity, final AdListener pAdListener, final boolean pCaching) {
	}

	/** No ad network to ask: nothing is fetched. */
	public void call360Ad(final Activity pActivity, final int pIconPosition, final boolean pIconOnly, final AdListener pAdListener) {
	}

	/** No ad network to ask: nothing is cached. */
	public void callSmartWallAd() {
	}

	public void showCachedAd(final Activity pActivity, final AdListener.AdType pAdType) {
		throw new IllegalStateException("No cached " + pAdType + " ad: no ad network is reachable");
	}
}
