/*
 * Exercises the SQLite adapters for sensor readings, the survey plan and survey results against
 * Robolectric's application context. The plan test first fills the four item-level tables and the
 * asset master, so that plan rows resolve to a slash-joined path of level names. It then shows an
 * asset moving from the target list to the result list once a result row names it, and back again
 * when that row is removed.
 */
package com.landezo.assetmanager.databases;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sensor readings, survey plan (survey_snapshot) and survey results are stored, read and removed. */
@RunWith(RobolectricTestRunner.class)
public class SurveyTablesTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void sensorReadingsAreStoredReadAndRemoved() {
		SensorDBAdapter sensor = new SensorDBAdapter(app);
		sensor.insertEntry("A1", "20240101", "21.5", "40");
		sensor.insertEntry("A2", "20240101", null, "35");
		Cursor cs = sensor.getEntries(null, null);
		assertEquals(2, cs.getCount());
		// With no selection, getEntries returns the row inserted second first.
		cs.moveToFirst();
		assertEquals("A2", cs.getString(cs.getColumnIndex(SensorDatabase.ASSET_NO)));
		// A2's null temperature is read back as "0".
		assertEquals("0", cs.getString(cs.getColumnIndex(SensorDatabase.TEMPERATURE)));
		cs.close();
		assertTrue(sensor.removeEntry(SensorDatabase.ASSET_NO, "A2"));
		// removeEntry returns false once no row matches.
		assertFalse(sensor.removeEntry(SensorDatabase.ASSET_NO, "A2"));
		assertTrue(sensor.removeAllEntry());
		assertEquals(0, sensor.getEntries(null, null).getCount());
	}

	@Test
	public void surveyPlanSplitsIntoTargetsAndResults() {
		new ItemLevel1DBAdapter(app).insertEntry("L1", "Large");
		new ItemLevel2DBAdapter(app).insertEntry("M1", "Middle", "L1");
		new ItemLevel3DBAdapter(app).insertEntry("S1", "Small", "L1", "M1");
		new ItemLevel4DBAdapter(app).insertEntry("I1", "Item", "L1", "M1", "S1", null, null, null, null);
		AssetMasterDBAdapter master = new AssetMasterDBAdapter(app);
		for (String no : new String[] {"A1", "A2"}) {
			// Both assets point at the codes L1, M1, S1 and I1, which the plan queries resolve to
			// the names in the path.
			master.insertEntry(no, "L1", "M1", "S1", "I1", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
		}

		SurveyDBAdapter plan = new SurveyDBAdapter(app);
		// A successful insert returns a positive value.
		assertTrue(plan.insertEntry("SS1", "SV1", "1", "A1", "N", "N") > 0);
		plan.insertEntry("SS1", "SV1", "2", "A2", "N", "N");
		assertArrayEquals(new String[] {"SS1", "SV1", "1", "A1", "N", "N"}, plan.getSelectAllEntries()[0]);

		SurveyResultDBAdapter result = new SurveyResultDBAdapter(app);
		result.insertEntry("A2");
		Cursor cs = result.getEntries(null, null);
		assertEquals(1, cs.getCount());
		cs.close();
		assertArrayEquals(new String[] {"A1", "Large/Middle/Small/Item", "SV1"}, plan.getTargetEntries(null)[0]);
		// A2 is left out of the targets because it has a result row.
		assertEquals(1, plan.getTargetEntries(null).length);
		assertArrayEquals(new String[] {"A2", "Large/Middle/Small/Item", "SV1"}, plan.getSurveyResultEntries(null)[0]);

		assertTrue(result.removeEntry(SurveyResultDatabase.ASSET_NO, "A2"));
		// Removing A2's result makes it a target again, so both plan rows are listed.
		assertEquals(2, plan.getTargetEntries(null).length);
		assertTrue(result.removeAllEntry());
		assertTrue(plan.removeEntry(SurveyDatabase.SURVEY_ASSET_NO, "A1"));
		// Only A2's plan row remains.
		assertEquals(1, plan.getSelectAllEntries().length);
		assertTrue(plan.removeAllEntry());
		assertEquals(0, plan.getSelectAllEntries().length);
	}
}
