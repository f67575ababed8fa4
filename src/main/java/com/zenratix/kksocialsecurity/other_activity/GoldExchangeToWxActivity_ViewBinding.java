/*
 * Connects GoldExchangeToWxActivity to its layout. The constructor looks up each required view
 * under source, casts it to the type of the matching activity field and assigns it. The return,
 * bind and record views, the six amount tiles, the exchange button and to_jd_url all get a
 * DebouncingOnClickListener that forwards the clicked view to target.onClick; the remaining text,
 * image and layout views are fields only. Views that carry listeners are also held in private
 * fields so unbind can detach them. unbind clears everything once and throws if it is called
 * again.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

/**
 * Binds GoldExchangeToWxActivity's fields and handlers to the views under `source`.
 */
public class GoldExchangeToWxActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private GoldExchangeToWxActivity target;

  /**
   * Each private view field keeps a view that received a click listener, so unbind can remove the
   * listener even after the target's fields are cleared.
   */
  private View viewCardReturn;

  private View viewBindWx;

  private View viewExchangeRecord;

  private View viewGoldOne;

  private View viewGoldTwo;

  private View viewGoldFive;

  private View viewGoldTen;

  private View viewGoldFifteen;

  private View viewGoldTwenty;

  private View viewMoney2wxButton;

  private View viewToJdUrl;

  /**
   * Searches from the window's decor view, so call it only once the content view is set, since
   * every lookup here is required.
   */
  public GoldExchangeToWxActivity_ViewBinding(GoldExchangeToWxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoldExchangeToWxActivity_ViewBinding(final GoldExchangeToWxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when card_return is absent, and castView throws when the view is not
    // a TextView; both errors name mCardReturn.
    view = Utils.findRequiredView(source, R.id.card_return, "field 'mCardReturn'");
    target.mCardReturn = Utils.castView(view, R.id.card_return, "field 'mCardReturn'", TextView.class);
    viewCardReturn = view;
    // Debounced so that a double tap reaches onClick once; the clicked view itself is passed on,
    // so onClick receives the real source view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title, amount label, balance and tip views are plain fields with no listener, so no
    // extra reference is kept for them.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mGoldOneTx = Utils.findRequiredViewAsType(source, R.id.gold_one_tx, "field 'mGoldOneTx'", TextView.class);
    target.mMyGold = Utils.findRequiredViewAsType(source, R.id.my_gold, "field 'mMyGold'", TextView.class);
    target.mExchangeTip = Utils.findRequiredViewAsType(source, R.id.exchange_tip, "field 'mExchangeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_wx, "field 'mBindWx'");
    target.mBindWx = Utils.castView(view, R.id.bind_wx, "field 'mBindWx'", TextView.class);
    viewBindWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_record, "field 'mExchangeRecord'");
    target.mExchangeRecord = Utils.castView(view, R.id.exchange_record, "field 'mExchangeRecord'", Button.class);
    viewExchangeRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWxIcon = Utils.findRequiredViewAsType(source, R.id.wx_icon, "field 'mWxIcon'", ImageView.class);
    // The six amount tiles are RelativeLayouts, each wired to the same onClick; their image views
    // are bound separately below.
    view = Utils.findRequiredView(source, R.id.gold_one, "field 'mGoldOne'");
    target.mGoldOne = Utils.castView(view, R.id.gold_one, "field 'mGoldOne'", RelativeLayout.class);
    viewGoldOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_two, "field 'mGoldTwo'");
    target.mGoldTwo = Utils.castView(view, R.id.gold_two, "field 'mGoldTwo'", RelativeLayout.class);
    viewGoldTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_five, "field 'mGoldFive'");
    target.mGoldFive = Utils.castView(view, R.id.gold_five, "field 'mGoldFive'", RelativeLayout.class);
    viewGoldFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_ten, "field 'mGoldTen'");
    target.mGoldTen = Utils.castView(view, R.id.gold_ten, "field 'mGoldTen'", RelativeLayout.class);
    viewGoldTen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_fifteen, "field 'mGoldFifteen'");
    target.mGoldFifteen = Utils.castView(view, R.id.gold_fifteen, "field 'mGoldFifteen'", RelativeLayout.class);
    viewGoldFifteen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_twenty, "field 'mGoldTwenty'");
    target.mGoldTwenty = Utils.castView(view, R.id.gold_twenty, "field 'mGoldTwenty'", RelativeLayout.class);
    viewGoldTwenty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The activity field is mMoney2WxButton and the private reference is viewMoney2wxButton; both
    // point to the same view.
    view = Utils.findRequiredView(source, R.id.money2wx_button, "field 'mMoney2WxButton'");
    target.mMoney2WxButton = Utils.castView(view, R.id.money2wx_button, "field 'mMoney2WxButton'", Button.class);
    viewMoney2wxButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Six image views and two LinearLayouts are bound as fields only; no listeners are attached to
    // them.
    target.mImageOne = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'mImageOne'", ImageView.class);
    target.mImageTwo = Utils.findRequiredViewAsType(source, R.id.image_two, "field 'mImageTwo'", ImageView.class);
    target.mImageFive = Utils.findRequiredViewAsType(source, R.id.image_five, "field 'mImageFive'", ImageView.class);
    target.mImageTen = Utils.findRequiredViewAsType(source, R.id.image_ten, "field 'mImageTen'", ImageView.class);
    target.mImageFifteen = Utils.findRequiredViewAsType(source, R.id.image_fifteen, "field 'mImageFifteen'", ImageView.class);
    target.mImageTwenty = Utils.findRequiredViewAsType(source, R.id.image_twenty, "field 'mImageTwenty'", ImageView.class);
    target.mGoldRg01 = Utils.findRequiredViewAsType(source, R.id.gold_rg_01, "field 'mGoldRg01'", LinearLayout.class);
    target.mGoldRg02 = Utils.findRequiredViewAsType(source, R.id.gold_rg_02, "field 'mGoldRg02'", LinearLayout.class);
    // to_jd_url is bound for onClick only, since the activity has no field for it, so viewToJdUrl
    // is its only reference.
    view = Utils.findRequiredView(source, R.id.to_jd_url, "method 'onClick'");
    viewToJdUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is nulled right after this check, so a second unbind throws IllegalStateException
    // rather than touching the views twice.
    GoldExchangeToWxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 23 view fields on the activity are cleared, including the ones that never had a
    // listener.
    target.mCardReturn = null;
    target.mTitleName = null;
    target.mGoldOneTx = null;
    target.mMyGold = null;
    target.mExchangeTip = null;
    target.mBindWx = null;
    target.mExchangeRecord = null;
    target.mWxIcon = null;
    target.mGoldOne = null;
    target.mGoldTwo = null;
    target.mGoldFive = null;
    target.mGoldTen = null;
    target.mGoldFifteen = null;
    target.mGoldTwenty = null;
    target.mMoney2WxButton = null;
    target.mImageOne = null;
    target.mImageTwo = null;
    target.mImageFive = null;
    target.mImageTen = null;
    target.mImageFifteen = null;
    target.mImageTwenty = null;
    target.mGoldRg01 = null;
    target.mGoldRg02 = null;

    // Listeners are removed in the order they were set, and each private reference is dropped
    // right after its view's listener.
    viewCardReturn.setOnClickListener(null);
    viewCardReturn = null;
    viewBindWx.setOnClickListener(null);
    viewBindWx = null;
    viewExchangeRecord.setOnClickListener(null);
    viewExchangeRecord = null;
    viewGoldOne.setOnClickListener(null);
    viewGoldOne = null;
    viewGoldTwo.setOnClickListener(null);
    viewGoldTwo = null;
    viewGoldFive.setOnClickListener(null);
    viewGoldFive = null;
    viewGoldTen.setOnClickListener(null);
    viewGoldTen = null;
    viewGoldFifteen.setOnClickListener(null);
    viewGoldFifteen = null;
    viewGoldTwenty.setOnClickListener(null);
    viewGoldTwenty = null;
    viewMoney2wxButton.setOnClickListener(null);
    viewMoney2wxButton = null;
    viewToJdUrl.setOnClickListener(null);
    viewToJdUrl = null;
  }
}
