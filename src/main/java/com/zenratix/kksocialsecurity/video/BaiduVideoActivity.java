/*
 * Plays a video fragment and runs a reward timer beside it. A Handler loop ticks every 100 ms
 * while the user keeps swiping and draws progress on the circle view. When the count reaches a
 * maximum fetched from the server, it requests a gold or cash reward and starts again from 0.
 * dispatchTouchEvent resumes the loop on a long vertical swipe, and addProgress pauses it after 15
 * seconds without one. isPouse, currentProgress and mMoveTime are the state the two share.
 */
package com.zenratix.kksocialsecurity.video;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.custom.LoginGoldResultDialog;
import com.zenratix.kksocialsecurity.custom.NewsWebCircleView;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.inter_face.AdCsjVideo;
import com.zenratix.kksocialsecurity.utils.BasicActivity;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.Md5Util;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SM4;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class BaiduVideoActivity extends BasicActivity {
    @BindView(R.id.baidu_video_fra)
    FrameLayout mBaiduVideoFra;
    @BindView(R.id.news_progress)
    NewsWebCircleView mNewsProgress;
    @BindView(R.id.video_image)
    ImageView mVideoImage;
    /**
     * Number of 100 ms ticks in one reward cycle, so 3000 means about 300 seconds of active
     * watching. initProgress replaces it with the server value only when that call returns code 0.
     */
    private int mMaxProgress = 3000;
    // 是否第一次
    private boolean isFirst = true;
    private String type;
    private int statusBarHeight1;
    private String mUserId;
    /**
     * Start of the current watch window, sent as watchstarttime; set in initProgress and moved
     * forward only after a cash reward succeeds.
     */
    private long starTime;
    /**
     * Each message's what field carries the progress count. While running, the handler redraws the
     * circle and schedules the next tick through addProgress. Once paused it only stores the count
     * in currentProgress, so a swipe can resume from it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            currentProgress = msg.what;
            if (isPouse) {
                mNewsProgress.setProgress(msg.what, mMaxProgress);
                addProgress(msg.what);
            }
        }
    };
    private int videoStye = 1001;
    /**
     * True means the timer is running; it starts false, so progress only begins after the first
     * qualifying swipe.
     */
    private boolean isPouse;
    private int currentProgress;
    private float mDownY;
    private float mUpY;
    /**
     * Time of the last qualifying swipe; addProgress pauses the timer once 15000 ms have passed
     * since it.
     */
    private long mMoveTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_video);
        ButterKnife.bind(this);
        setAndroidNativeLightStatusBar(this, true);
        initIntent();
        initKs();
    }

    private void initKs() {
        // The fragment from the AdCsjVideo singleton is mounted into the baidu_video_fra
        // container.
        Fragment mCsjVideoView = AdCsjVideo.getInstanse().getFullVideoView();
        getSupportFragmentManager().beginTransaction().add(R.id.baidu_video_fra, mCsjVideoView).commit();
    }

    private void initIntent() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        videoStye = intent.getIntExtra("videoStye", 1001);
        // Every branch loads the same image; the only difference is that "money" asks for the
        // maximum with id 100121 while the others pass null.
        if (type != null && type.equals("gold")) {
            GlideUtil.loadNormal(this, R.drawable.newscentert, mVideoImage);
            initProgress(null);
        } else if (type != null && type.equals("money")) {
            GlideUtil.loadNormal(this, R.drawable.newscentert, mVideoImage);
            initProgress(100121);
        } else {
            GlideUtil.loadNormal(this, R.drawable.newscentert, mVideoImage);
            initProgress(null);
        }
        // mUserId is the SM3 hash of the stored user's id, or of OtherTools.getMarkId when no user
        // is stored.
        User userInfo = SPUtil.getUserInfo();
        if (userInfo != null) {
            mUserId = SM4.SM3encrypt(userInfo.getId() + "");
        } else {
            mUserId = SM4.SM3encrypt(OtherTools.getMarkId(MyApplication.sMyApplication));
        }
    }

    private void initProgress(Integer id) {
        mMoveTime = starTime = System.currentTimeMillis();
        news2Money.getMaxProgress(id).enqueue(new retrofit2.Callback<MaxProgressBean>() {
            @Override
            public void onResponse(Call<MaxProgressBean> call, Response<MaxProgressBean> response) {
                // On failure or a non-zero code, mMaxProgress keeps its previous value.
                if (response.isSuccessful() && response.errorBody() == null) {
                    MaxProgressBean body = response.body();
                    if (body.getCode() == 0) {
                        mMaxProgress = body.getResult();
                    }
                }
            }

            @Override
            public void onFailure(Call<MaxProgressBean> call, Throwable t) {
                System.out.println(t.getMessage());
            }
        });
    }

    /**
     * Advances one tick and schedules the next. Below mMaxProgress the count goes up by one; at
     * mMaxProgress a logged-in user triggers getMoney or getGold and the count returns to 0. With
     * max 3000, a call with 2999 sends 3000, and the call after that requests the reward and sends
     * 0.
     */
    private void addProgress(int progress) {
        long nowTime = System.currentTimeMillis();
        long l = nowTime - mMoveTime;
        // 15秒内没有滑动则暂停进度
        if (l >= 15000) {
            // This only flags the pause: the message below is still posted, and the handler then
            // ends the chain because isPouse is false.
            isPouse = false;
        }
        if (progress < mMaxProgress) {
            progress++;
        } else {
            if (SPUtil.getUserInfo() != null) {
                if (type != null && type.equals("money")) {
                    getMoney();
                } else {
                    getGold();
                }
            }
            progress = 0;
        }
        handler.sendEmptyMessageDelayed(progress, 100);
    }

    @OnClick(R.id.video_return)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dropping queued ticks stops the loop from touching views or sending reward requests
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 现金奖励
     */
    private void getMoney() {
        // Acts as a pending-request guard: while a cash request is in flight isFirst stays false,
        // so a cycle that completes meanwhile sends nothing.
        if (isFirst) {
            isFirst = false;
            long endTime = System.currentTimeMillis();
            // The map holds the same values passed to getVideomoney, and the signature computed
            // over it is sent with them.
            HashMap<String, String> map = new HashMap<>();
            map.put("uid", SPUtil.getUserInfo().getId() + "");
            map.put("telephone", SPUtil.getUserInfo().getTelphone());
            map.put("scoreType", "1020");
            map.put("watchstarttime", String.valueOf(starTime));
            map.put("watchendtime", String.valueOf(endTime));
            map.put("fromModel", "1");
            try {
                String signature = Md5Util.getSignature(map, "SIGN_SECRET_PLACEHOLDER");
                news2Money.getVideomoney(SPUtil.getUserInfo().getId(),
                        SPUtil.getUserInfo().getTelphone(),
                        "1020", starTime, endTime, "1",
                        OtherTools.getVersionCode(), "kksh",
                        "", signature).enqueue(new retrofit2.Callback<Video2MoneyBean>() {
                    @Override
                    public void onResponse(Call<Video2MoneyBean> call, Response<Video2MoneyBean> response) {
                        if (response.isSuccessful() && response.errorBody() == null) {
                            Video2MoneyBean body = response.body();
                            int code = body.getCode();
                            if (code == 0) {
                                double result = body.getResult();
                                new LoginGoldResultDialog(BaiduVideoActivity.this, result + "").show();
                                // Moving starTime forward makes the next cash request cover only
                                // the time watched after this reward.
                                starTime = System.currentTimeMillis();
                            } else if (code == 9992) {
                                mNewsProgress.setVisibility(View.GONE);
                            }
                        }
                        // Reset on every response, successful or not, so the next cycle can
                        // request again.
                        isFirst = true;
                    }

                    @Override
                    public void onFailure(Call<Video2MoneyBean> call, Throwable t) {
                        System.out.println(t.getMessage());
                        isFirst = true;
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Compares the y position at ACTION_DOWN with the one at ACTION_UP; a travel of at least
        // 200 pixels in either direction resumes a paused timer. Example: down at y=900 and up at
        // y=650 give v=-250, which qualifies.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtils.info("move:ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
                mUpY = ev.getY();
                float v = mUpY - mDownY;
                LogUtils.info("move:ACTION_MOVE" + v);
                // 滑动距离足够时恢复进度计时
                if (Math.abs(v) >= 200) {
                    if (!isPouse) {
                        isPouse = true;
                        mMoveTime = System.currentTimeMillis();
                        // Resetting mMoveTime first gives the resumed loop a fresh 15 seconds
                        // before addProgress can pause it again.
                        addProgress(currentProgress);
                    }
                }

                break;
        }
        // Always forwarded, so the video fragment still receives every touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Requests a gold reward signed over userId, telephone, scoreType, a request timestamp and
     * fromModel. When the reply code is 1006 it shows "+score" on the circle view.
     */
    private void getGold() {
        long reqTimesTamp = System.currentTimeMillis();
        int versionCode = OtherTools.getVersionCode();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getUserInfo().getId() + "");
        map.put("telephone", SPUtil.getUserInfo().getTelphone());
        map.put("scoreType", "1020");
        map.put("reqTimesTamp", String.valueOf(reqTimesTamp));
        map.put("fromModel", "1");
        try {
            String signature = Md5Util.getSignature(map, "SIGN_SECRET_PLACEHOLDER");
            news2Money.getVideoGold(SPUtil.getUserInfo().getId(), SPUtil.getUserInfo().getTelphone(), "1020", reqTimesTamp, "1", versionCode, "kksh", "", signature).enqueue(new retrofit2.Callback<VideoGoldBean>() {
                @Override
                public void onResponse(Call<VideoGoldBean> call, Response<VideoGoldBean> response) {
                    if (response.isSuccessful() && response != null) {
                        VideoGoldBean body = response.body();
                        if (body.getCode() == 1006) {
                            int score = body.getResult().getScore();
                            mNewsProgress.setText("+" + score);
                        }
                    }
                }

                @Override
                public void onFailure(Call<VideoGoldBean> call, Throwable t) {
                    System.out.println(t.getMessage());
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
