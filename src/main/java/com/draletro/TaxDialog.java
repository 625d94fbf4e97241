/*
 * Edits the tax percentage in a filtered text field. It hands the text, unparsed, to the
 * preference's change listener when the dialog is confirmed.
 */
package com.draletro;

import android.content.Context;
import android.preference.DialogPreference;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.draletro.format.PriceUtils;
import com.draletro.format.ThreeDecimalFilter;

/**
 * Input dialog for the tax preference.
 * <p>
 * Contains {@link EditText} for the amount input.
 */
public class TaxDialog extends DialogPreference {
	
	private EditText taxInput;

	public TaxDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onBindDialogView(View view) {
		taxInput = (EditText) view.findViewById(ViewIds.edit_set_tax);
		taxInput.setFilters(new InputFilter[]{ new ThreeDecimalFilter()});
		// A tax of 0 leaves the field empty. Otherwise the current value is shown, e.g. 7.5 as
		// "7.5".
		if (PriceUtils.taxPercent != 0)
			taxInput.setText(Double.toString(PriceUtils.taxPercent));
	}
	
	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		if (positiveResult) {
			// The listener gets the raw text, which may be empty, and no parsing happens here.
			getOnPreferenceChangeListener().onPreferenceChange(this, taxInput.getText().toString());
		}
	}
}
