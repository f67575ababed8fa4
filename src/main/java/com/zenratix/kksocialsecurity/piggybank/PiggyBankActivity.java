/*
 * Builds the piggy-bank home screen as a pager of one to three fragments and keeps the radio
 * buttons above it in step with the page shown. The launch intent's "result" string and "bc_param"
 * flag choose which fragments go in. onCreate fills the fragment list and stores its size in
 * mSize. The page-change listener and onViewClicked both map between buttons and pages using mSize
 * and mYbResult, so the two mappings must change together. initAccount runs before the adapter is
 * set: with no stored user it opens the login screen and finishes, otherwise it fetches and caches
 * the bank organisation list. Callbacks handed to PigBankEvent move the pager, and key presses go
 * first to whichever of two fragments is visible.
 */
package com.zenratix.kksocialsecurity.piggybank;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.MainFragmentPagerAdapter;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.other_activity.LoginActivity;
import com.zenratix.kksocialsecurity.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kksocialsecurity.piggybank.bankinterface.CheckAccount;
import com.zenratix.kksocialsecurity.piggybank.bankinterface.ToMyPropertyBack;
import com.zenratix.kksocialsecurity.piggybank.bicai.BCBankOrgListBean;
import com.zenratix.kksocialsecurity.piggybank.fragment.ChangLiangFragment;
import com.zenratix.kksocialsecurity.piggybank.fragment.MyPropertyFragment;
import com.zenratix.kksocialsecurity.piggybank.fragment.ProdunctsYbFragment;
import com.zenratix.kksocialsecurity.piggybank.util.BCUtils;
import com.zenratix.kksocialsecurity.piggybank.util.PigBankEvent;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import java.util.ArrayList;

/**
 * 类描述：kk小金库主体界面
 */
