package com.landezo.assetmanager.activities.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.landezo.assetmanager.R;

//*---------------------------------------------------------------------------------
// TabList package
// explane : this package have two view flipper, that is divide Button view and Content view
// 
// functin :  addNewTab(), setTabTitle(), changeCurrent(), setTabListCallBack(), setSubTextVisivilty()
//------------------------------------------------------------------------------------	  
public class TabList extends LinearLayout{

	/**
	 * Tab buttons live in mTabLayout and pages in mFlipper; addNewTab adds a button and its page
	 * together, so one index addresses both.
	 */
	private LinearLayout   mTabLayoutBG;
    private LinearLayout   mTabLayout;
    private ViewFlipper	   mFlipper;
    private int            mTabSize;
    private int            mCurrent = 0;
    private int            mPrev    = 0;
    
    private Context        mContext;
    private View           mRoot;
    private OnChagneTabListListener mCallBack;
    TextView subText;

      public TabList(Context context, AttributeSet attrs) {
          super(context, attrs); 
          
          mContext = context;  
          //참조값 초기화
          mRoot = this;
          // init() replaces mRoot with the inflated tab_list tree, so the assignment above does
          // not last.
          init();
          mCallBack = null;
      }
      public interface OnChagneTabListListener {
        void onChangeTabList(int current);
        void onClickTabList();
      }
      
      /*--------------------------------------------------
       setTabTitleVisible()
       brief: mTabLayoutBG를 화면상에서 보여줄지 말지 결정
       param: boolean bViewTabTitle
       Return: void
       Other: 
      --------------------------------------------------*/
      public void setTabTitleVisible(boolean bViewTabTitle) {        
    	  // GONE also frees the title bar's space, unlike INVISIBLE.
    	  if (bViewTabTitle) mTabLayoutBG.setVisibility(VISIBLE);
    	  else mTabLayoutBG.setVisibility(GONE);
      }
      
      /*--------------------------------------------------
       setTabListCallBack()
       brief: Tab키 누를시 호출되는 함수 등록
       param: OnChagneTabListListener callBack
       Return: void
       Other: 
      --------------------------------------------------*/
      public void setTabListCallBack(
              OnChagneTabListListener    callBack )
      {   
          mCallBack = callBack;
      }
      public void setSubTextVisivilty(boolean visible)
      {          
          // Does nothing while subText is still null.
          if(subText!=null)
          {
              if(visible) subText.setVisibility(VISIBLE);
              else subText.setVisibility(GONE);
          } 
          
      }
      
      /*--------------------------------------------------
       init()
       brief: Layout을 초기화 한다.
       param: void
       Return: void
       Other:
      --------------------------------------------------*/
      private void init() {
    	  Log.d("TabList", "init() START");
          mTabSize = 0;
          // Inflated without a parent, so the root's XML layout params are not applied;
          // removeAllViews then makes it this view's only child.
          mRoot = ( (LayoutInflater) getContext().getSystemService(
                  Context.LAYOUT_INFLATER_SERVICE) ).inflate(R.layout.tab_list, null);        
          initView(mRoot);
          removeAllViews();
          addView(mRoot);
          Log.d("TabList", "init() END");
      }

      /*--------------------------------------------------
       initView()
       brief: tab_lists/ tab_layout 초기화
       param: View v
       Return: void
       Other: 
      --------------------------------------------------*/
      private void initView(View v) {
         mFlipper = (ViewFlipper)v.findViewById(R.id.tab_lists);
         mTabLayoutBG= (LinearLayout)v.findViewById(R.id.tab_title);
         mTabLayout = (LinearLayout)v.findViewById(R.id.tab_layout);
         // Starts with no buttons so that button indexes line up with flipper page indexes.
         mTabLayout.removeAllViews();
      }
      
      
      /*--------------------------------------------------
       changeCurrent()
       brief: 현재의 Current값을 설정한다.
       param: int current - 현재 Tab 리스트를 지정한다.
       Return: void
       Other: 
      --------------------------------------------------*/
      public void changeCurrent(int current) {
    	  // The previous mCurrent is deselected; when it is the index asked for, it stays selected.
    	  int prev=mCurrent;
          setCurrentButton(current, prev);
          mFlipper.setDisplayedChild(current);
      }

