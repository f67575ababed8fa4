/*
 * Shows the cards for the signed-in account after a share link. onCreate reads the sharer uid,
 * clears the stored copy and calls loadList. loadList posts the user id and that uid, then
 * rebuilds the list from the response. Without a stored user the screen closes before any request
 * is sent, and a failed or empty answer shows the empty label instead of rows.
 */
package com.zenratix.kksocialsecurity.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.EssSignListBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.piggybank.service_provides.NewBusinessUtil;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Electronic social security cards reached from a shared link: extra "shareSheBao_uid" is the
 * sharer. Lists the cards bound to the account (News2Money.essCardList) and consumes the stored
 * share uid so the jump is not repeated.
 */
public class ESSCard2Activity extends BaseActivity {
    private LinearLayout mList;
    private TextView mEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ess_card2);
        setWindows();
        mList = findViewById(R.id.ess_card2_list);
        mEmpty = findViewById(R.id.ess_card2_empty);
        findViewById(R.id.about_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra may be absent; a null shareUid is then logged and sent as it is.
        String shareUid = getIntent().getStringExtra("shareSheBao_uid");
        NewBusinessUtil.logShareSheBao("ESSCard2Activity uid=" + shareUid);
        // The stored uid is cleared before the request starts, so it stays cleared even if the
        // request fails or the screen is left early.
        SPUtil.setMMValue("shareSheBao_uid", "");
        loadList(shareUid);
    }

    private void loadList(String shareUid) {
        User user = SPUtil.getUserInfo();
        if (user == null) {
            finish();
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", user.getId());
        hashMap.put("shareUid", shareUid);
        Call<EssSignListBean> call = news2Money.essCardList(OtherTools.getRequestBody(hashMap));
        new OkhttpPost<EssSignListBean>(call).postRequest(new OkhttpPost.successResponse<EssSignListBean>() {
            @Override
            public void success(EssSignListBean bean) {
                // Clearing first keeps a second response from appending a duplicate set of rows.
                mList.removeAllViews();
                // A state other than 200, a null list and an empty list all count as no cards.
                if (bean.getState() != 200 || bean.getResult() == null || bean.getResult().isEmpty()) {
                    mEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                mEmpty.setVisibility(View.GONE);
                for (EssSignListBean.ResultDTO dto : bean.getResult()) {
                    TextView item = new TextView(ESSCard2Activity.this);
                    // Padding is in pixels: 16 above and below each row, none at the sides.
                    item.setPadding(0, 16, 0, 16);
                    // A null remark adds nothing. A remark such as "work" becomes "（work）", so the
                    // row reads name（work） on its first line and the ID number on the next.
                    String remark = dto.getRemark() == null ? "" : "（" + dto.getRemark() + "）";
                    item.setText(dto.getName() + remark + "\n" + dto.getIdCard());
                    mList.addView(item);
                }
            }
        }, true);
    }
}
