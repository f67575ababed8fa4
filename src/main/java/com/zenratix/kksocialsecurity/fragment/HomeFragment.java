/*
 * Builds and drives the home screen: when isVisibleToUser runs it creates the network service and
 * model, sets up the icon grids, the banner pager, the title image, the notice panel and the
 * bottom section, and starts the banner auto-scroll loop. Most sections follow one pattern: show
 * JSON cached in SPUtil right away, then ask AppShow for a fresh menu whose callback replaces a
 * shared list in place and notifies the adapter that holds it. A static observer lets other code
 * hand over a logged-in User, which reloads the notice panel and the banner for that user.
 * Choosing a city, either in the picker screen or in the location popup, reloads the weather and
 * the menus that depend on the location.
 */
package com.zenratix.kksocialsecurity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.HomeTestActivity;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.HomeBottomRecyclerAdapter;
import com.zenratix.kksocialsecurity.adapter.HomeNCRecyclerAdapter;
import com.zenratix.kksocialsecurity.adapter.HomeThirdFragmentRecyclerAdapter;
import com.zenratix.kksocialsecurity.adapter.HomeTopMainAdapter;
import com.zenratix.kksocialsecurity.adapter.WeibaoAdapter;
import com.zenratix.kksocialsecurity.allowance.MyWebView;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.custom.DragView;
import com.zenratix.kksocialsecurity.custom.MyBallPulseView;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.entity.NewNewsBean;
import com.zenratix.kksocialsecurity.entity.TencentWeatherBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.inter_face.AppShow;
import com.zenratix.kksocialsecurity.inter_face.ForeignAccessImp;
import com.zenratix.kksocialsecurity.inter_face.ForeignToken;
import com.zenratix.kksocialsecurity.inter_face.IpLocationListener;
import com.zenratix.kksocialsecurity.inter_face.SuccessNative;
import com.zenratix.kksocialsecurity.inter_face.TencentListener;
import com.zenratix.kksocialsecurity.inter_face.WeatherModel;
import com.zenratix.kksocialsecurity.other_activity.ChooseAddressActivity;
import com.zenratix.kksocialsecurity.service.InformationService;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.ImageUtil;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.ThreadUtil;
import com.zenratix.kksocialsecurity.view.HomeAddressPopupWindow;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observer;

public class HomeFragment extends GroupBaseFragment {


    /**
     * Other code hands a logged-in User to this fragment by calling onNext on this field; it is
     * set in initFunctionPanel and cleared in onDestroy only while it still holds this instance's
     * observer.
     */
    public static Observer<User> observer;
    @BindView(R.id.home_top_center)
    TextView home_top_center;
    @BindView(R.id.home_new_recyview)
    RecyclerView mHomeNewRecyview;
    @BindView(R.id.bottom_recyview)
    RecyclerView mBottomRecyview;
    @BindView(R.id.soncend_flipper)
    ViewFlipper mSoncendFlipper;
    @BindView(R.id.weibao_pager)
    ViewPager mViewPager;
    @BindView(R.id.viewpager_point)
    LinearLayout mViewpagerPoint;
    @BindView(R.id.news_two_flipper)
    TextView mSoncendNews;
    @BindView(R.id.news_one_flipper)
    TextView mFirstNews;
    @BindView(R.id.home_weather_tem)
    TextView mHomeWeatherTem;//天气温度
    @BindView(R.id.home_weather_address)
    TextView mHomeWeatherAddress;//天气地址
    @BindView(R.id.auth_re)
    RelativeLayout mAuthRe;
    @BindView(R.id.first_auth)
    TextView mFirstAuth;
    @BindView(R.id.first_auth_time)
    TextView mFirstAuthTime;
    @BindView(R.id.six_re)
    LinearLayout mSixRe;//生活六宫格栏目
    @BindView(R.id.home_main_view)
    RecyclerView mHomeMainView;//顶部主分类布局
    @BindView(R.id.home_main_float)
    DragView mHomeMainFloat;
    @BindView(R.id.text_life)
    TextView mTextLife;
    @BindView(R.id.nc_recyview)
    RecyclerView mNcRecyview;
    @BindView(R.id.text_nc)
    TextView mTextNc;
    @BindView(R.id.nongcun_re) //农村布局
            LinearLayout mNongCunRe;
    @BindView(R.id.home_auth_left)
    ImageView home_auth_left;
    @BindView(R.id.news_re)
    LinearLayout mNewsRe;
    @BindView(R.id.auth_new_tip)
    TextView mAuthNewTip;
    @BindView(R.id.home_refreshLayout)
    TwinklingRefreshLayout home_refreshLayout;
    @BindView(R.id.home_scroll)
    NestedScrollView home_scroll;
    @BindView(R.id.title_bar_image)
    ImageView title_bar_image;
    @BindView(R.id.ad_view)
    FrameLayout ad_view;

