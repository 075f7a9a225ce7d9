/*
 * Holds one row of the second level of a four-level equipment type hierarchy: its own code and
 * name plus the code of its first-level parent. The string constants give the table and column
 * names for that row. As a Parcelable, the object crosses Android component boundaries by writing
 * its three strings in writeToParcel and reading them back in the Parcel constructor.
 */
package com.landezo.assetmanager.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemLevel2Data implements Parcelable {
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
     * Parent link to the first level, exposed through getItem1Code and setItem1Code.
     */
    private String Item_Large_Code;

    public ItemLevel2Data() {
        super();
    }

    /**
     * Reads must follow writeToParcel's order exactly (middle code, middle name, large code).
     * Every field is a String, so reordering reads would not fail; values would land in the wrong
     * fields.
     */
    public ItemLevel2Data(Parcel in) {
        Item_Middle_Code = in.readString();
        Item_Middle_Name = in.readString();
        Item_Large_Code = in.readString();
    }

    /**
     * The Android runtime looks up this static CREATOR by name to rebuild instances and arrays
     * from a Parcel.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public ItemLevel2Data createFromParcel(Parcel in) {
            return new ItemLevel2Data(in);
        }

        @Override
        public ItemLevel2Data[] newArray(int size) {
            return new ItemLevel2Data[size];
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
     * Zero means the parcel carries no file descriptors or other special objects.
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
