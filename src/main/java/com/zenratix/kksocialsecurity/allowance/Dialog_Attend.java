/*
 * Dialog that shows a three-level address (province, city, county) from a ThreeAddressBean and
 * reports taps back through AttendClickListener. onCreate sets the layout. initView then fills the
 * three labels and wires the three rows and the OK button, and initDialog sizes the window to 85%
 * of the screen width. Row taps are passed on directly, but an OK tap is passed on only if
 * XClickUtil does not flag it as a repeat within one second.
 */
package com.zenratix.kksocialsecurity.allowance;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.allowance.bean.ThreeAddressBean;
import com.zenratix.kksocialsecurity.civil.clickUtil.XClickUtil;

public class Dialog_Attend extends Dialog {

    private Context context;
    private WindowManager wm;
    private DisplayMetrics metrics;
    private ViewTreeObserver vto;
    private LinearLayout dialog_layout;
    private AttendClickListener clickListener;
    private ThreeAddressBean address;
    private RelativeLayout province;
    private RelativeLayout city;
    private RelativeLayout county;
    private Button ok;

    /**
     * Only this constructor stores the context, listener and address that initView and initDialog
     * read, so the dialog must be built through it.
     */
    public Dialog_Attend(Context context, AttendClickListener clickListener, ThreeAddressBean address) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.clickListener = clickListener;
        this.address = address;
    }

    public Dialog_Attend(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected Dialog_Attend(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView and initDialog, because both look up its views
        // with findViewById.
        setContentView(R.layout.attendlayout);
        initView();
        initDialog();
    }

    private void initDialog() {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = findViewById(R.id.shenbao_address_dialog);
        vto = dialog_layout.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Runs on every pre-draw and returns true so that drawing continues; for example,
                // a screen 1080 pixels wide gives a window 918 pixels wide, with the height
                // following the content.
                getWindow().setLayout((int) (metrics.widthPixels * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }

    private void initView() {
        province = findViewById(R.id.attend_province);
        TextView pro = findViewById(R.id.attend_pro);
        // The labels are set only once, in onCreate, so later changes to the bean do not update
        // them.
        pro.setText(address.getProvince());

        city = findViewById(R.id.attend_city);
        TextView ci = findViewById(R.id.attend_ci);
        ci.setText(address.getCity());

        county = findViewById(R.id.attend_county);
        TextView coun = findViewById(R.id.attend_coun);
        coun.setText(address.getCounty());

        ok = findViewById(R.id.attend_bt_ok);

        province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row taps are passed on only when a listener was supplied; without one, the rows
                // do nothing.
                if (clickListener != null)
                    clickListener.province();
            }
        });
        city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null)
                    clickListener.city();
            }
        });
        county.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null)
                    clickListener.county();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // XClickUtil.isFastDoubleClick, with a 1000 ms window, decides whether this tap is
                // a repeat, and only a tap it does not flag reaches bt().
                if (!XClickUtil.isFastDoubleClick(view, 1000L))
                    if (clickListener != null)
                        clickListener.bt();
            }
        });
    }

    /**
     * Callbacks for the dialog: bt() for an accepted OK tap, and one method for each address row
     * (province, city and county).
     */
    public interface AttendClickListener {
        void bt();

        void province();

        void city();

        void county();
    }
}
