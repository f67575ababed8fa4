/*
 * Binds gold-center tasks into rows that each show either a task card or, only at position 4, an
 * express ad. Every row has two alternative containers, and each bind picks which one is visible.
 * A task card is filled from its bean (title, gold text, icon and button state), and button taps
 * go to the listener set through setOnItemClickListener. An ad row gets interaction and dislike
 * callbacks, and choosing a dislike reason removes that list entry and redraws every row. The list
 * is stored by reference, so the caller and this adapter share and mutate the same list.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsFeedAd;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.GoldCenterTaskBean;
import com.zenratix.kksocialsecurity.utils.GlideUtil;

import java.util.List;

public class DayMissionAdapter extends RecyclerView.Adapter<DayMissionAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Must be non-null, because getItemCount reads its size without a check; entries are removed
     * in place when an ad is disliked.
     */
    private List<GoldCenterTaskBean.TaskstatusBean> goldTaskList;
    /**
     * Optional; while it is null, task button taps do nothing.
     */
    private OnItemClickListener listener;

    public DayMissionAdapter(Context mContext, List<GoldCenterTaskBean.TaskstatusBean> goldTaskList) {
        this.mContext = mContext;
        this.goldTaskList = goldTaskList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_mission_view, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (goldTaskList != null && goldTaskList.size() >0){
            // Only index 4 can show an ad, and the bean at that index decides it, so a plain task
            // at index 4 still gets a task card. Both containers' visibility is set on every bind
            // because holders are recycled between ad rows and task rows.
            if (position == 4 && goldTaskList.get(4).getTTNativeExpressAd() != null) {
                holder.mGoldRe.setVisibility(View.GONE);
                holder.mAdRe.setVisibility(View.VISIBLE);
                TTNativeExpressAd ad = goldTaskList.get(4).getTTNativeExpressAd();
                adCsjListener(ad, position);
                View adView = ad.getExpressAdView();
                // A View can have only one parent, and adding one that is still attached throws
                // IllegalStateException. The ad view is therefore detached from any earlier holder
                // before it is added here.
                final ViewGroup parent = (ViewGroup) adView.getParent();
                if (parent != null) {
                    parent.removeView(adView);
                }
                // Clears earlier children so that rebinding the same holder does not stack ad
                // views.
                holder.mAdRe.removeAllViews();
                holder.mAdRe.addView(adView);
                // Rendering starts after the view is attached and after adCsjListener has
                // registered the callbacks, so render results reach those callbacks.
                ad.render();
            } else {
                holder.mGoldRe.setVisibility(View.VISIBLE);
                holder.mAdRe.setVisibility(View.GONE);
                GoldCenterTaskBean.TaskstatusBean taskstatusBean = goldTaskList.get(position);
                int taskId = taskstatusBean.getSourceScore();
                String eventDes = taskstatusBean.getEventDes();
                int taskStatus = taskstatusBean.getTaskStatus();
                // The gold text comes from getClickDesc, while the button label below comes from
                // getTaskStatusDes.
                holder.goldNum.setText(taskstatusBean.getClickDesc());
                holder.title.setText(eventDes);
                GlideUtil.loadNormal(mContext, taskstatusBean.getIcoUrl(), holder.mImageView, R.drawable.account_default_head);
                //未完成
                if (taskStatus == 305) {
                    //按钮可以用
                    holder.button.setEnabled(true);
                    holder.button.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.button.setBackgroundResource(R.drawable.gold_mission_incomplete);
                    //已完成
                } else  if (taskStatus == 304) {
                    holder.button.setText("已完成");
                    holder.button.setTextColor(mContext.getResources().getColor(R.color.gray));
                    holder.button.setBackgroundResource(R.drawable.gold_mission_complete);
                }
                // Despite its name this is the status description, and when it is non-null it
                // replaces the label, including the text set above for status 304.
                String clickDesc = taskstatusBean.getTaskStatusDes();

                if (clickDesc == null) {
                    // Fallback label: status 304 gets the completed text, and every other code
                    // gets the to-do text.
                    holder.button.setText(taskStatus == 304 ? "已完成" : "去完成");
                } else {
                    holder.button.setText(clickDesc);
                }
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The position is read at click time rather than captured at bind
                            // time, so it stays correct after rows shift; it is -1 (NO_POSITION)
                            // while a row is being removed.
                            listener.onClick(holder.getAdapterPosition());
                        }
                    }
                });
            }
        }
    }

    /**
     * The captured position is the bound index, which is always 4 here because only that slot
     * binds an ad.
     */
    private void adCsjListener(TTNativeExpressAd ad, final int position){
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {

            }
        });
        // mContext must be an Activity, or this cast throws ClassCastException the first time an
        // ad row binds.
        ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int i, String s, boolean b) {
                // Removes the entry at the captured index and redraws every row, so the entry that
                // was at 5 moves to 4 and binds as a task card unless it also carries an ad.
                goldTaskList.remove(position);
                notifyDataSetChanged();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void Adlistener(KsFeedAd ad, final int position){
        ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onDislikeClicked() {
                goldTaskList.remove(position);
                notifyDataSetChanged();
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }
        });
    }
    @Override
    public int getItemCount() {
        return goldTaskList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the views of one row; mGoldRe and mAdRe are the two containers toggled on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView goldNum;
        Button button;
        View rv;
        RelativeLayout mAdRe;
        RelativeLayout mGoldRe;
        ImageView mImageView;

        public ViewHolder(View v) {
            super(v);
            rv = v;
            title = v.findViewById(R.id.mission_title);
            goldNum = v.findViewById(R.id.mission_gold);
            button = v.findViewById(R.id.mission_button);
            mGoldRe = v.findViewById(R.id.gold_re);
            mAdRe = v.findViewById(R.id.gold_ad_re);
            mImageView = v.findViewById(R.id.mission_image);
        }
    }

    /**
     * Receives the adapter position of the row whose task button was tapped.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
