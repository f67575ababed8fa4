/*
 * Supplies an endless ViewPager of full-size, center-cropped banner images, built one ImageView
 * per page in instantiateItem. Pages cycle through the server menu list with a modulo when it has
 * entries, and through the single bundled drawable otherwise. getCount returns Integer.MAX_VALUE,
 * so scrolling does not reach an end in practice. Taps call the viewPagerClick set through
 * setViewPagerClick with the list index and entry, or with null for the bundled image.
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

public class MineViewPagerAdapter extends PagerAdapter {
    /**
     * Fallback banner, used only when the list is null or empty.
     */
    private int[] image = {R.drawable.mine_center_pager_01};
    private Context mContext;
    private List<HomeQhbBean.ResultBean> list;
    public viewPagerClick mViewPagerClick;

    public MineViewPagerAdapter(Context mContext, List<HomeQhbBean.ResultBean> result) {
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
        ImageView view = (ImageView) object;
        if (view == null)
            return;
        ((ViewPager) container).removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view;
        view = new ImageView(mContext);
        // MATCH_PARENT in both directions, combined with CENTER_CROP, fills the whole page and
        // crops any overflow while keeping the image's aspect ratio.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final int index;
        if (list != null && list.size() > 0) {
            // For example, a list of 4 entries and pager position 10 give index 2, so the same
            // four entries repeat indefinitely.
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
            // With one bundled image, index is always 0 here.
            view.setImageResource(image[index]);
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
        // Only non-null observers are passed on to the superclass; a null one is ignored.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

}
