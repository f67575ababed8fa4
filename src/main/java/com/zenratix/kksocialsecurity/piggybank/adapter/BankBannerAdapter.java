/*
 * Each news item becomes a page: a new ImageView filled by Glide from the image path, added to the
 * pager, and removed again when the pager destroys the page.
 */
package com.zenratix.kksocialsecurity.piggybank.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.zenratix.kksocialsecurity.entity.News;

import java.util.List;

/**
 * 小金库顶部轮播图，一条资讯一张图。页数不设上限，页面位置对资讯条数取余，
 * 所以轮播一直向后翻也能循环显示。
 */
public class BankBannerAdapter extends PagerAdapter {

    private Context mContext;
    private List<News> mList;

    public BankBannerAdapter(Context context, List<News> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // An empty or null list gives zero pages, so instantiateItem never runs a modulo by zero.
        return mList == null || mList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key returned by instantiateItem is the ImageView itself, so an identity check
        // is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // For example, with 3 news items, position 7 maps to 7 % 3 = 1, which is the second item.
        News news = mList.get(position % mList.size());
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(news.getImagepath()).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // This removes the same ImageView that instantiateItem added for this page.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // 资讯刷新后重新创建页面
        return POSITION_NONE;
    }
}
