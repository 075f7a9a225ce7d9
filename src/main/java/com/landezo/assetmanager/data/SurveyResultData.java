/*
 * Carries just an asset number for the survey_result table so it can travel between Android
 * components as a Parcel. Its single field is written and read at the same position, so the value,
 * including null, comes through a round trip unchanged.
 */
package com.landezo.assetmanager.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SurveyResultData implements Parcelable {

    /**
     * Names the survey_result table, the same table SurveyResultDatabase uses.
     */
    public static final String TABLE_NAME = "survey_result";

    public static final String ASSET_NO = "asset_no";

    private String Asset_No;

    public SurveyResultData(){ }

    /**
     * Reads the one string that writeToParcel writes.
     */
    public SurveyResultData(Parcel src) {
        Asset_No = src.readString();
    }

    public String getAssetNo() {
        return Asset_No;
    }

    public void setAssetNo(String strAssetNo) {
        Asset_No = strAssetNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added later has to be written here and read in the Parcel constructor at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString( Asset_No );
    }

    public static final Creator CREATOR = new Creator() {

        @Override
        public SurveyResultData createFromParcel(Parcel source) {
            return new SurveyResultData(source);
        }

        @Override
        public SurveyResultData[] newArray(int size) {
            return new SurveyResultData[size];
        }
    };
}
