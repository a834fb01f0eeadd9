/*
 * Robolectric tests of the launcher menu in Grid_activity: each test starts the activity from a
 * launcher intent, clicks a grid tile by position and reads the intent that click started. Tile
 * positions are fixed: 0 is set wallpaper, 1 settings, 2 share, 3 contact, and 4 to 7 the four web
 * pages, so moving a tile in the menu breaks these tests.
 */
package com.dalnotor.wintercitylivewallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GridActivityTest {
	/**
	 * Captions in grid order; index i must match the icon at index i below and the position
	 * clicked in each test.
	 */
	private static final String[] LABELS = {"SET WALLPAPER", "SETTINGS", "SHARE ME", "CONTACT", "TWITTER", "FACEBOOK", "WEBSITE", "MORE APPS"};

	private Grid_activity activity;
	private GridView grid;

	@Before
	public void startFromTheLauncher() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// setup() takes the activity through create, start, resume and visible, so the grid and
		// its adapter exist before any test reads them.
		activity = Robolectric.buildActivity(Grid_activity.class, launcher).setup().get();
		grid = activity.findViewById(R.id.gridView1);
	}

	private Intent click(int position) {
		// A null view and id 0 still reach the grid's item click listener, as a tap at that
		// position would; getNextStartedActivity then removes and returns the oldest started
		// intent, or null if there is none.
		grid.performItemClick(null, position, 0);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void menuShowsEightLabelledTilesWithTheirIcons() {
		int[] icons = {R.drawable.gallery, R.drawable.settings, R.drawable.share, R.drawable.contact,
				R.drawable.twitter, R.drawable.facebook, R.drawable.website, R.drawable.playstore};
		ListAdapter adapter = grid.getAdapter();
		assertEquals(LABELS.length, adapter.getCount());
		View recycled = null;
		for (int i = 0; i < LABELS.length; i++) {
			// Each tile is drawn into the previous tile's view, as a scrolling grid recycles them.
			View tile = adapter.getView(i, recycled, grid);
			assertEquals(LABELS[i], ((TextView) tile.findViewById(R.id.textView1)).getText().toString());
			ImageView icon = tile.findViewById(R.id.imageView1);
			// Compares the drawable resource the icon was loaded from, not its pixels.
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
			recycled = tile;
		}
	}

	@Test
	public void setWallpaperOpensTheLiveWallpaperChooserWithItsToast() throws Exception {
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, click(0).getAction());
		// The toast names the wallpaper as the chooser lists it.
		PackageManager packages = activity.getPackageManager();
		// The label is read from the manifest as the chooser reads it, falling back to the
		// service's class name when none is set.
		CharSequence label = packages.getServiceInfo(new ComponentName(activity, LiveWallpaperService.class), 0).loadLabel(packages);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("'" + label + "'"));
	}

	@Test
	public void settingsOpensWinterCitySettings() {
		assertEquals(WinterCitySettings.class.getName(), click(1).getComponent().getClassName());
	}

	@Test
	public void shareMeOpensTheShareChooserWithTheLinkAndSubject() {
		Intent chooser = click(2);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Intent.createChooser carries the share intent as the chooser's EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("http://www.examplestudio.example/free-paid-winter-city-live-wallpaper-for-android.html", share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Check out this cool app!", share.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void contactOpensAnEmailFromTheStringResources() {
		Intent email = click(3);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		// EXTRA_EMAIL must be an array, here holding exactly the one address from the strings.
		assertArrayEquals(new String[] {activity.getString(R.string.email_address)}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(activity.getString(R.string.email_subject), email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(activity.getString(R.string.email_message), email.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void twitterFacebookWebsiteAndMoreAppsOpenTheirPages() {
		String[] pages = {"http://www.twitter.com/examplestudio", "http://www.facebook.com/examplestudio", "http://www.examplestudio.example/",
				"https://offers.appnext.com/appwall/online/AW2/index.html?android_id=APPNEXT_PLACEMENT_ID&cnt=5&postback_parameter=&wall_title=Recommended%20Apps"};
		for (int i = 0; i < pages.length; i++) {
			Intent view = click(4 + i);
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			// Uri equality compares the whole string, so a change of scheme, case or query breaks
			// the match.
			assertEquals(Uri.parse(pages[i]), view.getData());
		}
	}

	@Test
	public void backFinishesWhenNoAdIsCached() {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
