package com.zenratix.kksocialsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.evrozo.engine.EngineConfig;
import com.idcard.TRECAPIImpl;
import com.idcard.TengineID;
import com.tencent.mmkv.MMKV;
import com.zenratix.kksocialsecurity.activity.ActivityGroup;
import com.zenratix.kksocialsecurity.activity.AuthCheckActivity;
import com.zenratix.kksocialsecurity.activity.CustomCameraMainActivity;
import com.zenratix.kksocialsecurity.activity.GPSActivity;
import com.zenratix.kksocialsecurity.activity.GPSFastActivity;
import com.zenratix.kksocialsecurity.activity.GrennChannelBActivity;
import com.zenratix.kksocialsecurity.activity.LiveTestActivity;
import com.zenratix.kksocialsecurity.activity.LiveTestAfterActivity;
import com.zenratix.kksocialsecurity.activity.MainActivity;
import com.zenratix.kksocialsecurity.activity.PeopleVerifyActivity;
import com.zenratix.kksocialsecurity.activity.RealNameUpInfoNewActivity;
import com.zenratix.kksocialsecurity.activity.SuccessActivity;
import com.zenratix.kksocialsecurity.activity.SearchFunctionActivity;
import com.zenratix.kksocialsecurity.activity.TakePhotoCameraActivity;
import com.zenratix.kksocialsecurity.activity.WellcomeActivity;
import com.zenratix.kksocialsecurity.allowance.CivilAffairs;
import com.zenratix.kksocialsecurity.allowance.CivilBaseData;
import com.zenratix.kksocialsecurity.allowance.Civil_Error;
import com.zenratix.kksocialsecurity.allowance.Civil_Success;
import com.zenratix.kksocialsecurity.allowance.MyWebView;
import com.zenratix.kksocialsecurity.civil.CivilAffairsQuery;
import com.zenratix.kksocialsecurity.civil.bean.Socail_civil_Bean;
import com.zenratix.kksocialsecurity.entity.AuthAddressBean;
import com.zenratix.kksocialsecurity.other_activity.CertificationRecordActivity;
import com.zenratix.kksocialsecurity.other_activity.CustomScanActivity;
import com.zenratix.kksocialsecurity.piggybank.PiggyBankActivity;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.video.BaiduVideoActivity;
import com.zenratix.kksocialsecurity.web.NoTitleWebViewActivity;
import com.zenratix.kksocialsecurity.web.WXPayWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;


