package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.zenratix.kksocialsecurity.entity.ClassInfo;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.service.UserService;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Phone + SMS code login, as LoginActivity sends it (DES phone and code). */
@RunWith(RobolectricTestRunner.class)
public class StubServerLoginTest {
    private BackendServer server;
    private UserService users;

    @Before
    public void start() throws Exception {
        server = new BackendServer();
        server.start();
        users = RetrofitManager.getInstance().create(UserService.class);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theSentCodeLogsInOnce() throws Exception {
        String phone = DES.encrypt("13800138000");
        String sent = users.getVerificationcode(phone, 1003, 0, "").execute().body().string();
        assertEquals(0, new JSONObject(sent).getInt("code"));
        String code = server.state().codes.get(phone);
        assertNotNull("the server keeps the code it sent", code);

        ClassInfo<User> wrong = users.convenientLogin(phone, DES.encrypt(code.equals("0000") ? "1111" : "0000")).execute().body();
        assertNotEquals(0, wrong.getCode());

        ClassInfo<User> in = users.convenientLogin(phone, DES.encrypt(code)).execute().body();
        assertEquals(0, in.getCode());
        assertEquals("13800138000", DES.decrypt(in.getResult().getTelphone()));
        assertNotNull(in.getResult().getToken());

        ClassInfo<User> again = users.convenientLogin(phone, DES.encrypt(code)).execute().body();
        assertNotEquals("a used code is gone", 0, again.getCode());
    }
}
