package com.draletro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;

/**
 * Text field of the app: an AutoCompleteTextView that hands a Back key pressed while it is being
 * edited to its DoneCallback.
 */
public class ShopEditText extends AutoCompleteTextView {

	private DoneCallback backPressedListener;

	public ShopEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnBackPressedListener(DoneCallback listener) {
		backPressedListener = listener;
	}

	/**
	 * Runs before the keyboard sees the key, so Back reaches the callback first. Only the release
	 * counts, so one press calls it once.
	 */
	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// A callback that returns false leaves the key to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
				&& backPressedListener != null && isFocused() && backPressedListener.onDone())
			return true;
		return super.onKeyPreIme(keyCode, event);
	}
}
