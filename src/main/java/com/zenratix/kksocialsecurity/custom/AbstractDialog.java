package com.zenratix.kksocialsecurity.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

/**
 * Subclasses supply the layout and views; this base class handles sizing, hides show while the
 * owning Activity is finishing and dismiss once it is destroyed.
 */
public abstract class AbstractDialog extends Dialog {

    private RelativeLayout dialog_layout;
    private int mHeight;
    private int mWidth;
    private ViewTreeObserver vto;
    private Context context;

    public AbstractDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * 1. super.onCreate 2. abstractSetContentView 3. ButterKnife.bind 4. initView
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before binding, and initView runs last so bound fields are non-null
        // there.
        abstractSetContentView();
        ButterKnife.bind(this);
        initView();

    }

    protected abstract void initView();

    protected abstract void abstractSetContentView();

    /**
     * 初始化对话框的样式参数
     *
     * @param context          进行布局操作的主体
     * @param gravity          对齐方式
     * @param useScreenPercent 设置宽高时是否使用屏幕宽度/高度的百分比
     * @param widthPercent     屏幕宽度的百分比
     * @param heightPercent    屏幕高度的百分比
     * @param width            对话框宽度 在参数 useScreenPercent 为 true 时失效
     * @param height           对话框高度 在参数 useScreenPercent 为 true 时失效
     */
    protected void initDialogView(final Context context, int gravity, boolean useScreenPercent,
                                  final float widthPercent, final float heightPercent, int width,
                                  int height) {
        //设置对话框的显示方位
        getWindow().setGravity(gravity);

        // Percent example: a 1080 px wide screen with widthPercent 0.8 gives 864 px; fractions are
        // truncated.
        if (useScreenPercent) {
            int screenWidth = ScreenUtil.getScreenWidth(context);
            int screenHeight = ScreenUtil.getScreenHeight(context);
            mWidth = (int) (screenWidth * widthPercent);
            mHeight = (int) (screenHeight * heightPercent);
        } else {
            mWidth = width;
            mHeight = height;
        }
        // Every subclass layout must contain this id as a RelativeLayout, or the cast or the
        // listener setup fails.
        dialog_layout = (RelativeLayout) findViewById(R.id.exit_account_dialog);
        vto = dialog_layout.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Reapplied on every pre-draw because the listener is never removed; returning
                // true lets the frame draw.
                getWindow().setLayout(mWidth, mHeight);
                return true;
            }
        });
    }


    @Override
    public void show() {
        // Only an Activity context that is not finishing shows the dialog; any other context makes
        // show a no-op.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                super.show();
            }
        }
    }

    @Override
    public void dismiss() {
        // With a non-Activity context dismiss does nothing. A finishing Activity still holds the
        // window, so only a destroyed one, which has dropped it, skips the dismiss.
        if (context instanceof Activity) {
            if (!((Activity) context).isDestroyed()) {
                super.dismiss();
            }
        }
    }
}
