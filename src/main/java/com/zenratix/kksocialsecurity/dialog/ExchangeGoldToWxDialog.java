/*
 * Shows a centred confirmation dialog, 80% of the screen wide, with an amount and a name passed in
 * by the caller. The confirm button runs the onClick callback and closes the dialog, while the
 * close image only closes it. Taps arrive through ExchangeGoldToWxDialog_ViewBinding.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.AbstractDialog;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class ExchangeGoldToWxDialog extends AbstractDialog {
    @BindView(R.id.number_text)
    TextView mNumberText;
    @BindView(R.id.name_text)
    TextView mNameText;
    private Context mContext;
    private String mNumber;
    private String mName;
    private onClick mOnClick;

    public ExchangeGoldToWxDialog(Context context, String number, String name, onClick onClick) {
        super(context, R.style.dialog_orders);
        mContext = context;
        mOnClick = onClick;
        mName = name;
        mNumber = number;
    }

    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.CENTER, false, 0, 0, (int) (ScreenUtil.getScreenWidth(mContext) * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        // The amount string gets a 元 suffix, so "10" appears as "10元"; by Java string
        // concatenation a null number appears as "null元".
        mNumberText.setText(mNumber + "元");
        mNameText.setText(mName);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_gold_exchange_to_wx);
    }

    @OnClick({R.id.wx_button, R.id.image_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wx_button:
                // With no callback the confirm button leaves the dialog open.
                if (mOnClick != null) {
                    mOnClick.click();
                    dismiss();
                }
                break;
            case R.id.image_close:
                dismiss();
                break;
        }
    }

    public interface onClick {
        void click();
    }
}
