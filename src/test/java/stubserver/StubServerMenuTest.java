package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonElement;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.inter_face.AppShow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The home grid menu, asked for by the app's AppShow, comes from the stub server's data file. */
@RunWith(RobolectricTestRunner.class)
public class StubServerMenuTest {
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

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void dealMenu_givesTheHomeGridTheServerHolds() throws Exception {
        List<HomeQhbBean> got = new ArrayList<>();
        AppShow.getInstanse().dealMenu("NewHomeMenuVB", got::add);
        await(() -> !got.isEmpty());

        HomeQhbBean bean = got.get(0);
        assertEquals(200, bean.getState());
        List<String> names = new ArrayList<>();
        for (HomeQhbBean.ResultBean item : bean.getResult()) names.add(item.getMenuName());
        List<String> held = new ArrayList<>();
        for (JsonElement e : server.state().data.getAsJsonObject("menus").getAsJsonArray("NewHomeMenuVB"))
            held.add(e.getAsJsonObject().get("menuName").getAsString());
        assertEquals(held, names);
        assertEquals("1001", bean.getResult().get(0).getType());
        assertEquals("homeOne1", bean.getResult().get(0).getContent());
    }

    @Test
    public void dealMenu_unknownMenuIsNotState200() throws Exception {
        List<HomeQhbBean> got = new ArrayList<>();
        AppShow.getInstanse().dealMenu("NoSuchMenu", got::add);
        await(() -> !got.isEmpty());
        assertNotNull(got.get(0));
        assertNotEquals(200, got.get(0).getState());
    }
}
