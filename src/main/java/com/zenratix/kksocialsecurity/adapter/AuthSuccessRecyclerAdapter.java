/*
 * RecyclerView adapter that shows people from mSuccessList, each as a one-character badge plus the
 * full name. With mType 100, which only the three-argument constructor can set, idname is shown as
 * it is. Any other mType, including the default 0 from the two-argument constructor, treats idname
 * as AES ciphertext and decrypts it with a fixed key before it is shown. Taps and long presses on
 * the badge view, not on the whole row, go to optional listeners with the current adapter
 * position.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.AuthSuccessPeople;
import com.zenratix.kksocialsecurity.utils.AES;

import java.util.List;

public class AuthSuccessRecyclerAdapter extends RecyclerView.Adapter<AuthSuccessRecyclerAdapter.ViewHolder> {

    private Context context;
    /**
     * mType picks the display mode: 100 means plain names, and any other value means encrypted
     * names.
     */
    private int mType;

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView surname;
        TextView name;

        public ViewHolder(View view) {
            super(view);
            surname = view.findViewById(R.id.auth_success_surname);
            name = view.findViewById(R.id.auth_success_name);
        }
    }

    private List<AuthSuccessPeople> mSuccessList;

    public AuthSuccessRecyclerAdapter(Context context, List<AuthSuccessPeople> mSuccessList) {
        this.mSuccessList = mSuccessList;
        this.context = context;
    }

    public AuthSuccessRecyclerAdapter(Context context, List<AuthSuccessPeople> mSuccessList, int type) {
        this.mSuccessList = mSuccessList;
        this.context = context;
        this.mType = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.auth_success_item_view, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // mSuccessList must be non-null, since both this line and getItemCount use it without a
        // check.
        String idname = mSuccessList.get(position).idname;
        String decryptName = "";
        if (mType == 100) {
            // In plain mode idname must be non-null and non-empty, because substring(0, 1) throws
            // on an empty string. For example, "Li Lei" gives the badge "L".
            holder.surname.setText(idname.substring(0, 1));
            holder.name.setText(idname);
        } else {
            try {
                // A failed decryption leaves an empty name and clears the surname, so the row still
                // binds.
                decryptName = AES.Decrypt(idname, "YOUR_AES_KEY_16B");
            } catch (Exception e) {
                e.printStackTrace();
                decryptName = "";
            }
            // When this is skipped, surname is cleared so a recycled holder shows no earlier text.
            if (decryptName != null && decryptName.length() > 0) {
                holder.surname.setText(decryptName.substring(0, 1));
            } else {
                holder.surname.setText("");
            }
            // The name is set even when it is empty, so a recycled holder does not keep an earlier
            // person's name.
            holder.name.setText(decryptName);
        }


        // Only the badge view takes the tap, so taps on the name text report nothing.
        holder.surname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //处理点击事件
                if (listener != null) listener.onClick(holder.getAdapterPosition());
            }
        });

        holder.surname.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //长按事件
                if (mOnItemLongClickListener != null) mOnItemLongClickListener.onLongClick(holder.getAdapterPosition());
                // Returning true consumes the long press, so the normal click listener does not
                // also fire for the same gesture.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list size; an empty list shows no rows.
        return mSuccessList.size();
    }

    private OnItemClickListener listener;

    //把创建的接口对外公开的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    //创建的接口，onClick(int position)
    public interface OnItemClickListener {
        void onClick(int position);
    }

    private OnItemLongClickListener mOnItemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    public interface OnItemLongClickListener {
        void onLongClick(int position);
    }
}
