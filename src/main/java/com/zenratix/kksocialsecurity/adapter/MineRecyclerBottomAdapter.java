/*
 * Binds a RecyclerView grid of menu entries, each with an icon, a title and an optional animated
 * badge. A non-empty server list decides both the item count and the content. Otherwise the
 * parallel title and image arrays passed to the constructor are shown, and title's length sets the
 * count. Clicks are forwarded to the OnItemClickListener with the entry, or with null for the
 * array fallback, so callers must handle both.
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

public class MineRecyclerBottomAdapter extends RecyclerView.Adapter<MineRecyclerBottomAdapter.ViewHolder> {
    private Context context;
    /**
     * Fallback icons indexed by position alongside title. It must hold at least title.length
     * entries, because the count comes from title and each bound position reads image[position].
     */
    private int[] image;
    private String[] title;
    private OnItemClickListener listener;
    private List<HomeQhbBean.ResultBean> mResult;

    public MineRecyclerBottomAdapter(Context context, String[] title, int[] image, List<HomeQhbBean.ResultBean> result) {
        this.context = context;
        this.image = image;
        this.title = title;
        this.mResult = result;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_bottom_recycler_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (mResult != null && mResult.size() > 0) {
            final HomeQhbBean.ResultBean item = mResult.get(position);
            String thumbUrl = item.getMenuIcon();
            String strTitle = item.getMenuName();
            String gifIcon = item.getGifIcon();
            // A null or empty gif name hides the badge view. Setting GONE in the else branch
            // matters because holders are recycled and could otherwise keep the badge from a
            // previous row.
            if (gifIcon != null && !gifIcon.equals("")) {
                holder.mGifImageView.setVisibility(View.VISIBLE);
                GlideUtil.loadGif(context, "https://images.example/" + gifIcon, holder.mGifImageView);
            } else {
                holder.mGifImageView.setVisibility(View.GONE);
            }
            // The icon URL is the fixed image host followed by the menu icon name as returned by
            // the bean.
            GlideUtil.loadNormal(context, "https://images.example/" + thumbUrl, holder.imageView);
            holder.title.setText(strTitle);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition is read when the click happens rather than using the
                        // bound position, so the reported position stays current after list
                        // changes. It is RecyclerView.NO_POSITION if the holder no longer has an
                        // adapter position.
                        listener.onClick(holder.getAdapterPosition(), item);
                    }
                }
            });
        } else {
            holder.imageView.setImageResource(image[position]);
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
        if (mResult != null && mResult.size() > 0) {
            return mResult.size();
        } else {
            // Used when the server list is null or empty, so title must be non-null whenever no
            // server data is present.
            return title.length;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;
        ImageView mGifImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.gridview_item_img);
            title = itemView.findViewById(R.id.gridview_item_txt);
            mGifImageView = itemView.findViewById(R.id.mine_jx_gif);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position, HomeQhbBean.ResultBean item);
    }

}
