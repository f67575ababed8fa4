/*
 * Binds task entries to rows that show an icon, a description, a reward text and an action button
 * whose look follows the task status. The list is held by reference from the constructor. A button
 * tap is passed to the listener set through setOnItemClickListener, as the row's current adapter
 * position.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.NewTaskListBean;
import com.zenratix.kksocialsecurity.utils.GlideUtil;

import java.util.List;

public class NewTaskListAdapter extends RecyclerView.Adapter<NewTaskListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Must be non-null, because getItemCount calls size() on it directly; only onBindViewHolder
     * checks it for null.
     */
    private List<NewTaskListBean.ResultDTO.TaskInfoListDTO> goldTaskList;
    private OnItemClickListener listener;

    public NewTaskListAdapter(Context context, List<NewTaskListBean.ResultDTO.TaskInfoListDTO> taskList){
        mContext = context;
        goldTaskList = taskList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mission_view,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    // 将数据展示到item中
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 判空
        if (goldTaskList != null && goldTaskList.size() > 0) {
            // Every bound row shows the task layout and hides the ad layout.
            holder.mGoldRe.setVisibility(View.VISIBLE);
            holder.mAdRe.setVisibility(View.GONE);
            // 获取对应position的数据
           NewTaskListBean.ResultDTO.TaskInfoListDTO taskBean = goldTaskList.get(position);
            int gold = taskBean.getSourceScore(); // 金币值，未展示
            String sourceStr = taskBean.getEventDes(); // 任务目标描述，String类型
            int state = taskBean.getTaskStatus(); // 任务状态，305 为进行中，304 为已完成

            // 赋值
            holder.goldNum.setText(taskBean.getClickDesc());
            holder.title.setText(sourceStr);
            GlideUtil.loadNormal(mContext, taskBean.getIcoUrl(), holder.mImageView, R.drawable.account_default_head);

            //判断任务状态
            if (state == 305) {
                //任务进行中
                holder.button.setEnabled(true);
                // State 305 gets white text and the incomplete background. A status other than 305
                // or 304 sets none of these, so a reused row keeps the previous task's enabled
                // state, text colour and background.
                holder.button.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.button.setBackgroundResource(R.drawable.gold_mission_incomplete);
            } else if (state == 304) {
                //任务已完成
                holder.button.setText("已完成");
                holder.button.setTextColor(mContext.getResources().getColor(R.color.gray));
                holder.button.setBackgroundResource(R.drawable.gold_mission_complete);
            }
            // The button text is always decided here, whatever the state: the server description,
            // or, when it is null, "已完成" for state 304 and "去完成" otherwise.
            String taskStatusDes = taskBean.getTaskStatusDes();
            if (taskStatusDes == null) {
                holder.button.setText(state == 304 ? "已完成" : "去完成");
            } else {
                holder.button.setText(taskStatusDes);
            }
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // getAdapterPosition is read at tap time, so the index matches the current
                        // list after inserts or removes; it is -1 (NO_POSITION) while the row has
                        // no adapter position.
                        listener.onClick(holder.getAdapterPosition());
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return goldTaskList.size();
    }

    /**
     * Looks up the row's views once, when the row is inflated, so binding does not search the view
     * tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title; // 任务目标描述
        TextView goldNum; // 金币数
        Button button; // 任务按钮
        View itemView; // 整项view
        RelativeLayout mGoldRe, mAdRe;
        ImageView mImageView;

        public ViewHolder(@NonNull View v) {
            super(v);
            itemView = v;
            title = v.findViewById(R.id.mission_title);
            goldNum = v.findViewById(R.id.mission_gold);
            button = v.findViewById(R.id.mission_button);

            mGoldRe = v.findViewById(R.id.gold_re);
            mAdRe = v.findViewById(R.id.gold_ad_re);
            mImageView = v.findViewById(R.id.mission_image);
        }
    }

    /**
     * Receives the adapter position of the row whose button was tapped.
     */
    public interface OnItemClickListener {
        void onClick(int postion);
    }

    /**
     * Passing null stops taps from being reported; rows check the field at tap time, so a listener
     * set after binding still applies to them.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
