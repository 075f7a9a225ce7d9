/*
 * TextView used as a tab button face, whose background comes from four caller-supplied drawable
 * resources picked by the enable, focus and select flags. Each setter updates its flag and
 * repaints through setButtonState, and focus and select clear each other.
 */
package com.landezo.assetmanager.activities.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class UVTextView extends TextView{

    private Context   mContext;
  
    /**
     * 0 means no resource, and setButtonState then falls back to another id.
     */
    private int       mBtnNormalID = 0;
    private int       mBtnSelectID = 0;
    private int       mBtnFocusID = 0;
    private int       mBtnDisableID = 0;
    
    private enum      BUTTON_STATE { BS_NORMAL, BS_SELECT, BS_FOCUS, BS_DISABLE };
    BUTTON_STATE      mBtnState = BUTTON_STATE.BS_NORMAL;
    boolean           mFocus = false;
    boolean           mEnable = true;
    boolean           mSelect = false;
    int               mButtonID = 0;
  
    public UVTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }
    
    public UVTextView(Context context) {
        super(context);
        mContext = context;
    }
    
    public void setResourceID(int btnNormalID, int btnSelectID, int btnFocusID, int btnDisableID) {
        mBtnNormalID = btnNormalID;
        mBtnSelectID = btnSelectID;
        mBtnFocusID = btnFocusID;
        mBtnDisableID = btnDisableID;
    }
    
    public void setEnableButton(boolean bEnable){
        mEnable = bEnable;
        draw();
    }
    
    public boolean getEnableButton(){
        return mEnable;
    }
    
    /**
     * Setting focus either way clears the select flag, so after any focus change the pressed look
     * is gone.
     */
    public void setBtnFocus(boolean bFocus){
        mFocus = bFocus;
        mSelect = false;
        draw();
    }
    
    public boolean getBtnFocus(){
        return mFocus;
    }
  
    /**
     * Setting select clears focus, so a pressed tab loses its focus look until setBtnFocus(true)
     * is called again.
     */
    public void setBtnSelect(boolean bSelect){
        mSelect = bSelect;
        mFocus = false;
        draw();
    }
    
    public boolean getBtnSelect(){
        return mSelect;
    }
    
    public void setButtonID(int id){
        mButtonID = id;
    }
    
    public int getButtonID(){
        return mButtonID;
    }
    
    public void draw(){
      this.setButtonState();
    }

    /**
     * Disabled beats focus, focus beats select, and select beats normal, and each state falls back
     * to another id when its own is 0. For example, mFocus true with a focus id of 0 and a select
     * id set shows the select drawable. If every candidate id is 0, the background is left
     * unchanged.
     */
    private void setButtonState(){
        if ( !mEnable ) {
          if ( mBtnDisableID != 0 )
            this.setBackgroundResource(mBtnDisableID);
          else if ( mBtnNormalID != 0 )
            this.setBackgroundResource(mBtnNormalID);
          
        } else if ( mFocus ) {
          if ( mBtnFocusID != 0 )
            this.setBackgroundResource(mBtnFocusID);
          else if ( mBtnSelectID != 0 )
              this.setBackgroundResource(mBtnSelectID);
          
        } else if ( mSelect ){
          if ( mBtnSelectID != 0 )
            this.setBackgroundResource(mBtnSelectID);
          else if ( mBtnNormalID != 0 )
            this.setBackgroundResource(mBtnNormalID);
          
        } else { // normal
          if ( mBtnNormalID != 0 )
            this.setBackgroundResource(mBtnNormalID);
        }
        invalidate();
    }
}
