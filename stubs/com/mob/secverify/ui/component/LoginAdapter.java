// Stand-in for MobTech's SecVerify LoginAdapter: the base of a custom one-tap login page. The SDK
// hands the page's activity and views over when it opens its page; the stand-in SDK never opens it
// (one-tap login is not available), so there are none.
package com.mob.secverify.ui.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

public abstract class LoginAdapter {
    public void onCreate() {
    }

    public void onResume() {
    }

    public Activity getActivity() {
        return null;
    }

    public ViewGroup getContainerView() {
        return null;
    }

    public View getBodyView() {
        return null;
    }

    public CheckBox getAgreementCheckbox() {
        return null;
    }

    public View getLoginBtn() {
        return null;
    }

    public TextView getSecurityPhoneText() {
        return null;
    }
}
