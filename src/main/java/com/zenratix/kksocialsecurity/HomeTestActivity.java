/*
 * Hosts a developer test screen where each button triggers one standalone action. These actions
 * toggle persisted flags, start a QR scanner, open web pages or mini-program applets, vibrate the
 * device, or call a method by name. Persisted settings go through SPUtil keys such as
 * MINIPTOGRAM_TYPE, mob_id_alipay, simple_model and axzq_test. The user loaded in init supplies
 * the uid and DES-decrypted phone attached to several requests. Launches that expect a result use
 * distinct request codes, and onActivityResult routes each returned Intent by its code. A worker
 * thread posts to a main-thread Handler every three seconds to rotate a label, until onDestroy
 * sets a volatile stop flag.
 */
package com.zenratix.kksocialsecurity;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;
import com.google.gson.reflect.TypeToken;
import com.idcard.TFieldID;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.evrozo.android.activity.CameraActivity;
import com.evrozo.engine.InfoCollection;
import com.zenratix.kksocialsecurity.custom.MyProgressDialog;
import com.zenratix.kksocialsecurity.custom.RandomCode;
import com.zenratix.kksocialsecurity.dialog.NewUserDialog;
import com.zenratix.kksocialsecurity.entity.AuthSuccessPeople;
import com.zenratix.kksocialsecurity.entity.FtBean;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.event.ClickEvent;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.other_activity.CustomScanActivity;
import com.zenratix.kksocialsecurity.piggybank.RequestManager;
import com.zenratix.kksocialsecurity.thirdclass.MiniProgramShare;
import com.zenratix.kksocialsecurity.utils.BackgroundTask;
import com.zenratix.kksocialsecurity.utils.Base64;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.GpsUtil;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.NumberUtil;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.ThreadUtil;
import com.zenratix.kksocialsecurity.web.WXPayWebActivity;
import com.zenratix.silentliveface.EngineWrapper;

import org.jetbrains.annotations.NotNull;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;

public class HomeTestActivity extends BaseActivity {

    @BindView(R.id.local_push)
    Button local_push;

    @BindView(R.id.text_switcher)
    TextView text_switcher;

    /**
     * Request codes for the four scanner launches. All of them start CustomScanActivity, so only
     * these distinct values let onActivityResult tell which action a scan result belongs to.
     */
    private final int SCAN_CODE = 996;
    private final int SCAN_CODE_USER = 997;
    private final int SCAN_CODE_SMALL = 998;
    private final int SCAN_CODE_PHOTO = 999;
    /**
     * Request code whose onActivityResult branch reads the returned contact URI and sends an
     * invite.
     */
    private final int CONTACTS_INFO_CODE = 990;

    @BindView(R.id.edit_text)
    EditText mEditText;
    @BindView(R.id.real_image)
    ImageView real_image;

    /**
     * Shared with the inner task class: its onPreExecute assigns this field and its onPostExecute
     * dismisses it.
     */
    private MyProgressDialog dialog;
    private TextToSpeech mTextToSpeech;
    private MediaPlayer mediaPlayer;
    /**
     * Path read by the face detection and compression steps in the request-code 899 branch of
     * onActivityResult.
     */
    private String localCamera;

    @BindView(R.id.small_pro)
    ImageView small_pro;


    @BindView(R.id.location_tip)
    TextView location_tip;
    /**
     * Loaded once in init. Its id and DES-encrypted phone feed the small_fp request, the nullinsys
     * URL, user scan results and invites, so those paths assume SPUtil returned a user.
     */
    private User mUser;

    @BindView(R.id.test_view)
    RecyclerView testView;
    /**
     * Empty, so the adapter built in init receives no titles.
     */
    private String[] mTitle = new String[]{};

    private int number = 0;
    @BindView(R.id.test_layout)
    ImageView test_layout;
    @BindView(R.id.mob_id)
    Button mob_id;

    /**
     * Each name has two roles: the text shown by the rotating label, and the suffix appended to
     * the package name in updateAlias to address an activity alias.
     */
    private String[] mIcon = new String[]{
            "icon_default",
            "icon_wuyi",
    };





