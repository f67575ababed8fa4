/*
 * Binds each product of the bank product list to one row of piggybank_product_item and shows its
 * name, rate, term, minimum amount and a status label. A row tap passes the row's current adapter
 * position to the listener set through setItemClickListener. With no listener set, taps do
 * nothing.
 */
package com.zenratix.kksocialsecurity.piggybank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.piggybank.bean.ProductListBean;

import java.util.List;

/**
 * 乌当银行产品列表，一行一个产品。
 */
public class ProductsAdpter extends RecyclerView.Adapter<ProductsAdpter.ViewHolder> {

    private Context context;
    private List<ProductListBean.SUBPACKSBean> mList;
    private OnitemClickListener listener;

    public ProductsAdpter(Context context, List<ProductListBean.SUBPACKSBean> list) {
        this.context = context;
        this.mList = list;
    }

    /**
     * Looks up the four row text views once when the holder is created and reuses them on every
     * bind.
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
        ProductListBean.SUBPACKSBean bean = mList.get(position);
        holder.name.setText(bean.getPRD_NAME());
        // The rate string gains a percent sign, so "3.2" becomes "3.2%".
        holder.rate.setText(bean.getINTRATE() + "%");
        // For example, STERM "12" and MINAMT "1000" give "12个月 | 1000元起存".
        holder.desc.setText(bean.getSTERM() + "个月 | " + bean.getMINAMT() + "元起存");
        // PRSTATUS 1、2 为已售罄
        boolean soldOut = "1".equals(bean.getPRSTATUS()) || "2".equals(bean.getPRSTATUS());
        holder.status.setText(soldOut ? "已售罄" : "立即购买");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live adapter position is passed, not the bind-time one; it may be -1 if the
                // row was removed.
                if (listener != null) listener.itemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    public void setItemClickListener(OnitemClickListener listener) {
        this.listener = listener;
    }

    public interface OnitemClickListener {
        void itemClick(int position);
    }
}
