/*
 * Exercises the function search screen against the stub server with a logged-in user. Typing a
 * word narrows the loaded function list to matching rows, and a word with no match clears the rows
 * and shows the tip. Tapping a found row starts that function's screen and adds it to the search
 * history, which a newly built search screen shows again. Rows appear only after the list loads
 * and the RecyclerView lays out, so the test polls with StartSupport.waitFor or
 * StartSupport.settle instead of reading views right after setText.
 */
package com.zenratix.kksocialsecurity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.StartSupport;
import com.zenratix.kksocialsecurity.other_activity.FeedBackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SearchFunctionActivityTest {

    @Before
    public void setUp() {
        // Frames are paused and the stub server set up before the login is stored, and all three
        // run before any activity is built in a test.
        StartSupport.pauseFrames();
        StartSupport.server();
        StartSupport.loginUser("13800000803", "搜索用户");
    }

    /**
     * Returns null until the RecyclerView has bound and laid out a holder for that adapter
     * position, so callers poll it inside waitFor rather than reading it once.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void wordFindsFunction_openedOneIsKeptInHistory() {
        SearchFunctionActivity activity = Robolectric.buildActivity(SearchFunctionActivity.class).setup().get();
        StartSupport.settle(); // the full function list arrives

        ((EditText) activity.findViewById(R.id.search_edit_text)).setText("反馈");
        RecyclerView results = activity.findViewById(R.id.search_result_view);
        // The filter runs after setText, so the first row is waited for before anything is read
        // from it.
        assertTrue("nothing found", StartSupport.waitFor(() -> row(results, 0) != null));
        // Exactly one function matches the word, and its title is checked next.
        assertEquals(1, results.getAdapter().getItemCount());
        TextView found = row(results, 0).itemView.findViewById(R.id.search_result);
        assertEquals("意见反馈", found.getText().toString());

        // A word nothing matches: the old row goes, the "nothing found" tip shows.
        EditText word = activity.findViewById(R.id.search_edit_text);
        word.setText("没有这个功能");
        StartSupport.settle();
        // Counts laid-out child rows, so this proves the earlier match left the screen, not only
        // that the adapter emptied.
        assertEquals(0, results.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_tip).getVisibility());
        StartSupport.picture(activity.getWindow().getDecorView(), "search-no-match");

        // Typing the matching word again brings back a row to tap.
        word.setText("反馈");
        assertTrue(StartSupport.waitFor(() -> row(results, 0) != null));
        row(results, 0).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // checked only once.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(FeedBackActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue("not put in history",
                StartSupport.waitFor(() -> activity.findViewById(R.id.history_re).getVisibility() == View.VISIBLE));

        // Opening the search again shows the history kept.
        SearchFunctionActivity again = Robolectric.buildActivity(SearchFunctionActivity.class).setup().get();
        RecyclerView history = again.findViewById(R.id.history_view);
        assertEquals(View.VISIBLE, again.findViewById(R.id.history_re).getVisibility());
        assertTrue(StartSupport.waitFor(() -> row(history, 0) != null));
        // One history entry, so the function opened once was stored once.
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals("意见反馈", ((TextView) row(history, 0).itemView.findViewById(R.id.item_view_title)).getText().toString());
    }
}
