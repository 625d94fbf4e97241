/*
 * Shows the long new-list toast when run, so it can be posted to a handler or view.
 */
package com.draletro;

import android.widget.Toast;

class NewListToast implements Runnable {

	final ShoppingListActivity activity;

	NewListToast(ShoppingListActivity activity){
		this.activity = activity;
	}

	public void run(){
		activity.showToast(activity.getString(StringIds.toast_new_list), Toast.LENGTH_LONG);
	}

}
