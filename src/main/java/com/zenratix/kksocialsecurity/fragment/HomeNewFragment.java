/*
 * Builds a home screen from remote menu data: two four-column icon grids, a banner pager with
 * dots, a bottom strip or grid, a title-bar image, a weather line and a notice panel. initFragment
 * sets each section up in turn. The grids, banner and bottom section bind adapters to lists and
 * show cached or empty data first; AppShow callbacks then clear, refill and notify. Chosen city
 * and province, the bottom switch and cached banner and title JSON live in SPUtil storage. A
 * background loop posts message 1 every five seconds to a main-looper handler that advances the
 * banner, and a static rx Observer refreshes panel and banner for a logged-in User.
 */
package com.zenratix.kksocialsecurity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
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
import com.zenratix.kksocialsecurity.adapter.HomeThirdFragmentNewRecyclerAdapter;
import com.zenratix.kksocialsecurity.adapter.HomeTopMainNewAdapter;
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
import com.zenratix.kksocialsecurity.other_activity.LoginActivity;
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

/**
 * initView inflates and binds the layout, and initFragment builds the sections using mContext from
 * GroupBaseFragment. The sections use the bound views, so initView's binding has to come before
 * initFragment.
 */
public class HomeNewFragment extends GroupBaseFragment {

    /**
     * ButterKnife fills these view fields in initView. They stay null before that, so every method
     * that touches them has to run after binding.
     */
    @BindView(R.id.home_top_center)
    TextView home_top_center;
    @BindView(R.id.home_weather_address)
    TextView mHomeWeatherAddress;
    @BindView(R.id.home_weather_tem)
    TextView mHomeWeatherTem;
    @BindView(R.id.home_new_recyview)
    RecyclerView mHomeNewRecyview;
    @BindView(R.id.home_scroll)
    NestedScrollView home_scroll;
    /**
     * Banner pager. Its adapter is set once in initCenterPager, and the handler below advances it.
     */
    @BindView(R.id.weibao_pager)
    ViewPager mViewPager;
    /**
     * Container for the banner dots. Its children mirror mPagerpointList and are rebuilt whenever
     * banner data arrives.
     */
    @BindView(R.id.viewpager_point)
    LinearLayout mViewpagerPoint;
    @BindView(R.id.home_auth_left)
    ImageView home_auth_left;
    @BindView(R.id.home_main_float)
    DragView mHomeMainFloat;
    @BindView(R.id.news_one_flipper)
    TextView mFirstNews;
    @BindView(R.id.news_two_flipper)
    TextView mSoncendNews;
    @BindView(R.id.first_auth)
    TextView mFirstAuth;
    @BindView(R.id.first_auth_time)
    TextView mFirstAuthTime;
    @BindView(R.id.news_re)
    LinearLayout mNewsRe;
    @BindView(R.id.auth_re)
    RelativeLayout mAuthRe;
    @BindView(R.id.auth_new_tip)
    TextView mAuthNewTip;
    /**
     * Load-more wrapper around the scroll content. initFragment disables pull-down refresh, so
     * only the bottom load-more gesture is used.
     */
    @BindView(R.id.home_refreshLayout)
    TwinklingRefreshLayout home_refreshLayout;
    @BindView(R.id.home_main_view)
    RecyclerView mHomeMainView;
    @BindView(R.id.ad_view)
    FrameLayout ad_view;
    @BindView(R.id.bottom_recyview)
    RecyclerView mBottomRecyview;

    @BindView(R.id.text_nc)
    TextView mTextNc;
    @BindView(R.id.text_life)
    TextView mTextLife;
    @BindView(R.id.title_bar_image)
    ImageView title_bar_image;


    /**
     * The bottom section appears as one of these two containers. initBottom makes one visible and
     * the other gone, or leaves both as the layout defines them when no switch value is stored.
     */
    @BindView(R.id.nongcun_re)
    LinearLayout mNongCunRe;
    @BindView(R.id.six_re)
    LinearLayout mSixRe;
    @BindView(R.id.nc_recyview)
    RecyclerView mNcRecyview;
    /**
     * dealView fills this with one TextView per hot-news item.
     */
    @BindView(R.id.soncend_flipper)
    ViewFlipper mSoncendFlipper;

    /**
     * Adapter for the center grid over mHomeTopList. initIcon creates it before calling
     * initIconData, whose callback calls notifyDataSetChanged on it, so that order must hold.
     */
    private HomeThirdFragmentNewRecyclerAdapter mThirdFragmentRecyclerAdapter;

    /**
     * Service from the default RetrofitManager instance, used by flashPanelPushRecord. dealView
     * builds its own service from getInstance2.
     */
    private InformationService informationService;

    /**
     * Items of the top four-column grid in mHomeMainView. They are updated in place with clear and
     * addAll followed by notifyDataSetChanged, so the field keeps pointing at the list handed to
     * the adapter.
     */
    private List<HomeQhbBean.ResultBean> mHomeMainList = new ArrayList<>();
    /**
     * Despite its name, this backs the center grid mHomeNewRecyview and is refilled by
     * initIconData.
     */
    private List<HomeQhbBean.ResultBean> mHomeTopList = new ArrayList<>();
    /**
     * Banner items. initCenterPager seeds them from cached JSON; initCenterPagerData and the login
     * observer's user-specific banner request then replace them.
     */
    private List<HomeQhbBean.ResultBean> mCenterPagerList = new ArrayList<>();
    /**
     * Dot images for the banner. Each is tagged with its Integer index so onPageSelected can find
     * the selected one.
     */
    private List<ImageView> mPagerpointList = new ArrayList<>();
    private WeibaoAdapter weibaoAdapter;
    /**
     * Supplies the fallback text news and the notice time display for the panel. It is created in
     * initFragment before initFunctionPanel needs it.
     */
    private HomeFragmentModel mHomeFragmentModel;

