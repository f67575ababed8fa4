package stubserver;

import static org.junit.Assert.assertEquals;

import com.zenratix.kksocialsecurity.entity.CertificationRecord;
import com.zenratix.kksocialsecurity.entity.ClassInfo;
import com.zenratix.kksocialsecurity.service.AreaService;
import com.zenratix.kksocialsecurity.service.KanKanService;
import com.zenratix.kksocialsecurity.service.UserService;
import com.zenratix.kksocialsecurity.utils.AES;
import com.zenratix.kksocialsecurity.utils.Md5Util;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** An identity check as MainActivity and LiveTestPreviewActivity send it, and its record. */
@RunWith(RobolectricTestRunner.class)
public class StubServerIdentityCheckTest {
    private BackendServer server;
    private int uid;

    @Before
    public void start() throws Exception {
        server = new BackendServer();
        server.start();
        uid = server.state().loginByPhone("phone-of-checker").id;
    }

    @After
    public void stop() {
        server.stop();
    }

    private JSONObject province(AreaService area, String name, String id) throws Exception {
        String fname = AES.Encrypt(name);
        String fnumber = AES.Encrypt(id);
        String sign = Md5Util.getMD5String(new String[]{"identityNumber", "name"}, new String[]{fnumber, fname});
        return new JSONObject(area.getProvinces(1, uid, fname, fnumber, sign, 3).execute().body().string());
    }

    @Test
    public void checkedOnce_isAlreadyCheckedTheSameDay_andRecorded() throws Exception {
        AreaService area = RetrofitManager.getInstance().create(AreaService.class);
        KanKanService kankan = RetrofitManager.getInstance().create(KanKanService.class);

        assertEquals("not in the register: third party", 1015, province(area, "赵六", "110101194901010026").getInt("code"));

        JSONObject first = province(area, "张三", "110101194901010018");
        assertEquals("bind the area first", 3, first.getInt("code"));
        String sqlId = first.getString("bak");

        Map<String, RequestBody> map = new HashMap<>();
        map.put("flag", RequestBody.create(null, "1"));
        map.put("name", RequestBody.create(null, AES.Encrypt("张三")));
        map.put("identityNumber", RequestBody.create(null, AES.Encrypt("110101194901010018")));
        map.put("id", RequestBody.create(null, sqlId));
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 0x10};
        MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", "p.jpg", RequestBody.create(MediaType.parse("image/jpeg"), jpeg));
        ClassInfo<String> verified = kankan.submit(photo, map, new MultipartBody.Part[0]).execute().body();
        assertEquals(0, verified.getCode());

        assertEquals("already checked today", 0, province(area, "张三", "110101194901010018").getInt("code"));

        List<CertificationRecord> records = RetrofitManager.getInstance().create(UserService.class)
                .myCertificationRecord(uid, 1, "").execute().body().getResult();
        assertEquals(1, records.size());
        assertEquals("110101194901010018", records.get(0).getIdentityNumber());
    }
}
