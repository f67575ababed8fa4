/*
 * Keeps the entries as raw JSON strings and decodes each one with GsonUtil only when its row is
 * bound. A failed parse or a missing name shows empty text in both views. Clicks go to the single
 * listener set by setOnItemClickListener, which receives the position the row was bound at.
 */
package com.zenratix.kksocialsecurity.allowance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.GsonUtil;

import java.util.ArrayList;

/**
 * The recently authenticated people, one JSON AuthSuccessPeople per entry: the first character
 * of the name in its own view, then the name. A tap reports the position.
 */
public class AuthSuccessRecyclerAdapter extends RecyclerView.Adapter<AuthSuccessRecyclerAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<String> jsonList;
    private OnItemClickListener mClickListener;

    public AuthSuccessRecyclerAdapter(Context context, ArrayList<String> jsonList) {
        this.context = context;
        this.jsonList = jsonList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView surname;
        TextView name;

        ViewHolder(View view) {
            super(view);
            surname = view.findViewById(R.id.auth_success_surname);
            name = view.findViewById(R.id.auth_success_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.auth_success_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        AuthSuccessPeople people = GsonUtil.parseJsonToBean(jsonList.get(position), AuthSuccessPeople.class);
        // A parse that yields null, or a record without idname, falls back to "", so the substring
        // below never runs on null.
        String idname = people == null || people.getIdname() == null ? "" : people.getIdname();
        // An empty name gives an empty first view; "张三" gives "张" in the first view and "张三" in
        // the second. substring(0, 1) takes one UTF-16 unit.
        holder.surname.setText(idname.length() > 0 ? idname.substring(0, 1) : "");
        holder.name.setText(idname);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return jsonList == null ? 0 : jsonList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
