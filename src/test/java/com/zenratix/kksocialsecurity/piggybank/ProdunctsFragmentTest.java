package com.zenratix.kksocialsecurity.piggybank;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.piggybank.fragment.ProdunctsFragment;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProdunctsFragmentTest.ParkWorkerSleep.class)
public class ProdunctsFragmentTest {

    /**
     * SystemClock.sleep off the main thread parks until the test ends. Robolectric's clock returns
     * from sleep at once, so the fragment's endless banner loop (sleep 4.3 s, next page) would spin
     * and flood the main thread.
     */
    @Implements(value = SystemClock.class, isInAndroidSdk = false)
    public static class ParkWorkerSleep extends ShadowPausedSystemClock {
        static final List<Thread> parked = new CopyOnWriteArrayList<>();

        @Implementation
        @SuppressWarnings("deprecation")
        protected static void sleep(long millis) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ShadowPausedSystemClock.sleep(millis);
                return;
            }
            parked.add(Thread.currentThread());
            try {
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException e) {
                // Ends the loop's thread quietly once the test is over.
                throw new ThreadDeath();
            }
        }
    }

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        server = new BackendServer();
        server.start();
        JsonObject data = server.state().data;
        JsonArray bank = new JsonArray();
        bank.add(walletProduct("W001", "乌当定期一年", "12"));
        bank.add(walletProduct("W036", "乌当定期三年", "36"));
        bank.add(walletProduct("W006", "乌当定期半年", "6"));
        data.add("walletProducts", bank);
        JsonArray bc = new JsonArray();
        bc.add(bcProduct(7, "甲银行", "甲银行活期宝"));
        bc.add(bcProduct(8, "乙银行", "乙银行日日盈"));
        data.add("bankProducts", bc);

        User user = new User();
        user.setId(10001);
        user.setTelphone(DES.encrypt("13800000000"));
        SPUtil.setUserInfo(user);
    }

    @After
    public void tearDown() {
        server.stop();
        for (Thread t : ParkWorkerSleep.parked) t.interrupt();
        ParkWorkerSleep.parked.clear();
    }

    @Test
    public void showsTheServersProducts_leavingOutThe36MonthTerm() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ProdunctsFragment()).commitNow();

        RecyclerView bankList = activity.findViewById(R.id.peoducts_rv);
        RecyclerView bcList = activity.findViewById(R.id.peoducts_bicai);
        waitFor(() -> names(bankList).size() == 2 && names(bcList).size() == 2);

        assertEquals(List.of("乌当定期一年", "乌当定期半年"), names(bankList));
        assertEquals(List.of("甲银行活期宝", "乙银行日日盈"), names(bcList));
    }

    private static JsonObject walletProduct(String code, String name, String term) {
        JsonObject o = new JsonObject();
        o.addProperty("RET_PRD_CODE", code);
        o.addProperty("PRD_NAME", name);
        o.addProperty("STERM", term);
        o.addProperty("INTRATE", "2.10");
        o.addProperty("MINAMT", "50");
        o.addProperty("PRSTATUS", "0");
        return o;
    }

    private static JsonObject bcProduct(int orgId, String orgName, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("orgId", orgId);
        o.addProperty("orgName", orgName);
        o.addProperty("prdName", name);
        o.addProperty("rate", "1.80");
        o.addProperty("minAmount", "1");
        o.addProperty("enable", "1");
        return o;
    }

    /** Product names in the list's rows, after laying the list out. */
    private static List<String> names(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_product_name);
            names.add(name.getText().toString());
        }
        return names;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
    }
}
