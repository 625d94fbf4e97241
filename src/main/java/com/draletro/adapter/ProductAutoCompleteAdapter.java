/*
 * Serves product-name suggestions from the words provider. Each filter pass asks for names that
 * begin with the typed text, or contain a later word that begins with it, with either case of its
 * first letter. Each row shows the name with the matched part in bold black, plus a formatted
 * price and a unit. runQueryOnBackgroundThread stores the prefix forms and length in fields that
 * bindView reads, so highlighting follows the latest query. Choosing a row puts its name into the
 * field.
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
import com.draletro.format.CurrencyFormat;
import com.draletro.provider.ProviderUris;

public class ProductAutoCompleteAdapter extends ResourceCursorAdapter implements Filterable {

	/**
	 * The typed text with its first letter upper-cased or lower-cased, rewritten by each query and
	 * used by bindView to find the part to bold.
	 */
	private String upperPrefix;
	private String lowerPrefix;

	private int prefixLength = 0;

	private final ContentResolver resolver;

	public ProductAutoCompleteAdapter(Context context, int layout, Cursor c,
			int flags) {
		super(context, layout, c, flags);
		resolver = context.getContentResolver();

	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return LayoutInflater.from(context).inflate(LayoutIds.auto_complete_item,
				parent, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		String name = cursor.getString(cursor.getColumnIndex("name"));

		String unit = cursor.getString(cursor.getColumnIndexOrThrow("unit"));
		// The plain name, which a matched prefix below replaces with a highlighted one.
		((TextView) view.findViewById(ViewIds.name)).setText(name);

		// Highlighting is attempted only when the name is at least as long as the prefix, which
		// the substrings below need.
		if (prefixLength <= name.length()) {
			try {
				int boldCharIdx = -1;

				// Example: typed "mi" gives upperPrefix "Mi", so "Milk" shows "Mi" in bold and
				// "lk" plain.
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
					// The index points at the space before the matched word, so it must be past 0.
					// Example: "Soy milk" with "mi" gives 3, so the row shows "Soy ", then "mi" in
					// bold, then "lk".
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
				// The exception is printed and swallowed, so the price and unit below are still
				// bound.
				e.printStackTrace();
			}
		}

		double price = cursor.getDouble(cursor.getColumnIndex("price"));
		// A price of 0 shows no price at all rather than a formatted zero.
		if (price != 0) {
			((TextView) view.findViewById(ViewIds.price)).setText(CurrencyFormat.formatter.format(price));
		} else {
			((TextView) view.findViewById(ViewIds.price)).setText("");
		}

		// The unit is shown after ". ", and a null or empty unit clears the text.
		if (unit != null && unit.length() != 0) {
			((TextView) view.findViewById(ViewIds.unit)).setText(". " + unit);
		} else {
			((TextView) view.findViewById(ViewIds.unit)).setText("");
		}
	}

	@Override
	public CharSequence convertToString(Cursor cursor) {
		// This string is what replaces the field text when a suggestion is picked.
		return getName(cursor);
	}

	public String getName(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndex("name"));
	}

	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		// _id is included because a cursor adapter needs that column.
		String[] projection = new String[] { "_id", "name", "unit", "price" };
		String where = "name LIKE ? OR name LIKE ? OR name LIKE ? OR name LIKE ?";

		// Null or empty input yields a null cursor, so no suggestions appear.
		if (constraint == null || constraint.length() == 0)
			return null;

		// Only the first character changes case. Both "mi" and "Mi" end with lowerPrefix "mi" and
		// upperPrefix "Mi".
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
				+ " THEN 1 ELSE 0 END DESC,frequency DESC,name ASC";

		// For "mi" the arguments are "Mi%", "% Mi%", "mi%" and "% mi%". Ties after the
		// two-character rule are ordered by frequency, highest first, then by name.
		return resolver.query(ProviderUris.wordsUri, projection,
				where,
				new String[] { constraint.toString() + "%",
						"% " + constraint.toString() + "%",
						lowerPrefix + "%",
						"% " + lowerPrefix + "%" },
				orderBy);
	}
}
