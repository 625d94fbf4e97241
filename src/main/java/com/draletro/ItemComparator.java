/*
 * Orders list rows so that uncrossed items come before crossed ones, because Boolean false sorts
 * below true. Within each group rows go by timestamp, reversed when PriceUtils.sortOrder is 1.
 * Equal timestamps fall back to ascending itemId, which is never reversed. For example, uncrossed
 * rows with timestamps 5 and 9 give 9 first when sortOrder is 1.
 */
package com.draletro;

import com.draletro.format.PriceUtils;

import java.util.Comparator;

class ItemComparator implements Comparator
{
	final ItemsFragment fragment;

    ItemComparator(ItemsFragment f)
    {
        fragment = f;
    }

    @Override
    public int compare(Object o1, Object o2)
	{
		return compareItems((ListItem) o1, (ListItem) o2);
	}

	public int compareItems(ListItem item1, ListItem item2)
	{
		int result = item1.crossed.compareTo(item2.crossed);
		if (result == 0)
		{
			result = item1.timestamp.compareTo(item2.timestamp);
			if (result == 0) result = Long.valueOf(item1.itemId).compareTo(item2.itemId);
			else if(PriceUtils.sortOrder == 1) result = -result;
		}
		return result;
	}
}
