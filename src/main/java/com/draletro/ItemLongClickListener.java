/*
 * Starts multi-select with a long press. Outside edit mode it enters edit mode, selects the
 * pressed item, adds its price to the selection sum and shows the edit button. In edit mode it
 * does nothing but consume the press.
 */
package com.draletro;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener
{
	final ItemsFragment fragment;

    ItemLongClickListener(ItemsFragment f)
    {
        fragment = f;
    }

    @Override
	public boolean onLongClick(View v)
	{
		int position = (Integer) v.findViewById(ViewIds.price).getTag();
		ListItem item = (ListItem) fragment.adapter.getItem(position);
		if (!fragment.editMode)
		{
			fragment.setEditMode(true);
			fragment.adapter.selectItem(item.itemId);
			fragment.selectedCount++;
            fragment.selectedPrice += item.totalPrice;
            fragment.host.updateSelectedTotal(fragment.selectedCount, fragment.selectedPrice);
            fragment.rootView.findViewById(ViewIds.button_edit).setVisibility(View.VISIBLE);
		}
		// Returning true marks the long press as handled, so Android does not also deliver a
		// normal click for it.
		return true;
	}
}
