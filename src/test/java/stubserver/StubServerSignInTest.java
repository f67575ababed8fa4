package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.zenratix.kksocialsecurity.entity.ScoreResultBean;
import com.zenratix.kksocialsecurity.entity.SignEveryDayBean;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.utils.Md5Util;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** Daily sign-in and points, through the app's News2Money calls signed the way the app signs them. */
@RunWith(RobolectricTestRunner.class)
public class StubServerSignInTest {
    private static final int UID = 10001;
    private static final String TEL = "tel-of-10001";
    private BackendServer server;
    private News2Money api;

    @Before
    public void start() throws Exception {
        server = new BackendServer();
        server.start();
        api = RetrofitManager.getInstance2().create(News2Money.class);
    }

    @After
    public void stop() {
        server.stop();
    }

    private SignEveryDayBean initSign() throws Exception {
        long ts = System.currentTimeMillis();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UID + "");
        map.put("telephone", TEL);
        map.put("reqTimesTamp", ts + "");
        map.put("fromModel", "1");
        String sign = Md5Util.getSignature(map, "YOUR_SIGN_KEY");
        return api.initSignV2(UID, TEL, "1", ts, sign, "oaid", "kksh", 1).execute().body();
    }

    private ScoreResultBean increate(String scoreType, String key) throws Exception {
        long ts = System.currentTimeMillis();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UID + "");
        map.put("telephone", TEL);
        map.put("scoreType", scoreType);
        map.put("reqTimesTamp", ts + "");
        map.put("fromModel", "1");
        String sign = Md5Util.getSignature(map, key);
        return api.increateScore(UID, TEL, scoreType, ts, sign, "1", "kksh", 1, "oaid", null).execute().body();
    }

    private int totalScore() throws Exception {
        String body = api.getpersonintegrals(UID, TEL).execute().body().string();
        return new JSONObject(body).getJSONObject("result").getInt("totalScore");
    }

    @Test
    public void signingTwiceTheSameDay_secondIsAlreadySigned() throws Exception {
        SignEveryDayBean before = initSign();
        assertEquals(0, before.getCode());
        assertNotEquals(302, before.getResult().getCurrentDaySigned());
        String signType = before.getResult().getScorType() + "";

        ScoreResultBean first = increate(signType, "YOUR_SIGN_KEY");
        assertEquals(1006, first.getCode());
        ScoreResultBean second = increate(signType, "YOUR_SIGN_KEY");
        assertNotEquals(1006, second.getCode());

        SignEveryDayBean after = initSign();
        assertEquals(302, after.getResult().getCurrentDaySigned());
        assertEquals(1, after.getResult().getContinuousDay());
        assertEquals(first.getResult().getScore(), totalScore());
    }

    @Test
    public void badSignature_isRefusedAndAddsNothing() throws Exception {
        ScoreResultBean refused = increate("1013", "NOT_THE_APP_KEY");
        assertNotEquals(1006, refused.getCode());
        assertEquals(0, totalScore());

        ScoreResultBean walk = increate("1013", "SIGN_KEY_PLACEHOLDER");
        assertEquals(1006, walk.getCode());
        assertEquals(walk.getResult().getScore(), totalScore());
    }
}
