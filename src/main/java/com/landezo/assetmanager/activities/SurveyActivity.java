/*
 * Runs an asset survey: it loads the survey target assets from the asset master database into a
 * first tab, starts a multi-tag search over their asset numbers through the inherited swing_
 * reader calls, and moves each reported asset into a second result tab with a timestamp. The
 * single OK button changes its role with the tab and the search state. On the target tab it starts
 * or stops the search, and on the result tab it exports. The export builds a query that flags
 * master assets Y or N by whether they were found, and writes the rows to a timestamped .xls file.
 * changeTabList keeps the button's label and visibility in step with mCurrentTabPageNum,
 * isSearching and the list sizes.
 */
package com.landezo.assetmanager.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.landezo.assetmanager.R;
import com.landezo.assetmanager.activities.layouts.ListLayout_1;
import com.landezo.assetmanager.activities.layouts.TabList;
import com.landezo.assetmanager.common.ResourceManager;
import com.landezo.assetmanager.common.SwingActivity;
import com.landezo.assetmanager.common.TitleView;
import com.landezo.assetmanager.data.AssetMasterData;
import com.landezo.assetmanager.data.SurveyData;
import com.landezo.assetmanager.databases.AssetMasterDBAdapter;
import com.landezo.assetmanager.utils.Util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

/**
 * Asset survey Activity.
 * 
 */
public class SurveyActivity extends SwingActivity{

	/** The Constant TAG. */
	private static final String TAG = "uams.SurveyActivity";
	private ResourceManager resourceManager;
	
	private Cursor mCursor;
	private AssetMasterDBAdapter mAssetMasterDBAdapter;
	
	Button btn_ok;
	
	private ArrayList<Object> mObject;
	private ArrayList<String> mItems;
	private ArrayAdapter<String> arrayAdapter;
	private ArrayList<SurveyData> mTargetItems;
	
	private ListLayout_1 mListLayoutTarget;
	private ListLayout_1 mListLayoutResult;
	
	private TabList mTl;
	private ListView mListViewTarget;
	private ListView mListViewResult;
	private AdapterListIcon ListAdapter;
	private AdapterListIcon ResultListAdapter;
	
	String strTabTargetTitle = null;
	String strTabResultTitle = null;
	
	/**
	 * Both lists are static but are recreated by init on every onCreate. assetList holds the
	 * loaded targets and feeds the target tab. resultList holds the found assets and feeds the
	 * result tab and the export query.
	 */
	public static ArrayList<ClassListIcon> assetList;
	public static ArrayList<ClassListIcon> resultList;
	
	boolean isProcessing = false;
	private boolean isSearching = false;
	
	/**
	 * Defaults to 0, so the activity starts on TAB_PAGE_1, the first tab added in init.
	 */
	private int mCurrentTabPageNum; // 현재 TabPage
	public static final int TAB_PAGE_1 = 0; // Target List
	public static final int TAB_PAGE_2 = 1; // Result List
	
	public static final int NAVIGATOR_PAGE_COUNT = 100;
	
	Map<String, AssetMasterData> mlistToDataMap;
	
	public static DecimalFormat format = new DecimalFormat("###,###"); 
	
	/**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.purchase_in_layout);
        init();
        
        hookupButton();
        
        getSurveyTarget();
        
    }
    
    /**
     * Receives each message from the reader. Any target whose asset number equals msg, ignoring
     * case, is passed by index to setSurveyResult. "COMP" ends the search and switches to the
     * result tab. There, changeTabList replaces the send label with the export label, or hides the
     * button if there are no results.
     */
    @Override
  	protected void setMessage(String msg) {
  		// 수신한 자산번호가 Target List에 있으면 결과 목록으로 이동, "COMP" 수신 시 검색 종료
  		for(int i = 0;i < assetList.size(); i++){
  	      	if(assetList.get(i).getAssetNo().equalsIgnoreCase(msg)){
  	          	setSurveyResult(i);
  	      	}
  	  	}

  		if(msg.equalsIgnoreCase("COMP")){
  			isSearching = false;
  	    	swing_readStop();
  	    	setModeNomal();
  	    	btn_ok.setText(R.string.button_send);
  	    	
  	    	mTl.changeCurrent(TAB_PAGE_2);
  	    	changeTabList(TAB_PAGE_2);
  		}
  	}

