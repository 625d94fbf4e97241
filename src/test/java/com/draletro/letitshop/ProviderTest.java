/*
 * Exercises the app's content provider through the activity's ContentResolver. Each of the four
 * tables is written, read back, renamed and deleted through a row URI, and products and units are
 * also changed by selection. Bulk and transaction inserts must add products, and updates on the
 * words table must raise word frequency. Unknown URIs, and columns a table lacks, must be refused
 * with IllegalArgumentException. product builds a full product row, one reads a single column, and
 * id turns an insert result into a row URI.
 */
package com.draletro.letitshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.draletro.MainScreen;
import com.draletro.provider.ProviderUris;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProviderTest extends MainScreen {

	private ContentResolver resolver() {
		return activity.getContentResolver();
	}

	private ContentValues product(String name, long listId) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("category", "other");
		// list_id is stored as a string, e.g. "7".
		values.put("list_id", Long.toString(listId));
		values.put("unit", "");
		values.put("total_price", "2.0");
		values.put("price", "1.0");
		values.put("crossed", 0);
		values.put("selected", 0);
		values.put("timestamp", 1L);
		return values;
	}

	/**
	 * Returns the column's value only when exactly one row matches, else null. On an empty cursor
	 * moveToFirst's false result is ignored and getString is never reached, so a deleted row reads
	 * as null.
	 */
	private String one(Uri uri, String column) {
		Cursor cursor = resolver().query(uri, new String[]{column}, null, null, null);
		cursor.moveToFirst();
		String value = cursor.getCount() == 1 ? cursor.getString(0) : null;
		cursor.close();
		return value;
	}

	private Uri id(Uri table, Uri inserted) {
		// Joins the table URI and the id parsed from the URI that insert returned; an id of 12
		// gives the table URI followed by "/12".
		return Uri.parse(table + "/" + ProviderUris.parseId(inserted));
	}

	@Test
	public void eachTableAndItsRowsCanBeReadWrittenAndDeleted() {
		Uri[] tables = {ProviderUris.productsUri, ProviderUris.listsUri, ProviderUris.unitsUri, ProviderUris.wordsUri};
		ContentValues list = new ContentValues();
		list.put("name", "Third");
		list.put("timestamp", 5L);
		ContentValues unit = new ContentValues();
		unit.put("unit", "box");
		unit.put("lang", "en");
		ContentValues word = new ContentValues();
		word.put("name", "Salt");
		word.put("frequency", 0);
		ContentValues[] values = {product("Salt", 1), list, unit, word};
		String[] columns = {"name", "name", "unit", "name"};
		String[] renamed = {"Pepper", "Fourth", "crate", "Pepper"};
		// For each table: insert, read back, rename, read again, delete, then confirm the row is
		// gone. Each update and delete through a row URI must touch exactly one row.
		for (int i = 0; i < tables.length; i++) {
			Uri row = id(tables[i], resolver().insert(tables[i], values[i]));
			assertEquals(values[i].getAsString(columns[i]), one(row, columns[i]));
			ContentValues change = new ContentValues();
			change.put(columns[i], renamed[i]);
			assertEquals(1, resolver().update(row, change, null, null));
			assertEquals(renamed[i], one(row, columns[i]));
			assertEquals(1, resolver().delete(row, null, null));
			assertEquals(null, one(row, columns[i]));
		}
		resolver().insert(ProviderUris.productsUri, product("Salt", 1));
		// An update by selection on the products URI turns the one "Salt" row into "Sugar", which
		// the delete then removes.
		assertEquals(1, resolver().update(ProviderUris.productsUri, product("Sugar", 1), "name=?", new String[]{"Salt"}));
		assertEquals(1, resolver().delete(ProviderUris.productsUri, "name=?", new String[]{"Sugar"}));
		// Changing the "oz" unit row to "box" must touch exactly one row. The "box" unit inserted
		// earlier was already deleted, so exactly one row then matches "box" for the delete.
		assertEquals(1, resolver().update(ProviderUris.unitsUri, unit, "unit=?", new String[]{"oz"}));
		assertEquals(1, resolver().delete(ProviderUris.unitsUri, "unit=?", new String[]{"box"}));
	}

	@Test
	public void bulkAndTransactionInsertsAddProductsAndWordsUpdatesRaiseFrequency() {
		// bulkInsert returns the number of rows added, here 2.
		assertEquals(2, resolver().bulkInsert(ProviderUris.productsUri,
				new ContentValues[]{product("Tea", 7), product("Rice", 7)}));
		resolver().insert(ProviderUris.transactionInsertUri, product("Eggs", 7));
		assertEquals(3, count("list_id=7"));
		// Updates on the words URI take no values. Each matching word's frequency rises by one per
		// call, so "Tea" is matched twice and ends at 2 while "Rice" ends at 1.
		resolver().update(ProviderUris.wordsUri, null, "name=? OR name=?", new String[]{"Tea", "Rice"});
		resolver().update(ProviderUris.wordsUri, null, "name=?", new String[]{"Tea"});
		assertEquals(1, words("name='Tea' AND frequency=2"));
		assertEquals(1, words("name='Rice' AND frequency=1"));
	}

	@Test
	public void unknownUrisAndColumnsAreRefused() {
		// The "shops" path matches no table of the provider.
		Uri unknown = Uri.parse("content://com.draletro.letitshop.contentprovider/shops");
		Runnable[] calls = {
				() -> resolver().query(unknown, null, null, null, null),
				() -> resolver().insert(unknown, new ContentValues()),
				() -> resolver().update(unknown, new ContentValues(), null, null),
				() -> resolver().delete(unknown, null, null),
				() -> resolver().query(ProviderUris.listsUri, new String[]{"unit"}, null, null, null),
				() -> resolver().query(ProviderUris.productsUri, new String[]{"frequency"}, null, null, null)};
		// fail throws AssertionError, which this catch does not take, so any call that does not
		// throw IllegalArgumentException fails the test.
		for (Runnable call : calls) {
			try {
				call.run();
				fail();
			} catch (IllegalArgumentException expected) {
			}
		}
	}
}