    /**
     * Bound to the main looper, so messages posted by the background loop in initAuto touch the
     * ViewPager on the UI thread. Message 1 moves it one page forward, for example from item 3 to
     * item 4.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {//更新轮播图位置
                int currentItem = mViewPager.getCurrentItem();
                mViewPager.setCurrentItem(currentItem + 1);
            }
        }
    };
    /**
     * Checked by the initAuto loop before each five-second sleep. onDestroy clears it; onResume
     * sets it back to true but does not start a new loop.
     */
    private boolean isLoop = true;

    /**
     * Menu keys handed to AppShow to choose which remote menu to fetch. The same key drives both
     * the initial load and any reload after a city change.
     */
    private final String HomeActivityMenu = "HomeActivityMenuVB";//首页顶部标题栏图片
    private final String HomeTopMenu = "HomeTopMenuVB";//首页顶部菜单图标
    private final String NewHomeMenu = "NewHomeMenuVB";//首页中间图标
    private final String ShouYeBanner = "ShouYeBannerVB";//首页Banner
    private final String HomeBottomSwitch = "HomeBottomSwitchVB";//首页底部切换图标
    private final String HomeBottomNc = "HomeBottomNcVB";//首页底部切换农村图标
    private final String HomeBottomIcon = "HomeBottomIconVB";//首页底部生活图标

