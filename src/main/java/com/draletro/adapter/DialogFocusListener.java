/*
 * Forces the soft keyboard to stay visible in the dialog's window once the watched view gains
 * focus; losing focus changes nothing, so the mode stays set.
 */
package com.draletro.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

class DialogFocusListener implements View.OnFocusChangeListener {
    final ShoppingListAdapter adapter;
    final Dialog dialog;

    DialogFocusListener(ShoppingListAdapter adapter, Dialog dialog) {

	this.adapter = adapter;
	this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

	if (hasFocus)
	    dialog.getWindow().setSoftInputMode(
		    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
