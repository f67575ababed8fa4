/*
 * Shows a tabbed pager of video pages, one child fragment per channel. onActivityCreated first
 * builds feed pages for the fixed ksId list and connects the adapter and TabLayout, so the first
 * tabs take their names from the title array. It then asks AppShow for the "KsVideoContent" menu;
 * the callback parses the first result's JSON into KsVideoBean entries, rebuilds mFragments,
 * copies the beans into mList and notifies the adapter. The inner adapter reads mFragments for
 * pages and mList or title for tab text, so both lists must stay index-aligned.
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
import com.google.gson.reflect.TypeToken;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.entity.KsVideoBean;
import com.zenratix.kksocialsecurity.inter_face.AppShow;
import com.zenratix.kksocialsecurity.inter_face.KsFragmentImp;
import com.zenratix.kksocialsecurity.utils.GsonUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class KsVideoFragment extends Fragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released through mUnbinder in onDestroyView.
     */
    @BindView(R.id.news_video_tablayout)
    TabLayout mNewsVideoTablayout;
    @BindView(R.id.news_video_pager)
    ViewPager mNewsVideoPager;
    /**
     * Fallback tab titles used while mList is empty; title[i] labels the page built from ksId[i],
     * so both arrays keep the same length, 11.
     */
    private String[] title = {"资讯", "搞笑", "三农", "健康", "舞蹈", "美食", "生活", "亲子","教育","旅游","运动"};

    /**
     * Ids given to getKsFeedPage to build the initial pages, one per title.
     */
    private long[] ksId = {6030000238L, 6030000189L, 6030000224L, 6030000217L, 6030000182L, 6030000168L,
            6030000203L, 6030000231L, 6030000210L, 6030000196L, 6030000175L};

    /**
     * Pages served by ContentPagerAdapter; refilled completely when the menu callback runs.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Parsed menu entries; once non-empty they supply tab titles, so their count must match
     * mFragments.
     */
    private List<KsVideoBean> mList = new ArrayList<>();
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ks_video_fragment, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clearing first stops a repeated onActivityCreated from appending a second set of pages.
        mFragments.clear();
        mList.clear();
        for (int i = 0; i < ksId.length; i++) {
            mFragments.add(new KsFragmentImp().getKsFeedPage(ksId[i]));
        }
        ContentPagerAdapter pagerAdapter = new ContentPagerAdapter(getChildFragmentManager());
        mNewsVideoPager.setAdapter(pagerAdapter);
        // setupWithViewPager makes one tab per adapter page, named by getPageTitle.
        mNewsVideoTablayout.setupWithViewPager(mNewsVideoPager);
        AppShow.getInstanse().dealMenuList("KsVideoContent", new AppShow.CallBackList() {
            @Override
            public void back(final List<HomeQhbBean.ResultBean> resultBeans) {
                // Assumes the callback delivers at least one result; only the first one's content
                // is parsed, as a JSON array of KsVideoBean.
                String content = resultBeans.get(0).getContent();
                // The anonymous TypeToken subclass preserves the generic List<KsVideoBean> type at
                // runtime so Gson can build typed elements.
                Type type = new TypeToken<List<KsVideoBean>>() {
                }.getType();
                List<KsVideoBean> beans = GsonUtil.parseJsonToList(content, type);
                mFragments.clear();
                KsFragmentImp ksFragmentImp = new KsFragmentImp();
                // getBig chooses the page kind and getContent gives the id: for example big 0 with
                // content 6030000238 yields a feed page for that id, while any other big value
                // yields a content page.
                for (int i = 0; i < beans.size(); i++) {
                    KsVideoBean ksVideoBean = beans.get(i);
                    int big = ksVideoBean.getBig();
                    long s = ksVideoBean.getContent();
                    if(big == 0){//信息流页面
                        mFragments.add(ksFragmentImp.getKsFeedPage(s));
                    }else {//内容页面
                        mFragments.add(ksFragmentImp.getKsContenPage(s));
                    }
                }
                // Both lists are refilled before notifyDataSetChanged, so the adapter sees
                // matching page and title counts when it re-queries.
                mList.clear();
                mList.addAll(beans);
                // Old fragments are no longer in mFragments, so getItemPosition returns
                // POSITION_NONE for them and the pager replaces them with the new pages.
                pagerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes a repeated onDestroyView harmless, since unbind throws on a second
        // call.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Shrinks every tab to its text width plus padding on each side, posting the work so it runs
     * after the TabLayout has laid out its tabs. The text view is read from each tab's private
     * mTextView field by reflection; if that field is missing or inaccessible the stack trace is
     * printed and the remaining tabs keep their layout. Example: text 48px wide with padding 10
     * gives width 48 and margins 10 and 10, so 68px per tab.
     */
    public static void setTabWidth(final TabLayout tabLayout, final int padding) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The TabLayout's first child is taken to be the strip holding one view per
                    // tab.
                    LinearLayout layout = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < layout.getChildCount(); i++) {
                        View child = layout.getChildAt(i);
                        Field mTextView = child.getClass().getDeclaredField("mTextView");
                        mTextView.setAccessible(true);
                        TextView mTextViewa = (TextView) mTextView.get(child);
                        // Removing the tab's own padding makes the text width the full tab width.
                        child.setPadding(0, 0, 0, 0);
                        int width = 0;
                        width = mTextViewa.getWidth();
                        if (width == 0) {
                            // Not yet laid out, so measure with both specs 0, which is
                            // UNSPECIFIED, to get the text's natural width.
                            mTextViewa.measure(0, 0);
                            width = mTextViewa.getMeasuredWidth();

                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                        params.width = width;
                        params.leftMargin = padding;
                        params.rightMargin = padding;
                        child.setLayoutParams(params);
                        child.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Serves pages directly from mFragments. getItemId returns each fragment's identity hash, so a
     * replacement fragment gets a new id and FragmentPagerAdapter does not reuse the fragment
     * cached under the old position's tag.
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
        public long getItemId(int position) {
            return System.identityHashCode(mFragments.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // Fragments still present keep their index; removed ones return POSITION_NONE so the
            // ViewPager destroys them after a data change.
            int index = mFragments.indexOf(object);
            return index >= 0 ? index : POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Menu titles take over once mList has entries; otherwise the fixed array labels the
            // 11 initial pages.
            if (mList != null && mList.size() > 0) {
                return mList.get(position).getTitle();
            } else {
                return title[position];
            }
        }
    }
}
