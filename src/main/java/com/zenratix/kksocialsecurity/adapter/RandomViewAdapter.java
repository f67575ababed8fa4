/*
 * Shows a list of Function entries as grid cells, each with a local logo image and a name.
 * getCount is the size of the list passed to the constructor. getItem always returns null, so
 * click handlers must work from the position. Cells reuse a ViewHolder kept in the view tag.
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
import com.zenratix.kksocialsecurity.entity.Function;

import java.util.ArrayList;
import java.util.List;

public class RandomViewAdapter extends BaseAdapter {

    private String[] gridview_items;
    private int[] gridview_imgs;
    private Context context;
    private boolean is_home = false;
    /**
     * The constructor replaces this initial list with the one it is given.
     */
    private List<Function> functionList = new ArrayList<>();

    public RandomViewAdapter(Context context, List<Function> functionList) {
        this.context = context;
        this.functionList = functionList;
    }

    @Override
    public int getCount() {
        return functionList.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; callers index their own Function list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        private TextView txt;
        private ImageView img;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            // Inflating against the parent without attaching lets the cell's layout parameters
            // from the XML take effect inside the grid.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_gridview, parent, false);
            holder.img = convertView.findViewById(R.id.gridview_item_img);
            holder.txt = convertView.findViewById(R.id.gridview_item_txt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Function function = functionList.get(position);
        // getLocalLogo is used as a drawable resource id for the image.
        holder.img.setImageResource(function.getLocalLogo());
        holder.txt.setText(function.getName());
        return convertView;
    }

}
