/*
 * Table and column names for item_middle, including the item_large_code column that links each row
 * to its parent, plus sort clauses on the middle code.
 */
package com.landezo.assetmanager.databases;

public class ItemLevel2Database {

	public static final String TABLE_NAME = "item_middle";
	public static final String ITEM_MIDDLE_CODE = "item_middle_code";
	public static final String ITEM_MIDDLE_NAME = "item_middle_name";
	public static final String ITEM_LARGE_CODE = "item_large_code";
	
	public static final String DEFAULT_SORT_ORDER = ITEM_MIDDLE_CODE + " ASC";
	public static final String DEFAULT_SORT_ORDER_DESC = ITEM_MIDDLE_CODE + " DESC";
}
