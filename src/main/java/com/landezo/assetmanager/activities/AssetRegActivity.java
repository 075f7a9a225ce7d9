/*
 * Registers asset tags on an Android screen. Tags starting with "T" that have no row in the asset
 * master table are collected into a target list on the first tab. The second tab lets the user
 * pick a four-level item classification through chained spinners and enter a count. Picking level
 * N stores its code and name and reloads level N+1, filtered by every code above it. The OK button
 * is visible only on the second tab; it validates the choices, writes the target rows to the
 * master table with the same codes, names and photo file name, and moves them to a result list. A
 * photo file name returned by the camera screen is reused by later registrations.
 */
package com.landezo.assetmanager.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.landezo.assetmanager.R;
import com.landezo.assetmanager.activities.layouts.AssetRegLayout;
import com.landezo.assetmanager.activities.layouts.ListLayout_1;
import com.landezo.assetmanager.activities.layouts.TabList;
import com.landezo.assetmanager.common.CameraActivity;
import com.landezo.assetmanager.common.ResourceManager;
import com.landezo.assetmanager.common.SwingActivity;
import com.landezo.assetmanager.common.TitleView;
import com.landezo.assetmanager.data.AssetMasterData;
import com.landezo.assetmanager.data.SurveyData;
import com.landezo.assetmanager.databases.AssetMasterDBAdapter;
import com.landezo.assetmanager.databases.AssetMasterDatabase;
import com.landezo.assetmanager.databases.ItemLevel1DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel2DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel3DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel4DBAdapter;
import com.landezo.assetmanager.utils.Util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

/**
 * Extends SwingActivity, overriding setMessage to receive tag strings and calling
 * swing_clear_inventory after a registration.
 */
public class AssetRegActivity extends SwingActivity {
	int inventoryMode=0;
	boolean isProcessing=false;
    public static final int NAVIGATOR_PAGE_COUNT = 100;
    private static final String TAG = "uams.AssetRegActivity";
    Map<String, AssetMasterData> mlistToDataMap;
    /**
     * Static and public, so the lists outlive an instance; init replaces both with new empty lists
     * on each onCreate. The target list holds tags waiting to be registered, and the result list
     * holds rows already written.
     */
    public static ArrayList<ClassListIcon> assetListTarget = null;
    public static ArrayList<ClassListIcon> assetListResult = null;

    private ArrayList<Object> mObject;
    private ArrayList<SurveyData> mTargetItems;
    public static DecimalFormat format = new DecimalFormat("###,###");
    /**
     * Tab indexes used with setTabTitle; init adds the target list tab first and the registration
     * form second, matching 0 and 1.
     */
    public static final int TAB_PAGE_1 = 0;
    public static final int TAB_PAGE_2 = 1;
    private ArrayList<String> mItems;
    private int mCurrentTabPageNum;
    private TabList mTl;
    private TitleView mTitleView;
    private Button btn_ok;
    private ResourceManager resourceManager;
    private AssetRegLayout mAssetRegLayout;
    private ListLayout_1 mListLayoutTarget;
    private ListView mListViewTarget;
    private ImageButton ibtn_camera;
    private AdapterListIcon ListAdapter;
    private AssetMasterDatabase mAssetMasterDatabase;
    private AssetMasterDBAdapter mAssetMasterDBAdapter;
    private AssetMasterData mAssetMasterData;
    private AssetMasterData mAssetData;

    private Spinner mItemLevel1;
    private Spinner mItemLevel2;
    private Spinner mItemLevel3;
    private Spinner mItemLevel4;
    private EditText mCount;
    private TextView tvItemLevel1;
    private TextView tvItemLevel2;
    private TextView tvItemLevel3;
    private TextView tvItemLevel4;
    private TextView tvCount;
    private ArrayAdapter<String> arrayAdapter;
    private ItemLevel1DBAdapter	mItem1Adt;
	private ItemLevel2DBAdapter	mItem2Adt;
	private ItemLevel3DBAdapter	mItem3Adt;
	private ItemLevel4DBAdapter	mItem4Adt;
	private Cursor  mCursor;
    /**
     * Rows loaded for each spinner level: column 0 is the item code and column 1 the shown name.
     * Row i is shown at spinner position i, so a selected position indexes straight back into its
     * row.
     */
    String[][] strItem1Data = null;
    String[][] strItem2Data = null;
    String[][] strItem3Data = null;
    String[][] strItem4Data = null;
    /**
     * Code and name of the current choice at each level. ClearSpinner nulls levels 2 to 4, and
     * AssetReg writes all eight into every inserted row.
     */
    private String Item1Cd = null;
    private String Item1Nm = null;
    private String Item2Cd = null;
    private String Item2Nm = null;
    private String Item3Cd = null;
    private String Item3Nm = null;
    private String Item4Cd = null;
    private String Item4Nm = null;
    String strTabTargetTitle = null;
    String strTabConditionTitle = null;
    String strTabDetailTitle = null;

