/*
 * Owns the SwingAPI link to a SWING scanner over Bluetooth and turns its messages into UI calls.
 * onCreate loads the last address from settings, gets the default adapter and creates SwingAPI
 * with mHandler. The first onStart then either asks the user to enable Bluetooth or reconnects to
 * that address, and onActivityResult finishes the reconnect once Bluetooth is on. mHandler
 * dispatches on MESSAGE_ codes, saves each reported address as the last one and passes text to the
 * empty, protected setMessage. The wrapper methods forward mode, power and search settings to
 * mSwing, and onDestroy stops the link and turns Bluetooth off if it was off at the first start.
 */
package com.landezo.assetmanager.common;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.landezo.assetmanager.activities.ClassScanner;
import com.landezo.assetmanager.utils.Util;

import java.util.ArrayList;
import java.util.Set;

public class SwingActivity extends Activity {
    // Scanner 정보 저장 값
    public static final String SCANNER_ADDR = "11:22:33:44:55:66";
    /**
     * Settings key for the last connected address; it is written when an address message arrives
     * and read in onCreate.
     */
    private final String KEY_LAST_ADDR_STRING = "key_last_addr_string";

    //====================================
    //Code
    //====================================
    final public static int MESSAGE_STATE_CHANGE = 1;
    /**
     * These what codes, like the one above, are matched in mHandler, which is handed to SwingAPI
     * in onCreate, so they must equal the values sent to it; declaration order does not follow the
     * values (TOAST is 6, declared before 2).
     */
    final public static int MESSAGE_TOAST = 6;
    final public static int MESSAGE_READ = 2;
    final public static int MESSAGE_WRITE = 3;
    final public static int MESSAGE_DEVICE_ADDRESS = 4;
    final public static int MESSAGE_LOST = 5;

    final public static int MESSAGE_START = 7;
    final public static int MESSAGE_STOP = 8;
    final public static int MESSAGE_BATTERY = 9;
    final public static int MESSAGE_VOLUME = 10;

    final public static int MESSAGE_CONTINUOUS = 11;
    final public static int MESSAGE_REPORT = 12;
    final public static int MESSAGE_RFPOWER = 13;
    final public static int MESSAGE_FOUND = 14;
    final public static int MESSAGE_THRESHOLD = 15;
    final public static int MESSAGE_UNIT = 16;
    final public static int MESSAGE_TAG = 17;
    final public static int MESSAGE_CLEAR = 18;
    final public static int MESSAGE_FIND = 19;
    final public static int MESSAGE_ERROR = 20;
    final public static int MESSAGE_FIND_COMPLETE = 21;
    final public static int MESSAGE_BARCODE = 22;
    final public static int MESSAGE_TAG_COUNT = 23;

    /**
     * Bundle key for the text of a MESSAGE_TOAST message.
     */
    public static final String TOAST = "toast";
    //====================================
    //Scanner
    //====================================
    private boolean BT_enable_onStart = false;
    /**
     * Set from the adapter when an address message arrives and shown in the disconnect toasts;
     * before that it is null, and String.format then prints "null".
     */
    private String mConnectedDeviceName = null;
    private BluetoothAdapter mBTadapter;
    /**
     * Created once in onCreate with mHandler; mHandler is built with the activity on the main
     * thread, so messages are handled there.
     */
    private SwingAPI mSwing = null;

    /*****************************************************************************************
     *
     * handler
     *
     */

