/*
 * Lists search results in a RecyclerView as rows of menu names and reports a tapped row's position
 * and bean to an optional listener. It has no fallback content: a null or empty list gives zero
 * rows, so onBindViewHolder is not asked to bind without data.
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

public class SearchFunctionListAdapter extends RecyclerView.Adapter<SearchFunctionListAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeQhbBean.ResultBean> mList;
    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored until then.
     */
    private OnItemClickListener mClickListener;

    public interface OnItemClickListener {
        void onClick(int position, HomeQhbBean.ResultBean mData);
    }
    public void setOnItemClickListener(OnItemClickListener l) {
        mClickListener = l;
    }
    public SearchFunctionListAdapter(Context mContext, List<HomeQhbBean.ResultBean> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public SearchFunctionListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.search_function_list_item_view, parent, false);
        return new SearchFunctionListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchFunctionListAdapter.ViewHolder holder, int position) {
        // getItemCount already returns 0 for a null or empty list, so this guard only covers
        // binding without data.
        if(null!=mList&&mList.size()>0){
            HomeQhbBean.ResultBean bean = mList.get(position);
            String menuName = bean.getMenuName();
            holder.search_result.setText(menuName);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        // The position is read when the row is tapped, not captured at bind time,
                        // so it stays current after rows move.
                        mClickListener.onClick(holder.getAdapterPosition(),bean);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0.
        if(null!=mList&&mList.size()>0){
            return mList.size();
        }else{
            return 0;
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView search_result;

        public ViewHolder(View view){
            super(view);
            search_result = view.findViewById(R.id.search_result);
        }
    }
}
