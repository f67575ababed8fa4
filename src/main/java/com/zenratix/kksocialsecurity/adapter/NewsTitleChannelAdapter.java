/*
 * Lists the added channel names, each with a remove icon that shows only in edit mode, and reports
 * the position of a tapped icon to the RemoveListener. Edit mode arrives through
 * ObjInterface.newsChannelSetting. The constructor hands this adapter to the activity's
 * EditListener so the activity can reach it.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.inter_face.ObjInterface;
import com.zenratix.kksocialsecurity.other_activity.NewsChannelSettingActivity;

import java.util.List;

public class NewsTitleChannelAdapter extends RecyclerView.Adapter<NewsTitleChannelAdapter.NewsTitleHolder> implements ObjInterface {

    private final List<String> list;
    private RemoveListener listener;
    /**
     * Starts false, so remove icons stay hidden until newsChannelSetting(true) is called.
     */
    private boolean isedit = false;

    public NewsTitleChannelAdapter(Activity activity, List<String> list) {
        // The next line requires activity to be a NewsChannelSettingActivity; any other Activity
        // makes the cast throw ClassCastException.
        this.list = list;
        ((NewsChannelSettingActivity) activity).EditListener(this);
    }

    class NewsTitleHolder extends RecyclerView.ViewHolder {

        private TextView txt;
        private ImageView img;

        public NewsTitleHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            txt = itemView.findViewById(R.id.news_title_channel_txt);
            img = itemView.findViewById(R.id.news_title_remove_img);
        }
    }

    @NonNull
    @Override
    public NewsTitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newstitleitemlayout, parent, false);
        return new NewsTitleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsTitleHolder holder, int position) {
        holder.txt.setText(list.get(position));
        // The remove icon is only shown or hidden here, so a change of isedit shows up only on rows
        // bound afterwards.
        if (isedit) {
            holder.img.setVisibility(View.VISIBLE);
        } else {
            holder.img.setVisibility(View.GONE);
        }
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time, and addListener must have been called
                // before an icon can be tapped.
                listener.removeListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void newsChannelSetting(boolean isedit) {
        // Only stores the flag; the rows must be rebound, for example through
        // notifyDataSetChanged, before icons appear or hide.
        this.isedit = isedit;
    }


    public interface RemoveListener {
        void removeListener(int position);
    }

    public void addListener(RemoveListener listener) {
        this.listener = listener;
    }
}
