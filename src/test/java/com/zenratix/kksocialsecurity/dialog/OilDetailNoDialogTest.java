/*
 * Builds OilDetailNoDialog on a bare activity from a hand-made price list and lays its group list
 * out by hand at 1080 px wide. One test checks that each oil type fills its own named group with
 * one grid entry, and that tapping an entry reports its number and name to the listener and closes
 * the dialog. The other checks that the dialog still closes when the listener finishes the
 * activity.
 */
package com.zenratix.kksocialsecurity.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.OilDetailBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OilDetailNoDialogTest {

    @Before
    public void pauseFrames() {
        // Frames are paused and spaced 16 ms apart, so idleMainLooper does not loop on frame
        // callbacks; the list is then measured and laid out by laidOut rather than by a frame.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /**
     * Only type, number and name are set, which is all the groups and the tap report are checked
     * on.
     */
    private static OilDetailBean.ResultBean.OilPriceListBean price(int type, int no, String name) {
        OilDetailBean.ResultBean.OilPriceListBean bean = new OilDetailBean.ResultBean.OilPriceListBean();
        bean.setOilType(type);
        bean.setOilNo(no);
        bean.setOilName(name);
        return bean;
    }

    /** The dialog's list of oil groups, laid out on a 1080 px wide screen. */
    private static RecyclerView laidOut(OilDetailNoDialog dialog) {
        RecyclerView groups = dialog.findViewById(R.id.dialog_oil_detail_no_rectview);
        // Width is exactly 1080 px and height at most 4000 px, enough for all three groups, so
        // findViewByPosition can return each of them.
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        groups.layout(0, 0, 1080, groups.getMeasuredHeight());
        return groups;
    }

    @Test
    public void eachTypeFillsItsOwnGroupAndATapReportsTheNumber() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<OilDetailBean.ResultBean.OilPriceListBean> prices = new ArrayList<>();
        prices.add(price(1, 92, "92#"));
        prices.add(price(2, 0, "0#"));
        prices.add(price(3, 100, "CNG"));
        OilDetailNoDialog dialog = new OilDetailNoDialog(activity, prices);
        final List<String> picked = new ArrayList<>();
        // Records "number name"; tapping the entry built by price(3, 100, "CNG") gives "100 CNG".
        dialog.setOnClick((pos, name) -> picked.add(pos + " " + name));
        dialog.show();
        ShadowLooper.idleMainLooper();

        RecyclerView groups = laidOut(dialog);

        String[] names = {"汽油", "柴油", "天然气"};
        String[] numbers = {"92#", "0#", "CNG"};
        // Types 1, 2 and 3 are expected at positions 0, 1 and 2 under those names, each grid
        // holding only the one entry of its type.
        for (int i = 0; i < 3; i++) {
            View group = groups.getLayoutManager().findViewByPosition(i);
            assertEquals(names[i], ((TextView) group.findViewById(R.id.oil_group_name)).getText().toString());
            GridLayout grid = group.findViewById(R.id.oil_group_grid);
            assertEquals(1, grid.getChildCount());
            assertEquals(numbers[i], ((TextView) grid.getChildAt(0)).getText().toString());
        }

        GridLayout gasGrid = groups.getLayoutManager().findViewByPosition(2).findViewById(R.id.oil_group_grid);
        gasGrid.getChildAt(0).performClick();
        assertEquals(List.of("100 CNG"), picked);
        assertFalse(dialog.isShowing());
    }

    /** A tap still closes the dialog while its screen is finishing (before it is destroyed). */
    @Test
    public void aTapClosesTheDialogWhileItsScreenFinishes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<OilDetailBean.ResultBean.OilPriceListBean> prices = new ArrayList<>();
        prices.add(price(1, 92, "92#"));
        OilDetailNoDialog dialog = new OilDetailNoDialog(activity, prices);
        // Finishing the activity inside the listener means the dialog has to close while its
        // activity is already finishing.
        dialog.setOnClick((pos, name) -> activity.finish());
        dialog.show();
        ShadowLooper.idleMainLooper();
        RecyclerView groups = laidOut(dialog);

        ((GridLayout) groups.getLayoutManager().findViewByPosition(0).findViewById(R.id.oil_group_grid)).getChildAt(0).performClick();

        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }
}
