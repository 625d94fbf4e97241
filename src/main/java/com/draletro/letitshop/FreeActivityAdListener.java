/*
 * a() calls showAd, a(String) calls hideAd and b() does nothing, tying l's callbacks to
 * FreeActivity's adView.
 */
package com.draletro.letitshop;

import com.tapfortap.l;

class FreeActivityAdListener implements l  {
  final FreeActivity activity;

  FreeActivityAdListener(FreeActivity mainActivity) {
    this.activity = mainActivity;
  }	

	@Override
	public void a() {
		activity.showAd();
	}

	@Override
	public void a(String reason) {
		activity.hideAd();
	}

	@Override
	public void b() {
	}
}
