/*
 * Shows the signed-in user's prize records in a plain list and opens a detail screen for the row
 * the user taps. Each onResume reloads the records through a signed Retrofit call. The callback
 * refills two parallel lists: one holds the beans, and the other holds the display strings that
 * back the adapter. Because of this, a row position picks out the same record in both lists, and
 * tapping a row passes that bean as the "bean" extra.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.ScorePrizeBean;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.utils.BasicActivity;
import com.zenratix.kksocialsecurity.utils.Md5Util;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 金币中奖记录: lists the user's prizes (News2Money.lotterRecord); a tap opens GoldPrizeDetailActivity
 * with the prize in the "bean" extra.
 */
public class GoldPrizeActivity extends BasicActivity {
    /**
     * Kept index-aligned with mPrizeNames. Each successful response clears both lists and appends
     * to them in the same loop, so row i always shows the record mPrizeList.get(i).
     */
    private final List<ScorePrizeBean.ResultBean> mPrizeList = new ArrayList<>();
    /**
     * Backing list of the ArrayAdapter. The adapter reads this list directly, so every change must
     * be followed by notifyDataSetChanged.
     */
    private final List<String> mPrizeNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_prize);
        findViewById(R.id.about_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = findViewById(R.id.gold_prize_list);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mPrizeNames);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GoldPrizeActivity.this, GoldPrizeDetailActivity.class);
                // The index is valid because both lists are refilled together. The bean type must
                // be one that putExtra accepts for the call to compile.
                intent.putExtra("bean", mPrizeList.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate reloads the list each time the screen comes back to
        // the foreground, for example on returning from the detail screen.
        getPrizeRecord();
    }

    private void getPrizeRecord() {
        int userId = SPUtil.getUserInfo().getId();
        String telphone = SPUtil.getUserInfo().getTelphone();
        long timestamp = System.currentTimeMillis();
        // The map is used only to compute the signature, while the call below gets the same values
        // as separate arguments. A value or key changed on one side must be changed on the other
        // too.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId + "");
        map.put("telephone", telphone);
        map.put("reqTimesTamp", timestamp + "");
        String sign = "";
        // If signing throws, the exception is only printed. The request still goes out, with sign
        // left as an empty string.
        try {
            sign = Md5Util.getSignature(map, "YOUR_SCORE_SIGN_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitManager.getInstance2().create(News2Money.class).lotterRecord(userId, telphone, timestamp, sign).enqueue(new Callback<ScorePrizeBean>() {
            @Override
            public void onResponse(Call<ScorePrizeBean> call, Response<ScorePrizeBean> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getCode() == 0) {
                    // The lists are cleared only after a response with code 0, so a failed refresh
                    // leaves the previous rows on screen. A null result list gives an empty list.
                    mPrizeList.clear();
                    mPrizeNames.clear();
                    if (response.body().getResult() != null) {
                        for (ScorePrizeBean.ResultBean bean : response.body().getResult()) {
                            mPrizeList.add(bean);
                            // Row text is the gift name, two spaces, then the status. For example,
                            // a gift name "A" with a null status gives "A  ".
                            mPrizeNames.add(bean.getGiftName() + "  " + (bean.getLotterStatus() == null ? "" : bean.getLotterStatus()));
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    OtherTools.shortToast("获取中奖记录失败");
                }
            }

            @Override
            public void onFailure(Call<ScorePrizeBean> call, Throwable t) {
                // A transport failure also leaves the rows unchanged and only shows a toast.
                OtherTools.shortToast("网络异常!");
            }
        });
    }
}
