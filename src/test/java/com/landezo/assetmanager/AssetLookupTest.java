/*
 * Drives the asset search, asset info and asset info change screens through the main menu. The
 * seed puts a four-level item tree and three assets into the database before each test. Reader
 * plays tag reads, and pick and longPressYes act as a user does, each followed by Reader.settle so
 * the screen's handlers have run before the assertions. The tests then check tab counts, detail
 * fields and database rows through the assets adapter.
 */
package com.landezo.assetmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.landezo.assetmanager.databases.AssetMasterDBAdapter;
import com.landezo.assetmanager.databases.ItemLevel1DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel2DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel3DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel4DBAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Asset search, asset info and asset info change, each from its main-menu tile. */
@RunWith(RobolectricTestRunner.class)
public class AssetLookupTest {
	/**
	 * A and B are asset numbers. C has a different form, so the screens are also checked with a
	 * tag that is not all digits.
	 */
	static final String A = "2401001001001001", B = "2401001002002001", C = "TK-2024-0007";
	/**
	 * Left open after seeding so each test can read and change the asset rows directly, while the
	 * level adapters are closed once filled.
	 */
	AssetMasterDBAdapter assets;

	/** Two level-1 branches, Computers (001) and Furniture (002); A and B are computers, C furniture. */
	@Before
	public void seed() {
		// Each level's rows name their parents' codes, so level 3 "002" LCD sits under level 1
		// "001" and level 2 "002". The spinner positions the tests pick assume that row 0 is the
		// catch-all row and that the rest follow this insert order.
		Context app = RuntimeEnvironment.getApplication();
		ItemLevel1DBAdapter l1 = new ItemLevel1DBAdapter(app);
		l1.insertEntry("001", "Computers");
		l1.insertEntry("002", "Furniture");
		l1.close();
		ItemLevel2DBAdapter l2 = new ItemLevel2DBAdapter(app);
		l2.insertEntry("001", "Notebook", "001");
		l2.insertEntry("002", "Monitor", "001");
		l2.insertEntry("003", "Desk", "002");
		l2.close();
		ItemLevel3DBAdapter l3 = new ItemLevel3DBAdapter(app);
		l3.insertEntry("001", "Laptop", "001", "001");
		l3.insertEntry("002", "LCD", "001", "002");
		l3.insertEntry("003", "Office", "002", "003");
		l3.close();
		ItemLevel4DBAdapter l4 = new ItemLevel4DBAdapter(app);
		l4.insertEntry("001", "HP", "001", "001", "001", null, null, null, null);
		l4.insertEntry("002", "24Inch", "001", "002", "002", null, null, null, null);
		l4.insertEntry("003", "Oak", "002", "003", "003", null, null, null, null);
		l4.close();
		assets = new AssetMasterDBAdapter(app);
		// The last argument for A is the photo file name that the asset info test writes into the
		// Landezo folder. B and C have no photo.
		assets.insertEntry(A, "001", "001", "001", "001", null, "10", "Y", "2024-01-05", "admin",
				"Computers", "Notebook", "Laptop", "HP", "In use", "ACME", null, null, null, "a.png");
		assets.insertEntry(B, "001", "002", "002", "002", null, "10", "Y", "2024-01-06", "admin",
				"Computers", "Monitor", "LCD", "24Inch", "In use", "ACME", null, null, null, null);
		assets.insertEntry(C, "002", "003", "003", "003", null, "10", "Y", "2024-01-07", "admin",
				"Furniture", "Desk", "Office", "Oak", "In use", "ACME", null, null, null, null);
	}

	/**
	 * Tabs are taken by index from tab_layout. Index 1 is the asset list on the search screen and
	 * index 0 the target list on the change screen.
	 */
	static View tab(Activity a, int i) {
		return ((ViewGroup) a.findViewById(R.id.tab_layout)).getChildAt(i);
	}

	static String tabTitle(Activity a, int i) {
		return ((TextView) tab(a, i).findViewById(R.id.tab_main_text)).getText().toString();
	}

