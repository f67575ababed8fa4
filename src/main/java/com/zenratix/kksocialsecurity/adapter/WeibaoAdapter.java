/*
 * Feeds a ViewPager with image pages that seem to loop without end. getCount reports
 * Integer.MAX_VALUE, and instantiateItem maps each page position onto the bean list by modulo.
 * When the list is null or empty, it falls back to two bundled drawables instead. Each page is a
 * new ImageView that is added to the container and later removed in destroyItem. Taps go to the
 * listener set through setBannerOnClick, if one is set.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.RoundedCornersTransform;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.ImageUtil;

import java.util.List;

public class WeibaoAdapter extends PagerAdapter {

    /**
     * Read on every instantiateItem call and kept by reference; a null or empty list switches
     * every new page to the bundled images.
     */
    private List<HomeQhbBean.ResultBean> mCenterPagerList;

    private Context mContext;

    private int[] weibao_img = {
            R.drawable.home_new_center_01,
            R.drawable.home_new_center_02
    };
    private bannerOnClick banner;

    public interface bannerOnClick {
        void onClick(int position, HomeQhbBean.ResultBean resultBean);
    }

    public WeibaoAdapter(Context context, List<HomeQhbBean.ResultBean> centerPagerList) {
        this.mContext = context;
        this.mCenterPagerList = centerPagerList;
    }

    @Override
    public int getCount() {
        // Reports a page count that is never reached in practice, so swiping never hits a last
        // page; the real item is always derived from position modulo the list or array size.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, final int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setPadding(10, 10, 10, 10);
        ImageUtil.setColorFilter(imageView);
        if (mCenterPagerList != null && mCenterPagerList.size() > 0) {
            int size = mCenterPagerList.size();
            // With three beans, page 7 shows bean 7 % 3 = 1, and the click listener reports that
            // same reduced index.
            final HomeQhbBean.ResultBean resultBean = mCenterPagerList.get(position % size);
            String menuIcon = resultBean.getMenuIcon();
            RoundedCornersTransform transform = new RoundedCornersTransform(mContext, 15);
            transform.setNeedCorner(true, true, true, true);
            GlideUtil.loadRoundWithStrategy(mContext, "https://images.example/" + menuIcon, imageView, 0, 15, DiskCacheStrategy.DATA);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after the page was built
                    // still gets clicks; with none set, the tap is ignored.
                    if (banner != null) {
                        banner.onClick(position % size, resultBean);
                    }
                }
            });
        } else {
            // Fallback pages alternate between the two drawables, and clicks report position % 2
            // with a null bean, so listeners must handle a null bean.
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
        container.addView(imageView);
        return imageView;
    }

    public void setBannerOnClick(bannerOnClick banner) {
        this.banner = banner;
    }
}
