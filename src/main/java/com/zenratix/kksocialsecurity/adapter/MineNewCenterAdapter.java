/*
 * Binds a menu grid, using server items from mList when it has entries and otherwise the built-in
 * titles and icons at the same index. For server items, GlideUtil loads the icon and an optional
 * animated badge from names appended to an image host path. Clicks hand the click-time position
 * and the bound ResultBean, or null for built-in items, to the listener set through
 * setOnItemClickListener.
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

public class MineNewCenterAdapter extends RecyclerView.Adapter<MineNewCenterAdapter.ViewHolder>{

	private OnItemClickListener listener;
	private Context context;
	private List<HomeQhbBean.ResultBean> mList;
	/**
	 * Parallel to mine_item_pic: label i pairs with icon i, and both hold four entries.
	 */
	private final String[] mine_item_title = {"站长福利", "金币抽奖", "我的奖品", "金币兑换"};
	private final int[] mine_item_pic = {R.drawable.mine_new_center_01,R.drawable.mine_new_center_02,R.drawable.mine_new_center_03,R.drawable.mine_new_center_04};

	public MineNewCenterAdapter(Context context, List<HomeQhbBean.ResultBean> mList) {
		this.context = context;
		this.mList = mList;
	}

	@NonNull
	@Override
	public MineNewCenterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_mine_new_center_recycler_view, parent, false);
		return new MineNewCenterAdapter.ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull MineNewCenterAdapter.ViewHolder holder, int position) {
		// Uses the same non-empty test as getItemCount, so position stays within whichever source
		// set the count.
		if (mList != null && mList.size() > 0) {
			HomeQhbBean.ResultBean resultBean = mList.get(position);
			String icon = resultBean.getMenuIcon();
			String menuName = resultBean.getMenuName();
			GlideUtil.loadNormal(context, "https://img.example/" + icon, holder.imageView);
			String gifIcon = resultBean.getGifIcon();
			// A null or empty gif name hides the badge. GONE is set explicitly because recycled
			// views may carry a badge from an earlier item.
			if(gifIcon != null && !gifIcon.equals("")){
				//见习角标
				holder.mineGif.setVisibility(View.VISIBLE);
				GlideUtil.loadGif(context, "https://img.example/"+gifIcon,holder.mineGif);
			}else{
				holder.mineGif.setVisibility(View.GONE);
			}
			holder.title.setText(menuName);
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null){
						// The position is read when clicked, while resultBean is the item captured
						// at bind. Nothing happens until a listener is set.
						listener.onClick(holder.getAdapterPosition(),resultBean);
					}
				}
			});

		} else {
			// Built-in mode indexes both four-entry arrays with the position, which getItemCount
			// limits to that length.
			holder.imageView.setImageResource(mine_item_pic[position]);
			String title = mine_item_title[position];
			holder.title.setText(title);
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null){
						listener.onClick(holder.getAdapterPosition(),null);
					}
				}
			});
		}
	}

	public interface OnItemClickListener{
		void onClick(int position, HomeQhbBean.ResultBean resultBean);
	}

	@Override
	public int getItemCount() {
		// A null or empty mList falls back to the four built-in titles.
		if (mList != null && mList.size() > 0) {
			return mList.size();
		}else{
			return mine_item_title.length;
		}
	}

	public void setOnItemClickListener(MineNewCenterAdapter.OnItemClickListener listener){
		this.listener = listener;
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		ImageView imageView;
		TextView title;
        ImageView mineGif;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			imageView = itemView.findViewById(R.id.gridview_item_img);
			title = itemView.findViewById(R.id.gridview_item_txt);
			mineGif = itemView.findViewById(R.id.mine_have_jx);
		}
	}
}
