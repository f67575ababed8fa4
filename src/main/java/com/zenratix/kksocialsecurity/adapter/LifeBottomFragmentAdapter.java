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
 * Entry list of the life page's bottom panel. Server entries from the list take precedence; with a null or empty list the built-in
 * entries are shown and a click reports a null bean, so the caller picks the action by position.
 */
public class LifeBottomFragmentAdapter extends RecyclerView.Adapter<LifeBottomFragmentAdapter.ViewHolder> {
    private Context context;
    private List<HomeQhbBean.ResultBean> mList;

    /**
     * Paired with icons by index, in the order of the callers' click switch: 0 看看社区, 1 免费发布, 2 存钱罐.
     */
    private String[] titles = new String[]{"看看社区", "免费发布", "存钱罐"};
    private int[] icons = new int[]{R.drawable.mine_new_bottom_01, R.drawable.mine_new_bottom_02, R.drawable.mine_new_bottom_03};

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(int position, HomeQhbBean.ResultBean resultBean);
    }

    public LifeBottomFragmentAdapter(Context context, List<HomeQhbBean.ResultBean> list) {
        this.context = context;
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.life_bottom_item_view, parent, false);
        return new ViewHolder(view);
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

        public ViewHolder(@NonNull View view) {
            super(view);
            itemImage = view.findViewById(R.id.life_bottom_item_image);
            itemName = view.findViewById(R.id.life_bottom_item_text);
        }
    }
}
