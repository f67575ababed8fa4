/*
 * Lists PublishInformation entries, each row showing a cover image, a title, parent and sub
 * category labels, and a two-part time string. Rows reuse a ViewHolder kept in the view tag, so
 * the five child views are looked up only once per inflated row. The title passes through
 * DES.decrypt, while the category names are shown as stored. A missing or empty image array shows
 * the net_error_img drawable, which is also the fallback if loading the first image fails.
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
import com.zenratix.kksocialsecurity.entity.PublishInformation;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GlideUtil;

import java.util.List;

public class PublishListAdapter extends BaseAdapter {
    private Context mContext;
    private List<PublishInformation> publish_information_list;

    public PublishListAdapter(Context mContext, List<PublishInformation> publish_information_list) {
        this.mContext = mContext;
        this.publish_information_list = publish_information_list;
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows.
        if (publish_information_list == null) {
            return 0;
        }
        return publish_information_list.size();
    }

    @Override
    public Object getItem(int position) {
        if (publish_information_list == null) {
            return null;
        }
        return publish_information_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        ImageView item_publish_cover;
        TextView item_publish_title;
        TextView item_selected_super_class_btn;
        TextView item_selected_sub_class_btn;
        TextView item_publish_create_time;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view without a holder tag is treated like a missing view and inflated again.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_publish_list_listview, null, false);
            holder.item_publish_cover = (ImageView) convertView.findViewById(R.id.item_publish_cover);
            holder.item_publish_title = (TextView) convertView.findViewById(R.id.item_publish_title);
            holder.item_selected_super_class_btn = (TextView) convertView.findViewById(R.id.item_selected_super_class_btn);
            holder.item_selected_sub_class_btn = (TextView) convertView.findViewById(R.id.item_selected_sub_class_btn);
            holder.item_publish_create_time = (TextView) convertView.findViewById(R.id.item_publish_create_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An empty list skips binding and returns the row as inflated or recycled.
        if (publish_information_list != null && publish_information_list.size() != 0) {
            PublishInformation information = publish_information_list.get(position);
            // Only the title is run through DES.decrypt; the parent and catalog names beside it
            // are set as they are.
            holder.item_publish_title.setText(DES.decrypt(information.getPublishName()));
            holder.item_selected_super_class_btn.setText(information.getPublish_parentName());
            holder.item_selected_sub_class_btn.setText(information.getPublish_catalogName());
            // The time string is split on single spaces and needs at least one space. Its first
            // two pieces are joined with three spaces, so "A B" shows as "A   B".
            String[] split = information.getTimeString().split(" ");
            String t = split[0];
            String t2 = split[1];
            holder.item_publish_create_time.setText(t + "   " + t2);
            // Both null and zero length go to the local placeholder, so GlideUtil is only called
            // when a first image exists.
            if (information.getPublish_images() == null || information.getPublish_images().length == 0) {
                holder.item_publish_cover.setImageResource(R.drawable.net_error_img);
            } else {
                GlideUtil.loadNormal(mContext, information.getPublish_images()[0], holder.item_publish_cover,
                        R.drawable.net_error_img);
            }
        }
        return convertView;
    }
}
