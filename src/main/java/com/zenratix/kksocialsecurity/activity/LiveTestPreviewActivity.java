/*
 * Shows four face photos in a two-by-two grid, lets the user pick one, and uploads it for
 * comparison. onCreate binds the views, then initView sizes the tiles and builds the progress
 * dialog, and initData loads the four image paths from the intent and creates the network service.
 * Tapping a tile stores its number, 1 to 4, in style and shows only that tile's background. On
 * submit, verify sends the chosen photo, the other three and the identity fields from
 * KKConfig.people. The server's result code then decides whether to open the success screen, a
 * failure dialog, another activity or just a toast.
 */
package com.zenratix.kksocialsecurity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.Dialog_Exit_Current_Account;
import com.zenratix.kksocialsecurity.custom.Dialog_Verify_Fail;
import com.zenratix.kksocialsecurity.custom.MyProgressDialog;
import com.zenratix.kksocialsecurity.dialog.DialogLiveTestTip;
import com.zenratix.kksocialsecurity.entity.ClassInfo;
import com.zenratix.kksocialsecurity.service.KanKanService;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tile numbers 1 to 4 map to mVerify_photo_filepath, mPath01, mPath02 and mPath03; verify and
 * changeSelectHead both rely on this mapping through style.
 */
public class LiveTestPreviewActivity extends BaseActivity {
    @BindView(R.id.head_01)
    ImageView head01;
    @BindView(R.id.head_02)
    ImageView head02;
    @BindView(R.id.head_03)
    ImageView head03;
    @BindView(R.id.head_04)
    ImageView head04;
    /**
     * The order of this list must match the tile numbers, because changeSelectHead shows index
     * style-1 and hides the rest.
     */
    @BindViews({R.id.head_bg_01, R.id.head_bg_02, R.id.head_bg_03, R.id.head_bg_04})
    List<ImageView> headBgs;

    private String mVerify_photo_filepath;
    /**
     * Defaults to 4, so submitting without tapping a tile sends mPath03 as the chosen photo. Only
     * values 1 to 4 are ever assigned, and every one of them has a case in verify.
     */
    private int style = 4;

    private String mPath01;
    private String mPath02;
    private String mPath03;

