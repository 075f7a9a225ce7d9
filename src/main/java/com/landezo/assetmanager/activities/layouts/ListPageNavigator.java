/*
 * Builds a numbered page bar for a list. The total row count and the rows per page (mMaxCount, 20
 * by default) give the number of pages. The pages are shown in groups of mNumCount (5) between
 * first, previous, next and last buttons. Call setTotalCount or setCurrentCount first, because the
 * arrow handlers read mStartPage, mEndPage and mTotalPage, which setNumButton computes. Every page
 * change, whether from a number button, an arrow or setCurrentNavigatorNumber, reaches the
 * OnNavigatorClickListener through onButtonEvent. mCurrentPage is the state that all handlers
 * share and rewrite.
 */
package com.landezo.assetmanager.activities.layouts;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.landezo.assetmanager.R;

public class ListPageNavigator extends LinearLayout {
	private static final String TAG = "ListPageNavigator";

	private Context mContext;
	private LinearLayout mNavigatorLinear;
	private LinearLayout mPageLinear;
	private UVButton mFirstButton;
	private UVButton mPrevButton;
	private UVButton mNextButton;
	private UVButton mLastButton;
	private View mRoot;

	private int mCurrentPage;
	private int mTotalCount=0;
	/**
	 * This is a double because it comes from Math.ceil, and it is compared directly with int page
	 * numbers.
	 */
	private double mTotalPage=0;
	/**
	 * Rows per page, used only when the page count is computed.
	 */
	private int mMaxCount=20;
	/**
	 * Number of page buttons in one group; no setter changes it.
	 */
	private int mNumCount=5;
	private int mStartPage;
	private int mEndPage;

	private OnNavigatorClickListener mOnNavigatorClickListener;

	private static final int PORTRAIT = 0;
	private static final int LANDSCAPE = 1;
	/**
	 * Holds the display orientation value read in init; setNumButton compares it with LANDSCAPE.
	 */
	private int mViewMode = PORTRAIT;

	// Input variable setting
	//   1. page max size : setMaxCount(int)
	//   2. page number size : mNumCount variable
	public ListPageNavigator(Context context) {
		super(context);

		mContext = context;
		mRoot = this;

		init();
	}

	public ListPageNavigator(Context context, AttributeSet attrs) {
		super(context, attrs);

		mContext = context;
		mRoot = this;

		init();
	}

	private void init() {
		mRoot = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_page_navigator, null);
		if (mRoot != null) {
			initView(mRoot);
			removeAllViews();
			addView(mRoot);
		}

