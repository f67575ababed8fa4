/*
 * Shows an array of strings as a list of buttons, one per entry, and reports the tapped button's
 * position and text to an optional listener. The adapter stores a reference to the array rather
 * than copying it, and the array's length is the item count.
 */
package com.zenratix.kksocialsecurity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

public class HomeTestdapter extends RecyclerView.Adapter<HomeTestdapter.ViewHolder>{

    private Context mContext;
    private String [] mTitle;
    private OnItemClickListener mClickListener;

    public HomeTestdapter(Context context,String [] mString){
        this.mContext = context;
        this.mTitle = mString;
    }

    @Override
    public HomeTestdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent for layout parameters but without attaching, so RecyclerView
        // can add the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_test_item_view,viewGroup, false);
        return new HomeTestdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HomeTestdapter.ViewHolder holder, int i) {
        // Rebinding replaces the previous listener on the reused button.
        holder.button.setText(mTitle[i]);
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after binding still receives
                // clicks; with none set, taps are ignored.
                if (mClickListener != null){
                    // Uses the holder's current adapter position rather than the bound index, so
                    // title and position still match after items move.
                    mClickListener.onClick(holder.getAdapterPosition(),mTitle[holder.getAdapterPosition()]);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTitle.length;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        Button button;

        public ViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.test_button);
        }
    }

    public interface OnItemClickListener{
        void onClick(int position,String title);
    }
}
