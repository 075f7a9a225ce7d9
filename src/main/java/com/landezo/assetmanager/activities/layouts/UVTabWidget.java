/*
 * Tab strip that pairs a row of tab buttons with a ViewFlipper holding one content page per tab,
 * both taken from the inflated tab_widget layout. addNewTab adds a page and a button together, so
 * the button at position n and page n belong to the same tab. Touching a button, or calling
 * changeCurrent, moves the focus look between the buttons' UVTextView backgrounds and flips to the
 * matching page. mCurrent is shared by both paths, and a registered listener hears about tab
 * changes that come from touches.
 */
package com.landezo.assetmanager.activities.layouts;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.landezo.assetmanager.R;

//*---------------------------------------------------------------------------------
//UVTabWidget package
//explane : this package have two view flipper, that is divide Button view and Content view
//
//function :  addNewTab(), changeCurrent(), setTabListCallBack(), setTabDeleteCallBack()
//------------------------------------------------------------------------------------	  
public class UVTabWidget extends LinearLayout{

  private LinearLayout   mTabLayout;
  private ViewFlipper    mFlipper;

  private int            mCurrent = 0;
  private int            mPrev    = 0;

  private Context        mContext;
  private View           mRoot;
  private OnChagneTabListListener mCallBack;

  /**
   * mCallBack is cleared before init, and init replaces mRoot (set to this here) with the inflated
   * layout.
   */
  public UVTabWidget(Context context, AttributeSet attrs) {
      super(context, attrs); 

      mContext = context;  
      //initialize layout instance
      mRoot = this;
      mCallBack = null;
      init();      
  }

  /**
   * onChangeTabList receives the tab's button id after a touch selects a tab; changeCurrent does
   * not call the listener.
   */
  public interface OnChagneTabListListener {
    void onChangeTabList(int current);
    void onClickTabList();
  }

  public void setTabListCallBack( OnChagneTabListListener callBack )
  {   
      mCallBack = callBack;
  }

  /**
   * Removes the listener, so later tab touches notify no one.
   */
  public void setTabDeleteCallBack()
  {
      mCallBack = null ;
  }
  /*--------------------------------------------------
  //   init()
  //   brief: initialize layout instance
  //   param: void
  //   Return: void
  //   Other:
  //--------------------------------------------------*/
  private void init() {
      mRoot = ( (LayoutInflater) getContext().getSystemService(
              Context.LAYOUT_INFLATER_SERVICE) ).inflate(R.layout.tab_widget, null);        
      initView(mRoot);
      // The widget's own children are dropped, so the inflated layout becomes its only child.
      removeAllViews();
      addView(mRoot);
  }

  /*--------------------------------------------------
  //   initView()
  //   brief: initialize tab_views/ tab_layout instance
  //   param: View v
  //   Return: void
  //   Other: 
  //--------------------------------------------------*/
  private void initView(View v) {
        mFlipper = (ViewFlipper)v.findViewById(R.id.tab_views);
        mTabLayout = (LinearLayout)v.findViewById(R.id.tab_layout);
        // The button row starts empty; buttons are added only through addNewTab.
        mTabLayout.removeAllViews();
  }


  /*--------------------------------------------------
  //   changeCurrent()
  //   brief: change current index
  //   param: int current - Check Index of tabButtons
  //   Return: void
  //   Other: none
  //--------------------------------------------------*/
  public void changeCurrent(int current) {
      // The index to unfocus is 1 when current is 0 and 0 otherwise, so changeCurrent(2) focuses
      // tab 2, unfocuses tab 0 and does not touch tab 1. Both named tabs must exist, or getChildAt
      // returns null.
      int prev=(current==0)?1:0;
      setCurrentButton(current, prev);
      mFlipper.setDisplayedChild(current);
  }

  /*--------------------------------------------------
  //   setCurrentButton()
  //   brief: Control TabButton's Status
  //   param: int current - current Button index
  //   Return: void
  //   Other: none
  //--------------------------------------------------*/      
  private void setCurrentButton(int current, int prev) {
      
      // Each entry in the button row is a LinearLayout whose first child is the UVTextView.
      // Current is focused before prev is unfocused, so equal indexes would end unfocused.
      LinearLayout currentTab = (LinearLayout) mTabLayout.getChildAt(current);
      UVTextView tv = (UVTextView)currentTab.getChildAt(0);
      tv.setBtnFocus(true);

      LinearLayout prevTab = (LinearLayout) mTabLayout.getChildAt(prev);
      UVTextView tv2 = (UVTextView)prevTab.getChildAt(0);
      tv2.setBtnFocus(false);

      mCurrent = current;
      mPrev    = prev;
  }

