/*
 * Shows a tip dialog built on the plain Dialog class, with a text and two buttons that both
 * dismiss it. onCreate sets the layout, binds the views, drops the window background and then
 * sizes the window. The sizing reads display metrics once and, before every draw of the root
 * layout, sets the window to 85% of the display width and 50% of its height. The text given to the
 * constructor replaces the layout's text only when it is not null.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;

/**
 * 签到金币任务提示弹窗
 */
public class Dialog_Gold_Mission_Sign_Tip extends Dialog {
    private Context context;

    @BindView(R.id.text_content)
    TextView text_content;

    private RelativeLayout dialog_layout;
    private ViewTreeObserver vto;
    private DisplayMetrics metrics; //获取屏幕宽高
    private WindowManager wm;
    private String text;

    /**
     * A null text keeps whatever text_content shows by default.
     */
    public Dialog_Gold_Mission_Sign_Tip(Context context, String text) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_gold_misson_sign_tip);
        // Binding must come before initDialogHeight, which writes to text_content.
        ButterKnife.bind(this);
        // An empty BitmapDrawable replaces the theme's window background, so only the layout's own
        // background shows.
        this.getWindow().setBackgroundDrawable(new BitmapDrawable());
        initDialogHeight();
    }

    void initDialogHeight() {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        // The metrics are read once here; the pre-draw listener reuses these numbers on every
        // pass.
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = (RelativeLayout) findViewById(R.id.dialog_invitation_detail_re);
        vto = dialog_layout.getViewTreeObserver();
        // The listener is never removed, so setLayout runs before each draw; returning true lets
        // the draw go on. A 1080×1920 display gives 918×960 px.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Dialog_Gold_Mission_Sign_Tip.this.getWindow().setLayout((int) (0.85 * metrics.widthPixels), (int) (0.5 * metrics.heightPixels));
                return true;
            }
        });
        if (text != null) {
            text_content.setText(text);
        }

    }

    @OnClick({R.id.close_invitation_detail, R.id.invitation_detail_know})
    public void onViewClicked(View view) {
        // Both buttons only dismiss; they are kept as separate cases with the same effect.
        switch (view.getId()) {
            case R.id.close_invitation_detail:
                dismiss();
                break;
            case R.id.invitation_detail_know:
                dismiss();
                break;
            default:
                break;
        }
    }
}
