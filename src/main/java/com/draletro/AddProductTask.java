package com.draletro;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.draletro.format.PriceUtils;
import com.draletro.provider.ProviderUris;

import java.util.Calendar;

class AddProductTask extends Thread {

	final ShoppingListActivity activity;
	final String name, amount, unit, price;

	AddProductTask(ShoppingListActivity activity, String price, String name, String amount, String unit){
		this.activity = activity; this.price = price; this.name = name; this.amount = amount; this.unit = unit;
	}

	public void run(){
		ContentValues values = new ContentValues();
		// Starts as the raw price text and becomes price times amount only when both parse; the
		// words row below stores whichever value results.
		String product_total_price = price;
		values.put("name", name);
		values.put("amount", PriceUtils.normalizePrice(amount));
		values.put("unit", unit);
		values.put("price", PriceUtils.normalizePrice(price));
		if(price != null && price.length() != 0){
			try{
				// Commas become dots, so price "2,5" with amount "4" gives 2.5 * 4 = 10.0. An
				// empty amount counts as 1. If parsing throws, the exception is printed and
				// total_price is left out of the product row.
				double price_per_unit = Double.parseDouble(price.replace(',', '.'));
				double amount_number = 1;
				if(amount.length() != 0) amount_number = Double.parseDouble(amount.replace(',', '.'));
				product_total_price = Double.toString(price_per_unit * amount_number);
				values.put("total_price", product_total_price);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		values.put("crossed", 0);
		values.put("selected", 0);
		values.put("category", "other");
		values.put("list_id", PriceUtils.listIds.get(activity.pager.getCurrentItem()));
		values.put("timestamp", Calendar.getInstance().getTimeInMillis());
		activity.getContentResolver().insert(ProviderUris.productsUri, values);
		// The loader id is the page index; onContentChanged makes a started loader reload, and
		// otherwise leaves a flag that DataLoader.onStartLoading picks up.
		activity.getSupportLoaderManager().getLoader(activity.pager.getCurrentItem()).onContentChanged();
		ContentValues values2 = new ContentValues();
		String[] projection = new String[]{"_id", "frequency"};
		// Only the first letter is raised, so "milk" is looked up as "Milk"; an empty name throws
		// here before any words row is touched.
		String[] selection = new String[]{Character.toUpperCase(name.charAt(0))+name.substring(1)};
		Cursor cursor = activity.getContentResolver().query(ProviderUris.wordsUri, projection, "name=?", selection, null);
		cursor.moveToFirst();
		// No stored word yet: insert it with frequency 1 and category "other".
		if(cursor.getCount() == 0){
			values2.put("name", Character.toUpperCase(name.charAt(0))+name.substring(1));
			values2.put("amount", PriceUtils.normalizePrice(amount));
			if(unit.length() > 0) values2.put("unit", unit);
			values2.put("price", PriceUtils.normalizePrice(price));
			values2.put("total_price", PriceUtils.normalizePrice(product_total_price));
			values2.put("frequency", 1);
			values2.put("category", "other");
			activity.getContentResolver().insert(ProviderUris.wordsUri, values2);
		}else if(cursor.getCount() == 1){
			int frequency = cursor.getInt(cursor.getColumnIndex("frequency")) + 1;
			values2.put("amount", PriceUtils.normalizePrice(amount));
			if(unit.length() > 0) values2.put("unit", unit);
			values2.put("price", PriceUtils.normalizePrice(price));
			values2.put("total_price", PriceUtils.normalizePrice(product_total_price));
			values2.put("frequency", frequency);
			Uri uri = Uri.parse(ProviderUris.wordsUri+"/"+cursor.getString(cursor.getColumnIndex("_id")));
			activity.getContentResolver().update(uri, values2, null, null);
		}else if(cursor.getCount() > 1){
			throw new IndexOutOfBoundsException("There are too much rows in cursor from table used_products with name "+
			name+":"+Integer.toString(cursor.getCount())+"(the maximum is 1)");
		}
		cursor.close();
	}

}
