/*
 * Adapts a list of DoubleLineText rows to a two-line row layout, with an optional checkbox, date,
 * icons and delete button in each row, and can split the list into fixed-size pages. When paging
 * is on, startPageNavigator keeps a full copy in mCopyItmes, and setPageNavigator, also reached
 * through the navigator's onClick, swaps items for one page slice that getCount and getView then
 * show. Check state lives on the DoubleLineText objects, and the row views that getView inflates
 * are collected so that checkbox visibility and check-all can be pushed to them directly. Delete
 * clicks go to a LineListener with the page-relative position.
 */
package com.landezo.assetmanager.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landezo.assetmanager.R;
import com.landezo.assetmanager.activities.layouts.ListPageNavigator;

import java.util.ArrayList;

public class DoubleLineListAdapter extends ArrayAdapter<DoubleLineText> implements ListPageNavigator.OnNavigatorClickListener {
	private final String TAG = "DoubleLineListAdapter";
	/**
	 * The list the adapter shows. With paging it is replaced by the current page slice, so it can
	 * differ from the list passed to the superclass.
	 */
	private ArrayList<DoubleLineText> items;
	/**
	 * Every inflated row root that is a LinearLayout, added once when the row is created.
	 * setCheckBox and setCheckBoxAllCheck walk this list and treat child 0 of each row as its
	 * checkbox.
	 */
	private ArrayList<LinearLayout> mLinearLayouts;
	/**
	 * The full unpaged list. Only startPageNavigator sets it, so it is null until then.
	 */
	private ArrayList<DoubleLineText> mCopyItmes;

	private int mResourceId;
	private int mCheckboxVisible;
	private boolean mIsNavigator = false;
	private int mMaxListCount = 0;
	/**
	 * A 1-based page number when paging is on. The first constructor leaves it at 0.
	 */
	private int mCurrentPage = 0;
	private LineListener mLineListener = null;

	public DoubleLineListAdapter(Context context, int textViewResourceId, ArrayList<DoubleLineText> items) {
		super(context, textViewResourceId, items);
		this.items = items;
		this.mLinearLayouts = new ArrayList<LinearLayout>(items.size());
		this.mResourceId = textViewResourceId;
		mCheckboxVisible = View.GONE;
	}

	public DoubleLineListAdapter(Context context, int textViewResourceId, ArrayList<DoubleLineText> items, int maxListCount, boolean isNavigator) {
		super(context, textViewResourceId, items);
		this.items = items;
		this.mLinearLayouts = new ArrayList<LinearLayout>(items.size());
		this.mResourceId = textViewResourceId;
		mCheckboxVisible = View.GONE;
		mIsNavigator = isNavigator;
		mMaxListCount = maxListCount;
		mCurrentPage = 1;
	}

	private class ViewHolder {
		TextView mTopText;
		TextView mPipeText;
		TextView mBottomText;
		TextView mDateText;
		ImageView mTopIamge;
		ImageView mBottomImage;
		CheckBox mCheckBox;
		Button mDeleteButton;
	}

