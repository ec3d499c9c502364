/*
 * Exercises the statistics tab and the two screens it routes to: department filtering through a
 * popup list, the bundles passed to DepartmentDetailActivity and StatisticsItemListActivity,
 * paging by pull-up, refresh, and the expired-login dialog. The main field holds the MainActivity
 * opened by openStatisticsTab, and routed awaits intents on it, so routed needs openStatisticsTab
 * called first. Three tests leave or destroy a screen before its request returns and then run the
 * looper for 1.5 seconds; they pass if nothing throws in that time.
 */
package com.synenix.ljyznbg.smartcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.synenix.ljyznbg.AppTestBase;
import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.module.MainActivity;
import com.synenix.ljyznbg.module.login.LoginActivity;
import com.synenix.ljyznbg.smartcampus.statistics.DepartmentDetailActivity;
import com.synenix.ljyznbg.smartcampus.statistics.StatisticsFragment;
import com.synenix.ljyznbg.smartcampus.statistics.StatisticsItemListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

public class StatisticsTest extends AppTestBase {

    /**
     * Set by openStatisticsTab; read by routed and by the expired-login test.
     */
    private MainActivity main;

    /** Signs the user in, opens MainActivity with every tab and taps 统计. */
    private View openStatisticsTab(String yhdm) {
        // Only the account and role are used here; name and major stay empty. The account "nobody"
        // leads to the expired-login case.
        signedIn(yhdm, "", "", "01");
        main = main(true);
        assertTrue(tab(main, "统计") instanceof StatisticsFragment);
        // Returns the fragment container, so later lookups stay inside the statistics tab.
        return main.findViewById(R.id.fl_root);
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recycler_view);
    }

    private static int rows(View root) {
        RecyclerView.Adapter<?> adapter = list(root).getAdapter();
        // A list with no adapter yet counts as zero rows, so await conditions can poll before
        // loading ends.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static View row(View root, int position) {
        // Scrolling and idling for 100 ms lets the RecyclerView bind a holder;
        // findViewHolderForAdapterPosition gives null for an unbound position, and that would
        // throw on the next line.
        list(root).scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list(root).findViewHolderForAdapterPosition(position).itemView;
    }

    private Bundle routed(View tapped, Class<?> screen) {
        click(tapped);
        // Awaits on main, so the tapped view must be one that starts its activity from
        // MainActivity.
        Intent intent = awaitStarted(main);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Both target screens read their arguments from the "bundle" extra.
        return intent.getBundleExtra("bundle");
    }

    private static <T extends Activity> T launch(Class<T> screen, Bundle bundle) {
        // Signs in as t001 before building, so the stored user is there when the screen is
        // created.
        signedIn("t001", "", "", "01");
        return started(Robolectric.buildActivity(screen,
                new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("bundle", bundle)));
    }

    @Test
    public void statisticsFilterByDepartmentAndRoute() {
        View tab = openStatisticsTab("t001");
        // The first figures are the school-wide ones, and the filter reads 全校.
        await("the school-wide figures", () -> text(tab, R.id.tv_left_score).equals("82.6"));
        assertEquals("全校", text(tab, R.id.tv_child_filter));
        assertEquals("76.4", text(tab, R.id.tv_right_score));
        assertEquals(4, rows(tab));

        click(tab.findViewById(R.id.rl_child_filter));
        // The filter opens a PopupWindow, which Robolectric records as the latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View popupRow = row(popup.getContentView(), 1);
        assertEquals("计算机系", text(popupRow, R.id.tv_name));
        // Picking a department closes the popup, relabels the filter and reloads; the list goes
        // from 4 rows to 3.
        click(popupRow);
        assertFalse(popup.isShowing());
        assertEquals("计算机系", text(tab, R.id.tv_child_filter));
        await("the department's figures", () -> text(tab, R.id.tv_left_score).equals("88.2"));
        assertEquals("81.5", text(tab, R.id.tv_right_score));
        assertEquals(3, rows(tab));

        // The department detail gets type 1 and the chosen department's id, 1001.
        Bundle department = routed(tab.findViewById(R.id.ll_department_info), DepartmentDetailActivity.class);
        assertEquals(1, department.getInt("type"));
        assertEquals("1001", department.getString("id"));
        // The first row routes with its own item id and title plus the chosen department id.
        Bundle item = routed(row(tab, 0), StatisticsItemListActivity.class);
        assertEquals(1, item.getInt("type"));
        assertEquals("i01", item.getString("item_id"));
        assertEquals("课程建设", item.getString("title"));
        assertEquals("1001", item.getString("id"));

        // an empty department list hides the filter and loads the school-wide figures
        StatisticsFragment fragment = (StatisticsFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_root);
        // Calls the success callback directly with an empty list, as if no departments came back.
        fragment.getStatisticsFilterListSuccess(new ArrayList<>());
        await("the school-wide figures again", () -> text(tab, R.id.tv_left_score).equals("82.6"));
        assertEquals(View.GONE, tab.findViewById(R.id.rl_child_filter).getVisibility());
        assertEquals(4, rows(tab));
    }

    /** Runs the main looper for a while, past any answer of the stand-in. */
    private static void idlePastTheAnswers() {
        // A wall-clock deadline, so await keeps running the looper for 1.5 s whether or not it has
        // work.
        long end = System.currentTimeMillis() + 1500;
        await("the answers to come", () -> System.currentTimeMillis() > end);
    }

    // jobs 3 and 13: a tab left before its answer keeps its view, so the answer lands safely
    @Test
    public void leavingTheStatisticsTabBeforeItsAnswerIsSafe() {
        openStatisticsTab("t001");
        // Switching away before the answer comes; the kept fragment view gives the late answer
        // somewhere to land.
        tab(main, "我的");
        idlePastTheAnswers();
    }

    // jobs 3 and 10: the main screen closed before a tab's answer cancels the tab's request
    @Test
    public void closingTheMainScreenBeforeATabsAnswerIsSafe() {
        signedIn("t001", "", "", "01");
        // setup() creates, starts and resumes the activity; tapping 任务 then sends that tab's
        // request before destroy.
        ActivityController<MainActivity> controller = buildMain(true).setup();
        assertTrue(findText(controller.get().findViewById(R.id.ll_tabs), "任务").performClick());
        controller.destroy();
        idlePastTheAnswers();
    }

    // a screen closed before its answer cancels the request
    @Test
    public void closingTheDepartmentDetailBeforeItsAnswerIsSafe() {
        signedIn("t001", "", "", "01");
        // Created but never started, then destroyed, so its request is still pending.
        Robolectric.buildActivity(DepartmentDetailActivity.class).create().destroy();
        idlePastTheAnswers();
    }

    // on the 360x720dp screen where the first page fits and the list cannot scroll
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void departmentDetailShowsScoresAndPagesIndexRows() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("id", "1001");
        DepartmentDetailActivity activity = launch(DepartmentDetailActivity.class, bundle);
        View root = activity.getWindow().getDecorView();
        // At this screen size five rows fill the first page without scrolling.
        await("the first page", () -> rows(root) == 5);
        assertEquals("88.2", text(activity, R.id.tv_left_score));
        assertEquals("81.5", text(activity, R.id.tv_right_score));
        assertEquals("专业建设", text(row(root, 0), R.id.tv_name));

        // Since the list cannot scroll further down, a drag from y 200 up to y 100 pulls up the
        // load-more footer.
        assertFalse(list(root).canScrollVertically(1));
        SmartRefreshLayout layout = activity.findViewById(R.id.refresh_layout);
        // All three events share the down time t; the move and the up follow 50 and 100 ms later.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 100, 0));
        // Loading more ends with the state back at None and one extra row, 6 in all.
        await("the second page", () -> layout.getState() == RefreshState.None && rows(root) == 6);
        assertEquals("学生发展", text(row(root, 5), R.id.tv_name));
    }

    // the picked department's tasks, on the first load and on a refresh
    @Test
    public void statisticsItemListShowsTitleProgressAndTheDepartmentsTasks() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("item_id", "i02");
        bundle.putString("title", "师资队伍建设");
        bundle.putString("id", "1002");
        StatisticsItemListActivity activity = launch(StatisticsItemListActivity.class, bundle);
        View root = activity.getWindow().getDecorView();
        assertEquals("师资队伍建设", text(activity, R.id.tv_title_bar_title));
        // The item list shows department 1002's two tasks and 100.0 percent.
        await("the item's tasks", () -> rows(root) == 2);
        assertEquals("企业实践锻炼", text(row(root, 0), R.id.tv_title));
        assertEquals("骨干教师评选", text(row(root, 1), R.id.tv_title));
        assertEquals("100.0", text(activity, R.id.tv_percent));

        SmartRefreshLayout layout = activity.findViewById(R.id.refresh_layout);
        // autoRefresh starts a refresh as if pulled down; once it ends, the same rows and percent
        // must show.
        layout.autoRefresh();
        await("the refresh", () -> layout.getState() == RefreshState.None);
        assertEquals(2, rows(root));
        assertEquals("企业实践锻炼", text(row(root, 0), R.id.tv_title));
        assertEquals("骨干教师评选", text(row(root, 1), R.id.tv_title));
        assertEquals("100.0", text(activity, R.id.tv_percent));
    }

    // an expired login: a non-200 code reaching requestFailure
    @Test
    public void anExpiredLoginAsksToSignInAgainAndOpensTheStart() {
        // The account "nobody" gets a non-200 answer, which raises the sign-in-again dialog.
        View tab = openStatisticsTab("nobody");
        await("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogRoot = dialog.getWindow().getDecorView();
        assertTrue(findText(dialogRoot, "您的登录信息已失效, 请重新登录") != null);
        // Behind the dialog the tab shows its failure text.
        assertEquals(View.VISIBLE, findText(tab, "请求失败！").getVisibility());

        // Confirming closes the dialog, finishes MainActivity and starts LoginActivity.
        click(findText(dialogRoot, "确定"));
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), awaitStarted(main).getComponent().getClassName());
    }
}
