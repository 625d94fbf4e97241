/*
 * Stand-in for the ad SDK's banner view, which no package registry serves: a plain placeholder
 * that reports an ad received to its listener once it is attached to a window. No network.
 */
package com.tapfortap;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class b extends TextView {

	private l listener;

	public b(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
	}

	public void setListener(l listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener != null)
			listener.a();
	}
}
