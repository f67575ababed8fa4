/*
 * Lists channel names that are not yet added, one text row each. A tap on a name reports its
 * position to the listener registered through NoAddClick.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;

import java.util.ArrayList;

public class NewsNoAddAdapter extends RecyclerView.Adapter<NewsNoAddAdapter.NoAddHolder>{

    /**
     * The reference is final, but the contents belong to the caller; after changing them, the
     * caller must notify the adapter so that rows and positions match.
     */
    private final ArrayList<String> list;
    private NoAddClickListener listener;
    public NewsNoAddAdapter(ArrayList<String> list) {
        this.list = list;
    }

    class NoAddHolder extends RecyclerView.ViewHolder{

        private TextView txt;
        public NoAddHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }
        private void initView(View itemView){
            txt = itemView.findViewById(R.id.news_noadd_channel_txt);
        }
    }

    @NonNull
    @Override
    public NoAddHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newsnoaddtitemlayout, parent,false);
        return  new NoAddHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NoAddHolder holder, int position) {
        holder.txt.setText(list.get(position));
        holder.txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be registered before any tap. The position is the one captured
                // at bind time, so it is only correct if the row has been bound again since the
                // last list change.
                listener.clickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface NoAddClickListener{
        void clickListener(int position);
    }
    public void NoAddClick(NoAddClickListener listener){
        this.listener = listener;
    }
}
