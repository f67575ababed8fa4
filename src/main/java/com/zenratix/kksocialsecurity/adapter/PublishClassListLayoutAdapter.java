/*
 * Shows a list of PublishClass categories as one-line text rows and highlights the row whose
 * position equals selectItem. The style field chooses the highlight: style 0 recolors both the row
 * background and the text, and style 1 recolors only the text. The constructor can preselect the
 * first row, and setSelectItem moves the highlight afterwards. Every color is read through
 * MyApplication.sMyApplication's resources rather than through mContext.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.entity.PublishClass;

import java.util.List;

public class PublishClassListLayoutAdapter extends BaseAdapter {
    private Context mContext;
    private List<PublishClass> publish_super_list_contents;
    private int style;//0选中项改变背景和文字颜色，1选中项只改变文字颜色
    /**
     * -1 matches no position, because positions start at 0, so nothing is highlighted until a row
     * is chosen.
     */
    private int selectItem = -1;


    /**
     * The list is stored as given, not copied. Passing isTrue as true selects row 0 from the
     * start; false leaves selectItem at -1.
     */
    public PublishClassListLayoutAdapter(Context mContext, List<PublishClass> publish_super_list_contents,
                                         int style, boolean isTrue) {
        this.mContext = mContext;
        this.publish_super_list_contents = publish_super_list_contents;
        this.style = style;
        if (isTrue) {
            selectItem = 0;
        }
    }

    /**
     * This only stores the index and does not refresh the list, so the new highlight appears once
     * the caller calls notifyDataSetChanged or the rows are redrawn.
     */
    public void setSelectItem(int i) {
        selectItem = i;
    }


    @Override
    public int getCount() {
        // A null list is treated as empty, so the AdapterView shows no rows instead of failing.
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

    /**
     * Holds the row's TextView in the view tag, so recycled rows skip another findViewById.
     */
    private class ViewHolder {
        TextView publish_class_list_item_txt;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view with no tag lacks a holder, so it is inflated afresh like a missing
        // view.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_publish_class_list_listview, null, false);
            holder.publish_class_list_item_txt = (TextView) convertView.findViewById(R.id.publish_class_list_item_txt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (publish_super_list_contents != null) {
            holder.publish_class_list_item_txt.setText(publish_super_list_contents.get(position).getCategoryname());
            // Both branches set the colors, so a recycled row that was highlighted loses its
            // highlight. Example: with selectItem 2, row 2 gets the titlebar background and white
            // text, and rows 0, 1 and 3 get the list background and the fast_mail_name text color.
            if (style == 0) {
                if (position == selectItem) {
                    convertView.setBackgroundColor(MyApplication.sMyApplication.getResources().getColor(R.color.background_titlebar));
                    holder.publish_class_list_item_txt.setTextColor(MyApplication.sMyApplication.getResources().getColor(R.color.white));
                } else {
                    convertView.setBackgroundColor(MyApplication.sMyApplication.getResources().getColor(R.color.publish_class_super_list_layout_bg));
                    holder.publish_class_list_item_txt.setTextColor(MyApplication.sMyApplication.getResources().getColor(R.color.fast_mail_name));
                }
            }
            // Style 1 leaves the background alone and switches only the text color between the
            // titlebar color and fast_mail_name.
            if (style == 1) {
                if (position == selectItem) {
                    holder.publish_class_list_item_txt.setTextColor(MyApplication.sMyApplication.getResources().getColor(R.color.background_titlebar));
                } else {
                    holder.publish_class_list_item_txt.setTextColor(MyApplication.sMyApplication.getResources().getColor(R.color.fast_mail_name));
                }
            }
        }
        return convertView;
    }
}
