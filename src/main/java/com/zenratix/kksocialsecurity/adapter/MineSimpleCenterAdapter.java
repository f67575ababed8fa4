/*
 * Binds the middle row of menu tiles on the simple mine screen, each with an icon, a title, an
 * optional animated badge and a divider on its right. Content comes from the server list when it
 * is non-empty, and from three built-in titles and icons otherwise; the item count follows the
 * same choice. The divider step runs after either branch and depends only on position. Clicks
 * report the current adapter position plus the entry, or null for built-in tiles.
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

/**
 * 极简模式，中间三个item
 */
public class MineSimpleCenterAdapter extends RecyclerView.Adapter<MineSimpleCenterAdapter.ViewHolder> {
    private Context context;
    /**
     * Built-in titles, paired by index with mine_item_pic. Their length of three is the item count
     * for the fallback.
     */
    private final String[] mine_item_title = new String[]{"合伙赚钱", "邀请好友", "微信客服"};
    private final int[] mine_item_pic = new int[]{R.drawable.mine_simple_center_01, R.drawable.mine_simple_center_02, R.drawable.mine_simple_center_03};
    private OnItemClickListener listener;
    private List<HomeQhbBean.ResultBean> mList;

    public MineSimpleCenterAdapter(Context context, List<HomeQhbBean.ResultBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_simple_center_recycler_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (mList != null && mList.size() > 0) {
            final HomeQhbBean.ResultBean item = mList.get(position);
            String thumbUrl = item.getMenuIcon();
            String strTitle = item.getMenuName();
            GlideUtil.loadNormal(context, "https://images.example/" + thumbUrl, holder.imageView);
            String gifIcon = item.getGifIcon();
            // A null or empty gif name hides the badge. Resetting to GONE is needed because a
            // recycled holder may have shown a badge before.
            if (gifIcon != null && !gifIcon.equals("")) {
                holder.mineGif.setVisibility(View.VISIBLE);
                GlideUtil.loadGif(context, "https://images.example/" + gifIcon, holder.mineGif);
            } else {
                holder.mineGif.setVisibility(View.GONE);
            }
            holder.title.setText(strTitle);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is taken at click time, so it stays correct even if items
                        // moved after binding.
                        listener.onClick(holder.getAdapterPosition(), item);
                    }
                }
            });
        } else {
            holder.imageView.setImageResource(mine_item_pic[position]);
            String strTitle = mine_item_title[position];
            holder.title.setText(strTitle);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(holder.getAdapterPosition(), null);
                    }
                }
            });
        }

        // Hides the right divider on each item that closes a group of three (positions 2, 5, 8 and
        // so on), so with the three built-in tiles only the last one loses it. The else branch
        // restores the divider on recycled holders.
        if (position % 3 == 2) {
            holder.right_line.setVisibility(View.GONE);
        } else {
            holder.right_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return mine_item_title.length;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position, HomeQhbBean.ResultBean item);
    }

    /**
     * Declared static, so holders keep no reference to the adapter. The views are looked up once
     * here and reused on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;
        ImageView right_line;
        ImageView mineGif;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.gridview_item_img);
            title = itemView.findViewById(R.id.gridview_item_txt);
            mineGif = itemView.findViewById(R.id.mine_have_jx);
            right_line = itemView.findViewById(R.id.right_line);
        }
    }

}
