/*
 * Supplies one ItemsFragment per page, taking the page count from ShoppingListActivity.pageCount,
 * and keeps live fragments in a map keyed by position so other classes can reach the fragment
 * shown. Fragments enter the map in getItem and leave it in destroyItem. getItemPosition returns
 * POSITION_NONE, so a data set change rebuilds the pages through getItem.
 */
package com.draletro;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.HashMap;

class ListPagerAdapter extends FragmentStatePagerAdapter {

	/**
	 * Keys are boxed Integer positions; a page with no cached fragment yields null from
	 * getFragment.
	 */
	private HashMap fragmentCache = new HashMap();

	public ListPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		return ShoppingListActivity.pageCount;
	}

	@Override
	public Fragment getItem(int position) {
		ItemsFragment fragment = ItemsFragment.newInstance(position);
		putFragment(position, fragment);
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		fragmentCache.remove(position);
	}

	public ItemsFragment getFragment(int position) {
		return (ItemsFragment) fragmentCache.get(position);
	}

	public ItemsFragment putFragment(int position, ItemsFragment fragment) {
		// Returns the fragment cached before at that position, or null if there was none.
		return (ItemsFragment) fragmentCache.put(position, fragment);
	}

	// Makes the pager recreate every page when the data set changes
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
