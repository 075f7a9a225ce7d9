/*
 * Shows the stored record of one scanned asset on a single form. onCreate binds the views in init
 * and then scales them in setUi. Messages from the SwingActivity base arrive in setMessage. A
 * "CONNECTED" message turns continuous mode off and all-tag reports on. A message starting with
 * "T" carries a tag code, which getAssetInfo looks up through AssetMasterDBAdapter and writes into
 * the text fields and the image. Pressing back sets both reporting options the other way before
 * leaving.
 */
package com.landezo.assetmanager.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landezo.assetmanager.R;
import com.landezo.assetmanager.common.ResourceManager;
import com.landezo.assetmanager.common.SwingActivity;
import com.landezo.assetmanager.common.TitleView;
import com.landezo.assetmanager.data.AssetMasterData;
import com.landezo.assetmanager.databases.AssetMasterDBAdapter;
import com.landezo.assetmanager.databases.AssetMasterDatabase;
import com.landezo.assetmanager.utils.Util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

public class AssetInfoActivity extends SwingActivity {
	private static final String TAG = "uams.SurveyActivity";

	public static final int TAB_PAGE_1 = 0;
	public static final int NAVIGATOR_PAGE_COUNT = 100;

	private ResourceManager resourceManager;

	private TitleView tv;

	public static ArrayList<ClassListIcon> assetList;
	/**
	 * Groups digits by thousands with no decimals, so 1234567 formats as "1,234,567"; one static
	 * instance serves every user of the class.
	 */
	public static DecimalFormat format = new DecimalFormat("###,###");
	private static AdapterListIcon ListAdapter;
	
	int inventoryMode = 0;
	boolean isProcessing = false;

	private ArrayAdapter<String> arrayAdapter;
	
	/**
	 * DB아답터
	 */
	private AssetMasterDBAdapter mAssetMasterDBAdapter;

	private AssetMasterData mAssetMasterData;
	private AssetMasterData mAssetData;

	private AssetMasterDatabase mAssetMasterDatabase;

	/**
	 * 자산정보 리스트
	 */
	Map<String, AssetMasterData> mlistToDataMap;
	
