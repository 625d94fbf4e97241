package com.draletro.widget;

import android.view.MotionEvent;

/**
 * Sees every touch of a PopupDialog before the dialog handles it.
 */
public interface TouchCallback {
	/**
	 * Returns nothing, so it cannot stop the dialog's own handling.
	 */
	void onTouch(MotionEvent event);
}
