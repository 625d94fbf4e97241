/*
 * Runs off the UI thread to record a saved product in the words table at ProviderUris.wordsUri. It
 * looks up the rows for the save listener's old name and for the new name, each with its first
 * letter upper-cased. If the name is unchanged, it updates the old name's row with the new amount,
 * unit and prices. If the name changed, it either updates the new name's row with a raised
 * frequency or inserts a new row with frequency 1 and category other. The ContentValues passed in
 * is filled in place.
 */
package com.draletro;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.draletro.format.PriceUtils;
import com.draletro.provider.ProviderUris;

class ProductSaveThread extends Thread {
	final SaveItemClickListener owner;
	final String newName;
	final ContentValues values;
	final String amount;
	final String unit;
	final String price;
	final String totalPrice;

	ProductSaveThread(
		SaveItemClickListener owner,
		String newName,
		ContentValues values,
		String amount,
		String unit,
		String price,
		String totalPrice) {
		this.owner = owner;
		this.newName = newName;
		this.values = values;
		this.amount = amount;
		this.unit = unit;
		this.price = price;
		this.totalPrice = totalPrice;
	}

	@Override
	public void run() {
		String[] projection = new String[]{"_id", "frequency"};
		// Both names must be non-empty, since their first character is read; milk is looked up as
		// Milk, so only rows stored in that capitalised form match.
		String[] params = new String[]{Character.toUpperCase(owner.oldName.charAt(0))
			+ owner.oldName.substring(1)};
		Cursor previousProductCursor = owner.activity.getContentResolver().query(
			ProviderUris.wordsUri, projection, "name=?", params, null);
		previousProductCursor.moveToFirst();

		String[] currentProductProjection = new String[]{"_id", "frequency"};
		String[] currentProductParam = new String[]{Character.toUpperCase(newName.charAt(0))
			+ newName.substring(1)};
		Cursor currentProductCursor = owner.activity.getContentResolver().query(
			ProviderUris.wordsUri, currentProductProjection, "name=?",
			currentProductParam, null);
		currentProductCursor.moveToFirst();

		// When the old name has no row, nothing is written: both cursors are closed and an
		// exception naming both names is thrown.
		if (previousProductCursor.getCount() == 0) {
			currentProductCursor.close();
			previousProductCursor.close();
			throw new IndexOutOfBoundsException("There are too little rows in cursor from table used_products(minimum is 1), \nprevious name:"
				+ owner.oldName + ","
				+ "current name:" + newName);
		}

		// Same name updates the known product; a new name is inserted or gets its frequency raised
		if (owner.oldName.equals(newName)) {
			values.put("amount", PriceUtils.normalizePrice(amount));
			// An empty unit is left out of the values, so an update keeps the stored unit instead
			// of blanking it.
			if (unit.length() > 0) {
				values.put("unit", unit);
			}
			values.put("price", PriceUtils.normalizePrice(price));
			values.put("total_price", PriceUtils.normalizePrice(totalPrice));

			// The row URI is the words URI, a slash and the row id, so id 12 gives wordsUri/12.
			Uri updateUri = Uri.parse(ProviderUris.wordsUri + "/"
				+ previousProductCursor.getString(
				previousProductCursor.getColumnIndex("_id")));
			owner.activity.getContentResolver().update(updateUri, values, null, null);

		} else {
			values.put("amount", PriceUtils.normalizePrice(amount));
			if (unit.length() > 0) {
				values.put("unit", unit);
			}
			values.put("price", PriceUtils.normalizePrice(price));
			values.put("total_price", PriceUtils.normalizePrice(totalPrice));
			// No row exists for the new name, so one is inserted under the capitalised name with a
			// frequency of 1.
			if (currentProductCursor.getCount() == 0) {
				values.put("name", currentProductParam[0]);
				values.put("frequency", 1);
				values.put("category", "other");

				owner.activity.getContentResolver().insert(ProviderUris.wordsUri, values);
			} else {
				// The current frequency is read and raised by one, so 4 is written back as 5 along
				// with the other values.
				int frequency = 1 + currentProductCursor.getInt(
					currentProductCursor.getColumnIndex("frequency"));
				values.put("frequency", frequency);

				Uri updateUri = Uri.parse(ProviderUris.wordsUri + "/"
					+ currentProductCursor.getString(
					currentProductCursor.getColumnIndex("_id")));
				owner.activity.getContentResolver().update(updateUri, values, null, null);
			}

		}
		// Both cursors are closed here, or before the exception above.
		currentProductCursor.close();
		previousProductCursor.close();
	}
}
