/*
 * Checks MainActivity after a stored sign-in: the tab titles main gives for each flag value, the
 * fragment each tab shows, and how the home and discovery WebViews load their pages, toggle their
 * back buttons and hand downloads to a browser. Pages are probed through the WebViewClient that
 * Robolectric records on each WebView, by calling shouldInterceptRequest directly. One probe runs
 * after the activity is destroyed, and passes if that late call throws nothing. The last test
 * follows UIHelper's intent into ContentActivity.
 */
package com.synenix.ljyznbg.module;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.synenix.ljyznbg.AppTestBase;
import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.module.application.ContentActivity;
import com.synenix.ljyznbg.module.discovery.DisFragment;
import com.synenix.ljyznbg.module.main.MainFrament;
import com.synenix.ljyznbg.module.my.MyFragment;
import com.synenix.ljyznbg.net.Api;
import com.synenix.ljyznbg.utils.UIHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Jobs 3, 4, 5 and 20: the main screen's tabs and its web pages. */
public class MainTest extends AppTestBase {

    /**
     * Runs before every test, so each screen finds user t001 with role 01 already stored.
     */
    @Before
    public void signIn() {
        signedIn("t001", "王老师", "计算机应用技术", "01");
    }

    private static List<String> tabs(MainActivity activity) {
        // Titles are read in child order, so the comparisons check the order of the tabs as well
        // as their names.
        ViewGroup bar = activity.findViewById(R.id.ll_tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            titles.add(((TextView) bar.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    /** The fragment's back button after its WebView asked for url. */
    private static int backAfter(Fragment fragment, String url) {
        WebView web = fragment.getView().findViewById(R.id.sdk_main_webview);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Calls the client as the WebView would when the page requests url.
        client.shouldInterceptRequest(web, url);
        // The back button is read only after idling, so work the client posted to the main thread
        // has run.
        idle();
        return fragment.getView().findViewById(R.id.backId).getVisibility();
    }

    /** Destroys the screen, then has its web page ask for url, as a page still loading may. */
    private static void askedAfterTheScreenIsGone(ActivityController<MainActivity> controller, WebView web, String url) {
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The activity is destroyed first and then the client is called, like a page that asks
        // after its screen is gone; the test passes if nothing throws.
        controller.destroy();
        client.shouldInterceptRequest(web, url);
        idle();
    }

    @Test
    public void tabsFollowTheRoleAndShowTheirFragments() {
        // main(true) gives six tabs; main(false), checked at the end, gives four, without 任务 and
        // 统计.
        MainActivity all = main(true);
        assertEquals(asList("首页", "任务", "统计", "发现", "消息", "我的"), tabs(all));
        assertTrue(all.getSupportFragmentManager().findFragmentById(R.id.fl_root) instanceof MainFrament);
        assertTrue(tab(all, "我的") instanceof MyFragment);
        assertEquals(asList("首页", "发现", "消息", "我的"), tabs(main(false)));
    }

    @Test
    public void homeLoadsTheUsersNoticesWithBackButtonAndBrowserDownloads() {
        ActivityController<MainActivity> controller = buildMain(true);
        MainActivity activity = started(controller);
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.fl_root);
        WebView web = home.getView().findViewById(R.id.sdk_main_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The home URL is MAINMESSAGEH5 with the account appended, giving "...yhdm=t001".
        assertEquals(Api.MAINMESSAGEH5 + "yhdm=t001", url);

        // A detail page shows the back button; asking for the start URL again hides it.
        assertEquals(View.VISIBLE, backAfter(home, Api.HOST2 + "inconmh/app/getGgxw/goViewMsg?id=m101"));
        assertEquals(View.GONE, backAfter(home, url));

        String file = Api.HOST2 + "files/plan.pdf";
        // A PDF download must start an ACTION_VIEW intent in the browsable category for the same
        // URI.
        shadowOf(web).getDownloadListener().onDownloadStart(file, "", "", "application/pdf", 10);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(Uri.parse(file), browser.getData());
        askedAfterTheScreenIsGone(controller, web, url);
    }

    @Test
    public void discoveryLoadsTheStatisticsListWithBackButton() {
        ActivityController<MainActivity> controller = buildMain(true);
        DisFragment discovery = (DisFragment) tab(started(controller), "发现");
        WebView web = discovery.getView().findViewById(R.id.sdk_main_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The expected URL carries both the account and the role, and keeps the slash that follows
        // HOST2.
        assertEquals(Api.HOST2 + "/inconmh/app/tj/queryTjList?yhdm=t001&jsdm=01", url);

        assertEquals(View.VISIBLE, backAfter(discovery, Api.HOST2 + "inconmh/app/rw/goViewRwxqObj?yhdm=t001&ywid=r101"));
        assertEquals(View.GONE, backAfter(discovery, url));
        askedAfterTheScreenIsGone(controller, web, url);
    }

    @Test
    public void contentPageShowsTheTitleAndLoadsTheUrl() {
        MainActivity activity = main(false);
        String url = Api.HOST2 + "inconmh/app/rw/goViewRwxqObj?yhdm=t001&ywid=r101";
        // UIHelper starts ContentActivity with the URL and the title; the captured intent is then
        // used to build that activity.
        UIHelper.goContentActivity(activity, url, "提交期末试卷");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());

        ContentActivity content = started(Robolectric.buildActivity(ContentActivity.class, intent));
        assertEquals("提交期末试卷", text(content, R.id.tv_title_bar_title));
        // The content WebView must load exactly the URL it was given.
        assertEquals(url, shadowOf((WebView) content.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
