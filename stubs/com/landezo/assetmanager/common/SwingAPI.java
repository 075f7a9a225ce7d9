/*
 * Stand-in for the SDK of the SWING Bluetooth RFID reader. No package registry serves the reader's
 * SDK, so this class does its work with the members the app calls: it opens the reader's serial
 * link, reads tag ids from it and reports them to the app's handler with SwingActivity's message
 * numbers.
 */
package com.landezo.assetmanager.common;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

/**
 * Owns the Bluetooth link to one reader. Each text line the reader sends is one tag id. In an
 * inventory mode a tag is reported once as MESSAGE_TAG until swing_clear_inventory, or at every
 * read while all-tag report is on. In a search
 * mode, between swing_readStart and swing_readStop, a registered target is reported as
 * MESSAGE_FIND, and MESSAGE_FIND_COMPLETE follows once every target has been found.
 */
public class SwingAPI {
	/**
	 * Reader modes. The INVENTORY modes report every new tag, the SEARCH modes only the targets.
	 */
	public enum InventoryMode {
		INVENTORY_NORMAL, INVENTORY_WITHUSER, SEARCH_SINGLE, SEARCH_MULTI
	}

	// Link states, as the handlers read MESSAGE_STATE_CHANGE's arg1
	private static final int STATE_NONE = 0;
	private static final int STATE_LISTEN = 1;
	private static final int STATE_CONNECTING = 2;
	private static final int STATE_CONNECTED = 3;

	// Serial port profile
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private final Handler mHandler;
	private int mState = STATE_NONE;
	private BluetoothSocket mSocket = null;

	private InventoryMode mMode = InventoryMode.INVENTORY_NORMAL;
	private boolean mReading = false;
	private final HashSet<String> mInventory = new HashSet<String>();
	private final HashMap<Integer, String> mTargets = new HashMap<Integer, String>();
	private final HashSet<String> mFound = new HashSet<String>();
	private int mHits = 0;

	// Reports every read of a tag in an inventory mode, not only the first
	private boolean mAllTagReport;

	// Settings that act on the reader itself, kept as given
	private int mPower;
	private boolean mContinuous;
	private String mMemoryWrite;

	/**
	 * Every report goes to handler. The context is not needed by the stand-in.
	 */
	public SwingAPI(Context context, Handler handler) {
		mHandler = handler;
	}

	/**
	 * 0 none, 1 listening, 2 connecting, 3 connected.
	 */
	public synchronized int getState() {
		return mState;
	}

	public synchronized boolean isConnected() {
		return mState == STATE_CONNECTED;
	}

	/**
	 * Moves an idle link (state 0) to listening; any other state is kept.
	 */
	public synchronized void start() {
		if (mState == STATE_NONE) setState(STATE_LISTEN);
	}

	/**
	 * Opens an RFCOMM socket to device on a new thread. Success reports state 3 and then
	 * MESSAGE_DEVICE_ADDRESS with the address under SwingActivity.SCANNER_ADDR; failure reports
	 * MESSAGE_TOAST and state 0.
	 */
	public synchronized void connect(final BluetoothDevice device) {
		setState(STATE_CONNECTING);
		new Thread(new Runnable() {
			@Override
			public void run() {
				BluetoothSocket socket = null;
				InputStream in;
				try {
					socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
					socket.connect();
					in = socket.getInputStream();
				} catch (IOException e) {
					close(socket);
					connectionFailed();
					return;
				}
				if (connected(socket, device.getAddress())) read(socket, in);
			}
		}).start();
	}

	/**
	 * Closes the link and reports state 0.
	 */
	public synchronized void stop() {
		close(mSocket);
		mSocket = null;
		setState(STATE_NONE);
	}

	public synchronized void swing_set_inventory_mode(InventoryMode mode) {
		mMode = mode;
	}

	public synchronized void swing_clear_search_taget_list() {
		mTargets.clear();
	}

	/**
	 * Registers uid as search target number idx; a second uid under the same number replaces the
	 * first.
	 */
	public synchronized void swing_set_add_search_target(int idx, String uid) {
		mTargets.put(idx, uid);
	}

