/*
 * Moves the selected items to the list picked in the dialog. It sets list_id on every selected row
 * in one provider update, closes the dialog and reloads both the source page and the destination
 * page. The ContentValues and the comma-joined id string come from ItemsFragment's move button.
 */
package com.draletro;

import android.app.Dialog;
import android.content.ContentValues;
import android.view.View;
import android.widget.AdapterView;

import com.draletro.format.PriceUtils;
import com.draletro.provider.ProviderUris;

class MoveItemsClickListener implements AdapterView.OnItemClickListener
{
	final ItemsFragment fragment;
	final ContentValues values;
	final Dialog dialog;
	final StringBuilder selectedIds;

    MoveItemsClickListener(ItemsFragment f, ContentValues v, Dialog d, StringBuilder s)
    {
        fragment = f;
        values = v;
        dialog = d;
        selectedIds = s;
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The dialog row position indexes PriceUtils.listIds, the same indexing the pages use.
		values.put("list_id", PriceUtils.listIds.get(position));
		dialog.dismiss();
		// One update changes every listed row; for example, the ids "4,9" become the condition _id
		// IN (4,9).
		fragment.host.getContentResolver().update(ProviderUris.productsUri, values, "_id IN (" + selectedIds.toString() + ")", null);
		fragment.host.getSupportLoaderManager().getLoader(fragment.position).onContentChanged();
		// The picked row position also serves as the destination page's loader id, because pages
		// use their position as their loader id.
		fragment.host.getSupportLoaderManager().getLoader(position).onContentChanged();
        fragment.host.addPageIfLast(position);
    }
}
