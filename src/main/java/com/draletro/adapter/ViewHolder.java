/*
 * Caches a row's child views, kept as the row view's tag, so getView can rebind a recycled row
 * without looking the views up again.
 */
package com.draletro.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ViewHolder {
    TextView nameView;
    TextView amountView;
    TextView amountUnitView;
    Button priceButton;
    RelativeLayout rowLayout;
    View crossLineView;

    final ShoppingListAdapter adapter;

    ViewHolder(ShoppingListAdapter adapter) {
	this.adapter = adapter;
    }
}
