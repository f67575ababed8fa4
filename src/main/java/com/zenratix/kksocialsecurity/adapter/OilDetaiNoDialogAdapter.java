/*
 * Renders a list of oil types, each row rebuilding its own GridLayout of chips from the type's
 * oil-number list on every bind. A chip's selected state comes only from its number's checked
 * flag, which the adapter never changes; a tap only passes the number on to the listener, so the
 * shown selection changes only when the flags change and the rows are bound again.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.OilModelBean;

import java.util.List;

/**
 * One row per oil type: the type name over a grid of its oil numbers. The checked number is
 * shown selected; a tap reports the oil number and name (the caller moves the check).
 */
public class OilDetaiNoDialogAdapter extends RecyclerView.Adapter<OilDetaiNoDialogAdapter.ViewHolder> {

    private Context mContext;
    private List<OilModelBean.ResultBean> mList;
    /**
     * Null until setOnItemClickListener is called; taps before that do nothing.
     */
    private OnItemClickListener listener;

    public OilDetaiNoDialogAdapter(Context context, List<OilModelBean.ResultBean> list) {
        mContext = context;
        mList = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        GridLayout grid;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.oil_group_name);
            grid = view.findViewById(R.id.oil_group_grid);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.oil_group_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OilModelBean.ResultBean bean = mList.get(position);
        holder.name.setText(bean.getOilTypeName());
        // A recycled row still holds the previous type's chips, so the grid is emptied first;
        // without this the chips would pile up on each bind.
        holder.grid.removeAllViews();
        for (final OilModelBean.ResultBean.OliNoListBean no : bean.getOliNoList()) {
            // Inflated with the grid as parent but not attached, so the GridLayout's layout params
            // apply; addView attaches it below.
            TextView item = (TextView) LayoutInflater.from(mContext).inflate(R.layout.oil_chip_item_view, holder.grid, false);
            item.setText(no.getOilName());
            item.setSelected(no.isChecked());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first argument is the number's oil number, not a position in the list.
                    if (listener != null) listener.onClick(no.getOilNo(), no.getOilName());
                }
            });
            holder.grid.addView(item);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int pos, String name);
    }
}
