/*
 * Shows a centered dialog, 86% of the screen width, that hosts the first express ad from a
 * supplied list inside mFloatAdView, with a close button. initView sizes the window and then
 * mounts the ad. mFloatAdView must already be bound by then, because initFloatAd adds to it. Any
 * call to dismiss, not only the close button, destroys the ad object.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

import java.util.List;

public class GovCheckFloatDialog extends AbstractDialog {

    /**
     * Container that the ad's view is added to; the view binding fills it in.
     */
    @BindView(R.id.float_ad_view)
    RelativeLayout mFloatAdView;
    private Context mContext;
    private TTNativeExpressAd mTtNativeExpressAd;
    private List<TTNativeExpressAd> mList;


    public GovCheckFloatDialog(Context context, List<TTNativeExpressAd> list) {
        super(context, R.style.dialog_orders);
        mContext = context;
        mList = list;
    }


    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.CENTER, false, 0, 0, (int) (ScreenUtil.getScreenWidth(mContext) * 0.86f), ViewGroup.LayoutParams.WRAP_CONTENT);
        initFloatAd();
    }

    private void initFloatAd() {
        // Only element 0 is used, so the list must hold at least one ad or get(0) throws.
        mTtNativeExpressAd = mList.get(0);
        // Every interaction callback is empty, so clicks, shows, render results and dismissals of
        // the ad trigger no action here.
        mTtNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
            }

            @Override
            public void onAdDismiss() {
            }
        });

        // The ad view is attached to the container first, and render() is requested afterwards.
        View adview = mTtNativeExpressAd.getExpressAdView();
        mFloatAdView.addView(adview);
        mTtNativeExpressAd.render();

    }


    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.gov_check_float_dialog);
    }

    @OnClick(R.id.close_float_ad_view)
    public void onClick() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The field stays null until initFloatAd has run, and this check covers that case.
        if (mTtNativeExpressAd != null) {
            mTtNativeExpressAd.destroy();
        }
    }
}
