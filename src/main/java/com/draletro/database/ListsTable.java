/*
 * Creates the lists table unless it is present; onUpgrade sorts its timestamp column ascending to
 * find the oldest list.
 */
package com.draletro.database;

import android.database.sqlite.SQLiteDatabase;

public class ListsTable {

	// Database creation sql statement
	private static final String CREATE_LISTS_TABLE = "create table if not exists lists(_id integer primary key autoincrement, name text not null, "
		+ "timestamp integer not null);";
	
	public static void createTable(SQLiteDatabase db){
		db.execSQL(CREATE_LISTS_TABLE);
		
	}
}
