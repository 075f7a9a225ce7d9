/*
 * Shows the home screen: a title bar with today's Gregorian and lunar dates, and a grid of icons
 * that each open another activity when tapped. onCreate first starts the splash screen, then
 * builds the title, fills the shared mThumb list through updateUIFromPreferences and binds it to
 * the GridView through CategoryIconAdapter. onResume rebuilds the list and attaches a fresh
 * adapter. When a child activity finishes with result code RESULT_HOME and a menu-mode extra,
 * onActivityResult maps that string to an activity and starts it, so one screen can jump to
 * another menu entry by returning here.
 */
package com.landezo.assetmanager.activities;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landezo.assetmanager.R;
import com.landezo.assetmanager.common.LunarCalendar;
import com.landezo.assetmanager.common.ResourceManager;
import com.landezo.assetmanager.common.SplashActivity;
import com.landezo.assetmanager.common.TitleView;
import com.landezo.assetmanager.utils.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

/**
 * Main menu that takes the user to the different activities.
 */
@SuppressWarnings("deprecation")
public class MainMenuActivity extends Activity {
	/**
	 * Process-wide set of paired Bluetooth devices; this class neither reads nor assigns it.
	 */
	public static Set<BluetoothDevice> mBTpaired;

	private ResourceManager resourceManager;
	public static final String KEY_LAST_ADDR_STRING = "key_last_addr_string";
	public static final String INTENT_MEMBER_ADD = "intent_member_add";
	/**
	 * Extra key under which a returning activity passes one of the INTEND_MENU_MODE_* values;
	 * onActivityResult reads it.
	 */
	public static String INTEND_MENU_MODE = "menu_mode_none";
	public static String INTEND_MENU_MODE_ASSET_REGISTRATION = "menu_mode_asset_registration";
	public static String INTEND_MENU_MODE_ASSET_SURVEY = "menu_mode_asset_survey";
	public static String INTEND_MENU_MODE_ASSET_SEARCH = "menu_mode_asset_search";
	public static String INTEND_MENU_MODE_DEVICE_LIST = "menu_mode_device_list";
	public static String INTEND_MENU_MODE_STATISTICS = "menu_mode_statistics";
	public static String INTEND_MENU_MODE_ASSET_INFO = "menu_mode_asset_info";
	public static String INTEND_MENU_MODE_ASSET_INFO_CHANGE = "menu_mode_asset_info_change";
	public static String INTEND_MENU_MODE_ITEM_MNGR = "menu_mode_item_mngr";
	public static String INTEND_MENU_MODE_DATA_MNGR = "menu_mode_data_mngr";
	/**
	 * Each DIVISION_MENU_* value is the previous one plus 1, so registration is 1 and data manager
	 * is 9. Only DIVISION_MENU_NONE (0) changes rendering, because getView hides the back image
	 * and overlay text for it. All nine entries built in updateUIFromPreferences use nonzero
	 * values.
	 */
	private int DIVISION_MENU_NONE = 0;
	private int DIVISION_MENU_ASSET_REGISTRATION = DIVISION_MENU_NONE + 1;
	private int DIVISION_MENU_ASSET_SURVEY = DIVISION_MENU_ASSET_REGISTRATION + 1;
	private int DIVISION_MENU_ASSET_SEARCH = DIVISION_MENU_ASSET_SURVEY + 1;
	private int DIVISION_MENU_DEVICE_LIST = DIVISION_MENU_ASSET_SEARCH + 1;
	private int DIVISION_MENU_STATISTICS = DIVISION_MENU_DEVICE_LIST + 1;
	private int DIVISION_MENU_ASSET_INFO = DIVISION_MENU_STATISTICS + 1;
	private int DIVISION_MENU_ASSET_INFO_CHANGE = DIVISION_MENU_ASSET_INFO + 1;
	private int DIVISION_MENU_ITEM_MNGR = DIVISION_MENU_ASSET_INFO_CHANGE + 1;
	private int DIVISION_MENU_DATA_MNGR = DIVISION_MENU_ITEM_MNGR + 1;

	private GridView mGrid;
	private ArrayList<Thumb> mThumb;
	private Context mContext;

	public static final String TOAST = "toast";

	/**
	 * A child activity must return exactly this code for onActivityResult to treat its result as a
	 * navigation request; any other code is passed to super.
	 */
	private int RESULT_HOME = 2000;

	private static final int DIALOG_NONE = 0;
	private static final int DIALOG_AIRPLANE_MODE = 1;

	private static final int DIALOG_EXIT_YESNO = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		resourceManager = ResourceManager.getInstance(getApplicationContext());
		super.onCreate(savedInstanceState);
		// The splash screen is launched on top before this layout is set up; the end of onCreate
		// clears SplashActivity.mIsAlive.
		startActivity(new Intent(this, SplashActivity.class));

		// requestWindowFeature must run before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home);

		TitleView tv = (TitleView) findViewById(R.id.mail_home_title_view);

		// Get window manager
		WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

