/*
 * Holds an asset number, item name and location name for one asset and passes them through a
 * Parcel. Its table and column constants have the same values as those in AssetScanData. The three
 * strings are written and read back in a fixed order.
 */
package com.landezo.assetmanager.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AssetTargetData implements Parcelable {
	public static final String TABLE_NAME = "assetmaster";
	public static final String ASSET_NO = "asset_no";
	public static final String ITEM_NAME = "item_name";
	public static final String LOC_NAME = "loc_name";

	private String Asset_No;
	private String Item_Name;
	private String Loc_Name;

	public AssetTargetData() {

	}

	/**
	 * Must read in the same order as writeToParcel (asset number, item name, location name), or
	 * the values shift between fields.
	 */
	public AssetTargetData(Parcel src) {
		Asset_No = src.readString();
		Item_Name = src.readString();
		Loc_Name = src.readString();
	}

	public String getAsset_No() {
		return Asset_No;
	}

	public void setAsset_No(String asset_No) {
		Asset_No = asset_No;
	}

	public String getItem_Name() {
		return Item_Name;
	}

	public void setItem_Name(String item_Name) {
		Item_Name = item_Name;
	}

	public String getLoc_Name() {
		return Loc_Name;
	}

	public void setLoc_Name(String loc_Name) {
		Loc_Name = loc_Name;
	}

	@Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(Asset_No);
		dest.writeString(Item_Name);
		dest.writeString(Loc_Name);
	}

	/**
	 * Android looks up the static field named CREATOR to rebuild single instances and arrays of
	 * this type from a Parcel.
	 */
	public static final Creator CREATOR = new Creator() {
		public AssetTargetData createFromParcel(Parcel p) {
			return new AssetTargetData(p);
		}

		public AssetTargetData[] newArray(int size) {
			return new AssetTargetData[size];
		}
	};

}