    private final Handler mHandler = new Handler() {
        // buffer and data are fields of the handler shared across messages, so each case
        // overwrites what the previous one left.
        byte[] buffer = null;
        String data = null;

        @Override
        public void handleMessage(Message msg) {
            // An exception in any case, such as a missing field after a split or a null payload,
            // is only logged at debug level, so the activity keeps running.
            try {
                switch (msg.what) {
                    case MESSAGE_STATE_CHANGE:
                        Log.i("dsm362", "MESSAGE_STATE_CHANGE: " + msg.arg1);
                        // arg1 carries the new connection state; only 3 (CONNECTED) and 0 (NONE)
                        // are handled, and any other value is ignored.
                        switch (msg.arg1) {
                            case 3: /* CONNECTED */
                            {
                                setMessage("CONNECTED");
                                break;
                            }
                            case 0: /* NONE */
                            {
                                // Clears the rows for the last address first; setConnected(null)
                                // then only logs "-".
                                setDisconnected(mLast_addr);
                                setConnected(null);
                                Toast.makeText(getApplicationContext(), String.format("%s is disconnected", mConnectedDeviceName),
                                        Toast.LENGTH_SHORT).show();

                                break;
                            }
                        }
                        break;
                    case MESSAGE_READ:
                        byte[] dataBuf = (byte[]) msg.obj;
                        // Only the first arg1 bytes are decoded, with the platform default
                        // charset.
                        String dataMessage = new String(dataBuf, 0, msg.arg1);

                        //======================
                        //Text 상자에 출력하는 데이터
                        //======================
                        setMessage(dataMessage);
                        break;
                    case MESSAGE_DEVICE_ADDRESS:
                        // The address from the Bundle becomes the new last address and is saved to
                        // settings, so that onCreate can reconnect to it on the next launch.
                        mLast_addr = msg.getData().getString(SCANNER_ADDR);

                        // An invalid address makes getRemoteDevice throw; the outer catch logs it,
                        // and the save and the toast are skipped.
                        BluetoothDevice scanner = mBTadapter.getRemoteDevice(mLast_addr);
                        mConnectedDeviceName = scanner.getName();

                        Util.saveSetting(SwingActivity.this, KEY_LAST_ADDR_STRING, mLast_addr);
                        Toast.makeText(getApplication(), String.format("%s is connected", mConnectedDeviceName), Toast.LENGTH_SHORT)
                                .show();
                        break;
                    case MESSAGE_LOST:
                        //This device has been disconnected
                        setDisconnected(mLast_addr);
                        setConnected(null);
                        Toast.makeText(getApplicationContext(), String.format("%s is disconnected", mConnectedDeviceName), Toast.LENGTH_SHORT).show();
                        break;
                    case MESSAGE_TOAST:
                        Toast.makeText(getApplicationContext(), msg.getData().getString(TOAST),
                                Toast.LENGTH_SHORT).show();
                        break;
                    case MESSAGE_START:
                        break;
                    case MESSAGE_STOP:
                        setMessage("STOP");
                        break;
                    case MESSAGE_BATTERY:
                        buffer = (byte[]) msg.obj;
                        data = new String(buffer);
                        // The payload is comma separated, with field 0 read as temperature and
                        // field 1 as capacity; for example "31,80" gives "31" and "80". A payload
                        // without a comma throws, and the catch below handles it.
                        String[] volt_param = data.split(",");
                        String batt_temperature = volt_param[0];
                        String batt_capacity = volt_param[1];
                        break;
                    case MESSAGE_VOLUME:
                        // This payload and the ones below are decoded in full rather than to arg1
                        // bytes, and are kept only in data.
                        buffer = (byte[]) msg.obj;
                        data = new String(buffer);
                        break;
                    case MESSAGE_CONTINUOUS:
                        buffer = (byte[]) msg.obj;
                        data = new String(buffer);

                        break;
                    case MESSAGE_REPORT:
                        buffer = (byte[]) msg.obj;
                        data = new String(buffer);

                        break;
                    case MESSAGE_RFPOWER:
                        buffer = (byte[]) msg.obj;
                        data = new String(buffer);
                        break;
                    case MESSAGE_THRESHOLD:
                        buffer = (byte[]) msg.obj;
                        data = new String(buffer);
                        break;
                    case MESSAGE_UNIT:

                        buffer = (byte[]) msg.obj;
                        data = new String(buffer);

                        break;
                    case MESSAGE_TAG: {
                        byte[] readBuf = (byte[]) msg.obj;
                        // The tag text is passed on with a T prefix; for example bytes "ABC" with
                        // arg1 3 become "TABC".
                        String readMessage = new String(readBuf, 0, msg.arg1);
                        setMessage("T" + readMessage);

                        break;
                    }
                    case MESSAGE_FIND: {
                        byte[] retBuf = (byte[]) msg.obj;
                        String retMessage = new String(retBuf, 0, msg.arg1);

                        // A reply with no comma, or with 00000 as its first field, is dropped;
                        // otherwise the second field is shown. For example "00012,E200" shows
                        // "E200", while "00000,E200" shows nothing.
                        String[] strArry = retMessage.split(",");
                        if (strArry.length > 1) {
                            if (!strArry[0].equalsIgnoreCase("00000")) {
                                setMessage(strArry[1]);
                            }
                        }
                        break;
                    }
                    case MESSAGE_ERROR: {
                        byte[] retBuf01 = (byte[]) msg.obj;
                        String retMessage01 = new String(retBuf01, 0, msg.arg1);
                        // Error text goes to setMessage with an E prefix, using the same
                        // arg1-length decoding as tags.
                        setMessage("E" + retMessage01);
                        break;
                    }
                    case MESSAGE_FIND_COMPLETE: {
                        setMessage("COMP");
                        break;
                    }
                    case MESSAGE_BARCODE:
                        byte[] readBuf1 = (byte[]) msg.obj;
                        String readMessage1 = new String(readBuf1, 0, msg.arg1);



                        setMessage("T" + readMessage1);
                        break;
                    case MESSAGE_TAG_COUNT:
                        byte[] retBufCount = (byte[]) msg.obj;
                        String retMessageCount = new String(retBufCount, 0, msg.arg1);
                        // Any count other than the exact string "0" requests the tag list; for
                        // example "5" calls swing_getSyncTagList, while "0" does nothing.
                        if(!"0".equals(retMessageCount))
                        {
                            swing_getSyncTagList();;
                        }
                        break;
                }
            } catch (Exception ignore) {
                Log.d("dsm362", "Handler: " + ignore.getMessage());

            }
        }
    };