      /*--------------------------------------------------
       setCurrentButton()
       brief: 현재 Tab에 대한 Button 관련 인터페이스 
       param: int current - 현재 Tab 리스트를 지정한다.
       int prev - 이전 Tab 리스트를 지정한다.
       Return: void
       Other: 현재의 Tab Button을 누른다.
      --------------------------------------------------*/      
      private void setCurrentButton(int current, int prev) {
          // Both indexes must name existing buttons; getChildAt returns null otherwise. The previous
          // one is deselected first, so a prev equal to current ends selected.
          LinearLayout prevTab = (LinearLayout) mTabLayout.getChildAt(prev);
          prevTab.setSelected(false);
          prevTab.setClickable(true);

          LinearLayout currentTab = (LinearLayout) mTabLayout.getChildAt(current);
          
          currentTab.setSelected(true);
          // The selected tab stops taking clicks, so tapping it again fires no callbacks; the
          // previous one is made clickable again.
          currentTab.setClickable(false);
          
          mCurrent = current;
          mPrev=prev;
      }
   
      /*--------------------------------------------------
       addNewTab()
       brief: tab을 추가한다.
       param: List 추가할 리스트 UI
       String 추가할 Tab 이름
       Return: TextView(TextView Pointer)
       Other: 
      --------------------------------------------------*/ 
      public TextView addNewTab(View child, String text) {
          // Final so the click listener can capture it; it is the new page's flipper index and,
          // since buttons are added in step, the new button's index too.
          final int lastChildId;
          TextView view = null;
          
          if (child != null) {
        	  //View 컨테이너에 추가한다.
        	  mFlipper.addView(child);
        	  //추가한 View의 ID를 가져온다.
        	  lastChildId = mFlipper.getChildCount() - 1;

        	  // Every button gets weight 1, so they share mTabLayout's space equally; the 3 px
        	  // right margin separates them.
        	  LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
        			  LinearLayout.LayoutParams.FILL_PARENT, 
        			  LinearLayout.LayoutParams.FILL_PARENT, 
        			  1f
        	  );
        	  lp.setMargins(0, 0, 3, 0);
        	  
        	  //빈 공간을 채울수 있게 한다.
        	  View v = ( (LayoutInflater) mContext.getSystemService(
                          Context.LAYOUT_INFLATER_SERVICE) ).
                  inflate(R.layout.tap_button, null);
        	  
        	  TextView mainText = (TextView) v.findViewById(R.id.tab_main_text);
        	  mainText.setText(text);
                                   
        	  mTabLayout.addView(v, lp);
        	  
              v.setOnClickListener(new View.OnClickListener() {
            	  public void onClick(View v) {
            		  // onClickTabList fires before the state changes, onChangeTabList only after
            		  // mCurrent holds the new index.
            		  if(mCallBack !=null) mCallBack.onClickTabList();
            		  
            		  mPrev=mCurrent;
            		  mCurrent=lastChildId;
            		  setCurrentButton(mCurrent,mPrev);
            		  if(mCallBack !=null) mCallBack.onChangeTabList(getmCurrent());
            		  
                      mFlipper.setDisplayedChild(lastChildId);
            	  }
              });
              // Each add marks the first button as selected again without changing mCurrent.
              LinearLayout firstTab = (LinearLayout) mTabLayout.getChildAt(0);
              firstTab.setSelected(true);
              firstTab.setClickable(false);
              // Returns the subText field, not the new button's label; null when child is null.
              view = subText;
          }
          return view;
      }     
      
      public void setTabTitle(int current, String text)
      {
          LinearLayout tab = (LinearLayout) mTabLayout.getChildAt(current);
          TextView mainText;
          mainText = (TextView)tab.findViewById(R.id.tab_main_text); 
          mainText.setText(text);
      }
      
      /*--------------------------------------------------
       getmCurrent()
       brief: 현재의 tab 버튼을 가져온다.
       param: void
       Return: int
       Other: 
      --------------------------------------------------*/      
      public int getmCurrent() 
      { 
    	  return mCurrent;
      }
}
