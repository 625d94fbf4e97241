/*
 * When the list name field loses focus, renames the current page's list to the field's text. If
 * the text is empty, it shows a toast and puts back the name stored for that page.
 */
package com.draletro;

import android.view.View;

import com.draletro.format.PriceUtils;
import com.draletro.widget.ShopEditText;

class ListNameFocusListener implements View.OnFocusChangeListener {
	final ShoppingListActivity activity;
	final ShopEditText editText;

	ListNameFocusListener(ShoppingListActivity activity, ShopEditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Gaining focus needs no action; only the loss of focus commits the name.
		if (hasFocus)
			return;

		String name = editText.getText().toString();

		if (name.length() == 0) {
			activity.showToast(activity.getString(StringIds.toast_empty_list_name), 1000);
			// The stored name for the current page index is restored, so an empty name never
			// reaches renameList.
			editText.setText(PriceUtils.listNames.get(activity.pager.getCurrentItem()));
		} else {
			activity.renameList(name, activity.pager.getCurrentItem());
		}
	}
}
