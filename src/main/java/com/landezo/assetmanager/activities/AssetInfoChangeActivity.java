/*
 * Builds a list of assets and then applies one set of chosen field changes to every asset in that
 * list. setMessage receives messages starting with "T", looks up the asset number in ASSET_MASTER
 * and appends it to the static assetListTarget, which the first tab displays. The second tab holds
 * the editors, each enabled by its own checkbox; four item-level spinners cascade, so a selection
 * at one level reloads the level below from its DB adapter. The save button appears only on the
 * second tab, and AssetSave sends the checked values to AssetMasterDBAdapter.updateEntry once per
 * listed asset. Long-clicking a listed asset asks for confirmation and then removes it.
 */
package com.landezo.assetmanager.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.landezo.assetmanager.R;
import com.landezo.assetmanager.activities.layouts.AssetInfoChangeLayout;
import com.landezo.assetmanager.activities.layouts.ListLayout_1;
import com.landezo.assetmanager.activities.layouts.TabList;
import com.landezo.assetmanager.common.CameraActivity;
import com.landezo.assetmanager.common.ResourceManager;
import com.landezo.assetmanager.common.SwingActivity;
import com.landezo.assetmanager.common.TitleView;
import com.landezo.assetmanager.data.AssetMasterData;
import com.landezo.assetmanager.databases.AssetMasterDBAdapter;
import com.landezo.assetmanager.databases.ItemLevel1DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel2DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel3DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel4DBAdapter;
import com.landezo.assetmanager.utils.Util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

/**
 * Screen with two tabs: the target list at index 0 and the change conditions at index 1. Fields
 * are wired in init and must exist before hookupButton, LoadItemLvl1Info and setUi run.
 */
public class AssetInfoChangeActivity extends SwingActivity {
    private static final String TAG = "uams.AssetRegActivity";
    private CheckBox cbItemLevel1;
    private TextView tvItemLevel2;
    private TextView tvItemLevel3;
    private TextView tvItemLevel4;
    private CheckBox cbStatus;
    private CheckBox cbMaker;
    private CheckBox cbEnterYn;
    private CheckBox cbEnterDate;
    private CheckBox cbEnterUser;
    int inventoryMode = 0;
    private TitleView tv;
    private TabList mTl;
    private AssetMasterDBAdapter mAssetMasterDBAdapter;
    private Spinner mItemLevel1;
    private Spinner mItemLevel2;
    private Spinner mItemLevel3;
    private Spinner mItemLevel4;
    private Spinner mStatus;
    private EditText mMakerNm;
    private RadioButton mEnterY;
    private RadioButton mEnterN;
    private EditText mEnterDate;
    private EditText mEnterUser;
    /**
     * Backs the status spinner with the resource string array; AssetSave stores the selected
     * display string itself, not a code.
     */
    private ArrayAdapter<String> mStatusSpinnerAdapter = null;
    boolean isProcessing = false;
    /* Spinner Lvl1 */
    private ItemLevel1DBAdapter mItem1Adt;
    /* Spinner Lvl2 */
    private ItemLevel2DBAdapter mItem2Adt;
    /* Spinner Lvl3 */
    private ItemLevel3DBAdapter mItem3Adt;
    /* Spinner Lvl4 */
    private ItemLevel4DBAdapter mItem4Adt;
    /**
     * Rows returned by each level's DB adapter: column 0 is the item code and column 1 the display
     * name. Row i is added at spinner position i, so a spinner position indexes straight back into
     * its array.
     */
    String[][] strItem1Data = null;
    String[][] strItem2Data = null;
    String[][] strItem3Data = null;
    String[][] strItem4Data = null;
    /**
     * Code and name of the current selection at each level. ClearSpinner resets levels 2 to 4 to
     * null whenever level 1 changes, and AssetSave copies all eight values only when cbItemLevel1
     * is checked.
     */
    private String Item1Cd = null;
    private String Item1Nm = null;
    private String Item2Cd = null;
    private String Item2Nm = null;
    private String Item3Cd = null;
    private String Item3Nm = null;
    private String Item4Cd = null;
    private String Item4Nm = null;
    /**
     * Tab indexes follow the order of addNewTab in init: the target list is added first (0) and
     * the condition layout second (1).
     */
    public static final int TAB_PAGE_1 = 0;
    public static final int TAB_PAGE_2 = 1;
    public static final int NAVIGATOR_PAGE_COUNT = 100;
    private ArrayAdapter<String> arrayAdapter;

