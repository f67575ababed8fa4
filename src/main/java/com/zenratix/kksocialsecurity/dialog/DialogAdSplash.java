/*
 * Full-screen, bottom-aligned splash dialog that places a caller-supplied ad view in its
 * container, and shows the bottom image only when such a view is given.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.zenratix.kksocialsecurity.R;

public class DialogAdSplash extends com.zenratix.kksocialsecurity.custom.AbstractDialog {

    private Context mContext;

    @BindView(R.id.ad_framelayout)
    FrameLayout mAdFramelayout;
    @BindView(R.id.wellcome_bottom)
    ImageView mWellcomeBottom;

    private View mView;

    public DialogAdSplash(@NonNull Context context, View view) {
        super(context, R.style.dialog_full_screen);
        this.mContext = context;
        this.mView = view;
    }

    @Override
    protected void initView() {
        // -1 equals MATCH_PARENT, so both width and height fill the screen.
        initDialogView(mContext, Gravity.BOTTOM,false,0,0,-1,-1);

        // With a null view, the container and bottom image stay as the layout inflated them.
        if (null != mView) {
            mAdFramelayout.removeAllViews();
            // The view must not already have a parent or addView throws; removeAllViews clears any
            // earlier ad first.
            mAdFramelayout.addView(mView);
            mWellcomeBottom.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_ad_splash);
    }
}
