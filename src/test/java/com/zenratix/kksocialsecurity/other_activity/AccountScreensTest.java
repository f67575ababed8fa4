/*
 * Walks one long test through the settings, personal-info, nickname, gold-centre, ranking, wallet,
 * feedback, photo-picker and ID-photo screens. Screens are reached in two ways: tap finds a shown
 * text view by its trimmed word, climbs to the nearest clickable ancestor, clicks it and returns
 * the intent it started; invoke runs a mine-tab entry by name through InvokeMethod and waits for
 * its intent. open then builds the activity from that intent, settles it and draws it, and shown
 * checks the listed ids on it. Drawings pile up in target/screens in order, and the Gallery
 * provider lists those files, so the picker step has to come after some drawings exist.
 */
package com.zenratix.kksocialsecurity.other_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.ShadowRealSleepSystemClock;
import com.zenratix.kksocialsecurity.StartSupport;
import com.zenratix.kksocialsecurity.activity.ActivityGroup;
import com.zenratix.kksocialsecurity.activity.SuccessActivityIdCard;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.State;

/**
 * The account, gold and ID-photo screens as a person opens them (the login screen's settings,
 * the mine tab's entries, the taps inside the screens): each is drawn to target/screens/*.png and
 * its controls are on screen with a size and a word, and the taps that were dead now work.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowRealSleepSystemClock.class, qualifiers = "w360dp-h720dp-xhdpi")
public class AccountScreensTest {

    @Test
    public void screensShowTheirControlsWithWords_andTheirTapsWork() throws Exception {
        // Set up inside the test, because this class has no setUp.
        StartSupport.server();
        StartSupport.pauseFrames();
        // The permissions the screens may ask for are granted up front, so no permission prompt
        // blocks a screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);

        // Logged out: the login screen's 设置.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // tap on 设置 returns the intent the login screen started, and open builds that screen and
        // draws it as settings-logged-out.
        Activity unlogin = open(tap(login, "设置"), "settings-logged-out");
        shown(unlogin, R.id.setting_return, R.id.return_login, R.id.unlogin_first_listview,
                R.id.unlogin_second_listview, R.id.unlogin_third_listview);

        // Logged in: the mine tab's entries run these names.
        StartSupport.loginUser("13800000021", "赵六");
        // The main activity is built after the login, so the mine-tab entries below run for a
        // logged-in user.
        ActivityGroup group = Robolectric.buildActivity(ActivityGroup.class, new Intent()).setup().get();
        StartSupport.settle();

        // invoke waits after running the entry, because an entry may start its screen only after a
        // server reply.
        Activity settings = open(invoke(group, "mineSetting"), "settings");
        shown(settings, R.id.setting_return, R.id.exit_current_account, R.id.personal_data_listview,
                R.id.other_data_listview, R.id.other_about_listview);
        // The settings screen stays in use and is tapped again further down to reopen personal
        // info.
        Activity info = open(tap(settings, "个人信息"), "personal-info");
        shown(info, R.id.personal_return, R.id.re_01, R.id.re_02, R.id.re_03, R.id.re_04, R.id.re_07,
                R.id.re_08, R.id.re_09, R.id.re_10, R.id.head_image, R.id.nicheng_detail, R.id.phone_detail,
                R.id.shiming_detail);
        // A new nickname is saved on the server and shown when the screen is opened again.
        Activity rename = open(tap(info, "昵称"), "update-nickname");
        ((EditText) rename.findViewById(R.id.update_cus_name_edit)).setText("赵小六");
        // After the save, the server's copy of the user is looked up by the id stored in SPUtil;
        // its cusName is stored encrypted, so the wait compares DES.decrypt of it.
        tap(rename, "保存");
        State.User saved = StartSupport.server().state().userById(SPUtil.getUserInfo().getId());
        assertTrue("not saved", StartSupport.waitFor(() -> "赵小六".equals(DES.decrypt(saved.cusName))));
        // Reopening from settings builds a fresh personal-info screen, so the nickname it shows
        // comes from the saved data and not from the old view.
        Activity renamed = open(tap(settings, "个人信息"), "personal-info-renamed");
        assertEquals("赵小六", ((TextView) renamed.findViewById(R.id.nicheng_detail)).getText().toString());

        Activity gold = open(invoke(group, "mineEarnGold"), "gold-centre");
        shown(gold, R.id.card_return, R.id.can_use_gold, R.id.gold_detail, R.id.gold_center_rank,
                R.id.gold_center_rule, R.id.sign_view, R.id.mission_view, R.id.more_mission_view,
                R.id.more_good, R.id.good_view);
        Activity goldRank = open(tap(gold, "金币排行"), "rank-gold");
        shown(goldRank, R.id.card_return, R.id.mine_rank_gold_paiming, R.id.mine_rank_total_gold,
                R.id.rank_gold_to_get, R.id.rank_gold_to_gold_center, R.id.gold_detail, R.id.rank_gold_recyview);
        Activity wallet = open(invoke(group, "mineAllMoney"), "rank-wallet");
        shown(wallet, R.id.card_return, R.id.title_right, R.id.rank_can_use, R.id.mine_rank_paiming,
                R.id.rank_to_cash, R.id.rank_to_get, R.id.rank_to_cash_bottom, R.id.rank_recyclerview);

        Activity feedback = open(invoke(group, "mineFeebBack"), "feedback");
        shown(feedback, R.id.about_return, R.id.help, R.id.suggest_01, R.id.suggest_02, R.id.suggest_03,
                R.id.feed_back, R.id.phone_wechat, R.id.up_image_01, R.id.submit_feed_back);
        // With every field left empty, 提交 must show this toast.
        tap(feedback, "提交");
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());

        // The photo picker (opened by a web page's file chooser) lists the gallery's photos: here
        // the pictures drawn above.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Activity picker = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get();
        StartSupport.settle();
        draw(picker, "photo-picker");
        shown(picker, R.id.about_return, R.id.photo_over, R.id.photo_view);
        RecyclerView grid = picker.findViewById(R.id.photo_view);
        // The grid must be laid out taller than 200 px and its first row must have a height, so
        // the photos get room on screen.
        assertTrue("the photo grid has no height", grid.getHeight() > 200);
        assertTrue("the photo grid shows no photo", grid.getChildCount() > 0 && grid.getChildAt(0).getHeight() > 0);

        // The ID-photo screen is built directly from an explicit intent with no extras.
        Activity idPhoto = Robolectric.buildActivity(SuccessActivityIdCard.class,
                new Intent(RuntimeEnvironment.getApplication(), SuccessActivityIdCard.class)).setup().get();
        StartSupport.settle();
        draw(idPhoto, "id-photo");
        shown(idPhoto, R.id.photo_edit_return, R.id.restart_take_photo, R.id.one_inch, R.id.two_inch,
                R.id.eight_inch, R.id.id_photo, R.id.blue_bg, R.id.white_bg, R.id.red_bg, R.id.edit_photo, R.id.save_img);
        // 重拍 must start the camera's capture action.
        Intent camera = tap(idPhoto, "重拍");
        assertNotNull("重拍 opens nothing", camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // 美颜 opens the beauty controls inside the same activity, so that activity is drawn again
        // and checked for them.
        tap(idPhoto, "美颜");
        draw(idPhoto, "id-photo-beauty");
        shown(idPhoto, R.id.white_txt, R.id.sharp_txt, R.id.smooth_txt, R.id.face_white, R.id.photo_edit_ok,
                R.id.photo_edit_close);
    }

    /** Runs a mine-tab entry and answers the screen it starts (some wait for the server). */
    private static Intent invoke(Activity from, String name) {
        // waitFor polls with peek, which leaves the intent in place; getNextStartedActivity then
        // takes it, so the next call only sees new starts.
        InvokeMethod.invokeHome(from, name);
        assertTrue(name + " opens nothing", StartSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        return shadowOf(from).getNextStartedActivity();
    }

    /** Taps the shown view that carries the word and answers the screen it starts, if any. */
    private static Intent tap(Activity on, String word) {
        // The match is searched from the decor view, so only text in this activity's window
        // counts.
        View view = find(on.getWindow().getDecorView(), word);
        assertNotNull("no \"" + word + "\" on " + on.getClass().getSimpleName(), view);
        // The walk climbs until it reaches a clickable view; the instanceof check stops at the
        // root, whose parent is not a View.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        StartSupport.settle(); // lets ButterKnife's click debounce re-enable
        view.performClick();
        // The settle after the click lets posted work, such as a start that follows a reply, run
        // before the started intent is read; null means nothing was started.
        StartSupport.settle();
        return shadowOf(on).getNextStartedActivity();
    }

    /**
     * Depth-first search that skips hidden subtrees and returns the first TextView whose trimmed
     * text equals the word exactly, or null.
     */
    private static View find(View view, String word) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && word.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The activity class is loaded from the intent's component and built with that same intent, so
     * any extras the source screen added reach it; the settle lets its first replies land before
     * it is drawn.
     */
    private static Activity open(Intent intent, String name) throws Exception {
        assertNotNull(name + " was not opened", intent);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        StartSupport.settle();
        draw(activity, name);
        return activity;
    }

    /** Each view is on screen with a size; a text carries a word, a list has rows. */
    private static void shown(Activity activity, int... ids) {
        // Each id must resolve to a view that is shown and has a non-zero width and height, and
        // the failure message names the activity and the id.
        for (int id : ids) {
            View view = activity.findViewById(id);
            String name = activity.getClass().getSimpleName() + "/" + activity.getResources().getResourceEntryName(id);
            assertNotNull(name, view);
            assertTrue(name + " is not shown", view.isShown());
            assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                // A TextView with empty text still passes when it has a hint.
                assertTrue(name + " has no word", text.getText().length() > 0 || text.getHint() != null);
            }
            // A RecyclerView is checked for rows only when its adapter has items, so an empty list
            // passes.
            if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                    && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
                assertTrue(name + " shows no row", ((RecyclerView) view).getChildCount() > 0);
            }
        }
    }

    /** The gallery: the pictures this test drew so far. */
    public static class Gallery extends ContentProvider {
        /**
         * Every query, whatever its uri, projection or selection, answers one DATA column listing
         * every file in target/screens by absolute path, in the order listFiles gives.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (File png : new File("target/screens").listFiles()) {
                cursor.addRow(new Object[]{png.getAbsolutePath()});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports image/png, the type of the drawn files.
            return "image/png";
        }

        /**
         * Writes do nothing: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The screens/ prefix puts each drawing in the folder that Gallery lists.
     */
    private static void draw(Activity activity, String name) {
        StartSupport.picture(activity.getWindow().getDecorView(), "screens/" + name);
    }
}
