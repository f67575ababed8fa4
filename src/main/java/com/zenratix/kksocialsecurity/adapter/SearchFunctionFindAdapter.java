/*
 * Shows a list of search suggestions as rows with a title and a description, and marks the first
 * row with a "hot" icon. When the HomeQhbBean.ResultBean list has entries, each row shows an
 * entry's menu name and tag; when the list is null or empty, the three built-in title and
 * description pairs are shown instead. A tap reports the holder's current adapter position and the
 * bound entity to the registered listener, with a null entity for built-in rows.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.annotation.SuppressLint;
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

import java.util.List;

public class SearchFunctionFindAdapter extends RecyclerView.Adapter<SearchFunctionFindAdapter.ViewHolder> {

    private List<HomeQhbBean.ResultBean> mList;
    /**
     * mTitle and mDes are paired by index, and getItemCount uses mTitle.length, so both arrays
     * must stay the same length.
     */
    private String[] mTitle = new String[]{"电子社保卡", "存钱罐又有新产品了", "银行存款保本保息"};
    private String[] mDes = new String[]{"全网热搜", "看看力荐", "这也不错"};
    private Context mContext;


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView des;
        ImageView hot;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.find_title);
            des = view.findViewById(R.id.find_des);
            hot = view.findViewById(R.id.find_hot);
        }
    }

    public SearchFunctionFindAdapter(Context context, List<HomeQhbBean.ResultBean> list) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public SearchFunctionFindAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.search_function_find_item_view, parent, false);
        return new SearchFunctionFindAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchFunctionFindAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // This test matches the one in getItemCount, so fallback rows are bound only when the
        // count comes from mTitle.
        if (mList != null && mList.size() > 0) {
            HomeQhbBean.ResultBean entity = mList.get(position);
            String menuName = entity.getMenuName();
            String menuTag = entity.getMenuTag();
            holder.title.setText(menuName);
            holder.des.setText(menuTag);
            // The entity is captured when the row is bound, but the position is read when the tap
            // happens, so it reflects the row's place in the adapter at that moment.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked when the tap happens, so it can be registered after
                    // rows are bound.
                    if (mClickListener != null) {
                        mClickListener.onClick(holder.getAdapterPosition(), entity);
                    }
                }
            });
        } else {
            holder.title.setText(mTitle[position]);
            holder.des.setText(mDes[position]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        // Built-in rows pass a null entity, so listeners must check for null
                        // before using it.
                        mClickListener.onClick(holder.getAdapterPosition(), null);
                    }
                }
            });
        }

        // Visibility is set in both branches because recycled holders would otherwise keep the
        // icon from an earlier first row.
        if (position == 0) {
            holder.hot.setVisibility(View.VISIBLE);
        } else {
            holder.hot.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Example: a null list gives 3 rows, while a list of 5 gives 5 rows.
        return mList != null && mList.size() > 0 ? mList.size() : mTitle.length;
    }


    private OnItemClickListener mClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position, HomeQhbBean.ResultBean entity);
    }
}