	/**
	 * Trimmed, so padding around a shown value does not break an equality check.
	 */
	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString().trim();
	}

	/** Picks a spinner row as a user does and lets the screen's listener run. */
	static void pick(Spinner s, int pos) throws InterruptedException {
		s.setSelection(pos);
		Reader.settle();
	}

	/**
	 * getChildAt indexes visible rows, which match adapter positions only while the list is
	 * scrolled to the top. The positive button confirms the delete, and settle lets the refresh
	 * run.
	 */
	static void longPressYes(ListView list, int pos) throws InterruptedException {
		list.getChildAt(pos).performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Reader.settle();
	}

	@Test
	public void assetSearchFiltersShowsDeletesAndSearchesOne() throws Exception {
		Reader reader = new Reader();
		Activity a = Menu.open(R.string.asset_search).get();
		// The title is the label, a newline and the row count in parentheses. With no filter it is
		// 3.
		assertEquals("Asset List\n(3)", tabTitle(a, 1));

		// Computers leaves A and B (2). Monitor then leaves B (1). Level 1 back at "any" gives 3
		// again, so clearing level 1 also clears the level-2 filter.
		pick((Spinner) a.findViewById(R.id.spi_item_lvl1), 1); // Computers
		assertEquals("Asset List\n(2)", tabTitle(a, 1));
		pick((Spinner) a.findViewById(R.id.spi_item_lvl2), 2); // Monitor
		assertEquals("Asset List\n(1)", tabTitle(a, 1));
		pick((Spinner) a.findViewById(R.id.spi_item_lvl1), 0); // any item again
		assertEquals("Asset List\n(3)", tabTitle(a, 1));

		tab(a, 1).performClick();
		Reader.settle();
		ListView list = (ListView) a.findViewById(R.id.list);
		// Row 2 is C, so its fields, with the four item names joined by "/", fill the detail page.
		list.performItemClick(list.getChildAt(2), 2, 2);
		assertEquals(C, text(a, R.id.edit_barcode_no));
		assertEquals("Furniture/Desk/Office/Oak", text(a, R.id.item_name));
		assertEquals("ACME", text(a, R.id.maker_name));
		assertEquals("2024-01-07 admin", text(a, R.id.enter_date) + " " + text(a, R.id.enter_user_name));

		// Row 0 is A. Confirming removes its database row and the count falls to 2.
		longPressYes(list, 0);
		assertEquals(0, assets.selectAssetCount(A));
		assertEquals("Asset List\n(2)", tabTitle(a, 1));

		// Single search for C: B is no target, C completes the search and the label comes back.
		tab(a, 2).performClick();
		// The first click starts a search for the last clicked asset, C. Reading B leaves it
		// running and reading C ends it.
		Button ok = (Button) a.findViewById(R.id.button_ok);
		assertEquals(View.VISIBLE, ok.getVisibility());
		ok.performClick();
		assertEquals("Stop", ok.getText().toString());
		reader.send(B);
		assertEquals("Stop", ok.getText().toString());
		reader.send(C);
		assertEquals("Single Search", ok.getText().toString());

		// Then B alone is the target (C is no longer one), and the button stops a search too.
		list.performItemClick(list.getChildAt(0), 0, 0);
		ok.performClick();
		reader.send(B);
		assertEquals("Single Search", ok.getText().toString());
		// Start and then stop with no read in between also restores the label.
		ok.performClick();
		ok.performClick();
		assertEquals("Single Search", ok.getText().toString());

		// A changed upper level drops the lower levels' filters: two laptops, HP and another.
		assets.insertEntry(A, "001", "001", "001", "001", null, "10", "Y", null, "admin", null, null, null, null, null, null, null, null, null, null);
		assets.insertEntry("2401001001001002", "001", "001", "001", "004", null, "10", "Y", null, "admin", null, null, null, null, null, null, null, null, null, null);
		Spinner[] level = {a.findViewById(R.id.spi_item_lvl1), a.findViewById(R.id.spi_item_lvl2), a.findViewById(R.id.spi_item_lvl3), a.findViewById(R.id.spi_item_lvl4)};
		// Computers, Notebook, Laptop and HP leave only A. Clearing level 3 also drops HP, which
		// leaves both laptops (2). Clearing level 2 after re-picking leaves all three computers,
		// since C is furniture.
		for (Spinner s : level) {
			pick(s, 1); // Computers, Notebook, Laptop, HP
		}
		assertEquals("Asset List\n(1)", tabTitle(a, 1));
		pick(level[2], 0);
		assertEquals("Asset List\n(2)", tabTitle(a, 1));
		pick(level[2], 1);
		pick(level[3], 1);
		pick(level[1], 0);
		assertEquals("Asset List\n(3)", tabTitle(a, 1));
	}

	/**
	 * Native graphics mode gives real pixels, so the decoded photo has the width that was written.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void assetInfoShowsTheReadAssetAndItsPhoto() throws Exception {
		// A 7 by 5 PNG is saved under A's photo name. A width of 7 on screen shows that this very
		// file was loaded.
		File folder = new File(Environment.getExternalStorageDirectory(), "Landezo");
		folder.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(folder, "a.png"))) {
			Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Reader reader = new Reader();
		Activity a = Menu.open(R.string.asset_info).get();
		reader.send(A);

		assertEquals(A, text(a, R.id.edit_barcode_no));
		assertEquals("Computers/Notebook/Laptop/HP", text(a, R.id.item_name));
		assertEquals("In use", text(a, R.id.status_name));
		assertEquals("ACME", text(a, R.id.maker_name));
		assertEquals("Y", text(a, R.id.enter_yn));
		assertEquals("2024-01-05", text(a, R.id.enter_date));
		assertEquals("admin", text(a, R.id.enter_user_name));
		Bitmap photo = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.asset_image)).getDrawable()).getBitmap();
		assertEquals(7, photo.getWidth());

		// Each read is shown, the same tag again too, and only the tag's leading "T" is taken off.
		reader.send(C);
		assertEquals(C, text(a, R.id.edit_barcode_no));
		reader.send(A);
		assertEquals(A, text(a, R.id.edit_barcode_no));
	}

	@Test
	public void assetInfoChangeWritesTheCheckedGroupsToEveryTarget() throws Exception {
		Reader reader = new Reader();
		Activity a = Menu.open(R.string.asset_info_change).get();
		// A is read twice and the unknown number once, yet the target count is 3. A counts once
		// and the number with no asset row is not added.
		reader.send(A, "9999999999999999", A, B, C);
		assertEquals("Target\n(3)", tabTitle(a, 0));
		// Row 2 is C, so C stays unchanged later.
		longPressYes((ListView) a.findViewById(R.id.list), 2);
		assertEquals("Target\n(2)", tabTitle(a, 0));

		tab(a, 1).performClick();
		Reader.settle();
		((CheckBox) a.findViewById(R.id.cb_item_lvl1)).setChecked(true);
		pick((Spinner) a.findViewById(R.id.spi_item_lvl1), 2); // Furniture
		pick((Spinner) a.findViewById(R.id.spi_item_lvl2), 1); // Desk
		pick((Spinner) a.findViewById(R.id.spi_item_lvl3), 1); // Office
		pick((Spinner) a.findViewById(R.id.spi_item_lvl4), 1); // Oak
		((CheckBox) a.findViewById(R.id.cb_item_status)).setChecked(true);
		pick((Spinner) a.findViewById(R.id.spi_item_status), 3); // Lent out
		((CheckBox) a.findViewById(R.id.cb_enter_yn)).setChecked(true);
		((RadioButton) a.findViewById(R.id.enter_n)).setChecked(true);
		((CheckBox) a.findViewById(R.id.cb_enter_user_name)).setChecked(true);
		((EditText) a.findViewById(R.id.enter_user_name)).setText("kim");
		((EditText) a.findViewById(R.id.maker_name)).setText("not saved");
		((EditText) a.findViewById(R.id.enter_date)).setText("not saved");
		a.findViewById(R.id.button_ok).performClick();

		// Indexes 1 to 4 are the item names, 5 the status, 6 the maker (still ACME), 7 the entry
		// flag and 9 the user. Index 8 is the date, which keeps its seeded value, hence the prefix
		// check.
		for (String no : new String[] { A, B }) {
			String[] row = assets.getAssetInfoData(no);
			assertEquals("Furniture/Desk/Office/Oak/Lent out/ACME/N/kim",
					row[1] + "/" + row[2] + "/" + row[3] + "/" + row[4] + "/" + row[5] + "/" + row[6] + "/" + row[7] + "/" + row[9]);
			assertTrue(row[8].startsWith("2024-01-0"));
		}
		// Three rows now match: C as seeded, plus A and B after the change.
		assertEquals(3, assets.getTargetEntries(" AND ITEM_CODE = '003'").length);
		String[] c = assets.getAssetInfoData(C);
		// C was removed from the targets, so its status, entry flag and user stay as seeded.
		assertEquals("In use/Y/admin", c[5] + "/" + c[7] + "/" + c[9]);
	}

	/** The date and the user come from separate check boxes: each is written on its own. */
	@Test
	public void updateEntryWritesEnterDateAndUserEachOnItsOwn() {
		// Only the date is non-null, so the user stays admin. Next only the user is given, and the
		// date set just before survives.
		assets.updateEntry(A, null, null, null, null, null, null, null, null, null, null, null, "2024-03-01", null);
		assertEquals("2024-03-01/admin", assets.getAssetInfoData(A)[8] + "/" + assets.getAssetInfoData(A)[9]);
		assets.updateEntry(A, null, null, null, null, null, null, null, null, null, null, null, null, "lee");
		assertEquals("2024-03-01/lee", assets.getAssetInfoData(A)[8] + "/" + assets.getAssetInfoData(A)[9]);
	}
}
