/*
 * Groups a flat city list by each city's first-letter key and shows one row per group: the letter
 * over a vertical list of its cities. Grouping happens once in the constructor, so later changes
 * to the passed list are not reflected. mLetters and mGroups are parallel lists indexed by adapter
 * position. A tap on a city row goes to the listener set through setOnItemClickListener, if one is
 * set.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.entity.CityBean;
import com.zenratix.kksocialsecurity.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The full city list, one row per initial letter (in the list's order): the letter over its
 * cities. A tap on a city reports it.
 */
public class ChooseAddressAdapter extends RecyclerView.Adapter<ChooseAddressAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mLetters = new ArrayList<>();
    /**
     * The cities under each letter; mGroups.get(i) belongs to mLetters.get(i).
     */
    private List<List<CityBean>> mGroups = new ArrayList<>();
    private OnItemClickListener listener;

    public ChooseAddressAdapter(Context context, List<CityBean> list) {
        mContext = context;
        // LinkedHashMap orders groups by where each letter first appears, and gathers a letter's
        // cities even when they are not adjacent: letters A, B, A give group A with two cities,
        // then group B.
        Map<String, List<CityBean>> groups = new LinkedHashMap<>();
        for (CityBean bean : list) {
            List<CityBean> group = groups.get(bean.getCityFirst());
            if (group == null) {
                group = new ArrayList<>();
                groups.put(bean.getCityFirst(), group);
            }
            group.add(bean);
        }
        // keySet and values of a LinkedHashMap iterate in the same order, which keeps each letter
        // paired with its group.
        mLetters.addAll(groups.keySet());
        mGroups.addAll(groups.values());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView letter;
        LinearLayout cities;

        ViewHolder(View view) {
            super(view);
            letter = view.findViewById(R.id.choose_address_letter);
            cities = view.findViewById(R.id.choose_address_cities);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.choose_address_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.letter.setText(mLetters.get(position));
        // A recycled holder still holds the previous group's city rows, so they are removed before
        // this group's rows are inflated; otherwise rows would pile up.
        holder.cities.removeAllViews();
        for (final CityBean bean : mGroups.get(position)) {
            View row = LayoutInflater.from(mContext).inflate(R.layout.choose_city_item_view, holder.cities, false);
            ((TextView) row.findViewById(R.id.choose_city_name)).setText(bean.getCityName());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still gets the
                    // taps; with none set a tap does nothing.
                    if (listener != null) listener.onClick(bean);
                }
            });
            holder.cities.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        // One item per letter, not per city.
        return mLetters.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(CityBean cityBean);
    }
}
