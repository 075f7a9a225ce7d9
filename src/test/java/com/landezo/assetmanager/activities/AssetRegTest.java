/*
 * Walks the asset registration screen end to end: tags arrive from a Reader, become target rows,
 * can be removed by a confirmed long press, and are written to the asset table with the four item
 * levels chosen on the second tab. The static helpers are public so other tests can open the
 * screen, switch tabs and choose levels the same way. Each refusal check presses OK and compares
 * the latest toast with a string resource.
 */
package com.landezo.assetmanager.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.landezo.assetmanager.Menu;
import com.landezo.assetmanager.R;
import com.landezo.assetmanager.Reader;
import com.landezo.assetmanager.databases.AssetMasterDBAdapter;
import com.landezo.assetmanager.databases.ItemLevel1DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel2DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel3DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel4DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Asset registration from the main-menu tile, with tags from the reader. */
@RunWith(RobolectricTestRunner.class)
public class AssetRegTest {

	@Test
	public void readTagsBecomeTargetsAndAreRegisteredWithTheirLevels() throws Exception {
		Activity a = open();
		new AssetMasterDBAdapter(a).insertEntry("TAG0", "001", "001", "001", "001", null, "10", "Y", null, "admin",
				"Computer", "Laptop", "Notebook", "X1", null, null, null, null, null, null);
		// Of four tags only TAG1 and TAG2 become targets: TAG0 is already in the asset table and
		// the second TAG1 is a repeat.
		new Reader().send("TAG1", "TAG0", "TAG2", "TAG1");
		ListView list = (ListView) a.findViewById(R.id.list);
		assertEquals("TAG1,TAG2", assets(list.getAdapter()));

		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Reader.settle();
		// Confirming the long press on row 0 removes TAG1 before any registration.
		assertEquals("TAG2", assets(list.getAdapter()));

		tab(a, 1);
		assertToast(a, R.string.msg_item_select_lvl1);
		chooseLevels(a);
		// Widths above zero show that the level-4 spinner and the count field were laid out, not
		// just present.
		assertTrue(a.findViewById(R.id.spi_item_lvl4).getWidth() > 0 && a.findViewById(R.id.ed_count).getWidth() > 0);
		((EditText) a.findViewById(R.id.ed_count)).setText("");
		assertToast(a, R.string.msg_item_null_count);
		// Kept so the same view can be passed back as convertView after the save.
		android.view.View targetRow = list.getAdapter().getView(0, null, list);
		((EditText) a.findViewById(R.id.ed_count)).setText("2"); // one more than the targets
		a.findViewById(R.id.button_ok).performClick();

		assertEquals("TAG2", assets(list.getAdapter()));
		targetRow = list.getAdapter().getView(0, targetRow, list); // the nameless target's row, recycled
		assertEquals(android.view.View.VISIBLE, targetRow.findViewById(R.id.dvMac).getVisibility());
		assertEquals(R.drawable.ic_asset_reg, ((ClassListIcon) list.getAdapter().getItem(0)).getIcon());
		// The stored row carries the asset number followed by the names of its four levels.
		String[] row = new AssetMasterDBAdapter(a).getAssetInfoData("TAG2");
		assertEquals("TAG2,Computer,Laptop,Notebook,X1", String.join(",", row[0], row[1], row[2], row[3], row[4]));
		// TAG1 was removed from the targets, so nothing was stored for it.
		assertEquals(0, new AssetMasterDBAdapter(a).selectAssetCount("TAG1"));

		new Reader().send("TAG3"); // a second batch: levels 2 to 4 were emptied by the first
		assertToast(a, R.string.msg_item_select_lvl2);
		assertEquals(0, new AssetMasterDBAdapter(a).selectAssetCount("TAG3"));
	}

	/** Seeds one item per level, then opens the registration screen from its tile with the reader connected. */
	public static Activity open() throws Exception {
		// Each level's seed uses code 001 and names the 001 parents, giving the single chain
		// Computer, Laptop, Notebook, X1.
		Context c = org.robolectric.RuntimeEnvironment.getApplication();
		new ItemLevel1DBAdapter(c).insertEntry("001", "Computer");
		new ItemLevel2DBAdapter(c).insertEntry("001", "Laptop", "001");
		new ItemLevel3DBAdapter(c).insertEntry("001", "Notebook", "001", "001");
		new ItemLevel4DBAdapter(c).insertEntry("001", "X1", "001", "001", "001", null, null, null, null);
		new Reader();
		Activity a = Menu.<Activity>open(R.string.asset_registration).get();
		// The screen is returned only if the connection toast appears; otherwise the assertion
		// fails.
		assertTrue(Reader.until(() -> "SWINGU-1 is connected".equals(ShadowToast.getTextOfLatestToast())));
		return a;
	}

	public static void tab(Activity a, int i) throws Exception {
		((ViewGroup) a.findViewById(R.id.tab_layout)).getChildAt(i).performClick();
		// Settling lets the tab switch finish before the caller inspects or clicks anything.
		Reader.settle();
	}

	/** Picks the seeded item on each of the four level spinners, top down. */
	public static void chooseLevels(Activity a) throws Exception {
		for (int id : new int[] {R.id.spi_item_lvl1, R.id.spi_item_lvl2, R.id.spi_item_lvl3, R.id.spi_item_lvl4}) {
			((Spinner) a.findViewById(id)).setSelection(1);
			// Settling after each pick lets the work the selection starts finish before the next
			// spinner is set.
			Reader.settle();
		}
	}

	private static void assertToast(Activity a, int msg) throws Exception {
		a.findViewById(R.id.button_ok).performClick();
		Reader.settle();
		assertEquals(a.getString(msg), ShadowToast.getTextOfLatestToast());
	}

	private static String assets(ListAdapter adapter) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Joins asset numbers with commas; an empty adapter gives an empty result.
			s.append(i > 0 ? "," : "").append(((ClassListIcon) adapter.getItem(i)).getAssetNo());
		}
		return s.toString();
	}
}
