package com.draletro;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ListView;

import com.draletro.widget.ShopEditText;

/**
 * Hides the unit list when the search field has focus and the product name is empty.
 */
class SearchTextWatcher implements TextWatcher {

	final ShoppingListActivity activity;
	final ShopEditText searchEdit, nameEdit;
	final ListView listView;

	SearchTextWatcher(ShoppingListActivity activity, ShopEditText searchText, ShopEditText productName, ListView unitList){
		this.activity = activity; this.searchEdit = searchText; this.nameEdit = productName; this.listView = unitList;
	}

	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3){}

	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3){
		// The tag must already hold an Integer or this cast fails. A tag of 1 marks a change made
		// by code. It is consumed here by resetting the tag to 0, so only that one change is
		// ignored.
		if(((Integer)searchEdit.getTag()).intValue() != 1){
			if(nameEdit.getText().toString().length() == 0 && searchEdit.isFocused()) activity.hideUnitList(listView);
		}else{
			searchEdit.setTag(Integer.valueOf(0));
		}
	}

	public void afterTextChanged(Editable arg0){}

}
