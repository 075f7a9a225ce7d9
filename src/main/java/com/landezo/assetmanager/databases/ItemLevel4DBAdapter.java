/*
 * Stores and reads item rows that each hold their own code and name, three parent codes (large,
 * middle, small), and temperature and humidity ranges, in an SQLite table reached through
 * DatabaseHelper. chkTableExist and every array-returning select open and close mDb themselves.
 * removeAllEntry and removeEntry reopen the handle after the table check and leave it open. The
 * cursor and update methods use whatever handle an earlier open() left. The array results feed a
 * placeholder-led selection list, a full code-path listing and a full-table listing, and
 * getMaxCode proposes the next item code.
 */
package com.landezo.assetmanager.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.landezo.assetmanager.data.ItemLevel4Data;

public class ItemLevel4DBAdapter {

    /**
     * Shared handle reassigned by open(), chkTableExist and each select; close() closes whichever
     * handle was assigned last.
     */
    private SQLiteDatabase mDb;
    private Context mContext;
    private DatabaseHelper mDbHelper;

    public ItemLevel4DBAdapter(Context context) {
        this.mContext = context;
        this.mDbHelper = new DatabaseHelper(mContext);
    }

    /**
     * Falls back to a read-only handle when a writable one cannot be had, so writes through it
     * then fail. Returns this for chaining.
     */
    public ItemLevel4DBAdapter open() {
        try {
            mDb = mDbHelper.getWritableDatabase();
        } catch (SQLiteException ex) {
            mDb = mDbHelper.getReadableDatabase();
        }

        return this;
    }

    /**
     * Needs mDb to have been assigned first; on a fresh adapter it is null.
     */
    public void close() {
        mDb.close();
    }

    private String getWhere(String name) {
        String rWhere = null;
        if (name != null) {
            rWhere = name + " like ?";
        } else {
            rWhere = name;
        }
        return rWhere;
    }

    private String[] getValue(String name) {
        String[] rValue = null;
        if (name != null) {
            rValue = new String[]{"%" + name + "%"};
        }
        return rValue;
    }

    /**
     * Used by every insert and update, so a null value, including a missing range bound, is stored
     * as the text "0".
     */
    private String checkNull(String src) {
        return src == null ? "0" : src;
    }

    /**
     * Writes all nine columns, including the temperature and humidity ranges. Leaves the database
     * open. Returns the row id, or -1 if an exception was thrown and logged.
     */
    public long insertEntry(String strItem4Cd, String strItem4Nm, String strItem1Cd, String strItem2Cd, String strItem3Cd, String strTemperatureMin, String strTemperatureMax, String strHumidityMin, String strHumidityMax) {
        open();
        ContentValues contentvalue = new ContentValues();
        contentvalue.put(ItemLevel4Database.ITEM_CODE, checkNull(strItem4Cd));
        contentvalue.put(ItemLevel4Database.ITEM_NAME, checkNull(strItem4Nm));
        contentvalue.put(ItemLevel4Database.ITEM_LARGE_CODE, checkNull(strItem1Cd));
        contentvalue.put(ItemLevel4Database.ITEM_MIDDLE_CODE, checkNull(strItem2Cd));
        contentvalue.put(ItemLevel4Database.ITEM_SMALL_CODE, checkNull(strItem3Cd));

        contentvalue.put(ItemLevel4Database.TEMPERATURE_MIN, checkNull(strTemperatureMin));
        contentvalue.put(ItemLevel4Database.TEMPERATURE_MAX, checkNull(strTemperatureMax));
        contentvalue.put(ItemLevel4Database.HUMIDITY_MIN, checkNull(strHumidityMin));
        contentvalue.put(ItemLevel4Database.HUMIDITY_MAX, checkNull(strHumidityMax));

        long ret = 0;
        try {
            // insert also reports failure by returning -1 without throwing, so -1 has two sources.
            ret = mDb.insert(ItemLevel4Database.TABLE_NAME, null, contentvalue);
        } catch (Exception e) {
            Log.d("DEBUG", e.toString());
            ret = -1;
        }
        return ret;
    }

    /**
     * Clears the whole table first, so a successful call leaves exactly this row. Only the five
     * code and name columns are put; the temperature and humidity columns are left unset in the
     * new row.
     */
    public long insertEntry(ItemLevel4Data id) {
        open();
        // chkTableExist inside removeAllEntry closes the handle opened above, and removeAllEntry
        // reopens it only when the table exists.
        removeAllEntry();

        ContentValues contentvalue = new ContentValues();
        contentvalue.put(ItemLevel4Database.ITEM_CODE, checkNull(id.getItem4Code()));
        contentvalue.put(ItemLevel4Database.ITEM_NAME, checkNull(id.getItem4Name()));
        contentvalue.put(ItemLevel4Database.ITEM_LARGE_CODE, checkNull(id.getItem1Code()));
        contentvalue.put(ItemLevel4Database.ITEM_MIDDLE_CODE, checkNull(id.getItem2Code()));
        contentvalue.put(ItemLevel4Database.ITEM_SMALL_CODE, checkNull(id.getItem3Code()));

        long ret = 0;
        try {
            ret = mDb.insert(ItemLevel4Database.TABLE_NAME, null, contentvalue);
        } catch (Exception e) {
            Log.d("DEBUG", e.toString());
            ret = -1;
        } finally {
            // Closes the database after success or failure, unlike the nine-argument overload.
            close();
        }
        return ret;
    }

