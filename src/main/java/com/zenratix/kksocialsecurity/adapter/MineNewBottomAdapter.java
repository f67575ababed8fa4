/*
 * Binds the bottom menu grid from server items in mResult when present, otherwise from eight
 * built-in icons and labels. After either path sets the label, a red dot appears only on the item
 * labelled "意见反馈" and only when isNew[0] is 100. Clicks pass the click-time adapter position and
 * the bound ResultBean, or null for built-in items, to the registered listener.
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

public class MineNewBottomAdapter extends RecyclerView.Adapter<MineNewBottomAdapter.ViewHolder>{

	private OnItemClickListener listener;
	private Context context;
	private List<HomeQhbBean.ResultBean> mResult;
	/**
	 * Parallel to mine_bottom_title: entry i is the icon for label i, and both hold eight entries.
	 */
	private final int[] mine_item_pic = {R.drawable.mine_new_bottom_01,R.drawable.mine_new_bottom_02,R.drawable.mine_new_bottom_03,R.drawable.mine_new_bottom_04,
	R.drawable.mine_new_bottom_05,R.drawable.mine_new_bottom_06,R.drawable.mine_new_bottom_07,R.drawable.mine_new_bottom_08};
	private final String[] mine_bottom_title = new String[]{"合伙赚钱", "每日签到", "微信客服", "分享有礼", "长辈模式", "意见反馈", "设置", "关于"};
	/**
	 * Only element 0 is read, and 100 turns on the feedback red dot. It must be non-null with at
	 * least one element, since every bind reads it.
	 */
	private int[] isNew;

	public MineNewBottomAdapter(Context context, List<HomeQhbBean.ResultBean> mResult, int[] isNew) {
		this.context = context;
		this.mResult = mResult;
		this.isNew = isNew;
	}

	@NonNull
	@Override
	public MineNewBottomAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_mine_new_bottom_recycler_view, parent, false);
		return new MineNewBottomAdapter.ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull MineNewBottomAdapter.ViewHolder holder, int position) {
		if (mResult != null && mResult.size() > 0) {
			HomeQhbBean.ResultBean resultBean = mResult.get(position);
			String icon = resultBean.getMenuIcon();
			String menuName = resultBean.getMenuName();
			String gifIcon = resultBean.getGifIcon();
			// A null or empty gif name hides the badge. Setting GONE explicitly stops a recycled
			// view from keeping an earlier badge.
			if(gifIcon != null && !gifIcon.equals("")){
				//见习角标
				holder.mGifImageView.setVisibility(View.VISIBLE);
				GlideUtil.loadGif(context, "https://img.example/"+gifIcon,holder.mGifImageView);
			}else{
				holder.mGifImageView.setVisibility(View.GONE);
			}
			GlideUtil.loadNormal(context, "https://img.example/" + icon, holder.imageView);
			holder.title.setText(menuName);
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null){
					    // resultBean is the item captured at bind time, while the position is
					    // taken when the click happens.
					    listener.onClick(holder.getAdapterPosition(), resultBean);
					}
				}
			});
		} else {
			// Built-in mode uses position directly as the index into both eight-entry arrays.
			holder.imageView.setImageResource(mine_item_pic[position]);
			holder.title.setText(mine_bottom_title[position]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onClick(holder.getAdapterPosition(), null);
                    }
                }
            });
		}

		// Compares the text just set on the title, so it covers server and built-in items alike
		// and must stay after the title is set. With isNew[0] = 100, an item named "意见反馈" shows
		// the dot; any other name or value hides it.
		if(isNew[0] == 100){
			String other_title = null;
			other_title = holder.title.getText().toString();
			if(other_title.equals("意见反馈")) {
				holder.redPoint.setVisibility(View.VISIBLE);
			}else{
				holder.redPoint.setVisibility(View.GONE);
			}
		}else{
			// Hidden explicitly so a recycled view does not keep the dot.
			holder.redPoint.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount() {
		// A null or empty mResult falls back to the eight built-in labels.
		if (mResult != null && mResult.size() > 0) {
			return mResult.size();
		}else{
			return mine_bottom_title.length;
		}
	}

	public interface OnItemClickListener{
		void onClick(int position, HomeQhbBean.ResultBean resultBean);
	}

	public void setOnItemClickListener(MineNewBottomAdapter.OnItemClickListener listener){
		this.listener = listener;
	}

	class ViewHolder extends RecyclerView.ViewHolder {

		ImageView imageView;
		TextView title;
		ImageView mGifImageView,redPoint;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			imageView = itemView.findViewById(R.id.gridview_item_img);
			title = itemView.findViewById(R.id.gridview_item_txt);
			mGifImageView = itemView.findViewById(R.id.mine_jx_gif);
			// The red dot view whose visibility the isNew check controls on every bind.
			redPoint = itemView.findViewById(R.id.red_point);
		}
	}

}
