/*
 * Shows one savings product and handles taps on its detail screen. onCreate reads the "bicai"
 * extra into mAction, and that value chooses both which bean extra is loaded and what the buy
 * button does later. The parsed extras are kept in fields so onViewClicked can use them after the
 * views are filled. Views are bound with ButterKnife, and the click method covers every listed
 * view id.
 */
package com.zenratix.kksocialsecurity.piggybank;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.inter_face.ForeignAccessImp;
import com.zenratix.kksocialsecurity.inter_face.ForeignToken;
import com.zenratix.kksocialsecurity.piggybank.bean.ProductListBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BCBankListBean;
import com.zenratix.kksocialsecurity.piggybank.util.SmsEnumAction;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;

/**
 * 类描述：产品详情。extra "bicai" 为 BICAIBANK_PRODUCT 时显示 "bicai_detail" 的必财产品，
 * 否则显示 "bean" 的乌当银行产品（"isopened" 是否已开户）。
 */
public class ProductDetailsActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.productsdetail_bank)
    TextView productsdetailBank;
    @BindView(R.id.circle_txt)
    TextView circleTxt;
    @BindView(R.id.access_txt)
    TextView accessTxt;
    @BindView(R.id.circle)
    TextView circle;
    @BindView(R.id.lilv)
    TextView lilv;
    @BindView(R.id.lilv_txt)
    TextView lilvTxt;
    @BindView(R.id.cicle_time)
    TextView cicleTime;
    @BindView(R.id.min_money)
    TextView minMoney;
    @BindView(R.id.max_cicle_time)
    TextView maxCicleTime;
    @BindView(R.id.productsdetail_buy)
    TextView productsdetailBuy;
    @BindView(R.id.jixi_text_01)
    TextView mJixiText01;
    @BindView(R.id.jixi_text_02)
    TextView mJixiText02;
    @BindView(R.id.zhiqu_text_01)
    TextView mZhiquText01;
    @BindView(R.id.zhiqu_text_02)
    TextView mZhiquText02;
    @BindView(R.id.detail_bank_icon)
    ImageView mDetailBankIcon;
    @BindView(R.id.detail_bank_name)
    TextView mDetailBankName;
    @BindView(R.id.list_bank_name_belong)
    TextView mListBankNameBelong;
    @BindView(R.id.detail_bank_phone)
    TextView mDetailBankPhone;
    @BindView(R.id.this_bank_support)
    TextView mThisBankSupport;

    /**
     * This is null when the intent carries no "bicai" extra, and that case takes the non-bicai
     * branch.
     */
    private SmsEnumAction mAction;
    /**
     * Only one of mBcDetail and mBean is ever filled, depending on mAction; the other stays null.
     */
    private BCBankListBean.DataBean.PrdListBean mBcDetail;
    private ProductListBean.SUBPACKSBean mBean;
    /**
     * Defaults to false when the "isopened" extra is absent, so the button reads as the
     * open-account action.
     */
    private boolean mIsOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_details_layout);
        // Binding must come after setContentView and before any view field is touched, or those
        // fields are still null.
        ButterKnife.bind(this);
        setWindows("#096CD4");
        Intent intent = getIntent();
        mAction = (SmsEnumAction) intent.getSerializableExtra("bicai");
        // A missing or different extra compares unequal here and falls through to the else branch.
        if (mAction == SmsEnumAction.BICAIBANK_PRODUCT) {
            mBcDetail = (BCBankListBean.DataBean.PrdListBean) intent.getSerializableExtra("bicai_detail");
            // When the detail extra is missing, the views keep the text from the layout.
            if (mBcDetail != null) {
                titlebarName.setText(mBcDetail.getPrdName());
                productsdetailBank.setText(mBcDetail.getOrgName());
                mDetailBankName.setText(mBcDetail.getOrgName());
                // The rate string gets a percent sign appended, for example "2.1" becomes "2.1%".
                lilv.setText(mBcDetail.getRate() + "%");
                minMoney.setText(mBcDetail.getMinAmount() + "元");
                circle.setText("活期");
            }
        } else {
            mBean = (ProductListBean.SUBPACKSBean) intent.getSerializableExtra("bean");
            mIsOpened = intent.getBooleanExtra("isopened", false);
            // The bank name is written even when mBean is null, so the header is never left empty
            // in this branch.
            productsdetailBank.setText("乌当银行");
            mDetailBankName.setText("乌当银行");
            if (mBean != null) {
                titlebarName.setText(mBean.getPRD_NAME());
                lilv.setText(mBean.getINTRATE() + "%");
                minMoney.setText(mBean.getMINAMT() + "元");
                // STERM is a month count, so "12" is shown as "12个月".
                circle.setText(mBean.getSTERM() + "个月");
            }
            // This runs outside the null check, so the button label follows mIsOpened even without
            // a bean.
            productsdetailBuy.setText(mIsOpened ? "立即购买" : "立即开户");
        }
    }

    /**
     * The ids min_money, max_cicle_time, detail_more and support_bank_dialog are listed but reach
     * only the default case.
     */
    @OnClick({R.id.min_money, R.id.max_cicle_time, R.id.productsdetail_buy, R.id.detail_bank_phone, R.id.about_return, R.id.phone_text, R.id.detail_more, R.id.support_bank_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.phone_text:
            case R.id.detail_bank_phone:
                // The number is whatever the phone view shows right now. ACTION_DIAL only opens
                // the dialer with the number filled in; it does not place the call.
                String phone = mDetailBankPhone.getText().toString();
                if (!phone.equals("")) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
                break;
            case R.id.productsdetail_buy:
                if (mAction == SmsEnumAction.BICAIBANK_PRODUCT) {
                    // 必财产品在合作银行的H5页面购买
                    if (mBcDetail != null) {
                        User user = SPUtil.getUserInfo();
                        // The orgId int is turned into a string by concatenation. The page opens
                        // only when the callback delivers a URL, and this activity stays open
                        // behind it.
                        new ForeignAccessImp(this, user).getBicaiOrgHBUrl(new ForeignToken() {
                            @Override
                            public void getForeignToken(String url) {
                                OtherActivityUtil.toBCWebview(ProductDetailsActivity.this, "产品详情", url);
                            }
                        }, mBcDetail.getOrgId() + "");
                    }
                } else if (!mIsOpened) {
                    OtherTools.shortToast("请先开户");
                }
                break;
            // 起存金额、存期、更多和支持银行在本应用中没有对应的说明页
            default:
                break;
        }
    }
}
