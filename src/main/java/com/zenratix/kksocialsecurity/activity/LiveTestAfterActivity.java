/*
 * Shows the result screen after a face capture and then either verifies the person against the
 * server or collects their photos and details. In verify mode, the user picks one of four captured
 * frames shown in a grid (or, when isLvSeTongDao is 12345, works with a two-photo layout), and
 * verify() uploads the chosen frame as the main photo with the rest as a list. In collect mode
 * (isCollectImg), SubmitPublishAsyncTask gathers the files and either inserts a row into a local
 * SQLite table (collect_type 66666) or uploads them with the entered information. Camera,
 * pay-screen and dialog results come back through onActivityResult and the dialog callbacks, which
 * share the photo paths, style, position, only_one and the pending Call fields. onCreate must bind
 * the views and read isCollectImg before init() runs, because init branches on both.
 */
package com.zenratix.kksocialsecurity.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.app.AppPermissionRequest;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.app.PermissionResult;
import com.zenratix.kksocialsecurity.custom.Dialog_Collect_Success;
import com.zenratix.kksocialsecurity.custom.Dialog_Exit_Current_Account;
import com.zenratix.kksocialsecurity.custom.Dialog_Verify_Fail;
import com.zenratix.kksocialsecurity.custom.Dialog_Yidicaiji;
import com.zenratix.kksocialsecurity.custom.MyProgressDialog;
import com.zenratix.kksocialsecurity.entity.ClassInfo;
import com.zenratix.kksocialsecurity.entity.Order;
import com.zenratix.kksocialsecurity.entity.People;
import com.zenratix.kksocialsecurity.entity.TestInputInformation;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.other_activity.InputSimpleInformationActivity;
import com.zenratix.kksocialsecurity.other_activity.LoginActivity;
import com.zenratix.kksocialsecurity.other_activity.OffLineCollectActivity;
import com.zenratix.kksocialsecurity.service.KanKanService;
import com.zenratix.kksocialsecurity.service.OtherService;
import com.zenratix.kksocialsecurity.service.PayService;
import com.zenratix.kksocialsecurity.thirdclass.UMShareListenerImp;
import com.zenratix.kksocialsecurity.utils.AES;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.NetUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;
import com.zenratix.kksocialsecurity.wxapi.WXPayEntryActivity;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both dialogs are built with this activity as their listener, so the overriding methods
 * fanhuishouye, weixin, pengyouquan and sure_go are the callbacks those dialogs invoke when their
 * buttons are pressed.
 */
public class LiveTestAfterActivity extends BaseActivity implements Dialog_Collect_Success.OnClickBtnListener, Dialog_Yidicaiji.OnClickBtnListener {

    @BindView(R.id.again_verify)
    Button againVerify;
    @BindView(R.id.help)
    TextView help;
    @BindView(R.id.start_verify)
    Button startVerify;
    //自定义弹出框
    private Dialog_Verify_Fail dialog_verify_fail;
    /**
     * Index of the selected head, from 1 to 4. It starts at 4, so verify() uses the fourth head
     * (mPath03) as the main photo unless the user taps another head, which calls changeSelectHead.
     */
    private int style = 4;
    /**
     * Read from the starting intent before init() runs. When true, init also reads photo_url,
     * inputInformation and people, head taps are ignored, and the start button submits instead of
     * verifying.
     */
    private boolean isCollectImg = false;
    private People people;
    private TestInputInformation inputInformation;
    /**
     * Starts as the path of a full photo from the previous screen. SubmitPublishAsyncTask
     * compresses it once and stores the compressed file's path back here, and that path is sent as
     * the ocrTotalPhoto part.
     */
    private String photo_url = "";
    /**
     * Stays empty unless people carries head image bytes; those bytes are then saved as a bitmap
     * file and this holds its path. An empty value makes the plain upload send null OCR parts.
     */
    private String head_url = "";
    /**
     * 03 is shown while verify() waits for the server, 04 while InitAsyncTask reads the frame
     * paths, and 06 while SubmitPublishAsyncTask builds and sends its data. onDestroy dismisses
     * all four.
     */
    private MyProgressDialog please_wait_dialog_03;
    private MyProgressDialog please_wait_dialog_04;
    private MyProgressDialog please_wait_dialog_05;
    private MyProgressDialog please_wait_dialog_06;
    private DisplayMetrics metrics;
    private WindowManager wm;
    //布局
    @BindView(R.id.heads_lin)
    RelativeLayout headsLin;
    @BindView(R.id.head_01)
    ImageView head01;
    @BindView(R.id.head_02)
    ImageView head02;
    @BindView(R.id.head_03)
    ImageView head03;
    @BindView(R.id.head_04)
    ImageView head04;
    @BindViews({R.id.head_bg_01, R.id.head_bg_02, R.id.head_bg_03, R.id.head_bg_04})
    List<ImageView> headBgs;

