/*
 * Follows a001's messages tab: the unread list loads with a badge count, and tapping a row opens
 * MessageDetailActivity and drops that row from the unread list. The read filter then shows two
 * rows, and switching filters again clears the adapter before a row still on screen can be tapped.
 * The detail intent captured earlier is finally used to check the title, time and body the detail
 * screen shows.
 */
package com.synenix.ljyznbg.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.synenix.ljyznbg.AppTestBase;
import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.module.message.MessageAdapter;
import com.synenix.ljyznbg.module.message.MessageBean;
import com.synenix.ljyznbg.module.message.MessageDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The message list, for a001 (one unread message, m301, which this test marks read on the stand-in). */
public class MessagesTest extends AppTestBase {

    /**
     * Collects titles in adapter order, so one string comparison checks both content and order.
     */
    private static List<String> titles(MessageAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (MessageBean message : adapter.getData()) {
            titles.add(message.getTSBT());
        }
        return titles;
    }

    /** Lays the list out on a 480x800 area, so its rows stand as child views. */
    private static void layOut(RecyclerView list) {
        // Robolectric does no real layout pass here; without measuring and laying out, the
        // RecyclerView has no child rows to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void tappingAnUnreadMessageMarksItReadAndOpensIt() {
        signedIn("a001", "张主任", "机电一体化技术", "01,02");
        MainActivity activity = main(true);
        View page = tab(activity, "消息").getView();
        RecyclerView list = page.findViewById(R.id.sdk_msg_recyclerview);
        MessageAdapter adapter = (MessageAdapter) list.getAdapter();
        View badge = page.findViewById(R.id.sdk_unread_tv);
        // The list loads asynchronously; once the item is in, the badge is checked as well.
        await("the unread list", () -> adapter.getData().size() == 1);
        assertEquals("[系部考核]", titles(adapter).toString());
        assertEquals("1", ((android.widget.TextView) badge).getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());

        layOut(list);
        // Clicks the first laid-out row, the only unread message.
        click(list.getChildAt(0));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Marking read goes through a request, so the empty list is awaited; with no unread
        // messages left the badge is hidden.
        await("the row to leave the unread list", () -> adapter.getData().isEmpty());
        assertEquals(View.GONE, badge.getVisibility());

        // The sdk_read_type2 filter lists read messages, now two including the one just opened.
        click(page.findViewById(R.id.sdk_read_type2));
        await("the read list", () -> adapter.getData().size() == 2);
        assertEquals("[系部考核, 预算申报]", titles(adapter).toString());

        // another filter empties the list at once, so a row still in sight opens nothing
        layOut(list);
        // Both rows are on screen before the filter changes.
        assertEquals(2, list.getChildCount());
        assertTrue(page.findViewById(R.id.sdk_read_type3).performClick());
        // The row view still exists but the adapter's data is already cleared, so the click must
        // start nothing.
        list.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The third filter fills in two items once its answer arrives.
        await("the whole list", () -> adapter.getData().size() == 2);

        MessageDetailActivity shown = started(Robolectric.buildActivity(MessageDetailActivity.class, detail));
        assertEquals("系部考核", text(shown, R.id.sdk_msg_dt_title_tv));
        assertEquals("发布于：2020-07-12 11:00", text(shown, R.id.sdk_msg_dt_time_tv));
        assertEquals("请组织本系部年度考核。", text(shown, R.id.sdk_msg_dt_content_tv));
    }
}
