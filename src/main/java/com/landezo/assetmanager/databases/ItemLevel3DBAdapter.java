/*
 * Stores and reads item rows that each hold their own code and name plus two parent codes (large
 * and middle) in an SQLite table reached through DatabaseHelper. Every method works on the shared
 * mDb handle. The array-returning selects and chkTableExist open and close a handle themselves,
 * while open() leaves a writable handle for the cursor and update methods. chkTableExist closes
 * the handle it used, so removeAllEntry and removeEntry call open() after it before deleting.
 * Cursor results need an open handle, and the caller closes the cursor.
 */
package com.landezo.assetmanager.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.landezo.assetmanager.data.ItemLevel3Data;

public class ItemLevel3DBAdapter {

    /**
     * Shared handle reassigned by open(), chkTableExist and each select method; close() closes
     * whichever handle was assigned last.
     */
    private SQLiteDatabase mDb;
    private Context mContext;
    /**
     * Created once per adapter; every handle this class uses comes from it.
     */
    private DatabaseHelper mDbHelper;

    public ItemLevel3DBAdapter(Context context) {
        this.mContext = context;
        this.mDbHelper = new DatabaseHelper(mContext);
    }

    /**
     * Prefers a writable handle and falls back to a read-only one if that fails, so later inserts,
     * deletes or updates on that handle fail. Returns this so the call can be chained.
     */
    public ItemLevel3DBAdapter open() {
        try {
            mDb = mDbHelper.getWritableDatabase();
        } catch (SQLiteException ex) {
            mDb = mDbHelper.getReadableDatabase();
        }

        return this;
    }

    /**
     * Needs mDb to have been assigned by open() or another method first; on a fresh adapter mDb is
     * still null.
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
     * Every insert and update passes values through here, so a null value is stored as the text
     * "0" rather than as SQL NULL.
     */
    private String checkNull(String src) {
        return src == null ? "0" : src;
    }

    /**
     * Leaves the database open after the insert. Returns the row id from insert, or -1 if an
     * exception was thrown and logged.
     */
    public long insertEntry(String strItem3Cd, String strItem3Nm, String strItem1Cd, String strItem2Cd) {
        open();
        ContentValues contentvalue = new ContentValues();
        contentvalue.put(ItemLevel3Database.ITEM_SMALL_CODE, checkNull(strItem3Cd));
        contentvalue.put(ItemLevel3Database.ITEM_SMALL_NAME, checkNull(strItem3Nm));
        contentvalue.put(ItemLevel3Database.ITEM_LARGE_CODE, checkNull(strItem1Cd));
        contentvalue.put(ItemLevel3Database.ITEM_MIDDLE_CODE, checkNull(strItem2Cd));

        long ret = 0;
        try {
            // SQLiteDatabase.insert also returns -1 on a failed insert without throwing, so -1 can
            // come from either path.
            ret = mDb.insert(ItemLevel3Database.TABLE_NAME, null, contentvalue);
        } catch (Exception e) {
            Log.d("DEBUG", e.toString());
            ret = -1;
        }
        return ret;
    }

    /**
     * Empties the whole table before inserting, so after a successful call the table holds only
     * this one row.
     */
    public long insertEntry(ItemLevel3Data id) {
        open();
        // removeAllEntry runs chkTableExist, which closes the handle opened above, and then
        // reopens it only when the table exists.
        removeAllEntry();

        ContentValues contentvalue = new ContentValues();
        contentvalue.put(ItemLevel3Database.ITEM_SMALL_CODE, checkNull(id.getItem3Code()));
        contentvalue.put(ItemLevel3Database.ITEM_SMALL_NAME, checkNull(id.getItem3Name()));
        contentvalue.put(ItemLevel3Database.ITEM_LARGE_CODE, checkNull(id.getItem1Code()));
        contentvalue.put(ItemLevel3Database.ITEM_MIDDLE_CODE, checkNull(id.getItem2Code()));

        long ret = 0;
        try {
            ret = mDb.insert(ItemLevel3Database.TABLE_NAME, null, contentvalue);
        } catch (Exception e) {
            Log.d("DEBUG", e.toString());
            ret = -1;
        } finally {
            // Unlike the string overload, this one closes the database whether the insert
            // succeeded or threw.
            close();
        }
        return ret;
    }

