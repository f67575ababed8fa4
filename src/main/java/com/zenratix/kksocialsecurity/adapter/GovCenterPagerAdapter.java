/*
 * Feeds a ViewPager with image pages for a looping banner. The count is Integer.MAX_VALUE, so the
 * pager can keep scrolling, and every page index is folded back onto the data with a modulo. When
 * the result list is non-empty, each page loads its item's icon from a remote path and reports
 * that item on click; otherwise pages show a built-in drawable and report a null item.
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
import com.zenratix.kksocialsecurity.utils.ImageUtil;

import java.util.List;

public class GovCenterPagerAdapter extends PagerAdapter {

    /**
     * Fallback artwork used only when no result list is available. It has one entry, so every
     * fallback page shows the same image and reports index 0.
     */
    private int[] weibao_img = new int[]{R.drawable.gov_center_pager_01};
    private Context mContext;
    private List<HomeQhbBean.ResultBean> mCenterPagerList;
    private bannerOnClick banner;

    public GovCenterPagerAdapter(Context mContext, List<HomeQhbBean.ResultBean> mCenterPagerList) {
        this.mContext = mContext;
        this.mCenterPagerList = mCenterPagerList;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setPadding(10, 10, 10, 10);
        ImageUtil.setColorFilter(imageView);
        if (mCenterPagerList != null && mCenterPagerList.size() > 0) {
            int size = mCenterPagerList.size();
            // Folds the huge pager index onto the list: with three items, page 7 shows item 7 % 3
            // = 1, and its click reports that same 1.
            HomeQhbBean.ResultBean bean = mCenterPagerList.get(position % size);
            String menuIcon = bean.getMenuIcon();
            GlideUtil.loadNormal(mContext, "https://i.app.example/" + menuIcon,
                    imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (banner != null) {
                        banner.onClick(position % size, bean);
                    }
                }
            });
        } else {
            imageView.setImageResource(weibao_img[position % weibao_img.length]);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (banner != null) {
                        banner.onClick(position % weibao_img.length, null);
                    }
                }
            });
        }
        // The view is both added to the container and returned as the page key, which lets
        // isViewFromObject match by identity and destroyItem remove it by casting the key back.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setBannerOnClick(bannerOnClick banner) {
        this.banner = banner;
    }

    public interface bannerOnClick {
        void onClick(int position, HomeQhbBean.ResultBean bean);
    }
}
