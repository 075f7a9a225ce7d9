/*
 * Names the SQLite item table, its code and name columns, its three parent-code columns and its
 * temperature and humidity range columns, plus ascending and descending orders by item code used
 * by the item adapter.
 */
package com.landezo.assetmanager.databases;

public class ItemLevel4Database {

    public static final String TABLE_NAME = "item";
    public static final String ITEM_LARGE_CODE = "item_large_code";
    public static final String ITEM_MIDDLE_CODE = "item_middle_code";
    public static final String ITEM_SMALL_CODE = "item_small_code";
    public static final String ITEM_CODE = "item_code";
    public static final String ITEM_NAME = "item_name";
    public static final String DEFAULT_SORT_ORDER = ITEM_CODE + " ASC";
    public static final String DEFAULT_SORT_ORDER_DESC = ITEM_CODE + " DESC";
    /**
     * Only the nine-argument insert writes these four range columns.
     */
    public static final String TEMPERATURE_MIN = "temperature_min";
    public static final String TEMPERATURE_MAX = "temperature_max";
    public static final String HUMIDITY_MIN = "humidity_min";
    public static final String HUMIDITY_MAX = "humidity_max";
}
