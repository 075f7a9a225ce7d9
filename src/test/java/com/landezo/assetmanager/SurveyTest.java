package com.landezo.assetmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.landezo.assetmanager.activities.ClassListIcon;
import com.landezo.assetmanager.activities.layouts.ListLayout_1;
import com.landezo.assetmanager.databases.AssetMasterDBAdapter;
import com.landezo.assetmanager.utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

import jxl.Sheet;
import jxl.Workbook;

/** The asset survey from its main-menu tile, through the reader's multi-tag search to the Excel sheet. */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

	/** An asset as the app keeps it after a status change: STATUS and CODE_NAME hold the same value. */
	static void seedAsset(String no) {
		new AssetMasterDBAdapter(RuntimeEnvironment.getApplication()).insertEntry(no, "001", "001", "001", "001", null,
				"Use", "Y", "20240101", "admin", "Computing", "Computer", "Notebook", "HP-" + no, "Use", null, null, null, null, null);
	}

	/** The Downloads folder, emptied: a device always has it, so the app never creates it. */
	static File downloads() {
		File dir = new File(Util.STRSAVEPATH);
		dir.mkdirs();
		for (File f : dir.listFiles()) f.delete();
		return dir;
	}

	static String tab(Activity a, int i) {
		ViewGroup tabs = (ViewGroup) a.findViewById(R.id.tab_layout);
		return ((TextView) tabs.getChildAt(i).findViewById(R.id.tab_main_text)).getText().toString();
	}

	static ListView list(Activity a, int i) {
		return ((ListLayout_1) ((ViewFlipper) a.findViewById(R.id.tab_lists)).getChildAt(i)).getListView();
	}

	@Test
	public void searchMovesFoundAssetsToResultsAndExcelMarksThemYOrN() throws Exception {
		Reader reader = new Reader();
		seedAsset("A1");
		seedAsset("A2");
		seedAsset("A3");
		File downloads = downloads();
		Activity a = Menu.open(R.string.asset_survey).get();
		Button ok = (Button) a.findViewById(R.id.button_ok);
		ListView targets = list(a, 0);
		assertEquals(3, targets.getAdapter().getCount());
		assertEquals(a.getString(R.string.tab_title_asset_list) + "\n(3)", tab(a, 0));

		// First pass: only A1 is read, then the user stops and saves the results.
		ok.performClick();
		assertEquals(a.getString(R.string.button_stop), ok.getText().toString());
		reader.send("A1", "ZZ");
		assertTrue(Reader.until(() -> list(a, 1).getAdapter() != null && list(a, 1).getAdapter().getCount() == 1));
		assertEquals(2, targets.getAdapter().getCount());
		assertEquals(a.getString(R.string.tab_title_asset_list) + "\n(2)", tab(a, 0));
		assertEquals(a.getString(R.string.tab_title_asset_survey_result) + "\n(1)", tab(a, 1));
		ok.performClick();
		((ViewGroup) a.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
		assertEquals(a.getString(R.string.bt_name_excel_save), ok.getText().toString());

		ok.performClick();
		File[] saved = downloads.listFiles((d, n) -> n.matches("\\d{12}\\.xls"));
		assertEquals(1, saved.length);
		Sheet sheet = Workbook.getWorkbook(saved[0]).getSheet(0);
		assertEquals(a.getString(R.string.excecl_title_sheet), sheet.getName());
		assertEquals(4, sheet.getRows());
		StringBuilder found = new StringBuilder();
		for (int r = 1; r < 4; r++) found.append(sheet.getCell(1, r).getContents()).append(sheet.getCell(6, r).getContents()).append(' ');
		for (String s : new String[] {"A1Y", "A2N", "A3N"}) assertTrue(found.toString(), found.toString().contains(s + " "));

		// Second pass over the remaining targets: the reader's completion stops it and shows the results.
		// The user watches the result tab meanwhile, and it stays the selected one.
		((ViewGroup) a.findViewById(R.id.tab_layout)).getChildAt(0).performClick();
		ok.performClick();
		((ViewGroup) a.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
		reader.send("A2", "A3");
		assertTrue(Reader.until(() -> ((ViewFlipper) a.findViewById(R.id.tab_lists)).getDisplayedChild() == 1));
		assertTrue(((ViewGroup) a.findViewById(R.id.tab_layout)).getChildAt(1).isSelected());
		assertEquals(3, list(a, 1).getAdapter().getCount());
		assertEquals("A3", ((ClassListIcon) list(a, 1).getAdapter().getItem(2)).getAssetNo());
		assertEquals(0, targets.getAdapter().getCount());
		assertEquals(a.getString(R.string.bt_name_excel_save), ok.getText().toString());

		// Opened again, the screen has no results yet, so its result tab offers no save.
		Activity again = Menu.open(R.string.asset_survey).get();
		((ViewGroup) again.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
		assertEquals(android.view.View.GONE, again.findViewById(R.id.button_ok).getVisibility());
	}

	@Test
	public void excelToAMissingFolderReportsFailure() {
		File downloads = downloads();
		downloads.delete();
		assertFalse(Util.excelWrite(RuntimeEnvironment.getApplication(), downloads + "/survey.xls", new ArrayList<>()));
	}
}
