package com.zenratix.kksocialsecurity.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.SignEveryDayBean;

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
public class DialogSignEveryDayTest {

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @Test
    public void marksExactlyTheSignedDaysItIsGiven() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogSignEveryDay dialog = new DialogSignEveryDay(activity);
        dialog.show();
        ShadowLooper.idleMainLooper();

        // Days 1, 2 and 4 signed (302); the others not (301).
        List<SignEveryDayBean.ResultDTO.SignRecordListDTO> records = new ArrayList<>();
        for (int day = 0; day < 7; day++) {
            SignEveryDayBean.ResultDTO.SignRecordListDTO record = new SignEveryDayBean.ResultDTO.SignRecordListDTO();
            record.setSigned(day == 0 || day == 1 || day == 3 ? 302 : 301);
            record.setSignScore(10 * (day + 1));
            records.add(record);
        }
        SignEveryDayBean.ResultDTO dto = new SignEveryDayBean.ResultDTO();
        dto.setSignRecordList(records);
        dto.setCurrentDaySigned(302);
        dialog.notifyDataSetChanged(dto);

        RecyclerView days = dialog.findViewById(R.id.every_day_view);
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        days.layout(0, 0, 1080, days.getMeasuredHeight());

        StringBuilder marks = new StringBuilder();
        for (int day = 0; day < 7; day++) {
            View cell = days.getLayoutManager().findViewByPosition(day);
            marks.append(cell.findViewById(R.id.sign_success).getVisibility() == View.VISIBLE ? 'x' : '-');
            assertEquals(10 * (day + 1) + "金币", ((TextView) cell.findViewById(R.id.gold_text)).getText().toString());
        }
        assertEquals("xx-x---", marks.toString());
        assertEquals("已签到", ((TextView) dialog.findViewById(R.id.sign_text)).getText().toString());
    }
}