    /**
     * The sqlite_master count is 1 exactly when the table exists, so only "1" gives true. The
     * handle is closed before returning, which is why the removal methods call open() afterwards.
     */
    public boolean chkTableExist() {
        boolean rResult = false;
        Cursor cs = null;
        mDb = mDbHelper.getReadableDatabase();
        try {
            try {
                String query = String.format("SELECT COUNT(name) FROM sqlite_master WHERE type = 'table' AND name = '%s';", ItemLevel4Database.TABLE_NAME);
                cs = mDb.rawQuery(query, null);
                while (cs.moveToNext()) {
                    if (cs.getString(0).trim().equalsIgnoreCase("1")) {
                        rResult = true;
                    } else {
                        rResult = false;
                    }
                }
            } catch (SQLiteException e) {
                Log.e("dsm362", e.getMessage());
                rResult = false;
            }
        } catch (Throwable e) {
            // any other failure keeps the result found so far
        }
        if (cs != null) cs.close();
        mDb.close();
        return rResult;
    }

    /**
     * Because ret starts at -1 and delete returns a non-negative count, true means the delete ran
     * without throwing, even on an empty table. A missing table gives false. Leaves the database
     * open.
     */
    public boolean removeAllEntry()
    {
        boolean result = false;
        long ret = -1;
        if (chkTableExist() == true) {
            try {
                open();
                ret = mDb.delete(ItemLevel4Database.TABLE_NAME, null, null);
            } catch (Exception e) {
                Log.d("DEBUG", e.toString());
            }
            if (ret > -1) {
                result = true;
            }
        }
        return result;
    }

