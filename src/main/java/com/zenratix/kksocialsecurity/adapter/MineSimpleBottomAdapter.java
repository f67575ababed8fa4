/*
 * Binds the bottom menu rows of the simple mine screen and decides which row shows an unread
 * marker. Rows come from the server list when it has entries, and from the four built-in titles
 * and icons otherwise. Clicks hand the listener the entry, or null for built-in rows. The marker
 * check runs after the row content is set and reads the displayed title. It therefore behaves the
 * same for server rows and built-in rows, as long as the title text matches.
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

public class MineSimpleBottomAdapter extends RecyclerView.Adapter<MineSimpleBottomAdapter.ViewHolder> {
    /**
     * Built-in icons, paired by index with mine_bottom_title. Both hold four entries, and that is
     * the item count when the server list is empty.
     */
    private final int[] mine_item_pic = new int[]{R.drawable.mine_new_bottom_05, R.drawable.mine_new_bottom_06, R.drawable.mine_new_bottom_07, R.drawable.mine_new_bottom_08};
    private final String[] mine_bottom_title = new String[]{"长辈模式", "意见反馈", "设置", "关于"};
    private Context context;
    private List<HomeQhbBean.ResultBean> mResult;
    private OnItemClickListener listener;
    /**
     * Only isNew[0] is read, and a value of 100 turns on the unread marker, so the array must hold
     * at least one element.
     */
    private int[] isNew;

    public MineSimpleBottomAdapter(Context context, List<HomeQhbBean.ResultBean> result, int[] isNew) {
        this.context = context;
        this.mResult = result;
        this.isNew = isNew;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_simple_bottom_recycler_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (mResult != null && mResult.size() > 0) {
            final HomeQhbBean.ResultBean item = mResult.get(position);
            String thumbUrl = item.getMenuIcon();
            String strTitle = item.getMenuName();
            String gifIcon = item.getGifIcon();
            if (gifIcon == null || !gifIcon.equals("")) {
            }
            GlideUtil.loadNormal(context, "https://images.example/" + thumbUrl, holder.imageView);
            holder.title.setText(strTitle);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read when the tap happens, so it reflects moves made
                        // since this row was bound.
                        listener.onClick(holder.getAdapterPosition(), item);
                    }
                }
            });
        } else {
            holder.imageView.setImageResource(mine_item_pic[position]);
            holder.title.setText(mine_bottom_title[position]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(holder.getAdapterPosition(), null);
                    }
                }
            });
        }
        //判断是否显示dot
        if (isNew[0] == 100) {
            // The match uses the title text rather than a position, so the marker follows the row
            // titled "意见反馈" wherever it sits. Every other row explicitly hides the marker so that
            // recycled holders do not keep it.
            if (holder.title.getText().toString().equals("意见反馈")) {
                holder.redPoint.setVisibility(View.VISIBLE);
                holder.un_read_text.setVisibility(View.VISIBLE);
            } else {
                holder.redPoint.setVisibility(View.GONE);
                holder.un_read_text.setVisibility(View.GONE);
            }
        } else {
            // When the flag is not 100, both marker views are hidden on every row, including rows
            // that showed them before recycling.
            holder.redPoint.setVisibility(View.GONE);
            holder.un_read_text.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (mResult != null && mResult.size() > 0) {
            return mResult.size();
        } else {
            // Four built-in rows when the server list is null or empty.
            return mine_bottom_title.length;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;
        TextView un_read_text;
        ImageView redPoint;
        ImageView mGifImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.gridview_item_img);
            title = itemView.findViewById(R.id.gridview_item_txt);
            mGifImageView = itemView.findViewById(R.id.mine_jx_gif);
            redPoint = itemView.findViewById(R.id.red_point);
            un_read_text = itemView.findViewById(R.id.un_read_text);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position, HomeQhbBean.ResultBean item);
    }

}
