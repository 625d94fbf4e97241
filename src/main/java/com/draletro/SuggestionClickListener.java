/*
 * When an entry in the unit list is picked, copies the text of that row's name view into the unit
 * label and hides the activity's unit list.
 */
package com.draletro;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SuggestionClickListener implements AdapterView.OnItemClickListener {
	final ShoppingListActivity activity;

	SuggestionClickListener(ShoppingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		TextView text = (TextView) view.findViewById(ViewIds.name);
		activity.unitLabel.setText(text.getText().toString());
		activity.hideUnitList(activity.unitList);
	}
}
