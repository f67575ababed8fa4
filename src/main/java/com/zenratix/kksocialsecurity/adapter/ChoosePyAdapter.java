/*
 * Shows a letter array, one cell each, and reports the tapped cell's position to the listener, if
 * one is set. The array's length sets the item count.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;

/**
 * The index letter bar; a tap reports the letter's position.
 */
public class ChoosePyAdapter extends RecyclerView.Adapter<ChoosePyAdapter.ViewHolder> {

    private Context mContext;
    private String[] mLetters;
    private OnItemClickListener listener;

    public ChoosePyAdapter(Context context, String[] letters) {
        mContext = context;
        mLetters = letters;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView letter;

        ViewHolder(View view) {
            super(view);
            letter = view.findViewById(R.id.choose_py_letter);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.choose_py_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each bind sets a new listener, replacing the one a recycled holder had.
        holder.letter.setText(mLetters[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time rather than capturing the bound
                // position, so the index stays current if items move; it is NO_POSITION (-1) while
                // a layout is pending.
                if (listener != null) listener.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null letters array makes this throw, so callers must pass an array.
        return mLetters.length;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
