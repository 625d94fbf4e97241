/*
 * Robolectric tests of selection mode, entered by a long press on a row. While selecting, taps add
 * or remove rows instead of crossing them. The top bar shows the count and summed price, clear
 * list does nothing, and the pager refuses touches. Deselecting the last row or pressing Back ends
 * the mode. Edit, move and the volume keys work on the selected rows, and each change is checked
 * in the products table and the words base.
 */
package com.draletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.draletro.format.PriceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectionTest extends MainScreen {

	/**
	 * row() lays the list out first, so the child to press exists.
	 */
	private void longPress(int position) {
		row(position).findViewById(ViewIds.row_layout).performLongClick();
		idle();
	}

	private void tap(int position) {
		row(position).findViewById(ViewIds.row_layout).performClick();
		idle();
	}

	@Test
	public void aLongPressSelectsAndTapsAddOrRemoveRows() throws Exception {
		add("Bread", "", "2");
		add("Eggs", "", "3");
		// Long-pressing Eggs, the newest row, selects it. The top flipper then shows its second
		// child with 1 selected at 3.00.
		longPress(0);
		assertTrue(activity.inSelectionMode);
		ViewFlipper top = (ViewFlipper) activity.findViewById(ViewIds.vertical_flipper);
		assertEquals(1, top.getDisplayedChild());
		assertEquals("1", text(activity.getWindow().getDecorView(), ViewIds.items_selected));
		assertEquals("$3.00", text(activity.getWindow().getDecorView(), ViewIds.selected_amount));
		// A tap now adds Bread to the selection: 2 selected, 3 + 2 = 5.00, and nothing gets
		// crossed.
		tap(1);
		assertEquals("2", text(activity.getWindow().getDecorView(), ViewIds.items_selected));
		assertEquals("$5.00", text(activity.getWindow().getDecorView(), ViewIds.selected_amount));
		// With two rows selected the edit button is hidden.
		assertEquals(View.GONE, page().rootView.findViewById(ViewIds.button_edit).getVisibility());
		assertEquals(0, count("crossed=1"));
		// Clear list is checked without waiting and still finds both products.
		menu(ViewIds.clear_list);
		assertEquals(2, count(null));
		// While selecting, the pager's onTouchEvent returns false, as a CustomViewPager with
		// paging off does.
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
		assertFalse(activity.pager.onTouchEvent(down));
		// Tapping both rows again deselects them. With none left, the mode ends, the flipper
		// returns to its first child and the pager accepts touches again.
		tap(0);
		tap(1);
		assertFalse(activity.inSelectionMode);
		assertEquals(0, top.getDisplayedChild());
		assertTrue(activity.pager.onTouchEvent(down));

		longPress(1);
		assertTrue(activity.inSelectionMode);
		// Back also ends selection mode.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertFalse(activity.inSelectionMode);
	}

	@Test
	public void editSavesTheRowAndTheWordsBase() throws Exception {
		add("Bread", "", "2");
		longPress(0);
		page().rootView.findViewById(ViewIds.button_edit).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(ViewIds.edit_name)).setText("Butter");
		((EditText) dialog.findViewById(ViewIds.product_amount)).setText("2");
		((EditText) dialog.findViewById(ViewIds.product_price)).setText("4");
		dialog.findViewById(ViewIds.unit_label).performClick();
		ListView units = (ListView) dialog.findViewById(ViewIds.unit_list);
		units.measure(0, 0);
		units.layout(0, 0, 300, 600);
		units.performItemClick(units.getChildAt(0), 0, units.getAdapter().getItemId(0));
		dialog.findViewById(ViewIds.button_ok).performClick();
		waitFor(() -> words("name=? AND frequency=1", "Butter") == 1);
		assertEquals(1, count("name=? AND amount=2 AND total_price=8 AND unit=?", "Butter", "pcs"));
		assertEquals("Butter", text(row(0), ViewIds.name));
		assertEquals("$8.00", text(row(0), ViewIds.price));
		assertFalse(dialog.isShowing());
		assertFalse(activity.inSelectionMode);

		longPress(0);
		page().rootView.findViewById(ViewIds.button_edit).performClick();
		dialog = ShadowDialog.getLatestDialog();
		// A suggestion that matches the typed text in another case still shows its name.
		idle();
		// As on the main screen, the dialog's window is made visible before its name field opens
		// suggestions.
		dialog.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
		AutoCompleteTextView name = (AutoCompleteTextView) dialog.findViewById(ViewIds.edit_name);
		name.requestFocus();
		name.setText("BUT");
		waitFor(name::isPopupShowing);
		assertEquals("Butter", text(name.getAdapter().getView(0, null, null), ViewIds.name));
		((EditText) dialog.findViewById(ViewIds.edit_name)).setText("");
		// An empty name is refused with a toast and the row keeps Butter. The same dialog is used
		// again for the next save.
		dialog.findViewById(ViewIds.button_ok).performClick();
		assertEquals(activity.getString(StringIds.toast_enter_the_name), ShadowToast.getTextOfLatestToast());
		assertEquals(1, count("name=?", "Butter"));

		// A lone decimal mark saves no price.
		((EditText) dialog.findViewById(ViewIds.edit_name)).setText("Butter");
		((EditText) dialog.findViewById(ViewIds.product_price)).setText(".");
		dialog.findViewById(ViewIds.button_ok).performClick();
		waitFor(() -> count("name=? AND price=''", "Butter") == 1);
		assertEquals(1, count("name=? AND price=''", "Butter"));
	}

	/**
	 * Opens the edit dialog for the top row and saves a new name and price without waiting for the
	 * write.
	 */
	private void edit(String name, String price) {
		longPress(0);
		page().rootView.findViewById(ViewIds.button_edit).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(ViewIds.edit_name)).setText(name);
		((EditText) dialog.findViewById(ViewIds.product_price)).setText(price);
		dialog.findViewById(ViewIds.button_ok).performClick();
	}

	@Test
	public void aRowRenamedInLowerCaseKeepsOneWordThroughItsNextEdit() throws Exception {
		add("bread", "", "2");
		edit("rye bread", "3.1");
		waitFor(() -> words("name=? AND price=3.1", "Rye bread") == 1);
		edit("rye bread", "3.5");
		waitFor(() -> words("name=? AND price=3.5", "Rye bread") == 1);
		assertEquals(1, words("name=? AND price=3.5", "Rye bread"));
		assertEquals(1, words("name LIKE ?", "rye bread"));
	}

	@Test
	public void moveSendsTheSelectedRowsToTheChosenList() throws Exception {
		// After Bread and Eggs are both selected, Move offers the two lists. Picking the second
		// moves both rows there, empties this page and ends selection.
		add("Bread", "", "2");
		add("Eggs", "", "3");
		longPress(0);
		tap(1);
		page().rootView.findViewById(ViewIds.button_move).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView lists = (ListView) dialog.findViewById(ViewIds.list);
		assertEquals(2, lists.getAdapter().getCount());
		lists.performItemClick(null, 1, 1);
		waitFor(() -> list().getCount() == 0);
		assertEquals(2, count("list_id=?", Long.toString(PriceUtils.listIds.get(1))));
		assertEquals(0, list().getCount());
		assertFalse(activity.inSelectionMode);
		activity.pager.setCurrentItem(1);
		waitFor(() -> list().getCount() == 2);
		assertEquals(2, list().getCount());
	}

	@Test
	public void volumeKeysStepTheAmountOfTheSelectedRow() throws Exception {
		add("Milk", "1", "2");
		longPress(0);
		// Volume up steps amount 1 by 0.25 to 1.25, total 1.25 × 2 = 2.5. Two downs then give
		// 0.75, total 0.75 × 2 = 1.5.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		waitFor(() -> count("amount=1.25") == 1);
		assertEquals(1, count("amount=1.25 AND total_price=2.5"));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		waitFor(() -> count("amount=0.75") == 1);
		assertEquals(1, count("amount=0.75 AND total_price=1.5"));
	}

	private void volume(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	@Test
	public void volumeStepsChangeAtTheirBoundsAndZeroClearsTheAmount() throws Exception {
		add("Milk", "5", "1");
		longPress(0);
		// From 5 a down step is 0.5, giving 4.5. Up from 4.5 returns to 5, and up from 5 steps by
		// 1 to 6, total 6 × 1.
		volume(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(1, count("amount=4.5"));
		volume(KeyEvent.KEYCODE_VOLUME_UP);
		volume(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(1, count("amount=6 AND total_price=6"));
		// Back ends selection before Salt is added as the new top row.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		add("Salt", "0.1", "3");
		longPress(0);
		// A down step from 0.1 leaves both amount and total empty.
		volume(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(1, count("name='Salt' AND amount='' AND total_price=''"));
	}
}
