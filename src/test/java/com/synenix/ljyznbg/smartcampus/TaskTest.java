/*
 * Robolectric tests of the task screens: the 任务 tab of MainActivity, TaskListActivity and
 * TaskDetailActivity, each loading the figures and rows the backend returns for a signed-in user
 * code. Each test signs in, waits for the screen to load, then reads counts, pie slices and rows
 * from the views and taps to check which Intent and bundle each route starts. Several tests change
 * the stored yhdm between loads, so a later refresh, retry or page asks for another user's data or
 * fails. Helpers cover the slow parts: laying out a row before reading it, pulling to refresh with
 * touch events, and reading the pie's private data by reflection.
 */
package com.synenix.ljyznbg.smartcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.synenix.ljyznbg.AppTestBase;
import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.module.MainActivity;
import com.synenix.ljyznbg.net.Api;
import com.synenix.ljyznbg.smartcampus.task.TaskDetailActivity;
import com.synenix.ljyznbg.smartcampus.task.TaskFragment;
import com.synenix.ljyznbg.smartcampus.task.TaskListActivity;
import com.synenix.ljyznbg.widget.piechart.PieData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

/**
 * Every test runs on an 800dp-high screen unless it sets its own qualifiers, as the list test does
 * with h240dp.
 */
@Config(qualifiers = "h800dp")
public class TaskTest extends AppTestBase {

    /**
     * The activity opened by the last openTaskTab call; routed waits on it for the next started
     * Intent, so a second openTaskTab replaces it.
     */
    private MainActivity main;

    /** Signs the user in, opens MainActivity with every tab and taps 任务. */
    private View openTaskTab(String yhdm) {
        signedIn(yhdm, "", "", "01");
        main = main(true);
        assertTrue(tab(main, "任务") instanceof TaskFragment);
        return main.findViewById(R.id.fl_root);
    }

    private static View row(View root, int position) {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        // A view holder exists only once the RecyclerView has laid out that position, so the list
        // is scrolled there and the main looper idled 100 ms first; without this,
        // findViewHolderForAdapterPosition gives null and .itemView throws.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(View root) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(R.id.recycler_view)).getAdapter();
        // Before an adapter is set the count is 0, so await conditions can poll rows() while the
        // screen is still loading.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private Bundle routed(View tapped, Class<?> screen) {
        click(tapped);
        // Waits for the next activity started from main, so the tap must come first; the route's
        // arguments travel in the Intent's "bundle" extra.
        Intent intent = awaitStarted(main);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent.getBundleExtra("bundle");
    }

    /**
     * Drags the list down by hand, as a person pulls to refresh. SwipeRefreshLayout starts the
     * refresh when its spinner's View.onAnimationEnd runs, which Robolectric's animation runner
     * never calls: it is delivered here once the animation has run.
     */
    private static void pull(View layout) throws Exception {
        // All events share the down time t and carry event times t+y, so they form one drag of 700
        // ms: down at y=10, 30 moves from y=30 to 610 in 20-px steps, then up at 610, a 600-px
        // pull.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 610; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 610, 0));
        // Two seconds of looper time let the spinner's animations run before the end callback is
        // delivered by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The spinner is a private field, so it and View's onAnimationEnd are reached by
        // reflection; a renamed field makes getDeclaredField throw NoSuchFieldException.
        Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
        circle.setAccessible(true);
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        animationEnd.invoke(circle.get(layout));
    }

    @SuppressWarnings("unchecked")
    private static List<PieData> pie(View root) throws Exception {
        // getDeclaredField looks only at the chart's own runtime class, so the list must be
        // declared there and not in a superclass.
        Field field = root.findViewById(R.id.pie_chart).getClass().getDeclaredField("mPieDataList");
        field.setAccessible(true);
        return (List<PieData>) field.get(root.findViewById(R.id.pie_chart));
    }

    private static int color(int id) {
        // Resolves a colour resource to the ARGB int that the slice and badge colour assertions
        // compare against.
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }

