/*
 * When the keyboard's Done action fires, passes the name, amount, price and unit texts to
 * activity.addProduct and leaves edit mode only if it reports success.
 */
package com.draletro;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionHandler implements TextView.OnEditorActionListener {

	final ShoppingListActivity activity;

	EditorActionHandler(ShoppingListActivity activity){
		this.activity = activity;
	}

	public boolean onEditorAction(TextView view, int id, KeyEvent event){
		if(id == EditorInfo.IME_ACTION_DONE){
			boolean result = activity.addProduct(
			activity.productName.getText().toString(),
			activity.productAmount.getText().toString(),
			activity.productPrice.getText().toString(),
			activity.unitLabel.getText().toString());
			if(result){ activity.setEditMode(false); }
		}
		// Returning false leaves every action unconsumed, so the default editor handling still
		// runs after Done.
		return false;
	}

}
