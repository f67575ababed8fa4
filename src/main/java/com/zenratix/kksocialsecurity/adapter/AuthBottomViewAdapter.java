/*
 * RecyclerView adapter for a grid of bottom menu items, with two modes. When mList is non-null and
 * non-empty, each row shows its entry's menuName and an animated icon loaded from the fixed image
 * base URL plus menuIcon. Otherwise the rows come from the parallel mTitle and mImage arrays.
 * getItemCount and onBindViewHolder use the same emptiness test, so both always pick the same
 * mode. Item clicks go to the listener set through setOnItemClickListener, together with the
 * entry, or with null in array mode.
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

public class AuthBottomViewAdapter extends RecyclerView.Adapter<AuthBottomViewAdapter.ViewHolder> {

    private Context mContext;
    private String[] mTitle;
    private int[] mImage;
    private List<HomeQhbBean.ResultBean> mList;

    /**
     * In array mode mTitle must be non-null and mImage must hold at least mTitle.length entries,
     * because mTitle sets the row count and mImage is indexed by the same position.
     */
    public AuthBottomViewAdapter(Context mContext, String[] mTitle, int[] mImage, List<HomeQhbBean.ResultBean> mList) {
        this.mList = mList;
        this.mContext = mContext;
        this.mImage = mImage;
        this.mTitle = mTitle;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView image;

        public ViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.bottom_title);
            image = view.findViewById(R.id.bottom_image);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.auth_bottom_view_item_view, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (mList != null && mList.size() > 0) {
            HomeQhbBean.ResultBean data = mList.get(position);
            String menuIcon = data.getMenuIcon();
            String menuName = data.getMenuName();
            holder.title.setText(menuName);
            // The image URL is the fixed base plus the raw menuIcon value. For example, menuIcon
            // "a.gif" gives the base followed by "a.gif".
            GlideUtil.loadNormalGif(mContext, "https://img.cdn.example/" + menuIcon, holder.image);
            // The click reads getAdapterPosition when the tap happens, not the position captured
            // at bind time, so it reports the row's current position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //处理点击事件
                    if (mClickListener != null)
                        mClickListener.onClick(holder.getAdapterPosition(), data);
                }
            });
        } else {
            // In array mode the row at position n shows mTitle[n] and mImage[n].
            holder.title.setText(mTitle[position]);
            holder.image.setImageResource(mImage[position]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //处理点击事件
                    if (mClickListener != null)
                        mClickListener.onClick(holder.getAdapterPosition(), null);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // This must match the test in onBindViewHolder; otherwise a list-mode count could index
        // the arrays, or the reverse.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return mTitle.length;
        }
    }

    private OnItemClickListener mClickListener;

    //把创建的接口对外公开的方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mClickListener = onItemClickListener;
    }

    //点击回调接口
    public interface OnItemClickListener {
        void onClick(int position, HomeQhbBean.ResultBean data);
    }
}
