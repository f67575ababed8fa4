package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;

import java.util.List;

/**
 * Entry list of the life page's bottom panel: HomeBottomRecyclerAdapter's list (server entries first, else the built-in ones, a click
 * on a built-in one reporting a null bean) on its own item layout. Built-in entries, in the order
 * of the callers' click switch: 0 看看社区, 1 免费发布, 2 存钱罐.
 */
public class LifeBottomFragmentAdapter extends HomeBottomRecyclerAdapter {

    public LifeBottomFragmentAdapter(Context context, List<HomeQhbBean.ResultBean> list) {
        super(context, list, new String[]{"看看社区", "免费发布", "存钱罐"},
                new int[]{R.drawable.mine_new_bottom_01, R.drawable.mine_new_bottom_02, R.drawable.mine_new_bottom_03},
                R.layout.life_bottom_item_view, R.id.life_bottom_item_image, R.id.life_bottom_item_text);
    }
}
