package com.zenratix.kksocialsecurity.allowance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.StartSupport;
import com.zenratix.kksocialsecurity.civil.bean.Socail_civil_Bean;
import com.zenratix.kksocialsecurity.utils.AES;
import com.zenratix.kksocialsecurity.utils.Constans;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Allowance identity check: name + ID number typed (or a recent person tapped), the civil server
 * answers, and the person's record goes on to CivilBaseData; a success stores the person.
 */
@RunWith(RobolectricTestRunner.class)
public class CivilAffairsTest {

    /** 张三 in the stub server's data: 高龄补贴, 北京市东城区. */
    private static final String KNOWN = "110101194901010018";
    /** A valid number the server does not know, outside every third-party area. */
    private static final String UNKNOWN = "440106197001010014";

    @Before
    public void setUp() {
        StartSupport.pauseFrames();
        // The location prompt is not part of these jobs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // The civil token the "mine" page fetches for the logged-in user.
        Constans.TOKEN = StartSupport.loginUser("13900000011", "王测试").getToken();
        StartSupport.server().state().person(KNOWN).civilAuthYear = 0;
    }

    private CivilAffairs open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CivilAffairs.class).putExtra("title", "补贴认证");
        return Robolectric.buildActivity(CivilAffairs.class, intent).setup().get();
    }

    private Intent query(CivilAffairs activity, String name, String id) {
        activity.findViewById(R.id.civil_edit_name).performClick();
        ((EditText) activity.findViewById(R.id.civil_edit_name)).setText(name);
        ((EditText) activity.findViewById(R.id.civil_idnum_edit)).setText(id);
        // A frame passes (the relayout lets the click guard's re-enable run).
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        activity.findViewById(R.id.civil_next).performClick();
        StartSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void knownPerson_opensBaseDataWithTheirRecord() {
        Intent next = query(open(), "张三", KNOWN);

        assertNotNull("no next screen; toast: " + ShadowToast.getTextOfLatestToast(), next);
        assertEquals(CivilBaseData.class.getName(), next.getComponent().getClassName());
        CivilBaseData base = Robolectric.buildActivity(CivilBaseData.class, next).setup().get();
        assertEquals("高龄补贴", ((TextView) base.findViewById(R.id.civil_type)).getText().toString());
        assertEquals("北京市北京市东城区东华门街道多福巷社区", ((TextView) base.findViewById(R.id.civil_username)).getText().toString());
        Socail_civil_Bean bean = (Socail_civil_Bean) next.getSerializableExtra("socail_civil_bean");
        assertEquals("张三", bean.getCivil_name());
        assertEquals("北京市", bean.getCivil_provincename());
    }

    @Test
    public void unknownPerson_isToldNoSuchUser() {
        Intent next = query(open(), "赵六", UNKNOWN);

        assertEquals(null, next);
        assertEquals("用户不存在!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void success_recordsPerson_keepsFive_andTheRecentPersonCanBeCheckedAgain() throws Exception {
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

        Intent done = new Intent(RuntimeEnvironment.getApplication(), Civil_Success.class)
                .putExtra("socail_civil_bean", next.getSerializableExtra("socail_civil_bean"));
        Robolectric.buildActivity(Civil_Success.class, done).setup();
        StartSupport.waitFor(() -> StartSupport.server().state().person(KNOWN).civilAuthYear == LocalDate.now().getYear());

        ArrayList<String> kept = SharedPreferencesUtil.getAccountList(
                SharedPreferencesUtil.getString("account", RuntimeEnvironment.getApplication(), "recordpeople"));
        assertEquals(5, kept.size());
        assertTrue(kept.get(0).contains("旧1"));
        AuthSuccessPeople last = GsonUtil.parseJsonToBean(kept.get(4), AuthSuccessPeople.class);
        assertEquals("张三", last.getIdname());
        assertEquals(KNOWN, AES.Decrypt(last.getIdcard(), "AES_KEY_16_BYTES"));
        assertEquals("the server took the check", LocalDate.now().getYear(), StartSupport.server().state().person(KNOWN).civilAuthYear);

        // The recent list shows the five; tapping 张三 asks, then checks the number again.
        CivilAffairs again = open();
        RecyclerView rv = again.findViewById(R.id.already_auth_view);
        assertEquals(5, rv.getAdapter().getItemCount());
        rv.scrollToPosition(4);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 300);
        rv.findViewHolderForAdapterPosition(4).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否快速认证【张三】", ((TextView) ask.findViewById(R.id.sure_exit_hint)).getText().toString());
        ask.findViewById(R.id.sure_exit_account).performClick();
        StartSupport.waitFor(() -> "已有认证成功记录！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已有认证成功记录！", ShadowToast.getTextOfLatestToast());
    }
}
