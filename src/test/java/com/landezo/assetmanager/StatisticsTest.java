/*
 * Checks the statistics screen: with no items it shows no rows. Once items and three assets exist,
 * it shows one text row per item that has assets, plus a pie chart whose slices carry the same
 * counts in the same order.
 */
package com.landezo.assetmanager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landezo.assetmanager.databases.AssetMasterDBAdapter;
import com.landezo.assetmanager.utils.Util;

import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Statistics from the main-menu tile. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

	/**
	 * Inserts an asset under level codes 001 and 001 plus the two given codes; the other arguments
	 * are fixed.
	 */
	private static void asset(String no, String item3, String item4) {
		new AssetMasterDBAdapter(RuntimeEnvironment.getApplication()).insertEntry(no, "001", "001", item3, item4,
				null, "1", "Y", "20240101", "me", null, null, null, null, null, null, null, null, null, null);
	}

	@Test
	public void oneRowPerItemWithAssetsAndAPieOfTheSameCounts() throws Exception {
		Activity app = Menu.open(R.string.statistics_list).get(); // no items yet: an empty screen
		assertEquals(0, ((LinearLayout) app.findViewById(R.id.data_dtl_layout)).getChildCount());
		Util.setItemLarge(app);
		Util.setItemMiddle(app);
		Util.setItemSmall(app);
		Util.setItem(app);
		asset("A1", "001", "001");
		asset("A2", "001", "001");
		asset("A3", "002", "004");

		// Opened anew so the screen reads the seeded data; A1 and A2 share 001/001 and count 2,
		// while A3 alone counts 1.
		Activity stats = Menu.open(R.string.statistics_list).get();
		LinearLayout rows = (LinearLayout) stats.findViewById(R.id.data_dtl_layout);
		assertEquals(2, rows.getChildCount());
		assertEquals("Computing devices/Computer/Notebook/HP-notebook : 2", ((TextView) rows.getChildAt(0)).getText().toString());
		assertEquals("Computing devices/Computer/Desktop/HP-desktop : 1", ((TextView) rows.getChildAt(1)).getText().toString());
		LinearLayout chart = (LinearLayout) stats.findViewById(R.id.chart_layout);
		// The dataset is read by reflection from the chart view's mDataset field.
		CategorySeries pie = ReflectionHelpers.getField((GraphicalView) chart.getChildAt(0), "mDataset");
		assertEquals(2, pie.getItemCount());
		assertEquals(2, pie.getValue(0), 0);
		assertEquals(1, pie.getValue(1), 0);
	}
}
