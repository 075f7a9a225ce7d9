/*
 * Fills each row of a Bluetooth scanner list from the ClassScanner at that position. getView
 * reuses a recycled row or inflates list_scanner, then sets the model icon, name, MAC address and
 * state icon from the entry, so a changed entry shows up the next time its row is drawn.
 */
package com.landezo.assetmanager.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.landezo.assetmanager.R;

import java.util.ArrayList;

/**
 * Shows one ClassScanner per row using the list_scanner layout: model icon, name, MAC address and
 * state icon.
 */
public class AdapterScanner extends ArrayAdapter<ClassScanner> {
	private final Context context;
	/**
	 * The same list object passed to super, so reads here see the adapter's own entries.
	 */
	private final ArrayList<ClassScanner> scannerArrayList;

	public AdapterScanner(Context context, ArrayList<ClassScanner> scannerArrayList) {
		super(context, R.layout.list_scanner, scannerArrayList);
		this.context = context;
		this.scannerArrayList = scannerArrayList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Reuses the recycled row when the list supplies one.
		View rowView = convertView;
		if (rowView == null) {
			// With attachToRoot false, parent only supplies the layout parameters; the list adds
			// the row itself.
			rowView = inflater.inflate(R.layout.list_scanner, parent, false);
		}
		ImageView device_icon = (ImageView) rowView.findViewById(R.id.dvIcon);
		TextView device_name = (TextView) rowView.findViewById(R.id.dvName);
		TextView device_mac = (TextView) rowView.findViewById(R.id.dvMac);
		ImageView device_type = (ImageView) rowView.findViewById(R.id.dvType);

		// All four views are set on every call, because a reused row still shows the entry it held
		// before.
		device_icon.setImageResource(scannerArrayList.get(position).getIcon());
		device_name.setText(scannerArrayList.get(position).getName());
		device_mac.setText(scannerArrayList.get(position).getMac());
		device_type.setImageResource(scannerArrayList.get(position).getType());

		return rowView;
	}
}
