/*
 * Builds the settings screen and keeps summaries and language in step with stored values. onCreate
 * loads one of two preference XML files by PriceUtils.language, which also picks activePrefKeys,
 * the keys that get the shared change listener. updateSummaries rewrites the summaries from
 * current values on every resume. savePreference writes values by type, and changeLanguage
 * switches the resource locale and rebuilds the screen in the new language while keeping the
 * language item itself.
 */
package com.draletro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.draletro.format.CurrencyFormat;
import com.draletro.format.PriceUtils;
import com.draletro.widget.ShopEditText;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Preference initialization and listeners implementation for app settings
 */
public class PreferencesActivity extends SherlockPreferenceActivity {

	private static final String[] allPrefKeys = {
			"pref_list_language", 
			"pref_list_meas", 
			"pref_dialog_currency", 
			"pref_list_order",
			"pref_screen_on", 
			"pref_dialog_unit", 
			"pref_hints", 
			"pref_dialog_tax"};
	/**
	 * Same as allPrefKeys without the measurement and tax keys. Each key listed must exist in the
	 * Russian XML, or attaching the listener fails on a null preference.
	 */
	private static final String[] russianPrefKeys = {
			"pref_list_language", 
			"pref_dialog_currency", 
			"pref_list_order",
			"pref_screen_on", 
			"pref_dialog_unit", 
			"pref_hints"};
	/**
	 * Static and replaced on each loadPrefsResource call, so it matches the XML loaded last.
	 */
	private static String[] activePrefKeys; 
	private ListPreference languagePref; 
	private ListPreference measPref; 
	private CurrencyDialog currencyPref;
	private ListPreference orderPref;

    ArrayList changedPrefIds;
    
    private ShopEditText titleText;
    private ShareActionProvider shareProvider;
    
	private SharedPreferences prefs = null;
	
	/**
	 * One listener instance, built with this activity, is attached to every key in activePrefKeys.
	 */
	final Preference.OnPreferenceChangeListener changeListener = new PreferenceChangeListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		
		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View customActionBarView = mInflater.inflate(LayoutIds.layout_abs, null);
		titleText = (ShopEditText) customActionBarView.findViewById(ViewIds.list_name);
		titleText.setText(getString(StringIds.menu_settings));
		titleText.setEnabled(false);
		titleText.setFocusable(false);
		
		Typeface tf;
		tf = Typeface.createFromAsset(getAssets(), "fonts/AquaR.ttf");
		titleText.setTypeface(tf);
		
		actionBar.setCustomView(customActionBarView, new
				 ActionBar.LayoutParams(Gravity.CENTER));
		// Picks the XML by the PriceUtils.language setting; anything other than "en" loads the
		// Russian layout.
		loadPrefsResource(PriceUtils.language);

        changedPrefIds = new ArrayList();

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
	
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		languagePref = (ListPreference) getPreferenceScreen().findPreference("pref_list_language"); 
		measPref = (ListPreference) getPreferenceScreen().findPreference("pref_list_meas"); 
		currencyPref = (CurrencyDialog) getPreferenceScreen().findPreference("pref_dialog_currency");
		orderPref = (ListPreference) getPreferenceScreen().findPreference("pref_list_order");

