/*
 * Ends the fragment's edit mode each time the dialog it is attached to closes, whether by a pick,
 * by cancelling or by an outside touch.
 */
package com.draletro;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener
{
	final ItemsFragment fragment;

    DialogDismissListener(ItemsFragment f)
    {
        fragment = f;
    }

    @Override
	public void onDismiss(DialogInterface dialog)
	{
		fragment.setEditMode(false);
	}
}
