/*
 * Binds a four-slot top row that mixes server entries and built-in ones by position. A slot below
 * mList's size gets the entry's name and its icon from the fixed host prefix. It also gets an
 * animated badge when gifIcon is non-empty. The remaining slots get the built-in drawable and
 * title with the badge hidden. The count comes from title.length, so list entries past the fourth
 * are never shown. Both branches set the badge's visibility, so a recycled holder never carries a
 * badge into a slot that has none. Taps report the current adapter position and the entry, or
 * null.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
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
import com.zenratix.kksocialsecurity.utils.ImageUtil;

import java.util.List;

/**
 * Four-slot top row. Entries in mList replace the built-in icons and titles at their positions and
 * may add an animated badge. The slot count stays at four.
 */
public class HomeTopMainNewAdapter extends RecyclerView.Adapter<HomeTopMainNewAdapter.ViewHolder> {
    private Context context;
    private List<HomeQhbBean.ResultBean> mList;
    /**
     * Fallback drawables read as image[position] for slots the list does not cover. Needs as many
     * entries as title.
     */
    private int[] image = new int[]{R.drawable.home_new_top_01,
            R.drawable.home_new_top_02,
            R.drawable.home_new_top_03,
            R.drawable.home_new_top_04
    };

    /**
     * Fallback titles. Their count, four, is also the value getItemCount returns.
     */
    private String[] title = new String[]{"电子社保卡",
            "认证领钱",
            "医保卡",
            "存钱罐"
    };

    public HomeTopMainNewAdapter(Context context, List<HomeQhbBean.ResultBean> resultBeans) {
        this.context = context;
        mList = resultBeans;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
    }

    /**
     * Stays null until setOnItemClickListener is called. Each click handler checks it when tapped.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(int position, HomeQhbBean.ResultBean resultBean);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_top_main_new_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        ImageUtil.setColorFilter(holder.image);
        // Positions covered by the list are read from it; later positions use the built-in
        // entries.
        if (mList != null && position < mList.size()) {
            final HomeQhbBean.ResultBean bean = mList.get(position);
            String name = bean.getMenuName();
            String path = bean.getMenuIcon();
            // menuIcon and gifIcon are both relative paths and share this prefix.
            String url = "https://img.example/";
            String gifIcon = bean.getGifIcon();
            GlideUtil.loadNormal(context, url + path, holder.image);
            holder.text.setText(name);
            // Only a non-null, non-empty gifIcon makes the badge visible and starts its load; null
            // or empty both hide it.
            if (gifIcon != null && !gifIcon.equals("")) {
                holder.home_have_jx.setVisibility(View.VISIBLE);
                GlideUtil.loadGif(context, url + gifIcon, holder.home_have_jx);
            } else {
                holder.home_have_jx.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(holder.getAdapterPosition(), bean);
                    }
                }
            });
        } else {
            holder.image.setImageResource(image[position]);
            holder.text.setText(title[position]);
            // Hidden here too, since this holder may last have been bound to a list entry that had
            // a badge.
            holder.home_have_jx.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(holder.getAdapterPosition(), null);
                    }
                }
            });
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView text;
        /**
         * Badge view, visible only for list entries with a gifIcon.
         */
        ImageView home_have_jx;

        public ViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.home_top_main_image);
            text = view.findViewById(R.id.home_top_main_text);
            home_have_jx = view.findViewById(R.id.home_have_jx);
        }
    }

    @Override
    public int getItemCount() {
        return title.length;
    }

}
