/*
 * Marquee text view that always reports itself as focused, so single-line scrolling text keeps
 * running without real focus; the three constructors only pass through to AppCompatTextView.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        //重写该方法，强迫 控件返回具有焦点 ，使滚动操作一直执行
        return true;
    }
}
