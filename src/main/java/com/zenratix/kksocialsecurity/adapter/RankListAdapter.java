/*
 * Binds RankCenterListBean rank entries into a RecyclerView, one row per entry with a rank badge,
 * an avatar, a name and a money amount. The first three positions show the rank_item_one,
 * rank_item_two and rank_item_three drawables with empty text, and every later row shows its
 * 1-based rank as text with the background cleared. The name is shown as received, and the amount
 * gets a unit suffix. Avatars load as circles through GlideUtil, with account_default_head as the
 * fallback. A click listener can be stored through setOnItemClickListener.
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
import com.zenratix.kksocialsecurity.entity.RankCenterListBean;
import com.zenratix.kksocialsecurity.utils.GlideUtil;

import java.util.List;

public class RankListAdapter extends RecyclerView.Adapter<RankListAdapter.ViewHolder> {
    private List<RankCenterListBean.ResultBean.RankListBean> mRankList;
    private Context context;


    /**
     * The list is kept by reference and must be non-null, because getItemCount reads its size
     * without a check.
     */
    public RankListAdapter(Context context, List<RankCenterListBean.ResultBean.RankListBean> mRankList) {
        this.context = context;
        this.mRankList = mRankList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView rank_number;
        ImageView rank_head;
        TextView rank_name;
        TextView rank_money;

        public ViewHolder(View view) {
            super(view);
            rank_number = view.findViewById(R.id.rank_number);
            rank_head = view.findViewById(R.id.rank_head);
            rank_name = view.findViewById(R.id.rank_name);
            rank_money = view.findViewById(R.id.rank_money);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rank_list_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null or empty list leaves the bound row untouched.
        if (mRankList != null && mRankList.size() > 0) {
            if (position == 0) {
                holder.rank_number.setText("");
                holder.rank_number.setBackgroundResource(R.drawable.rank_item_one);
            } else if (position == 1) {
                holder.rank_number.setText("");
                holder.rank_number.setBackgroundResource(R.drawable.rank_item_two);
            } else if (position == 2) {
                holder.rank_number.setText("");
                holder.rank_number.setBackgroundResource(R.drawable.rank_item_three);
            } else {
                // Example: position 5 shows "6". Clearing the background stops a recycled
                // top-three row from keeping its drawable.
                holder.rank_number.setText((position + 1) + "");
                holder.rank_number.setBackgroundResource(0);
            }
            RankCenterListBean.ResultBean.RankListBean rankListBean = mRankList.get(position);
            String name = rankListBean.getCusname();
            String headUrl = rankListBean.getAccountphoto();
            // The amount arrives as a String and is shown followed by the unit character.
            String money = rankListBean.getAccumulatedmoney();
            holder.rank_name.setText(name);
            holder.rank_money.setText(money + "元");
            GlideUtil.loadNormal(context, headUrl, holder.rank_head, GlideUtil.cropCircleImage(context), R.drawable.account_default_head);
        }
    }

    @Override
    public int getItemCount() {
        return mRankList.size();
    }


    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
