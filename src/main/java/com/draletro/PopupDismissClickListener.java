/*
 * Click listener that asks the keyboard to hide from the anchor field's window, then dismisses the
 * popup dialog a little later through DismissPopupTask.
 */
package com.draletro;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;

import com.draletro.widget.PopupDialog;

class PopupDismissClickListener implements View.OnClickListener {
	final ShoppingListActivity activity;
	final AutoCompleteTextView anchorView;
	final PopupDialog dialog;

	PopupDismissClickListener(
		ShoppingListActivity activity,
		AutoCompleteTextView anchorView,
		PopupDialog dialog) {
		this.activity = activity;
		this.anchorView = anchorView;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) activity
			.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(anchorView.getWindowToken(),
			InputMethodManager.RESULT_UNCHANGED_SHOWN);

		// The Handler binds to the calling thread's looper, so the dismissal runs on that thread
		// about 100 ms after the keyboard is asked to hide.
		Handler handler = new Handler();
		handler.postDelayed(new DismissPopupTask(this), 100);
	}
}
