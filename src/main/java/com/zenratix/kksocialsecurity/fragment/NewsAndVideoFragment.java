/*
 * Hosts a tabbed pager of feed pages, one for each category name in title, each built by
 * KsFragmentImp from the ksId at the same index. onCreateView binds the tab layout and the pager,
 * onActivityCreated fills mFragments and connects the pager to the tabs, and onDestroyView
 * releases the bindings. After the tabs exist, setTabWidth resizes each tab to its text width plus
 * a fixed margin on both sides.
 */
package com.zenratix.kksocialsecurity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.inter_face.KsFragmentImp;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class NewsAndVideoFragment extends Fragment {
    @BindView(R.id.news_video_tablayout)
    TabLayout mNewsVideoTablayout;
    @BindView(R.id.news_video_pager)
    ViewPager mNewsVideoPager;
    /**
     * title and ksId are parallel arrays: the loop in onActivityCreated walks the indexes of title
     * and reads ksId at the same index, so both need the same length (eleven each here).
     */
    private String[] title = {"资讯", "亲子", "三农", "健康", "教育", "生活", "旅游", "搞笑", "舞蹈", "运动", "美食"};
    private long[] ksId = {6030000238L, 6030000231L, 6030000224L, 6030000217L, 6030000210L, 6030000203L, 6030000196L, 6030000189L, 6030000182L, 6030000175L, 6030000168L};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_and_video_fragment, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clearing first keeps a later call, after the view is recreated, from doubling the pages.
        mFragments.clear();
        for (int i = 0; i < title.length; i++) {
            KsFragmentImp ksFragment = new KsFragmentImp();
            Fragment fragment = ksFragment.getKsFeedPage(ksId[i]);
            mFragments.add(fragment);
        }
        // Uses the child fragment manager, since the pages are nested inside this fragment.
        ContentPagerAdapter contentPagerAdapter = new ContentPagerAdapter(getChildFragmentManager());
        mNewsVideoPager.setAdapter(contentPagerAdapter);
        mNewsVideoTablayout.setupWithViewPager(mNewsVideoPager);
        // 30 is applied as raw pixel margins on each side of every tab.
        setTabWidth(mNewsVideoTablayout, 30);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeated destroy a no-op, since calling unbind twice on
        // the same binder throws.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Serves pages and tab titles by the same index, so page i is labeled title[i].
     */
    class ContentPagerAdapter extends FragmentPagerAdapter {
        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }


    }

    private void setTabWidth(final TabLayout tabLayout, final int padding) {
        // Posted to the view's message queue so that the tab views created by setupWithViewPager
        // already exist when it runs.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {

                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        // Reads the tab's private text view by reflection; if the field is absent,
                        // the exception ends the loop and the remaining tabs keep their default
                        // size.
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);

                        //测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        // A text view that has not been laid out yet reports 0, so it is measured
                        // with an unspecified spec (0) to get its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // The tab width equals the text width and the margins lie outside it; for
                        // example, text 84 px wide gives a tab that takes 84 + 30 + 30 = 144 px of
                        // the strip.
                        params.width = width;
                        params.leftMargin = padding;
                        params.rightMargin = padding;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