    /**
     * Created in initView and shown by verify. Every response and failure path dismisses it, and
     * onDestroy dismisses it again in case the activity is destroyed while it is still showing.
     */
    private MyProgressDialog dialog;
    private KanKanService kanKanService;
    /**
     * Side length in pixels of each square tile, computed from the screen width in initView before
     * any layout params use it.
     */
    private int head_width;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live_test_preview);

        // Must come before initView, which reads the bound head views and headBgs to size them.
        ButterKnife.bind(this);
        CensusUtils.eventGs("AuthSb_FR");
        // initView runs first so the progress dialog and tile sizes exist before initData loads
        // images and before any click can reach verify.
        initView();
        initData();
    }

    @OnClick({R.id.head_01, R.id.head_02, R.id.head_03, R.id.head_04, R.id.about_return, R.id.start_verify, R.id.again_verify})
    public void onClick(View view) {
        // The four head ids map to tile numbers 1 to 4, the same numbering that style and verify
        // use.
        switch (view.getId()) {
            case R.id.head_01:
                changeSelectHead(1);
                break;
            case R.id.head_02:
                changeSelectHead(2);
                break;
            case R.id.head_03:
                changeSelectHead(3);
                break;
            case R.id.head_04:
                changeSelectHead(4);
                break;
            case R.id.about_return:
                CensusUtils.eventGs("AuthSb_FR_return");
                finish();
                break;
            case R.id.start_verify://提交所选照片比对
                CensusUtils.eventGs("AuthSb_FR_resubmit");
                verify();
                break;
            case R.id.again_verify://重新进行活体检测
                CensusUtils.eventGs("AuthSb_FR_resubmit");
                // Sets the shared KKConfig.front flag to 1 before relaunching the live test, as
                // the failure dialog's audit path also does.
                KKConfig.front = 1;
                Intent intent = new Intent(this, LiveTestActivity.class);
                intent.addFlags(1002);
                startActivity(intent);
                // Finishing removes this preview, so returning from the new live test does not
                // show these old photos.
                finish();
                break;
        }
    }

    private void verify() {
        // Shown before the request is built; onResponse and onFailure dismiss it on every path.
        dialog.show();
        Map<String, RequestBody> map = new HashMap<>();
        // Each form field is a text part with no media type. String.valueOf turns a null name, ID,
        // sign or id into the literal text "null" rather than failing.
        map.put("flag", RequestBody.create(null, String.valueOf(1)));
        map.put("name", RequestBody.create(null, String.valueOf(KKConfig.people.getName())));
        map.put("identityNumber", RequestBody.create(null, String.valueOf(KKConfig.people.getID())));
        map.put("sign", RequestBody.create(null, String.valueOf(KKConfig.people.getSign())));
        map.put("id", RequestBody.create(null, String.valueOf(KKConfig.people.getSql_id())));
        String selectedPath = "";
        List<File> list = new ArrayList<>();
        // The chosen photo goes alone into selectedPath and the other three keep their tile order
        // in list. For example, style 3 gives selectedPath = mPath02 and list =
        // [mVerify_photo_filepath, mPath01, mPath03].
        switch (style) {
            case 2:
                selectedPath = mPath01;
                list.add(new File(mVerify_photo_filepath));
                list.add(new File(mPath02));
                list.add(new File(mPath03));
                break;
            case 1:
                selectedPath = mVerify_photo_filepath;
                list.add(new File(mPath01));
                list.add(new File(mPath02));
                list.add(new File(mPath03));
                break;
            case 3:
                selectedPath = mPath02;
                list.add(new File(mVerify_photo_filepath));
                list.add(new File(mPath01));
                list.add(new File(mPath03));
                break;
            case 4:
                selectedPath = mPath03;
                list.add(new File(mVerify_photo_filepath));
                list.add(new File(mPath01));
                list.add(new File(mPath02));
                break;
        }
        // The anonymous callback can only capture a final local, so selectedPath is copied here.
        final String finalSelectedPath = selectedPath;
        // The chosen photo is sent under the part name "photo" and the other three under
        // "photoList".
        kanKanService.submit(OtherTools.getMultipartBodyPart(selectedPath,
                "photo"),
                map,
                OtherTools.getMultipartBodyPartLists(list,
                        "photoList"))
                .enqueue(new Callback<ClassInfo<String>>() {
                    @Override
                    public void onResponse(Call<ClassInfo<String>> call, Response<ClassInfo<String>> response) {
                        // Only a successful HTTP response with no error body reaches the code
                        // checks; anything else falls to the error-body toast below.
                        if (response.isSuccessful() && response.errorBody() == null) {
                            int status = response.body().getCode();
                            // Code 0 means success: the chosen photo's path goes to
                            // SuccessActivity as auth_result, and this screen finishes.
                            if (status == 0) {
                                CensusUtils.eventGs("AuthSb_FR_success");
                                Intent intent = new Intent(LiveTestPreviewActivity.this, SuccessActivity.class);
                                intent.putExtra("name_verify", KKConfig.people.getName());
                                intent.putExtra("auth_result", finalSelectedPath);
                                startActivity(intent);
                                finish();
                            } else if (status == 4 || status == 1012) {//所有照片识别不成功
                                CensusUtils.eventGs("AuthSb_FR_FT");
                                new Dialog_Verify_Fail(LiveTestPreviewActivity.this, new Dialog_Verify_Fail.OnClickBtnListener() {
                                    @Override
                                    public void set() {
                                        CensusUtils.eventGs("AuthSb_FR_FT_B");
                                        Intent intent = new Intent(LiveTestPreviewActivity.this, PeopleVerifyActivity.class);
                                        intent.putExtra("verify_photo_filepath", finalSelectedPath);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void audit() {
                                        CensusUtils.eventGs("AuthSb_FR_face");
                                        KKConfig.front = 1;
                                        Intent intent = new Intent(LiveTestPreviewActivity.this, LiveTestActivity.class);
                                        intent.addFlags(1002);
                                        startActivity(intent);
                                        finish();
                                    }
                                }).show();
                                CensusUtils.eventGs("AuthSb_fail");
                                OtherTools.longToast(OtherTools.getStatusString(status));
                            } else {
                                // For code 28, both sure() and cancle() go back to MainActivity
                                // and finish, while sure(int) does nothing. A touch outside the
                                // dialog closes it and leaves this screen as it was.
                                if (status == 28) {
                                    Dialog_Exit_Current_Account exit = new Dialog_Exit_Current_Account(LiveTestPreviewActivity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                                        @Override
                                        public void sure(int style) {
                                        }

                                        @Override
                                        public void sure() {
                                            startActivity(new Intent(LiveTestPreviewActivity.this, MainActivity.class));
                                            finish();
                                        }

                                        @Override
                                        public void cancle() {
                                            startActivity(new Intent(LiveTestPreviewActivity.this, MainActivity.class));
                                            finish();
                                        }
                                    }, "信息正在审核中,请耐心等待!", "确定", false);
                                    exit.setCanceledOnTouchOutside(true);
                                    exit.show();
                                } else if (status == 42) {
                                    OtherTools.longToast("请使用绿色通道方式认证！");
                                    startActivity(new Intent(LiveTestPreviewActivity.this, GPSActivity.class));
                                } else {
                                    OtherTools.longToast(OtherTools.getStatusString(status));
                                }
                            }
                        } else {
                            // If reading the error body throws, error stays "" and the toast shows
                            // only its prefix.
                            String error = "";
                            ResponseBody body = response.errorBody();
                            try {
                                error = body.string();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            OtherTools.shortToast("网络错误 " + error);
                        }
                        // Runs after every branch, including ones that already called finish, so
                        // the dialog never outlives the response.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ClassInfo<String>> call, Throwable t) {
                        // Transport failures reach only this method and are reported with the
                        // exception's message.
                        OtherTools.shortToast("网络异常:" + t.getMessage());
                        dialog.dismiss();
                    }
                });
    }

    private void initData() {
        Intent intent = getIntent();
        // Extras missing from the intent come back as null paths, and verify would then pass null
        // to new File.
        mVerify_photo_filepath = intent.getStringExtra("verify_photo_filepath");
        mPath01 = intent.getStringExtra("mImagePath01");
        mPath02 = intent.getStringExtra("mImagePath02");
        mPath03 = intent.getStringExtra("mImagePath03");
        GlideUtil.loadNormal(this, mVerify_photo_filepath, head01);
        GlideUtil.loadNormal(this, mPath01, head02);
        GlideUtil.loadNormal(this, mPath02, head03);
        GlideUtil.loadNormal(this, mPath03, head04);
        // verify depends on this service, and onCreate creates it before any click can reach
        // verify.
        kanKanService = RetrofitManager.getInstance().create(KanKanService.class);
    }

    private void initView() {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // 45 covers three 15-pixel margins across the row. For example, a width of 1080 gives
        // (1080 - 45) / 2 = 517, and 15 + 517 + 15 + 517 + 15 = 1079 pixels.
        head_width = (dm.widthPixels - 45) / 2;
        //初始化头像
        init_LayoutParams(head01, head02, head03, head04, headBgs.get(0), headBgs.get(1), headBgs.get(2), headBgs.get(3));
        dialog = new MyProgressDialog(this, "上传中比对中...");
        // A new tip dialog appears every time the activity is created, before any photo is chosen.
        DialogLiveTestTip dialogLiveTestTip = new DialogLiveTestTip(this);
        dialogLiveTestTip.show();
    }

    //初始化头像
    private void init_LayoutParams(ImageView... head_ims) {
        for (ImageView img : head_ims) {
            // Edits the view's existing params in place, so their type, chosen by the parent
            // layout, is kept for the margin cast in setMargins.
            ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
            layoutParams.width = head_width;
            layoutParams.height = head_width;
            img.setLayoutParams(layoutParams);
        }
        //分别设置四边的位置
        setMargins(15, 15, 0, 0, head01, head03, headBgs.get(0), headBgs.get(2));
        setMargins(15, 15, 15, 0, head02, head04, headBgs.get(1), headBgs.get(3));
    }

    private void setMargins(int v, int v1, int v2, int v3, View... view) {
        for (View v4 : view) {
            // Views whose params carry no margins are skipped, so no cast exception can occur.
            if (v4.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v4.getLayoutParams();
                p.setMargins(v, v1, v2, v3);
                // Changing the params object in place does not trigger layout on its own, so a new
                // layout pass is requested.
                v4.requestLayout();
            }
        }
    }

    /**
     * Stores the tapped tile number for verify, then shows only the background at index style-1
     * and hides the others with GONE. For example, style 2 leaves only head_bg_02 visible.
     */
    private void changeSelectHead(int style) {
        this.style = style;
        for (int i = 0; i < headBgs.size(); i++) {
            if (this.style == i + 1) {
                headBgs.get(i).setVisibility(View.VISIBLE);
            } else {
                headBgs.get(i).setVisibility(View.GONE);
            }
        }
        CensusUtils.eventGs("AuthSb_FR_photo");
    }
}
