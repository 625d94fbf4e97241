/*
 * Animation listener that sets the given view to INVISIBLE once its animation ends, so the view
 * stays hidden rather than snapping back; start and repeat do nothing.
 */
package com.draletro;

import android.view.View;
import android.view.animation.Animation;

class HideOnAnimationEnd implements Animation.AnimationListener {

	final ShoppingListActivity activity;
	final View view;

	HideOnAnimationEnd(ShoppingListActivity activity, View view){
		this.activity = activity; this.view = view;
	}

	public void onAnimationStart(Animation animation){}

	public void onAnimationEnd(Animation animation){
		view.setVisibility(View.INVISIBLE);
	}

	public void onAnimationRepeat(Animation animation){}

}
