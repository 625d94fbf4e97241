/*
 * Supplies name-only suggestions from the words provider for the dialog row layout. Each filter
 * pass stores the typed text in upper- and lower-first-letter forms, with its length. It then
 * queries names that start with either form or contain a later word that starts with it. bindView
 * uses those stored forms to bold the matched part of each name. convertToString puts the chosen
 * name into the field.
 */
package com.draletro.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.support.v4.widget.ResourceCursorAdapter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;
import android.widget.TextView;

import com.draletro.LayoutIds;
import com.draletro.ViewIds;
import com.draletro.provider.ProviderUris;

public class ProductNameAutoCompleteAdapter extends ResourceCursorAdapter implements
		Filterable {

	/**
	 * Written by each query and read by bindView; only the first letter differs between the two.
	 */
	private String upperPrefix;
	private String lowerPrefix;

	private int prefixLength = 0;

	private final ContentResolver resolver;

	public ProductNameAutoCompleteAdapter(Context context, int layout, Cursor c, int flags) {
		super(context, layout, c, flags);
		resolver = context.getContentResolver();

	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return LayoutInflater.from(context).inflate(LayoutIds.dialog_auto_complete_item, parent, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		String name = cursor.getString(cursor.getColumnIndex("name"));
		// The plain name, which a matched prefix below replaces with a highlighted one.
		((TextView) view.findViewById(ViewIds.name)).setText(name);

		// A name shorter than the prefix cannot contain it, so it keeps its plain text.
		if (prefixLength > name.length())
			return;

		try {
			int boldCharIdx = -1;

			// Example: typed "br" gives upperPrefix "Br", so "Bread" shows "Br" in bold and "ead"
			// plain.
			if (name.startsWith(upperPrefix)) {
				((TextView) view.findViewById(ViewIds.name))
						.setText(Html.fromHtml("<b><font color=\"#000000\">"
								+ name.substring(0, prefixLength)
								+ "</font></b>"
								+ name.substring(prefixLength)));
			} else {

				// prefer a word starting with the typed text in lower case
				boldCharIdx = name.indexOf(" " + lowerPrefix);
				if (boldCharIdx == -1) {
					boldCharIdx = name.indexOf(" " + upperPrefix);
				}
				// Example: "Rye bread" with "br" gives index 3, so "Rye " stays plain, "br" is
				// bold and "ead" follows.
				if (boldCharIdx > 0) {
					if (prefixLength <= name.length()) {
						String prefixMatched = name.substring(boldCharIdx + 1,
								boldCharIdx + 1 + prefixLength);
						String before = name.substring(0, boldCharIdx + 1);
						String after = name
								.substring(boldCharIdx + 1 + prefixLength);
						((TextView) view.findViewById(ViewIds.name))
								.setText(Html
										.fromHtml(before
												+ "<b><font color=\"#000000\">"
												+ prefixMatched
												+ "</font></b>"
												+ after));
					}
				}
			}

		} catch (Exception e) {
			// A bad index is only logged, and the row keeps its plain name.
			e.printStackTrace();
		}

	}

	@Override
	public CharSequence convertToString(Cursor cursor) {
		return getName(cursor);
	}

	public String getName(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndex("name"));
	}

	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		// Only _id, which the cursor adapter needs, and name are fetched, since rows show just the
		// name.
		String[] projection = new String[] { "_id", "name" };
		String where = "name LIKE ? OR name LIKE ? OR name LIKE ? OR name LIKE ?";

		if (constraint == null || constraint.length() == 0)
			return null;

		// Example: "br" and "Br" both end with lowerPrefix "br" and upperPrefix "Br".
		if (!Character.isUpperCase(constraint.charAt(0))) {
			lowerPrefix = constraint.toString();
			constraint = Character.toUpperCase(constraint.charAt(0))
					+ (constraint.length() > 1 ? constraint.toString()
							.substring(1) : "");
			upperPrefix = constraint.toString();
		} else {
			upperPrefix = constraint.toString();
			lowerPrefix = (Character.toLowerCase(constraint.charAt(0)) + (constraint
					.length() > 1 ? constraint.toString().substring(1) : ""))
					.toString();
		}
		prefixLength = constraint.length();

		// names starting with the first two typed characters come first
		String orderBy = "CASE WHEN " + "SUBSTR([name],1,2)" + " = "
				+ DatabaseUtils.sqlEscapeString(constraint.subSequence(0, 2).toString())
				+ " THEN 1 ELSE 0 END DESC,frequency DESC";

		// For "br" the arguments are "Br%", "% Br%", "br%" and "% br%". After the two-character
		// rule, rows are ordered by frequency, highest first.
		return resolver.query(ProviderUris.wordsUri, projection,
				where,
				new String[] { constraint.toString() + "%", "% " + constraint.toString() + "%", lowerPrefix + "%", "% " + lowerPrefix + "%" }, orderBy);
	}

}
