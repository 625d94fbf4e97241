/*
 * Handles taps on list rows. It finds the row's ListItem through the position tag stored on the
 * row's price view. In edit mode a tap flips the item's selection and updates the fragment's
 * selected count and sum. Otherwise it flips the crossed state, adjusts crossedPrice, re-sorts and
 * redraws the list at once, and writes the change to the provider on a CrossUpdateThread.
 */
package com.draletro;

import android.content.ContentValues;
import android.view.View;

class ItemClickListener implements View.OnClickListener
{
	final ItemsFragment fragment;

    ItemClickListener(ItemsFragment f)
    {
        fragment = f;
    }

    @Override
	public void onClick(View v)
	{
		// The adapter must have tagged the price view with the row position as an Integer; without
		// that tag the cast fails.
		int position = (Integer) v.findViewById(ViewIds.price).getTag();
		ListItem item = (ListItem) fragment.adapter.getItem(position);
		double itemTotal = item.totalPrice;
		if (fragment.editMode)
		{
			if (fragment.adapter.isSelected(item.itemId))
			{
				fragment.adapter.deselectItem(item.itemId);
				fragment.selectedPrice -= itemTotal;
				fragment.selectedCount--;
				// Removing the last selection leaves edit mode, and setEditMode(false) zeroes the
				// count and sum again. The edit button shows only when exactly one item is
				// selected: with two items of 3.00 and 2.50 the sum is 5.50 and the button is
				// hidden, and after one deselect it shows again.
				if (fragment.selectedCount == 0) fragment.setEditMode(false);
				else if (fragment.selectedCount == 1) fragment.rootView.findViewById(ViewIds.button_edit).setVisibility(View.VISIBLE);
			}
			else
			{
				fragment.adapter.selectItem(item.itemId);
				fragment.selectedPrice += itemTotal;
				fragment.selectedCount++;
				if (fragment.selectedCount > 1) fragment.rootView.findViewById(ViewIds.button_edit).setVisibility(View.GONE);
			}
			fragment.host.updateSelectedTotal(fragment.selectedCount, fragment.selectedPrice);
		}
		else
		{
			ContentValues values = new ContentValues();
			if (item.crossed)
			{
				item.crossed = false;
				fragment.crossedPrice -= itemTotal;
				values.put("crossed", 0);
			}
			else
			{
				item.crossed = true;
				fragment.crossedPrice += itemTotal;
				values.put("crossed", 1);
			}
			// The item's crossed field changes in memory first, so ItemComparator moves it among
			// the crossed or uncrossed rows before the provider write finishes.
			fragment.adapter.sort(fragment.comparator);
			fragment.adapter.notifyDataSetChanged();
			fragment.updateTotalText();
			new CrossUpdateThread(this, item, values).start();
		}
	}
}
