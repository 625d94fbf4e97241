/*
 * Background thread that copies a saved price to the words record whose name equals the item name
 * with its first letter upper-cased. It reaches the item and the context through the
 * PriceSaveListener that started it.
 */
package com.draletro.adapter;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.draletro.provider.ProviderUris;

class PriceUpdateThread extends Thread {
	final PriceSaveListener listener;
	final ContentValues values;
	
	PriceUpdateThread(PriceSaveListener listener, ContentValues values){
	    this.listener = listener;
	    this.values = values;
	}

	@Override
	public void run() {
	    
	    // The name is capitalised before matching, so "milk" looks up "Milk"; an empty name would
	    // make charAt(0) throw.
	    Cursor cursor = listener.adapter.context.getContentResolver().query(
		    ProviderUris.wordsUri,
		    new String[] { "_id" }, "name=?",
		    new String[] { Character
			    .toUpperCase(listener.item.name
				    .charAt(0))
			    + listener.item.name.substring(1) }, null);
	    cursor.moveToFirst();

	    // With no match the thread ends by throwing before any update; with several matches only
	    // the first row is updated.
	    if (cursor.getCount() == 0) {

		throw new IndexOutOfBoundsException(
			listener.adapter.context.getPackageName() + ".CursorListAdapter: on price click, item="
				+ listener.item.name
				+ " wasn't found at words_base database");
	    }

	    int wordId = cursor.getColumnIndex("_id");
	    Uri recordUri = Uri.parse(ProviderUris.wordsUri
		    + "/" + cursor.getString(wordId));
	    listener.adapter.context.getContentResolver().update(recordUri, values, null, null);  
	    cursor.close();
	}
    }
