/*
 * Base for the app's dialogs: onCreate inflates the layout id a subclass returns, binds its
 * annotated views, then calls the subclass's initView, so subclasses can use bound views there.
 * initDialogView sizes the window either from fractions of the screen or from fixed values, and
 * reapplies that size before every draw of the layout's root view. show and dismiss act only while
 * the Activity passed in is not finishing.
 */
package com.zenratix.kksocialsecurity.dialog;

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
 * Dialog父类
 * 将一些通用的代码写出来
 */
public abstract class AbstractDialog extends Dialog {


    /**
     * Kept so show and dismiss can check whether the Activity is finishing; a context that is not
     * an Activity makes both calls do nothing.
     */
    private Context context;//传入的Activity context

    private RelativeLayout dialog_layout;

    private int mWidth;
    private int mHeight;

    private ViewTreeObserver vto;

    public AbstractDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before binding, since binding looks the views up in the window;
        // initView runs last so the bound fields are ready.
        setContentView(abstractSetContentView());
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 设置Dialog对话框参数
     *
     * @param activity     上下文
     * @param gravity      Dialog对齐方式  居中对齐：Gravity.CENTER
     * @param mWidth       设置对话框宽
     * @param mHeight      设置对话框高
     * @param isWrapHeight 是否按屏幕比例设置宽高
     * @param widthPercent 以宽度的百分比去设置对话框的宽(宽度是手机屏幕的百分比)
     */
    protected void initDialogView(Context activity, int gravity, boolean isWrapHeight, float widthPercent, float heightpecent, int mWidth, int mHeight) {
        getWindow().setGravity(gravity);
        // Example: a 1080-pixel-wide screen with widthPercent 0.8 gives mWidth 864; the int cast
        // truncates any fraction.
        if (isWrapHeight) {//按屏幕比例计算宽高
            int width = ScreenUtil.getScreenWidth(activity);
            int height = ScreenUtil.getScreenHeight(activity);
            this.mWidth = (int) (width * widthPercent);
            this.mHeight = (int) (height * heightpecent);
        } else {
            this.mWidth = mWidth;
            this.mHeight = mHeight;
        }
        // The layout must contain a view with this id or the next line throws, so call this only
        // after the content view is set, as from initView.
        dialog_layout = findViewById(R.id.exit_account_dialog);
        vto = dialog_layout.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Reapplied before every draw so the window keeps the chosen size; returning true
                // lets the draw go ahead.
                getWindow().setLayout(AbstractDialog.this.mWidth, AbstractDialog.this.mHeight);
                return true;
            }
        });
    }


    /**
     * 初始化View(由子类重写)
     */
    protected abstract void initView();

    /**
     * 设置Dialog的布局文件ID
     *
     * @return Dialog layout
     */
    protected abstract int abstractSetContentView();

    /**
     * 仅在Activity未结束时显示
     */
    @Override
    public void show() {
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                super.show();

            }
        }
    }

    @Override
    public void dismiss() {
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                super.dismiss();
            }
        }
    }
}
