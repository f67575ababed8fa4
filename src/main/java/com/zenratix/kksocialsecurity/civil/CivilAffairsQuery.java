/*
 * Loads the signed-in user's authentication records once on creation and lists them vertically,
 * with an empty-state view when there are none. query builds a request map from the stored user
 * and fromtype, then posts it through OkhttpPost. The success callback hands the parsed bean to
 * show, which refills mList and notifies the adapter that was built on that list in onCreate.
 */
package com.zenratix.kksocialsecurity.civil;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.AuthQueryListAdapter;
import com.zenratix.kksocialsecurity.entity.AuthNewListBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 认证记录: the signed-in user's past authentication records (auth/record), one row each.
 * Opened from the civil-affairs grid and from the web page (menu 1010), both with extra
 * "fromtype" = 1, which is passed on to the server.
 */
public class CivilAffairsQuery extends BaseActivity {

    /**
     * Final, because show clears and refills this one list object instead of assigning a new one,
     * and the adapter was given this object.
     */
    private final List<AuthNewListBean.ResultDTO> mList = new ArrayList<>();
    private AuthQueryListAdapter mAdapter;
    private TextView mEmpty;
    private int fromtype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.civil_query_layout);
        // Falls back to 1 when the extra is missing.
        fromtype = getIntent().getIntExtra("fromtype", 1);
        findViewById(R.id.civil_query_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEmpty = findViewById(R.id.civil_query_empty);
        RecyclerView recyclerView = findViewById(R.id.civil_query_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AuthQueryListAdapter(this, mList);
        recyclerView.setAdapter(mAdapter);
        query();
    }

    private void query() {
        Map<String, Object> map = new HashMap<>();
        User user = SPUtil.getUserInfo();
        // With no stored user, the id is sent as an empty string instead of being left out.
        map.put("userId", user == null ? "" : user.getId());
        map.put("fromtype", fromtype);
        new OkhttpPost<AuthNewListBean>(news2Money.newAuthList(OtherTools.getRequestBody(map)))
                .postRequest(new OkhttpPost.successResponse<AuthNewListBean>() {
                    @Override
                    public void success(AuthNewListBean result) {
                        show(result);
                    }
                }, true);
    }

    /** A state other than 0 shows the server's message; an empty list shows "暂无认证记录". */
    void show(AuthNewListBean bean) {
        // Clearing first means a null or failed answer also empties the list, so old rows never
        // stay on screen beside an error toast.
        mList.clear();
        // A state-0 bean with a null result counts as an empty list, and a null bean only shows
        // the empty view with no toast.
        if (bean != null && bean.getState() == 0) {
            if (bean.getResult() != null) {
                mList.addAll(bean.getResult());
            }
        } else if (bean != null) {
            OtherTools.shortToast(bean.getDescribe());
        }
        mAdapter.notifyDataSetChanged();
        // Runs on every outcome, so the empty view always matches what the adapter now holds.
        mEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
