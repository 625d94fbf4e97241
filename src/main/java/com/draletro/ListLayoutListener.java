/*
 * Reshapes the shopping list's ListView when the list is toggled to the top, using the activity's
 * display metrics and the enclosing layout.
 */
package com.draletro;

import android.util.DisplayMetrics;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.draletro.format.PriceUtils;
import com.draletro.widget.LayoutChangeCallback;

class ListLayoutListener implements LayoutChangeCallback {
	
	final ShoppingListActivity activity;
	final ListView listView;
	final DisplayMetrics metrics;
	final RelativeLayout layout;
	
	ListLayoutListener(ShoppingListActivity activity, ListView listView, DisplayMetrics metrics, RelativeLayout layout) {
		this.activity = activity;
		this.listView = listView;
		this.metrics = metrics;
		this.layout = layout;
	}
	
	@Override
	public void onListToggle(boolean top) {
		if (top) {
		    RelativeLayout.LayoutParams params;
		    params = (RelativeLayout.LayoutParams) listView.getLayoutParams();
		    int height = listView.getHeight();
		    // Nothing changes on low-density screens. The height is capped to the enclosing layout
		    // only when the list is taller. The bottom margin becomes a third of
		    // PriceUtils.screenHeight plus 100, so 1200 gives 500.
		    if (metrics.densityDpi != DisplayMetrics.DENSITY_LOW) {
			    if (height > layout.getHeight())
				    params.height = layout.getHeight();
		        params.bottomMargin = ((PriceUtils.screenHeight / 3) + 100);
			    listView.setLayoutParams(params);
		    }
		}
	}
	
}
