/*
 * Shows one image per task entry in rows sized to about half the screen width. An image tap
 * reports both the row position and the bound entry to the listener.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.LifeNewTaskBean;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

import java.util.List;

public class NewUserAdapter extends RecyclerView.Adapter<NewUserAdapter.ViewHolder> {
    private Context context;
    private List<LifeNewTaskBean.ResultDTO.TaskDetailListDTO> list;
    private OnItemClickListener listener;
    /**
     * Only its length is used: with a null list, getItemCount returns 2 and onBindViewHolder
     * leaves those rows unfilled.
     */
    private int[] icon = {R.drawable.new_user_image_01, R.drawable.new_user_image_02};

    public NewUserAdapter(Context context, List<LifeNewTaskBean.ResultDTO.TaskDetailListDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_user_adapter_item_view, parent, false);
        // The width passed on is half the screen width minus half of 50dp; on a 1080px screen
        // where dp2px(50) returns 150, that is 540 - 75 = 465px.
        int width = ScreenUtil.dp2px(context, 50);
        ScreenUtil.customViewWidth(context, view, (ScreenUtil.getScreenWidth(context) / 2 - width / 2));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            LifeNewTaskBean.ResultDTO.TaskDetailListDTO bean = list.get(position);
            String taskImage = bean.getTaskImage();
            // The entry's task image URL is loaded through GlideUtil.loadGif.
            GlideUtil.loadGif(context, taskImage, holder.image);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Passes the entry captured at bind time together with the position read
                        // at tap time.
                        listener.onClick(holder.getAdapterPosition(), bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : icon.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }

    public interface OnItemClickListener {
        void onClick(int postion, LifeNewTaskBean.ResultDTO.TaskDetailListDTO bean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
