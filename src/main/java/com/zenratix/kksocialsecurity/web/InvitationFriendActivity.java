/*
 * Loads the logged-in user's invite card when the screen opens, fills in the title and description
 * from the reply, and keeps the card in mShare for the two share buttons. A share tap before the
 * card has arrived shows a wait toast and asks again, so the user taps once more after it loads.
 * With no stored user, nothing is requested and every share tap only repeats the toast.
 */
package com.zenratix.kksocialsecurity.web;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.ShareUrlBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.thirdclass.UMShareActionImp;
import com.zenratix.kksocialsecurity.thirdclass.UMShareListenerImp;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import retrofit2.Call;

/**
 * "邀请好友": asks the score service for the user's invite link (getShareUrl) and shares it to a
 * WeChat friend or to moments. Needs a logged-in user (callers check).
 */
public class InvitationFriendActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTitlebarName;
    private TextView mInviteTitle;
    private TextView mInviteDescription;
    /**
     * Stays null until a reply with a non-null result arrives; share checks it before reading any
     * field.
     */
    private ShareUrlBean.ResultBean mShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_friend);
        setWindows();
        mTitlebarName = findViewById(R.id.titlebar_name);
        mInviteTitle = findViewById(R.id.invite_title);
        mInviteDescription = findViewById(R.id.invite_description);
        mTitlebarName.setText("邀请好友");
        findViewById(R.id.about_return).setOnClickListener(this);
        findViewById(R.id.invite_wechat).setOnClickListener(this);
        findViewById(R.id.invite_circle).setOnClickListener(this);
        getShareUrl();
    }

    private void getShareUrl() {
        User user = SPUtil.getUserInfo();
        if (user == null) {
            return;
        }
        // Uses the news2Money service inherited from BaseActivity, keyed by the user's id and
        // phone number.
        Call<ShareUrlBean> call = news2Money.getShareUrl(user.getId(), user.getTelphone(), 1, 1, "android", OtherTools.getVersionCode());
        new OkhttpPost<ShareUrlBean>(call).postRequest(new OkhttpPost.successResponse<ShareUrlBean>() {
            @Override
            public void success(ShareUrlBean bean) {
                // The reply can land after the screen has closed, and isFinishing skips the view
                // updates in that case; a null body or result leaves the earlier card in place.
                if (bean != null && bean.getResult() != null && !isFinishing()) {
                    mShare = bean.getResult();
                    mInviteTitle.setText(mShare.getTitle());
                    mInviteDescription.setText(mShare.getDescription());
                }
            }
        }, false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.about_return) {
            finish();
        } else if (id == R.id.invite_wechat) {
            share(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.invite_circle) {
            share(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
    }

    private void share(SHARE_MEDIA media) {
        if (mShare == null) {
            OtherTools.shortToast("邀请链接获取中，请稍候");
            // Requests again in case the first call failed; several taps can start several
            // requests, and each reply simply overwrites mShare.
            getShareUrl();
            return;
        }
        new UMShareActionImp(this, mShare.getTargetUrl(), mShare.getIcoUrl(), mShare.getTitle(), mShare.getDescription(),
                media, new UMShareListenerImp()).toShare();
    }
}
