/*
 * Offers unit suggestions from the units provider. Each filter pass asks only for rows whose lang
 * matches PriceUtils.unitLanguage. Each row shows the unit text, and choosing one writes that unit
 * into the field through convertToString.
 */
package com.draletro.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.ResourceCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draletro.LayoutIds;
import com.draletro.ViewIds;
import com.draletro.format.PriceUtils;
import com.draletro.provider.ProviderUris;

public class UnitAutoCompleteAdapter extends ResourceCursorAdapter implements Filterable {

	public UnitAutoCompleteAdapter(Context context, int layout, Cursor c,
			int flags) {
		super(context, layout, c, flags);
		resolver = context.getContentResolver();
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// The unit text set here is set again by bindView, which the cursor adapter runs after
		// newView.
		LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(LayoutIds.unit_auto_complete_item,
				parent, false);
		((TextView) view.findViewById(ViewIds.name)).setText(cursor.getString(cursor.getColumnIndex("unit")));
		return view;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		String name = cursor.getString(cursor.getColumnIndex("unit"));

		((TextView) view.findViewById(ViewIds.name)).setText(name);

	}

	@Override
	public CharSequence convertToString(Cursor cursor) {
		return getUnit(cursor);
	}

	public String getUnit(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndex("unit"));
	}

	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		String[] projection = new String[] { "_id", "unit" };
		// The language is passed as a bound argument rather than joined into the selection.
		String where = "lang=?";

		// The constraint is not used, so each filter pass returns the full unit list for
		// PriceUtils.unitLanguage.
		return resolver.query(ProviderUris.unitsUri, projection,
				where,
				new String[] { PriceUtils.unitLanguage }, null);
	}

	/**
	 * Set once in the constructor and used by every query pass.
	 */
	private ContentResolver resolver;
}
