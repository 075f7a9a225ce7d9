/*
 * Shows a list of Bluetooth scanners whose names start with SWING, built from the adapter's bonded
 * devices and from discovery results, and lets the user connect, disconnect or unpair them. The
 * Bluetooth adapter and SwingAPI are handed in through setBTadaper and setSwing. PairedListUpdate
 * must run after the adapter is set, because it reads the bonded devices from it and creates
 * DeviceList and ListAdapter, which the other methods then use. One BroadcastReceiver adds
 * discovered devices through addDevice and closes the discovery dialog when the scan ends. Taps
 * connect or disconnect through mSwing, long taps unpair after a confirmation, and list changes
 * are shown by posting updateListTable to the UI thread.
 */
package com.landezo.assetmanager.common;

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
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.landezo.assetmanager.R;
import com.landezo.assetmanager.activities.AdapterScanner;
import com.landezo.assetmanager.activities.ClassScanner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Set;

public class ScannerListActivity extends Activity implements View.OnClickListener {

    public static final String ARG_TAP_NUMBER = "tap_number";

    private AdapterScanner ListAdapter;
    private ListView DeviceListView;
    /**
     * Null until PairedListUpdate creates it, while addDevice, setConnectedScanner,
     * setDisconnected and both item listeners all read it, so PairedListUpdate has to run before
     * any of them.
     */
    private ArrayList<ClassScanner> DeviceList;
    /**
     * Set only by setBTadaper; PairedListUpdate, discovery_start and the Search button all call
     * methods on it.
     */
    private BluetoothAdapter mBTadapter;
    private Set<BluetoothDevice> mBTpaired;
    /**
     * Stays null until setSwing passes a non-null instance; while it is null, the tap handler and
     * ConnectTo do nothing.
     */
    private SwingAPI mSwing = null;

    /*****************************************************************************************
     * BroadcastReceiver
     ********************************************************************************************/
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The one receiver is registered for four actions and branches on the action;
            // ACTION_DISCOVERY_FINISHED carries no EXTRA_DEVICE, so device is null there, and that
            // branch does not touch it.
            String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            //======================
            // 새로운 Peripheral 이 검색됨
            //======================
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Discovered devices get the "new" icon; addDevice skips devices with no name,
                // names already listed and names that do not start with SWING.
                addDevice(device, R.drawable.ic_action_new);

