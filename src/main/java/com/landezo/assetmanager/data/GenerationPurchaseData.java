/*
 * Holds one purchase request line as five strings: request number, item code, maker, requested
 * quantity and unit price. It carries them through a Parcel. The constants give the column keys
 * for these values. Quantity and price are kept as text, so any arithmetic on them needs a numeric
 * parse first.
 */
package com.landezo.assetmanager.data;

import android.os.Parcel;
import android.os.Parcelable;

public class GenerationPurchaseData implements Parcelable {
	public static final String TABLE_NAME = "";
	public static final String REQ_NO = "req_no";// 구매요청번호
	public static final String ITEM_CODE = "item_code";// 품번
	public static final String MAKER_NAME = "maker_name";// 제조사
	public static final String RQST_QTY = "rqst_qty";// 구매요청 수량
	public static final String ITEM_PRICE = "item_price";// 단가

	private String Req_No;
	/**
	 * Field and accessor names do not always match the column constants; for example, Item_Cd
	 * pairs with ITEM_CODE.
	 */
	private String Item_Cd;
	private String Maker_Name;
	private String Rqst_Qty;
	private String Item_Price;

	public GenerationPurchaseData() {

	}

	/**
	 * Reads the five strings in the same order writeToParcel writes them. Swapping any two would
	 * silently exchange their values.
	 */
	public GenerationPurchaseData(Parcel src) {
		Req_No = src.readString();// 구매요청번호
		Item_Cd = src.readString();// 품번
		Maker_Name = src.readString();// 제조사
		Rqst_Qty = src.readString();// 구매요청 수량
		Item_Price = src.readString();// 단가
	}

	public String getReq_No() {
		return Req_No;
	}

	public void setReq_No(String req_no) {
		Req_No = req_no;
	}

	public String getItem_Cd() {
		return Item_Cd;
	}

	public void setItem_Cd(String item_code) {
		Item_Cd = item_code;
	}

	public String getMaker_Name() {
		return Maker_Name;
	}

	public void setMaker_Name(String maker_name) {
		Maker_Name = maker_name;
	}

	public String getRqst_Qty() {
		return Rqst_Qty;
	}

	public void setRqst_Qty(String rqst_qty) {
		Rqst_Qty = rqst_qty;
	}

	public String getItem_Price() {
		return Item_Price;
	}

	public void setItem_Price(String item_price) {
		Item_Price = item_price;
	}

	/**
	 * Returns 0 because the parcel carries only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(Req_No);// 구매요청번호
		dest.writeString(Item_Cd);// 품번
		dest.writeString(Maker_Name);// 제조사
		dest.writeString(Rqst_Qty);// 구매요청 수량
		dest.writeString(Item_Price);// 단가
	}

	/**
	 * Android reads this static field by the name CREATOR to rebuild instances and arrays from a
	 * Parcel.
	 */
	public static final Creator CREATOR = new Creator() {
		public GenerationPurchaseData createFromParcel(Parcel p) {
			return new GenerationPurchaseData(p);
		}

		public GenerationPurchaseData[] newArray(int size) {
			return new GenerationPurchaseData[size];
		}
	};
}
