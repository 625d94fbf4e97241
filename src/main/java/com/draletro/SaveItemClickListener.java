/*
 * Saves the edit popup for one list item. It reads the name, amount, unit and price fields and
 * refuses an empty name with a toast. It writes the values to that item's row under
 * ProviderUris.productsUri and tells the current page's loader that content changed. It then
 * starts a ProductSaveThread to update the product history, hides the keyboard and dismisses the
 * popup after 100 ms. oldName, fixed at construction, lets that thread compare the name before and
 * after the edit.
 */
package com.draletro;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.draletro.format.PriceUtils;
import com.draletro.provider.ProviderUris;
import com.draletro.widget.PopupDialog;
import com.draletro.widget.ShopEditText;

class SaveItemClickListener implements View.OnClickListener {
	final ShoppingListActivity activity;
	final EditText priceField;
	final ShopEditText amountField;
	final AutoCompleteTextView nameField;
	final ShopEditText unitField;
	final int itemId;
	final String oldName;
	final PopupDialog dialog;

	SaveItemClickListener(
		ShoppingListActivity activity,
		EditText priceField,
		ShopEditText amountField,
		AutoCompleteTextView nameField,
		ShopEditText unitField,
		int itemId,
		String oldName,
		PopupDialog dialog) {
		this.activity = activity;
		this.priceField = priceField;
		this.amountField = amountField;
		this.nameField = nameField;
		this.unitField = unitField;
		this.itemId = itemId;
		this.oldName = oldName;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		ContentValues values = new ContentValues();

		String price = priceField.getText().toString();
		String amount = amountField.getText().toString();
		String name = nameField.getText().toString();
		String quantity = PriceUtils.normalizePrice(amount);
		String unit = unitField.getText().toString();

		// An empty name stops the save with a toast; nothing is written and the popup stays open.
		if (name == null || name.length() == 0) {
			activity.showToast(activity.getString(StringIds.toast_enter_the_name), 1000);
			return;
		}

		double totalPriceDouble;
		// Stays empty unless a price is given, and in that case reaches ProductSaveThread as an
		// empty total.
		String totalPrice = "";

		// Total is stored only when a price is given; no amount counts as one unit, so 2,5 at 3
		// gives 7.5. A lone decimal mark counts as no price.
		if (PriceUtils.normalizePrice(price).length() != 0) {
			// Comma decimals are accepted by swapping to a dot before parsing.
			double singleProductPrice = Double.parseDouble(price.replace(',', '.'));
			// For example, an amount of 2 at a price of 1.5 gives 3.0, stored by Double.toString
			// as the text 3.0.
			double quantityPrice;
			if (quantity.length() != 0) {
				quantity = quantity.replace(',', '.');
				quantityPrice = Double.parseDouble(quantity);
			} else {
				quantityPrice = 1;
			}
			totalPriceDouble = singleProductPrice * quantityPrice;
			totalPrice = Double.toString(totalPriceDouble);
			values.put("total_price", totalPrice);
		}

		values.put("name", name);
		values.put("amount", PriceUtils.normalizePrice(amount));
		values.put("unit", unit);
		values.put("price", PriceUtils.normalizePrice(price));

		// The item's row URI is productsUri, a slash and itemId, so item 7 gives productsUri/7.
		Uri uri = Uri.parse(ProviderUris.productsUri + "/" + itemId);

		activity.getContentResolver().update(uri, values, null, null);
		// The loader id equals the current pager position, so only the loader of the page on
		// screen is told to reload.
		activity.getSupportLoaderManager().getLoader(activity.pager.getCurrentItem()).onContentChanged();

		// A new ContentValues is handed over because the thread fills it in place; the raw amount
		// and price go along for the thread to normalise.
		ProductSaveThread productSaveThread = new ProductSaveThread(
			this,
			name,
			new ContentValues(),
			amount,
			unit,
			price,
			totalPrice);
		productSaveThread.start();

		InputMethodManager imm = (InputMethodManager) activity
			.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(nameField.getWindowToken(),
			InputMethodManager.RESULT_UNCHANGED_SHOWN);

		Handler handler = new Handler();
		// The dismissal is deferred 100 ms on this thread's looper, after the keyboard has been
		// asked to hide.
		handler.postDelayed(new DismissDialogTask(this), 100);
	}
}
