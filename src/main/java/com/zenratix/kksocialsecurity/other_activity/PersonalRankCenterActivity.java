/*
 * Shows the user's earnings ranking: the total earned amount handed in by the previous screen,
 * plus a rank number, a beaten-percentage and a ranked list fetched from the server. onCreate
 * binds the views, then initView reads the stored user and sets the window colour, then initData
 * fills the header, sets up the list and sends the rank request. This order matters because
 * initData reads mUser. Two buttons either close the screen or hand off to
 * InvokeMethod.invokeHome.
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

import cn.hutool.core.date.DateUtil;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.RankListAdapter;
import com.zenratix.kksocialsecurity.custom.PersonalGoldInfo;
import com.zenratix.kksocialsecurity.entity.RankCenterListBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class PersonalRankCenterActivity extends BaseActivity {

    @BindView(R.id.text_time)
    TextView mTextTime;
    @BindView(R.id.rank_head_image)
    ImageView mRankHeadImage;
    @BindView(R.id.mine_rank_paiming)
    TextView mMineRankPaiming;
    @BindView(R.id.mine_rank_percent)
    TextView mMineRankPercent;
    @BindView(R.id.mine_rank_total_profit)
    TextView mMineRankTotalProfit;
    @BindView(R.id.rank_recyclerview)
    RecyclerView mRankRecyclerview;


    private RankListAdapter mRankListAdapter;
    private User mUser;
    /**
     * Backing list for the rank adapter; it is created once and afterwards only cleared and
     * refilled.
     */
    private List<RankCenterListBean.ResultBean.RankListBean> mRankList = new ArrayList<>();
    private PersonalGoldInfo.ResultBean mGoldResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_rank_center);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {

        Intent intent = getIntent();

        Date date = new Date();
        // The label shows the device's current day in yyyy-MM-dd form, not a time reported by the
        // server.
        String today = DateUtil.format(date, "yyyy-MM-dd");
        mTextTime.setText("更新于: " + today);

        // The caller must put a PersonalGoldInfo.ResultBean under the key goldResult; its accrued
        // amount is shown as-is with the 元 suffix, with no number formatting.
        mGoldResult = (PersonalGoldInfo.ResultBean) intent.getSerializableExtra("goldResult");

        String currentMoneyNum = mGoldResult.getUserCurrentAccrue();
        mMineRankTotalProfit.setText(currentMoneyNum+"元");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PersonalRankCenterActivity.this);

        mRankRecyclerview.setLayoutManager(linearLayoutManager);

        // The adapter is attached with the still-empty list before the request goes out, so the
        // list shows nothing until a response arrives.
        mRankListAdapter = new RankListAdapter(PersonalRankCenterActivity.this, mRankList);
        mRankRecyclerview.setAdapter(mRankListAdapter);


        // The request uses the inherited news2Money service with the stored user's id and phone
        // number.
        Call<RankCenterListBean> rank = news2Money.getRank(mUser.getId(), mUser.getTelphone());

        new OkhttpPost(rank).postRequest(new OkhttpPost.successResponse() {
                                             @Override
                                             public void success(Object json) {

                                                 RankCenterListBean rankCenterListBean = (RankCenterListBean) json;


                                                 // Only a response code of 0 updates the screen; any
                                                 // other code leaves the rank, percentage and list
                                                 // unchanged.
                                                 if (rankCenterListBean.getCode() == 0) {
                                                     RankCenterListBean.ResultBean result = rankCenterListBean.getResult();

                                                     String rankNo = result.getRankNo();
                                                     mMineRankPaiming.setText(rankNo);

                                                     String percentage = result.getPercentage();

                                                     // The percentage is wrapped in a font tag so that
                                                     // Html.fromHtml renders it in orange #fa9504 between
                                                     // the surrounding words.
                                                     String percent = "超越了<font color='#fa9504'>" + percentage + "</font>的人";
                                                     mMineRankPercent.setText(Html.fromHtml(percent));
                                                     List<RankCenterListBean.ResultBean.RankListBean> rankList = result.getRankList();


                                                     // The same list is refilled in place rather than
                                                     // reassigned, and notifyDataSetChanged then redraws
                                                     // every row.
                                                     mRankList.clear();
                                                     mRankList.addAll(rankList);
                                                     mRankListAdapter.notifyDataSetChanged();

                                                 }
                                             }
                                         }
                , false);


        GlideUtil.loadNormal(PersonalRankCenterActivity.this,mUser.getPhoto(),mRankHeadImage,GlideUtil.cropCircleImage(PersonalRankCenterActivity.this), R.drawable.account_default_head );

    }

    private void initView() {
        setWindows("#fa9504");
        // mUser is set here and read by initData, which is why onCreate calls initView first.
        mUser = SPUtil.getUserInfo();

    }

    @OnClick({R.id.card_return, R.id.rank_to_cash_bottom})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach this switch.
        switch (view.getId()) {
            case R.id.card_return:
                finish();
                break;
            case R.id.rank_to_cash_bottom:
                InvokeMethod.invokeHome(PersonalRankCenterActivity.this,"homeVideoMoney");
                break;
        }
    }
}
