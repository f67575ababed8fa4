/*
 * Connects PersonalInfoActivity to its layout: eleven detail views (one ImageView and ten
 * TextViews) are stored in the activity's fields. Twelve clickable rows, including
 * personal_return, all forward to the single onViewClicked(View) method, which must tell them
 * apart by view id. Rows re_05, re_06 and re_11 are both stored as RelativeLayout fields and
 * clickable, while the other rows are kept only here so their listeners can be removed later.
 * Binding must happen after the layout is inflated, and unbind clears everything exactly once.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener; those for
   * re_05, re_06 and re_11 are the same objects stored in the activity's mRe fields.
   */
  private View viewPersonalReturn;

  private View viewRe11;

  private View viewRe05;

  private View viewRe06;

  private View viewRe01;

  private View viewRe02;

  private View viewRe03;

  private View viewRe04;

  private View viewRe07;

  private View viewRe08;

  private View viewRe09;

  private View viewRe10;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // The decor view is the search root, so this constructor only works once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout change that
    // drops or retypes one of these views fails at bind time rather than on first use.
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", ImageView.class);
    target.mNichengDetail = Utils.findRequiredViewAsType(source, R.id.nicheng_detail, "field 'mNichengDetail'", TextView.class);
    target.mPhoneDetail = Utils.findRequiredViewAsType(source, R.id.phone_detail, "field 'mPhoneDetail'", TextView.class);
    target.mXingbieDetail = Utils.findRequiredViewAsType(source, R.id.xingbie_detail, "field 'mXingbieDetail'", TextView.class);
    target.mChushengDetail = Utils.findRequiredViewAsType(source, R.id.chusheng_detail, "field 'mChushengDetail'", TextView.class);
    target.mShengxiaoDetail = Utils.findRequiredViewAsType(source, R.id.shengxiao_detail, "field 'mShengxiaoDetail'", TextView.class);
    target.mXingzuoDetail = Utils.findRequiredViewAsType(source, R.id.xingzuo_detail, "field 'mXingzuoDetail'", TextView.class);
    target.mDiquDetail = Utils.findRequiredViewAsType(source, R.id.diqu_detail, "field 'mDiquDetail'", TextView.class);
    target.mZhiyeDetail = Utils.findRequiredViewAsType(source, R.id.zhiye_detail, "field 'mZhiyeDetail'", TextView.class);
    target.mXueliDetail = Utils.findRequiredViewAsType(source, R.id.xueli_detail, "field 'mXueliDetail'", TextView.class);
    target.mShimingDetail = Utils.findRequiredViewAsType(source, R.id.shiming_detail, "field 'mShimingDetail'", TextView.class);
    // For rows that are both a field and a click target, the view is found once untyped, then
    // castView checks that it is a RelativeLayout before assigning it; the same object then
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.re_05, "field 'mRe05' and method 'onViewClicked'");
    target.mRe05 = Utils.castView(view, R.id.re_05, "field 'mRe05'", RelativeLayout.class);
    viewRe05 = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked, which must
    // branch on v.getId() because all twelve rows share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_06, "field 'mRe06' and method 'onViewClicked'");
    target.mRe06 = Utils.castView(view, R.id.re_06, "field 'mRe06'", RelativeLayout.class);
    viewRe06 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_11, "field 'mRe11' and method 'onViewClicked'");
    target.mRe11 = Utils.castView(view, R.id.re_11, "field 'mRe11'", RelativeLayout.class);
    viewRe11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the rows only get listeners; the activity has no field for them, so only this
    // binding's view fields reach them.
    view = Utils.findRequiredView(source, R.id.personal_return, "method 'onViewClicked'");
    viewPersonalReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_01, "method 'onViewClicked'");
    viewRe01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_02, "method 'onViewClicked'");
    viewRe02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_03, "method 'onViewClicked'");
    viewRe03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_04, "method 'onViewClicked'");
    viewRe04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_07, "method 'onViewClicked'");
    viewRe07 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_08, "method 'onViewClicked'");
    viewRe08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_09, "method 'onViewClicked'");
    viewRe09 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_10, "method 'onViewClicked'");
    viewRe10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // The target is copied to a local and the field nulled first, so a repeated unbind throws
    // instead of dereferencing the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once the screen is torn
    // down.
    target.mHeadImage = null;
    target.mNichengDetail = null;
    target.mPhoneDetail = null;
    target.mXingbieDetail = null;
    target.mChushengDetail = null;
    target.mShengxiaoDetail = null;
    target.mXingzuoDetail = null;
    target.mDiquDetail = null;
    target.mZhiyeDetail = null;
    target.mXueliDetail = null;
    target.mShimingDetail = null;
    target.mRe05 = null;
    target.mRe06 = null;
    target.mRe11 = null;

    // Clearing each listener removes the anonymous callback that captures the activity, so the
    // views no longer keep it reachable; each view field is then nulled.
    viewRe05.setOnClickListener(null);
    viewRe05 = null;
    viewRe06.setOnClickListener(null);
    viewRe06 = null;
    viewRe11.setOnClickListener(null);
    viewRe11 = null;
    viewPersonalReturn.setOnClickListener(null);
    viewPersonalReturn = null;
    viewRe01.setOnClickListener(null);
    viewRe01 = null;
    viewRe02.setOnClickListener(null);
    viewRe02 = null;
    viewRe03.setOnClickListener(null);
    viewRe03 = null;
    viewRe04.setOnClickListener(null);
    viewRe04 = null;
    viewRe07.setOnClickListener(null);
    viewRe07 = null;
    viewRe08.setOnClickListener(null);
    viewRe08 = null;
    viewRe09.setOnClickListener(null);
    viewRe09 = null;
    viewRe10.setOnClickListener(null);
    viewRe10 = null;
  }
}
