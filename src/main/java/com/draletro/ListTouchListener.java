/*
 * Touch callback that forwards every motion event, together with the list view given at
 * construction, to the activity's hideUnitListOnTouchOutside.
 */
package com.draletro;

import android.view.MotionEvent;
import android.widget.ListView;

import com.draletro.widget.TouchCallback;

class ListTouchListener implements TouchCallback {
	final ShoppingListActivity activity;
	final ListView listView;

	ListTouchListener(ShoppingListActivity activity, ListView listView) {
		this.activity = activity;
		this.listView = listView;
	}

	@Override
	public void onTouch(MotionEvent event) {
		activity.hideUnitListOnTouchOutside(listView, event);
	}
}
