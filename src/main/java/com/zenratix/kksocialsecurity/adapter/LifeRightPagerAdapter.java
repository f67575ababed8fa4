/*
 * Supplies pages for a ViewPager image carousel. Each image is loaded from a URL built from an
 * entry's menu icon or, when there are no entries, from a single bundled drawable. The page count
 * is effectively unbounded, and every page position is folded back onto the data with a modulo so
 * the carousel keeps cycling. Each page is a bare ImageView that also serves as its own page key,
 * added in instantiateItem and removed in destroyItem. A click on a page reaches the bannerOnClick
 * callback registered through setBannerOnClick.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.utils.GlideUtil;

import java.util.List;

public class LifeRightPagerAdapter extends PagerAdapter {
    private List<HomeQhbBean.ResultBean> mCenterPagerList;
    private Context mContext;
    /**
     * Fallback images used when there are no entries. With one drawable here, every position maps
     * to index 0.
     */
    private int[] weibao_img = {R.drawable.life_hot_image_04};

    public LifeRightPagerAdapter(Context ctx, List<HomeQhbBean.ResultBean> list) {
        mContext = ctx;
        mCenterPagerList = list;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE lets the pager keep scrolling. The real index for each page comes from
        // the position modulo the number of items.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        //设置图片的填充拉伸
        ImageView layout = new ImageView(mContext);
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mCenterPagerList != null && mCenterPagerList.size() > 0) {
            int size = mCenterPagerList.size();
            // With 3 entries, page 7 shows entry 7 % 3 = 1, and the click callback also receives
            // 1.
            HomeQhbBean.ResultBean detailInfoBean = mCenterPagerList.get(position % size);
            String menuIcon = detailInfoBean.getMenuIcon();
            // The menu icon value is appended to a fixed URL prefix, so it is treated as a path
            // under that prefix.
            GlideUtil.loadNormal(mContext, "https://img.app.example/" + menuIcon, layout);
            //设置轮播图的点击事件
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (banner != null) {
                        banner.onClick(position % size, detailInfoBean);
                    }
                }
            });
        } else {
            //Glide 加载图片简单用法
            GlideUtil.loadNormal(mContext, weibao_img[position % weibao_img.length], layout);
            //设置轮播图的点击事件
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (banner != null) {
                        // This branch has no entry to pass, so the callback receives null along
                        // with index 0.
                        banner.onClick(position % weibao_img.length, null);
                    }
                }
            });
        }
        container.addView(layout);
        return layout;
    }

    //设置轮播图的点击事件接口
    private bannerOnClick banner;
    public interface bannerOnClick {
        void onClick(int position, HomeQhbBean.ResultBean detailInfoBean);
    }
    public void setBannerOnClick(bannerOnClick click) {
        banner = click;
    }
}
