/*
 * Shows label and value pairs from two parallel arrays in a RecyclerView and hides the divider on
 * the last row. Taps are reported by position to a listener that can be set at any time. The row
 * count comes from the title array, so the value array must be at least as long.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;

public class ListPersonalDataRecyclerAdapter extends RecyclerView.Adapter<ListPersonalDataRecyclerAdapter.ViewHolder> {

    /**
     * Used only to obtain the LayoutInflater in onCreateViewHolder.
     */
    private Context context;
    private String[] mTitle;
    /**
     * Indexed by the same position as mTitle.
     */
    private String[] mValue;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public ListPersonalDataRecyclerAdapter(Context context, String[] title, String[] value) {
        this.context = context;
        this.mTitle = title;
        this.mValue = value;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView value;
        ImageView itemLine;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_title_txt);
            value = (TextView) itemView.findViewById(R.id.item_value_txt);
            itemLine = (ImageView) itemView.findViewById(R.id.item_line);
        }
    }

    @Override
    public ListPersonalDataRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the RecyclerView's layout
        // params. RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_listview_personal_data, parent, false);

        return new ListPersonalDataRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListPersonalDataRecyclerAdapter.ViewHolder holder, final int position) {
        holder.title.setText(mTitle[position]);
        holder.value.setText(mValue[position]);
        // With 4 titles, only position 3 hides its divider. Other rows set it visible again
        // because a recycled holder may come from the last row.
        if (position == mTitle.length - 1) {
            holder.itemLine.setVisibility(View.GONE);
        } else {
            holder.itemLine.setVisibility(View.VISIBLE);
        }
        // The listener field is read at click time, so a listener set after binding still receives
        // taps. The reported position is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTitle.length;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