		WindowManager win = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
		mViewMode = win.getDefaultDisplay().getOrientation();
	}

	private void initView(View v) {
		mPageLinear = (LinearLayout)v.findViewById(R.id.page_layout);
		mNavigatorLinear= (LinearLayout)v.findViewById(R.id.navigator_layout);

		mPrevButton = (UVButton)v.findViewById(R.id.list_paget_prev);
		mNextButton = (UVButton)v.findViewById(R.id.list_paget_next);
		mFirstButton = (UVButton)v.findViewById(R.id.list_paget_first);
		mLastButton = (UVButton)v.findViewById(R.id.list_paget_last);
		mPrevButton.setResourceID(R.drawable.btn_list_page_prev_n, R.drawable.btn_list_page_prev_s,
								0, R.drawable.btn_list_page_prev_d);
		mNextButton.setResourceID(R.drawable.btn_list_page_next_n, R.drawable.btn_list_page_next_s,
								0, R.drawable.btn_list_page_next_d);	
		mFirstButton.setResourceID(R.drawable.btn_list_pages_prev_n, R.drawable.btn_list_pages_prev_s,
								0, R.drawable.btn_list_pages_prev_d);
		mLastButton.setResourceID(R.drawable.btn_list_pages_next_n, R.drawable.btn_list_pages_next_s,
								0, R.drawable.btn_list_pages_next_d);
		mPrevButton.draw();
		mNextButton.draw();
		mFirstButton.draw();
		mLastButton.draw();
			
		hookupButton();
	}

	private void hookupButton() {

		if(mNextButton != null) {
			mNextButton.setOnClickListener(mNextEvent);
		}
		
		if(mPrevButton != null) {
			mPrevButton.setOnClickListener(mPrevEvent);
		}
		if(mFirstButton != null) {
			mFirstButton.setOnClickListener(mFirstEvent);
		}
		
		if(mLastButton != null) {
			mLastButton.setOnClickListener(mLastEvent);
		}
	}

	private View.OnClickListener mPrevEvent = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Jumps to the last page of the previous group. For example, with pages 6 to 10 shown
			// this gives 5, and the group is rebuilt as 1 to 5.
			mCurrentPage = mStartPage - 1;
			setNumButton();
			onButtonEvent(mCurrentPage);
		}
	};

	private View.OnClickListener mNextEvent = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Jumps to the first page of the next group. For example, from pages 6 to 10 this
			// gives 11.
			mCurrentPage = mEndPage + 1;
			setNumButton();
			onButtonEvent(mCurrentPage);
		}
	};

	private View.OnClickListener mFirstEvent = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mCurrentPage = 1;
			setNumButton();
			onButtonEvent(mCurrentPage);
		}
	};

	private View.OnClickListener mLastEvent = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The cast is exact because mTotalPage is a whole number produced by Math.ceil.
			mCurrentPage = (int)mTotalPage;
			setNumButton();
			onButtonEvent(mCurrentPage);
		}
	};

	private View.OnClickListener mNumEvent = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The page number is read back from the button's own label, set in setNumButton. The
			// group is not rebuilt, because that page is already in it.
			mCurrentPage = Integer.parseInt(((Button)v).getText().toString());
			setCurrentButton(mCurrentPage);
			onButtonEvent(mCurrentPage);
		}
	};

	/**
	 * Notifies the listener. mCurrentPage is written again only when a listener exists, and with
	 * the value the handlers have already set.
	 */
	private void onButtonEvent(int current) {
		if (mOnNavigatorClickListener != null) {
			mOnNavigatorClickListener.onClick(current);
			mCurrentPage = current;
		}
	}

	private void setCurrentButton(int current) {
		int childcount = mPageLinear.getChildCount();
		int currentSlot=0;

		// Maps a page to its slot in the group. For example, page 7 gives 7%5 = 2, so slot 1; page
		// 10 gives remainder 0, so slot 4, the fifth of the five buttons.
		if((current%mNumCount) == 0) { currentSlot = 4; }
		else { currentSlot = (current%mNumCount) - 1; }
		for(int slot=0; slot < childcount; slot++) {
			Button pageButton  = (Button)mPageLinear.getChildAt(slot);
			if(pageButton != null) {
				// The selected page is red and not clickable, and the others are white and
				// clickable.
				if(slot == currentSlot) { pageButton.setTextColor(Color.RED); pageButton.setSelected(true);pageButton.setClickable(false);}
				else { pageButton.setTextColor(Color.WHITE); pageButton.setSelected(false);pageButton.setClickable(true);}
			}
		}
	}

	private void setPrevNextButton() {
		// Previous is disabled in the first group, that is, for pages 1 to mNumCount.
		if(mCurrentPage > mNumCount) { mPrevButton.setSelected(false);mPrevButton.setClickable(true);}
		else { mPrevButton.setSelected(true);mPrevButton.setClickable(false); }

		// Next is disabled when the shown group ends at the last page, which setNumButton ensures
		// by trimming mEndPage.
		if(mEndPage == mTotalPage) { mNextButton.setSelected(true);mNextButton.setClickable(false);}
		else { mNextButton.setSelected(false);mNextButton.setClickable(true);}
	}

	private void setNumButton() {
		mPageLinear.removeAllViews();
		// Integer division rounds down to the start of the group. For example, page 7 gives
		// (6/5)*5+1 = 6, so the end is 10.
		mStartPage = ((mCurrentPage-1)/mNumCount) * mNumCount + 1;
		mEndPage = mStartPage + mNumCount - 1;

		for(int i = mStartPage; i <= mEndPage; i++ ) {
			Button pageButton = new Button(mContext);
			pageButton.setText(i+"");
			pageButton.setGravity(Gravity.CENTER);
			// No button padding, so five numbers of the group fit beside the four words at 360dp.
			pageButton.setPadding(0, 0, 0, 0);
			pageButton.setTextColor(Color.WHITE);
			if(mViewMode == LANDSCAPE) {
				pageButton.setTextScaleX(1.0f);
				pageButton.setTextSize(20.0f);
				// fully transparent white
				pageButton.setBackgroundColor(0x00FFFFFF);
			}
			else {
				// In portrait, three-digit page numbers are narrowed.
				if(i > 99) {
					pageButton.setTextScaleX(0.7f);
				} else {
					pageButton.setTextScaleX(1.0f);
				}
				pageButton.setTextSize(20.0f);
				pageButton.setBackgroundColor(0x00FFFFFF);
			}
			
			pageButton.setOnClickListener(mNumEvent);
			mPageLinear.addView(pageButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f));
			// The loop stops at the last page. For example, with 8 pages in total it shows only 6,
			// 7 and 8 and sets mEndPage to 8.
			if(i == mTotalPage) { mEndPage = i; break; }
		}

		// Highlighting and arrow states run after the group bounds are final.
		setCurrentButton(mCurrentPage);
		setPrevNextButton();
	}
	
	public void setTotalCount(int total) {
		mTotalCount = total;

		// With no rows the navigator is hidden, and the page state and buttons are left as they
		// were.
		if (mTotalCount == 0) {
			mNavigatorLinear.setVisibility(View.GONE);
		}
		else {
			mNavigatorLinear.setVisibility(View.VISIBLE);
			// Pages round up, so 45 rows at 20 per page gives 3.
			mTotalPage = Math.ceil((double)mTotalCount/(double)mMaxCount);
		
			// This resets to page 1, unlike setCurrentCount, which keeps the caller's page.
			mCurrentPage = 1;
	
			setNumButton();
		}
	}

	public void setCurrentCount(int total, int currentPage) {
		mTotalCount = total;

		if (mTotalCount == 0) {
			mNavigatorLinear.setVisibility(View.GONE);
		}
		else {
			mNavigatorLinear.setVisibility(View.VISIBLE);
			mTotalPage = Math.ceil((double)mTotalCount/(double)mMaxCount);
		
			mCurrentPage = currentPage;
	
			setNumButton();  
		}	
	}

	/**
	 * The new size takes effect at the next setTotalCount or setCurrentCount, which recompute
	 * mTotalPage.
	 */
	public void setMaxCount(int count) {
		mMaxCount = count;
	}

	public void setOnNavigatorClickListener(OnNavigatorClickListener l) {
		mOnNavigatorClickListener = l;
	}

	public interface OnNavigatorClickListener {
		public void onClick(int page);
	}

	/**
	 * Highlights and notifies without rebuilding the group, so num should lie in the shown group.
	 * Otherwise the slot that num%mNumCount maps to in the current group is highlighted instead.
	 */
	public void setCurrentNavigatorNumber(int num) {
		mCurrentPage = num;
		setCurrentButton(mCurrentPage);
		onButtonEvent(mCurrentPage);
	}
}
