/*
 * Runs a three-tab asset search screen: a condition tab with four cascading category spinners, a
 * result list tab and a detail tab. Choosing a level fills the next spinner from its level adapter
 * and calls getAssetList, which re-queries the asset master and rebuilds the shared assetList, the
 * list adapter and the count in the second tab's title. Tapping a row copies that asset into the
 * detail tab's fields, and long-pressing offers to delete it from the database and the list. On
 * the detail tab the one button toggles a reader search for the shown barcode through the
 * inherited swing_ calls. setMessage, onBackPressed and the button's second press each return the
 * reader to normal mode, power 0 and the search label.
 */
package com.landezo.assetmanager.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.landezo.assetmanager.R;
import com.landezo.assetmanager.activities.layouts.AssetDetailView;
import com.landezo.assetmanager.activities.layouts.ItemSearchLayout;
import com.landezo.assetmanager.activities.layouts.ListLayout_1;
import com.landezo.assetmanager.activities.layouts.TabList;
import com.landezo.assetmanager.common.ResourceManager;
import com.landezo.assetmanager.common.SwingActivity;
import com.landezo.assetmanager.common.TitleView;
import com.landezo.assetmanager.data.AssetMasterData;
import com.landezo.assetmanager.data.SurveyData;
import com.landezo.assetmanager.databases.AssetMasterDBAdapter;
import com.landezo.assetmanager.databases.ItemLevel1DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel2DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel3DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel4DBAdapter;
import com.landezo.assetmanager.utils.Util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

public class CurrentSearchActivity extends SwingActivity {

    private static final String TAG = "uams.SurveyActivity";

    public static final int NAVIGATOR_PAGE_COUNT = 100;
    /**
     * Tab indexes follow the order in which init adds the tabs: condition, asset list, then
     * detail.
     */
    public static final int TAB_PAGE_1 = 0;
    public static final int TAB_PAGE_2 = 1;
    public static final int TAB_PAGE_3 = 2;

    /**
     * 0 while idle and 1 while a barcode search is running; the button sets it to 1, and the
     * button, setMessage and onBackPressed set it back to 0.
     */
    int inventoryMode = 0;
    boolean isProcessing = false;

    private AssetMasterData mAssetData;
    Map<String, AssetMasterData> mlistToDataMap;

    private Button btn_ok;

    private TabList mTl;
    /**
     * Last tab index reported by TabList; only the detail tab index makes the button visible.
     */
    private int mCurrentTabPageNum;
    private ItemSearchLayout mItemSearchLayout;

    private TextView tvItemLevel1;
    private TextView tvItemLevel2;
    private TextView tvItemLevel3;
    private TextView tvItemLevel4;

    private Spinner mItemLevel1;
    private Spinner mItemLevel2;
    private Spinner mItemLevel3;
    private Spinner mItemLevel4;

    private ItemLevel1DBAdapter mItem1Adt;
    private ItemLevel2DBAdapter mItem2Adt;
    private ItemLevel3DBAdapter mItem3Adt;
    private ItemLevel4DBAdapter mItem4Adt;

    /**
     * Rows returned by the level adapters, with the code in column 0 and the display name in
     * column 1. Each spinner's list is built from column 1 in row order, so a spinner position
     * indexes the same row here.
     */
    String[][] strItem1Data = null;
    String[][] strItem2Data = null;
    String[][] strItem3Data = null;
    String[][] strItem4Data = null;

    /**
     * Selected category codes, shared by the spinner listeners and getAssetList. A null code or
     * "000" adds no filter to the asset query.
     */
    private String Item1Cd = null;
    private String Item1Nm = null;
    private String Item2Cd = null;
    private String Item2Nm = null;
    private String Item3Cd = null;
    private String Item3Nm = null;
    private String Item4Cd = null;
    private String Item4Nm = null;

    private ListView mListViewTarget;
    private ListLayout_1 mListLayoutTarget;

    private ArrayAdapter<String> arrayAdapter;

