/*
 * Names the survey_snapshot table, its six columns and two sort orders on survey_asset_no, for
 * SurveyDBAdapter's inserts and cursor ordering.
 */
package com.landezo.assetmanager.databases;

public class SurveyDatabase {

	public static final String TABLE_NAME = "survey_snapshot";
	
	public static final String SNAPSHOT_NO = "snapshot_no"; 
	public static final String SURVEY_NO = "survey_no"; 
	public static final String SURVEY_PLAN_SEQ = "survey_plan_seq"; 
	public static final String SURVEY_ASSET_NO = "survey_asset_no"; 
	public static final String SYS_STATUS = "sys_status"; 
	public static final String SURVEY_YN = "survey_yn"; 
	
	/**
	 * getEntries sorts with the DESC form, e.g. "survey_asset_no DESC".
	 */
	public static final String DEFAULT_SORT_ORDER = SURVEY_ASSET_NO + " ASC";
	public static final String DEFAULT_SORT_ORDER_DESC = SURVEY_ASSET_NO + " DESC";
}
