/*
 * When the dialog is dismissed, turns off edit mode on the fragment of the pager's current page,
 * then closes the two cursors handed in at construction.
 */
package com.draletro;

import android.content.DialogInterface;
import android.database.Cursor;

class CursorCloseListener implements DialogInterface.OnDismissListener {
	final ShoppingListActivity activity;
	final Cursor firstCursor;
	final Cursor secondCursor;

	CursorCloseListener(
		ShoppingListActivity activity,
		Cursor firstCursor,
		Cursor secondCursor) {
		this.activity = activity;
		this.firstCursor = firstCursor;
		this.secondCursor = secondCursor;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// The fragment is looked up at dismissal time, so it is the one cached for whichever page
		// is current then.
		activity.pagerAdapter.getFragment(activity.pager.getCurrentItem()).setEditMode(false);
		firstCursor.close();
		secondCursor.close();
	}
}
