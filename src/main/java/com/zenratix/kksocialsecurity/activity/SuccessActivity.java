package com.zenratix.kksocialsecurity.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.inter_face.SuccessActivityModel;
import com.zenratix.kksocialsecurity.inter_face.SuccessActivityModelImp;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import java.io.File;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 认证成功页. Extras: "code" ("success" from MainActivity), "img02" (file of the verify photo),
 * "name_verify" (name) and "auth_result" (path of the photo that passed). Home goes to
 * ActivityGroup, exit only closes the page.
 */
public class SuccessActivity extends BaseActivity {

    @BindView(R.id.home_page)
    Button homePage;
    @BindView(R.id.exit_app)
    Button exitApp;
    @BindView(R.id.auth_success_recyview)
    RecyclerView mAuthSuccessRecyview;
    @BindView(R.id.auth_success_head)
    ImageView auth_success_head;
    @BindView(R.id.leixing_text)
    TextView leixing_text;
    @BindView(R.id.bottom_image)
    ImageView bottom_image;

    private SuccessActivityModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        ButterKnife.bind(this);
        setWindows();
        mModel = new SuccessActivityModelImp(this);

        // The photo that passed: auth_result from the face paths, img02 from the step-1 answer.
        String photo = getIntent().getStringExtra("auth_result");
        if (TextUtils.isEmpty(photo)) {
            photo = getIntent().getStringExtra("img02");
        }
        if (!TextUtils.isEmpty(photo)) {
            Glide.with(this).load(new File(photo)).into(auth_success_head);
        }
        leixing_text.setText("认证成功");

        User user = SPUtil.getUserInfo();
        if (user != null) {
            mModel.authNotifyHome(user);
            // The person just checked (KKConfig.people) joins the account's "checked before" row.
            mModel.saveAuthSuccessPeople(user.getId());
        }
    }

    @OnClick({R.id.home_page, R.id.exit_app})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_page:
                mModel.back2Home();
                finish();
                break;
            case R.id.exit_app:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        mModel.destroyAd();
        super.onDestroy();
    }
}
