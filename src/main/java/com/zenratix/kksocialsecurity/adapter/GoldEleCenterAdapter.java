/*
 * Offers three fixed top-up amounts (1, 3 and 6) as selectable cards. Each card shows the amount
 * times a factor, the part above the amount as a subsidy, and an optional first-time reward. Cards
 * whose amount is above the balance are greyed out and only raise a toast when tapped. The
 * selection lives in one array that every bind reads. A tap rewrites it, redraws all the cards and
 * reports the amount and the reward to the listener.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.OtherTools;

import java.math.BigDecimal;

public class GoldEleCenterAdapter extends RecyclerView.Adapter<GoldEleCenterAdapter.ViewHolder> {
    private Context context;
    /**
     * One card per entry; getItemCount returns this length, so click must have the same length.
     */
    private int[] value = new int[]{1, 3, 6};
    /**
     * Selection flags lined up with value. Card 0 starts selected, and after any affordable tap
     * exactly one entry is 1.
     */
    private int[] click = new int[]{1, 0, 0};
    /**
     * Factor applied to each amount; whatever it adds on top of the amount is shown as the
     * subsidy.
     */
    private double ewai;
    private boolean mIsFirst;
    private double first;
    /**
     * Available balance. A card can be chosen only when this is at least the card's amount.
     */
    private double all;
    private OnItemClickListener listener;

    public GoldEleCenterAdapter(Context context, boolean isFirst, double ewai, double first, double all) {
        this.context = context;
        this.mIsFirst = isFirst;
        this.ewai = ewai;
        this.first = first;
        this.all = all;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.gold_ele_center_item_view
                , parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final int amount = value[position];
        // Both the multiply and the subtract use BigDecimal built from Double.toString, so the
        // printed digits are kept. Worked example: ewai 1.2 and amount 3 give 1.2 × 3.0 = 3.6,
        // then 3.6 − 3.0 = 0.6 as the subsidy.
        BigDecimal b1 = new BigDecimal(Double.toString(ewai));
        BigDecimal b2 = new BigDecimal(Double.toString(amount));
        double product = b1.multiply(b2).doubleValue();
        BigDecimal b3 = new BigDecimal(Double.toString(product));
        BigDecimal b4 = new BigDecimal(Double.toString(amount));
        double add_cai = b3.subtract(b4).doubleValue();

        // On a first top-up the reward gets its own line and is also added into the headline
        // total, which is summed in plain double arithmetic.
        if (mIsFirst) {
            holder.text_tip_one_first.setVisibility(View.VISIBLE);
            holder.text_tip_one_first.setText("(首次奖励" + first + "元)");
            holder.text_one.setText((add_cai + amount + first) + "元");
        } else {
            holder.text_tip_one_first.setVisibility(View.GONE);
            holder.text_one.setText((add_cai + amount) + "元");
        }
        holder.text_tip_one.setText(value[position] + "元余额+补贴" + (add_cai));
        // A card the balance cannot cover gets grey text and the shortfall marker, whatever its
        // click flag says.
        if (all < amount) {
            holder.clickRe.setBackgroundResource(R.drawable.gold_unchecked);
            holder.imageLeft.setBackgroundResource(R.drawable.gold_center_item_buzu);
            holder.text_one.setTextColor(Color.parseColor("#B4B4B4"));
            holder.text_tip_one.setTextColor(Color.parseColor("#B4B4B4"));
            holder.text_tip_one_first.setTextColor(Color.parseColor("#B4B4B4"));
        } else {
            // Only an affordable card whose flag is 1 shows the chosen marker and orange headline;
            // the others clear the marker by passing resource 0.
            if (click[position] == 1) {
                holder.imageLeft.setBackgroundResource(R.drawable.gold_center_item_choose);
                holder.text_one.setTextColor(Color.parseColor("#F55511"));
            } else {
                holder.imageLeft.setBackgroundResource(0);
                holder.text_one.setTextColor(Color.parseColor("#4c4c4c"));
            }
            holder.clickRe.setBackgroundResource(R.drawable.gold_ele_checked);
            holder.text_tip_one.setTextColor(Color.parseColor("#9C9C9C"));
            holder.text_tip_one_first.setTextColor(Color.parseColor("#9C9C9C"));
        }

        holder.clickRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The balance is checked again at tap time. A tap the balance cannot cover changes
                // no selection and calls no listener.
                if (all < amount) {
                    OtherTools.shortToast("您的余额不足!");
                } else {
                    // Sets this position's flag and clears all the others. notifyDataSetChanged
                    // then rebinds all three cards, so the previous choice loses its highlight.
                    for (int i = 0; i < click.length; i++) {
                        if (position == i) {
                            click[i] = 1;
                        } else {
                            click[i] = 0;
                        }
                    }
                    notifyDataSetChanged();
                    if (listener != null) {
                        // The reward is passed only when mIsFirst is set; otherwise 0 is sent.
                        if (mIsFirst) {
                            listener.onClick(amount, first);
                        } else {
                            listener.onClick(amount, 0);
                        }
                    }

                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return value.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout clickRe;
        ImageView imageLeft;
        TextView text_one, text_tip_one, text_tip_one_first;

        public ViewHolder(View itemView) {
            super(itemView);
            clickRe = itemView.findViewById(R.id.click_re);
            imageLeft = itemView.findViewById(R.id.image_left);
            text_one = itemView.findViewById(R.id.text_one);
            text_tip_one = itemView.findViewById(R.id.text_tip_one);
            text_tip_one_first = itemView.findViewById(R.id.text_tip_one_first);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * is receives the chosen amount, and i receives the first-time reward or 0.
         */
        void onClick(double is, double i);
    }
}
