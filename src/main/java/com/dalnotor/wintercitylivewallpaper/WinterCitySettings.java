/*
 * Shows the wallpaper's switches on the preferences file the service reads; the file must be named
 * before the resource is loaded, because preferences bind to the file named when they are added.
 */
package com.dalnotor.wintercitylivewallpaper;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The wallpaper's switches, kept in the shared preferences that LiveWallpaperService listens to,
 * so that each change reaches the running wallpaper.
 */
public class WinterCitySettings extends PreferenceActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName(LiveWallpaperService.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.settings);
	}
}
