package com.landezo.assetmanager.common;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.landezo.assetmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A string resource found by its field name; an unknown name comes back as itself. */
@RunWith(RobolectricTestRunner.class)
public class ResourceManagerTest {

	@Test
	public void looksUpStringByFieldName() {
		Application app = RuntimeEnvironment.getApplication();
		ResourceManager rm = ResourceManager.getInstance(app);
		assertEquals(app.getString(R.string.asset_search), rm.getResourceID("asset_search"));
		assertEquals("no_such_string", rm.getResourceID("no_such_string"));
	}
}
