/*
 * Robolectric tests of a page's rows and totals. A tap crosses a row, which then moves below the
 * uncrossed ones. Tapping the total area switches between the full total and the crossed sum. A
 * tax preference adds a taxed sum in brackets. The price dialog stores a row's total and derives
 * its unit price.
 */
package com.draletro;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ListRowTest extends MainScreen {

	@Test
	public void aTapCrossesARowWhichSinksAndCountsInTheCrossedSum() throws Exception {
		add("Bread", "", "2");
		add("Eggs", "", "3");
		// The newest row is on top, so Eggs, added last, is row 0.
		assertEquals("Eggs", text(row(0), ViewIds.name));
		// Crossing Eggs moves it below Bread.
		row(0).findViewById(ViewIds.row_layout).performClick();
		assertEquals("Bread", text(row(0), ViewIds.name));
		assertEquals("Eggs", text(row(1), ViewIds.name));
		waitFor(() -> count("crossed=1") == 1);
		assertEquals(1, count("crossed=1 AND name=?", "Eggs"));

		// The first tap on the total area switches to the crossed sum, here only Eggs at 3.00.
		page().rootView.findViewById(ViewIds.total_remaining_layout).performClick();
		assertEquals(activity.getString(StringIds.crossed), text(page().rootView, ViewIds.total_label));
		assertEquals("$3.00", text(page().rootView, ViewIds.total_price));

		// Uncrossing Eggs leaves the crossed sum at 0.00. Another tap switches back to the full
		// total, 2 + 3 = 5.00.
		row(1).findViewById(ViewIds.row_layout).performClick();
		waitFor(() -> count("crossed=1") == 0);
		assertEquals("$0.00", text(page().rootView, ViewIds.total_price));
		page().rootView.findViewById(ViewIds.total_remaining_layout).performClick();
		assertEquals(activity.getString(StringIds.total), text(page().rootView, ViewIds.total_label));
		assertEquals("$5.00", text(page().rootView, ViewIds.total_price));
	}

	@Test
	public void theTaxedSumFollowsInBrackets() throws Exception {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		// With a tax of 20 the bracket shows 10 × 1.2 = 12.00. The activity is started again after
		// each change to the preference.
		prefs.edit().putString("pref_dialog_tax", "20").commit();
		start();
		add("Cheese", "", "10");
		assertEquals("$10.00 ($12.00)", text(page().rootView, ViewIds.total_price));
		// An empty tax value shows the plain sum without brackets.
		prefs.edit().putString("pref_dialog_tax", "").commit();
		start();
		assertEquals("$10.00", text(page().rootView, ViewIds.total_price));
	}

	@Test
	public void thePriceDialogStoresTheTotalAndTheUnitPrice() throws Exception {
		// Amount 4 with no price. The dialog's 10 is taken as the total, and the unit price is
		// derived as 10 / 4 = 2.5 in both the row and the words base.
		add("Apples", "4", "");
		row(0).findViewById(ViewIds.price).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(ViewIds.product_price)).setText("10");
		dialog.findViewById(ViewIds.button_ok).performClick();
		waitFor(() -> "$10.00".equals(text(row(0), ViewIds.price)));
		assertEquals("$10.00", text(row(0), ViewIds.price));
		assertEquals(1, count("total_price=10 AND price=2.5"));
		waitFor(() -> words("price=2.5 AND name=?", "Apples") == 1);
		assertEquals(1, words("price=2.5 AND total_price=10 AND name=?", "Apples"));

		row(0).findViewById(ViewIds.price).performClick();
		dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(ViewIds.product_price)).setText("99");
		// Cancel discards the typed 99 and keeps the total of 10.
		dialog.findViewById(ViewIds.button_cancel).performClick();
		idle();
		assertEquals(1, count("total_price=10"));
		assertEquals("$10.00", text(row(0), ViewIds.price));

		// A lone decimal mark clears the price as an empty field does.
		row(0).findViewById(ViewIds.price).performClick();
		dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(ViewIds.product_price)).setText(".");
		dialog.findViewById(ViewIds.button_ok).performClick();
		waitFor(() -> count("total_price=''") == 1);
		assertEquals(1, count("total_price='' AND price=''"));
	}
}
