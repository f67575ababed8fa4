package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

/**
 * "Prize received" prompt offering a share to WeChat moments or friends. The share buttons only
 * call back: the caller closes the dialog when the share ends. The close button closes it.
 */
public class Dialog_Get_Prize extends AbstractDialog implements View.OnClickListener {

    private Context context;
    private toWxFx mToWxFx;

    public Dialog_Get_Prize(Context context, toWxFx toWxFx) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.mToWxFx = toWxFx;
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_get_prize);
    }

    @Override
    protected void initView() {
        initDialogView(context, Gravity.CENTER, false, 0, 0, (int) (ScreenUtil.getScreenWidth(context) * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.get_prize_pyq).setOnClickListener(this);
        findViewById(R.id.get_prize_hy).setOnClickListener(this);
        findViewById(R.id.get_prize_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.get_prize_pyq) {
            mToWxFx.toWxPyq();
        } else if (id == R.id.get_prize_hy) {
            mToWxFx.toWxHy();
        } else {
            dismiss();
        }
    }

    public interface toWxFx {
        void toWxPyq();

        void toWxHy();
    }
}
