/*
 * Shows product tiles in a RecyclerView: each row inflates a layout holding an image, a name and a
 * price, and binds them from a list of product results. The list is kept by reference and read
 * only at bind time, so rows show whatever it holds when RecyclerView binds them. One click
 * listener, registered by setOnItemClickListener, receives the row position when a bound row is
 * tapped.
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
import com.zenratix.kksocialsecurity.entity.GoodsBean;
import com.zenratix.kksocialsecurity.utils.GlideUtil;

import java.util.List;

public class GoodViewAdapter extends RecyclerView.Adapter<GoodViewAdapter.ViewHolder> {

    /**
     * Set after construction and may stay null, in which case taps on bound rows do nothing.
     */
    private OnItemClickListener listener;
    private List<GoodsBean.ResultDTO> mList;
    private Context context;

    public GoodViewAdapter(Context context, List<GoodsBean.ResultDTO> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.good_view_item_view, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * The row count is always four, so each position that the list covers is read from it. Rows
     * beyond the list, or all rows with an empty or null list, keep their inflated layout and get
     * no click handler.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mList != null && position < mList.size()) {
            GoodsBean.ResultDTO dto = mList.get(position);
            GlideUtil.loadNormal(context, dto.getThumbnailImage(), holder.goodImage);
            holder.goodText.setText(dto.getName());
            // Prices arrive as strings. The label always starts with the score price and the coin
            // word, and the cash part is added only when the cash price is exactly "0" is false;
            // for example score "100" and cash "5" show 100, the coin word, then +5 and the
            // currency word.
            String cashPrice = dto.getCashPrice();
            String scorePrice = dto.getScorePrice();
            if (cashPrice.equals("0")) {
                holder.goodPrize.setText(scorePrice + "金币");
            } else {
                holder.goodPrize.setText(scorePrice + "金币+" + cashPrice + "元");
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reads the holder's position at tap time, not the bound position, so the
                        // reported index follows later moves of the row.
                        listener.onClick(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return 4;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView goodImage;
        TextView goodText;
        TextView goodPrize;

        public ViewHolder(View itemView) {
            super(itemView);
            goodText = itemView.findViewById(R.id.good_text);
            goodImage = itemView.findViewById(R.id.good_image);
            goodPrize = itemView.findViewById(R.id.good_prize);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
