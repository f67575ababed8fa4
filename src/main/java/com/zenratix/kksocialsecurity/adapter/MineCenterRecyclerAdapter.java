/*
 * Binds a menu grid from one of two sources: the server-supplied mList when it has entries,
 * otherwise the local title and image arrays indexed by position. For server items, GlideUtil
 * loads the icon, and an optional animated badge, from the item's file names appended to an image
 * host path. Each click goes to the listener set through setOnItemClickListener. It carries the
 * clicked position and the bound ResultBean, or null for local items.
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

public class MineCenterRecyclerAdapter extends RecyclerView.Adapter<MineCenterRecyclerAdapter.ViewHolder>{

	private OnItemClickListener listener;
	private Context context;
	private int[] image;
	private String[] title;
	private List<HomeQhbBean.ResultBean> mList;

	public MineCenterRecyclerAdapter(Context context, String[] title, int[] image, List<HomeQhbBean.ResultBean> mList) {
		this.context = context;
		this.image = image;
		this.title = title;
		this.mList = mList;
	}

	@NonNull
	@Override
	public MineCenterRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_mine_center_recycler_view,parent,false);
		return new MineCenterRecyclerAdapter.ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull MineCenterRecyclerAdapter.ViewHolder holder, int position) {

		// Uses the same non-empty test as getItemCount, so the position range matches the source
		// the count came from.
		if (mList != null && mList.size() > 0) {
			HomeQhbBean.ResultBean resultBean = mList.get(position);
			String icon = resultBean.getMenuIcon();
			String menuName = resultBean.getMenuName();
			GlideUtil.loadNormal(context, "https://img.example/"+icon,holder.imageView);
			String gifIcon = resultBean.getGifIcon();
			// A null or empty gif name hides the badge. Setting GONE explicitly keeps a recycled
			// view from still showing a previous item's badge.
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
						// The position is read at click time, while resultBean is the one captured
						// when this view was bound. Without a listener the click does nothing.
						listener.onClick(holder.getAdapterPosition(), resultBean);
					}
				}
			});
		} else {
			// Local mode indexes image with the same position as title, so image needs at least
			// title.length entries.
			holder.imageView.setImageResource(image[position]);
			String title1 = title[position];
			holder.title.setText(title1);

			// 设置点击事件
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null){
						listener.onClick(holder.getAdapterPosition(), null);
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
		// A null or empty mList falls back to the local title array's length.
		if (mList != null && mList.size() > 0) {
			return mList.size();
		}else{
			return title.length;
		}
	}

	public void setOnItemClickListener(MineCenterRecyclerAdapter.OnItemClickListener listener){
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
