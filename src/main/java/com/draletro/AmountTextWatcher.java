/*
 * Watches the amount field and asks the activity to hide the unit list for a typed amount, unless
 * the field's Integer tag marks the change to be skipped.
 */
package com.draletro;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ListView;

import com.draletro.widget.ShopEditText;

/**
 * Hides the unit list when the amount is typed into its focused field while the unit is empty.
 */
class AmountTextWatcher implements TextWatcher {

	final ShoppingListActivity activity;
	final ShopEditText amountEdit, unitEdit;
	final ListView unitList;

	AmountTextWatcher(ShoppingListActivity activity, ShopEditText amountEdit, ShopEditText unitEdit, ListView unitList){
		this.activity = activity; this.amountEdit = amountEdit; this.unitEdit = unitEdit; this.unitList = unitList;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after){}

	public void onTextChanged(CharSequence s, int start, int before, int count){
		// The tag must already hold an Integer before any text change. A value of 1 lets exactly
		// one change pass without hiding the list.
		if(((Integer)amountEdit.getTag()).intValue() != 1){
			if(unitEdit.getText().toString().length() == 0 && amountEdit.isFocused()) activity.hideUnitList(unitList);
		}else{
			// Resetting to 0 means the next change is checked again.
			amountEdit.setTag(Integer.valueOf(0));
		}
	}

	public void afterTextChanged(Editable s){}

}
