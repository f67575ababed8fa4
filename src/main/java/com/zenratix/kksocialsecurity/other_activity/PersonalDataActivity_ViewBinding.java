/*
 * Connects PersonalDataActivity's three RecyclerView fields and its onClick handler to the
 * inflated layout, as ButterKnife.bind does. The one-argument constructor uses the window's decor
 * view as the search root. The two-argument constructor looks up each required view by id, assigns
 * the target's fields, and wraps both buttons' clicks in a DebouncingOnClickListener that forwards
 * to target.onClick. unbind reverses this once, nulling the fields and listeners, and a second
 * call throws IllegalStateException.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class PersonalDataActivity_ViewBinding implements Unbinder {
    private PersonalDataActivity target;

    /**
     * Kept so unbind can detach the click listeners.
     */
    private View viewSettingReturn;
    private View viewExitCurrentAccount;

    public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
        this.target = target;

        View view;
        target.personalDataListview = Utils.findRequiredViewAsType(source, R.id.personal_data_listview, "field 'personalDataListview'", RecyclerView.class);
        target.mOtherDataListview = Utils.findRequiredViewAsType(source, R.id.other_data_listview, "field 'mOtherDataListview'", RecyclerView.class);
        target.mOtherAboutListview = Utils.findRequiredViewAsType(source, R.id.other_about_listview, "field 'mOtherAboutListview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.setting_return, "method 'onClick'");
        viewSettingReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit_current_account, "method 'onClick'");
        viewExitCurrentAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalDataActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means any repeated unbind hits the exception above.
        this.target = null;

        target.personalDataListview = null;
        target.mOtherDataListview = null;
        target.mOtherAboutListview = null;

        viewSettingReturn.setOnClickListener(null);
        viewSettingReturn = null;
        viewExitCurrentAccount.setOnClickListener(null);
        viewExitCurrentAccount = null;
    }
}
