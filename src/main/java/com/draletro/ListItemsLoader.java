/*
 * Loader for one ItemsFragment page. queryList repeats the fragment's product query for the list
 * at the fragment's position, with the same sort-order choice. It turns the rows into items
 * through ItemsFragment.loadItems, which also closes the cursor. The fragment, as the loader's
 * callback, applies the returned list in onLoadFinished.
 */
package com.draletro;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.draletro.format.PriceUtils;
import com.draletro.provider.ProviderUris;

import java.util.ArrayList;
import java.util.List;

class ListItemsLoader extends DataLoader
{
	final ItemsFragment fragment;

	ListItemsLoader(ItemsFragment f, Context c)
    {
		super(c);
        fragment = f;
    }

	@Override
	protected List queryList()
	{
		ArrayList<ListItem> list = new ArrayList<ListItem>();
		String[] projection = {"_id", "name", "category", "list_id", "amount", "unit", "price", "total_price", "crossed", "selected", "timestamp"};
		ContentResolver contentResolver = fragment.host.getContentResolver();
		Cursor cursor;
		if (PriceUtils.sortOrder == 0) cursor = contentResolver.query(ProviderUris.productsUri, projection, "list_id=?", new String[]{Long.toString(PriceUtils.listIds.get(fragment.position))}, "crossed ASC, timestamp ASC");
		else cursor = contentResolver.query(ProviderUris.productsUri, projection, "list_id=?", new String[]{Long.toString(PriceUtils.listIds.get(fragment.position))}, "crossed ASC, timestamp DESC");
		// loadItems also adds these rows' prices onto the fragment's totals; onLoadFinished zeroes
		// and re-sums them afterwards.
		fragment.loadItems(cursor, list);
		return list;
	}
}
