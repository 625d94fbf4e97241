/*
 * Binds a cursor of records into rows of the dialog list layout, each showing a name and, when the
 * total_price column holds a number, that price in the shared currency format. Registering a
 * content observer makes the adapter react to changes in the cursor's data.
 */
package com.draletro.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draletro.LayoutIds;
import com.draletro.ViewIds;
import com.draletro.format.CurrencyFormat;

public class PriceCursorAdapter extends android.support.v4.widget.ResourceCursorAdapter {
    
    public PriceCursorAdapter(Context context, Cursor c) {

	super(context, LayoutIds.dialog_list_row, c, FLAG_REGISTER_CONTENT_OBSERVER);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {

	LayoutInflater inflater = (LayoutInflater) context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	// attachToRoot is false because the list adds the row itself, while parent still supplies the
	// layout parameters.
	return inflater.inflate(LayoutIds.dialog_list_row, parent,
		false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

	 TextView nameView = (TextView) view.findViewById(ViewIds.name);
	 TextView priceView = (TextView) view.findViewById(ViewIds.price);
	
	// total_price is read as text because it may be empty rather than a number.
	String priceString = cursor.getString(cursor.getColumnIndex("total_price"));
		
	nameView.setText(cursor.getString(cursor.getColumnIndex("name")));
		
	// A null or empty price hides the price view, so a recycled row never keeps a stale price.
	if (priceString != null && priceString.length() != 0) {
	    try {
		// A comma decimal separator is accepted: "3,5" parses as 3.5 before formatting.
		priceView.setText(CurrencyFormat.formatter
			.format(Double.parseDouble(priceString
				.replace(',', '.'))));
		// Only a parsed price is shown; the catch hides the field.
		priceView.setVisibility(View.VISIBLE);
	    } catch (Exception e) {

		priceView.setVisibility(View.GONE);
		e.printStackTrace();
	    }

	} else
	    priceView.setVisibility(View.GONE);
    }

}
