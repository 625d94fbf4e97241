/*
 * Hides the soft keyboard from the window that holds the activity's product name field, fetching
 * the input method service anew on each run.
 */
package com.draletro;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ActivityKeyboardHideRunnable implements Runnable {

	final ShoppingListActivity activity;

	ActivityKeyboardHideRunnable(ShoppingListActivity activity){
		this.activity = activity;
	}

	public void run(){
		InputMethodManager manager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(activity.productName.getWindowToken(), 0);
	}

}
