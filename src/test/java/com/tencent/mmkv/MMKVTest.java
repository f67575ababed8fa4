package com.tencent.mmkv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MMKVTest {

    @Test
    public void idsAreKeptApart() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MMKV info = MMKV.mmkvWithID("kk_info");
        MMKV normal = MMKV.mmkvWithID("kk_normal_info");
        info.encode("key", "info-value");
        normal.encode("key", "normal-value");
        MMKV.defaultMMKV().encode("count", 3);

        assertEquals("info-value", MMKV.mmkvWithID("kk_info").decodeString("key"));
        assertEquals("normal-value", MMKV.mmkvWithID("kk_normal_info").getString("key", ""));
        assertFalse(info.containsKey("count"));
        assertEquals(0, info.decodeInt("count", 0));
        assertEquals(3, MMKV.defaultMMKV().decodeInt("count", 0));

        normal.clearAll();
        assertNull(normal.decodeString("key"));
        assertTrue(info.containsKey("key"));
    }
}