    private ArrayList<SurveyData> mTargetItems;
    private ArrayList<String> mItems;
    private ArrayList<Object> mObject;
    /**
     * Static list of the rows from the latest query. The list adapter wraps it, and the click and
     * long-click listeners index it by list position, so it must stay in the same order as the
     * list view.
     */
    public static ArrayList<ClassListIcon> assetList;

    private AdapterListIcon ListAdapter;

    private AssetMasterDBAdapter mAssetMasterDBAdapter;

    private TitleView tv;

    String strTabConditionTitle = null;
    String strTabTargetTitle = null;
    String strTabDetailTitle = null;
    private AssetDetailView mLayoutDetail;

    private TextView tvAssetNo;
    private TextView tvAssetName;
    private TextView tvState;
    private TextView tvMaker;
    private TextView tvEnterYn;
    private TextView tvEnterDate;
    private TextView tvEnterUser;

    public EditText editText_barcode;
    public EditText itemName;
    public EditText status;
    public EditText maker;
    public EditText enterYn;
    public EditText enterDate;
    public EditText enterUser;
    public EditText temperature;
    public EditText humidity;
    public EditText checkdate;

    private ResourceManager resourceManager;

    /**
     * Groups digits in thousands, so 1234567 formats as "1,234,567".
     */
    public static DecimalFormat format = new DecimalFormat("###,###");
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init must run first, because hookupButton, getAssetList, LoadItemLvl1Info and setUi all
        // use the views and adapters it assigns.
        super.onCreate(savedInstanceState);

        // The no-title window feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.purchase_in_layout);

        init();

        hookupButton();

        // Runs once before any spinner has a selection, so every code is null and the where
        // argument passed on is null.
        getAssetList();
        
