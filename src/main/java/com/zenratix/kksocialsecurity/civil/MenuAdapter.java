/*
 * Adapts a plain list to an AdapterView, making each row a TextView built in code with no layout
 * resource. A recycled view is reused only when it is a TextView. Padding, centring and text size
 * are set only when a new view is made, and the text is set on every call.
 */
package com.zenratix.kksocialsecurity.civil;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of a pop-up choice menu: each item shown by its toString, one centred line per row.
 */
public class MenuAdapter extends BaseAdapter {

    private final List list;
    private final Activity mContext;

    public MenuAdapter(List list, Activity mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, but getItem and getView still assume the list is
        // non-null.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(mContext);
            // Converts 12 dp to pixels, so at density 3.0 each side gets 36 px.
            int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(16);
        }
        // String.valueOf writes "null" for a null element instead of throwing.
        textView.setText(String.valueOf(list.get(position)));
        return textView;
    }
}
