/*
 * Posted by the adapter 50 ms after a row is touched, it sets the row's background to the
 * transition drawable and runs the transition over 520 ms.
 */
package com.draletro.adapter;

import android.graphics.drawable.TransitionDrawable;
import android.view.View;

class TransitionRunnable implements Runnable {
    
    final ShoppingListAdapter adapter;
    final View view;
    final TransitionDrawable drawable;

    TransitionRunnable(ShoppingListAdapter adapter, View view, TransitionDrawable drawable) {

	this.adapter = adapter;
	this.view = view;
	this.drawable = drawable;
    }

    public void run() {

	view.setBackgroundDrawable(drawable);
	drawable.startTransition(520);
    }
}