    /***
     * mode Set
     * */
    public void setMode(){
        // This wrapper and the ones below call mSwing without a null check, so they need onCreate
        // to have created it first.
        mSwing.swing_set_inventory_mode(SwingAPI.InventoryMode.SEARCH_MULTI);
    }

    public void setModeSingle(){
        mSwing.swing_set_inventory_mode(SwingAPI.InventoryMode.SEARCH_SINGLE);
    }

    /***
     * mode Set
     * */
    public void setModeNomal(){
        mSwing.swing_set_inventory_mode(SwingAPI.InventoryMode.INVENTORY_NORMAL);
    }

    public void setModeWithUser() {
        mSwing.swing_set_inventory_mode(SwingAPI.InventoryMode.INVENTORY_WITHUSER);
    }

    public void swing_clear_search_taget_list(){
        mSwing.swing_clear_search_taget_list();
    }

    public void swing_set_add_search_target(int idx, String uid){
        mSwing.swing_set_add_search_target(idx, uid);
    }

    public void swing_readStart(){
        mSwing.swing_readStart();
    }

    public void swing_readStop(){
        mSwing.swing_readStop();
    }

    public void swing_write(String strData){
        mSwing.swing_set_memory_write(strData);
    }

    /***
     * inventory clear
     * */
    public void swing_clear_inventory(){
        mSwing.swing_clear_inventory();
    }

    /***
     * power set
     * */
    public void swing_set_power(int power){
        mSwing.swing_setPower(power);
    }

    /***
     * mode Set
     * */
    public void swing_setContinuous(boolean on_continuous){
        mSwing.swing_setContinuous(on_continuous);
    }

    /***
     * mode Set
     * */
    public void swing_setAllTagReport(boolean on_report){
        mSwing.swing_setAllTagReport(on_report);
    }

    public void swing_getSyncTagList(){
        mSwing.swing_getSyncTagList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When no address comes back (null), onStart and onActivityResult skip the reconnect.
        mLast_addr = Util.getSetting(this, KEY_LAST_ADDR_STRING);
        // getDefaultAdapter returns null on devices without Bluetooth, and onStart checks for
        // that.
        mBTadapter = BluetoothAdapter.getDefaultAdapter();
        if (mSwing == null) mSwing = new SwingAPI(this, mHandler);
    }

    /**
     * Does nothing while mSwing is null; otherwise it stops any open connection and then connects
     * to scanner.
     */
    public void ConnectTo(BluetoothDevice scanner) {
        if(mSwing==null) return;

        if(mSwing.isConnected()) mSwing.stop();
        mSwing.connect(scanner);
    }

    /**
     * Limits the Bluetooth check and reconnect in onStart to the first start of this instance, so
     * returning from another activity does not repeat them.
     */
    boolean first_start = true;
    /**
     * Address of the last scanner, either loaded from settings or reported through mHandler; the
     * disconnect paths pass it to setDisconnected.
     */
    String mLast_addr;

