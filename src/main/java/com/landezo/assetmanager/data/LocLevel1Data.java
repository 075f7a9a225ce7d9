/*
 * Holds a first-level entry, a code and a name, in the hierarchy whose lower levels are
 * LocLevel2Data to LocLevel4Data. Its constants name the item_large table and its columns. The
 * object parcels its two strings in a fixed order so it can be passed between Android components.
 */
package com.landezo.assetmanager.data;

import android.os.Parcel;
import android.os.Parcelable;

public class LocLevel1Data implements Parcelable {
    public static final String TABLE_NAME = "item_large";

    // -----------------------------------------------
    // Columns for first level of 'equipment types'
    // -----------------------------------------------
    public static final String ITEM_LARGE_CODE = "item_large_code";
    public static final String ITEM_LARGE_NAME = "item_large_name";

    /**
     * As the root level, this entry has no parent code.
     */
    private String Item_Large_Code;
    private String Item_Large_Name;

    public LocLevel1Data() {
        super();
    }

    /**
     * Reads the code first and the name second, the same order writeToParcel uses.
     */
    public LocLevel1Data(Parcel in) {
        Item_Large_Code = in.readString();
        Item_Large_Name = in.readString();
    }

    /**
     * The runtime uses this field to recreate instances from a Parcel.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public LocLevel1Data createFromParcel(Parcel in) {
            return new LocLevel1Data(in);
        }

        @Override
        public LocLevel1Data[] newArray(int size) {
            return new LocLevel1Data[size];
        }
    };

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

    /**
     * Write order must stay in step with the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Item_Large_Code);
        dest.writeString(Item_Large_Name);
    }
}
