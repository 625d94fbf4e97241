/*
 * Exposes the products, lists, units and words_base tables through content URIs, routing each call
 * by the integer code UriMatcher gives its path. Each operation gets a writable database from
 * ProductsDatabaseHelper, whose onOpen attaches the words base. It then runs a table-specific
 * query, insert, delete or update, and the writing operations notify observers of the URI. Item
 * URIs ending in a number limit the work to that _id, combined with any caller selection. Queries
 * check the projection against per-table column lists first, and bulkInsert accepts only the
 * products URI, in one transaction.
 */
package com.draletro.letitshop.contentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.draletro.database.ProductsDatabaseHelper;

import java.util.Arrays;
import java.util.HashSet;

public class ProductsContentProvider extends ContentProvider {

	/**
	 * Built in onCreate and shared by every call; getWritableDatabase opens products_table.db on
	 * first use and hands back the open connection after that.
	 */
	private ProductsDatabaseHelper databaseHelper;

	public static final Uri productsUri = Uri
			.parse("content://com.draletro.letitshop.contentprovider/products");
	public static final Uri unitsUri = Uri
			.parse("content://com.draletro.letitshop.contentprovider/units");
	public static final Uri wordsUri = Uri
			.parse("content://com.draletro.letitshop.contentprovider/words");
	public static final Uri transactionInsertUri = Uri
			.parse("content://com.draletro.letitshop.contentprovider/transaction_insert");
	public static final Uri listsUri = Uri
			.parse("content://com.draletro.letitshop.contentprovider/lists");

	/**
	 * Filled once by the static block below. A URI matching no pattern yields NO_MATCH, which the
	 * query, insert, delete, update and bulkInsert switches reject in their default branch.
	 */
	public static final UriMatcher uriMatcher = new UriMatcher(
			UriMatcher.NO_MATCH);

	/**
	 * Must equal the host of the Uri constants above, or none of them will match.
	 */
	private static final String AUTHORITY = "com.draletro.letitshop.contentprovider";

	// set uris
	private static final int UNITS = 827652;
	/**
	 * Each item code is its collection code plus one; the codes only have to differ from one
	 * another.
	 */
	private static final int UNIT_ID = 827653;

	private static final int WORDS = 927694;
	private static final int WORD_ID = 927695;

	private static final int TRANSACTION_INSERT = 927693;

	private static final int LISTS = 634922;
	private static final int LIST_ID = 634923;

	private static final int PRODUCTS = 164823;
	private static final int PRODUCT_ID = 164824;

	/**
	 * Set by the first transaction_insert call and reused by later ones instead of asking the
	 * helper again.
	 */
	private SQLiteDatabase transactionDatabase;

	static {
		// PRODUCTS
		uriMatcher.addURI(AUTHORITY, "products", PRODUCTS);
		// # accepts only digits, so products/42 matches with last segment 42, while products/abc
		// matches nothing.
		uriMatcher.addURI(AUTHORITY, "products/#", PRODUCT_ID);// PRODUCTS_ID
		
		// UNITS
		uriMatcher.addURI(AUTHORITY, "units", UNITS);
		uriMatcher.addURI(AUTHORITY, "units/#", UNIT_ID);// UNITS_ID

		// TRANSACTION
		uriMatcher.addURI(AUTHORITY, "transaction_insert",
				TRANSACTION_INSERT);

		// WORDS BASE
		// WORDS
		uriMatcher.addURI(AUTHORITY, "words", WORDS);
		uriMatcher.addURI(AUTHORITY, "words/#", WORD_ID);// WORD_ID

		// LISTS
		uriMatcher.addURI(AUTHORITY, "lists", LISTS);
		uriMatcher.addURI(AUTHORITY, "lists/#", LIST_ID);// LIST_ID
	}

