/*
 * Runnable that dismisses the popup dialog held by a save listener; it is posted with a delay.
 */
package com.draletro;

class DismissDialogTask implements Runnable {
	final SaveItemClickListener owner;

	DismissDialogTask(SaveItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.dialog.dismiss();
	}
}
