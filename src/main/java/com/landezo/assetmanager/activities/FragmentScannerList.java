package com.landezo.assetmanager.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.landezo.assetmanager.R;
import com.landezo.assetmanager.common.SwingAPI;
import com.landezo.assetmanager.common.TitleView;
import com.landezo.assetmanager.utils.Util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Set;

/**
 * Lists bonded and newly discovered Bluetooth devices whose names start with SWING, connects one
 * at a time through SwingAPI, and remembers the last connected address in preferences.
 */
public class FragmentScannerList extends Activity implements View.OnClickListener{

	// Message types send to Handler
	public static final int MESSAGE_STATE_CHANGE = 1;
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_WRITE = 3;
	public static final int MESSAGE_DEVICE_ADDRESS = 4;
	public static final int MESSAGE_LOST = 5;
	public static final int MESSAGE_TOAST = 6;
	public static final int MESSAGE_START = 7;
	public static final int MESSAGE_STOP = 8;
	public static final int MESSAGE_BATTERY = 9; // VOLTAGE, PROTOCOL VERSION, ESN
	public static final int MESSAGE_VOLUME = 10;
	public static final int MESSAGE_CONTINUOUS = 11;
	public static final int MESSAGE_REPORT = 12; // REPORT CHANGES, COMPACT REPORT SETTINGS
	public static final int MESSAGE_RFPOWER = 13;
	// Key of the connected scanner address in the message data
	public static final String SCANNER_ADDR = "11:22:33:44:55:66";
	public static final int MESSAGE_FOUND = 14;
	public static final int MESSAGE_THRESHOLD = 15;
	public static final int MESSAGE_UNIT = 16;
	public static final int MESSAGE_TAG = 17;
	public static final int MESSAGE_CLEAR = 18;
	public static final int MESSAGE_FIND = 19;

	private ArrayList<ClassScanner> DeviceList;
	private ListView DeviceListView;
	private AdapterScanner ListAdapter;

	// Key Values for preference related
	public static final String KEY_LAST_ADDR_STRING = "key_last_addr_string";
	private boolean BT_enable_onStart = false;

	String mLast_addr;
	private BluetoothAdapter mBTadapter;
	private Set<BluetoothDevice> mBTpaired;
	private SwingAPI mSwing = null;

	public static final String ARG_TAP_NUMBER = "tap_number";

	/**
	 * One receiver handles all four registered actions, so every branch must test the action
	 * before using the device extra.
	 */
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			BluetoothDevice device = intent
					.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

