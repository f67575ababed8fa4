/*
 * Supplies the identity-check screen with its lists and its card-signing requests. Each menu list
 * is bound to a three-column grid while still empty and filled when AppShow's menu callback
 * returns; a tap hands the entry to SuccessNative. Previously checked people are read from
 * preferences into a horizontal row, and a tap passes that person back through the
 * MainActivityAuthSuccessPeople callback. The signing calls post parameter maps through a
 * caller-supplied News2Money service. getSdkSign stores the token that updateSign and
 * saveCertification later send; until it has stored one, they send the SPUtil default.
 */
package com.zenratix.kksocialsecurity.inter_face;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.zenratix.kksocialsecurity.adapter.AuthBottomViewAdapter;
import com.zenratix.kksocialsecurity.adapter.AuthSuccessRecyclerAdapter;
import com.zenratix.kksocialsecurity.entity.AuthSuccessPeople;
import com.zenratix.kksocialsecurity.entity.EssSdkSignBean;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Parts of the identity-check page: the people checked before (tap one to check again), the
 * bottom menu, and the electronic social security card signing.
 */
public class MainActivityModelImp implements MainActivityModel {

    /*电子社保卡签发 token*/
    private static final String KEY_ESS_TOKEN = "ess_token";

    /**
     * Used for preferences, adapters, layout managers and starting pages.
     */
    private Context mContext;

    public MainActivityModelImp(Context context) {
        this.mContext = context;
    }

    /*底部菜单*/
    @Override
    public void bottomView(RecyclerView rv) {
        showMenu(rv, "AuthBottom");
    }

    @Override
    public void bottomNewView(RecyclerView rv) {
        showMenu(rv, "AuthNewBottom");
    }

