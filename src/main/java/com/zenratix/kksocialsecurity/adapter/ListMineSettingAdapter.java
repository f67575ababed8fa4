/*
 * Fills settings rows with titles from a list. Only the row at position 1 can show the right-hand
 * tip label, and it does so only when mTips is non-null and its first element is nonzero. Row
 * views are recycled through a holder kept in the view's tag.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;

import java.util.ArrayList;

public class ListMineSettingAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> mine_listview_title;
    /**
     * Only element 0 is read, and it decides whether the tip at position 1 is shown.
     */
    private int[] mTips;

    public ListMineSettingAdapter(Context context, ArrayList<String> title, int[] tips) {
        mContext = context;
        mTips = tips;
        mine_listview_title = title;
    }

    @Override
    public int getCount() {
        // Unlike ListMineAdapter, there is no null check: the title list must be non-null.
        return mine_listview_title.size();
    }

    @Override
    public Object getItem(int position) {
        return mine_listview_title.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view without a holder tag is inflated anew and its two labels are cached in the tag.
        if (null == convertView || null == convertView.getTag()) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_listview_mine, null, false);
            holder.item_text_left = (TextView) convertView.findViewById(R.id.item_text_left);
            holder.item_text_right = (TextView) convertView.findViewById(R.id.item_text_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Visibility is set on every path because a recycled view may carry the visible tip from
        // position 1. For example, mTips {3} shows it, while {0} or null hides it.
        if (position == 1) {
            if (mTips != null && mTips[0] != 0) {
                holder.item_text_right.setVisibility(View.VISIBLE);
            } else {
                holder.item_text_right.setVisibility(View.GONE);
            }
        } else {
            holder.item_text_right.setVisibility(View.GONE);
        }
        holder.item_text_left.setText(mine_listview_title.get(position));
        return convertView;
    }

    /**
     * DataSetObservable.unregisterObserver throws IllegalArgumentException on null, so a null
     * observer is ignored.
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    private class ViewHolder {
        TextView item_text_left;
        TextView item_text_right;
    }

}
