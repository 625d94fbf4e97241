/*
 * Robolectric tests of the add-items screen opened from the main list. It lists products used
 * before; three adds of which two differ only in case yield two entries. The sort action reorders
 * them, and adding checked rows returns RESULT_OK so the main list gains those products with their
 * remembered prices. Adding nothing or cancelling returns RESULT_CANCELED and leaves the database
 * as it was.
 */
package com.draletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Window;
import android.widget.ListView;

import com.draletro.format.PriceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AddItemsTest extends MainScreen {

	private AddItemsActivity history;

	/**
	 * Robolectric only records the started intent. So the history activity is built from that
	 * intent by hand, after the request code is checked.
	 */
	private void openHistory() {
		activity.findViewById(ViewIds.add_items).performClick();
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(39656, started.requestCode);
		history = Robolectric.buildActivity(AddItemsActivity.class, started.intent).setup().get();
		idle();
	}

	/**
	 * Measure and layout create the child views that the tests read through getChildAt.
	 */
	private ListView items() {
		ListView list = history.listView;
		list.measure(0, 0);
		list.layout(0, 0, 480, 2000);
		return list;
	}

	/**
	 * Hands the history activity's result code and intent to the main activity, as the system
	 * would once it finished.
	 */
	private void back() {
		shadowOf(activity).receiveResult(new Intent(activity, AddItemsActivity.class),
				shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
	}

	@Test
	public void checkedUsedProductsAreAddedToTheCurrentList() throws Exception {
		add("Milk", "", "1.5");
		add("Bread", "", "2");
		add("milk", "", "1.5");
		menu(ViewIds.clear_list);
		// Clearing the list removes its rows, yet both products still appear in the history.
		waitFor(() -> list().getCount() == 0);

		openHistory();
		ListView list = items();
		assertEquals(2, list.getCount());
		assertEquals("Bread", text(list.getChildAt(0), ViewIds.name));
		assertEquals("$2.00", text(list.getChildAt(0), ViewIds.price));
		android.widget.TextView sort = (android.widget.TextView) history.getWindow().getDecorView().findViewById(ViewIds.sort);
		assertEquals(history.getString(StringIds.menu_sort_abc), sort.getContentDescription().toString());
		// Pressing sort changes the button's description and reorders the rows, so Milk comes
		// first.
		history.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, ViewIds.sort, 0);
		idle();
		sort = (android.widget.TextView) history.getWindow().getDecorView().findViewById(ViewIds.sort);
		assertEquals(history.getString(StringIds.menu_sort_size), sort.getContentDescription().toString());
		list = items();
		assertEquals("Milk", text(list.getChildAt(0), ViewIds.name));
		// Checks Milk; Add then finishes the activity with RESULT_OK.
		list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
		history.findViewById(ViewIds.add).performClick();
		assertTrue(history.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
		back();
		// Milk returns to the main list with its earlier price of 1.50, stored under the first
		// page's list id.
		waitFor(() -> list().getCount() == 1);
		assertEquals("Milk", text(row(0), ViewIds.name));
		assertEquals("$1.50", text(row(0), ViewIds.price));
		assertEquals(1, count("list_id=?", Long.toString(PriceUtils.listIds.get(0))));

		openHistory();
		assertEquals("Milk", text(items().getChildAt(0), ViewIds.name));
	}

	@Test
	public void nothingCheckedOrCancelChangesNothing() throws Exception {
		add("Milk", "", "1.5");
		openHistory();
		history.findViewById(ViewIds.add).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(history).getResultCode());
		back();
		openHistory();
		ListView list = items();
		list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
		history.findViewById(ViewIds.cancel_adding).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(history).getResultCode());
		back();
		assertEquals(1, count(null));
	}
}
