package com.zenratix.kksocialsecurity.fragment;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.piggybank.RequestManager;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 财富 tab (ActivityGroup page 2, shown only to a logged-in user): the user's pension wallet page.
 * The wallet address is exchanged for the user's own page address (the same union login the
 * wallet menu entries use) and loaded in place. Back goes back inside the page first.
 */
public class WealthFragment extends GroupBaseFragment {

    private static final String WALLET_URL = "https://web.portal.example:444/common/forward/KK_WALLET";

    private WebView mWebView;
    /**
     * Id of the user whose page is loaded, so a later login or another user loads again.
     */
    private int loadedUserId = -1;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_wealth, container, false);
        mWebView = view.findViewById(R.id.wealth_webview);
        return view;
    }

    @Override
    protected void initFragment() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        loadedUserId = -1;
    }

    @Override
    protected void isVisibleToUser() {
        loadWallet();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The lazy hook runs once per view; a user who logs in later gets the page on the next
        // visit.
        if (isVisibleToUser && mWebView != null) {
            loadWallet();
        }
    }

    private void loadWallet() {
        User user = SPUtil.getUserInfo();
        if (user == null || user.getId() == loadedUserId) {
            return;
        }
        final int userId = user.getId();
        long timestamp = System.currentTimeMillis();
        HashMap<String, Object> p = new HashMap<>();
        p.put("uid", user.getId());
        p.put("tel", DES.decrypt(user.getTelphone()));
        p.put("timestamp", timestamp);
        Map<String, String> header = OtherTools.getOilHeader(p, timestamp);
        Call<OrdinaryBean> call = RequestManager.creatBC().needRequest(WALLET_URL, user.getId(), DES.decrypt(user.getTelphone()), header);
        new OkhttpPost<OrdinaryBean>(call).postRequest(new OkhttpPost.successResponse<OrdinaryBean>() {
            @Override
            public void success(OrdinaryBean obj) {
                if (obj.getState() == 200 && obj.getResult() != null && mWebView != null) {
                    loadedUserId = userId;
                    mWebView.loadUrl(obj.getResult().toString());
                } else {
                    // Not loaded: the next visit asks again.
                    loadedUserId = -1;
                    LogUtils.info("wealth:" + obj.getState());
                }
            }
        }, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
