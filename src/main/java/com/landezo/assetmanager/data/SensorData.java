/*
 * Holds one temperature and humidity reading for an asset as four strings and passes it between
 * Android components as a Parcel. The constants name the table and its columns. The Parcel
 * constructor reads the fields in the same order writeToParcel writes them: asset number, check
 * date, temperature, then humidity.
 */
package com.landezo.assetmanager.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SensorData  implements Parcelable{

    public static final String TABLE_NAME = "temperature_humidity";

    public static final String ASSET_NO = "asset_no";
    public static final String CHECK_DATE = "check_date";
    public static final String TEMPERATURE = "temperature";
    public static final String HUMIDITY = "humidity";


    /**
     * The readings and the date are kept as text, so no unit, number format or date format is
     * checked or converted in this class.
     */
    private String strAssetNo;
    private String strCheckDate;
    private String strTemperature;
    private String strHumidity;


    public SensorData() {
    }

    /**
     * The four reads must keep the write order; swapping two of them would, for example, put the
     * humidity value into the temperature field.
     */
    public SensorData(Parcel src) {
        strAssetNo = src.readString();
        strCheckDate = src.readString();
        strTemperature = src.readString();
        strHumidity = src.readString();
    }

    public String getAssetNo() {
        return strAssetNo;
    }

    public void setAssetNo(String assetNo) {
        this.strAssetNo = assetNo;
    }

    public String getCheckDate() {
        return strCheckDate;
    }

    /**
     * Stores the date string as given, with no parsing.
     */
    public void setCheckDate(String checkDte) {
        this.strCheckDate = checkDte;
    }

    public String getTemperature() {
        return strTemperature;
    }

    public void setTemperature(String temperature) {
        this.strTemperature = temperature;
    }

    public String getHumidity() {
        return strHumidity;
    }

    public void setHumidity(String humidity) {
        this.strHumidity = humidity;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four fields in the order the Parcel constructor reads them; a null field comes
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(strAssetNo);
        dest.writeString(strCheckDate);
        dest.writeString(strTemperature);
        dest.writeString(strHumidity);
    }

    public static final Creator CREATOR = new Creator() {

        @Override
        public SensorData createFromParcel(Parcel source) {
            return new SensorData(source);
        }

        @Override
        public SensorData[] newArray(int size) {
            return new SensorData[size];
        }
    };
}