			if (BluetoothDevice.ACTION_FOUND.equals(action)) { // when found a
																// device
				// Add a new Device
				addDevice(device, R.drawable.ic_action_new);
				// ACTION_FOUND fires once per device seen; addDevice drops duplicates and
				// non-SWING names, so the refresh may show no change.
				runOnUiThread(updateListTable);

			} else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) { // when
																					// paring
				int prevstate = intent.getIntExtra(
						BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);
				final int state = intent.getIntExtra(
						BluetoothDevice.EXTRA_BOND_STATE, -1);

				if (state == BluetoothDevice.BOND_BONDING) {
					Log.i("dsm362", "BOND_BONDING");
					// Only the BONDING transition triggers createBond; BONDED and NONE are just
					// logged.
					pairDevice(device);
				} else if (state == BluetoothDevice.BOND_BONDED) {
					Log.i("dsm362", "BOND_BONDED");
				} else if (state == BluetoothDevice.BOND_NONE) {
					Log.i("dsm362", "BOND_NONE");
				}
			} else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) { // When
																					// disconnected
																					// to
																					// a
																					// scanner
				// Other paired devices, such as a headset, disconnect too; only the scanner counts.
				if (device.getAddress().equals(mLast_addr)) {
					ScannerDisconnectedEventHandler();
				}
			} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED
					.equals(action)) {
				// Discovery has finished, use when discover is stopped by user
				// action
				Toast.makeText(FragmentScannerList.this,
						"BT discovery finished", Toast.LENGTH_SHORT).show();
				// Nulled after cancelling so a later finish broadcast does not cancel it again; it
				// stays null when discovery was started from the search button.
				if (discover_dialog != null) {
					discover_dialog.cancel();
					discover_dialog = null;
				}
			}
		}
	};

	private ProgressDialog discover_dialog = null;

	/**
	 * notifyDataSetChanged must run on the UI thread, so every list change is posted through
	 * runOnUiThread.
	 */
	private Runnable updateListTable = new Runnable() {
		@Override
		public void run() {
			ListAdapter.notifyDataSetChanged();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fragment_scanner_list);
		TitleView mTitleView = (TitleView) findViewById(R.id.title_view);
		mTitleView.setTopTitleText(R.string.device_list);

		DeviceListView = (ListView) findViewById(R.id.lv_BT_paired);
		// ListAdapter is still null here; PairedListUpdate below creates the adapter and sets it
		// on the view.
		DeviceListView.setAdapter(ListAdapter);
		DeviceListView.setOnItemLongClickListener(mDeviceLongClickListener);
		DeviceListView.setOnItemClickListener(mDeviceClickListener);

		// Register the BroadcastReceiver
		IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		// Each action gets its own filter but the same receiver, so one unregisterReceiver in
		// onDestroy removes all four.
		this.registerReceiver(mReceiver, filter); // Don't forget to unregister
													// during onDestroy

		filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
		this.registerReceiver(mReceiver, filter); // Don't forget to unregister
													// during onDestroy

		filter = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED);
		this.registerReceiver(mReceiver, filter); // Don't forget to unregister
													// during onDestroy

		filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		this.registerReceiver(mReceiver, filter); // Don't forget to unregister
													// during onDestroy

		Button btn_search = (Button) findViewById(R.id.button_search_device);
		btn_search.setOnClickListener(this);
		mBTadapter = BluetoothAdapter.getDefaultAdapter();
		if (mSwing == null) {
			mSwing = new SwingAPI(this, mHandler);
		}
		// With no saved address the default is null, and no bonded device gets the last-used icon.
		mLast_addr = Util.getSetting(this, KEY_LAST_ADDR_STRING);
		PairedListUpdate(mLast_addr);
	}

	public void onDestroy() {
		super.onDestroy();
		if (mSwing != null) {
			mSwing.stop();
		}
		unregisterReceiver(mReceiver);
	}

	/************************************************************************
	 * Function : PairedListUpdate Input : last_addr Output : none Purpose :
	 * Make a list of paired bluetooth device then show those up on it.
	 ************************************************************************/
	public void PairedListUpdate(String last_addr) {
		// If the adapter is missing or reading bonds throws, the error is only logged and the list
		// stays empty, ready for devices that discovery finds.
		try {
			DeviceList = new ArrayList<ClassScanner>();
			mBTpaired = mBTadapter.getBondedDevices();

			for (BluetoothDevice btd : mBTpaired) {
				if (btd.getAddress().equals(last_addr)) {
					addDevice(btd, R.drawable.ic_action_save);
				} else
					addDevice(btd, R.drawable.ic_action_bluetooth);
			}

		} catch (Exception e) {
			Log.d("DEBUG", e.toString());
		} finally {
			ListAdapter = new AdapterScanner(this, DeviceList);
			DeviceListView.setAdapter(ListAdapter);
		}

		{
			// Kept in a separate try so the service can still start when building the list failed.
			try {
				if (mSwing != null) {
					// start the service when it is in its idle state (0)
					if (mSwing.getState() == 0) {
						mSwing.start();
					}
				}
			} catch (Exception e) {
				Log.e("dsm362", "MainActivity - onResume: " + e.getMessage());
			}
		}
	}

	/************************************************************************
	 * Function : addDevice Input : btd Bluetooth Device ( device's information
	 * ) type Device type ( connected or disconnected ) Output : none Purpose :
	 * Add a new Bluetooth Device to List of Scanners.
	 ************************************************************************/
	private void addDevice(BluetoothDevice btd, int type) {

		// A device with no name is never listed, because matching and the icon choice both use the
		// name.
		if (btd.getName() == null)
			return;

		String devname = btd.getName();
		devname = devname.toUpperCase();
		int num;
		// Duplicates are found by exact name, not by address, so two devices sharing a name show
		// once.
		for (num = 0; num < DeviceList.size(); num++) {
			ClassScanner temp = DeviceList.get(num);
			if (temp.getName().equals(btd.getName()))
				break;
		}
		if (num == DeviceList.size()) {
			// The prefix test is case-insensitive. "SWINGU" and "SWINGH" must be tested before
			// "SWING", which is a prefix of both; "SwingH-01" becomes "SWINGH-01" and gets
			// swing_h.
			if (devname.startsWith("SWINGU")) {
				DeviceList.add(new ClassScanner(R.drawable.swing_u, type, btd));
			} else if (devname.startsWith("SWINGH")) {
				DeviceList.add(new ClassScanner(R.drawable.swing_h, type, btd));
			} else if (devname.startsWith("SWING")) {
				DeviceList.add(new ClassScanner(R.drawable.swing, type, btd));
			}
		}
	}

	public void setBTadaper(BluetoothAdapter bta) {
		mBTadapter = bta;
	}

	public void setSwing(SwingAPI swing) {
		// A null argument is ignored, so an existing service is kept.
		if (swing != null)
			mSwing = swing;
	}

	public void setConnectedScanner(String last_addr) {
		int num = 0;
		int index = -1;
		for (num = 0; num < DeviceList.size(); num++) {
			ClassScanner temp = DeviceList.get(num);
			// Every entry is passed the address first; the matching entry is then marked
			// connected, and if several match, the last one wins.
			temp.setDisConnected(last_addr);
			if (temp.getMac().equals(last_addr))
				index = num;
		}
		if (num == DeviceList.size() && index >= 0) {
			ClassScanner tempScanner = DeviceList.get(index);
			tempScanner.setConnected();
			runOnUiThread(updateListTable);
		}
	}

	/************************************************************************
	 * Function : setConnected Input : scanner if BluetoothDevice Output : none
	 * Purpose : Remember that a scanner has been connected.
	 ************************************************************************/
	public void setConnected(BluetoothDevice scanner) {
		// Only a non-null scanner changes state; the loss paths pass null, which leaves
		// BT_enable_onStart as it was.
		if (scanner != null) {
			scanner.getName();
			scanner.getAddress();
			BT_enable_onStart = true;
		}
	}

	/************************************************************************
	 * Function : setDisconnected Input : last_addr Output : none Purpose : set
	 * scanner as disconnected when disconnected scanner is same as the last
	 * connected on. And then update list of scanners.
	 ************************************************************************/
	public void setDisconnected(String last_addr) {
		for (int num = 0; num < DeviceList.size(); num++) {
			ClassScanner tempScanner = DeviceList.get(num);
			tempScanner.setDisConnected(last_addr);
		}
		runOnUiThread(updateListTable);
	}

	// onLongClick Event for device list
	private AdapterView.OnItemLongClickListener mDeviceLongClickListener = new AdapterView.OnItemLongClickListener() {
		public boolean onItemLongClick(AdapterView<?> parent, View v,
				final int index, long id) {
			final ClassScanner target = DeviceList.get(index);

			AlertDialog.Builder alertDlg = new AlertDialog.Builder(
					v.getContext());
			alertDlg.setTitle("Scanner Remove");
			alertDlg.setMessage(String.format(
					"Do you want to remove %s in list? ", target.getName()));
			alertDlg.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Only an entry showing the connected icon stops the service before
							// its bond is removed.
							if (target.getType() == R.drawable.ic_action_bluetooth_connected) {
								mSwing.stop();
							}
							// Remove the bond with a scanner.
							unpairDevice(target.getDevice());
							// index is the position captured when the long click happened.
							DeviceList.remove(index);
							runOnUiThread(updateListTable);
							dialog.dismiss();
						}
					});
			alertDlg.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			alertDlg.show();
			return true;
		}
	};

	// onClick Event for device list
	private AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			if (mSwing != null) {
				ClassScanner target = DeviceList.get(position);
				// Tapping the connected scanner disconnects it; tapping another one first stops
				// any open link, so at most one scanner is connected.
				if (target.getConnected()) {
					mSwing.stop();
				} else {
					if (mSwing.isConnected()) {
						mSwing.stop();
					}
					mSwing.connect(target.getDevice());
				}
			}
		}

	};
	// Handler which get the every messages from SwingAPI
	@SuppressLint("HandlerLeak")
	private final Handler mHandler = new Handler() {
		// Shared across messages; each case overwrites them rather than keeping per-type values.
		byte[] buffer = null;
		String data = null;

		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
				case MESSAGE_STATE_CHANGE:
					Log.i("dsm362", "MESSAGE_STATE_CHANGE: " + msg.arg1);
					switch (msg.arg1) {
					// State 0 is treated like MESSAGE_LOST: the list is reset and nothing is shown
					// as connected.
					case 0: // / If connection was lost.
						setDisconnected(mLast_addr);
						setConnected(null);
						break;
					}
					break;
				case MESSAGE_READ:
					// msg.arg1 contains the number of bytes received
					byte[] dataBuf = (byte[]) msg.obj;
					// Only the first arg1 bytes are valid, decoded with the platform default
					// charset.
					String dataMessage = new String(dataBuf, 0, msg.arg1);
					
					Log.d("DEBUG", "MESSAGE_READ : " + dataMessage);
					
					break;
				case MESSAGE_WRITE:
	
					break;
				case MESSAGE_DEVICE_ADDRESS:
					// SCANNER_ADDR is the bundle key, not a device address.
					mLast_addr = msg.getData().getString(SCANNER_ADDR);
					// Saved so the next PairedListUpdate marks this device with the last-used
					// icon.
					Util.saveSetting(FragmentScannerList.this, KEY_LAST_ADDR_STRING, mLast_addr);
					setConnectedScanner(mLast_addr);
					Log.d("DEBUG", "SCANNER LIST MESSAGE_DEVICE_ADDRESS : " + mLast_addr);
					break;
				case MESSAGE_LOST:
					setDisconnected(mLast_addr);
					setConnected(null);
					break;
				case MESSAGE_TOAST:
	
					break;
				case MESSAGE_START:
	
					break;
				case MESSAGE_STOP:
	
					break;
				case MESSAGE_CONTINUOUS:
					buffer = (byte[]) msg.obj;
					data = new String(buffer);
					break;
				case MESSAGE_BATTERY:
					buffer = (byte[]) msg.obj;
					data = new String(buffer); // PROTOCOL_VERSION,ESS_NUM
					// Needs at least two comma-separated fields; "2,12345" gives p_vers "2" and
					// serial_num "12345". Fewer fields throw, which the outer catch logs.
					String[] volt_param = data.split(",");
					String p_vers = volt_param[0];
					String serial_num = volt_param[1];
					break;
				case MESSAGE_THRESHOLD:
					data = new String((byte[]) msg.obj);
					break;
				case MESSAGE_UNIT:
					data = new String((byte[]) msg.obj);
					break;
				case MESSAGE_RFPOWER:
					
					data = new String((byte[]) msg.obj);
					break;
				case MESSAGE_REPORT: // Report Change or Compact Report Change
					data = new String((byte[]) msg.obj);
					break;
				case MESSAGE_VOLUME:
					data = new String((byte[]) msg.obj);
					break;
				case MESSAGE_TAG:
					byte[] readBuf = (byte[]) msg.obj;
					String readMessage = new String(readBuf, 0, msg.arg1);
					Log.i("TAG ID", readMessage);
					Log.d("DEBUG", "MESSAGE_TAG : " + readMessage);
					
					break;
				}
			} catch (Exception e) {
				Log.d("dsm362", "Handler: " + e.getMessage());
			}
		}
	};

	/************************************************************************
	 * Function : pairDevice Input : device Bluetooth device information class)
	 * which might be paired Output : none Purpose : Do a paring to selected
	 * device
	 ************************************************************************/
	private void pairDevice(BluetoothDevice device) {
		try {
			// createBond is found by reflection; any failure, including a missing method, is only
			// logged.
			Method method = device.getClass()
					.getMethod("createBond", (Class[]) null);
			method.invoke(device, (Object[]) null);
		} catch (Exception e) {
			Log.e("dsm362-pairDevice", e.toString());
		}
	}

	/************************************************************************
	 * Function : unpairDevice Input : device Bluetooth device information class)
	 * which might be removed Output : none Purpose : Clear bond of selected
	 * device
	 ************************************************************************/
	private void unpairDevice(BluetoothDevice device) {
		try {
			Method method = device.getClass().getMethod("removeBond",
					(Class[]) null);
			method.invoke(device, (Object[]) null);
		} catch (Exception e) {
			Log.e("dsm362-unpairDevice", e.toString());
		}
	}

	public void ScannerDisconnectedEventHandler() {
		setConnected(null);
		setDisconnected(mLast_addr);
		Toast.makeText(FragmentScannerList.this, "Scanner is disconnected",
				Toast.LENGTH_LONG).show();
	}

	public void discovery_start() {
		// Guarded so a second call while discovering neither restarts discovery nor stacks a
		// second dialog.
		if (!mBTadapter.isDiscovering()) {
			mBTadapter.startDiscovery(); // if discovery is not running, then
											// restart it

			// show a dialog to user, when dialog canceled, then stop discovery.
			discover_dialog = new ProgressDialog(this);
			discover_dialog.setMessage("Finding Scanner...");
			// Both the Stop button and cancelling the dialog end discovery; the resulting
			// DISCOVERY_FINISHED broadcast then clears discover_dialog.
			discover_dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Stop",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (mBTadapter.isDiscovering())
								mBTadapter.cancelDiscovery();
						}
					});
			discover_dialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));
			discover_dialog
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							if (mBTadapter.isDiscovering())
								mBTadapter.cancelDiscovery();
						}
					});
			discover_dialog.show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_search_device:
		{
			// Starts discovery without the progress dialog; results still arrive through
			// ACTION_FOUND.
			if (!mBTadapter.isDiscovering()) {
				mBTadapter.startDiscovery(); // if discovery is not running, then
											// restart it
			}
			break;
		}
		default:
			break;
		}

	}

	/**
	 * Same rule as a list tap: any open link is stopped before connecting, so only one scanner is
	 * connected.
	 */
	public void ConnectTo(BluetoothDevice scanner) {
		if (mSwing != null) {
			if (mSwing.isConnected()) {
				mSwing.stop();
			}
			mSwing.connect(scanner);
		}
	}

}
