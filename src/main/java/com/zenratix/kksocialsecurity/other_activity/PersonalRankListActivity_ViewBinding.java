/*
 * Wires PersonalRankListActivity to its layout, mirroring its @BindView and @OnClick annotations.
 * The constructor fills the eight annotated fields by id. It also gives the five clickable views
 * listeners that all call onViewClicked, and keeps those views. unbind reverses both steps and may
 * run only once per binding.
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

public class PersonalRankListActivity_ViewBinding implements Unbinder {
    private PersonalRankListActivity target;

    /**
     * The clickable views have no fields in the activity, so they are held here for unbind to
     * reach.
     */
    private View viewCardReturn;
    private View viewTitleRight;
    private View viewRankToGet;
    private View viewRankToCashBottom;
    private View viewRankToCash;

    public PersonalRankListActivity_ViewBinding(PersonalRankListActivity target) {
        // This form binds against the window's decor view, so it works only after setContentView
        // has run.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalRankListActivity_ViewBinding(final PersonalRankListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the stated class. The
        // quoted description names the field in that exception's message.
        target.mRankCanUse = Utils.findRequiredViewAsType(source, R.id.rank_can_use, "field 'mRankCanUse'", TextView.class);
        target.mRankTodayProfit = Utils.findRequiredViewAsType(source, R.id.rank_today_profit, "field 'mRankTodayProfit'", TextView.class);
        target.mRankTotalProfit = Utils.findRequiredViewAsType(source, R.id.rank_total_profit, "field 'mRankTotalProfit'", TextView.class);
        target.mRankHeadImage = Utils.findRequiredViewAsType(source, R.id.rank_head_image, "field 'mRankHeadImage'", ImageView.class);
        target.mMineRankPaiming = Utils.findRequiredViewAsType(source, R.id.mine_rank_paiming, "field 'mMineRankPaiming'", TextView.class);
        target.mMineRankPercent = Utils.findRequiredViewAsType(source, R.id.mine_rank_percent, "field 'mMineRankPercent'", TextView.class);
        target.mRankRecyclerview = Utils.findRequiredViewAsType(source, R.id.rank_recyclerview, "field 'mRankRecyclerview'", RecyclerView.class);
        target.mMineRankTotalProfit = Utils.findRequiredViewAsType(source, R.id.mine_rank_total_profit, "field 'mMineRankTotalProfit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.card_return, "method 'onViewClicked'");
        viewCardReturn = view;
        // The debouncing listener drops a click that arrives while an earlier one is pending. It
        // forwards the view itself, so the activity's switch can match on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_right, "method 'onViewClicked'");
        viewTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rank_to_get, "method 'onViewClicked'");
        viewRankToGet = view;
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
        view = Utils.findRequiredView(source, R.id.rank_to_cash, "method 'onViewClicked'");
        viewRankToCash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalRankListActivity target = this.target;
        // Checking and then clearing target makes a repeated unbind throw instead of nulling an
        // already cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops it from holding views of a destroyed layout.
        target.mRankCanUse = null;
        target.mRankTodayProfit = null;
        target.mRankTotalProfit = null;
        target.mRankHeadImage = null;
        target.mMineRankPaiming = null;
        target.mMineRankPercent = null;
        target.mRankRecyclerview = null;
        target.mMineRankTotalProfit = null;

        // Detaching each listener releases the anonymous class that references the activity, so
        // the views stop keeping it reachable.
        viewCardReturn.setOnClickListener(null);
        viewCardReturn = null;
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
        viewRankToGet.setOnClickListener(null);
        viewRankToGet = null;
        viewRankToCashBottom.setOnClickListener(null);
        viewRankToCashBottom = null;
        viewRankToCash.setOnClickListener(null);
        viewRankToCash = null;
    }
}