                runOnUiThread(updateListTable);
            }
            //==========================
            // 페어링된 디바이스의 상태가 변한 경우, 즉 Bonding 된 경우
            //==========================
            else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                // Both extras default to -1 when missing, and -1 matches none of the branches
                // below, so such a broadcast only reads the values.
                int prev = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);
                int cur = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);

                if(cur == BluetoothDevice.BOND_BONDING) {
                    Log.i("dsm362", "BOND_BONDING");
                    // When a bond starts, createBond is invoked again on the same device by
                    // reflection.
                    pairDevice(device);
                }
                else if(cur == BluetoothDevice.BOND_BONDED) Log.i("dsm362", "BOND_BONDED");
                else if(cur == BluetoothDevice.BOND_NONE) Log.i("dsm362", "BOND_NONE");
            }
            //================================
            // 연결 끊김
            //================================
            else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            }
            else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                Toast.makeText(ScannerListActivity.this, "BT discovery finished", Toast.LENGTH_SHORT).show();

                // The dialog exists only when discovery_start began this scan; a scan started from
                // the Search button leaves it null, so there is nothing to close.
                if(discover_dialog!=null)
                {
                    // cancel() also fires the dialog's OnCancelListener, whose cancelDiscovery
                    // call is guarded by isDiscovering().
                    discover_dialog.cancel();
                    // Cleared so that a later finish broadcast does not cancel the same dialog
                    // again.
                    discover_dialog = null;
                }
            }
        }
    };

    /************************************************************************************************
     * Activity Life Cycle
     ***********************************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any failure is only printed, and setup stops at the failing step; the receivers are
        // registered even when a view lookup failed.
        try {
            DeviceListView = (ListView) findViewById(R.id.lv_BT_paired);
            // ListAdapter is still null at this point; PairedListUpdate later builds a real
            // adapter and sets it on the view.
            DeviceListView.setAdapter(ListAdapter);
            DeviceListView.setOnItemLongClickListener(mDeviceLongClickListener);
            DeviceListView.setOnItemClickListener(mDeviceClickListener);

            Button btn_search = (Button) findViewById(R.id.button_BT_search);
            btn_search.setOnClickListener(this);
        } catch (Exception ignore) {ignore.printStackTrace();}
        try {
            //--------------------------------------------------------------------------------------------------
            // 새로운 장치가 검색되거나 페어링 및 연결 될때마다 이벤트를 받도록 BroadcastReveicer 를 등록한다.
            //--------------------------------------------------------------------------------------------------
            IntentFilter iFound = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            // The same receiver is registered once per action with four filters; the single
            // unregisterReceiver in onDestroy removes all four registrations.
            registerReceiver(mReceiver, iFound);
            IntentFilter iBond = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            registerReceiver(mReceiver, iBond);
            IntentFilter iDisconnected = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            registerReceiver(mReceiver, iDisconnected);
            IntentFilter iDiscoveryFinished = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            registerReceiver(mReceiver, iDiscoveryFinished);
        } catch (Exception ignore) {ignore.printStackTrace();}
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Unregister broadcast listeners
        this.unregisterReceiver(mReceiver);
    }

    /**
     * Rebuilds the list from the bonded devices. The device whose MAC equals last_addr gets the
     * save icon and the rest get the Bluetooth icon. Then mSwing is started if it reports state 0.
     * For example, bonded SWINGU-01 with the last address and SWING-7 with another give two rows,
     * with icons ic_action_save and ic_action_bluetooth. A null last_addr matches no device,
     * because equals(null) is false.
     */
    public void PairedListUpdate(String last_addr) {
        //--------------------
        // 페어링된 디바이스
        // 페어링된 디바이스 이름, mac 주소, 보너딩 상태 등 파악
        //--------------------
        mBTpaired = this.mBTadapter.getBondedDevices();
        // A fresh list replaces the old one, so rows found by discovery and connection marks set
        // earlier are dropped.
        DeviceList = new ArrayList<ClassScanner>();

        for (BluetoothDevice btd : mBTpaired) {
            addDevice(btd, btd.getAddress().equals(last_addr) ? R.drawable.ic_action_save
                    : R.drawable.ic_action_bluetooth);
        }

        // The adapter is recreated over the new list instance and set on the view, so
        // updateListTable refreshes this adapter from now on.
        ListAdapter = new AdapterScanner(this, DeviceList);
        DeviceListView.setAdapter(ListAdapter);

        try {
            // State 0 is the value that SwingActivity's handler treats as NONE, so start() is
            // called only when mSwing reports that state; any exception is logged under an
            // onResume tag.
            if(mSwing!=null) if(mSwing.getState() == 0) mSwing.start();
        } catch (Exception ignore) {
            Log.e("dsm362", "MainActivity - onResume: " + ignore.getMessage());
        }
    }

    /**
     * Adds a row only for a named device that is not already listed by name and whose upper-cased
     * name starts with SWINGU, SWINGH or SWING. The prefix picks the row image, and type is the
     * status icon. The longer prefixes are tested first because every SWINGU or SWINGH name also
     * starts with SWING; for example "swingh-2" becomes "SWINGH-2" and gets swing_h rather than
     * swing.
     */
    private void addDevice(BluetoothDevice btd, final int type) {
        if(btd.getName() == null) return;

        ClassScanner temp;
        String name = btd.getName().toUpperCase();
        int index = 0;
        // The loop leaves index equal to size only when no listed name matched, and that is the
        // test below; the comparison uses the original, case-sensitive names.
        for (index = 0; index < DeviceList.size(); index++) {
            temp = DeviceList.get(index);
            if (temp.getName().equals(btd.getName()))
            {
                break;
            }
        }
        if (index == DeviceList.size()) {
            //--------------------
            // 수집할 장치만 등록
            //--------------------
            if (name.startsWith("SWINGU")) {
                DeviceList.add(new ClassScanner(R.drawable.swing_u, type, btd));
            } else if (name.startsWith("SWINGH")) {
                DeviceList.add(new ClassScanner(R.drawable.swing_h, type, btd));
            } else if (name.startsWith("SWING")) {
                DeviceList.add(new ClassScanner(R.drawable.swing, type, btd));
            }
        }
    }

    /**
     * Must be called before PairedListUpdate, discovery_start or a Search tap, since all of them
     * use the adapter without a null check.
     */
    public void setBTadaper(BluetoothAdapter bta) {
        mBTadapter = bta;
    }

    /**
     * A null argument is ignored, so this method cannot clear an existing mSwing.
     */
    public void setSwing(SwingAPI swing) {
        if (swing != null) mSwing = swing;
    }

   /**
    * Passes last_addr to every row, then marks the row whose MAC equals last_addr as connected and
    * refreshes the view. If several rows share that MAC, the last one wins. With no match, nothing
    * is marked or refreshed. After the loop, index always equals size, so the test reduces to
    * selectedIndex.
    */
   public void setConnectedScanner(String last_addr) {
        ClassScanner temp;
        int index = 0;
        int selectedIndex = -1;
        for (index = 0; index < DeviceList.size(); index++) {
            temp = DeviceList.get(index);
            temp.setDisConnected(last_addr);
            if(temp.getMac().equals(last_addr)) selectedIndex = index;
        }
        if (index == DeviceList.size() && selectedIndex != -1) {
            ClassScanner connected = DeviceList.get(selectedIndex);
            connected.setConnected();

             runOnUiThread(updateListTable);
        }
    }

    /**
     * Hands last_addr to every row, so each ClassScanner decides its own state, and then refreshes
     * the view even when the list is empty.
     */
    public void setDisconnected(String last_addr) {
        ClassScanner temp;
        int index = 0;
        for (index = 0; index < DeviceList.size(); index++) {
            temp = DeviceList.get(index);
            temp.setDisConnected(last_addr);
        }    

        runOnUiThread(updateListTable);
    }

    /***********************************************************************************************
     * Pairing & Unpairing
     **********************************************************************************************/
    private void pairDevice(BluetoothDevice device) {
        // createBond is looked up by reflection as a no-argument method on the device's runtime
        // class; a failure in lookup or invoke is only logged.
        try {
            Method method = device.getClass().getMethod("createBond", (Class[]) null);
            method.invoke(device, (Object[]) null);
        } catch (Exception e) {
            Log.e("dsm362-pairDevice", e.toString());
        }
    }

    private void unpairDevice(BluetoothDevice device) {
        try {
            // Same reflective pattern as pairDevice, with removeBond; failures are only logged.
            Method method = device.getClass().getMethod("removeBond", (Class[]) null);
            method.invoke(device, (Object[]) null);
        } catch (Exception e) {
            Log.e("dsm362-unpairDevice", e.toString());
        }
    }

    /***********************************************************************************************
     * BT Scan
     **********************************************************************************************/
    private ProgressDialog discover_dialog = null;
    /**
     * Starts a scan and shows a progress dialog only when no scan is running; otherwise it does
     * nothing at all. The Stop button and cancelling the dialog both stop the scan, and the
     * receiver's ACTION_DISCOVERY_FINISHED branch closes the dialog.
     */
    public void discovery_start()
    {
        if (!mBTadapter.isDiscovering()) {
            mBTadapter.startDiscovery();

            discover_dialog = new ProgressDialog(this);
            discover_dialog.setMessage("Finding Scanner...");
            discover_dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Stop", new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // A dialog button dismisses the dialog without firing onCancel, so the scan
                    // must be stopped here as well; the finish broadcast then clears
                    // discover_dialog.
                    if (mBTadapter.isDiscovering()) mBTadapter.cancelDiscovery();
                }
            });
            discover_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            discover_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling the dialog, for example with Back, stops the scan as well.
                    if (mBTadapter.isDiscovering()) mBTadapter.cancelDiscovery();
                }
            });
            discover_dialog.show();
        }
    }

    protected void setMessage(String msg) {
    }


    /***********************************************************************************************
     * UI 관리 및 이벤트 처리
     **********************************************************************************************/
    @Override
    public void onClick(View v) {
        // The Search button starts discovery directly, without the progress dialog that
        // discovery_start shows; results still arrive through mReceiver.
        switch (v.getId()) {
            case R.id.button_BT_search:
                if (!mBTadapter.isDiscovering()) {
                    mBTadapter.startDiscovery();
                }
                break;
        }
    }

    /**
     * Shared refresh that is posted after list changes; it needs ListAdapter to have been set by
     * PairedListUpdate.
     */
    private Runnable updateListTable = new Runnable() {
        @Override
        public void run() {
            ListAdapter.notifyDataSetChanged();
        }
    };

    /**
     * A tap on the connected row calls stop. A tap on any other row first stops an open connection
     * and then connects to that row's device, so the two steps always run in that order.
     */
    private AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(mSwing!=null)
            {
                ClassScanner target = DeviceList.get(position);
                if(target.getConnected())
                {
                    mSwing.stop();
                }
                else
                {
                    if(mSwing.isConnected())
                    {
                        mSwing.stop();
                    }
                    mSwing.connect(target.getDevice());
                }
            }
        }
    };

    /**
     * Asks for confirmation, then stops mSwing if the row shows the connected icon, unpairs the
     * device, removes the row and refreshes. Returning true consumes the long press, so the tap
     * listener does not also fire.
     */
    private AdapterView.OnItemLongClickListener mDeviceLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

            // The position is copied into a final local so the Yes callback can remove that row
            // after this method has returned.
            final int index = position;
            final ClassScanner target = DeviceList.get(index);

            AlertDialog.Builder alertDlg = new AlertDialog.Builder(view.getContext());
            alertDlg.setTitle("Scanner Remove");
            alertDlg.setMessage(String.format("Do you want to remove %s in list? ", target.getName()));
            alertDlg.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // The connected state is read here from the row's type icon, whereas the tap
                    // handler uses getConnected().
                    if(target.getType() == R.drawable.ic_action_bluetooth_connected)
                    {
                        mSwing.stop();
                    }
                    unpairDevice(target.getDevice());
                    DeviceList.remove(index);

                    runOnUiThread(updateListTable);
                    dialog.dismiss();
                }
            });
            alertDlg.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDlg.show();
            return true;
        }
    };

    /**
     * Does nothing while mSwing is null; otherwise it stops any open connection and then connects
     * to scanner.
     */
    public void ConnectTo(BluetoothDevice scanner) {
        if(mSwing==null) return;

        if(mSwing.isConnected() ) mSwing.stop();
        mSwing.connect(scanner);
    }
}
