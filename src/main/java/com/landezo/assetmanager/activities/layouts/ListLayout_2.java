/*
 * Hosts the ListView and FastScrollView inflated from list_layout_1 and pages rows through a
 * DoubleLineListAdapter. The order of calls is setListAdapter, then setPageCount, then
 * setStartPageNavigator. Once the listener is attached, each load-more event from the scroll view
 * asks the adapter for the next page only while shown rows are fewer than the total. endLoading
 * then runs each time.
 */
package com.landezo.assetmanager.activities.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.landezo.assetmanager.R;
import com.landezo.assetmanager.common.ResourceManager;
import com.landezo.assetmanager.data.DoubleLineListAdapter;

public class ListLayout_2 extends RelativeLayout {
	@SuppressWarnings("unused")
	private final String TAG  = "uams.ListLayout_1";
	private View mRoot = this;
	private Context mContext;
	private ListView mList;
	private FastScrollView mFastScrollView;
	private DoubleLineListAdapter mAdapter;
	private int mPageCount;
	private ResourceManager resourceManager;
	
	public ListLayout_2(Context context) {
		super(context);
		
		mContext = context;
		resourceManager = ResourceManager.getInstance(mContext);
		
		init();
	}
	/**
	 * The mode argument is ignored, so this builds the same view as the one-argument constructor.
	 */
	public ListLayout_2(Context context, int mode) {
 		this(context);
 	}
	public ListLayout_2(Context context, AttributeSet attrs) {
		super(context, attrs);

		mContext = context;
		resourceManager = ResourceManager.getInstance(mContext);
		
		init();
	}
	
	private void init() {
		mRoot = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_layout_1, null);
		if(mRoot != null) {
			initView(mRoot);
			removeAllViews();
			addView(mRoot);
		}
	}
	
	private void initView(View v) {
		mList = (ListView)v.findViewById(R.id.list);
		mFastScrollView = (FastScrollView)v.findViewById(R.id.fastScrollViewList);
		
		hookupButton();
	}
	
	private void hookupButton() {
	}
	
	/**
	 * This must run before either page navigator method, because both dereference mAdapter
	 * directly.
	 */
	public void setListAdapter(DoubleLineListAdapter dla) {
		mAdapter = dla;
		mList.setAdapter(dla);
	}
	
	public void setStartPageNavigator() {
		mAdapter.startPageNavigator();
		mFastScrollView.setOnLoadMoreListener(mLoadMoreEvent);
		mFastScrollView.endLoading();
	}
	
	/** Shows the given page of the rows that setStartPageNavigator took. */
	public void setCurrentPageNavigator(int current) {
		mAdapter.setPageNavigator(current);
	}
	
	private FastScrollView.OnLoadMoreListener mLoadMoreEvent = new FastScrollView.OnLoadMoreListener() {
		@Override
		public void onLoadMore() {
			// The shown count is the page number times the rows per page. For example, page 3 at
			// 10 rows gives 30. With 30 rows in total nothing more is loaded; with 31 the adapter
			// moves to page 4.
			int shownCount = mAdapter.getCurrentPage() * mPageCount; 
			if(shownCount < mAdapter.getTotalCount()) {
				mAdapter.setPageNavigator(mAdapter.getCurrentPage() + 1);
			}
			
			// This is reached whether or not a new page was requested.
			mFastScrollView.endLoading();
		}
	};
	
	public ListView getListView() {
		return mList;
	}
	
	/**
	 * Sets the page size read by the load-more check; it is 0 until this is called.
	 */
	public void setPageCount(int iCount) {
		mPageCount = iCount;
	}
	
	public int getPageCount() {
		return mPageCount;
	}
}