		// In the display's natural rotation the title uses two bars, with the date on the sub-bar.
		// In any other rotation the sub-bar is hidden and the date sits beside the title on the
		// top bar.
		if (windowManager.getDefaultDisplay().getOrientation() == Surface.ROTATION_0) {
			tv.setMode(TitleView.TOPBAR_MODE_LABEL, TitleView.SUBBAR_MODE_LABEL);
			tv.setTopTitleText(R.string.home_title);
			tv.setSubTitleText(getDate());
		} else {
			tv.setMode(TitleView.TOPBAR_MODE_LABEL, TitleView.SUBBAR_MODE_NONE);
			tv.setTopTitleText(getString(R.string.home_title), getDate());
		}

		// Larger title text on large displays
		int nDeviceType = Util.getDisplaySize(getApplicationContext());
		// Only the LARGE and XLARGE screen-layout classes get 30sp title text; smaller screens
		// keep the sizes from the layout.
		if (nDeviceType == Configuration.SCREENLAYOUT_SIZE_XLARGE || nDeviceType == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			TextView tvTop = (TextView) tv.findViewById(R.id.topbar_label_left);
			TextView tvSub = (TextView) tv.findViewById(R.id.subbar_label_left);
			tvTop.setTextSize(30);
			tvSub.setTextSize(30);
		}

		// mThumb must be filled before the adapter below is created, because the adapter keeps the
		// list reference it is given.
		updateUIFromPreferences();

