/*
 * Shows no layout of its own. It asks ForeignAccessImp.getJdUrl for an address, opens that address
 * in the web page screen under a fixed title, and then finishes itself.
 */
package com.zenratix.kksocialsecurity.piggybank;

import android.os.Bundle;

import com.zenratix.kksocialsecurity.inter_face.ForeignAccessImp;
import com.zenratix.kksocialsecurity.inter_face.ForeignToken;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;

/**
 * 类描述：京东金融入口。取到京东登录地址后在必财网页中打开并关闭本页。
 */
public class JDActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ForeignAccessImp(this).getJdUrl(new ForeignToken() {
            @Override
            public void getForeignToken(String url) {
                OtherActivityUtil.toBCWebview(JDActivity.this, "京东金融", url);
                // The finish call only happens inside the callback, so nothing here closes this
                // activity if no address arrives.
                finish();
            }
        });
    }
}