    @Override
    public void onStart() {
        super.onStart();
        if (first_start) {
            if (mBTadapter != null) {
                // If BT is not on, request that it be enabled.
                BT_enable_onStart = mBTadapter.isEnabled();
                // The user's answer comes back in onActivityResult under request code 7001, which
                // must match the code checked there.
                if (!BT_enable_onStart) {
                    Intent BT_turnOn = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(BT_turnOn, 7001);
                } else {
                    //--------------------
                    // 페어링된 디바이스
                    // 페어링된 디바이스 이름, mac 주소, 보너딩 상태 등 파악
                    //--------------------
                    mBTpaired = mBTadapter.getBondedDevices();
                    // Reconnects only when no connection is open and an address was saved.
                    if (!mSwing.isConnected() && mLast_addr != null) {
                        BluetoothDevice scanner = mBTadapter.getRemoteDevice(mLast_addr);
                        ConnectTo(scanner);
                    }
                }
            }
            first_start = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A declined request leaves Bluetooth off, so nothing is connected then.
        if (requestCode == 7001 && resultCode == RESULT_OK) {
            //--------------------
            // 페어링된 디바이스
            // 페어링된 디바이스 이름, mac 주소, 보너딩 상태 등 파악
            //--------------------
            mBTpaired = mBTadapter.getBondedDevices();
            // Unlike onStart, this path does not check isConnected, because ConnectTo itself stops
            // any open connection first.
            if (mLast_addr != null) {
                BluetoothDevice scanner = mBTadapter.getRemoteDevice(mLast_addr);
                ConnectTo(scanner);
            }
        } else super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static, so the bonded set read in onStart or onActivityResult is shared by all instances of
     * this class.
     */
    public static Set<BluetoothDevice> mBTpaired;

    /**
     * Clears the connection marks for the last address and shows a long toast; setConnected(null)
     * only logs "-".
     */
    public void ScannerDisconnectedEventHandler() {
        setConnected(null);
        setDisconnected(mLast_addr);
        Toast.makeText(this, "Scanner is disconnected", Toast.LENGTH_LONG).show();
    }

    /**
     * Private list of scanner rows that setConnectedScanner and setDisconnected update by address;
     * while it is empty, both loops do nothing.
     */
    private ArrayList<ClassScanner> DeviceList = new ArrayList<ClassScanner>();

    /**
     * Passes last_addr to every row, then marks the last row with that MAC as connected; unlike
     * the scanner list, no view refresh follows.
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
        }

    }

    /**
     * Logs the scanner name, or "-" when scanner is null; whether mSwing is connected or not, the
     * log line is its only effect.
     */
    public void setConnected(BluetoothDevice scanner) {
        String str_device_name = "-";

        if (scanner != null) {
            str_device_name = scanner.getName();
        }

        Log.i("dsm362", String.format("New scanner: %s", str_device_name));
        if (mSwing != null) {
            if (mSwing.isConnected()) {
                return;
            }
        }
    }

    /**
     * Hands last_addr to every row so each ClassScanner updates its own state; nothing else
     * changes.
     */
    public void setDisconnected(String last_addr) {
        ClassScanner temp;
        int index = 0;
        for (index = 0; index < DeviceList.size(); index++) {
            temp = DeviceList.get(index);
            temp.setDisConnected(last_addr);
        }
    }

    /**
     * Receives display text from mHandler, such as CONNECTED, STOP, COMP, received data and T- or
     * E-prefixed text; it is empty here and protected, so a subclass can override it to show the
     * text.
     */
    protected void setMessage(String msg) {
    }

    @Override
    public void onDestroy() {
        // The connection is stopped after super.onDestroy(). Bluetooth is disabled when
        // BT_enable_onStart is false, which covers an adapter that was off at the first start and
        // also an onStart that never read it.
        super.onDestroy();

        // 스캐너 연결 중지
        if (mSwing != null) mSwing.stop();
        // 만약 Bluetooth 가 원래부터 가능하지 않은 상태라면 종료시 가능하지 않도록 설정하자.
        if ((BT_enable_onStart == false) && (mBTadapter != null)) mBTadapter.disable();
    }
}
