/*
 * Connects PersonalRankCenterActivity to its layout. Six header and list views are looked up and
 * stored in the activity's fields, and the card_return and rank_to_cash_bottom views send their
 * clicks to onViewClicked(View). unbind undoes this once by nulling the fields and removing both
 * listeners.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class PersonalRankCenterActivity_ViewBinding implements Unbinder {
  private PersonalRankCenterActivity target;

  private View viewCardReturn;

  private View viewRankToCashBottom;

  public PersonalRankCenterActivity_ViewBinding(PersonalRankCenterActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalRankCenterActivity_ViewBinding(final PersonalRankCenterActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type.
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    target.mRankHeadImage = Utils.findRequiredViewAsType(source, R.id.rank_head_image, "field 'mRankHeadImage'", ImageView.class);
    target.mMineRankPaiming = Utils.findRequiredViewAsType(source, R.id.mine_rank_paiming, "field 'mMineRankPaiming'", TextView.class);
    target.mMineRankPercent = Utils.findRequiredViewAsType(source, R.id.mine_rank_percent, "field 'mMineRankPercent'", TextView.class);
    target.mMineRankTotalProfit = Utils.findRequiredViewAsType(source, R.id.mine_rank_total_profit, "field 'mMineRankTotalProfit'", TextView.class);
    target.mRankRecyclerview = Utils.findRequiredViewAsType(source, R.id.rank_recyclerview, "field 'mRankRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.card_return, "method 'onViewClicked'");
    viewCardReturn = view;
    // Both listeners call the same method, which branches on the clicked view's id; the debouncing
    // wrapper filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_to_cash_bottom, "method 'onViewClicked'");
    viewRankToCashBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalRankCenterActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the view fields already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTime = null;
    target.mRankHeadImage = null;
    target.mMineRankPaiming = null;
    target.mMineRankPercent = null;
    target.mMineRankTotalProfit = null;
    target.mRankRecyclerview = null;

    // Removing the listeners drops the callbacks that capture the activity.
    viewCardReturn.setOnClickListener(null);
    viewCardReturn = null;
    viewRankToCashBottom.setOnClickListener(null);
    viewRankToCashBottom = null;
  }
}
