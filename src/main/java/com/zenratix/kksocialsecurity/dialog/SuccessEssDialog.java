/*
 * Centered dialog, 80% of screen width, whose ess_right image loops a short back-and-forth motion
 * while it is shown. The button view forwards to OnSetClick without closing the dialog, and
 * image_close dismisses it. ess_right is filled by the ButterKnife binding, which has to run
 * before initView starts the animation.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.AbstractDialog;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class SuccessEssDialog extends AbstractDialog {

    private Context mContext;
    private OnSetClick onSetClick;
    @BindView(R.id.ess_right)
    ImageView ess_right;

    public SuccessEssDialog(Context context, OnSetClick onSetClick) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.onSetClick = onSetClick;
    }

    @Override
    protected void initView() {
        // A screen 1080 px wide gives 864 after the int cast.
        initDialogView(mContext, Gravity.CENTER, false, 0, 0, (int) (ScreenUtil.getScreenWidth(mContext) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Moves from the image's own origin to 10% of its width right and 10% of its height down,
        // so the offset scales with the image size.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.1f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.1f
        );
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(200);
        // INFINITE with REVERSE makes each 200 ms leg go out and then back, a 400 ms round trip
        // that repeats until the view's animation is cleared.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        ess_right.startAnimation(animation);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_success_ess);
    }

    @OnClick({R.id.button, R.id.image_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button:
                if (onSetClick != null) onSetClick.click();
                break;
            case R.id.image_close:
                dismiss();
                break;
        }
    }

    public interface OnSetClick {
        void click();
    }
}
