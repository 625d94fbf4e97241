/*
 * Robolectric tests of the actions that work on a whole list. The title field renames the current
 * list on Done or Back and refuses an empty name. The title follows the visible page. Clear list
 * and remove crossed delete rows. Remove list asks first and never drops below two lists. Sync's
 * first item shares the list as text, and its second only shows a toast.
 */
package com.draletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.draletro.format.PriceUtils;
import com.draletro.provider.ProviderUris;
import com.draletro.widget.ShopEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListsTest extends MainScreen {

	/**
	 * Looks up the list id for a page index in PriceUtils.listIds and reads that list's stored
	 * name.
	 */
	private String storedName(int page) {
		Cursor cursor = activity.getContentResolver().query(ProviderUris.listsUri, new String[]{"name"},
				"_id=?", new String[]{Long.toString(PriceUtils.listIds.get(page))}, null);
		cursor.moveToFirst();
		String name = cursor.getString(0);
		cursor.close();
		return name;
	}

	@Test
	public void theTitleFieldRenamesTheListOnDoneOrBack() throws Exception {
		ShopEditText title = activity.getTitleEdit();
		title.requestFocus();
		title.setText("Weekend");
		// Done on the focused title commits the typed name to the list's row.
		title.onEditorAction(EditorInfo.IME_ACTION_DONE);
		waitFor(() -> "Weekend".equals(storedName(0)));
		assertEquals("Weekend", storedName(0));

		title.requestFocus();
		title.setText("Party");
		// Back must be an ACTION_UP on the focused field for ShopEditText to pass it to its done
		// callback, which saves the name here too.
		title.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		waitFor(() -> "Party".equals(storedName(0)));
		assertEquals("Party", storedName(0));

		// An empty title that loses focus shows a toast, and both the field and the stored name go
		// back to Party.
		title.requestFocus();
		title.setText("");
		title.clearFocus();
		idle();
		assertEquals(activity.getString(StringIds.toast_empty_list_name), ShadowToast.getTextOfLatestToast());
		assertEquals("Party", title.getText().toString());
		assertEquals("Party", storedName(0));
	}

	@Test
	public void theTitleFollowsThePage() {
		// The title is read from PriceUtils.listNames. Page 0, never renamed here, shows the
		// label_list_name string.
		PriceUtils.listNames.set(1, "Second");
		activity.pager.setCurrentItem(1);
		idle();
		assertEquals("Second", activity.getTitleEdit().getText().toString());
		activity.pager.setCurrentItem(0);
		idle();
		assertEquals(activity.getString(StringIds.label_list_name), activity.getTitleEdit().getText().toString());
	}

	@Test
	public void clearListAndRemoveCrossedDeleteTheirRows() throws Exception {
		add("Bread", "", "2");
		add("Eggs", "", "3");
		add("Milk", "", "1");
		// Row 0 is Milk, the newest product, so only Milk gets crossed.
		row(0).findViewById(ViewIds.row_layout).performClick();
		waitFor(() -> count("crossed=1") == 1);
		// Remove crossed deletes only the crossed row; clear list then deletes the remaining two.
		menu(ViewIds.remove_crossed);
		waitFor(() -> list().getCount() == 2);
		assertEquals(2, count(null));
		assertEquals(0, count("crossed=1"));
		menu(ViewIds.clear_list);
		waitFor(() -> list().getCount() == 0);
		assertEquals(0, count(null));
	}

	@Test
	public void removeListAsksFirstAndKeepsTwoLists() throws Exception {
		// With only the two starting lists, even a confirmed removal shows a toast and keeps both.
		menu(ViewIds.remove_list);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(activity.getString(StringIds.toast_min_lists), ShadowToast.getTextOfLatestToast());
		assertEquals(2, PriceUtils.listIds.size());

		// Adding on the last page appends a third list. Removal is then declined once and
		// confirmed once. This drops the current second list with its Eggs, while Bread on the
		// first list stays.
		add("Bread", "", "2");
		activity.pager.setCurrentItem(1);
		add("Eggs", "", "3");
		assertEquals(3, activity.pager.getAdapter().getCount());
		long second = PriceUtils.listIds.get(1);
		menu(ViewIds.remove_list);
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(3, PriceUtils.listIds.size());
		menu(ViewIds.remove_list);
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(2, PriceUtils.listIds.size());
		assertEquals(2, activity.pager.getAdapter().getCount());
		assertEquals(0, count("list_id=?", Long.toString(second)));
		assertEquals(1, count(null));
	}

	@Test
	public void shareSendsTheListAsText() throws Exception {
		// The first sync item on an empty list shows a toast instead of sharing.
		menu(ViewIds.sync);
		ListView popup = activity.syncPopup.getListView();
		popup.performItemClick(null, 0, 0);
		assertEquals(activity.getString(StringIds.toast_empty_list), ShadowToast.getTextOfLatestToast());

		add("Milk", "2", "1.5");
		add("Bread", "", "");
		menu(ViewIds.sync);
		activity.syncPopup.getListView().performItemClick(null, 0, 0);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertNotNull(chooser);
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared text puts Milk first with its amount after a dash, then Bread without amount,
		// then the total label and the sum. Milk's 2 × 1.5 = 3.00 is the sum, since Bread has no
		// price.
		assertEquals("Milk - 2,\nBread\n" + activity.getString(StringIds.label_total_sharing) + " $3.00",
				send.getStringExtra(Intent.EXTRA_TEXT));

		menu(ViewIds.sync);
		// The second sync item only shows a toast.
		activity.syncPopup.getListView().performItemClick(null, 1, 1);
		assertEquals(activity.getString(StringIds.toast_next_feature), ShadowToast.getTextOfLatestToast());
	}
}
