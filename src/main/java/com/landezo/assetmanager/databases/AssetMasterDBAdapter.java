/*
 * Stores and reads asset records in the asset_master SQLite table through a DatabaseHelper,
 * turning cursor rows into String arrays, list items or row counts. Most methods get a handle from
 * the helper into the shared static mDb, run one insert, update, delete or query, and close the
 * handle before returning; getAllEntries and getEntries instead hand back an open cursor. Writes
 * and the typed queries use the column constants in AssetMasterDatabase, while the raw SQL spells
 * the same columns in upper case, which SQLite treats as the same names. Failures are logged and
 * turned into -1, false, null or empty results rather than thrown.
 */
package com.landezo.assetmanager.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.widget.Toast;

import com.landezo.assetmanager.R;
import com.landezo.assetmanager.activities.ClassListIcon;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

// *======================================================
// * PROGRAM NAME : AssetMasterDBAdapter.java : 자산정보
// * PROGRAM ID   : AssetMasterDBAdapter
// * PROGRAM DESC : DB Work(Like ORM)
// *------------------------------------------------------
// *======================================================
public class AssetMasterDBAdapter {
	private Context mContext;
	private DatabaseHelper mDbHelper;
	/**
	 * Static, so one handle is shared by every adapter instance; whichever method last reassigned
	 * it decides which connection the others' close() calls and getAllEntries() act on.
	 */
	public static SQLiteDatabase mDb;

	public AssetMasterDBAdapter(Context context) {
		this.mContext = context;
		// DatabaseHelper initialize
		mDbHelper = new DatabaseHelper(mContext);
	}

