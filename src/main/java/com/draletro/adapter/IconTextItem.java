package com.draletro.adapter;

/**
 * List item with an icon and a title resource.
 */

public class IconTextItem {

	public int iconRes;
	public int titleRes;

	/**
	 * Both values are resource ids, for a drawable and a string.
	 */
	public IconTextItem(final int iconRes, final int titleRes) {
		super();
		this.iconRes = iconRes;
		this.titleRes = titleRes;
	}
}
