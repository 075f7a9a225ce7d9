package com.landezo.assetmanager.activities.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.landezo.assetmanager.R;

/**
 * Wraps asset_detail_view as its only child; the owning screen looks up the asset detail fields
 * through this page.
 */
public class AssetDetailView extends LinearLayout {
	private View mRoot = this;
	
	public AssetDetailView(Context context) {
		super(context);
		
		init();
	}
	
	/**
	 * The mode argument is ignored; this behaves exactly like the single-argument constructor.
	 */
	public AssetDetailView(Context context, int mode) {
		this(context);
	}
	
	public AssetDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init();
	}
	
	private void init() {
		// Inflated with no parent, so the layout_* attributes on the XML root are dropped and this
		// view's own parameters apply instead.
		mRoot = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.asset_detail_view, null);

		if(mRoot != null) {
			// Clearing first keeps the inflated tree as the only child.
			removeAllViews();
			addView(mRoot);
		}
	}
}
