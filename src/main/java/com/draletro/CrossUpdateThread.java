/*
 * Writes the given ContentValues, such as ItemClickListener's crossed flag, to one product row on
 * its own thread, so the content-provider update does not run inside the click handler. The row
 * URI is productsUri, then a slash, then the item id.
 */
package com.draletro;

import android.content.ContentValues;
import android.net.Uri;

import com.draletro.provider.ProviderUris;

class CrossUpdateThread extends Thread
{
	final ItemClickListener listener;
	final ListItem item;
	final ContentValues values;

    CrossUpdateThread(ItemClickListener l, ListItem i, ContentValues v)
    {
        listener = l;
        item = i;
        values = v;
    }

    @Override
	public void run()
	{
		Uri uri = Uri.parse(ProviderUris.productsUri + "/" + item.itemId);
		listener.fragment.host.getContentResolver().update(uri, values, null, null);
	}
}