    // 循环显示图标名称


    private int length;

    /**
     * Created on the thread that constructs the activity, which is the main thread, so
     * handleMessage may touch views even though the messages come from a worker thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Wraps status before indexing. With two icons, messages show mIcon[0], then mIcon[1];
            // then status 2 exceeds length - 1 and resets to 0, so the label alternates.
            if (msg.what == 0) {
                if (status > length - 1) {
                    status = 0;
                }
                text_switcher.setText(mIcon[status]);
                status++;
            }
        }
    };
    /**
     * Index of the next icon to show; only handleMessage reads and writes it, on the main thread.
     */
    private int status = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kotlin);
        // Bind must come before init, which reads testView and local_push and would otherwise hit
        // null fields.
        ButterKnife.bind(this);
        init();
        StringBuilder yiText = new StringBuilder();
        StringBuilder jiText = new StringBuilder();
        String angle = OtherTools.getApplicationMarket();
        // Shows the install channel and the currently stored test domain. The label is set only
        // here, so a domain saved later by qita_action appears after the activity is recreated.
        location_tip.setText("渠道:" + angle
                + "/安信测试域名:" + SPUtil.getUserParam("axzq_test", ""));
        // Today's lunar-calendar lists of suitable and avoided activities are joined with spaces
        // and only logged; nothing on screen uses them.
        Lunar lunar = Lunar.fromDate(new Date());
        final List<String> dayYi = lunar.getDayYi();
        for (String yi : dayYi) {
            yiText.append(yi).append(" ");
        }
        LogUtils.info("今日宜" + ":" + yiText);
        final List<String> dayJi = lunar.getDayJi();
        for (String ji : dayJi) {
            jiText.append(ji).append(" ");
        }
        LogUtils.info("今日忌" + ":" + jiText);

        // Logs the month, the day and the Chinese weekday name of today's Gregorian date.
        Solar solar = Solar.fromDate(new Date());
        final String week = solar.getWeekInChinese();
        LogUtils.info(solar.getMonth() + "月" + solar.getDay() + "号,周" + week);


    }

    private void init() {
        mUser = SPUtil.getUserInfo();
        // Two-column vertical grid.
        testView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        HomeTestdapter adpter = new HomeTestdapter(this, mTitle);
        testView.setAdapter(adpter);
        // The item click listener is empty, so tapping a grid cell does nothing.
        adpter.setOnItemClickListener(new HomeTestdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos, String title) {
            }
        });
        // The stored mode defaults to 0. dealMini then mirrors it into the button label and the
        // static MiniProgramShare.MINIPTOGRAM_TYPE.
        miniptogram_type = (int) SPUtil.getUserParam("MINIPTOGRAM_TYPE", 0);
        dealMini();

        text_switcher();
    }

    /**
     * Volatile so the worker loop in text_switcher sees the true written by onDestroy on the main
     * thread; without it the loop could keep running after the activity is gone.
     */
    private volatile boolean switcherStopped;

    /**
     * length is set before the thread starts, so the handler never sees 0. The loop posts message
     * 0 every 3000 ms until the activity is destroyed. The text change runs on the handler's
     * thread, not on the sub-thread.
     */
    private void text_switcher() {
        length = mIcon.length;
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                // The flag is checked only between iterations, so after onDestroy the thread exits
                // within one 3000 ms sleep.
                while (!switcherStopped) {
                    SystemClock.sleep(3000);
                    mHandler.sendEmptyMessage(0);
                }

            }
        });
    }


    private int miniptogram_type;

    /**
     * Maps modes 0, 1 and 2 to the production, test and preview labels. Any other stored value
     * leaves the label unchanged but is still copied to the static field.
     */
    private void dealMini() {
        if (miniptogram_type == 0) {
            local_push.setText("小程序生产");
        } else if (miniptogram_type == 1) {
            local_push.setText("小程序测试");
        } else if (miniptogram_type == 2) {
            local_push.setText("小程序预览");
        }
        MiniProgramShare.MINIPTOGRAM_TYPE = miniptogram_type;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }












    // 只启用与传入名称相同的图标别名，其余禁用
    private void updateAlias(String icon) {
        // For mIcon = {icon_default, icon_wuyi} and icon equal to icon_wuyi, the alias
        // <package>.icon_default is disabled and <package>.icon_wuyi is enabled. A name not in
        // mIcon disables every alias.
        for (int i = 0; i < mIcon.length; i++) {
            String activity = mIcon[i];
            ComponentName componentName = new ComponentName(this, getPackageName() + "." + activity);
            int enableState = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            if (activity.equals(icon)) {
                enableState = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
            }
            // Flag 1 equals PackageManager.DONT_KILL_APP, so changing the component state does not
            // kill the app process.
            getPackageManager().setComponentEnabledSetting(componentName, enableState, 1);
        }
    }


    /**
     * Keeps, per type, a most-recent-first list of people stored as JSON under ess_success_people
     * plus the type, e.g. ess_success_people2 for type 2.
     */
    private void saveEssId(int type, String phone, String name) {
        String essId = (String) SPUtil.getParam(this, "ess_success_people" + type, "");
        List<AuthSuccessPeople> list = GsonUtil.parseJsonToList(essId, new TypeToken<List<AuthSuccessPeople>>() {
        }.getType());
        // A null phone returns before anything is written, so the stored list stays as it was.
        if (phone == null) {
            return;
        }
        Date da = new Date();
        SimpleDateFormat df;
        // yyyyMMdd gives an eight-digit day stamp, which is passed to checkContains along with the
        // person.
        df = new SimpleDateFormat("yyyyMMdd");
        String time = df.format(da.getTime());
        AuthSuccessPeople peo = new AuthSuccessPeople(name, phone, time);
        // A null parse result starts a fresh list.
        if (list == null) {
            list = new ArrayList<>();
        }
        // At five or more entries, a new person evicts index 4 and is then inserted at the front:
        // A,B,C,D,E plus F becomes F,A,B,C,D. When checkContains reports a match, the list is not
        // changed.
        if (list.size() >= 5) {
            if (!GsonUtil.checkContains(list, peo, time)) {
                list.remove(4);
                list.add(0, peo);
            }
        } else {
            if (!GsonUtil.checkContains(list, peo, time)) {
                list.add(0, peo);
            }
        }
        // The list is serialised and written back even when no entry was added.
        String json = GsonUtil.getBeanToJson(list);
        SPUtil.setParam(this, "ess_success_people" + type, json);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * One handler covers all the listed buttons; an id that is absent from the switch does
     * nothing. Branches that read mUser assume init loaded a user.
     */
    @OnClick({R.id.jump, R.id.ele_ac, R.id.icon_change, R.id.url, R.id.phone_z, R.id.qita_action, R.id.scan_code, R.id.third_app, R.id.he_suan, R.id.copy, R.id.aida_health, R.id.clear, R.id.nullinsys, R.id.speak, R.id.local_push, R.id.mob_id, R.id.small_pro, R.id.small_fp})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only a playing player is stopped and released; a paused one stays allocated and
            // referenced.
            case R.id.clear:
                mEditText.setText("");
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                break;
            case R.id.jump:
                // The text is taken as the exact name of a no-argument method declared on
                // ClickEvent; typing foo calls clickEvent.foo(). Inherited methods are not found
                // by getDeclaredMethod.
                String className = mEditText.getText().toString();
                if (className.equals("")) {
                    return;
                }
                ClickEvent clickEvent = new ClickEvent(this);
                Class<? extends ClickEvent> clickEventClass = clickEvent.getClass();
                try {
                    Method method = clickEventClass.getDeclaredMethod(className);
                    method.invoke(clickEvent);
                } catch (Exception r) {
                    r.printStackTrace();
                    OtherTools.shortToast("未找到当前方法!");
                }
                break;
            case R.id.local_push:
                // Cycles the mode 0 to 1 to 2 and back to 0, and any other stored value also
                // resets to 0. The new value is saved before dealMini updates the label and the
                // static field.
                if (miniptogram_type == 0 || miniptogram_type == 1) {
                    miniptogram_type = miniptogram_type + 1;
                    SPUtil.setUserParam("MINIPTOGRAM_TYPE", miniptogram_type);
                } else {
                    miniptogram_type = 0;
                    SPUtil.setUserParam("MINIPTOGRAM_TYPE", miniptogram_type);
                }
                dealMini();
                break;
            case R.id.mob_id:
                // The flag defaults to true; each tap inverts it and sets the label to name the
                // opposite choice.
                boolean isAlipay = (boolean) SPUtil.getUserParam("mob_id_alipay", true);
                if (isAlipay) {
                    SPUtil.setUserParam("mob_id_alipay", false);
                    mob_id.setText("打开微信");
                } else {
                    SPUtil.setUserParam("mob_id_alipay", true);
                    mob_id.setText("打开支付宝");
                }

                break;
            case R.id.aida_health:
                // The scan result returns under SCAN_CODE_USER, where the user's id and phone are
                // appended to it.
                Intent intent_user = new Intent(this, CustomScanActivity.class);
                startActivityForResult(intent_user, SCAN_CODE_USER);
                break;
            case R.id.phone_z:
                String phone_z = mEditText.getText().toString();
                try {
                    // The text is the vibration length in milliseconds, e.g. 250 vibrates for 250
                    // ms; empty or non-numeric text falls back to 1000.
                    long vaild_time = Long.parseLong(phone_z);
                    OtherTools.VibratorAction(this, vaild_time);
                } catch (Exception r) {
                    OtherTools.VibratorAction(this, 1000);
                }
                break;
            case R.id.ele_ac:
                // Defaults to 2. A stored 1 switches to 2; any other value, including the default,
                // switches to 1. EventManager is given the new mode each time.
                int simpleModel = (int) SPUtil.getUserParam("simple_model", 2);
                if (simpleModel == 1) {
                    SPUtil.setUserParam("simple_model", 2);
                    EventManager.setSimpleListener(2);
                    OtherTools.shortToast("长辈模式");
                } else {
                    SPUtil.setUserParam("simple_model", 1);
                    EventManager.setSimpleListener(1);
                    OtherTools.shortToast("普通模式");
                }
                break;
            case R.id.small_pro:
                // A new bitmap is drawn on every tap.
                Bitmap bitmap = RandomCode.getInstance().createBitmap();
                small_pro.setImageBitmap(bitmap);
                break;


            case R.id.qita_action:
                String fan = mEditText.getText().toString();
                // Empty input is ignored, so the previously stored domain is kept.
                if (!fan.equals("")) {
                    SPUtil.setUserParam("axzq_test", fan);
                }
                break;


            case R.id.small_fp:
                String domain = (String) SPUtil.getUserParam("axzq_test", "");
                // Without a stored domain, no request is built or sent.
                if (domain == null || domain.equals("")) {
                    OtherTools.shortToast("请先确认安信测试域名!");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                // The body carries the user id and the phone decrypted from its stored DES value.
                map.put("uid", mUser.getId());
                map.put("tel", DES.decrypt(mUser.getTelphone()));
                RequestBody requestBody = OtherTools.getRequestBody(map);
                // The endpoint path is concatenated directly onto the stored domain; no separator
                // is added or trimmed.
                String trim = domain + "/securities/getTokenParams/axzq";
                Call<FtBean> call = RequestManager.creatBC().axFantan(trim, requestBody);
                OkhttpPost<FtBean> fant = new OkhttpPost<>(call);
                fant.postRequest(new OkhttpPost.successResponse() {
                    @Override
                    public void success(Object data) {
                        FtBean fts = (FtBean) data;
                        // Only state 200 launches the applet, and any other state is dropped
                        // without feedback. Path and query enter the start parameters only when
                        // non-null, so the applet gets an empty map if both are absent.
                        if (fts.getState() == 200) {
                            FtBean.Result result = fts.getResult();
                            String appId = result.getAppId();
                            HashMap<String, String> fan = new HashMap<>();
                            String path = result.getPath();
                            String query = result.getQuery();
                            if (path != null) {
                                fan.put("path", path);
                            }
                            if (query != null) {
                                fan.put("query", query);
                            }
                            FinAppClient.INSTANCE.getAppletApiManager().startApplet(HomeTestActivity.this,
                                    IFinAppletRequest.Companion.fromAppId(KKConfig.FT_KANKAN, appId).setStartParams(fan).setSingleProcess(true), null);
                        }
                    }
                }, false);
                break;

            case R.id.speak:
                // Delegates to InvokeMethod with the method name ftHexinV2.
                InvokeMethod.invokeHome(this, "ftHexinV2");
                break;

            case R.id.he_suan:
                // he_suan, third_app and scan_code open the same scanner and differ only in
                // request code, which selects how onActivityResult uses the scanned text.
                Intent intent_big = new Intent(this, CustomScanActivity.class);
                startActivityForResult(intent_big, SCAN_CODE);
                break;
            case R.id.third_app:
                startActivityForResult(new Intent(this, CustomScanActivity.class), SCAN_CODE_SMALL);
                break;
            case R.id.scan_code:
                startActivityForResult(new Intent(this, CustomScanActivity.class), SCAN_CODE_PHOTO);
                break;
            case R.id.copy:
                // The text is passed to NewUserDialog as the image address; both dialog callbacks
                // are empty.
                String path = mEditText.getText().toString();
                if (path.equals("")) {
                    OtherTools.shortToast("请输入图片地址!!");
                } else {
                    NewUserDialog dialog = new NewUserDialog(this, path, new NewUserDialog.onClick() {
                        @Override
                        public void click() {
                        }

                        @Override
                        public void close() {
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.url:
                String url = mEditText.getText().toString();
                // Empty text opens nothing; otherwise the text goes unchanged to the web activity
                // under the url extra.
                if (!url.equals("")) {
                    Intent download = new Intent(this, WXPayWebActivity.class);
                    download.putExtra("url", url);
                    startActivity(download);
                }
                break;

            case R.id.nullinsys:
                OtherActivityUtil.toWXPayWebview(this, "", "http://172.16.10.133:8080/file.html?uid=" + mUser.getId() + "&phone=" + DES.decrypt(mUser.getTelphone()));
                break;

            case R.id.icon_change:
                // Opens the web view on a fixed URL whose user id and phone are written into the
                // string rather than taken from mUser.
                OtherActivityUtil.toWXPayWebview(this, "", "http://172.16.10.157:1234/#/?userId=59354&phone=13900000000");
                break;

        }
    }

    /**
     * Writes the coordinates, province, city and detail returned by GpsUtil into location_tip,
     * replacing the channel and domain text set in onCreate.
     */
    private void startLocation() {
        GpsUtil.getSelfLocation(this, new GpsUtil.LocationBack() {
            @Override
            public void back(String loca, String province, String city, String detail) {
                location_tip.setText("经纬度:" + loca + "\nprovince:" + province + "\ncity:"
                        + city + "\ndetail:" + detail);
            }
        });
    }

    /**
     * Created on the first accepted request-code 899 result and reused afterwards; onDestroy
     * releases it.
     */
    private EngineWrapper mEngineWrapper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each block below is a separate if rather than an else-if. The request codes all differ,
        // so at most one block matches, and an early return in a scan block skips only blocks that
        // could not match anyway.
        if (requestCode == 991 && resultCode == 991) {
            if (data != null) {
                String path = data.getStringExtra("faceUrl");
                LogUtils.info("faceUrl:" + path);
                OtherTools.shortToast("faceUrl:" + path);
            }
        }
        // This block checks only that data is present, not resultCode. It logs the recognised card
        // number and bank name and loads the captured bitmap into test_layout.
        if (requestCode == 605) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                InfoCollection info = (InfoCollection) bundle.getSerializable("info");// 获取InfoCollection对象
                String bankNumber = info.getFieldString(TFieldID.TBANK_NUM);// 银行卡号
                String bankName = info.getFieldString(TFieldID.TBANK_NAME);// 银行名字
                GlideUtil.loadNormal(this, CameraActivity.takeBitmap, test_layout);
                LogUtils.info(bankNumber + "/ " + bankName);
            }
        }
        if (requestCode == 993 && resultCode == 993) {
            if (data != null) {
                String path = data.getStringExtra("faceUrl");
                LogUtils.info("返回的地址:" + path);
            }
        }
        // Thresholds 0.7 and 0.05 and minimum size 80 are applied only when the engine is first
        // created, while init reloads the engine's assets on every matching result.
        if (resultCode == RESULT_OK && requestCode == 899) {
            if (mEngineWrapper == null) {
                //默认值
                float pruningThreshold = 0.7f;
                float smallThreshold = 0.05f;
                int minSize = 80;
                mEngineWrapper = new EngineWrapper(pruningThreshold, smallThreshold, minSize);
            }
            mEngineWrapper.init(getAssets());
            float detect = mEngineWrapper.detect(localCamera);
            // A score below 0.001 rejects the photo with a dialog and stops. Otherwise the photo
            // is compressed and saved, and the saved path is logged.
            if (detect < 0.001f) {
                OtherTools.showDialog(this, "照片不合格,请重新拍摄!", "确认");
                return;
            }
            Bitmap bitmap = OtherTools.YaSuoBitmap(localCamera);
            String photoPath = OtherTools.saveMyBitmap(bitmap);
            Base64.fileToBase64(photoPath);
            LogUtils.info("返回的人脸图片路径:" + photoPath);
        }

        if (requestCode == 90 && resultCode == 90) {
            if (data != null) {
                String path = data.getStringExtra("ocrUrl");
                LogUtils.info("faceUrl:" + path);
                OtherTools.shortToast("faceUrl:" + path);
            }
        }
        if (requestCode == SCAN_CODE) {
            Bundle bundle;
            // Missing data or extras return without feedback.
            if (data == null || (bundle = data.getExtras()) == null) {
                return;
            }
            // result_type 1 carries the decoded text in result_string, 2 means the scan failed,
            // and any other value does nothing.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                mEditText.setText(result);
            } else if (bundle.getInt("result_type") == 2) {
                OtherTools.shortToast("扫描失败!");
            }
        }
        if (requestCode == SCAN_CODE_SMALL) {
            Bundle bundle;
            if (data == null || (bundle = data.getExtras()) == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                // The scanned text is treated as an applet QR code; the launch's success message
                // or error code is shown as a toast.
                FinAppClient.INSTANCE.getAppletApiManager().startApplet(this, IFinAppletRequest.Companion.fromQrCode(result), new FinSimpleCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        OtherTools.shortToast("启动成功:" + s);
                    }

                    @Override
                    public void onError(int i, @Nullable String s) {
                        OtherTools.shortToast("启动失败:" + i + s);
                    }
                });
            } else if (bundle.getInt("result_type") == 2) {
                OtherTools.shortToast("扫描失败!");
            }
        }

        if (requestCode == SCAN_CODE_USER) {
            Bundle bundle;
            if (data == null || (bundle = data.getExtras()) == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                // A result containing & gets a leading separator; one without it is appended
                // directly. So a?x=1&y=2 becomes a?x=1&y=2&uid=7&phone=..., while a? becomes
                // a?uid=7&phone=.... The combined text is put in the edit box, not opened.
                if (result.contains("&")) {
                    result = result + "&uid=" + mUser.getId() + "&phone=" + DES.decrypt(mUser.getTelphone());
                } else {
                    result = result + "uid=" + mUser.getId() + "&phone=" + DES.decrypt(mUser.getTelphone());
                }
                mEditText.setText(result);
            } else if (bundle.getInt("result_type") == 2) {
                OtherTools.shortToast("扫描失败!");
            }
        }
        if (requestCode == SCAN_CODE_PHOTO) {
            Bundle bundle;
            if (data == null || (bundle = data.getExtras()) == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                // The scanned text becomes the dialog's image address; clicking logs and toasts,
                // and closing does nothing.
                NewUserDialog dialog = new NewUserDialog(this, result, new NewUserDialog.onClick() {
                    @Override
                    public void click() {
                        LogUtils.info("点击了!!!");
                        OtherTools.shortToast("点击了!!!");
                    }

                    @Override
                    public void close() {

                    }
                });
                dialog.show();
            } else if (bundle.getInt("result_type") == 2) {
                OtherTools.shortToast("扫描失败!");
            }
        }
        if (requestCode == CONTACTS_INFO_CODE) {
            if (data == null) {
                return;
            }
            ContentResolver resolver = getContentResolver();
            Uri uri = data.getData();
            String phoneNumber = "";
            String contactName = "";
            // Reads the first row of the picked contact for its display name and _ID. That id then
            // selects the contact's rows in the phone table.
            Cursor cursor = managedQuery(uri, null, null, null, null);
            cursor.moveToFirst();
            //获取联系人姓名
            contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            String cantactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + cantactId, null,
                    null);
            String phoneNum = "";
            // When a contact has several numbers, the loop keeps only the last one. With none,
            // phoneNum stays empty and an empty number is still sent.
            while (phones.moveToNext()) {
                //获取联系人手机号
                phoneNum = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            // Spaces are removed before NumberUtil normalises the number, e.g. 123 4567 first
            // becomes 1234567.
            phoneNumber = phoneNum.replaceAll(" ", "");
            phoneNumber = phoneNumber.trim();
            phoneNumber = NumberUtil.dealPhoneNumber(phoneNumber);
            LogUtils.info(contactName + ":" + phoneNumber);
            invite(contactName, phoneNumber);
        }
    }

    /**
     * Sends the inviter's id, decrypted name and URL-encoded decrypted phone, plus the invitee's
     * name and phone as given. The response is only logged, with no feedback on screen.
     */
    private void invite(String contactName, String phoneNumber) {
        HashMap<String, Object> student = new HashMap<>();
        student.put("masterUid", mUser.getId());
        student.put("masterName", DES.decrypt(mUser.getCus_name()));
        student.put("masterTelephone", Uri.encode(DES.decrypt(mUser.getTelphone())));
        student.put("invitedName", contactName);
        student.put("invitedTelephone", phoneNumber);
        RequestBody requestBody = OtherTools.getRequestBody(student);
        Call<OrdinaryBean> call = news2Money.inviteUser(requestBody);
        OkhttpPost<OrdinaryBean> okhttpPost = new OkhttpPost<>(call);
        okhttpPost.postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object data) {
                OrdinaryBean ordinaryBean = (OrdinaryBean) data;
                LogUtils.info("邀请好友:" + ordinaryBean.toString());
            }
        }, false);
    }

    @Override
    protected void onDestroy() {
        // Both steps run before super.onDestroy: the flag ends the worker loop after its current
        // sleep, and removeMessages discards any queued switcher update.
        switcherStopped = true;
        mHandler.removeMessages(0);
        if (mEngineWrapper != null) {
            // Releases the face engine only if a photo result created it.
            mEngineWrapper.destroy();
        }
        super.onDestroy();
    }

    /**
     * Shows a progress dialog, sleeps 7000 ms off the UI thread and returns 7000. onPostExecute
     * dismisses the dialog and then logs that value.
     */
    class task extends BackgroundTask<Integer> {
        public task(@NotNull Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            // Stored in the activity field so that onPostExecute can dismiss the same instance.
            dialog = new MyProgressDialog(HomeTestActivity.this, "加载中");
            dialog.show();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            SystemClock.sleep(7000);
            return 7000;
        }

        @Override
        protected void onPostExecute(Integer s) {
            dialog.dismiss();
            LogUtils.info("结束了:" + s);
        }
    }


}
