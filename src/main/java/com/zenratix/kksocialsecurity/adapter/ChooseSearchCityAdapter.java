/*
 * Lists cities one per row and reports a tapped city to the listener. Binding and counting both go
 * through cities(), so a subclass that overrides it changes what is shown without touching the
 * binding code. The list is held by reference, so a caller that changes it must notify the
 * adapter.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.CityBean;

import java.util.List;

/**
 * One row per city (the search results); a tap reports the city.
 */
public class ChooseSearchCityAdapter extends RecyclerView.Adapter<ChooseSearchCityAdapter.ViewHolder> {

    private Context mContext;
    private List<CityBean> mList;
    private OnItemClickListener listener;

    public ChooseSearchCityAdapter(Context context, List<CityBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * The cities shown; subclasses may pick another list.
     */
    List<CityBean> cities() {
        // Binding and the item count both call this, so an override has to return the same list
        // for both within one layout pass or positions will not match.
        return mList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.choose_city_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.choose_city_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bean is captured per bind, so a recycled row's listener reports the city that row
        // now shows.
        final CityBean bean = cities().get(position);
        holder.name.setText(bean.getCityName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (listener != null) listener.onClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list from cities() makes this throw, so the constructor's list, or the list an
        // override returns, must not be null.
        return cities().size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(CityBean cityBean);
    }
}