    /**
     * SPUtil keys holding the last banner and title-bar lists as JSON. They are read at startup so
     * those sections show content before the network answers.
     */
    private final String CACHE_BANNER_DATA = "cache_banner_data";//轮播图数据缓存
    private final String CACHE_TITLE_BAR_DATA = "cache_title_bar_data";//顶部标题栏数据缓存

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home_new, container, false);
        ButterKnife.bind(this, view);
        LogUtils.infoTag("HomeNewFragment_initView:" + System.currentTimeMillis());
        return view;
    }

    /**
     * Builds the sections in a fixed order. The service and model come first because later
     * callbacks use them; then icons, banner, top area, notice panel, auth image and load-more
     * behaviour; the bottom section and the banner auto-scroll loop come last.
     */
    @Override
    protected void initFragment() {
        informationService = RetrofitManager.getInstance().create(InformationService.class);
        mHomeFragmentModel = new HomeFragmentModelImp(mContext);
        //================初始化================
        //初始化图标列表
        initIcon();
        //初始化中间轮播图
        initCenterPager();
        //顶部
        initTopMainView();
        //初始化推送消息面板
        initFunctionPanel();

        ImageUtil.setColorFilter(home_auth_left);
        // The auth image is replaced only when the WUYIConfig menu answers with state 200. The
        // HomeCenterActivity menu then supplies the icon from its first entry, so that list is
        // expected to be non-empty.
        AppShow.getInstanse().dealMenu("WUYIConfig", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean model) {
                if (model.getState() == 200) {
                    AppShow.getInstanse().dealMenuList("HomeCenterActivity", new AppShow.CallBackList() {
                        @Override
                        public void back(List<HomeQhbBean.ResultBean> model) {
                            String menuIcon = model.get(0).getMenuIcon();
                            if (mContext instanceof Activity) {
                                Activity activity = (Activity) mContext;
                                // Glide refuses to start a load for a destroyed activity, and
                                // Activity.isDestroyed exists only from API 17, so both checks
                                // guard the request.
                                if (Build.VERSION.SDK_INT >= 17 && !activity.isDestroyed()) {
                                    Glide.with(mContext)
                                            .load("https://img.example/" + menuIcon)
                                            .listener(new RequestListener<Drawable>() {
                                                @Override
                                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                    // Returning false leaves failure handling to Glide,
                                                    // so the placeholder stays in place.
                                                    return false;
                                                }

                                                // Keeps the image's aspect ratio at the view's
                                                // current width. A 1080 px wide view without padding
                                                // and a 540×200 image give scale 2.0 and a height of
                                                // 400 px plus vertical padding. Returning false lets
                                                // Glide still put the drawable into the view. If the
                                                // view has not been laid out yet, getWidth is 0 and
                                                // the height collapses to the padding.
                                                @Override
                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                    if (home_auth_left.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                                                        home_auth_left.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                    }
                                                    ViewGroup.LayoutParams layoutParams = home_auth_left.getLayoutParams();
                                                    int imageViewWidth = home_auth_left.getWidth() - home_auth_left.getPaddingLeft() - home_auth_left.getPaddingRight();
                                                    int intrinsicWidth = resource.getIntrinsicWidth();
                                                    float scale = (float) imageViewWidth / (float) intrinsicWidth;
                                                    int intrinsicHeight = resource.getIntrinsicHeight();
                                                    int vh = Math.round(scale * (float) intrinsicHeight);
                                                    layoutParams.height = vh + home_auth_left.getPaddingTop() + home_auth_left.getPaddingBottom();
                                                    home_auth_left.setLayoutParams(layoutParams);
                                                    return false;
                                                }
                                            })
                                            .placeholder(R.drawable.home_auth_left)
                                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                            .into(home_auth_left);

                                }
                            }
                        }
                    });
                }
            }
        });

        //=============================================
        //设置是否开启头部下拉回弹
        home_refreshLayout.setEnableRefresh(false);
        //设置底部View
        home_refreshLayout.setBottomView(new MyBallPulseView(mContext));
        // Hides the top over-scroll bounce, matching the disabled pull-down refresh.
        home_refreshLayout.setOverScrollTopShow(false);
        // Pulling past the bottom waits 1.8 seconds on a Timer thread. Then, on the UI thread, it
        // switches the host pager to item 1 through EventManager, scrolls this page back to the
        // top and ends the load-more animation.
        home_refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                Timer timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        ThreadUtil.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                EventManager.setPagerItem(1);
                                home_scroll.scrollTo(0, 0);
                                home_refreshLayout.finishLoadmore();
                            }
                        });
                        // Cancelling from inside its own task ends this one-shot Timer's thread
                        // after the single run. Each pull creates a new Timer.
                        timer.cancel();
                    }
                };

                timer.schedule(timerTask, 1800);
            }
        });
        initBottom();
        initAuto();

    }

    /**
     * Only re-enables the flag; a loop that already exited after onDestroy is not restarted here.
     */
    @Override
    public void onResume() {
        super.onResume();
        isLoop = true;
        LogUtils.infoTag("HomeNewFragment_onResume:" + System.currentTimeMillis());
    }

    /**
     * Picks the bottom section from the stored HomeBottomSwitch JSON. With no value it builds the
     * strip without touching visibility. Content "1001" shows the strip labelled with the item's
     * menuName, and any other content shows the grid.
     */
    private void initBottom() {
        String homeBottomSwitch = (String) SPUtil.getMMValue(HomeBottomSwitch, "");
        if (homeBottomSwitch == null || homeBottomSwitch.equals("")) {
            initNc();
        } else {
            // The stored bean must carry a content value. Its menuName becomes the section label
            // in either branch.
            HomeQhbBean.ResultBean resultBean = GsonUtil.parseJsonToBean(homeBottomSwitch, HomeQhbBean.ResultBean.class);
            String menuName = resultBean.getMenuName();
            String content = resultBean.getContent();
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
        }
    }

    /**
     * Horizontal strip whose list is local and captured by both callbacks below. It starts empty
     * and is filled only when the HomeBottomNc menu answers.
     */
    private void initNc() {
        List<HomeQhbBean.ResultBean> mNcList = new ArrayList<>();
        HomeNCRecyclerAdapter homeNCRecyclerAdapter = new HomeNCRecyclerAdapter(mContext, mNcList);
        mNcRecyview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mNcRecyview.setAdapter(homeNCRecyclerAdapter);
        homeNCRecyclerAdapter.setOnItemClickListener(new HomeNCRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean resultBean) {
                // A bean from the adapter is routed by SuccessNative. Without one, positions 0 to
                // 2 open fixed pages in a web view and any other position does nothing.
                if (resultBean != null) {
                    new SuccessNative(mContext).getNative(resultBean);
                } else {
                    switch (position) {
                        case 0:
                            OtherActivityUtil.toWXPayWebview(mContext, "农业·农村", "http://tv.cctv.com/cctv17/");
                            break;
                        case 1:
                            OtherActivityUtil.toWXPayWebview(mContext, "农业·农村", "http://tv.cctv.com/lm/zfj/index.shtml?spm=C28340.PdZB1vUjapcu.EVINoOaeeKPC.3");
                            break;
                        case 2:
                            OtherActivityUtil.toWXPayWebview(mContext, "农业·农村", "http://tv.cctv.com/lm/snqyh/index.shtml?spm=C28340.PdZB1vUjapcu.EVINoOaeeKPC.7");
                            break;
                    }
                }
            }
        });

        // Only a 200 answer with at least one item replaces the list, so an empty answer keeps
        // whatever is shown.
        AppShow.getInstanse().dealMenu(HomeBottomNc, new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean model) {
                if (model.getState() == 200) {
                    List<HomeQhbBean.ResultBean> result = model.getResult();
                    if (result != null && result.size() > 0) {
                        mNcList.clear();
                        mNcList.addAll(result);
                        homeNCRecyclerAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    /**
     * Two-column vertical grid backed by a local list that the HomeBottomIcon callback fills in
     * place.
     */
    private void initLife() {
        List<HomeQhbBean.ResultBean> mBottomeList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false);
        mBottomRecyview.setLayoutManager(gridLayoutManager);
        HomeBottomRecyclerAdapter homeBottomRecyclerAdapter = new HomeBottomRecyclerAdapter(mContext, mBottomeList);
        mBottomRecyview.setAdapter(homeBottomRecyclerAdapter);
        homeBottomRecyclerAdapter.setOnItemClickListener(new HomeBottomRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean resultBean) {
                // Same routing as the strip: a bean goes to SuccessNative, otherwise positions 0
                // to 3 open fixed pages.
                if (resultBean != null) {
                    new SuccessNative(mContext).getNative(resultBean);
                } else {
                    switch (position) {
                        case 0:
                            OtherActivityUtil.toWXPayWebview(mContext, "大病筹款", "https://www.shuidichou.com/tf/ads/business/register?channel=BD_cooperation_index_kankanshebao");
                            break;
                        case 1:
                            // This entry first requires login, checked under the key "homeYYGH".
                            // The page address comes back asynchronously through ForeignToken, and
                            // the page opens only then.
                            if (OtherTools.isLoginSuccess(mContext, "homeYYGH")) {
                                new ForeignAccessImp(mContext, SPUtil.getUserInfo()).haodaifu(new ForeignToken() {
                                    @Override
                                    public void getForeignToken(String url) {
                                        OtherActivityUtil.toBCWebview(mContext, "医疗服务", url);
                                    }
                                });
                            }
                            break;
                        case 2:
                            OtherActivityUtil.toWXPayWebview(mContext, "社保计算器", "http://www.wodeshebao.com/calc/index.html");
                            break;
                        case 3:
                            OtherActivityUtil.toBCWebview(mContext, "快速问诊", "https://m.haodf.com/nopen/activity?partnerkey=YOUR_PARTNER_KEY");
                            break;
                    }
                }
            }
        });

        // As in initNc, an empty or non-200 answer leaves the grid unchanged.
        AppShow.getInstanse().dealMenu(HomeBottomIcon, new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean model) {
                if (model.getState() == 200) {
                    List<HomeQhbBean.ResultBean> result = model.getResult();
                    if (result != null && result.size() > 0) {
                        mBottomeList.clear();
                        mBottomeList.addAll(result);
                        homeBottomRecyclerAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Sets up the weather line from an IP lookup, then the top grid and its remote data.
     */
    private void initTopMainView() {

        // Three cases. With no stored city, the located one is used and stored. If the stored city
        // contains the located one (stored "ABC City", located "ABC"), the located city is used.
        // Otherwise the weather follows the stored choice and a popup offers the located city.
        WeatherModel.getIpLocation(new IpLocationListener() {
            @Override
            public void back(String city, String province) {
                String choose_city = (String) SPUtil.getParam(MyApplication.sMyApplication, "choose_city", "");
                if (choose_city == null || choose_city.equals("")) {
                    getTencentWeather(city, province);
                    SPUtil.setParam(MyApplication.sMyApplication, "choose_city", city);
                    SPUtil.setParam(MyApplication.sMyApplication, "choose_province", province);
                } else {
                    if (choose_city.contains(city)) {
                        getTencentWeather(city, province);
                    } else {
                        // Falls back to the located province if no province was stored with the
                        // city.
                        String choose_province = (String) SPUtil.getParam(MyApplication.sMyApplication, "choose_province", province);
                        getTencentWeather(choose_city, choose_province);
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            HomeAddressPopupWindow homeAddressPopupWindow = new HomeAddressPopupWindow(activity, city);
                            // Accepting the popup stores the located city and province and reloads
                            // the weather, icon data, banner data and title bar. It then asks
                            // EventManager to refresh the mine center pager, the same reload
                            // onActivityResult performs after a manual pick.
                            homeAddressPopupWindow.setOnClick(new HomeAddressPopupWindow.onClick() {
                                @Override
                                public void click() {
                                    SPUtil.setParam(MyApplication.sMyApplication, "choose_city", city);
                                    SPUtil.setParam(MyApplication.sMyApplication, "choose_province", province);
                                    getTencentWeather(city, province);
                                    initIconData();
                                    initCenterPagerData();
                                    initTopMainBkgData();
                                    EventManager.setMineCenterPager();
                                }
                            });
                            // The popup is anchored to the temperature view. On API levels below
                            // 17 no popup appears and the stored city stays in use.
                            if (Build.VERSION.SDK_INT >= 17) {
                                homeAddressPopupWindow.show(mHomeWeatherTem);
                            }
                        }
                    }
                }

            }
        });

        mHomeMainView.setLayoutManager(new GridLayoutManager(mContext, 4));
        HomeTopMainNewAdapter mainNewAdapter = new HomeTopMainNewAdapter(mContext, mHomeMainList);
        mHomeMainView.setAdapter(mainNewAdapter);
        // Top-grid clicks are logged first. A bean then goes to SuccessNative, while a null bean
        // falls back to fixed codes chosen by position.
        mainNewAdapter.setOnItemClickListener(new HomeTopMainNewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean resultBean) {
                // The event name appends position + 1 to "new_home_icon_1", so position 0 logs
                // "new_home_icon_11" and position 3 logs "new_home_icon_14".
                CensusUtils.eventGs("new_home_icon_1" + (position + 1));
                if (resultBean == null) {
                    switch (position) {
                        case 0:
                            invokeMethod("homeOne1");
                            break;
                        case 1:
                            invokeMethod("homeNewAuth");
                            break;
                        case 2:
                            // In debug builds, position 2 opens the test screen after a login
                            // check instead of running "homeOne4".
                            if (KKConfig.DEBUG) {
                                if (OtherTools.isLoginSuccess(mContext, "")) {
                                    OtherActivityUtil.toOtherActivity(mContext, HomeTestActivity.class);
                                }
                            } else {
                                invokeMethod("homeOne4");
                            }
                            break;
                        case 3:
                            invokeMethod("homeNewBank");
                            break;
                    }
                } else {
                    new SuccessNative(mContext).getNative(resultBean);
                }
            }
        });

        initTopMainBkgData();
        // Debug builds skip the remote top menu, so mHomeMainList is never filled there.
        if (!KKConfig.DEBUG) {
            AppShow.getInstanse().dealMenuList("HomeTopMenuVB", new AppShow.CallBackList() {
                @Override
                public void back(List<HomeQhbBean.ResultBean> model) {//首页顶部菜单数据
                    String beanToJson = GsonUtil.getBeanToJson(model);
                    // Logs the JSON in 2000-character slices. A 4500-character string gives slices
                    // [0,2000), [2000,4000) and [4000,4500). A length that is an exact multiple,
                    // such as 4000, ends with one empty slice.
                    for (int i = 0; i <= beanToJson.length() / 2000; i++) {
                        int start = i * 2000;
                        int end = (i + 1) * 2000 > beanToJson.length() ? beanToJson.length() : (i + 1) * 2000;
                        LogUtils.info("HomeMenu接口返回数据[top-" + i + "]: " + beanToJson.substring(start, end));
                    }
                    // The first item's menuTag becomes the center title text, so a non-empty list
                    // is expected here.
                    String menuTag = model.get(0).getMenuTag();
                    home_top_center.setText(menuTag);
                    mHomeMainList.clear();
                    mHomeMainList.addAll(model);
                    mainNewAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * 从新接口动态设置内部标题数据
     */
    private void initTopMainBkgData() {

        // Renders the cached list first. A parse error is printed and ignored, leaving the
        // placeholder until the network answers.
        ImageUtil.setColorFilter(title_bar_image);
        String cacheTitleBar = (String) SPUtil.getParam(MyApplication.sMyApplication, CACHE_TITLE_BAR_DATA, "");
        if (!TextUtils.isEmpty(cacheTitleBar)) {
            try {
                List<HomeQhbBean.ResultBean> cacheList = GsonUtil.parseJsonToList(cacheTitleBar, new TypeToken<List<HomeQhbBean.ResultBean>>() {
                }.getType());
                if (cacheList != null && cacheList.size() > 0) {
                    renderTitleBarImage(cacheList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A non-empty answer overwrites the cache, renders a fresh random pick and prefetches
        // every icon to disk. Later random picks from the cache can then load from Glide's data
        // cache.
        AppShow.getInstanse().dealMenuList(HomeActivityMenu, new AppShow.CallBackList() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> model) {//首页顶部标题栏数据
                if (model != null && model.size() > 0) {
                    String beanToJson = GsonUtil.getBeanToJson(model);
                    SPUtil.setParam(MyApplication.sMyApplication, CACHE_TITLE_BAR_DATA, beanToJson);
                    renderTitleBarImage(model);
                    for (HomeQhbBean.ResultBean item : model) {
                        // submit() starts a background download whose future is not awaited; it
                        // only warms the disk cache.
                        Glide.with(mContext)
                                .asFile()
                                .load("https://img.example/" + item.getMenuIcon())
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .submit();
                    }
                }
            }
        });
    }

    /**
     * Shows one randomly chosen item in the title bar and makes a click on the image open that
     * item.
     */
    private void renderTitleBarImage(List<HomeQhbBean.ResultBean> model) {
        // nextInt(size) yields 0 to size-1, so size must be positive; both callers check for a
        // non-empty list. At startup this can run twice, once for the cache and once for the
        // network, each with its own pick.
        int random = new Random().nextInt(model.size());
        HomeQhbBean.ResultBean item = model.get(random);
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            // Glide refuses loads for a destroyed activity, so both the request and the click
            // binding are skipped then.
            if (!activity.isDestroyed()) {
                Glide.with(mContext)
                        .load("https://img.example/" + item.getMenuIcon())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Same height calculation as the auth image, but FIT_XY stretches
                                // the drawable to fill the resized bounds exactly.
                                if (title_bar_image.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                    title_bar_image.setScaleType(ImageView.ScaleType.FIT_XY);
                                }
                                ViewGroup.LayoutParams layoutParams = title_bar_image.getLayoutParams();
                                int imageViewWidth = title_bar_image.getWidth() - title_bar_image.getPaddingLeft() - title_bar_image.getPaddingRight();
                                int intrinsicWidth = resource.getIntrinsicWidth();
                                float scale = (float) imageViewWidth / (float) intrinsicWidth;
                                int intrinsicHeight = resource.getIntrinsicHeight();
                                int vh = Math.round(scale * (float) intrinsicHeight);
                                layoutParams.height = vh + title_bar_image.getPaddingTop() + title_bar_image.getPaddingBottom();
                                title_bar_image.setLayoutParams(layoutParams);
                                return false;
                            }
                        })
                        .placeholder(R.drawable.home_new_top)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(title_bar_image);

                // Each render replaces the click listener with one bound to the item just chosen.
                title_bar_image.setOnClickListener(view -> {
                    new SuccessNative(mContext).getNative(item);
                });
            }
        }
    }

    /**
     * Four-column center grid. The adapter must exist before initIconData, whose callback notifies
     * it.
     */
    private void initIcon() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        mHomeNewRecyview.setLayoutManager(gridLayoutManager);

        mThirdFragmentRecyclerAdapter = new HomeThirdFragmentNewRecyclerAdapter(mContext, mHomeTopList);

        mHomeNewRecyview.setAdapter(mThirdFragmentRecyclerAdapter);

        mThirdFragmentRecyclerAdapter.setOnItemClickListener(new HomeThirdFragmentNewRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(String title, int position, HomeQhbBean.ResultBean resultBean) {
                // Unlike the top grid, the raw position is appended, so position 0 logs
                // "new_home_icon_0".
                CensusUtils.eventGs("new_home_icon_" + position);

                if (resultBean != null) {
                    new SuccessNative(mContext).getNative(resultBean);
                } else {
                    switch (position) {
                        case 0:
                            invokeMethod("homeTwo1");
                            break;
                        case 1:
                            invokeMethod("miniPaySocial");
                            break;
                        case 2:
                            invokeMethod("lifeZJZ");
                            break;
                        case 3:
                            invokeMethod("homeNewAuthRecord");
                            break;
                        case 4:
                            invokeMethod("homeThree2");
                            break;
                        case 5:
                            invokeMethod("homeThree3");
                            break;
                        case 6:// 银行存款
                            // A stored user goes straight to unionLogin with the bank page.
                            // Without one, the user sees a login prompt and LoginActivity receives
                            // the same page as its "function" extra.
                            User userInfo = SPUtil.getUserInfo();
                            if (userInfo != null) {
                                new SuccessNative(mContext).unionLogin(userInfo, "银行存款", "https://web.example:444/common/forward/FmBankLogin");
                            } else {
                                OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.please_login_account));
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                intent.putExtra("function", "https://web.example:444/common/forward/FmBankLogin");
                                mContext.startActivity(intent);
                            }
                            break;
                        case 7:
                            invokeMethod("homeThree5");
                            break;
                    }
                }
            }
        });

        //自动获取数据
        initIconData();
    }

    /**
     * Also called after a city change. On a 200 answer the whole list is replaced, so such an
     * answer is expected to carry a non-null result, since addAll(null) throws.
     */
    private void initIconData() {
        AppShow.getInstanse().dealMenu(NewHomeMenu, new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean model) {
                if (model.getState() == 200) {
                    List<HomeQhbBean.ResultBean> result = model.getResult();
                    String beanToJson = GsonUtil.getBeanToJson(result);
                    for (int i = 0; i <= beanToJson.length() / 2000; i++) {
                        int start = i * 2000;
                        int end = (i + 1) * 2000 > beanToJson.length() ? beanToJson.length() : (i + 1) * 2000;
                        LogUtils.info("HomeMenu接口返回数据[center-" + i + "]: " + beanToJson.substring(start, end));
                    }
                    mHomeTopList.clear();
                    mHomeTopList.addAll(result);
                    mThirdFragmentRecyclerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Uses the cache first, then attaches the adapter, then starts the network request. The cached
     * list shows at once, but its dots are created only when the network answer arrives.
     */
    private void initCenterPager() {
        //优先使用缓存数据
        String cacheBanner = (String) SPUtil.getParam(MyApplication.sMyApplication, CACHE_BANNER_DATA, "");
        if (!TextUtils.isEmpty(cacheBanner)) {
            try {
                List<HomeQhbBean.ResultBean> cacheList = GsonUtil.parseJsonToList(cacheBanner, new TypeToken<List<HomeQhbBean.ResultBean>>() {
                }.getType());
                if (cacheList != null && cacheList.size() > 0) {
                    mCenterPagerList.clear();
                    mCenterPagerList.addAll(cacheList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        weibaoAdapter = new WeibaoAdapter(mContext, mCenterPagerList);
        mViewPager.setAdapter(weibaoAdapter);

        //请求网络，设置轮播图各个背景
        initCenterPagerData();

        // Bean clicks route through SuccessNative; null-bean fallbacks exist only for positions 0
        // and 1.
        weibaoAdapter.setBannerOnClick(new WeibaoAdapter.bannerOnClick() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean resultBean) {
                if (resultBean != null) {
                    new SuccessNative(mContext).getNative(resultBean);
                } else {
                    switch (position) {
                        case 0:
                            InvokeMethod.invokeHome(mContext, "goldExchangeMall");
                            break;
                        case 1:
                            InvokeMethod.invokeHome(mContext, "homeThree2");
                            break;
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
                // Runs only once dots exist. It marks gray the dot whose tag equals position
                // modulo the dot count and marks all others white.
                if (mPagerpointList != null && mPagerpointList.size() > 0) {
                    for (int i = 0; i < mPagerpointList.size(); i++) {
                        ImageView imageView = mPagerpointList.get(i);
                        int tag = (int) imageView.getTag();

                        // With 3 dots, position 7 gives 7 % 3 = 1, so the dot tagged 1 turns gray.
                        if (tag == (position % mPagerpointList.size())) {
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
     * Refreshes the banner from ShouYeBanner. On a 200, non-empty answer it replaces the list,
     * caches it as JSON, prefetches each image, notifies the adapter and rebuilds the dots.
     */
    private void initCenterPagerData() {
        AppShow.getInstanse().dealMenu(ShouYeBanner, new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean bean) {
                if (bean.getState() == 200) {
                    List<HomeQhbBean.ResultBean> result = bean.getResult();
                    if (result != null && result.size() > 0) {
                        mCenterPagerList.clear();
                        mCenterPagerList.addAll(result);
                        String beanToJson = GsonUtil.getBeanToJson(result);
                        SPUtil.setParam(MyApplication.sMyApplication, CACHE_BANNER_DATA, beanToJson);
                        for (HomeQhbBean.ResultBean item : result) {
                            String url = "https://img.example/" + item.getMenuIcon();
                            Glide.with(mContext)
                                    .asFile()
                                    .load(url)
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .submit();
                        }

                        if (weibaoAdapter != null) {
                            weibaoAdapter.notifyDataSetChanged();
                        }

                        // Dots are rebuilt from scratch, so after each rebuild their count equals
                        // the item count. Dot 0 starts gray as the selected one, and every dot is
                        // tagged with its index for onPageSelected.
                        mPagerpointList.clear();
                        if (mViewpagerPoint != null) {
                            mViewpagerPoint.removeAllViews();
                            for (int i = 0; i < mCenterPagerList.size(); i++) {
                                ImageView pointImage = new ImageView(mContext);
                                if (i == 0) {
                                    pointImage.setBackgroundResource(R.drawable.view_pager_point_gray);
                                } else {
                                    pointImage.setBackgroundResource(R.drawable.view_pager_point_white);
                                }
                                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                // 10 px gap between dots, in raw pixels rather than dp.
                                layoutParams.rightMargin = 10;
                                pointImage.setTag(i);
                                pointImage.setLayoutParams(layoutParams);
                                mViewpagerPoint.addView(pointImage);
                                mPagerpointList.add(pointImage);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Background loop: sleep five seconds, then post message 1. Because isLoop is checked before
     * the sleep, clearing it mid-sleep still lets one more message go out.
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
        // Stops the auto-scroll loop after its current sleep.
        isLoop = false;
        // The static observer is cleared only if it still holds the one this instance installed,
        // so a newer fragment's observer is left alone.
        if (observer == ownObserver) {
            observer = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Public and static so a User can be pushed in without a fragment reference. initFunctionPanel
     * assigns it and onDestroy clears it.
     */
    public static Observer<User> observer;
    /**
     * The observer this instance created, kept so onDestroy can tell whether the static field
     * still holds it.
     */
    private Observer<User> ownObserver;

    /**
     * Refreshes the notice panel. A null argument reloads the stored user and recurses once with
     * it, or shows fallback news when nobody is stored. A real user triggers a notice request, and
     * every failure path of that request also ends in fallback news.
     */
    void flashPanelPushRecord(User user) {
        try {
            if (user == null) {
                user = SPUtil.getUserInfo();
                if (user != null) {
                    flashPanelPushRecord(user);
                } else {
                    mHomeFragmentModel.dealTextNews(mFirstNews, mSoncendNews, mNewsRe, mAuthRe);
                }
            } else {
                // The JSON body carries the user id, phone, an app tag, the version code and a
                // fixed frommodel of 1.
                HashMap<String, Object> params = new HashMap<>();
                params.put("userid", user.getId());
                params.put("telphone", user.getTelphone());
                params.put("fromapp", "kksh");
                params.put("version", OtherTools.getVersionCode());
                params.put("frommodel", 1);
                RequestBody requestBody1 = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.parseMapToJson(params));
                Call<ResponseBody> call = informationService.noticeMsg(requestBody1);
                // Retrofit on Android delivers these callbacks on the main thread, which is why
                // views are updated directly.
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful() && response.errorBody() == null) {
                            ResponseBody responseBody = response.body();
                            try {
                                // A ResponseBody can be read only once, so the string is taken
                                // once and parsed from there.
                                String string = responseBody.string();
                                JSONObject jsonObject = new JSONObject(string);
                                int state = jsonObject.getInt("state");
                                if (state == 200) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        // Only the first result decides what is shown; the others
                                        // matter only for the unread badge.
                                        String string1 = jsonArray.get(0).toString();
                                        JSONObject jsonObject2 = new JSONObject(string1);
                                        String noticeTime = jsonObject2.getString("noticeTime");
                                        // Age is counted in whole days by truncating integer
                                        // division, in the device's time zone. A notice 8 days 3
                                        // hours old gives 11700 minutes / 1440 = 8, so fallback
                                        // news appears. At 6 days 23 hours the result is 6, and
                                        // the notice title is shown with its time.
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        long time = sdf.parse(noticeTime).getTime();
                                        long cha = (System.currentTimeMillis() - time) / 1000 / 60;
                                        long day = cha / 60 / 24;
                                        if (day >= 7) {
                                            mHomeFragmentModel.dealTextNews(mFirstNews, mSoncendNews, mNewsRe, mAuthRe);
                                        } else {
                                            String title = jsonObject2.getString("title");
                                            mFirstAuth.setText("•  " + title);
                                            // Loads hot-news lines into the second flipper
                                            // alongside the shown notice.
                                            dealView();
                                            mHomeFragmentModel.kkHelper(mFirstAuthTime, time, mNewsRe, mAuthRe);
                                        }
                                        //判断是否需要提示数据未读
                                        boolean isRead = true;
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            boolean viewflag = jsonArray.getJSONObject(i).getBoolean("viewflag");
                                            if (!viewflag) {
                                                isRead = false;
                                                break;
                                            }
                                        }
                                        if (!isRead) {
                                            mAuthNewTip.setVisibility(View.VISIBLE);
                                        } else {
                                            mAuthNewTip.setVisibility(View.GONE);
                                        }
                                    } else {
                                        mHomeFragmentModel.dealTextNews(mFirstNews, mSoncendNews, mNewsRe, mAuthRe);
                                    }
                                } else {
                                    mHomeFragmentModel.dealTextNews(mFirstNews, mSoncendNews, mNewsRe, mAuthRe);
                                }
                            } catch (Exception e) {
                                mHomeFragmentModel.dealTextNews(mFirstNews, mSoncendNews, mNewsRe, mAuthRe);
                                e.printStackTrace();
                            }
                        } else {
                            mHomeFragmentModel.dealTextNews(mFirstNews, mSoncendNews, mNewsRe, mAuthRe);
                            // For an unsuccessful response, the error body is logged after the
                            // fallback is shown.
                            ResponseBody body = response.errorBody();
                            try {
                                LogUtils.info(body.string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        LogUtils.info(t.getMessage());
                        mHomeFragmentModel.dealTextNews(mFirstNews, mSoncendNews, mNewsRe, mAuthRe);
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one flipper line per hot-news item. The flipper is cleared first, so each call
     * replaces what the flipper already holds.
     */
    private void dealView() {
        // Asks for hot news through a second Retrofit instance from getInstance2, separate from
        // the informationService field.
        Map<String, Object> params = new HashMap<>();
        params.put("news_type", "hot");
        InformationService informationService = RetrofitManager.getInstance2().create(InformationService.class);
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Call<NewNewsBean> call = informationService.getNewNewsHome(body);
        OkhttpPost<NewNewsBean> okhttpPost = new OkhttpPost<>(call);
        okhttpPost.postRequest(new OkhttpPost.successResponse<NewNewsBean>() {
            @Override
            public void success(NewNewsBean result) {
                int status = result.getStatus();
                // This service signals success with status 0, unlike the 200 used by the other
                // responses here.
                if (status == 0) {
                    CopyOnWriteArrayList<Object> news_list = result.getNews_list();
                    if (news_list != null && news_list.size() > 0) {
                        mSoncendFlipper.removeAllViews();
                        for (int i = 0; i < news_list.size(); i++) {
                            Object o = news_list.get(i);
                            // Gson reads untyped list elements as maps, so each one is serialised
                            // back to JSON and parsed into a typed News_listEntity.
                            Map<String, Object> map = (Map<String, Object>) o;
                            String str = GsonUtil.parseMapToJson(map);
                            NewNewsBean.News_listEntity newsListEntity = GsonUtil.parseJsonToBean(str, NewNewsBean.News_listEntity.class);
                            // Styled as a single-line, 16 sp gray headline that ends in an
                            // ellipsis when too long.
                            TextView textView = new TextView(mContext);
                            textView.setTextColor(0xFF666666);
                            textView.setTextSize(16);
                            textView.setSingleLine();
                            textView.setEllipsize(TextUtils.TruncateAt.END);
                            textView.setBackgroundResource(R.drawable.text_click_selector);
                            textView.setText("•  " + newsListEntity.getTitle());
                            // Each line opens its own news_url in MyWebView under a fixed title.
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, MyWebView.class);
                                    intent.putExtra("title", "新闻");
                                    intent.putExtra("url", newsListEntity.getNews_url());
                                    mContext.startActivity(intent);
                                }
                            });
                            mSoncendFlipper.addView(textView);
                        }
                    }
                }
            }
        }, false);
    }

    /**
     * Installs the login observer, then does a first panel refresh for any stored user.
     */
    void initFunctionPanel() {
        observer = new Observer<User>() {

            @Override
            public void onCompleted() {

            }

            // onNext expects a non-null User, since it reads the user's function at the end.
            @Override
            public void onNext(User user) {
                // The civil token (Constans.TOKEN) is fetched for the user handed over (a login).
                new MineFragmentModelImp(mContext, user).reFlash();
                // Refreshes the panel for this user rather than the stored one.
                flashPanelPushRecord(user);

                // Requests the banner for this user. Unlike initCenterPagerData, the answer is
                // neither cached nor prefetched, but the list and dots are rebuilt the same way.
                AppShow.getInstanse().dealMenu(user, ShouYeBanner, new AppShow.CallBack() {
                    @Override
                    public void back(HomeQhbBean bean) {
                        if (bean.getState() == 200) {
                            List<HomeQhbBean.ResultBean> result = bean.getResult();
                            if (result != null && result.size() > 0) {
                                mCenterPagerList.clear();
                                mCenterPagerList.addAll(result);
                                if (weibaoAdapter != null) {
                                    weibaoAdapter.notifyDataSetChanged();
                                }

                                mPagerpointList.clear();
                                if (mViewpagerPoint != null) {
                                    mViewpagerPoint.removeAllViews();
                                    for (int i = 0; i < mCenterPagerList.size(); i++) {
                                        ImageView pointImage = new ImageView(mContext);
                                        if (i == 0) {
                                            pointImage.setBackgroundResource(R.drawable.view_pager_point_gray);
                                        } else {
                                            pointImage.setBackgroundResource(R.drawable.view_pager_point_white);
                                        }
                                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        layoutParams.rightMargin = 10;
                                        pointImage.setTag(i);
                                        pointImage.setLayoutParams(layoutParams);
                                        mViewpagerPoint.addView(pointImage);
                                        mPagerpointList.add(pointImage);
                                    }
                                }
                            }
                        }
                    }
                });

                // Follow-up action: a function starting with http: or https: opens through
                // unionLogin with an empty title. Any other non-empty value, such as "homeThree2",
                // runs as a home code through InvokeMethod.
                String function = user.getFunction();
                if (function != null && !"".equals(function)) {
                    if (function.startsWith("http:") || function.startsWith("https:")) {
                        new SuccessNative(mContext).unionLogin(user, "", function);
                    } else {
                        InvokeMethod.invokeHome(mContext, function);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        // Recorded so onDestroy can recognise this instance's observer in the static field.
        ownObserver = observer;
        // The initial refresh uses the stored user, or fallback news if there is none.
        flashPanelPushRecord(null);

    }

    @Override
    protected void isVisibleToUser() {
    }

    private void initHomeFloat() {
    }

    /**
     * Click handler that ButterKnife binds to the service icon and the weather address.
     */
    @OnClick({R.id.home_weather_address, R.id.home_top_kefu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_top_kefu:// 客服
                OtherActivityUtil.toWXPayWebview(mContext, "智能客服", "https://h5.example/appH5/appoutlink/#/customer");
                break;
            case R.id.home_weather_address:// 切换城市
                Intent intent = new Intent(mContext, ChooseAddressActivity.class);
                // Trimming removes the trailing space that getTencentWeather appends to the city
                // label.
                intent.putExtra("home_address", mHomeWeatherAddress.getText().toString().trim());
                String mChooseProvince = (String) SPUtil.getParam(MyApplication.sMyApplication, "choose_province", "");
                if (mChooseProvince != null) {
                    intent.putExtra("mChooseProvince", mChooseProvince);
                }
                // Launched through the hosting activity with request code 11, so the result goes
                // to the activity's onActivityResult. This fragment's handler sees it only if the
                // activity passes it on.
                if (mContext instanceof Activity) {
                    ((Activity) mContext).startActivityForResult(intent, 11);
                }
                break;
        }
    }

    /**
     * Code 11 with result 12 means a new city was picked, and data must then be non-null. The
     * returned address serves as the province argument, and the same reload as the popup follows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11 && resultCode == 12) {
            String choose_city = data.getStringExtra("choose_city");
            if (choose_city != null) {
                String choose_address = data.getStringExtra("choose_address");
                getTencentWeather(choose_city, choose_address);
                initIconData();
                initCenterPagerData();
                initTopMainBkgData();
                EventManager.setMineCenterPager();
            }
        }

    }

    /**
     * Sets the address label at once and fills the temperature when the weather answer arrives.
     * Arguments reach WeatherModel in the opposite order: address first, then city.
     */
    private void getTencentWeather(String choose_city, String address) {
        WeatherModel.getTencentWeather(address, choose_city, new TencentListener() {
            @Override
            public void back(TencentWeatherBean TencentBean) {
                int status = TencentBean.getStatus();
                LogUtils.info(TencentBean.toString());
                // Status 200 with a degree shows, for example, short weather "Sunny" and degree
                // "25" as "Sunny 25℃". A missing degree or any other status hides the text with
                // INVISIBLE, which keeps its space in the layout.
                if (status == 200) {
                    TencentWeatherBean.DataDTO.ObserveDTO observeDTO = TencentBean.getData().getObserve();
                    String degree = observeDTO.getDegree();
                    if (degree == null) {
                        mHomeWeatherTem.setVisibility(View.INVISIBLE);
                        return;
                    }
                    mHomeWeatherTem.setVisibility(View.VISIBLE);
                    String weatherShort = observeDTO.getWeather_short();
                    mHomeWeatherTem.setText(weatherShort + " " + degree + "℃");
                } else {
                    mHomeWeatherTem.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The label shows the city with a trailing space, whatever the weather result.
        if (mHomeWeatherAddress != null) {
            mHomeWeatherAddress.setText(choose_city + " ");
        }

    }

    /**
     * Thin wrapper that runs a home code through InvokeMethod with this fragment's context.
     */
    private void invokeMethod(String code) {
        InvokeMethod.invokeHome(mContext, code);
    }

}
