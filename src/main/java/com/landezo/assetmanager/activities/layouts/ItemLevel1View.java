/*
 * Inflates the level-one item layout once, when the view is built, and keeps its spinner and name
 * field, which stay null if inflation gives no view.
 */
package com.landezo.assetmanager.activities.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.landezo.assetmanager.R;

/**
 * Wraps item_level1_view as its only child and exposes its spinner and name field as public fields
 * for the owning screen.
 */
public class ItemLevel1View extends LinearLayout {
	private View mRoot = this;

	public Spinner spi_item_mngr_lvl1;
	public EditText ed_itemName;
	
	public ItemLevel1View(Context context) {
		super(context);
		
		init();
	}
	
	/**
	 * mode is not used; this builds the same view as the one-argument constructor.
	 */
	public ItemLevel1View(Context context, int mode) {
		this(context);
	}
	
	public ItemLevel1View(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init();
	}
	
	private void init() {
		// Inflated with no parent, so the layout_* attributes on the XML root are dropped and
		// addView applies default layout params.
		mRoot = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_level1_view, null);

		if(mRoot != null) {
			// The fields are looked up on the inflated root itself, so this works before the root
			// is attached.
			initView(mRoot);
			removeAllViews();
			addView(mRoot);
		}
	}
	
	private void initView(View v) {
		spi_item_mngr_lvl1 = (Spinner)v.findViewById(R.id.spi_item_mngr_lvl1);
		ed_itemName = (EditText)v.findViewById(R.id.item_mngr_lvl1_name);
	}
}