	private EditText editText_barcode, itemName, status, maker, enterYn, enterDate, enterUser;
	private EditText temperature, humidity, checkdate;
	private TextView tvAssetNo, tvAssetName, tvState,tvMaker, tvEnterYn,tvEnterDate,tvEnterUser,tvAssetImage;
	private ImageView assetImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so the standard title bar is
		// turned off first and the layout's TitleView takes its place.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.asset_info_view);
		// init must run after setContentView, since its findViewById calls need the inflated
		// layout. It must also run before setUi, which reads the fields init assigns.
		init();
		setUi();
	}
	
	@Override
	protected void setMessage(String msg) {
		// msg must not be null, since equalsIgnoreCase is called on it; the match ignores case, so
		// "connected" also counts.
		if (msg.equalsIgnoreCase("CONNECTED")) {
			swing_setContinuous(false);
			swing_setAllTagReport(true);
		} else if (msg.startsWith("T")) {		// tag
			// Only the first character is dropped: "TABC123" looks up "ABC123".
			getAssetInfo(msg.substring(1));
		}
	}
	
	private void setUi(){
		int getDeviceType = Util.getDisplaySize(getApplicationContext());
		// Only large and extra-large screens are adjusted; other sizes keep the sizes from the
		// layout.
		if( getDeviceType == Configuration.SCREENLAYOUT_SIZE_XLARGE || getDeviceType == Configuration.SCREENLAYOUT_SIZE_LARGE ){
			// One params object, with a fixed width of 1400 pixels and wrapped height, is shared
			// by the eight views below, the image included.
			LinearLayout.LayoutParams dtlParam = new LinearLayout.LayoutParams(1400, LinearLayout.LayoutParams.WRAP_CONTENT);
			
			editText_barcode.setLayoutParams(dtlParam);
			itemName.setLayoutParams(dtlParam);
			status.setLayoutParams(dtlParam);
			maker.setLayoutParams(dtlParam);
			enterYn.setLayoutParams(dtlParam);
			enterDate.setLayoutParams(dtlParam);
			enterUser.setLayoutParams(dtlParam);
			assetImage.setLayoutParams(dtlParam);
			
			editText_barcode.setTextSize(18);
			itemName.setTextSize(18);
			status.setTextSize(18);
			maker.setTextSize(18);
			enterYn.setTextSize(18);
			enterDate.setTextSize(18);
			enterUser.setTextSize(18);
			
			tvAssetNo.setTextSize(22);
			tvAssetName.setTextSize(22);
			tvState.setTextSize(22);
			tvMaker.setTextSize(22);
			tvEnterYn.setTextSize(22);
			tvEnterDate.setTextSize(22);
			tvEnterUser.setTextSize(22);
			tvAssetImage.setTextSize(22);
			
			// The label is looked up inside the TitleView, so tv must already be set by init.
			TextView tvTitle = (TextView)tv.findViewById(R.id.topbar_label_left);
			tvTitle.setTextSize(30);
		}

	}

	private void getAssetInfo(String strAsset){
		// Surrounding spaces are trimmed before the lookup. Entries up to index 10 are read below,
		// so the adapter must return at least eleven of them.
		String[] result = mAssetMasterDBAdapter.getAssetInfoData(strAsset.trim());

		String strItemNm = "";

		// Entries 1 to 4 are joined with slashes only when all four are non-null: "A", "B", "C",
		// "D" gives "A/B/C/D", while a single null leaves the field blank.
		if (result[1] != null && result[2] != null && result[3] != null && result[4] != null) {
			strItemNm = result[1]+"/"+result[2]+"/"+result[3]+"/"+result[4];
		}

		editText_barcode.setText(result[0]);
		itemName.setText(strItemNm);
		status.setText(result[5]);
		maker.setText(result[6]);
		enterYn.setText(result[7]);
		enterDate.setText(result[8]);
		enterUser.setText(result[9]);
		
		// The image is read from the Landezo folder at the root of external storage, where CameraActivity saves it.
		String filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Landezo/" + result[10];
		BitmapDrawable bmp = new BitmapDrawable(filepath);
		assetImage.setImageDrawable(bmp);
	}

	private void init() {

		tv = (TitleView) findViewById(R.id.title_view);
		tv.setTopTitleText(R.string.asset_info);

		resourceManager = ResourceManager.getInstance(getApplicationContext());
		// Each creation replaces the static assetList with a new empty list, dropping entries left
		// by an earlier instance.
		assetList = new ArrayList<ClassListIcon>();
		mAssetMasterDatabase = new AssetMasterDatabase();
		mAssetMasterDBAdapter = new AssetMasterDBAdapter(getApplicationContext());
		mAssetMasterData = new AssetMasterData();

		editText_barcode = (EditText) findViewById(R.id.edit_barcode_no);
		itemName = (EditText) findViewById(R.id.item_name);
		status = (EditText) findViewById(R.id.status_name);
		maker = (EditText) findViewById(R.id.maker_name);
		enterYn = (EditText) findViewById(R.id.enter_yn);
		enterDate = (EditText) findViewById(R.id.enter_date);
		enterUser = (EditText) findViewById(R.id.enter_user_name);
		
		temperature = (EditText) findViewById(R.id.temperature);
		humidity = (EditText) findViewById(R.id.humidity);
		checkdate = (EditText) findViewById(R.id.chk_date);
		
		assetImage = (ImageView) findViewById(R.id.asset_image);
		
		tvAssetNo = (TextView) findViewById(R.id.tv_barcode_no);
		tvAssetName = (TextView) findViewById(R.id.tv_name);
		tvState = (TextView) findViewById(R.id.tv_status_name);
		tvMaker = (TextView) findViewById(R.id.tv_maker_name);
		tvEnterYn = (TextView) findViewById(R.id.tv_enter_yn);
		tvEnterDate = (TextView) findViewById(R.id.tv_enter_date);
		tvEnterUser = (TextView) findViewById(R.id.tv_enter_user_name);
		tvAssetImage = (TextView) findViewById(R.id.asset_image_title);
	}

	@Override
	public void onBackPressed() {
		// Reverses the two settings made on "CONNECTED" before the activity finishes.
		swing_setContinuous(true);
		swing_setAllTagReport(false);
		super.onBackPressed();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
