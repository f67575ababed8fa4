/*
 * Connects Dialog_New_Goods_Address to the views in its layout: it assigns each annotated field
 * and routes clicks on five views to onViewClicked. ButterKnife.bind in the dialog's onCreate
 * builds it with the dialog's decor view, so setContentView must already have run. unbind reverses
 * the work: it clears the fields and listeners, and it may be called only once.
 */
package com.zenratix.kksocialsecurity.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class Dialog_New_Goods_Address_ViewBinding implements Unbinder {
    private Dialog_New_Goods_Address target;

    /**
     * References to the clickable views are kept only so that unbind can detach their listeners.
     */
    private View viewRadioNan;
    private View viewRadioNv;
    private View viewPeopleAddress;
    private View viewHint;
    private View viewConfirm;

    /**
     * Looks the views up in the window's decor view, which holds the content set by
     * setContentView.
     */
    public Dialog_New_Goods_Address_ViewBinding(final Dialog_New_Goods_Address target) {
        this(target, target.getWindow().getDecorView());
    }

    public Dialog_New_Goods_Address_ViewBinding(final Dialog_New_Goods_Address target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, naming the field in the
        // message, so any layout change must keep every id listed here.
        target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
        viewRadioNan = Utils.findRequiredView(source, R.id.radio_nan, "field 'mRadioNan' and method 'onViewClicked'");
        target.mRadioNan = Utils.castView(viewRadioNan, R.id.radio_nan, "field 'mRadioNan'", RadioButton.class);
        // DebouncingOnClickListener ignores a click that follows another too quickly, which keeps
        // a double tap on confirm from submitting twice.
        viewRadioNan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewRadioNv = Utils.findRequiredView(source, R.id.radio_nv, "field 'mRadioNv' and method 'onViewClicked'");
        target.mRadioNv = Utils.castView(viewRadioNv, R.id.radio_nv, "field 'mRadioNv'", RadioButton.class);
        viewRadioNv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mKuanshiNanNum = Utils.findRequiredViewAsType(source, R.id.kuanshi_nan_num, "field 'mKuanshiNanNum'", EditText.class);
        target.mKuanshiNvNum = Utils.findRequiredViewAsType(source, R.id.kuanshi_nv_num, "field 'mKuanshiNvNum'", EditText.class);
        target.mKuanshiRe = Utils.findRequiredViewAsType(source, R.id.kuanshi_re, "field 'mKuanshiRe'", RelativeLayout.class);
        target.mPeopleName = Utils.findRequiredViewAsType(source, R.id.people_name, "field 'mPeopleName'", EditText.class);
        target.mPeoplePhone = Utils.findRequiredViewAsType(source, R.id.people_phone, "field 'mPeoplePhone'", EditText.class);
        viewPeopleAddress = Utils.findRequiredView(source, R.id.people_address, "field 'mPeopleAddress' and method 'onViewClicked'");
        target.mPeopleAddress = Utils.castView(viewPeopleAddress, R.id.people_address, "field 'mPeopleAddress'", TextView.class);
        viewPeopleAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPeopleAddressDetail = Utils.findRequiredViewAsType(source, R.id.people_address_detail, "field 'mPeopleAddressDetail'", EditText.class);
        viewHint = Utils.findRequiredView(source, R.id.hint, "field 'mhint' and method 'onViewClicked'");
        target.mhint = Utils.castView(viewHint, R.id.hint, "field 'mhint'", TextView.class);
        viewHint.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The confirm button has no field in the dialog; only its click is wired.
        viewConfirm = Utils.findRequiredView(source, R.id.confirm_people_info, "method 'onViewClicked'");
        viewConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Dialog_New_Goods_Address target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGoodsName = null;
        target.mRadioNan = null;
        target.mRadioNv = null;
        target.mKuanshiNanNum = null;
        target.mKuanshiNvNum = null;
        target.mKuanshiRe = null;
        target.mPeopleName = null;
        target.mPeoplePhone = null;
        target.mPeopleAddress = null;
        target.mPeopleAddressDetail = null;
        target.mhint = null;

        // Detaching the listeners drops their references to the dialog as well as this binding's
        // own references.
        viewRadioNan.setOnClickListener(null);
        viewRadioNan = null;
        viewRadioNv.setOnClickListener(null);
        viewRadioNv = null;
        viewPeopleAddress.setOnClickListener(null);
        viewPeopleAddress = null;
        viewHint.setOnClickListener(null);
        viewHint = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
