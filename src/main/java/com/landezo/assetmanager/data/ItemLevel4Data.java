/*
 * Holds one leaf row of the equipment type hierarchy: its code and name, the codes of all three
 * ancestor levels, and minimum and maximum bounds for temperature and humidity. The constants give
 * the table and column names. An instance is flattened into a Parcel as nine strings in a fixed
 * order, and the Parcel constructor reads them back in that same order. Together the three
 * ancestor codes place the item in the tree without further queries.
 */
package com.landezo.assetmanager.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemLevel4Data implements Parcelable {
    public static final String TABLE_NAME = "item";

    // -----------------------------------------------
    // Columns for fourth level of 'equipment types'
    // -----------------------------------------------
    public static final String ITEM_CODE = "item_code";
    public static final String ITEM_NAME = "item_name";
    public static final String ITEM_LARGE_CODE = "item_large_code";
    public static final String ITEM_MIDDLE_CODE = "item_middle_code";
    public static final String ITEM_SMALL_CODE = "item_small_code";
    public static final String TEMPERATURE_MIN = "temperature_min";
    public static final String TEMPERATURE_MAX = "temperature_max";
    public static final String HUMIDITY_MIN = "humidity_min";
    public static final String HUMIDITY_MAX = "humidity_max";

    private String Item_Code;
    private String Item_Name;
    private String Item_Large_Code;
    private String Item_Middle_Code;
    private String Item_Small_Code;
    /**
     * The temperature and humidity bounds are kept as text. No parsing or range check happens
     * here, so callers must convert them to numbers and handle null or non-numeric values
     * themselves.
     */
    private String Temperature_min;
    private String Temperature_max;
    private String Humidity_min;
    private String Humidity_max;

    public ItemLevel4Data() {
        super();
    }

    /**
     * Nine sequential reads that must match the nine writes in writeToParcel one for one. Adding a
     * field means changing both places at the same position, or every later value shifts by one.
     */
    public ItemLevel4Data(Parcel in) {
        Item_Code = in.readString();
        Item_Name = in.readString();
        Item_Large_Code = in.readString();
        Item_Middle_Code = in.readString();
        Item_Small_Code = in.readString();
        Temperature_min = in.readString();
        Temperature_max = in.readString();
        Humidity_min = in.readString();
        Humidity_max = in.readString();
    }

    /**
     * The static CREATOR the runtime requires to rebuild ItemLevel4Data objects and arrays from a
     * Parcel.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public ItemLevel4Data createFromParcel(Parcel in) {
            return new ItemLevel4Data(in);
        }

        @Override
        public ItemLevel4Data[] newArray(int size) {
            return new ItemLevel4Data[size];
        }
    };

    /**
     * Level 4 is this class's own item, so the item code and name map to getItem4Code and
     * getItem4Name.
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
     * The ancestor accessors are numbered by level: large is 1, middle is 2, small is 3.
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

    public String getTemperatureMin() {
        return Temperature_min;
    }

    public void setTemperatureMin(String temp_min) {
        Temperature_min = temp_min;
    }

    public String getTemperatureMax() {
        return Temperature_max;
    }

    public void setTemperatureMax(String temp_max) {
        Temperature_max = temp_max;
    }

    public String getHumidityMin() {
        return Humidity_min;
    }

    public void setHumidityMin(String hum_min) {
        Humidity_min = hum_min;
    }

    public String getHumidityMax() {
        return Humidity_max;
    }

    public void setHumidityMax(String hum_max) {
        Humidity_max = hum_max;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order: own code, own name, the three ancestor codes from level 1 to level 3, then
     * temperature min and max, then humidity min and max.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Item_Code);
        dest.writeString(Item_Name);
        dest.writeString(Item_Large_Code);
        dest.writeString(Item_Middle_Code);
        dest.writeString(Item_Small_Code);
        dest.writeString(Temperature_min);
        dest.writeString(Temperature_max);
        dest.writeString(Humidity_min);
        dest.writeString(Humidity_max);
    }
}