	/**
	 * Starts a search: the hit count and the found targets start again from none.
	 */
	public synchronized void swing_readStart() {
		mReading = true;
		mHits = 0;
		mFound.clear();
	}

	public synchronized void swing_readStop() {
		mReading = false;
	}

	/**
	 * Forgets the tags already reported, so each is reported again when next read.
	 */
	public synchronized void swing_clear_inventory() {
		mInventory.clear();
	}

	public synchronized void swing_setPower(int power) {
		mPower = power;
	}

	public synchronized void swing_setContinuous(boolean on_continuous) {
		mContinuous = on_continuous;
	}

	public synchronized void swing_setAllTagReport(boolean on_report) {
		mAllTagReport = on_report;
	}

	public synchronized void swing_set_memory_write(String strData) {
		mMemoryWrite = strData;
	}

	/**
	 * Asks the reader for the tags it stored; the stand-in reader stores none.
	 */
	public void swing_getSyncTagList() {
	}

	private void setState(int state) {
		mState = state;
		mHandler.obtainMessage(SwingActivity.MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
	}

	/**
	 * Takes the new socket as the link unless stop() was called while connecting, in which case
	 * the socket is closed and false returned.
	 */
	private synchronized boolean connected(BluetoothSocket socket, String address) {
		if (mState != STATE_CONNECTING) {
			close(socket);
			return false;
		}
		mSocket = socket;
		setState(STATE_CONNECTED);

		Bundle bundle = new Bundle();
		bundle.putString(SwingActivity.SCANNER_ADDR, address);
		Message msg = mHandler.obtainMessage(SwingActivity.MESSAGE_DEVICE_ADDRESS);
		msg.setData(bundle);
		msg.sendToTarget();
		return true;
	}

	private synchronized void connectionFailed() {
		if (mState != STATE_CONNECTING) return;

		Bundle bundle = new Bundle();
		bundle.putString(SwingActivity.TOAST, "Unable to connect device");
		Message msg = mHandler.obtainMessage(SwingActivity.MESSAGE_TOAST);
		msg.setData(bundle);
		msg.sendToTarget();
		setState(STATE_NONE);
	}

	/**
	 * Reads lines until the link ends. An end that stop() did not cause reports MESSAGE_LOST.
	 */
	private void read(BluetoothSocket socket, InputStream in) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				if (!received(socket, line.trim())) return;
			}
		} catch (IOException ignore) {
		}
		lost(socket);
	}

	/**
	 * Reports one tag id read from socket; false when socket is no longer the link.
	 */
	private synchronized boolean received(BluetoothSocket socket, String id) {
		if (socket != mSocket) return false;
		if (id.length() == 0) return true;

		if (mMode == InventoryMode.SEARCH_SINGLE || mMode == InventoryMode.SEARCH_MULTI) {
			if (mReading && mTargets.containsValue(id)) {
				mHits++;
				mFound.add(id);
				// SwingActivity reads the bytes as "hits,id" and skips a hit count of "00000".
				send(SwingActivity.MESSAGE_FIND, String.format("%05d,%s", mHits, id));
				if (mFound.containsAll(mTargets.values())) {
					mReading = false;
					mHandler.obtainMessage(SwingActivity.MESSAGE_FIND_COMPLETE).sendToTarget();
				}
			}
		} else if (mInventory.add(id) || mAllTagReport) {
			send(SwingActivity.MESSAGE_TAG, id);
		}
		return true;
	}

	private synchronized void lost(BluetoothSocket socket) {
		if (socket != mSocket) return;
		close(socket);
		mSocket = null;
		mState = STATE_NONE;
		mHandler.obtainMessage(SwingActivity.MESSAGE_LOST).sendToTarget();
	}

	/**
	 * Sends text as its bytes in obj, with their length in arg1, as the handlers decode it.
	 */
	private void send(int what, String text) {
		byte[] bytes = text.getBytes();
		mHandler.obtainMessage(what, bytes.length, -1, bytes).sendToTarget();
	}

	private static void close(BluetoothSocket socket) {
		if (socket == null) return;
		try {
			socket.close();
		} catch (IOException ignore) {
		}
	}
}
