/*
 * Holds a third-level entry: its own code and name plus the codes of the second-level and
 * first-level entries above it. The constants give the table and column names for that row. The
 * object round-trips through a Parcel as four strings, written and read in the same fixed order.
 */
package com.landezo.assetmanager.data;

import android.os.Parcel;
import android.os.Parcelable;

public class LocLevel3Data implements Parcelable {
    public static final String TABLE_NAME = "item_small";

    // -----------------------------------------------
    // Columns for third level of 'equipment types'
    // -----------------------------------------------
    public static final String ITEM_SMALL_CODE = "item_small_code";
    public static final String ITEM_SMALL_NAME = "item_small_name";
    public static final String ITEM_MIDDLE_CODE = "item_middle_code";
    public static final String ITEM_LARGE_CODE = "item_large_code";

    private String Item_Small_Code;
    private String Item_Small_Name;
    /**
     * Ancestor codes are exposed by level number: Item_Middle_Code through getItem2Code and
     * Item_Large_Code through getItem1Code.
     */
    private String Item_Middle_Code;
    private String Item_Large_Code;

    public LocLevel3Data() {
        super();
    }

    /**
     * Must read in exactly the order writeToParcel writes: small code, small name, middle code,
     * large code. Since all values are strings, a mismatch would corrupt data without raising an
     * error.
     */
    public LocLevel3Data(Parcel in) {
        Item_Small_Code = in.readString();
        Item_Small_Name = in.readString();
        Item_Middle_Code = in.readString();
        Item_Large_Code = in.readString();
    }

    /**
     * Static factory the runtime requires to unparcel this type and allocate arrays of it.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public LocLevel3Data createFromParcel(Parcel in) {
            return new LocLevel3Data(in);
        }

        @Override
        public LocLevel3Data[] newArray(int size) {
            return new LocLevel3Data[size];
        }
    };

    public String getItem3Code() {
        return Item_Small_Code;
    }

    public void setItem3Code(String itemLevel3Code) {
        Item_Small_Code = itemLevel3Code;
    }

    public String getItem3Name() {
        return Item_Small_Name;
    }

    public void setItem3Name(String itemLevel3Name) {
        Item_Small_Name = itemLevel3Name;
    }

    public String getItem2Code() {
        return Item_Middle_Code;
    }

    public void setItem2Code(String itemLevel2Code) {
        Item_Middle_Code = itemLevel2Code;
    }

    public String getItem1Code() {
        return Item_Large_Code;
    }

    public void setItem1Code(String itemLevel1Code) {
        Item_Large_Code = itemLevel1Code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write sequence that the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Item_Small_Code);
        dest.writeString(Item_Small_Name);
        dest.writeString(Item_Middle_Code);
        dest.writeString(Item_Large_Code);
    }
}
