/*
 * Turns a fixed array of items, each holding a title string resource and an icon drawable
 * resource, into list rows. A recycled row is reused when one is passed in; otherwise the given
 * layout is inflated. measureMaxWidth runs every item through getView and measures each row
 * without limits, so a caller can size a container to the widest row.
 */
package com.draletro.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draletro.ViewIds;

public class IconListAdapter extends ArrayAdapter {

	IconTextItem[] items = null;
	int layoutId;
	Context context;

	public IconListAdapter(final Context context, final int layoutId, final IconTextItem[] items) {
		super(context, layoutId, items);

		this.layoutId = layoutId;
		this.context = context;
		this.items = items;
	}

	@Override
	public View getView(final int position, View v, final ViewGroup parent) {

		if (v == null) {
			// Inflation goes through the context cast to Activity, so the adapter must be built
			// with an Activity context.
			final LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			v = inflater.inflate(layoutId, parent, false);
		}

		final IconTextItem item = items[position];
		final TextView titleTextView = (TextView) v.findViewById(ViewIds.title);
		final ImageView imageView = (ImageView) v.findViewById(ViewIds.icon);

		titleTextView.setText(item.titleRes);
		imageView.setImageResource(item.iconRes);

		return v;
	}

	/**
	 * Returns the widest measured width among all item views.
	 */
	public int measureMaxWidth() {

		final int wms = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		final int hms = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

		View tmp = null;

		int maxWidth = 0;

		for (int i = 0, l = getCount(); i < l; i++) {

			// Handing the previous view back as the recycled row means one view is inflated and
			// then rebound for each item, and a null parent inflates it without parent layout
			// params.
			tmp = getView(i, tmp, null);
			tmp.measure(wms, hms);

			maxWidth = Math.max(maxWidth, tmp.getMeasuredWidth());
		}

		return maxWidth;
	}

	@Override
	public int getCount() {
		// The count comes from the held array, so an empty array makes measureMaxWidth return 0.
		return items.length;
	}
}
