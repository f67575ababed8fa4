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

import java.util.List;

/**
 * Two-column 生活 (life services) grid at the bottom of the home page. Server entries from the list take precedence; with a null or empty list the built-in
 * entries are shown and a click reports a null bean, so the caller picks the action by position.
 */
public class HomeBottomRecyclerAdapter extends RecyclerView.Adapter<HomeBottomRecyclerAdapter.ViewHolder> {
    private Context context;
    private List<HomeQhbBean.ResultBean> mList;

    /** Built-in entries, paired with icons by index. */
    private final String[] titles;
    private final int[] icons;
    private final int layout;
    private final int imageId;
    private final int textId;

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(int position, HomeQhbBean.ResultBean resultBean);
    }

    /** Built-in entries in the order of the callers' click switch: 0 大病筹款, 1 医疗服务, 2 社保计算器, 3 快速问诊. */
    public HomeBottomRecyclerAdapter(Context context, List<HomeQhbBean.ResultBean> list) {
        this(context, list, new String[]{"大病筹款", "医疗服务", "社保计算器", "快速问诊"},
                new int[]{R.drawable.home_new_top_01, R.drawable.home_new_top_02, R.drawable.home_new_top_03, R.drawable.home_new_top_04},
                R.layout.home_bottom_item_view, R.id.home_bottom_item_image, R.id.home_bottom_item_text);
    }

    /** The same list with other built-in entries, on another item layout (its image and text ids). */
    protected HomeBottomRecyclerAdapter(Context context, List<HomeQhbBean.ResultBean> list, String[] titles, int[] icons,
                                        int layout, int imageId, int textId) {
        this.context = context;
        this.mList = list;
        this.titles = titles;
        this.icons = icons;
        this.layout = layout;
        this.imageId = imageId;
        this.textId = textId;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        return new ViewHolder(view, imageId, textId);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final HomeQhbBean.ResultBean bean;
        if (mList != null && mList.size() > 0) {
            bean = mList.get(position);
            // Server icon paths are relative to the image host.
            GlideUtil.loadNormal(context, "https://img.example/" + bean.getMenuIcon(), holder.itemImage);
            holder.itemName.setText(bean.getMenuName());
        } else {
            bean = null;
            holder.itemImage.setImageResource(icons[position]);
            holder.itemName.setText(titles[position]);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(holder.getAdapterPosition(), bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return titles.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView itemName;

        public ViewHolder(@NonNull View view, int imageId, int textId) {
            super(view);
            itemImage = view.findViewById(imageId);
            itemName = view.findViewById(textId);
        }
    }
}
