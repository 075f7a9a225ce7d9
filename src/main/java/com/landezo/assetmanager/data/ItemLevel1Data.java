/*
 * Holds a large item category as a code and name pair, with constants naming its table and
 * columns, and passes the pair through a Parcel. The accessors use Item1 names for the Item_Large
 * fields.
 */
package com.landezo.assetmanager.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemLevel1Data implements Parcelable {
	public static final String TABLE_NAME = "item_large";
	public static final String ITEM_LARGE_CODE = "item_large_code";
	public static final String ITEM_LARGE_NAME = "item_large_name";

	private String Item_Large_Code;
	private String Item_Large_Name;

	public ItemLevel1Data() {

	}

	/**
	 * Reads the code, then the name, in the order writeToParcel writes them.
	 */
	public ItemLevel1Data(Parcel src) {
		Item_Large_Code = src.readString();
		Item_Large_Name = src.readString();
	}

	public String getItem1Code() {
		return Item_Large_Code;
	}

	public void setItem1Code(String itemLevel1Code) {
		Item_Large_Code = itemLevel1Code;
	}

	public String getItem1Name() {
		return Item_Large_Name;
	}

	public void setItem1Name(String itemLevel1Name) {
		Item_Large_Name = itemLevel1Name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(Item_Large_Code);
		dest.writeString(Item_Large_Name);
	}

	/**
	 * Android finds this field by the name CREATOR to recreate instances and arrays of this type
	 * from a Parcel.
	 */
	public static final Creator CREATOR = new Creator() {
		public ItemLevel1Data createFromParcel(Parcel p) {
			return new ItemLevel1Data(p);
		}

		public ItemLevel1Data[] newArray(int size) {
			return new ItemLevel1Data[size];
		}
	};
}
