/*
 * Fills a grid of menu tiles from one of two sources. When the server list is non-null and
 * non-empty, each tile takes its name, remote icon and optional animated badge from the list entry
 * at its position. Otherwise the tiles come from the built-in title and icon arrays. getItemCount
 * and onBindViewHolder apply the same non-empty test, so the row count and the source used for
 * binding agree. Taps go to the registered listener with the tile title, its current adapter
 * position, and the list entry, or null for a built-in tile.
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
import com.zenratix.kksocialsecurity.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeThirdFragmentRecyclerAdapter extends RecyclerView.Adapter<HomeThirdFragmentRecyclerAdapter.ViewHolder> {
    private Context context;

    /**
     * Built-in titles, used only when the server list is null or empty. "抢红包" appears at positions
     * 7 and 11, so a listener that branches on title alone cannot tell those two tiles apart; the
     * position argument can.
     */
    private String[] thirdTitle = new String[]{
            "政务便民",
            "养老院",
            "认证查询",
            "养老金测算",
            "看病买药",
            "加油便宜",
            "万年历",
            "抢红包",
            "照相馆",
            "拼多多",
            "打卡领钱",
            "抢红包",
            "存钱罐",
            "站长福利",
            "更多功能"};

    /**
     * Drawable for each built-in tile. getItemCount reads this array's length, so it decides how
     * many built-in tiles show, and thirdTitle needs at least that many entries.
     */
    private int[] thirdIcon = new int[]{
            R.drawable.home_new_01,
            R.drawable.home_new_02,
            R.drawable.home_new_05,
            R.drawable.home_new_03,
            R.drawable.home_new_04,
            R.drawable.home_new_09,
            R.drawable.home_new_12,
            R.drawable.home_new_08,
            R.drawable.home_new_takephoto,
            R.drawable.home_pinduoduo,
            R.drawable.home_new_11,
            R.drawable.home_new_13,
            R.drawable.home_new_07,
            R.drawable.home_new_08,
            R.drawable.home_new_15
    };

    public void setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
    }

    /**
     * Null until setOnItemClickListener is called. Click handlers check it when tapped, so a
     * listener set after binding still receives clicks.
     */
    private OnItemClickListener listener;

    /**
     * Receives the title captured at bind time, the holder's adapter position at click time, and
     * the server entry, or null for a built-in tile.
     */
    public interface OnItemClickListener {
        void onClick(String text, int position, HomeQhbBean.ResultBean resultBean);
    }

    private List<HomeQhbBean.ResultBean> mHomeTopList = new ArrayList<>();

    public HomeThirdFragmentRecyclerAdapter(Context context, List<HomeQhbBean.ResultBean> homeTopList) {
        this.context = context;
        mHomeTopList = homeTopList;
    }

    /** The same grid with other built-in items, paired by index. */
    protected HomeThirdFragmentRecyclerAdapter(Context context, List<HomeQhbBean.ResultBean> homeTopList, String[] titles, int[] icons) {
        // Runs the main constructor first, then replaces the built-in arrays. getItemCount uses
        // icons.length, so titles must be at least as long.
        this(context, homeTopList);
        thirdTitle = titles;
        thirdIcon = icons;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_fragment_item_third_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // Applied on every bind, before the source is chosen, so list-backed and built-in tiles
        // get the same call.
        ImageUtil.setColorFilter(holder.itemImage);
        ImageUtil.setColorFilter(holder.haveJx);
        if (mHomeTopList != null && mHomeTopList.size() > 0) {
            final HomeQhbBean.ResultBean bean = mHomeTopList.get(position);
            final String iconUrl = bean.getMenuIcon();
            final String title = bean.getMenuName();
            String gifIcon = bean.getGifIcon();
            // Server icon paths are relative and are appended to this fixed host prefix; both
            // menuIcon and gifIcon use it.
            String url = "https://img.example/";
            GlideUtil.loadNormal(context, url + iconUrl, holder.itemImage);
            holder.itemName.setText(title);
            // A null or empty gifIcon hides the badge. GONE is set explicitly so a recycled holder
            // does not keep a badge from an earlier entry.
            if (gifIcon != null && !gifIcon.equals("")) {
                holder.haveJx.setVisibility(View.VISIBLE);
                GlideUtil.loadGif(context, url + gifIcon, holder.haveJx);
            } else {
                holder.haveJx.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(title, holder.getAdapterPosition(), bean);
                    }
                }
            });
        } else {
            // Reached only with an empty or null list, where getItemCount bounds position to the
            // built-in arrays.
            final String title = thirdTitle[position];
            int iconRes = thirdIcon[position];
            holder.itemImage.setImageResource(iconRes);
            holder.itemName.setText(title);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(title, holder.getAdapterPosition(), null);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Same test as onBindViewHolder: an empty list counts as absent and falls back to the
        // built-in tiles.
        if (mHomeTopList != null && mHomeTopList.size() > 0) {
            return mHomeTopList.size();
        }
        return thirdIcon.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView itemName;
        ImageView haveJx;

        public ViewHolder(@NonNull View view) {
            super(view);
            itemImage = view.findViewById(R.id.life_fragment_image);
            itemName = view.findViewById(R.id.life_fragment_text);
            haveJx = view.findViewById(R.id.home_have_jx);
        }
    }
}
