/*
 * Shows the user's earnings summary and a leaderboard. The summary figures come from a serialized
 * result in the launching intent. The avatar, user id and phone come from stored user info. The
 * leaderboard is fetched over the network after the adapter is attached. Fetched rows are copied
 * into the list the adapter already holds, so only a change notification is needed. Clicks on five
 * views go through one handler that logs an analytics event and then closes the screen, opens the
 * profit or withdrawal screen, or asks the home screen to run a method.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.RankListAdapter;
import com.zenratix.kksocialsecurity.custom.PersonalGoldInfo;
import com.zenratix.kksocialsecurity.entity.RankCenterListBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PersonalRankListActivity extends BaseActivity {
    @BindView(R.id.rank_can_use)
    TextView mRankCanUse;
    @BindView(R.id.rank_today_profit)
    TextView mRankTodayProfit;
    @BindView(R.id.rank_total_profit)
    TextView mRankTotalProfit;
    @BindView(R.id.rank_head_image)
    ImageView mRankHeadImage;
    @BindView(R.id.mine_rank_paiming)
    TextView mMineRankPaiming;
    @BindView(R.id.mine_rank_percent)
    TextView mMineRankPercent;
    @BindView(R.id.rank_recyclerview)
    RecyclerView mRankRecyclerview;
    @BindView(R.id.mine_rank_total_profit)
    TextView mMineRankTotalProfit;

    /**
     * The adapter is built around this same list instance, so it must be cleared and refilled in
     * place rather than replaced.
     */
    private List<RankCenterListBean.ResultBean.RankListBean> mRankList = new ArrayList<>();

    private User mUser;
    private PersonalGoldInfo.ResultBean mGoldResult;
    private RankListAdapter mRankListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_rank_list);
        ButterKnife.bind(this);
        // initView must run before initData, because initData reads mUser for the avatar and for
        // the rank request.
        initView();
        initData();
    }

    private void initView() {
        setWindows("#fa9504");
        mUser = SPUtil.getUserInfo();
    }

    private void initData() {

        Intent intent = getIntent();
        // The caller puts a PersonalGoldInfo.ResultBean under goldResult. It is kept in a field
        // because the click handler reuses it for the profit and withdrawal screens.
        mGoldResult = (PersonalGoldInfo.ResultBean) intent.getSerializableExtra("goldResult");
        String currenttotalMoney = mGoldResult.getCurrenttotalMoney();
        String currentDayProfit = mGoldResult.getCurrentDayProfit();
        String userCurrentAccrue = mGoldResult.getUserCurrentAccrue();
        mRankCanUse.setText(currenttotalMoney);
        // Figures are shown as received, with no formatting: a day profit of "1.5" reads 今日收益1.5元.
        mRankTodayProfit.setText("今日收益" + currentDayProfit + "元");
        mRankTotalProfit.setText("总收益" + userCurrentAccrue + "元");
        mMineRankTotalProfit.setText(userCurrentAccrue+"元");
        GlideUtil.loadNormal(this, mUser.getPhoto(), mRankHeadImage, GlideUtil.cropCircleImage(this), R.drawable.account_default_head);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRankRecyclerview.setLayoutManager(layoutManager);
        mRankListAdapter = new RankListAdapter(this, mRankList);
        mRankRecyclerview.setAdapter(mRankListAdapter);
        // news2Money is not declared in this class, so it is inherited. The request is keyed on
        // the stored user's id and phone number.
        Call rank = news2Money.getRank(mUser.getId(), mUser.getTelphone());
        OkhttpPost okhttpPost = new OkhttpPost<>(rank);
        okhttpPost.postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object o) {
                RankCenterListBean response = (RankCenterListBean) o;
                int code = response.getCode();
                // Only code 0 updates the screen. Any other code leaves the rank, percentage and
                // list as they were, so the list stays empty on first load.
                if (code == 0) {
                    RankCenterListBean.ResultBean result = response.getResult();
                    String rankNo = result.getRankNo();
                    mMineRankPaiming.setText(rankNo);
                    // Html.fromHtml colours just the percentage: a percentage of 80% renders as
                    // 超越了80%的人 with "80%" in #fa9504.
                    String msg = "超越了" + "<font color='#fa9504'>" + result.getPercentage() + "</font>" + "的人";
                    mMineRankPercent.setText(Html.fromHtml(msg));
                    List<RankCenterListBean.ResultBean.RankListBean> rankList = result.getRankList();
                    mRankList.clear();
                    mRankList.addAll(rankList);
                    mRankListAdapter.notifyDataSetChanged();
                }
            }
        }, false);
    }

    /**
     * One handler serves all five annotated ids. The switch on the view id picks the action, and
     * each branch logs its own event name before acting.
     */
    @OnClick({R.id.card_return, R.id.title_right, R.id.rank_to_get, R.id.rank_to_cash_bottom, R.id.rank_to_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_return:
                CensusUtils.eventGs("Wallet_return");
                finish();
                break;
            case R.id.title_right:
                CensusUtils.eventGs("Wallet_incomeT");
                Intent intent = new Intent(this, GoldProfitActivity.class);
                Bundle bundle = new Bundle();
                // When no result is loaded, the bundle is still sent, only without the totalScore
                // entry.
                if (mGoldResult != null) {
                    bundle.putSerializable("totalScore", mGoldResult);
                }
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            case R.id.rank_to_get:
                CensusUtils.eventGs("Wallet_EarnM");
                // Instead of opening a screen directly, this asks the home screen to run its
                // homeVideoMoney method.
                InvokeMethod.invokeHome(this,"homeVideoMoney");
                break;
            // Both withdrawal buttons send the same profit figure, as text under totalScore, to
            // the same exchange screen. Appending it to "" turns the value into a String whatever
            // its type.
            case R.id.rank_to_cash_bottom:
                CensusUtils.eventGs("Wallet_tx");
                Bundle bundle2 = new Bundle();
                bundle2.putString("totalScore", mGoldResult.getCurrentotalProfit() + "");
                nextActivity(GoldExchangeToWxActivity.class, false, bundle2);
                break;
            case R.id.rank_to_cash:
                CensusUtils.eventGs("Wallet_wytx");
                Bundle bundle3 = new Bundle();
                bundle3.putString("totalScore", mGoldResult.getCurrentotalProfit() + "");
                nextActivity(GoldExchangeToWxActivity.class, false, bundle3);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
