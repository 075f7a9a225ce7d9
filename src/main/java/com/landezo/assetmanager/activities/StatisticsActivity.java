/*
 * Shows asset statistics both as a list of coloured text lines and as a pie chart. onCreate calls
 * init to create the title and database adapters, then setUi, which loads the statistics rows into
 * strAssetCountList and adds one text line per row, then chartTest, which adds one pie slice per
 * row from the same array. chartTest must run after setUi because it reads that array. Each row
 * holds a count at index 0, three fields at 1–3 and a name at 4 that labels its slice.
 */
package com.landezo.assetmanager.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.landezo.assetmanager.R;
import com.landezo.assetmanager.common.ResourceManager;
import com.landezo.assetmanager.common.TitleView;
import com.landezo.assetmanager.data.AssetMasterData;
import com.landezo.assetmanager.data.SurveyData;
import com.landezo.assetmanager.databases.AssetMasterDBAdapter;
import com.landezo.assetmanager.databases.AssetMasterDatabase;
import com.landezo.assetmanager.databases.ItemLevel4DBAdapter;
import com.landezo.assetmanager.utils.Util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

public class StatisticsActivity extends Activity {
	private static final String TAG = "uams.SurveyActivity";
	private ArrayAdapter<String> arrayAdapter;
	private ResourceManager	resourceManager;
	
	private Cursor mCursor;
	
	private TitleView tv;
	
	private ArrayList<String> mItems;
	private ArrayList<SurveyData> mTargetItems;
	private ArrayList<Object> mObject;
	
	private AssetMasterData mAssetData;
	private AssetMasterDatabase mAssetMasterDatabase;
	private AssetMasterDBAdapter mAssetMasterDBAdapter;
	private AssetMasterData mAssetMasterData;
	private ItemLevel4DBAdapter mItem4Adt;
	
	String strTabConditionTitle = null;
	String strTabTargetTitle = null;
	String strTabDetailTitle = null;

	private static AdapterListIcon ListAdapter;
	public static ArrayList<ClassListIcon> assetList;
	
	String[][] strAssetCountList;
	
	/**
	 * Groups thousands with commas; for example, 1234567 formats as "1,234,567".
	 */
	public static DecimalFormat format = new DecimalFormat("###,###");
	
	TextView[]	tvArry = null;
	boolean aa = true;
	protected GraphicalView mChartView;
	
	Map<String, AssetMasterData> 	mlistToDataMap;
	
