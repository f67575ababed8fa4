/*
 * Shows the outcome of a civil identity verification, taken from the shared record in
 * Constans.recorduser, and reports that verification to the backend through save(). onCreate binds
 * the views and then runs initData once. initData sends the report, fills in the status text, both
 * photos, the current time and the address, and then clears the shared record. The two buttons
 * either close the screen or open ActivityGroup and close it. sendWXServiceMSG builds a WeChat
 * push from the same shared record and shows a follow prompt when the reply's state is not 200.
 */
package com.zenratix.kksocialsecurity.civil;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.activity.ActivityGroup;
import com.zenratix.kksocialsecurity.civil.base.BaseActivity;
import com.zenratix.kksocialsecurity.civil.utils.NetWorkManager;
import com.zenratix.kksocialsecurity.civil.utils.OtherUtils;
import com.zenratix.kksocialsecurity.custom.Dialog_Focus_Wechat_Count;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.utils.Constans;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.TimeUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Civil_Success extends BaseActivity {

    /**
     * The view fields are filled by ButterKnife.bind(this) in onCreate, so they must not be read
     * before that call.
     */
    @BindView(R.id.civil_success_return)
    TextView civilSuccessReturn;
    @BindView(R.id.civil_success_layout)
    RelativeLayout civilSuccessLayout;
    @BindView(R.id.shebaojv02)
    TextView shebaojv02;
    @BindView(R.id.img_success)
    ImageView imgSuccess;
    @BindView(R.id.img_02)
    ImageView img02;
    @BindView(R.id.img_01)
    ImageView img01;
    @BindView(R.id.img_layout2)
    LinearLayout imgLayout2;
    @BindView(R.id.success_time)
    TextView successTime;
    @BindView(R.id.txt01)
    LinearLayout txt01;
    @BindView(R.id.success_address)
    TextView successAddress;
    @BindView(R.id.txt02)
    LinearLayout txt02;
    @BindView(R.id.success_img_bg)
    RelativeLayout successImgBg;
    @BindView(R.id.img_layout)
    RelativeLayout imgLayout;
    @BindView(R.id.verify_success)
    TextView verifySuccess;
    @BindView(R.id.home_page)
    Button homePage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up these ids in
        // the inflated views; initData comes last because it writes into the bound fields.
        setContentView(R.layout.civilsuccesslayout);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // With no pending record, for example when the screen is created again after the record
        // was cleared, this whole block is skipped, but the stamp at the end of initData is still
        // written.
        if (Constans.recorduser != null) {
            // save reads the record's id number, name and province, so it has to run before the
            // record is set to null below.
            save();
            int code = Constans.recorduser.getCivil_recordCode();
            String address = Constans.recorduser.getCivil_recordAddress();
            // Codes 200100 and 0 show the success text in the default colour. 200200 shows the
            // failure text in red, and 200300 or 28 show the under-review text in red. Any other
            // code leaves the layout's own text unchanged.
            if (code == 200100 || code == 0) {
                String desc = Constans.recorduser.getCivil_recordDsec();
                verifySuccess.setText("认证成功");
            } else if (code == 200200) {
                verifySuccess.setTextColor(Color.RED);
                verifySuccess.setText("认证失败");

            } else if (code == 200300 || code == 28) {
                verifySuccess.setTextColor(Color.RED);
                verifySuccess.setText("认证审核中");
            }
            String defaultPhoto = Constans.recorduser.getCivil_recordDefultPhoto();
            String openPath = Constans.recorduser.getCivil_recordOpenpath();
            Bitmap bitmap2 = OtherUtils.YaSuoBitmap2(openPath);
            BitmapDrawable bfimage1 = new BitmapDrawable(bitmap2);
            // The default photo goes into img01 and the photo at openPath into img02; both are
            // loaded by GlideUtil.
            GlideUtil.loadNormal(this, defaultPhoto, img01);
            GlideUtil.loadNormal(this, openPath, img02);
            // The time shown is when this screen was built, not a time from the record. The
            // pattern gives year, month and day followed by the Chinese unit characters, then
            // 24-hour time.
            SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            Date date = new Date(System.currentTimeMillis());
            successTime.setText(df.format(date));
            successAddress.setText(address);

            // Nulling the shared record makes this a one-time hand-off: a later initData skips the
            // block, and sendWXServiceMSG would find no record.
            Constans.recorduser = null;
        }
        // The key is the prefix plus the stored user's id, so each user keeps a separate value. It
        // is written even when no record was pending.
        SPUtil.setUserParam("dialog_good_comment_time_"+SPUtil.getUserInfo().getId(), TimeUtil.getDateMouth());
    }

    private void save() {
        // The body holds the stored user's id and the record's id number, name and province.
        // authenticationType is always the string "3".
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",SPUtil.getUserInfo().getId());
        params.put("idCard",Constans.recorduser.getCivil_idnum());
        params.put("userName",Constans.recorduser.getCivil_name());
        params.put("province",Constans.recorduser.getCivil_provincename());
        params.put("authenticationType","3");

        RequestBody body = OtherTools.getRequestBody(params);
        News2Money api = RetrofitManager.getInstance2().create(News2Money.class);
        Call call = api.authEntication(body);
        new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object response) {
            }
        }, false);
    }

    @OnClick({R.id.civil_success_return, R.id.home_page})
    public void onViewClicked(View view) {
        // Both bound views send their clicks here, so the view id decides the action.
        switch (view.getId()) {
            case R.id.civil_success_return:
                finish();
                break;
            case R.id.home_page:
                LogUtils.info("home");
                // ActivityGroup is started before finish(), so Back from the home screen does not
                // come back to this result screen.
                Intent intent = new Intent(Civil_Success.this, ActivityGroup.class);
                startActivity(intent);
                finish();
                break;
        }

    }

    /**
     * 发送微信服务器通知
     */
    public void sendWXServiceMSG(String accessToken) {
        // All three values come from Constans.recorduser, so this method needs the record still to
        // be set. That holds only until initData clears it.
        String name = Constans.recorduser.getCivil_name();
        String type = Constans.recorduser.getCivilType();
        String tel = Constans.recorduser.getTel();
        // The message carries the user's name, a title made from the verification type followed by
        // the suffix for "verification result", the caller's access token and the phone number.
        NetWorkManager.getRequestLiu().sendWX_MSG("https://wechat.example/app/push0", name, type + "认证结果", accessToken, tel, "http://www.baidu.com").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && null != response) {
                    try {
                        String jsonStr = response.body().string();
                        // The reply body is read as JSON and its "state" field is compared with
                        // 200. Any other value opens the follow prompt, and its button calls
                        // OtherUtils.sendWXMsg.
                        int code = (int) new JSONObject(jsonStr).get("state");
                        if (code != 200) {
                            //关注提醒
                            new Dialog_Focus_Wechat_Count(Civil_Success.this, 0, new Dialog_Focus_Wechat_Count.OnClickBtnListener() {
                                @Override
                                public void click() {
                                    OtherUtils.sendWXMsg(Civil_Success.this);
                                }
                            }).show();
                        }
                        // The raw reply is printed whether or not the prompt was shown.
                        System.out.println(jsonStr);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A failed network call does nothing and shows nothing to the user.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
}
