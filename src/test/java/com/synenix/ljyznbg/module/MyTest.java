/*
 * Covers the My tab, EditPasswordActivity and SettingActivity. The password test works against the
 * real login and update endpoints and checks the new password with a direct form POST. A finally
 * block posts the reverse change, so a001's old password is put back even when an assertion fails.
 * The settings test opens several activities and checks that exit finishes all of them and starts
 * LoginActivity.
 */
package com.synenix.ljyznbg.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.synenix.ljyznbg.AppTestBase;
import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.module.login.LoginActivity;
import com.synenix.ljyznbg.module.my.EditPasswordActivity;
import com.synenix.ljyznbg.module.my.SettingActivity;
import com.synenix.ljyznbg.net.Api;
import com.synenix.ljyznbg.smartcampus.task.TaskListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Jobs 7, 8 and 9: my page, changing the password (of a001, restored at the end), settings. */
public class MyTest extends AppTestBase {

    /** POSTs a form to the stand-in. */
    private static String post(String url, String form) throws Exception {
        // Uses plain HttpURLConnection rather than the app's OkGo client, so the check does not go
        // through the code under test.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // With output enabled, writing the body sends the request as a POST.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the input stream waits for the reply; an HTTP error status makes getInputStream
        // throw, which fails the test.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // InputStream.transferTo needs Java 9 or later.
            in.transferTo(body);
            return body.toString(StandardCharsets.UTF_8.name());
        }
    }

    @Test
    public void myPageShowsTheUserAndOpensPasswordAndSettings() {
        signedIn("t001", "王老师", "计算机应用技术", "01");
        MainActivity activity = main(true);
        // Opening the tab fills the name and major from the stored sign-in.
        tab(activity, "我的");
        assertEquals("王老师", text(activity, R.id.sdk_name_tv));
        assertEquals("计算机应用技术", text(activity, R.id.sdk_class_tv));
        // Each entry is found by its label and must start the matching activity.
        click(findText(activity.getWindow().getDecorView(), "修改密码"));
        assertEquals(EditPasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(findText(activity.getWindow().getDecorView(), "系统设置"));
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Fills the old, new and repeated new password, then taps save.
     */
    private static void save(EditPasswordActivity activity, String old, String fresh, String again) {
        ((EditText) activity.findViewById(R.id.sdk_old_pwd)).setText(old);
        ((EditText) activity.findViewById(R.id.sdk_new_pwd)).setText(fresh);
        ((EditText) activity.findViewById(R.id.sdk_re_new_pwd)).setText(again);
        click(activity.findViewById(R.id.sdk_save_btn));
    }

    @Test
    public void changingThePasswordChecksTheFieldsAndTheOldPassword() throws Exception {
        signedIn("a001", "张主任", "机电一体化技术", "01,02");
        EditPasswordActivity activity = started(Robolectric.buildActivity(EditPasswordActivity.class));
        try {
            // A new password of a single space is already rejected as empty input.
            save(activity, "111111", " ", "222222");
            assertEquals("输入内容不能为空！", ShadowToast.getTextOfLatestToast());
            // Mismatched new passwords are caught before any request is sent.
            save(activity, "111111", "222222", "333333");
            assertEquals("两次输入的新密码不一致！", ShadowToast.getTextOfLatestToast());
            // A wrong old password is reported from the server's answer, hence the await; the
            // screen stays open.
            save(activity, "000000", "222222", "222222");
            await("the wrong password toast", () -> "原密码错误，请重新输入！".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(activity.isFinishing());

            save(activity, "111111", "222222", "222222");
            await("the success toast", () -> "密码修改成功！".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(activity.isFinishing());
            // Logging in with the new password must return status 200 in its JSON body.
            assertTrue(post(Api.LOGIN, "yhdm=a001&mm=222222").contains("\"status\":200"));
        } finally {
            // Swaps ymm and xmm to set 111111 back, whatever happened above.
            post(Api.UPDATAPASS, "yhdm=a001&ymm=222222&xmm=111111");
        }
    }

    @Test
    public void settingsBackClosesAndExitClosesEveryActivityForTheLogin() {
        signedIn("t001", "王老师", "计算机应用技术", "01");
        SettingActivity first = started(Robolectric.buildActivity(SettingActivity.class));
        // Back on the settings screen finishes only that screen.
        click(first.findViewById(R.id.backId));
        assertTrue(first.isFinishing());

        MainActivity main = main(true);
        TaskListActivity tasks = started(Robolectric.buildActivity(TaskListActivity.class));
        SettingActivity settings = started(Robolectric.buildActivity(SettingActivity.class));
        // Exit must finish every open activity, including those started after MainActivity, and
        // open the login screen.
        click(settings.findViewById(R.id.set_exit_account));
        assertTrue(main.isFinishing());
        assertTrue(tasks.isFinishing());
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
