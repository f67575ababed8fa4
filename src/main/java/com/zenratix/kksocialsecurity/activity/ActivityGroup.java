/*
 * Hosts the app's main screen: a ViewPager of five fragments driven by a bottom TabLayout, or by a
 * five-column grid menu that replaces the tab bar on the home page when a remote menu config
 * answers with state 200. onCreate binds the views, fixes portrait orientation and the status bar,
 * then init registers EventManager listeners, checks the device and starts the market update
 * check; the fragments themselves are built only on the first onResume, which also starts
 * auto-login. EventManager callbacks switch pages, send the daily gold sign-in request and show a
 * floating video clip at the bottom-right, whose playback position is saved in onPause and
 * restored in onResume. The back key may show a rating or exit dialog before closeApp moves the
 * task to the background. Returning after more than two minutes in the background reopens the
 * splash screen. Shared preference keys carry flags, dates and pending jumps between these steps.
 */
package com.zenratix.kksocialsecurity.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.UMShareAPI;
import com.zenratix.customgt.KKAddSdk;
import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.ContentPagerAdapter;
import com.zenratix.kksocialsecurity.adapter.GroupViewAdapter;
import com.zenratix.kksocialsecurity.app.AppStartUtil;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.app.UpdateUtils;
import com.zenratix.kksocialsecurity.custom.AppCloseDialog;
import com.zenratix.kksocialsecurity.custom.RootTipDialog;
import com.zenratix.kksocialsecurity.dialog.DialogGoodComment;
import com.zenratix.kksocialsecurity.dialog.Dialog_Home_Guide_Tip;
import com.zenratix.kksocialsecurity.dialog.NewUserDialog;
import com.zenratix.kksocialsecurity.entity.EssCardActivityBean;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.entity.SignEveryDayBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.entity.VideoListBean;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.fragment.GroupBaseFragment;
import com.zenratix.kksocialsecurity.fragment.HomeFragment;
import com.zenratix.kksocialsecurity.fragment.HomeNewFragment;
import com.zenratix.kksocialsecurity.fragment.LifeFragment;
import com.zenratix.kksocialsecurity.fragment.MineNewFragment;
import com.zenratix.kksocialsecurity.fragment.NewsContainerFragment;
import com.zenratix.kksocialsecurity.fragment.WealthFragment;
import com.zenratix.kksocialsecurity.inter_face.AiVideoListener;
import com.zenratix.kksocialsecurity.inter_face.AppShow;
import com.zenratix.kksocialsecurity.inter_face.GoldSignUserListener;
import com.zenratix.kksocialsecurity.inter_face.LuckDrawActivityModelImp;
import com.zenratix.kksocialsecurity.inter_face.SetPagerItem;
import com.zenratix.kksocialsecurity.inter_face.SimpleListener;
import com.zenratix.kksocialsecurity.inter_face.SuccessNative;
import com.zenratix.kksocialsecurity.other_activity.LoginActivity;
import com.zenratix.kksocialsecurity.piggybank.service_provides.NewBusinessUtil;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.utils.AIVideoEnum;
import com.zenratix.kksocialsecurity.utils.AiVideoUtils;
import com.zenratix.kksocialsecurity.utils.AppUtil;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.ImageUtil;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.Md5Util;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.TimeUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Keeps its own references to the fragment instances so that onKeyDown and dispatchTouchEvent can
 * forward events to whichever of them is visible.
 */
public class ActivityGroup extends AppCompatActivity {

    /**
     * These ButterKnife fields are filled by ButterKnife.bind in onCreate. group_view is the grid
     * menu that takes the tab bar's place on the home page when the menu config state is 200.
     */
    @BindView(R.id.group_view)
    RecyclerView group_view;
    @BindView(R.id.group_tab)
    TabLayout mGroupTab;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;


    private News2Money news2Money;

