/*
 * Wraps the DatabaseHelper SQLite database for the survey_snapshot table: inserting rows, checking
 * the table exists, deleting, and reading rows back as string arrays or a cursor. Every method
 * shares the one mDb field. Insert and delete paths call open() for a writable handle. The array
 * readers and chkTableExist reassign mDb to a readable handle and close it before returning.
 * Because of this, removeAllEntry and removeEntry reopen after their table check.
 * getSurveyResultEntries and getTargetEntries join each snapshot asset to the asset master and
 * item category tables, and split assets by whether they appear in survey_result.
 */
package com.landezo.assetmanager.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.landezo.assetmanager.data.ItemLevel1Data;

public class SurveyDBAdapter {
	
	private Context mContext;
	/**
	 * Shared handle, reassigned by open() and by each read method; most readers close it before
	 * returning, so a later write must reopen it.
	 */
	private SQLiteDatabase mDb;
	private DatabaseHelper mDbHelper;
	
	public SurveyDBAdapter(Context context) {
		this.mContext = context;
		mDbHelper = new DatabaseHelper(mContext);
	}
	
	/**
	 * Falls back to a read-only handle when no writable one can be got; returns this so calls can
	 * chain.
	 */
	public SurveyDBAdapter open() {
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
	 * Turns a column name into a LIKE clause with one placeholder, e.g. "survey_no" becomes
	 * "survey_no like ?"; null stays null, meaning no filter.
	 */
	private String getWhere(String where) {
		if (where != null) {
			where += " like ?";
		}
		return where;
	}
	
	/**
	 * Pairs with getWhere by wrapping the value in % wildcards for a substring match, e.g. "12"
	 * gives {"%12%"}; null gives no arguments.
	 */
	private String[] getValue(String value) {
		String[] result = null;
		if (value != null) {
			result = new String[] {"%" + value + "%"};
		}
		return result;
	}
	
	/**
	 * Stores "0" in place of null, so every column gets a value.
	 */
	private String checkNull(String str) {
		if (str == null)
			str = "0";
		return str;
	}

	/**
	 * Opens a writable handle itself and leaves it open; returns the new row id, or -1 when the
	 * insert reports failure or throws.
	 */
	public long insertEntry(String snapshot_no
			, String survey_no
			, String survey_plan_seq
			, String survey_asset_no
			, String sys_status
			, String survey_yn) {

		open();
		ContentValues contentvalue = new ContentValues();
		contentvalue.put(SurveyDatabase.SNAPSHOT_NO, checkNull(snapshot_no));
		contentvalue.put(SurveyDatabase.SURVEY_NO, checkNull(survey_no));
		contentvalue.put(SurveyDatabase.SURVEY_PLAN_SEQ, checkNull(survey_plan_seq));
		contentvalue.put(SurveyDatabase.SURVEY_ASSET_NO, checkNull(survey_asset_no));
		contentvalue.put(SurveyDatabase.SYS_STATUS, checkNull(sys_status));
		contentvalue.put(SurveyDatabase.SURVEY_YN, checkNull(survey_yn));
		
		long ret = -1;
		
		try {
			ret = mDb.insert(SurveyDatabase.TABLE_NAME, null, contentvalue);
		} catch (Exception e) {
			Log.d("DEBUG", e.toString());
			ret = -1;
		}
		
		return ret;
	}
	
	/**
	 * Counts sqlite_master entries of type table named survey_snapshot, so the single result is
	 * "1" when the table exists and "0" when it does not. Closes the cursor and mDb afterwards.
	 */
	public boolean chkTableExist() {
		Boolean bResult = false;
		Cursor cs = null;

		mDb = mDbHelper.getReadableDatabase();
		
		try {
			cs = mDb.rawQuery(String.format("SELECT COUNT(name) FROM sqlite_master WHERE type = 'table' AND name = '%s';", SurveyDatabase.TABLE_NAME), null);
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
	 * 조사 결과 가져오기
	 * 
	 * @param where
	 * @return
	 */
	public String[][] getSurveyResultEntries(String where) {
		// Returns one row per snapshot asset that already has a survey_result row, laid out as
		// [asset no, names, survey no]. Returns null if the query throws SQLiteException.
		String[][] arrResult = null;
		
		int i = 0;

		mDb = mDbHelper.getReadableDatabase();
		
		try {
			Cursor cs;
			
			String strQuery = " SELECT SS.survey_no, MST.ASSET_NO, LARGE.ITEM_LARGE_NAME, MIDDLE.ITEM_MIDDLE_NAME, SMALL.ITEM_SMALL_NAME,   ITEM.ITEM_NAME";
			strQuery += " FROM SURVEY_SNAPSHOT SS, ASSET_MASTER MST, ITEM_LARGE LARGE,ITEM_MIDDLE MIDDLE,ITEM_SMALL SMALL,ITEM ITEM ";
			strQuery += " WHERE   SS.SURVEY_ASSET_NO = MST.ASSET_NO ";
			strQuery += " AND MST.ITEM_LARGE_CODE = LARGE.ITEM_LARGE_CODE ";
			strQuery += " AND MST.ITEM_MIDDLE_CODE = MIDDLE.ITEM_MIDDLE_CODE ";
			strQuery += " AND MST.ITEM_SMALL_CODE = SMALL.ITEM_SMALL_CODE ";
			strQuery += " AND MST.ITEM_CODE = ITEM.ITEM_CODE ";
			strQuery += " AND MST.ASSET_NO IN (SELECT ASSET_NO FROM ";
			strQuery += " survey_result) ";
			
			// where is appended as raw SQL after the last condition and run without bind
			// arguments, so it needs its own leading keyword, e.g. " AND SS.survey_no = '3'".
			if (where != null) {
				strQuery += where;
				cs = mDb.rawQuery(strQuery, null);
			} else {
				cs = mDb.rawQuery(strQuery, null);
			}
			
			// The array is sized from the cursor count. Query column 1 (asset no) goes first and
			// column 0 (survey no) goes last; the four names are joined with "/", e.g. A, B, C, D
			// gives "A/B/C/D".
			arrResult = new String[cs.getCount()][3];
			
			while (cs.moveToNext()) {
				arrResult[i][0] = cs.getString(1);      //자산번호
				arrResult[i][1] = cs.getString(2)      //대분류명
								+ "/" + cs.getString(3) //중분류명
								+ "/" + cs.getString(4) //소분류명
								+ "/" + cs.getString(5);//품명
				
				arrResult[i][2] = cs.getString(0); 		  //조사번호
				
				i++;
				
			}
			cs.close();
		} catch (SQLiteException e) {
			
			Log.e("dsm362", e.getMessage());
			
		}

		mDb.close();
		
		return arrResult;
	}
	
	
	/**
	 * 전체 삭제
	 * 
	 * @return
	 */
	public boolean removeAllEntry() {
		// Deletes only if the table exists. delete returns the removed count, so any count, even
		// 0, gives true; an exception leaves ret at -1 and gives false.
		long ret = -1;
		boolean bReturn = false;
		
		if (chkTableExist()) {
			
			try {
				open();
				ret = mDb.delete(SurveyDatabase.TABLE_NAME, null, null);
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
	 * True only when at least one row whose columnName equals value was removed; value is bound,
	 * while columnName is used as SQL text.
	 */
	public boolean removeEntry(String columnName, String value) {

		boolean ret = false;
		
		if (chkTableExist()) {
			
			// chkTableExist has just closed mDb, so a writable handle is reopened here.
			open();
			columnName += "=?";
			if (mDb.delete(SurveyDatabase.TABLE_NAME, columnName, new String[] { value }) > 0) {
				ret = true;
			} else {
				ret = false;
			}
		}
		
		return ret;
	}

	/**
	 * 전체 가져오기
	 * 
	 * @return
	 */
	public String[][] getSelectAllEntries() {

		// Copies all six survey_snapshot columns, in stored order, into a [rows][6] array; returns
		// null if the query throws.
		String[][] arrResult = null;
		
		mDb = mDbHelper.getReadableDatabase();
		
		int i = 0;
		
		try {
			
			Cursor cs = mDb.rawQuery("SELECT snapshot_no, survey_no, survey_plan_seq, survey_asset_no, sys_status, survey_yn FROM survey_snapshot", null);
			
			arrResult = new String[cs.getCount()][6];
			
			while (cs.moveToNext()) {
				arrResult[i][0] = cs.getString(0);
				arrResult[i][1] = cs.getString(1);
				arrResult[i][2] = cs.getString(2);
				arrResult[i][3] = cs.getString(3);
				arrResult[i][4] = cs.getString(4);
				arrResult[i][5] = cs.getString(5);

				Log.d("DEBUG", String.format("CODE : %s || NAME : %s "
						, cs.getString(0)
						, cs.getString(1)));
				
				i++;
			}
			cs.close();
		} catch (SQLiteException e) {
			
			Log.e("dsm362", e.getMessage());
			
		}

		mDb.close();
		
		return arrResult;
		
	}
	
	/**
	 * 조사대상 가져오기
	 * 
	 * @param where
	 * @return
	 */
	public String[][] getTargetEntries(String where) {
		// Same join and output layout as getSurveyResultEntries, but uses NOT IN, keeping assets
		// that have no survey_result row yet.
		String[][] arrResult = null;
		
		int i = 0;

		mDb = mDbHelper.getReadableDatabase();
		
		try {
			Cursor cs;
			
			String strQuery = " SELECT SS.survey_no, MST.ASSET_NO, LARGE.ITEM_LARGE_NAME, MIDDLE.ITEM_MIDDLE_NAME, SMALL.ITEM_SMALL_NAME,   ITEM.ITEM_NAME";
			strQuery += " FROM SURVEY_SNAPSHOT SS, ASSET_MASTER MST, ITEM_LARGE LARGE,ITEM_MIDDLE MIDDLE,ITEM_SMALL SMALL,ITEM ITEM ";
			strQuery += " WHERE   SS.SURVEY_ASSET_NO = MST.ASSET_NO ";
			strQuery += " AND MST.ITEM_LARGE_CODE = LARGE.ITEM_LARGE_CODE ";
			strQuery += " AND MST.ITEM_MIDDLE_CODE = MIDDLE.ITEM_MIDDLE_CODE ";
			strQuery += " AND MST.ITEM_SMALL_CODE = SMALL.ITEM_SMALL_CODE ";
			strQuery += " AND MST.ITEM_CODE = ITEM.ITEM_CODE ";
			strQuery += " AND MST.ASSET_NO NOT IN (SELECT ASSET_NO FROM ";
			strQuery += " survey_result) ";
			if (where != null) {
				strQuery += where;
				cs = mDb.rawQuery(strQuery, null);
			} else {
				cs = mDb.rawQuery(strQuery, null);
			}
			
			arrResult = new String[cs.getCount()][3];
			
			while (cs.moveToNext()) {
				arrResult[i][0] = cs.getString(1);      //자산번호
				arrResult[i][1] = cs.getString(2)      //대분류명
								+ "/" + cs.getString(3) //중분류명
								+ "/" + cs.getString(4) //소분류명
								+ "/" + cs.getString(5);//품명
				
				arrResult[i][2] = cs.getString(0); 		  //조사번호
				
				i++;
				
			}
			cs.close();
		} catch (SQLiteException e) {
			
			Log.e("dsm362", e.getMessage());
			
		}

		mDb.close();
		
		return arrResult;
	}
	
	
	/**
	 * Unlike the array readers, this leaves mDb and the returned cursor open for the caller to
	 * close. Rows are sorted by survey_asset_no descending. where takes no arguments, so it must
	 * hold literal values.
	 */
	public Cursor getEntries(String[] columns, String where) {

		Cursor cs = null;
		
		mDb = mDbHelper.getReadableDatabase();
		cs = mDb.query(SurveyDatabase.TABLE_NAME,
				columns,
				where,
				null,
				null,
				null,
				SurveyDatabase.DEFAULT_SORT_ORDER_DESC);
		
		return cs;
		
	}
	
	/**
	 * Sets item_large_code and item_large_name in the item_large table where columnName equals
	 * value, and returns the changed row count. It uses mDb as the last call left it, so open()
	 * must come first.
	 */
	public int updateEntry(String columnName, String value, ItemLevel1Data id) {
		
		
		ContentValues contentvalue = new ContentValues();
		contentvalue.put("item_large_code", checkNull(id.getItem1Code()));
		contentvalue.put("item_large_name", checkNull(id.getItem1Name()));

		columnName += "=?";
		return mDb.update("item_large", contentvalue, columnName, new String[] { value });
	}
}
