/*
 * Base for fragments that put off their data load until the fragment both has a view and is
 * visible. The isVisibleToUser() hook runs at most once per view: whichever comes last,
 * onCreateView or a visible setUserVisibleHint, triggers it through startLoad. onDestroyView
 * resets the flags so a recreated view loads again. initFragment runs once the activity is
 * created, and the key and touch methods return false unless a subclass handles them.
 */
package com.zenratix.kksocialsecurity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenratix.kksocialsecurity.utils.LogUtils;

public abstract class GroupBaseFragment extends Fragment {

    protected Context mContext;
    public boolean isVisibleToUser;
    //View预加载是否完成
    private boolean mIsPrepare = false;

    //是否是第一次加载
    private boolean mIsFirstLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container);
        //view创建完则置为true
        mIsPrepare = true;
        startLoad();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.infoTag(getClass() + "_onActivityCreated:" + System.currentTimeMillis());
        initFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Example: a pager marks the page visible before its view exists, so startLoad finds
        // mIsPrepare false and waits; the later onCreateView then runs the load.
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            //用户可见时加载
            startLoad();
        } else {
            this.isVisibleToUser = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void startLoad() {
        // All three flags must hold; mIsFirstLoad stops the load from repeating when the page is
        // shown again.
        if (mIsPrepare && isVisibleToUser && mIsFirstLoad) {
            isVisibleToUser();
            //执行完第一次加载后置为false
            mIsFirstLoad = false;
        }
    }

    @Override
    public void onDestroyView() {
        //还原条件
        mIsFirstLoad = true;
        mIsPrepare = false;
        isVisibleToUser = false;
        super.onDestroyView();
    }

    /**
     * 加载Fragment ui
     */
    protected abstract void initFragment();

    /**
     * 只在用户可见时执行
     */
    protected abstract void isVisibleToUser();

    /**
     * 在Fragment中requestDisallowInterceptTouchEvent(true)后，activity中onTouch获取不到move的事件
     * 需要在activity中添加以下方法，当fragment需要处理move事件时返回true
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * 分发keyDown，如果fragment需要处理keyDown事件，就需要返回true
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }



    /**
     * 初始化view
     */
    public abstract View initView(LayoutInflater inflater, ViewGroup container);

}
