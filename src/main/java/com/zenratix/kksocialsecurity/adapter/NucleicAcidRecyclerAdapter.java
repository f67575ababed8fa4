/*
 * Fills a list with 15 identical rows of fixed text: a name, a masked number and a single leading
 * character. No data list is held and binding ignores the position, so changing the rows means
 * changing onBindViewHolder and getItemCount together.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;

public class NucleicAcidRecyclerAdapter extends RecyclerView.Adapter<NucleicAcidRecyclerAdapter.ViewHolder> {

    private Context context;
    private OnItemClickListener listener;

    public NucleicAcidRecyclerAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_nucleic_acid_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText("周杰伦");
        // substring(16, 18) takes the characters at indices 16 and 17, the last two of the
        // 18-character literal, and appends them to the fixed masked prefix.
        holder.number.setText("110*************" + "110210199912120101".substring(16, 18));
        holder.firstText.setText("周");
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The count is always 15, whatever data exists.
        return 15;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, number, firstText;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            firstText = itemView.findViewById(R.id.first_text);
            name = itemView.findViewById(R.id.round_name);
            number = itemView.findViewById(R.id.round_number);
        }
    }

}
