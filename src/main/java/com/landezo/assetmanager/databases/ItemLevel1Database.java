/*
 * Table and column names for item_large, used by its adapter, plus ascending and descending sort
 * clauses on the code.
 */
package com.landezo.assetmanager.databases;

public class ItemLevel1Database {

	public static final String TABLE_NAME = "item_large";
	public static final String ITEM_LARGE_CODE = "item_large_code";
	public static final String ITEM_LARGE_NAME = "item_large_name";
	
	public static final String DEFAULT_SORT_ORDER = ITEM_LARGE_CODE + " ASC";
	public static final String DEFAULT_SORT_ORDER_DESC = ITEM_LARGE_CODE + " DESC";	
}
