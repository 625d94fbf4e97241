/*
 * Done callback for the list name field that clears its focus and renames the list on the current
 * pager page to the field's text.
 */
package com.draletro;

import com.draletro.widget.DoneCallback;
import com.draletro.widget.ShopEditText;

class ListNameCommitListener implements DoneCallback {
	final ShoppingListActivity activity;
	final ShopEditText editText;

	ListNameCommitListener(ShoppingListActivity activity, ShopEditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public boolean onDone() {
		editText.clearFocus();
		String name = editText.getText().toString();
		activity.renameList(name, activity.pager.getCurrentItem());
		// The false result goes back to the widget's done handling.
		return false;
	}
}
