package com.zenratix.kksocialsecurity.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Base of the fragment pagers: a FragmentPagerAdapter whose fragments are tagged
 * "android:switcher:<pager id>:<item id>", so subclasses can find and remove them.
 */
public abstract class CustomViewFragmentAdapter extends FragmentPagerAdapter {

    public CustomViewFragmentAdapter(FragmentManager fm) {
        super(fm);
    }
}
