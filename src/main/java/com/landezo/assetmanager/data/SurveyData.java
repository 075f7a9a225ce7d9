/*
 * Holds one item entry, a code and name together with three category codes, and passes it between
 * Android components as a Parcel. The constants name the item table and its columns. The accessors
 * use level numbers rather than the field names: level 1 is the large code, level 2 the middle
 * code, level 3 the small code, and level 4 is the item's own code and name. writeToParcel and the
 * Parcel constructor keep the same five-field order.
 */
package com.landezo.assetmanager.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SurveyData implements Parcelable {

    public static final String TABLE_NAME = "item";

    public static final String ITEM_CODE = "item_code";
    public static final String ITEM_NAME = "item_name";
    public static final String ITEM_LARGE_CODE = "item_large_code";
    public static final String ITEM_MIDDLE_CODE = "item_middle_code";
    public static final String ITEM_SMALL_CODE = "item_small_code";

    private String Item_Code;
    private String Item_Name;

    private String Item_Large_Code;
    private String Item_Middle_Code;
    private String Item_Small_Code;

    public SurveyData(){

    }

    /**
     * Reads the five strings in the write order: code, name, large, middle, small.
     */
    public SurveyData(Parcel src) {
        Item_Code = src.readString();
        Item_Name = src.readString();
        Item_Large_Code = src.readString();
        Item_Middle_Code = src.readString();
        Item_Small_Code = src.readString();

    }


    /**
     * The level-4 accessors read and write Item_Code and Item_Name, the item's own code and name.
     */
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

    /**
     * Level 1 maps to Item_Large_Code, and getItem2Code and getItem3Code below map to the middle
     * and small codes in turn.
     */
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
     * The order here must match the Parcel constructor, since the Parcel stores the five strings
     * by position only.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString( Item_Code );
        dest.writeString( Item_Name );
        dest.writeString( Item_Large_Code );
        dest.writeString( Item_Middle_Code );
        dest.writeString( Item_Small_Code );

    }

    public static final Creator CREATOR = new Creator() {

        @Override
        public SurveyData createFromParcel(Parcel source) {
            return new SurveyData(source);
        }

        @Override
        public SurveyData[] newArray(int size) {
            return new SurveyData[size];
        }
    };
}
