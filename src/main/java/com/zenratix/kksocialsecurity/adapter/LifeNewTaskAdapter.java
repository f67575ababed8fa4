/*
 * Binds a list of task-level entries to RecyclerView rows, each showing the task's award as "+N",
 * its name and an animated image that depends on whether the task is finished. The row count comes
 * from the fixed title array rather than from the list, and onBindViewHolder fills only the rows
 * the list has. A caller registers an OnItemClickListener through setOnItemClickListener. Each row
 * click then hands it the row's current adapter position and the entry bound to that row.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.NewTaskListBean;
import com.zenratix.kksocialsecurity.utils.GlideUtil;

import java.util.List;

public class LifeNewTaskAdapter extends RecyclerView.Adapter<LifeNewTaskAdapter.ViewHolder> {

    private List<NewTaskListBean.ResultDTO.TaskLevelListDTO> list;
    private Context mContext;
    /**
     * Only the length of this array is read, and it sets the row count. Its texts are never shown.
     */
    private String[] title = {"完成3个", "完成5个", "完成7个"};
    private OnItemClickListener mClickListener;
    public LifeNewTaskAdapter(Context ctx, List<NewTaskListBean.ResultDTO.TaskLevelListDTO> list) {
        this.list = list;
        mContext = ctx;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.life_new_task_item_view, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Rows past the end of the list, or every row when the list is null, stay as inflated,
        // with no text, image or click handler set.
        if (list != null && position < list.size()) {
            NewTaskListBean.ResultDTO.TaskLevelListDTO bean = list.get(position);
            holder.complete_gold.setText("+" + bean.getTaskAward());
            String bImage = bean.getTaskImage();
            String eImage = bean.getTaskFinishImage();
            // Perform status 2 selects the finish image. Any other status shows the plain task
            // image.
            if (bean.getPerformStatus() == 2) {
                GlideUtil.loadGif(mContext, eImage, holder.life_new_task_image);
            } else {
                GlideUtil.loadGif(mContext, bImage, holder.life_new_task_image);
            }
            holder.complete_text.setText(bean.getTaskName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        // The position is read when the click happens, so it follows any moves
                        // since binding and can be RecyclerView.NO_POSITION once the row is gone.
                        // The bean is still the entry captured when this row was bound.
                        mClickListener.onClick(holder.getAdapterPosition(), bean);
                    }

                }
            });
        }
    }

    /**
     * The row count is fixed at the length of title (three) whatever the list size. Binding reads
     * list at those same positions 0 to 2 where the list has them.
     */
    @Override
    public int getItemCount() {
        return title.length;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position, NewTaskListBean.ResultDTO.TaskLevelListDTO bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView complete_gold, complete_text;
        ImageView life_new_task_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            complete_gold = itemView.findViewById(R.id.complete_gold);
            complete_text = itemView.findViewById(R.id.complete_text);
            life_new_task_image = itemView.findViewById(R.id.life_new_task_image);
        }
    }
}
