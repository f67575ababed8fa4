/*
 * Walks the identity check through its activities under Robolectric, against the server state that
 * StartSupport.server() exposes as stubserver.State. Most tests start with person, which registers
 * a person with a fresh valid ID number, and stepOne, which logs in a new account, types that
 * person on MainActivity and returns the intent the screen started. Later screens are launched
 * from such intents or from intents built by livenessShots, always through launch, which keeps
 * every controller for tearDown. Outcomes are checked on the State's person objects, on the
 * intents each shadow activity records, on dialogs and toasts, and in saved screen pictures. The
 * static counter seq rises with every generated ID and phone number.
 */
package com.zenratix.kksocialsecurity.activity;

import static com.zenratix.kksocialsecurity.CameraSupport.jpegBytes;
import static com.zenratix.kksocialsecurity.CameraSupport.shoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.CameraSupport;
import com.zenratix.kksocialsecurity.ShadowLiveFace;
import com.zenratix.kksocialsecurity.StartSupport;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.custom.Dialog_Green_Channel_Fail;
import com.zenratix.kksocialsecurity.custom.Dialog_Verify_Fail;
import com.zenratix.kksocialsecurity.other_activity.CertificationRecordActivity;
import com.zenratix.kksocialsecurity.other_activity.InputInformationActivity;
import com.zenratix.kksocialsecurity.utils.OtherTools;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.State;