    /**
     * File name of the last photo returned by the camera activity; null until one arrives.
     */
    String strAssetImageFileName;

    /**
     * Handles one tag string; only strings starting with "T" count. The rest after that letter,
     * trimmed, is the asset number, so "T00123" becomes "00123". A tag is queued only when the
     * master table reports no row for it and the target list does not already hold it. It gets the
     * new-item icon and entered flag "N".
     */
    @Override
    protected void setMessage(String tagNo) {
        if (tagNo.startsWith("T"))
		{
            if(mAssetMasterDBAdapter.selectAssetCount(tagNo.substring(1).trim()) <= 0)
            {
                // skip tags already in the target list
                for(int j=0; j<assetListTarget.size(); j++)
                {
                    if(assetListTarget.get(j).getAssetNo().equalsIgnoreCase(tagNo.substring(1).trim()))
                    {

                        return;
                    }
                }
                int icon = R.drawable.ic_action_new;
                int subIcon = R.drawable.ic_arrow_right;
                addAssetRegTarget(icon, tagNo.trim().substring(1), null, subIcon, null, null, "N" , null, null, null,null,null,null,null,null,null);
                // A fresh adapter over the target list is set on the list view, the tab title
                // shows the new size, and the count field is set to that size, so AssetReg by
                // default registers every queued tag.
                ListAdapter = new AdapterListIcon(this, assetListTarget);
                mTl.setTabTitle(TAB_PAGE_1, strTabTargetTitle + "\n(" + assetListTarget.size() +")");
                mListViewTarget.setAdapter(ListAdapter);
                mCount.setText(String.valueOf(assetListTarget.size()));
            }
		}
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// init must run first, since hookupButton attaches listeners to the buttons it finds and
    	// LoadItemLvl1Info fills the spinner it finds. setUi runs last and hides the OK button
    	// until the registration tab is chosen.
    	super.onCreate(savedInstanceState);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.purchase_in_layout);
        init();
        hookupButton();
        LoadItemLvl1Info();
        setUi();
    }

    /**
     * Finds the views, builds the two tabs, creates the database adapters and wires the spinner
     * chain, in which each level's choice drives the next level's contents.
     */
    private void init() {

        mTitleView = (TitleView) findViewById(R.id.title_view);
        mTitleView.setTopTitleText(R.string.asset_registration);
        resourceManager = ResourceManager.getInstance(getApplicationContext());
        mItems = new ArrayList<String>();
        mTargetItems = new ArrayList<SurveyData>();
        strTabConditionTitle = getString(R.string.tab_title_asset_reg);
        strTabTargetTitle = getString(R.string.tab_title_asset_reg_target);

        mTl = (TabList)findViewById(R.id.loc_tab_list);
        mTl.setTabListCallBack(mChangeTabListEvent);

        // New lists on each creation, so tags queued by an earlier instance of the screen are not
        // carried over.
        assetListTarget = new ArrayList<ClassListIcon>();
        assetListResult = new ArrayList<ClassListIcon>();

        //* Tab List 구성
        mListLayoutTarget = new ListLayout_1(this);
        // Long-pressing a target row opens the delete dialog in mLocEvent.
        mListViewTarget = mListLayoutTarget.getListView();
        mListViewTarget.setOnItemLongClickListener(mLocEvent);
		// Tab 0's title carries the queued count in parentheses, starting at 0. setMessage, the
		// delete dialog and AssetReg rewrite it.
		mTl.addNewTab(mListLayoutTarget, strTabTargetTitle + "\n(0)");

        mAssetRegLayout = new AssetRegLayout(this);
        mTl.addNewTab(mAssetRegLayout, strTabConditionTitle);

        ibtn_camera = (ImageButton) findViewById(R.id.ib_photo);
        mAssetMasterDatabase = new AssetMasterDatabase();
        mAssetMasterDBAdapter = new AssetMasterDBAdapter(getApplicationContext());
        mAssetMasterData = new AssetMasterData();
        // Made visible here but hidden again by setUi; changeTabList decides its visibility after
        // that.
        btn_ok = (Button) findViewById(R.id.button_ok);
        btn_ok.setText(R.string.bt_name_asset_reg);
        btn_ok.setVisibility(View.VISIBLE);

        //* Purchase In Layout
        tvItemLevel1 = (TextView)mAssetRegLayout.findViewById(R.id.tv_item_lvl1);
        tvItemLevel2 = (TextView)mAssetRegLayout.findViewById(R.id.tv_item_lvl2);
        tvItemLevel3 = (TextView)mAssetRegLayout.findViewById(R.id.tv_item_lvl3);
        tvItemLevel4 = (TextView)mAssetRegLayout.findViewById(R.id.tv_item_lvl4);
        tvCount      = (TextView)mAssetRegLayout.findViewById(R.id.tv_item_count);

        mItemLevel1 = (Spinner)mAssetRegLayout.findViewById(R.id.spi_item_lvl1);
        mItemLevel2 = (Spinner)mAssetRegLayout.findViewById(R.id.spi_item_lvl2);
        mItemLevel3 = (Spinner)mAssetRegLayout.findViewById(R.id.spi_item_lvl3);
        mItemLevel4 = (Spinner)mAssetRegLayout.findViewById(R.id.spi_item_lvl4);
        mCount      = (EditText)mAssetRegLayout.findViewById(R.id.ed_count);
        String strComment = getString(R.string.comment_item_spiner);
        mItemLevel1.setPrompt(strComment);
        mItemLevel2.setPrompt(strComment);
        mItemLevel3.setPrompt(strComment);
        mItemLevel4.setPrompt(strComment);

        mItem1Adt    = new ItemLevel1DBAdapter(this);
        mItem2Adt    = new ItemLevel2DBAdapter(this);
        mItem3Adt    = new ItemLevel3DBAdapter(this);
        mItem4Adt    = new ItemLevel4DBAdapter(this);

        // Focusable in touch mode, so the requestFocus calls in the listeners below can move focus
        // from one spinner to the next and then to the count field.
        mItemLevel1.setFocusable(true);
        mItemLevel1.setFocusableInTouchMode(true);
        mItemLevel2.setFocusable(true);
        mItemLevel2.setFocusableInTouchMode(true);
        mItemLevel3.setFocusable(true);
        mItemLevel3.setFocusableInTouchMode(true);
        mItemLevel4.setFocusable(true);
        mItemLevel4.setFocusableInTouchMode(true);
        mCount.setFocusable(true);
        mCount.setFocusableInTouchMode(true);

        // Picking a level-1 row empties levels 2 to 4 and their codes before loading level 2 for
        // the new code, so no code from the previous branch remains.
        mItemLevel1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Item1Cd = strItem1Data[position][0].toString();
                Item1Nm = parent.getSelectedItem().toString();
                ClearSpinner();
                LoadItemLvl2Info();
                mItemLevel2.requestFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Reloads level 3 for the chosen codes. Level 4 keeps its rows and code until a level-3
        // choice reloads it.
        mItemLevel2.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Item2Cd = strItem2Data[position][0].toString();
                Item2Nm = parent.getSelectedItem().toString();

                LoadItemLvl3Info();
                mItemLevel3.requestFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mItemLevel3.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Item3Cd = strItem3Data[position][0].toString();
                Item3Nm = parent.getSelectedItem().toString();
                LoadItemLvl4Info();
                mItemLevel4.requestFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Focus moves on to the count field only when none of the four codes is "000". The loaders
        // for levels 2 to 4 also skip loading for that code.
        mItemLevel4.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Item4Cd = strItem4Data[position][0].toString();
                Item4Nm = parent.getSelectedItem().toString();
                if((!Item1Cd.equalsIgnoreCase("000"))&&
                   (!Item2Cd.equalsIgnoreCase("000"))&&
                   (!Item3Cd.equalsIgnoreCase("000"))&&
                   (!Item4Cd.equalsIgnoreCase("000")))
                {
                    mCount.requestFocus();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * On large and extra-large screens, the level-1 spinner gets a fixed width of 1400 pixels and
     * the labels and title get larger text; other screens keep the layout's sizes. On every screen
     * the OK button ends up hidden.
     */
    private void setUi() {
        int resolution = Util.getDisplaySize(getApplicationContext());

        if (resolution == Configuration.SCREENLAYOUT_SIZE_XLARGE
                || resolution == Configuration.SCREENLAYOUT_SIZE_LARGE) {

            LinearLayout.LayoutParams spiParam = new LinearLayout.LayoutParams(
                    1400, LinearLayout.LayoutParams.MATCH_PARENT);
            mItemLevel1.setLayoutParams(spiParam);
            tvItemLevel1.setTextSize(22);
            tvItemLevel2.setTextSize(22);
            tvItemLevel3.setTextSize(22);
            tvItemLevel4.setTextSize(22);
            tvCount.setTextSize(22);
            TextView topTitle = (TextView) mTitleView.findViewById(R.id.topbar_label_left);
            topTitle.setTextSize(30);
        }
        btn_ok.setVisibility(View.GONE);
    }

    /**
     * Asks for confirmation before removing a queued tag; with an empty list no dialog appears.
     * Yes removes the row at the pressed position, resets the list view's adapter, and rewrites
     * the tab title and count field to the new size. For example, 3 queued rows become 2, and the
     * count field reads 2.
     */
    private AdapterView.OnItemLongClickListener mLocEvent = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, final int pos, long id) {

            if (assetListTarget == null || assetListTarget.size() <= 0) return false;

            AlertDialog.Builder alertDlg = new AlertDialog.Builder(view.getContext());
            alertDlg.setTitle("삭제");
            alertDlg.setMessage(String.format("[%s] 를 삭제 하시겠습니까? ", assetListTarget.get(pos).getAssetNo()));

            alertDlg.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    assetListTarget.remove(pos);

                    mListViewTarget.setAdapter(ListAdapter);
                    mTl.setTabTitle(TAB_PAGE_1, strTabTargetTitle + "\n(" + assetListTarget.size() +")");
                    mCount.setText(String.valueOf(assetListTarget.size()));

                    dialog.dismiss();
                }
            });
            alertDlg.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            alertDlg.show();
            // Returns false whether or not the dialog is answered, so the long click is reported
            // as not consumed.
            return false;
        }

    };
    
    /**
     * Shared by the OK button and the camera button, which are told apart by view id.
     */
    private View.OnClickListener On_Click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String msg;
            Intent intent;
            switch (v.getId()) {
                case R.id.button_ok:
                    // Position 0 in each spinner, or an empty spinner, counts as no selection. Each
                    // failed check breaks out of the switch, so AssetReg is skipped.
                    if (mItemLevel1.getSelectedItemPosition() <= 0) {
                        msg = getResources().getString(R.string.msg_item_select_lvl1);
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        break;
                    }

                    if (mItemLevel2.getSelectedItemPosition() <= 0) {
                        msg = getResources().getString(R.string.msg_item_select_lvl2);
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        break;
                    }

                    if (mItemLevel3.getSelectedItemPosition() <= 0) {
                        msg = getResources().getString(R.string.msg_item_select_lvl3);
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        break;
                    }

                    if (mItemLevel4.getSelectedItemPosition() <= 0) {
                        msg = getResources().getString(R.string.msg_item_select_lvl4);
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        break;
                    }

                    if(mCount.getText().toString().trim().equalsIgnoreCase(""))
                    {
                        msg = getResources().getString(R.string.msg_item_null_count);
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        break;
                    }

                    AssetReg();

                    break;

                case R.id.ib_photo:
                    // Request code 1 is the one onActivityResult checks before reading the photo
                    // file name.
                    intent = new Intent(AssetRegActivity.this, CameraActivity.class);
                    startActivityForResult(intent,1);
                    break;
            }
        }
    };

    /**
     * Registers the first N entries of the target list, where N is the number in the count field.
     * setMessage and the delete handler keep that field equal to the list size; a larger number
     * the user types stops at the list's end. Every row gets the same four item codes and names
     * and the same photo file name.
     */
    private void AssetReg(){
        // The loop bound is read again on each pass from the count field and the list size. With 5
        // in the field and 3 queued, rows 0 to 2 are registered; with 2 in the field and 3 queued,
        // only rows 0 and 1 are.
        for(int i= 0; i<Math.min(Integer.parseInt(mCount.getText().toString().trim()), assetListTarget.size()); i++)
        {
            // Each row gets the current time, formatted as year-month-day hour:minute.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String today = formatter.format(Calendar.getInstance().getTime());

            // The fixed values "10", "Y" and "admin" go into every row alongside the selected
            // codes and names. The photo name is whatever the last camera result left, possibly
            // null.
            mAssetMasterDBAdapter.insertEntry(assetListTarget.get(i).getAssetNo(), Item1Cd, Item2Cd, Item3Cd, Item4Cd,
                    null, "10", "Y", today, "admin", Item1Nm, Item2Nm,Item3Nm,Item4Nm,null,null, null, null, null, strAssetImageFileName);

            int icon = R.drawable.ic_asset_reg;
            int subIcon = R.drawable.ic_arrow_right;
            // A result row shows the level 2 to 4 names joined by slashes, so names A, B and C
            // display as A/B/C.
            addAssetRegResult(icon, assetListTarget.get(i).getAssetNo(), Item2Nm + "/" + Item3Nm + "/" + Item4Nm, subIcon, null, null, "Y",
                    null, "admin", null, null, null, Item1Nm, Item2Nm, Item3Nm, Item4Nm);
        }

        // From here the first tab's list view shows the result list instead of the target list.
        // setMessage switches it back by setting a new target adapter.
        ListAdapter = new AdapterListIcon(this, assetListResult);

        // Removes every queued tag, including any beyond the count that the loop did not register.
        assetListTarget.clear();

        // The registration tab's title now carries the total of result rows, and the target tab's
        // title shows 0.
        mTl.setTabTitle(TAB_PAGE_2, strTabConditionTitle + "\n(" + assetListResult.size() + ")");
        mTl.setTabTitle(TAB_PAGE_1, strTabTargetTitle + "\n(" + assetListTarget.size() +")");
        mListViewTarget.setAdapter(ListAdapter);
        // Levels 2 to 4 are emptied and the count reset to 0; level 1 and its code stay as chosen.
        ClearSpinner();
        mCount.setText("0");
        swing_clear_inventory();
    }

    /**
     * One empty adapter is shared by the three lower spinners. The level 2 to 4 codes and names
     * stay null until a new selection sets them.
     */
    private void ClearSpinner(){
        ArrayList<String> arraylist = new ArrayList<String>();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(AssetRegActivity.this, android.R.layout.simple_spinner_item, arraylist);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mItemLevel2.setAdapter(adapter);
        mItemLevel3.setAdapter(adapter);
        mItemLevel4.setAdapter(adapter);
        Item2Cd = null;
        Item2Nm = null;
        Item3Cd = null;
        Item3Nm = null;
        Item4Cd = null;
        Item4Nm = null;
    }

    /**
     * Fills level 1 with every row from its table, names in table order. On an SQLiteException the
     * message is logged and the spinner keeps whatever adapter it had.
     */
    private void LoadItemLvl1Info() {
        try {
            strItem1Data = mItem1Adt.getSelectAllEntries();
            ArrayList<String> arraylist = new ArrayList<String>();

            for(int i=0; i<strItem1Data.length; i++)
            {
                arraylist.add(i, strItem1Data[i][1].toString());
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(AssetRegActivity.this, android.R.layout.simple_spinner_item, arraylist);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mItemLevel1.setAdapter(adapter);

        }catch (SQLiteException mSQLiteException){
            Log.e("user01", mSQLiteException.getMessage());
        }
    }

    /**
     * Loads level-2 rows filtered by the level-1 code. When that code is "000" nothing is loaded,
     * and since the level-1 listener has just emptied level 2, it stays empty.
     */
    private void LoadItemLvl2Info() {
        try {
            if(!Item1Cd.equalsIgnoreCase("000")) {
                strItem2Data = mItem2Adt.getSelectAllEntries(Item1Cd);
                ArrayList<String> arraylist = new ArrayList<String>();

                for (int i = 0; i < strItem2Data.length; i++) {
                    arraylist.add(i, strItem2Data[i][1].toString());
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(AssetRegActivity.this, android.R.layout.simple_spinner_item, arraylist);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mItemLevel2.setAdapter(adapter);
            }
        }catch (SQLiteException mSQLiteException){
            Log.e("user01", mSQLiteException.getMessage());
        }
    }

    /**
     * Works like level 2 but filters by both upper codes. With a level-2 code of "000", level 3
     * keeps its current rows.
     */
    private void LoadItemLvl3Info() {
        try {
            if(!Item2Cd.equalsIgnoreCase("000")) {
                strItem3Data = mItem3Adt.getSelectAllEntries(Item1Cd, Item2Cd);
                ArrayList<String> arraylist = new ArrayList<String>();

                for (int i = 0; i < strItem3Data.length; i++) {
                    arraylist.add(i, strItem3Data[i][1].toString());
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(AssetRegActivity.this, android.R.layout.simple_spinner_item, arraylist);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mItemLevel3.setAdapter(adapter);

            }
        }catch (SQLiteException mSQLiteException){
            Log.e("user01", mSQLiteException.getMessage());
        }
    }

    /**
     * Filters by all three upper codes; a level-3 code of "000" leaves level 4 as it was.
     */
    private void LoadItemLvl4Info() {
        try {
            if(!Item3Cd.equalsIgnoreCase("000")) {
                strItem4Data = mItem4Adt.getSelectAllEntries(Item1Cd, Item2Cd, Item3Cd);
                ArrayList<String> arraylist = new ArrayList<String>();

                for (int i = 0; i < strItem4Data.length; i++) {
                    arraylist.add(i, strItem4Data[i][1].toString());
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(AssetRegActivity.this, android.R.layout.simple_spinner_item, arraylist);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mItemLevel4.setAdapter(adapter);

            }
        }catch (SQLiteException mSQLiteException){
            Log.e("user01", mSQLiteException.getMessage());
        }
    }



    /**
     * Wraps the values in a ClassListIcon and appends it to the target list; the constructor's
     * tenth argument is always passed as null here.
     */
    private void addAssetRegTarget(int icon, String AssetNo, String AssetNm, int subIcon, String strCode_name, String strCorp_name, String strEnter_yn,
                                     String strEnter_date, String strEnter_user_id, String strTemp, String strHumi, String strChkDate,
                                     String strItem1Nm,String strItem2Nm,String strItem3Nm,String strItem4Nm) {

        assetListTarget.add(new ClassListIcon(icon, AssetNo, AssetNm, subIcon, strCode_name, strCorp_name, strEnter_yn,
                strEnter_date, strEnter_user_id, null, strTemp, strHumi, strChkDate,
                strItem1Nm, strItem2Nm, strItem3Nm, strItem4Nm));
    }

    /**
     * Builds the row the same way as addAssetRegTarget but appends it to the result list.
     */
    private void addAssetRegResult(int icon, String AssetNo, String AssetNm, int subIcon, String strCode_name, String strCorp_name, String strEnter_yn,
                                     String strEnter_date, String strEnter_user_id, String strTemp, String strHumi, String strChkDate, String strItem1Nm,String strItem2Nm,String strItem3Nm,String strItem4Nm) {

        assetListResult.add(new ClassListIcon(icon, AssetNo, AssetNm, subIcon, strCode_name, strCorp_name, strEnter_yn,
                strEnter_date, strEnter_user_id, null, strTemp, strHumi, strChkDate, strItem1Nm, strItem2Nm, strItem3Nm, strItem4Nm));
    }

    /**
     * Both buttons share On_Click; init must have found the buttons first.
     */
    private void hookupButton() {
        btn_ok.setOnClickListener(On_Click);
        ibtn_camera.setOnClickListener(On_Click);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result of the camera (request code 1) stores the "data" extra as the photo file
        // name. SwingActivity's Bluetooth request (7001) comes back here too, without data. The
        // name is kept for later registrations until another photo replaces it.
        if(requestCode == 1 && resultCode == RESULT_OK) {
            strAssetImageFileName = data.getExtras().getString("data");
        }
        // Every result, the camera's included, is still passed on to SwingActivity.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only tab changes matter; clicks on the tab list are ignored.
     */
    private TabList.OnChagneTabListListener mChangeTabListEvent = new TabList.OnChagneTabListListener() {
        @Override
        public void onChangeTabList(int newTab) {
            changeTabList(newTab);
        }

        @Override
        public void onClickTabList() { }
    };

    /**
     * Records the tab and ties the OK button and the keyboard to it. On the registration tab the
     * keyboard is offered for the count field and the OK button is shown. On the target tab both
     * are hidden, so registration can only start from the form.
     */
    private void changeTabList(int newTab) {

        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

        mCurrentTabPageNum = newTab;

        if (mCurrentTabPageNum == TAB_PAGE_2) {

            imm.showSoftInput(mCount, 0);
            btn_ok.setVisibility(View.VISIBLE);
        }else{
            imm.hideSoftInputFromWindow(mCount.getWindowToken(), 0);
            btn_ok.setVisibility(View.GONE);
        }
    }
}
