/*
 * Reads and writes item_middle, whose rows carry the code of their item_large parent. It shares
 * the same single mDb field and the same pattern as the level-one adapter. chkTableExist and the
 * array and code queries open and close their own readable connection, while getAllEntries,
 * getEntries and updateEntry need a prior open(). Unlike the others, insertEntry(ItemLevel2Data)
 * empties the whole table before inserting and closes the connection itself. getSelectAllEntries
 * returns only the children of one parent code.
 */
package com.landezo.assetmanager.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.landezo.assetmanager.data.ItemLevel2Data;

public class ItemLevel2DBAdapter {
	
    private Context mContext;
	private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;

    public ItemLevel2DBAdapter(Context context){
        this.mContext = context;
        mDbHelper = new DatabaseHelper(mContext);
    }
 
    /**
     * Tries a writable connection and falls back to read-only on SQLiteException. It returns this
     * for chaining.
     */
    public ItemLevel2DBAdapter open(){
    	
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
     * Builds "column like ?" and passes a null key through unchanged.
     */
    private String getWhere(String key) {
        if (key != null) key += " like ?";
        return key;
    }
 
    /**
     * Wraps the value as {"%value%"} for a contains-match. Null yields null arguments.
     */
    private String[] getValue(String value) {
        String[] result = null;
        if (value != null) {
            result = new String[] {"%" + value + "%"};
        }
        return result; 
    }
    
    /**
     * Maps null to "0" so no NULL reaches the table.
     */
    private String checkNull(String value){
    	if (value == null) {
    		return "0";
    	}
    	else
    		return value;
    }
    
    /**
     * Adds one row with no prior delete and leaves the connection open. Returns the row id, or -1
     * on failure, for example a duplicate middle code.
     */
    public long insertEntry(String strItem2Cd, String strItem2Nm, String strItem1Cd){
    	
    	long result;
    	
        open();
        ContentValues contentvalue = new ContentValues();
        contentvalue.put(ItemLevel2Database.ITEM_MIDDLE_CODE, checkNull(strItem2Cd));
        contentvalue.put(ItemLevel2Database.ITEM_MIDDLE_NAME, checkNull(strItem2Nm));
        contentvalue.put(ItemLevel2Database.ITEM_LARGE_CODE, checkNull(strItem1Cd));

	    try {
	    	result = mDb.insert(ItemLevel2Database.TABLE_NAME, null, contentvalue);
	    } catch(Exception e) {
	    	Log.d("DEBUG" , e.toString());
	    	
	    	// 신규 저장 실패
	    	result = -1;	    	
	    }
        return result;
    }
    
    /**
     * Deletes every row first, so a success leaves exactly this one row in the table. The finally
     * block closes the connection whether the insert worked or not.
     */
    public long insertEntry(ItemLevel2Data id){
    	
    	long result;
    	
        open();
        // chkTableExist inside removeAllEntry closes the connection opened just above. The insert
        // then relies on the open() that removeAllEntry makes when the table exists.
        removeAllEntry();
        
        ContentValues contentvalue = new ContentValues();
        contentvalue.put(ItemLevel2Database.ITEM_MIDDLE_CODE, checkNull(id.getItem2Code()));
        contentvalue.put(ItemLevel2Database.ITEM_MIDDLE_NAME, checkNull(id.getItem2Name()));
        contentvalue.put(ItemLevel2Database.ITEM_LARGE_CODE, checkNull(id.getItem1Code()));

	    try {
	    	result = mDb.insert(ItemLevel2Database.TABLE_NAME, null, contentvalue);
	    } catch(Exception e) {
	    	Log.d("DEBUG" , e.toString());
	    	
	    	// 신규 저장 실패
	    	result = -1;	    	
	    }
	    finally {
        	close();
        }
	    
        return result;
    }
    
    /**
     * Returns true only when sqlite_master holds one table with this name. It always closes mDb,
     * so callers that need it afterwards must reopen.
     */
    public boolean chkTableExist(){
    	
    	Boolean bResult = false;
    	mDb = mDbHelper.getReadableDatabase();
    	
    	Cursor cs = null;
    	try{
    		cs = mDb.rawQuery(String.format("SELECT COUNT(name) FROM sqlite_master WHERE type = 'table' AND name = '%s';", ItemLevel2Database.TABLE_NAME), null);
            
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
     * A delete that removes 0 rows still returns true. A missing table or a thrown delete returns
     * false.
     */
    public boolean removeAllEntry(){
    	
        long ret = -1;
        if(this.chkTableExist()){
	        try{
		        open();
		        ret = mDb.delete(ItemLevel2Database.TABLE_NAME, null, null);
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
     * The column name goes into the clause as text and the value is bound. Returns true only when
     * at least one row was deleted.
     */
    public boolean removeEntry(String strColumnName, String strValue){
    	if(this.chkTableExist()){
    		open();
    		return mDb.delete(ItemLevel2Database.TABLE_NAME, strColumnName + "=?" , new String[] {strValue}) > 0;
    	}
    	else{
    		return false;
    	}
    }
    
    /**
     * Slot 0 holds {"000","SELECT"} and the matching children follow. For example, 3 children of
     * "001" give length 4. String.valueOf turns a null parent into the text "null", which matches
     * only codes spelled that way.
     */
    public String[][] getSelectAllEntries(String strItemLvl1){
    	
    	String[][] ret = null;
		mDb = mDbHelper.getReadableDatabase();
		Cursor cs;

		try{
			int i = 0;
			
			// 분류1 코드에 "000" 선택이라는 분류값 추가
			cs = mDb.rawQuery("SELECT ITEM_MIDDLE_CODE, ITEM_MIDDLE_NAME FROM ITEM_MIDDLE WHERE ITEM_LARGE_CODE = ?" , new String[] {String.valueOf(strItemLvl1)});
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
     * Returns every row with its parent code in column 2 and no placeholder row.
     */
    public String[][] getSelectAllEntriesExcel(){
    	
    	String[][] ret = null;
		mDb = mDbHelper.getReadableDatabase();
		Cursor cs;

		try{
			int i = 0;

			cs = mDb.rawQuery("SELECT  ITEM_MIDDLE_CODE, ITEM_MIDDLE_NAME, ITEM_LARGE_CODE  FROM ITEM_MIDDLE " , null);
			
			ret = new String[cs.getCount()][3];

			while (cs.moveToNext()) {

				// 데이터를 읽어서 배열에 저장
				ret[i][0] = cs.getString(0);
				ret[i][1] = cs.getString(1);
				ret[i][2] = cs.getString(2);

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
     * The maximum is taken over all middle codes whatever their parent, so new codes stay unique
     * across the table. "012" gives "013", and an empty table gives "001" because NULL + 1 is read
     * as 0.
     */
    public String getMaxCode(){
    	
    	String strMaxCode = "";
		mDb = mDbHelper.getReadableDatabase();
		Cursor cs;
		
		int iThisCode = 0;

		try{

			cs = mDb.rawQuery("SELECT MAX(ITEM_MIDDLE_CODE) + 1 FROM ITEM_MIDDLE" , null);
			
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
    	
    	return getAllEntries(ItemLevel2Database.DEFAULT_SORT_ORDER);
    }
    
    /**
     * Reads through mDb without opening it, so open() must come first.
     */
    public Cursor getAllEntries(String strOrder) {
    	
    	 String[] strColumns = {
         		ItemLevel2Database.ITEM_MIDDLE_CODE,
         		ItemLevel2Database.ITEM_MIDDLE_NAME,
         		ItemLevel2Database.ITEM_LARGE_CODE
         };
    	
        return mDb.query(ItemLevel2Database.TABLE_NAME, strColumns, null, null, null,
                null, strOrder);
    }
 
    /**
     * strKeyWord is used as the raw WHERE clause without arguments. Rows are sorted by middle
     * code, descending.
     */
    public Cursor getEntries(String[] strColumns, String strKeyWord) {
    	
        return mDb.query(ItemLevel2Database.TABLE_NAME, strColumns, strKeyWord, null, null, null, ItemLevel2Database.DEFAULT_SORT_ORDER_DESC);
    }
 
    /**
     * Rewrites the code, name and parent code of the rows matched by the column and value. Returns
     * how many rows changed.
     */
    public int updateEntry(String strColumnName, String strValue, ItemLevel2Data id) {
        ContentValues contentvalue = new ContentValues();
        
        contentvalue.put(ItemLevel2Database.ITEM_MIDDLE_CODE, checkNull(id.getItem2Code()));
        contentvalue.put(ItemLevel2Database.ITEM_MIDDLE_NAME, checkNull(id.getItem2Name()));
        contentvalue.put(ItemLevel2Database.ITEM_LARGE_CODE, checkNull(id.getItem1Code()));
        
        String where = strColumnName + "=?";
        
        return mDb.update(ItemLevel2Database.TABLE_NAME, contentvalue, where, new String[] {strValue});
    }
}
