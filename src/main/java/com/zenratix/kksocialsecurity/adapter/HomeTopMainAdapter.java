/*
 * Binds a four-slot top row by position. A slot below the list size shows the server entry's name
 * and its icon, loaded from the fixed host. Any later slot shows the built-in drawable and title
 * at that index. Because the count is title.length, a list longer than four is only read for its
 * first four entries, and a shorter or null list is padded from the built-in arrays. Taps report
 * the adapter position and the server entry, or null for a built-in slot.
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
 * Top row with a fixed four slots. Entries in mList replace the built-in icons and titles at their
 * positions, but the row length does not change.
 */
public class HomeTopMainAdapter extends RecyclerView.Adapter<HomeTopMainAdapter.ViewHolder> {
    private Context context;
    private List<HomeQhbBean.ResultBean> mList;
    /**
     * Built-in drawables read as image[position] for slots the list does not cover. Needs as many
     * entries as title, since any counted slot may land in the fallback branch.
     */
    private int[] image = new int[]{R.drawable.home_main_top_01,
            R.drawable.home_main_top_02,
            R.drawable.home_main_top_03,
            R.drawable.home_main_top_04
    };
    /**
     * Its length fixes the item count at four, whatever mList holds.
     */
    private String[] title = new String[]{"电子社保卡",
            "社保认证",
            "补贴认证",
            "医保卡"
    };

    public HomeTopMainAdapter(Context context, List<HomeQhbBean.ResultBean> resultBeans) {
        this.context = context;
        mList = resultBeans;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
    }

    /**
     * Null until set. Each click handler checks it at tap time, so taps before registration do
     * nothing.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(int position, HomeQhbBean.ResultBean resultBean);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_top_main_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Runs on every bind, before either branch.
        ImageUtil.setColorFilter(holder.image);
        // Positions covered by the list are read from it; later positions use the built-in
        // entries.
        if (mList != null && position < mList.size()) {
            final HomeQhbBean.ResultBean bean = mList.get(position);
            String name = bean.getMenuName();
            String path = bean.getMenuIcon();
            // Relative menuIcon paths are appended to this host prefix.
            String url = "https://img.example/";
            GlideUtil.loadNormal(context, url + path, holder.image);
            holder.text.setText(name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // getAdapterPosition is read at tap time, so it reflects where the holder
                        // is now, not the position passed to this bind.
                        listener.onClick(holder.getAdapterPosition(), bean);
                    }
                }
            });
        } else {
            // With a two-entry list, slots 2 and 3 land here and show image[2]/title[2] and
            // image[3]/title[3]. With a null list, all four slots use the built-ins.
            holder.image.setImageResource(image[position]);
            holder.text.setText(title[position]);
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

    @Override
    public int getItemCount() {
        return title.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView text;

        public ViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.home_top_main_image);
            text = view.findViewById(R.id.home_top_main_text);
        }
    }

}
