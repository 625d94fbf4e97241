/*
 * Sets RESULT_CANCELED on the given AddItemsActivity and then finishes it, so whoever started that
 * activity receives a cancelled result.
 */
package com.draletro;

import android.app.Activity;
import android.view.View;

class CancelButtonListener implements View.OnClickListener {
    final AddItemsActivity activity;
    CancelButtonListener(AddItemsActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v)
    {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
