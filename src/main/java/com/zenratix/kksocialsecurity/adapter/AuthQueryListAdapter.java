/*
 * RecyclerView adapter that lists authentication records from mList. Each row shows the record's
 * time, name, ID card number and verify mode. authStatus picks the status line: 0 shows success in
 * blue with the auth type info, 3 shows "under review" in green with the audit info, and any other
 * value shows failure in red with the error message. When the error message is null, a fixed "face
 * did not match" text is shown instead. A null or empty list gives a count of 0, so no row is
 * bound.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.AuthNewListBean;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;

import java.util.List;

public class AuthQueryListAdapter extends RecyclerView.Adapter<AuthQueryListAdapter.ViewHolder> {

    private Context mContext;
    private List<AuthNewListBean.ResultDTO> mList;

    public AuthQueryListAdapter(Context mContext, List<AuthNewListBean.ResultDTO> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView auth_status;
        TextView auth_time;
        TextView xingming_text;
        TextView id_text;
        TextView fs_text;
        TextView auth_leixing;
        TextView leixing_text;

        public ViewHolder(View view) {
            super(view);
            auth_status = view.findViewById(R.id.auth_status);
            auth_time = view.findViewById(R.id.auth_time);
            xingming_text = view.findViewById(R.id.xingming_text);
            id_text = view.findViewById(R.id.id_text);
            fs_text = view.findViewById(R.id.fs_text);
            auth_leixing = view.findViewById(R.id.auth_leixing);
            leixing_text = view.findViewById(R.id.leixing_text);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.auth_query_list_item_view, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // getItemCount already returns 0 for a null or empty list, so this check only repeats that
        // rule.
        if (mList != null && mList.size() > 0) {
            AuthNewListBean.ResultDTO data = mList.get(position);
            String time = data.getAuthTime();
            holder.auth_time.setText(time);
            holder.xingming_text.setText(data.getName());
            holder.id_text.setText(data.getIdCard());
            holder.fs_text.setText(data.getVerifyMode());
            // Each branch sets the status text, its color, the label and the detail text, so a
            // recycled holder keeps nothing from its earlier row. For example, authStatus 5 falls
            // to the last branch and shows the red failure text.
            int authStatus = data.getAuthStatus();
            if (authStatus == 0) {
                holder.auth_status.setText("认证成功");
                // The status colors are parsed from fixed hex strings each time a row is bound.
                holder.auth_status.setTextColor(Color.parseColor("#086cd6"));
                holder.auth_leixing.setText("认证类型:");
                holder.leixing_text.setText(data.getAuthTypeInfo());
            } else if (authStatus == 3) {
                holder.auth_status.setText("认证审核中");
                holder.auth_status.setTextColor(Color.parseColor("#35AB79"));
                holder.auth_leixing.setText("温馨提示:");
                holder.leixing_text.setText(data.getAuditInfo());
            } else {
                holder.auth_status.setText("认证失败");
                holder.auth_status.setTextColor(Color.parseColor("#EC2828"));
                holder.auth_leixing.setText("失败原因:");
                String errorMsg = data.getErrorMsg();
                // A null errorMsg falls back to the fixed message, so the detail text is never
                // left empty for a failed record.
                if (errorMsg != null) {
                    holder.leixing_text.setText(errorMsg);
                } else {
                    holder.leixing_text.setText("人脸不匹配");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, so the adapter can be built before any records are
        // loaded.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }
    }

    private OnItemClickListener mClickListener;

    //把创建的接口对外公开的方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mClickListener = onItemClickListener;
    }

    //点击回调接口
    public interface OnItemClickListener {
        void onClick(int position, HomeQhbBean.ResultBean data);
    }
}
