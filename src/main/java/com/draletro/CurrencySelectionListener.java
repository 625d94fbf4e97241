/*
 * Refreshes the currency dialog's preview on each spinner pick, placing the typed symbol before or
 * after the fixed sample amount "2.90".
 */
package com.draletro;

import android.view.View;
import android.widget.AdapterView;

class CurrencySelectionListener implements AdapterView.OnItemSelectedListener {

	final CurrencyDialog dialog;

	CurrencySelectionListener(CurrencyDialog dialog){
		this.dialog = dialog;
	}

	public void onItemSelected(AdapterView<?> parent, View v, int pos, long id){
		// Reads the dialog's spinner rather than parent; item id 0 gives "$2.90" for symbol "$",
		// any other id gives "2.90$".
		if(dialog.positionSpinner.getSelectedItemId() == 0){
			dialog.previewText.setText(dialog.symbolInput.getText().toString()+"2.90");
		}else{
			dialog.previewText.setText("2.90"+dialog.symbolInput.getText().toString());
		}
	}

	public void onNothingSelected(AdapterView<?> parent){}

}
