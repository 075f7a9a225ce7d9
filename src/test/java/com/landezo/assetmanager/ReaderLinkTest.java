/*
 * Checks the Bluetooth reader link that a SwingActivity screen sets up on start, watched through a
 * subclass that records each message the link passes to setMessage. One test starts with Bluetooth
 * on and expects a connection and then tag reports. The others start with it off, answer the
 * enable request and expect the link to connect afterwards. Each test creates a Reader before
 * building its screen.
 */
package com.landezo.assetmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.landezo.assetmanager.common.SwingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The reader link every reader screen inherits from SwingActivity. */
@RunWith(RobolectricTestRunner.class)
public class ReaderLinkTest {

	/** A reader screen that keeps what the link reports to it. */
	public static class Screen extends SwingActivity {
		/**
		 * Filled in call order, so tests can assert both which messages arrived and their
		 * sequence.
		 */
		final List<String> messages = new ArrayList<>();

		@Override
		protected void setMessage(String msg) {
			messages.add(msg);
		}
	}

	@Test
	public void connectsToTheLastScannerOnStartAndReportsTags() throws Exception {
		Reader reader = new Reader();
		Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
		assertTrue(Reader.until(() -> screen.messages.contains("CONNECTED")));
		reader.send("TAG1", "TAG1", "TAG2");
		// Three tags sent give two reports after CONNECTED: the repeated TAG1 is reported once,
		// and each report is the tag prefixed with T.
		assertEquals(List.of("CONNECTED", "TTAG1", "TTAG2"), screen.messages);
	}

	@Test
	public void asksToEnableBluetoothThenConnects() throws Exception {
		new Reader();
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
		Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
		ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.intent.getAction());
		assertEquals(7001, asked.requestCode);
		// While the enable request is pending nothing is reported, not even a connection.
		assertTrue(screen.messages.isEmpty());
		shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
		assertTrue(Reader.until(() -> screen.messages.contains("CONNECTED")));
	}

	@Test
	public void registrationReconnectsWhenBluetoothIsAllowed() throws Exception {
		allowBluetoothOn(R.string.asset_registration);
	}

	@Test
	public void assetInfoChangeReconnectsWhenBluetoothIsAllowed() throws Exception {
		allowBluetoothOn(R.string.asset_info_change);
	}

	/** Opens the screen with Bluetooth off and answers its request as the system does: OK, no data. */
	private static void allowBluetoothOn(int tile) throws Exception {
		new Reader();
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
		Activity screen = Menu.open(tile).get();
		ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		// Bluetooth is switched on before the OK reply, as for a user who granted the request; the
		// reply carries null data rather than an Intent, unlike the earlier test.
		shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, null);
		assertTrue(Reader.until(() -> "SWINGU-1 is connected".equals(ShadowToast.getTextOfLatestToast())));
	}
}
