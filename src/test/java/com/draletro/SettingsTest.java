/*
 * Drives the settings screen the way a user would and checks that each change reaches the main
 * screen once the result comes back. openSettings starts PreferencesActivity from the intent the
 * main screen's menu asked for. click, choose, dialog and ok then act on its preference list and
 * dialogs. back hands the settings activity's result code and intent to the main activity as if it
 * had returned. Every helper reads the settings field, so openSettings must run first, and back
 * must run before anything on the main screen is checked.
 */
package com.draletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.draletro.format.PriceUtils;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends MainScreen {

	/**
	 * Set only by openSettings and null until then; each helper below dereferences it.
	 */
	private PreferencesActivity settings;

	private void openSettings() {
		menu(ViewIds.settings);
		// Robolectric records the intent the menu action started for a result instead of launching
		// it, and taking it here consumes it, so a later openSettings reads the next one.
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(38291, started.requestCode);
		// setup runs create, start, post-create, resume and visible, so the preference list exists
		// before click scans it.
		settings = Robolectric.buildActivity(PreferencesActivity.class, started.intent).setup().get();
		idle();
	}

	/**
	 * Scans the preference list adapter for the row with this key and clicks it, which opens a
	 * dialog preference's dialog or toggles a check box. Throws AssertionError when no listed
	 * preference has the key, as with preferences hidden for the current language.
	 */
	private Preference click(String key) {
		ListView list = settings.getListView();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Category headers are Preferences too, often with a null key, so the key is the
			// receiver of equals.
			if (key.equals(((Preference) adapter.getItem(i)).getKey())) {
				list.performItemClick(null, i, adapter.getItemId(i));
				idle();
				// Returns the clicked preference so callers can reach the dialog the click opened.
				return (Preference) adapter.getItem(i);
			}
		}
		throw new AssertionError("no preference " + key);
	}

	/**
	 * Opens a list preference and taps the entry at this zero-based position, which stores that
	 * entry's value; for example, choose("pref_list_language", 1) leads to "ru" being stored. The
	 * cast fails for a key that is not a dialog preference.
	 */
	private void choose(String key, int item) {
		AlertDialog dialog = (AlertDialog) ((DialogPreference) click(key)).getDialog();
		dialog.getListView().performItemClick(null, item, item);
		idle();
	}

	/**
	 * Opens a dialog preference without choosing anything, for dialogs with their own fields.
	 */
	private AlertDialog dialog(String key) {
		return (AlertDialog) ((DialogPreference) click(key)).getDialog();
	}

	private void ok(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/**
	 * finish records the result the settings screen set; receiveResult delivers it to the main
	 * activity. The request intent only names PreferencesActivity, which is enough for Robolectric
	 * to match it to the recorded request.
	 */
	private void back() {
		settings.finish();
		shadowOf(activity).receiveResult(new Intent(activity, PreferencesActivity.class),
				shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
		idle();
	}

	/**
	 * The store the preference screen writes its values to.
	 */
	private android.content.SharedPreferences prefs() {
		return android.preference.PreferenceManager.getDefaultSharedPreferences(activity);
	}

	/**
	 * Column 1 of the cursor row the main screen's unit list holds at this position, read as the
	 * unit's text.
	 */
	private String unit(int position) {
		return ((android.database.Cursor) activity.unitList.getAdapter().getItem(position)).getString(1);
	}

	@Test
	public void theLanguageReloadsSettingsAndTheMainScreen() {
		openSettings();
		choose("pref_list_language", 1);
		assertEquals("ru", prefs().getString("pref_list_language", null));
		// Under "ru" these two preferences are gone from the rebuilt screen.
		assertNull(settings.findPreference("pref_list_meas"));
		assertNull(settings.findPreference("pref_dialog_tax"));
		assertEquals("Настройки", text(settings.getSupportActionBar().getCustomView(), ViewIds.list_name));
		back();
		// After back, the main screen's hint, totals label and first unit are all in Russian.
		assertEquals("Добавить продукт", activity.productName.getHint().toString());
		assertEquals("Итого:", text(page().rootView, ViewIds.total_label));
		assertEquals("шт", unit(0));
	}

	@Test
	public void theMeasureUnitsSetChoosesTheUnitList() {
		// The default set has "lb" at position 1. Entry 1 of the measure list switches to the
		// metric set, which puts "kg" there.
		assertEquals("lb", unit(1));
		openSettings();
		choose("pref_list_meas", 1);
		assertEquals("Metric (kg, g, l)", settings.findPreference("pref_list_meas").getSummary().toString());
		back();
		assertEquals("kg", unit(1));
	}

	@Test
	public void theCurrencyDialogPreviewsAndFormatsPrices() throws Exception {
		openSettings();
		AlertDialog dialog = dialog("pref_dialog_currency");
		TextView preview = (TextView) dialog.findViewById(ViewIds.preview_currency);
		// The preview follows the dialog's fields as they change: the default symbol goes before
		// the amount, and typing "€" replaces it at once.
		assertEquals("$2.90", preview.getText().toString());
		((EditText) dialog.findViewById(ViewIds.edit_currency)).setText("€");
		assertEquals("€2.90", preview.getText().toString());
		Spinner position = (Spinner) dialog.findViewById(ViewIds.spinner_currency);
		position.setSelection(1);
		// The spinner's selection callback goes through the main looper, so the preview only moves
		// the symbol after the amount once the looper idles.
		idle();
		assertEquals("2.90€", preview.getText().toString());
		ok(dialog);
		// The summary is the summary string followed by a formatted sample price.
		assertEquals(activity.getString(StringIds.pref_summary_currency) + "2.90€",
				settings.findPreference("pref_dialog_currency").getSummary().toString());
		// A default locale with no country has no currency of its own; the stored one still shows.
		java.util.Locale locale = java.util.Locale.getDefault();
		// A language-only locale is set before reopening, so the stored symbol and position must
		// still be what the preview shows. The old default is restored before the price check.
		java.util.Locale.setDefault(new java.util.Locale("en"));
		back();
		openSettings();
		preview = (TextView) dialog("pref_dialog_currency").findViewById(ViewIds.preview_currency);
		assertEquals("2.90€", preview.getText().toString());
		java.util.Locale.setDefault(locale);
		add("Tea", "", "2.9");
		assertEquals("2.90€", text(row(0), ViewIds.price));
	}

	@Test
	public void orderScreenOnAndHintsTakeEffectOnReturn() throws Exception {
		add("Bread", "", "1");
		add("Eggs", "", "1");
		// With the default order the product added last is on top.
		assertEquals("Eggs", text(row(0), ViewIds.name));
		openSettings();
		choose("pref_list_order", 0);
		assertEquals(activity.getString(StringIds.pref_summary_order_a),
				settings.findPreference("pref_list_order").getSummary().toString());
		click("pref_screen_on");
		click("pref_hints");
		// back hands this same result intent to the main activity, so the pref_id list is checked
		// here in its exact order before that happens.
		assertEquals(java.util.Arrays.asList(863644, 649455, 143821, 649455, 649455, 649455),
				shadowOf(settings).getResultIntent().getIntegerArrayListExtra("pref_id"));
		back();
		assertEquals(0, PriceUtils.sortOrder);
		assertTrue(activity.productName.getKeepScreenOn());
		assertFalse(PriceUtils.showHints);
		// The reordered list does not show at once after back, so the test waits for row 0 to
		// change before asserting.
		waitFor(() -> "Bread".equals(text(row(0), ViewIds.name)));
		assertEquals("Bread", text(row(0), ViewIds.name));
		openSettings();
		choose("pref_list_order", 1);
		back();
		// Entry 1 of the order list brings the last-added product back to the top.
		waitFor(() -> "Eggs".equals(text(row(0), ViewIds.name)));
		assertEquals("Eggs", text(row(0), ViewIds.name));
	}

	@Test
	public void aNewUnitIsAddedOnceInEitherCapitalisation() {
		openSettings();
		AlertDialog dialog = dialog("pref_dialog_unit");
		((EditText) dialog.findViewById(ViewIds.edit_add_unit)).setText("box");
		ok(dialog);
		dialog = dialog("pref_dialog_unit");
		((EditText) dialog.findViewById(ViewIds.edit_add_unit)).setText("Box");
		ok(dialog);
		dialog = dialog("pref_dialog_unit");
		ok(dialog);
		back();
		assertEquals(6, activity.unitList.getAdapter().getCount());
		assertEquals("box", unit(5));
	}

	@Test
	public void theTaxTakesThreeDecimalsAndShowsInTheTotals() throws Exception {
		add("Cheese", "", "10");
		openSettings();
		AlertDialog dialog = dialog("pref_dialog_tax");
		EditText tax = (EditText) dialog.findViewById(ViewIds.edit_set_tax);
		// A value with four decimals is refused whole, leaving the field empty rather than
		// truncated. "12.5" is accepted.
		tax.setText("12.5555");
		assertEquals("", tax.getText().toString());
		tax.setText("12.5");
		ok(dialog);
		back();
		// 10 with 12.5% tax is 10 × 1.125 = 11.25, shown in brackets after the plain total.
		assertEquals("$10.00 ($11.25)", text(page().rootView, ViewIds.total_price));
	}

	@Test
	public void shareAppSendsTheLink() {
		openSettings();
		ArrayList<View> shareButton = new ArrayList<View>();
		// The share button is found by a content description equal to the menu_share_app string.
		// get(0) throws if no view carries it.
		settings.getWindow().getDecorView().findViewsWithText(shareButton,
				settings.getString(StringIds.menu_share_app), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		shareButton.get(0).performClick();
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertNotNull(chooser);
		// The chooser wraps the actual ACTION_SEND intent, whose text must be the free version
		// link.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(activity.getString(StringIds.free_version_link), send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
