/*
 * Dialog button listener whose click cancels the dialog that raised it, so any cancel listener on
 * that dialog runs before it closes.
 */
package com.draletro;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final ShoppingListActivity activity;

	CancelClickListener(ShoppingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
