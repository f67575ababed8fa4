/*
 * Lets the user pick several oil brands from a four-column grid. The adapter receives the same
 * bean list that is kept here, and confirm reads each bean's checked flag from that list. It joins
 * the gasBrandType values of the checked beans with commas, hands the string to the callback and
 * closes the popup. Cancel only closes it. Because the window is a CustomPopupWindow, closing it
 * also sets the activity window's alpha back to full.
 */
package com.zenratix.kksocialsecurity.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.OilBrandPopupwindowAdapter;
import com.zenratix.kksocialsecurity.entity.OilBrandBean;

import java.util.ArrayList;
import java.util.List;

public class OilBrandPopupWindow implements View.OnClickListener {
    private Context mContext;
    private final PopupWindow mPopupWindow;
    private List<OilBrandBean.ResultBean> mResultBeans;
    private OnClick mSetOnClick;

    public OilBrandPopupWindow(Activity activity, List<OilBrandBean.ResultBean> bean) {
        View view = LayoutInflater.from(activity).inflate(R.layout.oil_brand_popwindow, null);
        RecyclerView review = (RecyclerView) view.findViewById(R.id.oil_brand_popwindow_review);
        // The grid has four columns.
        review.setLayoutManager(new GridLayoutManager(activity, 4));
        OilBrandPopupwindowAdapter oilBrandPopupwindowAdapter = new OilBrandPopupwindowAdapter(activity, bean);
        review.setAdapter(oilBrandPopupwindowAdapter);
        TextView sure1 = (TextView) view.findViewById(R.id.oil_brand_popwindow_sure);
        TextView cancel = (TextView) view.findViewById(R.id.oil_brand_popwindow_cancel);
        // focusable is true, so the popup takes focus while it is shown.
        mPopupWindow = new CustomPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.trans)));
        sure1.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // This is the same list reference the adapter got, so onClick sees whatever checked flags
        // have been set on those beans.
        mResultBeans = bean;
        mContext = activity;
    }

    public void setOnClick(OilBrandPopupWindow.OnClick onClick) {
        this.mSetOnClick = onClick;
    }

    public void show(View view) {
        mPopupWindow.showAsDropDown(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.oil_brand_popwindow_cancel:
                mPopupWindow.dismiss();
                break;
            case R.id.oil_brand_popwindow_sure:
                List<String> list = new ArrayList<>();
                // Brands are collected in list order.
                for (int i = 0, mResultBeansSize = mResultBeans.size(); i < mResultBeansSize; i++) {
                    OilBrandBean.ResultBean resultBean = mResultBeans.get(i);
                    if (resultBean.isChecked()) {
                        list.add(resultBean.getGasBrandType());
                    }
                }

                // The brands are joined with commas and no trailing one. For example, checked A
                // and C give "A,C". With nothing checked the callback still gets "".
                String s = "";
                for (int i = 0, listSize = list.size(); i < listSize; i++) {
                    String s1 = list.get(i);
                    if (i == list.size() - 1) {
                        s = s + s1;
                    } else {
                        s = s + s1 + ",";
                    }
                }
                // The callback is optional. The popup is dismissed in either case.
                if (mSetOnClick != null) {
                    mSetOnClick.click(s);
                }
                mPopupWindow.dismiss();
                break;
        }
    }

    public interface OnClick {
        void click(String brand);
    }
}
