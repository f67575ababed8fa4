/*
 * Shows a consent dialog that can't be closed by tapping outside it, with two lines of tappable
 * link text and agree and decline views; every tap is reported to the OnClickBtnListener given to
 * the constructor. onCreate sets the layout, then intiView builds the styled texts and wires the
 * buttons, then initDialogHeight sizes the window to 80% of the display width. show and dismiss
 * act only while the constructor's context is an Activity that is not finishing. The listener may
 * be null, in which case no tap has any effect.
 */
package com.zenratix.kksocialsecurity.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;

public class Dialog_Privacy extends Dialog {
    /**
     * Receives all five callbacks; each click handler checks it for null before calling it.
     */
    private OnClickBtnListener mOnClickBtnListener;
    private RelativeLayout dialog_layout;
    /**
     * Display size read once in initDialogHeight and reused by every pre-draw pass.
     */
    private DisplayMetrics metrics;
    private ViewTreeObserver vto;
    private WindowManager wm;
    /**
     * Kept to reach the window service and to check the Activity state in show and dismiss.
     */
    private Context context;

    /**
     * The dialog_orders style is applied to the window; the listener may be null.
     */
    public Dialog_Privacy(Context context, OnClickBtnListener onClickBtnListener) {
        super(context, R.style.dialog_orders);
        mOnClickBtnListener = onClickBtnListener;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before intiView and initDialogHeight, because both look up views
        // inside it.
        setContentView(R.layout.dialog_privacy);
        intiView();
        this.initDialogHeight();
        // 点击外部不能关闭
        setCanceledOnTouchOutside(false);
    }

    /**
     * Builds two spanned texts in which each bracketed title is a link, colors those same ranges,
     * and hooks the agree and decline views to the listener.
     */
    private void intiView() {
        TextView tt6 = (TextView) findViewById(R.id.txt6);
        TextView tt_sdk = (TextView) findViewById(R.id.txt_sdk);

        String wbString = "查看" +
                "《用户协议》" +
                "及" +
                "《隐私协议》";

        String sdkStr = "您在浏览使用时,SDK会使用您的个人和设备信息,详情可查看" +
                "《看看生活SDK使用说明》";

        SpannableStringBuilder builder = new SpannableStringBuilder(wbString);
        SpannableStringBuilder sdkBuilder = new SpannableStringBuilder(sdkStr);

        // Each of the three link spans forwards to one listener method: span to xieyiOne, span2 to
        // xieyiTwo, span3 to sdk.
        ClickableSpan span = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                if (mOnClickBtnListener != null) {
                    mOnClickBtnListener.xieyiOne();
                }
            }

        };
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (mOnClickBtnListener != null) {
                    mOnClickBtnListener.xieyiTwo();
                }
            }
        };
        ClickableSpan span3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (mOnClickBtnListener != null) {
                    mOnClickBtnListener.sdk();
                }
            }
        };

        // Ranges are computed from the lengths of the same literals that make up wbString, so
        // editing a literal needs the matching edit here. With the two-character prefix, the first
        // six-character title spans [2, 8), the one-character joiner sits at 8, and the second
        // title spans [9, 15), the end of the 15-character string.
        builder.setSpan(span, 2, 2 + "《用户协议》".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span2, 2 + "《用户协议》".length() + "及".length(),
                2 + "《用户协议》".length() + "及".length() + "《隐私协议》".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The SDK link starts right after the full prefix sentence and runs to the end of sdkStr,
        // because the title is its last part.
        sdkBuilder.setSpan(span3, "您在浏览使用时,SDK会使用您的个人和设备信息,详情可查看".length(), "您在浏览使用时,SDK会使用您的个人和设备信息,详情可查看".length() + "《看看生活SDK使用说明》".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#086cd6"));
        builder.setSpan(foregroundColorSpan, 2, 2 + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#086cd6"));
        builder.setSpan(foregroundColorSpan2, 2 + "《用户协议》".length() + "及".length(), 2 + "《用户协议》".length() + "及".length() + "《隐私协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.parseColor("#086cd6"));
        sdkBuilder.setSpan(foregroundColorSpan3, "您在浏览使用时,SDK会使用您的个人和设备信息,详情可查看".length(), "您在浏览使用时,SDK会使用您的个人和设备信息,详情可查看".length() + "《看看生活SDK使用说明》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod makes the ClickableSpans respond to taps; the transparent highlight
        // hides the selection color shown while a link is pressed.
        tt6.setHighlightColor(Color.TRANSPARENT);
        tt6.setClickable(true);
        tt6.setMovementMethod(LinkMovementMethod.getInstance());
        tt6.setText(builder);

        tt_sdk.setHighlightColor(Color.TRANSPARENT);
        tt_sdk.setClickable(true);
        tt_sdk.setMovementMethod(LinkMovementMethod.getInstance());
        tt_sdk.setText(sdkBuilder);


        // Decline only calls noClick and leaves the dialog open; closing it is left to the
        // listener.
        LinearLayout no_privacy = findViewById(R.id.no_privacy1);
        RelativeLayout yes_privacy = findViewById(R.id.yes_privacy1);

        no_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickBtnListener != null) {
                    mOnClickBtnListener.noClick();
                }
            }
        });

        // Agree closes the dialog before calling yesClick, and only when a listener exists; with a
        // null listener the tap does nothing.
        yes_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickBtnListener != null) {
                    dismiss();
                    mOnClickBtnListener.yesClick();
                }
            }
        });

    }

    /**
     * 设置高度
     */
    void initDialogHeight() {
        // Sets the window to 80% of the display width with wrap-content height, e.g. a 1080 px
        // wide display gives 864 px. The pre-draw listener is never removed, so the size is
        // applied again before every draw; returning true lets each draw go ahead.
        wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = findViewById(R.id.exit_account_dialog);
        vto = dialog_layout.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getWindow().setLayout((int) (metrics.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }

    @Override
    public void show() {
        // Only an Activity context that is not finishing shows the dialog; with any other context
        // this call does nothing.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                super.show();
            }
        }
    }

    @Override
    public void dismiss() {
        // Same guard as show; the agree handler also goes through this override.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                super.dismiss();
            }
        }
    }

    //接口回调
    public interface OnClickBtnListener {

        /**
         * yesClick and noClick come from the agree and decline views; xieyiOne, xieyiTwo and sdk
         * come from the three text links.
         */
        void yesClick();

        void noClick();

        void xieyiOne();

        void xieyiTwo();

        void sdk();
    }
}
