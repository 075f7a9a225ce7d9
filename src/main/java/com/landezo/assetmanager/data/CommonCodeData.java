/*
 * Holds one code and name pair, with constants naming its table and columns, and carries the pair
 * through a Parcel.
 */
package com.landezo.assetmanager.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonCodeData implements Parcelable {
	public static final String TABLE_NAME = "code_master";

	public static final String CODE_CD = "CODE_ID";
	public static final String CODE_NM = "CODE_NAME";

	private String Code_Cd;
	private String Code_Nm;

	public CommonCodeData() {

	}

	/**
	 * Reads the code, then the name, matching the write order in writeToParcel.
	 */
	public CommonCodeData(Parcel src) {
		Code_Cd = src.readString();
		Code_Nm = src.readString();
	}

	public String getCode_Cd() {
		return Code_Cd;
	}

	public void setCode_Cd(String code_Cd) {
		Code_Cd = code_Cd;
	}

	public String getCode_Nm() {
		return Code_Nm;
	}

	public void setCode_Nm(String code_Nm) {
		Code_Nm = code_Nm;
	}

	/**
	 * Returns 0 because only strings are written and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(Code_Cd);
		dest.writeString(Code_Nm);
	}

	public static final Creator CREATOR = new Creator() {
		public CommonCodeData createFromParcel(Parcel p) {
			return new CommonCodeData(p);
		}

		public CommonCodeData[] newArray(int size) {
			return new CommonCodeData[size];
		}
	};

}
