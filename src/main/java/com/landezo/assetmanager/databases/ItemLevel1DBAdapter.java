/*
 * Reads and writes the item_large table through a single mDb field that several methods reassign.
 * open() sets a writable connection. chkTableExist and the array and code queries take their own
 * readable connection and close it before returning. insertEntry, removeAllEntry and removeEntry
 * call open() themselves and leave the connection open. getAllEntries, getEntries and updateEntry
 * use mDb as they find it, so the caller must call open() first and close() afterwards.
 */
package com.landezo.assetmanager.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.landezo.assetmanager.data.ItemLevel1Data;

public class ItemLevel1DBAdapter {
	
    private Context mContext;
	private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;

    public ItemLevel1DBAdapter(Context context){
        this.mContext = context;
        mDbHelper = new DatabaseHelper(mContext);
    }
 
    /**
     * Falls back to a read-only connection when the writable one throws SQLiteException. It
     * returns this so calls can be chained.
     */
    public ItemLevel1DBAdapter open(){
    	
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
    
    /**
     * Turns a column into "column like ?". A null key stays null, which means no filter.
     */
    private String getWhere(String key) {
        if (key != null) key += " like ?";
        return key;
    }
 
    /**
     * Pairs with getWhere: "ab" gives {"%ab%"}, matching any value that contains ab.
     */
    private String[] getValue(String value) {
        String[] result = null;
        if (value != null) {
            result = new String[] {"%" + value + "%"};
        }
        return result; 
    }
    
    /**
     * Replaces null with "0", so inserts and updates never write NULL. A missing name is also
     * stored as "0".
     */
    private String checkNull(String value){
    	if (value == null) {
    		return "0";
    	}
    	else
    		return value;
    }
    
    /**
     * Returns the new row id, or -1 when the insert fails. A code that already exists breaks the
     * primary key and yields -1.
     */
    public long insertEntry(String strItem1Cd, String strItem1Nm){
    	
    	long result;
    	
        open();
        ContentValues contentvalue = new ContentValues();
        contentvalue.put(ItemLevel1Database.ITEM_LARGE_CODE, checkNull(strItem1Cd));
        contentvalue.put(ItemLevel1Database.ITEM_LARGE_NAME, checkNull(strItem1Nm));

	    try {
	    	result = mDb.insert(ItemLevel1Database.TABLE_NAME, null, contentvalue);
	    } catch(Exception e) {
	    	Log.d("DEBUG" , e.toString());
	    	
	    	// 신규 저장 실패
	    	result = -1;	    	
	    }
        return result;
    }
    
    /**
     * Counts rows in sqlite_master with this table's name and returns true only for a count of
     * "1". It closes mDb at the end, which also ends any connection opened earlier. Errors other
     * than SQLiteException are swallowed.
     */
    public boolean chkTableExist(){
    	
    	Boolean bResult = false;
    	mDb = mDbHelper.getReadableDatabase();
    	
    	Cursor cs = null;
    	try{
    		cs = mDb.rawQuery(String.format("SELECT COUNT(name) FROM sqlite_master WHERE type = 'table' AND name = '%s';", ItemLevel1Database.TABLE_NAME), null);
            
            while (cs.moveToNext()) {
                if (cs.getString(0).trim().equalsIgnoreCase("1")) {
                    bResult = true;
                }
                else
                	bResult = false;
            }
    	}
        catch(SQLiteException e){
        	Log.e("dsm362", e.getMessage());
        	bResult = false;
        }
        catch(Throwable e){
        	// 그 외 오류는 무시
        }
        
        if (cs != null) cs.close();
        mDb.close();
        return bResult;
    }
 
    /**
     * delete() returns the number of rows removed, so an empty table still returns true (0 > -1).
     * It returns false only when the table is missing or the delete throws.
     */
    public boolean removeAllEntry(){
    	
        long ret = -1;
        if(this.chkTableExist()){
	        try{
		        open();
		        ret = mDb.delete(ItemLevel1Database.TABLE_NAME, null, null);
	        }catch(Exception e){
	        	Log.d("DEBUG" , e.toString());
	        }
        }
        
        if (ret > -1) {
        	return true;
        }
        
        return false;
    }
    
    /**
     * The column name is pasted into the clause and the value is bound. Returns true only if at
     * least one row matched.
     */
    public boolean removeEntry(String strColumnName, String strValue){
    	if(this.chkTableExist()){
    		open();
    		return mDb.delete(ItemLevel1Database.TABLE_NAME, strColumnName + "=?" , new String[] {strValue}) > 0;
    	}
    	else{
    		return false;
    	}
    }
    
    /**
     * The array is one longer than the row count, with {"000","SELECT"} in slot 0. For example, 2
     * rows give length 3, with data in slots 1 and 2. It returns null if the query throws before
     * the array is allocated.
     */
    public String[][] getSelectAllEntries(){
    	
    	String[][] ret = null;
		mDb = mDbHelper.getReadableDatabase();
		Cursor cs;

		try{
			int i = 0;
			
			// 분류1 코드에 "000" 선택이라는 분류값 추가
			cs = mDb.rawQuery("SELECT ITEM_LARGE_CODE, ITEM_LARGE_NAME FROM ITEM_LARGE" , null);
			ret = new String[cs.getCount()+1][2];

			// 0 번에 SELECT 값을 "000" 코드로 세팅
			ret[i][0] = "000";
			ret[i][1] = "SELECT";
			
			while (cs.moveToNext()) {
				i = i + 1;
				// 데이터를 읽어서 배열에 저장
				ret[i][0] = cs.getString(0);
				ret[i][1] = cs.getString(1);

				Log.d("DEBUG" ,String.format("CODE : %s || NAME : %s ", cs.getString(0), cs.getString(1)));
			}
			cs.close();
		} catch (SQLiteException e) {
			Log.e("dsm362", e.getMessage());
		}
		mDb.close();

		return ret;
    }
    
    /**
     * Same rows without the placeholder. i advances after each write, so slot 0 holds the first
     * row.
     */
    public String[][] getSelectAllEntriesExcel(){
    	
    	String[][] ret = null;
		mDb = mDbHelper.getReadableDatabase();
		Cursor cs;

		try{
			int i = 0;

			cs = mDb.rawQuery("SELECT ITEM_LARGE_CODE, ITEM_LARGE_NAME FROM ITEM_LARGE" , null);
			
			ret = new String[cs.getCount()][2];

			while (cs.moveToNext()) {

				// 데이터를 읽어서 배열에 저장
				ret[i][0] = cs.getString(0);
				ret[i][1] = cs.getString(1);

				Log.d("DEBUG" ,String.format("CODE : %s || NAME : %s ", cs.getString(0), cs.getString(1)));
				i = i + 1;
			}
			cs.close();
		} catch (SQLiteException e) {
			Log.e("dsm362", e.getMessage());
		}
		mDb.close();

		return ret;
    }
    
    /**
     * SQLite reads the text code as a number, so "007" becomes 8 and then "008". On an empty table
     * MAX is NULL and getInt reads it as 0, giving "001". Values above 999 print four digits. A
     * failed query returns "".
     */
    public String getMaxCode(){
    	
    	String strMaxCode = "";
		mDb = mDbHelper.getReadableDatabase();
		Cursor cs;
		
		int iThisCode = 0;

		try{

			cs = mDb.rawQuery("SELECT MAX(ITEM_LARGE_CODE) + 1 FROM ITEM_LARGE" , null);
			
			while (cs.moveToNext()) {

				if (cs.getInt(0) == 0) {
					iThisCode = 1;
				}
				else
				{
					iThisCode = cs.getInt(0);
				}
				
				strMaxCode = String.format("%03d", iThisCode);
			}
			cs.close();
		} catch (SQLiteException e) {
			Log.e("dsm362", e.getMessage());
		}
		mDb.close();

		return strMaxCode;
    }
 
    public Cursor getAllEntries() {
    	
    	return getAllEntries(ItemLevel1Database.DEFAULT_SORT_ORDER);
    }
    
    /**
     * Uses mDb directly, so open() must have been called.
     */
    public Cursor getAllEntries(String strOrder) {
    	
    	 String[] strColumns = {
         		ItemLevel1Database.ITEM_LARGE_CODE,
         		ItemLevel1Database.ITEM_LARGE_NAME
         };
    	
        return mDb.query(ItemLevel1Database.TABLE_NAME, strColumns, null, null, null,
                null, strOrder);
    }
 
    /**
     * strKeyWord is a raw WHERE clause with no bound arguments. Rows are sorted by code,
     * descending.
     */
    public Cursor getEntries(String[] strColumns, String strKeyWord) {
    	
        return mDb.query(ItemLevel1Database.TABLE_NAME, strColumns, strKeyWord, null, null, null, ItemLevel1Database.DEFAULT_SORT_ORDER_DESC);
    }
 
    /**
     * Overwrites both the code and the name of every matching row. Returns the number of rows
     * changed. Needs a prior open().
     */
    public int updateEntry(String strColumnName, String strValue, ItemLevel1Data id) {
        ContentValues contentvalue = new ContentValues();
        
        contentvalue.put(ItemLevel1Database.ITEM_LARGE_CODE, checkNull(id.getItem1Code()));
        contentvalue.put(ItemLevel1Database.ITEM_LARGE_NAME, checkNull(id.getItem1Name()));

        String where = strColumnName + "=?";
        
        return mDb.update(ItemLevel1Database.TABLE_NAME, contentvalue, where, new String[] {strValue});
    }
}
