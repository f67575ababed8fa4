/*
 * Shows a sign-in reward strip from a list of sign records, or seven placeholder day cells when
 * the list is null or empty. Each record supplies an icon, a score, and codes that choose the
 * connector drawable and whether the score is visible. The last cell hides its connector, and day
 * captions come from the fixed seven-entry day array by position.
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
import com.zenratix.kksocialsecurity.entity.SignEveryDayBean;
import com.zenratix.kksocialsecurity.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class DaySignBAdapter extends RecyclerView.Adapter<DaySignBAdapter.ViewHolder> {


    private Context mContext;
    /**
     * The constructor replaces this initial list with its argument, which may be null; bind and
     * count both allow for null.
     */
    private List<SignEveryDayBean.ResultDTO.SignRecordListDTO> mList = new ArrayList<>();
    /**
     * Indexed by position in both modes, so the list may hold at most seven records.
     */
    private String[] day = {"第一天", "第二天", "第三天", "第四天", "第五天", "第六天", "第七天"};
    private setOnClick mSetOnClick;

    public DaySignBAdapter(Context mContext, List<SignEveryDayBean.ResultDTO.SignRecordListDTO> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_b_view, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (mList != null && mList.size() > 0) {
            SignEveryDayBean.ResultDTO.SignRecordListDTO bean = mList.get(position);
            String icopath = bean.getIcopath();
            int signScore = bean.getSignScore();
            int isshowScore = bean.getIsshowScore();
            int signed = bean.getSigned();

            holder.goldNum.setText(""+signScore);
            // Only code 302 gets the highlighted connector; every other code gets the gray one.
            if(signed == 302){
                holder.lineImage.setBackgroundResource(R.drawable.sign_line);
            }else{
                holder.lineImage.setBackgroundResource(R.drawable.sign_line_gray);
            }

            // The score shows only when both codes match. For example, isshowScore 101 with signed
            // 302 hides it.
            if(isshowScore == 101 && signed ==301){
                holder.goldNum.setVisibility(View.VISIBLE);
            }else{
                holder.goldNum.setVisibility(View.GONE);
            }

            GlideUtil.loadNormal(mContext, icopath, holder.goldImage);
            // The last record hides its connector line, whatever its sign state.
            if ((mList.size() - 1) == position) {
                holder.lineImage.setVisibility(View.GONE);
            } else {
                holder.lineImage.setVisibility(View.VISIBLE);
            }
            holder.goldDay.setText(day[position]);
        } else {
            if (position == 6) {
                holder.lineImage.setVisibility(View.GONE);
            } else {
                holder.lineImage.setVisibility(View.VISIBLE);
            }
            holder.goldDay.setText(day[position]);
        }
    }

    @Override
    public int getItemCount() {

        // A null or empty list yields seven placeholder cells, one per entry in day.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 7;
        }
    }


    //创建ViewHolder
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView goldNum;
        TextView goldDay;
        ImageView lineImage;
        ImageView goldImage;

        public ViewHolder(View v) {
            super(v);
            goldNum = v.findViewById(R.id.sign_b_gold_num);
            goldDay = v.findViewById(R.id.sign_b_gold_day);
            lineImage = v.findViewById(R.id.sign_b_gold_line);
            goldImage = v.findViewById(R.id.sign_b_gold_image);
        }
    }

    public void setOnClickListenr(setOnClick onClick) {
        mSetOnClick = onClick;
    }

    public interface setOnClick {
        void onClick(int position);
    }
}
