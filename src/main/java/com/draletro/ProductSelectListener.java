/*
 * When a product suggestion is picked, reads that product's unit and price from the words table by
 * the clicked item's id and fills the activity's unit label and price field. A stored unit
 * replaces the label only when it is non-empty. A price that parses to zero clears the price
 * field; any other price is shown with at most two decimals.
 */
package com.draletro;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.draletro.format.PriceUtils;
import com.draletro.provider.ProviderUris;

import java.text.DecimalFormat;

class ProductSelectListener implements AdapterView.OnItemClickListener {
	final ShoppingListActivity activity;

	ProductSelectListener(ShoppingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Cursor cursor = activity.getContentResolver().query(
			ProviderUris.wordsUri,
			new String[]{"_id", "unit", "price"},
			"_id=?",
			new String[]{Long.toString(id)},
			null);

		cursor.moveToFirst();
		String unit = cursor.getString(cursor.getColumnIndex("unit"));
		String price = cursor.getString(cursor.getColumnIndex("price"));

		if (unit != null && unit.length() != 0) {
			// Spaces around the unit are dropped, so a unit of spaces only shows empty.
			unit = unit.trim();
			activity.unitLabel.setText(unit);
		}

		// If parsePrice yields 3.456 the field shows 3.46, and 2.50 shows as 2.5, since the #.##
		// pattern drops trailing zeros.
		double priceDouble = PriceUtils.parsePrice(price);
		if (priceDouble == 0) {
			activity.productPrice.setText("");
		} else {
			DecimalFormat df = new DecimalFormat("#.##");
			String priceFuncValue = df.format(priceDouble);
			activity.productPrice.setText(priceFuncValue);
		}
		cursor.close();
	}
}
