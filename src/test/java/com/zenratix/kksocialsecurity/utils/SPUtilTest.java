/*
 * Writes the same key into three SPUtil stores with different values to show they keep separate
 * storage, then saves, reads and clears the logged-in user.
 */
package com.zenratix.kksocialsecurity.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SPUtilTest {

    @Test
    public void theThreeStoresAreKeptApart_andTheUserIsStoredUntilLogout() {
        Context context = RuntimeEnvironment.getApplication();
        SPUtil.setParam(context, "MINIPTOGRAM_TYPE", 1);
        SPUtil.setUserParam("MINIPTOGRAM_TYPE", 2);
        SPUtil.setMMValue("MINIPTOGRAM_TYPE", 3);
        // Each read returns the value its own store was given; if the stores were shared, all
        // three would return 3, the last write.
        assertEquals(1, SPUtil.getParam(context, "MINIPTOGRAM_TYPE", 0));
        assertEquals(2, SPUtil.getUserParam("MINIPTOGRAM_TYPE", 0));
        assertEquals(3, SPUtil.getMMValue("MINIPTOGRAM_TYPE", 0));
        assertEquals("none", SPUtil.getUserParam("never_set", "none"));

        assertNull(SPUtil.getUserInfo());
        User user = new User();
        user.setId(42);
        user.setTelphone("cipher");
        SPUtil.saveLoginInfo(user);
        assertEquals(42, SPUtil.getUserInfo().getId());
        // saveLoginInfo also writes the id to a separate "loginId" preferences file, which is read
        // here directly rather than through SPUtil.
        assertEquals(42, context.getSharedPreferences("loginId", Context.MODE_PRIVATE).getInt("loginId", 0));
        SPUtil.clearLoginInfo();
        assertNull(SPUtil.getUserInfo());
    }
}
