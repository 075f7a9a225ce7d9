/*
 * Holds the display data for one row of DoubleLineListAdapter. That data covers two text lines, a
 * date, top and bottom icon resource ids, and visibility values for the icons, date, pipe and
 * delete button. It also holds a check flag, an id and several string fields carried along with
 * the row. As a Parcelable it writes every field in a fixed order, and the Parcel constructor
 * reads them back in that same order.
 */
package com.landezo.assetmanager.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class DoubleLineText implements Parcelable {
	private String mTopText;
	private String mBottomText;
	private String mDateText;
	private int mTopImg;
	private int mBottomImg;
	private int mTopImgVisible;
	private int mBottomImgVisible;
	private int mDateVisible;
	/**
	 * The delete button defaults to hidden and the pipe to shown. Int visibility fields with no
	 * initializer start at 0, which equals View.VISIBLE.
	 */
	private int mDeleteButtonVisible = View.GONE;
	private int mPipeVisible = View.VISIBLE;
	private int mId;
	/**
	 * Check state is stored as an int, 1 for checked and 0 for unchecked, so it can travel through
	 * writeInt.
	 */
	private int mIsCheck;
	private String mLocuri;
	private String mMsgNum;
	private String mContentID;
	private String mGjahr;
	private String mBnumb;
	private String mAptyp;
	private String mApstp;

	public DoubleLineText() {
		mIsCheck = 0;
		mDeleteButtonVisible = View.GONE;
	}

	/**
	 * Every field, including those with defaults above, is set from the parcel. The sequence of
	 * strings and ints must match writeToParcel exactly, or values land in the wrong fields.
	 */
	public DoubleLineText(Parcel src) {
		mTopText = src.readString();
		mBottomText = src.readString();
		mDateText = src.readString();
		mTopImg = src.readInt();
		mBottomImg = src.readInt();
		mTopImgVisible = src.readInt();
		mBottomImgVisible = src.readInt();
		mDateVisible = src.readInt();
		mDeleteButtonVisible = src.readInt();
		mPipeVisible = src.readInt();
		mId = src.readInt();
		mIsCheck = src.readInt();
		mLocuri = src.readString();
		mMsgNum = src.readString();
		mContentID = src.readString();
		mGjahr = src.readString();
		mBnumb = src.readString();
		mAptyp = src.readString();
		mApstp = src.readString();
	}
	
	public String getTopText() {
		return mTopText;
	}

	public String getDateText() {
		return mDateText;
	}
	
	public String getGjahr() {
		return mGjahr;
	}

	public void setGjahr(String mGjahr) {
		this.mGjahr = mGjahr;
	}
	
	public String getBnumb() {
		return mBnumb;
	}

	public void setBnumb(String mBnumb) {
		this.mBnumb = mBnumb;
	}

	public String getAptyp() {
		return mAptyp;
	}

	public void setAptyp(String mAptyp) {
		this.mAptyp = mAptyp;
	}
	
	public String getApstp() {
		return mApstp;
	}

	public void setApstp(String mApstp) {
		this.mApstp = mApstp;
	}
	
	public String getBottomText() {
		return mBottomText;
	}
	
	public String getLocuri() {
		return mLocuri;
	}
	
	public String getMsgnum() {
		return mMsgNum;
	}

	public String getContentID() {
		return mContentID;
	}

	public void setMsgnum(String MsgNum) {
		this.mMsgNum = MsgNum;
	}

	public void setContentID(String ContentID) {
		this.mContentID = ContentID;
	}

	public void setDateText(String text) {
		mDateText = text;
	}
	
	public void setTopText(String text) {
		mTopText = text;
	}

	public void setBottomText(String text) {
		mBottomText = text;
	}

	public int getTopImg() {
		return mTopImg;
	}

	public int getBottomImg() {
		return mBottomImg;
	}

	public void setTopImg(int imageRes) {
		mTopImg = imageRes;
	}

	public void setBottomImg(int imageRes) {
		mBottomImg = imageRes;
	}
	
	public void setID(int id)
	{
		mId = id;
	}
	
	public void setLocuri(String Locuri)
	{
		mLocuri = Locuri;
	}

	public int getID()
	{		
		return mId;
	}
	
	public int getTopImgVisible() {
		return mTopImgVisible;
	}

	public int getBottomImgVisible() {
		return mBottomImgVisible;
	}

	public void setTopImgVisible(int visible) {
		mTopImgVisible = visible;
	}

	public void setBottomImgVisible(int visible) {
		mBottomImgVisible = visible;
	}

	public int getDateVisible() {
		return mDateVisible;
	}

	public void setDateVisible(int visible) {
		mDateVisible = visible;
	}

	public int getDeleteButtonVisible() {
		return mDeleteButtonVisible;
	}

	public void setDeleteButtonVisible(int DeleteButtonVisible) {
		this.mDeleteButtonVisible = DeleteButtonVisible;
	}

	/**
	 * Any nonzero value counts as checked, so a parcel carrying a number other than 1 still reads
	 * as true.
	 */
	public boolean getChecked() {
		return mIsCheck != 0 ? true : false;
	}

	/**
	 * Always stores exactly 1 or 0.
	 */
	public void setChecked(boolean check) {
		if(check) {
			mIsCheck = 1;
		} else {
			mIsCheck = 0;
		}
	}

	public int getPipeVisible() {
		return mPipeVisible;
	}

	public void setPipeVisible(int mPipeVisible) {
		this.mPipeVisible = mPipeVisible;
	}

	@Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mTopText);
		dest.writeString(mBottomText);
		dest.writeString(mDateText);
		dest.writeInt(mTopImg);
		dest.writeInt(mBottomImg);
		dest.writeInt(mTopImgVisible);
		dest.writeInt(mBottomImgVisible);
		dest.writeInt(mDateVisible);
		dest.writeInt(mDeleteButtonVisible);
		dest.writeInt(mPipeVisible);
		dest.writeInt(mId);
		// Sent as an int, not a boolean, and read back the same way by the Parcel constructor.
		dest.writeInt(mIsCheck);
		dest.writeString(mLocuri);
		dest.writeString(mMsgNum);
		dest.writeString(mContentID);
		dest.writeString(mGjahr);
		dest.writeString(mBnumb);
		dest.writeString(mAptyp);
		dest.writeString(mApstp);
	}

	/**
	 * Android finds this field by its name CREATOR to rebuild rows and row arrays from a Parcel.
	 */
	public static final Creator CREATOR = new Creator() {
		public DoubleLineText createFromParcel(Parcel p) {
			return new DoubleLineText(p);
		}

		public DoubleLineText[] newArray(int size) {
			return new DoubleLineText[size];
		}
	};

}
