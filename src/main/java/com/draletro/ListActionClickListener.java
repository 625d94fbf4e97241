/*
 * Click listener that calls the activity's showUnitList with the list view fixed at construction,
 * whatever view was clicked.
 */
package com.draletro;

import android.view.View;
import android.widget.ListView;

class ListActionClickListener implements View.OnClickListener {
	final ShoppingListActivity activity;
	final ListView listView;

	ListActionClickListener(ShoppingListActivity activity, ListView listView) {
		this.activity = activity;
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		activity.showUnitList(listView);
	}
}
