/*
 * When the user picks a row in the suggestion list, copies that row's name text into the edit
 * field and passes the list view to the owning activity's hideUnitList.
 */
package com.draletro;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.draletro.widget.ShopEditText;

class DialogSuggestionClickListener implements AdapterView.OnItemClickListener {

    final ShoppingListActivity owner;
    final ShopEditText editText;
    final ListView listView;

    DialogSuggestionClickListener(ShoppingListActivity owner,
	    ShopEditText editText, ListView listView) {

	this.owner = owner;
	this.editText = editText;
	this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
	    long id) {

	// The clicked row view must contain a TextView with the id ViewIds.name; the position and id
	// arguments are not used.
	TextView selectedText = (TextView) view.findViewById(ViewIds.name);
	editText.setText(selectedText.getText().toString());
	owner.hideUnitList(listView);
	}

}