    @Test
    public void taskSummaryShowsCountsRoutesAndReloadsOnPull() throws Exception {
        View tab = openTaskTab("t001");
        // Waiting on the percent first ensures the summary has loaded before the counts and rows
        // are read; t001 has 3 ongoing (blue), 4 to-do (red) and 5 completed (green) tasks, 12 in
        // all, and 5 of 12 is 41.67%, shown as 41.7%.
        await("the task summary", () -> text(tab, R.id.tv_percent).equals("41.7%"));
        assertEquals("3", text(tab, R.id.tv_blue_number));
        assertEquals("4", text(tab, R.id.tv_red_number));
        assertEquals("5", text(tab, R.id.tv_green_number));
        // Five rows is the first page of t001's 12 tasks, not the whole list.
        assertEquals(5, rows(tab));
        assertEquals("提交期末试卷", text(row(tab, 0), R.id.tv_title));
        // pie shares: completed, todo, ongoing of 12, rounded to one decimal
        List<PieData> slices = pie(tab);
        assertEquals(3, slices.size());
        // Worked shares: 5/12 = 41.67 gives 41.7, 4/12 = 33.33 gives 33.3, 3/12 gives 25.0; each
        // slice takes the colour of its counter.
        assertEquals(41.7f, slices.get(0).getValue(), 0f);
        assertEquals(33.3f, slices.get(1).getValue(), 0f);
        assertEquals(25.0f, slices.get(2).getValue(), 0f);
        assertEquals(color(R.color.green_01C69F), slices.get(0).getColor());
        assertEquals(color(R.color.red_FA688B), slices.get(1).getColor());
        assertEquals(color(R.color.blue_5C7CFE), slices.get(2).getColor());

        // Each counter opens TaskListActivity with its status code: blue 1 (ongoing), red 0
        // (to-do), green 2 (completed).
        assertEquals(1, routed(tab.findViewById(R.id.rl_blue), TaskListActivity.class).getInt("status"));
        assertEquals(0, routed(tab.findViewById(R.id.rl_red), TaskListActivity.class).getInt("status"));
        assertEquals(2, routed(tab.findViewById(R.id.rl_green), TaskListActivity.class).getInt("status"));
        // A row opens TaskDetailActivity with a URL built from the user code and the row's task
        // id; row 1 of t001 is task r102.
        assertEquals(Api.HOST2 + "inconmh/app/rw/goViewRwxqObj?yhdm=t001&ywid=r102",
                routed(row(tab, 1), TaskDetailActivity.class).getString("url"));

        // the pull asks again: another account's figures now show
        prefs().putString("yhdm", "a001");
        // The reload reads the user code from prefs when it asks, so setting a001 before the pull
        // switches users; a001's 3 tasks fit on one page, with 1 to-do and 1 of 3 completed, which
        // gives 33.3%.
        pull(tab.findViewById(R.id.refresh_layout));
        await("the reloaded summary", () -> text(tab, R.id.tv_percent).equals("33.3%"));
        assertEquals("1", text(tab, R.id.tv_red_number));
        assertEquals(3, rows(tab));
    }

    // error, then tap to retry
    @Test
    public void aFailedLoadShowsTheErrorAndATapRetries() throws Exception {
        // The user code nobody makes the load fail, so the error view replaces the content.
        View tab = openTaskTab("nobody");
        await("the error view", () -> findText(tab, "加载失败，点击重试") != null
                && findText(tab, "加载失败，点击重试").getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.ll_parent).getVisibility());

        // Switching to t001 before tapping the error view lets the retry succeed; a green count of
        // 5 shows that t001's figures arrived.
        prefs().putString("yhdm", "t001");
        click(tab.findViewById(R.id.load_data_layout));
        await("the content", () -> tab.findViewById(R.id.ll_parent).getVisibility() == View.VISIBLE);
        assertEquals("5", text(tab, R.id.tv_green_number));

