/*
 * The touch callback is optional and only observes each event; the dialog still dispatches the
 * touch normally afterwards. The layout listener is added to the window's decor view when a layout
 * callback is set. It then reports true whenever the decor view's new height differs from its old
 * one.
 */
package com.draletro.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Dialog that shows its touches to a TouchCallback first and reports each new layout of its
 * content to a LayoutChangeCallback.
 */
public class PopupDialog extends Dialog implements View.OnLayoutChangeListener {

	private TouchCallback touchCallback;
	private LayoutChangeCallback layoutChangeCallback;

	public PopupDialog(Context context, int theme) {
		super(context, theme);
	}

	public void setTouchCallback(TouchCallback callback) {
		touchCallback = callback;
	}

	public void setLayoutChangeCallback(LayoutChangeCallback callback) {
		layoutChangeCallback = callback;
		getWindow().getDecorView().addOnLayoutChangeListener(this);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (touchCallback != null)
			touchCallback.onTouch(event);
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom,
			int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// Only the height is compared, so a layout that moves the view or changes only its width
		// reports false.
		layoutChangeCallback.onListToggle(bottom - top != oldBottom - oldTop);
	}
}
