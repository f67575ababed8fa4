/*
 * Shows and edits the signed-in user's profile: avatar, nickname, real-name status, masked phone,
 * gender, birth date with the star sign and Chinese zodiac derived from it, education, job and
 * region. onCreate loads the cached User from SPUtil and fills the header fields locally, then
 * init fetches the rest from UserService. Picks made in the dialogs only change the TextViews and
 * set isClick. On the back key or the return button, a set isClick makes upLoadInfo send the
 * TextViews' current text to the server and finish inside its response callback. The avatar and
 * nickname are saved at once through their own flows, and the updated User is pushed to the two
 * Mine fragments' static observers.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.activity.RealNameActivity;
import com.zenratix.kksocialsecurity.activity.RealNameResultActivity;
import com.zenratix.kksocialsecurity.app.AppPermissionRequest;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.app.PermissionResult;
import com.zenratix.kksocialsecurity.custom.Dialog_Bottom_Address;
import com.zenratix.kksocialsecurity.custom.Dialog_Select_Head_List;
import com.zenratix.kksocialsecurity.dialog.AppPermissionTipDialog;
import com.zenratix.kksocialsecurity.dialog.PersonalInfoDialog;
import com.zenratix.kksocialsecurity.entity.AdVert;
import com.zenratix.kksocialsecurity.entity.AgentUserBean;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;
import com.zenratix.kksocialsecurity.entity.PersonalInfoBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.fragment.MineFragmentModelImp;
import com.zenratix.kksocialsecurity.fragment.MineNewFragment;
import com.zenratix.kksocialsecurity.fragment.MineSimpleFragment;
import com.zenratix.kksocialsecurity.inter_face.AgentUserBack;
import com.zenratix.kksocialsecurity.inter_face.SuccessNative;
import com.zenratix.kksocialsecurity.service.UserService;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.ImageUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OCRUtils;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.SimpleBaseTask;
import com.zenratix.silentliveface.ImageProcess;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;

public class PersonalInfoActivity extends TakePhotoActivity {

    /**
     * Day of the month on which each month's second star sign begins, indexed by month - 1;
     * getConstellation reads it.
     */
    private static final int[] dayArr = new int[]{20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    /**
     * Has 13 entries so getConstellation can read index month for dates on or after December's
     * cutoff, and the last entry repeats the first. Example: December 25 gives 25 ≥ dayArr[11] =
     * 22, so constellationArr[12].
     */
    private static final String[] constellationArr = new String[]{"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    @BindView(R.id.head_image)
    ImageView mHeadImage;
    @BindView(R.id.nicheng_detail)
    TextView mNichengDetail;
    @BindView(R.id.shiming_detail)
    TextView mShimingDetail;
    @BindView(R.id.phone_detail)
    TextView mPhoneDetail;
    @BindView(R.id.xingbie_detail)
    TextView mXingbieDetail;
    @BindView(R.id.xingzuo_detail)
    TextView mXingzuoDetail;
    @BindView(R.id.re_05)
    RelativeLayout mRe05;
    @BindView(R.id.shengxiao_detail)
    TextView mShengxiaoDetail;
    @BindView(R.id.chusheng_detail)
    TextView mChushengDetail;
    @BindView(R.id.re_06)
    RelativeLayout mRe06;
    @BindView(R.id.xueli_detail)
    TextView mXueliDetail;
    @BindView(R.id.zhiye_detail)
    TextView mZhiyeDetail;
    @BindView(R.id.diqu_detail)
    TextView mDiquDetail;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. The nickname
     * screen uses 1.
     */
    private final int openPic = 110;
    private final int openCamera = 111;
    @BindView(R.id.re_11)
    RelativeLayout mRe11;
    /**
     * Cached user from SPUtil. Its id and still-encrypted telphone go into every request, and it
     * is re-read after a nickname change.
     */
    private User mUser;
    /**
     * Choices shown by PersonalInfoDialog. The chosen string itself is displayed and later
     * uploaded, and upLoadInfo maps the gender text to a number.
     */
    private String[] XINGBIE = {"男", "女", "保密"};
    private String[] ZHIYE = {"IT互联网", "文化传媒", "金融", "教育培训", "医疗生物", "政府组织", "工业制造", "餐饮出行", "服务业", "其他"};
    private String[] XUELI = {"初中以下", "初中", "中专", "高中", "大专", "本科", "硕士及以上"};
    private TakePhoto takePhoto;
    private DatePicker mPicker;
    private CompressConfig compressConfig;
    private String localCameraPath;//从相机获取图片的路径，防止相机返回的data为空
    /**
     * Province, city and county names from the address dialog. They stay null until that dialog is
     * used, and upLoadInfo sends them as they are.
     */
    private String mPro;
    private String mCity;
    private String mCounty;
    private UserService mUserService;
    private AppPermissionTipDialog permissionTipDialog;
    /**
     * Callbacks from the avatar source dialog. Each asks for its permission first, and a refusal
     * does nothing.
     */
    private Dialog_Select_Head_List.OnClickBtnListener mOnClickBtnListener = new Dialog_Select_Head_List.OnClickBtnListener() {
        /*
        图片相关
         */
        @Override
        public void photoAlbum(int position) {//相册
            AppPermissionRequest.getInstanse().checkPermission(PersonalInfoActivity.this, new PermissionResult() {
                @Override
                public void onSuccess() {
                    // Gallery pick. The chosen Uri comes back in onActivityResult under openPic.
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    startActivityForResult(intent, openPic);
                }

                @Override
                public void onFail() {

                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }

        @Override
        public void takePhoto(int position) {//本地相机
            AppPermissionRequest.getInstanse().checkPermission(PersonalInfoActivity.this, new PermissionResult() {
                @Override
                public void onSuccess() {
                    // Keeps the file path the camera will write to, because onActivityResult reads
                    // the photo from localCameraPath and not from the returned Intent.
                    localCameraPath = OCRUtils.openLocalCamera(PersonalInfoActivity.this, openCamera);
                }

                @Override
                public void onFail() {

                }
            }, Manifest.permission.CAMERA);
        }
    };
    /**
     * Real-name data as a JSON string from the launching or a new Intent. re_10 reads its "idcard"
     * and "name" keys.
     */
    private String mRealName;
    //退格键点击判断。默认false，如果任意字段点击后则改为true
    private boolean isClick=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView so the @BindView fields find their views,
        // and mUser must be loaded before initView reads it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        mUser = SPUtil.getUserInfo();
        initView();
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refreshes only mRealName and the real-name label. The other fields keep their current,
        // possibly unsaved, values.
        if (intent != null) {
            mRealName = intent.getStringExtra("realName");
            if (mRealName != null && !mRealName.equals("")) {
                mShimingDetail.setText("已实名");
            } else {
                mShimingDetail.setText("未实名");
            }
        }
    }

    private void initView() {
        Intent intent = getIntent();
        takePhoto = getTakePhoto();
        // Limits are 200 * 1024 = 204800 bytes and 1000 pixels.
        compressConfig = new CompressConfig.Builder().setMaxSize(200 * 1024).setMaxPixel(1000).create();//相机取图，这里设置的是相机压缩的宽高
        // setAndroidNativeLightStatusBar runs next and calls setSystemUiVisibility again, so its
        // flags replace the ones setWindows put on the decor view.
        setWindows();
        setAndroidNativeLightStatusBar(PersonalInfoActivity.this, true);
        GlideUtil.loadNormal(this, mUser.getPhoto(), mHeadImage, GlideUtil.cropCircleImage(PersonalInfoActivity.this), R.drawable.account_default_head);
        // The nickname is stored encrypted and is decrypted with DES only for display.
        mNichengDetail.setText(DES.decrypt(mUser.getCus_name()));
        mRealName = intent.getStringExtra("realName");
        if (mRealName != null && !mRealName.equals("")) {
            mShimingDetail.setText("已实名");
        } else {
            mShimingDetail.setText("未实名");
        }
        // The range runs from 1900-01-01, the first year getSX handles, to today, so a future
        // birth date can't be picked.
        mPicker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        mPicker.setRangeStart(1900, 1, 1);//开始范围
        Date date = new Date();
        // getMonth returns 1 to 12, the same numbering setRangeStart uses with 1 for January.
        int year = getYear(date);
        int month = getMonth(date);
        int day = getDay(date);
        mPicker.setRangeEnd(year, month, day);//结束范围
        mPicker.setTextColor(Color.parseColor("#7c7c7c"));
        mPicker.setTextSize(20);
        String phone = mUser.getTelphone();
        try {
            // Decrypts, then masks each 11-digit run to its first three and last four digits; for
            // example, 12345678901 becomes 123****8901. If decryption throws, the error is logged
            // and the label keeps its layout text.
            phone = DES.decrypt(phone);
            phone = phone
                    .replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            mPhoneDetail.setText(phone);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.info("解密失败:" + e.getMessage());
        }
        mUserService = RetrofitManager.getInstance().create(UserService.class);
    }

    /**
     * Each getter formats the date with its own pattern and parses the text back to an int; for
     * example, "05" for May becomes 5.
     */
    private int getYear(Date date) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy");
        return Integer.parseInt(day.format(date));
    }

    private int getMonth(Date date) {
        SimpleDateFormat day = new SimpleDateFormat("MM");
        return Integer.parseInt(day.format(date));
    }

    private int getDay(Date date) {
        SimpleDateFormat day = new SimpleDateFormat("dd");
        return Integer.parseInt(day.format(date));
    }

    /**
     * Fills the remaining profile fields from the server, and shows or hides re_11 from a locally
     * stored value.
     */
    private void init() {
        // The telphone is passed still encrypted, as it is stored on mUser.
        Call<PersonalInfoBean> personalInfo = mUserService.getPersonalInfo(mUser.getId(), mUser.getTelphone());
        OkhttpPost<PersonalInfoBean> allInfoBeanOkhttpPost0 = new OkhttpPost<>(personalInfo);
        allInfoBeanOkhttpPost0.postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object obj) {
                PersonalInfoBean infoBean = (PersonalInfoBean) obj;
                // Any code other than 0 leaves the layout's default texts in place.
                if (infoBean.getCode() == 0) {
                    PersonalInfoBean.ResultBean result = infoBean.getResult();
                    mXingbieDetail.setText(result.getSex());
                    String birthStr = result.getBirthStr();
                    // The star sign and zodiac rows (re_05, re_06) appear only when a birth date
                    // exists; picking a date reveals them too.
                    if (birthStr != null && !birthStr.equals("")) {
                        mChushengDetail.setText(birthStr);
                        mRe05.setVisibility(View.VISIBLE);
                        mRe06.setVisibility(View.VISIBLE);
                    }
                    mXingzuoDetail.setText(result.getConstellation());
                    mShengxiaoDetail.setText(result.getZodiac());
                    mChushengDetail.setText(result.getBirthStr());
                    mXueliDetail.setText(result.getEducation());
                    mZhiyeDetail.setText(result.getProfession());
                    // isNull turns missing parts into "", so a response with only a province shows
                    // just that name and not "null".
                    String cityname = isNull(result.getProvincename()) + isNull(result.getCityname()) + isNull(result.getCountryname());
                    mDiquDetail.setText(cityname);
                }
            }
        }, false);


        // Read per user id, with 0 when nothing is stored. Only the value 2 shows the re_11 entry.
        int agentUserSituation = (int) SPUtil.getMMValue(mUser.getId() + "_agentUserSituation", 0);
        if (agentUserSituation == 2) {
            mRe11.setVisibility(View.VISIBLE);
        } else {
            mRe11.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the current text of every edited field, which for untouched fields is still what init
     * loaded, together with mPro, mCity and mCounty.
     */
    private void upLoadInfo() {
        Call<AdVert> call = mUserService.upPersonalInfo(mUser.getId(),
                mUser.getTelphone(),
                mXingbieDetail.getText().toString(),
                mShengxiaoDetail.getText().toString(),
                mXingzuoDetail.getText().toString(),
                mPro,
                mCity,
                mCounty,
                mZhiyeDetail.getText().toString(),
                mXueliDetail.getText().toString(),
                mChushengDetail.getText().toString());
        OkhttpPost<AdVert> adVertOkhttpPost = new OkhttpPost<>(call);
        // finish runs inside this callback for any code, so the screen stays open until the
        // response arrives.
        adVertOkhttpPost.postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object obj) {
                AdVert adVert = (AdVert) obj;
                if (adVert.getCode() == 0) {
                    AdVert.ResultBean result = adVert.getResult();
                    if (result != null) {
                        if (result.getPlusScore() != 0) {
                            int plusScore = result.getPlusScore();
                            Intent intent = new Intent();
                            intent.putExtra("PlusScore", plusScore);
                            // The 1122 result with PlusScore is set only for code 0 with a
                            // non-zero score, and setResult must come before finish for the caller
                            // to receive it.
                            setResult(1122, intent);
                        }
                    }
                    finish();
                } else {
                    finish();
                }
            }
        }, false);
        //检查是否要上传站长信息
        MineFragmentModelImp mineFragmentModelImp = new MineFragmentModelImp(this, mUser);
        // Runs alongside the profile upload, not after it. A null result sends nothing.
        mineFragmentModelImp.checkAgentUser(new AgentUserBack() {
            @Override
            public void isAgentUser(AgentUserBean.ResultDTO resultDTO) {
                if (resultDTO != null) {
                    HashMap<String, Object> obj = new HashMap<>();
                    obj.put("id", resultDTO.getAgentUserInfo().getId());
                    obj.put("acld", "1086");
                    obj.put("uid", mUser.getId());
                    // tel is sent decrypted here, while nickName is sent as it is stored on mUser.
                    obj.put("tel", DES.decrypt(mUser.getTelphone()));
                    obj.put("nickName", mUser.getCus_name());
                    String trim = mXingbieDetail.getText().toString();
                    // Gender text maps 男 to 1 and 女 to 0. Anything else, including 保密 or an empty
                    // label, maps to 2.
                    int sex = 2;
                    if (trim.equals("男")) {
                        sex = 1;
                    } else if (trim.equals("女")) {
                        sex = 0;
                    }
                    obj.put("sex", sex);
                    obj.put("occupation", mZhiyeDetail.getText().toString());
                    obj.put("province", mPro);
                    obj.put("city", mCity);
                    // address is the combined region label, while province and city are the
                    // separately picked names.
                    obj.put("address", mDiquDetail.getText().toString());
                    Call<OrdinaryBean> test = mUserService.updateAgentUserInfo(OtherTools.getRequestBody(obj));
                    OkhttpPost<OrdinaryBean> post = new OkhttpPost<>(test);
                    post.postRequest(new OkhttpPost.successResponse() {
                        @Override
                        public void success(Object obj) {
                            OrdinaryBean baseBean = (OrdinaryBean) obj;
                            // The response is only logged.
                            LogUtils.info("站长信息上传 testHe = " + baseBean.toString());
                        }
                    }, false);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//点击屏幕上的返回键触发
        if (keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0) {//重复，是值按下按键时，又被按下
            //判断是否要上传用户信息
            if(isClick){
                // Returning true consumes the back press, so the activity stays open until
                // upLoadInfo's callback finishes it. The repeatCount check keeps a held key from
                // starting several uploads.
                upLoadInfo();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.personal_return, R.id.re_01, R.id.re_02, R.id.re_03, R.id.re_04, R.id.re_05, R.id.re_06,
            R.id.re_07, R.id.re_08, R.id.re_09, R.id.re_10, R.id.re_11})
    public void onViewClicked(View view) {
        // Nickname (re_02) and avatar (re_01) are saved by their own flows and don't set isClick;
        // gender, date, region, job and education picks do.
        switch (view.getId()) {
            case R.id.re_01:
                Dialog_Select_Head_List dialog = new Dialog_Select_Head_List(PersonalInfoActivity.this, mOnClickBtnListener);
                dialog.show();
                break;
            case R.id.re_02:
                Intent intent02 = new Intent(this, UpdateCusNameActivity.class);
                // Request code 1. onActivityResult reloads the user only when this screen returns
                // result code 1.
                startActivityForResult(intent02,1);
                break;
            case R.id.re_03:
                PersonalInfoDialog personalInfoDialog = new PersonalInfoDialog(this, XINGBIE, new PersonalInfoDialog.onClickTitle() {
                    @Override
                    public void clickTitle(String title) {
                        isClick=true;
                        mXingbieDetail.setText(title);
                    }
                });
                personalInfoDialog.show();
                break;
            case R.id.re_04:
                // The listener is set after show and replaced on every click; it only has to be in
                // place before the user confirms.
                mPicker.show();
                mPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {

                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        isClick=true;
                        // Example: picking 2000-03-21 gives constellationArr[3], because 21 is not
                        // below dayArr[2] = 21, and getSX(2000) gives animals[100 % 12 = 4].
                        String constellation = getConstellation(Integer.parseInt(month), Integer.parseInt(day));
                        mRe05.setVisibility(View.VISIBLE);
                        mRe06.setVisibility(View.VISIBLE);
                        mXingzuoDetail.setText(constellation);
                        String sx = getSX(Integer.parseInt(year));
                        mShengxiaoDetail.setText(sx);
                        // The stored date is the picker's own year, month and day strings joined
                        // by '-'.
                        String date = year + "-" + month + "-" + day;
                        mChushengDetail.setText(date);
                    }
                });
                break;
            case R.id.re_07:
                Dialog_Bottom_Address addressDialog = new Dialog_Bottom_Address(PersonalInfoActivity.this, new Dialog_Bottom_Address.OnClickBtnListener() {
                    @Override
                    public void click(String address_01, String address_02, String address_03) {
                        isClick=true;
                        mPro = address_01;
                        mCity = address_02;
                        mCounty = address_03;
                        LogUtils.info(address_01 + address_02 + address_03);
                        // The label shows the three names joined with no separator.
                        mDiquDetail.setText(address_01 + address_02 + address_03);

                    }
                });
                addressDialog.show();
                break;
            case R.id.re_08:
                PersonalInfoDialog personalInfoDialog1 = new PersonalInfoDialog(this, ZHIYE, new PersonalInfoDialog.onClickTitle() {
                    @Override
                    public void clickTitle(String title) {
                        isClick=true;
                        mZhiyeDetail.setText(title);
                    }
                });
                personalInfoDialog1.show();
                break;
            case R.id.re_09:

                PersonalInfoDialog personalInfoDialog2 = new PersonalInfoDialog(this, XUELI, new PersonalInfoDialog.onClickTitle() {
                    @Override
                    public void clickTitle(String title) {
                        isClick=true;
                        mXueliDetail.setText(title);
                    }
                });
                personalInfoDialog2.show();
                break;
            case R.id.re_10:
                // mRealName must be JSON holding "idcard" and "name". If parsing or either key
                // fails, the exception is printed and no screen opens.
                if (mRealName != null && !mRealName.equals("")) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(mRealName);
                        Intent intent1 = new Intent(this, RealNameResultActivity.class);
                        intent1.putExtra("id", jsonObject.getString("idcard"));
                        intent1.putExtra("name", jsonObject.getString("name"));
                        startActivity(intent1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Intent intent02s = new Intent(this, RealNameActivity.class);
                    // Tells the real-name screen which page started it through the "auth" extra.
                    intent02s.putExtra("auth", "PersonalInfo");
                    startActivity(intent02s);
                }
                break;
            case R.id.personal_return:
                // Same rule as the hardware back key: an edit means upload and finish later, no
                // edit means finish now.
                if(isClick){
                    upLoadInfo();
                }else{
                    finish();
                }
                break;
            case R.id.re_11:
                SuccessNative successNative = new SuccessNative(PersonalInfoActivity.this);
                // Opens the re_11 page through SuccessNative.unionLogin with the current user and
                // an empty second argument.
                successNative.unionLogin(mUser, "", "https://web.service.example:444/common/forward/AgentUserActivity_230313");
                break;
        }
    }


    /**
     * Returns the month's earlier sign when the day is before that month's cutoff, otherwise the
     * next entry. Example: January 19 gives 19 < dayArr[0] = 20, so constellationArr[0]; January
     * 20 gives constellationArr[1]. month must be 1 to 12, or the index leaves the arrays.
     */
    public static String getConstellation(int month, int day) {
        return day < dayArr[month - 1] ? constellationArr[month - 1] : constellationArr[month];
    }

    /**
     * The cycle counts from 1900 at index 0. For example, 2024 gives 124 % 12 = 4, so animals[4].
     * Years before 1900 return 未知, which keeps a negative index out of the array.
     */
    public static String getSX(int year) {
        if (year < 1900) {
            return "未知";
        } else {
            //生肖
            String[] animals = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
            return animals[(year - 1900) % 12];
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 is the nickname screen, openPic the gallery and openCamera the camera. Other
        // codes are handled only by the superclass call above.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                //昵称更新结果处理
                if (resultCode == 1) {
                    // Re-reads the user from SPUtil so the new nickname shows and is passed on.
                    mUser = SPUtil.getUserInfo();

                    mNichengDetail.setText(DES.decrypt(mUser.getCus_name()));
                    // Each subscribe runs call again, so each fragment observer gets the User once
                    // and then onCompleted. A null observer is skipped.
                    Observable<User> userObservable = Observable.create(new Observable.OnSubscribe<User>() {
                        @Override
                        public void call(Subscriber<? super User> subscriber) {
                            subscriber.onNext(mUser);
                            subscriber.onCompleted();
                        }
                    });
                    if (MineNewFragment.observerUser != null) {
                        // 被观察者订阅观察者
                        userObservable.subscribe(MineNewFragment.observerUser);
                    }
                    if (MineSimpleFragment.observerUser != null) {
                        // 被观察者订阅观察者
                        userObservable.subscribe(MineSimpleFragment.observerUser);
                    }

                }
                break;
            case openPic:
                // A cancelled pick gives null data and does nothing.
                if (data != null) {
                    Uri imageUri = data.getData();
                    if (imageUri != null) {
                        String imagePath = ImageUtil.getRealPathFromUri(PersonalInfoActivity.this, imageUri);
                        // A path without a listed image extension gets the unsupported-type toast.
                        if (isContains(imagePath)) {
                            // HEIC files are decoded and re-encoded to a new JPEG file at quality
                            // 95, with the 720 and 1280 bounds passed to ImageProcess, before
                            // upload. Any exception there shows the unsupported-type toast.
                            if(imagePath.toLowerCase().contains(".heic")){
                                try {
                                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                                    String newFilePath = OtherTools.getNewFilePath();
                                    ImageProcess.CompressBmp2JpegFile(bitmap, newFilePath, 95, 720, 1280);
                                    LogUtils.info(newFilePath);
                                    sendRequest(newFilePath);
                                } catch (Exception e) {
                                    LogUtils.info(e.getMessage());
                                    OtherTools.shortToast("暂不支持此类型");
                                }
                            }else{
                                try {
                                    sendRequest(imagePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            OtherTools.shortToast("暂不支持此类型");
                        }
                    } else {
                        OtherTools.shortToast("图片加载失败!");
                    }
                }
                break;
            case openCamera:
                if (resultCode == RESULT_OK) {//resultCode应为-1或0，标识用户拍照结果
                    // The photo at localCameraPath is shrunk, saved to a new file, and that file
                    // is uploaded.
                    Bitmap bmp = OtherTools.YaSuoBitmap(localCameraPath);
                    String localCamaraImgPath = OtherTools.saveMyBitmap(bmp);
                    sendRequest(localCamaraImgPath);
                }
                break;
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * Uses the compressed file when TakePhoto made one, otherwise the original.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        TImage image = result.getImage();
        String compressPath = image.getCompressPath();
        if (compressPath != null) {
            sendRequest(compressPath);
        } else {
            sendRequest(image.getOriginalPath());
        }
    }

    /**
     * Uploads the avatar as the multipart "photo" part, with type 1 and empty strings for the
     * other fields.
     */
    private void sendRequest(final String newFilePath) {
        Call<ResponseBody> call = mUserService.updateUserInfo(1, mUser.getId(), "", "", "", "",
                OtherTools.getMultipartBodyPart(newFilePath, "photo"));
        SimpleBaseTask<ResponseBody> task = new SimpleBaseTask<>(call);
        task.simpleHandleResponse(new SimpleBaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                try {
                    ResponseBody responseBody = (ResponseBody) obj;
                    // string() consumes the body, so it is read once. The raw JSON must hold an
                    // int "code".
                    String s = responseBody.string();
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.update_success));
                        // The uploaded local file becomes the user's photo, so Glide shows that
                        // file, and function is cleared to "" before the user is pushed to the
                        // fragments.
                        mUser.setPhoto(newFilePath);
                        if (mUser != null) {
                            GlideUtil.loadNormal(PersonalInfoActivity.this, mUser.getPhoto(),
                                    mHeadImage, GlideUtil.cropCircleImage(PersonalInfoActivity.this),
                                    R.drawable.account_default_head);
                            mUser.setFunction("");
                        }
                        Observable<User> userObservable = Observable.create(new Observable.OnSubscribe<User>() {
                            @Override
                            public void call(Subscriber<? super User> subscriber) {
                                subscriber.onNext(mUser);
                                subscriber.onCompleted();
                            }
                        });
                        if (MineNewFragment.observerUser != null) {
                            // 被观察者订阅观察者
                            userObservable.subscribe(MineNewFragment.observerUser);
                        }
                        if (MineSimpleFragment.observerUser != null) {
                            // 被观察者订阅观察者
                            userObservable.subscribe(MineSimpleFragment.observerUser);
                        }

                    } else {
                        // Non-zero codes show the message OtherTools maps for that code. Read or
                        // parse errors are only printed.
                        OtherTools.shortToast(OtherTools.getStatusString(code));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, null);
    }

    /**
     * Wraps a fresh file path from OtherTools in a Uri.
     */
    Uri getImgPath() {
        File file = new File(OtherTools.getNewFilePath());
        return OtherTools.getFileUri(file.getAbsolutePath());
    }

    /**
     * Lower-cases the path and looks for each extension anywhere in it, so "/a/B.JPG" passes as
     * ".jpg".
     */
    private boolean isContains(String fileName) {
        String str = fileName.toLowerCase();
        return str.contains(".jpg") || str.contains(".gif") || str.contains(".png") || str.contains(".bmp") || str.contains(".jpeg") || str.contains(".webp") || str.contains(".heic");
    }

    /**
     * Square 1:1 crop options, with the TakePhoto library's own crop screen turned off.
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setWithOwnCrop(false);
        builder.setAspectX(1);
        builder.setAspectY(1);
        return builder.create();
    }

    /**
     * From Lollipop, the layout draws under a transparent status bar;
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect. On
     * KitKat the translucent status flag is used instead, and older versions change nothing.
     */
    protected void setWindows() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * dark true sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives dark status bar icons. Either
     * branch replaces all earlier system UI flags on the decor view.
     */
    protected void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {

        View decor = activity.getWindow().getDecorView();

        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

    }

    /**
     * Maps a permission to its display name and tip string; any other permission leaves both
     * empty. The dialog is kept in permissionTipDialog so dismissPermissionDialog can close it.
     */
    protected void showPermissionDialog(String permission) {
        String tip = "";
        String permissionName = "";
        switch (permission) {
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                permissionName = "定位";
                tip = getString(R.string.request_permission_tip_location);
                break;
            case Manifest.permission.CAMERA:
                permissionName = "相机";
                tip = getString(R.string.request_permission_tip_camera);
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                permissionName = "存储";
                tip = getString(R.string.request_permission_tip_write);
                break;
            case Manifest.permission.ACTIVITY_RECOGNITION:
                permissionName = "健康运动";
                tip = getString(R.string.request_permission_tip_health);
                break;
        }
        permissionTipDialog = new AppPermissionTipDialog(PersonalInfoActivity.this,
                permissionName, tip);
        permissionTipDialog.show();
    }

    /**
     * Closes the dialog only when one exists and is showing.
     */
    protected void dismissPermissionDialog() {
        if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
            permissionTipDialog.dismiss();
        }
    }

    /**
     * Turns null into "" and returns other strings unchanged.
     */
    private String isNull(String s) {
        return s == null ? "" : s;
    }
}
