/*
 * Creates the products table unless it is present; list_id is declared text, so a numeric list id
 * written there, such as 3, is stored as '3'.
 */
package com.draletro.database;

import android.database.sqlite.SQLiteDatabase;

public class ProductsTable {

	// Database creation sql statement
	private static final String CREATE_PRODUCTS_TABLE = "create table if not exists products(_id integer primary key autoincrement, name text not null, category text not null, "
		+ "list_id text not null, amount integer, unit text, price real, total_price real, crossed integer not null, selected integer not null, timestamp integer not null );";
	
	public static void createTable(SQLiteDatabase db){
		db.execSQL(CREATE_PRODUCTS_TABLE);
	}
}
