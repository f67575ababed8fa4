/*
 * Screen where a user types or scans a name and national ID number to start allowance
 * authentication. onCreate binds the views and loads the title, a location-dependent button, a
 * server-side description, previously authenticated people and a bottom menu. It then creates the
 * presenter, which both the next button and the saved-people shortcut call with a name and an
 * upper-cased ID. A second button instead queries the ID through CivilAffairsModel, checks the
 * returned name and requests an SDK signature. Constans.recorduser is replaced in onCreate and
 * later receives the liveness threshold and the OCR photo, so those writes rely on onCreate having
 * run first.
 */
package com.zenratix.kksocialsecurity.allowance;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.idcard.TFieldID;
import com.idcard.TengineID;
import com.evrozo.android.activity.CameraActivity;
import com.evrozo.engine.InfoCollection;
import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.activity.ActivityGroup;
import com.zenratix.kksocialsecurity.adapter.AuthBottomViewAdapter;
import com.zenratix.kksocialsecurity.app.AppPermissionRequest;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.app.PermissionResult;
import com.zenratix.kksocialsecurity.civil.CivilAffairsQuery;
import com.zenratix.kksocialsecurity.civil.base.BaseActivity;
import com.zenratix.kksocialsecurity.civil.basemvp.View;
import com.zenratix.kksocialsecurity.civil.bean.Civil_QueryID;
import com.zenratix.kksocialsecurity.civil.bean.ModeBean;
import com.zenratix.kksocialsecurity.civil.bean.Socail_civil_Bean;
import com.zenratix.kksocialsecurity.civil.clickUtil.XClickUtil;
import com.zenratix.kksocialsecurity.utils.AES;
import com.zenratix.kksocialsecurity.civil.utils.NetWorkManager;
import com.zenratix.kksocialsecurity.civil.utils.OtherUtils;
import com.zenratix.kksocialsecurity.civil.utils.ToastUtil;
import com.zenratix.kksocialsecurity.civil.utils.TransInformation;
import com.zenratix.kksocialsecurity.civil.utils.schedulers.SchedulerProvider;
import com.zenratix.kksocialsecurity.custom.Dialog_Exit_Current_Account;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.inter_face.AppShow;
import com.zenratix.kksocialsecurity.inter_face.MainActivityModel;
import com.zenratix.kksocialsecurity.inter_face.MainActivityModelImp;
import com.zenratix.kksocialsecurity.inter_face.SuccessNative;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.Constans;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GpsUtil;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.MyLoading;
import com.zenratix.kksocialsecurity.utils.OCR;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.SharedPreferencesUtil;
import com.zenratix.silentliveface.ImageProcess;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CivilAffairs extends BaseActivity implements View {
    @BindView(R.id.civil_idnum_edit)
    EditText civilIdnumEdit;
    @BindView(R.id.civil_edit_name)
    EditText civilEditName;
    @BindView(R.id.civil_next)
    Button civilNext;
    @BindView(R.id.notice_more)
    TextView noticeMore;
    @BindView(R.id.user_card)
    ImageView userCard;
    @BindView(R.id.civil_record_lc)
    RelativeLayout civilRecordLc;
    @BindView(R.id.name_x)
    ImageView nameX;
    @BindView(R.id.edit_name_layout)
    RelativeLayout editNameLayout;
    @BindView(R.id.edit_civil_layout)
    RelativeLayout editCivilLayout;
    @BindView(R.id.civil_layout)
    RelativeLayout civilLayout;
    @BindView(R.id.civil_ocr)
    ImageView civilOcr;
    @BindView(R.id.civil_record_hu)
    ImageView civilRecordHu;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.civil_title_name)
    TextView civilTitleName;
    @BindView(R.id.first_return)
    TextView firstReturn;
    @BindView(R.id.notice_tip)
    TextView noticeTip;
    @BindView(R.id.lin_01)
    LinearLayout lin01;
    @BindView(R.id.error_hint_img)
    ImageView errorHintImg;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error_hint_lin)
    LinearLayout errorHintLin;
    @BindView(R.id.notice_image)
    ImageView noticeImage;
    @BindView(R.id.notice_re)
    RelativeLayout noticeRe;
    @BindView(R.id.auth_des)
    TextView authDes;
    @BindView(R.id.already_auth_view)
    RecyclerView rv;
    @BindView(R.id.auth_success_re)
    RelativeLayout authSuccessRe;
    @BindView(R.id.teach_video)
    ImageView teach_video;
    @BindView(R.id.tips)
    TextView mTips;
    @BindView(R.id.civil_next_other)
    Button civil_next_other;
    @BindView(R.id.bt_recyview)
    RecyclerView mBtRecyview;
    @BindView(R.id.btn_ocr)
    Button btnOcr;
    @BindView(R.id.ocr_hint_img)
    LinearLayout ocrHintImg;
    /**
     * Created in onCreate; both the next button and the saved-people dialog run their query
     * through it.
     */
    private CivilAffairsPresenter civilAffairsPresenter;
    /**
     * Assigned only by the next button, from the name field.
     */
    private String name;
    /**
     * Holds server menu entries. The adapter is given this same list object, so it is cleared and
     * refilled in place rather than replaced.
     */
    List<HomeQhbBean.ResultBean> mList = new ArrayList<>();
    /**
     * Fixed labels (authentication records, elderly-care institutions, my life). Their indices
     * must line up with image and with the position cases 0, 1 and 2 in the bottom click handler.
     */
    String[] title = {"认证记录", "养老机构", "我的生活"};
    int[] image = {R.drawable.civil_record
            , R.drawable.oldpeople_jigou
            , R.drawable.btn_tab_news};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.civilayout);
        // Must run before any @BindView field is touched by the init calls below.
        ButterKnife.bind(this);
        initTitle();
        initAddress();
        initRecordPeople();
        initBottomView();
        // The presenter gets a fresh model, this activity as its view and the shared scheduler
        // provider.
        civilAffairsPresenter = new CivilAffairsPresenter(new CivilAffairsModel(), this, SchedulerProvider.getInstance());
        IdCardTextWatcher.bind(civilIdnumEdit);
        civilIdnumEdit.setTransformationMethod(new TransInformation());
        // Starts a fresh record. The initAddress and OCR callbacks write into it, so it has to
        // exist before they fire.
        Constans.recorduser = new Socail_civil_Bean();
        CensusUtils.eventGs("record_idcard");
    }

    /**
     * Builds a three-column grid for the bottom menu, then asks AppShow for the "authBottomBt"
     * menu. A state-200 reply with a non-empty result replaces the mList contents and refreshes
     * the grid. Any other reply leaves the current entries as they are.
     */
    private void initBottomView() {
        AuthBottomViewAdapter adapter = new AuthBottomViewAdapter(this, title, image, mList);
        mBtRecyview.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        mBtRecyview.setAdapter(adapter);
        adapter.setOnItemClickListener(new AuthBottomViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean bean) {
                // A non-null bean is a server menu entry and goes to SuccessNative. Only a null
                // bean falls through to the fixed positions.
                if (bean != null) {
                    new SuccessNative(CivilAffairs.this).getNative(bean);
                    return;
                }
                switch (position) {
                    case 0:
                        Intent intent = new Intent(CivilAffairs.this, CivilAffairsQuery.class);
                        intent.putExtra("fromtype", 1);
                        startActivity(intent);
                        break;
                    case 1:
                        // Uses the GPS city when location info exists. Otherwise a fixed city name
                        // is put in the query string.
                        if (GpsUtil.getGpsInfo() != null) {
                            String city = GpsUtil.getGpsInfo().getCity();
                            OtherActivityUtil.toNormalWebview(CivilAffairs.this, "养老机构", "http://h5.app.example/appH5/government/lib/oldPeople.html?city=" + city);
                        } else {
                            OtherActivityUtil.toNormalWebview(CivilAffairs.this, "养老机构", "http://h5.app.example/appH5/government/lib/oldPeople.html?city=北京市");
                        }
                        break;
                    case 2:
                        // Closes this screen, opens the activity group and then selects pager item
                        // 3 through EventManager.
                        finish();
                        //切换到生活圈
                        OtherActivityUtil.toOtherActivity(CivilAffairs.this, ActivityGroup.class);
                        EventManager.setPagerItem(3);
                        break;
                    default:
                        break;
                }
            }
        });
        AppShow.getInstanse().dealMenu("authBottomBt", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean bean) {
                if (bean.getState() == 200) {
                    List<HomeQhbBean.ResultBean> result = bean.getResult();
                    if (result != null && result.size() > 0) {
                        mList.clear();
                        mList.addAll(result);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Reads the stored "recordpeople" string. When it is present, each parsed entry is one
     * previously authenticated person, shown in a horizontal list in place of the teaching-video
     * image. When it is absent, the list area is hidden.
     */
    private void initRecordPeople() {
        String string = SharedPreferencesUtil.getString("account", this, "recordpeople");
        if (string != null) {
            final ArrayList<String> accountList = SharedPreferencesUtil.getAccountList(string);
            rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            AuthSuccessRecyclerAdapter adapter = new AuthSuccessRecyclerAdapter(this, accountList);
            adapter.setOnItemClickListener(new AuthSuccessRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // Each entry is JSON for AuthSuccessPeople. Its idcard field is stored
                    // AES-encrypted and is decrypted before use.
                    AuthSuccessPeople s = GsonUtil.parseJsonToBean(accountList.get(position), AuthSuccessPeople.class);
                    final String idname = s.getIdname();
                    String idcard = s.getIdcard();
                    try {
                        // If decryption throws, the exception is printed and no dialog appears.
                        final String decrypt = AES.Decrypt(idcard, "AES_KEY_16_BYTES");
                        new Dialog_Exit_Current_Account(CivilAffairs.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                            @Override
                            public void sure() {
                                // Confirming runs the same presenter query as the next button,
                                // with the ID upper-cased in the same way typed IDs are.
                                CivilAffairs.this.civilAffairsPresenter.query(idname, decrypt.toUpperCase(), CivilAffairs.this);
                            }

                            @Override
                            public void cancle() {

                            }

                            @Override
                            public void sure(int s) {

                            }
                        }, "是否快速认证【" + idname + "】", "确定").show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            rv.setAdapter(adapter);
            authSuccessRe.setVisibility(android.view.View.VISIBLE);
            teach_video.setVisibility(android.view.View.GONE);
        } else {
            authSuccessRe.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Fetches the mode settings. On a state-200 body it stores the server's default
     * liveness-detection threshold and, when present, shows the auth description. A failure
     * callback does nothing.
     */
    private void initAddress() {
        NetWorkManager.getRequestLiu1().getMode().enqueue(new Callback<ModeBean>() {
            @Override
            public void onResponse(Call<ModeBean> call, Response<ModeBean> response) {
                if (response.isSuccessful()) {
                    if (response == null) return;
                    ModeBean body = response.body();
                    if (body.getState() == 200) {
                        ModeBean.ResultBean result = body.getResult();
                        Object authdec = result.getAuthdec();
                        Float aliveScore = result.getAliveScore();//默认的活体检测阈值
                        // Stored before the authdec check, so the threshold is kept even when
                        // there is no description.
                        Constans.recorduser.setDefaultScroe(aliveScore);
                        if (authdec != null) {
                            authDes.setText(authdec + "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ModeBean> call, Throwable t) {

            }
        });
    }

    private void initTitle() {
        Intent intent = getIntent();
        // Comes from the launching intent; a missing extra gives null, which leaves the title
        // empty.
        String title = intent.getStringExtra("title");
        civilTitleName.setText(title);
        mTips.setText("民政、卫健、优抚发放的各种补贴认证");
        initLocation();
    }

    private void initLocation() {
        // Only a stored value of 0, which is also the default, triggers the permission request.
        // Any other stored value means location() is not called from here.
        int ACCESS_COARSE_LOCATION = (int) SPUtil.getUserParam(Manifest.permission.ACCESS_COARSE_LOCATION, 0);
        if (ACCESS_COARSE_LOCATION == 0) {
            AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {

                @Override
                public void onSuccess() {
                    location();
                }

                @Override
                public void onFail() {

                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Shows civil_next_other when OtherTools.isShowEssCard accepts the located city. Without a
     * country it tests the saved "choose_province" instead, and an empty or missing value leaves
     * the button unchanged.
     */
    private void location() {
        GpsUtil.getSelfLocation(this, new GpsUtil.LocationBack() {
            @Override
            public void back(String country, String city, String area, String hr) {
                if (country != null) {
                    if (OtherTools.isShowEssCard(city)) {
                        civil_next_other.setVisibility(android.view.View.VISIBLE);
                    }
                } else {
                    String choose_province = (String) SPUtil.getParam(MyApplication.sMyApplication, "choose_province", "");
                    if (choose_province != null && !choose_province.equals("")) {
                        if (OtherTools.isShowEssCard(choose_province)) {
                            civil_next_other.setVisibility(android.view.View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Empty implementations of the View callbacks; presenter results are not handled in this
     * class.
     */
    @Override
    public void getDataSuccess(Object data) {
    }

    @Override
    public void getDataFail() {

    }

    @OnClick({2131297230, 2131299232, 2131296808, 2131296810, 2131296627, 2131300180, 2131296809, 2131296796, 2131296805})
    public void onViewClicked(android.view.View view) {
        // Repeat clicks on the same view inside XClickUtil's 1000 ms window are dropped.
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            return;
        }
        switch (view.getId()) {
            case R.id.civil_ocr:
                CensusUtils.eventGs("AuthBtOcr");
                // This icon only clears the ID field; scanning is started from btn_ocr.
                civilIdnumEdit.setText(null);
                break;
            case R.id.civil_next:
                CensusUtils.eventGs("AuthBtNext");
                String id = OtherUtils.getEdittext(civilIdnumEdit);
                name = OtherUtils.getEdittext(civilEditName);
                // Both fields are checked for emptiness before validity, ID first. An empty ID
                // therefore gets its own message even when the name is also empty.
                boolean empty = OtherUtils.isEmpty(id);
                boolean isname = OtherUtils.isEmpty(name);
                if (empty) {
                    ToastUtil.showToast("身份证号码不能为空");
                    return;
                }
                if (isname) {
                    ToastUtil.showToast("姓名不能为空");
                    return;
                }
                // Upper-cased before validation, so the value that is checked is the same value
                // that is sent.
                id = id.toUpperCase();
                if (!OtherUtils.getInvalidId(id)) {
                    ToastUtil.showToast("身份证号不合法");
                    return;
                } else {
                    civilAffairsPresenter.query(name, id, this);
                }
                break;
            case R.id.first_return:
                CensusUtils.eventGs("AuthBtReturn");
                finish();
                break;
            // Taps on the input fields only log analytics events.
            case R.id.civil_edit_name:
                CensusUtils.eventGs("AuthBt_name");
                break;
            case R.id.civil_idnum_edit:
                CensusUtils.eventGs("AuthBt_IDnumber");
                break;
            case R.id.teach_video:
                OtherActivityUtil.toNormalWebview(this, "教学视频", "http://h5.app.example/appH5/Mp4/kkwjVideo.html");
                break;
            case R.id.civil_next_other:
                CensusUtils.eventGs("AuthBtHnEss");
                // Proceeds only when OtherTools.isNull returns true for both fields. Otherwise the
                // click does nothing and shows no message.
                if (OtherTools.isNull(civilEditName) && OtherTools.isNull(civilIdnumEdit)) {
                    // Every space is removed and letters are upper-cased before validation. The
                    // name is also stripped of all spaces, e.g. " A B " becomes "AB".
                    String id1 = civilIdnumEdit.getText().toString().trim().replaceAll(" ", "").toUpperCase();
                    if (!OtherUtils.getInvalidId(id1)) {
                        ToastUtil.showToast("身份证号不合法");
                        return;
                    }
                    String name1 = civilEditName.getText().toString().trim().replaceAll(" ", "");
                    civilAuthNext(id1, name1);
                }
                break;
            case R.id.btn_ocr:
                // Camera permission is requested first. OCR starts only on success, and a denial
                // is silent.
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        useOCR();
                    }

                    @Override
                    public void onFail() {

                    }
                }, Manifest.permission.CAMERA);
                break;
            default:
                break;
        }

    }

    /**
     * Queries the ID through a new CivilAffairsModel instead of the presenter, showing a loading
     * dialog until a callback arrives. A successful response leads to getSdkSign unless a name
     * check rejects it.
     */
    private void civilAuthNext(String id, final String name) {
        Call<Civil_QueryID> data = new CivilAffairsModel().getData(id);
        final MyLoading myLoading = new MyLoading(this, "请稍侯...");
        myLoading.showDialog();
        data.enqueue(new Callback<Civil_QueryID>() {
            @Override
            public void onResponse(Call<Civil_QueryID> call, Response<Civil_QueryID> response) {
                if (response.isSuccessful()) {
                    if (response.errorBody() == null) {
                        MainActivityModel modelin = new MainActivityModelImp(CivilAffairs.this);
                        User userInfo = SPUtil.getUserInfo();
                        Civil_QueryID body = response.body();
                        if (body.getState() == 200) {
                            int code = body.getResult().getCode();
                            // Only result code 200000 triggers the name comparison. Other codes
                            // under state 200 go straight to signing.
                            if (code == 200000) {
                                String personName = body.getResult().getData().getPersonName();
                                try {
                                    String decrypt = AES.Decrypt(personName, "AES_KEY_16_BYTES");
                                    // Compared against the space-stripped name passed in, so a
                                    // typed "A B" is compared as "AB".
                                    if (!decrypt.equals(name)) {
                                        ToastUtil.showToast("姓名和身份证号不一致");
                                        myLoading.dismiss();
                                        return;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    myLoading.dismiss();
                                    return;
                                }
                            }
                            // Signing reads the fields again: the name exactly as typed, and the
                            // ID with spaces removed and original letter case. It also passes the
                            // user's id and DES-decrypted phone; the trailing "", "3" and false
                            // are passed unchanged.
                            modelin.getSdkSign(RetrofitManager.getInstance2().create(News2Money.class), userInfo.getId(), civilEditName.getText().toString(), civilIdnumEdit.getText().toString().trim().replaceAll(" ", ""),
                                    DES.decrypt(userInfo.getTelphone()), "", "3", false);
                        } else {
                            // A non-200 state signs with the same arguments, with no name check.
                            modelin.getSdkSign(RetrofitManager.getInstance2().create(News2Money.class), userInfo.getId(), civilEditName.getText().toString(), civilIdnumEdit.getText().toString().trim().replaceAll(" ", ""),
                                    DES.decrypt(userInfo.getTelphone()), "", "3", false);
                        }
                    }
                }
                // Reached on every onResponse path except the two early returns, which dismiss the
                // dialog themselves.
                myLoading.dismiss();
            }

            @Override
            public void onFailure(Call<Civil_QueryID> call, Throwable t) {
                myLoading.dismiss();
            }
        });

    }

    private void useOCR() {
        // The scan result is read back in onActivityResult.
        OCR.getOCRinfo(this, TengineID.TIDCARD2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 600 with a non-null intent that carries an InfoCollection
        // under "info".
        if (requestCode == 600) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                InfoCollection info = (InfoCollection) bundle.getSerializable("info");
                if (info == null) {
                    return;
                }
                // When the camera kept a photo, it is JPEG-compressed at quality 95 into a buffer
                // of width×height×4 bytes (640×480 gives 1,228,800). It is then decoded back and
                // stored as a string in Constans.recorduser.
                if (!OtherUtils.isEmpty(CameraActivity.takeBitmap)) {
                    byte[] bits = new byte[CameraActivity.takeBitmap.getHeight() * CameraActivity.takeBitmap.getWidth() * 4];
                    ImageProcess.CompressBmp2Jpeg(CameraActivity.takeBitmap, bits, 95);
                    Bitmap tmp = OtherUtils.Bytes2Bimap(bits);
                    String string = OtherUtils.getString(tmp);
                    Constans.recorduser.setSmallBitmap(string);
                }
                // The recognized name and number overwrite both input fields.
                String name = info.getFieldString(TFieldID.NAME);
                String num = info.getFieldString(TFieldID.NUM);
                civilEditName.setText(name);
                civilIdnumEdit.setText(num);
            }
        }
    }
}
