package com.zenratix.kksocialsecurity.other_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.StartSupport;
import com.zenratix.kksocialsecurity.entity.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class GoldPrizeActivityTest {

    @Before
    public void setUp() {
        StartSupport.pauseFrames();
    }

    private static Map<String, Object> prize(int recordId, String giftId, String giftName, String status) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("recordId", recordId);
        p.put("giftId", giftId);
        p.put("giftName", giftName);
        p.put("giftNum", 1);
        p.put("lotterStatus", status);
        p.put("createTime", "2026-12-01 10:00:00");
        p.put("payTime", "2026-12-02 10:00:00");
        p.put("validityData", "2026-12-31");
        p.put("userorderno", "order-" + recordId);
        return p;
    }

    @Test
    public void tappedPrize_opensItsDetail() {
        State state = StartSupport.server().state();
        User user = StartSupport.loginUser("13800000802", "中奖用户");
        State.User su = state.userById(user.getId());
        su.prizes.add(prize(1, "12", "100金币", "已领取"));
        su.prizes.add(prize(2, "13", "500金币", ""));

        GoldPrizeActivity list = Robolectric.buildActivity(GoldPrizeActivity.class).setup().get();
        ListView listView = list.findViewById(R.id.gold_prize_list);
        assertTrue("prizes not listed", StartSupport.waitFor(() -> listView.getAdapter().getCount() == 2));

        listView.performItemClick(listView.getAdapter().getView(1, null, listView), 1, 1);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(GoldPrizeDetailActivity.class.getName(), next.getComponent().getClassName());

        GoldPrizeDetailActivity detail = Robolectric.buildActivity(GoldPrizeDetailActivity.class, next).setup().get();
        StartSupport.settle();
        assertEquals("500金币", ((TextView) detail.findViewById(R.id.prize_style)).getText().toString());
        assertEquals("未领取", ((TextView) detail.findViewById(R.id.prize_bangding_num)).getText().toString());
        assertEquals("立即领取", ((TextView) detail.findViewById(R.id.prize_detail_button)).getText().toString());
    }
}
