/*
 * Drives LoginActivity under Robolectric and checks what a sign-in leaves behind: the stored
 * profile fields, the push alias, the intent for MainActivity with its isShowAll flag, and the
 * toasts for empty, wrong or unreachable logins. Helpers start a fresh activity and fill its two
 * text fields. For the retry test, OkGo's OkHttpClient is replaced by one whose interceptor
 * answers every request itself. A final check asks the package manager which receiver and service
 * answer two push intents.
 */
package com.synenix.ljyznbg.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.synenix.ljyznbg.AppTestBase;
import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.module.login.LoginActivity;
import com.synenix.ljyznbg.push.MyPushReceiver;
import com.synenix.ljyznbg.push.PushService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoginTest extends AppTestBase {

    /**
     * Each test calls this for its own new activity, so no field text or state carries over
     * between tests.
     */
    private LoginActivity start() {
        return started(Robolectric.buildActivity(LoginActivity.class));
    }

    /**
     * Only sets the text of both fields; nothing is sent until the login button is clicked.
     */
    private static void type(LoginActivity activity, String account, String password) {
        ((EditText) activity.findViewById(R.id.sdk_us_et)).setText(account);
        ((EditText) activity.findViewById(R.id.sdk_pwd_et)).setText(password);
    }

    @Test
    public void loginSavesTheUserAndOpensTheMainScreen() {
        LoginActivity activity = start();
        // The empty account is rejected before any request, so the toast can be read at once
        // without awaiting.
        type(activity, "", "123456");
        click(activity.findViewById(R.id.sdk_lg_btn));
        assertEquals("用户名或密码不能为空！", ShadowToast.getTextOfLatestToast());

        // A second attempt on the same activity; t001 comes back with role 01, per the check on
        // jsdm below, and role 01 gives isShowAll true.
        type(activity, "t001", "123456");
        click(activity.findViewById(R.id.sdk_lg_btn));
        // The login answer arrives asynchronously, so the started intent is awaited rather than
        // read right away.
        Intent main = awaitStarted(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue("role 01 shows all tabs", main.getBooleanExtra("isShowAll", false));
        assertEquals("t001", prefs().getString("yhdm"));
        assertEquals("王老师", prefs().getString("xm"));
        assertEquals("计算机应用技术", prefs().getString("sszy"));
        assertEquals("01", prefs().getString("jsdm"));
        assertEquals("123456", prefs().getString("pwd"));
        // the push alias is the account
        assertEquals("t001", RuntimeEnvironment.getApplication().getSharedPreferences("jpush_stub", 0).getString("alias", null));
        // After handing off to MainActivity the login screen finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void roleWith03HidesTasksAndAWrongPasswordShowsTheServersError() {
        LoginActivity activity = start();
        type(activity, "s001", "wrong");
        click(activity.findViewById(R.id.sdk_lg_btn));
        // The wrong password is rejected by the server's answer, not locally, hence the await on
        // the message text.
        await("the error toast", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No screen opens and the loading view is hidden again, so the form can be used once more.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());

        type(activity, "s001", "654321");
        click(activity.findViewById(R.id.sdk_lg_btn));
        // true is passed as the default, so a missing extra would fail this check as surely as a
        // true one.
        assertFalse(awaitStarted(activity).getBooleanExtra("isShowAll", true));
    }

    /** Has the app's HTTP client answer every login with the given interceptor instead of the server. */
    private static void loginAnswers(Interceptor answer) {
        // The client is set on the OkGo singleton, so it keeps answering later requests in the
        // test until another client replaces it.
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder().addInterceptor(answer).build());
    }

    /**
     * Builds a 200 text/html reply for whatever request came in; the login code answers such a
     * page by posting again, as the counts below show.
     */
    private static Response htmlPage(Interceptor.Chain chain) {
        return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("text/html"), "<!DOCTYPE html><html></html>")).build();
    }

    @Test
    public void anHtmlPageIsPostedOnceMoreAndAFailureWithoutMessageShowsTheNetworkError() {
        // Counts every request that reaches the interceptor.
        AtomicInteger posts = new AtomicInteger();
        loginAnswers(chain -> {
            posts.incrementAndGet();
            return htmlPage(chain);
        });
        LoginActivity activity = start();
        type(activity, "t001", "123456");
        click(activity.findViewById(R.id.sdk_lg_btn));
        await("the network error", () -> "网络错误！".equals(ShadowToast.getTextOfLatestToast()));
        // One tap makes two posts: the first HTML answer triggers one repost, and the second ends
        // in the network error instead of a third post.
        assertEquals(2, posts.get());
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());

        // Clears the toast and the counter so the checks below see only the second tap.
        ShadowToast.reset();
        posts.set(0);
        loginAnswers(chain -> {
            // The first post gets HTML and the repost throws an IOException with no message; this
            // failure must also show "网络错误！" and hide the loading view.
            if (posts.incrementAndGet() == 2) {
                throw new IOException();
            }
            return htmlPage(chain);
        });
        click(activity.findViewById(R.id.sdk_lg_btn));
        await("the network error", () -> "网络错误！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, posts.get());
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());

        // the failed re-login does not use up the next tap's re-login
        ShadowToast.reset();
        // The same interceptor answers posts 3 and 4 with HTML, so a total of 4 shows this tap was
        // again allowed its one repost.
        click(activity.findViewById(R.id.sdk_lg_btn));
        await("the network error", () -> "网络错误！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, posts.get());
    }

    @Test
    public void tabsSwitchFieldsPasswordTogglesAndTheSavedAccountFillsIn() {
        // Both values are stored before the activity starts, so it fills the fields from storage
        // when created.
        prefs().putString("yhdm", "t001");
        prefs().putString("pwd", "123456");
        LoginActivity activity = start();
        EditText account = activity.findViewById(R.id.sdk_us_et);
        EditText password = activity.findViewById(R.id.sdk_pwd_et);
        assertEquals("t001", account.getText().toString());
        assertEquals("123456", password.getText().toString());

        // The first click shows the password as plain text; the second masks it again.
        click(activity.findViewById(R.id.sdk_show_pwd));
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(activity.findViewById(R.id.sdk_show_pwd));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        // The phone tab swaps the hint, shows the code-request label and hides the password
        // toggle.
        click(activity.findViewById(R.id.sdk_phone_logbtn));
        assertEquals("请输入手机号", account.getHint().toString());
        assertEquals("获取验证码", text(activity, R.id.sdk_get_num_tv));
        assertEquals(View.GONE, activity.findViewById(R.id.sdk_show_pwd).getVisibility());
        // In this mode the empty-field message names the phone and code fields.
        click(activity.findViewById(R.id.sdk_lg_btn));
        assertEquals("手机号或验证码不能为空！", ShadowToast.getTextOfLatestToast());

        // Back on the account tab the hint returns and the account typed earlier, "t001", is still
        // there.
        click(activity.findViewById(R.id.sdk_num_logbtn));
        assertEquals("请输入账号", account.getHint().toString());
        assertEquals("t001", account.getText().toString());
    }

    @Test
    public void pushReceiverAndServiceAreDeclaredForThePushSdk() {
        Application app = RuntimeEnvironment.getApplication();
        // Category and package are both the app's own, so only receivers this app declares can
        // match; the first match must be MyPushReceiver.
        Intent notification = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .addCategory(app.getPackageName()).setPackage(app.getPackageName());
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(notification, 0);
        assertEquals(MyPushReceiver.class.getName(), receivers.get(0).activityInfo.name);
        // The service lookup uses the push SDK's category; PushService must be the first service
        // resolved.
        Intent service = new Intent("cn.jpush.android.intent.SERVICE_MESSAGE")
                .addCategory("cn.jpush.android.intent").setPackage(app.getPackageName());
        assertEquals(PushService.class.getName(), app.getPackageManager().queryIntentServices(service, 0).get(0).serviceInfo.name);
    }

    @Test
    public void payTestSendsNothingWithoutWechat() {
        LoginActivity activity = start();
        // The button is found by its label; without WeChat installed the tap neither starts an
        // activity nor closes the login screen.
        click(findText(activity.getWindow().getDecorView(), "支付测试"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