    /**
     * The column name goes into the SQL text and only value is bound. Returns true only if one or
     * more rows were deleted. Leaves the handle open, and a failing delete throws to the caller.
     */
    public boolean removeEntry(String columnName, String value) {
        boolean result = false;
        if (chkTableExist() == true) {
            open();
            if (mDb.delete(ItemLevel4Database.TABLE_NAME, columnName + "=?", new String[]{value}) > 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Lists each item as its full code path: large, middle and small code, then its own code, one
     * row per item with no placeholder. An empty table gives a zero-length array, and a
     * SQLiteException gives null.
     */
    public String[][] getSelectItem() {

        String[][] rSelectAllEntries = null;
        String rQuery = null;
        mDb = mDbHelper.getReadableDatabase();

        try {

            int index = 0;
            // SQLite resolves names case-insensitively, so ITEM here is the item table.
            rQuery = "SELECT ITEM_LARGE_CODE, ITEM_MIDDLE_CODE, ITEM_SMALL_CODE, ITEM_CODE FROM ITEM ";
            Cursor cs = mDb.rawQuery(rQuery, null);

            rSelectAllEntries = new String[cs.getCount()][4];

            while (cs.moveToNext()) {

                rSelectAllEntries[index][0] = cs.getString(0);
                rSelectAllEntries[index][1] = cs.getString(1);
                rSelectAllEntries[index][2] = cs.getString(2);
                rSelectAllEntries[index][3] = cs.getString(3);

                index++;

            }
            cs.close();
        } catch (SQLiteException e) {
            Log.e("dsm362", e.getMessage());
        }
        mDb.close();

        return rSelectAllEntries;
    }

    /**
     * Returns code and name pairs for items under one large, middle and small code triple, after a
     * placeholder row. Example: three matches give a 4 x 2 array whose row 0 is "000"/"SELECT",
     * followed by the matches in cursor order. Returns null if the query throws SQLiteException.
     */
    public String[][] getSelectAllEntries(String strItemLvl1, String strItemLvl2, String strItemLvl3) {
        String[][] rSelectAllEntries = null;
        String rQuery = null;
        mDb = mDbHelper.getReadableDatabase();

        try {
            int index = 0;
            rQuery = "SELECT ITEM_CODE, ITEM_NAME FROM ITEM WHERE ITEM_LARGE_CODE = ? AND  ITEM_MIDDLE_CODE = ? AND ITEM_SMALL_CODE = ?";
            Cursor cs = mDb.rawQuery(rQuery, new String[]{String.valueOf(strItemLvl1), String.valueOf(strItemLvl2), String.valueOf(strItemLvl3)});

            rSelectAllEntries = new String[cs.getCount() + 1][2];
            rSelectAllEntries[0][0] = "000";
            rSelectAllEntries[0][1] = "SELECT";

            while (cs.moveToNext()) {
                // Incrementing first keeps row 0 for the placeholder.
                index++;
                rSelectAllEntries[index][0] = cs.getString(0);
                rSelectAllEntries[index][1] = cs.getString(1);

                Log.d("DEBUG", String.format("CODE : %s || NAME : %s ", cs.getString(0), cs.getString(1)));

            }
            cs.close();
        } catch (SQLiteException e) {
            Log.e("dsm362", e.getMessage());
        }
        mDb.close();

        return rSelectAllEntries;
    }

    /**
     * Returns every item as code, name, large, middle and small code; the range columns are not
     * read. Returns a zero-length array when there are no rows and null when the query throws
     * SQLiteException.
     */
    public String[][] getSelectAllEntriesExcel() {
        String[][] rSelectAllEntries = null;
        String rQuery = null;
        mDb = mDbHelper.getReadableDatabase();

        try {
            int index = 0;
            rQuery = "SELECT ITEM_CODE, ITEM_NAME, ITEM_LARGE_CODE, ITEM_MIDDLE_CODE, ITEM_SMALL_CODE FROM ITEM ";
            Cursor cs = mDb.rawQuery(rQuery, null);

            rSelectAllEntries = new String[cs.getCount()][5];

            while (cs.moveToNext()) {
                rSelectAllEntries[index][0] = cs.getString(0);
                rSelectAllEntries[index][1] = cs.getString(1);
                rSelectAllEntries[index][2] = cs.getString(2);
                rSelectAllEntries[index][3] = cs.getString(3);
                rSelectAllEntries[index][4] = cs.getString(4);

                Log.d("DEBUG", String.format("CODE : %s || NAME : %s ", cs.getString(0), cs.getString(1)));
                index++;
            }
            cs.close();
        } catch (SQLiteException e) {
            Log.e("dsm362", e.getMessage());
        }
        mDb.close();

        return rSelectAllEntries;
    }

    /**
     * Proposes one above the largest item code, zero-padded to at least three digits. Example: a
     * largest code of 7 gives "008". A result read as 0 gives "001", and a query that throws gives
     * "".
     */
    public String getMaxCode() {
        String strMaxCode = "";
        String rQuery = null;
        int iCode = 0;

        mDb = mDbHelper.getReadableDatabase();

        try {
            // Adding 1 makes SQLite read a text code numerically. An empty table makes MAX, and so
            // the sum, NULL.
            rQuery = "SELECT MAX(ITEM_CODE) + 1 FROM ITEM";
            Cursor cs = mDb.rawQuery(rQuery, null);

            while (cs.moveToNext()) {
                if (cs.getInt(0) == 0) {
                    iCode = 1;
                } else {
                    iCode = cs.getInt(0);
                }
                strMaxCode = String.format("%03d", iCode);
            }
            cs.close();
        } catch (SQLiteException e) {
            Log.e("dsm362", e.getMessage());
        }
        mDb.close();

        return strMaxCode;
    }

    /**
     * Both overloads query through the current mDb, so open() must come first and the handle must
     * stay open while the cursor is read.
     */
    public Cursor getAllEntries() {
        return getAllEntries(ItemLevel4Database.DEFAULT_SORT_ORDER);
    }

    /**
     * The column list leaves out the temperature and humidity ranges.
     */
    public Cursor getAllEntries(String order) {
        String[] columns = {ItemLevel4Database.ITEM_CODE, ItemLevel4Database.ITEM_NAME, ItemLevel4Database.ITEM_LARGE_CODE, ItemLevel4Database.ITEM_MIDDLE_CODE, ItemLevel4Database.ITEM_SMALL_CODE};
        return mDb.query(ItemLevel4Database.TABLE_NAME, columns, null, null, null, null, order);
    }

    /**
     * where is raw SQL with no bound arguments. Rows come back sorted by item code, descending.
     */
    public Cursor getEntries(String[] columns, String where) {
        return mDb.query(ItemLevel4Database.TABLE_NAME, columns, where, null, null, null, ItemLevel4Database.DEFAULT_SORT_ORDER_DESC);
    }

    /**
     * Sets the five code and name columns on every row whose named column equals value and returns
     * the count changed; the range columns keep their stored values. Requires a writable handle
     * from open().
     */
    public int updateEntry(String columnName, String value, ItemLevel4Data id) {
        ContentValues contentvalue = new ContentValues();
        contentvalue.put(ItemLevel4Database.ITEM_CODE, checkNull(id.getItem4Code()));
        contentvalue.put(ItemLevel4Database.ITEM_NAME, checkNull(id.getItem4Name()));
        contentvalue.put(ItemLevel4Database.ITEM_LARGE_CODE, checkNull(id.getItem1Code()));
        contentvalue.put(ItemLevel4Database.ITEM_MIDDLE_CODE, checkNull(id.getItem2Code()));
        contentvalue.put(ItemLevel4Database.ITEM_SMALL_CODE, checkNull(id.getItem3Code()));

        String where = columnName + "=?";

        return mDb.update(ItemLevel4Database.TABLE_NAME, contentvalue, where, new String[]{value});
    }
}
