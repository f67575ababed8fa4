package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;

import java.util.List;

/**
 * Four-column icon grid of the new home page: HomeThirdFragmentRecyclerAdapter's grid with the
 * eight built-in items shown when the server list is null or empty.
 */
public class HomeThirdFragmentNewRecyclerAdapter extends HomeThirdFragmentRecyclerAdapter {

    /**
     * Paired with ICONS by index. The order is the one HomeNewFragment's click switch expects:
     * 0 政务便民, 1 社保缴费, 2 照相馆, 3 认证记录, 4 打卡领钱, 5 抢红包, 6 银行存款, 7 更多功能.
     */
    private static final String[] TITLES = new String[]{
            "政务便民",
            "社保缴费",
            "照相馆",
            "认证记录",
            "打卡领钱",
            "抢红包",
            "银行存款",
            "更多功能"};

    private static final int[] ICONS = new int[]{
            R.drawable.home_new_01,
            R.drawable.home_new_02,
            R.drawable.home_new_takephoto,
            R.drawable.home_new_05,
            R.drawable.home_new_11,
            R.drawable.home_new_13,
            R.drawable.home_new_07,
            R.drawable.home_new_15
    };

    public HomeThirdFragmentNewRecyclerAdapter(Context context, List<HomeQhbBean.ResultBean> homeTopList) {
        super(context, homeTopList, TITLES, ICONS);
    }
}
