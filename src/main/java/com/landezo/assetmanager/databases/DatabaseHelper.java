/*
 * Defines the schema of the app's local SQLite file and gives it to SQLiteOpenHelper, which runs
 * onCreate the first time any caller asks for a readable or writable database. Each table adapter
 * builds its own helper from a Context, so every adapter reads and writes the same file. The
 * static isExistDB removes that file by path without going through the helper, so the next open
 * rebuilds every table through onCreate.
 */
package com.landezo.assetmanager.databases;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;

/**
 * Opens MobileDB.db with the item hierarchy, asset, survey and sensor tables. Every value, including
 * temperatures and dates, is stored as TEXT.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	   
	private static final String DATABASE_NAME = "MobileDB.db";
	/**
	 * The version is stored in the file. onCreate runs only when no file exists, and a number
	 * higher than the stored one is routed to onUpgrade instead.
	 */
	private static final int DATABASE_VERSION = 1;
	
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}	
	
	// 기존 db 파일이 있으면 삭제
	public static boolean isExistDB()
	{
		boolean bResult = false;
		File file = null;
		
		// The path is fixed here rather than taken from the Context.
		file = new File("/data/data/com.landezo.assetmanager/databases/" + DATABASE_NAME);
		
		if(file.exists())
		{
			bResult = file.delete();
		}
		else
		{
			Log.d("DatabaseHelper", "DB does not exist!!!!!!");
		}
		
		return bResult;        
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// The item levels link only by repeating parent codes as plain TEXT columns. There are no
		// foreign keys, so a child row may name a parent code that has no row.
		String createTableItem1 = "CREATE TABLE IF NOT EXISTS item_large ("
			    + "item_large_code TEXT PRIMARY KEY, "
			    + "item_large_name TEXT "
			    + ");";
		
		String createTableItem2 = "CREATE TABLE IF NOT EXISTS item_middle ("
			    + "item_middle_code TEXT PRIMARY KEY, "
			    + "item_middle_name TEXT, "
			    + "item_large_code TEXT "
			    + ");";
		
		String createTableItem3 = "CREATE TABLE IF NOT EXISTS item_small ("
				+ "item_small_code TEXT PRIMARY KEY, "
				+ "item_small_name TEXT, "
				+ "item_middle_code TEXT, "
				+ "item_large_code TEXT "
				+ ");";
		
		String createTableItem4 = "CREATE TABLE IF NOT EXISTS item ("
				+ "item_code TEXT PRIMARY KEY, "
				+ "item_name TEXT, "
				+ "item_large_code TEXT, "
				+ "item_middle_code TEXT, "
				+ "item_small_code TEXT, "
				+ "temperature_min TEXT, "
				+ "temperature_max TEXT, "
				+ "humidity_min TEXT, "
				+ "humidity_max TEXT "
			    + ");";
		
		String createTableAssetMaster = "CREATE TABLE IF NOT EXISTS asset_master ("
				+ "asset_no TEXT PRIMARY KEY, "
				+ "item_large_code TEXT, "
				+ "item_middle_code TEXT, "
				+ "item_small_code TEXT, "
				+ "item_code TEXT, "
				+ "status TEXT, "
				+ "po_no TEXT, "
				+ "enter_yn TEXT, "
				+ "entering_date TEXT, "
				+ "entering_user_id TEXT, "
				+ "item_large_name TEXT, "
				+ "item_middle_name TEXT, "
				+ "item_small_name TEXT, "
				+ "item_name TEXT, "
				+ "code_name TEXT, "
				+ "corp_name TEXT, "
				+ "temperature TEXT, "
				+ "humidity TEXT, "
				+ "check_date TEXT, "
				+ "image_url TEXT "
			    + ")";
		
		// asset_no is both the only column and the key, so each asset appears at most once.
		String createTableSurveyResult = "CREATE TABLE IF NOT EXISTS survey_result ("
				+ "asset_no TEXT PRIMARY KEY "
			    + ")";
		
		// This table has no key, so an asset can have any number of rows, including exact
		// duplicates.
		String createTableSensorResult = "CREATE TABLE IF NOT EXISTS temperature_humidity ("
				+ "asset_no TEXT, "
				+ "check_date TEXT, "
				+ "temperature TEXT, "
				+ "humidity TEXT "
			    + ")";
		
		String createTableSurveySnapshot = "CREATE TABLE IF NOT EXISTS survey_snapshot ("
				+ "snapshot_no TEXT, "
				+ "survey_no TEXT, "
				+ "survey_plan_seq TEXT, "
				+ "survey_asset_no TEXT, "
				+ "sys_status TEXT, "
				+ "survey_yn TEXT "
			    + ")";
		
		// Every statement uses IF NOT EXISTS and no table refers to another, so the order is free
		// and rerunning it leaves existing tables alone.
		db.execSQL(createTableItem1);
		db.execSQL(createTableItem2);
		db.execSQL(createTableItem3);
		db.execSQL(createTableItem4);
		db.execSQL(createTableAssetMaster);
		db.execSQL(createTableSurveyResult);
		db.execSQL(createTableSensorResult);
		db.execSQL(createTableSurveySnapshot);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	 
	}
}
