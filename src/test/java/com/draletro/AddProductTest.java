/*
 * Robolectric tests of the main screen's add-product panel. Typing a name enters edit mode. Add,
 * or Done on the price field, stores the product with total = amount × price and updates the page
 * total. Each add also stores or bumps the name in the words base. The tests also check the
 * decimal limits of the input fields, suggestions drawn from the words base, the unit picker and
 * Cancel.
 */
package com.draletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.widget.ListView;

import com.draletro.provider.ProviderUris;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddProductTest extends MainScreen {

	@Test
	public void addingAProductShowsItsTotalAndTeachesTheWordsBase() throws Exception {
		// Setting the name alone is enough to enter edit mode and show the panel.
		activity.productName.setText("milk");
		assertTrue(activity.inEditMode);
		assertEquals(View.VISIBLE, activity.addProductLayout.getVisibility());
		// The comma works as decimal mark: amount 2 at 1,5 gives 2 × 1.5 = 3.00.
		add("milk", "2", "1,5");

		View row = row(0);
		assertEquals("milk", text(row, ViewIds.name));
		assertEquals("$3.00", text(row, ViewIds.price));
		assertEquals("$3.00", text(page().rootView, ViewIds.total_price));
		assertFalse(activity.inEditMode);
		// The word is stored as Milk, capitalised though typed in lower case, with frequency 1 and
		// the row's total price.
		Cursor word = activity.getContentResolver().query(ProviderUris.wordsUri,
				new String[]{"frequency", "total_price"}, "name=?", new String[]{"Milk"}, null);
		word.moveToFirst();
		assertEquals(1, word.getInt(0));
		assertEquals(3.0, word.getDouble(1), 0);
		word.close();

		// Without an amount the total equals the price, so the page total becomes 3 + 2 = 5.00,
		// and Milk's frequency rises to 2.
		add("milk", "", "2");
		assertEquals("$5.00", text(page().rootView, ViewIds.total_price));
		word = activity.getContentResolver().query(ProviderUris.wordsUri,
				new String[]{"frequency"}, "name=?", new String[]{"Milk"}, null);
		word.moveToFirst();
		assertEquals(2, word.getInt(0));
		word.close();
	}

	@Test
	public void anEmptyNameIsRefused() {
		// An empty name shows a toast and stores no row.
		activity.findViewById(ViewIds.add).performClick();
		assertEquals(activity.getString(StringIds.toast_enter_the_name), ShadowToast.getTextOfLatestToast());
		assertEquals(0, count(null));
	}

	@Test
	public void doneOnThePriceFieldAddsAndTheLastPageGetsANewOneAfterIt() throws Exception {
		// On the last of the two starting pages, Done adds like the Add button. Adding to the last
		// page appends a third page and shows a toast.
		activity.pager.setCurrentItem(1);
		idle();
		activity.productName.setText("Bread");
		activity.productPrice.setText("2");
		activity.productPrice.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
		waitFor(() -> count("name=?", "Bread") == 1);
		assertEquals(3, activity.pager.getAdapter().getCount());
		assertEquals(activity.getString(StringIds.toast_new_list), ShadowToast.getTextOfLatestToast());
		assertEquals(1, count("list_id=?", Long.toString(com.draletro.format.PriceUtils.listIds.get(1))));
	}

	@Test
	public void theAmountAndPriceFieldsLimitTheirDecimals() {
		activity.productName.setText("Rice");
		// Amount takes up to three decimals and price up to two. Price takes five integer digits
		// but not six. An input past a limit is refused whole, so the field stays empty.
		activity.productAmount.setText("1.2345");
		assertEquals("", activity.productAmount.getText().toString());
		activity.productAmount.setText("1.234");
		assertEquals("1.234", activity.productAmount.getText().toString());
		activity.productPrice.setText("1,234");
		assertEquals("", activity.productPrice.getText().toString());
		activity.productPrice.setText("123456");
		assertEquals("", activity.productPrice.getText().toString());
		activity.productPrice.setText("12345,67");
		assertEquals("12345,67", activity.productPrice.getText().toString());
	}

	@Test
	public void suggestionsOfferTheWordsBaseAndFillUnitAndPrice() throws Exception {
		add("Milk", "1", "1.5");
		// The window manager's part, which the host leaves out: the window is shown, so that the
		// name field may show its drop-down.
		activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
		activity.productName.requestFocus();
		activity.productName.setText("mi");
		waitFor(() -> activity.productName.isPopupShowing());
		assertTrue(activity.productName.isPopupShowing());
		assertEquals(2, activity.productName.getAdapter().getCount());
		View first = activity.productName.getAdapter().getView(0, null, null);
		android.text.Spanned name = (android.text.Spanned) ((android.widget.TextView) first.findViewById(ViewIds.name)).getText();
		assertEquals("Milk", name.toString());
		// The typed prefix, two letters long, is set bold in the suggestion's name.
		android.text.style.StyleSpan bold = name.getSpans(0, 4, android.text.style.StyleSpan.class)[0];
		assertEquals(2, name.getSpanEnd(bold) - name.getSpanStart(bold));
		assertEquals("$1.50", text(first, ViewIds.price));
		// Choosing the suggestion fills the name and the word's unit price of 1.5.
		activity.productName.setListSelection(0);
		activity.productName.performCompletion();
		assertEquals("Milk", activity.productName.getText().toString());
		assertEquals("1.5", activity.productPrice.getText().toString());

		// A row that matches the typed text in another case still shows its name.
		activity.productName.setText("MI");
		waitFor(() -> activity.productName.isPopupShowing());
		assertEquals("Milk", text(activity.productName.getAdapter().getView(0, null, null), ViewIds.name));
	}

	@Test
	public void theUnitPickerSetsTheUnitAndHides() {
		activity.productName.setText("Sugar");
		activity.unitLabel.performClick();
		idle();
		assertEquals(View.VISIBLE, activity.unitList.getVisibility());
		assertEquals(5, activity.unitList.getAdapter().getCount());
		ListView units = activity.unitList;
		units.measure(0, 0);
		units.layout(0, 0, 300, 600);
		units.performItemClick(units.getChildAt(1), 1, units.getAdapter().getItemId(1));
		idle();
		assertEquals("lb", activity.unitLabel.getText().toString());
		assertEquals(View.INVISIBLE, activity.unitList.getVisibility());

		activity.unitLabel.performClick();
		idle();
		assertEquals(View.VISIBLE, activity.unitList.getVisibility());
		// A down event at 5000, 5000 falls outside the list, and the list becomes invisible.
		activity.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5000, 5000, 0));
		idle();
		assertEquals(View.INVISIBLE, activity.unitList.getVisibility());
	}

	@Test
	public void cancelLeavesEditModeAndClearsTheFields() {
		activity.productName.setText("Tea");
		activity.productPrice.setText("4");
		activity.findViewById(ViewIds.cancel_adding).performClick();
		idle();
		assertFalse(activity.inEditMode);
		assertEquals("", activity.productName.getText().toString());
		assertEquals("", activity.productPrice.getText().toString());
		assertEquals(0, count(null));
	}
}