  /*--------------------------------------------------
  //   addNewTab()
  //   brief: add new tab_menu, tab_ui
  //   param: View child - tab contents, int nButtonID - tab index, String strBtnText - tab_menu's title name,
  //          btnNormalID/btnSelectID/btnFocusID/btnDisableID - tab_menu's background resources
  //   Return: void
  //   Other: 
  //--------------------------------------------------*/ 
  public void addNewTab(
      View child, int nButtonID, 
      String strBtnText, 
      int btnNormalID, int btnSelectID, int btnFocusID, int btnDisableID
      )
  {
      // The page's flipper index, captured as final so the touch listener can show this page
      // later.
      final int lastChildId;

      if (child != null) {
          //add View container
          mFlipper.addView(child);

          //get last added ID
          lastChildId = mFlipper.getChildCount() - 1;

          //set last added view
          LinearLayout.LayoutParams lp = 
            new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.FILL_PARENT, 
              LinearLayout.LayoutParams.FILL_PARENT,
              1f
              );
          // Weight 1 on every button gives all buttons equal shares of tab_layout.
          lp.setMargins(0, 0, 0, 0);

          //fill empty space
          View v = ( (LayoutInflater) mContext.getSystemService(
                      Context.LAYOUT_INFLATER_SERVICE) ).
                      inflate(R.layout.tab_button, null);

          //Set tab_menu's title
          UVTextView textView = (UVTextView) v.findViewById(R.id.tab_button_01);
          // The resources must be set before draw so that the first background comes from them.
          textView.setResourceID(btnNormalID, btnSelectID, btnFocusID, btnDisableID);
          textView.setText(strBtnText);
          textView.draw();


          //Set tab_menu's index
          TextView tid = (TextView) v.findViewById(R.id.tab_button_id);
          // The caller's id is kept as text in the button so the touch handler can parse it back
          // into mCurrent.
          tid.setText(String.format("%d",nButtonID));

          //Add View and Set current
          mTabLayout.addView(v, lp);
          // Returning true for every event keeps the gesture on this button, so it also receives
          // the up, cancel and outside events.
          v.setOnTouchListener(new View.OnTouchListener() {

              @Override
              public boolean onTouch(View v, MotionEvent event) {
                  Log.i("UVTabWidget", String.format("on touch[%d]", event.getAction()) );
                  UVTextView tv = (UVTextView)v.findViewById(R.id.tab_button_01);
                  switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN :
                      // A press shows the select look, which also clears this button's focus flag.
                      tv.setBtnSelect(true);
                      break;
                    case MotionEvent.ACTION_OUTSIDE :
                    case MotionEvent.ACTION_CANCEL :
                      tv.setBtnSelect(false);
                      break;
                    case MotionEvent.ACTION_UP :
                       //check current
                       Rect visibleRect = new Rect();
                       // The visible rect is in the button's own coordinates, as are getX and
                       // getY, so the test asks whether the finger was lifted over the visible
                       // part of the button.
                       v.getLocalVisibleRect(visibleRect);
                       float x = event.getX();
                       float y = event.getY();
                       Log.i("UVTabWidget", String.format("rect[%d][%d][%d][%d] xy[%f][%f]"
                            , visibleRect.left
                            , visibleRect.top
                            , visibleRect.right
                            , visibleRect.bottom
                            , x
                            , y
                            ));
                       if( visibleRect.left<=x && x<=visibleRect.right &&
                         visibleRect.top<=y&&y<=visibleRect.bottom){
                           // Unfocuses the button at position mCurrent in the row before this one
                           // is focused.
                           if ( mCurrent >= 0) {
                            LinearLayout currentTab = (LinearLayout) mTabLayout.getChildAt(mCurrent);
                            UVTextView tv2 = (UVTextView)currentTab.getChildAt(0);
                            tv2.setBtnFocus(false);
                           }
                           tv.setBtnFocus(true);
                           //check Index and change tab contents
                           TextView tid = (TextView) v.findViewById(R.id.tab_button_id);
                           // mCurrent becomes the caller's nButtonID, not the position: a tab
                           // added third with id 7 sets mCurrent to 7 while the flipper shows page
                           // 2.
                           mCurrent = Integer.parseInt( tid.getText().toString() );
                           if(mCallBack !=null) mCallBack.onChangeTabList(getmCurrent());
                           mFlipper.setDisplayedChild(lastChildId);
                       } else {
                           // Lifted off the button, the tab ends unfocused, because the press
                           // already cleared its focus.
                           tv.setBtnFocus(false);
                       }
                       break;
                  }
                  return true;
              }
          });
          
          // After every add the first button is focused again, so a new tab starts unfocused
          // unless it is the first.
          LinearLayout firstTab = (LinearLayout) mTabLayout.getChildAt(0);
          UVTextView tv = (UVTextView)firstTab.getChildAt(0);
          tv.setBtnFocus(true);
      }
  }     


  /*--------------------------------------------------
  //   getmCurrent()
  //   brief: get tab_button's current index
  //   param: void
  //   Return: int
  //   Other: 
  //--------------------------------------------------*/      
  public int getmCurrent() 
  { 
      // Holds the position set by changeCurrent, or the caller's button id after a touch.
      return mCurrent;
  }
}
