package com.draletro.widget;

/**
 * Told when a PopupDialog's content is laid out; top is true when its size changed.
 */
public interface LayoutChangeCallback {
	/**
	 * The flag compares heights only, so a change of width alone gives false.
	 */
	void onListToggle(boolean top);
}
