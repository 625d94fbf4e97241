/*
 * Saves the price typed in the price dialog for one list item. It writes the unit price and total
 * price to the item's products record and asks the adapter's page loader to reload. It then starts
 * a PriceUpdateThread that copies the same values to the matching words record, and finally hides
 * the keyboard and closes the dialog.
 */
package com.draletro.adapter;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.draletro.ListItem;
import com.draletro.format.PriceUtils;
import com.draletro.provider.ProviderUris;

class PriceSaveListener implements View.OnClickListener {

    final ShoppingListAdapter adapter;
    final EditText priceField;
    final ListItem item;
    final Dialog dialog;

    PriceSaveListener(ShoppingListAdapter adapter, EditText priceField, ListItem item, Dialog dialog) {

	this.adapter = adapter;
	this.priceField = priceField;
	this.item = item;
	this.dialog = dialog;
    }

    public void onClick(View view) {

	double price;
	ContentValues contentValues = new ContentValues();
	String priceFieldText = priceField.getText().toString();
	
	// An empty or unparsable field, such as a lone ".", clears both the unit price and the total
	// price.
	if (PriceUtils.normalizePrice(priceFieldText).length() == 0) {

	    contentValues.put("price", "");
	    contentValues.put("total_price", "");
	} else {

	    // With an amount, the typed value is the total and the unit price is derived: total 10
	    // with amount 4 stores price 2.5, while total_price keeps the rounded text "10.0".
	    if (item.amount != 0) {

		// normalizePrice returned text, so this parse with the same comma swap cannot fail; the
		// unrounded value is used for the division.
		price = Double.parseDouble(priceFieldText.replace(',', '.'));
		item.price = (price / item.amount);
		item.totalPrice = price;
		
		contentValues.put("price", item.price);
		
	    } else {

		// Without an amount the unit price equals the total, and the in-memory item keeps its old
		// values.
		contentValues.put("price", PriceUtils.normalizePrice(priceFieldText));
	    }
	    
	    contentValues.put("total_price", PriceUtils.normalizePrice(priceFieldText));
	}

	// The record is addressed by appending the item id to the products URI.
	Uri recordUri = Uri.parse(ProviderUris.productsUri + "/"
		+ Long.toString(item.itemId));
	adapter.context.getContentResolver().update(recordUri,
		contentValues, null, null);


	((FragmentActivity) adapter.context).getSupportLoaderManager()
		.getLoader(adapter.page).onContentChanged();

	// The words update runs off the UI thread with the same values object, which this method does
	// not change afterwards.
	PriceUpdateThread priceUpdateThread = new PriceUpdateThread(this, contentValues);
	priceUpdateThread.start();
	
	InputMethodManager imm = (InputMethodManager) adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE);
	imm.hideSoftInputFromWindow(priceField.getWindowToken(), 0);
	    
	dialog.dismiss();
    }
}