/**
 * The identity, civil, scan, search, web and wallet screens as a person sees them: each is drawn
 * to target/screens/NAME.png, and its key controls are shown with a size and, where they are
 * tapped or never filled in by the code, a word.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowRealSleepSystemClock.class, qualifiers = "w360dp-h720dp-xhdpi")
public class ScreensShownTest {

    @Test
    public void screensShowTheirControlsWithWords() {
        StartSupport.server();
        StartSupport.pauseFrames();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        StartSupport.loginUser("13900000801", "测试");

        shows("main", MainActivity.class, new Intent(), R.id.about_return, R.id.titlebar_name, R.id.help,
                R.id.edit_name, R.id.edit_id, R.id.idcard_scan, R.id.btn_ocr, R.id.btn_ok, R.id.teach_video, R.id.auth_recyview);
        AuthAddressBean area = new AuthAddressBean();
        area.setProvinceName("北京市");
        area.setCityName("北京市");
        area.setCountryName("东城区");
        Intent located = new Intent().putExtra("authAddressBean", area);
        shows("gps", GPSActivity.class, located, R.id.about_return, R.id.gps_local, R.id.gps_other, R.id.gps_address,
                R.id.gps_phone, R.id.gps_next);
        shows("gpsfast", GPSFastActivity.class, located, R.id.about_return, R.id.titlebar_name, R.id.address_address_address,
                R.id.please_locationsite, R.id.gps, R.id.address_phone_num, R.id.update_phone, R.id.gps_btn, R.id.lvsetongdao);
        shows("live_test", LiveTestActivity.class, new Intent(), R.id.about_return, R.id.live_test_tip, R.id.live_test_start);
        shows("live_test_after", LiveTestAfterActivity.class, new Intent().putExtra("verify_photo_filepath", "a.jpg"),
                R.id.about_return, R.id.help, R.id.head_01, R.id.head_02, R.id.head_03, R.id.head_04, R.id.head_bg_04,
                R.id.start_verify, R.id.again_verify);
        shows("green_channel", GrennChannelBActivity.class, new Intent().putExtra("cc", "a.jpg"), R.id.about_return,
                R.id.help, R.id.lv_img_01, R.id.lv_img_02, R.id.lv_button_up, R.id.kefu_text);
        shows("people_verify", PeopleVerifyActivity.class, new Intent(), R.id.about_return, R.id.titlebar_name,
                R.id.id_photo, R.id.start_people_verify);
        shows("auth_check", AuthCheckActivity.class, new Intent(), R.id.about_return, R.id.back_home, R.id.go_on);
        shows("success", SuccessActivity.class, new Intent(), R.id.leixing_text, R.id.home_page, R.id.exit_app);
        shows("certification_record", CertificationRecordActivity.class,
                new Intent().putExtra("default_province_name", "北京市"), R.id.record_about_return,
                R.id.record_open_layout, R.id.hn_ess_icon);

        shows("civil", CivilAffairs.class, new Intent().putExtra("title", "补贴认证"), R.id.first_return,
                R.id.civil_title_name, R.id.civil_edit_name, R.id.civil_idnum_edit, R.id.name_x, R.id.civil_ocr,
                R.id.btn_ocr, R.id.civil_next, R.id.teach_video, R.id.bt_recyview);
        Socail_civil_Bean person = new Socail_civil_Bean();
        person.setCivilType("高龄补贴");
        person.setCivil_address("北京市东城区");
        person.setCivil_provincename("北京市");
        person.setCivil_cityname("北京市");
        shows("civil_base", CivilBaseData.class, new Intent().putExtra("socail_civil_bean", person),
                R.id.civilbase_return, R.id.civil_type, R.id.civil_username, R.id.civil_location, R.id.phone_num,
                R.id.civilbase_btn, R.id.civil_facegreen);
        shows("civil_error", Civil_Error.class, new Intent(), R.id.civil_error_return, R.id.civil_error_tv, R.id.civil_error_bt);
        shows("civil_success", Civil_Success.class, new Intent(), R.id.civil_success_return, R.id.verify_success,
                R.id.home_page, R.id.auth_success_recyview);
        shows("civil_query", CivilAffairsQuery.class, new Intent(), R.id.civil_query_return, R.id.civil_query_list);
        shows("news_page", MyWebView.class, new Intent().putExtra("title", "新闻").putExtra("url", "about:blank"),
                R.id.myweb_return, R.id.news_share, R.id.myweb_web, R.id.gold_progress_rl);

        shows("scan", CustomScanActivity.class, new Intent(), R.id.close, R.id.my_container);
        shows("search", SearchFunctionActivity.class, new Intent(), R.id.about_return, R.id.search_edit_text,
                R.id.search_button, R.id.search_top_view);
        shows("web", WXPayWebActivity.class, new Intent().putExtra("titlebarName", "智能客服").putExtra("url", "about:blank"),
                R.id.about_return, R.id.titlebar_name, R.id.frame_layout);
        shows("web_no_title", NoTitleWebViewActivity.class, new Intent().putExtra("titlebarName", "在线兼职")
                .putExtra("url", "about:blank"), R.id.about_return, R.id.titlebar_name, R.id.choose_address, R.id.pay_webView);
        shows("wallet", PiggyBankActivity.class, new Intent(), R.id.piggybank_container, R.id.changliang_webview);
        shows("real_name", RealNameUpInfoNewActivity.class, new Intent(), R.id.about_return, R.id.edit, R.id.image01,
                R.id.front_text, R.id.new_front, R.id.back_text, R.id.new_back, R.id.new_name, R.id.new_id,
                R.id.new_address, R.id.new_period, R.id.new_zhiye, R.id.new_button);
    }

    /**
     * The taps of the splash, the video reward, the ID-card capture and a page's photo camera: the
     * splash skip goes on to the main screen, return closes the video, the capture's words switch
     * the mode and open the album, and the shutter takes a picture and hands its file back.
     */
    @Test
    public void splashVideoAndCameraScreensTakeTheirTaps() throws Exception {
        StartSupport.server();
        StartSupport.pauseFrames();
        CameraSupport.setUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StartSupport.loginUser("13900000802", "测试");

        // A returning user (consent given) with the app's own splash stored by the home page.
        MMKV.mmkvWithID("AFIRST_OPEN").encode("key_2023_11_24", 1);
        SPUtil.setMMValue("self_splash_bean", "{\"state\":200,\"result\":{\"popUpInfo\":{\"id\":1,\"popImg\":\""
                + StartSupport.server().getUrl() + "/files/splash.png\",\"eventFlag\":104,\"eventParam\":\"\"}}}");
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        View skip = splash.findViewById(R.id.go_out);
        assertTrue("skip shown once the picture loads", StartSupport.waitFor(skip::isShown));
        StartSupport.picture(splash.getWindow().getDecorView(), "screens/splash");
        assertNull(shadowOf(splash).peekNextStartedActivity());
        skip.performClick();
        assertEquals(ActivityGroup.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // 健康 → 视频赚
        Activity video = shows("video_reward", BaiduVideoActivity.class, new Intent().putExtra("type", "money"),
                R.id.video_return, R.id.news_progress, R.id.video_image, R.id.baidu_video_fra);
        video.findViewById(R.id.video_return).performClick();
        assertTrue(video.isFinishing());

        // The intent OCRUtils.takeOcr builds once the OCR licence passes.
        EngineConfig config = new EngineConfig(new TRECAPIImpl(), TengineID.TIDCARD2);
        config.setEngingModeType(EngineConfig.EngingModeType.TAKE);
        config.setResultCode(601);
        Activity capture = shows("id_capture", CustomCameraMainActivity.class, new Intent().putExtra("EngineConfig", config),
                R.id.front_frame, R.id.tv_custom_view_mode, R.id.tv_custom_view_photo);
        TextView mode = capture.findViewById(R.id.tv_custom_view_mode);
        mode.performClick();
        assertEquals("拍照", mode.getText().toString());
        capture.findViewById(R.id.tv_custom_view_photo).performClick();
        ShadowActivity.IntentForResult album = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        assertEquals(CustomCameraMainActivity.openPhoto, album.requestCode);

        // A page's takePhotoOcr
        Activity camera = shows("photo_camera", TakePhotoCameraActivity.class, new Intent(), R.id.camera_sv, R.id.take_pic);
        SurfaceView preview = camera.findViewById(R.id.camera_sv);
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(preview.getHolder());
        }
        camera.findViewById(R.id.take_pic).performClick();
        assertTrue("picture taken", StartSupport.waitFor(camera::isFinishing));
        assertEquals(990, shadowOf(camera).getResultCode());
        assertTrue(new File(shadowOf(camera).getResultIntent().getStringExtra("ocrUrl")).isFile());
    }

    /** Opens the screen, draws it to a PNG and checks each control is shown with a size and a word. */
    private static Activity shows(String name, Class<? extends Activity> type, Intent intent, int... ids) {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        StartSupport.settle();
        View root = activity.getWindow().getDecorView();
        StartSupport.picture(root, "screens/" + name);
        for (int id : ids) {
            View v = activity.findViewById(id);
            String what = name + "/" + activity.getResources().getResourceEntryName(id);
            // Robolectric lays out no WebView: the room it gets is its parent's.
            View box = v instanceof WebView ? (View) v.getParent() : v;
            assertTrue(what + " shown with a size", v.isShown() && box.getWidth() > 0 && box.getHeight() > 0);
            assertTrue(what + " carries a word", !v.hasOnClickListeners() && !(v instanceof TextView) || word(v).length() > 0);
        }
        return activity;
    }

    /** What a person reads on the view: its text, its hint, its children's words or its description. */
    private static String word(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            sb.append(t.getText()).append(t.getHint() == null ? "" : t.getHint());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(word(((ViewGroup) v).getChildAt(i)));
            }
        } else if (v.getContentDescription() != null) {
            sb.append(v.getContentDescription());
        }
        return sb.toString().trim();
    }
}
