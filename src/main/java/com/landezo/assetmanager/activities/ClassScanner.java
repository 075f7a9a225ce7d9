package com.landezo.assetmanager.activities;

import android.bluetooth.BluetoothDevice;

import com.landezo.assetmanager.R;

/**
 * Row data for AdapterScanner: one scanner, its model icon and its state icon. The name and MAC
 * address are read from the device once, when the row is made.
 */
public class ClassScanner {
	private int icon, type;
	private String name, mac;
	private BluetoothDevice device;
	private boolean connected = false;

	/**
	 * icon is the model drawable (swing, swing_h or swing_u) and type the state drawable
	 * (ic_action_bluetooth, ic_action_save, ic_action_new or ic_action_bluetooth_connected).
	 */
	public ClassScanner(int icon, int type, BluetoothDevice device) {
		super();
		this.icon = icon;
		this.type = type;
		this.device = device;
		this.name = device.getName();
		this.mac = device.getAddress();
	}

	/** Proprieties */
	public int getIcon() {
		return this.icon;
	}

	public int getType() {
		return this.type;
	}

	public String getName() {
		return this.name;
	}

	public String getMac() {
		return this.mac;
	}

	public BluetoothDevice getDevice() {
		return this.device;
	}

	public boolean getConnected() {
		return this.connected;
	}

	/**
	 * Marks the scanner connected and shows the connected icon, which the long-press handlers
	 * compare against.
	 */
	public void setConnected() {
		this.connected = true;
		this.type = R.drawable.ic_action_bluetooth_connected;
	}

	/**
	 * Marks the scanner not connected. The scanner whose MAC equals lastAddr gets the save icon
	 * (the last one used); any other, and every one when lastAddr is null, gets the plain
	 * Bluetooth icon.
	 */
	public void setDisConnected(String lastAddr) {
		this.connected = false;
		if (this.mac.equals(lastAddr)) {
			this.type = R.drawable.ic_action_save;
		} else {
			this.type = R.drawable.ic_action_bluetooth;
		}
	}
}
