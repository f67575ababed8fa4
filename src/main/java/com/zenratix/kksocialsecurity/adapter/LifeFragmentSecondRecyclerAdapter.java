package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.utils.GlideUtil;

import java.util.List;

/**
 * Second shortcut grid of the life page (five across). It shows server entries when mTopList is
 * non-empty and otherwise falls back to the name and image arrays passed in.
 */
public class LifeFragmentSecondRecyclerAdapter extends RecyclerView.Adapter<LifeFragmentSecondRecyclerAdapter.ViewHolder> {
    private Context context;
    private String[] mItem;
    private int[] mResImage;
    private List<HomeQhbBean.ResultBean> mTopList;

    /**
     * list and image are paired by index. In fallback mode list must be non-null and image at
     * least as long, since the count comes from list.
     */
    public LifeFragmentSecondRecyclerAdapter(Context context, String[] list, int[] image, List<HomeQhbBean.ResultBean> mTopList) {
        mResImage = image;
        mItem = list;
        this.context = context;
        this.mTopList = mTopList;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(int position, HomeQhbBean.ResultBean resultBean);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.life_fragment_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Both branches assign text, and it is written to the view once after them.
        String text = "";
        if (mTopList != null && mTopList.size() > 0) {
            final HomeQhbBean.ResultBean bean = mTopList.get(position);
            String path = bean.getMenuIcon();
            text = bean.getMenuName();
            String gifIcon = bean.getGifIcon();
            // Server icon and badge paths are relative and share this host prefix.
            String url = "https://img.example/";
            GlideUtil.loadNormal(context, url + path, holder.itemImage);
            // Visibility is set both ways because a recycled holder may still show the badge of
            // its previous item.
            if (gifIcon != null && !gifIcon.equals("")) {
                holder.haveJx.setVisibility(View.VISIBLE);
                GlideUtil.loadGif(context, url + gifIcon, holder.haveJx);
            } else {
                holder.haveJx.setVisibility(View.GONE);
            }
            // Clicks are taken on the item's RelativeLayout, not on itemView.
            holder.itemRe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Position is read at click time. It can be NO_POSITION while the item is
                        // being removed.
                        listener.onClick(holder.getAdapterPosition(), bean);
                    }
                }
            });
        } else {
            text = mItem[position];
            holder.itemImage.setImageResource(mResImage[position]);
            holder.itemRe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (listener != null) {
                        // Fallback entries have no server bean, so listeners get null.
                        listener.onClick(holder.getAdapterPosition(), null);
                    }
                }
            });
        }
        holder.itemName.setText(text);
    }

    @Override
    public int getItemCount() {
        // Same test as onBindViewHolder, so bound positions stay inside whichever source was
        // counted.
        if (mTopList != null && mTopList.size() > 0) {
            return mTopList.size();
        } else {
            return mItem.length;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView itemName;
        RelativeLayout itemRe;
        ImageView haveJx;

        public ViewHolder(@NonNull View view) {
            super(view);
            itemImage = view.findViewById(R.id.life_fragment_image);
            itemName = view.findViewById(R.id.life_fragment_text);
            itemRe = view.findViewById(R.id.life_fragment_re);
            haveJx = view.findViewById(R.id.life_have_jx);
        }
    }
}
