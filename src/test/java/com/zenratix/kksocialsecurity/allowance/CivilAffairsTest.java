package com.zenratix.kksocialsecurity.allowance;

import static com.zenratix.kksocialsecurity.CameraSupport.shoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.CameraSupport;
import com.zenratix.kksocialsecurity.ShadowLiveFace;
import com.zenratix.kksocialsecurity.ShadowRealSleepSystemClock;
import com.zenratix.kksocialsecurity.StartSupport;
import com.zenratix.kksocialsecurity.activity.ActivityGroup;
import com.zenratix.kksocialsecurity.civil.CivilAffairsQuery;
import com.zenratix.kksocialsecurity.civil.bean.Socail_civil_Bean;
import com.zenratix.kksocialsecurity.other_activity.LoginActivity;
import com.zenratix.kksocialsecurity.utils.AES;
import com.zenratix.kksocialsecurity.utils.Constans;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Allowance identity check, opened by 补贴认证 on the home page of the started app: name + ID
 * number typed (or a recent person tapped), the civil server answers, the person's record goes on
 * to CivilBaseData and the face check (Civil_facelive) or the green channel; a success stores the
 * person and shows in the records.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = ShadowRealSleepSystemClock.class)
public class CivilAffairsTest {

    /** 张三 in the stub server's data: 高龄补贴, 北京市东城区. */
    private static final String KNOWN = "110101194901010018";
    /** A valid number the server does not know, outside every third-party area. */
    private static final String UNKNOWN = "440106197001010014";
    private static final String PHONE = "13900000011";
    /** Logs in by its code in the app; no other test asks a code for it. */
    private static final String NEW_PHONE = "13900000012";

    private ActivityController<ActivityGroup> app;

    @Before
    public void setUp() {
        CameraSupport.setUp();
        StartSupport.pauseFrames();
        // The location prompt is not part of these jobs; the face check needs the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        // The app alone fetches the civil token: none is left from an earlier test.
        Constans.TOKEN = null;
        StartSupport.server().state().person(KNOWN).civilAuthYear = 0;
    }

    @After
    public void tearDown() {
        CameraSupport.forgetFileRoots();
        if (app != null) {
            app.pause().stop().destroy();
        }
    }

    /** A stored login: the app starts and 补贴认证 is tapped on its home page. */
    private CivilAffairs open() {
        StartSupport.loginUser(PHONE, "王测试");
        return civil(tapAllowance(startApp()));
    }

    private ActivityGroup startApp() {
        app = Robolectric.buildActivity(ActivityGroup.class, new Intent()).setup();
        return app.get();
    }

