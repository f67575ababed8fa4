/*
 * Draws a seven-column step-count bar chart in a RecyclerView. Column width is computed once per
 * inflated view from the screen width, and on bind each column's bar height is scaled from its
 * step count against a 12000-step ceiling. Day labels, the number and the bar come from the step
 * list when it covers the position; columns beyond it are left unbound. Taps on a bound column
 * report its position.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.StepHealthCountBean;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class HealthDataRecyclerAdapter extends RecyclerView.Adapter<HealthDataRecyclerAdapter.ViewHolder> {

    private OnItemClickListener listener;
    private ArrayList<StepHealthCountBean.ResultBean> mList;
    private Context context;
    /**
     * Screen size is read once in the constructor, so a later rotation or resize does not change
     * column widths or bar heights.
     */
    private final int mScreenHeight;
    private final int mScreenWidth;
    private final Calendar mCalendar;


    public HealthDataRecyclerAdapter(Context context, ArrayList<StepHealthCountBean.ResultBean> mList) {
        this.mList = mList;
        this.context = context;
        mScreenHeight = ScreenUtil.getScreenHeight(context);
        mScreenWidth = ScreenUtil.getScreenWidth(context);
        mCalendar = Calendar.getInstance();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.health_data_item_view, parent, false);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        // Splits the width left after an 85 dp margin across seven columns with integer division:
        // if 85 dp is 255 px on a 1080 px screen, each column is 825 / 7 = 117 px.
        layoutParams.width = (mScreenWidth - ScreenUtil.dp2px(context, 85)) / 7;
        inflate.setLayoutParams(layoutParams);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mList != null && position < mList.size()) {
            StepHealthCountBean.ResultBean bean = mList.get(position);
            int stepCount = bean.getStepCount();
            String dayStr = bean.getDayStr();
            String weekStr = bean.getWeekStr();
            holder.week.setText(weekStr);
            holder.stepDate.setText(dayStr);
            holder.stepNumber.setText(stepCount + "");
            // INVISIBLE hides a zero count but keeps its space, so the labels of empty days stay
            // aligned with the rest.
            if (stepCount == 0) {
                holder.stepNumber.setVisibility(View.INVISIBLE);
            } else {
                holder.stepNumber.setVisibility(View.VISIBLE);
            }
            ViewGroup.LayoutParams layoutParams = holder.healthImage.getLayoutParams();
            // Bars top out at 30 percent of the screen height from 12000 steps up and scale
            // linearly below that, so on a 2000 px screen 6000 steps give 2000 × 0.3 × 6000 /
            // 12000 = 300 px, and zero steps give zero height.
            if (stepCount >= 12000) {
                layoutParams.height = (int) (mScreenHeight * 0.3);
            } else {
                layoutParams.height = (int) (mScreenHeight * 0.3 * stepCount / 12000);
            }
            holder.healthImage.setLayoutParams(layoutParams);
            holder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports the position captured at bind time, not the holder's current
                        // adapter position.
                        listener.onClick(position);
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
        // Always seven columns, one per day. Only indices within the list's size are read from
        // it.
        return 7;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView healthImage;
        TextView week;
        TextView stepNumber;
        TextView stepDate;
        RelativeLayout mRelativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            healthImage = itemView.findViewById(R.id.step_health_image);
            week = itemView.findViewById(R.id.step_health_week);
            stepNumber = itemView.findViewById(R.id.step_health_number);
            stepDate = itemView.findViewById(R.id.step_health_date);
            mRelativeLayout = itemView.findViewById(R.id.re_health);
        }
    }
}