	int deviceType;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/* no title bar */
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.statisics_layout);
        
        // Read once here; setUi and chartTest use it to pick larger text sizes on LARGE and XLARGE
        // screens.
        deviceType = Util.getDisplaySize(getApplicationContext());
        
        init();
        setUi();
				
		chartTest();
	}
	
	/**
	 * Sets up the title and creates the adapters. setUi needs mAssetMasterDBAdapter for the query
	 * and mItem4Adt for the selected item it passes in.
	 */
	private void init() {
		tv = (TitleView) findViewById(R.id.title_view);
		tv.setTopTitleText(R.string.statistics_list);
		resourceManager = ResourceManager.getInstance(getApplicationContext());

		mItems = new ArrayList<String>();
		mTargetItems = new ArrayList<SurveyData>();
		strTabConditionTitle = getString(R.string.tab_title_search_condition);
		strTabTargetTitle = getString(R.string.tab_title_asset_list);
		strTabDetailTitle = getString(R.string.tab_title_search_detail);
		mAssetMasterDatabase = new AssetMasterDatabase();
		mAssetMasterDBAdapter = new AssetMasterDBAdapter(getApplicationContext());
		mAssetMasterData = new AssetMasterData();
		
		String strItem1Level = getString(R.string.comment_item_spiner);
		mItem4Adt = new ItemLevel4DBAdapter(this);
	}
	
	private void chartTest() {

        LinearLayout chart_area = (LinearLayout) findViewById(R.id.chart_layout);

        // series 선언
        CategorySeries series = new CategorySeries(null);

        // renderer 선언
        DefaultRenderer renderer = new DefaultRenderer();

        int colorSource[] = {Color.BLUE, Color.GREEN, Color.MAGENTA, Color.YELLOW, Color.CYAN, Color.RED};
        // An empty array gives a chart with no slices and no series renderers.
        int len = strAssetCountList.length;
        int colors[] = new int[len];
        int idx = 0;
        // Colours cycle through the six entries: idx runs 0..5 and then wraps, so row i gets
        // colorSource[i % 6]. For example, row 6 is BLUE and row 7 is GREEN. Each slice value
        // comes from Integer.parseInt on column 0, so a non-integer count throws
        // NumberFormatException.
        for(int i = 0; i < len; i++) {
        	colors[i] = colorSource[idx];
        	if(idx == 5) {
        		idx = 0;
        	}
        	else {
        		idx++;
        	}

        	series.add(strAssetCountList[i][4], Integer.parseInt(strAssetCountList[i][0]));
        }
        
        if (deviceType == Configuration.SCREENLAYOUT_SIZE_XLARGE || deviceType == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            renderer.setLabelsTextSize(30);
            renderer.setLegendTextSize(40);
        } else {
	        // label 의 크기 설정
	        renderer.setLabelsTextSize(18);
	        // legend 의 글자 크기 설정
	        renderer.setLegendTextSize(18);
        }
        // label 의 color 설정
        renderer.setLabelsColor(Color.BLACK);
       
        // column 갯수 만큼 render를 설정한다.
        for(int color : colors) {
               SimpleSeriesRenderer r = new SimpleSeriesRenderer();
               // 색상 지정
               r.setColor(color);                     
               renderer.addSeriesRenderer(r);
        }

        // pie chart view 생성
       GraphicalView pie_chart = ChartFactory.getPieChartView(this, series,   renderer);
       // 생성한 view 를 배당
      chart_area.addView(pie_chart);
	}
	
	/**
	 * Queries the statistics for the currently selected item and adds one TextView per row reading
	 * "f1/f2/f3/f4 : count". For example, the row {"12","A","B","C","D"} shows "A/B/C/D : 12". It
	 * must run before chartTest, which reads strAssetCountList.
	 */
	private void setUi(){
		strAssetCountList = mAssetMasterDBAdapter.getStatisticsData(mItem4Adt.getSelectItem());
		tvArry = new TextView[strAssetCountList.length];
		
		ScrollView	view = (ScrollView) findViewById(R.id.scroll_layout);
		LinearLayout DataLayout = (LinearLayout) findViewById(R.id.data_dtl_layout);
		LinearLayout[]	LineLayout = new LinearLayout[strAssetCountList.length];
		LinearLayout.LayoutParams LinearParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearParam.setMargins(15, 5, 5, 5);
		
		DataLayout.setGravity(Gravity.TOP);
		
		for(int i = 0; i < tvArry.length; i++) {
			LineLayout[i] = new LinearLayout(this);
			LineLayout[i].setOrientation(LinearLayout.HORIZONTAL);
			LineLayout[i].setGravity(Gravity.TOP);
			LineLayout[i].setLayoutParams(LinearParam);
			
			tvArry[i] = new TextView(this);
			
			// Text is 22sp on large screens and 14sp otherwise.
			if (deviceType == Configuration.SCREENLAYOUT_SIZE_XLARGE || deviceType == Configuration.SCREENLAYOUT_SIZE_LARGE) {
				tvArry[i].setTextSize(22);
			} else {
				tvArry[i].setTextSize(14);
			}
			String strData = new StringBuilder().append(strAssetCountList[i][1])
					.append("/").append(strAssetCountList[i][2])
					.append("/").append(strAssetCountList[i][3])
					.append("/").append(strAssetCountList[i][4])
					.append(" : ").append(strAssetCountList[i][0])
					.toString();
			tvArry[i].setText(strData);
			
			// Backgrounds alternate by index: even rows are holo_green_light and odd rows
			// holo_purple. The first two branches give the same result as the parity checks.
			if(i == 0) {
				tvArry[i].setBackgroundColor(getResources().getColor(android.R.color.holo_green_light));
			}
			else if(i == 1) {
				tvArry[i].setBackgroundColor(getResources().getColor(android.R.color.holo_purple));
			}
			else if((i % 2) == 0) {
				tvArry[i].setBackgroundColor(getResources().getColor(android.R.color.holo_green_light));
			}
			else if((i % 2) > 0) {
				tvArry[i].setBackgroundColor(getResources().getColor(android.R.color.holo_purple));
			}
			
			DataLayout.addView(tvArry[i]);
		}
		
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

}
