package com.draletro;

import android.content.ContentValues;
import android.net.Uri;

import com.draletro.format.PriceUtils;
import com.draletro.provider.ProviderUris;

/**
 * Background thread that renames the list whose row id is stored at listIndex in PriceUtils.listIds.
 */
class ListRenameTask extends Thread {

	final ShoppingListActivity activity;
	final String newName;
	final int listIndex;

	ListRenameTask(ShoppingListActivity activity, String newName, int listIndex){
		this.activity = activity; this.newName = newName; this.listIndex = listIndex;
	}

	public void run(){
		ContentValues values = new ContentValues();
		values.put("name", newName);
		// Builds the item URI as listsUri/<id>. For example, id 7 gives ".../7", so only that row
		// is updated.
		Uri uri = Uri.parse(ProviderUris.listsUri+"/"+Long.toString(PriceUtils.listIds.get(listIndex)));
		activity.getContentResolver().update(uri, values, null, null);
	}

}