    private TextView titlebarName;
    /**
     * This list is shared by reference with the ContentPagerAdapter built in initFragments. Its
     * order (home, discover, wealth, life, mine) must match tab positions 0 to 4 and the three
     * icon arrays.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Both of these are assigned in initFragments, and home_fragment is swapped again by the
     * simple-model listener. They stay null until the first onResume.
     */
    private GroupBaseFragment home_fragment;
    /**
     * These three are created once with the activity and are reused each time initFragments
     * refills the list.
     */
    private GroupBaseFragment life_fragment = new LifeFragment();
    private GroupBaseFragment discover_fragment = new NewsContainerFragment();
    private GroupBaseFragment mine_fragment;
    private GroupBaseFragment mWealthFragment = new WealthFragment();
    /**
     * Holds the last tab the user actually stayed on. Tabs 2 and 4 select it again when the login
     * check fails, and lastTab is not updated in that case.
     */
    private int lastTab = 0;
    /**
     * Holds the AIVideoEnum for which an overlay was last set up. A repeated event with an equal
     * value returns early in the video listener.
     */
    private AIVideoEnum videoEnum;
    /**
     * Holds the inflated floating video overlay. The close button nulls it, but a Null video event
     * only detaches it from its parent.
     */
    private View mVideoView;
    /**
     * Used when tab 1 (video) is active and the bar is black. Index 1 holds the selected discover
     * icon, so the active tab still looks selected on the dark bar.
     */
    private int[] iconGray = {R.drawable.btn_gray_home, R.drawable.btn_tab_discover_selected,
            R.drawable.btn_gray_kankan, R.drawable.btn_gray_news, R.drawable.btn_gray_mine};
    /**
     * Index i here and in iconUnSelect matches tab position i. The array length, 5, is used as the
     * tab count and as the offscreen page limit.
     */
    private int[] iconSelect = {R.drawable.btn_tab_home_selected, R.drawable.btn_tab_discover_selected,
            R.drawable.btn_tab_kankan_selected, R.drawable.btn_tab_news_selected, R.drawable.btn_tab_mine_selected};
    private int[] iconUnSelect = {R.drawable.btn_tab_home, R.drawable.btn_tab_discover, R.drawable.btn_tab_kankan,
            R.drawable.btn_tab_news, R.drawable.btn_tab_mine};
    /**
     * Holds the grid menu entries handed to GroupViewAdapter. Each WUYIConfig response clears the
     * list and refills it.
     */
    private List<HomeQhbBean.ResultBean> mList = new ArrayList<>();
    /**
     * Holds the state code of the WUYIConfig menu response. It stays 0 until that callback runs,
     * so until then the tab listener leaves the grid and tab bar visibility alone.
     */
    private int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, and binding must finish before any
        // bound field is touched.
        setContentView(R.layout.activity_group);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
        // The id is looked up by name at run time. getIdentifier gives 0 when no such name exists,
        // and findViewById then returns null, which is why every later use of titlebarName checks
        // for null.
        titlebarName = findViewById(getResources().getIdentifier("titlebar_name", "id", getPackageName()));
        setWindows();
        LogUtils.infoTag("goToMainActivity3:" + System.currentTimeMillis());
        showAdOrNot();
    }

    private void showAdOrNot() {
        // news2Money must exist before init runs, because showFragment hands it to
        // ActivityGroupImp and uses it in the sign-in callback.
        news2Money = RetrofitManager.getInstance2().create(News2Money.class);
        init();
    }

    void init() {
        // Registers the sign-in and video listeners first so they are in place before the SDK and
        // config setup that follows. The fragments are not created here; that waits for the first
        // onResume.
        showFragment();
        // Any caller of EventManager.setPagerItem switches the pager through this listener; the
        // grid menu's item clicks use this path.
        EventManager.getPagerItem(new SetPagerItem() {
            @Override
            public void pagerItem(int position) {
                mViewPager.setCurrentItem(position);
            }
        });
        AppStartUtil.initExtraSdk();
        AppStartUtil.initConfig();

        // Shows a blocking dialog on an emulator or a rooted device (see checkDevice).
        checkDevice();
        // Clears the background flag at startup so that the first onResume does not measure a
        // background interval from an appBackTime left over by an earlier run.
        SPUtil.setParam(MyApplication.sMyApplication, "appBackBoolean", false);
        //升级
        UpdateUtils.updateInMarket(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            long up_app_list_time = (long) SPUtil.getParam(this, "UP_APP_LIST_TIME", 0L);
            long currentTimeMillis = System.currentTimeMillis();
            long t = currentTimeMillis - up_app_list_time;
            // The first factor is a long, so the whole product is a long: 2,592,000,000 ms, or 30
            // days, which is above the int maximum of 2,147,483,647. With the default of 0L, the
            // first intent always triggers the upload.
            if (t >= 1000L * 60 * 60 * 24 * 30) {
                //调用上传应用列表的方法
                KKAddSdk.getNeedList();
                SPUtil.setParam(this, "UP_APP_LIST_TIME", currentTimeMillis);
            }
            // The push payload is passed along even when it is null; dealPushEvent decides what to
            // do with it.
            String pushJson = intent.getStringExtra("pushJson");
            AppStartUtil.dealPushEvent(this, pushJson);
            String authBackHome = "AuthBackHome";
            String authBackHomeStr = intent.getStringExtra(authBackHome);
            // The extra's value must equal the key string itself, "AuthBackHome"; any other value
            // skips the dialog.
            if (null != authBackHomeStr && authBackHomeStr.equals(authBackHome)) {
                String lastShowTime = (String) SPUtil.getParam(this, authBackHome, "");
                String thisTime = TimeUtil.getDate();
                // lastShowTime defaults to "", so the first AuthBackHome intent always passes.
                // After that, the dialog is allowed once for each distinct TimeUtil.getDate()
                // value.
                if (!lastShowTime.equals(thisTime)) {
                    AppShow.getInstanse().dealMenuList("AuthBackHome", new AppShow.CallBackList() {
                        @Override
                        public void back(List<HomeQhbBean.ResultBean> list) {
                            // Only the first menu entry is used. Its icon builds the dialog image,
                            // and a click passes the whole entry to SuccessNative.
                            HomeQhbBean.ResultBean resultBean = list.get(0);
                            String menuIcon = resultBean.getMenuIcon();
                            new NewUserDialog(ActivityGroup.this, "https://img.example/" + menuIcon, new NewUserDialog.onClick() {
                                @Override
                                public void close() {
                                }

                                @Override
                                public void click() {
                                    new SuccessNative(ActivityGroup.this).getNative(resultBean);
                                }
                            }).show();
                        }
                    });
                    // The date is saved right after the menu request, whether or not the dialog
                    // ends up being shown.
                    SPUtil.setParam(this, authBackHome, thisTime);
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            String jumpUid = NewBusinessUtil.handleShareSheBaoClipboard(this);
            if (jumpUid != null) {
                tryJumpShareSheBao(jumpUid);
                return;
            }
            //上报邀请码,仅在 Android 10(SDK 29)及以上启用
            if (Build.VERSION.SDK_INT >= 29) {
                String copyCode = NewBusinessUtil.getCopyCode();
                LogUtils.info("copyCode:" + copyCode);
                if (copyCode != null && !copyCode.equals("")) {
                    // Builds the report body: device id from getOaid, terminal type 1, a fixed
                    // source app tag, the version code and the copied code.
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("deviceId", OtherTools.getOaid());
                    hashMap.put("terminalType", 1);
                    hashMap.put("sourceApp", "kksh");
                    hashMap.put("version", OtherTools.getVersionCode());
                    hashMap.put("inviteCode", copyCode);
                    News2Money news2Money = RetrofitManager.getInstance2().create(News2Money.class);
                    Call<EssCardActivityBean> getCopyCode = news2Money.getCopyCode(OtherTools.getRequestBody(hashMap));
                    new OkhttpPost<EssCardActivityBean>(getCopyCode).postRequest(new OkhttpPost.successResponse<EssCardActivityBean>() {
                        @Override
                        public void success(EssCardActivityBean essCardActivityBean) {
                            int activateBeanState = essCardActivityBean.getState();
                            // clearCopyCode is called here only on state 200. On any other state
                            // nothing is cleared, and the next focus gain reads the copy code
                            // again.
                            if (activateBeanState == 200) {
                                NewBusinessUtil.clearCopyCode();
                                EssCardActivityBean.ResultDTO result = essCardActivityBean.getResult();
                                ActivityGroupImp.showCopyCode(ActivityGroup.this, result);
                            }
                        }
                    }, false);
                }
            }
        }
    }

    /**
     * Runs once, from the first onResume. The adapter is created on the still empty list and then
     * sees the five fragments through the shared reference after notifyDataSetChanged.
     */
    void initFragments() {
        fragmentList.clear();
        ContentPagerAdapter contentPagerAdapter = new ContentPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(contentPagerAdapter);
        mViewPager.setCurrentItem(0);

        // simple_model defaults to 2. A value of 2 picks HomeNewFragment, any other value picks
        // HomeFragment, and the mine page is MineNewFragment in both cases.
        Object userParam = SPUtil.getUserParam("simple_model", 2);
        int model = (int) userParam;
        if (model == 2) {
            home_fragment = new HomeNewFragment();
            mine_fragment = new MineNewFragment();
        } else {
            home_fragment = new HomeFragment();
            mine_fragment = new MineNewFragment();
        }
        fragmentList.add(home_fragment);
        fragmentList.add(discover_fragment);
        fragmentList.add(mWealthFragment);
        fragmentList.add(life_fragment);
        fragmentList.add(mine_fragment);
        contentPagerAdapter.notifyDataSetChanged();

        // Swaps only page 0, and only once all five pages exist (list size equals
        // iconSelect.length, which is 5). Model 1 gives HomeFragment and any other value gives
        // HomeNewFragment. The other pages and the current selection are left as they are.
        EventManager.getSimpleListener(new SimpleListener() {
            @Override
            public void simple(int model) {
                if (fragmentList != null && fragmentList.size() == iconSelect.length) {
                    if (model == 1) {
                        fragmentList.remove(0);
                        home_fragment = new HomeFragment();
                        fragmentList.add(0, home_fragment);
                    } else {
                        fragmentList.remove(0);
                        home_fragment = new HomeNewFragment();
                        fragmentList.add(0, home_fragment);
                    }
                    contentPagerAdapter.notifyDataSetChanged();
                }
            }
        });

        mGroupTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                // Handles every tab change, whether it comes from a tap, from setupWithViewPager
                // paging or from select() calls made inside this listener.
                int pos = tab.getPosition();
                // With the grid menu active, the home tab shows the grid in place of the tab bar,
                // and every other tab brings the tab bar back.
                if (state == 200) {
                    if (pos == 0) {
                        mGroupTab.setVisibility(View.GONE);
                        group_view.setVisibility(View.VISIBLE);
                    } else {
                        mGroupTab.setVisibility(View.VISIBLE);
                        group_view.setVisibility(View.GONE);
                    }
                }
                // Restyles all five icons. The selected tab uses ImageUtil's filtered drawable
                // when there is one, otherwise the gray or selected set. Example: with pos 1 and
                // no filter, tab 1 gets iconGray[1] (the selected discover icon) and tabs 0, 2, 3
                // and 4 get their gray icons.
                int length = iconSelect.length;
                for (int i = 0; i < length; ++i) {
                    TabLayout.Tab tab2 = mGroupTab.getTabAt(i);
                    if (i == pos) {
                        Drawable setTabImageFilter = ImageUtil.setColorFilter(iconSelect[i]);
                        if (setTabImageFilter != null) {
                            tab2.setIcon(setTabImageFilter);
                        } else {
                            if (pos == 1) {
                                tab2.setIcon(iconGray[i]);
                            } else {
                                tab2.setIcon(iconSelect[i]);
                            }
                        }
                    } else {
                        if (pos == 1) {
                            tab2.setIcon(iconGray[i]);
                        } else {
                            tab2.setIcon(iconUnSelect[i]);
                        }
                    }
                }

                // For each tab this records lastTab, sets the bar colors, tells the video listener
                // which clip applies, and sets the title.
                if (pos == 0) {
                    lastTab = pos;
                    setTablayoutNormal();
                    EventManager.setAiVideoListener(AIVideoEnum.Index02);
                    if (titlebarName != null) titlebarName.setText("首页");
                } else if (pos == 1) {
                    lastTab = pos;
                    setTablayoutGray();
                    EventManager.setAiVideoListener(AIVideoEnum.Null);
                    // Setting the limit to 5 keeps all pages alive once any non-home tab has been
                    // visited.
                    mViewPager.setOffscreenPageLimit(length);
                    if (titlebarName != null) titlebarName.setText("视频");
                } else if (pos == 2) {
                    // Without login, selecting lastTab fires this listener again for that tab, so
                    // its styling and video event are applied again. lastTab still points at the
                    // earlier tab.
                    boolean loginSuccess = OtherTools.isLoginSuccess(ActivityGroup.this, "");
                    if (loginSuccess) {
                        setTablayoutNormal();
                        lastTab = pos;
                        EventManager.setAiVideoListener(AIVideoEnum.Wealth);
                        if (titlebarName != null) titlebarName.setText("看看生活");
                    } else {
                        // 跳转到左边
                        mGroupTab.getTabAt(lastTab).select();
                    }
                    mViewPager.setOffscreenPageLimit(length);
                } else if (pos == 3) {
                    lastTab = pos;
                    setTablayoutNormal();
                    EventManager.setAiVideoListener(AIVideoEnum.Null);
                    mViewPager.setOffscreenPageLimit(length);
                    if (titlebarName != null) titlebarName.setText("健康");
                } else if (pos == 4) {
                    // Follows the same login rule as tab 2, and sends the Mine video event only
                    // after a successful login check.
                    boolean loginSuccess = OtherTools.isLoginSuccess(ActivityGroup.this, "");
                    if (loginSuccess) {
                        setTablayoutNormal();
                        lastTab = pos;
                        EventManager.setAiVideoListener(AIVideoEnum.Mine);
                        if (titlebarName != null) titlebarName.setText("我的");
                    } else {
                        // 跳转到左边
                        mGroupTab.getTabAt(lastTab).select();
                    }
                    mViewPager.setOffscreenPageLimit(length);
                }

                // Sends an analytics event with the position appended, for example
                // home_bottom_tab3. It fires even when a failed login check sent the selection
                // back.
                CensusUtils.eventGs("home_bottom_tab" + pos);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Creates the tabs from the adapter's pages, which is why ImageUtil.setTabLayout styles
        // them only after this call.
        mGroupTab.setupWithViewPager(mViewPager);

        ImageUtil.setTabLayout(mGroupTab);
        // When the WUYIConfig menu answers with state 200, the tab bar is hidden and the entries
        // are shown in a vertical grid of five columns. Any other state leaves the tab bar in
        // place.
        AppShow.getInstanse().dealMenu("WUYIConfig", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean homeQhbBean) {
                state = homeQhbBean.getState();
                if (state == 200) {
                    mGroupTab.setVisibility(View.GONE);
                    mList.clear();
                    mList.addAll(homeQhbBean.getResult());
                    group_view.setLayoutManager(new GridLayoutManager(ActivityGroup.this, 5, GridLayoutManager.VERTICAL, false));
                    GroupViewAdapter groupViewAdapter = new GroupViewAdapter(ActivityGroup.this, mList);
                    group_view.setAdapter(groupViewAdapter);
                    groupViewAdapter.setOnItemClickListener(new GroupViewAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int pager) {
                            // A grid index is used as a pager page. Index 0 keeps the grid on
                            // screen, index 4 needs login and otherwise goes to page 0, and every
                            // other index shows the tab bar and switches pages through
                            // EventManager, which reaches the pager listener registered in init.
                            if (pager == 0) {
                                mGroupTab.setVisibility(View.GONE);
                                group_view.setVisibility(View.VISIBLE);
                            } else if (pager == 4) {
                                boolean loginSuccess = OtherTools.isLoginSuccess(ActivityGroup.this, "");
                                if (!loginSuccess) {
                                    EventManager.setPagerItem(0);
                                } else {
                                    mGroupTab.setVisibility(View.VISIBLE);
                                    group_view.setVisibility(View.GONE);
                                    EventManager.setPagerItem(pager);
                                }
                            } else {
                                mGroupTab.setVisibility(View.VISIBLE);
                                group_view.setVisibility(View.GONE);
                                EventManager.setPagerItem(pager);
                            }
                        }
                    });
                }
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            VideoView view = mVideoView.findViewById(R.id.videoview);
            playing = view.isPlaying();
            if (playing) {
                if (view.canPause()) {
                    videoViewCurrentPosition = view.getCurrentPosition();
                    view.pause();
                }
            }
        }
    }

    private int videoViewCurrentPosition;
    private boolean playing;

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            VideoView view = mVideoView.findViewById(R.id.videoview);
            if (playing) {
                if (videoViewCurrentPosition != 0) {
                    view.seekTo(videoViewCurrentPosition);
                    view.start();
                    videoViewCurrentPosition = 0;
                }
            } else {
                view.seekTo(videoViewCurrentPosition);
            }
        }

        Boolean appBack = (Boolean) SPUtil.getParam(this, "appBackBoolean", false);
        // appBackBoolean and appBackTime are written by closeApp. appBackTime defaults to the
        // current time, which gives t = 0 when no time was ever saved.
        if (appBack) {
            long currentTimeMillis = System.currentTimeMillis();
            Long appBackTime = (Long) SPUtil.getParam(this, "appBackTime", currentTimeMillis);
            long t = currentTimeMillis - appBackTime;
            LogUtils.info("后台时间:" + t);
            // 在后台超过2分钟，重新走闪屏页流程
            if (t > 2 * 60 * 1000) {
                Intent intent = new Intent(this, WellcomeActivity.class);
                intent.putExtra("appBack_flag", "appBack_flag");
                startActivity(intent);
            }
        }

        // Clearing the flag on every resume means each background trip is measured only once.
        SPUtil.setParam(this, "appBackBoolean", false);
        // autoLogin starts true and is set false here, so the fragments, the auto-login call and
        // the guide check run only on the first resume.
        if (autoLogin) {
            initFragments();
            AppStartUtil.autoLogin(this, getIntent().getStringExtra("pushJson"));
            autoLogin = false;
            int flag = (int) SPUtil.getMMValue("Home_Guide_Tip", 0);
            // The guide dialog shows while Home_Guide_Tip is 0. Only its dismiss callback stores
            // 1, so it appears again on a later launch if it was never dismissed.
            if (flag == 0) {
                new Dialog_Home_Guide_Tip(this, new Dialog_Home_Guide_Tip.isDismiss() {
                    @Override
                    public void dismiss() {
                        SPUtil.setMMValue("Home_Guide_Tip", 1);
                    }
                }).show();
            }
        }
        // With a null uid this acts only on the intent's shareSheBao_jump extra or on a stored
        // pending flag. For example, a jump deferred while logged out goes ahead on the first
        // resume after login.
        tryJumpShareSheBao(null);
        LogUtils.infoTag("goToMainActivity4:" + System.currentTimeMillis());
    }

    /**
     * Decides whether to open ESSCard2Activity. It is triggered by a clipboard uid argument, an
     * intent extra or a stored pending flag. Without a logged-in user it defers the jump; with one
     * it resolves a uid and starts the activity.
     */
    private void tryJumpShareSheBao(String jumpUid) {
        // 检测是否有待处理跳转
        boolean intentJump = (getIntent() != null && getIntent().getBooleanExtra("shareSheBao_jump", false));
        Object pendingObj = SPUtil.getMMValue("shareSheBao_pending_jump", false);
        boolean pendingJump = (pendingObj instanceof Boolean && (Boolean) pendingObj);

        if (jumpUid != null || intentJump || pendingJump) {
            User userInfo = SPUtil.getUserInfo();
            // Without a user, the pending flag is saved and the intent extra removed so later
            // resumes don't open login again. The login page opens only for a direct trigger
            // (argument or intent); a pending-only trigger just keeps waiting.
            if (userInfo == null) {
                // 用户未登录，设置待处理跳转标记
                SPUtil.setMMValue("shareSheBao_pending_jump", true);
                if (getIntent() != null) {
                    getIntent().removeExtra("shareSheBao_jump");
                }
                if (intentJump || jumpUid != null) {
                    NewBusinessUtil.logShareSheBao("未登录，跳转登录页");
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    NewBusinessUtil.logShareSheBao("未登录，等待登录后跳转 ESSCard2Activity");
                }
                return;
            }
            // 已登录，清除待处理标记和意图标记
            SPUtil.setMMValue("shareSheBao_pending_jump", false);
            if (getIntent() != null) {
                getIntent().removeExtra("shareSheBao_jump");
            }
            // The uid sources are tried in order: argument, intent extra shareSheBao_uid, stored
            // shareSheBao_uid. An empty string counts as missing at every step.
            if (jumpUid == null || jumpUid.equals("")) {
                jumpUid = (getIntent() != null) ? getIntent().getStringExtra("shareSheBao_uid") : null;
            }
            if (jumpUid == null || jumpUid.equals("")) {
                jumpUid = (String) SPUtil.getMMValue("shareSheBao_uid", "");
            }
            if (jumpUid != null && !jumpUid.equals("")) {
                NewBusinessUtil.logShareSheBao("ActivityGroup 跳转 ESSCard2Activity, uid=" + jumpUid);
                Intent intent = new Intent(this, ESSCard2Activity.class);
                intent.putExtra("shareSheBao_uid", jumpUid);
                startActivity(intent);
            } else {
                NewBusinessUtil.logShareSheBao("uid 为空，取消跳转");
            }
        }
    }

    /**
     * True until the first onResume has run initFragments and auto-login.
     */
    private boolean autoLogin = true;

    private void showFragment() {
        // groupImp is created once and shared by every later sign-in callback, together with the
        // news2Money created just before.
        ActivityGroupImp groupImp = new ActivityGroupImp(this, news2Money);
        EventManager.getGoldSignUserListener(new GoldSignUserListener() {
            @Override
            public void setUser(final User user) {
                LogUtils.info("刷新了用户信息");
                //金币每日签到
                long reqTimesTamp = System.currentTimeMillis();
                HashMap<String, String> goldMap = new HashMap<>();
                goldMap.put("userId", user.getId() + "");
                goldMap.put("telephone", user.getTelphone());
                goldMap.put("reqTimesTamp", reqTimesTamp + "");
                //渠道来源
                goldMap.put("fromModel", "" + 1);
                String goldsign = "";
                // If getSignature throws IOException, goldsign stays "" and the request is still
                // sent.
                try {
                    goldsign = Md5Util.getSignature(goldMap, "YOUR_SIGN_KEY");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Call<SignEveryDayBean> initSignV2 = news2Money.initSignV2(user.getId(), user.getTelphone(), "" + 1,
                        reqTimesTamp, goldsign, OtherTools.getOaid(), "kksh", OtherTools.getVersionCode());
                new OkhttpPost<>(initSignV2).postRequest(new OkhttpPost.successResponse<SignEveryDayBean>() {
                    @Override
                    public void success(SignEveryDayBean signEveryDayBean) {
                        int code = signEveryDayBean.getCode();
                        // Only code 0 passes the result and the user to groupImp.signEvery; other
                        // codes are ignored here.
                        if (code == 0) {
                            SignEveryDayBean.ResultDTO signEveryDaySuccessBean = signEveryDayBean.getResult();
                            groupImp.signEvery(signEveryDaySuccessBean, user);
                        }
                    }
                }, false);
            }
        });

        EventManager.getAiVideoListener(new AiVideoListener() {
            @Override
            public void backVideo(AIVideoEnum aiVideoEnum) {
                if (aiVideoEnum == AIVideoEnum.Null) {
                    if (mVideoView != null) {
                        ViewParent parent1 = mVideoView.getParent();
                        if (parent1 != null && parent1 instanceof ViewGroup) {
                            ViewGroup a = (ViewGroup) parent1;
                            a.removeView(mVideoView);
                        }
                    }
                    return;
                }

                // Any non-Null event detaches and drops the current overlay before deciding
                // whether to show a new one.
                if (mVideoView != null) {
                    ViewParent parent1 = mVideoView.getParent();
                    if (parent1 != null && parent1 instanceof ViewGroup) {
                        ViewGroup a = (ViewGroup) parent1;
                        a.removeView(mVideoView);
                        mVideoView = null;
                    }
                }
                if (videoEnum != null) {
                    if (videoEnum.equals(aiVideoEnum)) {
                        return;
                    }
                }
                // The enum is recorded before the file, first-time and frequency checks, so a clip
                // rejected by them is not retried for a repeated equal event.
                videoEnum = aiVideoEnum;
                // The first element of the enum's value is the key used for the AiVideoUtils
                // lookup and for the analytics parameters.
                String[] kk = aiVideoEnum.getValue();
                String position = kk[0];

                VideoListBean.ResultDTO resultDTO = AiVideoUtils.getKey(position);
                if (resultDTO == null) return;
                String videoMd5 = resultDTO.getVideoMd5();
                String videoPath = resultDTO.getVideoPath();
                // The MD5 of the local file is compared with the expected videoMd5. On a mismatch,
                // ai_v_show_miss is logged and nothing is shown.
                String realMd5 = Md5Util.getMD5(new File(videoPath));
                // 视频文件校验失败则不播放
                if (!videoMd5.equals(realMd5)) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put(position, position);
                    CensusUtils.eventGs("ai_v_show_miss", hashMap);
                    return;
                }

                // Wealth and Mine clips play only while isFirstVideo holds for their key. An
                // Index02 clip is skipped when HomeColorFilter is "1002" and, when its frequency
                // is non-zero, whenever is48Hour returns false. A frequency of 0 skips that time
                // check.
                if (aiVideoEnum == AIVideoEnum.Wealth || aiVideoEnum == AIVideoEnum.Mine) {
                    boolean firstVideo = AiVideoUtils.isFirstVideo(position);
                    if (!firstVideo) {
                        return;
                    }
                } else if (aiVideoEnum == AIVideoEnum.Index02) {
                    String HomeColorFilter = (String) SPUtil.getUserParam("HomeColorFilter", "");
                    // 黑白屏幕下不播放视频
                    if (HomeColorFilter != null && HomeColorFilter.equals("1002")) {
                        return;
                    }
                    int frequency = resultDTO.getFrequency();
                    if (frequency != 0) {
                        boolean is24Hour = AiVideoUtils.is48Hour(position, frequency);
                        if (!is24Hour) {
                            return;
                        }
                    }
                }
                // Resetting the position to 0 lets onPrepared start the new clip by itself.
                videoViewCurrentPosition = 0;
                // Inflated without a parent; addContentView later supplies the FrameLayout params.
                mVideoView = getLayoutInflater().inflate(R.layout.get_ai_video, null);
                ImageView iconView = mVideoView.findViewById(R.id.close_view);
                VideoView videoView = mVideoView.findViewById(R.id.videoview);
                RelativeLayout relativeLayout = mVideoView.findViewById(R.id.cover_view);

                iconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing removes the overlay and nulls mVideoView, so onPause and
                        // onResume stop touching it. The next non-Null event with a different enum
                        // can then build a new one.
                        ViewParent parent2 = mVideoView.getParent();
                        if (parent2 != null && parent2 instanceof ViewGroup) {
                            ViewGroup a = (ViewGroup) parent2;
                            a.removeView(mVideoView);
                            mVideoView = null;
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put(position, position);
                            CensusUtils.eventGs("ai_v_show_cancel", hashMap);
                        }
                    }
                });


                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        LogUtils.info("视频播放完了!!!");
                        // A position of 100 after completion stops onPrepared from starting the
                        // clip again and sends onResume down the seek-only branch. The cover
                        // layout is shown again.
                        videoViewCurrentPosition = 100;
                        relativeLayout.setVisibility(View.VISIBLE);
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put(position, position);
                        CensusUtils.eventGs("ai_v_show_done", hashMap);

                    }
                });

                // A tap on the overlay toggles playback: start and hide the cover, or pause, save
                // the position and show the cover.
                mVideoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.info("先点击了!!");
                        if (!videoView.isPlaying()) {
                            videoView.start();
                            relativeLayout.setVisibility(View.GONE);
                        } else {
                            if (videoView.canPause()) {
                                videoView.pause();
                                videoViewCurrentPosition = videoView.getCurrentPosition();
                                relativeLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

                videoView.setVideoPath(videoPath);

                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                            @Override
                            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                                // The background color stays until the first frame renders and is
                                // cleared then.
                                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                    //表示视频渲染开始了
                                    videoView.setBackgroundColor(Color.TRANSPARENT);
                                }
                                return true;
                            }
                        });
                        if (videoViewCurrentPosition == 0) {
                            videoView.start();
                        }
                    }
                });
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put(position, position);
                CensusUtils.eventGs("ai_v_show_st", hashMap);

                // Anchors the overlay bottom-right with a right margin of 60 and a bottom margin
                // of 180; setMargins takes pixels, not dp.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;  //这里设置显示在屏幕右下角
                lp.setMargins(0, 0, 60, 180);   //这里可设置按钮的上下左右距离
                addContentView(mVideoView, lp);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mWealthFragment != null) {
            if (mWealthFragment.isVisibleToUser) {
                boolean b = mWealthFragment.onKeyDown(keyCode, event);
                if (b) return true;
            }
        }
        if (discover_fragment != null) {
            if (discover_fragment.isVisibleToUser) {
                boolean b = discover_fragment.onKeyDown(keyCode, event);
                if (b) return true;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && (event.getRepeatCount() == 0)) {
            User userInfo = SPUtil.getUserInfo();
            //好评栏只在已登录情况下判断是否显示
            if (userInfo != null) {
                //好评栏弹出判断
                String dialog_good_comment_time = (String) SPUtil.getUserParam("dialog_good_comment_time_" + userInfo.getId(), "");
                int has_dialog_good_comment_time = (int) SPUtil.getUserParam(dialog_good_comment_time + "_" + userInfo.getId(), 0);
                int state = (int) SPUtil.getUserParam("GoodComment", 0);
                String thisTime = TimeUtil.getDateMouth();
                if (null != dialog_good_comment_time && !dialog_good_comment_time.equals("")) {

                    if (dialog_good_comment_time.equals(thisTime) && state == 200) {
                        if (has_dialog_good_comment_time == 0) {
                            new DialogGoodComment(this, new DialogGoodComment.SetOnClick() {
                                @Override
                                public void bad() {
                                    InvokeMethod.invokeHome(ActivityGroup.this, "mineFeebBack");
                                }

                                @Override
                                public void good() {
                                    OtherTools.openInMarket(ActivityGroup.this, getPackageName());
                                }
                            }).show();
                            //弹出后设置好评弹出时间为当前时间
                            SPUtil.setUserParam("dialog_good_comment_time_" + userInfo.getId(), thisTime);
                            //只弹出一次
                            SPUtil.setUserParam(dialog_good_comment_time + "_" + userInfo.getId(), 1);
                            // Showing the rating dialog consumes the back press without going on
                            // to the exit flow.
                            return true;
                        }
                    }
                }
                // A logged-in user goes through the once-a-day exit dialog; a logged-out user is
                // sent straight to the background.
                indicateQuit();
            } else {
                closeApp();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    private void indicateQuit() {
        // The first back press of each TimeUtil.getDate value shows a dialog; later ones call
        // closeApp directly. With no stored AppCloseConfig the exit dialog offers the lucky draw
        // or closing. Otherwise the stored entry is shown once and cleared, and closing that
        // dialog does not send the app to the background.
        String param = (String) SPUtil.getParam(this, "appcloseday", "");
        String date = TimeUtil.getDate();
        // 每天首次退出时弹出弹窗，否则直接关闭 APP
        if (param != null && !param.equals(date)) {
            String appCloseConfig = (String) SPUtil.getMMValue("AppCloseConfig", "");
            if (appCloseConfig == null || appCloseConfig.equals("")) {
                new AppCloseDialog(this, new AppCloseDialog.setOnClick() {
                    @Override
                    public void open() {
                        new LuckDrawActivityModelImp(ActivityGroup.this).toLuckDrawActivity();
                    }

                    @Override
                    public void finish() {
                        closeApp();
                    }
                }).show();
            } else {
                HomeQhbBean.ResultBean resultBean = GsonUtil.parseJsonToBean(appCloseConfig, HomeQhbBean.ResultBean.class);
                new NewUserDialog(this, "https://img.example/" + resultBean.getMenuIcon(), new NewUserDialog.onClick() {
                    @Override
                    public void click() {
                        new SuccessNative(ActivityGroup.this).getNative(resultBean);
                    }

                    @Override
                    public void close() {

                    }
                }).show();
                SPUtil.setMMValue("AppCloseConfig", "");
            }
            // The date is stored whichever dialog was chosen, so a second back press on the same
            // date goes straight to closeApp.
            SPUtil.setParam(this, "appcloseday", date);
        } else {
            closeApp();
        }
    }

    private void closeApp() {
        // The activity is not finished: the task moves to the back, and appBackBoolean and
        // appBackTime are recorded for the two-minute check in onResume.
        KKConfig.APP_NORMAL_CLOSE = true;
        //应用退出时调用
        KKAddSdk.appClose(System.currentTimeMillis());

        //放在后台
        moveTaskToBack(true);
        SPUtil.setParam(MyApplication.sMyApplication, "appBackBoolean", true);
        SPUtil.setParam(MyApplication.sMyApplication, "appBackTime", System.currentTimeMillis());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            if (fragments.size() > 0) {
                for (int i = 0; i < fragments.size(); i++) {
                    fragments.get(i).onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Used for the video tab: a black bar with gray text and white text for the selected tab.
     */
    private void setTablayoutGray() {
        mGroupTab.setTabTextColors(Color.parseColor("#aaaaaa"), Color.parseColor("#FFFFFF"));
        mGroupTab.setBackgroundColor(Color.parseColor("#000000"));
    }

    /**
     * Used for the other tabs: a white bar with dark gray text and blue text for the selected tab.
     */
    private void setTablayoutNormal() {
        mGroupTab.setTabTextColors(Color.parseColor("#4d4d4d"), Color.parseColor("#086cd6"));
        mGroupTab.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * The root check runs only when the emulator check is false. Both dialogs cannot be cancelled
     * by back or by an outside touch, "goon" does nothing, and "exit" finishes this activity.
     */
    private void checkDevice() {
        if (AppUtil.isEmulator(this)) {
            RootTipDialog rootTipDialog = new RootTipDialog(this, new RootTipDialog.OnClickBtnListener() {

                @Override
                public void goon() {

                }

                @Override
                public void exit() {
                    finish();
                }
            }, "为保证信息安全,\n软件在虚拟机上不能运行");
            rootTipDialog.setCancelable(false);
            rootTipDialog.setCanceledOnTouchOutside(false);
            rootTipDialog.show();
        } else {
            if (AppUtil.isDeviceRooted()) {
                RootTipDialog rootTipDialog = new RootTipDialog(this, new RootTipDialog.OnClickBtnListener() {

                    @Override
                    public void goon() {

                    }

                    @Override
                    public void exit() {
                        finish();
                    }
                }, null);
                rootTipDialog.setCancelable(false);
                rootTipDialog.setCanceledOnTouchOutside(false);
                rootTipDialog.show();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.info("onRestart");
        String essCardActivityBean = (String) SPUtil.getUserParam("EssCardActivityBean", "");

        if (essCardActivityBean != null) {
            try {
                if (!essCardActivityBean.equals("")) {
                    EssCardActivityBean.ResultDTO resultDTO = GsonUtil.parseJsonToBean(essCardActivityBean, EssCardActivityBean.ResultDTO.class);
                    boolean pop = resultDTO.isPop();
                    String imageUrl = resultDTO.getImageUrl();
                    boolean receive = resultDTO.isReceive();
                    int activityId = resultDTO.getActivityId();
                    boolean jump = resultDTO.isJump();
                    if (pop) {
                        SuccessNative successNative = new SuccessNative(this);
                        new NewUserDialog(ActivityGroup.this, imageUrl, new NewUserDialog.onClick() {
                            @Override
                            public void click() {
                                // With jump and receive, the ticket is claimed first and the event
                                // action runs in its callback. With jump alone, the action runs at
                                // once. Without jump, only the ticket is claimed when receive is
                                // set.
                                if (jump) {
                                    //假如需要跳转
                                    int eventFlag = resultDTO.getEventFlag();
                                    String eventParam = resultDTO.getEventParam();
                                    //假如需要领取
                                    if (receive) {
                                        successNative.provideTicket(activityId + "", new SuccessNative.CallBackTicket() {
                                            @Override
                                            public void ticket() {
                                                // Event flags: 101 calls InvokeMethod.invokeHome,
                                                // 102 calls foucsWechat, 103 reads userName and path
                                                // from eventParam JSON for smallProgram, 105 does
                                                // nothing, and 106 runs unionLogin after a
                                                // successful login check.
                                                if (eventFlag == 101) {
                                                    InvokeMethod.invokeHome(ActivityGroup.this, eventParam);
                                                } else if (eventFlag == 102) {
                                                    //关注微信
                                                    OtherTools.foucsWechat(ActivityGroup.this, eventParam);
                                                } else if (eventFlag == 103) {
                                                    //跳转小程序
                                                    String userName;
                                                    String path;
                                                    try {
                                                        JSONObject jsonObject = new JSONObject(eventParam);
                                                        userName = jsonObject.getString("userName");
                                                        path = jsonObject.getString("path");
                                                        OtherTools.smallProgram(userName, path);
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                } else if (eventFlag == 105) {
                                                } else if (eventFlag == 106) {
                                                    //联合登录
                                                    boolean loginSuccess = OtherTools.isLoginSuccess(ActivityGroup.this, eventParam);
                                                    if (loginSuccess) {
                                                        new SuccessNative(ActivityGroup.this).unionLogin(SPUtil.getUserInfo(), "", eventParam);
                                                    }
                                                }
                                            }
                                        });
                                    } else {
                                        if (eventFlag == 101) {
                                            InvokeMethod.invokeHome(ActivityGroup.this, eventParam);
                                        } else if (eventFlag == 102) {
                                            //关注微信
                                            OtherTools.foucsWechat(ActivityGroup.this, eventParam);
                                        } else if (eventFlag == 103) {
                                            //跳转小程序
                                            String userName;
                                            String path;
                                            try {
                                                JSONObject jsonObject = new JSONObject(eventParam);
                                                userName = jsonObject.getString("userName");
                                                path = jsonObject.getString("path");
                                                OtherTools.smallProgram(userName, path);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        } else if (eventFlag == 105) {
                                        } else if (eventFlag == 106) {
                                            //联合登录
                                            boolean loginSuccess = OtherTools.isLoginSuccess(ActivityGroup.this, eventParam);
                                            if (loginSuccess) {
                                                new SuccessNative(ActivityGroup.this).unionLogin(SPUtil.getUserInfo(), "", eventParam);
                                            }
                                        }
                                    }

                                } else {
                                    //假如不需要跳转，只需要领取
                                    if (receive) {
                                        successNative.provideTicket(activityId + "", new SuccessNative.CallBackTicket() {
                                            @Override
                                            public void ticket() {
                                            }
                                        });
                                    }
                                }
                            }

                            @Override
                            public void close() {

                            }
                        }).show();
                    }

                    // Clearing the saved value makes the popup one-shot, and the analytics event
                    // carries the activity id.
                    SPUtil.setUserParam("EssCardActivityBean", "");
                    CensusUtils.eventGs("essCardActivity_" + activityId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (discover_fragment != null && discover_fragment.isVisibleToUser) {
            discover_fragment.dispatchTouchEvent(ev);
        }

        if (home_fragment != null && home_fragment.isVisibleToUser) {
            home_fragment.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    protected void setWindows() {
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {//禁止app字体大小跟随系统字体大小调节
        // When fontScale differs from 1, calling getResources applies the default configuration
        // again before the superclass handles the change.
        if (configuration.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(configuration);
    }
}
