/*
 * Checks that an export through the data manager screen, followed by an import of the saved file,
 * restores all five tables exactly. After seeding one row per item level and two assets, the test
 * snapshots the tables, exports, changes the tables, then imports and compares each table with the
 * snapshot. It also checks that a file which is not a workbook gives the upload error toast and
 * that a missing Downloads folder gives the save failure toast.
 */
package com.landezo.assetmanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.landezo.assetmanager.databases.AssetMasterDBAdapter;
import com.landezo.assetmanager.databases.ItemLevel1DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel2DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel3DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel4DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import jxl.Workbook;

/** The data manager exports the five tables to an .xls in Downloads and imports them back. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

	/**
	 * Gives the assets first and then levels 1 to 4, the same order as the exported sheets, each
	 * through a freshly made adapter.
	 */
	static String[][][] tables(Context c) {
		return new String[][][] {
				new AssetMasterDBAdapter(c).getAssetInfo("SELECT * FROM ASSET_MASTER"),
				new ItemLevel1DBAdapter(c).getSelectAllEntriesExcel(), new ItemLevel2DBAdapter(c).getSelectAllEntriesExcel(),
				new ItemLevel3DBAdapter(c).getSelectAllEntriesExcel(), new ItemLevel4DBAdapter(c).getSelectAllEntriesExcel() };
	}

	@Test
	public void exportThenImportGivesTheSameAssetsAndItemsBack() throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		new ItemLevel1DBAdapter(c).insertEntry("001", "Computing");
		new ItemLevel2DBAdapter(c).insertEntry("002", "Monitor", "001");
		new ItemLevel3DBAdapter(c).insertEntry("003", "LCD", "001", "002");
		new ItemLevel4DBAdapter(c).insertEntry("004", "24Inch", "001", "002", "003", null, null, null, null);
		SurveyTest.seedAsset("A1");
		SurveyTest.seedAsset("A2");
		String[][][] before = tables(c);
		File downloads = SurveyTest.downloads();
		// A non-xls file in Downloads. The spinner count of 1 later shows that only the export is
		// listed.
		new File(downloads, "notes.txt").createNewFile();

		Activity a = Menu.open(R.string.data_mngr).get();
		a.findViewById(R.id.iv_export).performClick();
		assertEquals(a.getString(R.string.msg_excel_save_finish), ShadowToast.getTextOfLatestToast());
		// The export is named assetlist_ plus twelve digits plus .xls, and exactly one such file
		// must exist.
		File[] saved = downloads.listFiles((d, n) -> n.matches("assetlist_\\d{12}\\.xls"));
		assertEquals(1, saved.length);
		assertArrayEquals(new String[] {a.getString(R.string.excecl_title_sheet_asset_list), a.getString(R.string.excecl_title_sheet_item1),
				a.getString(R.string.excecl_title_sheet_item2), a.getString(R.string.excecl_title_sheet_item3),
				a.getString(R.string.excecl_title_sheet_item4)}, Workbook.getWorkbook(saved[0]).getSheetNames());

		// The tables change; the import must put back exactly what was exported.
		new AssetMasterDBAdapter(c).removeEntry("ASSET_NO", "A1");
		SurveyTest.seedAsset("B9");
		new ItemLevel1DBAdapter(c).insertEntry("009", "Furniture");

		// Reopened so the file spinner lists the new export.
		a = Menu.open(R.string.data_mngr).get();
		Spinner files = (Spinner) a.findViewById(R.id.spi_file_dir);
		assertEquals(1, files.getCount());
		assertEquals(saved[0].getName(), files.getSelectedItem());
		// The luminance gap between the spinner's parent background and the selected text colour
		// must exceed 0.5, so the file name stays readable.
		int back = ((ColorDrawable) ((View) files.getParent()).getBackground()).getColor();
		assertTrue(Math.abs(Color.luminance(back) - Color.luminance(((TextView) files.getSelectedView()).getCurrentTextColor())) > 0.5f);
		a.findViewById(R.id.iv_import).performClick();
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Before confirming, the tables still show the changes: A2 and B9, and level-1 rows 001
		// and 009.
		assertTrue(tables(c)[0].length == 2 && tables(c)[1].length == 2); // nothing replaced before the confirmation
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Lets the import's posted work finish before the toast is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(a.getString(R.string.toast_msg_excel_upload_succ), ShadowToast.getTextOfLatestToast());
		String[][][] after = tables(c);
		for (int t = 0; t < 5; t++) assertArrayEquals("table " + t, before[t], after[t]);

		// A file that is no workbook is reported as failed.
		java.nio.file.Files.write(new File(downloads, "broken.xls").toPath(), "not a workbook".getBytes());
		a = Menu.open(R.string.data_mngr).get();
		files = (Spinner) a.findViewById(R.id.spi_file_dir);
		// Chosen by name because the listing order of the two files is not fixed. The idle lets
		// the selection listener run.
		for (int i = 0; i < files.getCount(); i++) if ("broken.xls".equals(files.getItemAtPosition(i))) files.setSelection(i);
		shadowOf(Looper.getMainLooper()).idle();
		a.findViewById(R.id.iv_import).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(a.getString(R.string.toast_msg_excel_upload_err), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exportToAMissingFolderSaysItFailed() throws Exception {
		// With Downloads removed, the export has nowhere to write its file and must report
		// failure.
		SurveyTest.downloads().delete();
		Activity a = Menu.open(R.string.data_mngr).get();
		a.findViewById(R.id.iv_export).performClick();
		assertEquals(a.getString(R.string.msg_excel_save_fail), ShadowToast.getTextOfLatestToast());
	}
}
