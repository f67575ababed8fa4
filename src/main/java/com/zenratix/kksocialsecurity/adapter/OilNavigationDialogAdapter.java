package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;

import java.util.List;

/**
 * Rows of navigation app names; a tap reports the row's position in the list.
 */
public class OilNavigationDialogAdapter extends ChangLiangNumRecyclerAdapter {

    public OilNavigationDialogAdapter(Context context, List<String> list) {
        super(context, list.toArray(new String[0]));
    }
}