    @BindView(R.id.select_heads_hint)
    LinearLayout selectHeadsHint;
    /**
     * Side of each square head image: half the screen width after 45 px of margins. It is computed
     * in init() before init_LayoutParams uses it.
     */
    private int head_width;
    /**
     * Guards verify() against a second tap while a request is running. It is cleared on entry and
     * set back to true on every path where the user may try again. It stays false after success
     * and after codes 42 and 28.
     */
    private boolean only_one = true;
    /**
     * Ensures photo_url is compressed only on the first submission, so a resubmit does not
     * compress the already compressed file again.
     */
    private boolean is_first_compress = true;
    /**
     * Main photo chosen by verify(). It is also passed to PeopleVerifyActivity by the failure
     * dialog and to SuccessActivity as auth_result.
     */
    private String verify_photo_filepath;
    private Dialog_Collect_Success tuichu;
    private SQLiteDatabase sqLiteDatabase;
    /**
     * 66666 makes SubmitPublishAsyncTask store the record offline in SQLite rather than upload it.
     */
    private int collect_type = 0;
    private OtherService otherService;
    private KanKanService kanKanService;
    /**
     * Starts as the launching intent. A pay-screen result with resultCode 1 replaces it with the
     * returned data, and InitAsyncTask then re-reads the four frame paths from that data.
     */
    private Intent intent;
    /**
     * The four captured frames. InitAsyncTask shows them in head01 to head04 in the order
     * mVerify_photo_filepath, mPath01, mPath02, mPath03, and verify() relies on that order to map
     * style to a file.
     */
    private String mVerify_photo_filepath;
    private String mPath03;
    private String mPath02;
    private String mPath01;
    /**
     * Built in start() from the order number and en_ID, then cloned in each sure_go, because a
     * Retrofit Call can be executed only once.
     */
    private Call<ClassInfo<String>> get_WxPayStatus;
    private Dialog_Yidicaiji dialog_yidicaiji;
    private User mUser;
    /**
     * The value 12345 selects the two-photo layout, camera retakes and the two-photo requests; any
     * other value uses the four-head grid.
     */
    private int isLvSeTongDao = 0;
    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.lvse_all)
    LinearLayout lvseAll;
    //布局
    @BindView(R.id.lvsetongdao_lin)
    RelativeLayout lvsetongdaoLin;
    @BindView(R.id.lvsetongdao_img)
    ImageView lvsetongdaoImg;
    //采集照片
    @BindView(R.id.lvsetongdao_img01)
    ImageView lvsetongdaoImg01;
    @BindView(R.id.lvsetongdao_img02)
    ImageView lvsetongdaoImg02;
    @BindView(R.id.lvsetongdaos_lin)
    LinearLayout lvsetongdaosLin;
    @BindView(R.id.lvsetongdaobg)
    ImageView mLvsetongdaobg;
    /**
     * Set from the "cc" extra in init(). A camera capture into slot 0 replaces it with a fresh
     * file path.
     */
    private String firstPhotoPath = "";
    /**
     * Stays empty until the camera fills slot 1. verify() and startCollectOrVerify both refuse the
     * two-photo path while it is empty.
     */
    private String secondPhotoPath = "";
    /**
     * 0 means the next capture fills firstPhotoPath and the first image; 1 means secondPhotoPath and the second.
     */
    private int position = 0;
    /**
     * Holds the verification request; verify() builds a new one on each attempt.
     */
    private Call<ClassInfo<String>> call;
    private PayService payService;
    private Call<ClassInfo<Order>> pay_call_01;
    /**
     * Set from a status 1017 reply in start(). sure_go checks it before opening the pay screen.
     */
    private Order order;
    @BindView(R.id.pic_02)
    ImageView pic_02;
    @BindView(R.id.right)
    ImageView right;
    //采集
    private Call<ClassInfo<String>> yoxi;
    @BindView(R.id.layout_live_test_after)
    RelativeLayout layoutLiveTestAfter;

    private UMShareListenerImp umShareListener = new UMShareListenerImp();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_test_after);
        intent = getIntent();
        // This must be read before init(), which uses it to decide which extras to read and which
        // image view receives the first photo.
        isCollectImg = intent.getBooleanExtra("isCollectImg", false);
        // Binding must come before the next lines and init(), because all of them touch bound view
        // fields.
        ButterKnife.bind(this);
        mLvsetongdaobg.setVisibility(View.GONE);
        // ScreenUtil sizes the two-photo image and its container using the factors 0.667 and 0.75.
        ScreenUtil.customScreenHeight(this, lvsetongdaoImg, 0.667f);
        ScreenUtil.customScreenHeight(this, lvseAll, 0.75f);
        init();
    }

    void init() {
        // When no stored user exists, the login screen is opened and finish() is requested.
        // finish() does not return from this method, so the rest of init still runs.
        mUser=SPUtil.getUserInfo();
        if (mUser==null){
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
        titlebarName.setText(MyApplication.sMyApplication.getText(R.string.titlebar_name_04));
        OtherTools.help(help, this);
        otherService = RetrofitManager.getInstance().create(OtherService.class);
        payService = RetrofitManager.getInstance().create(PayService.class);
        // These extras choose the flow: collect_type decides offline storage, isLvSeTongDao
        // decides the layout, and "cc" supplies the first photo path.
        collect_type = getIntent().getIntExtra("collect_type", 0);
        isLvSeTongDao = getIntent().getIntExtra("isLvSeTongDao", 0);
        firstPhotoPath = getIntent().getStringExtra("cc");
        if (isCollectImg) {
            photo_url = getIntent().getStringExtra("photo_url");
            inputInformation = (TestInputInformation) getIntent().getSerializableExtra("testInputInformation");
            people = (People) getIntent().getSerializableExtra("people");
        }
        // set() opens PeopleVerifyActivity with the current verify_photo_filepath. audit()
        // retakes: in two-photo mode it reopens the camera for whichever slot position names;
        // otherwise it restarts LiveTestActivity with KKConfig.front set to 1 and closes this
        // screen.
        dialog_verify_fail = new Dialog_Verify_Fail(LiveTestAfterActivity.this, new Dialog_Verify_Fail.OnClickBtnListener() {
            @Override
            public void set() {
                Intent i = new Intent(LiveTestAfterActivity.this, PeopleVerifyActivity.class);
                i.putExtra("verify_photo_filepath", verify_photo_filepath);
                startActivity(i);
            }

            @Override
            public void audit() {
                if (isLvSeTongDao == 12345) {
                    paishe();
                } else {
                    KKConfig.front = 1;
                    Intent i = new Intent(LiveTestAfterActivity.this, LiveTestActivity.class);
                    i.addFlags(1002);
                    i.putExtra("isLvSeTongDao", isLvSeTongDao);
                    startActivity(i);
                    finish();
                }
            }
        });
        wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // 图片宽度
        head_width = (metrics.widthPixels - 45) / 2;
        please_wait_dialog_03 = new MyProgressDialog(this, MyApplication.sMyApplication.getString(R.string.verifying));
        please_wait_dialog_04 = new MyProgressDialog(this, MyApplication.sMyApplication.getString(R.string.dealing_jpgs));
        please_wait_dialog_05 = new MyProgressDialog(this, "正在提交人工审核！");
        please_wait_dialog_06 = new MyProgressDialog(this, "正在采集中！");
        // In the two-photo branch, collect mode loads the first photo into lvsetongdaoImg01 and
        // verify mode loads it into lvsetongdaoImg. Only the other branch sizes the grid and,
        // through init_LayoutParams, starts InitAsyncTask.
        if (isLvSeTongDao == 12345) {
            if (isCollectImg) {
                mLvsetongdaobg.setVisibility(View.GONE);
                GlideUtil.loadNormal(this, firstPhotoPath, lvsetongdaoImg01);
            } else {
                mLvsetongdaobg.setVisibility(View.GONE);
                GlideUtil.loadNormal(this, firstPhotoPath, lvsetongdaoImg);
            }
        } else {
            init_LayoutParams(head01, head02, head03, head04, headBgs.get(0), headBgs.get(1), headBgs.get(2), headBgs.get(3));
        }
        kanKanService = RetrofitManager.getInstance().create(KanKanService.class);
        System.out.println("图片地址时 --》" + firstPhotoPath);
    }

    /**
     * 初始化布局
     */
    void init_LayoutParams(ImageView... imageViews) {
        // Makes each given view a head_width square. The layout params object is changed in place
        // and then set again so the change takes effect.
        for (ImageView image : imageViews) {
            ViewGroup.LayoutParams para = image.getLayoutParams();
            para.width = head_width;
            para.height = head_width;
            image.setLayoutParams(para);
        }
        // Left-column views get a 15 px left margin, and right-column views get 15 px on both
        // sides. Each row therefore spends 45 px on margins, which matches the subtraction in
        // head_width.
        setMargins(15, 15, 0, 0, head01, head03, headBgs.get(0), headBgs.get(2));
        setMargins(15, 15, 15, 0, head02, head04, headBgs.get(1), headBgs.get(3));
        // The frame paths are loaded only after sizing, so Glide draws into views that already
        // have their final size.
        new InitAsyncTask().execute();
    }

    /**
     * Only views whose layout params are MarginLayoutParams are changed; other views are skipped
     * without notice. requestLayout makes the new margins apply.
     */
    void setMargins(int left, int top, int right, int buttom, View... views) {
        for (View v : views) {
            if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(left, top, right, buttom);
                v.requestLayout();
            }
        }
    }

    void paishe() {
        // Asks for the CAMERA permission. When it is granted, the camera opens with requestCode 0
        // and useCamera picks the target file from position. When it is denied, nothing happens.
        AppPermissionRequest.getInstanse().checkPermission(LiveTestAfterActivity.this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        OtherTools.longToast("请拍摄人脸照！");
                        startActivityForResult(useCamera(), 0);
                    }

                    @Override
                    public void onFail() {
                    }
                }
                , Manifest.permission.CAMERA);
    }

    /**
     * position tells useCamera and onActivityResult which slot a capture fills: 0 uses firstPhotoPath and the
     * first image, 1 uses secondPhotoPath and the second. Head taps change the selection only when not
     * collecting.
     */
    @OnClick({R.id.about_return, R.id.again_verify, R.id.head_01, R.id.head_02, R.id.head_03, R.id.head_04, R.id.start_verify, R.id.lvsetongdao_img, R.id.lvsetongdao_img01, R.id.lvsetongdao_img02, R.id.right_01})
    public void onClick(View view) {
        switch (view.getId()) {
            // position must be set before paishe(), because useCamera reads it to decide which
            // path field receives the new file.
            case R.id.lvsetongdao_img02:
            case R.id.right_01:
                position = 1;
                paishe();
                break;
            case R.id.lvsetongdao_img:
            case R.id.lvsetongdao_img01:
                position = 0;
                paishe();
                break;
            // Branches on collect mode and the two-photo flag; see startCollectOrVerify.
            case R.id.start_verify:
                startCollectOrVerify();
                break;
            // Head selection applies only in verify mode, because collect mode sends all four
            // frames without a chosen main photo.
            case R.id.head_01:
                if (!isCollectImg) {
                    changeSelectHead(1);
                }
                break;
            case R.id.head_02:
                if (!isCollectImg) {
                    changeSelectHead(2);
                }
                break;
            case R.id.head_03:
                if (!isCollectImg) {
                    changeSelectHead(3);
                }
                break;
            case R.id.head_04:
                if (!isCollectImg) {
                    changeSelectHead(4);
                }
                break;
            case R.id.about_return:
                finish();
                break;
            // Restarts capture. In collect mode photo_url, people, inputInformation and the sight are forwarded
            // so the next screen can carry them on.
            case R.id.again_verify:
                KKConfig.front = 1;
                Intent i = new Intent(LiveTestAfterActivity.this, LiveTestActivity.class);
                if (isCollectImg) {
                    i.putExtra("isCollectImg", true);
                    i.putExtra("sight", KKConfig.front_m);
                    i.putExtra("photo_url", photo_url);
                    i.putExtra("people", people);
                    i.putExtra("testInputInformation", inputInformation);
                    i.addFlags(1003);
                } else {
                    i.addFlags(1002);
                }
                i.putExtra("isLvSeTongDao", isLvSeTongDao);
                startActivity(i);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void fanhuishouye() {
        // Returns to ActivityGroup and closes this screen.
        startActivity(new Intent(this, ActivityGroup.class));
        finish();
    }

    @Override
    public void weixin() {
        // Builds a web share card with the logo as thumbnail and a description that includes
        // KKConfig.address. It sends the card to the WEIXIN platform through the Umeng ShareAction
        // and then opens ActivityGroup at once, without waiting for umShareListener.
        UMImage image = new UMImage(this, R.drawable.about_logo);
        String url = "http://android.myapp.com/myapp/detail.htm?apkName="
                + "com.zenratix.kksocialsecurity" + "&ADTAG=" + "mobile";
        UMWeb web = new UMWeb(url);
        web.setTitle("看看生活");
        web.setThumb(image);
        web.setDescription("\u3000\u3000我在家乡" + KKConfig.address + "可以刷脸进行社保认证了。足不出村，足不出户；轻松认证，放心领钱！\n" +
                "\u3000\u3000看看生活，科技惠民，科技便民，人工智能走入寻常百姓家。");
        new ShareAction(this).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .share();
        startActivity(new Intent(this, ActivityGroup.class));
        finish();
    }

    @Override
    public void pengyouquan() {
        // Same card as weixin(); only the target platform differs (WEIXIN_CIRCLE). This screen
        // also closes straight after the share starts.
        UMImage image = new UMImage(this, R.drawable.about_logo);
        String url = "http://android.myapp.com/myapp/detail.htm?apkName="
                + "com.zenratix.kksocialsecurity" + "&ADTAG=" + "mobile";
        UMWeb web = new UMWeb(url);
        web.setTitle("看看生活");
        web.setThumb(image);
        web.setDescription("\u3000\u3000我在家乡" + KKConfig.address + "可以刷脸进行社保认证了。足不出村，足不出户；轻松认证，放心领钱！\n" +
                "\u3000\u3000看看生活，科技惠民，科技便民，人工智能走入寻常百姓家。");
        new ShareAction(this).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .share();
        startActivity(new Intent(this, ActivityGroup.class));
        finish();
    }

    void start() {
        // Cloned so the same request template can be sent again; a Retrofit Call that has already
        // run cannot be enqueued a second time.
        pay_call_01 = pay_call_01.clone();
        pay_call_01.enqueue(new Callback<ClassInfo<Order>>() {
            @Override
            public void onResponse(Call<ClassInfo<Order>> call, Response<ClassInfo<Order>> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    int status = response.body().getCode();
                    // Status 1018 goes straight to submission. Status 1017 stores the order,
                    // prepares get_WxPayStatus and shows the fee dialog, whose confirm leads to
                    // sure_go. Other codes show their mapped text, and HTTP errors are only
                    // logged.
                    if (status == 1018) {
                        //提交认证
                        new SubmitPublishAsyncTask().execute();
                    } else if (status == 1017) {
                        order = response.body().getResult();
                        get_WxPayStatus = payService.getWxPayStatus(order.getOrderNo(), inputInformation.getEn_ID());
                        // Example: a real pay amount of 2 makes the dialog text the fee sentence
                        // with 2 inserted before the currency unit.
                        dialog_yidicaiji = new Dialog_Yidicaiji(LiveTestAfterActivity.this, LiveTestAfterActivity.this, "一个身份证收" + order.getRealPayMoney() + "元工本费");
                        dialog_yidicaiji.show();
                    } else {
                        OtherTools.shortToast(OtherTools.getStatusString(status));
                    }
                } else {
                    System.out.println("错误码-->" + response.code());
                }
            }

            @Override
            public void onFailure(Call<ClassInfo<Order>> call, Throwable t) {
                OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.failure));
                System.out.println("https测试-->" + t.toString());
            }
        });
    }

    //收银台按钮点击
    @Override
    public void sure_go() {
        // Needs start() to have set get_WxPayStatus through a 1017 reply first. Each press sends a
        // fresh clone of that status query.
        get_WxPayStatus = get_WxPayStatus.clone();
        get_WxPayStatus.enqueue(new Callback<ClassInfo<String>>() {
            @Override
            public void onResponse(Call<ClassInfo<String>> call, Response<ClassInfo<String>> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    int status = response.body().getCode();
                    if (status == 1018) {
                        //提交认证
                        new SubmitPublishAsyncTask().execute();
                    } else if (status == 1025
                            || status == 1024
                            || status == 1026
                            || status == 1027
                            || status == 1028) {
                        // The pay screen is opened only when order holds a non-empty order number.
                        // Its result comes back with requestCode 1 and is handled in
                        // onActivityResult.
                        if (order == null || order.getOrderNo() == null || order.getOrderNo().length() == 0) {
                            OtherTools.shortToast("订单生成失败,请重试!");
                            return;
                        }
                        Intent i = new Intent(LiveTestAfterActivity.this, WXPayEntryActivity.class);
                        i.putExtra("order", order);
                        i.putExtra("conditionstr", inputInformation.getEn_ID());
                        startActivityForResult(i, 1);
                    } else {
                        OtherTools.shortToast(OtherTools.getStatusString(status));
                    }
                } else {
                    System.out.println("错误码-->" + response.code());
                }
            }

            @Override
            public void onFailure(Call<ClassInfo<String>> call, Throwable t) {
                OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.failure));
                System.out.println("https测试-->" + t.toString());
            }
        });
    }

    /**
     * 调用照相机的方法
     */
    public Intent useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (position == 0) {
            firstPhotoPath = OtherTools.getNewFilePath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(getApplicationContext(),
                    getPackageName() + ".fileprovider", new File(firstPhotoPath)) : Uri.fromFile(new File(firstPhotoPath)));
        } else {
            secondPhotoPath = OtherTools.getNewFilePath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(getApplicationContext(),
                    getPackageName() + ".fileprovider", new File(secondPhotoPath)) : Uri.fromFile(new File(secondPhotoPath)));
        }
        return intent;
    }

    void verify() {
        //请求服务器验证
        if (only_one) {
            only_one = false;
            please_wait_dialog_03.show();
            Map<String, RequestBody> map = new HashMap<String, RequestBody>();
            map.put("flag", RequestBody.create(null, String.valueOf(1)));
            map.put("name", RequestBody.create(null, String.valueOf(KKConfig.people.getName())));
            map.put("identityNumber", RequestBody.create(null, String.valueOf(KKConfig.people.getID())));
            map.put("sign", RequestBody.create(null, String.valueOf(KKConfig.people.getSign())));
            map.put("id", RequestBody.create(null, String.valueOf(KKConfig.people.getSql_id())));
            List<File> lsMultipartBody = new ArrayList<>();
            // In two-photo mode, the first photo is re-saved through SaveBitmapLvsetongdao and
            // sent as "photo", and the second file is sent as the "photoList" part.
            if (isLvSeTongDao == 12345) {
                // useCamera sets the path before the camera returns, so the zero-length check
                // catches a capture that never wrote a file. File.length() also returns 0 when the
                // file does not exist.
                if (secondPhotoPath.equals("")) {
                    OtherTools.shortToast("请拍摄第二张照片!");
                    only_one = true;
                    please_wait_dialog_03.dismiss();
                    return;
                } else if (new File(secondPhotoPath).length() == 0) {
                    OtherTools.shortToast("请拍摄第二张照片!");
                    only_one = true;
                    please_wait_dialog_03.dismiss();
                    return;
                } else {
                    try {
                        File cc2file = new File(secondPhotoPath);
                        lsMultipartBody.add(cc2file);
                        //绿色通道方式
                        call = kanKanService.lvsetongdao_verify(OtherTools.getMultipartBodyPart(OtherTools.SaveBitmapLvsetongdao(firstPhotoPath), "photo"), map, OtherTools.getMultipartBodyPartLists(lsMultipartBody, "photoList"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // No request was built, so none is sent: the button works again.
                        OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.failure));
                        only_one = true;
                        please_wait_dialog_03.dismiss();
                        return;
                    }
                }
            } else {
                // The selected head becomes the main "photo" and the other three are sent in order
                // as photoList. Example: style 3 is head03, so mPath02 is the main photo and the
                // list is mVerify_photo_filepath, mPath01, mPath03.
                switch (style) {
                    case 2:
                        verify_photo_filepath = mPath01;
                        lsMultipartBody.add(new File(mVerify_photo_filepath));
                        lsMultipartBody.add(new File(mPath02));
                        lsMultipartBody.add(new File(mPath03));
                        break;
                    case 1:
                        verify_photo_filepath = mVerify_photo_filepath;
                        lsMultipartBody.add(new File(mPath01));
                        lsMultipartBody.add(new File(mPath02));
                        lsMultipartBody.add(new File(mPath03));
                        break;
                    case 3:
                        verify_photo_filepath = mPath02;
                        lsMultipartBody.add(new File(mVerify_photo_filepath));
                        lsMultipartBody.add(new File(mPath01));
                        lsMultipartBody.add(new File(mPath03));
                        break;
                    case 4:
                        verify_photo_filepath = mPath03;
                        lsMultipartBody.add(new File(mVerify_photo_filepath));
                        lsMultipartBody.add(new File(mPath01));
                        lsMultipartBody.add(new File(mPath02));
                        break;
                }
                call = kanKanService.submit(OtherTools.getMultipartBodyPart(verify_photo_filepath, "photo"), map, OtherTools.getMultipartBodyPartLists(lsMultipartBody, "photoList"));
            }
            // The connectivity check comes after the request is built. When offline, nothing is
            // sent and the button works again.
            if (NetUtil.getNetWorkState(MyApplication.sMyApplication) == -1) {
                OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.not_connect_web));
                if (please_wait_dialog_03 != null && please_wait_dialog_03.isShowing()) {
                    please_wait_dialog_03.dismiss();
                }
                only_one = true;
            } else {
                call.enqueue(new Callback<ClassInfo<String>>() {
                    @Override
                    public void onResponse(Call<ClassInfo<String>> call, Response<ClassInfo<String>> response) {
                        // The progress dialog is closed before any branch, so the result dialogs
                        // and toasts that follow are not hidden behind it.
                        if (please_wait_dialog_03 != null && please_wait_dialog_03.isShowing()) {
                            please_wait_dialog_03.dismiss();
                        }
                        if (!(response.isSuccessful() && response.errorBody() == null)) {
                            only_one = true;
                            OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.return_error));
                            return;
                        }
                        please_wait_dialog_03.dismiss();
                        int i = response.body().getCode();
                        // Code 0 opens SuccessActivity with the person's name and the main photo
                        // path, then closes this screen.
                        if (i == 0) {
                            Intent mIntent = new Intent(LiveTestAfterActivity.this, SuccessActivity.class);
                            mIntent.putExtra("name_verify", KKConfig.people.getName());
                            mIntent.putExtra("auth_result", verify_photo_filepath);
                            startActivity(mIntent);
                            finish();
                        } else if (i == 1012 || i == 4) {
                            only_one = true;
                            dialog_verify_fail.show();
                            OtherTools.longToast(OtherTools.getStatusString(i));
                        } else if (i == 42) {
                            OtherTools.longToast("请使用绿色通道方式认证！");
                            startActivity(new Intent(LiveTestAfterActivity.this, GPSActivity.class));
                        } else if (i == 28) {
                            Dialog_Exit_Current_Account dialog_exit_current_account = new Dialog_Exit_Current_Account(LiveTestAfterActivity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                                @Override
                                public void sure(int code) {

                                }

                                @Override
                                public void sure() {
                                    startActivity(new Intent(LiveTestAfterActivity.this, MainActivity.class));
                                    finish();
                                }

                                @Override
                                public void cancle() {
                                    startActivity(new Intent(LiveTestAfterActivity.this, MainActivity.class));
                                    finish();
                                }
                            }, "信息正在审核中,请耐心等待!", "确定", false);
                            dialog_exit_current_account.setCanceledOnTouchOutside(true);
                            dialog_exit_current_account.show();
                        } else {
                            only_one = true;
                            OtherTools.longToast(OtherTools.getStatusString(i));
                        }
                    }

                    @Override
                    public void onFailure(Call<ClassInfo<String>> call, Throwable t) {
                        // A transport failure dismisses the dialog and re-enables verification.
                        OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.failure));
                        please_wait_dialog_03.dismiss();
                        only_one = true;
                    }
                });
            }
        }
    }

    void changeSelectHead(int index) {
        // Stores the index and shows only the background whose position matches it. For example,
        // index 2 makes headBgs[1] visible and hides the other three; an index outside 1 to 4
        // hides all of them.
        style = index;
        for (int i = 0; i < headBgs.size(); i++) {
            if (style == i + 1) {
                headBgs.get(i).setVisibility(View.VISIBLE);
            } else {
                headBgs.get(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode 1 is the pay screen. Result 1 reloads the frame paths from the returned
        // data, and 99999 submits the collected data.
        if (requestCode == 1) {
            switch (resultCode) {
                case 1:
                    // The intent field is replaced because InitAsyncTask reads its paths from that
                    // field, not from getIntent().
                    intent = data;
                    new InitAsyncTask().execute();
                    break;
                case 99999:
                    new SubmitPublishAsyncTask().execute();
                    break;
            }
        } else {
            // requestCode 0 is the camera, and only RESULT_OK is handled. In both modes, slot 0
            // shows in lvsetongdaoImg01, and slot 1 shows in lvsetongdaoImg02 and also reveals
            // pic_02 and right.
            if (requestCode == 0) {
                if (resultCode == RESULT_OK) {
                    if (isCollectImg) {
                        if (position == 0) {
                            mLvsetongdaobg.setVisibility(View.GONE);
                            GlideUtil.loadNormal(this, firstPhotoPath, lvsetongdaoImg01);
                        } else {
                            mLvsetongdaobg.setVisibility(View.GONE);
                            pic_02.setVisibility(View.VISIBLE);
                            right.setVisibility(View.VISIBLE);
                            GlideUtil.loadNormal(this, secondPhotoPath, lvsetongdaoImg02);
                        }
                    } else {
                        if (position == 0) {
                            mLvsetongdaobg.setVisibility(View.GONE);
                            GlideUtil.loadNormal(this, firstPhotoPath, lvsetongdaoImg01);
                        } else {
                            mLvsetongdaobg.setVisibility(View.GONE);
                            pic_02.setVisibility(View.VISIBLE);
                            right.setVisibility(View.VISIBLE);
                            GlideUtil.loadNormal(this, secondPhotoPath, lvsetongdaoImg02);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // All four dialogs are dismissed before super.onDestroy so that none is left attached to a
        // window that is going away.
        please_wait_dialog_03.dismiss();
        please_wait_dialog_04.dismiss();
        please_wait_dialog_05.dismiss();
        please_wait_dialog_06.dismiss();
        super.onDestroy();
    }

    /**
     * Collect mode submits through SubmitPublishAsyncTask. 66666 always submits; 12345 submits
     * only once secondPhotoPath is set. Everything else goes to verify().
     */
    void startCollectOrVerify() {
        if (isCollectImg) {
            if (collect_type == 66666) {
                //采集
                new SubmitPublishAsyncTask().execute();
            } else {
                if (isLvSeTongDao == 12345) {
                    //绿色通道采集：有两张照片
                    if (secondPhotoPath != null && !secondPhotoPath.equals("")) {
                        new SubmitPublishAsyncTask().execute();
                    } else {
                        OtherTools.longToast("第二张照片为空！");
                    }
                } else {
                    //普通采集
                    new SubmitPublishAsyncTask().execute();
                }
            }
        } else {
            verify();
        }
    }

    /**
     * Shows dialog 04, reads the four frame paths from the intent field in the background, then
     * makes the layout visible and loads them into head01 to head04. Missing extras leave the
     * paths null.
     */
    class InitAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            please_wait_dialog_04.show();
        }

        @Override
        protected String doInBackground(String... params) {
            mVerify_photo_filepath = intent.getStringExtra("verify_photo_filepath");
            mPath01 = intent.getStringExtra("mImagePath01");
            mPath02 = intent.getStringExtra("mImagePath02");
            mPath03 = intent.getStringExtra("mImagePath03");
            return null;
        }

        @Override
        protected void onPostExecute(String r) {
            super.onPostExecute(r);
            layoutLiveTestAfter.setVisibility(View.VISIBLE);
            GlideUtil.loadNormal(LiveTestAfterActivity.this, mVerify_photo_filepath, head01);
            GlideUtil.loadNormal(LiveTestAfterActivity.this, mPath01, head02);
            GlideUtil.loadNormal(LiveTestAfterActivity.this, mPath02, head03);
            GlideUtil.loadNormal(LiveTestAfterActivity.this, mPath03, head04);
            please_wait_dialog_04.dismiss();
        }
    }

    /**
     * Builds the list of files to submit in the background, compresses photo_url once, then either
     * saves the record offline or uploads it on the main thread.
     */
    class SubmitPublishAsyncTask extends AsyncTask<String, Void, List<File>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            please_wait_dialog_06.show();
        }

        @Override
        protected List<File> doInBackground(String... params) {
            List<File> lsMultipartBody = new ArrayList<>();
            // The 12345 branch has two files, one each from firstPhotoPath and secondPhotoPath. The plain branch has four,
            // in the order mVerify_photo_filepath, mPath01, mPath02, mPath03.
            if (isLvSeTongDao == 12345) {
                //绿色通道方式
                lsMultipartBody.add(new File(OtherTools.SaveBitmapLvsetongdao(firstPhotoPath)));
                lsMultipartBody.add(new File(OtherTools.SaveBitmapLvsetongdao(secondPhotoPath)));
            } else {
                //普通方式
                lsMultipartBody.add(new File(mVerify_photo_filepath));
                lsMultipartBody.add(new File(mPath01));
                lsMultipartBody.add(new File(mPath02));
                lsMultipartBody.add(new File(mPath03));
            }
            // The photo is compressed to JPEG at quality 90 and photo_url points to the result. An
            // IOException leaves photo_url unchanged, but the flag is still cleared, so
            // compression is not tried again.
            if (is_first_compress && photo_url != null && !photo_url.equals("")) {
                File file = new File(photo_url);
                try {
                    photo_url = new Compressor(LiveTestAfterActivity.this)
                            .setQuality(90)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .compressToFile(file)
                            .getPath();
                    // people is read only from collect-mode extras. Its head image bytes are
                    // decoded and saved as a file whose path becomes head_url.
                    if (people.getHead_img() != null && people.getHead_img().length != 0) {
                        head_url = OtherTools.saveMyBitmap(BitmapFactory.decodeByteArray(people.getHead_img(), 0, people.getHead_img().length));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                is_first_compress = false;
            }
            return lsMultipartBody;
        }

        @Override
        protected void onPostExecute(final List<File> list) {
            super.onPostExecute(list);
            if (collect_type == 66666) {//存数据
                // Opens, or creates, kankanOf.db under the app's external "kankandb" directory and
                // inserts one row into kktable from KKConfig.ofCollect. img01 to img03 take the
                // first three entries of list, so the list must hold at least three files; the
                // four-frame branch provides that.
                sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(MyApplication.sMyApplication.getExternalFilesDir("kankandb").getAbsolutePath() + "/kankanOf.db", null);
                ContentValues values = new ContentValues();
                values.put("flag", KKConfig.ofCollect.getFlag());
                values.put("name", KKConfig.ofCollect.getName());
                values.put("identityNumber", KKConfig.ofCollect.getIdentityNumber());
                values.put("province_name", KKConfig.ofCollect.getProvince_name());
                values.put("city_name", KKConfig.ofCollect.getCity_name());
                values.put("county_name", KKConfig.ofCollect.getCounty_name());
                values.put("town_name", KKConfig.ofCollect.getTown_name());
                values.put("village_name", KKConfig.ofCollect.getVillage_name());
                values.put("phone_number", KKConfig.ofCollect.getPhone_number());
                values.put("company_name", KKConfig.ofCollect.getCompany_name());
                values.put("verify_type", KKConfig.ofCollect.getVerify_type());
                values.put("userId", KKConfig.ofCollect.getUserId());
                values.put("img01", list.get(0).getAbsolutePath());
                values.put("img02", list.get(1).getAbsolutePath());
                values.put("img03", list.get(2).getAbsolutePath());
                values.put("IdCard_photo_url", KKConfig.ofCollect.getIdCard_photo_url());
                //ocr人像
                values.put("IdCard_headPhoto_url", KKConfig.ofCollect.getOcrHeadUrl());
                sqLiteDatabase.insert("kktable", null, values);
                please_wait_dialog_06.dismiss();
                //跳转界面
                Intent mIntent = new Intent(LiveTestAfterActivity.this, OffLineCollectActivity.class);
                startActivity(mIntent);
            } else {
                //采集isCollectImg
                try {
                    // The two-photo mode uploads through kanKanService.lvsetongdao_collect.
                    // Otherwise otherService.insertInfo is used, and an empty head_url makes it
                    // send null for both OCR parts.
                    if (isLvSeTongDao == 12345) {
                        //绿色通道 有两张照片
                        yoxi = kanKanService.lvsetongdao_collect(
                                OtherTools.getMultipartBodyPart(head_url, "ocrHeadPhoto"),
                                OtherTools.getMultipartBodyPart(photo_url, "ocrTotalPhoto"),
                                OtherTools.getMultipartBodyPartLists(list, "photo"),
                                1,
                                inputInformation.getEn_name(),
                                inputInformation.getEn_ID(),
                                inputInformation.getMy_province01(),
                                inputInformation.getMy_city01(),
                                inputInformation.getMy_district01(),
                                inputInformation.getMy_towns(),
                                inputInformation.getMy_village(),
                                inputInformation.getPhone01(),
                                inputInformation.getCompany(),
                                inputInformation.getStyle(),
                                inputInformation.getSign(),
                                mUser.getId());
                    } else {
                        //普通采集
                        if (head_url.length() > 0) {
                            yoxi = otherService.insertInfo(
                                    OtherTools.getMultipartBodyPart(head_url, "ocrHeadPhoto"),
                                    OtherTools.getMultipartBodyPart(photo_url, "ocrTotalPhoto"),
                                    OtherTools.getMultipartBodyPartLists(list, "photo"),
                                    1,
                                    inputInformation.getEn_name(),
                                    inputInformation.getEn_ID(),
                                    inputInformation.getMy_province01(),
                                    inputInformation.getMy_city01(),
                                    inputInformation.getMy_district01(),
                                    inputInformation.getMy_towns(),
                                    inputInformation.getMy_village(),
                                    inputInformation.getPhone01(),
                                    inputInformation.getCompany(),
                                    inputInformation.getStyle(),
                                    inputInformation.getSign(),
                                    mUser.getId());
                        } else if (head_url.equals("")) {
                            yoxi = otherService.insertInfo(
                                    null,
                                    null,
                                    OtherTools.getMultipartBodyPartLists(list, "photo"),
                                    1,
                                    inputInformation.getEn_name(),
                                    inputInformation.getEn_ID(),
                                    inputInformation.getMy_province01(),
                                    inputInformation.getMy_city01(),
                                    inputInformation.getMy_district01(),
                                    inputInformation.getMy_towns(),
                                    inputInformation.getMy_village(),
                                    inputInformation.getPhone01(),
                                    inputInformation.getCompany(),
                                    inputInformation.getStyle(),
                                    inputInformation.getSign(),
                                    mUser.getId());
                        }
                    }
                    // Code 0 with bak "0" or "1" sends the user back to
                    // InputSimpleInformationActivity to collect again. Any other bak shows
                    // Dialog_Collect_Success with the decrypted name and KKConfig.address; account
                    // type 8 and other types do the same thing. If decryption throws, no dialog
                    // appears.
                    yoxi.enqueue(new Callback<ClassInfo<String>>() {
                        @Override
                        public void onResponse(Call<ClassInfo<String>> call, Response<ClassInfo<String>> response) {
                            please_wait_dialog_06.dismiss();
                            if (response.isSuccessful() && response.errorBody() == null) {
                                int status = response.body().getCode();
                                if (status == 0) {
                                    String ccc = response.body().getBak();
                                    if (ccc.equals("0") || ccc.equals("1")) {
                                        OtherTools.longToast("请重新采集！");
                                        Intent mIntent = new Intent(LiveTestAfterActivity.this, InputSimpleInformationActivity.class);
                                        startActivity(mIntent);
                                        finish();
                                    } else {
                                        switch (mUser.getAccount_type()) {
                                            case 8:
                                                try {
                                                    tuichu = new Dialog_Collect_Success(LiveTestAfterActivity.this, LiveTestAfterActivity.this, AES.Decrypt(inputInformation.getEn_name(), "YOUR_AES_KEY_HERE"), KKConfig.address);
                                                    tuichu.show();
                                                } catch (Exception e) {
                                                }
                                                break;
                                            default:
                                                try {
                                                    tuichu = new Dialog_Collect_Success(LiveTestAfterActivity.this, LiveTestAfterActivity.this, AES.Decrypt(inputInformation.getEn_name(), "YOUR_AES_KEY_HERE"), KKConfig.address);
                                                    tuichu.show();
                                                } catch (Exception e) {
                                                }
                                                break;
                                        }
                                    }
                                } else {
                                    OtherTools.shortToast(OtherTools.getStatusString(status));
                                }
                            } else {
                                // For an HTTP error, the raw error body text is shown in the
                                // toast.
                                try {
                                    OtherTools.shortToast("请求异常:" + response.errorBody().string());

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ClassInfo<String>> call, Throwable t) {
                            please_wait_dialog_06.dismiss();
                            OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.failure));
                        }
                    });
                } catch (Exception e) {
                    // Any exception thrown while building or enqueuing the upload only closes the
                    // progress dialog, so the user can press start again.
                    e.printStackTrace();
                    please_wait_dialog_06.dismiss();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            mVerify_photo_filepath = intent.getStringExtra("verify_photo_filepath");
            mPath01 = intent.getStringExtra("mImagePath01");
            mPath02 = intent.getStringExtra("mImagePath02");
            mPath03 = intent.getStringExtra("mImagePath03");
            LogUtils.info("newintent");
        }
    }
}
