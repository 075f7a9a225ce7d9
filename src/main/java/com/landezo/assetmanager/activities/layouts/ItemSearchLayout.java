/*
 * Inflates item_search_layout into this RelativeLayout and exposes the four level spinners as
 * public fields, for callers to fill and read. A press on the search button is passed on to an
 * InputDataController, which the owner supplies through setListController. All lookups and the
 * button hookup run inside the constructor.
 */
package com.landezo.assetmanager.activities.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.landezo.assetmanager.R;
import com.landezo.assetmanager.common.ResourceManager;

public class ItemSearchLayout extends RelativeLayout {
	private View mRoot = this;
	private Context mContext;
	private InputDataController mInputDataController;
	private ResourceManager resourceManager;

	public Button mSearchButton;
	
	public Spinner mItem1,mItem2,mItem3,mItem4;

	
 	public ItemSearchLayout(Context context) {
		super(context);

		mContext = context;
		resourceManager = ResourceManager.getInstance(mContext);
		
		init();
	}
 	/**
 	 * The mode argument is ignored, so this builds the same view as the one-argument constructor.
 	 */
 	public ItemSearchLayout(Context context, int mode) {
 		this(context);
 	}
	public ItemSearchLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		mContext = context;
		resourceManager = ResourceManager.getInstance(mContext);
		
		init();
	}
	
	private void init() {
		mRoot = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_search_layout, null);

		if(mRoot != null) {
			initView(mRoot);
			
			removeAllViews();
			addView(mRoot);
		}
	}
	
	private void initView(View v) {
		
		// Each spinner is looked up by ID in the inflated root, in order from level 1 to level 4.
		mItem1 = (Spinner)v.findViewById(R.id.spi_item_lvl1);
		mItem2 = (Spinner)v.findViewById(R.id.spi_item_lvl2);
		mItem3 = (Spinner)v.findViewById(R.id.spi_item_lvl3);
		mItem4 = (Spinner)v.findViewById(R.id.spi_item_lvl4);
		
		hookupButton();
	}

	private void hookupButton() {
		// The guard skips the hookup when the button field holds no view while this runs during
		// construction.
		if(mSearchButton != null) {
			mSearchButton.setOnClickListener(mItemSearchCallEvent);
		}
	}
	
	private View.OnClickListener mItemSearchCallEvent = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			// setListController must have been called before any click, because the controller is
			// used here without a null check.
			mInputDataController.ItemSearchActivityCall();
		}
	};
	
	public void setListController(InputDataController lc) {
		mInputDataController = lc;		
	}
	
	/**
	 * Implemented by the owner to start the item search when the button is pressed.
	 */
	public static interface InputDataController {
		public void ItemSearchActivityCall();
	}
}
