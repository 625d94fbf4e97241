/*
 * Opens products_table.db and attaches a prebuilt words database, base_service.db copied from the
 * assets, to every connection as wordsBase. copyDatabaseIfNeeded puts that file in place, and
 * onOpen attaches whatever file is at that path. onCreate makes the products, lists and categories
 * tables. onUpgrade from any version below 12 adds lists, recopies the words file and moves all
 * products into the oldest list.
 */
package com.draletro.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.draletro.StringIds;
import com.draletro.format.PriceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

public class ProductsDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Static and rewritten by each constructor; the copy, the existence check and the ATTACH all
	 * use it.
	 */
	private static String databasePath;
	private final Context context;
	private SQLiteDatabase database;
	private ProductsDatabaseHelper copyHelper;
	private static final int DATABASE_VERSION = 12;

	public ProductsDatabaseHelper(Context context) {
		super(context, "products_table.db", null, DATABASE_VERSION);
		this.context = context;
		databasePath = context.getDatabasePath("base_service.db").getPath();
	}

	// Copies the words base from the assets when it is missing, or always when onlyIfMissing is false
	public void copyDatabaseIfNeeded(boolean onlyIfMissing) {
		// Missing file: copy. Present with onlyIfMissing false: overwrite. Present with
		// onlyIfMissing true: nothing.
		boolean copyFlag = false;
		if (!databaseExists()) {
			copyFlag = true;
		} else if (!onlyIfMissing) {
			copyFlag = true;
		}

		if (copyFlag) {
			// Opening the database makes its folder; in onUpgrade it is open and the folder exists
			if (!new File(databasePath).getParentFile().exists()) {
				copyHelper = new ProductsDatabaseHelper(context);
				database = copyHelper.getReadableDatabase();
				database.close();
			}
			try {
				copyFromAssets();
			} catch (IOException e) {
				close();
				// Error is unchecked and is not an Exception, so catch (Exception) blocks further
				// up do not stop it.
				throw new Error("Error coping database: "
						+ Log.getStackTraceString(e));
			}
		}
	}

	private boolean databaseExists() {
		SQLiteDatabase checkBase = null;
		boolean exists = true;
		try {
			// Here "exists" means SQLite could open the file read-only; any SQLiteException is
			// swallowed and counts as missing.
			checkBase = SQLiteDatabase.openDatabase(databasePath, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
		}
		if (checkBase == null) {
			exists = false;
		} 
		if (exists) {
			checkBase.close();
		}
		return exists;
	}

	private void copyFromAssets() throws IOException {
		// Both streams close on the error path as well.
		try (InputStream input = context.getAssets().open("base_service.db");
				OutputStream output = new FileOutputStream(databasePath)) {
			byte[] buffer = new byte[1024];
			int length;
			// FileOutputStream has already truncated any old file. Example: a 2500-byte asset is
			// written as 1024, 1024 and 452 bytes, and read returns -1 at the end.
			while ((length = input.read(buffer)) > 0) {
				output.write(buffer, 0, length);
			}
			output.flush();
		}
	}

	@Override
	public synchronized void close() {
		if (database != null) {
			database.close();
		}
		super.close();
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		try {
			// Runs on every open, after onCreate or onUpgrade; the path is passed as a bound
			// argument.
			db.execSQL("ATTACH DATABASE ? AS wordsBase", new Object[] { databasePath });
		} catch (SQLException e) {
			throw new SQLException(Log.getStackTraceString(e));
		}

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		ProductsTable.createTable(db);
		ListsTable.createTable(db);
		CategoriesTable.createTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// onUpgrade runs before onOpen, so base_service.db is not yet attached when
		// copyDatabaseIfNeeded(false) below overwrites it.
		if (oldVersion < 12) {
			ListsTable.createTable(db);
			copyDatabaseIfNeeded(false);
			// Move all products into the oldest list, creating a default list if there is none
			Cursor c = db.query("lists", new String[] { "_id", "name" },
					null, null, null, null, "timestamp ASC");
			c.moveToFirst();
			long listId;
			if (c.getCount() == 0) {
				// If the insert throws, listId stays -1, and insert also returns -1 on failure;
				// products then get list_id -1.
				listId = -1;
				try {
					ContentValues listContentValues = new ContentValues();
					String listName = context.getString(StringIds.label_list_name);
					listContentValues.put("name", listName);
					listContentValues.put("timestamp",
							Calendar.getInstance().getTimeInMillis());
					listId = db.insert("lists", null, listContentValues);
					// Appends to PriceUtils' static listIds and listNames together, so the two
					// keep matching indexes.
					PriceUtils.listIds.add(listId);
					PriceUtils.listNames.add(listName);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else {
				listId = c.getLong(c.getColumnIndex("_id"));
			}
			ContentValues cv = new ContentValues();
			cv.put("list_id", listId);
			// A null where clause updates every product row.
			db.update("products", cv, null, null);
			c.close();
		}
	}
}
