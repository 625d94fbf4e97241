/*
 * Copies the word rows checked in AddItemsActivity's list into the products table in one bulk
 * insert, then closes the activity. onClick reads the checked ids and turns them into an SQL IN
 * list. It queries those rows and builds one ContentValues per row for the list at the activity's
 * pageNum. It sets RESULT_OK, or RESULT_CANCELED when nothing was checked.
 */
package com.draletro;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.view.View;

import com.draletro.format.PriceUtils;
import com.draletro.provider.ProviderUris;

import java.util.Calendar;

class AddButtonListener implements View.OnClickListener {

	final AddItemsActivity activity;

	AddButtonListener(AddItemsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		String[] projection = new String[] { "_id", "name", "total_price", "price", "unit", "category" };
		long[] selected = activity.listView.getCheckItemIds();
		if (selected.length != 0) {
			StringBuilder builder = new StringBuilder();
			builder.append("(");
			// Builds the IN clause with a comma after all but the last id, e.g. ids 4, 9, 12 give
			// "(4,9,12)". The length check above keeps selected[selected.length - 1] in range.
			for (int i = 0; i < selected.length - 1; i++) {
				builder.append(Long.toString(selected[i]) + ",");
			}
			builder.append(Long.toString(selected[selected.length - 1])).append(")");
			String list = builder.toString();

			Cursor checkedItems = activity.getContentResolver().query(ProviderUris.wordsUri, projection, "_id IN " + list, null, "frequency DESC");
			// The loop reads row i after i calls to moveToNext, so the cursor must start on the
			// first row.
			checkedItems.moveToFirst();

			final ContentValues[] vals = new ContentValues[checkedItems.getCount()];
			for (int i = 0; i < checkedItems.getCount(); i++) {
				vals[i] = new ContentValues();
				vals[i].put("name", checkedItems.getString(checkedItems.getColumnIndex("name")));
				vals[i].put("category", checkedItems.getString(checkedItems.getColumnIndex("category")));
				// Every row goes to the list whose id sits at this page in PriceUtils.listIds.
				vals[i].put("list_id", PriceUtils.listIds.get(activity.pageNum));
				// A null unit is stored as an empty string rather than left out.
				String measure = checkedItems.getString(checkedItems.getColumnIndex("unit"));
				if (measure != null)
					vals[i].put("unit", measure);
				else
					vals[i].put("unit", "");
				String totalPrice = checkedItems.getString(checkedItems.getColumnIndex("total_price"));
				vals[i].put("total_price", PriceUtils.normalizePrice(totalPrice));
				String price = checkedItems.getString(checkedItems.getColumnIndex("price"));
				vals[i].put("price", PriceUtils.normalizePrice(price));
				vals[i].put("crossed", 0);
				vals[i].put("selected", 0);
				// Each row takes its own current time when it is built.
				Calendar cal = Calendar.getInstance();
				long now = cal.getTimeInMillis();
				vals[i].put("timestamp", now);
				checkedItems.moveToNext();
			}
			activity.getContentResolver().bulkInsert(ProviderUris.productsUri, vals);
			checkedItems.close();
			activity.setResult(Activity.RESULT_OK);
		} else
			activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
