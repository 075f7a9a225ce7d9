/*
 * Holds a fourth-level entry with its own code and name and the codes of all three levels above
 * it, so one object identifies its whole path in the hierarchy. The constants give the table and
 * column names. Parcelable support writes five strings in a fixed order and reads them back in
 * that order, keeping the object intact when it passes between Android components.
 */
package com.landezo.assetmanager.data;

import android.os.Parcel;
import android.os.Parcelable;

public class LocLevel4Data implements Parcelable {
    public static final String TABLE_NAME = "item";

    // -----------------------------------------------
    // Columns for fourth level of 'equipment types'
    // -----------------------------------------------
    public static final String ITEM_CODE = "item_code";
    public static final String ITEM_NAME = "item_name";
    public static final String ITEM_LARGE_CODE = "item_large_code";
    public static final String ITEM_MIDDLE_CODE = "item_middle_code";
    public static final String ITEM_SMALL_CODE = "item_small_code";

    /**
     * Item_Code and Item_Name belong to this level and are accessed as getItem4Code and
     * getItem4Name. The other three fields are ancestor codes for levels 1, 2 and 3.
     */
    private String Item_Code;
    private String Item_Name;
    private String Item_Large_Code;
    private String Item_Middle_Code;
    private String Item_Small_Code;

    public LocLevel4Data() {
        super();
    }

    /**
     * Five reads that must line up one for one with writeToParcel. Inserting a field on one side
     * only would shift every later value into the wrong field.
     */
    public LocLevel4Data(Parcel in) {
        Item_Code = in.readString();
        Item_Name = in.readString();
        Item_Large_Code = in.readString();
        Item_Middle_Code = in.readString();
        Item_Small_Code = in.readString();
    }

    /**
     * Used by the Android runtime to recreate instances and typed arrays from a Parcel.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public LocLevel4Data createFromParcel(Parcel in) {
            return new LocLevel4Data(in);
        }

        @Override
        public LocLevel4Data[] newArray(int size) {
            return new LocLevel4Data[size];
        }
    };

    public String getItem4Code() {
        return Item_Code;
    }

    public void setItem4Code(String itemLevel4Code) {
        Item_Code = itemLevel4Code;
    }

    public String getItem4Name() {
        return Item_Name;
    }

    public void setItem4Name(String itemLevel4Name) {
        Item_Name = itemLevel4Name;
    }

    public String getItem1Code() {
        return Item_Large_Code;
    }

    public void setItem1Code(String itemLevel1Code) {
        Item_Large_Code = itemLevel1Code;
    }

    public String getItem2Code() {
        return Item_Middle_Code;
    }

    public void setItem2Code(String itemLevel2Code) {
        Item_Middle_Code = itemLevel2Code;
    }

    public String getItem3Code() {
        return Item_Small_Code;
    }

    public void setItem3Code(String itemLevel3Code) {
        Item_Small_Code = itemLevel3Code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order: own code, own name, then ancestor codes from level 1 to level 3.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Item_Code);
        dest.writeString(Item_Name);
        dest.writeString(Item_Large_Code);
        dest.writeString(Item_Middle_Code);
        dest.writeString(Item_Small_Code);
    }
}
