/*
 * Pages through a fixed array of drawable resources in a ViewPager, one full-size image per page,
 * and reports taps with the page index. The page count is the array length, and each page view
 * serves as its own key for adding, matching and removing.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class GuideAdapter extends PagerAdapter {

    private int[] images;
    private Context mContext;
    private OnGuideClickListener mOnGuideClickListener;

    public GuideAdapter(Context mContext, int[] images) {
        this.mContext = mContext;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == (View) object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ));
        imageView.setImageResource(images[position]);
        ((ViewPager) container).addView(imageView, 0);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnGuideClickListener != null) {
                    // Reports the final position captured when the page was created, which matches
                    // the page because the page set never changes.
                    mOnGuideClickListener.onGuideClick(position);
                }
            }
        });
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * May be set before or after pages are created, since each click reads the field at tap time.
     */
    public void setOnGuideClickListener(OnGuideClickListener onGuideClickListener) {
        mOnGuideClickListener = onGuideClickListener;
    }

    public interface OnGuideClickListener{
        void onGuideClick(int position);
    }
}
