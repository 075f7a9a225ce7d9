/*
 * Holds a second-level entry with its code, its name and its parent's first-level code, paired by
 * name with LocLevel1Data and LocLevel3Data. The constants give the table and column names.
 * Parcelable support writes the three strings in one fixed order and reads them back in that order
 * when the object is rebuilt on the receiving side.
 */
package com.landezo.assetmanager.data;

import android.os.Parcel;
import android.os.Parcelable;

public class LocLevel2Data implements Parcelable {
    public static final String TABLE_NAME = "item_middle";

    // -----------------------------------------------
    // Columns for second level of 'equipment types'
    // -----------------------------------------------
    public static final String ITEM_MIDDLE_CODE = "item_middle_code";
    public static final String ITEM_MIDDLE_NAME = "item_middle_name";
    public static final String ITEM_LARGE_CODE = "item_large_code";

    private String Item_Middle_Code;
    private String Item_Middle_Name;
    /**
     * Parent code, read and written through getItem1Code and setItem1Code.
     */
    private String Item_Large_Code;

    public LocLevel2Data() {
        super();
    }

    /**
     * Sequential reads that must match writeToParcel: middle code, middle name, large code.
     * Reordering one side alone would silently swap values.
     */
    public LocLevel2Data(Parcel in) {
        Item_Middle_Code = in.readString();
        Item_Middle_Name = in.readString();
        Item_Large_Code = in.readString();
    }

    /**
     * Looked up by the Android framework to build instances and arrays from a Parcel.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public LocLevel2Data createFromParcel(Parcel in) {
            return new LocLevel2Data(in);
        }

        @Override
        public LocLevel2Data[] newArray(int size) {
            return new LocLevel2Data[size];
        }
    };

    public String getItem2Code() {
        return Item_Middle_Code;
    }

    public void setItem2Code(String itemLevel2Code) {
        Item_Middle_Code = itemLevel2Code;
    }

    public String getItem2Name() {
        return Item_Middle_Name;
    }

    public void setItem2Name(String itemLevel2Name) {
        Item_Middle_Name = itemLevel2Name;
    }

    public String getItem1Code() {
        return Item_Large_Code;
    }

    public void setItem1Code(String itemLevel1Code) {
        Item_Large_Code = itemLevel1Code;
    }

    /**
     * Zero signals that no file descriptors are included.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Item_Middle_Code);
        dest.writeString(Item_Middle_Name);
        dest.writeString(Item_Large_Code);
    }
}
