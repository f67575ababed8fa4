/*
 * Shows a list of strings in an adapter view as one text row per string, reusing row views through
 * a ViewHolder kept in each view's tag.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;

import java.util.ArrayList;

public class ListAreaAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<String> mArrayList;

	public ListAreaAdapter(ArrayList<String> list, Context context) {
		mArrayList = list;
		mContext = context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, which gives zero rows.
		if (mArrayList == null) {
			return 0;
		} else {
			return mArrayList.size();
		}
	}

	@Override
	public Object getItem(int position) {
		if (mArrayList == null) {
			return null;
		} else {
			return mArrayList.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the list contents change.
		return position;
	}

	private class ViewHolder {
		TextView itemTextView;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder holder;

		// A new row is inflated without a parent and gets its holder stored as the tag. A recycled
		// row reuses the holder from its tag instead of looking up the text view again.
		if (null == convertView) {
			view = LayoutInflater.from(mContext).inflate(
					R.layout.item_listview_area, null, false);

			holder = new ViewHolder();
			holder.itemTextView = (TextView) view
					.findViewById(R.id.item_text);

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}

		// With a null list, getCount reports zero rows, so this guard only matters if getView is
		// called directly.
		if (null != mArrayList) {
			String text = mArrayList.get(position);
			holder.itemTextView.setText(text);
		}
		return view;
	}
}
