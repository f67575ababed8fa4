/*
 * Drives a bottom bar of exactly five tabs. The row count, titles and icons come from fixed
 * parallel arrays, not from the constructor's list. The status array marks the selected tab, and
 * onBindViewHolder paints that tab with its selected icon and blue text. setCurrent moves the
 * selection and rebinds every tab. A tap only reports its position to the listener; it does not
 * change the selection itself.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;

import java.util.List;

public class MainButtonAdapter extends RecyclerView.Adapter<MainButtonAdapter.ViewHolder> {

    private Context context;
    private List<HomeQhbBean.ResultBean> result;
    private OnItemClickListener listener;

    /**
     * title, iconSelect, iconUnSelect and status are parallel by index and all have length 5.
     * getItemCount relies on this.
     */
    private String title[] = new String[]{"首页", "头条", "财富", "赚赚", "我的"};

    private int[] iconSelect = new int[]{R.drawable.btn_tab_home_selected, R.drawable.btn_tab_discover_selected,
            R.drawable.btn_tab_kankan_selected, R.drawable.btn_tab_news_selected, R.drawable.btn_tab_mine_selected};
    private int[] iconUnSelect = new int[]{R.drawable.btn_tab_home, R.drawable.btn_tab_discover,
            R.drawable.btn_tab_kankan, R.drawable.btn_tab_news, R.drawable.btn_tab_mine};
    /**
     * A value of 1 marks the selected tab and 0 the others. Tab 0 starts selected.
     */
    private int[] status = new int[]{1, 0, 0, 0, 0};

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public MainButtonAdapter(Context context, List<HomeQhbBean.ResultBean> result) {
        this.context = context;
        this.result = result;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView main_image;
        TextView main_text;

        public ViewHolder(View itemView) {
            super(itemView);
            main_image = (ImageView) itemView.findViewById(R.id.main_image);
            main_text = (TextView) itemView.findViewById(R.id.main_text);
        }
    }

    @Override
    public MainButtonAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.main_button_item_view, parent, false);
        return new MainButtonAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MainButtonAdapter.ViewHolder holder, final int position) {
        holder.main_text.setText(title[position]);
        // Both icon and colour are set on every bind because a recycled holder may carry another
        // tab's state.
        if (status[position] == 1) {
            holder.main_image.setImageResource(iconSelect[position]);
            holder.main_text.setTextColor(Color.parseColor("#086cd6"));
        } else {
            holder.main_text.setTextColor(Color.parseColor("#4D4D4D"));
            holder.main_image.setImageResource(iconUnSelect[position]);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at click time rather than captured at bind
                // time, so it follows the holder's current adapter position.
                int pos = holder.getAdapterPosition();
                if (listener != null) {
                    listener.onClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return title.length;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Sets exactly one entry to 1. For example, setCurrent(2) gives {0,0,1,0,0}. A pos outside 0
     * to 4 clears all entries. notifyDataSetChanged then rebinds all five tabs so their icons and
     * colours follow.
     */
    public void setCurrent(int pos) {
        for (int i = 0; i < status.length; i++) {
            if (i == pos) {
                status[i] = 1;
            } else {
                status[i] = 0;
            }
        }
        notifyDataSetChanged();
    }
}