public class PiggyBankActivity extends BaseActivity {
    @BindView(R.id.piggybank_container)
    CustomViewPager piggybankContainer;
    @BindView(R.id.produncts_second)
    RadioButton mProdunctsSecond;
    @BindView(R.id.mine_produncts)
    RadioButton mMineProduncts;
    @BindView(R.id.produncts_first)
    RadioButton mProdunctsFirst;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.bank_bar)
    RecyclerView bankBar;
    /**
     * Only whether this is null is used: it decides whether the ProdunctsYbFragment page and the
     * mProdunctsSecond button exist.
     */
    private String mYbResult;
    /**
     * When true, a MyPropertyFragment page is added after the other pages.
     */
    private boolean mBc_param;
    /**
     * Assigned only in the layout without a result; in the three-page layout the
     * MyPropertyFragment is created without being kept here.
     */
    private MyPropertyFragment myPropertyFragment;
    private ChangLiangFragment mChangLiangFragment;
    /**
     * Page count, 1, 2 or 3; both button-to-page mappings branch on it.
     */
    private int mSize;
    /**
     * Stays null when no result extra is passed, which onKeyDown checks before delegating.
     */
    private ProdunctsYbFragment mProdunctsYbFragment;
    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.piggybanklayout);
        ButterKnife.bind(this);
        CensusUtils.eventGs("wallet_home");
        setWindows("#096CD4");
        Intent intent = getIntent();//获取传递过来的参数
        ArrayList<Fragment> arrayList = new ArrayList<Fragment>();
        mYbResult = intent.getStringExtra("result");//根据result是否为空，决定显示的页面
        mBc_param = intent.getBooleanExtra("bc_param", false);//是否显示我的资产页面

        // With a result, the pages are ChangLiang, Yb and optionally MyProperty: 3 pages, or 2
        // with the mine button hidden. Without one, the second button is hidden and the pages are
        // ChangLiang plus optionally MyProperty: 2 pages, or 1 with the whole radio group hidden.
        if (mYbResult != null) {
            mChangLiangFragment = new ChangLiangFragment();
            arrayList.add(mChangLiangFragment);
            mProdunctsYbFragment = new ProdunctsYbFragment();
            arrayList.add(mProdunctsYbFragment);
            if (mBc_param) {
                arrayList.add(new MyPropertyFragment());//bc_param为true时添加我的资产fragment
            } else {
                mMineProduncts.setVisibility(View.GONE);//否则隐藏我的产品按钮
            }
        } else {
            mProdunctsSecond.setVisibility(View.GONE);
            mChangLiangFragment = new ChangLiangFragment();
            arrayList.add(mChangLiangFragment);
            if (mBc_param) {
                myPropertyFragment = new MyPropertyFragment();
                arrayList.add(myPropertyFragment);
            } else {
                mRadioGroup.setVisibility(View.GONE);
            }
        }

        // Example: no result and bc_param true gives 2 pages, ChangLiang then MyProperty. The
        // first button is checked by hand here because the page-change listener is only attached
        // further down.
        mSize = arrayList.size();
        if (mSize == 2 && mYbResult == null) {
            mProdunctsFirst.setChecked(true);
        }
        // Runs before the adapter is set; if it finishes the activity for a missing user, the rest
        // of onCreate still executes.
        initAccount();
        FragmentManager fragmentManager = getSupportFragmentManager();
        MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(fragmentManager, arrayList);
        piggybankContainer.setAdapter(adapter);
        // A limit equal to the page count keeps every created page alive, so switching tabs does
        // not rebuild fragments.
        piggybankContainer.setOffscreenPageLimit(mSize);//最多左右缓存
        piggybankContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Three pages: 0 is ChangLiang under the second button, 1 is Yb under the first
                // button, 2 is MyProperty under the mine button.
                if (mSize == 3) {
                    switch (position) {
                        case 0://滑动到左边
                            mProdunctsSecond.setChecked(true);
                            mMineProduncts.setChecked(false);
                            mProdunctsFirst.setChecked(false);
                            break;
                        case 1:
                            mProdunctsSecond.setChecked(false);
                            mMineProduncts.setChecked(false);
                            mProdunctsFirst.setChecked(true);
                            // Stores 0 under this activity's class name each time the Yb page is
                            // selected.
                            SPUtil.setParam(PiggyBankActivity.this,getLocalClassName(), 0);
                            break;
                        case 2://滑动到右边
                            mProdunctsSecond.setChecked(false);
                            mMineProduncts.setChecked(true);
                            mProdunctsFirst.setChecked(false);
                            break;
                    }
                } else if (mSize == 2 && mYbResult == null) {
                    switch (position) {
                        case 0://滑动到左边
                            mProdunctsFirst.setChecked(true);
                            mMineProduncts.setChecked(false);
                            break;
                        case 1://滑动到右边
                            mProdunctsFirst.setChecked(false);
                            mMineProduncts.setChecked(true);
                            break;
                    }
                } else if (mSize == 2 && !mBc_param) {
                    switch (position) {
                        case 0://滑动到左边
                            mProdunctsSecond.setChecked(true);
                            mProdunctsFirst.setChecked(false);
                            break;
                        case 1://滑动到右边
                            mProdunctsSecond.setChecked(false);
                            mProdunctsFirst.setChecked(true);
                            break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // When the account check reports opened the pager shows page 1, otherwise page 0.
        PigBankEvent.getCheckAccount(new CheckAccount() {
            @Override
            public void isOpened(boolean opened) {
                LogUtils.info("pigactivity");
                if (opened) {
                    piggybankContainer.setCurrentItem(1);
                }else {
                    piggybankContainer.setCurrentItem(0);
                }
            }
        });

        // Only a true value moves the pager, to page 1; false leaves the current page as it is.
        PigBankEvent.getToMyProperty(new ToMyPropertyBack() {
            @Override
            public void myPropertyBack(boolean isOpened) {
                if (isOpened){
                    piggybankContainer.setCurrentItem(1);
                }
            }
        });

    }

    /**
     * Reads the stored user. With none it redirects to login and finishes; otherwise it requests
     * the bank organisation list with a request body built by BCUtils.
     */
    private void initAccount() {
        mUser = SPUtil.getUserInfo();
        if (mUser == null) {
            startActivity(new Intent(this, LoginActivity.class));
            OtherTools.shortToast("请登录账号!");
            finish();
        } else {
            RequestManager.requestBcPost(RequestManager.creatBC().BCBankOrgList(BCUtils.getBody(this, null)), null, new BCCallBackListener() {
                @Override
                public void callListener(Object response) {
                    BCBankOrgListBean body = (BCBankOrgListBean) response;
                    // Only state 200 with a non-empty organisation list overwrites the cached
                    // "orgListData" JSON; any other response leaves the earlier cache untouched.
                    if (body.getState() == 200) {
                        BCBankOrgListBean.ResultBean result = body.getResult();
                        if (result != null && result.getOrgList() != null && result.getOrgList().size() > 0) {
                            SPUtil.setParam(PiggyBankActivity.this, "orgListData", GsonUtil.getBeanToJson(result));
                        }
                    }
                }
            });
        }
    }


    /**
     * Buttons map to pages by layout. Mine is the last page (1 of 2, or 2 of 3). First is page 0
     * only in the no-result two-page layout and page 1 otherwise. Second is always page 0. Each
     * click also records an analytics event.
     */
    @OnClick({R.id.mine_produncts, R.id.produncts_first, R.id.produncts_second})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_produncts://滑动到右边
                if (mSize==2){
                    piggybankContainer.setCurrentItem(1);
                }else {
                    piggybankContainer.setCurrentItem(2);
                }
                CensusUtils.eventGs("other_bank");
                break;
            case R.id.produncts_first://滑动到中间
                if (mSize == 2 && mYbResult == null) {
                    piggybankContainer.setCurrentItem(0);
                } else {
                    piggybankContainer.setCurrentItem(1);
                }
                CensusUtils.eventGs("changliang_bank");
                break;
            case R.id.produncts_second://滑动到左边
                piggybankContainer.setCurrentItem(0);
                CensusUtils.eventGs("jingdong_bank");
                break;
        }
    }


    /**
     * Offers the key first to the Yb fragment, then to the ChangLiang fragment, each only while
     * its isVisibleToUser is set. If neither returns true, the activity's default key handling
     * runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mProdunctsYbFragment != null && mProdunctsYbFragment.isVisibleToUser && mProdunctsYbFragment.onKeyDown(keyCode, event)) {
            return true;
        }
        if (mChangLiangFragment != null && mChangLiangFragment.isVisibleToUser && mChangLiangFragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
