/*
 * Binds task detail entries to RecyclerView rows. Each row shows a name, an animated image, a
 * description line and an award line, and the image, description text and colors switch when the
 * task's perform status is 2. When the list is null or empty, getItemCount falls back to the
 * length of the title array, so four rows are laid out but onBindViewHolder leaves them unbound.
 * Clicks on bound rows go to the listener set through setOnItemClickListener, with the row's
 * current position and its entry.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.LifeNewTaskBean;
import com.zenratix.kksocialsecurity.utils.GlideUtil;

import java.util.List;

public class LifeNewTopAdapter extends RecyclerView.Adapter<LifeNewTopAdapter.ViewHolder> {

    /**
     * Only the length of this array, four, is used, as the row count when there is no list data.
     */
    private String[] title = {"做任务", "做任务", "做任务", "做任务"};
    private Context mContext;
    private OnItemClickListener mClickListener;
    /**
     * Held exactly as passed to the constructor. This adapter neither copies nor modifies it.
     */
    List<LifeNewTaskBean.ResultDTO.TaskDetailListDTO> list;

    public LifeNewTopAdapter(Context ctx, List<LifeNewTaskBean.ResultDTO.TaskDetailListDTO> list) {
        this.list = list;
        mContext = ctx;
    }

    @NonNull
    @Override
    public LifeNewTopAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.life_new_top_item_view, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // When the list has entries, getItemCount returns its size, so every position bound here
        // indexes a real entry.
        if (list != null && list.size() > 0) {
            LifeNewTaskBean.ResultDTO.TaskDetailListDTO bean = list.get(position);
            String title = bean.getTaskName();
            holder.title.setText(title);
            String bImage = bean.getTaskImage();
            String eImage = bean.getTaskFinishImage();
            int status = bean.getPerformStatus();
            // Status 2 shows the finish image and the claimed text. Every other status shows the
            // task image and its description.
            if (status != 2) {
                GlideUtil.loadGif(mContext, bImage, holder.life_new_item_hb);
                holder.hb_des.setTextColor(Color.parseColor("#FFEFB9"));
                holder.hb_detail.setTextColor(Color.parseColor("#FFEFB9"));
                holder.hb_des.setText(bean.getTaskDescribed());
            } else if (status == 2) {
                holder.hb_des.setTextColor(Color.parseColor("#F43F2B"));
                holder.hb_detail.setTextColor(Color.parseColor("#F43F2B"));
                GlideUtil.loadGif(mContext, eImage, holder.life_new_item_hb);
                holder.hb_des.setText("已领取");
            }
            // The award line is set whatever the status, so an award of 5 reads "+5".
            holder.hb_detail.setText("+" + bean.getTaskAward());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        // The position is read when the click happens, while bean stays the entry
                        // this row was bound to.
                        mClickListener.onClick(holder.getAdapterPosition(), bean);
                    }

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A list of 6 entries gives 6 rows. A null or empty list gives 4 placeholder rows.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return title.length;
        }

    }

    public void setOnItemClickListener(LifeNewTopAdapter.OnItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position, LifeNewTaskBean.ResultDTO.TaskDetailListDTO bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView title, hb_des, hb_detail;
        ImageView life_new_item_hb;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            life_new_item_hb = itemView.findViewById(R.id.life_new_item_hb);
            hb_des = itemView.findViewById(R.id.hb_des);
            hb_detail = itemView.findViewById(R.id.hb_detail);
        }
    }
}
