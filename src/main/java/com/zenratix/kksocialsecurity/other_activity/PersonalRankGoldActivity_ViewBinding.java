/*
 * Connects a PersonalRankGoldActivity to its layout. The constructor looks up six views by
 * resource id and stores them in the activity's fields. It then gives four more views click
 * listeners that all forward to the activity's single onViewClicked method, and keeps those four
 * views so unbind can detach their listeners later. Binding happens once in the constructor, and
 * unbind may run only once afterwards.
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

public class PersonalRankGoldActivity_ViewBinding implements Unbinder {
    private PersonalRankGoldActivity target;

    private View viewCardReturn;
    private View viewRankGoldToGet;
    private View viewGoldDetail;
    private View viewRankGoldToGoldCenter;

    public PersonalRankGoldActivity_ViewBinding(PersonalRankGoldActivity target) {
        // With no explicit root, lookups search the window's decor view, so the activity's content
        // view must already be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalRankGoldActivity_ViewBinding(final PersonalRankGoldActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an exception naming the field when the id is absent from the
        // layout or the view has another type, so a layout change fails here at bind time.
        target.mRankHeadImage = Utils.findRequiredViewAsType(source, R.id.rank_head_image, "field 'mRankHeadImage'", ImageView.class);
        target.mMineRankGoldPaiming = Utils.findRequiredViewAsType(source, R.id.mine_rank_gold_paiming, "field 'mMineRankGoldPaiming'", TextView.class);
        target.mMineRankGoldPercent = Utils.findRequiredViewAsType(source, R.id.mine_rank_gold_percent, "field 'mMineRankGoldPercent'", TextView.class);
        target.mMineRankTotalGold = Utils.findRequiredViewAsType(source, R.id.mine_rank_total_gold, "field 'mMineRankTotalGold'", TextView.class);
        target.mRankGoldRecyview = Utils.findRequiredViewAsType(source, R.id.rank_gold_recyview, "field 'mRankGoldRecyview'", RecyclerView.class);
        target.mGoldRankLoading = Utils.findRequiredViewAsType(source, R.id.gold_rank_loading, "field 'mGoldRankLoading'", TextView.class);
        view = Utils.findRequiredView(source, R.id.card_return, "method 'onViewClicked'");
        viewCardReturn = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled. It passes the clicked view on, so onViewClicked can tell the four sources apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rank_gold_to_get, "method 'onViewClicked'");
        viewRankGoldToGet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gold_detail, "method 'onViewClicked'");
        viewGoldDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rank_gold_to_gold_center, "method 'onViewClicked'");
        viewRankGoldToGoldCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalRankGoldActivity target = this.target;
        // Reading and then nulling target first makes a second unbind throw at once instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRankHeadImage = null;
        target.mMineRankGoldPaiming = null;
        target.mMineRankGoldPercent = null;
        target.mMineRankTotalGold = null;
        target.mRankGoldRecyview = null;
        target.mGoldRankLoading = null;

        // Removing each listener drops the anonymous class that holds the activity, so these views
        // no longer keep it reachable.
        viewCardReturn.setOnClickListener(null);
        viewCardReturn = null;
        viewRankGoldToGet.setOnClickListener(null);
        viewRankGoldToGet = null;
        viewGoldDetail.setOnClickListener(null);
        viewGoldDetail = null;
        viewRankGoldToGoldCenter.setOnClickListener(null);
        viewRankGoldToGoldCenter = null;
    }
}
