/*
 * Drives the photo screens under Robolectric. handOnGallery sets up PhotoViewActivity once and
 * stores one gallery node in BaseViewActivity.referenceData. The pager and strip screens are then
 * started with the same index through ScreensTest.start. share presses menu item 10 and unwraps
 * the ACTION_SEND carried by the chooser. assertSharedFile then checks that intent's MIME type,
 * its file name, and that the file decodes as a bitmap.
 */
package com.velrozo.basecms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.velrozo.basecms.plistParser.xml.plist.domain.Array;
import com.velrozo.sexycultures.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The Photo Gallery list, the picture pager and the picture strip, with their Share.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

	/** Loads the configuration as the app does and hands gallery g on under index g. */
	static void handOnGallery(int g) {
		Robolectric.buildActivity(PhotoViewActivity.class).setup();
		Array galleries = (Array) Configuration.getNode("categories", Configuration.photoGallery);
		// The tests pass this same g to ScreensTest.start, which puts it in the intent as "index".
		BaseViewActivity.referenceData.put(g, galleries.get(g));
	}

	/** Presses Share and returns the ACTION_SEND that the chooser carries. */
	static Intent share(Activity activity) {
		// The assertion fails if no menu item handles the click.
		assertTrue(shadowOf(activity).clickMenuItem(10));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}

	static void assertSharedFile(Intent send, String name, String mime) {
		assertEquals(mime, send.getType());
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals(name, uri.getLastPathSegment());
		// The stream Uri carries a file path, so it is opened directly as a File. A non-null
		// decodeFile result shows the bytes written there are a readable image.
		File file = new File(uri.getPath());
		assertTrue(file.getPath(), file.getPath().endsWith("files/" + name));
		assertNotNull(BitmapFactory.decodeFile(file.getPath()));
	}

	@Test
	public void galleryListOpensThePagerOnTheClickedGallery() {
		PhotoViewActivity photos = Robolectric.buildActivity(PhotoViewActivity.class).setup().get();
		assertEquals("Hills", ScreensTest.title(photos, 1));
		Intent next = ScreensTest.click(photos, 1);
		assertEquals(DetailScrollPagerActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, BaseViewActivity.getIndex(next));
	}

	@Test
	public void pagerSharesThePictureItNamesWithItsMimeType() {
		handOnGallery(1);
		DetailScrollPagerActivity pager = ScreensTest.start(DetailScrollPagerActivity.class, 1);
		ViewPager view = (ViewPager) pager.findViewById(R.id.horizontal_scroll_view);
		// Gallery 1 holds three pictures, and the pager opens on the first, hills1.png.
		assertEquals(3, view.getAdapter().getCount());
		assertSharedFile(share(pager), "hills1.png", "image/png");

		// Visiting page 2 and then page 1 shows the shared file follows the current page. Its
		// extension picks the type: .jpg gives image/jpeg and .png gives image/png.
		view.setCurrentItem(2);
		assertSharedFile(share(pager), "hills3.jpg", "image/jpeg");
		view.setCurrentItem(1);
		assertSharedFile(share(pager), "hills2.png", "image/png");
	}

	@Test
	public void stripSharesTheSelectedPictureAsPngAndDragOrFlingMovesIt() {
		handOnGallery(0);
		DetailScrollViewActivity strip = ScreensTest.start(DetailScrollViewActivity.class, 0);
		assertSharedFile(share(strip), "coast1.png", "image/png");

		// A slow drag past half a picture, released without a fling.
		View scroller = strip.findViewById(R.id.horizontal_scroll_view);
		// The three events share down time t. The finger moves from x 300 to 100, which is 200 px
		// to the left, over 1000 ms. That speed releases as a drag and selects the next picture.
		long t = SystemClock.uptimeMillis();
		scroller.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
		scroller.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 100, 100, 0));
		scroller.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100, 100, 0));
		assertEquals("coast2", ScrollViewAdapter.localItemSelected);

		// coast2 is a .jpg, so the strip finds no PNG to share.
		Intent send = share(strip);
		assertEquals("image/png", send.getType());
		assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

		// A new gesture starts 3000 ms later. It moves 200 px to the right in 20 ms, fast enough
		// to count as a fling, and that moves the selection back to coast1.
		t += 3000;
		scroller.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		scroller.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 100, 0));
		scroller.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, 100, 0));
		assertEquals("coast1", ScrollViewAdapter.localItemSelected);
	}
}