	@Override
	public View getView(final int pos, View view, ViewGroup parent) {

		View v = view;
		ViewHolder viewHolder = null;

		// A recycled view gets its holder from the tag. Checkbox visibility is applied only here,
		// at inflate time, so setCheckBox has to update existing rows itself.
		if (view == null) {
			LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(mResourceId, null);

			if (v != null) {
				viewHolder = new ViewHolder();

				viewHolder.mTopText = (TextView) v.findViewById(R.id.top_text);
				viewHolder.mPipeText = (TextView) v.findViewById(R.id.top_pipe_text);
				viewHolder.mBottomText = (TextView) v.findViewById(R.id.bottom_text);
				viewHolder.mTopIamge = (ImageView) v.findViewById(R.id.top_icon);
				viewHolder.mBottomImage = (ImageView) v.findViewById(R.id.bottom_icon);
				viewHolder.mCheckBox = (CheckBox) v.findViewById(R.id.checkbox);
				viewHolder.mCheckBox.setVisibility(mCheckboxVisible);
				viewHolder.mDateText = (TextView) v.findViewById(R.id.top_date_text);
				viewHolder.mDeleteButton = (Button) v.findViewById(R.id.double_line_delete_button);

				v.setTag(viewHolder);

				if (v instanceof LinearLayout) {
					mLinearLayouts.add((LinearLayout) v);
				}
			}

		} else {
			viewHolder = (ViewHolder) v.getTag();
		}
		
		DoubleLineText dlt = items.get(pos);
		if (dlt != null) {
			viewHolder.mTopText.setText(dlt.getTopText());
			viewHolder.mBottomText.setText(dlt.getBottomText());
			if (viewHolder.mPipeText != null) {
				viewHolder.mPipeText.setVisibility(dlt.getPipeVisible());
			}
			viewHolder.mDateText.setText(dlt.getDateText());
			viewHolder.mTopIamge.setImageResource(dlt.getTopImg());
			viewHolder.mBottomImage.setImageResource(dlt.getBottomImg());
			viewHolder.mTopIamge.setVisibility(dlt.getTopImgVisible());
			viewHolder.mBottomImage.setVisibility(dlt.getBottomImgVisible());
			viewHolder.mDateText.setVisibility(dlt.getDateVisible());
			viewHolder.mCheckBox.setChecked(dlt.getChecked());
			// The listener captures pos. When clicked, it writes the check state to the item at
			// that page position in whatever list items holds at that moment.
			viewHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					DoubleLineText dlt = items.get(pos);
					
					dlt.setChecked(((CheckBox)v).isChecked());
					
					// keep the full (unpaged) list in sync with the visible page
					int index = ((mCurrentPage - 1) * mMaxListCount) + pos;
					// For example, page 2 with 10 rows per page and pos 3 gives index 13. Without
					// paging, mCopyItmes is null and only the shown item is updated.
					if(mCopyItmes != null) {
						mCopyItmes.get(index).setChecked(((CheckBox)v).isChecked());
					}
				}
			});
			if(viewHolder.mDeleteButton != null) {
				viewHolder.mDeleteButton.setVisibility(dlt.getDeleteButtonVisible());
				// A focusable button inside a row would take focus and keep the ListView row from
				// receiving item clicks.
				viewHolder.mDeleteButton.setFocusable(false);
				viewHolder.mDeleteButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						deleteButtonAction(pos);
					}
				});
			}
		}

		return v;
	}
	
	public void deleteButtonAction(int pos) {
		// pos is relative to the current page. With no listener set, the click does nothing.
		if(mLineListener != null) mLineListener.deleteListItem(pos);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public DoubleLineText getItem(int pos) {
		// Reads the visible page, as getView and getCount do, so pos is page-relative.
		return items == null ? null : items.get(pos);
	}

	public int getTotalCount() {
		// Without paging, this is the shown count. With paging, it is the full list size, or 0
		// before startPageNavigator has run.
		return !mIsNavigator ? getCount() : mCopyItmes == null ? 0 : mCopyItmes.size();
	}

	public ArrayList<DoubleLineText> getTotalItems() {
		return !mIsNavigator?items:mCopyItmes;
	}

	public void startPageNavigator() {

		// Must run before setPageNavigator, which slices mCopyItmes. ArrayList.clone is shallow,
		// so the copy and every page slice share the same DoubleLineText objects.
		if(mIsNavigator) {
			notifyDataSetChanged();
			mCopyItmes = (ArrayList<DoubleLineText>) items.clone();
			setPageNavigator(mCurrentPage);
		}
	}

	public void setPageNavigator(int current) {

		if(mIsNavigator) {

			mCurrentPage = current;
			// getCount, getItem and getView read this field, so replacing it changes what the list
			// shows.
			// For 25 items, 10 per page, page 3 gives indexes 20 to 24.
			items=(ArrayList<DoubleLineText>) arrayListCopy(mCopyItmes, ((mCurrentPage - 1) * mMaxListCount), mMaxListCount);
			setCheckBoxValue();
			notifyDataSetChanged();
		}
	}

	/**
	 * Returns a new list holding the same element references, starting at srcPos and taking up to
	 * length items. The end is clamped to the source size, a start past the end yields an empty
	 * list, and a source that is not an ArrayList gives null. For example, 25 items with srcPos 20
	 * and length 10 give an end of 30, clamped to 25, so five items are copied.
	 */
	private Object arrayListCopy(Object src, int srcPos, int length) {

		if(src instanceof ArrayList) {
			ArrayList<DoubleLineText> source = (ArrayList<DoubleLineText>) src;
			ArrayList<DoubleLineText> destination = new ArrayList<DoubleLineText>();

			int end = srcPos + length;
			if(end > source.size()) {
				end = source.size();
			}

			for(int i = srcPos;i < end;i++) {
				destination.add(source.get(i));
			}

			return destination;
		}

		return null;
	}

	public void setCheckBoxVisibility(int visibility) {
		this.mCheckboxVisible = visibility;
		setCheckBox(visibility);
	}

	private void setCheckBox(int visibility) {

		notifyDataSetChanged();
		final int checkboxCount = mLinearLayouts.size();
		final int visi = visibility;

		for(int i =0; i < checkboxCount; i++) {
			LinearLayout temp = mLinearLayouts.get(i);
			// The checkbox is not looked up by id, so the row layout must place it as the first
			// child.
			final CheckBox cb = (CheckBox) temp.getChildAt(0);
			
			if(cb != null) {
				if(visi == View.VISIBLE) {
					cb.setVisibility(visi);
					cb.setFocusable(true);
					cb.setClickable(true);
				} else {
					// Hidden checkboxes are made unclickable. Focusability is set only when they
					// are shown.
					cb.setVisibility(visi);
					cb.setClickable(false);
				}
			}
		}
		
		notifyDataSetChanged();
	}
	
	/**
	 * Sets the flag on the full list, on every tracked row checkbox and on the current page items,
	 * so pages shown later reflect it as well.
	 */
	public void setCheckBoxAllCheck(boolean check) {
		
		if(mCopyItmes != null) {
			final int totalCount = mCopyItmes.size();
			for(int i = 0;i < totalCount;i++) {
				mCopyItmes.get(i).setChecked(check);
			}
		}
		
		notifyDataSetChanged();
		final int checkboxCount = mLinearLayouts.size();
		for(int i =0; i < checkboxCount; i++) {
			LinearLayout temp = mLinearLayouts.get(i);
			if(temp != null) {
				CheckBox cb = (CheckBox) temp.getChildAt(0);
				cb.setChecked(check);
			}
		}
		
		final int itemCount = items.size();
		for(int i = 0; i < itemCount;i++) {
			DoubleLineText dlt = items.get(i);
			dlt.setChecked(check);
		}
		
		notifyDataSetChanged();
	}
	
	private void setCheckBoxValue() {
		
		final int itemCount = items.size();
		for(int i = 0; i < itemCount;i++) {
			DoubleLineText dlt = items.get(i);
			dlt.setChecked(items.get(i).getChecked());
		}
		notifyDataSetChanged();
	}

	@Override
	public void onClick(int page) {
		setPageNavigator(page);
	}

	public interface LineListener {
		public void deleteListItem(int pos);
	}
	
	public void setLineListener(LineListener listerner) {
		mLineListener = listerner;
	}

	/**
	 * Only stores the settings and resets to page 1. The shown list is not re-sliced until
	 * startPageNavigator or setPageNavigator runs.
	 */
	public void setNavigator(boolean isNavigator, int maxListCount) {
		mIsNavigator = isNavigator;
		mMaxListCount = maxListCount;
		mCurrentPage = 1;
	}

	public int getCurrentPage() {
		return mCurrentPage;
	}

	/**
	 * Stores the page number without re-slicing the list and returns the value it was given.
	 */
	public int setCurrentPage(int cpage) {
		mCurrentPage = cpage;
		return cpage;
	}
}
