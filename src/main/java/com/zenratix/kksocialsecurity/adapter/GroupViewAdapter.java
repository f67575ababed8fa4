/*
 * Fills a fixed five-slot bar of icon and label items. Each slot is read from the menu list when
 * the list reaches that position, otherwise from built-in labels and drawables; list entries past
 * the fifth are never shown. Every slot, from either source, reports its tapped position to one
 * OnItemClickListener.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.utils.GlideUtil;

import java.util.List;

public class GroupViewAdapter extends RecyclerView.Adapter<GroupViewAdapter.ViewHolder> {

    private OnItemClickListener listener;
    /**
     * Built-in drawables, one per slot and index-matched to text; their length sets the slot
     * count.
     */
    private int[] iconWY = new int[]{R.drawable.wy_01, R.drawable.wy_02, R.drawable.wy_03,
            R.drawable.wy_04, R.drawable.wy_05};
    private List<HomeQhbBean.ResultBean> mList;
    private String[] text = new String[]{"首页", "视频", "财富", "健康", "我的"};
    private Context context;

    public GroupViewAdapter(Context context, List<HomeQhbBean.ResultBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public GroupViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.group_view_item_view, parent, false);
        return new GroupViewAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewAdapter.ViewHolder holder, int position) {
        // Compares the size with position rather than testing for emptiness, so a two-item list
        // fills slots 0 and 1 from the list and slots 2 to 4 from the built-in arrays.
        if (mList != null && mList.size() > position) {
            HomeQhbBean.ResultBean bean = mList.get(position);
            String menuIcon = bean.getMenuIcon();
            String menuName = bean.getMenuName();
            // A null or empty menu name falls back to the built-in label for the same slot, while
            // the icon is still loaded from the list item.
            if (menuName == null || menuName.equals("")) {
                holder.textView.setText(text[position]);
            } else {
                holder.textView.setText(menuName);
            }
            GlideUtil.loadNormal(context, "https://i.app.example/" + menuIcon,
                    holder.imageView);
        } else {
            holder.textView.setText(text[position]);
            // Built-in icons go on the view's background, whereas the list branch loads into the
            // image through Glide.
            holder.imageView.setBackgroundResource(iconWY[position]);
            // Slot 0 gets a highlight color and the others a grey; slots filled from the list
            // leave the text color as it already is.
            if (position != 0)
                holder.textView.setTextColor(Color.parseColor("#4C4C4C"));
            else
                holder.textView.setTextColor(Color.parseColor("#F9261D"));
        }
        // Set outside the branch, so every slot gets a click handler whether or not the list
        // covers it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always five slots, taken from iconWY. Positions covered by the list are read from it,
        // and the rest use the built-in arrays.
        return iconWY.length;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            textView = itemView.findViewById(R.id.text);
        }
    }
}