        LoadItemLvl1Info();
        setUi();

    }

    @Override
    protected void setMessage(String msg) {
        // The message "COMP", matched case-insensitively, ends a running search with the same
        // reset as the button's stop branch, but without its pause.
        if(msg.equalsIgnoreCase("COMP")){

            inventoryMode = 0;
            swing_readStop();
            setModeNomal();
            btn_ok.setText(R.string.bt_name_single_search);
            swing_set_power(0);
        }
    }

    /**
     * ui 화면을 초기화 시킨다.
     */
    private void init() {
        // Looks up the views, builds the three tabs and wires the cascading spinner listeners;
        // onCreate relies on all of it being ready.
        tv = (TitleView) findViewById(R.id.title_view);
        tv.setTopTitleText(R.string.asset_search);

        resourceManager = ResourceManager.getInstance(getApplicationContext());

        mItems = new ArrayList<String>();
        mTargetItems = new ArrayList<SurveyData>();

        strTabConditionTitle = getString(R.string.tab_title_search_condition);
        strTabTargetTitle = getString(R.string.tab_title_asset_list);
        strTabDetailTitle = getString(R.string.tab_title_search_detail);

        mTl = (TabList) findViewById(R.id.loc_tab_list);
        mTl.setTabListCallBack(mChangeTabListEvent);

        assetList = new ArrayList<>();

        // The order of the addNewTab calls fixes the tab indexes used by TAB_PAGE_1 to TAB_PAGE_3.
        mItemSearchLayout = new ItemSearchLayout(this);
        mTl.addNewTab(mItemSearchLayout, strTabConditionTitle);

        mListLayoutTarget = new ListLayout_1(this);
        mListViewTarget = mListLayoutTarget.getListView();
        mListViewTarget.setOnItemClickListener(mLocEvent);
        mListViewTarget.setOnItemLongClickListener(mLongClickEvent);
        // The title starts with a count of "(0)", which getAssetList and the delete dialog replace
        // with the current row count.
        mTl.addNewTab(mListLayoutTarget, strTabTargetTitle + "\n(0)");

        mLayoutDetail = new AssetDetailView(this);
        mTl.addNewTab(mLayoutDetail, strTabDetailTitle);

        mAssetMasterDBAdapter = new AssetMasterDBAdapter(getApplicationContext());

        // The detail fields are looked up inside the detail tab's view, because they belong to
        // that tab rather than to the activity layout.
        editText_barcode = (EditText) mLayoutDetail.findViewById(R.id.edit_barcode_no);
        itemName = (EditText) mLayoutDetail.findViewById(R.id.item_name);
        status = (EditText) mLayoutDetail.findViewById(R.id.status_name);
        maker = (EditText) mLayoutDetail.findViewById(R.id.maker_name);
        enterYn = (EditText) mLayoutDetail.findViewById(R.id.enter_yn);
        enterDate = (EditText) mLayoutDetail.findViewById(R.id.enter_date);
        enterUser = (EditText) mLayoutDetail.findViewById(R.id.enter_user_name);
        temperature = (EditText) mLayoutDetail.findViewById(R.id.temperature);
        humidity = (EditText) mLayoutDetail.findViewById(R.id.humidity);
        checkdate = (EditText) mLayoutDetail.findViewById(R.id.chk_date);

        // The button sits in the activity layout, outside the tabs, and is shared across tab
        // changes.
        btn_ok = (Button) findViewById(R.id.button_ok);
        btn_ok.setText(R.string.bt_name_single_search);

        tvItemLevel1 = (TextView) mItemSearchLayout.findViewById(R.id.tv_item_lvl1);
        tvItemLevel2 = (TextView) mItemSearchLayout.findViewById(R.id.tv_item_lvl2);
        tvItemLevel3 = (TextView) mItemSearchLayout.findViewById(R.id.tv_item_lvl3);
        tvItemLevel4 = (TextView) mItemSearchLayout.findViewById(R.id.tv_item_lvl4);

        mItemLevel1 = (Spinner) mItemSearchLayout.findViewById(R.id.spi_item_lvl1);
        mItemLevel2 = (Spinner) mItemSearchLayout.findViewById(R.id.spi_item_lvl2);
        mItemLevel3 = (Spinner) mItemSearchLayout.findViewById(R.id.spi_item_lvl3);
        mItemLevel4 = (Spinner) mItemSearchLayout.findViewById(R.id.spi_item_lvl4);

        String strComment = getString(R.string.comment_item_spiner);

        mItemLevel1.setPrompt(strComment);
        mItemLevel2.setPrompt(strComment);
        mItemLevel3.setPrompt(strComment);
        mItemLevel4.setPrompt(strComment);

        mItem1Adt = new ItemLevel1DBAdapter(this);
        mItem2Adt = new ItemLevel2DBAdapter(this);
        mItem3Adt = new ItemLevel3DBAdapter(this);
        mItem4Adt = new ItemLevel4DBAdapter(this);

        // These labels are looked up in the whole window rather than in one tab view.
        tvAssetNo = (TextView) findViewById(R.id.tv_barcode_no);
        tvAssetName = (TextView) findViewById(R.id.tv_name);
        tvState = (TextView) findViewById(R.id.tv_status_name);
        tvMaker = (TextView) findViewById(R.id.tv_maker_name);
        tvEnterYn = (TextView) findViewById(R.id.tv_enter_yn);
        tvEnterDate = (TextView) findViewById(R.id.tv_enter_date);
        tvEnterUser = (TextView) findViewById(R.id.tv_enter_user_name);

        mItemLevel1.setFocusable(true);
        mItemLevel1.setFocusableInTouchMode(true);
        mItemLevel2.setFocusable(true);
        mItemLevel2.setFocusableInTouchMode(true);
        mItemLevel3.setFocusable(true);
        mItemLevel3.setFocusableInTouchMode(true);
        mItemLevel4.setFocusable(true);
        mItemLevel4.setFocusableInTouchMode(true);

        mItemLevel1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                // The position maps straight to a row of strItem1Data, because LoadItemLvl1Info
                // added the names in row order.
                Item1Cd = strItem1Data[pos][0].toString();
                Item1Nm = parent.getSelectedItem().toString();

                // Empties levels 2 to 4 and clears their codes, so the query that follows filters
                // by the new level 1 code alone.
                ClearSpinner();

                LoadItemLvl2Info();
                getAssetList();
                // Moves focus down to the next level so the user can continue the cascade.
                mItemLevel2.requestFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mItemLevel2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id){

                // Item2Cd must be set before LoadItemLvl3Info, which reads it. The lower codes of
                // the old branch are dropped, as ClearSpinner does for a new level 1.
                Item2Cd = strItem2Data[pos][0].toString();
                // Clearing the lower codes keeps a level 3 or 4 code from the previous branch out
                // of the query.
                Item2Nm = parent.getSelectedItem().toString();
                Item3Cd = null;
                Item4Cd = null;

                LoadItemLvl3Info();
                getAssetList();
                mItemLevel3.requestFocus();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mItemLevel3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id){

                // Indexes strItem3Data by position, in the same way as level 1.
                Item3Cd = strItem3Data[pos][0].toString();
                Item3Nm = parent.getSelectedItem().toString();
                // Only the level 4 code depends on level 3, so only that code is cleared.
                Item4Cd = null;

                LoadItemLvl4Info();
                getAssetList();
                mItemLevel4.requestFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mItemLevel4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id){

                // Level 4 is the last level, so only the query is refreshed and no further spinner
                // is loaded.
                Item4Cd = strItem4Data[pos][0].toString();
                Item4Nm = parent.getSelectedItem().toString();
                getAssetList();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Hidden until the detail tab is selected; changeTabList toggles it.
        btn_ok.setVisibility(View.GONE);
    }

    /**
     * 자산 중분류, 소분류, 품목 아이템 key 값을 clear 시켜 준다.
     */
    private void ClearSpinner() {
        // A single empty adapter is shared by the three lower spinners, leaving them with nothing
        // to select until their parent level is chosen.
        ArrayList<String> arraylist = new ArrayList<String>();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                arraylist);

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
     * 자산 대분류 아이템명을 로딩한다.
     */
    private void LoadItemLvl1Info() {
        try {
            // Loads every level 1 row; the codes stay in strItem1Data, and only the names go to
            // the spinner.
            strItem1Data = mItem1Adt.getSelectAllEntries();

            ArrayList<String> arraylist = new ArrayList<String>();
            for (int i = 0; i < strItem1Data.length; i++) {
                arraylist.add(i, strItem1Data[i][1].toString());
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    arraylist);

            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            mItemLevel1.setAdapter(adapter);

        } catch (SQLiteException e) {
            // On a database error the spinner keeps its previous adapter, and the failure is only
            // logged.
            Log.e("dsm362", e.getMessage());
        }
    }

    /**
     * 비품 중분류 아이템명을 로딩한다.
     */

    private void LoadItemLvl2Info() {
        try {
            // A level 1 code of "000" skips loading, so level 2 keeps the empty adapter that
            // ClearSpinner set. Item1Cd must already be set by the level 1 listener.
            if( !Item1Cd.equalsIgnoreCase("000") ) {

                // Level 2 rows are scoped by the selected level 1 code.
                strItem2Data = mItem2Adt.getSelectAllEntries(Item1Cd);

                ArrayList<String> arraylist = new ArrayList<String>();
                for (int i = 0; i < strItem2Data.length; i++) {
                    arraylist.add(i,strItem2Data[i][1].toString());
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                        arraylist);

                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mItemLevel2.setAdapter(adapter);
            }


        } catch (SQLiteException e) {
            Log.e("dsm362", e.getMessage());
        }
    }

    /**
     * 비품 소분류 아이템명을 로딩한다.
     */
    private void LoadItemLvl3Info() {
        try {

            // A level 2 code of "000" skips loading, so the level 3 spinner keeps whatever adapter
            // it already had.
            if( !Item2Cd.equalsIgnoreCase("000") ) {
                // Level 3 rows need both parent codes, so the level 2 listener must set Item2Cd
                // before calling this.
                strItem3Data = mItem3Adt.getSelectAllEntries(Item1Cd, Item2Cd);
                ArrayList<String> arraylist = new ArrayList<String>();
                for (int i = 0; i < strItem3Data.length; i++) {
                    arraylist.add(i,strItem3Data[i][1].toString() );
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                        arraylist);

                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                mItemLevel3.setAdapter(adapter);
            }

        } catch (SQLiteException e) {
            Log.e("dsm362", e.getMessage());
        }
    }

    /**
     * 비품 품목명을 로딩한다.
     */
    private void LoadItemLvl4Info() {
        try {

            // A level 3 code of "000" skips loading, so the level 4 spinner keeps its current
            // adapter.
            if( !Item3Cd.equalsIgnoreCase("000") ) {
                // Level 4 rows are keyed by all three parent codes.
                strItem4Data = mItem4Adt.getSelectAllEntries(Item1Cd, Item2Cd, Item3Cd);

                ArrayList<String> arraylist = new ArrayList<String>();
                for (int i = 0; i < strItem4Data.length; i++) {
                    arraylist.add(i,strItem4Data[i][1].toString() );
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                        arraylist);

                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                mItemLevel4.setAdapter(adapter);
            }

        } catch (SQLiteException e) {
            Log.e("dsm362", e.getMessage());
        }
    }


    private void setUi() {
        // Only the large and extra-large screen sizes reported by Util are restyled; other sizes
        // keep the layout XML values.
        int getDeviceType = Util.getDisplaySize(getApplicationContext());
        if (getDeviceType == Configuration.SCREENLAYOUT_SIZE_XLARGE || getDeviceType == Configuration.SCREENLAYOUT_SIZE_LARGE) {

            // The width of 1400 is in pixels, because LayoutParams take raw pixels; only the level
            // 1 spinner gets it.
            LinearLayout.LayoutParams spiParam = new LinearLayout.LayoutParams(
                    1400, LinearLayout.LayoutParams.MATCH_PARENT);

            LinearLayout.LayoutParams dtlParam = new LinearLayout.LayoutParams(
                    1400, LinearLayout.LayoutParams.WRAP_CONTENT);


            mItemLevel1.setLayoutParams(spiParam);

            editText_barcode.setLayoutParams(dtlParam);
            itemName.setLayoutParams(dtlParam);
            status.setLayoutParams(dtlParam);
            maker.setLayoutParams(dtlParam);
            enterYn.setLayoutParams(dtlParam);
            enterDate.setLayoutParams(dtlParam);
            enterUser.setLayoutParams(dtlParam);
            temperature.setLayoutParams(dtlParam);
            humidity.setLayoutParams(dtlParam);
            checkdate.setLayoutParams(dtlParam);

            // setTextSize with one argument uses scaled pixels, so 22 here means 22sp.
            tvItemLevel1.setTextSize(22);
            tvItemLevel2.setTextSize(22);
            tvItemLevel3.setTextSize(22);
            tvItemLevel4.setTextSize(22);
            tvAssetNo.setTextSize(22);
            tvAssetName.setTextSize(22);
            tvState.setTextSize(22);
            tvMaker.setTextSize(22);
            tvEnterYn.setTextSize(22);
            tvEnterDate.setTextSize(22);
            tvEnterUser.setTextSize(22);

            // The title label lives inside the TitleView, so it is looked up there.
            TextView tTitle = (TextView)tv.findViewById(R.id.topbar_label_left);
            tTitle.setTextSize(30);
        }
    }

    /**
     * 비품 목록에 항목을 추가한다.
     */
    private void addAssetTarget(int icon, String AssetNo, String AssetNm, int subIcon, String strCode_name, String strCorp_name
            , String strEnter_yn, String strEnter_date, String strEnter_user_id, String strTemp, String strHumi, String strChkDate
            , String strItem1Nm, String strItem2Nm, String strItem3Nm, String strItem4Nm) {

        // Argument order follows the ClassListIcon constructor: the slot after the entering user
        // id gets null, and the four item names are passed through unchanged.
        assetList.add(new ClassListIcon( icon
                , AssetNo
                , AssetNm
                , subIcon
                , strCode_name
                , strCorp_name
                , strEnter_yn
                , strEnter_date
                , strEnter_user_id
                , null
                , strTemp
                , strHumi
                , strChkDate
                , strItem1Nm
                , strItem2Nm
                , strItem3Nm
                , strItem4Nm));
    }

    /**
     * listView 에 뿌려줄 리스트를 조회 한다.
     */
    private void getAssetList() {

        try {
            // The clause is a suffix that starts with " AND" for each set code. For example,
            // Item1Cd "A01" with Item2Cd "B02" and the other codes null gives " AND
            // ITEM_LARGE_CODE = 'A01' AND ITEM_MIDDLE_CODE = 'B02'".
            String where = null;
            if (Item1Cd != null && !Item1Cd.equalsIgnoreCase("000")) {
                where = " AND ITEM_LARGE_CODE = '" + Item1Cd + "'";
            }
            if (Item2Cd != null && !Item2Cd.equalsIgnoreCase("000")) {
                where += " AND ITEM_MIDDLE_CODE = '" + Item2Cd + "'";
            }
            if (Item3Cd != null && !Item3Cd.equalsIgnoreCase("000")) {
                where += " AND ITEM_SMALL_CODE = '" + Item3Cd + "'";
            }
            if (Item4Cd != null && !Item4Cd.equalsIgnoreCase("000")) {
                where += " AND ITEM_CODE = '" + Item4Cd + "'";
            }

            // Columns 0 to 9 are asset number, name, state name, maker, entered flag, entered
            // date, entering user id, temperature, humidity and check date. The rows match the
            // arguments of addAssetTarget.
            String[][] strArry = mAssetMasterDBAdapter.getTargetEntries(where);

            int icon = R.drawable.icon_search;
            int subIcon = R.drawable.ic_arrow_right;

            try {

                // Cleared before the refill, so the list and its positions reflect only this
                // query. Columns 0 to 6 are dereferenced directly, while 7 to 9 fall back to "".
                assetList.clear();
                for (int i = 0; i < strArry.length; i++) {

                    addAssetTarget(icon
                            , strArry[i][0].toString()
                            , strArry[i][1].toString()
                            , subIcon
                            , strArry[i][2].toString()
                            , strArry[i][3].toString()
                            , strArry[i][4].toString()
                            , strArry[i][5].toString()
                            , strArry[i][6].toString()
                            , Util.NullCheck(strArry[i][7], "")
                            , Util.NullCheck(strArry[i][8], "")
                            , Util.NullCheck(strArry[i][9], "")
                            , null
                            , null
                            , null
                            , null);
                }

                // A new adapter is built over the refilled list on each query, and the field
                // keeps the latest one.
                ListAdapter = new AdapterListIcon(CurrentSearchActivity.this, assetList);
                // Attaching the new adapter redraws the list with the refilled rows.
                mListViewTarget.setAdapter(ListAdapter);


            } catch (SQLiteException e) {
                Log.e("dsm362", e.getMessage());
            }

            // The tab title shows the row count; for example, 12 rows gives the list title
            // followed by a line break and "(12)".
            mTl.setTabTitle(TAB_PAGE_2, strTabTargetTitle + "\n(" + strArry.length + ")");

        }catch (SQLiteException e) {
            // If the query itself fails, the list, the adapter and the title keep their previous
            // state.
            Log.e("dsm362", e.getMessage());
        }
    }

    /**
     * 버튼 이벤트 처리
     */
    private void hookupButton() {
        // btn_ok is assigned in init, so this must run after it.
        btn_ok.setOnClickListener(On_Click);
    }

    private View.OnClickListener On_Click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.Button_2:
                    finish();
                    break;
                case R.id.button_ok:
                    // Starts a search: the target list is cleared, and the trimmed barcode becomes
                    // target 1. The trim strips the padding spaces that mLocEvent appends.
                    if(inventoryMode == 0){
                        inventoryMode = 1;
                        swing_clear_search_taget_list();
                        //바코드 번호를 셋팅 한다.
                        swing_set_add_search_target(1, editText_barcode.getText().toString().trim());

                        setModeSingle();
                        swing_readStart();
                        btn_ok.setText(R.string.button_stop);
                    } else {

                        // Stops the search, then waits 500 ms on the UI thread before switching to
                        // normal mode and power 0.
                        inventoryMode = 0;
                        swing_readStop();
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        setModeNomal();
                        swing_set_power(0);
                        btn_ok.setText(R.string.bt_name_single_search);
                    }

                    break;
                default:
                    break;

            }

        }
    };

    @Override
    public void onBackPressed() {
        // The reader is reset only when a search is running; in every case the call then falls
        // through to the default back handling.
        if (inventoryMode == 1) {
            inventoryMode = 0;

            swing_readStop();
            try {
                // Waits 300 ms on the UI thread between stopping the read and the mode switch.
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            setModeNomal();
            swing_set_power(0);
            btn_ok.setText(R.string.bt_name_single_search);

        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class; this screen reacts to no result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private TabList.OnChagneTabListListener mChangeTabListEvent = new TabList.OnChagneTabListListener() {

        @Override
        public void onClickTabList() {
        }

        @Override
        public void onChangeTabList(int currentPage) {
            changeTabList(currentPage);
        }
    };

    private void changeTabList(int newTab) {
        mCurrentTabPageNum = newTab;
        // The button shows only on the detail tab, because it searches for the barcode shown
        // there.
        if(mCurrentTabPageNum == TAB_PAGE_3){
            btn_ok.setVisibility(View.VISIBLE);
        }else{
            btn_ok.setVisibility(View.GONE);
        }

    }

    /**
     * listView 상세 조회 이벤트
     */
    private AdapterView.OnItemClickListener mLocEvent = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {

            // Sixteen spaces are appended after the asset number; the button trims them before
            // using the value as the search target. The position indexes assetList, which the
            // adapter wraps.
            editText_barcode.setText(assetList.get(position).getAssetNo() + "                ");

            itemName.setText(assetList.get(position).getAssetName());
            status.setText(Util.NullCheck(assetList.get(position).getCodeNm(), ""));
            maker.setText(Util.NullCheck(assetList.get(position).getCorp(), ""));
            enterYn.setText(Util.NullCheck(assetList.get(position).getEnterYn(), ""));
            enterDate.setText(Util.NullCheck(assetList.get(position).getEnterDate(), ""));
            enterUser.setText(Util.NullCheck(assetList.get(position).getEnterUser(), ""));
            temperature.setText(Util.NullCheck(assetList.get(position).getTemperature(), ""));
            humidity.setText(Util.NullCheck(assetList.get(position).getHumidity(), ""));
            checkdate.setText(Util.NullCheck(assetList.get(position).getCheckDate(), ""));

        }

    };

    /**
     * listView Long Click 이벤트 처리
     */
    private AdapterView.OnItemLongClickListener mLongClickEvent = new AdapterView.OnItemLongClickListener(){

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
            // An empty list skips the dialog. position is final so that the Yes callback deletes
            // the row that was long-pressed.
            if( assetList != null && assetList.size() > 0 ) {
                AlertDialog.Builder alertDlg = new AlertDialog.Builder(view.getContext());
                alertDlg.setTitle("삭제");
                alertDlg.setMessage(String.format("[%s] 를 삭제 하시겠습니까? ", assetList.get(position).getAssetNo()));
                alertDlg.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The row is deleted from the database by its ASSET_NO first, and then
                        // from the in-memory list at the same position.
                        mAssetMasterDBAdapter.removeEntry("ASSET_NO", assetList.get(position).getAssetNo());
                        assetList.remove(position);

                        // The same adapter is reattached over the shortened assetList to redraw
                        // the list, and the count in the title drops by one.
                        mListViewTarget.setAdapter(ListAdapter);
                        mTl.setTabTitle(TAB_PAGE_2, strTabTargetTitle + "\n(" + assetList.size() + ")");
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
            }
            // Returns false, so the long click is reported as not consumed.
            return false;
        }
    };
}
