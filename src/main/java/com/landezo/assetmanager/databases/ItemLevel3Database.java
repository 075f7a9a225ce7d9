/*
 * Names the SQLite table and four columns for the small-level item rows, plus ascending and
 * descending orders by small code used by the adapter's queries.
 */
package com.landezo.assetmanager.databases;

public class ItemLevel3Database {

    public static final String TABLE_NAME = "item_small";
    public static final String ITEM_SMALL_CODE = "item_small_code";
    public static final String ITEM_SMALL_NAME = "item_small_name";
    public static final String ITEM_LARGE_CODE = "item_large_code";
    public static final String ITEM_MIDDLE_CODE = "item_middle_code";
    public static final String DEFAULT_SORT_ORDER = ITEM_SMALL_CODE + " ASC";
    public static final String DEFAULT_SORT_ORDER_DESC = ITEM_SMALL_CODE + " DESC";
}
