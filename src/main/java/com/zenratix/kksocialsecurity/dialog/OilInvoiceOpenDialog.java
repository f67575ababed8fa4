/*
 * Bottom sheet that offers two invoice choices plus cancel, and reports the chosen one through the
 * onClick interface. The three view ids reach onClick(View) through the ButterKnife binding. A tap
 * on a choice hands its label and index to the listener, if one is set, and then dismisses. Cancel
 * only dismisses.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.AbstractDialog;

public class OilInvoiceOpenDialog extends AbstractDialog {

    private Context mContext;
    /**
     * Optional. When it is null, the two choices still close the sheet but report nothing.
     */
    private onClick mOnClick;

    public OilInvoiceOpenDialog(Context context,onClick mOnClick) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mOnClick = mOnClick;
    }

    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.BOTTOM, false, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_oil_invoice_open);
    }

    @OnClick({R.id.oil_people, R.id.oil_company, R.id.oil_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.oil_cancel:
                dismiss();
                break;
            case R.id.oil_company:
                // oil_company sends index 0 and oil_people sends index 1, so callers that map the
                // index back must keep this pairing.
                if (mOnClick != null) mOnClick.oilInvoice("企业",0);
                dismiss();
                break;
            case R.id.oil_people:
                if (mOnClick != null) mOnClick.oilInvoice("个人",1);
                dismiss();
                break;

        }
    }
    public interface onClick{
        void oilInvoice(String invoice, int mCurrentIndex);
    }

    public void setOnClick(onClick onClick) {
        mOnClick = onClick;
    }
}
