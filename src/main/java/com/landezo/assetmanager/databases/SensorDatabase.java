/*
 * Names the reading table and its four columns, with ascending and descending orders by asset
 * number used by the sensor adapter's queries.
 */
package com.landezo.assetmanager.databases;

public class SensorDatabase {
    public static final String TABLE_NAME = "temperature_humidity";
    public static final String ASSET_NO = "asset_no";
    public static final String CHECK_DATE = "check_date";
    public static final String TEMPERATURE = "temperature";
    public static final String HUMIDITY = "humidity";
    public static final String DEFAULT_SORT_ORDER = ASSET_NO + " ASC";
    public static final String DEFAULT_SORT_ORDER_DESC = ASSET_NO + " DESC";
}
