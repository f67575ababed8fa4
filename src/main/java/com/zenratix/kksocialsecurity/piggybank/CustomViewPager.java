/*
 * A ViewPager subclass that adds no behaviour; both constructors only pass through, the second
 * serving layout inflation.
 */
package com.zenratix.kksocialsecurity.piggybank;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 小金库页面容器
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
