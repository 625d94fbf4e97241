/*
 * Stand-in for the ad SDK's entry point, which no package registry serves. It only keeps the API
 * key; it reaches no network and serves no ads.
 */
package com.tapfortap;

import android.content.Context;

public final class ag {

	static String apiKey;

	private ag() {}

	public static void a(Context context, String key) {
		apiKey = key;
	}
}
