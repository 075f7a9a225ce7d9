package com.landezo.assetmanager.activities.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * Frame around a ListView that asks its OnLoadMoreListener for more rows once each time the list is
 * scrolled to its last row; rows changing while it stays there ask for none. No further request is
 * made until endLoading is called.
 */
public class FastScrollView extends FrameLayout {
	private OnLoadMoreListener mLoadMoreListener;
	private boolean mLoading = false;
	private boolean mAtEnd = false;
	
	public FastScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * The first ListView among the direct children is the one watched.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		for(int i = 0; i < getChildCount(); i++) {
			if(getChildAt(i) instanceof ListView) {
				((ListView)getChildAt(i)).setOnScrollListener(mScrollEvent);
				break;
			}
		}
	}
	
	private AbsListView.OnScrollListener mScrollEvent = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
		
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// The last row is visible when the visible rows reach the end of the list; only arriving
			// there asks for more.
			boolean atEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
			boolean arrived = atEnd && !mAtEnd;
			mAtEnd = atEnd;
			if(mLoadMoreListener != null && !mLoading && arrived) {
				mLoading = true;
				mLoadMoreListener.onLoadMore();
			}
		}
	};
	
	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		mLoadMoreListener = listener;
	}
	
	/**
	 * Leaves the loading state, so reaching the last row asks for more again.
	 */
	public void endLoading() {
		mLoading = false;
	}
	
	public static interface OnLoadMoreListener {
		public void onLoadMore();
	}
}
