package com.draletro;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Typing a product name enters edit mode, as a tap on a non-empty name does.
 */
class ProductNameWatcher implements TextWatcher {

	final ShoppingListActivity activity;

	ProductNameWatcher(ShoppingListActivity activity) {
		this.activity = activity;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	/**
	 * Only a non-empty text sets edit mode. Clearing the field never leaves it.
	 */
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() != 0)
			activity.setEditMode(true);
	}

	public void afterTextChanged(Editable s) {}
}
