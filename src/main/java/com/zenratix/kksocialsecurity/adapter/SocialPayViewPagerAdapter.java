/*
 * Feeds an endlessly scrolling image banner to a ViewPager. Each page is a new ImageView, loaded
 * from a bean's menu icon or, when there is no data, from a bundled drawable. Page positions are
 * folded onto the real items with a modulo, and taps report the folded index and the bean to an
 * optional listener. instantiateItem adds each view to the container and returns it as the page
 * key, which isViewFromObject and destroyItem rely on.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.utils.GlideUtil;

import java.util.List;

public class SocialPayViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<HomeQhbBean.ResultBean> mList;
    private int[] top = new int[]{R.drawable.pay_image_01};
    private bannerOnClick banner;

    public interface bannerOnClick{
        void onClick(int position, HomeQhbBean.ResultBean mData);
    }
    public void setBannerOnClick(bannerOnClick banner){
        this.banner = banner;
    }
    public SocialPayViewPagerAdapter(Context mContext, List<HomeQhbBean.ResultBean> mList){
        this.mContext = mContext;
        this.mList =mList;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE pages make the banner effectively unbounded. instantiateItem recovers
        // the real index with a modulo.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView view = new ImageView(mContext);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if(null!=mList&&mList.size()>0){
            int size = mList.size();
            // With 3 beans, page 7 shows bean 7 % 3 = 1, and pages 1, 4, 7 and so on all show that
            // bean.
            HomeQhbBean.ResultBean bean = mList.get(position%size);
            String menuIcon = bean.getMenuIcon();
            // The icon value is appended to a fixed base URL prefix before it is loaded.
            GlideUtil.loadNormal(mContext,"https://images.example/"+menuIcon,view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null!=banner){
                        banner.onClick(position % size,bean);
                    }
                }
            });
        }else{
            // top holds one drawable, so every fallback page shows it and reports index 0.
            view.setImageResource(top[position % top.length]);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null!=banner){
                        banner.onClick(position % top.length,null);
                    }
                }
            });
        }
        container.addView(view);
        return view;
    }
}
