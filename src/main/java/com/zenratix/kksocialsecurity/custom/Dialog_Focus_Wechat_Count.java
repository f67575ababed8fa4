package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

/**
 * Asks the user to follow the WeChat official account. The follow button closes the dialog and
 * calls click(); the close button only closes it.
 */
public class Dialog_Focus_Wechat_Count extends AbstractDialog implements View.OnClickListener {

    private Context context;
    private OnClickBtnListener my_listener;
    /**
     * Text shown above the button; null keeps the layout's own text.
     */
    String message;

    /**
     * type 0 is the only type callers pass; it shows the layout's own text.
     */
    public Dialog_Focus_Wechat_Count(Context context, int type, OnClickBtnListener listener) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.my_listener = listener;
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_focus_wechat_count);
    }

    @Override
    protected void initView() {
        initDialogView(context, Gravity.CENTER, false, 0, 0, (int) (ScreenUtil.getScreenWidth(context) * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (message != null && !message.equals("")) {
            ((TextView) findViewById(R.id.focus_wechat_text)).setText(message);
        }
        findViewById(R.id.focus_wechat_button).setOnClickListener(this);
        findViewById(R.id.focus_wechat_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (view.getId() == R.id.focus_wechat_button && my_listener != null) {
            my_listener.click();
        }
    }

    public interface OnClickBtnListener {
        void click();
    }
}
