package com.landezo.assetmanager;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;

import com.landezo.assetmanager.utils.Util;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.util.Collections;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * Plays the Bluetooth RFID reader for the tests: a bonded SWING scanner saved as the last one used,
 * whose shadow RFCOMM socket sends the tag lines a test gives it.
 */
public final class Reader {
	public static final String ADDRESS = "00:11:22:33:44:55";
	public final BluetoothDevice device;

	public Reader() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		device = adapter.getRemoteDevice(ADDRESS);
		shadowOf(device).setName("SWINGU-1");
		shadowOf(adapter).setBondedDevices(Collections.singleton(device));
		Util.saveSetting(app, "key_last_addr_string", ADDRESS);
	}

	/** The socket the app's reader link uses: the shadow hands out one per device. */
	public BluetoothSocket socket() throws Exception {
		return device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
	}

	/** Sends each tag id as one line, as the reader does, and lets the app's handler take the reports. */
	public void send(String... tags) throws Exception {
		OutputStream out = shadowOf(socket()).getInputStreamFeeder();
		for (String tag : tags) {
			out.write((tag + "\n").getBytes());
		}
		out.flush();
		settle();
	}

	/** Runs the main looper until the reader thread has been quiet for a moment. */
	public static void settle() throws InterruptedException {
		for (int i = 0; i < 10; i++) {
			Thread.sleep(30);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Runs the main looper until the condition holds, for at most two seconds. */
	public static boolean until(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return condition.getAsBoolean();
	}
}
