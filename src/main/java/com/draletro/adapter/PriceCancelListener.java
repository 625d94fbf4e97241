/*
 * Handles the cancel button of the price dialog by hiding the soft keyboard through the price
 * field's window token and then dismissing the dialog, with nothing saved.
 */
package com.draletro.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class PriceCancelListener implements View.OnClickListener {
    final ShoppingListAdapter adapter;
    final EditText priceField;
    final Dialog dialog;
    
    PriceCancelListener(ShoppingListAdapter adapter, EditText priceField, Dialog dialog) {
	
	this.adapter = adapter;
	this.priceField = priceField;
	this.dialog = dialog;
    }

    public void onClick(View view) {
	
	InputMethodManager imm = (InputMethodManager) adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE);
	// Flag 0 hides the keyboard however it was shown.
	imm.hideSoftInputFromWindow(priceField.getWindowToken(), 0);
	dialog.dismiss();
    }
}
