package com.zenratix.kksocialsecurity.fragment;

import com.zenratix.kksocialsecurity.entity.User;

import rx.Observer;

/**
 * 我的 page of the simple portal (normal accounts): the same header and gold cells as
 * MineNewFragment, with the simple banner, a three-column centre grid and a one-column list.
 * Login and the personal info screen push the user to its own observerUser.
 */
public class MineSimpleFragment extends MineNewFragment {

    public static Observer<User> observerUser;

    @Override
    protected int getLayoutId() {
        return com.zenratix.kksocialsecurity.R.layout.fragment_mine_simple;
    }

    @Override
    protected void setObserver(Observer<User> observer) {
        observerUser = observer;
    }

    @Override
    protected void buildMenus(MineNewFragmentImp imp) {
        imp.viewSimplePager(mPager);
        imp.simpleRecyclerView(mCenterRecycler, mBottomRecycler, tips);
    }
}
