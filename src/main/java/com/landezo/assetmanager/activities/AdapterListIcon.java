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
 * Shows one ClassListIcon per row using the list_scanner layout.
 */
public class AdapterListIcon extends ArrayAdapter<ClassListIcon> {
	private final Context context;
	private final ArrayList<ClassListIcon> assetArrayList;

	public AdapterListIcon(Context context, ArrayList<ClassListIcon> assetArrayList) {
		super(context, R.layout.list_scanner, assetArrayList);
		this.context = context;
		this.assetArrayList = assetArrayList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Reuses the recycled row when the list supplies one. Inflating with attachToRoot false
		// leaves attaching the row to the list.
		View rowView = convertView;
		if (rowView == null) {
			rowView = inflater.inflate(R.layout.list_scanner, parent, false);
		}
		ImageView asset_icon = (ImageView) rowView.findViewById(R.id.dvIcon);
		TextView asset_no = (TextView) rowView.findViewById(R.id.dvName);
		TextView asset_name = (TextView) rowView.findViewById(R.id.dvMac);
		ImageView sub_icon = (ImageView) rowView.findViewById(R.id.dvType);

		sub_icon.setImageResource(assetArrayList.get(position).getSubIcon());
		asset_icon.setImageResource(assetArrayList.get(position).getIcon());

		// Asset numbers over 26 characters get a 14sp font, others the row's 16sp. The asset number
		// must not be null here, since its length is read.
		if (assetArrayList.get(position).getAssetNo().length() > 26) {
			asset_no.setTextSize(14);
		} else {
			asset_no.setTextSize(16);
		}
		asset_no.setText(assetArrayList.get(position).getAssetNo());

		// A null or blank asset name hides the second text line; a recycled row shows it again.
		if (assetArrayList.get(position).getAssetName() == null || assetArrayList.get(position).getAssetName().trim().equalsIgnoreCase("")) {
			asset_name.setVisibility(View.GONE);
		}else{
			asset_name.setVisibility(View.VISIBLE);
			asset_name.setText(assetArrayList.get(position).getAssetName());
		}
		return rowView;
	}
}