	/**
	 * Falls back to a read-only handle when a writable one cannot be opened, so later insert,
	 * update or delete calls fail inside their own catch blocks instead of here; returns this so
	 * calls can be chained.
	 */
	public AssetMasterDBAdapter open() {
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
	 * Builds a LIKE fragment to pair with getValue(): "asset_no" becomes "asset_no like ?", and
	 * null passes through as null, meaning no filter.
	 */
	private String getWhere(String where) {
		String sReturn = where;

		if (where != null) {
			sReturn = where + " like ?";
		}
		return sReturn;
	}

	/**
	 * Wraps the value in % signs for a contains-match, so "123" becomes {"%123%"}; null gives
	 * null, meaning no selection arguments.
	 */
	private String[] getValue(String value) {
		String[] aReturn = null;
		if (value != null) {
			aReturn = new String[] { "%" + value + "%" };
		}
		return aReturn;
	}

	/**
	 * Replaces null with "0" so insertEntry() writes no SQL NULL into any column; an empty string
	 * is kept as it is.
	 */
	private String checkNull(String sNull) {
		String sReturn = sNull;
		if (sNull == null) {
			sReturn = "0";
		}
		return sReturn;
	}

	// count rows with the given asset number
	public int selectAssetCount(String strAssetNo) {

		// Stays -1 when the query fails; COUNT returns exactly one row, so a successful run gives
		// 0 or more.
		int iRet = -1;
		mDb = mDbHelper.getReadableDatabase();

		try {
			String strQuery = "SELECT COUNT(ASSET_NO) FROM ASSET_MASTER WHERE ASSET_NO = ?";

			Log.d("DEBUG", "strQuery : " + strQuery);

			// A null asset number is bound as the text "null" by String.valueOf, so it only
			// matches that literal value.
			Cursor cs = mDb.rawQuery(strQuery, new String[] { String.valueOf(strAssetNo) });
			while (cs.moveToNext()) {
				iRet = cs.getInt(0);
			}
			cs.close();
		} catch (SQLiteException ex) {
			Log.e("dsm362", ex.getMessage());
		}

		mDb.close();
		return iRet;

	}
	
	// Excel Upload; always returns -1
	public long excelUploadTrans(String strAssetNo, String strItem1Nm, String strItem2Nm,
			String strItem3Nm, String strItem4Nm, String strEnterDate, String strEnterUser,
			String strStatus) {

		// No argument is read and the database is not touched.
		return -1;
	}

	// Entry Insert
	public long insertEntry(String strAsset_No, String strItem_Large_Code,
			String strItem_Middle_Code, String strItem_Small_Code,
			String strItem_Code, String strPo_No, String strStatus,
			String strEnter_yn, String strEntering_date, String strEntering_user_id,
			String strItem_large_name, String strItem_middle_name,
			String strItem_small_name, String strItem_name, String strCode_name,
			String strCorp_name, String strTemperature, String strHumidity, String strCheckDate, String strImageNm) {

		// Opens a writable handle; the finally block closes it on both the success and the failure
		// path, and it runs before the catch's return -1 takes effect.
		open();
		long result = 0;
		ContentValues contentvalue = new ContentValues();
		contentvalue.put(AssetMasterDatabase.ASSET_NO, checkNull(strAsset_No));
		contentvalue.put(AssetMasterDatabase.ITEM_CODE, checkNull(strItem_Code));
		contentvalue.put(AssetMasterDatabase.ITEM_LARGE_CODE,
				checkNull(strItem_Large_Code));
		contentvalue.put(AssetMasterDatabase.ITEM_MIDDLE_CODE,
				checkNull(strItem_Middle_Code));
		contentvalue.put(AssetMasterDatabase.ITEM_SMALL_CODE,
				checkNull(strItem_Small_Code));
		contentvalue.put(AssetMasterDatabase.STATUS, checkNull(strStatus));
		contentvalue.put(AssetMasterDatabase.PO_NO, checkNull(strPo_No));
		contentvalue.put(AssetMasterDatabase.ENTER_YN, checkNull(strEnter_yn));
		contentvalue.put(AssetMasterDatabase.ENTERING_DATE,
				checkNull(strEntering_date));
		contentvalue.put(AssetMasterDatabase.ENTERING_USER_ID, checkNull(strEntering_user_id));
		contentvalue.put(AssetMasterDatabase.ITEM_LARGE_NAME,
				checkNull(strItem_large_name));
		contentvalue.put(AssetMasterDatabase.ITEM_MIDDLE_NAME,
				checkNull(strItem_middle_name));
		contentvalue.put(AssetMasterDatabase.ITEM_SMALL_NAME,
				checkNull(strItem_small_name));
		contentvalue.put(AssetMasterDatabase.ITEM_NAME, checkNull(strItem_name));
		contentvalue.put(AssetMasterDatabase.CODE_NAME, checkNull(strCode_name));
		contentvalue.put(AssetMasterDatabase.CORP_NAME, checkNull(strCorp_name));
		contentvalue.put(AssetMasterDatabase.TEMPERATURE, checkNull(strTemperature));
		contentvalue.put(AssetMasterDatabase.HUMIDITY, checkNull(strHumidity));
		contentvalue.put(AssetMasterDatabase.CHECKDATE, checkNull(strCheckDate));
		contentvalue.put(AssetMasterDatabase.IMAGE_URL, checkNull(strImageNm));
		try {
			// SQLiteDatabase.insert returns the new row id, or -1 when the insert is rejected
			// without throwing.
			result = mDb.insert(AssetMasterDatabase.TABLE_NAME, null,
					contentvalue);
		} catch (Exception e) {
			Log.d("DEBUG", e.toString());
			return -1;
		} finally {
			close();
		}

		return result;
	}


	// Exist Check
	public boolean chkTableExist() {
		Cursor cs = null;
		Boolean result = false;

		mDb = mDbHelper.getReadableDatabase();

		try {
			// The table name is a compile-time constant, so it is formatted into the SQL rather
			// than bound.
			cs = mDb.rawQuery(String.format("SELECT COUNT(name) FROM sqlite_master WHERE type = 'table' AND name = '%s';", AssetMasterDatabase.TABLE_NAME),null);

			while (cs.moveToNext())  {
				String strResult = cs.getString(0);
				// COUNT over sqlite_master is "1" when the table exists and "0" when it does not,
				// so only an exact "1" yields true.
				result = strResult.trim().equalsIgnoreCase("1");
			}
		} catch (SQLiteException ex) {
			Log.e("dsm362", ex.getMessage());
			result = false;
		} catch (Throwable t) {
			// any other failure is ignored
		}

		// Closed after the try so the cursor is released on the error paths too; cs stays null if
		// rawQuery itself threw.
		if (cs != null) cs.close();
		mDb.close();

		return result;

	}

	
	// Entry All Remove
	public boolean removeAllEntry() {
		boolean result = false;
		long ret = -1;

		// A missing table skips the delete and returns false.
		if (chkTableExist()) {
			try {
				open();
				// A null where clause deletes every row and returns the number removed; ret stays
				// -1 only if delete threw, so true means the delete ran, even when it removed zero
				// rows.
				ret = mDb.delete(AssetMasterDatabase.TABLE_NAME, null,
						null);
			} catch (Exception e) {
				Log.d("DEBUG", e.toString());
			} finally {
				close();
			}

			if (ret > -1) {
				result = true;
			}
		}
		return result;
	}

	// Entry Remove
	public long removeEntry(String columnName, String value) {
		long result = -1;
		if (chkTableExist()) {
			open();
			try {
				// columnName is placed into the SQL text and must be a real column name; only the
				// value is bound. Returns the rows deleted, or -1 if the table is missing or the
				// delete threw.
				result = mDb.delete(AssetMasterDatabase.TABLE_NAME,
						columnName + "= ?", new String[] { String.valueOf(value) });
			} catch (Exception e) {
				Log.d("DEBUG", e.toString());
			} finally {
				close();
			}
		}

		return result;
	}

	// 자산번호 생성
	public String getMaxAssetNo(String strItem1Cd, String strItem2Cd,
			String strItem3Cd, String strItem4Cd) {

		// 연월 날짜로 MAX값 불러오기
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM");
		Date curDate = new Date();
		String to_day = formatter.format(curDate);
		// From the yyyyMM string, characters 2–3 are the two-digit year and 4–5 the month.
		String to_year = to_day.substring(2, 4);
		String to_month = to_day.substring(4, 6);

		String ret = null;
		mDb = mDbHelper.getReadableDatabase();

		try {

			// The LIKE prefix is year, month and the four category codes joined, so MAX compares
			// asset numbers as text among those sharing the prefix; IFNULL supplies the fixed
			// literal when none match. ret stays null if the query fails.
			Cursor cs = mDb
					.rawQuery(
							"SELECT IFNULL(MAX(ASSET_NO),'14100010010010010001')"
									+ "  FROM ASSET_MASTER where asset_no like ?",
							new String[] { to_year
									+ to_month
									+ strItem1Cd
									+ strItem2Cd
									+ strItem3Cd
									+ strItem4Cd + "%" });

			while (cs.moveToNext()) {
				ret = cs.getString(0);
			}
			cs.close();
		} catch (SQLiteException ex) {
			Log.e("dsm362", ex.getMessage());
		}
		mDb.close();
		return ret;

	}

	public String[] getAssetInfoData(String strAssetNo) {

		final String strQuery = "SELECT ASSET_NO, ITEM_LARGE_NAME, ITEM_MIDDLE_NAME"
				+ ",ITEM_SMALL_NAME,ITEM_NAME, CODE_NAME, CORP_NAME, ENTER_YN, ENTERING_DATE, ENTERING_USER_ID, IMAGE_URL "
				+ " FROM ASSET_MASTER WHERE ASSET_NO = ?";

		String[] ret = null;
		mDb = mDbHelper.getReadableDatabase();

		try {

			Cursor cs = mDb.rawQuery(strQuery, new String[] { String.valueOf(strAssetNo) });

			// Sized by the 11 selected columns; with no matching row every slot stays null, and
			// with several rows the last one wins. ret stays null if the query fails.
			ret = new String[cs.getColumnCount()];

			while (cs.moveToNext()) {
				ret[0] = cs.getString(0);
				ret[1] = cs.getString(1);
				ret[2] = cs.getString(2);
				ret[3] = cs.getString(3);
				ret[4] = cs.getString(4);
				ret[5] = cs.getString(5);
				ret[6] = cs.getString(6);
				ret[7] = cs.getString(7);
				ret[8] = cs.getString(8);
				ret[9] = cs.getString(9);
				ret[10] = cs.getString(10);

			}
			cs.close();
		} catch (SQLiteException ex) {
			Log.e("dsm362", ex.getMessage());
		}

		mDb.close();
		return ret;
	}

	// getStatisticsData
	public String[][] getStatisticsData(String[][] itemInfo) {

		// Builds one subquery per item, each counting assets whose four category codes match and
		// looking up the four names from the lookup tables; they are joined with UNION ALL and the
		// outer filter drops items whose count is 0.
		String strQueryHeader = " SELECT COUNT, ITEM_LARGE, ITEM_MIDDLE, ITEM_SMALL, ITEM FROM ( ";

		final String strQueryFormat = " SELECT COUNT(AM.ASSET_NO) COUNT "
				+ " , (SELECT ITEM_LARGE_NAME FROM ITEM_LARGE WHERE ITEM_LARGE_CODE = ?) "
				+ " ITEM_LARGE "
				+ " , (SELECT ITEM_MIDDLE_NAME FROM ITEM_MIDDLE WHERE ITEM_MIDDLE_CODE = ?) "
				+ "ITEM_MIDDLE "
				+ " , (SELECT ITEM_SMALL_NAME FROM ITEM_SMALL WHERE ITEM_SMALL_CODE = ?) "
				+ "ITEM_SMALL "
				+ " , (SELECT ITEM_NAME FROM ITEM WHERE ITEM_CODE = ?) "
				+ "ITEM "
				+ " FROM ASSET_MASTER AM "
				+ " WHERE AM.ITEM_LARGE_CODE = ? AND AM.ITEM_MIDDLE_CODE = ? AND AM.ITEM_SMALL_CODE = ? AND AM.ITEM_CODE = ? ";

		String strQueryWhere = " ) ASSETLIST WHERE COUNT > 0";

		String strQuery = "";
		ArrayList<String> args = new ArrayList<String>();
		for (int i = 0; i < itemInfo.length; i++) {
			if (i > 0) {
				strQuery += " UNION ALL ";
			}
			strQuery += strQueryFormat;
			// the four codes are bound twice: once for the names, once for the filter
			for (int k = 0; k < 8; k++) {
				// k % 4 walks the codes 0,1,2,3,0,1,2,3, filling the eight placeholders of one
				// subquery in order; each itemInfo[i] needs at least four entries, and two items
				// give 16 arguments.
				args.add(itemInfo[i][k % 4].toString());
			}

		}

		strQuery = strQueryHeader + strQuery + strQueryWhere;

		String[][] ret = new String[0][5]; // no items give no query, so an empty result
		mDb = mDbHelper.getReadableDatabase();

		try {

			// With an empty itemInfo the SQL has nothing inside the parentheses, so rawQuery
			// throws, the catch logs it and the zero-row array from above is returned.
			Cursor cs = mDb.rawQuery(strQuery, args.toArray(new String[args.size()]));

			ret = new String[cs.getCount()][5];

			int idx = 0;
			while (cs.moveToNext()) {
				ret[idx][0] = cs.getString(0);
				ret[idx][1] = cs.getString(1);
				ret[idx][2] = cs.getString(2);
				ret[idx][3] = cs.getString(3);
				ret[idx][4] = cs.getString(4);

				idx++;
			}
			cs.close();
		} catch (SQLiteException ex) {
			Log.e("dsm362", ex.getMessage());
		}

		mDb.close();
		return ret;
	}

	/**
	 * Lists item codes and names under the three given category codes as n×2 rows; returns null if
	 * the query fails.
	 */
	public String[][] getSelectAllEntries(String strItemLvl1,
			String strItemLvl2, String strItemLvl3) {
		String[][] ret = null;
		mDb = mDbHelper.getReadableDatabase();
		int index = 0;

		try {
			Cursor cs = mDb
					.rawQuery("SELECT ITEM_CODE, ITEM_NAME"
							+ " FROM ITEM"
							+ " WHERE ITEM_LARGE_CODE = ?"
							+ " AND  ITEM_MIDDLE_CODE = ?"
							+ " AND ITEM_SMALL_CODE = ?",
							new String[] { String.valueOf(strItemLvl1),
									String.valueOf(strItemLvl2),
									String.valueOf(strItemLvl3) });

			ret = new String[cs.getCount()][2];

			while (cs.moveToNext()) {
				ret[index][0] = cs.getString(0);
				ret[index][1] = cs.getString(1);
				Log.d("DEBUG", String.format("CODE : %s || NAME : %s ", cs
						.getString(0), cs.getString(1)));
				index++;
			}
			cs.close();
		} catch (SQLiteException ex) {
			Log.e("dsm362", ex.getMessage());
		}
		mDb.close();
		return ret;
	}

	public Cursor getAllEntries() {
		return getAllEntries(AssetMasterDatabase.DEFAULT_SORT_ORDER);
	}

	// fetch all items, ordered by column passed in
	public Cursor getAllEntries(String order) {
		String cols[] = { AssetMasterDatabase.ASSET_NO,
				AssetMasterDatabase.ITEM_CODE,
				AssetMasterDatabase.ITEM_LARGE_CODE,
				AssetMasterDatabase.ITEM_MIDDLE_CODE,
				AssetMasterDatabase.ITEM_SMALL_CODE,
				AssetMasterDatabase.STATUS, AssetMasterDatabase.PO_NO };
		// Uses mDb as it currently stands without opening it, so open() must have been called and
		// no other method may have closed the shared handle; the caller closes the cursor.
		return mDb.query(AssetMasterDatabase.TABLE_NAME, cols, null, null,
				null, null, order);
	}

	// fetch a filtered list of items -- looking for where matching
	// parameters
	public Cursor getEntries(String[] cols, String where) {
		// where is raw SQL with no bound arguments; rows come back newest asset number first, and
		// both the cursor and the handle stay open for the caller.
		mDb = mDbHelper.getReadableDatabase();
		return mDb.query(AssetMasterDatabase.TABLE_NAME, cols, where, null,
				null, null, AssetMasterDatabase.DEFAULT_SORT_ORDER_DESC);
	}

	// fetch a filtered list of items
	public String[][] getTargetEntries(String where) {
		String[][] ret = null;
		int index = 0;
		mDb = mDbHelper.getReadableDatabase();

		try {
			// WHERE 1=1 lets a caller's where fragment be appended as-is when it begins with AND,
			// for example " AND ENTER_YN = 'Y'".
			String strQuery = " SELECT ASSET_NO, ITEM_LARGE_NAME,"
					+ "  ITEM_MIDDLE_NAME, ITEM_SMALL_NAME, ITEM_NAME, CODE_NAME, CORP_NAME, ENTER_YN, ENTERING_DATE, ENTERING_USER_ID, TEMPERATURE, HUMIDITY, CHECK_DATE "
					+ "  FROM ASSET_MASTER "
					+ " WHERE  1=1 ";
			Cursor cs;

			if (where != null) {
				cs = mDb.rawQuery(strQuery + where, null);
			} else {
				cs = mDb.rawQuery(strQuery, null);
			}

			// Ten output columns from thirteen selected: the four category names collapse into
			// one, e.g. "A/B/C/D", with a null name appearing as the text "null".
			ret = new String[cs.getCount()][10];
			while (cs.moveToNext()) {
				ret[index][0] = cs.getString(0);
				ret[index][1] = cs.getString(1) + "/" + cs.getString(2) + "/" // 대분류명
						+ cs.getString(3) + "/" + cs.getString(4); // 중분류명 소분류명
																	// 품목명
				ret[index][2] = cs.getString(5); // 현재상태
				ret[index][3] = cs.getString(6); // 업체명
				ret[index][4] = cs.getString(7); // 재고조사
				ret[index][5] = cs.getString(8); // 재조사 날짜
				ret[index][6] = cs.getString(9); // 재조사 유저
				ret[index][7] = cs.getString(10); // 온도
				ret[index][8] = cs.getString(11); // 습도
				ret[index][9] = cs.getString(12); // 조사 날짜
				index++;
			}
			cs.close();
		} catch (SQLiteException ex) {
			Log.e("dsm362", ex.getMessage());
		}

		mDb.close();
		return ret;
	}

	// query
	/*
	 * 0 ASSET_NO, 1 ITEM_LARGE_CODE, 2 ITEM_MIDDLE_CODE, 3 ITEM_SMALL_CODE, 4
	 * ITEM_CODE, 5 STATUS, 6 PO_NO, 7 ENTER_YN, 8 ENTERING_DATE, 9
	 * ENTERING_USER_ID, 10 ITEM_LARGE_NAME, 11 ITEM_MIDDLE_NAME, 12
	 * ITEM_SMALL_NAME, 13 ITEM_NAME, 14 CODE_NAME, 15 CORP_NAME, 16
	 * TEMPERATURE, 17 HUMIDITY, 18 CHECK_DATE, 19 IMAGE_URL
	 */
	public String[][] getAssetInfo(String strQuery) {

		// strQuery must select at least 20 columns in the order listed above; the array is as wide
		// as the cursor's column count. A bad query shows its message in a Toast and returns a 0×0
		// array.
		mDb = mDbHelper.getReadableDatabase();

		Cursor cs = null;
		try {
			cs = mDb.rawQuery(strQuery, null);
		} catch (SQLiteException ex) {
			Log.e("dsm362", ex.getMessage());
			Toast toast = Toast.makeText(mContext, ex.getMessage(),
					Toast.LENGTH_LONG);
			toast.show();
			mDb.close();
			return new String[0][0];
		}

		String[][] listRet = new String[cs.getCount()][cs.getColumnCount()];

		// On an empty cursor moveToFirst leaves it after the last row, so the loop body never runs
		// and a 0-row array is returned.
		cs.moveToFirst();
		int idx = 0;
		while(cs.isAfterLast() == false){

			// 0 ASSET_NO 
			listRet[idx][0] = cs.getString(0);
			// 1 ITEM_LARGE_CODE
			listRet[idx][1] = cs.getString(1); 
			// 2 ITEM_MIDDLE_CODE
			listRet[idx][2] = cs.getString(2);
			// 3 ITEM_SMALL_CODE
			listRet[idx][3] = cs.getString(3);
			// 4 ITEM_CODE
			listRet[idx][4] = cs.getString(4);
			// 5 STATUS
			listRet[idx][5] = cs.getString(5);
			// 6 PO_NO
			listRet[idx][6] = cs.getString(6);
			// 7 ENTER_YN
			listRet[idx][7] = cs.getString(7);
			// 8 ENTERING_DATE
			listRet[idx][8] = cs.getString(8);
			// 9 ENTERING_USER_ID
			listRet[idx][9] = cs.getString(9);
			// 10 ITEM_LARGE_NAME
			listRet[idx][10] = cs.getString(10);
			// 11 ITEM_MIDDLE_NAME
			listRet[idx][11] = cs.getString(11);
			// 12 ITEM_SMALL_NAME,
			listRet[idx][12] = cs.getString(12);
			// 13 ITEM_NAME
			listRet[idx][13] = cs.getString(13);
			// 14 CODE_NAME
			listRet[idx][14] = cs.getString(14);
			// 15 CORP_NAME
			listRet[idx][15] = cs.getString(15);
			// 16 TEMPERATURE
			listRet[idx][16] = cs.getString(16);
			// 17 HUMIDITY
			listRet[idx][17] = cs.getString(17);
			// 18 CHECK_DATE
			listRet[idx][18] = cs.getString(18);
			// 19 IMAGE_URL
			listRet[idx][19] = cs.getString(19);

			cs.moveToNext();
			idx++;
		}

		cs.close();
		mDb.close();
		return listRet;
	}

	/**
	 * Same flow as getAssetInfo(), but copies only the first 11 columns; the query must select at
	 * least that many, and any wider columns stay null in the result.
	 */
	public String[][] getAssetInfoChangeTarget(String strQuery) {

		mDb = mDbHelper.getReadableDatabase();

		Cursor cs = null;
		try {
			cs = mDb.rawQuery(strQuery, null);
		} catch (SQLiteException ex) {
			Log.e("dsm362", ex.getMessage());
			Toast toast = Toast.makeText(mContext, ex.getMessage(),
					Toast.LENGTH_LONG);
			toast.show();
			mDb.close();
			return new String[0][0];
		}

		String[][] listRet = new String[cs.getCount()][cs.getColumnCount()];

		cs.moveToFirst();
		int idx = 0;
		while(cs.isAfterLast() == false){

			// 0 ASSET_NO, 1 ITEM_LARGE_CODE, 2 ITEM_MIDDLE_CODE, 3
			// ITEM_SMALL_CODE,
			listRet[idx][0] = cs.getString(0); // ASSET_NO
			listRet[idx][1] = cs.getString(1); // ITEM_LARGE_CODE
			listRet[idx][2] = cs.getString(2); // ITEM_MIDDLE_CODE
			listRet[idx][3] = cs.getString(3); // ITEM_SMALL_CODE
			// 4 ITEM_CODE, 5 STATUS, 6 PO_NO, 7 ENTER_YN, 8 ENTERING_DATE
			listRet[idx][4] = cs.getString(4); // ITEM_CODE
			listRet[idx][5] = cs.getString(5); // STATUS
			listRet[idx][6] = cs.getString(6); // PO_NO
			listRet[idx][7] = cs.getString(7); // ENTER_YN
			listRet[idx][8] = cs.getString(8); // ENTERING_DATE
			// 9 ENTERING_USER_ID, 10 ITEM_LARGE_NAME
			listRet[idx][9] = cs.getString(9); // ENTERING_USER_ID
			listRet[idx][10] = cs.getString(10); // ITEM_LARGE_NAME
			cs.moveToNext();
			idx++;
		}

		cs.close();
		mDb.close();
		return listRet;
	}

	// run the given query and build list rows from its result
	public ArrayList<ClassListIcon> getAssetInfoBySurvey(String strQuery) {
		// strQuery must select at least six columns; a failed query returns an empty list without
		// a Toast.
		mDb = mDbHelper.getReadableDatabase();

		Cursor cs = null;
		try {
			cs = mDb.rawQuery(strQuery, null);
		} catch (SQLiteException ex) {
			Log.e("dsm362", ex.getMessage());
			mDb.close();
			return new ArrayList<ClassListIcon>();
		}
		ArrayList<ClassListIcon> listItem = new ArrayList<ClassListIcon>();
		cs.moveToFirst();
		while(cs.isAfterLast() == false){
			// Columns 1–4 are used twice: joined with "/" as the label and passed again one by one
			// as the four codes.
			ClassListIcon single = new ClassListIcon(
					R.drawable.ic_action_save, // 체크박스 이미지
					cs.getString(0), // ID
					cs.getString(1) + "/" + cs.getString(2) + "/"//// 분류명
							+ cs.getString(3) + "/" + cs.getString(4),//// 분류명
					R.drawable.ic_action_save, // 대표이미지 표시 이미지
					null, // 보유상태명
					null, // 고도
					"Y", null, // 재고조사
					// 날짜
					"admin", // 재조사 자
					cs.getString(5), // 비교 고도
					null, null, null, cs.getString(1), // 1,2,3,4 코드 값
					cs.getString(2), cs.getString(3), cs.getString(4));

			listItem.add(single);
			cs.moveToNext();
		}

		cs.close();
		mDb.close();
		
		return listItem;
	}

	// update an asset
	public long updateEntry(String value, String strItem1Cd, String strItem2Cd,
			String strItem3Cd, String strItem4Cd, String strItem1Nm,
			String strItem2Nm, String strItem3Nm, String strItem4Nm,
			String strStatus, String strMaker, String strEnterYn,
			String strEnterDate, String strEnterUser) {

		ContentValues contentvalue = new ContentValues();

		open();
		// Category codes and names are written only when all four codes are given, so a partial
		// set of codes changes none of them.
		if (strItem1Cd != null && strItem2Cd != null && strItem3Cd != null
				&& strItem4Cd != null) {

			contentvalue.put(AssetMasterDatabase.ITEM_LARGE_CODE, strItem1Cd);
			contentvalue.put(AssetMasterDatabase.ITEM_MIDDLE_CODE, strItem2Cd);
			contentvalue.put(AssetMasterDatabase.ITEM_SMALL_CODE, strItem3Cd);
			contentvalue.put(AssetMasterDatabase.ITEM_CODE, strItem4Cd);

			contentvalue
					.put(AssetMasterDatabase.ITEM_LARGE_NAME, strItem1Nm);
			contentvalue.put(AssetMasterDatabase.ITEM_MIDDLE_NAME,
					strItem2Nm);
			contentvalue
					.put(AssetMasterDatabase.ITEM_SMALL_NAME, strItem3Nm);
			contentvalue.put(AssetMasterDatabase.ITEM_NAME, strItem4Nm);
		}
		if (strStatus != null) {
			contentvalue.put(AssetMasterDatabase.STATUS, strStatus);
			// The status value is written to both STATUS and CODE_NAME.
			contentvalue.put(AssetMasterDatabase.CODE_NAME, strStatus);
		}
		if (strMaker != null) {
			contentvalue.put(AssetMasterDatabase.CORP_NAME, strMaker);
		}
		if (strEnterYn != null) {
			contentvalue.put(AssetMasterDatabase.ENTER_YN, strEnterYn);
		}

		if (strEnterDate != null) {
			contentvalue.put(AssetMasterDatabase.ENTERING_DATE, strEnterDate);
		}

		if (strEnterUser != null) {
			contentvalue.put(AssetMasterDatabase.ENTERING_USER_ID, strEnterUser);
		}

		// where
		String where = AssetMasterDatabase.ASSET_NO + "=?";
		long result = -1;

		try {
			// Returns the number of rows updated; with every optional argument null the values are
			// empty, SQLiteDatabase throws on that, and the catch leaves -1.
			result = mDb.update(AssetMasterDatabase.TABLE_NAME,
					contentvalue, where, new String[] { String.valueOf(value) });
		} catch (Exception e) {
			Log.d("DEBUG", e.toString());
		} finally {
			close();
		}

		return result;
	}
}
