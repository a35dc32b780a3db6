/*
 * Drives the home, category, page, menu and ad screens under Robolectric and checks them against
 * the shipped configuration. The static helpers are also used by PhotoTest. start opens a screen
 * with an "index" extra. click performs a row click and returns the Intent the activity then
 * started. title reads the "title" entry of a row's map. Screens other than home get their data
 * from a node put into BaseViewActivity.referenceData under the index passed to start, after a
 * HomeViewActivity setup has filled Configuration.
 */
package com.velrozo.basecms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.adwhirl.AdWhirlLayout;
import com.velrozo.basecms.plistParser.xml.plist.domain.Array;
import com.velrozo.basecms.plistParser.xml.plist.domain.Boolean;
import com.velrozo.basecms.plistParser.xml.plist.domain.Dict;
import com.velrozo.basecms.webView.JSInterface;
import com.velrozo.sexycultures.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Home list, category list, the HTML page, the options menu and the ad banner, joined as the app
 * joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	static <T extends Activity> T start(Class<T> screen, int index) {
		// setup() creates, starts and resumes the activity, so it has read this intent and built
		// its views before it is returned.
		Intent intent = new Intent().putExtra("index", index);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Clicks a row and returns the Intent of the screen that the click started. */
	static Intent click(Activity activity, int position) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		// The position is passed as the id too, which is what ListItemAdapter.getItemId would
		// return.
		list.performItemClick(list.getChildAt(position), position, position);
		// getNextStartedActivity removes and returns the oldest started Intent, or returns null
		// when none is left.
		return shadowOf(activity).getNextStartedActivity();
	}

	@SuppressWarnings("unchecked")
	static String title(Activity activity, int position) {
		return ((Map<String, String>) ((ListView) activity.findViewById(android.R.id.list)).getItemAtPosition(position)).get("title");
	}

	@Test
	public void homeListsItsCategoriesAndOpensTheClickedOne() {
		HomeViewActivity home = Robolectric.buildActivity(HomeViewActivity.class).setup().get();
		assertEquals(2, ((ListView) home.findViewById(android.R.id.list)).getCount());
		assertEquals("Food", title(home, 1));

		Intent next = click(home, 1);
		assertEquals(CategoryViewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, BaseViewActivity.getIndex(next));
		// The clicked category is handed on by reference: slot 1 holds the very node from the
		// configuration array.
		assertSame(((Array) Configuration.home.getConfigurationObject("categories")).get(1), BaseViewActivity.referenceData.get(1));
	}

	@Test
	public void categoryListsItsEntriesAndOpensThePage() {
		Robolectric.buildActivity(HomeViewActivity.class).setup();
		// Home is set up first so that Configuration.home is filled. The category screen then
		// reads slot 0.
		BaseViewActivity.referenceData.put(0, ((Array) Configuration.home.getConfigurationObject("categories")).get(0));
		CategoryViewActivity category = start(CategoryViewActivity.class, 0);
		assertEquals("Harbour", title(category, 1));

		Intent next = click(category, 0);
		assertEquals(WebViewWrapperActivity.class.getName(), next.getComponent().getClassName());
		// After clicking entry 0, slot 0 holds the Old Town entry rather than the category put
		// there above.
		assertEquals("Old Town", ((Dict) BaseViewActivity.referenceData.get(0)).getConfiguration("title").getValue());
	}

	@Test
	public void pageShowsTheEntryAndItsScriptCanExit() {
		Robolectric.buildActivity(HomeViewActivity.class).setup();
		Array sights = ((Dict) ((Array) Configuration.home.getConfigurationObject("categories")).get(0)).getConfigurationArray("categories");
		BaseViewActivity.referenceData.put(0, sights.get(0));
		WebViewWrapperActivity page = start(WebViewWrapperActivity.class, 0);
		WebView webView = (WebView) page.findViewById(R.id.webView);
		String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
		// The entry's title appears in both <title> and <h1>, with main.js loaded in the head.
		assertTrue(html, html.startsWith("<html><head><title>Old Town</title>"));
		assertTrue(html, html.contains("src=\"main.js\"></script></head><body><h1>Old Town</h1>"));

		((JSInterface) shadowOf(webView).getJavascriptInterface("jsinterface")).exitApp();
		// exitApp only posts to the WebView, so nothing happens until the main looper runs the
		// posted task. Idling it finishes the page and shows the "Exiting" toast.
		assertFalse(page.isFinishing());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page.isFinishing());
		assertEquals("Exiting", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuHoldsTheShownTabsInTabIndexOrder() {
		HomeViewActivity home = Robolectric.buildActivity(HomeViewActivity.class).setup().get();
		home.openOptionsMenu();
		Menu menu = shadowOf(home).getOptionsMenu();
		// The tabs section has four entries but only three are shown, so a tab set not to show is
		// left out of the menu.
		assertEquals(3, menu.size());
		assertEquals("Home", menu.getItem(0).getTitle());
		assertEquals("Latest News", menu.getItem(1).getTitle());
		assertEquals("Photo Gallery", menu.getItem(2).getTitle());
		assertEquals(R.drawable.rss, shadowOf(menu.getItem(1).getIcon()).getCreatedFromResId());

		// clickMenuItem takes an item id, not a position. Id 1 opens PhotoViewActivity even though
		// position 1 is Latest News, and id 3 starts nothing.
		assertTrue(shadowOf(home).clickMenuItem(0));
		assertEquals(HomeViewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(shadowOf(home).clickMenuItem(1));
		assertEquals(PhotoViewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(shadowOf(home).clickMenuItem(3));
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void adBannerIsAddedOnlyWhileShowAddsIsTrue() {
		HomeViewActivity home = Robolectric.buildActivity(HomeViewActivity.class).setup().get();
		ViewGroup container = (ViewGroup) home.findViewById(R.id.layout_main);
		// With showAdds true, the banner is the last child of layout_main.
		assertTrue(container.getChildAt(container.getChildCount() - 1) instanceof AdWhirlLayout);

		Boolean showAdds = (Boolean) Configuration.general.getConfigurationObject("showAdds");
		// showAdds is a shared static node, so it is restored in finally. Without that, later
		// tests would run with ads off.
		showAdds.setValue(false);
		try {
			home = Robolectric.buildActivity(HomeViewActivity.class).setup().get();
			container = (ViewGroup) home.findViewById(R.id.layout_main);
			// Without the banner, layout_main holds a single child.
			assertEquals(1, container.getChildCount());
		} finally {
			showAdds.setValue(true);
		}
	}
}
