/*
 * A plain Dialog that shows a message with a confirm button and a close icon, and reports either
 * choice to an onClickListener. onCreate inflates the layout, binds views with ButterKnife, clears
 * the window background and schedules the width fix. Only then does it write the message and
 * button text, since the bound fields are null before bind. Confirm calls know() and then
 * dismisses; close dismisses first and then calls close().
 */
package com.zenratix.kksocialsecurity.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;

public class JpDialog extends Dialog {


    @BindView(R.id.jp_close)
    ImageView mJpClose;
    @BindView(R.id.jp_msg_text)
    TextView mJpMsgText;
    @BindView(R.id.jp_veriy)
    Button mJpVeriy;
    private onClickListener mOnClickListenr;
    private String Msg;
    private String mKnow;
    private DisplayMetrics metrics;
    private Context mContext;
    private Button mJpButton;


    public JpDialog(Context context, String msg, String btn, onClickListener onclick) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.Msg = msg;
        this.mKnow = btn;
        this.mOnClickListenr = onclick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jp_view);
        ButterKnife.bind(this);
        // An empty BitmapDrawable replaces the window background, so only the layout itself draws.
        this.getWindow().setBackgroundDrawable(new BitmapDrawable());
        initDialogHeight();
        // Three leading spaces indent the first line of the message.
        mJpMsgText.setText("   " + Msg);
        mJpVeriy.setText(mKnow);
    }


    private void initDialogHeight() {
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        // Display metrics are captured once here and read later by the pre-draw callback.
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        RelativeLayout ll = (RelativeLayout) findViewById(R.id.jp_lin);
        // 在视图树绘制前的回调中设置dialog的宽高，保证布局已确定
        ll.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Runs on every pre-draw pass, not only the first, and sets the width to
                        // 80% of the display width each time; for example, a 720 px display gives
                        // 576 px.
                        getWindow().setLayout((int) (metrics.widthPixels *0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                        // 记得要返回true，不拦截视图绘制事件
                        return true;
                    }
                });
    }

    @OnClick({R.id.jp_veriy, R.id.jp_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jp_veriy:
                // The listener is called without a null check, so one must be passed to the
                // constructor.
                mOnClickListenr.know();
                dismiss();
                break;
            case R.id.jp_close:
                // The order differs from the confirm branch: here the dialog is dismissed before
                // close() runs.
                dismiss();
                mOnClickListenr.close();
                break;
        }
    }

    public interface onClickListener {
        void close();

        void know();
    }
}
