package com.zenratix.kksocialsecurity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.activity.AuthCheckActivity;
import com.zenratix.kksocialsecurity.activity.GPSActivity;
import com.zenratix.kksocialsecurity.activity.GPSFastActivity;
import com.zenratix.kksocialsecurity.activity.GrennChannelBActivity;
import com.zenratix.kksocialsecurity.activity.LiveTestActivity;
import com.zenratix.kksocialsecurity.activity.LiveTestAfterActivity;
import com.zenratix.kksocialsecurity.activity.MainActivity;
import com.zenratix.kksocialsecurity.activity.PeopleVerifyActivity;
import com.zenratix.kksocialsecurity.activity.SuccessActivity;
import com.zenratix.kksocialsecurity.activity.SearchFunctionActivity;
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
import com.zenratix.kksocialsecurity.web.NoTitleWebViewActivity;
import com.zenratix.kksocialsecurity.web.WXPayWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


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
    }

    /** Opens the screen, draws it to a PNG and checks each control is shown with a size and a word. */
    private static void shows(String name, Class<? extends Activity> type, Intent intent, int... ids) {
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