		mGrid = (GridView) findViewById(R.id.category);
		CategoryIconAdapter adapter = new CategoryIconAdapter(this, mThumb);
		mGrid.setScrollContainer(false);
		mGrid.setAdapter(adapter);
		mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The position indexes the activity's current mThumb. onResume replaces that list
				// with the same entries in the same order, so positions still match the adapter. A
				// tile whose class is null does nothing when tapped.
				if (mThumb.get(position).mThumbClass != null) {
					Intent tempIntent = new Intent(MainMenuActivity.this, mThumb.get(position).mThumbClass);
					startActivity(tempIntent);
				}
			}
		});
		// Clears the shared splash flag once the home screen has been built.
		SplashActivity.mIsAlive = false;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	private void syncServer() {
	}

	/**
	 * Compares menu_mode, ignoring case, with each INTEND_MENU_MODE_* value and returns a new
	 * intent for the matching activity. For example, "MENU_MODE_STATISTICS" opens
	 * StatisticsActivity. When nothing matches, tempIntent is returned unchanged; onActivityResult
	 * passes null, so an unknown mode starts nothing.
	 */
	private Intent setMenuIntentByDefault(String menu_mode, Intent tempIntent) {
		if (menu_mode.equalsIgnoreCase(INTEND_MENU_MODE_ASSET_REGISTRATION)) {
			tempIntent = new Intent(this, AssetRegActivity.class);
		} else if (menu_mode.equalsIgnoreCase(INTEND_MENU_MODE_ASSET_SURVEY)) {
			tempIntent = new Intent(this, SurveyActivity.class);
		} else if (menu_mode.equalsIgnoreCase(INTEND_MENU_MODE_ASSET_SEARCH)) {
			tempIntent = new Intent(this, CurrentSearchActivity.class);
		} else if (menu_mode.equalsIgnoreCase(INTEND_MENU_MODE_DEVICE_LIST)) {
			tempIntent = new Intent(this, FragmentScannerList.class);
		} else if (menu_mode.equalsIgnoreCase(INTEND_MENU_MODE_STATISTICS)) {
			tempIntent = new Intent(this, StatisticsActivity.class);
		} else if (menu_mode.equalsIgnoreCase(INTEND_MENU_MODE_ASSET_INFO)) {
			tempIntent = new Intent(this, AssetInfoActivity.class);
		} else if (menu_mode.equalsIgnoreCase(INTEND_MENU_MODE_ASSET_INFO_CHANGE)) {
			tempIntent = new Intent(this, AssetInfoChangeActivity.class);
		} else if (menu_mode.equalsIgnoreCase(INTEND_MENU_MODE_ITEM_MNGR)) {
			tempIntent = new Intent(this, ItemMngrActivity.class);
		} else if (menu_mode.equalsIgnoreCase(INTEND_MENU_MODE_DATA_MNGR)) {
			tempIntent = new Intent(this, DataManagerActivity.class);
		}
		return tempIntent;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// An activity is started only for RESULT_HOME with non-null data and a non-null mode
		// extra. RESULT_HOME without them does nothing and does not reach super.
		if (resultCode == RESULT_HOME) {
			if (data != null) {
				Intent tempIntent = null;
				String menu_mode = data.getStringExtra(INTEND_MENU_MODE);
				if (menu_mode != null) {
					tempIntent = setMenuIntentByDefault(menu_mode, tempIntent);
					if (tempIntent != null) {
						startActivity(tempIntent);
					}
				}
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		return true;
	}

	/**
	 * One grid tile: the drawable and string resource ids for its icon and label, the activity
	 * class started on tap, and its DIVISION_MENU_* value.
	 */
	private class Thumb {
		int mThumbId;
		int mThumbTitleId;
		Class<?> mThumbClass;
		int mDivMenu;

		public Thumb(int thumbId, int thumbTitleId, Class<?> cls, int divMenu) {
			mThumbId = thumbId;
			mThumbTitleId = thumbTitleId;
			mThumbClass = cls;
			mDivMenu = divMenu;
		}
	}

	/**
	 * Renders each Thumb into the home_menu layout. It holds the list reference given at
	 * construction, so when the outer mThumb is replaced, a new adapter is needed, as onResume
	 * does. getItem and getItemId both return the position rather than the Thumb.
	 */
	public class CategoryIconAdapter extends BaseAdapter {
		private Context mContext;
		private ArrayList<Thumb> mThumb;

		public CategoryIconAdapter(Context c, ArrayList<Thumb> thumb) {
			mContext = c;
			mThumb = thumb;
		}

		public int getCount() {
			return mThumb.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			if (view == null) {
				// A recycled convertView is reused; otherwise home_menu is inflated without a
				// parent.
				view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.home_menu, null);
			}
			Thumb thumb = mThumb.get(position);
			// The code depends on home_menu's child order. The root LinearLayout holds a
			// FrameLayout at index 0, which contains the icon, back image and overlay text in that
			// order, and the label TextView at index 1. Reordering the layout makes these casts
			// throw ClassCastException.
			LinearLayout tempLinear = (LinearLayout) view;

			FrameLayout tempFrame = (FrameLayout) tempLinear.getChildAt(0);
			ImageView imageView = (ImageView) tempFrame.getChildAt(0);
			ImageView backImageView = (ImageView) tempFrame.getChildAt(1);
			TextView thumbTextView = (TextView) tempFrame.getChildAt(2);

			imageView.setImageResource(thumb.mThumbId);
			TextView textView = (TextView) tempLinear.getChildAt(1);
			textView.setText(thumb.mThumbTitleId);

			// Larger icons and text on large displays
			int nDeviceType = Util.getDisplaySize(getApplicationContext());
			if (nDeviceType == Configuration.SCREENLAYOUT_SIZE_XLARGE || nDeviceType == Configuration.SCREENLAYOUT_SIZE_LARGE) {
				FrameLayout.LayoutParams spiParam = new FrameLayout.LayoutParams(216, 216);
				imageView.setLayoutParams(spiParam);
				textView.setTextSize(22);
			}

			// Tiles with DIVISION_MENU_NONE hide the back image and overlay text.
			if (thumb.mDivMenu == DIVISION_MENU_NONE) {
				backImageView.setVisibility(View.GONE);
				thumbTextView.setVisibility(View.GONE);
			}

			return tempLinear;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Rebuilds the tile list and attaches a new adapter so the grid shows the new list. This
		// also runs right after onCreate on first launch, so the list is built twice at startup.
		updateUIFromPreferences();
		mGrid.setAdapter(new CategoryIconAdapter(this, mThumb));
	}

	private void updateUIFromPreferences() {
		mThumb = new ArrayList<Thumb>();
		mThumb.add(new Thumb(R.drawable.ic_asset_reg, R.string.asset_registration, AssetRegActivity.class, DIVISION_MENU_ASSET_REGISTRATION));
		mThumb.add(new Thumb(R.drawable.menu_survey, R.string.asset_survey, SurveyActivity.class, DIVISION_MENU_ASSET_SURVEY));
		mThumb.add(new Thumb(R.drawable.menu_search_1, R.string.asset_search, CurrentSearchActivity.class, DIVISION_MENU_ASSET_SEARCH));
		mThumb.add(new Thumb(R.drawable.menu_bt_list, R.string.device_list, FragmentScannerList.class, DIVISION_MENU_DEVICE_LIST));
		mThumb.add(new Thumb(R.drawable.menu_statistics, R.string.statistics_list, StatisticsActivity.class, DIVISION_MENU_STATISTICS));
		mThumb.add(new Thumb(R.drawable.menu_asset_infomation, R.string.asset_info, AssetInfoActivity.class, DIVISION_MENU_ASSET_INFO));
		mThumb.add(new Thumb(R.drawable.ic_action_info_change, R.string.asset_info_change, AssetInfoChangeActivity.class, DIVISION_MENU_ASSET_INFO_CHANGE));
		mThumb.add(new Thumb(R.drawable.ic_action_item_add, R.string.item_mngr, ItemMngrActivity.class, DIVISION_MENU_ITEM_MNGR));
		mThumb.add(new Thumb(R.drawable.ic_action_data_manager, R.string.data_mngr, DataManagerActivity.class, DIVISION_MENU_DATA_MNGR));
	}

	/**
	 * Joins the Gregorian date, formatted as yyyy.MM.dd with the full weekday name in parentheses,
	 * two spaces, the localized lunar label, a space, and the result of LunarCalendar.toLunarDay
	 * for today passed as an eight-digit yyyyMMdd string.
	 */
	private String getDate() {
		LunarCalendar lCal = new LunarCalendar();
		return DateFormat.format("yyyy.MM.dd(EEEE)", new Date()) + "  "
				+ this.getResources().getText(R.string.lunar) + " "
				+ lCal.toLunarDay("" + DateFormat.format("yyyyMMdd", new Date()));
	}

}
