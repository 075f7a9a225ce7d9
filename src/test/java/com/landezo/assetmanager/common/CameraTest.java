/*
 * Runs a photo round trip under Robolectric. The registration screen's photo button starts
 * CameraActivity, and the test fires the fake preview surface's creation and the autofocus
 * callback by hand. It checks that exactly one JPEG lands in the Landezo folder, then passes the
 * camera's result back and registers tag TAG7 to find that file name on the asset.
 */
package com.landezo.assetmanager.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.widget.EditText;

import com.landezo.assetmanager.R;
import com.landezo.assetmanager.Reader;
import com.landezo.assetmanager.activities.AssetRegTest;
import com.landezo.assetmanager.databases.AssetMasterDBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;

/** A photo for a registration: the camera screen from ib_photo, its file, and its name back on the asset. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

	@Test
	public void shutterSavesUnderLandezoAndBackReturnsTheNameToTheRegistration() throws Exception {
		Activity reg = AssetRegTest.open();
		AssetRegTest.tab(reg, 1);
		reg.findViewById(R.id.ib_photo).performClick();
		// The same intent builds the camera activity here and is matched again when the result is
		// delivered back to the registration screen.
		Intent started = shadowOf(reg).getNextStartedActivity();
		CameraActivity cam = Robolectric.buildActivity(CameraActivity.class, started).setup().get();

		// The window system creates the preview surface; the camera opens on it.
		MyCameraSurface surface = (MyCameraSurface) cam.findViewById(R.id.previewFrame);
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
		// The fake holder does not call its callbacks itself, so each one is invoked to let the
		// view see its surface created.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
		cam.findViewById(R.id.button_camera).performClick();
		shadowOf(surface.mCamera).invokeAutoFocusCallback(false, surface.mCamera); // taken though focus failed
		assertTrue(cam.findViewById(R.id.button_camera).isEnabled());

		// File.list returns null when the folder is missing, so a missing folder fails here with
		// an exception rather than a wrong count.
		String[] saved = new File(Environment.getExternalStorageDirectory(), "Landezo").list();
		assertEquals(1, saved.length);
		// For example, NT123456-654321.jpg matches.
		assertTrue(saved[0].matches("NT\\d{6}-\\d{6}\\.jpg"));

		cam.onBackPressed();
		assertTrue(cam.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(cam).getResultCode());
		// Robolectric passes the camera's result intent to the registration activity's
		// onActivityResult.
		shadowOf(reg).receiveResult(started, Activity.RESULT_OK, shadowOf(cam).getResultIntent());

		new Reader().send("TAG7");
		AssetRegTest.chooseLevels(reg);
		((EditText) reg.findViewById(R.id.ed_count)).setText("1");
		reg.findViewById(R.id.button_ok).performClick();
		// Element 10 of the asset row must hold the photo's file name.
		assertEquals(saved[0], new AssetMasterDBAdapter(reg).getAssetInfoData("TAG7")[10]);
	}
}
