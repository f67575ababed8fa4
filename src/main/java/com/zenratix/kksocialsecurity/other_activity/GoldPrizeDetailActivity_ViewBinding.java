/*
 * Finds the views of GoldPrizeDetailActivity's layout under a root view, assigns them to the
 * activity's fields, and sends taps on five of them to the activity's single onViewClicked
 * handler. Binding happens entirely in the constructor. unbind undoes it in two stages: first it
 * nulls the activity's fields, then it detaches the listeners through the references this object
 * kept. unbind must be called at most once, because the second call finds the target already
 * cleared and throws. The ids and field set match the other prize detail binding; only the lookup
 * order differs.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

/**
 * Binds GoldPrizeDetailActivity's fields and handlers to the views under `source`.
 */
public class GoldPrizeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses this field both as the activity to clear
   * and as the flag that the binding is still live.
   */
  private GoldPrizeDetailActivity target;

  /**
   * This field and the next four keep the views that carry click listeners. They are needed
   * because unbind nulls the activity's own references before it removes the listeners.
   */
  private View viewPrizeBangdingNum;

  private View viewPrizeDetailButton;

  private View viewCardHelp;

  private View viewPrizeDetailDuihuanRe;

  private View viewCardReturn;

  public GoldPrizeDetailActivity_ViewBinding(GoldPrizeDetailActivity target) {
    // Searches the whole window from the decor view. This only works after the activity has set
    // its content view, since every lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  public GoldPrizeDetailActivity_ViewBinding(final GoldPrizeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // the given class. The quoted description names the field in that message. A throw midway
    // leaves earlier fields assigned and later ones untouched.
    target.mTitleRe = Utils.findRequiredViewAsType(source, R.id.title_re, "field 'mTitleRe'", RelativeLayout.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTime01 = Utils.findRequiredViewAsType(source, R.id.time_01, "field 'mTime01'", TextView.class);
    target.mState01 = Utils.findRequiredViewAsType(source, R.id.state_01, "field 'mState01'", ImageView.class);
    target.mLianjie01 = Utils.findRequiredViewAsType(source, R.id.lianjie_01, "field 'mLianjie01'", ImageView.class);
    target.mLine01 = Utils.findRequiredViewAsType(source, R.id.line_01, "field 'mLine01'", ImageView.class);
    target.mText01 = Utils.findRequiredViewAsType(source, R.id.text_01, "field 'mText01'", TextView.class);
    target.mTime02 = Utils.findRequiredViewAsType(source, R.id.time_02, "field 'mTime02'", TextView.class);
    target.mLine = Utils.findRequiredViewAsType(source, R.id.line, "field 'mLine'", ImageView.class);
    target.mTime03 = Utils.findRequiredViewAsType(source, R.id.time_03, "field 'mTime03'", TextView.class);
    target.mState02 = Utils.findRequiredViewAsType(source, R.id.state_02, "field 'mState02'", ImageView.class);
    target.mLianjie02 = Utils.findRequiredViewAsType(source, R.id.lianjie_02, "field 'mLianjie02'", ImageView.class);
    target.mLine02 = Utils.findRequiredViewAsType(source, R.id.line_02, "field 'mLine02'", ImageView.class);
    target.mText02 = Utils.findRequiredViewAsType(source, R.id.text_02, "field 'mText02'", TextView.class);
    target.mState03 = Utils.findRequiredViewAsType(source, R.id.state_03, "field 'mState03'", ImageView.class);
    target.mText03 = Utils.findRequiredViewAsType(source, R.id.text_03, "field 'mText03'", TextView.class);
    target.mRe01 = Utils.findRequiredViewAsType(source, R.id.re_01, "field 'mRe01'", RelativeLayout.class);
    target.mPrizeDetailName = Utils.findRequiredViewAsType(source, R.id.prize_detail_name, "field 'mPrizeDetailName'", TextView.class);
    target.mPrizeDetailNum = Utils.findRequiredViewAsType(source, R.id.prize_detail_num, "field 'mPrizeDetailNum'", TextView.class);
    target.mPrizeBangding = Utils.findRequiredViewAsType(source, R.id.prize_bangding, "field 'mPrizeBangding'", TextView.class);
    // Clickable views use findRequiredView plus castView. The typed result goes to the activity,
    // and the plain View is stored here for unbind.
    view = Utils.findRequiredView(source, R.id.prize_bangding_num, "field 'mPrizeBangdingNum'");
    target.mPrizeBangdingNum = Utils.castView(view, R.id.prize_bangding_num, "field 'mPrizeBangdingNum'", TextView.class);
    viewPrizeBangdingNum = view;
    // The debouncing listener drops rapid repeat taps. The listener captures target, which is why
    // unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This image view gets only a field, with no listener.
    target.mPrizeBangdingWeixinHead = Utils.findRequiredViewAsType(source, R.id.prize_bangding_weixin_head, "field 'mPrizeBangdingWeixinHead'", ImageView.class);
    target.mDaozhangRe = Utils.findRequiredViewAsType(source, R.id.daozhang_re, "field 'mDaozhangRe'", RelativeLayout.class);
    target.mPrizeTime = Utils.findRequiredViewAsType(source, R.id.prize_time, "field 'mPrizeTime'", TextView.class);
    target.mPrizeNumber = Utils.findRequiredViewAsType(source, R.id.prize_number, "field 'mPrizeNumber'", TextView.class);
    target.mPrizeStyle = Utils.findRequiredViewAsType(source, R.id.prize_style, "field 'mPrizeStyle'", TextView.class);
    target.mPrizeDanwei = Utils.findRequiredViewAsType(source, R.id.prize_danwei, "field 'mPrizeDanwei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.prize_detail_button, "field 'mPrizeDetailButton'");
    target.mPrizeDetailButton = Utils.castView(view, R.id.prize_detail_button, "field 'mPrizeDetailButton'", Button.class);
    viewPrizeDetailButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_help, "field 'mCardHelp'");
    target.mCardHelp = Utils.castView(view, R.id.card_help, "field 'mCardHelp'", TextView.class);
    viewCardHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.prize_detail_duihuan_re, "field 'mprize_detail_duihuan_re'");
    target.mprize_detail_duihuan_re = Utils.castView(view, R.id.prize_detail_duihuan_re, "field 'mprize_detail_duihuan_re'", RelativeLayout.class);
    viewPrizeDetailDuihuanRe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mprize_detail_duihuan_number = Utils.findRequiredViewAsType(source, R.id.prize_detail_duihuan_number, "field 'mprize_detail_duihuan_number'", TextView.class);
    target.mDetailRe = Utils.findRequiredViewAsType(source, R.id.detail_re, "field 'mDetailRe'", RelativeLayout.class);
    // Bound after the other clickable views here, unlike the other binding class. The order only
    // matters for which field is already set when a lookup fails.
    view = Utils.findRequiredView(source, R.id.card_return, "field 'mCardReturn'");
    target.mCardReturn = Utils.castView(view, R.id.card_return, "field 'mCardReturn'", TextView.class);
    viewCardReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain field with no click handling.
    target.tixingfahuo = Utils.findRequiredViewAsType(source, R.id.tixingfahuo, "field 'tixingfahuo'", TextView.class);
  }

  @Override
  public void unbind() {
    GoldPrizeDetailActivity target = this.target;
    // Throws on a repeated unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes the check above trip on any later call.
    this.target = null;

    // Clears all the activity fields the constructor set. Each binding added to the constructor
    // needs its counterpart here, or the activity keeps a reference to a view.
    target.mTitleRe = null;
    target.mTitleName = null;
    target.mTime01 = null;
    target.mState01 = null;
    target.mLianjie01 = null;
    target.mLine01 = null;
    target.mText01 = null;
    target.mTime02 = null;
    target.mLine = null;
    target.mTime03 = null;
    target.mState02 = null;
    target.mLianjie02 = null;
    target.mLine02 = null;
    target.mText02 = null;
    target.mState03 = null;
    target.mText03 = null;
    target.mRe01 = null;
    target.mPrizeDetailName = null;
    target.mPrizeDetailNum = null;
    target.mPrizeBangding = null;
    target.mPrizeBangdingNum = null;
    target.mPrizeBangdingWeixinHead = null;
    target.mDaozhangRe = null;
    target.mPrizeTime = null;
    target.mPrizeNumber = null;
    target.mPrizeStyle = null;
    target.mPrizeDanwei = null;
    target.mPrizeDetailButton = null;
    target.mCardHelp = null;
    target.mprize_detail_duihuan_re = null;
    target.mprize_detail_duihuan_number = null;
    target.mDetailRe = null;
    target.mCardReturn = null;
    target.tixingfahuo = null;

    // Detaches each listener before dropping the stored view. The listeners reference the
    // activity, so leaving them on live views would keep it reachable.
    viewPrizeBangdingNum.setOnClickListener(null);
    viewPrizeBangdingNum = null;
    viewPrizeDetailButton.setOnClickListener(null);
    viewPrizeDetailButton = null;
    viewCardHelp.setOnClickListener(null);
    viewCardHelp = null;
    viewPrizeDetailDuihuanRe.setOnClickListener(null);
    viewPrizeDetailDuihuanRe = null;
    viewCardReturn.setOnClickListener(null);
    viewCardReturn = null;
  }
}
