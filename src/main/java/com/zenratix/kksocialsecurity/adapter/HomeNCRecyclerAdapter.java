package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;

import java.util.List;

/**
 * Sideways row of the 农业·农村 (rural) programmes on the home and life pages: HomeBottomRecyclerAdapter's list (server entries first, else the built-in ones, a click
 * on a built-in one reporting a null bean) on its own item layout. Built-in entries, in the order
 * of the callers' click switch: 0 CCTV-17, 1 致富经, 2 三农群英汇.
 */
public class HomeNCRecyclerAdapter extends HomeBottomRecyclerAdapter {

    public HomeNCRecyclerAdapter(Context context, List<HomeQhbBean.ResultBean> list) {
        super(context, list, new String[]{"CCTV-17 农业农村", "致富经", "三农群英汇"},
                new int[]{R.drawable.home_new_center_01, R.drawable.home_new_center_02, R.drawable.life_hot_image_04},
                R.layout.home_nc_item_view, R.id.nc_item_image, R.id.nc_item_text);
    }
}
