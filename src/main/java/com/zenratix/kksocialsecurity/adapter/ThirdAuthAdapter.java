/*
 * Lists third-party authorization records in a RecyclerView, showing each record's ID card value,
 * name and creation time, and hands the tapped record's bean to an optional listener. A null or
 * empty list gives no rows, so binding happens only when there is data.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.QueryThirdAuthRecordBean;

import java.util.List;

public class ThirdAuthAdapter extends RecyclerView.Adapter<ThirdAuthAdapter.ViewHolder> {

    private Context context;
    private List<QueryThirdAuthRecordBean.ResultBean> mList;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(QueryThirdAuthRecordBean.ResultBean mData);
    }
    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }
    public ThirdAuthAdapter(Context context, List<QueryThirdAuthRecordBean.ResultBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public ThirdAuthAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.third_auth_item_view, parent, false);
        return new ThirdAuthAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ThirdAuthAdapter.ViewHolder holder, int position) {
        if(null!=mList&&mList.size()>0){
            QueryThirdAuthRecordBean.ResultBean bean = mList.get(position);
            String name = bean.getName();
            String idcard = bean.getIdcard();
            // Values are shown exactly as the bean returns them; no masking or formatting is
            // applied here.
            holder.auth_id.setText(idcard);
            holder.auth_name.setText(name);

            // The time arrives from the bean as a ready-made string, so its format is decided
            // wherever the bean is filled.
            String createTimeStr = bean.getCreateTimeStr();
            holder.auth_time.setText(createTimeStr);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Null until setOnItemClickListener is called; before that, taps are ignored.
                    if(null!=listener){
                        listener.onClick(bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if(null!=mList&&mList.size()>0){
            return mList.size();
        }else{
            return 0;
        }
    }



    /**
     * The field names do not match the view ids one to one: auth_time is third_time, auth_name is
     * text_name and auth_id is text_id. Keep this mapping in mind when editing the layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView auth_time;
        TextView auth_name;
        TextView auth_id;

        public ViewHolder(View view){
            super(view);
            auth_time = view.findViewById(R.id.third_time);
            auth_name = view.findViewById(R.id.text_name);
            auth_id = view.findViewById(R.id.text_id);
        }
    }
}
