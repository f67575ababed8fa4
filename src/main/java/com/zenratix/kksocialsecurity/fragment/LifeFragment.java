/*
 * Drives a step-count and promotions page. Once activity-recognition permission is granted,
 * step-detector and step-counter sensor events update today's step total, which is shown in a
 * TextView and a progress bar. Reaching 5000 steps reveals a gold button that claims a reward.
 * Menus fetched through AppShow.dealMenu fill a banner pager, two images, a horizontal list and a
 * corner banner. A background loop auto-advances the pager by posting messages to a handler, and
 * bumping mPagerLoopId stops it. List setup and the starting step value are handed to a
 * LifeFragmentModel, which is created lazily and cleared in onDestroy.
 */
package com.zenratix.kksocialsecurity.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.HomeNCRecyclerAdapter;
import com.zenratix.kksocialsecurity.adapter.LifeRightPagerAdapter;
import com.zenratix.kksocialsecurity.app.AppPermissionRequest;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.app.PermissionResult;
import com.zenratix.kksocialsecurity.custom.Dialog_ShowGold;
import com.zenratix.kksocialsecurity.custom.NotEnoughStepDailog;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.entity.ScoreResultBean;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.inter_face.AppShow;
import com.zenratix.kksocialsecurity.inter_face.GetStepCount;
import com.zenratix.kksocialsecurity.inter_face.SuccessNative;
import com.zenratix.kksocialsecurity.inter_face.TodayListener;
import com.zenratix.kksocialsecurity.other_activity.Gold_MissionActivity;
import com.zenratix.kksocialsecurity.other_activity.StepHealthActivity;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.Md5Util;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.OtherUtils;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.ThreadUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class LifeFragment extends GroupBaseFragment {
    @BindView(R.id.splash_recyclerview)
    RecyclerView mSplashRecyclerview;
    private SensorManager mSensorManager;
    @BindView(R.id.first_recyclerview)
    RecyclerView mFirstRecyclerview;
    @BindView(R.id.second_recyclerview)
    RecyclerView mSecondRecyclerview;
    @BindView(R.id.life_progressbar)
    ProgressBar mLifeProgressbar;
    @BindView(R.id.life_step_count)
    TextView mLifeStepCount;
    @BindView(R.id.life_fragment_health)
    TextView mLifeFragmentHealth;
    private MySensorEventListener mListener;//让系统传感器服务调用的接口
    private long mStepDetector; //自开机后检测到的伪步数
    private int mStepCounter; //自开机后检测到的总步数
    private int moveCount; //每次移动的步数
    private boolean upDateStep = true; //系统传过来的不是每天的初始步数
    @BindView(R.id.nc_recyview)
    RecyclerView mNcRecyview;
    @BindView(R.id.life_top_image)
    ImageView mLifeTopImage;
    @BindView(R.id.life_hot_image_01)
    ViewPager mLifeHotImage01;
    @BindView(R.id.life_hot_image_02)
    ImageView mLifeHotImage02;
    @BindView(R.id.life_hot_image_03)
    ImageView mLifeHotImage03;
    @BindView(R.id.life_walk_gif)
    ImageView mLifeWalkGif;
    @BindView(R.id.life_super_day)
    ImageView mLifeSuperDay;
    @BindView(R.id.life_super_day_re)
    RelativeLayout mLifeSuperDayRe;
    @BindView(R.id.lifepager_point)
    LinearLayout mLifepagerPoint;
    @BindView(R.id.life_fragment_gold)
    ImageView mLifeFragmentGold;
    /**
     * Today's running step total, which is what mLifeStepCount displays. The first counter event
     * seeds it, and each later counter event adds its delta.
     */
    private int stepCount;

    @Override
    public View initView(@NonNull LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.frament_life, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * The early return makes repeat calls harmless, so the listener is never registered twice. If
     * no SensorManager is returned, mListener is still assigned, and later calls also return
     * without registering.
     */
    private void initStep() {
        if (mListener != null) return;
        mSensorManager = (SensorManager) MyApplication.sMyApplication.getSystemService(Context.SENSOR_SERVICE);
        mListener = new MySensorEventListener();
        if (mSensorManager != null) {
            Sensor detectorSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
            // Both sensors report to the same listener at UI rate, and the listener tells them
            // apart by sensor type. Only the counter registration result is logged.
            mSensorManager.registerListener(mListener, detectorSensor, SensorManager.SENSOR_DELAY_UI);
            Sensor counterSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            boolean registerListener = mSensorManager.registerListener(mListener, counterSensor, SensorManager.SENSOR_DELAY_UI);
            LogUtils.info("TYPE_STEP_COUNTER:" + registerListener);
        }
    }

    /**
     * 传感器监听
     */
    class MySensorEventListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
                // A detector event carrying 1.0 counts as one step. These steps pile up in
                // mStepDetector until the first counter event folds them into stepCount.
                if (event.values[0] == 1.0) {
                    mStepDetector++;
                }
            } else if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                // TYPE_STEP_COUNTER的唯一问题是调用registerListener之后马上回调其中方法并不是当前时间段的步数总结，而是设备上次重启后的步数总结，而且它的间隔也不是以1步为单位，而是对运动状态的一次判读的步数。
                // 所以当刚开启APP的时候，会先收到一个方法回调，并对变量mStepCounter和mStepDetector进行赋初值
                int currentCounter = (int) event.values[0];   //当前的步数
                // Only the first counter event takes this branch. It sets the baseline, seeds
                // stepCount from OtherUtils.getEveryDayStep plus the detector steps seen so far,
                // and passes that to the model. Because mStepCounter has just been set, moveCount
                // comes out as 0 on this same event.
                if (upDateStep) {
                    mStepCounter = currentCounter;
                    upDateStep = false;
                    stepCount = (int) (OtherUtils.getEveryDayStep(currentCounter) + mStepDetector); //刚刚进入手机 到打开app之间的步数
                    mLifeFragmentModel.initStepCount(stepCount);
                }
                // Example: the previous event reported 12000 and this one reports 12030, so
                // moveCount is 30 and stepCount grows by 30.
                moveCount = currentCounter - mStepCounter;      //移动的步数为当前的步数减去上次记录的步数
                mStepCounter = currentCounter;                  //将mStepCounter更新为当前正在增加的步数
                stepCount = stepCount + moveCount;
                // The value sent to the progress bar is capped at 10000, while the text keeps
                // showing the full count.
                if (stepCount >= 10000) {
                    mLifeProgressbar.setProgress(10000);
                } else {
                    mLifeProgressbar.setProgress(stepCount);
                }
                // The gold button is only ever made visible here and is never hidden again.
                if (stepCount >= 5000) mLifeFragmentGold.setVisibility(View.VISIBLE);
            }
            // This runs for both sensor types, so detector events also refresh the text even
            // though they leave stepCount unchanged.
            mLifeStepCount.setText(stepCount + "");
            LogUtils.info(String.format("life_fragment:设备检测到您当前走了%d步，自开机以来总数为%d步", mStepDetector, mStepCounter));
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            LogUtils.info("name:" + sensor.getName() + "/" + accuracy);
        }
    }


    /**
     * When the page becomes visible and the stored flag for ACTIVITY_RECOGNITION is 0, permission
     * is requested. Success registers the sensors and writes 0 back, so the check repeats on each
     * later visit; the guard in initStep prevents double registration. Failure stores 2, which
     * skips the request on future visits.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Integer param = (Integer) SPUtil.getUserParam(Manifest.permission.ACTIVITY_RECOGNITION, 0);
            if (param == 0) {
                AppPermissionRequest.getInstanse().checkPermission(mContext, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        initStep();
                        SPUtil.setUserParam(Manifest.permission.ACTIVITY_RECOGNITION, 0);
                    }

                    @Override
                    public void onFail() {
                        SPUtil.setUserParam(Manifest.permission.ACTIVITY_RECOGNITION, 2);

                    }
                }, Manifest.permission.ACTIVITY_RECOGNITION);

            }
        }
    }

    /**
     * Created lazily by isVisibleToUser or initFragment, whichever runs first, and set to null in
     * onDestroy.
     */
    private LifeFragmentModel mLifeFragmentModel;

    private List<HomeQhbBean.ResultBean> mList = new ArrayList<>();
    /**
     * Backing list for ContentPagerAdapter.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Builds the pager, images and list, then asks for the "LifeCenterBanner" menu. The first
     * result becomes the clickable corner banner. Finally it registers an EventManager listener
     * that reports the step count currently displayed.
     */
    @Override
    protected void isVisibleToUser() {
        initLifeView();
        if (mLifeFragmentModel == null) mLifeFragmentModel = new LifeFragmentModelImp(mContext);
        GlideUtil.loadNormal(mContext, R.drawable.life_walk_gif, mLifeWalkGif);
        //获取右上的超日的数据
        AppShow.getInstanse().dealMenu("LifeCenterBanner", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean homeQhbBean) {
                // Only state 200 with a non-empty result reveals the banner; otherwise the
                // container stays as it was.
                if (homeQhbBean.getState() == 200) {
                    List<HomeQhbBean.ResultBean> result = homeQhbBean.getResult();
                    if (result != null && result.size() > 0) {
                        mLifeSuperDayRe.setVisibility(View.VISIBLE);
                        HomeQhbBean.ResultBean resultBean = result.get(0);
                        String menuIcon = resultBean.getMenuIcon();
                        GlideUtil.loadNormal(mContext, "https://img.example/" + menuIcon, mLifeSuperDay);
                        mLifeSuperDay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new SuccessNative(mContext).getNative(resultBean);
                            }
                        });
                    }
                }
            }
        });
        mLifeFragmentModel.initRecyclerView(mFirstRecyclerview, mSecondRecyclerview);
        EventManager.getStep(new TodayListener() {
            @Override
            public void initStep(GetStepCount getStepCount) {
                // The value is parsed back from the TextView, so callers get whatever was last
                // rendered.
                getStepCount.getStep(Integer.parseInt(mLifeStepCount.getText().toString()));
            }
        });
    }

    /**
     * Makes sure the model exists, since this may run before isVisibleToUser, and sets up the
     * splash list.
     */
    @Override
    protected void initFragment() {
        if (mLifeFragmentModel == null) mLifeFragmentModel = new LifeFragmentModelImp(mContext);
        mLifeFragmentModel.initSplashView(mSplashRecyclerview);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick({R.id.life_fragment_health, R.id.life_fragment_gold, R.id.life_top_image,
            R.id.life_hot_image_02, R.id.life_hot_image_03, R.id.life_super_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.life_fragment_health:
                // The step count passed as "stepNumber" is parsed from the displayed text.
                if (OtherTools.isLoginSuccess(mContext, "mineHealth")) {
                    Intent intent = new Intent(mContext, StepHealthActivity.class);
                    intent.putExtra("stepNumber", Integer.parseInt(mLifeStepCount.getText().toString()));
                    startActivity(intent);
                }
                break;
            case R.id.life_top_image:
                LogUtils.info("覆盖!");
                break;
            case R.id.life_hot_image_02:
                InvokeMethod.invokeHome(mContext, "lifeTT");
                break;
            case R.id.life_hot_image_03:
                InvokeMethod.invokeHome(mContext, "moreCljj");
                break;
            case R.id.life_super_day:
                OtherActivityUtil.toWXPayWebview(mContext, "福利活动", "https://h5.example/appH5/newshare/index.html#/");
                break;
            // Below 5000 steps, the first tap of a day saves today's date under "today" and shows
            // the not-enough-steps dialog, and later taps that same day open Gold_MissionActivity.
            // At 5000 or more steps, a signed reward request is sent.
            case R.id.life_fragment_gold:
                String loginUserId = "";
                Context context = mContext;
                if (OtherTools.isLoginSuccess(context, loginUserId)) {
                    if (Integer.parseInt(mLifeStepCount.getText().toString()) < 5000) {
                        String todayDate1 = OtherUtils.getTodayDate();
                        String today = (String) SPUtil.getParam(mContext, "today", "");
                        if (!todayDate1.equals(today)) {         //如果不是同一天
                            SPUtil.setParam(mContext, "today", todayDate1);
                            NotEnoughStepDailog attentionDialog = new NotEnoughStepDailog(mContext);
                            attentionDialog.show();
                        } else {
                            startActivity(new Intent(mContext, Gold_MissionActivity.class));
                        }
                    } else {
                        // The same timestamp goes into the signed map and into the request, so the
                        // signature covers the value actually sent.
                        long tamp = System.currentTimeMillis();
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("userId", SPUtil.getUserInfo().getId() + "");
                        map1.put("telephone", SPUtil.getUserInfo().getTelphone());
                        map1.put("scoreType", "1013");
                        map1.put("reqTimesTamp", tamp + "");
                        map1.put("fromModel", "1");
                        String sign = "";
                        try {
                            // If signing throws IOException, sign stays empty and the request is
                            // still sent.
                            sign = Md5Util.getSignature(map1, "SIGN_KEY_PLACEHOLDER");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Call<ScoreResultBean> call = RetrofitManager.getInstance2().create(News2Money.class)
                                .increateScore(SPUtil.getUserInfo().getId(), SPUtil.getUserInfo().getTelphone(), "1013", tamp,
                                        sign, "1", "kksh", OtherTools.getVersionCode(), OtherTools.getOaid(),null);
                        new OkhttpPost<ScoreResultBean>(call).postRequest(new OkhttpPost.successResponse<ScoreResultBean>() {
                            @Override
                            public void success(ScoreResultBean scoreResultBean) {
                                // Response code 1006 shows the 100-gold dialog. Any other code
                                // shows a toast and opens the mission list instead.
                                if (scoreResultBean.getCode() == 1006) {
                                    Dialog_ShowGold dialog = new Dialog_ShowGold(mContext, "100", "走路");
                                    dialog.show();
                                } else {
                                    OtherTools.shortToast("当日已领过金币了,看看其他任务吧!");
                                    Intent intent = new Intent(mContext, Gold_MissionActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }, true);
                    }
                }
                break;
        }
    }

    /**
     * Wires up the banner pager over pagerList, the two images and the horizontal list, then fills
     * each one from its own dealMenu callback. Clicking a banner opens its bean; with no bean,
     * only position 0 opens the calendar web page.
     */
    private void initLifeView() {
        final LifeRightPagerAdapter lifeRightPagerAdapter = new LifeRightPagerAdapter(mContext, pagerList);
        mLifeHotImage01.setAdapter(lifeRightPagerAdapter);
        lifeRightPagerAdapter.setBannerOnClick(new LifeRightPagerAdapter.bannerOnClick() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean resultBean) {
                if (resultBean != null) new SuccessNative(mContext).getNative(resultBean);
                else {
                    if (position == 0) { //万年历
                        OtherActivityUtil.toWXPayWebview(mContext, "万年历", "https://h5.example/appH5/calendar/#/");
                    }
                }
            }
        });
        //加载右侧滚动广告
        AppShow.getInstanse().dealMenu("LifeRightPager", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean homeQhbBean) {
                if (homeQhbBean.getState() == 200) {
                    List<HomeQhbBean.ResultBean> result = homeQhbBean.getResult();
                    if (result != null && result.size() > 0) {
                        // Replaces the contents of pagerList, the list given to the adapter, and
                        // then notifies the adapter.
                        pagerList.clear();
                        pagerList.addAll(result);
                        lifeRightPagerAdapter.notifyDataSetChanged();
                        // Page dots and auto-scrolling are set up only when there is more than one
                        // page. Each dot is tagged with its index, and dot 0 starts out gray as
                        // the selected one.
                        if (result.size() > 1) {
                            mPagerpointList.clear();
                            mLifepagerPoint.removeAllViews();
                            for (int i = 0; i < pagerList.size(); i++) {
                                ImageView imageView = new ImageView(mContext);
                                if (i == 0) imageView.setBackgroundResource(R.drawable.view_pager_point_gray);
                                else imageView.setBackgroundResource(R.drawable.view_pager_point_white);
                                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                layoutParams.rightMargin = 10;
                                imageView.setTag(i);
                                imageView.setLayoutParams(layoutParams);
                                mLifepagerPoint.addView(imageView);
                                mPagerpointList.add(imageView);
                            }
                            /**
                             * 更自动显示view_pager
                             */
                            final int loopId = ++mPagerLoopId;
                            ThreadUtil.runOnSubThread(new Runnable() {
                                @Override
                                public void run() {
                                    while (true) {
                                        SystemClock.sleep(5000);
                                        if (loopId != mPagerLoopId) break;
                                        // Message 1 moves the pager forward one page on the
                                        // handler's thread.
                                        handler.sendEmptyMessage(1);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
        mLifeHotImage01.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mPagerpointList != null && mPagerpointList.size() > 0) {
                    for (int i = 0; i < mPagerpointList.size(); i++) {
                        ImageView imageView = mPagerpointList.get(i);
                        int positionTag = (int) imageView.getTag();
                        // The modulo maps a page position onto a dot index. With 3 dots, position
                        // 4 lights dot 1.
                        if (positionTag == position % mPagerpointList.size()) {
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
        //加载右下边的图
        AppShow.getInstanse().dealMenu("LifeLeftPager", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean homeQhbBean) {
                if (homeQhbBean.getState() == 200) {
                    List<HomeQhbBean.ResultBean> result = homeQhbBean.getResult();
                    // At least two results are needed: the first drives image 02 and the second
                    // drives image 03.
                    if (result != null && result.size() >= 2) {
                        HomeQhbBean.ResultBean resultBean = result.get(0);
                        HomeQhbBean.ResultBean resultBean1 = result.get(1);
                        String menuIcon = resultBean.getMenuIcon();
                        GlideUtil.loadNormal(mContext, "https://img.example/" + menuIcon, mLifeHotImage02);
                        mLifeHotImage02.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new SuccessNative(mContext).getNative(resultBean);
                            }
                        });
                        GlideUtil.loadNormal(mContext, "https://img.example/" + resultBean1.getMenuIcon(), mLifeHotImage03);
                        mLifeHotImage03.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new SuccessNative(mContext).getNative(resultBean1);
                            }
                        });
                    }
                }
            }
        });

        //加载nc
        List<HomeQhbBean.ResultBean> mNcList = new ArrayList<>();
        final HomeNCRecyclerAdapter homeNCRecyclerAdapter = new HomeNCRecyclerAdapter(mContext, mNcList);
        mNcRecyview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mNcRecyview.setAdapter(homeNCRecyclerAdapter);
        homeNCRecyclerAdapter.setOnItemClickListener(new HomeNCRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean resultBean) {
                // With no bean, positions 0 to 2 fall back to fixed web pages, and any other
                // position does nothing.
                if (resultBean != null) new SuccessNative(mContext).getNative(resultBean);
                else {
                    if (position == 0) { // cctv17
                        OtherActivityUtil.toWXPayWebview(mContext, "农业·农村", "http://tv.cctv.com/cctv17/");
                    } else if (position == 1) { // 致富经
                        OtherActivityUtil.toWXPayWebview(mContext, "农业·农村", "http://tv.cctv.com/lm/zfj/index.shtml?spm=C28340.PdZB1vUjapcu.EVINoOaeeKPC.3");
                    } else if (position == 2) { //  三农
                        OtherActivityUtil.toWXPayWebview(mContext, "农业·农村", "http://tv.cctv.com/lm/snqyh/index.shtml?spm=C28340.PdZB1vUjapcu.EVINoOaeeKPC.7");
                    }
                }
            }
        });
        AppShow.getInstanse().dealMenu("HomeBottomNcVB", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean homeQhbBean) {
                if (homeQhbBean.getState() == 200) {
                    List<HomeQhbBean.ResultBean> result = homeQhbBean.getResult();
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
     * Serves pages from the fragments list, with an empty title for every page.
     */
    class ContentPagerAdapter extends FragmentPagerAdapter {

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Unregisters the sensor listener, drops the model, ends the auto-scroll loop by changing the
     * id, and removes pending page-advance messages so the pager is not moved after destroy.
     */
    @Override
    public void onDestroy() {
        if (mSensorManager != null) {//注销传感器监听
            mSensorManager.unregisterListener(mListener);
        }
        if (mLifeFragmentModel != null) {
            mLifeFragmentModel = null;
        }
        mPagerLoopId++;
        handler.removeMessages(1);
        super.onDestroy();
    }

    private List<HomeQhbBean.ResultBean> pagerList = new ArrayList<>();
    private List<ImageView> mPagerpointList = new ArrayList<>();
    /**
     * Volatile because the auto-scroll thread reads it while the main thread writes it.
     */
    private volatile int mPagerLoopId;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment,
     * which is where handleMessage runs.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mLifeHotImage01.setCurrentItem(mLifeHotImage01.getCurrentItem() + 1);
            }

        }
    };
    private String TAG = "LifeFragment";
}
