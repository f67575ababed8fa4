/*
 * Lists grid entries for a set of services, either from a server-supplied menu list or from six
 * built-in title and icon pairs. getItemCount and onBindViewHolder choose the same way: a
 * non-empty list decides both the row count and the data source, so the two never disagree. Taps
 * go to one registered ClickListener with the row position and the menu item, or null when the
 * built-in entries are shown.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.utils.GlideUtil;

import java.util.List;

public class GovHotAdapter extends RecyclerView.Adapter<GovHotAdapter.MyresourceHolder> {
    /**
     * Built-in icons, index-matched to hotTitle; its length of six sets the row count when there
     * is no list.
     */
    private final int[] hotIcon = new int[]{
            R.drawable.gov_hot_01, R.drawable.gov_hot_02, R.drawable.gov_hot_03,
            R.drawable.gov_hot_04, R.drawable.gov_hot_05, R.drawable.gov_hot_06};
    private final String[] hotTitle = new String[]{
            "弱有所扶", "社会救助", "老年人服务", "一网通办", "医保机构", "医保服务"
    };
    private final Context context;
    /**
     * Kept by reference; a null or empty list selects the built-in entries.
     */
    private List<HomeQhbBean.ResultBean> mList;
    private ClickListener mItemClickListener;

    public GovHotAdapter(Context context, List<HomeQhbBean.ResultBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public GovHotAdapter.MyresourceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gov_hot_item_view, parent, false);
        return new MyresourceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GovHotAdapter.MyresourceHolder holder, int position) {
        if (mList != null && mList.size() > 0) {
            HomeQhbBean.ResultBean bean = mList.get(position);
            String menuName = bean.getMenuName();
            String menuIcon = bean.getMenuIcon();
            holder.title.setText(menuName);
            // The icon value from the menu item is appended to a fixed base so Glide loads it
            // remotely.
            GlideUtil.loadNormal(context, "https://i.app.example/" + menuIcon,
                    holder.icon);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.click(holder.getAdapterPosition(), bean);
                    }
                }
            });
        } else {
            // Position stays below six here because getItemCount returned hotIcon.length, which
            // matches the length of hotTitle.
            String s = hotTitle[position];
            holder.title.setText(s);
            holder.icon.setImageResource(hotIcon[position]);
            // Each bind replaces the holder's listener, so a recycled row never keeps the item
            // from its earlier binding.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        // A null bean tells the listener that the tap came from a built-in entry,
                        // identified only by its position.
                        mItemClickListener.click(holder.getAdapterPosition(), null);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return hotIcon.length;
        }
    }

    public void setItemClickListener(ClickListener ClickListener) {
        this.mItemClickListener = ClickListener;
    }

    public interface ClickListener {
        void click(int pos, HomeQhbBean.ResultBean bean);
    }

    static class MyresourceHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView icon;

        public MyresourceHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View convertView) {
            this.title = convertView.findViewById(R.id.gov_hot_title);
            this.icon = convertView.findViewById(R.id.gov_hot_icon);
        }
    }
}