    /** Taps 补贴认证 on the home page; the screen it opens. */
    private static Intent tapAllowance(ActivityGroup group) {
        ArrayList<View> found = new ArrayList<>();
        assertTrue(StartSupport.waitFor(() -> {
            group.getWindow().getDecorView().findViewsWithText(found, "补贴认证", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        }));
        View entry = found.get(0);
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        StartSupport.waitFor(() -> shadowOf(group).peekNextStartedActivity() != null);
        return shadowOf(group).getNextStartedActivity();
    }

    private static CivilAffairs civil(Intent intent) {
        assertEquals(CivilAffairs.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CivilAffairs.class, intent).setup().get();
    }

    private Intent query(CivilAffairs activity, String name, String id) {
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(R.id.civil_edit_name).performClick();
        ((EditText) activity.findViewById(R.id.civil_edit_name)).setText(name);
        ((EditText) activity.findViewById(R.id.civil_idnum_edit)).setText(id);
        // A frame passes (the relayout lets the click guard's re-enable run).
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        activity.findViewById(R.id.civil_next).performClick();
        StartSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * 张三's record goes on to CivilBaseData and, with the phone, to the face check, whose frames
     * the face engine's stand-in finds no face in: the check ends on Civil_Error, and its answer
     * starts a new round.
     */
    @Test
    public void knownPerson_goesThroughTheFaceCheck_toCivilError() throws IOException {
        Intent next = query(open(), "张三", KNOWN);

        assertNotNull("no next screen; toast: " + ShadowToast.getTextOfLatestToast(), next);
        assertEquals(CivilBaseData.class.getName(), next.getComponent().getClassName());
        CivilBaseData base = Robolectric.buildActivity(CivilBaseData.class, next).setup().get();
        assertEquals("高龄补贴", ((TextView) base.findViewById(R.id.civil_type)).getText().toString());
        assertEquals("北京市北京市东城区东华门街道多福巷社区", ((TextView) base.findViewById(R.id.civil_username)).getText().toString());
        Socail_civil_Bean bean = (Socail_civil_Bean) next.getSerializableExtra("socail_civil_bean");
        assertEquals("张三", bean.getCivil_name());
        assertEquals("北京市", bean.getCivil_provincename());

        Civil_facelive face = faceCheck(base);
        StartSupport.settle();
        StartSupport.picture(face.getWindow().getDecorView(), "civil-facelive");
        Intent error = frames(face);
        assertEquals(Civil_Error.class.getName(), error.getComponent().getClassName());
        Civil_Error shown = Robolectric.buildActivity(Civil_Error.class, error).setup().get();
        StartSupport.settle();
        StartSupport.picture(shown.getWindow().getDecorView(), "civil-error");
        shown.findViewById(R.id.civil_error_bt).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(1002, shadowOf(shown).getResultCode());
        shadowOf(face).receiveResult(error, 1002, null);
        assertEquals("请将人脸置于框内", ((TextView) face.findViewById(R.id.surfaceView_hint)).getText().toString());
        assertEquals("no check was taken", 0, StartSupport.server().state().person(KNOWN).civilAuthYear);
    }

    /**
     * Without a stored login 补贴认证 asks for one; once the phone and its code log in, the app goes
     * on to 补贴认证, where the server tells a wrong name and a person it does not know.
     */
    @Test
    public void freshLogin_goesOnToTheCheck_whichTellsAWrongNameAndAnUnknownPerson() throws Exception {
        ActivityGroup group = startApp();
        Intent next = tapAllowance(group);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.account_msg)).setText(NEW_PHONE);
        ((CheckBox) login.findViewById(R.id.login_check_box)).setChecked(true);
        login.findViewById(R.id.get_msg_code).performClick();
        String key = DES.encrypt(NEW_PHONE);
        assertTrue(StartSupport.waitFor(() -> StartSupport.server().state().codes.containsKey(key)));
        // The fourth digit typed logs in (a tap on 登录 too would send the used code again).
        ((EditText) login.findViewById(R.id.code_msg)).setText(StartSupport.server().state().codes.get(key));
        assertTrue(StartSupport.waitFor(() -> shadowOf(group).peekNextStartedActivity() != null));
        CivilAffairs civil = civil(shadowOf(group).getNextStartedActivity());

        assertEquals(null, query(civil, "李四", KNOWN));
        assertEquals("姓名和身份证号不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(null, query(civil, "赵六", UNKNOWN));
        assertEquals("用户不存在!", ShadowToast.getTextOfLatestToast());
        StartSupport.settle();
        StartSupport.picture(civil.getWindow().getDecorView(), "civil-affairs");
        // The bottom grid shows each label whole, on one line.
        RecyclerView grid = civil.findViewById(R.id.bt_recyview);
        assertEquals(3, grid.getChildCount());
        for (int cell = 0; cell < grid.getChildCount(); cell++) {
            assertEquals(1, ((TextView) grid.getChildAt(cell).findViewById(R.id.bottom_title)).getLineCount());
        }
    }

    /**
     * The face engine finds a live face in the first frame: Civil_Success shows the check, the
     * server takes it (the records list it as a success with name and ID number), and the person
     * joins the recent list, which keeps five.
     */
    @Test
    @Config(shadows = ShadowLiveFace.class)
    public void passedFaceCheck_recordsPerson_keepsFive_andTheRecentPersonCanBeCheckedAgain() throws Exception {
        ArrayList<String> five = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            AuthSuccessPeople p = new AuthSuccessPeople();
            p.setIdname("旧" + i);
            p.setIdcard("old" + i);
            five.add(GsonUtil.getBeanToJson(p));
        }
        SharedPreferencesUtil.putAccount("recordpeople", new Gson().toJson(five));
        Intent next = query(open(), "张三", KNOWN);
        assertNotNull("no next screen; toast: " + ShadowToast.getTextOfLatestToast(), next);

        Civil_facelive face = faceCheck(Robolectric.buildActivity(CivilBaseData.class, next).setup().get());
        Intent done = frames(face);
        assertEquals(Civil_Success.class.getName(), done.getComponent().getClassName());
        assertTrue(face.isFinishing());
        Civil_Success success = Robolectric.buildActivity(Civil_Success.class, done).setup().get();
        assertEquals("认证成功", ((TextView) success.findViewById(R.id.verify_success)).getText().toString());
        assertEquals("北京市北京市东城区东华门街道多福巷社区", ((TextView) success.findViewById(R.id.success_address)).getText().toString());
        StartSupport.settle();
        StartSupport.picture(success.getWindow().getDecorView(), "civil-success");
        StartSupport.waitFor(() -> StartSupport.server().state().person(KNOWN).civilAuthYear == LocalDate.now().getYear());

        ArrayList<String> kept = SharedPreferencesUtil.getAccountList(
                SharedPreferencesUtil.getString("account", RuntimeEnvironment.getApplication(), "recordpeople"));
        assertEquals(5, kept.size());
        assertTrue(kept.get(0).contains("旧1"));
        AuthSuccessPeople last = GsonUtil.parseJsonToBean(kept.get(4), AuthSuccessPeople.class);
        assertEquals("张三", last.getIdname());
        assertEquals(KNOWN, AES.Decrypt(last.getIdcard(), "AES_KEY_16_BYTES"));
        assertEquals("the server took the check", LocalDate.now().getYear(), StartSupport.server().state().person(KNOWN).civilAuthYear);

        CivilAffairsQuery records = Robolectric.buildActivity(CivilAffairsQuery.class, new Intent().putExtra("fromtype", 1)).setup().get();
        StartSupport.settle();
        StartSupport.picture(records.getWindow().getDecorView(), "civil-records");
        RecyclerView list = records.findViewById(R.id.civil_query_list);
        View row = layOut(list).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("认证成功", text(row, R.id.auth_status));
        assertEquals("张三", text(row, R.id.xingming_text));
        assertEquals(KNOWN, text(row, R.id.id_text));

        // The recent list shows the five; tapping 张三 asks, then checks the number again.
        CivilAffairs again = civil(new Intent(RuntimeEnvironment.getApplication(), CivilAffairs.class).putExtra("title", "补贴认证"));
        RecyclerView rv = again.findViewById(R.id.already_auth_view);
        assertEquals(5, rv.getAdapter().getItemCount());
        rv.scrollToPosition(4);
        layOut(rv).findViewHolderForAdapterPosition(4).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否快速认证【张三】", ((TextView) ask.findViewById(R.id.sure_exit_hint)).getText().toString());
        ask.findViewById(R.id.sure_exit_account).performClick();
        StartSupport.waitFor(() -> "已有认证成功记录！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已有认证成功记录！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The green channel of CivilBaseData is the identity check's one: two face photos (the face
     * engine finds a face in each), the server's green-channel check, and the allowance result.
     */
    @Test
    @Config(shadows = ShadowLiveFace.class)
    public void greenChannel_takesTwoFacePhotos_andEndsOnCivilSuccess() throws IOException {
        Intent next = query(open(), "张三", KNOWN);
        assertNotNull("no next screen; toast: " + ShadowToast.getTextOfLatestToast(), next);
        CivilBaseData base = Robolectric.buildActivity(CivilBaseData.class, next).setup().get();
        ((EditText) base.findViewById(R.id.phone_num)).setText("13900000011");
        base.findViewById(R.id.civil_facegreen).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent open = shadowOf(base).getNextStartedActivity();
        assertEquals(GreenChannelActivity.class.getName(), open.getComponent().getClassName());

        GreenChannelActivity green = Robolectric.buildActivity(GreenChannelActivity.class, open).setup().get();
        StartSupport.settle();
        StartSupport.picture(green.getWindow().getDecorView(), "civil-green-channel");
        String first = shoot(green, R.id.lv_img_01);
        shoot(green, R.id.lv_img_02);
        green.findViewById(R.id.lv_button_up).performClick();
        assertTrue(StartSupport.waitFor(() -> shadowOf(green).peekNextStartedActivity() != null));

        Intent done = shadowOf(green).getNextStartedActivity();
        assertEquals(Civil_Success.class.getName(), done.getComponent().getClassName());
        Socail_civil_Bean bean = (Socail_civil_Bean) done.getSerializableExtra("socail_civil_bean");
        assertEquals(0, bean.getCivil_recordCode());
        assertEquals("张三", bean.getCivil_name());
        assertEquals("the photo scored higher, the first on a tie", first, bean.getCivil_recordOpenpath());
        assertTrue(green.isFinishing());
    }

    /** A record whose ID number can't be read closes the green channel: no earlier person is checked. */
    @Test
    public void greenChannel_withAnUnreadableIdNumber_closes() {
        StartSupport.loginUser(PHONE, "王测试");
        Socail_civil_Bean bean = new Socail_civil_Bean();
        bean.setCivil_name("张三");
        bean.setCivil_idnum(KNOWN);
        bean.setTel(PHONE);
        GreenChannelActivity green = Robolectric.buildActivity(GreenChannelActivity.class,
                new Intent().putExtra("socail_civil_bean", bean)).setup().get();
        assertTrue(green.isFinishing());
        assertEquals("身份证号不合法", ShadowToast.getTextOfLatestToast());
    }

    /** CivilBaseData with a phone: its next step (camera allowed) opens the face check. */
    private Civil_facelive faceCheck(CivilBaseData base) {
        ((EditText) base.findViewById(R.id.phone_num)).setText("13900000011");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        base.findViewById(R.id.civilbase_btn).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(base).getNextStartedActivity();
        assertEquals(Civil_facelive.class.getName(), next.getComponent().getClassName());
        Civil_facelive face = Robolectric.buildActivity(Civil_facelive.class, next).setup().get();
        // The system makes the preview's surface: the camera starts.
        SurfaceView preview = face.findViewById(R.id.surfaceView);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback c : holder.getCallbacks()) {
            c.surfaceCreated(holder);
        }
        assertEquals("请将人脸置于框内", ((TextView) face.findViewById(R.id.surfaceView_hint)).getText().toString());
        return face;
    }

    /** The camera sends grey 640x480 preview frames until the face check opens a screen; that screen. */
    private static Intent frames(Civil_facelive face) {
        CameraSupport.forgetStarted(face);
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        assertTrue("the face check opened nothing", StartSupport.waitFor(() -> {
            face.onPreviewFrame(frame, null);
            return shadowOf(face).peekNextStartedActivityForResult() != null;
        }));
        return shadowOf(face).getNextStartedActivityForResult().intent;
    }

    private static RecyclerView layOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 300);
        return rv;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
