/*
 * Builds a savings product screen: a banner pager, two product lists fed by two different
 * services, and an entry row that is shown only when a login query succeeds. onCreateView inflates
 * and binds the layout. onActivityCreated loads the user, sets up both lists, requests banner
 * news, starts an auto-scroll thread, builds the sold-out dialog and runs the entry-row query. The
 * account queries in initInfo run when the open check reports true, and again on every onStart.
 * Network callbacks write shared fields such as productsList, biCaiList, isOpened and mDetailBean,
 * and the item click handlers later read these to build the detail Intent. onDestroyView stops the
 * scroll loop, drops queued handler messages and unbinds the views.
 */
package com.zenratix.kksocialsecurity.piggybank.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.KKTipDialog;
import com.zenratix.kksocialsecurity.entity.ClassInfo;
import com.zenratix.kksocialsecurity.entity.News;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.inter_face.ForeignAccessImp;
import com.zenratix.kksocialsecurity.inter_face.ForeignToken;
import com.zenratix.kksocialsecurity.piggybank.PigConfig;
import com.zenratix.kksocialsecurity.piggybank.ProductDetailsActivity;
import com.zenratix.kksocialsecurity.piggybank.RequestManager;
import com.zenratix.kksocialsecurity.piggybank.adapter.BankBannerAdapter;
import com.zenratix.kksocialsecurity.piggybank.adapter.BiCaiProductsListAdpter;
import com.zenratix.kksocialsecurity.piggybank.adapter.ProductsAdpter;
import com.zenratix.kksocialsecurity.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kksocialsecurity.piggybank.bankinterface.CallBackListener;
import com.zenratix.kksocialsecurity.piggybank.bankinterface.CheckAccount;
import com.zenratix.kksocialsecurity.piggybank.bean.AccountDetailBean;
import com.zenratix.kksocialsecurity.piggybank.bean.BankErrorMsgBean;
import com.zenratix.kksocialsecurity.piggybank.bean.ProductListBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BCAlreadyOpenBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BCBankListBean;
import com.zenratix.kksocialsecurity.piggybank.util.BCUtils;
import com.zenratix.kksocialsecurity.piggybank.util.PigBankEvent;
import com.zenratix.kksocialsecurity.piggybank.util.ProductListUtil;
import com.zenratix.kksocialsecurity.piggybank.util.SmsEnumAction;
import com.zenratix.kksocialsecurity.service.InformationService;
import com.zenratix.kksocialsecurity.utils.Base64;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GpsUtil;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.OtherUtils;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;

public class ProdunctsFragment extends BaseFragment {

    @BindView(R.id.vf)
    ViewFlipper vf;
    @BindView(R.id.vf_img)
    ImageView vfImg;
    @BindView(R.id.vf_msg)
    RelativeLayout vfMsg;
    @BindView(R.id.products_banner)
    ViewPager productsBanner;
    @BindView(R.id.peoducts_rv)
    RecyclerView peoductsRv;
    /**
     * Returned by ButterKnife.bind in onCreateView. onDestroyView unbinds through it only when it
     * is set.
     */
    Unbinder unbinder;
    @BindView(R.id.peoducts_bicai)
    RecyclerView mPeoductsBicai;
    @BindView(R.id.jd_re)
    RelativeLayout mJdRe;
    private FragmentActivity mActivity;
    private User mUser;
    private BankBannerAdapter mAdapter;
    private ProductsAdpter mProductsAdpter;
    private BiCaiProductsListAdpter mBiCaiProductsListAdpter;
    private KKTipDialog mTipDialog;
    /**
     * The same list object is handed to ProductsAdpter. It is cleared and refilled in place rather
     * than replaced, and notifyDataSetChanged follows each refill.
     */
    private ArrayList<ProductListBean.SUBPACKSBean> productsList = new ArrayList<>();
    /**
     * Written by the initInfo callback and read when a product is clicked. Until the account query
     * answers it stays false, so a click before then sends false to the detail screen.
     */
    private boolean isOpened = false;
    private AccountDetailBean mDetailBean;
    private int[] banner = {R.drawable.bank_banner_01, R.drawable.bank_banner_02, R.drawable.bank_banner_03};
    private View mJdButton;

