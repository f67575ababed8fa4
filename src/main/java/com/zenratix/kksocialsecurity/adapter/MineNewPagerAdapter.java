/*
 * Supplies an endlessly scrolling ViewPager of image pages, where instantiateItem builds one
 * ImageView per page. Pages are filled from the server menu list when it has entries, and from the
 * single bundled drawable otherwise. getCount reports Integer.MAX_VALUE, and each pager position
 * is folded onto the data with a modulo, so paging does not reach an end in practice. Taps go to
 * the callback registered through setViewPagerClick. That callback can be set at any time, because
 * each click reads the field when it fires.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.utils.GlideUtil;

import java.util.List;

public class MineNewPagerAdapter extends PagerAdapter {
    /**
     * Fallback page images, used only when the list is null or empty; with one entry, every page
     * shows the same drawable.
     */
    private int[] image = {R.drawable.mine_new_pager_01};
    private Context mContext;
    public viewPagerClick mViewPagerClick;
    private List<HomeQhbBean.ResultBean> list;

    public MineNewPagerAdapter(Context mContext, List<HomeQhbBean.ResultBean> result) {
        this.mContext = mContext;
        this.list = result;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // instantiateItem returns the ImageView itself, so this cast holds and isViewFromObject
        // can compare by identity.
        ImageView view = (ImageView) object;
        if (view == null)
            return;
        ((ViewPager) container).removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view;
        view = new ImageView(mContext);
        view.setPadding(15, 10, 15, 10);
        final int index;
        if (list != null && list.size() > 0) {
            // Folds the pager position onto the list: with 3 items, position 7 gives index 1. The
            // click callback receives this list index, not the pager position.
            index = position % list.size();
            final HomeQhbBean.ResultBean bean = list.get(index);
            String thumbUrl = bean.getMenuIcon();
            GlideUtil.loadGif(mContext, "https://images.example/" + thumbUrl, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPagerClick != null)
                        mViewPagerClick.click(index, bean);
                }
            });
        } else {
            index = position % image.length;
            GlideUtil.loadNormal(mContext, image[index], view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPagerClick != null)
                        mViewPagerClick.click(index, null);
                }
            });
        }

        container.addView(view);
        return view;
    }


    public interface viewPagerClick {
        void click(int position, HomeQhbBean.ResultBean item);
    }

    public void setViewPagerClick(viewPagerClick mViewPagerClick) {
        this.mViewPagerClick = mViewPagerClick;

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes ViewPager discard and rebuild every page on
        // notifyDataSetChanged, so new list contents appear on pages that already exist.
        return POSITION_NONE;
    }
}
