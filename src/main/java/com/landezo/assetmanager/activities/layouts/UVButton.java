/*
 * Button that paints its background from up to four caller-supplied drawable resources, picked
 * from a press state set by touches together with focus and enable flags. setResourceID supplies
 * the resources, and each setter or touch event recomputes the background through setButtonState,
 * so the resources should be set before the first touch or setter call.
 */
package com.landezo.assetmanager.activities.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

public class UVButton extends Button{

  private Context    mContext;
  
  /**
   * Drawable resource ids, where 0 means none was given; setButtonState skips a zero id in every
   * branch except the plain normal one.
   */
  private int       mBtnNormalID = 0;
  private int       mBtnSelectID = 0;
  private int       mBtnFocusID = 0;
  private int       mBtnDisableID = 0;
  
  /**
   * Press states; getValue returns the number paired with each, from 0 for BS_NORMAL up to 3 for
   * BS_DISABLE.
   */
  private enum      BUTTON_STATE {
      BS_NORMAL(0), BS_SELECT(1), BS_FOCUS(2), BS_DISABLE(3);

      int id;

      BUTTON_STATE(int id) {
          this.id = id;
      }

      public int getValue() {
          return id;
      }
  };
  BUTTON_STATE      mBtnState = BUTTON_STATE.BS_NORMAL;
  boolean           mFocus = false;
  boolean           mEnable = true;
  
  int mButtonID = 0;
    
  public UVButton(Context context, AttributeSet attrs) {
      super(context, attrs);
      mContext = context;
  }
  
  public UVButton(Context context)
  {
    super(context);
    mContext = context;
  }
  
  public void setResourceID(int btnNormalID, int btnSelectID, int btnFocusID, int btnDisableID)
  {
    mBtnNormalID = btnNormalID;
    mBtnSelectID = btnSelectID;
    mBtnFocusID = btnFocusID;
    mBtnDisableID = btnDisableID;
  }
  
    /**
     * Stores the flag and repaints at once; while disabled, the button also ignores touches in
     * onTouchEvent.
     */
    public void setEnableButton(boolean bEnable){
        mEnable = bEnable;
        draw();
    }
    
    public boolean getEnableButton(){
        return mEnable;
    }
    
    public void setBtnFocus(boolean bFocus){
        mFocus = bFocus;
        draw();
    }
    
    public boolean getBtnFocus(){
        return mFocus;
    }

    public void setButtonID(int id){
        mButtonID = id;
    }
    
    public int getButtonID(){
        return mButtonID;
    }
    
  /**
   * Only reselects the background resource; unlike View's draw(Canvas), it takes no Canvas.
   */
  public void draw(){
    setButtonState();
  }
    
  public boolean onTouchEvent(MotionEvent event) {
        // The base handler runs first so the Button's own touch handling still happens; a disabled
        // button then reports the event as unhandled and keeps its look.
        super.onTouchEvent(event);
        
        if (!mEnable)
        {
            return false;
        }
        
        // A press shows the select background, and a release, outside touch or cancel returns to
        // the normal one.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mBtnState = BUTTON_STATE.BS_SELECT;
                setButtonState();
                break;
            case MotionEvent.ACTION_UP:
                mBtnState = BUTTON_STATE.BS_NORMAL;
                setButtonState();
                break;
            case MotionEvent.ACTION_OUTSIDE:
                mBtnState = BUTTON_STATE.BS_NORMAL;
                setButtonState();
                break;
            case MotionEvent.ACTION_CANCEL:
                mBtnState = BUTTON_STATE.BS_NORMAL;
                setButtonState();
                break;
        }   
        return true;
  }
  
  private void setButtonState(){
        if( mBtnState==BUTTON_STATE.BS_NORMAL ){
            // In the normal state focus wins over disabled, so with mFocus true, mEnable false and
            // both ids set, the focus drawable is shown. A normal id of 0 passed to
            // setBackgroundResource removes the background.
            if ( mFocus && mBtnFocusID != 0 ){
                this.setBackgroundResource(mBtnFocusID);
            }else if ( !mEnable && mBtnDisableID != 0 ){
                this.setBackgroundResource(mBtnDisableID);
            }else{
                this.setBackgroundResource(mBtnNormalID);
            }
        }else if( mBtnState==BUTTON_STATE.BS_SELECT ){
            if ( mBtnSelectID != 0 )
                this.setBackgroundResource(mBtnSelectID);
        }else if( mBtnState==BUTTON_STATE.BS_FOCUS ){
            if ( mBtnFocusID != 0 )
                this.setBackgroundResource(mBtnFocusID);
        }else if ( mBtnState==BUTTON_STATE.BS_DISABLE ){
            if ( mBtnDisableID != 0 )
                this.setBackgroundResource(mBtnDisableID);
        }
        invalidate();
  }

}
