/*
 * Binds the rows of a daily sign-in grid shown in a dialog; each row has a day label, a coin
 * amount, a signed or unsigned style and an image. With a non-empty record list, there is one row
 * per record, and each record's signed flag and score drive its styling. With no records, seven
 * placeholder rows come from the fixed label and coin arrays, and only the first row is styled as
 * signed. In both cases the seventh row is laid out twice as wide as the others.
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
import com.zenratix.kksocialsecurity.entity.SignEveryDayBean;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

import java.util.List;

public class dialogSignEveryDayadapter extends RecyclerView.Adapter<dialogSignEveryDayadapter.ViewHolder> {

    /**
     * Records are paired with the label array by index, so position i shows dayText[i]; the array
     * holds seven labels, so the list must not exceed seven entries.
     */
    private List<SignEveryDayBean.ResultDTO.SignRecordListDTO> mList;
    private Context context;

    private String[] dayText = {"第一天", "第二天", "第三天", "第四天", "第五天", "第六天", "第七天"};

    /**
     * Coin amounts used only for the placeholder rows; index i matches dayText[i].
     */
    private String[] dayGold = {"100", "200", "300", "300", "300", "300", "1000"};

    public dialogSignEveryDayadapter(Context context, List<SignEveryDayBean.ResultDTO.SignRecordListDTO> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_every_day_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mList != null && mList.size() > 0) {
            SignEveryDayBean.ResultDTO.SignRecordListDTO signRecordListDTO = mList.get(position);
            int signScore = signRecordListDTO.getSignScore();
            // Only the exact value 302 gets the signed style, and every other value falls through
            // to the unsigned style. Both branches set background, check-mark visibility and text
            // color because recycled holders keep whatever the previous row set.
            if (signRecordListDTO.getSigned() == 302) {
                //已签到
                holder.signLayout.setBackgroundResource(R.drawable.dialog_sign_every_day_item_view_sign);
                holder.signSuccess.setVisibility(View.VISIBLE);
                holder.goldText.setTextColor(Color.parseColor("#9C9C9C"));
            } else {
                holder.signLayout.setBackgroundResource(R.drawable.dialog_sign_every_day_item_view_no_sign);
                holder.signSuccess.setVisibility(View.GONE);
                holder.goldText.setTextColor(Color.parseColor("#F96F5E"));
            }
            holder.goldText.setText(signScore + "金币");
            holder.dayText.setText(dayText[position]);
            // Width is 85% of the screen minus 30dp, divided by 4 for the first six days and by 2
            // for the seventh. On a 1080px screen where 30dp is 90px: 918 - 90 = 828, giving 207px
            // per normal cell and 414px for the last.
            if (position == 6) {
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                layoutParams.width = (int) ((ScreenUtil.getScreenWidth(context) * 0.85 - ScreenUtil.dp2px(context, 30)) / 2);
                holder.itemView.setLayoutParams(layoutParams);
                holder.signImage.setImageResource(R.drawable.dialog_sign_every_day_item_view_image02);
            } else {
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                layoutParams.width = (int) ((ScreenUtil.getScreenWidth(context) * 0.85 - ScreenUtil.dp2px(context, 30)) / 4);
                holder.itemView.setLayoutParams(layoutParams);
                holder.signImage.setImageResource(R.drawable.dialog_sign_every_day_item_view_image01);
            }
        } else {

            // With no data, the labels and coins come from the arrays, and position 0 alone is
            // drawn as signed, whatever the real state is.
            holder.dayText.setText(dayText[position]);
            holder.goldText.setText(dayGold[position] + "金币");
            if (position != 0) {
                holder.signLayout.setBackgroundResource(R.drawable.dialog_sign_every_day_item_view_no_sign);
                holder.signSuccess.setVisibility(View.GONE);
                holder.goldText.setTextColor(Color.parseColor("#F96F5E"));
            } else {
                holder.signLayout.setBackgroundResource(R.drawable.dialog_sign_every_day_item_view_sign);
                holder.signSuccess.setVisibility(View.VISIBLE);
                holder.goldText.setTextColor(Color.parseColor("#9C9C9C"));
            }
            // Same width rule as the data-driven branch, so the placeholder grid has the same
            // shape.
            if (position == 6) {
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                layoutParams.width = (int) ((ScreenUtil.getScreenWidth(context) * 0.85 - ScreenUtil.dp2px(context, 30)) / 2);
                holder.itemView.setLayoutParams(layoutParams);
                holder.signImage.setImageResource(R.drawable.dialog_sign_every_day_item_view_image02);
            } else {
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                layoutParams.width = (int) ((ScreenUtil.getScreenWidth(context) * 0.85 - ScreenUtil.dp2px(context, 30)) / 4);
                holder.itemView.setLayoutParams(layoutParams);
                holder.signImage.setImageResource(R.drawable.dialog_sign_every_day_item_view_image01);
            }
        }
    }

    /**
     * Caches the five child views once per inflated row, so binding does not repeat the
     * findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout signLayout; //签到item的布局
        TextView dayText;  //天数
        ImageView signImage;
        ImageView signSuccess; //签到成功的对号
        TextView goldText;

        public ViewHolder(@NonNull View view) {
            super(view);
            signLayout = view.findViewById(R.id.sign_layout);
            dayText = view.findViewById(R.id.day_text);
            signImage = view.findViewById(R.id.sign_image);
            signSuccess = view.findViewById(R.id.sign_success);
            goldText = view.findViewById(R.id.gold_text);
        }
    }

    @Override
    public int getItemCount() {
        // Falls back to seven placeholder rows when the list is null or empty; that count matches
        // the seven entries in both dayText and dayGold.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 7;
        }
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnItemLongClickListener {
        void onLongClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
