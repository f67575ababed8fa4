package com.zenratix.kksocialsecurity.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the main tab host. The list is shared with the caller, which may replace an entry and
 * call notifyDataSetChanged; every page is then looked up again (POSITION_NONE), so a replaced
 * page is shown. Titles are the bottom-bar labels, by position.
 */
public class ContentPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles = new String[]{"首页", "视频", "财富", "健康", "我的"};
    private final ArrayList<Fragment> fragmentList;

    public ContentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    /**
     * FragmentPagerAdapter finds an already added page by this id, so a replaced page needs its
     * own id or the old fragment would be shown again.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragmentList.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.length ? titles[position] : "";
    }
}
