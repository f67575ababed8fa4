package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;

import com.zenratix.kksocialsecurity.entity.HomeQhbBean;

import java.util.List;

/**
 * Top shortcut grid of the life page (four across): the same server-or-fallback grid as IdPhotoAdapter, on the same item layout.
 */
public class LifeFragmentRecyclerAdapter extends IdPhotoAdapter {

    public LifeFragmentRecyclerAdapter(Context context, String[] list, int[] image, List<HomeQhbBean.ResultBean> mTopList) {
        super(context, list, image, mTopList);
    }
}
