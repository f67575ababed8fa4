/*
 * Lists prize records in a RecyclerView, one card per ScoreNewPrizeBean.ResultBean. Each bind
 * fills the card in two independent steps. The prize style code sets the headline, its size and
 * the unit label. The prize state code sets both backgrounds, the status text and which of two
 * status icons is visible. Between the two switches the validity period is printed, and a tap
 * hands the card's current position and record to an optional listener.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.ScoreNewPrizeBean;

import java.util.ArrayList;

public class GoldNewPrizeAdapter extends RecyclerView.Adapter<GoldNewPrizeAdapter.ViewHolder> {

    /**
     * Taken from the constructor by reference, without a copy. It must be non-null, because
     * getItemCount reads its size.
     */
    private ArrayList<ScoreNewPrizeBean.ResultBean> list;
    private Activity activity;
    private onItemClickListener onItemClickListener;

    /**
     * Takes a raw ArrayList, so the compiler does not check that the entries are ResultBean
     * objects.
     */
    public GoldNewPrizeAdapter(Activity activity, ArrayList list) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gold_prize_item, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Suppresses the lint warning for the concatenated date range passed to setText below.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The listener is set before the data is read. At tap time it uses getAdapterPosition for
        // both the position and the record lookup, so a moved row reports where it is now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), list.get(holder.getAdapterPosition()));
                }
            }
        });
        if (list == null || list.size() == 0) {
            return;
        } else {
            ScoreNewPrizeBean.ResultBean resultBean = list.get(position);
            int prizeStyle = resultBean.getPrizeStyle();//奖励类型
            String mPrizeNumber = resultBean.getPrizeNumber();//奖励的数量
            String mPrizeName = resultBean.getPrizeName();//奖励名字
            String mPrizeDescribe = resultBean.getPrizeDescribe();//奖品描述
            String mPrizeGetTime = resultBean.getPrizeGetTime();//发放日期
            String mPrizeInvalidTime = resultBean.getPrizeInvalidTime();//失效时间
            int mPrizeState = resultBean.getPrizeState();//奖励的状态

            // Code 101 shows the number with the unit label visible, and 102 shows the number
            // without it. Codes 103 to 105 show 免费 at a smaller size, with the prize name as the
            // second line.
            switch (prizeStyle) {
                case 101://红包
                    holder.prize_style_text.setText("红包");
                    holder.prize_number.setText(mPrizeNumber);
                    // setTextSize with one argument uses scaled pixels, so this size and the 38
                    // below follow the user's font scale.
                    holder.prize_number.setTextSize(45);
                    holder.prize_danwei.setVisibility(View.VISIBLE);
                    holder.prize_gold_or_hongbao.setText("微信红包");
                    holder.prize_detail_text.setText(mPrizeDescribe);

                    break;
                case 102://金币
                    holder.prize_style_text.setText("金币");
                    holder.prize_number.setText(mPrizeNumber);
                    holder.prize_number.setTextSize(45);
                    holder.prize_danwei.setVisibility(View.GONE);
                    holder.prize_gold_or_hongbao.setText("金币奖励");
                    holder.prize_detail_text.setText(mPrizeDescribe);

                    break;
                // Code 103 sets exactly the same views and values as 104 and 105 below.
                case 103:
                    holder.prize_style_text.setText("奖品");
                    holder.prize_number.setText("免费");
                    holder.prize_number.setTextSize(38);
                    holder.prize_danwei.setVisibility(View.GONE);
                    holder.prize_gold_or_hongbao.setText(mPrizeName);
                    holder.prize_detail_text.setText(mPrizeDescribe);

                    break;
                case 104:
                case 105:
                    holder.prize_style_text.setText("奖品");
                    holder.prize_number.setText("免费");
                    holder.prize_number.setTextSize(38);
                    holder.prize_danwei.setVisibility(View.GONE);
                    holder.prize_gold_or_hongbao.setText(mPrizeName);
                    holder.prize_detail_text.setText(mPrizeDescribe);
                    break;
            }

            // The two times are joined with a hyphen. Java string concatenation prints a null time
            // as the text null.
            holder.prize_detail_time.setText(mPrizeGetTime + "-" + mPrizeInvalidTime);

            // Each state sets both icon visibilities, so a reused holder does not keep the other
            // icon. States 201, 203 and 205 show the distribution icon; 202 and 204 show the time
            // icon.
            switch (mPrizeState) {
                case 201://未领取
                    holder.re01.setBackgroundResource(R.drawable.prize_not_received);
                    holder.re02.setBackgroundResource(R.drawable.gold_prize_detail_bkg);
                    holder.prize_detail_count.setText("未领取");
                    holder.prize_image_time.setVisibility(View.GONE);
                    holder.prize_image_fafang.setVisibility(View.VISIBLE);
                    holder.prize_image_fafang.setBackgroundResource(R.drawable.prize_received_uning);
                    break;
                case 202://发放成功
                    // States 202 and 204 pair prize_received with gold_prize_undetail_bkg; the
                    // other states use gold_prize_detail_bkg for the lower part.
                    holder.re01.setBackgroundResource(R.drawable.prize_received);
                    holder.re02.setBackgroundResource(R.drawable.gold_prize_undetail_bkg);
                    holder.prize_detail_count.setText("发放成功");
                    holder.prize_image_fafang.setVisibility(View.GONE);
                    holder.prize_image_time.setVisibility(View.VISIBLE);
                    holder.prize_image_time.setBackgroundResource(R.drawable.prize_received_time);
                    break;
                case 203://发放中
                    holder.re01.setBackgroundResource(R.drawable.prize_not_received);
                    holder.re02.setBackgroundResource(R.drawable.gold_prize_detail_bkg);
                    holder.prize_detail_count.setText("发放中");
                    holder.prize_image_time.setVisibility(View.GONE);
                    holder.prize_image_fafang.setVisibility(View.VISIBLE);
                    holder.prize_image_fafang.setBackgroundResource(R.drawable.prize_received_ing);
                    break;
                case 204://过期
                    holder.re01.setBackgroundResource(R.drawable.prize_received);
                    holder.re02.setBackgroundResource(R.drawable.gold_prize_undetail_bkg);
                    holder.prize_detail_count.setText("奖品过期");
                    holder.prize_image_fafang.setVisibility(View.GONE);
                    holder.prize_image_time.setVisibility(View.VISIBLE);
                    holder.prize_image_time.setBackgroundResource(R.drawable.prize_received_out_time);
                    break;
                case 205://发放失败
                    holder.re01.setBackgroundResource(R.drawable.prize_failed_received);
                    holder.re02.setBackgroundResource(R.drawable.gold_prize_detail_bkg);
                    // For a failed grant, the failure reason from the record takes the place of a
                    // fixed status label.
                    holder.prize_detail_count.setText(resultBean.getPrizeFailReason());
                    holder.prize_image_time.setVisibility(View.GONE);
                    holder.prize_image_fafang.setVisibility(View.VISIBLE);
                    holder.prize_image_fafang.setBackgroundResource(R.drawable.prize_received_failed);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Drives how many times onBindViewHolder is called; an empty list gives 0 rows.
        return list.size();
    }

    /**
     * Looks up every card view once, and keeps the row root in v.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View v;
        RelativeLayout re01;
        RelativeLayout re02;
        TextView prize_style_text, prize_number, prize_danwei, prize_gold_or_hongbao, prize_detail_time, prize_detail_count, prize_detail_last, prize_detail_text;
        ImageView prize_image_fafang, prize_image_time;

        public ViewHolder(View v) {
            super(v);
            this.v = v;
            re01 = v.findViewById(R.id.re_01);
            prize_style_text = v.findViewById(R.id.prize_style_text);
            prize_number = v.findViewById(R.id.prize_number);
            prize_danwei = v.findViewById(R.id.prize_danwei);
            prize_gold_or_hongbao = v.findViewById(R.id.prize_gold_or_hongbao);

            re02 = v.findViewById(R.id.re_02);
            prize_detail_text = v.findViewById(R.id.prize_detail_text);
            prize_detail_time = v.findViewById(R.id.prize_detail_time);
            prize_detail_count = v.findViewById(R.id.prize_detail_count);
            prize_image_fafang = v.findViewById(R.id.prize_image_fafang);
            prize_image_time = v.findViewById(R.id.prize_image_time);
            prize_detail_last = v.findViewById(R.id.prize_detail_last);
        }
    }


    /**
     * Receives the position at tap time and the record read from list at that position.
     */
    public interface onItemClickListener {
        void onItemClick(int position, ScoreNewPrizeBean.ResultBean resultBean);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