    /**
     * Created in initIcon; initIconData checks it for null because a menu reply can arrive before
     * or without initIcon having run.
     */
    private HomeThirdFragmentRecyclerAdapter mThirdFragmentRecyclerAdapter;
    /**
     * Created in isVisibleToUser before initFunctionPanel runs, because flashPanelPushRecord falls
     * back to it for the text news and the helper panel.
     */
    private HomeFragmentModel mHomeFragmentModel;
    /**
     * Built from RetrofitManager.getInstance() in isVisibleToUser; flashPanelPushRecord posts the
     * notice request through it.
     */
    private InformationService informationService;
    /**
     * Backing list of the four-column top menu; the adapter keeps this same list, so it is cleared
     * and refilled in place and never replaced.
     */
    private List<HomeQhbBean.ResultBean> mHomeMainList = new ArrayList<>();
    /**
     * Backing list of the five-column icon grid, filled from the "NewHomeMenu" cache in initIcon
     * or by initIconData.
     */
    private List<HomeQhbBean.ResultBean> mHomeTopList = new ArrayList<>();
    /**
     * Banner items shared with weibaoAdapter; there are three writers: the banner cache,
     * initCenterPagerData and the observer's per-user banner reply.
     */
    private List<HomeQhbBean.ResultBean> mCenterPagerList = new ArrayList<>();
    private WeibaoAdapter weibaoAdapter;
    /**
     * One dot ImageView per banner item, tagged with its index so onPageSelected can find the
     * current dot.
     */
    private List<ImageView> mPagerpointList = new ArrayList<>();
    /**
     * Message 1 moves the banner one page forward. The page index only ever grows, and the dot
     * indicator maps it back onto an item with a modulo.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // getCurrentItem() + 1 has no upper bound here; any wrap-around has to come
                    // from the page count that WeibaoAdapter reports.
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                    break;
            }

        }
    };
    /**
     * Keeps the initAuto loop running; onDestroy sets it to false and onResume sets it back to
     * true.
     */
    private boolean isLoop = true;
    /**
     * Remembers the observer this instance created, so onDestroy clears the static field only if
     * no later instance has replaced it.
     */
    private Observer<User> ownObserver;
    /**
     * SPUtil key under which the last non-empty banner reply is stored as a JSON list.
     */
    private final String CACHE_BANNER_DATA = "cache_banner_data";
    /**
     * SPUtil key under which the last non-empty title-bar menu is stored as a JSON list.
     */
    private final String CACHE_TITLE_BAR_DATA = "cache_title_bar_data";


