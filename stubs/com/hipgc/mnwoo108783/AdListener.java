/*
 * Stand-in for the ad network's listener type, which is not rebuilt here; it only names the ad
 * types that the app asks for.
 */
package com.hipgc.mnwoo108783;

public interface AdListener {

	enum AdType {
		smartwall
	}
}
