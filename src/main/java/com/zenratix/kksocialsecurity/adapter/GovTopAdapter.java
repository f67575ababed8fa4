/*
 * Binds the top row of service shortcuts from a server menu list or, when that list is null or
 * empty, from eight built-in title and icon pairs. getItemCount and onBindViewHolder test the list
 * the same way, so the row count always matches the source that binding reads. Each row's tap is
 * forwarded to the registered ClickListener with the holder's current position and the menu item,
 * or null for built-in rows.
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

import java.util.List;

public class GovTopAdapter extends RecyclerView.Adapter<GovTopAdapter.MyresourceHolder> {

    /**
     * Built-in icons paired by index with topTitle; the length of eight is the row count whenever
     * no list is present.
     */
    private final int[] topIcon = new int[]{
            R.drawable.gov_top_01, R.drawable.gov_top_02, R.drawable.gov_top_03,
            R.drawable.gov_top_04, R.drawable.gov_top_05, R.drawable.gov_top_06,
            R.drawable.gov_top_07, R.drawable.gov_top_08};
    private final String[] topTitle = new String[]{
            "认证记录", "政务服务", "民政服务", "人社服务", "养老院",
            "医保服务", "公积金查询", "异地就医"
    };
    private final Context context;
    private List<HomeQhbBean.ResultBean> mList;
    /**
     * Optional; while no listener is set, taps are ignored.
     */
    private ClickListener mItemClickListener;

    public GovTopAdapter(Context context, List<HomeQhbBean.ResultBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public GovTopAdapter.MyresourceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gov_top_item_view, parent, false);
        return new MyresourceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GovTopAdapter.MyresourceHolder holder, int position) {
        if (mList != null && mList.size() > 0) {
            // With a non-empty list the count equals its size, so position is always a valid index
            // here.
            HomeQhbBean.ResultBean bean = mList.get(position);
            String menuName = bean.getMenuName();
            String menuIcon = bean.getMenuIcon();
            holder.title.setText(menuName);
            // The menu icon is a relative path joined to a fixed base before Glide loads it into
            // the row.
            GlideUtil.loadNormal(context, "https://i.app.example/" + menuIcon,
                    holder.icon);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.click(holder.getAdapterPosition(),bean);
                    }
                }
            });
        } else {
            // Reached only with the built-in count of eight, which both arrays share, so position
            // indexes them directly.
            String s = topTitle[position];
            holder.title.setText(s);
            holder.icon.setImageResource(topIcon[position]);
            // Setting a fresh listener on every bind overwrites one left by an earlier item on a
            // recycled holder.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.click(holder.getAdapterPosition(),null);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return topIcon.length;
        }
    }

    public void setItemClickListener(ClickListener ClickListener) {
        this.mItemClickListener = ClickListener;
    }

    public interface ClickListener {
        void click(int pos, HomeQhbBean.ResultBean bean);
    }

    static class MyresourceHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView icon;

        public MyresourceHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View convertView) {
            this.title = convertView.findViewById(R.id.gov_top_title);
            this.icon = convertView.findViewById(R.id.gov_top_icon);
        }
    }
}
