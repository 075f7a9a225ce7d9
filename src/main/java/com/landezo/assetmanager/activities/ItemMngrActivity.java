/*
 * Activity for editing a four-level item hierarchy, with one tab per level. Each tab has a spinner
 * of existing entries and text fields that show the names chosen at that level and the levels
 * above it. Loading runs downward: the level-1 list is read at startup. Each spinner's selection
 * listener then stores the chosen code and name in the shared ItemNCd/ItemNNm fields, copies the
 * name into the lower tabs' fields, and reloads the next level's list filtered by the codes chosen
 * so far. The save button inserts a new entry at the level of the tab reported by the TabList
 * callback, using those shared codes as parents. A save on a lower tab is refused while a parent
 * code is still "000".
 */
package com.landezo.assetmanager.activities;

import android.app.Activity;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.landezo.assetmanager.R;
import com.landezo.assetmanager.activities.layouts.ItemLevel1View;
import com.landezo.assetmanager.activities.layouts.ItemLevel2View;
import com.landezo.assetmanager.activities.layouts.ItemLevel3View;
import com.landezo.assetmanager.activities.layouts.ItemLevel4View;
import com.landezo.assetmanager.activities.layouts.TabList;
import com.landezo.assetmanager.common.ResourceManager;
import com.landezo.assetmanager.common.TitleView;
import com.landezo.assetmanager.databases.ItemLevel1DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel2DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel3DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel4DBAdapter;
import com.landezo.assetmanager.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class ItemMngrActivity extends Activity {
	/**
	 * Tab indexes as reported by the TabList callback; they match the order in which init adds the
	 * tabs, level 1 first.
	 */
	public static final int TAB_PAGE_1 = 0;
	public static final int TAB_PAGE_2 = 1;
	public static final int TAB_PAGE_3 = 2;
	public static final int TAB_PAGE_4 = 3;
    	public static final int NAVIGATOR_PAGE_COUNT = 100;

	Button btn_save;
	private TabList mTl;
	private ItemLevel1View mLayoutItemLevel1;
    private ItemLevel2View mLayoutItemLevel2;
	private ItemLevel3View mLayoutItemLevel3;
	private ItemLevel4View mLayoutItemLevel4;

	/**
	 * Defaults to 0 (TAB_PAGE_1) until the TabList reports a change, so a save before any tab
	 * change targets level 1.
	 */
	private int mCurrentTabPageNum;

	private TitleView tv;
	private ResourceManager resourceManager;
	private ItemLevel1DBAdapter mItem1Adt;
	private ItemLevel2DBAdapter mItem2Adt;
	private ItemLevel3DBAdapter mItem3Adt;
	private ItemLevel4DBAdapter mItem4Adt;
	private Spinner mItemLevel1;
	private Spinner mItemLevel2;
	private Spinner mItemLevel3;
	private Spinner mItemLevel4;

	private EditText mItem1Item1;
	private EditText mItem2Item1;
	private EditText mItem2Item2;
	private EditText mItem3Item1;
	private EditText mItem3Item2;
	private EditText mItem3Item3;
	private EditText mItem4Item1;
	private EditText mItem4Item2;
	private EditText mItem4Item3;
	private EditText mItem4Item4;

	private TextView mTitleItem1Item1;
	private TextView mTitleItem1ItemNm;
	private TextView mTitleItem2Item1;
	private TextView mTitleItem2Item2;
	private TextView mTitleItem2ItemNm;
	private TextView mTitleItem3Item1;
	private TextView mTitleItem3Item2;
	private TextView mTitleItem3Item3;
	private TextView mTitleItem3ItemNm;
	private TextView mTitleItem4Item1;
	private TextView mTitleItem4Item2;
	private TextView mTitleItem4Item3;
	private TextView mTitleItem4Item4;
	private TextView mTitleItem4ItemNm;
	
	/**
	 * One row per entry read from the matching adapter: column 0 holds the code and column 1 the
	 * display name. Each list is built from its array in row order, so spinner position i always
	 * maps to row i.
	 */
	String[][] strItem1Data = null;
	String[][] strItem2Data = null;
	String[][] strItem3Data = null;
	String[][] strItem4Data = null;

	/**
	 * Selection state shared by the spinner listeners, the loaders and the save handler. Item1Cd
	 * is null until the level-1 spinner reports a selection. Item2Cd and Item3Cd start at "000",
	 * the value the save checks treat as no parent chosen.
	 */
	private String Item1Cd = null;
	private String Item1Nm = null;
	private String Item2Cd = "000";
	private String Item2Nm = null;
	private String Item3Cd = "000";
	private String Item3Nm = null;
	private String Item4Cd = null;
	private String Item4Nm = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView. init runs before hookupButton
		// because btn_save is only looked up in init.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.item_manager_layout);
		init();
		hookupButton();
	}

	/**
	 * Order matters here. The tab views are created and added before their child views are looked
	 * up. The listeners are attached before LoadItemLvl1Info sets the first adapter, so the
	 * selection the spinner reports afterwards reaches the listener and starts the cascade.
	 */
	private void init() {
		// Set the title
		tv = (TitleView) findViewById(R.id.title_view);
		tv.setTopTitleText(R.string.item_manger_title);
		resourceManager = ResourceManager.getInstance(this.getApplicationContext());
		mItem1Adt = new ItemLevel1DBAdapter(this);
		mItem2Adt = new ItemLevel2DBAdapter(this);
		mItem3Adt = new ItemLevel3DBAdapter(this);
		mItem4Adt = new ItemLevel4DBAdapter(this);

		// Load the buttons
		btn_save = (Button) findViewById(R.id.button_ok);
		btn_save.setText(R.string.button_save);


		// Load Tablist layouts 
		mTl = (TabList) findViewById(R.id.loc_tab_list);
		// Tab changes reported through this callback keep mCurrentTabPageNum in step with the
		// visible tab.
		mTl.setTabListCallBack(mChangeTabListEvent);

		mLayoutItemLevel1 = new ItemLevel1View(this);
		mTl.addNewTab(mLayoutItemLevel1, "Item Level 1");
		mLayoutItemLevel2 = new ItemLevel2View(this);
		mTl.addNewTab(mLayoutItemLevel2, "Item Level 2");
		mLayoutItemLevel3 = new ItemLevel3View(this);
		mTl.addNewTab(mLayoutItemLevel3, "Item Level 3");
		mLayoutItemLevel4 = new ItemLevel4View(this);
		mTl.addNewTab(mLayoutItemLevel4, "Item Level 4");

		// Find the spinners in the tab layouts
		mItemLevel1 = (Spinner) mLayoutItemLevel1.findViewById(R.id.spi_item_mngr_lvl1);
		mItemLevel2 = (Spinner) mLayoutItemLevel2.findViewById(R.id.spi_item_mngr_lvl2);
		mItemLevel3 = (Spinner) mLayoutItemLevel3.findViewById(R.id.spi_item_mngr_lvl3);
		mItemLevel4 = (Spinner) mLayoutItemLevel4.findViewById(R.id.spi_item_mngr_lvl4);

		// The same name-field ids appear in several tab layouts. Looking them up on the activity
		// would find only one match, so each copy is found through the tab view that owns it.
		mItem1Item1 = (EditText) mLayoutItemLevel1.findViewById(R.id.item_mngr_lvl1_name);
		mItem2Item1 = (EditText) mLayoutItemLevel2.findViewById(R.id.item_mngr_lvl1_name);
		mItem2Item2 = (EditText) mLayoutItemLevel2.findViewById(R.id.item_mngr_lvl2_name);
		mItem3Item1 = (EditText) mLayoutItemLevel3.findViewById(R.id.item_mngr_lvl1_name);
		mItem3Item2 = (EditText) mLayoutItemLevel3.findViewById(R.id.item_mngr_lvl2_name);
		mItem3Item3 = (EditText) mLayoutItemLevel3.findViewById(R.id.item_mngr_lvl3_name);
		mItem4Item1 = (EditText) mLayoutItemLevel4.findViewById(R.id.item_mngr_lvl1_name);
		mItem4Item2 = (EditText) mLayoutItemLevel4.findViewById(R.id.item_mngr_lvl2_name);
		mItem4Item3 = (EditText) mLayoutItemLevel4.findViewById(R.id.item_mngr_lvl3_name);
		mItem4Item4 = (EditText) mLayoutItemLevel4.findViewById(R.id.item_mngr_lvl4_name);

		mTitleItem1Item1 = (TextView) mLayoutItemLevel1.findViewById(R.id.tv_1_1);
		mTitleItem1ItemNm = (TextView) mLayoutItemLevel1.findViewById(R.id.tv_1_nm);
		mTitleItem2Item1 = (TextView) mLayoutItemLevel2.findViewById(R.id.tv_2_1);
		mTitleItem2Item2 = (TextView) mLayoutItemLevel2.findViewById(R.id.tv_2_2);
		mTitleItem2ItemNm = (TextView) mLayoutItemLevel2.findViewById(R.id.tv_2_nm);
		mTitleItem3Item1 = (TextView) mLayoutItemLevel3.findViewById(R.id.tv_3_1);
		mTitleItem3Item2 = (TextView) mLayoutItemLevel3.findViewById(R.id.tv_3_2);
		mTitleItem3Item3 = (TextView) mLayoutItemLevel3.findViewById(R.id.tv_3_3);
		mTitleItem3ItemNm = (TextView) mLayoutItemLevel3.findViewById(R.id.tv_3_nm);
		mTitleItem4Item1 = (TextView) mLayoutItemLevel4.findViewById(R.id.tv_4_1);
		mTitleItem4Item2 = (TextView) mLayoutItemLevel4.findViewById(R.id.tv_4_2);
		mTitleItem4Item3 = (TextView) mLayoutItemLevel4.findViewById(R.id.tv_4_3);
		mTitleItem4Item4 = (TextView) mLayoutItemLevel4.findViewById(R.id.tv_4_4);
		mTitleItem4ItemNm = (TextView) mLayoutItemLevel4.findViewById(R.id.tv_4_nm);


		// Event for Item Level 1 Spinner item change
		mItemLevel1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				
				// The position indexes strItem1Data directly because the spinner list was built
				// from it in row order. The name comes from the spinner label, so for row 0 it is
				// "ADD".
				Item1Cd = strItem1Data[position][0].toString();
				Item1Nm = parent.getSelectedItem().toString();
				
				// Initilize Item Level 2 ~4's Spinner
				ClearSpinner();

				// Existing item selected (code "000" is the ADD entry)
				if (!Item1Cd.equalsIgnoreCase("000")) {
					//	Text readOnly
					mItem1Item1.setEnabled(false);
					//	set Item Level 1's TextView
					mItem1Item1.setText(Item1Nm);
					//	set Item Level 2's TextView 
					mItem2Item1.setText(Item1Nm);
					//	set Item Level 3's TextView 
					mItem3Item1.setText(Item1Nm);
					//	set Item Level 4's TextView 
					mItem4Item1.setText(Item1Nm);
				}
				//	ADD entry: allow entering a new name
				else {
					mItem1Item1.setEnabled(true);
				}
				
				// Reloads level 2 filtered by the new Item1Cd. The level-2 listener then carries
				// the cascade on to levels 3 and 4.
				LoadItemLvl2Info();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
			
		});	

		// Event for Item Level 2 Spinner item change
		mItemLevel2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Same position-to-row mapping as level 1, using the list loaded for the current
				// Item1Cd.
				Item2Cd = strItem2Data[position][0].toString();
				Item2Nm = parent.getSelectedItem().toString();
				// Existing item selected (code "000" is the ADD entry)
				if (!Item2Cd.equalsIgnoreCase("000")) {
					//	Text readOnly
					mItem2Item2.setEnabled(false);
					//	set Item Level 2's TextView
					mItem2Item2.setText(Item2Nm);
					//	set Item Level 3's TextView 
					mItem3Item2.setText(Item2Nm);
					//	set Item Level 4's TextView 
					mItem4Item2.setText(Item2Nm);

				}
				//	ADD entry: allow entering a new name
				else {
					mItem2Item2.setEnabled(true);
				}

				// Reloads level 3 filtered by both selected codes. Levels below are refreshed
				// through the level-3 listener, which sets Item3Cd again.
				Item3Cd = "000";
				LoadItemLvl3Info();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});	

		// Event for Item Level 3 Spinner item change
		mItemLevel3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Uses the list loaded for the current Item1Cd and Item2Cd pair.
				Item3Cd = strItem3Data[position][0].toString();
				Item3Nm = parent.getSelectedItem().toString();
				
				// Existing item selected (code "000" is the ADD entry)
				if (!Item3Cd.equalsIgnoreCase("000")) {
					//	Text readOnly
					mItem3Item3.setEnabled(false);
					//	set Item Level 3's TextView
					mItem3Item3.setText(Item3Nm);
  					//	set Item Level 4's TextView 
					mItem4Item3.setText(Item3Nm);
				}
				//	ADD entry: allow entering a new name
				else {
					mItem3Item3.setEnabled(true);
				}

				// Level 4 is filtered by all three selected codes.
				LoadItemLvl4Info();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});	

		// Event for Item Level 4 Spinner item change
		mItemLevel4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Nothing loads below level 4, so this selection only drives the level-4 name
				// field.
				Item4Cd = strItem4Data[position][0].toString();
				Item4Nm = parent.getSelectedItem().toString();
				// Existing item selected (code "000" is the ADD entry)
				if (!Item4Cd.equalsIgnoreCase("000")) {
					//	Text readOnly
					mItem4Item4.setEnabled(false);
					//	set Item Level 4's TextView
					mItem4Item4.setText(Item4Nm);
				}
				//	ADD entry: allow entering a new name
				else {
					mItem4Item4.setEnabled(true);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});	
		SetUI();
		LoadItemLvl1Info();
	}
	
	/**
	 * Changes sizes only on large or extra-large screens; other sizes keep the layout's own
	 * dimensions. The width of 1400 is in pixels. One LayoutParams object is shared by every
	 * spinner and name field, so a later change to it would affect them all.
	 */
	private void SetUI() {
		
		int getDeviceType = Util.getDisplaySize(getApplicationContext());
		if (getDeviceType == Configuration.SCREENLAYOUT_SIZE_XLARGE || getDeviceType == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			LinearLayout.LayoutParams spiParam = new LinearLayout.LayoutParams(1400, LinearLayout.LayoutParams.WRAP_CONTENT);
			mItemLevel1.setLayoutParams(spiParam);
			mItemLevel2.setLayoutParams(spiParam);
			mItemLevel3.setLayoutParams(spiParam);
			mItemLevel4.setLayoutParams(spiParam);

			mItem1Item1.setLayoutParams(spiParam);
			mItem2Item1.setLayoutParams(spiParam);
			mItem2Item2.setLayoutParams(spiParam);
			mItem3Item1.setLayoutParams(spiParam);
			mItem3Item2.setLayoutParams(spiParam);
			mItem3Item3.setLayoutParams(spiParam);
			mItem4Item1.setLayoutParams(spiParam);
			mItem4Item2.setLayoutParams(spiParam);
			mItem4Item3.setLayoutParams(spiParam);
			mItem4Item4.setLayoutParams(spiParam);
			
			// setTextSize with a plain number uses scaled-pixel (sp) units.
			mItem1Item1.setTextSize(22);
			mItem2Item1.setTextSize(22);
			mItem2Item2.setTextSize(22);
			mItem3Item1.setTextSize(22);
			mItem3Item2.setTextSize(22);
			mItem3Item3.setTextSize(22);
			mItem4Item1.setTextSize(22);
			mItem4Item2.setTextSize(22);
			mItem4Item3.setTextSize(22);
			mItem4Item4.setTextSize(22);

			mTitleItem1Item1.setTextSize(22);
			mTitleItem1ItemNm.setTextSize(22);
			mTitleItem2Item1.setTextSize(22);
			mTitleItem2Item2.setTextSize(22);
			mTitleItem2ItemNm.setTextSize(22);
			mTitleItem3Item1.setTextSize(22);
			mTitleItem3Item2.setTextSize(22);
			mTitleItem3Item3.setTextSize(22);
			mTitleItem3ItemNm.setTextSize(22);
			mTitleItem4Item1.setTextSize(22);
			mTitleItem4Item2.setTextSize(22);
			mTitleItem4Item3.setTextSize(22);
			mTitleItem4Item4.setTextSize(22);
			mTitleItem4ItemNm.setTextSize(22);

            // The title label sits inside the TitleView, so it is found through tv.
            TextView tvTitle  = (TextView) tv.findViewById(R.id.topbar_label_left);
            tvTitle.setTextSize(30);
		}
	}
	
	private void hookupButton() {
		// The only click listener registered here is for the save button.
		btn_save.setOnClickListener(On_Click);
	}

	/**
	 * Event to listening Button Click
	 */
	private View.OnClickListener On_Click = new View.OnClickListener() {
		public void onClick(View v) {
			// Only button_ok is handled; a click from any other view does nothing.
			switch (v.getId()) {

			case R.id.button_ok:
				// Every tab branch uses the same order: parent-selection checks, a blank-name
				// check, a duplicate-name check, then insert and reload. A failing check shows a
				// toast and stops before anything is written.
				if (mCurrentTabPageNum == TAB_PAGE_1) {
					// ÀÌ¸§ ³Ö¾î¾ß ÇÔ
					if (mItem1Item1.getText().toString().trim().equalsIgnoreCase("")) {
						Toast.makeText(ItemMngrActivity.this, R.string.msg_item_name_blank, Toast.LENGTH_SHORT).show();
					}
					else 
					{
						//	ÀÌ¸§ Áßº¹
						for (int i = 0; i < strItem1Data.length; i++) {
							if (strItem1Data[i][1].toString().equalsIgnoreCase(mItem1Item1.getText().toString())) {
								Toast.makeText(ItemMngrActivity.this, R.string.msg_item_name_duplicate, Toast.LENGTH_SHORT).show();
								return;
							}
						}
						// The new code comes from getMaxCode. Reloading sets a new adapter, so the
						// new name appears and is included in strItem1Data for the next duplicate
						// check. It also restarts the cascade from the level-1 selection.
						mItem1Adt.insertEntry(mItem1Adt.getMaxCode(), mItem1Item1.getText().toString());
						LoadItemLvl1Info();
					}
				}
			 	else if (mCurrentTabPageNum == TAB_PAGE_2) {					
					//	Level 1 ±×·ìÀÇ ¼±ÅÃ¾øÀ½
					if (Item1Cd.trim().equalsIgnoreCase("000")) {
						Toast.makeText(ItemMngrActivity.this, R.string.msg_item_select_lvl1, Toast.LENGTH_SHORT).show();
					}
					// ÀÌ¸§ ¾øÀ½
					else if (mItem2Item2.getText().toString().trim().equalsIgnoreCase("")) {
						Toast.makeText(ItemMngrActivity.this, R.string.msg_item_name_blank, Toast.LENGTH_SHORT).show();
					}
					else 
					{
						//	ÀÌ¸§ Áßº¹
						for (int i = 0; i < strItem2Data.length; i++) {
							if (strItem2Data[i][1].toString().equalsIgnoreCase(mItem2Item2.getText().toString())) {
								Toast.makeText(ItemMngrActivity.this, R.string.msg_item_name_duplicate, Toast.LENGTH_SHORT).show();
								return;
							}
						}
						// The selected level-1 code is stored with the new entry as its parent.
						mItem2Adt.insertEntry(mItem2Adt.getMaxCode(), mItem2Item2.getText().toString(), Item1Cd);
						LoadItemLvl2Info();
					}
				} 
			 	else if (mCurrentTabPageNum == TAB_PAGE_3) {
					//	Level 1 ±×·ìÀÇ ¼±ÅÃ¾øÀ½
					if (Item1Cd.trim().equalsIgnoreCase("000")) {
						Toast.makeText(ItemMngrActivity.this, R.string.msg_item_select_lvl1, Toast.LENGTH_SHORT).show();
					}
					//	Level 2 ±×·ìÀÇ ¼±ÅÃ¾øÀ½
					else if (Item2Cd.trim().equalsIgnoreCase("000")) {
						Toast.makeText(ItemMngrActivity.this, R.string.msg_item_select_lvl2, Toast.LENGTH_SHORT).show();
					}
					// ÀÌ¸§ ¾øÀ½
					else if (mItem3Item3.getText().toString().trim().equalsIgnoreCase("")) {
						Toast.makeText(ItemMngrActivity.this, R.string.msg_item_name_blank, Toast.LENGTH_SHORT).show();
					}
					else 
					{
						//	ÀÌ¸§ Áßº¹
						for (int i = 0; i < strItem3Data.length; i++) {
							// Checked against the list filtered by both parent codes only.
							if (strItem3Data[i][1].toString().equalsIgnoreCase(mItem3Item3.getText().toString())) {
								Toast.makeText(ItemMngrActivity.this, R.string.msg_item_name_duplicate, Toast.LENGTH_SHORT).show();
								return;
							}
						}
						// Both parent codes are stored with the new level-3 entry.
						mItem3Adt.insertEntry(mItem3Adt.getMaxCode(), mItem3Item3.getText().toString(), Item1Cd, Item2Cd);
						LoadItemLvl3Info();
					}
				} 
			 	else if (mCurrentTabPageNum == TAB_PAGE_4) {
					//	Level 1 ±×·ìÀÇ ¼±ÅÃ¾øÀ½
					if (Item1Cd.trim().equalsIgnoreCase("000")) {
						Toast.makeText(ItemMngrActivity.this, R.string.msg_item_select_lvl1, Toast.LENGTH_SHORT).show();
					}
					//	Level 2 ±×·ìÀÇ ¼±ÅÃ¾øÀ½
					else if (Item2Cd.trim().equalsIgnoreCase("000")) {
						Toast.makeText(ItemMngrActivity.this, R.string.msg_item_select_lvl2, Toast.LENGTH_SHORT).show();
					}
					//	Level 3 ±×·ìÀÇ ¼±ÅÃ¾øÀ½
					else if (Item3Cd.trim().equalsIgnoreCase("000")) {
						Toast.makeText(ItemMngrActivity.this, R.string.msg_item_select_lvl3, Toast.LENGTH_SHORT).show();
					}
					// ÀÌ¸§ ¾øÀ½
					else if (mItem4Item4.getText().toString().trim().equalsIgnoreCase("")) {
						Toast.makeText(ItemMngrActivity.this, R.string.msg_item_name_blank, Toast.LENGTH_SHORT).show();
					}
					else 
					{
						//	ÀÌ¸§ Áßº¹
						for (int i = 0; i < strItem4Data.length; i++) {
							if (strItem4Data[i][1].toString().equalsIgnoreCase(mItem4Item4.getText().toString())) {
								Toast.makeText(ItemMngrActivity.this, R.string.msg_item_name_duplicate, Toast.LENGTH_SHORT).show();
								return;
							}
						}
						// Passes the three parent codes and null for the adapter's four remaining
						// arguments.
						mItem4Adt.insertEntry(mItem4Adt.getMaxCode(), mItem4Item4.getText().toString(), Item1Cd, Item2Cd, Item3Cd, null, null, null, null);
						LoadItemLvl4Info();
					}
				} 

				
				break;
			}

		}
	};


	/**
	 * Clear Spinners for Level 2/3/4 and all name fields
	 */
	private void ClearSpinner() {
		// One empty adapter is shared by the three lower spinners. This leaves them with nothing
		// to select until their own loaders run.
		List<String> empty = new ArrayList<String>();

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, empty);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		mItemLevel2.setAdapter(adapter);
		mItemLevel3.setAdapter(adapter);
		mItemLevel4.setAdapter(adapter);
		// A spinner on a tab not yet shown reports no selection, so the lower codes start again
		// as "000" until their own spinners report one.
		Item2Cd = "000";
		Item3Cd = "000";
		
		// Level 1's own field is cleared too; the level-1 listener refills it right after this
		// call when an existing entry is chosen.
		mItem1Item1.setText("");
		mItem2Item1.setText("");
		mItem2Item2.setText("");
		mItem3Item1.setText("");
		mItem3Item2.setText("");
		mItem3Item3.setText("");
		mItem4Item1.setText("");
		mItem4Item2.setText("");
		mItem4Item3.setText("");
		mItem4Item4.setText("");
	}

	/**
	 * Load Data for Item Level 1
	 */
	private void LoadItemLvl1Info()
	{
		try
		{
			// Assumes the adapter returns at least one row, because row 0's name is then
			// overwritten.
			strItem1Data = mItem1Adt.getSelectAllEntries();
			// The label is replaced in the array itself, so later reads of strItem1Data, including
			// the duplicate check, see "ADD" for row 0.
			strItem1Data[0][1] = "ADD";
			
			List<String> list = new ArrayList<String>();
			
			for (int i = 0; i < strItem1Data.length; i++) {
				// Adding at index i on a list of size i appends, so list order matches array
				// order.
				list.add(i, strItem1Data[i][1].toString());
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// After the adapter is replaced, the spinner reports its new selection, which runs the
			// level-1 listener and reloads the lower levels.
			mItemLevel1.setAdapter(adapter);
		}
		catch (SQLiteException e)
		{
			// If the query throws, strItem1Data and the spinner keep their previous contents.
			Log.e("dsm362",e.getMessage());
		}
	}

	/**
	 * Load Data for Item Level 2
	 */
	private void LoadItemLvl2Info()
	{
		try
		{
			// Filtered by the current Item1Cd, which is "000" when the ADD entry is selected at
			// level 1.
			strItem2Data = mItem2Adt.getSelectAllEntries(Item1Cd);
			
			List<String> list = new ArrayList<String>();

			// Same row-0 rule as level 1: at least one row is expected, and its name becomes
			// "ADD".
			strItem2Data[0][1] = "ADD";
			
			for (int i = 0; i < strItem2Data.length; i++) {
				list.add(i, strItem2Data[i][1].toString());
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// The new adapter makes the level-2 listener fire, continuing the cascade.
			mItemLevel2.setAdapter(adapter);
		}
		catch (SQLiteException e)
		{
			Log.e("dsm362",e.getMessage());
		}
	}
	
	/**
	 * Load Data for Item Level 3
	 */
	private void LoadItemLvl3Info()
	{
		try
		{
			// Filtered by both parent codes. Item2Cd is reset to "000" by ClearSpinner until the
			// level-2 listener sets it.
			strItem3Data = mItem3Adt.getSelectAllEntries(Item1Cd, Item2Cd);
			
			List<String> list = new ArrayList<String>();
			strItem3Data[0][1] = "ADD";
			
			for (int i = 0; i < strItem3Data.length; i++) {
				list.add(i, strItem3Data[i][1].toString());
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// The level-3 listener fires with the new list and loads level 4.
			mItemLevel3.setAdapter(adapter);
		}
		catch (SQLiteException e)
		{
			Log.e("dsm362",e.getMessage());
		}
	}

	/**
	 * Load Data for Item Level 4
	 */
	private void LoadItemLvl4Info()
	{
		try
		{
			// Filtered by all three parent codes held at this moment.
			strItem4Data = mItem4Adt.getSelectAllEntries(Item1Cd, Item2Cd, Item3Cd);
			
			List<String> list = new ArrayList<String>();
			strItem4Data[0][1] = "ADD";
			
			for (int i = 0; i < strItem4Data.length; i++) {
				list.add(i, strItem4Data[i][1].toString());
				// Logs each row index as the list is built.
				Log.d("DEBUG", "LoadItemLvl4Info : " + String.valueOf(i));
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			mItemLevel4.setAdapter(adapter);
		}
		catch (SQLiteException e)
		{
			// A failed query leaves strItem4Data and the level-4 spinner as they were.
			Log.e("dsm362",e.getMessage());
		}
	}

	/**
	 * Listen the change tab list event.
	 */
	private TabList.OnChagneTabListListener mChangeTabListEvent = new TabList.OnChagneTabListListener() {

		// Tab clicks need no action here; only page changes are handled.
		public void onClickTabList() {
		}

		public void onChangeTabList(int currentPage) {
			// Passes the new page index on so the save handler targets the right level.
			changeTabList(currentPage);
		}
	};

	/**
	 * Handle the event which occurs when the tab list changes
	 */
	private void changeTabList(int newTab) {

		// The save handler reads this value to choose which level to insert into.
		mCurrentTabPageNum = newTab;

		if ((mCurrentTabPageNum == TAB_PAGE_1) ||
			(mCurrentTabPageNum == TAB_PAGE_2) ||
			(mCurrentTabPageNum == TAB_PAGE_3)) 
		{

		}
	}
}
