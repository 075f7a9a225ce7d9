/*
 * Holds one asset record as 35 nullable strings that can be sent between Android components as a
 * Parcel. The public constants name a table and its columns, but no method here uses them: they
 * are only shared names for code that reads or writes that table. Callers either build an instance
 * with the no-argument constructor and fill it through the setters, or get one back from CREATOR,
 * which rebuilds it from a Parcel. writeToParcel and the Parcel constructor must handle the fields
 * in the same order, because a Parcel stores values by position, not by name.
 */
package com.landezo.assetmanager.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PuchaseInsertData implements Parcelable{


    /**
     * Table name that pairs with the column constants below; nothing in this class builds a query
     * from it.
     */
    public static final String TABLE_NAME = "assetmaster";

    /**
     * Column names for the item, location and organisation groups, each with a code and name
     * column per level; every one matches a field of the same spelling below.
     */
    public static final String ASSET_NO = "asset_no";
    public static final String ITEM_L1_CD = "item_l1_cd";
    public static final String ITEM_L1_NM = "item_l1_nm";
    public static final String ITEM_L2_CD = "item_l2_cd";
    public static final String ITEM_L2_NM = "item_l2_nm";
    public static final String ITEM_L3_CD = "item_l3_cd";
    public static final String ITEM_L3_NM = "item_l3_nm";
    public static final String ITEM_L4_CD = "item_l4_cd";
    public static final String ITEM_L4_NM = "item_l4_nm";
    public static final String ITEM_NAME = "item_name";
    public static final String LOC_L1_CD = "loc_l1_cd";
    public static final String LOC_L1_NM = "loc_l1_nm";
    public static final String LOC_L2_CD = "loc_l2_cd";
    public static final String LOC_L2_NM = "loc_l2_nm";
    public static final String LOC_L3_CD = "loc_l3_cd";
    public static final String LOC_L3_NM = "loc_l3_nm";
    public static final String LOC_NAME = "loc_name";
    public static final String ORG_L1_CD = "org_l1_cd";
    public static final String ORG_L1_NM = "org_l1_nm";
    public static final String ORG_L2_CD = "org_l2_cd";
    public static final String ORG_L2_NM = "org_l2_nm";
    public static final String ORG_L3_CD = "org_l3_cd";
    public static final String ORG_L3_NM = "org_l3_nm";
    public static final String DEPT_NAME = "dept_name";

    /**
     * Column names for the user, status, entry, maker and price fields, in the same order as the
     * matching fields and the Parcel writes.
     */
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final String PIC_NM = "pic_nm";
    public static final String CREATE_BY = "create_by";
    public static final String STATUS_CODE = "status_code";
    public static final String STATUS_NAME = "status_name";
    public static final String ENTER_YN = "enter_yn";
    public static final String ENTER_DATE = "enter_date";
    public static final String ENTER_USER_NAME = "enter_user_name";
    public static final String MAKER_NAME = "maker_name";
    public static final String ITEM_PRICE = "item_price";


    /**
     * Every field is a String, including the price and the date, so no parsing or range checking
     * happens in this class; a field stays null until a setter or the Parcel constructor fills it.
     */
    private String Asset_No ;
    private String Item_L1_Cd ;
    private String Item_L1_Nm ;
    private String Item_L2_Cd ;
    private String Item_L2_Nm ;
    private String Item_L3_Cd ;
    private String Item_L3_Nm ;
    private String Item_L4_Cd ;
    private String Item_L4_Nm ;
    private String Item_Name ;
    private String Loc_L1_Cd ;
    private String Loc_L1_Nm ;
    private String Loc_L2_Cd ;
    private String Loc_L2_Nm ;
    private String Loc_L3_Cd ;
    private String Loc_L3_Nm ;
    private String Loc_Name ;
    private String Org_L1_Cd ;
    private String Org_L1_Nm ;
    private String Org_L2_Cd ;
    private String Org_L2_Nm ;
    private String Org_L3_Cd ;
    private String Org_L3_Nm ;
    private String Dept_Name ;/*부서명*/

    private String User_Id ;
    private String User_Name ;
    private String Pic_Nm ;
    private String Create_By ;
    private String Status_Code ;
    private String Status_Name ;
    private String Enter_Yn ;
    private String Enter_Date ;
    private String Enter_User_Name ;
    private String Maker_Name ;
    /**
     * The price is kept as text, so any number format or empty value passes through unchanged and
     * converting it is left to the caller.
     */
    private String Item_Price;

    /**
     * Leaves all 35 fields null; the caller fills them with the setters before the object is used
     * or parcelled.
     */
    public PuchaseInsertData(){ }

    /**
     * Reads the 35 strings back in exactly the order writeToParcel wrote them, since
     * Parcel.readString returns values by position; moving, adding or removing one line here
     * without the same change in writeToParcel shifts every later field, so for example Item_Price
     * would pick up the Maker_Name value.
     */
    public PuchaseInsertData(Parcel src) {
        Asset_No = src.readString();
        Item_L1_Cd = src.readString();
        Item_L1_Nm = src.readString();
        Item_L2_Cd = src.readString();
        Item_L2_Nm = src.readString();
        Item_L3_Cd = src.readString();
        Item_L3_Nm = src.readString();
        Item_L4_Cd = src.readString();
        Item_L4_Nm = src.readString();
        Item_Name = src.readString();
        Loc_L1_Cd = src.readString();
        Loc_L1_Nm = src.readString();
        Loc_L2_Cd = src.readString();
        Loc_L2_Nm = src.readString();
        Loc_L3_Cd = src.readString();
        Loc_L3_Nm = src.readString();
        Loc_Name = src.readString();
        Org_L1_Cd = src.readString();
        Org_L1_Nm = src.readString();
        Org_L2_Cd = src.readString();
        Org_L2_Nm = src.readString();
        Org_L3_Cd = src.readString();
        Org_L3_Nm = src.readString();
        // Dept_Name is read between Org_L3_Nm and User_Id, matching its place in writeToParcel,
        // even though its column constant sits at the end of the first group.
        Dept_Name = src.readString();
        User_Id = src.readString();
        User_Name = src.readString();
        Pic_Nm = src.readString();
        Create_By = src.readString();
        Status_Code = src.readString();
        Status_Name = src.readString();
        Enter_Yn = src.readString();
        Enter_Date = src.readString();
        Enter_User_Name = src.readString();
        Maker_Name = src.readString();
        Item_Price = src.readString();
    }

    /**
     * Getters and setters copy the reference without checks; Strings are immutable, so sharing
     * them between instances cannot change a stored value.
     */
    public String getAsset_No() {
        return Asset_No;
    }

    public void setAsset_No(String asset_No) {
        Asset_No = asset_No;
    }

    public String getItem_L1_Cd() {
        return Item_L1_Cd;
    }

    public void setItem_L1_Cd(String item_L1_Cd) {
        Item_L1_Cd = item_L1_Cd;
    }

    public String getItem_L1_Nm() {
        return Item_L1_Nm;
    }

    public void setItem_L1_Nm(String item_L1_Nm) {
        Item_L1_Nm = item_L1_Nm;
    }

    public String getItem_L2_Cd() {
        return Item_L2_Cd;
    }

    public void setItem_L2_Cd(String item_L2_Cd) {
        Item_L2_Cd = item_L2_Cd;
    }

    public String getItem_L2_Nm() {
        return Item_L2_Nm;
    }

    public void setItem_L2_Nm(String item_L2_Nm) {
        Item_L2_Nm = item_L2_Nm;
    }

    public String getItem_L3_Cd() {
        return Item_L3_Cd;
    }

    public void setItem_L3_Cd(String item_L3_Cd) {
        Item_L3_Cd = item_L3_Cd;
    }

    public String getItem_L3_Nm() {
        return Item_L3_Nm;
    }

    public void setItem_L3_Nm(String item_L3_Nm) {
        Item_L3_Nm = item_L3_Nm;
    }

    public String getItem_L4_Cd() {
        return Item_L4_Cd;
    }

    public void setItem_L4_Cd(String item_L4_Cd) {
        Item_L4_Cd = item_L4_Cd;
    }

    public String getItem_L4_Nm() {
        return Item_L4_Nm;
    }

    public void setItem_L4_Nm(String item_L4_Nm) {
        Item_L4_Nm = item_L4_Nm;
    }

    public String getItem_Name() {
        return Item_Name;
    }

    public void setItem_Name(String item_Name) {
        Item_Name = item_Name;
    }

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

    public String getLoc_Name() {
        return Loc_Name;
    }

    public void setLoc_Name(String loc_Name) {
        Loc_Name = loc_Name;
    }

    public String getOrg_L1_Cd() {
        return Org_L1_Cd;
    }

    public void setOrg_L1_Cd(String org_L1_Cd) {
        Org_L1_Cd = org_L1_Cd;
    }

    public String getOrg_L1_Nm() {
        return Org_L1_Nm;
    }

    public void setOrg_L1_Nm(String org_L1_Nm) {
        Org_L1_Nm = org_L1_Nm;
    }

    public String getOrg_L2_Cd() {
        return Org_L2_Cd;
    }

    public void setOrg_L2_Cd(String org_L2_Cd) {
        Org_L2_Cd = org_L2_Cd;
    }

    public String getOrg_L2_Nm() {
        return Org_L2_Nm;
    }

    public void setOrg_L2_Nm(String org_L2_Nm) {
        Org_L2_Nm = org_L2_Nm;
    }

    public String getOrg_L3_Cd() {
        return Org_L3_Cd;
    }

    public void setOrg_L3_Cd(String org_L3_Cd) {
        Org_L3_Cd = org_L3_Cd;
    }

    public String getOrg_L3_Nm() {
        return Org_L3_Nm;
    }

    public void setOrg_L3_Nm(String org_L3_Nm) {
        Org_L3_Nm = org_L3_Nm;
    }

    public String getDept_Name() {
        return Dept_Name;
    }

    public void setDept_Name(String dept_Name) {
        Dept_Name = dept_Name;
    }

    public String getUser_Id() {
        return User_Id;
    }

    public void setUser_Id(String user_Id) {
        User_Id = user_Id;
    }

    public String getUser_Name() {
        return User_Name;
    }

    public void setUser_Name(String user_Name) {
        User_Name = user_Name;
    }

    public String getPic_Nm() {
        return Pic_Nm;
    }

    public void setPic_Nm(String pic_Nm) {
        Pic_Nm = pic_Nm;
    }

    public String getCreate_By() {
        return Create_By;
    }

    public void setCreate_By(String create_By) {
        Create_By = create_By;
    }

    public String getStatus_Code() {
        return Status_Code;
    }

    public void setStatus_Code(String status_Code) {
        Status_Code = status_Code;
    }

    public String getStatus_Name() {
        return Status_Name;
    }

    public void setStatus_Name(String status_Name) {
        Status_Name = status_Name;
    }

    public String getEnter_Yn() {
        return Enter_Yn;
    }

    public void setEnter_Yn(String enter_Yn) {
        Enter_Yn = enter_Yn;
    }

    public String getEnter_Date() {
        return Enter_Date;
    }

    public void setEnter_Date(String enter_Date) {
        Enter_Date = enter_Date;
    }

    public String getEnter_User_Name() {
        return Enter_User_Name;
    }

    public void setEnter_User_Name(String enter_User_Name) {
        Enter_User_Name = enter_User_Name;
    }

    public String getMaker_Name() {
        return Maker_Name;
    }

    public void setMaker_Name(String maker_Name) {
        Maker_Name = maker_Name;
    }

    /**
     * Last accessor pair; Item_Price is also the last value written to and read from the Parcel.
     */
    public String getItem_Price() {
        return Item_Price;
    }

    public void setItem_Price(String item_Price) {
        Item_Price = item_Price;
    }





    /**
     * Returns 0 because the object holds only strings and no file descriptors, which is what this
     * Parcelable flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field as one string in a fixed order; a null field is written as null and comes
     * back as null in the Parcel constructor. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString( Asset_No  );
        dest.writeString( Item_L1_Cd  );
        dest.writeString( Item_L1_Nm  );
        dest.writeString( Item_L2_Cd  );
        dest.writeString( Item_L2_Nm  );
        dest.writeString( Item_L3_Cd  );
        dest.writeString( Item_L3_Nm  );
        dest.writeString( Item_L4_Cd  );
        dest.writeString( Item_L4_Nm  );
        dest.writeString( Item_Name  );
        dest.writeString( Loc_L1_Cd  );
        dest.writeString( Loc_L1_Nm  );
        dest.writeString( Loc_L2_Cd  );
        dest.writeString( Loc_L2_Nm  );
        dest.writeString( Loc_L3_Cd  );
        dest.writeString( Loc_L3_Nm  );
        dest.writeString( Loc_Name  );
        dest.writeString( Org_L1_Cd  );
        dest.writeString( Org_L1_Nm  );
        dest.writeString( Org_L2_Cd  );
        dest.writeString( Org_L2_Nm  );
        dest.writeString( Org_L3_Cd  );
        dest.writeString( Org_L3_Nm  );
        // Dept_Name follows Org_L3_Nm here, in the same slot it takes in the Parcel constructor.
        dest.writeString( Dept_Name  );
        dest.writeString( User_Id  );
        dest.writeString( User_Name  );
        dest.writeString( Pic_Nm  );
        dest.writeString( Create_By  );
        dest.writeString( Status_Code  );
        dest.writeString( Status_Name  );
        dest.writeString( Enter_Yn  );
        dest.writeString( Enter_Date  );
        dest.writeString( Enter_User_Name  );
        dest.writeString( Maker_Name  );
        // Item_Price is the 35th and final value; the Parcel constructor reads it last as well.
        dest.writeString( Item_Price  );
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds the object from a
     * Parcel, so the field's name and its static modifier must stay as they are.
     */
    public static final Creator CREATOR = new Creator() {

        @Override
        public PuchaseInsertData createFromParcel(Parcel source) {
            return new PuchaseInsertData(source);
        }
        @Override
        public PuchaseInsertData[] newArray(int size) {
            return new PuchaseInsertData[size];
        }
    };


}
