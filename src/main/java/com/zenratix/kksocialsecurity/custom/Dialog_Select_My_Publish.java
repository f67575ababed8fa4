/*
 * Shows three actions for one published item at the bottom of the screen and passes the chosen
 * action, with the stored position, to the OnClickBtnListener given at construction. show(int)
 * opens the dialog and records the position. The first show runs onCreate, which inflates the
 * layout, binds the click handler through ButterKnife, pins the window to the bottom with the
 * AnimBottom animation and adds a pre-draw hook that widens the window to full screen width. Each
 * button dismisses the dialog before it calls the listener.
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

public class Dialog_Select_My_Publish extends Dialog {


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
     * Holds -9999 until show(int) runs; plain show() leaves the last stored value, and the
     * listener receives that value.
     */
    public int position = -9999;
    public Dialog_Select_My_Publish(Context context, OnClickBtnListener listener) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.my_listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_my_publish);
        ButterKnife.bind(this);
        dialogWindow = this.getWindow();
        // A BitmapDrawable with no bitmap draws nothing, so it replaces the themed window
        // background and only the layout's own drawing shows.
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
        // The hook is never removed, so it runs before every draw. MATCH_PARENT overrides the
        // narrower default dialog width, and returning true lets the frame draw.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                //解决不能填充屏幕的问题
                getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }


    @OnClick({2131299541, 2131300173, 2131296683})
    public void onClick(View view) {
        // Each known id dismisses before calling back; any other id leaves the dialog open and
        // calls nothing.
        switch (view.getId()) {
            case R.id.take_photo:
                dismiss();
                my_listener.updatePublish(position);//编辑
                break;
            case R.id.photo_album:
                dismiss();
                my_listener.lookPublish(position);//查看
                break;
            case R.id.cancel_select_head:
                dismiss();
                my_listener.deletePublish(position);//删除
                break;
            default:
                break;
        }
    }

    /**
     * onCreate runs inside the first show(), before position is set, but the handlers read
     * position only on a later click, so they see the new value.
     */
    public void show(int position) {
        show();
        this.position = position;
    }

    public interface OnClickBtnListener {

        void lookPublish(int position);  //查看发布

        void updatePublish(int position); //编辑发布

        void deletePublish(int position); //删除发布
    }
}
