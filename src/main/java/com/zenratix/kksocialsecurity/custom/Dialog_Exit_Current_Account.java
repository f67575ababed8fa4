package com.zenratix.kksocialsecurity.custom;

import android.content.Context;

/**
 * Confirm/cancel prompt used by the auth screens. It is Dialog_Tips (same layout, listener and
 * button rules) plus a constructor that can make the prompt non-cancelable.
 */
public class Dialog_Exit_Current_Account extends Dialog_Tips {

    public Dialog_Exit_Current_Account(Context context, OnClickBtnListener my_listener, String hint,
                                       String sure) {
        super(context, my_listener, hint, sure);
    }

    public Dialog_Exit_Current_Account(Context context, OnClickBtnListener my_listener, String hint,
                                       String sure, String cancle) {
        super(context, my_listener, hint, sure, cancle);
    }

    /**
     * cancelable false hides cancel and blocks the back key and outside taps; only the confirm
     * button closes the prompt.
     */
    public Dialog_Exit_Current_Account(Context context, OnClickBtnListener my_listener, String hint,
                                       String sure, boolean cancelable) {
        super(context, my_listener, hint, sure);
        this.cancelable = cancelable;
    }
}
