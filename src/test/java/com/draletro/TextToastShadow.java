package com.draletro;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Host setting: Robolectric's text toast has no view, while Android gives an app of this target
 * SDK one with a message TextView, which ShoppingListActivity.showToast centres.
 */
@Implements(Toast.class)
public class TextToastShadow extends ShadowToast {

	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration) {
		Toast toast = new Toast(context);
		TextView message = new TextView(context);
		// The message carries android.R.id.message, the id a text toast's view uses on Android.
		message.setId(android.R.id.message);
		message.setText(text);
		toast.setView(message);
		toast.setText(text);
		toast.setDuration(duration);
		return toast;
	}
}
