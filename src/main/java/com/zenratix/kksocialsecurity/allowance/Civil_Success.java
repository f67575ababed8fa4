/*
 * Shows the result of a person's verification record carried in a Socail_civil_Bean, and stores
 * that result. start() marks the bean as a passed check and opens the screen. onCreate binds the
 * views through ButterKnife. initData then reads the bean from the intent, posts it to the server
 * through save(), picks the status text from the record code, and fills in the two photos, the
 * current time and the address. On the success codes it also updates a short list of recent people
 * in shared preferences. If the recordId extra passes the OtherUtils.isEmpty check,
 * sendWXServiceMSG also sends a push message and loads follow-up items into the bottom list. The
 * two buttons either close the screen or go to ActivityGroup.
 */
package com.zenratix.kksocialsecurity.allowance;

import android.content.Context;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.activity.ActivityGroup;
import com.zenratix.kksocialsecurity.adapter.AuthSuccessBottomAdapter;
import com.zenratix.kksocialsecurity.civil.base.BaseActivity;
import com.zenratix.kksocialsecurity.civil.bean.Socail_civil_Bean;
import com.zenratix.kksocialsecurity.civil.utils.NetWorkManager;
import com.zenratix.kksocialsecurity.civil.utils.OtherUtils;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.inter_face.AppShow;
import com.zenratix.kksocialsecurity.inter_face.SuccessNative;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.Constans;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.SharedPreferencesUtil;
import com.zenratix.kksocialsecurity.utils.TimeUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Civil_Success extends BaseActivity {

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
    @BindView(R.id.auth_success_recyview)
    RecyclerView mAuthSuccessRecyview;

    /**
     * Verification record read from the intent in initData, and null when that extra is absent;
     * save() and sendWXServiceMSG dereference it, so they are called only inside initData's null
     * check.
     */
    private Socail_civil_Bean socail_civil_bean;
    /**
     * Backing list for the bottom RecyclerView; this same list object is passed to
     * AuthSuccessBottomAdapter and is refilled in place by the AppShow callback.
     */
    List<HomeQhbBean.ResultBean> mResult = new ArrayList<>();

    /**
     * Opens this screen for a passed face check of the person: result code 0, the face photo at
     * path, and the person's registered address as the record address.
     */
    public static void start(Context context, Socail_civil_Bean bean, String path) {
        // Code 0 falls into the success branch of initData, so every launch through start() shows
        // the success text and updates the recent-people list.
        bean.setCivil_recordCode(0);
        bean.setCivil_recordOpenpath(path);
        bean.setCivil_recordAddress(bean.getCivil_address());
        Intent intent = new Intent(context, Civil_Success.class);
        // The bean travels as a Serializable under the key that initData reads back; start() adds
        // no recordId extra, so on this path getStringExtra returns null.
        intent.putExtra("socail_civil_bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.civilsuccesslayout);
        // Binding must come before initData, which writes to the bound views; until then those
        // fields are null.
        ButterKnife.bind(this);
        initData();
        CensusUtils.eventGs("record_success");   // 统计
    }

    private void initData() {
        Intent intent = this.getIntent();
        String recordId = intent.getStringExtra("recordId");
        socail_civil_bean = (Socail_civil_Bean) intent.getSerializableExtra("socail_civil_bean");
        if (socail_civil_bean != null) {
            // Runs before the code is checked, so the record is posted for every status, including
            // failed and pending ones.
            save();

            int civil_recordCode = socail_civil_bean.getCivil_recordCode();
            String civil_recordAddress = socail_civil_bean.getCivil_recordAddress();
            // Codes 200100 and 0 mean success, 200200 means failure, and 200300 and 28 mean
            // pending; any other code leaves verifySuccess with the text and colour set by the
            // layout.
            if (civil_recordCode == 200100 || civil_recordCode == 0) {
                String civil_recordDsec = socail_civil_bean.getCivil_recordDsec();
                if (!OtherUtils.isEmpty(recordId)) {
                    sendWXServiceMSG(civil_recordDsec,recordId);
                }
                verifySuccess.setText("认证成功");
                // Recent verified people are stored under recordpeople as a JSON array of JSON
                // strings, one per AuthSuccessPeople; a null result means nothing has been stored
                // yet.
                String json = SharedPreferencesUtil.getString("account", Civil_Success.this, "recordpeople");
                if (json != null) {
                    // 解析已保存的认证人列表
                    ArrayList<String> list = SharedPreferencesUtil.getAccountList(json);
                    AuthSuccessPeople peo = new AuthSuccessPeople();
                    peo.setIdname( socail_civil_bean.getCivil_name());
                    peo.setIdcard(socail_civil_bean.getCivil_idnum());
                    String be = GsonUtil.getBeanToJson(peo);
                    // Once five or more entries are stored, a new person replaces the oldest
                    // entry, and a duplicate is never added. For example, [A,B,C,D,E] plus a new F
                    // gives [B,C,D,E,F], while a repeat of C leaves the list as it was. Duplicates
                    // are compared by their serialized JSON string, so the name and the card
                    // number must both match.
                    if(list.size()>=5&&!list.contains(be)){
                        list.remove(0);
                        list.add(be);
                    }else {
                        if(!list.contains(be)){
                            list.add(be);
                        }
                    }
                    SharedPreferencesUtil.putAccount("recordpeople", new Gson().toJson(list));
                } else {
                    // Nothing stored yet, so the list starts with this one person.
                    ArrayList<String> list = new ArrayList<>();
                    AuthSuccessPeople peo = new AuthSuccessPeople();
                    peo.setIdname( socail_civil_bean.getCivil_name());
                    peo.setIdcard(socail_civil_bean.getCivil_idnum());
                    list.add(GsonUtil.getBeanToJson(peo));
                    SharedPreferencesUtil.putAccount("recordpeople", new Gson().toJson(list));
                }
            } else if (civil_recordCode == 200200) {
                verifySuccess.setTextColor(Color.RED);
                verifySuccess.setText("认证失败");
            } else if (civil_recordCode == 200300 || civil_recordCode == 28) {
                verifySuccess.setTextColor(Color.RED);
                verifySuccess.setText("认证审核中");
            }
            // img01 shows the default photo and img02 shows the photo at the open path, both
            // loaded through GlideUtil.
            String civil_recordDefultPhoto = socail_civil_bean.getCivil_recordDefultPhoto();
            String civil_recordOpenpath = socail_civil_bean.getCivil_recordOpenpath();
            Bitmap bitmap = OtherUtils.YaSuoBitmap2(civil_recordOpenpath);
            new BitmapDrawable(bitmap);
            GlideUtil.loadNormal(this, civil_recordDefultPhoto, img01);
            GlideUtil.loadNormal(this, civil_recordOpenpath, img02);

            // The displayed time is the moment this screen opens, formatted in the device's
            // default time zone, not a time taken from the record.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());
            String str = formatter.format(curDate);
            successTime.setText(str);
            successAddress.setText(civil_recordAddress);
        }
        // Runs even when there is no bean: stores the value of TimeUtil.getDateMouth under a key
        // built from the current user's id.
        SPUtil.setUserParam("dialog_good_comment_time_" + SPUtil.getUserInfo().getId(), TimeUtil.getDateMouth());
    }

    private void save() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("userId", SPUtil.getUserInfo().getId());
        objectMap.put("idCard", socail_civil_bean.getCivil_idnum());
        objectMap.put("userName", socail_civil_bean.getCivil_name());
        objectMap.put("province", socail_civil_bean.getCivil_provincename());
        // authenticationType is fixed at "3" for every record posted from this screen.
        objectMap.put("authenticationType", "3");
        Call call = RetrofitManager.getInstance2().create(News2Money.class).authEntication(OtherTools.getRequestBody(objectMap));
        // The reply is not used because the success callback is empty, so nothing on screen
        // depends on whether this post succeeds.
        new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object result) {

            }
        }, false);

    }

    @OnClick({R.id.civil_success_return, R.id.home_page})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civil_success_return:
                finish();
                break;
            case R.id.home_page:
                // Going home opens ActivityGroup and sets the static Constans.recorduser to null
                // before this screen closes.
                Intent intent = new Intent(this, ActivityGroup.class);
                startActivity(intent);
                Constans.recorduser=null;
                finish();
                break;
        }
    }


    public void sendWXServiceMSG(String msg,String recordId) {
        // The bottom list is wired only here, so it gets an adapter only when initData calls this
        // method on a success code with a recordId.
        AuthSuccessBottomAdapter adapter = new AuthSuccessBottomAdapter(this,mResult);
        mAuthSuccessRecyview.setLayoutManager(new LinearLayoutManager(this));
        mAuthSuccessRecyview.setAdapter(adapter);

        String userName = socail_civil_bean.getCivil_name();
        // The title is the record's civil type followed by a fixed result suffix; the body is the
        // record description that initData passes in.
        String u = socail_civil_bean.getCivilType() + "认证结果";
        String mes = msg;
        String phone = socail_civil_bean.getTel();
        // The link passes recordId as the vid parameter of the result page.
        String url = "http://record.example/authRecord/kkmz.html?vid=" + recordId + "&appName=看看生活";
        Call<ResponseBody> call = NetWorkManager.getRequestLiu1().sendWX_MSG("https://push.example/app/push0", userName, u, mes, phone, url);
        // Sent asynchronously. The reply body is parsed as JSON and printed, and its state is read
        // but changes nothing on screen; read, parse and network errors are only printed or
        // logged.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    if (response.errorBody() == null) {
                        try {
                            String json = response.body().string();
                            JSONObject jsonObject = new JSONObject(json);
                            int state = jsonObject.getInt("state");
                            System.out.println(json+"");
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.info(t.getMessage());
            }
        });

        // Runs regardless of the push reply: it fetches the AuthSuccessBottomBT menu, and only a
        // state of 200 refreshes the list by clearing and refilling mResult and then notifying the
        // adapter.
        AppShow.getInstanse().dealMenu("AuthSuccessBottomBT", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean ajds) {
                if (ajds.getState()==200){
                    List<HomeQhbBean.ResultBean> result = ajds.getResult();
                    mResult.clear();
                    mResult.addAll(result);
                    adapter.notifyDataSetChanged();
                    // The click listener is set again after each successful load; tapping an item
                    // passes a non-null bean to SuccessNative together with this activity.
                    adapter.setOnItemClickListener(new AuthSuccessBottomAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int position, HomeQhbBean.ResultBean bean) {
                                 if (bean!=null)
                                    new SuccessNative(Civil_Success.this).getNative(bean);
                        }
                    });
                }
            }
        });
    }

}
