/*
 * Imports a chosen .xls workbook from Util.STRSAVEPATH into five local tables, and exports those
 * tables to a new timestamped workbook in the same folder. onCreate creates one DB adapter per
 * table, finds the views, sizes the buttons in setUi and fills the spinner with the folder's .xls
 * files through LoadFileList. The import button needs a selected file and a confirmation dialog
 * before copyExcelDataToDatabase replaces table contents sheet by sheet. The export button runs
 * copyDatabaseToExcelData at once, which reads every table and passes the converted arrays to
 * Util.excelWriteAssetList. The spinner is filled only in onCreate, so a newly exported file is
 * listed only after the activity is created again.
 */
package com.landezo.assetmanager.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.landezo.assetmanager.R;
import com.landezo.assetmanager.common.ResourceManager;
import com.landezo.assetmanager.common.TitleView;
import com.landezo.assetmanager.databases.AssetMasterDBAdapter;
import com.landezo.assetmanager.databases.ItemLevel1DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel2DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel3DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel4DBAdapter;
import com.landezo.assetmanager.utils.Util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import jxl.Sheet;
import jxl.Workbook;

/**
 * Handles clicks for both buttons itself; it also listens to the spinner, but the selected file is
 * read straight from the spinner when a button is clicked.
 */
public class DataManagerActivity extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
	
	private ResourceManager resourceManager;
	
	/**
	 * One adapter per table, all built on the application context in onCreate; import and export
	 * both use them.
	 */
	private ItemLevel1DBAdapter mItemLevel1DBAdapter;
	private ItemLevel2DBAdapter mItemLevel2DBAdapter;
	private ItemLevel3DBAdapter mItemLevel3DBAdapter;
	private ItemLevel4DBAdapter mItemLevel4DBAdapter;
	private AssetMasterDBAdapter mAssetMasterDBAdapter;
	private TitleView tv;
	private ImageButton btn_import;
	private ImageButton btn_export;
	private Spinner spi_file;
	private TextView tv_title;
	private TextView tv_import;
	private TextView tv_export;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.data_manager);
		
		tv = (TitleView) findViewById(R.id.title_view);
		tv.setTopTitleText(R.string.data_mngr);
		
		resourceManager = ResourceManager.getInstance(getApplicationContext());
		
		mAssetMasterDBAdapter = new AssetMasterDBAdapter(getApplicationContext());
		mItemLevel1DBAdapter = new ItemLevel1DBAdapter(getApplicationContext());
		mItemLevel2DBAdapter = new ItemLevel2DBAdapter(getApplicationContext());
		mItemLevel3DBAdapter = new ItemLevel3DBAdapter(getApplicationContext());
		mItemLevel4DBAdapter = new ItemLevel4DBAdapter(getApplicationContext());
		
		tv_title = (TextView) findViewById(R.id.tv_file_dir);
		spi_file = (Spinner) findViewById(R.id.spi_file_dir);
		btn_export = (ImageButton) findViewById(R.id.iv_export);
		btn_import = (ImageButton) findViewById(R.id.iv_import);
		tv_import = (TextView) findViewById(R.id.tv_import);
		tv_export = (TextView) findViewById(R.id.tv_export);
		
		// Listeners are attached before setUi and LoadFileList, which both need the views found
		// above.
		spi_file.setOnItemSelectedListener(this);
		btn_export.setOnClickListener(this);
		btn_import.setOnClickListener(this);
		
		setUi();
		LoadFileList();
	}
	
	
	/**
	 * Reads sheet 0 as the asset master and sheets 1 to 4 as item levels 1 to 4, always skipping
	 * row 0 and column 0. Each table is emptied right before its own sheet is read, so if an
	 * exception stops the import, the tables cleared and rows inserted up to that point stay as
	 * they are.
	 */
	private void copyExcelDataToDatabase(String strDir, String strFileName) {
		String strTagerFile = strDir + "/" + strFileName;
		Workbook workbook = null;
		String strAssetNo = null;
		String strItem1Cd = null;
		String strItem2Cd = null;
		String strItem3Cd = null;
		String strItem4Cd = null;
		String strItem1Nm = null;
		String strItem2Nm = null;
		String strItem3Nm = null;
		String strItem4Nm = null;
		String strStatus = null;
		String strEnteringDate = null;
		String strEnteringUser = null;
		
		// Row 0 is treated as a header row and column 0 is never read; data starts at column 1 of
		// row 1.
		int nRowStartIndex  = 1; 
		int nRowEndIndex    = 0;
		int nColumnStartIndex = 1;
		
		Sheet sheetAssetMasert = null;
		Sheet sheetItem1 = null;
		Sheet sheetItem2 = null;
		Sheet sheetItem3 = null;
		Sheet sheetItem4 = null;
		String strMsgFailed = getString(R.string.toast_msg_excel_upload_err);
		String strMsgSucc = getString(R.string.toast_msg_excel_upload_succ);
		
		try {
			// Read from the File, so the workbook closes its own stream.
			workbook = Workbook.getWorkbook(new File(strTagerFile));
			if(workbook != null) {
				// A sheet past the workbook's last one is taken as missing (null).
				int nSheets = workbook.getNumberOfSheets();
				sheetAssetMasert = workbook.getSheet(0); // this is Asset master
				// jxl sheet indexes start at 0, so a workbook with only two sheets gives sheets 0
				// and 1 and leaves levels 2 to 4 null.
				sheetItem1 = nSheets > 1 ? workbook.getSheet(1) : null; // this is ItemLevel1DBAdapter
				sheetItem2 = nSheets > 2 ? workbook.getSheet(2) : null; // this is ItemLevel2DBAdapter
				sheetItem3 = nSheets > 3 ? workbook.getSheet(3) : null; // this is ItemLevel3DBAdapter
				sheetItem4 = nSheets > 4 ? workbook.getSheet(4) : null; // this is ItemLevel4DBAdapter
				// Without the asset master sheet nothing is imported
				if(sheetAssetMasert == null) {
					Toast.makeText(this, strMsgFailed, Toast.LENGTH_SHORT).show();
					return;
				}
				// The last row index is the cell count jxl gives for column 12, the highest column
				// read here, minus one; for example 11 cells give rows 1 to 10 inclusive.
				nRowEndIndex = sheetAssetMasert.getColumn(12).length-1;
				mAssetMasterDBAdapter.removeAllEntry();
				for(int i=nRowStartIndex; i<=nRowEndIndex; i++) {
					strAssetNo = sheetAssetMasert.getCell(nColumnStartIndex, i).getContents();
					strItem1Nm = sheetAssetMasert.getCell(2, i).getContents(); // Item level1 name
					strItem2Nm = sheetAssetMasert.getCell(3, i).getContents(); // Item level2 name
					strItem3Nm = sheetAssetMasert.getCell(4, i).getContents(); // Item level3 name
					strItem4Nm = sheetAssetMasert.getCell(5, i).getContents(); // Item level4 name
					strEnteringDate = sheetAssetMasert.getCell(6, i).getContents(); // entry date
					strEnteringUser = sheetAssetMasert.getCell(7, i).getContents(); // user
					strStatus = sheetAssetMasert.getCell(8, i).getContents();
					strItem1Cd = sheetAssetMasert.getCell(9, i).getContents(); // Item level1
					strItem2Cd = sheetAssetMasert.getCell(10, i).getContents(); // Item level2
					strItem3Cd = sheetAssetMasert.getCell(11, i).getContents(); // Item level3
					strItem4Cd = sheetAssetMasert.getCell(12, i).getContents(); // Item level4
					// Arguments follow the adapter's own parameter order: the status cell goes in
					// two positions, every imported row gets the fixed flag "Y", and the other
					// positions get null.
					mAssetMasterDBAdapter.insertEntry(strAssetNo,
							strItem1Cd,
							strItem2Cd,
							strItem3Cd,
							strItem4Cd,
							null,
							strStatus,
							"Y",
							strEnteringDate,
							strEnteringUser,
							strItem1Nm,
							strItem2Nm,
							strItem3Nm,
							strItem4Nm,
							strStatus,
							null,
							null,
							null,
							null,
							null);
				}
				// Each level sheet is optional; when it is missing, that table is neither cleared
				// nor reloaded and keeps its earlier rows.
				if(sheetItem1 != null) { // this is Item1
					nRowEndIndex = sheetItem1.getColumn(2).length-1;
					mItemLevel1DBAdapter.removeAllEntry();
					for(int i=nRowStartIndex; i<=nRowEndIndex; i++) {
						strItem1Cd = sheetItem1.getCell(nColumnStartIndex, i).getContents(); 
						strItem1Nm = sheetItem1.getCell(2, i).getContents(); // Item level1 name
						mItemLevel1DBAdapter.insertEntry(strItem1Cd,
								strItem1Nm);
					}
				}
				if(sheetItem2 != null) { // this is Item2
					// As with the master sheet, the row range comes from the highest column this
					// sheet reads (3 here, 4 and 5 for levels 3 and 4).
					nRowEndIndex = sheetItem2.getColumn(3).length-1;
					mItemLevel2DBAdapter.removeAllEntry();
					for(int i=nRowStartIndex; i<=nRowEndIndex; i++) {
						strItem2Cd = sheetItem2.getCell(nColumnStartIndex, i).getContents(); // Item level2
						strItem2Nm = sheetItem2.getCell(2, i).getContents(); // Item level2 name
						strItem1Cd = sheetItem2.getCell(3, i).getContents(); // Item level1
						mItemLevel2DBAdapter.insertEntry(strItem2Cd,
								strItem2Nm,
								strItem1Cd);
					}
				}
				if(sheetItem3 != null) { // this is Item3
					nRowEndIndex = sheetItem3.getColumn(4).length-1;
					mItemLevel3DBAdapter.removeAllEntry();
					for(int i=nRowStartIndex; i<=nRowEndIndex; i++) {
						strItem3Cd = sheetItem3.getCell(nColumnStartIndex, i).getContents(); // Item level3
						strItem3Nm = sheetItem3.getCell(2, i).getContents(); // Item level3 name
						strItem1Cd = sheetItem3.getCell(3, i).getContents(); // Item level1
						strItem2Cd = sheetItem3.getCell(4, i).getContents(); // Item level2
						mItemLevel3DBAdapter.insertEntry(strItem3Cd,
								strItem3Nm,
								strItem1Cd,
								strItem2Cd);
					}
				}
				if(sheetItem4 != null) { // this is Item4
					nRowEndIndex = sheetItem4.getColumn(5).length-1;
					mItemLevel4DBAdapter.removeAllEntry();
					for(int i=nRowStartIndex; i<=nRowEndIndex; i++) {
						strItem4Cd = sheetItem4.getCell(nColumnStartIndex, i).getContents(); // Item level4
						strItem4Nm = sheetItem4.getCell(2, i).getContents(); // Item level4 name
						strItem1Cd = sheetItem4.getCell(3, i).getContents(); // Item level1
						strItem2Cd = sheetItem4.getCell(4, i).getContents(); // Item level2
						strItem3Cd = sheetItem4.getCell(5, i).getContents(); // Item level3
						mItemLevel4DBAdapter.insertEntry(strItem4Cd,
								strItem4Nm,
								strItem1Cd,
								strItem2Cd,
								strItem3Cd,
								null,
								null,
								null,
								null);
					}
				}
				// Reached only when every present sheet was read without an exception.
				Toast.makeText(this, strMsgSucc, Toast.LENGTH_SHORT).show();
			}
			else
				Toast.makeText(this, strMsgFailed, Toast.LENGTH_SHORT).show();
		} catch (Exception e){
			e.printStackTrace();
			Toast.makeText(this, strMsgFailed, Toast.LENGTH_SHORT).show();
		} finally {
			// Runs on success, failure and the early return alike, releasing what jxl holds for
			// the workbook.
			if(workbook != null)
				workbook.close();
		}
	}
	
	/**
	 * Exports all 20 asset master columns named in the query plus every row of the four level
	 * tables; the Util.get*Data helpers convert each array before the writer gets it.
	 */
	private void copyDatabaseToExcelData() {
		String[][] strData = null;
		String[][] straItemLevel1= null;
		String[][] straItemLevel2 = null;
		String[][] straItemLevel3 = null;
		String[][] straItemLevel4 = null;
		Boolean bRet = false;
		String strQuery = "SELECT ASSET_NO, ITEM_LARGE_CODE, ITEM_MIDDLE_CODE, ITEM_SMALL_CODE, ITEM_CODE "
						+ " , STATUS, PO_NO, ENTER_YN, ENTERING_DATE, ENTERING_USER_ID "
						+ " , ITEM_LARGE_NAME, ITEM_MIDDLE_NAME, ITEM_SMALL_NAME, ITEM_NAME, CODE_NAME "
						+ " , CORP_NAME, TEMPERATURE, HUMIDITY, CHECK_DATE, IMAGE_URL "
						+ "FROM ASSET_MASTER ";
		strData = mAssetMasterDBAdapter.getAssetInfo(strQuery);
		straItemLevel1 = mItemLevel1DBAdapter.getSelectAllEntriesExcel(); 
		straItemLevel2 = mItemLevel2DBAdapter.getSelectAllEntriesExcel();
		straItemLevel3 = mItemLevel3DBAdapter.getSelectAllEntriesExcel(); 
		straItemLevel4 = mItemLevel4DBAdapter.getSelectAllEntriesExcel();
			
			// Minute precision gives names like assetlist_yyyyMMddHHmm.xls, so two exports in the
			// same minute use the same path.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
            String today = formatter.format(Calendar.getInstance().getTime());
			String strFileName = "assetlist_"+today+".xls";
			
			bRet = Util.excelWriteAssetList(getApplicationContext(), 
										Util.STRSAVEPATH+"/"+strFileName, 
										Util.getData(strData),
										Util.getItem1Data(straItemLevel1),
										Util.getItem2Data(straItemLevel2),
										Util.getItem3Data(straItemLevel3),
										Util.getItem4Data(straItemLevel4));
			// The toast depends only on the boolean the writer returns; this method throws nothing
			// of its own.
			if(bRet)
				Toast.makeText(getApplicationContext(), R.string.msg_excel_save_finish, Toast.LENGTH_SHORT).show();
			else
				Toast.makeText(getApplicationContext(), R.string.msg_excel_save_fail, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Fills the spinner with the names of .xls files in the save folder; when listFile returns
	 * null the spinner keeps its current adapter, so nothing can be imported.
	 */
	public void LoadFileList() { 
        try { 
            String[] arraylist = Util.listFile(Util.STRSAVEPATH, ".xls");
            if (arraylist != null) { 
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, arraylist);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
                spi_file.setAdapter(adapter); 
            }
        } catch (SQLiteException e) { 
            Log.e("dsm362", e.getMessage()); 
        } 
    } 

	@Override
	public void onClick(View v) {
		// Import goes ahead only with a non-empty selected file name; otherwise the click does
		// nothing.
		if(v.getId() == R.id.iv_import) {
			if(spi_file.getSelectedItem() != null && !spi_file.getSelectedItem().toString().isEmpty()) {
				AlertDialog.Builder alertDlg = new AlertDialog.Builder(v.getContext());
				alertDlg.setTitle("확인");
				alertDlg.setMessage("기존 데이터 삭제 후 신규 정보가 저장됩니다. 계속진행 하시겠습니까?");
				// The import runs on the UI thread before the dialog is dismissed, and it reads
				// the spinner selection again when Yes is pressed.
				alertDlg.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Save data to database.
							copyExcelDataToDatabase(Util.STRSAVEPATH, spi_file.getSelectedItem().toString()); 
							dialog.dismiss();
						}
					}
				);
				alertDlg.setNegativeButton("No",
					new DialogInterface.OnClickListener() {	
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}
				);
				alertDlg.show();
			}
		}
		else if(v.getId() == R.id.iv_export) {
			copyDatabaseToExcelData();
		}
	}

	/**
	 * Empty on purpose: the selection is read when a button is clicked, not tracked here.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	/**
	 * Sizes both image buttons from the screen: 35% of its width and 0.47 × 0.35 ≈ 16.45% of its
	 * height, so 1080 × 1920 pixels gives 378 × 315. Both buttons share one LayoutParams object.
	 */
	private void setUi() {
		int getDeviceType = Util.getDisplaySize(getApplicationContext());
		DisplayMetrics metrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    
	    int iWidth = (int) (metrics.widthPixels * 0.35);
    	int iHight = (int) (metrics.heightPixels * 0.47 * 0.35);
    	
	    LinearLayout.LayoutParams spilParam = new LinearLayout.LayoutParams(iWidth, iHight);
    	
    	btn_import.setLayoutParams(spilParam);
	    btn_export.setLayoutParams(spilParam);
    	
		// Only large and xlarge screens get bigger text; smaller screens keep the sizes set in the
		// layout. The left label is looked up inside the title view, not in the activity layout.
		if(getDeviceType == Configuration.SCREENLAYOUT_SIZE_XLARGE || getDeviceType == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			tv_title.setTextSize(22);
	    	tv_export.setTextSize(22);
	    	tv_import.setTextSize(22);
	    	((TextView) tv.findViewById(R.id.topbar_label_left)).setTextSize(30);
		}
	}
	
}
