/*
 * Shows a fixed row of four tiles, each pairing a title with a bundled drawable at the same index,
 * and reports taps by position only. Nothing is loaded from the network and there is no data
 * source to replace, so every bind shows the same content.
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

public class HomeViewTopAdapter extends RecyclerView.Adapter<HomeViewTopAdapter.ViewHolder> {
    private Context context;

    /**
     * Index i pairs with home_top_image[i]. This array's length sets the item count, so both
     * arrays must stay the same length.
     */
    private String[] home_top_title = {"电子社保卡", "社保认证", "补贴认证", "医保卡"};
    private int[] home_top_image = {R.drawable.dianzishebaoka, R.drawable.home_top_auth, R.drawable.home_top_btrz, R.drawable.home_top_ybm};

    public HomeViewTopAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(HomeViewTopAdapter.OnItemClickListener l) {
        this.listener = l;
    }

    /**
     * Null until set; checked each time a tile is tapped.
     */
    private HomeViewTopAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        /**
         * Receives only the adapter position, so the listener maps it to a tile itself; for
         * example, 0 means the first title.
         */
        void onClick(int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_gridview_little_top, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.mTextView.setText(home_top_title[position]);
        holder.mImageView.setImageResource(home_top_image[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Read at tap time, which can differ from the bound position if items have
                    // moved, and may be RecyclerView.NO_POSITION during a layout change.
                    listener.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return home_top_title.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mTextView;

        public ViewHolder(@NonNull View view) {
            super(view);
            mImageView = view.findViewById(R.id.gridview_item_img);
            mTextView = view.findViewById(R.id.gridview_item_txt);
        }
    }

}
