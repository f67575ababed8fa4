package stubserver;

import static org.junit.Assert.assertEquals;

import com.zenratix.kksocialsecurity.allowance.CivilAffairsModel;
import com.zenratix.kksocialsecurity.civil.bean.Civil_QueryID;
import com.zenratix.kksocialsecurity.civil.bean.KKTokenBean;
import com.zenratix.kksocialsecurity.civil.request.Request;
import com.zenratix.kksocialsecurity.civil.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.AES;
import com.zenratix.kksocialsecurity.utils.Constans;
import com.zenratix.kksocialsecurity.utils.DES;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The allowance check's ID-number query, with the civil token the "mine" page fetches. */
@RunWith(RobolectricTestRunner.class)
public class StubServerCivilTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = new BackendServer();
        server.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void query_foundThirdPartyAndStaleToken() throws Exception {
        int uid = server.state().loginByPhone(DES.encrypt("13900000000")).id;
        KKTokenBean token = RetrofitManager.getInstance("https://h5.app.example/").create(Request.class)
                .getToken(uid, "13900000000", 0).execute().body();
        assertEquals(200, token.getState());
        Constans.TOKEN = token.getResult();

        Civil_QueryID found = new CivilAffairsModel().getData("110101194901010018").execute().body();
        assertEquals(200, found.getState());
        assertEquals(200000, found.getResult().getCode());
        assertEquals("张三", AES.Decrypt(found.getResult().getData().getPersonName(), "AES_KEY_16_BYTES"));

        assertEquals(200003, new CivilAffairsModel().getData("31010119500202002X").execute().body().getResult().getCode());

        Constans.TOKEN = "stale";
        assertEquals("not logged in", 700, new CivilAffairsModel().getData("110101194901010018").execute().body().getState());
    }
}
