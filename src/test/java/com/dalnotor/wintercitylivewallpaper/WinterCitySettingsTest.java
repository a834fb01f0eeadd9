/*
 * Opens the settings screen and clicks its seven switches in list order. It checks that each click
 * flips the value under its key and that a listener on the preferences file heard every key. The
 * order of the keys must match the order of the screen's rows.
 */
package com.dalnotor.wintercitylivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WinterCitySettingsTest {

	@Test
	public void eachSwitchLandsInThePreferencesFileAndReachesItsListener() {
		String[] keys = {"pref_snowfall", "pref_birds", "pref_vehicles", "pref_parkedvehicles", "pref_nightmode", "pref_owl", "pref_nightvehicles"};
		SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE);
		List<String> heard = new ArrayList<>();
		// Kept in a local variable because SharedPreferences holds its listeners only weakly.
		SharedPreferences.OnSharedPreferenceChangeListener listener = (changed, key) -> heard.add(key);
		preferences.registerOnSharedPreferenceChangeListener(listener);

		ListView switches = Robolectric.buildActivity(WinterCitySettings.class).setup().get().getListView();
		// Runs queued main-looper work so the list has its rows before they are clicked.
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < keys.length; i++) {
			// Night mode starts on, as the wallpaper reads it; every other switch starts off.
			boolean before = preferences.getBoolean(keys[i], false);
			assertEquals(keys[i], keys[i].equals("pref_nightmode"), before);
			switches.performItemClick(null, i, 0);
			// The old value doubles as the default, so a key that is never written reads back
			// unchanged and fails the check.
			assertEquals(keys[i], !before, preferences.getBoolean(keys[i], before));
		}
		assertTrue(heard.containsAll(Arrays.asList(keys)));
	}
}
