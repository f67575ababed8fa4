/*
 * Lays out a weekly sign-in strip with one cell per mWeek entry, each sized to a seventh of the
 * screen width minus 30dp. When there is no status data, cells show only the weekday labels.
 * Otherwise every cell reads the first ResultBean's per-day status list and chooses a background
 * and score text from the status code. Positions 2, 4 and 6 add rules that compare the cell with
 * the current day. Cell taps pass the bound position to the callback set through
 * setOnClickListenr.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.GoldMissionStatus;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class DaySignAdapter extends RecyclerView.Adapter<DaySignAdapter.ViewHolder> {


    /**
     * Typed Activity because onCreateViewHolder needs its WindowManager to measure the display.
     */
    private Activity mContext;
    private String[] mWeek;
    /**
     * Only element 0 is read, and its day-status list is indexed by cell position, so it needs at
     * least as many entries as mWeek.
     */
    private ArrayList<GoldMissionStatus.ResultBean> mDaySign;
    private setOnClick mSetOnClick;

    public DaySignAdapter(Activity mContext, String[] mWeek, ArrayList<GoldMissionStatus.ResultBean> mDaySign) {
        this.mContext = mContext;
        this.mWeek = mWeek;
        this.mDaySign = mDaySign;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_view, parent, false);
        WindowManager wm = mContext.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Measures the full display width rather than the parent's width, so cell size does not
        // depend on the RecyclerView's own width.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // Example: on a display 1080px wide where 30dp is 90px, each cell is (1080 - 90) / 7 =
        // 141px, with the remainder dropped by integer division.
        layoutParams.width = (width - ScreenUtil.dp2px(mContext, 30)) / 7;
        v.setLayoutParams(layoutParams);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Placeholder mode shows only the weekday label, and the last cell hides its connector
        // line.
        if (mDaySign == null || mDaySign.size() == 0) {
            if (position == 6) {
                holder.line_image.setVisibility(View.INVISIBLE);
            }
            holder.tv.setText(mWeek[position]);
        } else {
            GoldMissionStatus.ResultBean resultBean = mDaySign.get(0);
            List<GoldMissionStatus.ResultBean.DateTaskStatusBean> date = resultBean.getDateTaskStatus();
            // If the status list is null, the cell is left as it is and gets no click listener.
            if (date != null) {
                GoldMissionStatus.ResultBean.DateTaskStatusBean taskStatusBean = date.get(position);
                int currentDay = resultBean.getCurrentDayofWeek();
                int status = taskStatusBean.getStatus();
                String eventName = taskStatusBean.getDesc();
                // getDesc must not be null; the label swaps 签到 for 打卡.
                holder.tv.setText(eventName.replace("签到","打卡"));
                int sign_gold = taskStatusBean.getSourceScore();//签到可获取金币
                switch (position) {
                    case 0:
                    case 1:
                    case 3:
                    case 5://星期一星期二星期四星期六
                        // Codes 301 and 303 show the day's sign-in score on the badge, while 302
                        // and 304 clear the badge text.
                        if (status == 301) {//第一行当天正在打卡  第二行对应第一行
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign);
                            holder.day_text.setText(""+sign_gold);
                        } else if (status == 302) {//已打卡
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign_success);
                            holder.day_text.setText("");
                        } else if (status == 303) {//未打卡
                            holder.day_text.setBackgroundResource(R.drawable.gold_unsign);
                            holder.day_text.setText(""+sign_gold);
                        } else if (status == 304) {//补打卡的
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign_bu);
                            holder.day_text.setText("");
                        }
                        // These cells always show the connector and hide the animated view, which
                        // only position 2 may show.
                        holder.line_image.setVisibility(View.VISIBLE);
                        holder.dragView.setVisibility(View.INVISIBLE);
                        break;
                    case 2://星期三
                        if (status == 301) {
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign);
                            holder.day_text.setText(""+sign_gold);
                            holder.dragView.setVisibility(View.INVISIBLE);
                        } else if (status == 302) {
                            holder.dragView.setVisibility(View.INVISIBLE);
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign_success);
                        } else if (status == 303) {
                            holder.day_text.setBackgroundResource(R.drawable.gold_unsign);
                            // a is currentDay minus one, compared with this cell's position 2. For
                            // example, currentDay 3 gives a = 2 and shows the animated view, while
                            // currentDay 4 gives a = 3 and shows the score instead.
                            int a = currentDay - 1;
                            if (a <= 2) {
                                holder.dragView.setVisibility(View.VISIBLE);
                            } else {
                                holder.day_text.setText(""+sign_gold);
                            }
                        } else if (status == 304) {
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign_bu);
                            holder.day_text.setText("");
                        }
                        holder.line_image.setVisibility(View.VISIBLE);
                        break;
                    case 4://星期五
                        if (status == 301) {
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign);
                            holder.day_text.setText(""+sign_gold);
                        } else if (status == 302) {
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign_success);
                        } else if (status == 303) {
                            // Same check against position 4: currentDay 5 gives a = 4 and the
                            // Friday background, while currentDay 6 gives 5 and the ordinary
                            // unsigned background with the score.
                            int a = currentDay - 1;
                            if (a <= 4) {
                                holder.day_text.setBackgroundResource(R.drawable.gold_friday);
                            } else {
                                holder.day_text.setBackgroundResource(R.drawable.gold_unsign);
                                holder.day_text.setText(""+sign_gold);
                            }
                        } else if (status == 304) {
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign_bu);
                            holder.day_text.setText("");
                        }
                        holder.line_image.setVisibility(View.VISIBLE);
                        holder.dragView.setVisibility(View.INVISIBLE);
                        break;
                    case 6://星期天
                        if (status == 301) {
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign);
                            holder.day_text.setText(""+sign_gold);
                        } else if (status == 302) {
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign_success);
                        } else if (status == 303) {
                            int a = currentDay - 1;
                            // Only a currentDay of 8 or more reaches the else branch, so for
                            // currentDay 1 to 7 a 303 Sunday cell gets the Sunday background.
                            if (a <= 6) {
                                holder.day_text.setBackgroundResource(R.drawable.gold_sign_sunday);
                            } else {
                                holder.day_text.setBackgroundResource(R.drawable.gold_unsign);
                                holder.day_text.setText(""+sign_gold);
                            }
                        } else if (status == 304) {
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign_bu);
                            holder.day_text.setText("");
                        }
                        // The last cell has no following cell to connect to, so its line is
                        // hidden.
                        holder.line_image.setVisibility(View.INVISIBLE);
                        holder.dragView.setVisibility(View.INVISIBLE);
                        break;
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mSetOnClick != null) {
                            // Passes the position captured at bind time, not the holder's current
                            // adapter position.
                            mSetOnClick.onClick(position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count follows mWeek rather than the status data, so mWeek must be non-null even when
        // mDaySign is empty.
        return mWeek.length;
    }


    //创建ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        View rv;
        TextView tv;
        TextView day_text;
        ImageView line_image;
        ImageView dragView;

        public ViewHolder(View v) {
            super(v);
            rv = v;
            tv = v.findViewById(R.id.currunt_sign_text);
            day_text = v.findViewById(R.id.currunt_sign_image_01);
            line_image = v.findViewById(R.id.currunt_sign_image_02);
            // An animated indicator that only the position-2 cell ever makes visible.
            dragView = v.findViewById(R.id.gold_gif_wednesday);
        }
    }

    /**
     * Optional; while no callback is set, cell taps do nothing.
     */
    public void setOnClickListenr(setOnClick onClick) {
        mSetOnClick = onClick;
    }

    public interface setOnClick {
        void onClick(int position);
    }
}
