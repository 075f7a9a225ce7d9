/*
 * Carries just an asset number so it can travel between Android components as a Parcel, and names
 * the purchase_result table and its asset_no column. The Parcel constructor and writeToParcel each
 * handle that one string, so the value, including null, comes through a round trip unchanged.
 */
package com.landezo.assetmanager.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchaseResultData implements Parcelable {
    /**
     * SurveyResultData has the same asset_no column, in the survey_result table.
     */
    public static final String TABLE_NAME = "purchase_result";

    public static final String ASSET_NO = "asset_no";

    private String Asset_No;

    /**
     * Leaves the asset number null until setAssetNo is called.
     */
    public PurchaseResultData(){ }

    public PurchaseResultData(Parcel src) {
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
     * Writes the single string that the Parcel constructor reads back; any field added later must
     * be written and read at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString( Asset_No );

    }

    public static final Creator CREATOR = new Creator() {

        @Override
        public PurchaseResultData createFromParcel(Parcel source) {
            return new PurchaseResultData(source);
        }

        @Override
        public PurchaseResultData[] newArray(int size) {
            return new PurchaseResultData[size];
        }
    };
}
