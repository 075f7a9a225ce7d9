/*
 * Drives the scanner list screen from its menu tile through one session against a fixed set of
 * bonded devices: listing, discovery, connect and disconnect by tap, unpairing by long press, and
 * reopening. Rows are ClassScanner items read straight from the list adapter; their icon follows
 * the device name and their type drawable follows their state. Because one adapter reference is
 * held throughout, each count check sees the list's current contents.
 */
package com.landezo.assetmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.landezo.assetmanager.activities.ClassScanner;
import com.landezo.assetmanager.utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.LinkedHashSet;

/** The scanner list from its main-menu tile. */
@RunWith(RobolectricTestRunner.class)
public class ScannerListTest {

	/**
	 * Returns the adapter's remote device for the address with its name set on the shadow, so the
	 * screen sees a named device.
	 */
	private static BluetoothDevice device(String address, String name) {
		BluetoothDevice d = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
		shadowOf(d).setName(name);
		return d;
	}

	private static ClassScanner row(ListView list, int i) {
		return (ClassScanner) list.getAdapter().getItem(i);
	}

	@Test
	public void listsConnectsDisconnectsUnpairsAndRemembersTheScanner() throws Exception {
		Reader reader = new Reader();
		// Clearing the remembered address keeps any row from starting in the last-connected state.
		Util.saveSetting(RuntimeEnvironment.getApplication(), "key_last_addr_string", null);
		BluetoothDevice h = device("00:11:22:33:44:66", "SwingH-2");
		shadowOf(h).setCreatedBond(true);
		shadowOf(h).setBondState(BluetoothDevice.BOND_BONDED);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new LinkedHashSet<>(Arrays.asList(
				reader.device, h, device("00:11:22:33:44:77", "SWING-3"), device("00:11:22:33:44:88", "Phone"))));

		Activity list = Menu.open(R.string.device_list).get();
		ListView lv = (ListView) list.findViewById(R.id.lv_BT_paired);
		ListAdapter rows = lv.getAdapter();
		// Four bonded devices give three rows: the device named Phone is left out, and the icons
		// follow the names in bonding order.
		assertEquals(3, rows.getCount());
		assertEquals(R.drawable.swing_u, row(lv, 0).getIcon());
		assertEquals(R.drawable.swing_h, row(lv, 1).getIcon());
		assertEquals(R.drawable.swing, row(lv, 2).getIcon());
		assertEquals(R.drawable.ic_action_bluetooth, row(lv, 0).getType());

		// Search: found SWING devices are added once, others not.
		list.findViewById(R.id.button_search_device).performClick();
		assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
		BluetoothDevice found = device("00:11:22:33:44:99", "SWING-9");
		for (BluetoothDevice d : new BluetoothDevice[] {found, found, device("00:11:22:33:44:AA", "Headset")}) {
			list.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, d));
		}
		Reader.settle();
		// Three broadcasts add one row: the second SWING-9 is a repeat and Headset is not added,
		// so the count goes from 3 to 4.
		assertEquals(4, rows.getCount());
		assertEquals("SWING-9", row(lv, 3).getName());
		assertEquals(R.drawable.ic_action_new, row(lv, 3).getType());

		// A tap connects, a second tap disconnects.
		lv.performItemClick(rows.getView(0, null, lv), 0, 0);
		assertTrue(Reader.until(() -> row(lv, 0).getConnected()));
		assertEquals(R.drawable.ic_action_bluetooth_connected, row(lv, 0).getType());
		// A headset that disconnects leaves the scanner connected.
		list.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device("00:11:22:33:44:AA", "Headset")));
		Reader.settle();
		assertTrue(row(lv, 0).getConnected());
		lv.performItemClick(rows.getView(0, null, lv), 0, 0);
		assertTrue(Reader.until(() -> !row(lv, 0).getConnected()));
		// After the disconnect the row's type turns to the save drawable, the same one that
		// reopening the list shows for the remembered scanner.
		assertEquals(R.drawable.ic_action_save, row(lv, 0).getType());

		// A confirmed long press unpairs and removes the row.
		lv.getOnItemLongClickListener().onItemLongClick(lv, rows.getView(1, null, lv), 1, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Reader.settle();
		assertEquals(BluetoothDevice.BOND_NONE, h.getBondState());
		// Row 1 held SwingH-2; once it is unbonded its row goes, the count drops from 4 to 3, and
		// SWING-3 moves up to index 1.
		assertEquals(3, rows.getCount());
		assertEquals("SWING-3", row(lv, 1).getName());

		// The last connected scanner is marked when the list opens again.
		ListView again = (ListView) Menu.open(R.string.device_list).get().findViewById(R.id.lv_BT_paired);
		assertEquals(R.drawable.ic_action_save, row(again, 0).getType());
		assertEquals(R.drawable.ic_action_bluetooth, row(again, 2).getType());
	}
}
