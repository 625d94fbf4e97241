/*
 * Handles the keyboard's Done action on one edit field by clearing the field's focus and hiding
 * the soft keyboard from that field's window, and lets every other action pass through.
 */
package com.draletro;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.draletro.widget.ShopEditText;

class DoneEditorActionListener implements TextView.OnEditorActionListener {
	final ShoppingListActivity activity;
	final ShopEditText editText;

	DoneEditorActionListener(ShoppingListActivity activity, ShopEditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			editText.clearFocus();
			InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(editText.getWindowToken(),
				InputMethodManager.RESULT_UNCHANGED_SHOWN);
			// Returning true consumes Done, so the default handling does not run; false leaves any
			// other action to the system.
			return true;
		}
		return false;
	}
}
