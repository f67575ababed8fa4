/*
 * Lists payment entries in a RecyclerView, showing each entry's province as the row text and
 * passing the tapped entry's bean to an optional listener. It has no fallback content, so a null
 * or empty list gives no rows.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.SocialPayBean;

import java.util.List;

public class SocialSecuityPayAdapter extends RecyclerView.Adapter<SocialSecuityPayAdapter.ViewHolder> {

    private OnItemClickListener listener;
    private Context context;
    /**
     * May be null; getItemCount treats null as zero rows.
     */
    private List<SocialPayBean.ResultBean.PayBean> mList;

    public interface OnItemClickListener {
        void onClick(SocialPayBean.ResultBean.PayBean mData);
    }
    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }
    public SocialSecuityPayAdapter(Context context, List<SocialPayBean.ResultBean.PayBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public SocialSecuityPayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.social_security_payment_item_view, parent, false);
        return new SocialSecuityPayAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SocialSecuityPayAdapter.ViewHolder holder, int position) {
        if(null!=mList&&mList.size()>0){
            SocialPayBean.ResultBean.PayBean bean = mList.get(position);
            String province = bean.getProvince();
            holder.social_item_text.setText(province);
            // The listener is on the text view only, so taps elsewhere in the row do nothing. The
            // callback carries only the bean, not its position.
            holder.social_item_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Only null is tested here. An empty list returns its size of 0, which gives the same
        // result as the null branch.
        if(null!=mList){
            return mList.size();
        }else{
            return 0;
        }

    }


    /**
     * Holds the single province text view, looked up once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView social_item_text;

        public ViewHolder(View view){
            super(view);
            social_item_text = view.findViewById(R.id.social_item_text);
        }
    }
}