        // a failed pull shows the error and stops the spinner
        prefs().putString("yhdm", "nobody");
        SmartRefreshLayout layout = tab.findViewById(R.id.refresh_layout);
        pull(layout);
        await("the error view", () -> tab.findViewById(R.id.ll_parent).getVisibility() == View.GONE);
        // After a failed pull the layout must end idle: not refreshing and in state None.
        assertFalse(layout.isRefreshing());
        assertEquals(RefreshState.None, layout.getState());
    }

    // rule: no tasks at all draws one grey slice
    @Test
    public void anEmptyTotalDrawsOneGreySlice() throws Exception {
        // s001 has no tasks, so progress is 0.0% and there is no share to split; the chart draws a
        // single slice of 100 in #999999.
        View tab = openTaskTab("s001");
        await("the empty summary", () -> text(tab, R.id.tv_percent).equals("0.0%"));
        List<PieData> slices = pie(tab);
        assertEquals(1, slices.size());
        assertEquals(100f, slices.get(0).getValue(), 0f);
        assertEquals(Color.parseColor("#999999"), slices.get(0).getColor());
    }

    private static void assertRow(View row, int icon, String state, int stateColor) {
        // The shadow reports which resource id the drawable was created from, so the icon is
        // checked by resource and not by pixels.
        assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.iv_picture)).getDrawable()).getCreatedFromResId());
        TextView badge = row.findViewById(R.id.tv_state);
        assertEquals(state, badge.getText().toString());
        assertEquals(color(stateColor), badge.getCurrentTextColor());
    }

    // rule: the row icon by its deadline code and the badge by its status
    @Test
    public void taskRowsMapIconsAndStates() {
        View tab = openTaskTab("t001");
        // Waiting for all 5 rows means row() never scrolls a list that is still empty.
        await("t001's rows", () -> rows(tab) == 5);
        assertRow(row(tab, 0), R.mipmap.icon_task_red, "待处理", R.color.red_FA688B);     // 3dayL
        assertRow(row(tab, 2), R.mipmap.icon_task_yellow, "待处理", R.color.red_FA688B);  // 7dayL
        assertRow(row(tab, 3), R.mipmap.icon_task_green, "待处理", R.color.red_FA688B);   // ""
        assertRow(row(tab, 4), R.mipmap.icon_task_yellow, "进行中", R.color.blue_5C7CFE); // 7dayL

        // A second openTaskTab signs in as a001 and opens a new MainActivity; its root is a
        // different view, so rows are read from other and not tab.
        View other = openTaskTab("a001");
        await("a001's rows", () -> rows(other) == 3);
        assertRow(row(other, 1), R.mipmap.icon_task_green, "进行中", R.color.blue_5C7CFE); // 7dayR
        assertRow(row(other, 2), R.mipmap.icon_task_green, "已完成", R.color.green_01C69F); // ""
    }

    private static TaskListActivity taskList(Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskListActivity.class);
        // With no bundle the Intent carries no "bundle" extra, and the screen then lists every
        // status under the title 全部.
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        return started(Robolectric.buildActivity(TaskListActivity.class, intent));
    }

    /** Scrolls the list down by hand and waits for any load more to end. */
    private static void scrollDown(TaskListActivity activity) {
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).scrollBy(0, 2000);
        SmartRefreshLayout layout = activity.findViewById(R.id.refresh_layout);
        // A 2000-px scroll reaches the list's end and may start a load more; waiting for state
        // None covers both a finished load and one never started.
        await("the load more to end", () -> layout.getState() == RefreshState.None);
    }

    // the title and rows by status; pages by nextpage until an empty page; a row opens its
    // detail. The short screen (h240dp) lets the seed's few rows overflow, so the list can scroll.
    @Test
    @Config(qualifiers = "h240dp")
    public void taskListShowsTheStatusPagesAndOpensADetail() {
        signedIn("t001", "", "", "01");
        Bundle bundle = new Bundle();
        bundle.putInt("status", 0);
        // Status 0 lists only to-do tasks: t001's 4, all on the first page.
        TaskListActivity todo = taskList(bundle);
        assertEquals("待处理", text(todo, R.id.tv_title_bar_title));
        await("the to-do tasks", () -> rows(todo.getWindow().getDecorView()) == 4);

        TaskListActivity activity = taskList(null);
        View root = activity.getWindow().getDecorView();
        assertEquals("全部", text(activity, R.id.tv_title_bar_title));
        // The 12 tasks come 5 per page: 5 rows after page 1, 10 after page 2, and 12 after page 3.
        await("the first page", () -> rows(root) == 5);
        // a failed load more closes the footer and keeps the loaded rows in sight
        prefs().putString("yhdm", "nobody");
        // Under the user code nobody the page-2 request fails, and the 5 rows already loaded stay.
        scrollDown(activity);
        assertEquals(5, rows(root));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recycler_view).getVisibility());
        // The list is scrolled back up before scrolling down again, so the end is reached anew and
        // page 2 is requested again, now as t001.
        prefs().putString("yhdm", "t001");
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).scrollBy(0, -2000);
        scrollDown(activity);
        assertEquals(10, rows(root));
        scrollDown(activity);
        assertEquals(12, rows(root));
        // Row 10 is the first row of page 3.
        assertEquals("参加师资培训", text(row(root, 10), R.id.tv_title));

        // page 4 is empty: nothing is added and load more stops
        scrollDown(activity);
        // Page 4 is empty, so the count stays 12.
        assertEquals(12, rows(root));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.scrollBy(0, -2000);
        list.scrollBy(0, 2000);
        assertEquals(RefreshState.None, ((SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).getState());

        click(row(root, 10));
        Intent detail = awaitStarted(activity);
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 10 is task r111.
        assertEquals(Api.HOST2 + "inconmh/app/rw/goViewRwxqObj?yhdm=t001&ywid=r111",
                detail.getBundleExtra("bundle").getString("url"));
    }

    @Test
    public void taskDetailShowsTheRoutedPageAndBackCloses() {
        signedIn("t001", "", "", "01");
        String url = Api.HOST2 + "inconmh/app/rw/goViewRwxqObj?yhdm=t001&ywid=r105";
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        TaskDetailActivity activity = started(Robolectric.buildActivity(TaskDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("bundle", bundle)));
        // The shadow WebView records the last URL loaded, so this checks that the bundle's url is
        // loaded unchanged.
        assertEquals(url, shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());

        assertFalse(activity.isFinishing());
        // The title bar's left icon finishes the activity, which isFinishing shows without any
        // real back navigation.
        click(activity.findViewById(R.id.iv_title_bar_left));
        assertTrue(activity.isFinishing());
    }
}
