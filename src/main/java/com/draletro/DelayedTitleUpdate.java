package com.draletro;

import android.widget.Toast;

import com.draletro.format.PriceUtils;

/**
 * Sets the toolbar title to the list name of the selected page. PriceUtils.listNames must
 * have an entry at that position.
 */
class DelayedTitleUpdate implements Runnable {

	final PageChangeListener owner;
	final int position;

	DelayedTitleUpdate(PageChangeListener owner, int position){
		this.owner = owner; this.position = position;
	}

	public void run(){
		owner.activity.setTitleText(PriceUtils.listNames.get(position));
		// The hint about the list name is shown only on page 1, and only while PriceUtils.showHints
		// is set.
		if(PriceUtils.showHints && position == 1){ owner.activity.showToast(owner.activity.getString(StringIds.toast_list_name), Toast.LENGTH_LONG); }
	}

}
