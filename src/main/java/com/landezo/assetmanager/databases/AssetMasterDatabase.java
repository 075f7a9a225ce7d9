/*
 * Holds the asset_master table name, its column names and two sort clauses as constants, which the
 * adapter uses in its insert, update, delete and query calls.
 */
package com.landezo.assetmanager.databases;

// *======================================================
// * PROGRAM NAME : AssetMasterDatabase.java 
// * PROGRAM ID   : AssetMasterDatabase
// * PROGRAM DESC : DB table및 컬럼설정
// *------------------------------------------------------
// *======================================================
public class AssetMasterDatabase {

	public static final String TABLE_NAME = "asset_master";
	// 자산번호
	public static final String ASSET_NO = "asset_no";
	// 품목코드
	public static final String ITEM_CODE = "item_code";
	
	public static final String ITEM_LARGE_CODE = "item_large_code";
	public static final String ITEM_MIDDLE_CODE = "item_middle_code";
	public static final String ITEM_SMALL_CODE = "item_small_code";
	public static final String PO_NO = "po_no";
	public static final String STATUS = "status";
	
	public static final String ENTER_YN = "enter_yn";
	public static final String ENTERING_DATE = "entering_date";
	public static final String ENTERING_USER_ID = "entering_user_id";
	
	public static final String ITEM_LARGE_NAME= "item_large_name"; 
	public static final String ITEM_MIDDLE_NAME = "item_middle_name";
	public static final String ITEM_SMALL_NAME = "item_small_name";
	public static final String ITEM_NAME = "item_name";
	public static final String CODE_NAME = "code_name";
	public static final String CORP_NAME = "corp_name";
	
	public static final String TEMPERATURE = "temperature";
	public static final String HUMIDITY = "humidity";
	
	/**
	 * Spelled check_date, matching the CHECK_DATE the adapter's raw SQL selects.
	 */
	public static final String CHECKDATE = "check_date";
	
	/**
	 * The ascending clause is the default order of getAllEntries(); getEntries() uses the
	 * descending one.
	 */
	public static final String DEFAULT_SORT_ORDER = ASSET_NO + " ASC";
	public static final String DEFAULT_SORT_ORDER_DESC = ASSET_NO + " DESC";

	/**
	 * Filled from insertEntry()'s image name argument.
	 */
	public static final String IMAGE_URL = "image_url";
	
}
