/*
 * On the keyboard's Next action, puts the activity into edit mode if it is not already there and
 * moves focus to the product price field.
 */
package com.draletro;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class NextFocusListener implements TextView.OnEditorActionListener {
	final ShoppingListActivity activity;

	NextFocusListener(ShoppingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			if (!activity.inEditMode) {
				activity.setEditMode(true);
			}
			activity.productPrice.requestFocus();
		}
		// Always returns false, so the system's own handling of the action still runs after focus
		// moves.
		return false;
	}
}
