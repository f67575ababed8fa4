/*
 * Shows a score bubble that closes itself one second after each show, or when its
 * exit_account_dialog view is tapped. onCreate sets the layout, binds the score TextView and the
 * click handler through ButterKnife, sizes the window to 70% of the display width, then writes the
 * score with a leading plus sign.
 */
package com.zenratix.kksocialsecurity.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.ThreadUtil;

public class Dialog_ReadNews extends Dialog {
    @BindView(R.id.readnews_score)
    TextView mReadnewsScore;
    private Context context;
    /**
     * Shown as given after a plus sign; a null value would print as "+null" through string
     * concatenation.
     */
    private String score;
    private RelativeLayout dialog_layout;
    private ViewTreeObserver vto;
    private DisplayMetrics metrics;
    private WindowManager wm;

    public Dialog_ReadNews(Context context, String score) {
        super(context, R.style.readnews_dialog_orders);
        this.context = context;
        this.score = score;
    }

    @Override
    public void show() {
        super.show();
        // Each show() starts its own one-second timer. If the dialog is closed and shown again
        // within that second, the older timer may close it early. The checks skip dismissal if it
        // is already closed or its window has been removed.
        final View decor = getWindow().getDecorView();
        decor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing() && decor.getWindowToken() != null) {
                    Dialog_ReadNews.this.dismiss();
                }
            }
        }, 1000);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.readnews_dialog);
        // Binding must follow setContentView so the views exist; mReadnewsScore stays null until
        // this call.
        ButterKnife.bind(this);
        this.initDialogHeight();
        // For example, a score of "5" is shown as "+5".
        mReadnewsScore.setText("+"+score);
    }


    /**
     * 设置高度
     */
    void initDialogHeight() {
        // Sets the window to 70% of the display width with wrap-content height, e.g. a 1080 px
        // wide display gives 756 px. The pre-draw listener stays registered and applies the size
        // again before every draw.
        wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = findViewById(R.id.exit_account_dialog);
        vto = dialog_layout.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getWindow().setLayout((int) (metrics.widthPixels * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }

    /**
     * The view used for sizing is also the tap target, so a tap on it closes the dialog before the
     * one-second timer does.
     */
    @OnClick({R.id.exit_account_dialog})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exit_account_dialog:
                dismiss();
                break;
        }
    }
}
