/*
 * Builds a centred dialog 80% of the screen wide with cancel and confirm buttons. Both buttons
 * share one handler, which closes the dialog and calls the listener only for confirm.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

/**
 * Asks before switching to the green channel. Cancel only closes; confirm closes and calls
 * sure_go().
 */
public class Dialog_Go_Lvsetongdao extends AbstractDialog implements View.OnClickListener {

    private Context context;
    /**
     * Must be non-null if confirm is tapped, since it is called unchecked.
     */
    private OnClickBtnListener my_listener;

    public Dialog_Go_Lvsetongdao(Context context, OnClickBtnListener listener) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.my_listener = listener;
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_go_lvsetongdao);
    }

    @Override
    protected void initView() {
        // The width is 80% of the screen: 1080 pixels gives 864.
        initDialogView(context, Gravity.CENTER, false, 0, 0, (int) (ScreenUtil.getScreenWidth(context) * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.cancel_go).setOnClickListener(this);
        findViewById(R.id.sure_go).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Closes for either button. The id check below only decides whether the listener hears
        // about it.
        dismiss();
        if (view.getId() == R.id.sure_go) {
            my_listener.sure_go();
        }
    }

    public interface OnClickBtnListener {
        void sure_go();
    }
}
