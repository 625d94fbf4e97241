/*
 * Posted with a delay by the list adapter once a finger lifts from a price button, it puts back
 * the button's normal background, choosing the crossed or plain selector by the crossed flag
 * captured when it was posted.
 */
package com.draletro.adapter;

import android.view.View;

import com.draletro.DrawableIds;
import com.draletro.ViewIds;

class CrossedBackgroundRunnable implements Runnable {
    
    
    final ShoppingListAdapter adapter;
    final boolean crossed;
    final View row;

    CrossedBackgroundRunnable(ShoppingListAdapter adapter, boolean crossed, View row) {

	this.adapter = adapter;
	this.crossed = crossed;
	this.row = row;
    }

    public void run() {
	
	// row is the price button itself, and findViewById on a view returns that view when its own id
	// matches.
	if (crossed)
	    row.findViewById(ViewIds.price).setBackgroundResource(
		    DrawableIds.price_crossed_selector);
	else
	    row.findViewById(ViewIds.price).setBackgroundResource(
		    DrawableIds.price_selector);
    }
}
