/*
 * Keeps the survey_result table, a list of asset numbers, using the same handle pattern as
 * SurveyDBAdapter. Writers call open() for a writable handle, while chkTableExist and getEntries
 * take a readable one. chkTableExist closes mDb, so the delete methods reopen after it.
 * SurveyDBAdapter's joins read these rows to tell surveyed assets from those still to survey.
 */
package com.landezo.assetmanager.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.landezo.assetmanager.data.PurchaseResultData;

public class SurveyResultDBAdapter {
	
	private Context mContext;
	private SQLiteDatabase mDb;
	private DatabaseHelper mDbHelper;
	
	public SurveyResultDBAdapter(Context context) {
		this.mContext = context;
		mDbHelper = new DatabaseHelper(mContext);
	}
	
	public SurveyResultDBAdapter open() {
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
	
	
	private String getWhere(String where) {
		if (where != null) {
			where += " like ?";
		}
		return where;
	}
	
	private String[] getValue(String value) {
		String[] result = null;
		if (value != null) {
			result = new String[] {"%" + value + "%"};
		}
		return result;
	}
	
	private String checkNull(String str) {
		if (str == null)
			str = "0";
		return str;
	}

	/**
	 * Opens a writable handle and inserts one asset number, with null stored as "0". Returns the
	 * row id, or -1 on failure.
	 */
	public long insertEntry(String strAssetNo ) {

		open();
		ContentValues contentvalue = new ContentValues();
		contentvalue.put(SurveyResultDatabase.ASSET_NO, checkNull(strAssetNo));
		
		long ret = -1;
		
		try {
			ret = mDb.insert(SurveyResultDatabase.TABLE_NAME, null, contentvalue);
		} catch (Exception e) {
			Log.d("DEBUG", e.toString());
			ret = -1;
		}
		
		return ret;
	}
	
	public boolean chkTableExist() {
		Boolean bResult = false;
		Cursor cs = null;

		mDb = mDbHelper.getReadableDatabase();
		
		try {
			cs = mDb.rawQuery(String.format("SELECT COUNT(name) FROM sqlite_master WHERE type = 'table' AND name = '%s';", SurveyResultDatabase.TABLE_NAME), null);
			while (cs.moveToNext()) {
				if (cs.getString(0).trim().equalsIgnoreCase("1")) {
					bResult = true;
				}
				else {
					bResult = false;
				}
			}

			
			
		} catch (SQLiteException e) {
			Log.e("dsm362", e.getMessage());
			bResult = false;
			
		} catch (Throwable e) {
		}

		
		if (cs != null) cs.close();
		mDb.close();
		
		
		return bResult;
	}
	
	/**
	 * 전체 삭제
	 * 
	 * @return
	 */
	public boolean removeAllEntry() {
		// True whenever the table exists and delete does not throw, even when no rows were
		// removed.
		long ret = -1;
		boolean bReturn = false;
		
		if (chkTableExist()) {
			
			try {
				open();
				ret = mDb.delete(SurveyResultDatabase.TABLE_NAME, null, null);
			} catch (Exception e) {
				Log.d("DEBUG", e.toString());
			}
			
			if (ret > -1) {
				bReturn = true;
			}
		}
		
		return bReturn;
	}
	
	
	
	/**
	 * True only if at least one row matching columnName = value was deleted; false too when the
	 * table is missing.
	 */
	public boolean removeEntry(String columnName, String value) {

		boolean ret = false;
		
		if (chkTableExist()) {
			
			open();
			columnName += "=?";
			if (mDb.delete(SurveyResultDatabase.TABLE_NAME, columnName, new String[] { value }) > 0) {
				ret = true;
			} else {
				ret = false;
			}
		}
		
		return ret;
	}

	public Cursor getEntries(String[] columns, String where) {

		Cursor cs = null;
		
		mDb = mDbHelper.getReadableDatabase();
		cs = mDb.query(SurveyResultDatabase.TABLE_NAME,
				columns,
				where,
				null,
				null,
				null,
				SurveyResultDatabase.DEFAULT_SORT_ORDER_DESC);
		
		return cs;
		
	}
	
	/**
	 * Rewrites asset_no from pd on matching rows through the current mDb, so open() must be called
	 * first.
	 */
	public int updateEntry(String columnName, String value, PurchaseResultData pd) {
		
		ContentValues contentvalue = new ContentValues();
		contentvalue.put(SurveyResultDatabase.ASSET_NO, checkNull(pd.getAssetNo()));

		columnName += "=?";
		return mDb.update(SurveyResultDatabase.TABLE_NAME, contentvalue, columnName, new String[] { value });
	}
}
