/*
 * Stand-in for the MobileCore ad service, which is not rebuilt here: there is no ad network on
 * this machine, so initialising does nothing and no interstitial is ever shown.
 */
package com.ironsource.mobilcore;

import android.app.Activity;

public class MobileCore {

	public enum LOG_TYPE {
		DEBUG
	}

	public enum AD_UNITS {
		INTERSTITIAL
	}

	public static void init(final Activity pActivity, final String pDevHash, final LOG_TYPE pLogType, final AD_UNITS... pAdUnits) {
	}

	/** No ad network: no interstitial, so the callback is never called. */
	public static void showInterstitial(final Activity pActivity, final Object pCallback) {
	}
}
