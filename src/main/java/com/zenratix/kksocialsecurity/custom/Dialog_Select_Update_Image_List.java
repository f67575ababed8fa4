/*
 * Offers edit and delete at the bottom of the screen for one image, identified by the position
 * passed to show(int), with a third button that only closes the dialog. The constructor stores the
 * context and the listener. The first show runs onCreate, which inflates the layout, binds clicks
 * through ButterKnife, pins the window to the bottom with the AnimBottom animation and adds a
 * pre-draw hook that widens it to full screen width.
 */
package com.zenratix.kksocialsecurity.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;

/**********************************************************
 *修改图片的弹出框，编辑图片功能
 **********************************************************/

public class Dialog_Select_Update_Image_List extends Dialog {


    private Context context;
    //提出Dialog管理的View
    private LinearLayout dialog_layout;
    private ViewTreeObserver vto;
    //获取手机屏幕宽高
    private WindowManager wm;
    private DisplayMetrics metrics;
    //操作接口
    private OnClickBtnListener my_listener;
    //控制Dialog属性的
    private Window dialogWindow;
    /**
     * Stays -9999 until show(int) is called; the listener receives whatever value is stored when
     * the click happens.
     */
    private int position = -9999;

    public Dialog_Select_Update_Image_List(Context context, OnClickBtnListener listener) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.my_listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_update_image_list);
        ButterKnife.bind(this);
        dialogWindow = this.getWindow();
        // An empty BitmapDrawable removes the theme's window background.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        initDialogHeight();
    }

    void initDialogHeight() {
        //获取手机屏幕宽高
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = (LinearLayout) findViewById(R.id.select_head_dialog);
        vto = dialog_layout.getViewTreeObserver();
        // The hook is never removed, so the full-width, wrap-height layout is applied again before
        // every draw.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                //解决不能填充屏幕的问题
                getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }


    @OnClick({2131297060, 2131296954, 2131296683})
    public void onClick(View view) {
        // Edit and delete dismiss, then call the listener with the position. The cancel id
        // dismisses and makes no callback.
        switch (view.getId()) {
            case R.id.edit_image:
                dismiss();
                my_listener.edit_image(position);
                break;
            case R.id.delete_image:
                dismiss();
                my_listener.delete_image(position);
                break;
            case R.id.cancel_select_head:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The position is written after show() returns, which is still before any click can be handled
     * on the same thread.
     */
    public void show(int position) {
        show();
        this.position = position;
    }

    public interface OnClickBtnListener {

        void edit_image(int position);  //编辑图片

        void delete_image(int position); //删除图片
    }
}
