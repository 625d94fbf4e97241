/*
 * When the watched view gains focus, asks the host popup dialog's window to always show the soft
 * keyboard; losing focus changes nothing, so the mode stays set.
 */
package com.draletro;

import android.view.View;
import android.view.WindowManager;

import com.draletro.widget.PopupDialog;

class SoftInputFocusListener implements View.OnFocusChangeListener {

	final ShoppingListActivity activity;
	final PopupDialog host;

	SoftInputFocusListener(ShoppingListActivity activity, PopupDialog host){
		this.activity = activity; this.host = host;
	}

	public void onFocusChange(View v, boolean hasFocus){
		if(hasFocus){
			host.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

}
