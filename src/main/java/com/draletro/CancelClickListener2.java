package com.draletro;

import android.app.Activity;
import android.view.View;

/**
 * Closes the add screen with a cancelled result.
 */
class CancelClickListener2 implements View.OnClickListener {
    final AddItemsActivity activity;
    CancelClickListener2(AddItemsActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View arg0)
    {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