    private AssetInfoChangeLayout mAssetInfoChangeLayout;
    private Button btn_ok;

    private ListLayout_1 mListLayoutTarget;
    private ListView mListViewTarget;
    private AdapterListIcon ListAdapter;
    private int mCurrentTabPageNum;
    private AssetMasterData mAssetData;
    Map<String, AssetMasterData> mlistToDataMap;
    String strTabConditionTitle = null;
    String strTabTargetTitle = null;
    String strTabDetailTitle = null;
    /**
     * Groups thousands with commas, so 1234567 formats as "1,234,567".
     */
    public static DecimalFormat format = new DecimalFormat("###,###");
    /**
     * Static list shared by setMessage, the list adapter, the delete dialog and AssetSave. init
     * replaces it with a new empty list on each onCreate.
     */
    public static ArrayList<ClassListIcon> assetListTarget;
    String strAssetImageFileName;
    private ResourceManager resourceManager;

    @Override
    protected void setMessage(String msg) {
        // Only messages prefixed with "T" are handled; the rest, trimmed, is the asset number, so
        // "T A-100 " looks up "A-100".
        if (msg.startsWith("T")) {
            String strQuery = "SELECT ASSET_NO, STATUS, ENTER_YN, ENTERING_DATE, ENTERING_USER_ID " +
                    " , ITEM_LARGE_NAME, ITEM_MIDDLE_NAME, ITEM_SMALL_NAME, ITEM_NAME, CODE_NAME " +
                    " , CORP_NAME FROM ASSET_MASTER WHERE ASSET_NO = '%s' ";
            // quotes are doubled so the asset number stays inside the SQL literal
            String[][] assetInfo = mAssetMasterDBAdapter.getAssetInfoChangeTarget(String.format(strQuery, msg.substring(1).trim().replace("'", "''")));
            // An unknown asset number returns no rows and is ignored without any message to the
            // user.
            if (assetInfo != null && assetInfo.length > 0) {
                // Duplicate check ignores case and compares against the same trimmed number, so an
                // asset already listed returns before anything is added or redrawn.
                for (int i = 0; i < assetListTarget.size(); i++) {
                    if (assetListTarget.get(i).getAssetNo().equalsIgnoreCase(msg.substring(1).trim())) {
                        return;
                    }
                }
                int icon = R.drawable.ic_asset_reg;
                int subIcon = R.drawable.ic_arrow_right;
                // Display name joins item large, middle, small and item name (columns 5 to 8) with
                // slashes, e.g. "IT/PC/Laptop/Model".
                String strAssetNm = assetInfo[0][5].toString() + "/" + assetInfo[0][6].toString()
                        + "/" + assetInfo[0][7].toString() + "/" + assetInfo[0][8].toString();
                // Argument order follows addAssetRegTarget: column 1 (STATUS) goes in the
                // code-name position, column 10 (CORP_NAME) in the corp position, then ENTER_YN,
                // date and user. Temperature, humidity and check date are passed as null.
                addAssetRegTarget(icon, assetInfo[0][0].toString(), strAssetNm, subIcon, assetInfo[0][1].toString(), assetInfo[0][10].toString(),
                        assetInfo[0][2].toString(), assetInfo[0][3].toString(), assetInfo[0][4].toString(), null, null, null,
                        assetInfo[0][5].toString(), assetInfo[0][6].toString(), assetInfo[0][7].toString(), assetInfo[0][8].toString());
                // Each accepted asset rebuilds the adapter over the same list and updates the tab
                // title count, e.g. three assets give the target title, a line break and "(3)".
                ListAdapter = new AdapterListIcon(this, assetListTarget);
                mTl.setTabTitle(TAB_PAGE_1, strTabTargetTitle + "\n" + "(" + assetListTarget.size() + ")");
                mListViewTarget.setAdapter(ListAdapter);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: init creates the views and adapters that hookupButton, LoadItemLvl1Info
        // and setUi then use.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.purchase_in_layout);
        init();
        hookupButton();
        LoadItemLvl1Info();
        setUi();
    }

    private void init() {
        tv = (TitleView) findViewById(R.id.title_view);
        tv.setTopTitleText(R.string.asset_info_change);
        resourceManager = ResourceManager.getInstance(getApplicationContext());
        strTabConditionTitle = getString(R.string.tab_title_asset_change_item);
        strTabTargetTitle = getString(R.string.tab_title_asset_change_target);
        mTl = (TabList) findViewById(R.id.loc_tab_list);
        mTl.setTabListCallBack(mChangeTabListEvent);
        // A fresh list per creation means assets collected before a restart of this activity are
        // dropped.
        assetListTarget = new ArrayList<ClassListIcon>();
        mListLayoutTarget = new ListLayout_1(this);
        mListViewTarget = mListLayoutTarget.getListView();
        mListViewTarget.setOnItemLongClickListener(mLocEvent);
        // Added first so it becomes TAB_PAGE_1; its title starts with a count of zero.
        mTl.addNewTab(mListLayoutTarget, strTabTargetTitle + "\n" + "(" + 0 + ")");
        mAssetInfoChangeLayout = new AssetInfoChangeLayout(this);
        mTl.addNewTab(mAssetInfoChangeLayout, strTabConditionTitle);
        // One master adapter handles both the lookups in setMessage and the writes in AssetSave.
        mAssetMasterDBAdapter = new AssetMasterDBAdapter(getApplicationContext());
        btn_ok = (Button) findViewById(R.id.button_ok);
        btn_ok.setText(R.string.bt_name_change_save);
        // Made visible here, but setUi hides it again at the end of onCreate because the first tab
        // shows on entry.
        btn_ok.setVisibility(View.VISIBLE);
        cbItemLevel1 = (CheckBox)mAssetInfoChangeLayout.findViewById(R.id.cb_item_lvl1);
        tvItemLevel2 = (TextView)mAssetInfoChangeLayout.findViewById(R.id.tv_item_lvl2);
        tvItemLevel3 = (TextView)mAssetInfoChangeLayout.findViewById(R.id.tv_item_lvl3);
        tvItemLevel4 = (TextView)mAssetInfoChangeLayout.findViewById(R.id.tv_item_lvl4);
        cbStatus = (CheckBox)mAssetInfoChangeLayout.findViewById(R.id.cb_item_status);
        cbMaker = (CheckBox)mAssetInfoChangeLayout.findViewById(R.id.cb_maker_name);
        cbEnterYn = (CheckBox)mAssetInfoChangeLayout.findViewById(R.id.cb_enter_yn);
        cbEnterDate = (CheckBox)mAssetInfoChangeLayout.findViewById(R.id.cb_enter_date);
        cbEnterUser = (CheckBox)mAssetInfoChangeLayout.findViewById(R.id.cb_enter_user_name);
        mItemLevel1 = (Spinner)mAssetInfoChangeLayout.findViewById(R.id.spi_item_lvl1);
        mItemLevel2 = (Spinner)mAssetInfoChangeLayout.findViewById(R.id.spi_item_lvl2);
        mItemLevel3 = (Spinner)mAssetInfoChangeLayout.findViewById(R.id.spi_item_lvl3);
        mItemLevel4 = (Spinner)mAssetInfoChangeLayout.findViewById(R.id.spi_item_lvl4);
        mStatus = (Spinner)mAssetInfoChangeLayout.findViewById(R.id.spi_item_status);
        mMakerNm = (EditText)mAssetInfoChangeLayout.findViewById(R.id.maker_name);
        mEnterY = (RadioButton)mAssetInfoChangeLayout.findViewById(R.id.enter_y);
        mEnterN = (RadioButton)mAssetInfoChangeLayout.findViewById(R.id.enter_n);
        mEnterDate = (EditText)mAssetInfoChangeLayout.findViewById(R.id.enter_date);
        mEnterUser = (EditText) mAssetInfoChangeLayout.findViewById(R.id.enter_user_name);
        String strComment = getString(R.string.comment_item_spiner);
        mItemLevel1.setPrompt(strComment);
        mItemLevel2.setPrompt(strComment);
        mItemLevel3.setPrompt(strComment);
        mItemLevel4.setPrompt(strComment);
        mItem1Adt = new ItemLevel1DBAdapter(this);
        mItem2Adt = new ItemLevel2DBAdapter(this);
        mItem3Adt = new ItemLevel3DBAdapter(this);
        mItem4Adt = new ItemLevel4DBAdapter(this);
        mItemLevel1.setFocusable(true);
        mItemLevel1.setFocusableInTouchMode(true);
        mItemLevel2.setFocusable(true);
        mItemLevel2.setFocusableInTouchMode(true);
        mItemLevel3.setFocusable(true);
        mItemLevel3.setFocusableInTouchMode(true);
        mItemLevel4.setFocusable(true);
        mItemLevel4.setFocusableInTouchMode(true);
        // Every editor starts disabled; only its checkbox enables it, and the same checkbox state
        // later decides whether AssetSave reads the editor.
        mItemLevel1.setEnabled(false);
        mItemLevel2.setEnabled(false);
        mItemLevel3.setEnabled(false);
        mItemLevel4.setEnabled(false);
        mStatus.setEnabled(false);
        mMakerNm.setEnabled(false);
        mEnterY.setEnabled(false);
        mEnterN.setEnabled(false);
        mEnterDate.setEnabled(false);
        mEnterUser.setEnabled(false);
        mStatusSpinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.array_list_asset_status));
        mStatusSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mStatus.setAdapter(mStatusSpinnerAdapter);

        // A single checkbox governs all four item levels, so the classification is always changed
        // as one unit.
        cbItemLevel1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    mItemLevel1.setEnabled(false);
                    mItemLevel2.setEnabled(false);
                    mItemLevel3.setEnabled(false);
                    mItemLevel4.setEnabled(false);
                } else {
                    mItemLevel1.setEnabled(true);
                    mItemLevel2.setEnabled(true);
                    mItemLevel3.setEnabled(true);
                    mItemLevel4.setEnabled(true);
                }
            }
        });

        cbStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    mStatus.setEnabled(false);
                } else {
                    mStatus.setEnabled(true);
                }
            }
        });

        // Enabling follows the checkbox only; unchecking leaves any typed text in place, but
        // AssetSave then ignores it.
        cbMaker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    mMakerNm.setEnabled(false);
                } else {
                    mMakerNm.setEnabled(true);
                }
            }
        });

        cbEnterYn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    mEnterY.setEnabled(false);
                    mEnterN.setEnabled(false);
                } else {
                    mEnterY.setEnabled(true);
                    mEnterN.setEnabled(true);
                }
            }
        });

        cbEnterDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    mEnterDate.setEnabled(false);
                } else {
                    mEnterDate.setEnabled(true);
                }
            }
        });

        cbEnterUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    mEnterUser.setEnabled(false);
                } else {
                    mEnterUser.setEnabled(true);
                }
            }
        });

        // Level 1 selection indexes strItem1Data by position, clears levels 2 to 4 and their
        // codes, then loads level 2 for the new code.
        mItemLevel1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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

        // Level 2 does not clear levels 3 and 4 first; LoadItemLvl3Info replaces the level 3
        // adapter only when the level 2 code is not "000".
        mItemLevel2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
        mItemLevel3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
        // Records the final level's code and name, which AssetSave reads if the item checkbox is
        // checked.
        mItemLevel4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Item4Cd = strItem4Data[position][0].toString();
                Item4Nm = parent.getSelectedItem().toString();
                if (!Item1Cd.equalsIgnoreCase("000") && !Item2Cd.equalsIgnoreCase("000") && !Item3Cd.equalsIgnoreCase("000") && Item4Cd.equalsIgnoreCase("000")) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    private void setUi() {
        // Large and xlarge screens get a spinner 1300 px wide, 22 sp checkbox and label text and a
        // 30 sp title; other sizes keep the layout defaults.
        int getDeviceType = Util.getDisplaySize(getApplicationContext());
        if (getDeviceType == Configuration.SCREENLAYOUT_SIZE_XLARGE || getDeviceType == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            LinearLayout.LayoutParams spiParam = new LinearLayout.LayoutParams(1300, LinearLayout.LayoutParams.FILL_PARENT);
            mItemLevel1.setLayoutParams(spiParam);
            cbItemLevel1.setTextSize(22);
            tvItemLevel2.setTextSize(22);
            tvItemLevel3.setTextSize(22);
            tvItemLevel4.setTextSize(22);
            cbStatus.setTextSize(22);
            cbMaker.setTextSize(22);
            cbEnterYn.setTextSize(22);
            cbEnterDate.setTextSize(22);
            cbEnterUser.setTextSize(22);
            TextView tvTitle = (TextView) tv.findViewById(R.id.topbar_label_left);
            tvTitle.setTextSize(30);
        }
        // Hidden on entry because the first tab is showing; changeTabList shows it again on the
        // second tab.
        btn_ok.setVisibility(View.GONE);
    }

    /**
     * One empty adapter is shared by levels 2 to 4 so they show nothing until reloaded, and their
     * codes and names are reset to null so stale lower-level values cannot carry into a save.
     */
    private void ClearSpinner() {
        ArrayList<String> arraylist = new ArrayList<String>();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arraylist);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mItemLevel2.setAdapter(adapter);
        mItemLevel3.setAdapter(adapter);
        mItemLevel4.setAdapter(adapter);
        Item2Cd = null; Item2Nm = null; Item3Cd = null; Item3Nm = null; Item4Cd = null; Item4Nm = null;
    }

    /**
     * Fills level 1 with every row's name (column 1). On SQLiteException the error is only logged
     * and the spinner keeps whatever adapter it had.
     */
    private void LoadItemLvl1Info() {
        try {
            strItem1Data = mItem1Adt.getSelectAllEntries();
            ArrayList<String> arraylist = new ArrayList<String>();
            for(int i = 0; i < strItem1Data.length; i++) {
                arraylist.add(i, strItem1Data[i][1].toString());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arraylist);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mItemLevel1.setAdapter(adapter);
        } catch (SQLiteException e) {
            Log.e("dsm362", e.getMessage());
        }
    }

    /**
     * Code "000" is not expanded: if level 1's code is "000", level 2 is not queried and keeps the
     * empty adapter ClearSpinner set.
     */
    private void LoadItemLvl2Info() {
        try {
            if (!Item1Cd.equalsIgnoreCase("000")) {
                strItem2Data = mItem2Adt.getSelectAllEntries(Item1Cd);
                ArrayList<String> arraylist = new ArrayList<String>();
                for (int i = 0; i < strItem2Data.length; i++) {
                    arraylist.add(i, strItem2Data[i][1].toString());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arraylist);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mItemLevel2.setAdapter(adapter);
            }
        } catch (SQLiteException e) {
            Log.e("dsm362", e.getMessage());
        }
    }

    /**
     * Level 3 rows are filtered by both higher codes; a level 2 code of "000" leaves the level 3
     * spinner unchanged.
     */
    private void LoadItemLvl3Info() {
        try {
            if (!Item2Cd.equalsIgnoreCase("000")) {
                strItem3Data = mItem3Adt.getSelectAllEntries(Item1Cd, Item2Cd);
                ArrayList<String> arraylist = new ArrayList<String>();
                for (int i = 0; i < strItem3Data.length; i++) {
                    arraylist.add(i, strItem3Data[i][1].toString());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arraylist);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mItemLevel3.setAdapter(adapter);
            }
        } catch (SQLiteException e) {
            Log.e("dsm362", e.getMessage());
        }
    }

    /**
     * Level 4 rows are filtered by all three higher codes, with the same "000" rule applied to
     * level 3.
     */
    private void LoadItemLvl4Info() {
        try {
            if (!Item3Cd.equalsIgnoreCase("000")) {
                strItem4Data = mItem4Adt.getSelectAllEntries(Item1Cd, Item2Cd, Item3Cd);
                ArrayList<String> arraylist = new ArrayList<String>();
                for (int i = 0; i < strItem4Data.length; i++) {
                    arraylist.add(i, strItem4Data[i][1].toString());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arraylist);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mItemLevel4.setAdapter(adapter);
            }
        } catch (SQLiteException e) {
            Log.e("dsm362", e.getMessage());
        }
    }

    /**
     * Wraps the values in a ClassListIcon and appends it; the tenth constructor argument is always
     * null here.
     */
    private void addAssetRegTarget(int icon, String AssetNo, String AssetNm, int subIcon, String strCode_name, String strCorp_name, String strEnter_yn, String strEnter_date, String strEnter_user_id,
                                   String strTemp, String strHumi, String strChkDate, String strItem1Nm, String strItem2Nm, String strItem3Nm, String strItem4Nm) {
        assetListTarget.add(new ClassListIcon(icon, AssetNo, AssetNm, subIcon, strCode_name, strCorp_name, strEnter_yn, strEnter_date, strEnter_user_id, null, strTemp, strHumi, strChkDate, strItem1Nm, strItem2Nm, strItem3Nm, strItem4Nm));
    }

    private void hookupButton() {
        // Only the save button gets the shared listener in this class.
        btn_ok.setOnClickListener(On_Click);
    }

    /**
     * Dispatches on view id: the ib_photo branch starts CameraActivity with request code 1, which
     * onActivityResult checks, and the button_ok branch validates and then saves.
     */
    private View.OnClickListener On_Click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ib_photo:
                    Intent intent = new Intent(AssetInfoChangeActivity.this,
                            CameraActivity.class);
                    startActivityForResult(intent, 1);
                    break;
                case R.id.button_ok:
                    String msg;
                    // Position 0 in each level, or an empty level, counts as "not selected". Levels are checked
                    // top-down, and only the first missing level is reported. These checks run
                    // only when the item-level box is checked.
                    if (cbItemLevel1.isChecked() && mItemLevel1.getSelectedItemPosition() <= 0) {
                        // Example: with the item box checked and level 1 at position 2 but level 2
                        // at position 0, this branch is skipped and the level 2 message is shown
                        // instead; no save happens.
                        msg = getResources().getString(R.string.msg_item_select_lvl1);
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    } else if (cbItemLevel1.isChecked() && mItemLevel2.getSelectedItemPosition() <= 0) {
                        msg = getResources().getString(R.string.msg_item_select_lvl2);
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    } else if (cbItemLevel1.isChecked() && mItemLevel3.getSelectedItemPosition() <= 0) {
                        msg = getResources().getString(R.string.msg_item_select_lvl3);
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    } else if (cbItemLevel1.isChecked() && mItemLevel4.getSelectedItemPosition() <= 0) {
                        msg = getResources().getString(R.string.msg_item_select_lvl4);
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    } else {
                        // Reached whenever the item box is unchecked, whatever the spinners show,
                        // or when all four levels are past position 0.
                        AssetSave();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Collects only the checked fields; each unchecked field stays null and is passed to
     * updateEntry as null, along with every level code and name when the item box is unchecked.
     */
    private void AssetSave() {
        String strItem1Cd = null; String strItem2Cd = null; String strItem3Cd = null; String strItem4Cd = null;
        String strItem1Nm = null; String strItem2Nm = null; String strItem3Nm = null; String strItem4Nm = null;
        String strStatus = null; String strMaker = null; String strEnterYn = null; String strEnterDate = null; String strEnterUser = null;
        if (cbItemLevel1.isChecked()) {
            strItem1Cd = Item1Cd; strItem2Cd = Item2Cd; strItem3Cd = Item3Cd; strItem4Cd = Item4Cd;
            strItem1Nm = Item1Nm; strItem2Nm = Item2Nm; strItem3Nm = Item3Nm; strItem4Nm = Item4Nm;
        }
        if (cbStatus.isChecked()) {
            strStatus = mStatus.getSelectedItem().toString();
        }
        if (cbMaker.isChecked()) {
            strMaker = mMakerNm.getText().toString();
        }
        // With the box checked but neither radio button selected, strEnterYn stays null, the same
        // as an unchecked box.
        if (cbEnterYn.isChecked()) {
            if (mEnterY.isChecked()) {
                strEnterYn = "Y";
            } else if (mEnterN.isChecked()) {
                strEnterYn = "N";
            }
        }
        if (cbEnterDate.isChecked()) {
            strEnterDate = mEnterDate.getText().toString();
        }
        if (cbEnterUser.isChecked()) {
            strEnterUser = mEnterUser.getText().toString();
        }

        // One updateEntry call per listed asset, all with the same values; an empty list writes
        // nothing. The list is not cleared afterwards and no result is shown.
        for (int i = 0; i < assetListTarget.size(); i++) {
            mAssetMasterDBAdapter.updateEntry(assetListTarget.get(i).getAssetNo().toString(), strItem1Cd, strItem2Cd, strItem3Cd, strItem4Cd,
                    strItem1Nm, strItem2Nm, strItem3Nm, strItem4Nm, strStatus, strMaker, strEnterYn, strEnterDate, strEnterUser);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The camera's "data" extra is kept as the image file name, but only when the result
            // is RESULT_OK. SwingActivity's Bluetooth request (7001) returns no data.
            strAssetImageFileName = data.getExtras().getString("data");
        }
        // Always passed to SwingActivity so its own request codes are handled as well.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Confirms, then removes the long-clicked asset. position is final so the dialog callback
     * removes the same index that was pressed.
     */
    private AdapterView.OnItemLongClickListener mLocEvent = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view,
                                       final int position, long id) {
            // Guards against an empty list, where get(position) would have nothing to return.
            if (assetListTarget != null && assetListTarget.size() > 0) {
                AlertDialog.Builder alertDlg = new AlertDialog.Builder(view.getContext());
                alertDlg.setTitle("삭제");
                alertDlg.setMessage(String.format("[%s] 를 삭제 하시겠습니까? ", assetListTarget.get(position).getAssetNo()));
                alertDlg.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removing from the shared list and setting the same adapter again redraws
                        // the rows; the tab count is then updated from the new size.
                        assetListTarget.remove(position);
                        mListViewTarget.setAdapter(ListAdapter);
                        mTl.setTabTitle(TAB_PAGE_1, strTabTargetTitle + "\n" + "(" + assetListTarget.size() + ")");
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
            // Returning false leaves the long-click unconsumed.
            return false;
        }
    };

    /**
     * Remembers the selected tab and shows the save button only on TAB_PAGE_2, so saving is
     * reachable only from the condition tab.
     */
    private void changeTabList(int newTab) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mCurrentTabPageNum = newTab;
        if (mCurrentTabPageNum == TAB_PAGE_2) {
            btn_ok.setVisibility(View.VISIBLE);
        } else {
            btn_ok.setVisibility(View.GONE);
        }
    }

    /**
     * Tab clicks do nothing; tab changes go to changeTabList, which toggles the save button.
     */
    private TabList.OnChagneTabListListener mChangeTabListEvent = new TabList.OnChagneTabListListener() {

        @Override
        public void onClickTabList() {

        }

        @Override
        public void onChangeTabList(int newTab) {
            changeTabList(newTab);
        }
    };
}
