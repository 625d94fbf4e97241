package com.draletro.widget;

/**
 * Told when the user is done with a field; returns true when it consumed the event.
 */
public interface DoneCallback {
	/**
	 * ShopEditText calls it only on the release of Back while focused.
	 */
	boolean onDone();
}
