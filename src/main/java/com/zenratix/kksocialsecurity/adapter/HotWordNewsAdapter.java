/*
 * Lists ranked hot words. Each row shows a 1-based rank, the word from result, and the entry at
 * the same index in the parallel mNum list. The top two ranks each get their own color, and all
 * later ranks share a third. Only a tap on the word's text fires the listener, which receives the
 * word itself.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;

import java.util.List;

public class HotWordNewsAdapter extends RecyclerView.Adapter<HotWordNewsAdapter.ViewHolder> {
    private Context context;
    /**
     * Words in display order. Its size alone sets the item count.
     */
    private List<String> result;
    /**
     * Parallel to result. Every bound row reads mNum.get(position), so mNum needs at least as many
     * entries as result.
     */
    private List<String> mNum;

    public HotWordNewsAdapter(Context context, List<String> result, List<String> num) {
        this.context = context;
        this.result = result;
        mNum = num;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(String text);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hot_word_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Binding happens only when both lists are non-empty; otherwise the holder's views are
        // left as they are.
        if (result != null && result.size() > 0 && mNum != null && mNum.size() > 0) {
            final String text = result.get(position);
            holder.mTextView.setText(text);
            holder.mNumText.setText(mNum.get(position));
            // Rank is position plus one: position 0 shows "1" and position 4 shows "5".
            holder.mNumber.setText((position + 1) + "");

            // Positions 0 and 1 each get a distinct color; every position from 2 on shares the
            // third.
            if (position == 0) {
                holder.mNumber.setTextColor(Color.parseColor("#E61F18"));
            } else if (position == 1) {
                holder.mNumber.setTextColor(Color.parseColor("#EC7807"));
            } else {
                holder.mNumber.setTextColor(Color.parseColor("#E3B629"));
            }

            // Attached to the word's TextView rather than itemView, so a tap elsewhere in the row
            // does nothing.
            holder.mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(text);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (result != null && result.size() > 0) {
            return result.size();
        } else {
            return 0;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        TextView mNumber;
        TextView mNumText;

        public ViewHolder(@NonNull View view) {
            super(view);
            mTextView = view.findViewById(R.id.hot_word_item_text);
            mNumText = view.findViewById(R.id.hot_word_item_text_num);
            mNumber = view.findViewById(R.id.hot_word_item_number);
        }
    }
}
