package com.zenratix.kksocialsecurity.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenratix.customgt.KKAddSdk;
import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.Dialog_ShowGold;
import com.zenratix.kksocialsecurity.entity.UnreadStateBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.service.UserService;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

import retrofit2.Call;

import rx.Observer;

/**
 * 我的 tab (ActivityGroup page 4, shown only to a logged-in user). The page is built by
 * MineNewFragmentImp from the portal menus; this class holds the views and feeds them the user,
 * either the stored one when the page shows or a fresh one through observerUser (login and the
 * personal info screen push to it).
 */
public class MineNewFragment extends GroupBaseFragment {

    public static Observer<User> observerUser;

    protected ImageView mHead;
    protected TextView mNickName;
    protected ImageView mPartner;
    protected ImageView mRealName;
    protected ImageView mCenterLeft;
    protected ImageView mCenterRight;
    protected RecyclerView mGoldRecycler;
    protected ViewPager mPager;
    protected RecyclerView mCenterRecycler;
    protected RecyclerView mBottomRecycler;

    /**
     * tips[0] == 100 puts the red dot on the feedback entry (new reply).
     */
    protected int[] tips = new int[]{0};
    /**
     * The menu sections are built once per view; the user part is refreshed for every user.
     */
    private boolean menusBuilt;
    /**
     * Id of the user shown in this view, -1 for none.
     */
    private int shownUserId = -1;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mHead = view.findViewById(R.id.mine_new_head);
        mNickName = view.findViewById(R.id.mine_new_name);
        mPartner = view.findViewById(R.id.mine_new_partner);
        mRealName = view.findViewById(R.id.mine_new_real_name);
        mCenterLeft = view.findViewById(R.id.mine_new_left);
        mCenterRight = view.findViewById(R.id.mine_new_right);
        mGoldRecycler = view.findViewById(R.id.mine_new_gold_recycler);
        mPager = view.findViewById(R.id.mine_new_pager);
        mCenterRecycler = view.findViewById(R.id.mine_new_center_recycler);
        mBottomRecycler = view.findViewById(R.id.mine_new_bottom_recycler);
        menusBuilt = false;
        shownUserId = -1;
        return view;
    }

    protected int getLayoutId() {
        return R.layout.fragment_mine_new;
    }

    @Override
    protected void initFragment() {
        setObserver(new Observer<User>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(User user) {
                if (user != null && mNickName != null) {
                    initUser(user);
                }
            }
        });
    }

    protected void setObserver(Observer<User> observer) {
        observerUser = observer;
    }

    /**
     * Runs once the view exists and the page is visible (the hint can come before the view).
     */
    @Override
    protected void isVisibleToUser() {
        User user = SPUtil.getUserInfo();
        // Filled once from the stored user; later changes come through observerUser. Shown again,
        // the gold cells read the gold again.
        if (user != null && user.getId() != shownUserId) {
            LogUtils.info("setUserVisibleHint:可见的:" + getClass());
            initUser(user);
        } else if (user != null && mGoldRecycler.getAdapter() != null) {
            mGoldRecycler.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mNickName != null) {
            isVisibleToUser();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (SPUtil.getUserInfo() != null) {
            checkUnreadState();
        }
        if (isVisibleToUser && mNickName != null) {
            isVisibleToUser();
        }
    }

    protected void initUser(User user) {
        try {
            shownUserId = user.getId();
            String token = user.getToken();
            if (token != null && !token.equals("")) {
                SPUtil.setParam(mContext, "userToken", token);
            }
            KKAddSdk.appLogin(user.getId(), user.getTelphone(), user.getLoginType());
            KKConfig.location_province_name = user.getProvinceName();
            SPUtil.setUserInfo(user);

            MineNewFragmentImp imp = new MineNewFragmentImp(mContext, user);
            imp.partnerAndRealName(mHead, mNickName, mPartner, mRealName, user.getRealName());
            imp.centerImage(mCenterLeft, mCenterRight);
            imp.centerGoldView(mGoldRecycler);
            if (!menusBuilt) {
                menusBuilt = true;
                buildMenus(imp);
            }
            imp.checkAuthSuccessState();
            imp.checkBank();
            imp.getQhb();
            imp.checkUserActivity();
            imp.bindInvited();
            checkUnreadState();

            //控制上传的线程
            EventManager.setStepUpLoad(true);
            EventManager.setWebGetLoginInfoListener(user);
            EventManager.setGoldSignUserListener(user);
            SPUtil.saveLoginInfo(user);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Banner and the two menu grids of the normal portal.
     */
    protected void buildMenus(MineNewFragmentImp imp) {
        ScreenUtil.customViewHeight(mContext, mPager, ScreenUtil.getScreenWidth(mContext) / 5);
        imp.viewPager(mPager);
        imp.recyclerView(mCenterRecycler, mBottomRecycler, tips);
    }

    private void checkUnreadState() {
        User user = SPUtil.getUserInfo();
        if (user == null) {
            return;
        }
        Call<UnreadStateBean> unreadState = RetrofitManager.getInstance().create(UserService.class).getUnreadState(user.getId());
        new OkhttpPost<UnreadStateBean>(unreadState).postRequest(new OkhttpPost.successResponse<UnreadStateBean>() {
            @Override
            public void success(UnreadStateBean bean) {
                if (bean.getCode() == 0 && bean.getResult() != null && bean.getResult().getNewUnread() == 1) {
                    tips[0] = 100;
                } else {
                    tips[0] = 0;
                }
                if (mBottomRecycler != null && mBottomRecycler.getAdapter() != null) {
                    mBottomRecycler.getAdapter().notifyDataSetChanged();
                }
            }
        }, false);
    }

    /**
     * The head and name open the personal info screen for result 2211; 1122 means the filled-in
     * information earned gold.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2211 && resultCode == 1122 && data != null) {
            int plusScore = data.getIntExtra("PlusScore", 0);
            new Dialog_ShowGold(mContext, plusScore + "", "填写个人信息").show();
        }
    }
}
