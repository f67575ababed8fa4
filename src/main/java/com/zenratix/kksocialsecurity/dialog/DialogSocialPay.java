/*
 * Shows a full-width dialog at the bottom of the screen with payment entries from a
 * SocialPayBean.ResultBean in two four-column grids, one for the hot list and one for the full
 * list. A tap in either grid goes to dealMiniProgram. That method opens the entry according to its
 * type, sends a hotPay request with the entry's province, then hands the entry to the onClick
 * callback and dismisses the dialog. Each grid's adapter renders from a list that this dialog
 * owns. The lists are refilled in place after the adapters are attached.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.SocialSecuityPayAdapter;
import com.zenratix.kksocialsecurity.custom.AbstractDialog;
import com.zenratix.kksocialsecurity.entity.SocialPayBean;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/*
 * 缴费弹窗
 * */
public class DialogSocialPay extends AbstractDialog {

    @BindView(R.id.hot_view)
    RecyclerView mHotView;
    @BindView(R.id.more_view)
    RecyclerView mMoreView;
    private Context mContext;
    /**
     * Must be non-null, with non-null getAll and getHot results, by the time initView runs, since
     * addAll of null throws.
     */
    private SocialPayBean.ResultBean mResultBean;
    /**
     * The adapters keep these exact list objects, so the lists are cleared and refilled rather
     * than replaced.
     */
    private List<SocialPayBean.ResultBean.PayBean> moreList = new ArrayList<>();
    private List<SocialPayBean.ResultBean.PayBean> hotList = new ArrayList<>();

    /**
     * Optional; when it is null, a tap still opens the entry and sends the request, but the dialog
     * stays open.
     */
    private onClick mOnClick;

    public DialogSocialPay(Context context, SocialPayBean.ResultBean resultBean, onClick onClick) {
        super(context, R.style.dialog_orders);

        mContext = context;
        mOnClick = onClick;
        mResultBean = resultBean;
    }

    @Override
    protected void initView() {

        // Anchored to the bottom, filling the screen width with a wrapped height.
        initDialogView(mContext, Gravity.BOTTOM, false, 0, 0, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Each grid gets its own manager because RecyclerView rejects a LayoutManager already
        // attached to another RecyclerView.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false);
        mHotView.setLayoutManager(manager);
        GridLayoutManager moreManager = new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false);
        mMoreView.setLayoutManager(moreManager);
        initMoreView();

    }

    private void initMoreView() {
        SocialSecuityPayAdapter moreAdapter = new SocialSecuityPayAdapter(mContext, moreList);
        mMoreView.setAdapter(moreAdapter);
        moreAdapter.setOnItemClickListener(new SocialSecuityPayAdapter.OnItemClickListener() {
            @Override
            public void onClick(SocialPayBean.ResultBean.PayBean bean) {
                dealMiniProgram(bean);
            }
        });

        SocialSecuityPayAdapter hotAdapter = new SocialSecuityPayAdapter(mContext, hotList);
        mHotView.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new SocialSecuityPayAdapter.OnItemClickListener() {
            @Override
            public void onClick(SocialPayBean.ResultBean.PayBean bean) {
                dealMiniProgram(bean);
            }
        });

        // The lists are filled after setAdapter, so notifyDataSetChanged is needed to draw the
        // entries.
        moreList.clear();
        moreList.addAll(mResultBean.getAll());
        moreAdapter.notifyDataSetChanged();

        hotList.clear();
        hotList.addAll(mResultBean.getHot());
        hotAdapter.notifyDataSetChanged();
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_social_pay);
    }


    @OnClick(R.id.close)
    public void onClick() {
        dismiss();
    }

    /**
     * Replaces the callback given to the constructor; passing null turns off the callback and the
     * dismiss after a tap.
     */
    public void setOnClick(onClick onClick) {
        mOnClick = onClick;
    }

    /**
     * Type 0 opens through OtherTools.smallProgram and type 1 through
     * OtherActivityUtil.toSpecialUri; any other type opens nothing, but the hotPay request is
     * still sent.
     */
    private void dealMiniProgram(SocialPayBean.ResultBean.PayBean bean) {
        if (bean != null) {
            switch (bean.getType()) {
                case 0:
                    OtherTools.smallProgram(mContext, bean.getUrl(), null);
                    break;
                case 1:
                    OtherActivityUtil.toSpecialUri(mContext, bean.getUrl());
                    break;
                default:
                    break;
            }
            // The request's response is ignored because the success callback is empty.
            Call call = RetrofitManager.getInstance2().create(News2Money.class).hotPay(bean.getProvince());
            OkhttpPost httpPost = new OkhttpPost<>(call);
            httpPost.postRequest(new OkhttpPost.successResponse() {
                @Override
                public void success(Object object) {
                }
            }, false);
        }
        // Runs even for a null bean, so the callback can receive null and the dialog is still
        // dismissed.
        if (mOnClick != null) {
            mOnClick.click(bean);
            dismiss();
        }
    }

    /**
     * Receives the tapped entry just before the dialog dismisses itself.
     */
    public interface onClick {
        void click(SocialPayBean.ResultBean.PayBean payBean);
    }

}
