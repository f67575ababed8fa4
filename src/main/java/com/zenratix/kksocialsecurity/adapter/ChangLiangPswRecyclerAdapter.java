package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;

/**
 * Keys of the payment-password pad: one clickable key per string, reporting its position, as
 * ChangLiangNumRecyclerAdapter does for the number pad.
 */
public class ChangLiangPswRecyclerAdapter extends ChangLiangNumRecyclerAdapter {

    public ChangLiangPswRecyclerAdapter(Context context, String[] mStrings) {
        super(context, mStrings);
    }
}