    /**
     * The adapter is built over an empty list that it shares with the callback below. That same
     * list object is later cleared and refilled; replacing it with a new list would leave the
     * adapter showing the old items.
     */
    private void showMenu(RecyclerView rv, String menuName) {
        List<HomeQhbBean.ResultBean> list = new ArrayList<>();
        AuthBottomViewAdapter adapter = new AuthBottomViewAdapter(mContext, new String[0], new int[0], list);
        // Three columns, as the allowance screen lays the same cells.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new AuthBottomViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean data) {
                // Null entries are ignored on tap.
                if (data != null) {
                    new SuccessNative(mContext).getNative(data);
                }
            }
        });
        AppShow.getInstanse().dealMenuList(menuName, new AppShow.CallBackList() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> result) {
                // Clearing before adding means a repeated callback replaces the entries instead of
                // appending duplicates.
                list.clear();
                list.addAll(result);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The people this account checked before (SP "auth_success_people" + group, newest first).
     * With none, the row is hidden and the tutorial image shown; otherwise a tap on a person
     * hands the stored name and ID (AES ciphertext) and the account type to the page.
     */
    @Override
    public void showAuthAlready(int group, RecyclerView rvSecond, RelativeLayout rlState, MainActivityAuthSuccessPeople successPeople, ImageView iv) {
        // Each group has its own list under a suffixed key; for example, group 2 reads
        // auth_success_people2.
        String json = (String) SPUtil.getParam(mContext, "auth_success_people" + group, "");
        List<AuthSuccessPeople> list = null;
        if (json != null && !json.equals("")) {
            list = GsonUtil.parseJsonToList(json, new TypeToken<List<AuthSuccessPeople>>() {
            }.getType());
        }
        // A missing value, and a list that parses to null or empty, both take this branch.
        if (list == null || list.size() == 0) {
            rlState.setVisibility(View.GONE);
            if (iv != null) iv.setVisibility(View.VISIBLE);
            return;
        }
        rlState.setVisibility(View.VISIBLE);
        if (iv != null) iv.setVisibility(View.GONE);
        // A final copy is needed because list is reassigned above, and the anonymous listener can
        // only capture an effectively final variable.
        final List<AuthSuccessPeople> people = list;
        AuthSuccessRecyclerAdapter adapter = new AuthSuccessRecyclerAdapter(mContext, people);
        rvSecond.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rvSecond.setAdapter(adapter);
        adapter.setOnItemClickListener(new AuthSuccessRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Positions outside the list are ignored.
                if (position < 0 || position >= people.size()) return;
                AuthSuccessPeople p = people.get(position);
                User user = SPUtil.getUserInfo();
                // Without a stored user, the account type falls back to 0.
                int accountType = user == null ? 0 : user.getAccount_type();
                successPeople.authSuccess(p.idname, p.idcard, false, accountType);
            }
        });
    }

    @Override
    public void showNewAuthAlready(int group, RecyclerView rvSecond, RelativeLayout rlState, MainActivityAuthSuccessPeople successPeople, ImageView iv) {
        // Delegates unchanged, so the new layout shares storage and behaviour with the old one.
        showAuthAlready(group, rvSecond, rlState, successPeople, iv);
    }

    /*更新电子社保卡签名*/
    @Override
    public void updateSign(News2Money news2Money, int id, String name, String idCard, String phone, String telephone, String telephoneServicePwd, String telephonePwd, String appId, String nonce, String timestamp) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", id);
        params.put("name", name);
        params.put("idCard", idCard);
        params.put("phone", phone);
        params.put("telephone", telephone);
        params.put("telephoneServicePwd", telephoneServicePwd);
        params.put("telephonePwd", telephonePwd);
        params.put("appId", appId);
        params.put("nonce", nonce);
        params.put("timestamp", timestamp);
        // The card token stored by getSdkSign is sent with the body. If none has been stored, the
        // SPUtil default is sent.
        Call<OrdinaryBean> call = news2Money.updateSign(OtherTools.getRequestBody(params), (String) SPUtil.getParam(mContext, KEY_ESS_TOKEN, ""));
        postOrdinary(call);
    }

    /*保存电子社保卡认证信息*/
    @Override
    public void saveCertification(News2Money news2Money, int id, String name, String idCard, String phone, String bankCart, String reserved) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", id);
        params.put("name", name);
        params.put("idCard", idCard);
        params.put("phone", phone);
        // The bankCart argument is sent under the key bankCard.
        params.put("bankCard", bankCart);
        params.put("reserved", reserved);
        Call<OrdinaryBean> call = news2Money.saveCertification(OtherTools.getRequestBody(params), (String) SPUtil.getParam(mContext, KEY_ESS_TOKEN, ""));
        postOrdinary(call);
    }

    /**
     * Shared reply handling for the two signing updates. Only a non-200 state gives feedback, as a
     * toast of the description; success is silent.
     */
    private void postOrdinary(Call<OrdinaryBean> call) {
        new OkhttpPost<OrdinaryBean>(call).postRequest(new OkhttpPost.successResponse<OrdinaryBean>() {
            @Override
            public void success(OrdinaryBean bean) {
                if (bean.getState() != 200) {
                    OtherTools.shortToast(bean.getDescript());
                }
            }
        }, false);
    }

    /**
     * Asks for the electronic social security card signing of the person (name, ID number,
     * phone) and opens the card page it returns; the card token is kept for the later steps.
     */
    @Override
    public void getSdkSign(News2Money news2Money, int id, String name, String idCard, String phone, String isvPhone, String flowNo, boolean isNew) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", id);
        params.put("name", name);
        params.put("idCard", idCard);
        params.put("phone", phone);
        params.put("isvPhone", isvPhone);
        params.put("flowNo", flowNo);
        params.put("isNew", isNew);
        Call<EssSdkSignBean> call = news2Money.getSdkSign(OtherTools.getRequestBody(params));
        new OkhttpPost<EssSdkSignBean>(call).postRequest(new OkhttpPost.successResponse<EssSdkSignBean>() {
            @Override
            public void success(EssSdkSignBean bean) {
                // A non-200 state or a missing result ends here after a toast. No token is stored
                // and no page opens.
                if (bean.getState() != 200 || bean.getResult() == null) {
                    OtherTools.shortToast(bean.getDescribe());
                    return;
                }
                EssSdkSignBean.ResultDTO result = bean.getResult();
                // A null token leaves any earlier stored token in place for the later signing
                // steps.
                if (result.getToken() != null) {
                    SPUtil.setParam(mContext, KEY_ESS_TOKEN, result.getToken());
                }
                EssSdkSignBean.ResultDTO.DataDTO data = result.getData();
                // The page opens only for a non-null, non-empty return URL. Otherwise the whole
                // bean is only logged.
                if (data != null && data.getReturnUrl() != null && !data.getReturnUrl().equals("")) {
                    OtherActivityUtil.toWXPayWebview(mContext, "电子社保卡", data.getReturnUrl());
                } else {
                    LogUtils.info("电子社保卡:" + bean);
                }
            }
        }, false);
    }
}
