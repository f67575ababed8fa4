/*
 * Shows the user's points ranking. The total points shown are computed from data handed in by the
 * previous screen, and the rank number, beaten-percentage and ranked list are fetched from the
 * server. initView must run before initData because it sets mUser, which the request needs, and it
 * reads the goldResult extra. A loading label stays visible until a successful response hides it.
 * Clicks close the screen, open GoldCenterActivity with the available points, or hand off to
 * InvokeMethod.invokeHome, and dealNum formats large counts in units of ten thousand.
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
import com.zenratix.kksocialsecurity.adapter.RankGoldListAdapter;
import com.zenratix.kksocialsecurity.custom.PersonalGoldInfo;
import com.zenratix.kksocialsecurity.entity.RankGoldCenterBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.utils.BasicActivity;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PersonalRankGoldActivity extends BasicActivity {

    @BindView(R.id.mine_rank_total_gold)
    TextView mMineRankTotalGold;
    @BindView(R.id.mine_rank_gold_percent)
    TextView mMineRankGoldPercent;
    @BindView(R.id.rank_head_image)
    ImageView mRankHeadImage;
    @BindView(R.id.mine_rank_gold_paiming)
    TextView mMineRankGoldPaiming;
    @BindView(R.id.rank_gold_recyview)
    RecyclerView mRankGoldRecyview;
    @BindView(R.id.gold_rank_loading)
    TextView mGoldRankLoading;

    private PersonalGoldInfo.ResultBean mGoldResult;//个人积分信息
    private RankGoldListAdapter mGoldListAdapter;//金币排行榜适配器
    private User mUser;
    private List<RankGoldCenterBean.ResultBean.ScoreRankParam> mGoldList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_rank_gold);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initView() {
        setWindows("#FFFFFF");

        //用户信息
        mUser = SPUtil.getUserInfo();

        //加载头像
        GlideUtil.loadNormal(this, mUser.getPhoto(), mRankHeadImage, GlideUtil.cropCircleImage(this), R.drawable.account_default_head);

        //获取上一界面传递的参数
        Intent intent = getIntent();
        // The caller must supply a PersonalGoldInfo.ResultBean under goldResult; it is kept in
        // mGoldResult for the later gold_detail click.
        mGoldResult = (PersonalGoldInfo.ResultBean) intent.getSerializableExtra("goldResult");

        int totalScore = mGoldResult.getTotalScore();
        mGoldResult.getTodaySore();
        int expendScore = mGoldResult.getExpendScore();
        // Example: 1200 available points plus 300 spent shows 1500.
        int totalGold = totalScore + expendScore;//总积分 = 可用积分加消耗积分
        mMineRankTotalGold.setText(totalGold + "");
    }

    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(PersonalRankGoldActivity.this);
        mRankGoldRecyview.setLayoutManager(manager);
        // The adapter is given the still-empty list; a successful response refills it.
        mGoldListAdapter = new RankGoldListAdapter(PersonalRankGoldActivity.this, mGoldList);
        mRankGoldRecyview.setAdapter(mGoldListAdapter);

        Call<RankGoldCenterBean> goldRank = news2Money.getGoldRank(mUser.getId(), mUser.getTelphone());
        new OkhttpPost(goldRank).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object json) {
                RankGoldCenterBean rankGoldCenterBean = (RankGoldCenterBean) json;
                // Only code 0 updates the screen and hides the loading label; with any other code
                // the label keeps showing.
                if(rankGoldCenterBean.getCode() == 0){
                    RankGoldCenterBean.ResultBean result = rankGoldCenterBean.getResult();
                    String percentage = result.getPercentage();
                    mMineRankGoldPercent.setText(Html.fromHtml("超越了<font color='#fa9504'>"+percentage+"</font>的人"));
                    String rankNo = result.getRankNo();
                    mMineRankGoldPaiming.setText(rankNo);
                    List<RankGoldCenterBean.ResultBean.ScoreRankParam> list = result.getList();
                    // The list is cleared and refilled in place, then notifyDataSetChanged redraws
                    // every row.
                    mGoldList.clear();
                    mGoldList.addAll(list);
                    mGoldListAdapter.notifyDataSetChanged();
                    mGoldRankLoading.setVisibility(View.GONE);
                }
            }
        },false);
    }

    @OnClick({R.id.card_return, R.id.rank_gold_to_get, R.id.rank_gold_to_gold_center, R.id.gold_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_return:
                finish();
                break;
            case R.id.rank_gold_to_get:
                InvokeMethod.invokeHome(PersonalRankGoldActivity.this,"homeVideo");
                break;
            case R.id.rank_gold_to_gold_center:
                InvokeMethod.invokeHome(PersonalRankGoldActivity.this,"mineEarnGold");
                break;
            case R.id.gold_detail:
                Intent intent = new Intent(PersonalRankGoldActivity.this, GoldCenterActivity.class);
                Bundle bundle = new Bundle();
                // Without gold data the bundle is sent empty, so the next screen receives no
                // totalScore entry.
                if (mGoldResult != null) {
                    bundle.putString("totalScore", mGoldResult.getTotalScore() + "");
                }
                // The values travel as a nested Bundle under the extra key bundle, and totalScore
                // is a string, not an int.
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * 将数字转换
     */
    public static String dealNum(int num) {
        // Values up to 99999, negatives included, are returned as plain digits. Larger values
        // become a count of 万 with at most two decimal digits, which are truncated, never rounded.
        String preNum = "";
        if (num > 99999) {
            preNum = (num / 10000) + "";
            int left = num % 10000;
            // The first decimal is the thousands digit of the remainder; when that digit is zero
            // but the hundreds digit is not, a 0 placeholder keeps the second decimal in its
            // place. Example: 100500 gives 10, then .0, then 5, so 10.05万.
            if (left >= 1000) {
                preNum += "." + (left / 1000);
            } else if (left % 1000 >= 100) {
                preNum += ".0";
            } else {
                preNum += "";
            }
            // The second decimal is the hundreds digit; tens and units are dropped. Example:
            // 123456 gives 12, .3, then 4, so 12.34万; 120056 gives 12万, and 101050 gives 10.1万.
            left = num % 1000;
            if (left >= 100) {
                preNum += (left / 100 + "");
            } else {
                preNum += "";
            }
            preNum += "万";
        } else {
            preNum = num + "";
        }
        return preNum;
    }
}
