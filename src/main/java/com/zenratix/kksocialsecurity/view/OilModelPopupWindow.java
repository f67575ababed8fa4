/*
 * Shows a full-width dropdown listing oil numbers, grouped by result entries, and reports the one
 * the user picks. The constructor copies the given groups into its own list, which the adapter
 * also holds, and wraps the RecyclerView in a focusable popup. The adapter's item callback
 * forwards the number and name to the listener set through setOnModelClick. It then marks the
 * checked state across all groups, refreshes the list and closes the popup. show must be called to
 * display it.
 */
package com.zenratix.kksocialsecurity.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.OilModelPopupwindowAdapter;
import com.zenratix.kksocialsecurity.entity.OilModelBean;

import java.util.ArrayList;
import java.util.List;

public class OilModelPopupWindow implements View.OnClickListener {
    private final PopupWindow mPopupWindow;
    /**
     * The adapter is given this same list object, so checked flags changed here show up after
     * notifyDataSetChanged.
     */
    private List<OilModelBean.ResultBean> mArrayList = new ArrayList<>();
    private final OilModelPopupwindowAdapter mOilModelPopupwindowAdapter;
    private onModelClick mOnModelClick;

    public OilModelPopupWindow(Activity activity, List<OilModelBean.ResultBean> arrayList) {
        mArrayList.clear();
        mArrayList.addAll(arrayList);
        View view = LayoutInflater.from(activity).inflate(R.layout.oil_model_popwindow, null);
        RecyclerView recyView = view.findViewById(R.id.oil_model_recyview);
        recyView.setLayoutManager(new LinearLayoutManager(activity));
        mOilModelPopupwindowAdapter = new OilModelPopupwindowAdapter(activity, mArrayList);
        recyView.setAdapter(mOilModelPopupwindowAdapter);
        mPopupWindow = new CustomPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The background drawable lets the focusable popup close on an outside touch.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.trans)));
        mOilModelPopupwindowAdapter.setOnItemClickListener(new OilModelPopupwindowAdapter.OnItemClickListener() {
            @Override
            public void onClickOil(int oilNo, String oilName) {
                // With no listener set, a tap neither updates the selection nor dismisses the
                // popup.
                if (mOnModelClick != null) {
                    mOnModelClick.click(oilNo, oilName);
                    // 更新选中
                    for (int i = 0; i < mArrayList.size(); i++) {
                        List<OilModelBean.ResultBean.OliNoListBean> oilNoList = mArrayList.get(i).getOliNoList();
                        for (int i1 = 0; i1 < oilNoList.size(); i1++) {
                            OilModelBean.ResultBean.OliNoListBean oliNoListBean = oilNoList.get(i1);
                            // Every entry with the picked number in any group is checked, and all
                            // others are cleared. For oilNo 92, a 92 entry in two groups leaves
                            // both checked.
                            if (oliNoListBean.getOilNo() == oilNo) {
                                oliNoListBean.setChecked(true);
                            } else {
                                oliNoListBean.setChecked(false);
                            }
                        }
                    }
                    mOilModelPopupwindowAdapter.notifyDataSetChanged();
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Anchors the popup directly below the given view.
     */
    public void show(View view) {
        mPopupWindow.showAsDropDown(view);
    }

    public void setOnModelClick(onModelClick onModelClick) {
        this.mOnModelClick = onModelClick;
    }

    public interface onModelClick {
        void click(int id, String name);
    }
}
