/*
 * RecyclerView adapter that shows each string in mStrings as one text row and sends the tapped
 * row's current adapter position to an optional listener.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;

public class ChangLiangNumRecyclerAdapter extends RecyclerView.Adapter<ChangLiangNumRecyclerAdapter.ViewHolder> {

    private Context context;
    private String[] mStrings;

    /**
     * mStrings must be non-null, because getItemCount reads its length without a check.
     */
    public ChangLiangNumRecyclerAdapter(Context context, String[] mStrings) {
        this.context = context;
        this.mStrings = mStrings;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.cl_num);
        }
    }

    //创建ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建视图
        View view = LayoutInflater.from(context).inflate(R.layout.changliang_num_item_view, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    //数据的绑定
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (mStrings != null && (mStrings.length > 0)) {
            holder.name.setText(mStrings[position]);
            // The click handler reads getAdapterPosition when the tap happens, so it reports the
            // row's current position instead of the one it was bound at.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //处理点击事件
                    if (listener != null) listener.onClick(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Each string gives one row, so an empty array shows nothing.
        return mStrings.length;
    }

    private OnItemClickListener listener;

    //把创建的接口对外公开的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    //创建的接口，onClick(int position)
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
