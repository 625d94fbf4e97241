/*
 * Reacts to a changed setting. It saves the new value, updates the summary for some keys, and
 * appends a code for each change to the activity's changedPrefIds. Every call then sets RESULT_OK
 * with the whole accumulated list as the "pref_id" extra and returns true, so each change is
 * accepted.
 */
package com.draletro;

import android.app.Activity;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.Preference;

import com.draletro.format.CurrencyFormat;
import com.draletro.format.PriceUtils;

class PreferenceChangeListener implements Preference.OnPreferenceChangeListener
{
	final PreferencesActivity activity;

    PreferenceChangeListener(PreferencesActivity activity)
    {
        this.activity = activity;
    }

    @Override
	public boolean onPreferenceChange(Preference preference, Object o)
	{
		// A null value is not saved, but the key checks below still run.
		if (o != null) activity.savePreference(preference.getKey(), o);
		// This is a separate if, so the else-if chain below is still checked after a language
		// change.
		if (preference.getKey().equals("pref_list_language"))
		{
			activity.changeLanguage(o);
			// Each change adds a code to changedPrefIds; the whole list is sent back as the
			// "pref_id" extra.
			activity.changedPrefIds.add(37382);
		}
		if (preference.getKey().equals("pref_list_meas"))
		{
			// The summary becomes the display entry whose index matches the chosen value.
			int index = ((ListPreference) preference).findIndexOfValue((String) o);
			preference.setSummary(((ListPreference) preference).getEntries()[index]);
			PriceUtils.unitLanguage = (String) o;
			activity.changedPrefIds.add(38749);
		}
		else if (preference.getKey().equals("pref_dialog_currency"))
		{
			// Position 0 puts the currency symbol before the sample amount 2.90 and position 1
			// puts it after; any other position leaves the summary as it was.
			if (((CurrencyFormat) o).getPosition() == 0)
				preference.setSummary(activity.getString(StringIds.pref_summary_currency) + ((CurrencyFormat) o).getSymbol() + "2.90");
			if (((CurrencyFormat) o).getPosition() == 1)
				preference.setSummary(activity.getString(StringIds.pref_summary_currency) + "2.90" + ((CurrencyFormat) o).getSymbol());
			activity.changedPrefIds.add(98573);
		}
		else if (preference.getKey().equals("pref_list_order"))
		{
			// The value arrives as a String; 0 selects the first summary and any other number the
			// second.
			int value = Integer.parseInt((String) o);
			if (value == 0) preference.setSummary(activity.getString(StringIds.pref_summary_order_a));
			else preference.setSummary(activity.getString(StringIds.pref_summary_order_b));
			activity.changedPrefIds.add(863644);
		}
		else if (preference.getKey().equals("pref_screen_on"))
		{
			activity.changedPrefIds.add(143821);
		}
		else if (preference.getKey().equals("pref_hints"))
		{
			activity.changedPrefIds.add(649455);
		}
		else if (preference.getKey().equals("pref_dialog_unit"))
		{
			activity.changedPrefIds.add(658364);
		}
		else if (preference.getKey().equals("pref_dialog_tax"))
		{
			activity.changedPrefIds.add(658366);
		}
		// Added on every change, whatever the key, so pref_hints changes append this code twice.
		activity.changedPrefIds.add(649455);
		Intent intent = new Intent();
		intent.putExtra("pref_id", activity.changedPrefIds);
		activity.setResult(Activity.RESULT_OK, intent);
		return true;
	}
}
