/*
 * Holds a complete location path in one flat record: a code and a name for each of four levels,
 * from level 1 down to level 4. Unlike the per-level classes, one object carries every level's
 * name as well as its code. The constants give the location table and its column names. Parcelable
 * support writes the eight strings in level order, code before name, and the Parcel constructor
 * reads them back in exactly that order.
 */
package com.landezo.assetmanager.data;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationData implements Parcelable {
    public static final String TABLE_NAME = "location";

    public static final String LOC_L1_CD = "loc_l1_cd";
    public static final String LOC_L1_NM = "loc_l1_nm";
    public static final String LOC_L2_CD = "loc_l2_cd";
    public static final String LOC_L2_NM = "loc_l2_nm";
    public static final String LOC_L3_CD = "loc_l3_cd";
    public static final String LOC_L3_NM = "loc_l3_nm";
    public static final String LOC_L4_CD = "loc_l4_cd";
    public static final String LOC_L4_NM = "loc_l4_nm";


    /**
     * Each level has a code and a name field. Nothing here links the name to the code or requires
     * lower levels to be filled when upper ones are.
     */
    private String Loc_L1_Cd;
    private String Loc_L1_Nm;
    private String Loc_L2_Cd;
    private String Loc_L2_Nm;
    private String Loc_L3_Cd;
    private String Loc_L3_Nm;
    private String Loc_L4_Cd;
    private String Loc_L4_Nm;

    /**
     * Leaves all eight fields null until setters fill them.
     */
    public LocationData() {
    }

    /**
     * Eight reads in the same code-then-name, level 1 to level 4 order as writeToParcel. Any
     * change to one method must be made at the same position in the other, or later values shift.
     */
    public LocationData(Parcel in) {
        Loc_L1_Cd = in.readString();
        Loc_L1_Nm = in.readString();
        Loc_L2_Cd = in.readString();
        Loc_L2_Nm = in.readString();
        Loc_L3_Cd = in.readString();
        Loc_L3_Nm = in.readString();
        Loc_L4_Cd = in.readString();
        Loc_L4_Nm = in.readString();
    }

    /**
     * Static CREATOR that the Android framework looks up to rebuild LocationData objects and
     * arrays.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public LocationData createFromParcel(Parcel in) {
            return new LocationData(in);
        }

        @Override
        public LocationData[] newArray(int size) {
            return new LocationData[size];
        }
    };

    public String getLoc_L1_Cd() {
        return Loc_L1_Cd;
    }

    public void setLoc_L1_Cd(String loc_L1_Cd) {
        Loc_L1_Cd = loc_L1_Cd;
    }

    public String getLoc_L1_Nm() {
        return Loc_L1_Nm;
    }

    public void setLoc_L1_Nm(String loc_L1_Nm) {
        Loc_L1_Nm = loc_L1_Nm;
    }

    public String getLoc_L2_Cd() {
        return Loc_L2_Cd;
    }

    public void setLoc_L2_Cd(String loc_L2_Cd) {
        Loc_L2_Cd = loc_L2_Cd;
    }

    public String getLoc_L2_Nm() {
        return Loc_L2_Nm;
    }

    public void setLoc_L2_Nm(String loc_L2_Nm) {
        Loc_L2_Nm = loc_L2_Nm;
    }

    public String getLoc_L3_Cd() {
        return Loc_L3_Cd;
    }

    public void setLoc_L3_Cd(String loc_L3_Cd) {
        Loc_L3_Cd = loc_L3_Cd;
    }

    public String getLoc_L3_Nm() {
        return Loc_L3_Nm;
    }

    public void setLoc_L3_Nm(String loc_L3_Nm) {
        Loc_L3_Nm = loc_L3_Nm;
    }

    public String getLoc_L4_Cd() {
        return Loc_L4_Cd;
    }

    public void setLoc_L4_Cd(String loc_L4_Cd) {
        Loc_L4_Cd = loc_L4_Cd;
    }

    public String getLoc_L4_Nm() {
        return Loc_L4_Nm;
    }

    public void setLoc_L4_Nm(String loc_L4_Nm) {
        Loc_L4_Nm = loc_L4_Nm;
    }

    /**
     * Zero because the parcel contains only strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor: for each level from 1 to 4, the code is written first, then
     * the name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Loc_L1_Cd);
        dest.writeString(Loc_L1_Nm);
        dest.writeString(Loc_L2_Cd);
        dest.writeString(Loc_L2_Nm);
        dest.writeString(Loc_L3_Cd);
        dest.writeString(Loc_L3_Nm);
        dest.writeString(Loc_L4_Cd);
        dest.writeString(Loc_L4_Nm);
    }
}