    /**
     * Inflates the home layout without attaching it to the container and binds every annotated
     * view field to it.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home,container,false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initFragment() {

    }

    /**
     * The service and the model must be created before initFunctionPanel, which calls
     * flashPanelPushRecord at once. initCenterPager must also come before initFunctionPanel,
     * because the observer's banner callback calls weibaoAdapter without a null check.
     */
    @Override
    protected void isVisibleToUser() {
        informationService = RetrofitManager.getInstance().create(InformationService.class);
        mHomeFragmentModel = new HomeFragmentModelImp(mContext);
        initIcon();
        initCenterPager();
        initTopMainView();
        initFunctionPanel();
        // The colour filter is applied before any image is loaded, so it covers the placeholder as
        // well as the remote icon.
        ImageUtil.setColorFilter(home_auth_left);
        // Two requests in a row: the outer menu has to answer with state 200 before the second
        // menu is asked for, and only the first entry of that second list supplies the icon for
        // home_auth_left.
        AppShow.getInstanse().dealMenu("WUYIConfig", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean homeQhbBean) {
                int state = homeQhbBean.getState();
                if (state == 200) {
                    AppShow.getInstanse().dealMenuList("HomeCenterActivity", new AppShow.CallBackList() {
                        @Override
                        public void back(List<HomeQhbBean.ResultBean> resultBeanList) {
                            String menuIcon = resultBeanList.get(0).getMenuIcon();
                            if (mContext instanceof Activity){
                                Activity activity = (Activity) mContext;
                                // Activity.isDestroyed exists only from API 17, so older devices
                                // return before the call is reached. Glide also refuses to start a
                                // load for a destroyed activity.
                                if (Build.VERSION.SDK_INT < 17 || activity.isDestroyed()){
                                    return;
                                }
                                Glide.with(mContext)
                                        .load("https://i.app.example/"+menuIcon)
                                        .listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                // CENTER_CROP is set only once the image is ready,
                                                // so the placeholder keeps the scale type from the
                                                // layout.
                                                if (home_auth_left.getScaleType() != ImageView.ScaleType.CENTER_CROP){
                                                    home_auth_left.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                }
                                                ViewGroup.LayoutParams params = home_auth_left.getLayoutParams();
                                                // The new height keeps the image's aspect ratio at
                                                // the view's inner width. For example, an inner
                                                // width of 360 px and a 720×300 image give a scale
                                                // of 0.5, so the height is 150 plus the vertical
                                                // padding. This needs getWidth() to be non-zero,
                                                // which means the view must already be laid out.
                                                int vw = home_auth_left.getWidth() - home_auth_left.getPaddingLeft() - home_auth_left.getPaddingRight();
                                                float scale = (float) vw * 1.0f / (float) resource.getIntrinsicWidth();
                                                int vh = Math.round(resource.getIntrinsicHeight() * scale) + home_auth_left.getPaddingTop() + home_auth_left.getPaddingBottom();
                                                params.height = vh;
                                                home_auth_left.setLayoutParams(params);
                                                // Returning false lets Glide go on and set the
                                                // drawable into the view after the height change.
                                                return false;
                                            }
                                        })
                                        .placeholder(R.drawable.home_auth_left)
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .into(home_auth_left);
                            }
                        }
                    });
                }
            }
        });

        // Pull-to-refresh is turned off and only pull-up load-more stays on. The top over-scroll
        // effect is hidden as well, so the layout only reacts at the bottom.
        home_refreshLayout.setEnableRefresh(false);
        MyBallPulseView myBallPulseView = new MyBallPulseView(mContext);
        home_refreshLayout.setBottomView(myBallPulseView);
        home_refreshLayout.setOverScrollTopShow(false);
        home_refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                Timer timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Cancelling inside the task ends the Timer's thread after this single
                        // run. Without it, a new Timer thread would stay alive after every pull.
                        timer.cancel();
                        // TimerTask runs on the Timer's own thread, so the view and scroll changes
                        // are posted to the UI thread.
                        ThreadUtil.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                EventManager.setPagerItem(1);
                                home_scroll.scrollTo(0,0);
                                home_refreshLayout.finishLoadmore();
                            }
                        });

                    }
                };
                timer.schedule(timerTask,1800);
            }
        });
        // The bottom section is chosen from a stored switch, and initAuto starts the five-second
        // banner loop last.
        initBottom();
        initAuto();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the flag again on every resume. Whether the loop is actually running depends on
        // initAuto's thread not having finished yet.
        isLoop = true;
    }

    /**
     * Reads the stored bottom-section switch from SPUtil. A content of "1001" shows the NC row
     * under the stored menu name and hides the six-grid; any other value does the opposite. With
     * nothing stored, only the NC list is set up and the visibility set in the layout is left as
     * is.
     */
    private void initBottom() {
        String home_bottom_switch = (String) SPUtil.getMMValue("HomeBottomSwitch", "");
        if (home_bottom_switch != null && !home_bottom_switch.equals("")) {
            // The switch is stored as one ResultBean in JSON form, so its menuName becomes the
            // section title and its content picks the section.
            HomeQhbBean.ResultBean bean = GsonUtil.parseJsonToBean(home_bottom_switch, HomeQhbBean.ResultBean.class);
            String menuName = bean.getMenuName();
            String content = bean.getContent();
            if (content.equals("1001")) {
                mNongCunRe.setVisibility(View.VISIBLE);
                mSixRe.setVisibility(View.GONE);
                mTextNc.setText(menuName);
                initNc();
            } else {
                mNongCunRe.setVisibility(View.GONE);
                mSixRe.setVisibility(View.VISIBLE);
                mTextLife.setText(menuName);
                initLife();
            }
        } else {
            initNc();
        }
    }

    /**
     * The list is local, but the adapter and the menu callback both capture it, so the callback
     * can fill it later and notify the adapter.
     */
    private void initNc() {
        List<HomeQhbBean.ResultBean> mNcList = new ArrayList<>();
        HomeNCRecyclerAdapter homeNCRecyclerAdapter = new HomeNCRecyclerAdapter(mContext, mNcList);
        mNcRecyview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mNcRecyview.setAdapter(homeNCRecyclerAdapter);
        homeNCRecyclerAdapter.setOnItemClickListener(new HomeNCRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean resultBean) {
                if (resultBean != null) {
                    new SuccessNative(mContext).getNative(resultBean);
                } else {
                    if (position == 0) {
                        OtherActivityUtil.toWXPayWebview(mContext, "农业·农村", "http://tv.cctv.com/cctv17/");
                    } else if (position == 1) {
                        OtherActivityUtil.toWXPayWebview(mContext, "农业·农村", "http://tv.cctv.com/lm/zfj/index.shtml?spm=C28340.PdZB1vUjapcu.EVINoOaeeKPC.3");
                    } else if (position == 2) {
                        OtherActivityUtil.toWXPayWebview(mContext, "农业·农村", "http://tv.cctv.com/lm/snqyh/index.shtml?spm=C28340.PdZB1vUjapcu.EVINoOaeeKPC.7");
                    }
                }
            }
        });
        // The list is replaced only on state 200 with a non-empty result, so a failed or empty
        // reply keeps whatever the adapter already shows.
        AppShow.getInstanse().dealMenu("HomeBottomNc", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean homeQHBBean) {
                if (homeQHBBean.getState() != 200) {
                    return;
                }
                List<HomeQhbBean.ResultBean> result = homeQHBBean.getResult();
                if (result == null || result.size() <= 0) {
                    return;
                }
                mNcList.clear();
                mNcList.addAll(result);
                homeNCRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same pattern as initNc, shown as a two-column vertical grid and filled from the
     * "HomeBottomIcon" menu.
     */
    private void initLife() {
        List<HomeQhbBean.ResultBean> mBottomeList = new ArrayList<>();
        GridLayoutManager mRecyManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        mBottomRecyview.setLayoutManager(mRecyManager);
        HomeBottomRecyclerAdapter mBottomRecyclerAdpter = new HomeBottomRecyclerAdapter(mContext, mBottomeList);
        mBottomRecyview.setAdapter(mBottomRecyclerAdpter);
        mBottomRecyclerAdpter.setOnItemClickListener(new HomeBottomRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos, HomeQhbBean.ResultBean resultBean) {
                if (resultBean != null) {
                    new SuccessNative(mContext).getNative(resultBean);
                } else {
                    if (pos == 0) {//大病筹款
                        OtherActivityUtil.toWXPayWebview(mContext, "大病筹款", "https://www.shuidichou.com/tf/ads/business/register?channel=BD_cooperation_index_kankanshebao");
                    } else if (pos == 1) {//医疗挂号
                        // Position 1 first requires a successful login check under the key
                        // "homeYYGH". ForeignAccessImp then returns a token, which is passed to
                        // toBCWebview where the other calls pass a URL.
                        if (OtherTools.isLoginSuccess(mContext, "homeYYGH")) {
                            new ForeignAccessImp(mContext, SPUtil.getUserInfo()).haodaifu(new ForeignToken() {
                                @Override
                                public void getForeignToken(String token) {
                                    OtherActivityUtil.toBCWebview(mContext, "医疗服务", token);
                                }
                            });
                        }
                    } else if (pos == 2) {//社保计算器
                        OtherActivityUtil.toWXPayWebview(mContext, "社保计算器", "http://www.wodeshebao.com/calc/index.html");
                    } else if (pos == 3) {//快速问诊
                        OtherActivityUtil.toBCWebview(mContext, "快速问诊", "https://m.haodf.com/nopen/activity?partnerkey=YOUR_PARTNER_KEY");
                    }
                }
            }
        });
        // Replaces the grid contents in place only when the reply has state 200 and a non-empty
        // result.
        AppShow.getInstanse().dealMenu("HomeBottomIcon", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean homeQHBBean) {
                if (homeQHBBean.getState() != 200) {
                    return;
                }
                List<HomeQhbBean.ResultBean> result = homeQHBBean.getResult();
                if (result == null || result.size() <= 0) {
                    return;
                }
                mBottomeList.clear();
                mBottomeList.addAll(result);
                mBottomRecyclerAdpter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Uses the IP location to pick a default city, then builds the four-column top menu and loads
     * the title-bar banner. The top menu comes from the server only when KKConfig.DEBUG is false.
     */
    private void initTopMainView() {
        //设置默认地址
        WeatherModel.getIpLocation(new IpLocationListener() {
            @Override
            public void back(String address, String province) {
                // With no saved city, the detected city is used and saved together with its
                // province. This first save is what later lets a detected change be noticed.
                String choose_city = (String) SPUtil.getParam(MyApplication.sMyApplication, "choose_city", "");
                if (choose_city == null || choose_city.equals("")) {
                    getTencentWeather(address, province);
                    SPUtil.setParam(MyApplication.sMyApplication, "choose_city", address);
                    SPUtil.setParam(MyApplication.sMyApplication, "choose_province", province);
                } else {
                    //如果切换了城市，则切换天气
                    if (choose_city.contains(address)) {
                        getTencentWeather(address, province);
                    } else {
                        // The detected province is the default when none was saved, so the weather
                        // request always gets some province.
                        String choose_province = (String) SPUtil.getParam(MyApplication.sMyApplication, "choose_province", province);
                        // The weather for the saved city is shown first; the popup only offers to
                        // switch to the detected city.
                        getTencentWeather(choose_city, choose_province);
                        FragmentActivity activity = getActivity();
                        // Without a host activity the popup cannot be shown, so the offer is
                        // dropped; the weather for the saved city has already been requested.
                        if (activity == null) {
                            return;
                        }
                        HomeAddressPopupWindow homeAddressPopupWindow = new HomeAddressPopupWindow(activity, address);
                        homeAddressPopupWindow.setOnClick(new HomeAddressPopupWindow.onClick() {
                            @Override
                            public void click() {
                                SPUtil.setParam(MyApplication.sMyApplication, "choose_city", address);
                                SPUtil.setParam(MyApplication.sMyApplication, "choose_province", province);
                                getTencentWeather(address, province);
                                initIconData();
                                initCenterPagerData();
                                initTopMainBkgData();
                                EventManager.setMineCenterPager();
                            }
                        });
                        // The popup is anchored to the temperature label and shown only on API 17
                        // and above; below that the saved city simply stays in use.
                        if (Build.VERSION.SDK_INT >= 17) {
                            homeAddressPopupWindow.show(mHomeWeatherTem);
                        }
                    }
                }
            }
        });
        // The adapter is given mHomeMainList itself, so the later menu reply can refill that list
        // in place.
        mHomeMainView.setLayoutManager(new GridLayoutManager(mContext, 4));
        HomeTopMainAdapter homeTopMainAdapter = new HomeTopMainAdapter(mContext, mHomeMainList);
        mHomeMainView.setAdapter(homeTopMainAdapter);
        homeTopMainAdapter.setOnItemClickListener(new HomeTopMainAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos, HomeQhbBean.ResultBean resultBean) {
                // The analytics name is "home_icon_1" followed by the one-based position, so
                // position 0 reports "home_icon_11" and position 3 reports "home_icon_14".
                CensusUtils.eventGs("home_icon_1" + (pos + 1));
                if (resultBean == null) {
                    if (pos == 0) {
                        invokeMethod("homeOne1");
                    } else if (pos == 1) {
                        invokeMethod("homeOne2");
                    } else if (pos == 2) {
                        invokeMethod("homeOne3");
                    } else if (pos == 3) {
                        // In DEBUG builds the fourth fixed slot opens HomeTestActivity after a
                        // login check instead of invoking "homeOne4".
                        if (KKConfig.DEBUG) {
                            if (OtherTools.isLoginSuccess(mContext, "")) {
                                OtherActivityUtil.toOtherActivity(mContext, HomeTestActivity.class);
                            }
                        } else {
                            invokeMethod("homeOne4");
                        }
                    }
                } else {
                    new SuccessNative(mContext).getNative(resultBean);
                }
            }
        });
        // The title-bar banner is started here, so it shares this method's call from
        // isVisibleToUser.
        initTopMainBkgData();
        // DEBUG builds skip the remote top menu, so mHomeMainList keeps whatever it already holds.
        if (!KKConfig.DEBUG) {
            AppShow.getInstanse().dealMenuList("HomeTopMenu", new AppShow.CallBackList() {
                @Override
                public void back(List<HomeQhbBean.ResultBean> resultBeanList) {
                    // The first entry's menu tag becomes the centre title, and the whole list,
                    // that first entry included, fills the grid.
                    String centerText = resultBeanList.get(0).getMenuTag();
                    home_top_center.setText(centerText);
                    mHomeMainList.clear();
                    mHomeMainList.addAll(resultBeanList);
                    homeTopMainAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 首页顶部banner图
     */
    private void initTopMainBkgData() {
        //大banner特殊处理
        ImageUtil.setColorFilter(title_bar_image);
        // A cached list is drawn at once so the banner shows before the network answers. A parse
        // error is only logged, and the placeholder stays until the reply arrives.
        String sp_data = (String) SPUtil.getParam(MyApplication.sMyApplication, CACHE_TITLE_BAR_DATA, "");
        if (!TextUtils.isEmpty(sp_data)) {
            try {
                List<HomeQhbBean.ResultBean> resultBeanList = GsonUtil.parseJsonToList(sp_data, new TypeToken<List<HomeQhbBean.ResultBean>>() {
                }.getType());
                if (resultBeanList != null && resultBeanList.size() > 0) {
                    renderTitleBarImage(resultBeanList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A non-empty reply is cached first and then drawn. Each icon is also downloaded to
        // Glide's disk cache as a file, so a later DATA-strategy load can read it from the cache.
        AppShow.getInstanse().dealMenuList("HomeActivityMenu", new AppShow.CallBackList() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> resultBeanList) {
                // An empty or null reply returns early, so the cached list and the image on screen
                // are kept.
                if (resultBeanList == null || resultBeanList.size() <= 0) {
                    return;
                }
                String beanToJson = GsonUtil.getBeanToJson(resultBeanList);
                SPUtil.setParam(MyApplication.sMyApplication, CACHE_TITLE_BAR_DATA, beanToJson);
                renderTitleBarImage(resultBeanList);
                for (HomeQhbBean.ResultBean bean : resultBeanList) {
                    String icon = "https://i.app.example/" + bean.getMenuIcon();
                    Glide.with(mContext).asFile().load(icon).diskCacheStrategy(DiskCacheStrategy.DATA).submit();
                }
            }
        });
    }

    /**
     * Picks one entry at random each time it is called. Both the cache path and the network path
     * call it, so the banner can change once the reply arrives. Callers pass only non-empty lists,
     * because nextInt needs a bound above zero; a list of three gives an index from 0 to 2.
     */
    private void renderTitleBarImage(List<HomeQhbBean.ResultBean> resultBeanList) {
        Random random = new Random();
        int anInt = random.nextInt(resultBeanList.size());
        HomeQhbBean.ResultBean bean = resultBeanList.get(anInt);
        // Only an Activity context gets the image and the click handler; with any other context
        // the title bar keeps its placeholder and has no click action.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity.isDestroyed()) {
                return;
            }
            Glide.with(mContext)
                    .load("https://i.app.example/" + bean.getMenuIcon())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // FIT_XY stretches the image to the view, and the height computed
                            // below keeps the result in proportion. For example, an inner width of
                            // 1080 and a 540×200 image give a scale of 2.0, so the height is 400
                            // plus the padding.
                            if (title_bar_image.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                title_bar_image.setScaleType(ImageView.ScaleType.FIT_XY);
                            }
                            ViewGroup.LayoutParams params = title_bar_image.getLayoutParams();
                            int vw = title_bar_image.getWidth() - title_bar_image.getPaddingLeft() - title_bar_image.getPaddingRight();
                            float scale = (float) vw * 1.0f / (float) resource.getIntrinsicWidth();
                            int vh = Math.round(resource.getIntrinsicHeight() * scale) + title_bar_image.getPaddingTop() + title_bar_image.getPaddingBottom();
                            params.height = vh;
                            title_bar_image.setLayoutParams(params);
                            return false;
                        }
                    })
                    .placeholder(R.drawable.home_top_bkg)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(title_bar_image);
            // The click opens the bean chosen in this call, so a later render replaces both the
            // image and its target.
            title_bar_image.setOnClickListener(view -> {
                new SuccessNative(mContext).getNative(bean);
            });
        }
    }

    private void initHomeFloat() {
    }

    /**
     * Fills the five-column grid from the "NewHomeMenu" JSON cached in SPUtil. The remote menu is
     * requested here only when that cache is empty or missing, so with a cache present the grid
     * changes only on a later initIconData call.
     */
    private void initIcon() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        mHomeNewRecyview.setLayoutManager(gridLayoutManager);
        String newHomeMenu = (String) SPUtil.getParam(MyApplication.sMyApplication, "NewHomeMenu", "");
        if (newHomeMenu != null && !newHomeMenu.equals("")) {
            List<HomeQhbBean.ResultBean> list = GsonUtil.parseJsonToList(newHomeMenu, new TypeToken<List<HomeQhbBean.ResultBean>>() {
            }.getType());
            mHomeTopList.clear();
            mHomeTopList.addAll(list);
        }
        mThirdFragmentRecyclerAdapter = new HomeThirdFragmentRecyclerAdapter(mContext, mHomeTopList);
        mHomeNewRecyview.setAdapter(mThirdFragmentRecyclerAdapter);
        if (mHomeTopList.size() <= 0) {
            initIconData();
        }
        mThirdFragmentRecyclerAdapter.setOnItemClickListener(new HomeThirdFragmentRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(String title, int pos, HomeQhbBean.ResultBean resultBean) {
                // The position is zero-based here, unlike the top menu: position 0 reports
                // "home_icon_0".
                CensusUtils.eventGs("home_icon_" + pos);
                if (resultBean != null) {
                    new SuccessNative(mContext).getNative(resultBean);
                } else {
                    // With no server bean, positions 0 to 14 map to fixed actions, most of them
                    // method names passed to invokeMethod. Positions 6 and 9 open web pages, and
                    // any position above 14 does nothing.
                    switch (pos) {
                        case 0:
                            invokeMethod("homeTwo1");
                            break;
                        case 1:
                            invokeMethod("govYLY");
                            break;
                        case 2:
                            invokeMethod("moreRZCX");
                            break;
                        case 3:
                            invokeMethod("computePension");
                            break;
                        case 4:
                            invokeMethod("homeTwo4");
                            break;
                        case 5:
                            invokeMethod("homeTwoOil");
                            break;
                        case 6:
                            OtherActivityUtil.toWXPayWebview(mContext, "万年历", "https://h5.app.example/appH5/calendar/#/");
                            break;
                        case 7:
                            invokeMethod("homeTwo3");
                            break;
                        case 8:
                            invokeMethod("lifeZJZ");
                            break;
                        case 9:
                            OtherActivityUtil.toWXPayWebview(mContext, "拼多多", "https://mobile.yangkeduo.com/duo_cms_mall.html?pid=YOUR_PID&cpsSign=YOUR_CPS_SIGN&_x_ddjb_act=%7B%22st%22%3A%223%22%7D&duoduo_type=2");
                            break;
                        case 10:
                            invokeMethod("homeThree2");
                            break;
                        case 11:
                            invokeMethod("homeThree3");
                            break;
                        case 12:
                            invokeMethod("homeThree4");
                            break;
                        case 13:
                            invokeMethod("activityZZ");
                            break;
                        case 14:
                            invokeMethod("homeThree5");
                            break;
                    }
                }
            }
        });
    }

    /**
     * Refills mHomeTopList in place from the "NewHomeMenu" menu on state 200 with a non-empty
     * result. Unlike initIconData's callers, it does not write the SPUtil cache that initIcon
     * reads.
     */
    private void initIconData() {
        AppShow.getInstanse().dealMenu("NewHomeMenu", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean homeQHBBean) {
                if (homeQHBBean.getState() != 200) {
                    return;
                }
                List<HomeQhbBean.ResultBean> result = homeQHBBean.getResult();
                if (result == null || result.size() <= 0) {
                    return;
                }
                mHomeTopList.clear();
                mHomeTopList.addAll(result);
                if (mThirdFragmentRecyclerAdapter != null) {
                    mThirdFragmentRecyclerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 中部pager区域
     */
    private void initCenterPager() {
        // A cached banner list fills mCenterPagerList before the adapter is created, so the first
        // pages come from the last successful reply.
        String sp_data = (String) SPUtil.getParam(MyApplication.sMyApplication, CACHE_BANNER_DATA, "");
        if (!TextUtils.isEmpty(sp_data)) {
            try {
                List<HomeQhbBean.ResultBean> list = GsonUtil.parseJsonToList(sp_data, new TypeToken<List<HomeQhbBean.ResultBean>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    mCenterPagerList.clear();
                    mCenterPagerList.addAll(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The adapter shares mCenterPagerList. initCenterPagerData is asynchronous, so setting the
        // click listener after starting it still comes before any reply can be handled.
        weibaoAdapter = new WeibaoAdapter(mContext, mCenterPagerList);
        mViewPager.setAdapter(weibaoAdapter);
        initCenterPagerData();
        weibaoAdapter.setBannerOnClick(new WeibaoAdapter.bannerOnClick() {
            @Override
            public void onClick(int pos, HomeQhbBean.ResultBean resultBean) {
                // With no server bean, only the first two positions have fixed actions: the mall
                // page and "homeThree2".
                if (resultBean != null) {
                    new SuccessNative(mContext).getNative(resultBean);
                } else {
                    if (pos == 0) {
                        InvokeMethod.invokeHome(mContext, "goldExchangeMall");
                    } else if (pos == 1) {
                        InvokeMethod.invokeHome(mContext, "homeThree2");
                    }
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Turns gray the dot whose tag equals position modulo the dot count and turns
                // every other dot white. With three dots, page 7 gives 7 % 3 = 1, so the second
                // dot is gray.
                if (mPagerpointList != null && mPagerpointList.size() > 0) {
                    for (int i = 0; i < mPagerpointList.size(); i++) {
                        ImageView imageView = mPagerpointList.get(i);
                        int tag = (int) imageView.getTag();
                        if (tag == position % mPagerpointList.size()) {
                            imageView.setBackgroundResource(R.drawable.view_pager_point_gray);
                        } else {
                            imageView.setBackgroundResource(R.drawable.view_pager_point_white);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Requests the "ShouYeBanner" menu. A non-empty state-200 reply replaces the shared list,
     * refreshes the cache, prefetches each image, notifies the adapter and rebuilds the dots so
     * their count matches the new list.
     */
    private void initCenterPagerData() {
        AppShow.getInstanse().dealMenu("ShouYeBanner", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean homeQHBBean) {
                if (homeQHBBean.getState() != 200) {
                    return;
                }
                List<HomeQhbBean.ResultBean> result = homeQHBBean.getResult();
                if (result == null || result.size() <= 0) {
                    return;
                }
                mCenterPagerList.clear();
                mCenterPagerList.addAll(result);
                String beanToJson = GsonUtil.getBeanToJson(result);
                SPUtil.setParam(MyApplication.sMyApplication, CACHE_BANNER_DATA, beanToJson);
                for (HomeQhbBean.ResultBean bean : result) {
                    String icon = "https://i.app.example/" + bean.getMenuIcon();
                    Glide.with(mContext).asFile().load(icon).diskCacheStrategy(DiskCacheStrategy.DATA).submit();
                }
                if (weibaoAdapter != null) {
                    weibaoAdapter.notifyDataSetChanged();
                }
                // Both the list and the container are cleared, so the dots and their tags always
                // run from 0 to size - 1 and agree with onPageSelected's modulo.
                mPagerpointList.clear();
                mViewpagerPoint.removeAllViews();
                for (int i = 0; i < mCenterPagerList.size(); i++) {
                    ImageView imageView = new ImageView(mContext);
                    // The first dot starts gray, matching a pager that shows item 0; the page
                    // listener takes over from the first page change.
                    if (i == 0) {
                        imageView.setBackgroundResource(R.drawable.view_pager_point_gray);
                    } else {
                        imageView.setBackgroundResource(R.drawable.view_pager_point_white);
                    }
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A 10-pixel right margin is set directly, not in dp, so the dot spacing
                    // changes with screen density.
                    layoutParams.rightMargin = 10;
                    imageView.setTag(i);
                    imageView.setLayoutParams(layoutParams);
                    mViewpagerPoint.addView(imageView);
                    mPagerpointList.add(imageView);
                }
            }
        });
    }

    /**
     * Runs on a background thread: it sleeps five seconds and then sends message 1, so the first
     * page change comes five seconds after start. isLoop is checked only after each sleep, so the
     * loop ends at most one sleep after onDestroy clears it.
     */
    private void initAuto() {
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                while (isLoop) {
                    SystemClock.sleep(5000);
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the auto-scroll loop and gives up the static observer only if it is still the one
        // this instance created, so a newer fragment's observer is left in place.
        isLoop = false;
        if (observer == ownObserver) {
            observer = null;
        }
    }

    /**
     * Null means "use the stored user". With no stored user either, the plain text news is shown;
     * otherwise the method calls itself once with that user. A non-null user has its notice record
     * posted, and the reply chooses between the helper panel and the plain news.
     */
    void flashPanelPushRecord(User user) {
        try {
            if (user == null){
                user = SPUtil.getUserInfo();
                if (user == null) {
                    mHomeFragmentModel.dealTextNews(mFirstNews,mSoncendNews,mNewsRe,mAuthRe);
                }else{
                    flashPanelPushRecord(user);
                }
            }else{
                // The body is built from a map turned into JSON: the user id, the phone number, a
                // fixed app tag, the version code and a model flag of 1.
                Map<String, Object> params = new HashMap<>();
                params.put("userid", user.getId());
                params.put("telphone", user.getTelphone());
                params.put("fromapp", "kksh");
                params.put("version", OtherTools.getVersionCode());
                params.put("frommodel", 1);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.parseMapToJson(params));
                informationService.noticeMsg(requestBody).enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        // Every path that cannot read a usable notice ends in dealTextNews: a
                        // non-success reply, a state other than 200, an empty result, or any parse
                        // error.
                        if (response.isSuccessful() && response.errorBody() == null) {
                            ResponseBody responseBody = response.body();
                            try {
                                String json = responseBody.string();
                                JSONObject rootObject = new JSONObject(json);
                                int state = rootObject.getInt("state");
                                if (state == 200) {
                                    JSONArray result = rootObject.getJSONArray("result");
                                    if (result != null && result.length() > 0) {
                                        // Only the first notice decides what the panel shows; its
                                        // time and title come from that entry.
                                        String jsonObject = result.get(0).toString();
                                        JSONObject object = new JSONObject(jsonObject);
                                        String noticeTime = object.getString("noticeTime");
                                        // The notice time is read as "yyyy-MM-dd HH:mm:ss" in the
                                        // device's default time zone.
                                        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        long timet = mFormat.parse(noticeTime).getTime();
                                        // Milliseconds are divided down to whole days with integer
                                        // division. A notice 8 days and 5 hours old gives 8 and
                                        // falls back to the text news; one 6 days and 23 hours old
                                        // gives 6 and is shown.
                                        long newTime = (System.currentTimeMillis() - timet) / 60 / 1000 / 60 / 24;
                                        if (newTime >= 7){
                                            mHomeFragmentModel.dealTextNews(mFirstNews,mSoncendNews,mNewsRe,mAuthRe);
                                        }else{
                                            String title = object.getString("title");
                                            mFirstAuth.setText("•  " + title);
                                            // A recent notice shows its title with a bullet and
                                            // loads the hot-news flipper. kkHelper then gets the
                                            // raw notice time in milliseconds together with the
                                            // two layouts.
                                            dealView();
                                            mHomeFragmentModel.kkHelper(mFirstAuthTime,timet,mNewsRe,mAuthRe);
                                        }
                                        boolean viewflag =  true;
                                        // Stops at the first notice whose viewflag is false. With
                                        // flags true, false, true it stops at index 1 and the tip
                                        // is shown; it is hidden only when every flag is true.
                                        for (int i = 0;i < result.length();i++){
                                            viewflag = result.getJSONObject(i).getBoolean("viewflag");
                                            if (!viewflag){
                                                break;
                                            }
                                        }
                                        if (!viewflag){
                                            mAuthNewTip.setVisibility(View.VISIBLE);
                                        }else{
                                            mAuthNewTip.setVisibility(View.GONE);
                                        }
                                    }else{
                                        mHomeFragmentModel.dealTextNews(mFirstNews,mSoncendNews,mNewsRe,mAuthRe);
                                    }
                                }else{
                                    mHomeFragmentModel.dealTextNews(mFirstNews,mSoncendNews,mNewsRe,mAuthRe);
                                }
                            } catch (Exception e) {
                                mHomeFragmentModel.dealTextNews(mFirstNews,mSoncendNews,mNewsRe,mAuthRe);
                                e.printStackTrace();
                            }
                        }else{
                            mHomeFragmentModel.dealTextNews(mFirstNews,mSoncendNews,mNewsRe,mAuthRe);
                            ResponseBody responseBody = response.errorBody();
                            try {
                                LogUtils.info(responseBody.string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }


                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        LogUtils.info(t.getMessage());
                        mHomeFragmentModel.dealTextNews(mFirstNews,mSoncendNews,mNewsRe,mAuthRe);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the second Retrofit instance for "hot" news and, on status 0 with a non-empty list,
     * rebuilds the flipper with one single-line TextView per entry. A tap opens the entry's URL in
     * MyWebView under a fixed title.
     */
    private void dealView() {
        Map<String, Object> mapObject = new HashMap<>();
        mapObject.put("news_type", "hot");
        InformationService informationServiceNews = RetrofitManager.getInstance2().create(InformationService.class);
        Gson gson = new Gson();
        String json = gson.toJson(mapObject);
        RequestBody reqestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Call<NewNewsBean> call = informationServiceNews.getNewNewsHome(reqestBody);
        new OkhttpPost<NewNewsBean>(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object o) {
                NewNewsBean newNewsBean = (NewNewsBean)o;
                int status = newNewsBean.getStatus();
                if (status == 0){
                    CopyOnWriteArrayList<Object> news_list = newNewsBean.getNews_list();
                    if (news_list != null && news_list.size() > 0){
                        // The old views are removed only once a non-empty list has arrived, so an
                        // empty or failed reply leaves the current flipper contents.
                        mSoncendFlipper.removeAllViews();
                        for (int i = 0; i < news_list.size(); i++) {
                            // Each entry comes back as a generic map, so it is turned back into
                            // JSON and parsed again to reach the typed title and URL.
                            String myjson = GsonUtil.parseMapToJson((Map)news_list.get(i));
                            NewNewsBean.News_listEntity news_listEntity = GsonUtil.parseJsonToBean(myjson, NewNewsBean.News_listEntity.class);
                            TextView textView = new TextView(mContext);
                            textView.setTextColor(0xff666666);
                            textView.setTextSize(16);
                            textView.setSingleLine();
                            textView.setEllipsize(TextUtils.TruncateAt.END);
                            textView.setBackgroundResource(R.drawable.text_click_selector);
                            textView.setText("•  "+news_listEntity.getTitle());
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mContext, MyWebView.class);
                                    intent.putExtra("title","新闻");
                                    intent.putExtra("url",news_listEntity.getNews_url());
                                    mContext.startActivity(intent);
                                }
                            });
                            mSoncendFlipper.addView(textView);
                        }
                    }
                }
            }
        },false);
    }

    /**
     * Publishes this instance's observer and then loads the notice panel for the stored user. When
     * a User is pushed later, onNext refreshes the mine model, reloads the notice panel and asks
     * for the banner menu for that user.
     */
    void initFunctionPanel() {
        observer = new Observer<User>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(User user) {
                // The civil token (Constans.TOKEN) is fetched for the user handed over (a login).
                new MineFragmentModelImp(mContext, user).reFlash();
                flashPanelPushRecord(user);
                // This per-user banner reply replaces the list and rebuilds the dots just as
                // initCenterPagerData does, but it writes no cache and prefetches no images.
                // weibaoAdapter is already set because initCenterPager runs earlier in
                // isVisibleToUser.
                AppShow.getInstanse().dealMenu(user, "ShouYeBanner", new AppShow.CallBack() {
                    @Override
                    public void back(HomeQhbBean homeQHBBean) {
                        if (homeQHBBean.getState() != 200) {
                            return;
                        }
                        List<HomeQhbBean.ResultBean> result = homeQHBBean.getResult();
                        if (result == null || result.size() <= 0) {
                            return;
                        }
                        mCenterPagerList.clear();
                        mCenterPagerList.addAll(result);
                        weibaoAdapter.notifyDataSetChanged();
                        mPagerpointList.clear();
                        mViewpagerPoint.removeAllViews();
                        for (int i = 0; i < mCenterPagerList.size(); i++) {
                            ImageView imageView = new ImageView(mContext);
                            if (i == 0) {
                                imageView.setBackgroundResource(R.drawable.view_pager_point_gray);
                            } else {
                                imageView.setBackgroundResource(R.drawable.view_pager_point_white);
                            }
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.rightMargin = 10;
                            imageView.setTag(i);
                            imageView.setLayoutParams(layoutParams);
                            mViewpagerPoint.addView(imageView);
                            mPagerpointList.add(imageView);
                        }
                    }
                });
            }
        };
        // Kept so onDestroy can tell whether the static field still belongs to this instance.
        ownObserver = observer;
        // Null makes flashPanelPushRecord use the stored user, or the plain news when there is
        // none.
        flashPanelPushRecord(null);
    }



    /**
     * The address label opens the city picker with the current label text and the saved province.
     * The customer-service button opens a fixed web page.
     */
    @OnClick({R.id.home_weather_address,R.id.home_top_kefu})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.home_weather_address:
                Intent intent = new Intent(mContext,ChooseAddressActivity.class);
                intent.putExtra("home_address",mHomeWeatherAddress.getText().toString());
                String mChooseProvince = (String) SPUtil.getParam(MyApplication.sMyApplication, "choose_province", "");
                // getParam is given "" as its default, so the province is usually passed, even
                // when empty.
                if (mChooseProvince != null){
                    intent.putExtra("mChooseProvince",mChooseProvince);
                }
                if (mContext instanceof Activity){
                    Activity activity = (Activity) mContext;
                    // The request goes through the host activity with code 11, so the result
                    // reaches this fragment's onActivityResult only if the activity passes it on.
                    // A context that is not an Activity opens nothing.
                    activity.startActivityForResult(intent,11);
                }
                break;
            case R.id.home_top_kefu:
                OtherActivityUtil.toWXPayWebview(mContext, "智能客服", "https://h5.app.example/appH5/appoutlink/#/customer");
                break;

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 11 with result code 12 is handled. The city comes from "choose_city" and the
        // province from the "choose_address" extra.
        if (requestCode == 11 && resultCode == 12) {
            String choose_city = data.getStringExtra("choose_city");
            if (choose_city != null) {

                String choose_province = data.getStringExtra("choose_address");
                // A picked city reloads the same set as the location popup: the weather, the icon
                // grid, the banner, the title bar and the other page's pager.
                getTencentWeather(choose_city, choose_province);
                initIconData();
                initCenterPagerData();
                initTopMainBkgData();
                EventManager.setMineCenterPager();
            }
        }
    }

    /**
     * The city label is set at once, while the temperature arrives later in the callback.
     * WeatherModel takes the province first, the reverse of this method's own parameter order.
     */
    private void getTencentWeather(String choose_city, String choose_province) {
        WeatherModel.getTencentWeather(choose_province, choose_city, new TencentListener() {
            @Override
            public void back(TencentWeatherBean tencentWeatherBean) {

                int status = tencentWeatherBean.getStatus();
                LogUtils.info(tencentWeatherBean.toString());
                // Status 200 with a degree shows the short weather text and the temperature, such
                // as "Sunny 25℃". A missing degree or any other status hides the label with
                // INVISIBLE, which keeps its space in the layout.
                if (status == 200) {
                    TencentWeatherBean.DataDTO.ObserveDTO observe = tencentWeatherBean.getData().getObserve();
                    String degree = observe.getDegree();
                    String degree1;
                    if (degree == null) {
                        mHomeWeatherTem.setVisibility(View.INVISIBLE);
                    } else {
                        mHomeWeatherTem.setVisibility(View.VISIBLE);
                        String weather_short = observe.getWeather_short();
                        degree1 = degree;
                        mHomeWeatherTem.setText(weather_short + " " + degree1 + "℃");
                    }
                } else {
                    mHomeWeatherTem.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The null check covers calls made before the views are bound.
        if (mHomeWeatherAddress != null) {
            mHomeWeatherAddress.setText(choose_city);
        }
    }

    /**
     * Sends a named action to InvokeMethod.invokeHome with this fragment's context; the icon
     * grids' fixed slots go through here.
     */
    private void invokeMethod(String methodName) {
        InvokeMethod.invokeHome(mContext, methodName);
    }

}
