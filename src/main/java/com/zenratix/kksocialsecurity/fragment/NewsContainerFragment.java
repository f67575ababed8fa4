/*
 * Shows a full-screen video fragment inside a child container and passes visibility and lifecycle
 * signals on to it. When the base class calls isVisibleToUser, initVp sizes the status bar spacer
 * and puts the fragment from AdCsjVideo into video_layout. setUserVisibleHint and onHiddenChanged
 * forward their flags to that fragment. onResume and onPause forward only while it is not added.
 * The back key is consumed and turned into a pager switch to item 0.
 */
package com.zenratix.kksocialsecurity.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.inter_face.AdCsjVideo;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;
import com.zenratix.kksocialsecurity.utils.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class NewsContainerFragment extends GroupBaseFragment {

    @BindView(R.id.xmly_statusbar)
    View statusbar;
    @BindView(R.id.video_layout)
    FrameLayout video_layout;
    /**
     * getPageTitle indexes this array by position, so it needs at least as many entries as
     * mFragmentList has fragments; it has one.
     */
    String[] mTitle = {"短视频"};
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * videoFragment stays null until initVp first runs, which is why every forwarding override
     * checks for null.
     */
    private Fragment shortPlay,videoFragment;
    private String TAG = "NewsContainerFragment";
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.newsgroup,container,false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Each call runs initVp again, which fetches the video fragment and replaces the container
     * contents.
     */
    @Override
    protected void isVisibleToUser() {
        initVp();
    }



    @Override
    protected void initFragment() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passes the parent's hint down so the video fragment sees the same visibility as this
        // page.
        if (videoFragment!=null) videoFragment.setUserVisibleHint(isVisibleToUser);
        LogUtils.info("NewsContainerFragment setUserVisibleHint:"+isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only forwards when the fragment is not added, because an added child already gets
        // onResume from the child fragment manager and would otherwise receive it twice.
        if (videoFragment!=null && !videoFragment.isAdded()) videoFragment.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoFragment!=null && !videoFragment.isAdded()) videoFragment.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hands the hidden flag straight to the video fragment, keeping it in step when this page
        // is hidden or shown.
        if (videoFragment!=null) videoFragment.onHiddenChanged(hidden);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat count of 0 makes a held key act only once; returning true consumes it, so the
        // key switches pager items instead of reaching the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            EventManager.setPagerItem(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initVp() {
        //设置高度
        ScreenUtil.customViewHeight(getContext(), statusbar, StatusBarCompat.getStatusBarHeight());
        // The fragment is kept in videoFragment so the lifecycle overrides can reach it.
        videoFragment = AdCsjVideo.getInstanse().getFullVideoView();
        // commit() schedules the replace, so the video view is not attached when this line
        // returns. A recreated view puts the new page in place of the earlier one.
        getChildFragmentManager().beginTransaction().replace(R.id.video_layout,videoFragment).commit();

    }



    /**
     * Selected style: blue, bold, 23 (setTextSize with one argument uses sp).
     */
    private void textSelected(TextView tv) {
        tv.setTextColor(Color.parseColor("#FF086cd6"));
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setTextSize(23);
    }

    /**
     * Unselected style: grey, normal weight, 18 sp.
     */
    private void textUnselected(TextView tv) {
        tv.setTextColor(Color.parseColor("#7F7F7F"));
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv.setTextSize(18);
    }

    /**
     * Serves mFragmentList and mTitle by the same position, so both lists must stay aligned.
     */
    class ContentPagerAdapter extends FragmentPagerAdapter {
        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle[position];
        }
    }


}
