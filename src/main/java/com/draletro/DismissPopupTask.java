/*
 * Runnable that dismisses the popup dialog held by a dismiss listener; it is posted with a delay.
 */
package com.draletro;

class DismissPopupTask implements Runnable {
	final PopupDismissClickListener owner;

	DismissPopupTask(PopupDismissClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.dialog.dismiss();
	}
}
