/*
 * Lays out the toolbar for editing once views have sizes. It hides the action bar when the
 * add-product row is too short, hides the flipper, sets a 10dp right margin on the name field,
 * widens its dropdown across the name and search fields, then caps the unit list's height and
 * places it above the amount field. It reads measured widths, heights and window positions, so its
 * results only make sense after layout.
 */
package com.draletro;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

class ToolbarLayoutUpdater implements Runnable {

	final ShoppingListActivity activity;
	final Resources resources;
	final ViewFlipper flipper;
	final EditText searchText;

	ToolbarLayoutUpdater(ShoppingListActivity activity, Resources resources, ViewFlipper flipper, EditText searchText){
		this.activity = activity; this.resources = resources; this.flipper = flipper; this.searchText = searchText;
	}

	public void run(){
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float minSpacer = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, metrics);
		// At density 2 the 8dp spacer is 16px, so with a 40px price field a row under 56px tall
		// hides the action bar.
		if(activity.addProductLayout.getHeight() < activity.productPrice.getHeight() + minSpacer){
			activity.getSupportActionBar().hide();
		}
		flipper.setVisibility(android.view.View.GONE);
		RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams)activity.productName.getLayoutParams();
		activity.productName.setBackgroundResource(DrawableIds.edit_box_back);
		int center_margin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, metrics);
		nameParams.rightMargin = center_margin;
		activity.productName.setLayoutParams(nameParams);
		int dropdownWidth = activity.productName.getWidth() + searchText.getWidth();
		activity.productName.setDropDownWidth(dropdownWidth);
		RelativeLayout.LayoutParams listParams = (RelativeLayout.LayoutParams)activity.unitList.getLayoutParams();
		int desired_height = activity.unitList.getHeight();
		// The cap is 300 raw pixels, not dp; lists at or below it keep their current height
		// parameter.
		if(desired_height > 300){
			desired_height = 300;
			listParams.height = 300;
		}
		int[] location = new int[]{0, 0};
		activity.productAmount.getLocationInWindow(location);
		// With the amount field at window y 500 and a 300px list: (500 - 150) / 2 = 175. A zero or
		// negative result clamps the margin to 0.
		int top_margin = (location[1]-desired_height/2)/2;
		if(top_margin > 0){
			listParams.topMargin = top_margin;
		}else{
			listParams.topMargin = 0;
		}
		activity.unitList.setLayoutParams(listParams);
	}

}
