/*
 * Covers the prize screens against the stub server. One test goes from the home group's mine tab
 * into the prize list. It claims a gold prize and a goods prize through the detail screen and the
 * address dialogs, then checks the list entries, the encrypted address on the prize bean, and the
 * mine tab's gold strip after returning. Two other tests build the newer prize detail screen
 * directly with a cash prize of an account bound to WeChat. One taps the binding label and expects
 * the server's refusal toast; the other destroys the screen before the binding check answers. The
 * helpers find showing dialogs, tap list rows and read texts.
 */
package com.zenratix.kksocialsecurity.other_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.ShadowRealSleepSystemClock;
import com.zenratix.kksocialsecurity.StartSupport;
import com.zenratix.kksocialsecurity.activity.ActivityGroup;
import com.zenratix.kksocialsecurity.custom.Dialog_Bottom_Address;
import com.zenratix.kksocialsecurity.custom.Dialog_Goods_Address;
import com.zenratix.kksocialsecurity.entity.ScoreNewPrizeBean;
import com.zenratix.kksocialsecurity.entity.ScorePrizeBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.utils.AES;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowRealSleepSystemClock.class)
public class GoldPrizeActivityTest {

    @Before
    public void setUp() {
        StartSupport.pauseFrames();
        // Granted before each test so the home group's permission check passes without a dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
    }

