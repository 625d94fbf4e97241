/*
 * Makes the unit list invisible when run; INVISIBLE keeps its layout space, unlike GONE.
 */
package com.draletro;

import android.view.View;

class HideListRunnable implements Runnable {

	final ShoppingListActivity activity;

	HideListRunnable(ShoppingListActivity activity){
		this.activity = activity;
	}

	public void run(){
		activity.unitList.setVisibility(View.INVISIBLE);
	}

}
