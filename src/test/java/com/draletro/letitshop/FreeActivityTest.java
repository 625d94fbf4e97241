/*
 * Checks the free build's banner: its size and place at the bottom of the main layout, how it
 * moves aside while a product is being typed, and that it never covers the totals bar. The other
 * tests check that a Russian language setting removes the banner and that lists stop growing past
 * the initial page count.
 */
package com.draletro.letitshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.draletro.MainScreen;
import com.draletro.StringIds;
import com.draletro.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FreeActivityTest extends MainScreen {

	/**
	 * The cast holds only while the ad's parent is a RelativeLayout, which the first test asserts.
	 */
	private RelativeLayout.LayoutParams banner() {
		return (RelativeLayout.LayoutParams) activity.findViewById(R.id.ad_id).getLayoutParams();
	}

	@Test
	public void theBannerSitsAtTheBottomAndMakesWayInEditMode() {
		View ad = activity.findViewById(R.id.ad_id);
		assertSame(activity.findViewById(R.id.main_layout), ad.getParent());
		float density = activity.getResources().getDisplayMetrics().density;
		// 320 × 50 dp becomes pixels by density with the fraction dropped; at density 1.5 that
		// gives 480 × 75.
		assertEquals((int) (320 * density), banner().width);
		assertEquals((int) (50 * density), banner().height);
		assertEquals(RelativeLayout.TRUE, banner().getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

		// Typing a name pushes the banner below the screen by a negative bottom margin equal to
		// its height. Cancelling puts the margin back to 0.
		typeName("Milk");
		assertEquals(-(int) (50 * density), banner().bottomMargin);
		activity.findViewById(ViewIds.cancel_adding).performClick();
		assertEquals(0, banner().bottomMargin);

		View screen = activity.getWindow().getDecorView();
		DisplayMetrics display = activity.getResources().getDisplayMetrics();
		// The whole window is measured and laid out at display size so the on-screen positions are
		// real. The totals bar must end at or above the ad's top edge.
		screen.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, display.widthPixels, display.heightPixels);
		View totals = page().getView().findViewById(ViewIds.total_remaining_layout);
		int[] totalsAt = new int[2];
		int[] adAt = new int[2];
		totals.getLocationInWindow(totalsAt);
		ad.getLocationInWindow(adAt);
		assertTrue(totals.getHeight() > 0);
		assertTrue(totalsAt[1] + totals.getHeight() <= adAt[1]);
		// Tapping the totals bar switches its label to the crossed text.
		totals.performClick();
		assertEquals(activity.getString(StringIds.crossed), text(page().getView(), ViewIds.total_label));
	}

	@Test
	public void russianHasNoBanner() {
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("pref_list_language", "ru").commit();
		// The language is stored before start, so the restarted screen builds without an ad view.
		start();
		assertNull(activity.findViewById(R.id.ad_id));
	}

	@Test
	public void listsStopAtTheInitialPageCount() throws Exception {
		// A product added on page 1 grows the pager to three pages. One added on page 2 does not
		// add a fourth.
		page(1);
		add("Milk", "", "1");
		assertEquals(3, pageCount());
		page(2);
		add("Bread", "", "1");
		assertEquals(3, pageCount());
	}
}
