/*
 * Creates the categories table with required name and language columns; "if not exists" leaves an
 * existing table unchanged.
 */
package com.draletro.database;

import android.database.sqlite.SQLiteDatabase;

public class CategoriesTable {

	// Database creation sql statement
	private static final String CREATE_CATEGORIES_TABLE = "create table if not exists categories(_id integer primary key autoincrement, name text not null, "
		+ "language text not null);";
	
	public static void createTable(SQLiteDatabase db){
		db.execSQL(CREATE_CATEGORIES_TABLE);		
	}
}