    /**
     * Shared with BiCaiProductsListAdpter in the same way productsList is shared with its adapter.
     */
    private ArrayList<BCBankListBean.DataBean.PrdListBean> biCaiList = new ArrayList<>();
    /**
     * Banner items, shared with BankBannerAdapter and refilled in place by the getNews callback.
     */
    private List<News> mList = new ArrayList<>();
    /**
     * Link from the entry-row query. Both the row and its button open it when clicked.
     */
    private String mResult;
    /**
     * Identifies the auto-scroll loop that is currently allowed to run. It is volatile so the
     * worker thread sees the main thread's change when the view is destroyed.
     */
    private volatile Object mBannerToken;

    /**
     * Created without a Looper argument, so it handles messages on the thread that builds the
     * fragment. Each message moves the banner one page. The null check skips messages that arrive
     * after unbind has cleared productsBanner.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (productsBanner != null) {
                // The new index is the current index plus one; for example, page 2 becomes page 3.
                // No wrap to page 0 is done here.
                productsBanner.setCurrentItem(productsBanner.getCurrentItem() + 1);
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.productslistlayout, container, false);
        // Looked up directly rather than bound, so unbind does not clear this field.
        mJdButton = view.findViewById(R.id.jd_button);
        // Binding must finish before onActivityCreated, which uses productsBanner and both
        // RecyclerViews.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
        // mUser must be set before initBankList, initInfo and initJd run, because all three read
        // its id or phone number.
        mUser = SPUtil.getUserInfo();
        // Both lists get their adapters before any request is sent, so every later callback only
        // refills a list and notifies.
        initBankList();
        // initInfo runs here only when the check reports an opened account; onStart also calls it
        // unconditionally.
        PigBankEvent.getIsOpened(new CheckAccount() {
            @Override
            public void isOpened(boolean isOk) {
                if (isOk) {
                    initInfo();
                }
            }
        });

        // The adapter shares mList, so the news callback can refill the list and notify the
        // adapter.
        mAdapter = new BankBannerAdapter(mActivity, mList);
        productsBanner.setAdapter(mAdapter);

        InformationService mService = RetrofitManager.getInstance().create(InformationService.class);
        Call call = mService.getNews(701, "", "", 1, "kklife", OtherTools.getVersionCode());
        new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object o) {
                ClassInfo info = (ClassInfo) o;
                // Only code 0 replaces the banner items; any other code leaves the previous items
                // showing.
                if (info.getCode() == 0) {
                    List<News> beans = (List<News>) info.getResult();
                    mList.clear();
                    mList.addAll(beans);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }, false);

        // Auto-scrolls the banner every 4.3 seconds
        final Object bannerToken = new Object();
        // Each call makes a new token. A loop from an earlier call stops at its next check once
        // mBannerToken is replaced, and onDestroyView stops the current loop by setting it to
        // null.
        mBannerToken = bannerToken;
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    // The check comes after the sleep, so after the view is destroyed the thread
                    // can live up to 4300 ms more. It sends no message in that time and then
                    // exits.
                    SystemClock.sleep(4300L);
                    if (mBannerToken != bannerToken) {
                        break;
                    }
                    handler.sendEmptyMessage(0);
                }
            }
        });

        // Shown when a sold-out product is tapped in either list. sure() sets the to-my-property
        // flag through PigBankEvent, and cancel does nothing.
        mTipDialog = new KKTipDialog(mActivity, new KKTipDialog.OnClickBtnListener() {
            @Override
            public void sure() {
                PigBankEvent.setToMyProperty(true);
            }

            @Override
            public void cancel() {

            }
        }, "确定", "查看资产", "当前产品已售罄 , 请选择其他产品");

        initJd();
    }


    private void initJd() {

        HashMap<String, Object> jdQueryMap = new HashMap<String, Object>();
        // The stored phone number is DES-decrypted before it is sent.
        jdQueryMap.put("tel", DES.decrypt(mUser.getTelphone()));
        jdQueryMap.put("uid", mUser.getId());
        // Province, city and county are added only when GPS info exists; otherwise the request
        // carries just the phone and uid.
        if (GpsUtil.getGpsInfo() != null) {
            jdQueryMap.put("province", GpsUtil.getGpsInfo().getProvice());
            jdQueryMap.put("city", GpsUtil.getGpsInfo().getCity());
            jdQueryMap.put("county", GpsUtil.getGpsInfo().getSubLocality());
        }
        RequestBody jdQueryBody = BCUtils.getBody(mActivity, jdQueryMap);
        Call callJDBankList = mBiCaiInterface.getJdLogin(jdQueryBody);
        RequestManager.requestBcPost(callJDBankList, null, new BCCallBackListener() {
            @Override
            public void callListener(Object object) {
                // The callback can arrive after onDestroyView has unbound the views and left mJdRe
                // null; returning early avoids touching a detached view.
                if (mJdRe == null) return;
                OrdinaryBean jdbean = (OrdinaryBean) object;
                // Only state 200 shows the row; any other state hides it.
                if (jdbean.getState() == 200) {
                    mJdRe.setVisibility(View.VISIBLE);
                    // The click handlers read mResult at tap time, so a later successful query
                    // changes where both the row and the button lead.
                    mResult = (String) jdbean.getResult();
                    mJdRe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OtherActivityUtil.toBCWebview(mActivity, "小金库", mResult);
                        }
                    });
                    mJdButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OtherActivityUtil.toBCWebview(mActivity, "小金库", mResult);
                        }
                    });
                } else {
                    mJdRe.setVisibility(View.GONE);
                }
            }
        });

    }

    private void initInfo() {

        LogUtils.info("开户详情");
        // The first of two independent queries. Its result sets isOpened and mDetailBean, which
        // are read by product clicks.
        Call call = mBankInterface.queryUserId("乌当银行", mUser.getId(), DES.decrypt(mUser.getTelphone()), "");
        new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object o) {
                OrdinaryBean bean = (OrdinaryBean) o;
                int state = bean.getState();
                LogUtils.info("查询:" + bean.toString());
                // State 201 resets isOpened and clears the stored money value through
                // PigBankEvent. The final else branch clears the same value.
                if (state == 201) {
                    isOpened = false;
                    //设置用户没开户
                    PigBankEvent.setWuDangMoney(null);
                } else if (state == 200) {
                    // The result is Base64 text holding JSON. It is decoded to bytes, made into a
                    // String with the platform default charset, and then parsed into
                    // AccountDetailBean.
                    String jsonParseBean = (String) bean.getResult();
                    byte[] input = Base64.decode(jsonParseBean);
                    jsonParseBean = new String(input);
                    mDetailBean = GsonUtil.parseJsonToBean(jsonParseBean, AccountDetailBean.class);
                    PigBankEvent.setAccountCardNo(mDetailBean);
                    List<AccountDetailBean.SUBPACKSBean> list = mDetailBean.getSUBPACKS();
                    // isOpened turns true if any sub-pack has a null or empty CD_STAT, and is
                    // false otherwise.
                    isOpened = false;
                    for (int i = 0; i < list.size(); i++) {
                        String CD_STAT = list.get(i).getCD_STAT();
                        if (CD_STAT == null || CD_STAT.equals("")) {
                            isOpened = true;
                        }
                    }

                } else {
                    // CE999999 is the fallback. If parsing descript throws, or reading fields of a
                    // null parse result throws, the catch sets it back to this value.
                    String errorCode = "CE999999";
                    String descript = bean.getDescript();
                    try {
                        BankErrorMsgBean bankError = GsonUtil.parseJsonToBean(descript, BankErrorMsgBean.class);
                        errorCode = bankError.RETCODE;
                        // RETCODE is preferred. code is used only when RETCODE is null or empty,
                        // and it is taken as it is, even if it is empty too.
                        if (errorCode == null || errorCode.equals(""))
                            errorCode = bankError.code;
                    } catch (Exception e) {
                        errorCode = "CE999999";
                    }
                    OtherTools.longToast("错误信息:" + ProductListUtil.showErrorMsg(errorCode));
                    //设置用户没开户
                    PigBankEvent.setWuDangMoney(null);
                }
            }
        }, false);

        //必才查询开户信息
        HashMap<String, Object> BcQueryMap = new HashMap<String, Object>();
        // The second query is sent right after the first without waiting for it. On success its
        // result is stored per user under the user id followed by bc_open_account.
        BcQueryMap.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
        RequestBody bcQueryBody = com.zenratix.kksocialsecurity.piggybank.util.BCUtils.getBody(mActivity, BcQueryMap);
        Call callBCAlreadyOpen = mBiCaiInterface.BCAlreadyOpen_h5(bcQueryBody);
        RequestManager.requestBcPost(callBCAlreadyOpen, null, new BCCallBackListener() {
            @Override
            public void callListener(Object object) {
                BCAlreadyOpenBean bcBean = (BCAlreadyOpenBean) object;
                // Only state 200 caches the result and publishes the bank list through
                // PigBankEvent; any other state shows the describe text as a toast.
                if (bcBean.getState() == 200) {
                    BCAlreadyOpenBean.ResultBean resBean = bcBean.getResult();
                    List<BCAlreadyOpenBean.ResultBean.BanksBean> resultBean = resBean.getBanks();
                    SPUtil.setParam(mActivity, mUser.getId() + "bc_open_account", GsonUtil.getBeanToJson(resBean));
                    PigBankEvent.setBcOpenBankCallBack(resultBean);

                } else {
                    OtherTools.shortToast(bcBean.getDescribe());
                }
            }
        });
    }

    private void initBankList() {
        LogUtils.info("产品列表");
        peoductsRv.setHasFixedSize(true);
        peoductsRv.setNestedScrollingEnabled(false);
        peoductsRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mProductsAdpter = new ProductsAdpter(mActivity, productsList);
        peoductsRv.setAdapter(mProductsAdpter);
        mProductsAdpter.setItemClickListener(new ProductsAdpter.OnitemClickListener() {
            @Override
            public void itemClick(int position) {
                if (productsList != null) {
                    ProductListBean.SUBPACKSBean bean = productsList.get(position);
                    String PRSTATUS = bean.getPRSTATUS();
                    // Status 1 or 2 opens the sold-out dialog instead of the detail screen.
                    if (PRSTATUS.equals("1") || PRSTATUS.equals("2")) {
                        mTipDialog.show();
                    } else {
                        // The event name is the position appended to a fixed prefix; for example,
                        // position 3 gives wallet_wd_list_03 and position 12 gives
                        // wallet_wd_list_012.
                        CensusUtils.eventGs("wallet_wd_list_0" + position);
                        ProductListUtil.saveWDProducDetail(mActivity,bean);
                        ProductListUtil.saveWDProductCode(mActivity,bean.getRET_PRD_CODE());
                        Intent intent = new Intent(mActivity, ProductDetailsActivity.class);
                        intent.putExtra("bean", bean);
                        // These extras carry whatever the latest initInfo response set.
                        // mDetailBean stays null until a state 200 response has arrived.
                        intent.putExtra("isopened", isOpened);
                        intent.putExtra("accountdetail", mDetailBean);
                        mActivity.startActivity(intent);
                    }
                }
            }
        });

        String product_list = (String) SPUtil.getParam(mActivity, "product_list", "");
        if (product_list != null && !product_list.equals("") && OtherUtils.getCurrentHour() % 2 >= 2) {
            ProductListBean bean = GsonUtil.parseJsonToBean(product_list, ProductListBean.class);
            List<ProductListBean.SUBPACKSBean> list = bean.getSUBPACKS();
            productsList.clear();
            productsList.addAll(list);
            mProductsAdpter.notifyDataSetChanged();
        } else {
            // The whole request body is PigConfig.token.
            String body = PigConfig.token;
            Call call = mBankInterface.productList(body);
            RequestManager.requestPost(call, null, new CallBackListener() {
                @Override
                public void callListener(final String jsonResult) {
                    ProductListBean bean = GsonUtil.parseJsonToBean(jsonResult, ProductListBean.class);
                    List<ProductListBean.SUBPACKSBean> list = bean.getSUBPACKS();
                    productsList.clear();
                    // Products whose STERM is 36 are left out; the rest keep the server's order.
                    for (int i = 0; i < list.size(); i++) {
                        ProductListBean.SUBPACKSBean pbean = list.get(i);
                        String STERM = pbean.getSTERM();
                        if (!STERM.equals("36")) {
                            productsList.add(pbean);
                        }
                    }
                    mProductsAdpter.notifyDataSetChanged();
                    // The full parsed response is cached under product_list, including the STERM
                    // 36 items that were just skipped.
                    SPUtil.setParam(mActivity, "product_list", GsonUtil.getBeanToJson(bean));
                }
            });

        }


        mPeoductsBicai.setHasFixedSize(true);
        mPeoductsBicai.setNestedScrollingEnabled(false);
        mPeoductsBicai.setLayoutManager(new LinearLayoutManager(mActivity));
        mBiCaiProductsListAdpter = new BiCaiProductsListAdpter(mActivity, biCaiList);
        mPeoductsBicai.setAdapter(mBiCaiProductsListAdpter);

        HashMap<String, Object> querappMap = new HashMap<String, Object>();
        // Requests the second list, keyed by the decrypted phone. The data block is cached under
        // the user id followed by product_list, which is a different key from the plain
        // product_list cache above.
        querappMap.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
        RequestBody bankListbody = com.zenratix.kksocialsecurity.piggybank.util.BCUtils.getBody(mActivity, querappMap);
        Call callBankList = RequestManager.creatBC().BCList(bankListbody);
        new OkhttpPost<>(callBankList).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object o) {
                BCBankListBean listBean = (BCBankListBean) o;
                if (listBean.getCode() == 200) {
                    BCBankListBean.DataBean dBean = listBean.getData();
                    SPUtil.setParam(mActivity, mUser.getId() + "product_list", GsonUtil.getBeanToJson(dBean));
                    List<BCBankListBean.DataBean.PrdListBean> prdList = dBean.getPrdList();
                    // A null product list leaves the previous items in place.
                    if (prdList != null) {
                        // Each successful response replaces the contents of biCaiList.
                        biCaiList.clear();
                        biCaiList.addAll(prdList);
                        mBiCaiProductsListAdpter.notifyDataSetChanged();
                    }
                } else {
                    LogUtils.info(listBean.getMessage());
                }
            }
        }, false);
        mBiCaiProductsListAdpter.setItemClickListener(new BiCaiProductsListAdpter.OnitemClickListener() {
            @Override
            public void itemClick(int position) {
                BCBankListBean.DataBean.PrdListBean bean = biCaiList.get(position);
                String enable = bean.getEnable();
                // enable 2 shows the sold-out dialog; any other value continues to a detail view.
                if (enable.equals("2")) {
                    mTipDialog.show();
                } else {
                    CensusUtils.eventGs("wallet_bc_list_0" + position);
                    int orgId = bean.getOrgId();
                    // Org 31 opens a web page at a URL fetched through ForeignAccessImp. Every
                    // other org first saves its id and name in preferences and then opens
                    // ProductDetailsActivity with the bean.
                    if (orgId == 31) {
                        ForeignAccessImp access = new ForeignAccessImp(mActivity, mUser);
                        access.getBicaiOrgHBUrl(new ForeignToken() {
                            @Override
                            public void getForeignToken(String url) {
                                OtherActivityUtil.toBCWebview(mActivity, "产品详情", url);
                            }
                        }, orgId + "");
                    } else {
                        SPUtil.setParam(mActivity, "bcOrgId", orgId + "");
                        SPUtil.setParam(mActivity, "bcBankName", bean.getOrgName());
                        Intent intent = new Intent(mActivity, ProductDetailsActivity.class);
                        intent.putExtra("bicai", SmsEnumAction.BICAIBANK_PRODUCT);
                        intent.putExtra("bicai_detail", bean);
                        startActivity(intent);
                    }
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the token ends the scroll loop at its next wake-up. Removing callbacks and
        // messages drops any scroll messages already queued, so none reaches the banner after
        // unbind.
        mBannerToken = null;
        handler.removeCallbacksAndMessages(null);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.products_banner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.products_banner:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both account queries run on every start, so returning to this screen refreshes isOpened,
        // mDetailBean and the cached account data.
        initInfo();
    }
}