	@Override
	public boolean onCreate() {
		// Only builds the helper; no database file is opened or copied until the first request.
		databaseHelper = new ProductsDatabaseHelper(getContext());
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		int uriType = uriMatcher.match(uri);
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
		// Runs before the URI switch, so a projection naming a column outside the table's list
		// throws IllegalArgumentException first.
		checkProjection(projection, uriType);
		SQLiteDatabase db;

		switch (uriType) {
		case PRODUCTS:
			db = databaseHelper.getWritableDatabase();
			queryBuilder.setTables("products");
			break;
		case PRODUCT_ID:
			db = databaseHelper.getWritableDatabase();
			queryBuilder.setTables("products");
			// appendWhere puts _id=42 into the WHERE clause, and SQLiteQueryBuilder ANDs it with
			// the caller's selection.
			queryBuilder.appendWhere("_id" + "="
					+ uri.getLastPathSegment());
			break;
		case WORDS:
			db = databaseHelper.getWritableDatabase();
			// SQLite looks up an unqualified name like words_base in main and in the attached
			// databases, including wordsBase attached by the helper's onOpen.
			queryBuilder.setTables("words_base");
			break;
		case LISTS:
			db = databaseHelper.getWritableDatabase();
			queryBuilder.setTables("lists");
			break;	
		case WORD_ID:
			db = databaseHelper.getWritableDatabase();
			queryBuilder.setTables("words_base");
			queryBuilder.appendWhere("_id" + "="
					+ uri.getLastPathSegment());
			break;
		case UNITS:
			db = databaseHelper.getWritableDatabase();
			queryBuilder.setTables("units");
			break;
		case LIST_ID:
		case UNIT_ID:
			db = databaseHelper.getWritableDatabase();
			queryBuilder.setTables(uriType == LIST_ID ? "lists" : "units");
			// Example: lists/7 with selection name=? and args {Home} gives (_id=?) AND (name=?)
			// with args {7, Home}; a null selection leaves just _id=?.
			selection = DatabaseUtils.concatenateWhere("_id=?", selection);
			selectionArgs = idFirst(uri, selectionArgs);
			break;
		default:
			throw new IllegalArgumentException("Unknown URI: " + uri);
		}
		Cursor cursor = queryBuilder.query(db, projection, selection,
				selectionArgs, null, null, sortOrder);
		// Registers the cursor on uri, so a notifyChange on that uri from insert, delete, update
		// or bulkInsert marks it changed.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		if (cursor == null)
			Log.w("query cursor", "==null");
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		int uriType = uriMatcher.match(uri);
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		// Stays 0 for transaction_insert, whose branch drops insert's row id, so that call returns
		// .../transaction_insert/0.
		long id = 0;
		switch (uriType) {
		case PRODUCTS:
			// insert returns -1 when the row cannot be added, and that value ends up in the
			// returned URI as /-1.
			id = db.insert("products", null, values);
			break;
		case LISTS:
			id = db.insert("lists", null, values);
			break;			
		case UNITS:
			id = db.insert("units", null, values);
			break;
		case WORDS:
			id = db.insert("words_base", null, values);
			break;
		case TRANSACTION_INSERT:
			if (transactionDatabase == null) {
				transactionDatabase = databaseHelper.getWritableDatabase();
			}
			transactionDatabase.insert("products", null, values);
			break;
		default:
			throw new IllegalArgumentException("Unknown URI: " + uri);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return Uri.parse(uri + "/" + id);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int uriType = uriMatcher.match(uri);
		SQLiteDatabase sqlDB = databaseHelper.getWritableDatabase();
		int rowsDeleted = 0;
		String id;
		switch (uriType) {
		case PRODUCTS:
			rowsDeleted = sqlDB.delete("products", selection,
					selectionArgs);
			break;
		case PRODUCT_ID:
			id = uri.getLastPathSegment();
			// The matcher's # lets only digits through, so the clause reads like _id=42 and takes
			// no bound argument.
			if (TextUtils.isEmpty(selection)) {
				rowsDeleted = sqlDB.delete("products",
						"_id" + "=" + id, null);
			} else {
				// The caller's selection is appended without parentheses, so a=1 or b=2 becomes
				// _id=42 and a=1 or b=2, where AND binds first.
				rowsDeleted = sqlDB.delete("products",
						"_id" + "=" + id + " and "
								+ selection, selectionArgs);
			}
			break;
		case LISTS:
			rowsDeleted = sqlDB.delete("lists", selection,
					selectionArgs);
			break;	
		case LIST_ID:
			id = uri.getLastPathSegment();
			if (TextUtils.isEmpty(selection)) {
				rowsDeleted = sqlDB.delete("lists",
						"_id" + "=" + id, null);
			} else {
				rowsDeleted = sqlDB.delete("lists",
						"_id" + "=" + id + " and "
								+ selection, selectionArgs);
			}
			break;			
		case UNITS:
			rowsDeleted = sqlDB.delete("units", selection,
					selectionArgs);
			break;
		case UNIT_ID:
			id = uri.getLastPathSegment();
			if (TextUtils.isEmpty(selection)) {
				rowsDeleted = sqlDB.delete("units",
						"_id" + "=" + id, null);
			} else {
				rowsDeleted = sqlDB.delete("units",
						"_id" + "=" + id + " and " + selection,
						selectionArgs);
			}
			break;
		case WORDS:
			rowsDeleted = sqlDB.delete("words_base", selection,
					selectionArgs);
			break;
		case WORD_ID:
			id = uri.getLastPathSegment();
			if (TextUtils.isEmpty(selection)) {
				rowsDeleted = sqlDB.delete("words_base",
						"_id" + "=" + id, null);
			} else {
				rowsDeleted = sqlDB.delete("words_base",
						"_id" + "=" + id + " and " + selection,
						selectionArgs);
			}
			break;
		default:
			throw new IllegalArgumentException("Unknown URI: " + uri);
		}
		// Observers are notified even when no row was deleted.
		getContext().getContentResolver().notifyChange(uri, null);
		return rowsDeleted;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		int uriType = uriMatcher.match(uri);
		SQLiteDatabase sqlDB = databaseHelper.getWritableDatabase();
		int rowsUpdated = 0;
		String id;
		switch (uriType) {
		case PRODUCTS:
			rowsUpdated = sqlDB.update("products", values,
					selection, selectionArgs);
			break;
		case PRODUCT_ID:
			id = uri.getLastPathSegment();
			if (TextUtils.isEmpty(selection)) {
				rowsUpdated = sqlDB.update("products", values,
						"_id" + "=" + id, null);
			} else {
				rowsUpdated = sqlDB.update("products", values,
						"_id" + "=" + id + " and "
								+ selection, selectionArgs);
			}
			break;
		case LISTS:
			rowsUpdated = sqlDB.update("lists", values,
					selection, selectionArgs);
			break;
		case LIST_ID:
			id = uri.getLastPathSegment();
			if (TextUtils.isEmpty(selection)) {
				rowsUpdated = sqlDB.update("lists", values,
						"_id" + "=" + id, null);
			} else {
				rowsUpdated = sqlDB.update("lists", values,
						"_id" + "=" + id + " and "
								+ selection, selectionArgs);
			}
			break;
			
		case UNITS:
			rowsUpdated = sqlDB.update("units", values, selection,
					selectionArgs);
			break;
		case UNIT_ID:
			// Uses the same bound-id form as query: units/3 with selection unit=? and args {kg}
			// runs (_id=?) AND (unit=?) with {3, kg}.
			rowsUpdated = sqlDB.update("units", values,
					DatabaseUtils.concatenateWhere("_id=?", selection),
					idFirst(uri, selectionArgs));
			break;
		case WORDS:
			// Increments the usage frequency of the matching words
			sqlDB.execSQL("UPDATE " + "words_base"
					+ " SET " + "frequency" + "="
					+ "frequency" + "+1" + " WHERE "
					+ selection,
					selectionArgs != null ? selectionArgs : new String[0]);
			break;
		case WORD_ID:
			id = uri.getLastPathSegment();
			if (TextUtils.isEmpty(selection)) {
				rowsUpdated = sqlDB.update("words_base", values,
						"_id" + "=" + id, null);
			} else {
				rowsUpdated = sqlDB.update("words_base", values,
						"_id" + "=" + id + " and " + selection,
						selectionArgs);
			}
			break;
		default:
			throw new IllegalArgumentException("Unknown URI: " + uri);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return rowsUpdated;
	}

	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		int numInserted = 0;
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		int uriType = uriMatcher.match(uri);
		SQLiteStatement insert;

		switch (uriType) {
		case PRODUCTS:
			// One transaction and one compiled statement serve the whole array, so the rows are
			// committed together or not at all.
			db.beginTransaction();
			try {
				insert = db
						.compileStatement("insert into products(name, category, list_id, unit, total_price, price, crossed, selected, timestamp) values (?,?,?,?,?,?,?,?,?);");
				for (ContentValues cv : values) {
					// bindString rejects null, and the getAsInteger and getAsLong results are
					// unboxed, so every ContentValues needs all nine keys; amount is not bound and
					// stays null.
					insert.bindString(1, cv.getAsString("name"));
					insert.bindString(2, cv.getAsString("category"));
					insert.bindString(3, cv.getAsString("list_id"));
					insert.bindString(4, cv.getAsString("unit"));
					// Prices are bound as strings; the real affinity of total_price and price
					// stores a numeric string such as 2.5 as a number.
					insert.bindString(5,
							cv.getAsString("total_price"));
					insert.bindString(6, cv.getAsString("price"));
					insert.bindLong(7,
							cv.getAsInteger("crossed"));
					insert.bindLong(8,
							cv.getAsInteger("selected"));
					insert.bindLong(9,
							cv.getAsLong("timestamp"));
					insert.executeInsert();
				}
				insert.close();
				// An exception before this line skips it, so endTransaction in finally rolls back
				// every row inserted so far and the exception reaches the caller.
				db.setTransactionSuccessful();
				// Equals values.length whenever the loop finishes; an empty array commits nothing
				// and returns 0.
				numInserted = values.length;
			} finally {
				db.endTransaction();
			}
			break;

		default:
			// Only the products URI supports bulk inserts; other URIs throw before any
			// notification.
			throw new UnsupportedOperationException("unsupported uri: " + uri);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return numInserted;
	}

	// The row id of the uri as the first argument, before the caller's own
	private static String[] idFirst(Uri uri, String[] selectionArgs) {
		// Example: lists/7 with args {Home} gives {7, Home}, and null args give {7}, lining the id
		// up with the leading _id=? placeholder.
		return DatabaseUtils.appendSelectionArgs(new String[] { uri.getLastPathSegment() },
				selectionArgs != null ? selectionArgs : new String[0]);
	}

	/**
	 * Every requested name must appear in the list for the URI type; duplicates such as price in
	 * the words list collapse in the set.
	 */
	private void checkProjection(String[] projection, int uriType) {
		String[] availableColumns = null;
		switch (uriType) {
		case PRODUCT_ID:
		case PRODUCTS:
			availableColumns = new String[] { "_id",
					"category", "name",
					"list_id", "amount",
					"unit", "price",
					"total_price", "crossed",
					"selected",
					"timestamp"};
			break;
		case WORD_ID:
		case TRANSACTION_INSERT:
		case WORDS:
			availableColumns = new String[] { "_id",
					"category", "amount",
					"unit", "frequency",
					"name", "price",
					"total_price", "price"};
			break;
		case UNIT_ID:
		case UNITS:
			availableColumns = new String[] { "_id",
					"unit", "lang" };
			break;
		case LISTS:
		case LIST_ID:
			availableColumns = new String[] { "_id", "name",
					"timestamp" };
			break;	
		}
		// A null projection means all columns and is not checked; for lists, {_id, name} passes
		// while {_id, price} throws.
		if (projection != null) {
			HashSet<String> requestedColumns = new HashSet<String>(
					Arrays.asList(projection));
			HashSet<String> availableColumnsSet = new HashSet<String>(
					Arrays.asList(availableColumns));
			// Check if all columns which are requested are available
			if (!availableColumnsSet.containsAll(requestedColumns)) {
				throw new IllegalArgumentException(
						"Unknown columns in projection");
			}
		}
	}

}
