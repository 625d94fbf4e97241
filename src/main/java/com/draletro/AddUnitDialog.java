package com.draletro;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.draletro.format.PriceUtils;

/**
 * Adds new measurement unit.
 * <p>
 * Contains {@link EditText} for unit name input and {@code saveUnit}
 * method for storing given value.
 */
public class AddUnitDialog extends DialogPreference {

	private EditText unitInput;

	public AddUnitDialog(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AddUnitDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onBindDialogView(View view) {
		unitInput = (EditText) view.findViewById(ViewIds.edit_add_unit);
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		if (positiveResult) {
			// The unit is stored under the language in PriceUtils.unitLanguage, not the device locale.
			saveUnit((unitInput.getText().toString()), PriceUtils.unitLanguage);
		}
	}

	/**
	 * Stores given value through {@link UnitInsertTask}.
	 * @param name new unit name
	 * @param locale language stored with the unit
	 */
	private void saveUnit(String name, String locale) {
		// Empty input is dropped before charAt(0) is called, so charAt(0) never sees an empty
		// string.
		if (name == null || name.length() <= 0)
			return;
		
		ContentResolver resolver = getContext().getContentResolver();
		ContentValues units = new ContentValues();
				
		//capitalized and lowercased variants of the unit name
		String capitalized = Character.toUpperCase(name.charAt(0)) + name.substring(1);
		String queryName = Character.toLowerCase(name.charAt(0)) + name.substring(1);

		units.put("unit", name);
		units.put("lang", locale);
		
		new UnitInsertTask(this, resolver, queryName, capitalized, units).run();

		// Passes null as the value; the listener must handle null and at least refresh the
		// settings.
		getOnPreferenceChangeListener().onPreferenceChange(this, null);
	}

}
