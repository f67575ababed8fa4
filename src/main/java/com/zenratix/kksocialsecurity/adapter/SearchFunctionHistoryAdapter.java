/*
 * Shows up to nine function-history entries in a RecyclerView as title rows and reports taps to an
 * optional listener. When the list is null or empty, it shows the three fixed titles in mTitle
 * instead, and taps then pass a null bean. getItemCount and onBindViewHolder run the same
 * null-or-empty test, so they always agree on which source is in use.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;

import java.util.List;

public class SearchFunctionHistoryAdapter extends RecyclerView.Adapter<SearchFunctionHistoryAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeQhbBean.ResultBean> mList;
    private OnItemClickListener mClickListener;
    /**
     * Fallback titles, used only while mList is null or empty. Their count sets the item count in
     * that case.
     */
    private String[] mTitle = new String[]{"电子社保卡","存钱罐","银行存款"};

    public interface OnItemClickListener {
        void onClick(int position, HomeQhbBean.ResultBean mData);
    }
    public void setOnItemClickListener(OnItemClickListener l) {
        mClickListener = l;
    }
    public SearchFunctionHistoryAdapter(Context mContext, List<HomeQhbBean.ResultBean> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public SearchFunctionHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.search_function_history_item_view, parent, false);
        return new SearchFunctionHistoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchFunctionHistoryAdapter.ViewHolder holder, int position) {
        // With a list of 12 entries, getItemCount caps the rows at 9. Positions 0 to 7 show menu
        // names, and position 8 shows an ellipsis instead of its name.
        if(null!=mList&&mList.size()>0){
            HomeQhbBean.ResultBean bean = mList.get(position);
            String menuName = bean.getMenuName();
            if(position>7){
                holder.title.setText("...");
            }else{
                holder.title.setText(menuName);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        // getAdapterPosition is read at tap time, so it gives the row's current
                        // position. bean stays the one bound here.
                        mClickListener.onClick(holder.getAdapterPosition(),bean);
                    }
                }
            });
        }else{
            holder.title.setText(mTitle[position]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onClick(holder.getAdapterPosition(),null);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        if(null!=mList&&mList.size()>0){
            return mList.size()>9?9:mList.size();
        }else{
            return mTitle.length;
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView title;

        public ViewHolder(View view){
            super(view);
            title = view.findViewById(R.id.item_view_title);
        }
    }
}
