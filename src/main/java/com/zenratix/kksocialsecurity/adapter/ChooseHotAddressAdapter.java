package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;

import com.zenratix.kksocialsecurity.entity.CityBean;

import java.util.List;

/**
 * Hot-city cells: the server's hot list once it holds cities, the bundled list until then.
 */
public class ChooseHotAddressAdapter extends ChooseSearchCityAdapter {

    private List<CityBean> mHotList;

    public ChooseHotAddressAdapter(Context context, List<CityBean> hotList, List<CityBean> localList) {
        super(context, localList);
        mHotList = hotList;
    }

    @Override
    List<CityBean> cities() {
        return mHotList.size() > 0 ? mHotList : super.cities();
    }
}
