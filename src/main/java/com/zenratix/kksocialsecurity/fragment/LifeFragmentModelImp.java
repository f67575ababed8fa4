/*
 * Sets up the life page: two menu grids, a slowly auto-scrolling splash strip, and the upload of
 * the day's step count. Each grid adapter gets a fixed set of default labels and images plus a
 * list that starts empty. An AppShow.dealMenu callback refills that list in place and then
 * refreshes the adapter. On a click, a null bean makes the position choose a built-in action; a
 * non-null bean is handed to SuccessNative. initStepCount waits for EventManager's upload listener
 * and, when it reports true, signs the step data and posts it through Retrofit.
 */
package com.zenratix.kksocialsecurity.fragment;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.activity.SuccessActivityCheck;
import com.zenratix.kksocialsecurity.adapter.LifeFragmentRecyclerAdapter;
import com.zenratix.kksocialsecurity.adapter.LifeFragmentSecondRecyclerAdapter;
import com.zenratix.kksocialsecurity.adapter.SplashAdapter;
import com.zenratix.kksocialsecurity.custom.ScollLinearLayoutManager;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.entity.stepBean;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.inter_face.AppShow;
import com.zenratix.kksocialsecurity.inter_face.LuckDrawActivityModelImp;
import com.zenratix.kksocialsecurity.inter_face.SuccessNative;
import com.zenratix.kksocialsecurity.inter_face.UpLoadStepListener;
import com.zenratix.kksocialsecurity.other_activity.LittleVideoActivity;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.Md5Util;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.web.InvitationFriendActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class LifeFragmentModelImp implements LifeFragmentModel
{
    private final Context mContext;
    /**
     * Labels are paired by index with firstImage, and each index is also the position handled by
     * the first grid's click switch, so all three must be reordered together.
     */
    private final String[] first = {"优惠充值", "金币抽奖", "打卡领钱", "邀请好友"};
    private final int[] firstImage = {R.drawable.life_fragment_recharge, R.drawable.life_fragment_02, R.drawable.life_fragment_03_gif, R.drawable.life_fragment_04};
    /**
     * Five images paired by index with the five labels in second; the index is the case number in
     * the second grid's click switch.
     */
    private final int[] secondimage = {R.drawable.life_fragment_21, R.drawable.life_fragment_23, R.drawable.life_fragment_gcw, R.drawable.life_fragment_zjz, R.drawable.life_more_function};
    private final String[] second = new String[]{"极速义诊", "平价药房", "广场舞", "AI照相馆", "更多功能"};
    /**
     * The adapters receive these exact list objects, so the callbacks clear and refill them rather
     * than reassigning the field; a new list would not reach the adapter.
     */
    private List<HomeQhbBean.ResultBean> mTopList = new ArrayList<>();
    private List<HomeQhbBean.ResultBean> mSecondList = new ArrayList<>();


    public LifeFragmentModelImp(Context context)
    {
        mContext = context;
    }

    @Override
    public void initRecyclerView(RecyclerView firstRecycler, RecyclerView secondRecycler)
    {
        // The column counts match the default entry counts: 4 for first and 5 for second, so each
        // default set fills one row.
        firstRecycler.setLayoutManager(new GridLayoutManager(mContext, 4, LinearLayoutManager.VERTICAL, false));
        secondRecycler.setLayoutManager(new GridLayoutManager(mContext, 5, LinearLayoutManager.VERTICAL, false));
        final LifeFragmentRecyclerAdapter firstAdapter = new LifeFragmentRecyclerAdapter(mContext, first, firstImage, mTopList);
        final LifeFragmentSecondRecyclerAdapter secondAdapter = new LifeFragmentSecondRecyclerAdapter(mContext, second, secondimage, mSecondList);
        firstRecycler.setAdapter(firstAdapter);
        secondRecycler.setAdapter(secondAdapter);
        // Top menu content is fetched by key. Only state 200 replaces mTopList; any other state
        // keeps whatever the list already holds, which is empty before the first success.
        AppShow.getInstanse().dealMenu("ShengHuoShouYeTop", new AppShow.CallBack()
        {
            @Override
            public void back(HomeQhbBean qhbBean)
            {
                if (qhbBean.getState() == 200)
                {
                    List<HomeQhbBean.ResultBean> result = qhbBean.getResult();
                    mTopList.clear();
                    mTopList.addAll(result);
                    firstAdapter.notifyDataSetChanged();
                }
            }
        });

        // The same flow as the top menu, but under a different key and for the second grid and its
        // list.
        AppShow.getInstanse().dealMenu("ShengHuoShouYe", new AppShow.CallBack()
        {
            @Override
            public void back(HomeQhbBean qhbBean)
            {
                if (qhbBean.getState() == 200)
                {
                    List<HomeQhbBean.ResultBean> result = qhbBean.getResult();
                    mSecondList.clear();
                    mSecondList.addAll(result);
                    secondAdapter.notifyDataSetChanged();
                }

            }
        });
        firstAdapter.setOnItemClickListener(new LifeFragmentRecyclerAdapter.OnItemClickListener()
        {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean bean)
            {
                // The event name carries the position, so a tap on position 2 records
                // "life_first_2" whether or not a server entry is shown.
                CensusUtils.eventGs("life_first_" + position);
                if (bean == null)
                {
                    // Positions outside 0–3 match no case and do nothing.
                    switch (position)
                    {
                        case 0:
                            InvokeMethod.invokeHome(mContext,"prepaidSeptember");
                            break;
                        case 1:
                            new LuckDrawActivityModelImp(mContext).toLuckDrawActivity();
                            break;
                        case 2:
                            OtherActivityUtil.toGoldSign(mContext);
                            break;
                        case 3:
                            OtherActivityUtil.toNeedLoginActivity(mContext, InvitationFriendActivity.class);
                            break;
                    }
                }else {
                    new SuccessNative(mContext).getNative(bean);
                }
            }
        });

        secondAdapter.setOnItemClickListener(new LifeFragmentSecondRecyclerAdapter.OnItemClickListener()
        {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean bean)
            {
                CensusUtils.eventGs("life_second_" + position);
                if (bean == null)
                {
                    switch (position)
                    {
                        case 0:
                            // second[position] is the page title, so position 0 shows the first
                            // entry of second.
                            OtherActivityUtil.toBCWebview(mContext, second[position], "https://m.haodf.com/nopen/activity?partnerkey=YOUR_PARTNER_KEY");
                            break;
                        case 1:
                            new LuckDrawActivityModelImp(mContext).toYdWebview("https://k.yaodouwang.com/");
                            break;
                        case 2:
                            OtherActivityUtil.toNormalWebview(mContext,second[position],"https://cpu.baidu.com/1088/YOUR_APP_ID?scid=YOUR_SCID");
                            break;
                        case 3:
                            // The photo-studio entry opens only when the login check for tag
                            // "lifeZJZ" passes; otherwise nothing happens here.
                            if (OtherTools.isLoginSuccess(mContext,"lifeZJZ")) {
                                OtherActivityUtil.toOtherActivity(mContext, SuccessActivityCheck.class);
                            }
                            break;
                        case 4:
                            // Opens LittleVideoActivity with the fixed title "更多功能" passed as the
                            // "title" extra.
                            Intent intent = new Intent(mContext, LittleVideoActivity.class);
                            intent.putExtra("title", "更多功能");
                            mContext.startActivity(intent);
                            break;
                    }
                }else {
                    new SuccessNative(mContext).getNative(bean);
                }
            }
        });
    }

    @Override
    public void initSplashView(RecyclerView view)
    {
        SplashAdapter splashAdapter = new SplashAdapter(mContext);
        // ScollLinearLayoutManager is given a speed value and a horizontal orientation before it
        // is attached.
        ScollLinearLayoutManager linearLayoutManager = new ScollLinearLayoutManager(mContext);
        linearLayoutManager.setSpeedSlow(35);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        view.setLayoutManager(linearLayoutManager);
        view.setAdapter(splashAdapter);
        // Scrolls toward the largest int position, so the strip keeps moving toward the far end of
        // whatever the adapter holds.
        view.smoothScrollToPosition(Integer.MAX_VALUE);
        // The click listener is cleared and the view disabled, so the strip only scrolls and does
        // not respond to taps.
        view.setOnClickListener(null);
        view.setEnabled(false);
    }


    @Override
    public void initKsFeed(int type, LifeFragment fragment)
    {

    }

    @Override
    public void initGameView(RecyclerView gameRecy)
    {
    }

    @Override
    public void initStepCount(final int allStep)
    {
        EventManager.getStepUpLoad(new UpLoadStepListener()
        {
            @Override
            public void loadListener(boolean isLoad)
            {
                if (isLoad)
                {
                    updataStep(allStep);
                }
            }
        });
    }

    private void updataStep(int step)
    {
        // The map holds the values that are signed, and the same values go to upStep, so each
        // field in the map must match the argument sent with it.
        HashMap<String, String> params = new HashMap<>();
        // The timestamp is read once and used for both the signed map and the request, so the two
        // copies are equal.
        long reqStamp = System.currentTimeMillis();
        params.put("userid", SPUtil.getUserInfo().getId() + "");
        params.put("telephone", SPUtil.getUserInfo().getTelphone());
        params.put("stepNum", step + "");
        params.put("reqStamp", reqStamp + "");
        String appKey;
        try
        {
            // If signing throws IOException, the stack trace is printed and the request is still
            // sent.
            appKey = Md5Util.getSignature(params, "YOUR_SIGN_KEY");
        } catch (IOException e)
        {
            e.printStackTrace();
            appKey = "";
        }
        News2Money news2Money = RetrofitManager.getInstance2().create(News2Money.class);
        Call<stepBean> stepBeanCall = news2Money.upStep(SPUtil.getUserInfo().getId(), SPUtil.getUserInfo().getTelphone(), step, appKey, reqStamp);
        new OkhttpPost(stepBeanCall).postRequest(new OkhttpPost.successResponse()
        {
            @Override
            public void success(Object response)
            {
                // The response is cast to stepBean and only logged; no UI is updated from the
                // result.
                stepBean stepBean = (stepBean) response;
                LogUtils.info(stepBean.toString());
                int code = stepBean.getCode();
            }
        }, true);
    }

}