    /**
     * Counts the table entries in sqlite_master with this table's name; the count is 1 when the
     * table exists, so only "1" gives true. Closes the handle before returning, so callers must
     * open() again before doing further work.
     */
    public boolean chkTableExist() {
        boolean rResult = false;
        Cursor cs = null;
        mDb = mDbHelper.getReadableDatabase();
        try {
            try {
                String query = String.format("SELECT COUNT(name) FROM sqlite_master WHERE type = 'table' AND name = '%s';", ItemLevel3Database.TABLE_NAME);
                cs = mDb.rawQuery(query, null);
                // The count query yields a single row, so this loop body runs once.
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
     * ret starts at -1 and delete returns a non-negative row count, so true means the delete ran
     * without throwing, even on an already empty table. A missing table gives false. Leaves the
     * database open.
     */
    public boolean removeAllEntry()
    {
        boolean result = false;
        long ret = -1;
        if (chkTableExist() == true) {
            try {
                open();
                ret = mDb.delete(ItemLevel3Database.TABLE_NAME, null, null);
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
     * The column name is placed into the SQL text and only value is bound. Returns true only when
     * at least one row was removed. Leaves the database open, and exceptions from delete propagate
     * to the caller.
     */
    public boolean removeEntry(String columnName, String value) {
        boolean result = false;
        if (chkTableExist() == true) {
            open();
            if (mDb.delete(ItemLevel3Database.TABLE_NAME, columnName + "=?", new String[]{value}) > 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Returns the code and name pairs under one large and middle code pair, after a leading
     * placeholder row. Example: two matches give a 3 x 2 array whose row 0 is "000"/"SELECT",
     * followed by the two results in cursor order. Returns null if the query throws
     * SQLiteException; closes the handle either way.
     */
    public String[][] getSelectAllEntries(String strItemLvl1, String strItemLvl2) {
        String[][] rSelectAllEntries = null;
        String rQuery = null;
        mDb = mDbHelper.getReadableDatabase();

        try {
            int index = 0;
            // SQLite matches table and column names without regard to case, so these uppercase
            // names reach item_small and its lowercase columns.
            rQuery = "SELECT ITEM_SMALL_CODE, ITEM_SMALL_NAME FROM ITEM_SMALL WHERE ITEM_LARGE_CODE = ? AND  ITEM_MIDDLE_CODE = ?";
            Cursor cs = mDb.rawQuery(rQuery, new String[]{String.valueOf(strItemLvl1), String.valueOf(strItemLvl2)});

            rSelectAllEntries = new String[cs.getCount() + 1][2];
            rSelectAllEntries[0][0] = "000";
            rSelectAllEntries[0][1] = "SELECT";

            while (cs.moveToNext()) {
                // index is raised before each write, which keeps row 0 for the placeholder.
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
     * Returns every row as small code, small name, large code and middle code, with no placeholder
     * row. An empty table gives a zero-length array, and a query that throws SQLiteException gives
     * null.
     */
    public String[][] getSelectAllEntriesExcel() {
        String[][] rSelectAllEntries = null;
        String rQuery = null;
        mDb = mDbHelper.getReadableDatabase();

        try {
            int index = 0;
            rQuery = "SELECT ITEM_SMALL_CODE, ITEM_SMALL_NAME, ITEM_LARGE_CODE, ITEM_MIDDLE_CODE FROM ITEM_SMALL ";
            Cursor cs = mDb.rawQuery(rQuery, null);

            rSelectAllEntries = new String[cs.getCount()][4];

            while (cs.moveToNext()) {
                rSelectAllEntries[index][0] = cs.getString(0);
                rSelectAllEntries[index][1] = cs.getString(1);
                rSelectAllEntries[index][2] = cs.getString(2);
                rSelectAllEntries[index][3] = cs.getString(3);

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
     * Proposes the next code as one above the largest stored code, padded with %03d. Example: a
     * largest code of 41 gives "042", and 999 gives "1000" because padding never truncates. A
     * result read as 0 starts numbering at "001", and a query that throws gives "".
     */
    public String getMaxCode() {
        String strMaxCode = "";
        String rQuery = null;
        int iCode = 0;

        mDb = mDbHelper.getReadableDatabase();

        try {
            // The + 1 makes SQLite treat a stored text code such as "041" as the number 41. MAX
            // over an empty table is NULL, so the sum is NULL too.
            rQuery = "SELECT MAX(ITEM_SMALL_CODE) + 1 FROM ITEM_SMALL";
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
     * Both cursor overloads use mDb as it stands: call open() first, and call no method that
     * closes the handle while the cursor is in use.
     */
    public Cursor getAllEntries() {
        return getAllEntries(ItemLevel3Database.DEFAULT_SORT_ORDER);
    }

    /**
     * order is passed as the ORDER BY clause; null leaves the row order to SQLite.
     */
    public Cursor getAllEntries(String order) {
        String[] columns = {ItemLevel3Database.ITEM_SMALL_CODE, ItemLevel3Database.ITEM_SMALL_NAME, ItemLevel3Database.ITEM_LARGE_CODE, ItemLevel3Database.ITEM_MIDDLE_CODE};
        return mDb.query(ItemLevel3Database.TABLE_NAME, columns, null, null, null, null, order);
    }

    /**
     * where is raw SQL with no bound arguments, so any literal in it must already be quoted. Rows
     * come back sorted by small code, descending.
     */
    public Cursor getEntries(String[] columns, String where) {
        return mDb.query(ItemLevel3Database.TABLE_NAME, columns, where, null, null, null, ItemLevel3Database.DEFAULT_SORT_ORDER_DESC);
    }

    /**
     * Overwrites all four columns of every row whose named column equals value, with null fields
     * stored as "0", and returns the number of rows changed. Needs a writable handle from open();
     * it neither opens nor closes the database.
     */
    public int updateEntry(String columnName, String value, ItemLevel3Data id) {
        ContentValues contentvalue = new ContentValues();
        contentvalue.put(ItemLevel3Database.ITEM_SMALL_CODE, checkNull(id.getItem3Code()));
        contentvalue.put(ItemLevel3Database.ITEM_SMALL_NAME, checkNull(id.getItem3Name()));
        contentvalue.put(ItemLevel3Database.ITEM_LARGE_CODE, checkNull(id.getItem1Code()));
        contentvalue.put(ItemLevel3Database.ITEM_MIDDLE_CODE, checkNull(id.getItem2Code()));

        String where = columnName + "=?";

        return mDb.update(ItemLevel3Database.TABLE_NAME, contentvalue, where, new String[]{value});
    }

}
