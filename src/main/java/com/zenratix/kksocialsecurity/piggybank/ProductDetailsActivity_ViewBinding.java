/*
 * Connects ProductDetailsActivity's view fields to an inflated layout and routes clicks on eight
 * views to its single onViewClicked method, then reverses all of it in unbind. Twenty fields
 * receive views that are found by id and checked against the expected type; a missing id raises an
 * error naming the field. Four clickable views also fill fields, and four more only get a click
 * listener. Every clickable view is kept here so unbind can detach its listener.
 */
package com.zenratix.kksocialsecurity.piggybank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which unbind uses to detect a repeated call.
   */
  private ProductDetailsActivity target;

  /**
   * Each clickable view is stored, even those with no field on the activity, so its listener can
   * be cleared later.
   */
  private View mMinMoneyView;
  private View mMaxCicleTimeView;
  private View mProductsdetailBuyView;
  private View mDetailBankPhoneView;
  private View mAboutReturnView;
  private View mPhoneTextView;
  private View mDetailMoreView;
  private View mSupportBankDialogView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view has to be set
   * before binding.
   */
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    // Display-only fields: looked up and type-checked, with no listener attached.
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    target.productsdetailBank = Utils.findRequiredViewAsType(source, R.id.productsdetail_bank, "field 'productsdetailBank'", TextView.class);
    target.circleTxt = Utils.findRequiredViewAsType(source, R.id.circle_txt, "field 'circleTxt'", TextView.class);
    target.accessTxt = Utils.findRequiredViewAsType(source, R.id.access_txt, "field 'accessTxt'", TextView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", TextView.class);
    target.lilv = Utils.findRequiredViewAsType(source, R.id.lilv, "field 'lilv'", TextView.class);
    target.lilvTxt = Utils.findRequiredViewAsType(source, R.id.lilv_txt, "field 'lilvTxt'", TextView.class);
    target.cicleTime = Utils.findRequiredViewAsType(source, R.id.cicle_time, "field 'cicleTime'", TextView.class);
    View view;
    // Lookup and type check are separate steps so the same view can both fill the field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.min_money, "field 'minMoney' and method 'onViewClicked'");
    target.minMoney = Utils.castView(view, R.id.min_money, "field 'minMoney'", TextView.class);
    mMinMoneyView = view;
    // Debounced listener that forwards to onViewClicked; the handler tells the click sources apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.max_cicle_time, "field 'maxCicleTime' and method 'onViewClicked'");
    target.maxCicleTime = Utils.castView(view, R.id.max_cicle_time, "field 'maxCicleTime'", TextView.class);
    mMaxCicleTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.productsdetail_buy, "field 'productsdetailBuy' and method 'onViewClicked'");
    target.productsdetailBuy = Utils.castView(view, R.id.productsdetail_buy, "field 'productsdetailBuy'", TextView.class);
    mProductsdetailBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // More display-only fields, including the bank icon as an ImageView; a view of another type at
    // that id makes the cast throw.
    target.mJixiText01 = Utils.findRequiredViewAsType(source, R.id.jixi_text_01, "field 'mJixiText01'", TextView.class);
    target.mJixiText02 = Utils.findRequiredViewAsType(source, R.id.jixi_text_02, "field 'mJixiText02'", TextView.class);
    target.mZhiquText01 = Utils.findRequiredViewAsType(source, R.id.zhiqu_text_01, "field 'mZhiquText01'", TextView.class);
    target.mZhiquText02 = Utils.findRequiredViewAsType(source, R.id.zhiqu_text_02, "field 'mZhiquText02'", TextView.class);
    target.mDetailBankIcon = Utils.findRequiredViewAsType(source, R.id.detail_bank_icon, "field 'mDetailBankIcon'", ImageView.class);
    target.mDetailBankName = Utils.findRequiredViewAsType(source, R.id.detail_bank_name, "field 'mDetailBankName'", TextView.class);
    target.mListBankNameBelong = Utils.findRequiredViewAsType(source, R.id.list_bank_name_belong, "field 'mListBankNameBelong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_bank_phone, "field 'mDetailBankPhone' and method 'onViewClicked'");
    target.mDetailBankPhone = Utils.castView(view, R.id.detail_bank_phone, "field 'mDetailBankPhone'", TextView.class);
    mDetailBankPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mThisBankSupport = Utils.findRequiredViewAsType(source, R.id.this_bank_support, "field 'mThisBankSupport'", TextView.class);
    // From here the views serve only as click sources: the error message names just the method,
    // and no activity field is set.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    mAboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_text, "method 'onViewClicked'");
    mPhoneTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_more, "method 'onViewClicked'");
    mDetailMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.support_bank_dialog, "method 'onViewClicked'");
    mSupportBankDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // Throws on a second call, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field so no reference to the views remains on the activity after
    // unbinding.
    target.titlebarName = null;
    target.productsdetailBank = null;
    target.circleTxt = null;
    target.accessTxt = null;
    target.circle = null;
    target.lilv = null;
    target.lilvTxt = null;
    target.cicleTime = null;
    target.minMoney = null;
    target.maxCicleTime = null;
    target.productsdetailBuy = null;
    target.mJixiText01 = null;
    target.mJixiText02 = null;
    target.mZhiquText01 = null;
    target.mZhiquText02 = null;
    target.mDetailBankIcon = null;
    target.mDetailBankName = null;
    target.mListBankNameBelong = null;
    target.mDetailBankPhone = null;
    target.mThisBankSupport = null;

    // Detaches each of the eight listeners, which otherwise keep a reference to the activity
    // through target.
    mMinMoneyView.setOnClickListener(null);
    mMinMoneyView = null;
    mMaxCicleTimeView.setOnClickListener(null);
    mMaxCicleTimeView = null;
    mProductsdetailBuyView.setOnClickListener(null);
    mProductsdetailBuyView = null;
    mDetailBankPhoneView.setOnClickListener(null);
    mDetailBankPhoneView = null;
    mAboutReturnView.setOnClickListener(null);
    mAboutReturnView = null;
    mPhoneTextView.setOnClickListener(null);
    mPhoneTextView = null;
    mDetailMoreView.setOnClickListener(null);
    mDetailMoreView = null;
    mSupportBankDialogView.setOnClickListener(null);
    mSupportBankDialogView = null;
  }
}