/**
 * Identity check: step 1 (name + ID number) on MainActivity, step 2 and liveness to the result and
 * the records, the "checked before" row, the liveness submit, the green channel's manual review and
 * the OCR take, against the local stub server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class IdentityCheckTest {

    /** Keeps the ID numbers of this class apart from the server's own persons and other tests. */
    private static int seq = 700;

    /**
     * Every activity built through launch is added here in build order, so tearDown closes all of
     * them, including screens opened in the middle of a flow.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        // CameraSupport is set up before any activity is built; tearDown drops its file roots
        // again.
        CameraSupport.setUp();
        StartSupport.server();
        StartSupport.pauseFrames();
        // Camera and location permissions are granted up front, so no permission prompt stands
        // between the steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        // One test moves the server's day a month ahead; setting it back to null undoes that
        // before the next test.
        StartSupport.server().state().today = null;
        CameraSupport.forgetFileRoots();
        for (ActivityController<?> c : controllers) {
            // An activity that a test left finished may throw on a lifecycle call; the error is
            // swallowed so the remaining controllers are still closed.
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
    }

    // ------------------------------------------------------------------ step 1 (MainActivity)

    /**
     * A typed person goes through step 2 (where he lives, his phone) and the four liveness shots
     * (the face engine finds a live face in each) to the server's check and the success page; the
     * records screen then shows the check as it ended, with name, masked ID number and address.
     */
    @Test
    @Config(shadows = ShadowLiveFace.class)
    public void typedPerson_goesThroughLocationAndLiveness_toTheResult_andTheRecordsShowIt() throws IOException {
        State.Person p = person("赵六");
        // stepOne gives null if MainActivity started nothing in time, which the next assertion
        // catches.
        Intent next = stepOne(p);

        assertNotNull("step 1 opened nothing", next);
        assertEquals(GPSActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull("the area is bound on the server", p.boundArea);
        GPSActivity gps = launch(GPSActivity.class, next);
        ((EditText) gps.findViewById(R.id.gps_address)).setText("北京市东城区东华门街道");
        ((EditText) gps.findViewById(R.id.gps_phone)).setText("13900007777");
        StartSupport.picture(gps.getWindow().getDecorView(), "identity-step2");
        // click only idles the looper for 100 ms after the tap; the next screen depends on a
        // server reply, hence the wait.
        click(gps, R.id.gps_next);
        assertTrue("step 2 opened nothing", StartSupport.waitFor(() -> shadowOf(gps).peekNextStartedActivity() != null));
        next = shadowOf(gps).getNextStartedActivity();
        assertEquals(LiveTestActivity.class.getName(), next.getComponent().getClassName());
        // The typed address reaches the server as the person's current address.
        assertEquals("北京市东城区东华门街道", p.nowAddress);

        LiveTestActivity live = launch(LiveTestActivity.class, next);
        StartSupport.picture(live.getWindow().getDecorView(), "identity-liveness");
        String[] shots = new String[4];
        // Each shoot call returns the shot as a string; under ShadowLiveFace every one counts as a
        // live face.
        for (int i = 0; i < shots.length; i++) {
            shots[i] = shoot(live, R.id.live_test_start);
        }
        // After the fourth shot the activity has started the result screen and finished itself.
        next = shadowOf(live).getNextStartedActivity();
        assertEquals(LiveTestAfterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(live.isFinishing());

        LiveTestAfterActivity after = launch(LiveTestAfterActivity.class, next);
        click(after, R.id.start_verify);
        assertTrue(StartSupport.waitFor(() -> shadowOf(after).peekNextStartedActivity() != null));
        next = shadowOf(after).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), next.getComponent().getClassName());
        // No head was tapped, so the last shot, index 3, is the one sent.
        assertEquals("the unselected grid sends the fourth shot", shots[3], next.getStringExtra("auth_result"));
        // The server records the check under the State's current day.
        assertTrue(p.verifiedDays.contains(StartSupport.server().state().today()));
        SuccessActivity success = launch(SuccessActivity.class, next);
        assertEquals("认证成功", ((TextView) success.findViewById(R.id.leixing_text)).getText().toString());
        StartSupport.picture(success.getWindow().getDecorView(), "identity-result");

        CertificationRecordActivity records = launch(CertificationRecordActivity.class, new Intent());
        ListView list = records.findViewById(R.id.certification_record_list);
        // The records list holds exactly one check for the account stepOne logged in.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("认证成功", text(row, R.id.certification_status));
        assertEquals("赵六", text(row, R.id.certification_name));
        // The mask keeps the first three characters and those from index 16 on, with twelve stars
        // between; for an 18-character ID the shown text has 17 characters.
        assertEquals(p.idNumber.substring(0, 3) + "************" + p.idNumber.substring(16), text(row, R.id.certification_id));
        assertEquals("北京市东城区东华门街道", text(row, R.id.certification_address));
        StartSupport.picture(records.getWindow().getDecorView(), "identity-records");
    }

    /**
     * After a success the identity screen shows the person in its "checked before" row; at the
     * next check (a month later) a tap on him leads to the fast step 2, which shows him, and its
     * green channel takes the first face photo and opens the green-channel screen.
     */
    @Test
    public void checkedBeforeRow_leadsToTheFastStepAndTheGreenChannel() throws IOException {
        State.Person p = person("钱十");
        // Step 1 only has to succeed here; its intent is not followed, and the liveness result
        // screen is launched directly with four ready photos.
        assertNotNull(stepOne(p));
        LiveTestAfterActivity after = launch(LiveTestAfterActivity.class, livenessShots(new String[]{jpeg(), jpeg(), jpeg(), jpeg()}));
        click(after, R.id.start_verify);
        assertTrue(StartSupport.waitFor(() -> shadowOf(after).peekNextStartedActivity() != null));
        launch(SuccessActivity.class, shadowOf(after).getNextStartedActivity());

        // Moving the server's day a month ahead makes this the next check; tearDown resets it.
        StartSupport.server().state().today = LocalDate.now().plusMonths(1);
        MainActivity main = launch(MainActivity.class, new Intent());
        // VISIBLE is required, so an empty checked-before row fails here.
        assertEquals(View.VISIBLE, main.findViewById(R.id.auth_success_re).getVisibility());
        StartSupport.picture(main.getWindow().getDecorView(), "identity-checked-before");
        RecyclerView row = main.findViewById(R.id.already_auth_view);
        View person = row.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("钱十", text(person, R.id.auth_success_name));
        // The tap goes on the surname view inside the cell, not on the cell itself.
        person.findViewById(R.id.auth_success_surname).performClick();
        assertTrue(StartSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GPSFastActivity.class.getName(), next.getComponent().getClassName());

        GPSFastActivity fast = launch(GPSFastActivity.class, next);
        assertEquals("钱十", text(fast.getWindow().getDecorView(), R.id.fast_name));
        assertEquals(p.idNumber.substring(0, 3) + "************" + p.idNumber.substring(16),
                text(fast.getWindow().getDecorView(), R.id.fast_id));
        assertEquals(View.VISIBLE, fast.findViewById(R.id.lvsetongdao).getVisibility());
        StartSupport.picture(fast.getWindow().getDecorView(), "identity-fast-step");
        CameraSupport.forgetStarted(fast);
        click(fast, R.id.lvsetongdao);
        // The green channel asks for confirmation in a dialog, and sure_go on the latest dialog
        // confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_go).performClick();
        assertTrue(StartSupport.waitFor(() -> shadowOf(fast).peekNextStartedActivityForResult() != null));
        Intent camera = shadowOf(fast).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera's answer is fed back as RESULT_OK with no data intent; the green-channel
        // screen must follow from that alone.
        shadowOf(fast).receiveResult(camera, Activity.RESULT_OK, null);

        next = shadowOf(fast).getNextStartedActivity();
        assertEquals(GrennChannelActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing extra fails against 12345.
        assertEquals(12345, next.getIntExtra("isLvSeTongDao", 0));
        GrennChannelActivity green = launch(GrennChannelActivity.class, next);
        StartSupport.picture(green.getWindow().getDecorView(), "identity-green-channel");
    }

    /**
     * A person the server finds checked today goes straight to the result, which keeps him (not
     * the person typed before him) in the "checked before" row.
     */
    @Test
    public void personCheckedToday_goesToTheResult_andIsTheOneKept() {
        // A first person goes through step 1 beforehand, so the row check below can tell which
        // person was kept.
        assertNotNull(stepOne(person("孙七")));
        State.Person p = person("李八");
        // A verified day equal to the server's today plus a stored photo make the server find the
        // person checked today.
        p.verifiedDays.add(StartSupport.server().state().today());
        p.verifyPhoto = jpegBytes();
        Intent next = stepOne(p);

        assertEquals(SuccessActivity.class.getName(), next.getComponent().getClassName());
        launch(SuccessActivity.class, next);
        MainActivity main = launch(MainActivity.class, new Intent());
        RecyclerView row = main.findViewById(R.id.already_auth_view);
        // Exactly one kept person, and it is the second one typed.
        assertEquals(1, row.getAdapter().getItemCount());
        assertEquals("李八", text(row.findViewHolderForAdapterPosition(0).itemView, R.id.auth_success_name));
        StartSupport.picture(main.getWindow().getDecorView(), "identity-checked-today");
    }

    @Test
    public void invalidIdNumber_isRefusedOnTheScreen() {
        StartSupport.loginUser("13900000702", "测试");
        MainActivity main = launch(MainActivity.class, new Intent());
        // For this body the weighted sum is 206, 206 mod 11 is 8 and index 8 of the table string
        // is '4', so '0' is appended and the number fails its check character.
        String body = "11010119500101999";
        type(main, "赵六", body + (checkChar(body) == '0' ? '1' : '0'));

        click(main, R.id.btn_ok);
        StartSupport.settle();

        TextView hint = main.findViewById(R.id.error_hint);
        assertEquals("身份证无效，不是合法的身份证号码", hint.getText().toString());
        // null means the screen started nothing after the refusal.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * The bottom row shows the served menu side by side, each label on one line; a cell opens
     * what it names.
     */
    @Test
    public void bottomRow_showsTheServedMenu_andACellOpensItsPage() {
        StartSupport.loginUser("13900000704", "测试");
        MainActivity main = launch(MainActivity.class, new Intent());
        RecyclerView row = main.findViewById(R.id.auth_recyview);
        // The three served items are awaited before any cell is read.
        assertTrue(StartSupport.waitFor(() -> row.getAdapter().getItemCount() == 3));
        StartSupport.settle();
        String[] labels = {"认证记录", "办事指南", "社保政策"};
        for (int i = 0; i < labels.length; i++) {
            View cell = row.findViewHolderForAdapterPosition(i).itemView;
            TextView label = cell.findViewById(R.id.bottom_title);
            assertEquals(labels[i], label.getText().toString());
            assertEquals(labels[i] + " shows whole", 1, label.getLineCount());
            // A top of 0 for every cell means all three sit on the first row.
            assertEquals("side by side", 0, cell.getTop());
            ImageView icon = cell.findViewById(R.id.bottom_image);
            assertTrue(labels[i] + " has its icon", StartSupport.waitFor(() -> icon.getDrawable() != null));
        }
        ((ScrollView) row.getParent().getParent()).fullScroll(View.FOCUS_DOWN);
        StartSupport.settle();
        StartSupport.picture(main.getWindow().getDecorView(), "identity-bottom-row");

        // Cell 0 opens the records screen directly; cell 1 opens a page whose title and URL come
        // as extras.
        row.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(CertificationRecordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals("办事指南", page.getStringExtra("titlebarName"));
        assertTrue(page.getStringExtra("url").endsWith("/h5/guide"));
    }

    // ------------------------------------------------------------------ liveness submit

    @Test
    public void failedLivenessSubmit_showsTheFailDialog() throws IOException {
        State.Person p = person("周八");
        assertNotNull(stepOne(p));
        // The fourth file holds text bytes, not an image, and the fourth photo is the one sent
        // when no head is tapped.
        String[] photos = {jpeg(), jpeg(), jpeg(), file("no face".getBytes())};

        LiveTestAfterActivity after = launch(LiveTestAfterActivity.class, livenessShots(photos));
        click(after, R.id.start_verify);
        assertTrue(StartSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_Verify_Fail));

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The failure keeps the user on the screen: nothing started and the activity not
        // finishing.
        assertNull(shadowOf(after).getNextStartedActivity());
        assertFalse(after.isFinishing());
    }

    /** The head tapped is the photo sent, on the liveness result and on the preview screen alike. */
    @Test
    public void tappedHead_isThePhotoSent() throws IOException {
        // Four separate files, so each path names one photo.
        String[] photos = {jpeg(), jpeg(), jpeg(), jpeg()};
        assertNotNull(stepOne(person("郑十一")));
        LiveTestAfterActivity after = launch(LiveTestAfterActivity.class, livenessShots(photos));
        // Tapping head_01 selects the first photo, whose path is then sent as auth_result.
        click(after, R.id.head_01);
        click(after, R.id.start_verify);
        assertTrue(StartSupport.waitFor(() -> shadowOf(after).peekNextStartedActivity() != null));
        assertEquals(photos[0], shadowOf(after).getNextStartedActivity().getStringExtra("auth_result"));

        assertNotNull(stepOne(person("王十二")));
        // The preview screen reads the same extras as the liveness result screen; head_02 selects
        // the second photo.
        LiveTestPreviewActivity preview = launch(LiveTestPreviewActivity.class, livenessShots(photos));
        click(preview, R.id.head_02);
        click(preview, R.id.start_verify);
        assertTrue(StartSupport.waitFor(() -> shadowOf(preview).peekNextStartedActivity() != null));
        assertEquals(photos[1], shadowOf(preview).getNextStartedActivity().getStringExtra("auth_result"));
    }

    // ------------------------------------------------------------------ collect

    /**
     * Collect mode: the person handed to InputInformationActivity, with the place typed there,
     * goes through the four shots to the server's register.
     */
    @Test
    @Config(shadows = ShadowLiveFace.class)
    public void collectedPerson_reachesTheRegister() throws IOException {
        // Collect mode logs in its own account, with a phone number built from seq as in stepOne.
        StartSupport.loginUser("1390000" + (1000 + seq++), "测试");
        // The fixed prefix has 13 characters and 1000 + seq has four digits while seq is below
        // 9000, so the substring keeps all 17; beyond that it cuts the extra digit.
        String body = ("1101011960020" + (1000 + seq++)).substring(0, 17);
        // This ID is not registered beforehand; the upload creates the person, as the wait below
        // checks.
        String id = body + checkChar(body);
        InputInformationActivity input = launch(InputInformationActivity.class, new Intent()
                .putExtra("name", "钱十三").putExtra("id", id).putExtra("phone", "13900008888"));
        ((EditText) input.findViewById(R.id.input_province)).setText("北京市");
        ((EditText) input.findViewById(R.id.input_city)).setText("北京市");
        ((EditText) input.findViewById(R.id.input_county)).setText("东城区");
        // The next intent is taken right after the click, without a wait, so the click itself must
        // start the shot screen.
        click(input, R.id.input_next);
        LiveTestActivity live = launch(LiveTestActivity.class, shadowOf(input).getNextStartedActivity());
        for (int i = 0; i < 4; i++) {
            shoot(live, R.id.live_test_start);
        }
        LiveTestAfterActivity after = launch(LiveTestAfterActivity.class, shadowOf(live).getNextStartedActivity());
        StartSupport.picture(after.getWindow().getDecorView(), "collect-shots");
        click(after, R.id.start_verify);

        // st.person(id) stays null until the register call arrives.
        State st = StartSupport.server().state();
        assertTrue("nothing was uploaded", StartSupport.waitFor(() -> st.person(id) != null));
        assertEquals("钱十三", st.person(id).name);
        // The phone handed in through the extras ends up in the person's area.
        assertEquals("13900008888", st.person(id).area.get("phone").getAsString());
    }

    // ------------------------------------------------------------------ manual review (green channel B)

    /**
     * Both green-channel photos fail the face check (the liveness stand-in finds no face), the user
     * submits anyway, and the server, which holds the person's ID-card photo, takes the manual
     * review. The photo on file is set on the server here: the app only ever uploads one through
     * OCR, whose engine refuses its licence.
     */
    @Test
    public void greenChannelManualReview_opensAuthCheckActivity() throws IOException {
        State.Person p = person("吴九");
        assertNotNull(stepOne(p));
        // The ID-card photo is given as raw bytes on the server's person after step 1 registered
        // it.
        p.idCardPhoto = new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 0};

        // The screen gets the first photo's path as the extra "cc"; the second photo comes from
        // the camera below.
        GrennChannelBActivity green = launch(GrennChannelBActivity.class,
                new Intent().putExtra("cc", jpeg()));
        click(green, R.id.lv_img_02);
        StartSupport.settle();
        // Here the camera is started with a plain start, unlike the fast step's for-result call,
        // so getNextStartedActivity finds it.
        Intent camera = shadowOf(green).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes its photo where the app's file provider maps the Uri: the app's
        // photo folder, under the Uri's file name.
        File shot = new File(new File(OtherTools.getNewFilePath()).getParentFile(), out.getLastPathSegment());
        // The bytes are written before the result is fed back, so the file exists when the screen
        // reads it.
        try (OutputStream os = new FileOutputStream(shot)) {
            os.write(jpegBytes());
        }
        shadowOf(green).receiveResult(camera, Activity.RESULT_OK, null);

        // The upload runs the face check on both photos, and the dialog shows that it failed.
        click(green, R.id.lv_button_up);
        assertTrue(StartSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_Green_Channel_Fail));
        Dialog fail = ShadowDialog.getLatestDialog();
        // Submit in the fail dialog sends the case on to manual review.
        fail.findViewById(R.id.submit).performClick();
        assertTrue(StartSupport.waitFor(() -> shadowOf(green).peekNextStartedActivity() != null));

        Intent next = shadowOf(green).getNextStartedActivity();
        assertEquals(AuthCheckActivity.class.getName(), next.getComponent().getClassName());
        // The server marks the person as under review, and the screen closes itself.
        assertTrue(p.underReview);
        assertTrue(green.isFinishing());
    }

    // ------------------------------------------------------------------ OCR take

    /**
     * The OCR engine's stand-in refuses its licence key, so OCRUtils.takeOcr takes its own
     * "初始化失败!" path: the camera screen is not opened and nothing comes back to MainActivity.
     */
    @Test
    public void ocrTake_withTheLicenceRefused_showsInitFailedAndOpensNoCamera() {
        StartSupport.loginUser("13900000703", "测试");
        MainActivity main = launch(MainActivity.class, new Intent());

        click(main, R.id.btn_ocr);
        // settle lets the posted toast appear before it is read.
        StartSupport.settle();

        assertEquals("初始化失败!", ShadowToast.getTextOfLatestToast());
        // No for-result start was recorded, so no camera screen was requested.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * A person on the server's register (the area of the data file's first person) with a new
     * valid ID number.
     */
    private static State.Person person(String name) {
        // Thirteen fixed characters plus the four digits of 1000 + seq make 17; seq 700, for
        // example, gives a body ending in 1700.
        String body = "1101011950010" + (1000 + seq++);
        body = body.substring(0, 17);
        State st = StartSupport.server().state();
        // The registered number is the 17-character body followed by its check character, 18 in
        // all.
        State.Person p = st.addPerson(body + checkChar(body), name);
        // The area is deep-copied from a fixed person in the data file, so later changes to this
        // person's area leave that one untouched.
        p.area = st.person("110101194901010018").area.deepCopy();
        return p;
    }

    /**
     * Multiplies each of the 17 digits by its weight, sums the products and uses the sum modulo 11
     * as an index into the table string, where a remainder of 2 gives X; a body shorter than 17
     * characters makes charAt throw.
     */
    private static char checkChar(String body17) {
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body17.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11);
    }

    /** A fresh account types the person's name and ID on MainActivity; the screen it opens. */
    private Intent stepOne(State.Person p) {
        // A new phone number from seq gives a new account on each call.
        StartSupport.loginUser("1390000" + (1000 + seq++), "测试");
        MainActivity main = launch(MainActivity.class, new Intent());
        type(main, p.name, p.idNumber);
        click(main, R.id.btn_ok);
        // The wait's result is ignored: on timeout the method returns null instead of failing, and
        // callers assert on that.
        StartSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    private static void type(MainActivity main, String name, String id) {
        ((EditText) main.findViewById(R.id.edit_name)).setText(name);
        ((EditText) main.findViewById(R.id.edit_id)).setText(id);
        // Runs the work the text changes posted on the main looper before the caller clicks.
        ShadowLooper.idleMainLooper();
    }

    /** The extras LiveTestActivity hands on after its four shots. */
    private static Intent livenessShots(String[] photos) {
        // Puts the four paths, in order, under the keys the liveness result screens read; index 0
        // goes under verify_photo_filepath.
        return new Intent()
                .putExtra("verify_photo_filepath", photos[0])
                .putExtra("mImagePath01", photos[1])
                .putExtra("mImagePath02", photos[2])
                .putExtra("mImagePath03", photos[3]);
    }

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // The controller is kept before settling, so tearDown closes the activity even if settling
        // throws.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        StartSupport.settle();
        return c.get();
    }

    private static void click(Activity activity, int id) {
        // findViewById gives null for an id missing from the layout, and performClick then throws.
        activity.findViewById(id).performClick();
        // A frame passes: the click guard's re-enable runs.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static String text(View parent, int id) {
        // The view under id must be a TextView, or the cast fails.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Each call writes a new temp file, so the paths differ between calls.
     */
    private static String jpeg() throws IOException {
        return file(jpegBytes());
    }

    private static String file(byte[] bytes) throws IOException {
        // createTempFile puts a unique part between the prefix and the suffix, inside the app's
        // cache directory.
        File f = File.createTempFile("shot", ".jpg", MyApplication.sMyApplication.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f.getAbsolutePath();
    }
}
