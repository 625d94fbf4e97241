/*
 * Adds a bottom-centred ad view to main_layout unless PriceUtils.language is ru or uk, and stops
 * adding pages once pageCount reaches initialPageCount. setEditMode hides the view while editing
 * and shows it again afterwards; FreeActivityAdListener also calls hideAd and showAd.
 * keyboardVisible, set only by setEditMode, keeps showAd from revealing the view during editing.
 */
package com.draletro.letitshop;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.draletro.ShoppingListActivity;
import com.draletro.format.PriceUtils;
import com.tapfortap.ag;
import com.tapfortap.b;

public class FreeActivity extends ShoppingListActivity {
	private boolean adHidden = false;
	/**
	 * Stays null for ru and uk; setEditMode repeats the language test, so its hideAd and showAd
	 * calls only meet a created view.
	 */
	private b adView;
	private int adHeight;

	private boolean keyboardVisible=false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);    	
	}
	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		if(PriceUtils.language.equals("ru") || PriceUtils.language.equals("uk"))
			return;
		ag.a(this, "YOUR_TAPFORTAP_API_KEY");
		RelativeLayout adFrame = (RelativeLayout) findViewById(R.id.main_layout);
		adView = new b(this);
		adView.setId(R.id.ad_id);
		Resources resources = getResources();
		// Ad banner is 320dp wide and 50dp high
		adHeight = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 50, resources.getDisplayMetrics());
		int adWidth = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 320, resources.getDisplayMetrics());
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				adWidth, adHeight);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		adView.setLayoutParams(adParams);
		// set ad banner listener
		adView.setListener(new FreeActivityAdListener(this));
		// Attach the ad to the main view
		adFrame.addView(adView);		
	}
	
	@Override
	protected void setEditMode(boolean isEditMode) {
		if(!PriceUtils.language.equals("ru") && !PriceUtils.language.equals("uk")){
			if (isEditMode) {
				hideAd();
				keyboardVisible = true;
			} else {
				// Cleared before showAd, whose keyboardVisible check would otherwise keep the view
				// hidden.
				keyboardVisible = false;
				showAd();
			}	
		}		
		super.setEditMode(isEditMode);			
	}
	
	@Override
	protected void addPage() {
		if(pageCount<initialPageCount){
			super.addPage();	
		}
	}
	
	final void hideAd() {
		RelativeLayout.LayoutParams adParams = (RelativeLayout.LayoutParams) adView.getLayoutParams();
		if (adParams != null) {
			// A negative margin equal to the view's height pushes it fully below the parent's
			// bottom edge, e.g. -100 px.
			adParams.bottomMargin = -adHeight;
			adView.setLayoutParams(adParams);
		}
		adHidden = true;
	}

	final void showAd() {
		RelativeLayout.LayoutParams adParams = (RelativeLayout.LayoutParams) adView.getLayoutParams();
		// While the keyboard is up the ad stays hidden; leaving edit mode shows it.
		if (adParams != null && !keyboardVisible) {
			adParams.bottomMargin = 0;
			adView.setLayoutParams(adParams);
		}
		adHidden = false;
	}
}