		// Only the keys of the loaded layout get the listener, since findPreference gives null for
		// a key the XML lacks.
		for (String key : activePrefKeys)
			findPreference(key).setOnPreferenceChangeListener(changeListener);
	}

	private void updateSummaries() {

		// measPref is null when the loaded XML has no pref_list_meas, so the summary step is
		// skipped then.
		if (measPref != null) {
			// A stored value with no matching entry is reset to PriceUtils.unitLanguage so the summary is
			// not null.
			if (measPref.getEntry() == null) {
				measPref.setValue(PriceUtils.unitLanguage);
			} 
			measPref.setSummary(measPref.getEntry());
		}
	    
	    // The stored order is a numeric string: "0" picks summary a, and any other number picks
	    // summary b.
	    int order = Integer.parseInt(orderPref.getValue());
		if (order == 0)
			orderPref.setSummary(getString(StringIds.pref_summary_order_a));
		else
			orderPref.setSummary(getString(StringIds.pref_summary_order_b));

		CurrencyFormat currency = new CurrencyFormat(prefs.getString(getString(StringIds.pref_key_currency), CurrencyFormat.localSymbol()), prefs.getInt(getString(StringIds.pref_key_cur_position), -1));
		String summary = getString(StringIds.pref_summary_currency);
		//placeholder for formatted preference summary text
		StringBuilder currFormatted = new StringBuilder();

		// -1 means no placement was chosen, so the preview comes from the device locale's currency
		// format of 2.9 (a US locale gives "$2.90"). 0 puts the symbol before "2.90" and 1 puts it
		// after. Other values leave the summary as it was.
		switch (currency.getPosition()) {
			case -1:
				NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
				currFormatted.append(numberFormat.format(2.9));
				currencyPref.setSummary(summary + currFormatted);
				break;
			case 0:
				currFormatted.append(currency.getSymbol() + "2.90");
				currencyPref.setSummary(summary + currFormatted);
				break;
			case 1:
			    currFormatted.append("2.90" + currency.getSymbol());
			    currencyPref.setSummary(summary + currFormatted);
			    break;
			default:
			    break;
		}
	}

	/**
	 * Picks the editor call by runtime type. A CurrencyFormat is split into its symbol and
	 * position keys, which are committed together. A null value or any other type writes nothing.
	 */
	final void savePreference(String key, Object value) {

		SharedPreferences.Editor editor = prefs.edit();
		if (value instanceof Boolean)
			editor.putBoolean(key, (Boolean) value).commit();
		else if (value instanceof String)
			editor.putString(key, (String) value).commit();
		else if (value instanceof CurrencyFormat) {
		    editor.putString(getString(StringIds.pref_key_currency), ((CurrencyFormat)value).getSymbol());
		    editor.putInt(getString(StringIds.pref_key_cur_position), ((CurrencyFormat)value).getPosition());
		    editor.commit();
		}

	}

	/**
	 * newValue is not read. The language comes from shared preferences and falls back to the
	 * device language, so the new value must be stored before this runs.
	 */
	void changeLanguage(Object newValue) {
		PreferenceScreen prefScreen = this.getPreferenceScreen();

		Resources resources = getResources();
		Configuration configuration = resources.getConfiguration();
		String defaultLang = Locale.getDefault().getLanguage();
		String lang = prefs.getString("pref_list_language", defaultLang);
		configuration.locale = new Locale(lang);
		// Updating the shared Resources configuration makes later getString calls and the reloaded
		// XML use the chosen language.
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());

		// The existing language item is set aside and the screen is emptied and rebuilt from the
		// XML for lang. The reloaded copy of the language item is then dropped, and the kept one
		// is re-added with its title in the new language.
		Preference listPref = findPreference("pref_list_language");
		prefScreen.removePreference(listPref);
		prefScreen.removeAll();
		loadPrefsResource(lang);
		prefScreen.removePreference(findPreference("pref_list_language"));
		listPref.setTitle(StringIds.pref_language);
		prefScreen.addPreference(listPref);
		titleText.setText(getString(StringIds.menu_settings));
		
		// removeAll discarded the old preference objects, so the fields and listeners must be
		// re-bound to the new ones before the summaries are refreshed.
		languagePref = (ListPreference) getPreferenceScreen().findPreference("pref_list_language"); 
		measPref = (ListPreference) getPreferenceScreen().findPreference("pref_list_meas"); 
		currencyPref = (CurrencyDialog) getPreferenceScreen().findPreference("pref_dialog_currency");
		orderPref = (ListPreference) getPreferenceScreen().findPreference("pref_list_order");
		
		for (String key : activePrefKeys)
			findPreference(key).setOnPreferenceChangeListener(changeListener);
		updateSummaries();
	}
	
	@Override
    protected void onResume()
    {
    	super.onResume();

 	    // Summaries are rebuilt on each resume, so values changed in a dialog show when the screen
 	    // returns.
 	    if (changedPrefIds != null) {
		    changedPrefIds.clear();
		}
 	    updateSummaries();
    }
	
    private void loadPrefsResource(String lang) {
		if (lang.equals("en"))
		{
			addPreferencesFromResource(PrefIds.prefs);
	    	activePrefKeys = allPrefKeys;
		}
		else
		{
			addPreferencesFromResource(PrefIds.prefs_rus);
	    	activePrefKeys = russianPrefKeys;
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(MenuIds.pref_menu, menu);

        MenuItem shareItem = menu.findItem(ViewIds.share_app);
        shareProvider = (ShareActionProvider) shareItem.getActionProvider();
        
		return true;
	}

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // Shares the app name as the subject and a link string as the text, through a chooser.
            case ViewIds.share_app:
    			Intent shareIntent = new Intent(Intent.ACTION_SEND);
    			shareIntent.setType("text/plain");
    			shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(StringIds.app_name));
    			shareIntent.putExtra(Intent.EXTRA_TEXT, getString(StringIds.free_version_link));
    			startActivity(Intent.createChooser(shareIntent, getString(StringIds.label_share_app)));
            	break;
            default:
            	return super.onOptionsItemSelected(item);
        }
        return true;
    }
	
}
