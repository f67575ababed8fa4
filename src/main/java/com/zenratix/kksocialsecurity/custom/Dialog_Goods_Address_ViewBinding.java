/*
 * Binds the views of a Dialog_Goods_Address to its fields and sends their clicks to its single
 * onViewClicked method. The constructor finds each required view by id under the source view.
 * Where the target also has a field for a view, it casts that view to the field's type. It then
 * gives each of the five clickable views a debouncing listener that calls the same method, so
 * onViewClicked has to tell the views apart by id. unbind reverses all of this and can only run
 * once.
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

public class Dialog_Goods_Address_ViewBinding implements Unbinder {
  private Dialog_Goods_Address target;

  /**
   * Kept only so unbind can detach the listener. There is one of these fields for each of the five
   * listeners registered below.
   */
  private View viewRadioNan;

  private View viewRadioNv;

  private View viewPeopleAddress;

  private View viewHint;

  private View viewConfirmPeopleInfo;

  public Dialog_Goods_Address_ViewBinding(Dialog_Goods_Address target) {
    // Uses the dialog window's decor view as the search root, so the dialog's layout must already
    // be inflated into that window or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Goods_Address_ViewBinding(final Dialog_Goods_Address target, View source) {
    this.target = target;

    View view;
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    // The view is looked up once and used twice: it is cast for the field and given the listener.
    // The description string is only used in the error raised when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.radio_nan, "field 'mRadioNan' and method 'onViewClicked'");
    target.mRadioNan = Utils.castView(view, R.id.radio_nan, "field 'mRadioNan'", RadioButton.class);
    viewRadioNan = view;
    // The debouncing listener drops repeat clicks that arrive while an earlier click is still
    // pending, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_nv, "field 'mRadioNv' and method 'onViewClicked'");
    target.mRadioNv = Utils.castView(view, R.id.radio_nv, "field 'mRadioNv'", RadioButton.class);
    viewRadioNv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views take no clicks, so they are found and cast in one step and get no listener
    // field.
    target.mKuanshiNanNum = Utils.findRequiredViewAsType(source, R.id.kuanshi_nan_num, "field 'mKuanshiNanNum'", EditText.class);
    target.mKuanshiNvNum = Utils.findRequiredViewAsType(source, R.id.kuanshi_nv_num, "field 'mKuanshiNvNum'", EditText.class);
    target.mKuanshiRe = Utils.findRequiredViewAsType(source, R.id.kuanshi_re, "field 'mKuanshiRe'", RelativeLayout.class);
    target.mPeopleName = Utils.findRequiredViewAsType(source, R.id.people_name, "field 'mPeopleName'", EditText.class);
    target.mPeoplePhone = Utils.findRequiredViewAsType(source, R.id.people_phone, "field 'mPeoplePhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.people_address, "field 'mPeopleAddress' and method 'onViewClicked'");
    target.mPeopleAddress = Utils.castView(view, R.id.people_address, "field 'mPeopleAddress'", TextView.class);
    viewPeopleAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPeopleAddressDetail = Utils.findRequiredViewAsType(source, R.id.people_address_detail, "field 'mPeopleAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hint, "field 'mhint' and method 'onViewClicked'");
    target.mhint = Utils.castView(view, R.id.hint, "field 'mhint'", TextView.class);
    viewHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm button has no field on the target; it is looked up only to register the click,
    // so only viewConfirmPeopleInfo holds it.
    view = Utils.findRequiredView(source, R.id.confirm_people_info, "method 'onViewClicked'");
    viewConfirmPeopleInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_Goods_Address target = this.target;
    // A null target means unbind already ran, so a second call fails at once instead of touching
    // cleared fields.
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

    // Removing each listener drops the anonymous listener, which references the target dialog.
    viewRadioNan.setOnClickListener(null);
    viewRadioNan = null;
    viewRadioNv.setOnClickListener(null);
    viewRadioNv = null;
    viewPeopleAddress.setOnClickListener(null);
    viewPeopleAddress = null;
    viewHint.setOnClickListener(null);
    viewHint = null;
    viewConfirmPeopleInfo.setOnClickListener(null);
    viewConfirmPeopleInfo = null;
  }
}
