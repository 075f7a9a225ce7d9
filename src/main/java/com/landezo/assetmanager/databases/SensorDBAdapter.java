/*
 * Records temperature and humidity readings against an asset number and check date in an SQLite
 * table reached through DatabaseHelper. insertEntry opens a writable handle and leaves it open.
 * chkTableExist opens its own handle and closes it, so removeAllEntry and removeEntry reopen
 * before deleting and stay open afterwards. getEntries reads through whatever handle mDb holds, so
 * it needs an earlier open().
 */
package com.landezo.assetmanager.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

public class SensorDBAdapter {

    private SQLiteDatabase mDb;
    private Context mContext;
    private DatabaseHelper mDbHelper;

    public SensorDBAdapter(Context context) {
        this.mContext = context;
        this.mDbHelper = new DatabaseHelper(mContext);
    }

    /**
     * A read-only fallback handle lets queries run but makes inserts and deletes fail.
     */
    public SensorDBAdapter open() {
        try {
            mDb = mDbHelper.getWritableDatabase();
        } catch (SQLiteException ex) {
            mDb = mDbHelper.getReadableDatabase();
        }

        return this;
    }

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
     * A missing reading or date is stored as the text "0" rather than as NULL.
     */
    private String checkNull(String src) {
        return src == null ? "0" : src;
    }

    /**
     * Appends one reading and leaves the database open. Returns the row id, or -1 if an exception
     * was thrown and logged.
     */
    public long insertEntry(String strAssetNo, String strChkDate, String strTemp, String strHum) {
        open();
        ContentValues contentvalue = new ContentValues();
        contentvalue.put(SensorDatabase.ASSET_NO, checkNull(strAssetNo));
        contentvalue.put(SensorDatabase.CHECK_DATE, checkNull(strChkDate));
        contentvalue.put(SensorDatabase.TEMPERATURE, checkNull(strTemp));
        contentvalue.put(SensorDatabase.HUMIDITY, checkNull(strHum));

        long ret = 0;
        try {
            // A failed insert can also return -1 without throwing.
            ret = mDb.insert(SensorDatabase.TABLE_NAME, null, contentvalue);
        } catch (Exception e) {
            Log.d("DEBUG", e.toString());
            ret = -1;
        }
        return ret;
    }

    /**
     * Returns true only when the sqlite_master count for this table is "1". Closes the handle
     * before returning.
     */
    public boolean chkTableExist() {
        boolean rResult = false;
        Cursor cs = null;
        mDb = mDbHelper.getReadableDatabase();
        try {
            try {
                String query = String.format("SELECT COUNT(name) FROM sqlite_master WHERE type = 'table' AND name = '%s';", SensorDatabase.TABLE_NAME);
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
     * true means the delete completed without throwing, even with no rows; a missing table gives
     * false.
     */
    public boolean removeAllEntry()
    {
        boolean result = false;
        long ret = -1;
        if (chkTableExist() == true) {
            try {
                open();
                ret = mDb.delete(SensorDatabase.TABLE_NAME, null, null);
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
     * Only value is bound; the column name is written into the SQL. Returns true when at least one
     * reading was deleted.
     */
    public boolean removeEntry(String columnName, String value) {
        boolean result = false;
        if (chkTableExist() == true) {
            open();
            if (mDb.delete(SensorDatabase.TABLE_NAME, columnName + "=?", new String[]{value}) > 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * where is raw SQL without bound arguments. Results are ordered by asset number, descending.
     */
    public Cursor getEntries(String[] columns, String where) {
        return mDb.query(SensorDatabase.TABLE_NAME, columns, where, null, null, null, SensorDatabase.DEFAULT_SORT_ORDER_DESC);
    }
}
