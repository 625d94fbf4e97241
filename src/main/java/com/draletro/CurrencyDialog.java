package com.draletro;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.draletro.format.CurrencyFormat;

import java.text.NumberFormat;

/**
 * Input dialog for currency preference.
 * <p>
 * Contains {@link EditText} for currency symbol input, {@link Spinner} to choose
 * symbol placement
 */
public class CurrencyDialog extends DialogPreference{

    private CurrencyFormat currency;
    TextView previewText;
    EditText symbolInput;
    Spinner positionSpinner;
	
    public CurrencyDialog(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public CurrencyDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
	    SharedPreferences prefs = getSharedPreferences();
	
		previewText = (TextView) view.findViewById(ViewIds.preview_currency);
		symbolInput = (EditText) view.findViewById(ViewIds.edit_currency);
		positionSpinner = (Spinner) view.findViewById(ViewIds.spinner_currency);
		
		// A position of -1 means the user has never chosen a position, and the symbol defaults to
		// the device locale's currency.
		String localSymbol = CurrencyFormat.localSymbol();
		currency = new CurrencyFormat(prefs.getString(getContext().getString(StringIds.pref_key_currency), localSymbol), prefs.getInt(getContext().getString(StringIds.pref_key_cur_position), -1));
		//value "-1" means that user has not chosen currency so we either show default system symbol or use symbol provided by user
		if (currency.getSymbol().length() == 0)
			symbolInput.setText(localSymbol);
		else
			symbolInput.setText(currency.getSymbol());
		
		/*if value is -1 then we initially show currency defined by user's language
		and then we check if the generated string ends with the last zero [$1.90] / [$1,90]
		which means the symbol is placed before the value*/
		if (currency.getPosition() == -1)
		{
			NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
			previewText.setText(numberFormat.format(2.9));
			String formattedText = previewText.getText().toString();
			// True when the last "9" of "90" sits one before the end, i.e. the text ends in "90"
			// with no trailing symbol, so the symbol comes first: "$2.90" gives position 0, "2,90
			// €" gives 1.
			if (formattedText.lastIndexOf("90") + 1 == formattedText.length() - 1)
				currency.setPosition(0);
			else
				currency.setPosition(1);
		}
		// Position 0 puts the symbol before the amount and 1 after it; the spinner index follows
		// the same order.
		if (currency.getPosition() == 0)
		{
			previewText.setText(symbolInput.getText().toString() + "2.90");
			positionSpinner.setSelection(0);
		}
		else
		{
			previewText.setText("2.90" + symbolInput.getText().toString());
			positionSpinner.setSelection(1);
		}

		positionSpinner.setOnItemSelectedListener(new CurrencySelectionListener(this));
		symbolInput.addTextChangedListener(new CurrencySymbolWatcher(this));
	}
	
	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		if (positiveResult)
		{
			// The spinner's item id is used as the position, so the entries must be ordered
			// before, then after.
			currency.setSymbolAndPosition(symbolInput.getText().toString(), (int) positionSpinner.getSelectedItemId());
			getOnPreferenceChangeListener().onPreferenceChange(this, currency);
		}
	}
}
