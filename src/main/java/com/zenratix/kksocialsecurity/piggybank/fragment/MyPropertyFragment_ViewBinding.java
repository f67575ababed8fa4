/*
 * Connects a MyPropertyFragment's views to its fields and its click handler, and later releases
 * them. The constructor finds each required view id under the given root view. It stores three
 * TextViews and two RecyclerViews on the target, and sends clicks on six views to the target's one
 * onViewClicked method through debouncing listeners. It keeps its own reference to each clicked
 * view so that unbind can remove those listeners. unbind can succeed only once, after the
 * constructor has run.
 */
package com.zenratix.kksocialsecurity.piggybank.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class MyPropertyFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. unbind sets this to null, which is how a second
     * unbind call is detected.
     */
    private MyPropertyFragment target;

    /**
     * These six references exist so unbind can clear the listeners. The three TextViews among them
     * are also stored on the target.
     */
    private View viewMyPropertyAllCash;
    private View viewRecordList;
    private View viewZuoriShouyi;
    private View viewLeijiShouyi;
    private View viewAccountDianzi;
    private View viewAboutReturn;

    public MyPropertyFragment_ViewBinding(final MyPropertyFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception if the id is missing from the layout, and the
        // description string names the field and method for that message. A layout without any one
        // of these ids therefore cannot be bound.
        view = Utils.findRequiredView(source, R.id.my_property_all_cash, "field 'mMyPropertyAllCash' and method 'onViewClicked'");
        target.mMyPropertyAllCash = Utils.castView(view, R.id.my_property_all_cash, "field 'mMyPropertyAllCash'", TextView.class);
        viewMyPropertyAllCash = view;
        // The debouncing listener calls doClick only when no other debounced click was handled
        // just before, so a fast double tap reaches onViewClicked once. Each listener passes the
        // tapped view, so the target tells the six views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.leiji_shouyi, "field 'mLeijiShouyi' and method 'onViewClicked'");
        target.mLeijiShouyi = Utils.castView(view, R.id.leiji_shouyi, "field 'mLeijiShouyi'", TextView.class);
        viewLeijiShouyi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zuori_shouyi, "field 'mZuoriShouyi' and method 'onViewClicked'");
        target.mZuoriShouyi = Utils.castView(view, R.id.zuori_shouyi, "field 'mZuoriShouyi'", TextView.class);
        viewZuoriShouyi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two lists are stored on the target but get no listener, so unbind only nulls these
        // fields.
        target.mMyBankList = Utils.findRequiredViewAsType(source, R.id.my_bank_list, "field 'mMyBankList'", RecyclerView.class);
        target.mBcOpenList = Utils.findRequiredViewAsType(source, R.id.bc_open_list, "field 'mBcOpenList'", RecyclerView.class);
        // These three views get a click handler but no field on the target, so the binding's own
        // reference is the only one kept.
        view = Utils.findRequiredView(source, R.id.account_dianzi, "method 'onViewClicked'");
        viewAccountDianzi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_list, "method 'onViewClicked'");
        viewRecordList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
        viewAboutReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyPropertyFragment target = this.target;
        // Because the null check comes first, a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mMyPropertyAllCash = null;
        target.mLeijiShouyi = null;
        target.mZuoriShouyi = null;
        target.mMyBankList = null;
        target.mBcOpenList = null;

        // Listeners are removed before the references are dropped, so these views stop calling
        // into a fragment whose fields are already cleared.
        viewMyPropertyAllCash.setOnClickListener(null);
        viewMyPropertyAllCash = null;
        viewLeijiShouyi.setOnClickListener(null);
        viewLeijiShouyi = null;
        viewZuoriShouyi.setOnClickListener(null);
        viewZuoriShouyi = null;
        viewAccountDianzi.setOnClickListener(null);
        viewAccountDianzi = null;
        viewRecordList.setOnClickListener(null);
        viewRecordList = null;
        viewAboutReturn.setOnClickListener(null);
        viewAboutReturn = null;
    }
}
