/*
 * Hides the soft keyboard for the window holding the given text field, using a caller-supplied
 * input method manager; unlike KeyboardHideRunnable, the window token comes from that field.
 */
package com.draletro;

import android.view.inputmethod.InputMethodManager;

import com.draletro.widget.ShopEditText;

class ViewKeyboardHideRunnable implements Runnable {

	final ShoppingListActivity activity;
	final InputMethodManager manager;
	final ShopEditText text;

	ViewKeyboardHideRunnable(ShoppingListActivity activity, InputMethodManager manager, ShopEditText text){
		this.activity = activity; this.manager = manager; this.text = text;
	}

	public void run(){
		manager.hideSoftInputFromWindow(text.getWindowToken(), 0);
	}

}
