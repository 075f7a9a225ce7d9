package com.landezo.assetmanager.activities.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.landezo.assetmanager.R;

/**
 * Wraps asset_reg_layout as its only child; the owning screen looks up the registration form's
 * views through this page.
 */
public class AssetRegLayout extends RelativeLayout {
	private View mRoot = this;
	
	public AssetRegLayout(Context context) {
		super(context);
		
		init();
	}
	
	/**
	 * The mode argument is ignored; this behaves exactly like the single-argument constructor.
	 */
	public AssetRegLayout(Context context, int mode) {
		this(context);
	}
	
	public AssetRegLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init();
	}
	
	private void init() {
		// Inflated with no parent, so the layout_* attributes on the XML root are dropped; it is
		// added at full width below, or the weighted spinners and count field get no room.
		mRoot = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.asset_reg_layout, null);

		if(mRoot != null) {
			// Clearing first keeps the inflated tree as the only child.
			removeAllViews();
			addView(mRoot, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
	}
}
