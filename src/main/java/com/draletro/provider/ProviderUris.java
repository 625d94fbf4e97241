/*
 * Builds one content URI for each of five paths under a single authority. It registers each path,
 * and for every path except transaction_insert also the path followed by a numeric id, under its
 * own integer code. This lets code handling a URI switch on the matched code. parseId reads a
 * trailing numeric id from a URI.
 */
package com.draletro.provider;

import android.content.UriMatcher;
import android.net.Uri;

/**
 * Content URIs of the app's ContentProvider and their matcher.
 */

public class ProviderUris {

	private static final String AUTHORITY = "com.draletro.letitshop.contentprovider";
	private static final String PRODUCTS_PATH = "products";
	private static final String UNITS_PATH = "units";
	private static final String TRANSACTION_INSERT_PATH = "transaction_insert";
	private static final String WORDS_PATH = "words";
	private static final String LISTS_PATH = "lists";

	public final static Uri productsUri = Uri.parse("content://"
			+ AUTHORITY + "/" + PRODUCTS_PATH);

	public final static Uri unitsUri = Uri.parse("content://"
			+ AUTHORITY + "/" + UNITS_PATH);

	public final static Uri wordsUri = Uri.parse("content://"
			+ AUTHORITY + "/" + WORDS_PATH);

	public final static Uri transactionInsertUri = Uri.parse("content://"
			+ AUTHORITY + "/" + TRANSACTION_INSERT_PATH);

	public final static Uri listsUri = Uri.parse("content://"
			+ AUTHORITY + "/" + LISTS_PATH);

	/**
	 * A URI matching no registered pattern returns UriMatcher.NO_MATCH.
	 */
	public final static UriMatcher uriMatcher;

	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(AUTHORITY, PRODUCTS_PATH, 164823);
		// "#" matches only a numeric segment, so ".../products/42" matches here but
		// ".../products/abc" matches nothing.
		uriMatcher.addURI(AUTHORITY, PRODUCTS_PATH + "/#", 164824);
		uriMatcher.addURI(AUTHORITY, UNITS_PATH, 827652);
		uriMatcher.addURI(AUTHORITY, UNITS_PATH + "/#", 827653);

		// The transaction path has no id form, so ".../transaction_insert/5" does not match.
		uriMatcher.addURI(AUTHORITY, TRANSACTION_INSERT_PATH, 927693);

		uriMatcher.addURI(AUTHORITY, WORDS_PATH, 927694);
		uriMatcher.addURI(AUTHORITY, WORDS_PATH + "/#", 927695);

		uriMatcher.addURI(AUTHORITY, LISTS_PATH, 634922);
		uriMatcher.addURI(AUTHORITY, LISTS_PATH + "/#", 634923);
	}

	/**
	 * Returns the numeric id in the last path segment, or -1 if there is none.
	 */
	public static long parseId(final Uri uri) {
		final String lastPathSegment = uri.getLastPathSegment();

		// Example: ".../products/42" returns 42, while ".../products" fails to parse "products"
		// and falls through to -1.
		if (lastPathSegment != null) {
			try {
				return Long.parseLong(lastPathSegment);

			} catch (final NumberFormatException e) {
			}
		}

		return -1;
	}
}