    /**
     * Returns the first dialog of the type that is still showing, or null. The isShowing check
     * matters because the list of shown dialogs can still hold dialogs that were dismissed since.
     */
    private static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }

    /** Taps a row of the prize list and returns the prize it hands to the detail screen. */
    private static Intent tapRow(GoldPrizeActivity list, ListView listView, int row) {
        // A fresh row view is built for the position, and the row is passed as both position and
        // id, so the list's item listener sees the values a real tap would give it.
        listView.performItemClick(listView.getAdapter().getView(row, null, listView), row, row);
        // getNextStartedActivity consumes the recorded intent, so each tap's intent can be read
        // only once.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(GoldPrizeDetailActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The value shown in a cell of the mine page's gold strip (可用金币, 我的资产, 优惠券). */
    private static String goldCell(ActivityGroup group, int cell) {
        RecyclerView strip = group.findViewById(R.id.mine_new_gold_recycler);
        // Returns null while the strip, its layout manager or the cell's view is missing, so
        // waitFor can poll before the mine page has been built. Cell 0 is the gold and cell 1 is
        // the money.
        android.view.View v = strip == null || strip.getLayoutManager() == null ? null : strip.getLayoutManager().findViewByPosition(cell);
        return v == null ? null : ((TextView) v.findViewById(R.id.mine_value)).getText().toString();
    }

    /**
     * The prizes the server holds for the user, opened from 我的: the gold prize claimed adds its
     * gold and shows claimed, and 我的 shows the new gold on coming back (its money cell after a
     * tab switch); the goods prize takes a delivery address, shows as being shipped and keeps the
     * address on the server.
     */
    @Test
    public void claimingPrizes_goldRaisesTheBalance_goodsKeepsTheAddress() throws Exception {
        State state = StartSupport.server().state();
        User user = StartSupport.loginUser("13800000802", "中奖用户");

        ActivityController<ActivityGroup> home = Robolectric.buildActivity(ActivityGroup.class, new Intent()).setup();
        ActivityGroup group = home.get();
        TabLayout tabs = group.findViewById(R.id.group_tab);
        tabs.getTabAt(4).select();
        // Waits for the gold cell to read 0 and the centre grid to have three rows; the third row
        // (index 2) opens the prize list.
        assertTrue(StartSupport.waitFor(() -> "0".equals(goldCell(group, 0))
                && ((RecyclerView) group.findViewById(R.id.mine_new_center_recycler)).getChildCount() == 3));
        ((RecyclerView) group.findViewById(R.id.mine_new_center_recycler)).getChildAt(2).performClick();
        ActivityController<GoldPrizeActivity> controller = Robolectric.buildActivity(GoldPrizeActivity.class,
                shadowOf(group).getNextStartedActivity()).setup();
        // The home is paused and stopped while the prize screens are in front, so its later
        // restart and resume exercise the refresh on coming back.
        home.pause().stop();
        GoldPrizeActivity list = controller.get();
        ListView listView = list.findViewById(R.id.gold_prize_list);
        assertTrue("prizes not listed", StartSupport.waitFor(() -> listView.getAdapter().getCount() == 2));
        // An item's text is the prize name, two spaces and then its status. The status is empty
        // before claiming and reads "100金币  已领取" afterwards.
        assertEquals("100金币  ", listView.getAdapter().getItem(0));
        StartSupport.picture(list.getWindow().getDecorView(), "prize-list");

        GoldPrizeDetailActivity gold = Robolectric.buildActivity(GoldPrizeDetailActivity.class, tapRow(list, listView, 0)).setup().get();
        assertEquals("立即领取", text(gold, R.id.prize_detail_button));
        gold.findViewById(R.id.prize_detail_button).performClick();
        assertTrue("gold prize not claimed", StartSupport.waitFor(() -> "已领取".equals(text(gold, R.id.prize_bangding_num))));
        // Claiming raises the server total from 0 to 100 points.
        assertEquals(100, state.points(user.getId()).total);
        StartSupport.picture(gold.getWindow().getDecorView(), "prize-gold-claimed");

        GoldPrizeDetailActivity goods = Robolectric.buildActivity(GoldPrizeDetailActivity.class, tapRow(list, listView, 1)).setup().get();
        goods.findViewById(R.id.prize_detail_button).performClick();
        assertTrue(StartSupport.waitFor(() -> shown(Dialog_Goods_Address.class) != null));
        Dialog_Goods_Address form = shown(Dialog_Goods_Address.class);
        StartSupport.picture(form.getWindow().getDecorView(), "prize-goods-address");
        // Each of the four address fields needs a hint that is not empty.
        for (int field : new int[]{R.id.people_name, R.id.people_phone, R.id.people_address, R.id.people_address_detail}) {
            assertTrue("a blank field says what goes in it", ((TextView) form.findViewById(field)).getHint().length() > 0);
        }
        ((EditText) form.findViewById(R.id.people_name)).setText("张三");
        ((EditText) form.findViewById(R.id.people_phone)).setText("13900000000");
        form.findViewById(R.id.people_address).performClick();
        assertTrue(StartSupport.waitFor(() -> shown(Dialog_Bottom_Address.class) != null));
        ListView areas = shown(Dialog_Bottom_Address.class).findViewById(R.id.bottom_address_list);
        // Taps the first entry once per level, three times in all, and settles after each so the
        // next level's list loads. The expected address below begins with the area text picked
        // here.
        for (int level = 0; level < 3; level++) {
            areas.performItemClick(areas.getAdapter().getView(0, null, areas), 0, 0);
            StartSupport.settle();
        }
        ((EditText) form.findViewById(R.id.people_address_detail)).setText("幸福路1号");
        form.findViewById(R.id.confirm_people_info).performClick();
        assertTrue("goods prize not claimed", StartSupport.waitFor(() -> "发放中".equals(text(goods, R.id.prize_bangding_num))));
        StartSupport.picture(goods.getWindow().getDecorView(), "prize-goods-claimed");

        // Pausing and resuming the list screen makes it reload, so the rows show the new statuses.
        controller.pause().resume();
        assertTrue(StartSupport.waitFor(() -> "保温杯  发放中".equals(listView.getAdapter().getItem(1))));
        assertEquals("100金币  已领取", listView.getAdapter().getItem(0));
        // A new tap on the goods row hands over the updated bean. Its address and remark come back
        // AES-encrypted under the key shown, and the remark joins name and phone with a comma.
        ScorePrizeBean.ResultBean shipped = (ScorePrizeBean.ResultBean) tapRow(list, listView, 1).getSerializableExtra("bean");
        assertEquals("东城区幸福路1号", AES.Decrypt(shipped.getExpressAdress(), "EXCHANGE_KEY_16B"));
        assertEquals("张三,13900000000", AES.Decrypt(shipped.getRemark(), "EXCHANGE_KEY_16B"));

        // The prize list is destroyed and the home is restarted, as when the user comes back.
        controller.pause().stop().destroy();
        home.restart().resume();
        // 100 gold claimed shows up in the gold cell on resume.
        assertTrue("我的 keeps the old gold", StartSupport.waitFor(() -> "100".equals(goldCell(group, 0))));
        // The money cell updates only after a tab switch away and back; 100 gold reads as "0.01",
        // the same 10000 per yuan as the exchange screen.
        tabs.getTabAt(0).select();
        tabs.getTabAt(4).select();
        assertTrue("the money cell keeps the old balance", StartSupport.waitFor(() -> "0.01".equals(goldCell(group, 1))));
        StartSupport.picture(group.findViewById(R.id.mine_new_gold_recycler), "mine-after-prize");
    }

    /** Logs in an account bound to WeChat (nickname 微信昵称); a cash prize of it. */
    private static ScoreNewPrizeBean.ResultBean boundCashPrize(String phone) {
        User user = StartSupport.loginUser(phone, "提现用户");
        State.User account = StartSupport.server().state().userById(user.getId());
        account.wxOpenId = "openid-" + phone;
        account.wxScreenName = "微信昵称";
        account.wxIconUrl = "https://img.example/wx" + phone + ".png";
        ScoreNewPrizeBean.ResultBean cash = new ScoreNewPrizeBean.ResultBean();
        cash.setPrizeId("9");
        cash.setPrizeOrderId("order-" + phone);
        return cash;
    }

    /** A cash prize of an account already bound to WeChat is cashed out from the binding label. */
    @Test
    public void boundAccount_cashesOutFromTheBindingLabel() {
        ScoreNewPrizeBean.ResultBean cash = boundCashPrize("13800000016");
        cash.setPrizeName("1元红包");
        cash.setPrizeStyle(101);
        cash.setPrizeState(201);
        GoldNewPrizeDetailActivity detail = Robolectric.buildActivity(GoldNewPrizeDetailActivity.class,
                new Intent().putExtra("bean", cash)).setup().get();
        // Once the binding check answers, the label shows the account's WeChat nickname.
        assertTrue("the binding is not shown", StartSupport.waitFor(() -> "微信昵称".equals(text(detail, R.id.prize_bangding_num))));
        StartSupport.picture(detail.getWindow().getDecorView(), "prize-cash-bound");

        detail.findViewById(R.id.prize_bangding_num).performClick();
        // The server takes the request and, as a payment, never pays it (1023).
        assertTrue("no cash-out was asked for", StartSupport.waitFor(() -> "账户异常!".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The binding check answers after the user has left the prize: the app goes on. */
    @Test
    public void bindingAnsweredAfterLeaving_doesNotCrash() {
        ScoreNewPrizeBean.ResultBean cash = boundCashPrize("13800000018");
        // Only create runs, so the screen is never started or resumed, and it is destroyed at
        // once. The test passes if the late answer fills the label and nothing throws while the
        // looper runs.
        ActivityController<GoldNewPrizeDetailActivity> c = Robolectric.buildActivity(GoldNewPrizeDetailActivity.class,
                new Intent().putExtra("bean", cash)).create();
        c.destroy();
        assertTrue("the binding was not answered", StartSupport.waitFor(() -> "微信昵称".equals(text(c.get(), R.id.prize_bangding_num))));
    }
}
