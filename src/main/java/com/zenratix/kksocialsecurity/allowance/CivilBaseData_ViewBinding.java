/*
 * Binds the views of CivilBaseData and routes its clicks in the generated Butter Knife pattern.
 * The constructor looks up each view by id under the given root, checks its type and stores it in
 * the activity's field. The four clickable views also get a listener that forwards to
 * onViewClicked, and they are kept here so unbind can detach them. unbind clears every field on
 * the activity and every listener, and can run only once.
 */
package com.zenratix.kksocialsecurity.allowance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kksocialsecurity.R;

public class CivilBaseData_ViewBinding implements Unbinder {
    private CivilBaseData target;
    /**
     * Held only so unbind can remove the listeners set on them.
     */
    private View civilbaseReturnView;
    private View civilLocationView;
    private View civilFacegreenView;
    private View civilbaseBtnView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set, as onCreate does before ButterKnife.bind.
     */
    public CivilBaseData_ViewBinding(CivilBaseData target) {
        this(target, target.getWindow().getDecorView());
    }

    public CivilBaseData_ViewBinding(CivilBaseData target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the layout; the text names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.civilbase_return, "field 'civilbaseReturn' and method 'onViewClicked'");
        target.civilbaseReturn = Utils.castView(view, R.id.civilbase_return, "field 'civilbaseReturn'", TextView.class);
        civilbaseReturnView = view;
        // The debouncing listener ignores further clicks until the main thread runs a reset it
        // posts after the first, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
        target.civilGpsHint = Utils.findRequiredViewAsType(source, R.id.civil_gps_hint, "field 'civilGpsHint'", TextView.class);
        target.gps = Utils.findRequiredViewAsType(source, R.id.gps, "field 'gps'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.civil_location, "field 'civilLocation' and method 'onViewClicked'");
        target.civilLocation = Utils.castView(view, R.id.civil_location, "field 'civilLocation'", EditText.class);
        civilLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.civilGps = Utils.findRequiredViewAsType(source, R.id.civil_gps, "field 'civilGps'", RelativeLayout.class);
        // Bound as a plain View, so no cast is needed.
        target.gpsTopLin01 = Utils.findRequiredView(source, R.id.gps_top_lin01, "field 'gpsTopLin01'");
        target.civilType = Utils.findRequiredViewAsType(source, R.id.civil_type, "field 'civilType'", TextView.class);
        target.addressHint = Utils.findRequiredViewAsType(source, R.id.address_hint, "field 'addressHint'", LinearLayout.class);
        target.civilUsername = Utils.findRequiredViewAsType(source, R.id.civil_username, "field 'civilUsername'", TextView.class);
        target.jutiAddress = Utils.findRequiredViewAsType(source, R.id.juti_address, "field 'jutiAddress'", LinearLayout.class);
        target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
        target.replacePhone = Utils.findRequiredViewAsType(source, R.id.replace_phone, "field 'replacePhone'", LinearLayout.class);
        target.gpsHint = Utils.findRequiredViewAsType(source, R.id.gps_hint, "field 'gpsHint'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.civil_facegreen, "field 'civilFacegreen' and method 'onViewClicked'");
        target.civilFacegreen = Utils.castView(view, R.id.civil_facegreen, "field 'civilFacegreen'", Button.class);
        civilFacegreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.civilbase_btn, "field 'civilbaseBtn' and method 'onViewClicked'");
        target.civilbaseBtn = Utils.castView(view, R.id.civilbase_btn, "field 'civilbaseBtn'", Button.class);
        civilbaseBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gpsTop = Utils.findRequiredViewAsType(source, R.id.gps_top, "field 'gpsTop'", LinearLayout.class);
    }

    /**
     * Calling unbind twice throws, since target is cleared on the first call.
     */
    @Override
    public void unbind() {
        CivilBaseData target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected even if the activity object outlives
        // them.
        target.civilbaseReturn = null;
        target.titlebar = null;
        target.civilGpsHint = null;
        target.gps = null;
        target.civilLocation = null;
        target.civilGps = null;
        target.gpsTopLin01 = null;
        target.civilType = null;
        target.addressHint = null;
        target.civilUsername = null;
        target.jutiAddress = null;
        target.phoneNum = null;
        target.replacePhone = null;
        target.gpsHint = null;
        target.civilFacegreen = null;
        target.civilbaseBtn = null;
        target.gpsTop = null;

        // Listeners are removed so the views no longer call back into the activity.
        civilbaseReturnView.setOnClickListener(null);
        civilbaseReturnView = null;
        civilLocationView.setOnClickListener(null);
        civilLocationView = null;
        civilFacegreenView.setOnClickListener(null);
        civilFacegreenView = null;
        civilbaseBtnView.setOnClickListener(null);
        civilbaseBtnView = null;
    }
}
