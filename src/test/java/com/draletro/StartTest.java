/*
 * Checks what the main screen sets up when it starts: the copied words database, two lists shown
 * as two pages, the list title, and the settings read from shared preferences. It also checks that
 * every layout inflates. Each test finds the activity already running, and start() runs it again
 * so a later start can be checked against the state left behind.
 */
package com.draletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.LayoutInflater;

import com.draletro.format.PriceUtils;
import com.draletro.provider.ProviderUris;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends MainScreen {

	@Test
	public void firstStartCopiesTheWordsBaseAndShowsTwoLists() throws Exception {
		assertTrue(activity.getDatabasePath("base_service.db").exists());
		// A first start leaves 15 words in the copied base.
		assertEquals(15, words(null));
		assertEquals(2, PriceUtils.listIds.size());
		assertEquals(2, activity.pager.getAdapter().getCount());
		assertEquals(activity.getString(StringIds.label_list_name), activity.getTitleEdit().getText().toString());
		assertNotNull(activity.getTitleEdit().getTypeface());
		assertEquals(0, list().getCount());

		// A start that finds a single list keeps it as the first page and adds one after it.
		long kept = PriceUtils.listIds.get(0);
		add("Bread", "", "2");
		activity.getContentResolver().delete(ProviderUris.listsUri, "_id=?", new String[]{Long.toString(PriceUtils.listIds.get(1))});
		start();
		assertEquals(2, PriceUtils.listIds.size());
		assertEquals(kept, (long) PriceUtils.listIds.get(0));
		assertEquals(1, list().getCount());
	}

	@Test
	public void theSavedSettingsAreRead() {
		// commit writes synchronously, so the values are stored before start reads them. The order
		// is stored as the string "0" and read back as the int 0.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("pref_list_order", "0")
				.putBoolean("pref_screen_on", true).putBoolean("pref_hints", false).commit();
		start();
		assertEquals(0, PriceUtils.sortOrder);
		assertTrue(activity.productName.getKeepScreenOn());
		assertFalse(PriceUtils.showHints);
		assertEquals(2, PriceUtils.listIds.size());
	}

	@Test
	public void everyLayoutInflates() {
		// Each layout is inflated with no parent; a broken layout throws and fails the test.
		LayoutInflater inflater = LayoutInflater.from(activity);
		for (int layout : new int[]{LayoutIds.shopping_list, LayoutIds.layout_abs, LayoutIds.fragment_list,
				LayoutIds.list_row, LayoutIds.auto_complete_item, LayoutIds.dialog_auto_complete_item,
				LayoutIds.unit_auto_complete_item, LayoutIds.popup_menu_item, LayoutIds.dialog_edit_item,
				LayoutIds.dialog_edit_price, LayoutIds.dialog_select_list, LayoutIds.dialog_lists_item,
				LayoutIds.add_items_list, LayoutIds.dialog_list_row, LayoutIds.dialog_currency,
				LayoutIds.dialog_add_unit, LayoutIds.dialog_set_tax})
			assertNotNull(inflater.inflate(layout, null));
	}
}
