/*
 * Binds each demand-deposit product to one row of piggybank_product_item and fills in the name,
 * rate, summary and status label. A tap on a row reports its current adapter position to the
 * single listener set through setItemClickListener. That listener stays null, and taps are
 * ignored, until one is set.
 */
package com.zenratix.kksocialsecurity.piggybank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.piggybank.bicai.BCBankListBean;

import java.util.List;

/**
 * 必财活期产品列表，一行一个产品。
 */
public class BiCaiProductsListAdpter extends RecyclerView.Adapter<BiCaiProductsListAdpter.ViewHolder> {

    private Context context;
    private List<BCBankListBean.DataBean.PrdListBean> mList;
    private OnitemClickListener listener;

    public BiCaiProductsListAdpter(Context context, List<BCBankListBean.DataBean.PrdListBean> list) {
        this.context = context;
        this.mList = list;
    }

    /**
     * The holder caches the four text views so that binding a row does no findViewById lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView rate;
        TextView desc;
        TextView status;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_product_name);
            rate = view.findViewById(R.id.item_product_rate);
            desc = view.findViewById(R.id.item_product_desc);
            status = view.findViewById(R.id.item_product_status);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.piggybank_product_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        BCBankListBean.DataBean.PrdListBean bean = mList.get(position);
        holder.name.setText(bean.getPrdName());
        // The percent sign is appended as is, for example "1.95" becomes "1.95%".
        holder.rate.setText(bean.getRate() + "%");
        // For example, org name A and minimum amount "50" give "A | 50元起存".
        holder.desc.setText(bean.getOrgName() + " | " + bean.getMinAmount() + "元起存");
        // enable 2 为已售罄
        holder.status.setText("2".equals(bean.getEnable()) ? "已售罄" : "立即购买");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than captured at bind time, so
                // it stays correct after the list shifts. It can be -1 (NO_POSITION) if the row
                // was just removed.
                if (listener != null) listener.itemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with it.
        return mList == null ? 0 : mList.size();
    }

    public void setItemClickListener(OnitemClickListener listener) {
        this.listener = listener;
    }

    public interface OnitemClickListener {
        void itemClick(int position);
    }
}
