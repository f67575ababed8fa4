/*
 * Stores the name, region and listener. It builds a centred dialog 80% of the screen wide and
 * fills in the two texts. It points all three buttons at onClick. onClick closes the dialog and
 * then calls the listener method matching the clicked view's id.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

/**
 * Shown after a collection succeeds: the person's name and region, then back-to-home or a share
 * to WeChat friends or moments. Each button closes the dialog before calling the listener.
 */
public class Dialog_Collect_Success extends AbstractDialog implements View.OnClickListener {

    private Context context;
    /**
     * Must be non-null: onClick calls it without checking.
     */
    private OnClickBtnListener my_listener;
    private String name;
    private String address;

    public Dialog_Collect_Success(Context context, OnClickBtnListener listener, String name, String address) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.my_listener = listener;
        this.name = name;
        this.address = address;
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_collect_success);
    }

    @Override
    protected void initView() {
        // The width is 80% of the screen: a 1080-pixel-wide screen gives 864. The height follows
        // the content.
        initDialogView(context, Gravity.CENTER, false, 0, 0, (int) (ScreenUtil.getScreenWidth(context) * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.collect_success_name)).setText(name);
        ((TextView) findViewById(R.id.collect_success_address)).setText(address);
        findViewById(R.id.collect_success_home).setOnClickListener(this);
        findViewById(R.id.collect_success_weixin).setOnClickListener(this);
        findViewById(R.id.collect_success_pyq).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // dismiss runs first, so the dialog is gone before any listener code, such as starting a
        // share, runs.
        dismiss();
        int id = view.getId();
        if (id == R.id.collect_success_home) {
            my_listener.fanhuishouye();
        } else if (id == R.id.collect_success_weixin) {
            my_listener.weixin();
        } else if (id == R.id.collect_success_pyq) {
            my_listener.pengyouquan();
        }
    }

    /**
     * Each method answers one button: back to home, share to a WeChat friend, share to moments.
     */
    public interface OnClickBtnListener {
        void fanhuishouye();

        void weixin();

        void pengyouquan();
    }
}
