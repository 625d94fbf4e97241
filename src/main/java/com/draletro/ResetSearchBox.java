/*
 * Returns the search box to its resting state: stops the button and text animations, drops the
 * text's minimum width and restores the name field's background.
 */
package com.draletro;

import android.widget.EditText;
import android.widget.ImageButton;

class ResetSearchBox implements Runnable {

	final ShoppingListActivity activity;
	final ImageButton button;
	final EditText text;

	ResetSearchBox(ShoppingListActivity activity, ImageButton button, EditText text){
		this.activity = activity; this.button = button; this.text = text;
	}

	public void run(){
		button.clearAnimation();
		text.setMinimumWidth(0);
		activity.productName.setBackgroundResource(DrawableIds.edit_box_back);
		text.clearAnimation();
		// Uses the name field's own width, undoing the wider dropdown that ToolbarLayoutUpdater
		// sets across the name and search fields.
		activity.productName.setDropDownWidth(activity.productName.getWidth());
	}

}
