/*
 * Binds each brand bean's name and checked flag to a chip and flips that flag in place on a tap,
 * then redraws the chip; the selection lives in the beans themselves, so whoever holds the list
 * reads it without any callback.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.OilBrandBean;

import java.util.List;

/**
 * Brand chips; a tap toggles the brand's checked flag, which the pop-up reads on confirm.
 */
public class OilBrandPopupwindowAdapter extends RecyclerView.Adapter<OilBrandPopupwindowAdapter.ViewHolder> {

    private Activity mActivity;
    private List<OilBrandBean.ResultBean> mList;

    public OilBrandPopupwindowAdapter(Activity activity, List<OilBrandBean.ResultBean> list) {
        mActivity = activity;
        mList = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View view) {
            super(view);
            // The chip layout's root view is itself the TextView, so the whole item view is cast
            // instead of being searched.
            name = (TextView) view;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.oil_chip_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final OilBrandBean.ResultBean bean = mList.get(position);
        holder.name.setText(bean.getGasBrandName());
        // The selected state follows the bean's flag, so a recycled chip never keeps another
        // brand's look.
        holder.name.setSelected(bean.isChecked());
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean captured at bind time is toggled; notifyItemChanged then runs
                // onBindViewHolder again for this row, which reads the new flag back into the
                // selected state.
                bean.setChecked(!bean.isChecked());
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
