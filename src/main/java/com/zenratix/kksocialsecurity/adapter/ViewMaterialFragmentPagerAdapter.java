/*
 * Serves a fixed list of fragments and parallel page titles to a pager through
 * CustomViewFragmentAdapter. Each fragment's item id is its hash code. clear uses those ids to
 * rebuild tags and removes every matching fragment from the FragmentManager in one synchronous
 * transaction. Returning POSITION_NONE from getItemPosition makes a data-set change rebuild each
 * page instead of keeping old ones.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class ViewMaterialFragmentPagerAdapter extends CustomViewFragmentAdapter {

    /**
     * Must have at least as many entries as the fragment list, since getPageTitle indexes it by
     * the same position.
     */
    private String[] title;
    private List<Fragment> mFragmentArrayList;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction = null;
    public ViewMaterialFragmentPagerAdapter(FragmentManager fm, String[] title,List<Fragment> fragmentArrayList) {
        super(fm);
        mFragmentManager = fm;
        this.title = title;
        this.mFragmentArrayList = fragmentArrayList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentArrayList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // hashCode ties the id to the fragment instance, so a different instance at the same
        // position can get a different id.
        return (long)mFragmentArrayList.get(position).hashCode();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }

    public void clear(ViewGroup container){
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        for (int i =0; i<mFragmentArrayList.size();i++){
            final long itemId = getItemId(i);
            // Tags have the form android:switcher:<container id>:<item id>, and only fragments
            // found under that tag are removed.
            final String name = makeFragmentName(container.getId(), itemId);
            Fragment fragment= mFragmentManager.findFragmentByTag(name);
            if (fragment!= null){
                // Remove this fragment from the screen
                mCurTransaction.remove(fragment);
            }
        }
        // Commits at once, even after state is saved, then resets the field so the next clear
        // starts a new transaction.
        mCurTransaction.commitNowAllowingStateLoss();
        mCurTransaction = null;
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
