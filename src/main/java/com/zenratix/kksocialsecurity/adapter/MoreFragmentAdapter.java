/*
 * Binds the grid of tiles on the more screen, each showing an icon and a title. If the server list
 * has entries, it sets both the count and the content, with icons loaded from the image host by
 * menu icon name. Otherwise the image and title arrays passed to the constructor are used. Clicks
 * reach the OnItemClickListener with the adapter position at the moment of the tap and the entry,
 * or null when the tile came from the arrays.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.utils.GlideUtil;

import java.util.List;

public class MoreFragmentAdapter extends RecyclerView.Adapter<MoreFragmentAdapter.ViewHolder> {
    private Context context;
    /**
     * Fallback icons, read as image[position]. This array needs at least as many entries as title,
     * because title.length is the fallback count.
     */
    private int[] image;
    private OnItemClickListener listener;
    private String[] title;
    private List<HomeQhbBean.ResultBean> mList;

    /**
     * The list may be null. A null or empty list selects the array fallback, and in that case
     * title must be non-null for getItemCount.
     */
    public MoreFragmentAdapter(Context context, int[] image, String[] title, List<HomeQhbBean.ResultBean> list) {
        this.context = context;
        this.mList = list;
        this.image = image;
        this.title = title;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.more_fragment_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (mList != null && mList.size() > 0) {
            final HomeQhbBean.ResultBean item = mList.get(position);
            String strTitle = item.getMenuName();
            String thumbUrl = item.getMenuIcon();
            GlideUtil.loadNormal(context, "https://images.example/" + thumbUrl, holder.image);
            holder.title.setText(strTitle);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read at tap time, so it matches the tile's current place
                        // in the adapter.
                        listener.onClick(holder.getAdapterPosition(), item);
                    }
                }
            });
        } else {
            holder.image.setImageResource(image[position]);

            holder.title.setText(title[position]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(holder.getAdapterPosition(), null);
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
            return title.length;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position, HomeQhbBean.ResultBean item);
    }

}
