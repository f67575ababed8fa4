/*
 * Fills a grid with one cell per string in the array, setting each cell's text. getItem always
 * returns null, so callers work from the position and their own array. Cells reuse a ViewHolder
 * kept in the view tag.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;

public class RechargeSumGridViewAdapter extends BaseAdapter {

    private String[] gridview_items;
    private Context context;

    public RechargeSumGridViewAdapter(Context context, String[] gridview_items) {
        this.context = context;
        this.gridview_items = gridview_items;
    }

    @Override
    public int getCount() {
        // The array must be non-null; its length is the cell count.
        return gridview_items.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        private ImageView img;
        private TextView txt;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            // Inflating with no parent means the layout_ attributes on the XML root are ignored.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recharge_sum_gridview, null);
            holder.img = (ImageView) convertView.findViewById(R.id.gridview_item_img);
            holder.txt = (TextView) convertView.findViewById(R.id.gridview_item_txt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The position indexes the array directly and is bounded by getCount.
        holder.txt.setText(gridview_items[position]);
        return convertView;
    }

}
