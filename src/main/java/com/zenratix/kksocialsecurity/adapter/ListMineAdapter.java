/*
 * Fills menu rows, each showing an icon resource and a title taken from two parallel lists at the
 * same position. The row count comes from the icon list alone, so the title list must have at
 * least as many entries. Recycled row views are reused through a holder kept in the view's tag.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;

import java.util.ArrayList;

public class ListMineAdapter extends BaseAdapter {

    private ArrayList<Integer> mine_listview_icons;
    private ArrayList<String> mine_listview_title;
    private Context mContext;

    public ListMineAdapter(Context context, ArrayList<Integer> icon, ArrayList<String> title) {
        mContext = context;
        mine_listview_icons = icon;
        mine_listview_title = title;
    }

    @Override
    public int getCount() {
        // A null icon list yields an empty list. The title list is not consulted for the count.
        return mine_listview_icons == null ? 0 : mine_listview_icons.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the icon resource id as an Integer, not the title.
        return mine_listview_icons == null ? null : mine_listview_icons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view without a holder tag is inflated anew and its child views are looked up once,
        // then cached in the tag.
        if (null == convertView || null == convertView.getTag()) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_listview_mine, null, false);
            holder.item_img = (ImageView) convertView.findViewById(R.id.item_img);
            holder.item_text_left = (TextView) convertView.findViewById(R.id.item_text_left);
            holder.item_text_right = (TextView) convertView.findViewById(R.id.item_text_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (mine_listview_icons != null) {

            // Reads both lists at the same position. A title list shorter than the icon list
            // throws IndexOutOfBoundsException here.
            holder.item_img.setImageResource(mine_listview_icons.get(position));
            holder.item_text_left.setText(mine_listview_title.get(position));

        }

        return convertView;
    }

    /**
     * DataSetObservable.unregisterObserver throws IllegalArgumentException on null, so a null
     * observer is ignored instead of passed on.
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    private class ViewHolder {
        ImageView item_img;
        TextView item_text_left;
        TextView item_text_right;
    }

}
