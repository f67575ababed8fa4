/*
 * Lists strings as rows in a RecyclerView, with a divider image under every row except the last,
 * and reports the tapped string to an optional listener. A null or empty list gives no rows.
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

import java.util.List;

public class SuccessEssShipAdapter extends RecyclerView.Adapter<SuccessEssShipAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mList;
    private OnItemClickListener mClickListener;

    public interface OnItemClickListener {
        void onClick(String mData);
    }
    public void setOnItemClickListener(OnItemClickListener l) {
        mClickListener = l;
    }
    public SuccessEssShipAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public SuccessEssShipAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.success_ess_ship_item_view, parent, false);
        return new SuccessEssShipAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SuccessEssShipAdapter.ViewHolder holder, int position) {
        if(null!=mList&&mList.size()>0){
            // title is captured here and reused by this binding's click handler.
            String title = mList.get(position);
            holder.ship.setText(title);
            // The else branch must make the divider visible again, because a recycled holder may
            // have had it hidden. For a list of 4, only position 3 hides its divider.
            if(position==mList.size()-1){
                holder.ship_line.setVisibility(View.GONE);
            }else{
                holder.ship_line.setVisibility(View.VISIBLE);
            }

            // The callback carries the row's string, not its position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onClick(title);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero rows, so onBindViewHolder never binds without data.
        if(null!=mList&&mList.size()>0){
            return mList.size();
        }else{
            return 0;
        }

    }


    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView ship;
        /**
         * Divider view whose visibility is set on every bind.
         */
        ImageView ship_line;

        public ViewHolder(View view){
            super(view);
            ship = view.findViewById(R.id.ship);
            ship_line = view.findViewById(R.id.ship_line);
        }
    }
}
