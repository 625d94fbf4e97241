/*
 * Builds on-disk databases the way an older install left them, then starts FreeActivity and checks
 * what the upgrade made of them. startOn writes a words database holding one stale word and a
 * products database at version 11 with two products in list "0". It can also add a lists table
 * with two lists. Both databases are closed before the activity is built, so the app opens the
 * files fresh.
 */
package com.draletro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.draletro.format.PriceUtils;
import com.draletro.letitshop.FreeActivity;
import com.draletro.database.ListsTable;
import com.draletro.database.ProductsTable;
import com.draletro.provider.ProviderUris;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

	private Context context;

	private void startOn(boolean withLists) {
		context = RuntimeEnvironment.getApplication();
		// A fresh app may have no database directory yet, so the parent of any database path is
		// created first.
		context.getDatabasePath("x").getParentFile().mkdirs();
		SQLiteDatabase words = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("base_service.db"), null);
		words.execSQL("create table words_base(_id integer primary key, name text, frequency integer)");
		words.execSQL("insert into words_base(name, frequency) values ('Stale', 3)");
		words.close();
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("products_table.db"), null);
		ProductsTable.createTable(old);
		if (withLists) {
			ListsTable.createTable(old);
			// "Older" has timestamp 2 and "Newer" 5, so "Older" is the oldest list.
			old.execSQL("insert into lists(name, timestamp) values ('Newer', 5), ('Older', 2)");
		}
		for (String name : new String[]{"Milk", "Bread"}) {
			ContentValues values = new ContentValues();
			values.put("name", name);
			values.put("category", "other");
			values.put("list_id", "0");
			values.put("crossed", 0);
			values.put("selected", 0);
			values.put("timestamp", 1L);
			old.insert("products", null, values);
		}
		// Marks the products database as schema version 11, the older version the app finds when
		// it opens it.
		old.setVersion(11);
		old.close();

		// pageCount is static and so carries across tests, which is why it is set here before the
		// activity is built.
		ShoppingListActivity.pageCount = 2;
		Robolectric.buildActivity(FreeActivity.class).setup();
		// Runs the work the activity's start posted to the main looper, so the upgrade has
		// finished before any assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void anOlderDatabaseGetsListsAFreshWordsBaseAndItsProductsInANewList() {
		startOn(false);
		assertEquals(2, PriceUtils.listIds.size());
		assertEquals(2, MainScreen.rows(context, ProviderUris.productsUri, "list_id=" + PriceUtils.listIds.get(0)));
		assertEquals(0, MainScreen.rows(context, ProviderUris.wordsUri, "name='Stale'"));
		assertEquals(15, MainScreen.rows(context, ProviderUris.wordsUri, null));
	}

	@Test
	public void productsMoveIntoTheOldestList() {
		startOn(true);
		assertEquals("Older", PriceUtils.listNames.get(0));
		assertEquals(2, MainScreen.rows(context, ProviderUris.productsUri, "list_id=" + PriceUtils.listIds.get(0)));
	}
}
