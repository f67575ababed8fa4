/*
 * Shows a list of PublishClass categories as plain text rows, one category name per row, with no
 * selection or highlight state. The list is kept by reference, so changes made by the caller show
 * after notifyDataSetChanged. Each row keeps its TextView in a ViewHolder stored in the view tag,
 * so recycled rows skip another findViewById.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.PublishClass;

import java.util.List;

public class PublishSuperListAdapter extends BaseAdapter {
    private Context mContext;
    private List<PublishClass> publish_super_list_contents;

    public PublishSuperListAdapter(Context mContext, List<PublishClass> classes) {
        this.mContext = mContext;
        this.publish_super_list_contents = classes;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, and getItem returns null for it.
        if (publish_super_list_contents == null) {
            return 0;
        }
        return publish_super_list_contents.size();
    }

    @Override
    public Object getItem(int position) {
        if (publish_super_list_contents == null) {
            return null;
        }
        return publish_super_list_contents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        TextView publish_super_class_item_txt;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A missing view, or one without a holder tag, is inflated from
        // item_publish_super_listview.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_publish_super_listview, null, false);
            holder.publish_super_class_item_txt = (TextView) convertView.findViewById(R.id.publish_super_class_item_txt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With a null list nothing is bound, though getCount already reports zero rows in that
        // case.
        if (publish_super_list_contents != null) {
            holder.publish_super_class_item_txt.setText(publish_super_list_contents.get(position).getCategoryname());
        }
        return convertView;
    }
}
