/*
 * Hides the soft keyboard for the window of the activity's product name field, using an input
 * method manager the caller supplies instead of fetching one.
 */
package com.draletro;

import android.view.inputmethod.InputMethodManager;

class KeyboardHideRunnable implements Runnable {

	final ShoppingListActivity activity;
	final InputMethodManager manager;

	KeyboardHideRunnable(ShoppingListActivity activity, InputMethodManager manager){
		this.activity = activity; this.manager = manager;
	}

	public void run(){
		manager.hideSoftInputFromWindow(activity.productName.getWindowToken(), 0);
	}

}
