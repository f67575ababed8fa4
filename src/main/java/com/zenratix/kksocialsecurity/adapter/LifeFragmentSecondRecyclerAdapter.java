package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;

import com.zenratix.kksocialsecurity.entity.HomeQhbBean;

import java.util.List;

/**
 * Second shortcut grid of the life page (five across): the same server-or-fallback grid as IdPhotoAdapter, on the same item layout.
 */
public class LifeFragmentSecondRecyclerAdapter extends IdPhotoAdapter {

    public LifeFragmentSecondRecyclerAdapter(Context context, String[] list, int[] image, List<HomeQhbBean.ResultBean> mTopList) {
        super(context, list, image, mTopList);
    }
}
