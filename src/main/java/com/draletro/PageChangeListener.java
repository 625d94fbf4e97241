package com.draletro;

import android.os.Handler;
import android.support.v4.view.ViewPager;

import com.draletro.format.PriceUtils;

/**
 * Tracks the page swipes of the list pager and stores the page that was left in
 * PriceUtils.previousPage.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

	final ShoppingListActivity activity;
	private int lastPage;

	PageChangeListener(ShoppingListActivity activity){
		this.activity = activity; lastPage = -1;
	}

	// page scrolled
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){}

	// page selected: update the title after a short delay
	public void onPageSelected(int position){
		DelayedTitleUpdate runnable = new DelayedTitleUpdate(this, position);
		// The 150 ms delay lets the page settle before the title changes. The Handler binds to the
		// calling thread, so this must run on a thread with a Looper.
		new Handler().postDelayed(runnable, 150);
	}

	// scroll state changed
	public void onPageScrollStateChanged(int state){
		switch(state){
			case ViewPager.SCROLL_STATE_DRAGGING:
				// The page is recorded when dragging starts. On idle, a different current item
				// means the user really moved, so the previous page is stored.
				lastPage = activity.pager.getCurrentItem();
				break;
			case ViewPager.SCROLL_STATE_IDLE:
				if(lastPage != activity.pager.getCurrentItem()){
					PriceUtils.previousPage = lastPage;
				}
				break;
			default:
				break;
		}
	}

}
