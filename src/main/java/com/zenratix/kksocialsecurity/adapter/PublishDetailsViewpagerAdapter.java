/*
 * Pages through an array of image URLs in a ViewPager, one full-size, center-fitted ImageView per
 * page, with the image loaded by GlideUtil. Each page's ImageView is both added to the container
 * and returned as the page key, so isViewFromObject compares by identity and destroyItem removes
 * that same view. A tap on any page calls the single onResultListener.result callback, which
 * receives no position.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenratix.kksocialsecurity.utils.GlideUtil;

public class PublishDetailsViewpagerAdapter extends PagerAdapter {

    private Context context;
    private String[] imgs;
    private onResultListener onResultListener;

    public PublishDetailsViewpagerAdapter(Context context, String[] imgs, PublishDetailsViewpagerAdapter.onResultListener onResultListener) {
        this.context = context;
        this.imgs = imgs;
        this.onResultListener = onResultListener;
    }

    @Override
    public int getCount() {
        // imgs must be non-null, since its length is read directly.
        return imgs.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        ((ViewPager) container).addView(imageView);
        // The image is requested after the view is attached, and it fills in asynchronously into a
        // view already on the page.
        GlideUtil.loadNormal(context, imgs[position], imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No null check is made here, so a listener must be supplied before any page can
                // be tapped.
                onResultListener.result();
            }
        });
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ImageView imageView = (ImageView) object;
        if (imageView == null) {
            return;
        }
        ((ViewPager) container).removeView(imageView);

    }

    public interface onResultListener {
        void result();
    }

}
