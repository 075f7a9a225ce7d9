/*
 * Holds one asset row as two drawable resource ids and fifteen strings. All of them are set by the
 * constructor and only read back through getters, since no field is assigned anywhere else.
 * AdapterListIcon builds rows from the icon, sub icon, asset number and asset name.
 */
package com.landezo.assetmanager.activities;

public class ClassListIcon {
	private int icon, subicon;
	private String asset_no, asset_nm, code_name, corp_name, enter_yn, enter_date, enter_user_id, no;
	private String temperature, humidity, checkdate, item1, item2, item3, item4;
	
	/**
	 * The sub icon is the fourth argument, after the asset name, not next to the icon. Arguments
	 * are stored as given, nulls included.
	 */
	public ClassListIcon(int icon, String strAssetNo, String strAssetNm, int subIcon, String strCode_name, String strCorp_name, String strEnter_yn, 
			String strEnter_date, String strEnter_user_id, String strNo, String strTemperature, String strHumidity, String strCheckdate, 
			String strItem1Nm, String strItem2Nm, String strItem3Nm, String strItem4Nm) {
		super();
		this.icon = icon;
		this.asset_no = strAssetNo;
		this.asset_nm = strAssetNm;
		this.subicon = subIcon;
		this.code_name = strCode_name;
		this.corp_name = strCorp_name;
		this.enter_yn = strEnter_yn;
		this.enter_date = strEnter_date;
		this.enter_user_id = strEnter_user_id;
		this.no = strNo;
		
		this.temperature = strTemperature;
		this.humidity = strHumidity;
		this.checkdate = strCheckdate;
		
		this.item1 = strItem1Nm;
		this.item2 = strItem2Nm;
		this.item3 = strItem3Nm;
		this.item4 = strItem4Nm;
	}

	/** Proprieties */
	public int getIcon() {
		return this.icon;
	}
	
	public String getAssetNo() {
		// Must be non-null for rows shown through AdapterListIcon, which reads its length to pick
		// the font size.
		return this.asset_no;
	}
	
	public String getAssetName() {
		// A null or blank name makes AdapterListIcon hide the name line.
		return this.asset_nm;
	}
	public int getSubIcon() {
		return subicon;
	}
	public String getCodeNm(){
		return code_name;
	}
	public String getCorp(){
		return corp_name;
	}
	public String getEnterYn(){
		return enter_yn;
	}
	public String getEnterDate(){
		return enter_date;
	}
	public String getEnterUser(){
		return enter_user_id;
	}
	public String getNo(){
		return no;
	}
	
	public String getTemperature(){
		return temperature;
	}
	
	public String getHumidity(){
		return humidity;
	}
	
	public String getCheckDate(){
		return checkdate;
	}
	
	public String getItem1Nm(){
		return item1;
	}
	
	public String getItem2Nm(){
		return item2;
	}
	
	public String getItem3Nm(){
		return item3;
	}
	
	public String getItem4Nm(){
		return item4;
	}
}
