/*
 * Names the survey_result table, its asset_no column, and ascending and descending sort orders on
 * it.
 */
package com.landezo.assetmanager.databases;

public class SurveyResultDatabase {

	public static final String TABLE_NAME = "survey_result";
	public static final String ASSET_NO = "asset_no";
	
	public static final String DEFAULT_SORT_ORDER = ASSET_NO + " ASC";
	public static final String DEFAULT_SORT_ORDER_DESC = ASSET_NO + " DESC";
}