    private void init() {
		
    	TitleView tv = (TitleView) this.findViewById(R.id.title_view);
		tv.setTopTitleText(R.string.asset_survey);
		resourceManager = ResourceManager.getInstance(getApplicationContext());
		
		// On large and extra-large screens the left title label is enlarged to text size 30.
		int getDeviceType = Util.getDisplaySize(getApplicationContext());
		if (getDeviceType == Configuration.SCREENLAYOUT_SIZE_XLARGE || getDeviceType == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			TextView tv2 = (TextView) tv.findViewById(R.id.topbar_label_left);
			tv2.setTextSize(30);
		}
		
		mAssetMasterDBAdapter = new AssetMasterDBAdapter(getApplicationContext());
		
		strTabTargetTitle = getString(R.string.tab_title_asset_list);
		strTabResultTitle = getString(R.string.tab_title_asset_survey_result);
		
		mItems = new ArrayList<String>();
		mTargetItems = new ArrayList<SurveyData>();
		
		mTl = (TabList) findViewById(R.id.loc_tab_list);
		
		// TAB Button Callback
		mTl.setTabListCallBack(mChangeTabListEvent);
		
		assetList = new ArrayList<ClassListIcon>();
		resultList = new ArrayList<ClassListIcon>();
		
		//TabWidget 1 Page
		mListLayoutTarget = new ListLayout_1(this);
		mListViewTarget = mListLayoutTarget.getListView();
		mListViewTarget.setOnItemClickListener(mLocEvent);
		// Each tab title shows its item count on a second line, starting at 0. getSurveyTarget and
		// setSurveyResult later rewrite these titles with the real counts.
		mTl.addNewTab(mListLayoutTarget, "Target\n(0)");
		
		//TabWidget 2 Page
		mListLayoutResult = new ListLayout_1(this);
		mListViewResult = mListLayoutResult.getListView();
		mListViewResult.setOnItemClickListener(mLocEvent);
		mTl.addNewTab(mListLayoutResult, strTabResultTitle+"\r\n(0)");
		
		btn_ok = (Button) this.findViewById(R.id.button_ok);
		
		btn_ok.setText(R.string.button_multi_tag_search);
		
	}
	
