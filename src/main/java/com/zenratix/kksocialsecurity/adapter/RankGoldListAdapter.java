/*
 * Binds RankGoldCenterBean score-rank entries into a RecyclerView, one row per entry with a rank
 * badge, an avatar, a name and an accumulated value. Positions 0 to 2 show the rank_item_one,
 * rank_item_two and rank_item_three drawables with no text, and later positions show position + 1
 * as text. The name passes through DES.decrypt, and a fixed placeholder name is used when the
 * result is null. The avatar loads cropped to a circle, with account_default_head as its fallback.
 * A click listener can be stored through setOnItemClickListener.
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
import com.zenratix.kksocialsecurity.entity.RankGoldCenterBean;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GlideUtil;

import java.util.List;

public class RankGoldListAdapter extends RecyclerView.Adapter<RankGoldListAdapter.ViewHolder> {
    private List<RankGoldCenterBean.ResultBean.ScoreRankParam> mRankList;
    private Context context;


    /**
     * The list is stored by reference; getItemCount reads its size directly, so it must be
     * non-null.
     */
    public RankGoldListAdapter(Context context, List<RankGoldCenterBean.ResultBean.ScoreRankParam> mRankList) {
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
    public RankGoldListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rank_list_item_view, parent, false);
        return new RankGoldListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RankGoldListAdapter.ViewHolder holder, int position) {
        // An empty list binds nothing, leaving the row as created.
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
                // Example: position 3 shows "4". The background is cleared because holders are
                // recycled, and a row reused from the top three would otherwise keep its drawable
                // behind the number.
                holder.rank_number.setText((position + 1) + "");
                holder.rank_number.setBackgroundResource(0);
            }
            RankGoldCenterBean.ResultBean.ScoreRankParam rankListBean = mRankList.get(position);
            String name = rankListBean.getCusname();
            String headUrl = rankListBean.getAccountphoto();
            // The accumulated value is turned into text by string concatenation, with no unit
            // added.
            String money = rankListBean.getAccumulated()+ "";
            String decrypt = DES.decrypt(name);
            // When DES.decrypt returns null, the row shows this fixed name instead of an empty
            // label.
            if (decrypt == null) {
                decrypt = "kkuser5966";
            }
            holder.rank_name.setText(decrypt);
            holder.rank_money.setText(money);
            // cropCircleImage is built on each bind and passed with the default head drawable as
            // the fallback.
            GlideUtil.loadNormal(context, headUrl, holder.rank_head, GlideUtil.cropCircleImage(context), R.drawable.account_default_head);
        }
    }

    @Override
    public int getItemCount() {
        return mRankList.size();
    }


    private RankGoldListAdapter.OnItemClickListener listener;

    public void setOnItemClickListener(RankGoldListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
