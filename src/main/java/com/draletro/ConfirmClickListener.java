/*
 * Dialog button listener that passes a confirming click to the activity's deleteCurrentList; it
 * ignores the dialog and the button index.
 */
package com.draletro;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
	final ShoppingListActivity activity;

	ConfirmClickListener(ShoppingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.deleteCurrentList();
	}
}