	private View.OnClickListener On_Click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			switch(v.getId()) {
				case R.id.button_ok:
					if(mCurrentTabPageNum == TAB_PAGE_1){
						// The same button starts and stops a multi-tag search. isSearching records
						// which of the two the next press does.
						if(!isSearching){
							isSearching = true;
							swing_clear_search_taget_list();
					        for(int i = 0;i < assetList.size(); i++){
					        	// CR and LF are stripped so that only the bare asset number is
					        	// registered. Indices are 1-based; for example, the third asset is
					        	// registered as 3.
					        	String find_target_uid = assetList.get(i).getAssetNo().replace("\n", "").replace("\r", "");
					        	swing_set_add_search_target(i+1, find_target_uid);
					        }
					        // The reader is put into search mode before reading starts. The stop
					        // branch, the COMP message and onBackPressed all undo this in reverse
					        // order: swing_readStop, then setModeNomal.
					        setMode();
					        swing_readStart();
					        
					        btn_ok.setText(R.string.button_stop);
						}else{
							isSearching = false;
							swing_readStop();
							setModeNomal();
							
							btn_ok.setText(R.string.button_multi_tag_search);
						}
					}else if(mCurrentTabPageNum == TAB_PAGE_2){
						// This is reachable only while the button is visible, and changeTabList
						// shows it on the result tab only when ResultListAdapter has at least one
						// entry.
						excelSave();
					}
					
					break;
			}
		}
	};
	
	/* 리스트 탭페이지 callback function TabList.setTabListCallBack(this) */
	private TabList.OnChagneTabListListener mChangeTabListEvent = new TabList.OnChagneTabListListener() {

		@Override
		public void onChangeTabList(int currentPage) {
			changeTabList(currentPage);
			
			mCurrentTabPageNum = currentPage;
			
		}

		@Override
		public void onClickTabList() {
			
		}
	};
	
	/* 리스트 callback function setOnItemClickListener(mLocEvent) */
	private AdapterView.OnItemClickListener mLocEvent = new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		}
	};
	
	private void getSurveyTarget(){
		try {
			// Each row carries the asset number in column 0 and the name in column 1. The whole
			// list is filled before the adapter is built over assetList and attached.
			String[][] strArryTarget = mAssetMasterDBAdapter.getTargetEntries(null);
			
			int icon = R.drawable.menu_survey;
			int subIcon = R.drawable.ic_arrow_right;
			
	        try {
	        	for(int i=0;i < strArryTarget.length; i++){
					addSurveyTarget(icon, strArryTarget[i][0].toString(), strArryTarget[i][1].toString(), subIcon, null);
				}
	            ListAdapter = new AdapterListIcon(this, assetList);
	            mListViewTarget.setAdapter(ListAdapter);
	        }
	        catch (SQLiteException se) {
	            Log.e("survey_dbg", se.getMessage());
	        }
			
	        /* Tab 제목에 Contents 개수 정보 추가 */
	        mTl.setTabTitle(TAB_PAGE_1, strTabTargetTitle+"\n("+strArryTarget.length+")");                
	       }
	       catch (SQLiteException se) {
	    	   Log.e("survey_dbg", se.getMessage());
	       } 
	}
	
	private void addSurveyTarget(int icon, String AssetNo, String AssetNm, int subIcon, String strPlanNo){
		assetList.add(new ClassListIcon(icon, AssetNo, AssetNm, subIcon, null, null, null, null, null, strPlanNo, null, null, null, null, null, null, null));
	}
	
	private void setSurveyResult(int pos) {
		try {
			int subIcon = R.drawable.ic_arrow_right;
			
			// The 12-digit yyyyMMddHHmm timestamp is stored in the strPlanNo slot of the result
			// entry, recording the minute the asset was found.
			SimpleDateFormat formatter = new SimpleDateFormat( "yyyyMMddHHmm");
        	Calendar cal = Calendar.getInstance();
        	String today = formatter.format ( cal.getTime () );
			
	        try {
				addSurveyResult(assetList.get(pos).getIcon(), assetList.get(pos).getAssetNo(), assetList.get(pos).getAssetName(), subIcon, today);
				// A fresh adapter over resultList is built and attached on each match, so the
				// result tab redraws with the new entry.
				ResultListAdapter = new AdapterListIcon(this, resultList);
				mListViewResult.setAdapter(ResultListAdapter);
				
				// The found asset is removed through the target adapter. The target tab title is
				// then recounted from that adapter, so it shows how many targets remain.
				ListAdapter.remove(assetList.get(pos));
				ListAdapter.notifyDataSetChanged();
	            
				mTl.setTabTitle(TAB_PAGE_1, strTabTargetTitle+"\n("+ListAdapter.getCount()+")");
	        }
	        catch (SQLiteException se) {
	            Log.e("survey_dbg", se.getMessage());
	        }
	        
	        mTl.setTabTitle(TAB_PAGE_2, strTabResultTitle+"\n("+ResultListAdapter.getCount()+")");
	       }
	       catch (SQLiteException se) {
	    	   Log.e("survey_dbg", se.getMessage());
	       } 
	}
	
	private void addSurveyResult(int icon, String AssetNo, String AssetNm, int subIcon, String strPlanNo){
		resultList.add(new ClassListIcon(icon, AssetNo, AssetNm, subIcon, null, null, null, null, null, strPlanNo, null, null, null, null, null, null, null));
	}
	
	@Override
	public void onBackPressed() {
		
		// A running search is stopped and the reader returned to normal mode before the activity
		// is left.
		if(isSearching){
			isSearching = false;
			swing_readStop();
			setModeNomal();
			
			btn_ok.setText(R.string.button_multi_tag_search);
		}
		
		super.onBackPressed();
	}
	
	private void hookupButton() {
		btn_ok.setOnClickListener(On_Click);
	}
	
	private void excelSave(){
		// Builds a parenthesised SQL list of the found asset numbers, doubling single quotes. For
		// example, results A1 and O'B give ('A1', 'O''B').
		String strWhere = "(";
		for(int i = 0; i < resultList.size(); i++){
			// SQL 리터럴로 넣기 위해 작은따옴표 이스케이프
			String assetNo = resultList.get(i).getAssetNo().replace("'", "''");
			if( i == 0 ){
				strWhere += "'"+assetNo+"'";
			}else{
				strWhere += ", '"+assetNo+"'";
			}
		}
		strWhere += ")";
		
		// The first branch returns unfound master assets flagged 'N' and the second returns found
		// ones flagged 'Y'. UNION ALL keeps both sets, with the N rows listed first.
		String strQuery = "SELECT asset_no, item_large_name, item_middle_name, item_small_name, item_name, 'N' from ASSET_MASTER WHERE ASSET_NO NOT IN "+strWhere+
				" UNION ALL SELECT asset_no, item_large_name, item_middle_name, item_small_name, item_name, 'Y' from ASSET_MASTER WHERE ASSET_NO IN "+strWhere;
		
		ArrayList<ClassListIcon> items = mAssetMasterDBAdapter.getAssetInfoBySurvey(strQuery);

		SimpleDateFormat formatter = new SimpleDateFormat( "yyyyMMddHHmm");
    	Calendar cal = Calendar.getInstance();
    	String today = formatter.format ( cal.getTime () );

    	// The file name is the minute timestamp plus .xls, so two exports in the same minute use
    	// the same name.
    	String strFileName = today+".xls";
		Boolean bRet = Util.excelWrite(getApplicationContext(), Util.STRSAVEPATH + "/" + strFileName, Util.getData(items));
		// The toast reports the boolean returned by Util.excelWrite.
		if (bRet) {
			Toast.makeText(getApplicationContext(), R.string.msg_excel_save_finish, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getApplicationContext(), R.string.msg_excel_save_fail, Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void changeTabList(int newTab){
    	
    	mCurrentTabPageNum = newTab;
    	
    	// The button is made visible first, so each branch below only needs to relabel it or hide
    	// it.
    	btn_ok.setVisibility(View.VISIBLE);
		
		// On the result tab the button becomes the export button, provided there are results to
		// export.
		if(mCurrentTabPageNum == TAB_PAGE_2){
			if(ResultListAdapter != null && ResultListAdapter.getCount() != 0){
				btn_ok.setText(R.string.bt_name_excel_save);
			}else{
				btn_ok.setVisibility(View.GONE);
			}
		}else if(mCurrentTabPageNum == TAB_PAGE_1){
			// On the target tab the label follows isSearching, so switching back during a search
			// still offers stop. With no targets the button is hidden.
			if(assetList != null && assetList.size() > 0){
				if(isSearching){
					btn_ok.setText(R.string.button_stop);
				}else{
					btn_ok.setText(R.string.button_multi_tag_search);
				}
			}else{
				btn_ok.setVisibility(View.GONE);
			}
		}
    }


}
