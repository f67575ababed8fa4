/*
 * Centered dialog at 75% of screen width with two actions: the main button hands off to
 * InvokeMethod.invokeHome with the key homeThree2 and then closes, while the close button only
 * closes.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class CarToonGoldShortDialog extends com.zenratix.kksocialsecurity.custom.AbstractDialog {

    private Context mContext;
    public CarToonGoldShortDialog(@NonNull Context context) {
        super(context, R.style.dialog_orders);
        this.mContext = context;

    }

    @Override
    protected void initView() {
        int width = ScreenUtil.getScreenWidth(mContext);
        // E.g. 810 pixels wide on a 1080-pixel screen, with height wrapping its content.
        initDialogView(mContext,Gravity.CENTER, false, 0, 0, (int) (width * 0.75f), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_car_toon_short_gold);
    }


    @OnClick({R.id.button, R.id.close})
    public void onClick(View view) {
        // Both ids reach here through the click bindings; any other id falls to default and is
        // ignored.
        switch (view.getId()) {
            case R.id.button:
                // The hand-off is started before dismiss, so the dialog closes only after it.
                InvokeMethod.invokeHome(mContext,"homeThree2");
                dismiss();
                break;
            case R.id.close:
                dismiss();
                break;
            default:
                break;
        }
    }
    public interface onClick {
        void click(int currentPosition_toon);
    }
}
