package com.synenix.ljyznbg;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synenix.ljyznbg.module.MainActivity;
import com.synenix.ljyznbg.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs each test in the app as the manifest starts it, against the backend stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static {
        // api.host / api.host2 must be set before net.Api is loaded
        BackendServer.start();
    }

    /**
     * Robolectric gives each test a new Application. Clearing the field lets the next getInstance
     * build preferences on this test's Application.
     */
    @Before
    public void resetAppState() throws Exception {
        // the app's preference helper keeps the first Application's preferences in a static field
        Field self = SharedPreferencesUtils.class.getDeclaredField("self");
        self.setAccessible(true);
        self.set(null, null);
    }

    protected static SharedPreferencesUtils prefs() {
        // Uses the current test's Application, so values do not carry over once resetAppState has
        // run.
        return SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Stores the user as LoginActivity.saveData does after a login. */
    protected static void signedIn(String yhdm, String xm, String sszy, String jsdm) {
        prefs().putString("yhdm", yhdm);
        prefs().putString("xm", xm);
        prefs().putString("sszy", sszy);
        prefs().putString("jsdm", jsdm);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the HTTP answer (delivered on the main thread) has arrived. */
    protected static void await(String what, BooleanSupplier condition) {
        // Polls about every 20 ms for up to 15 s. The last assert checks once more after the
        // deadline.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag stays set, so later sleeps return at once and the loop polls
                // without pausing until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    protected static void click(View view) {
        // performClick returns false when the view has no click listener, which fails the test.
        assertTrue(view.performClick());
        idle();
    }

    protected static Intent awaitStarted(Activity activity) {
        final Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so the first hit is kept in the
        // array.
        await("an activity to start", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** MainActivity as LoginActivity opens it. */
    protected static MainActivity main(boolean showAll) {
        return started(buildMain(showAll));
    }

    /** The controller of MainActivity with the intent LoginActivity gives it, not yet started. */
    protected static ActivityController<MainActivity> buildMain(boolean showAll) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("isShowAll", showAll);
        return Robolectric.buildActivity(MainActivity.class, intent);
    }

    /** Taps the tab and returns the fragment it shows. */
    protected static Fragment tab(MainActivity activity, String title) {
        // findText returns null when no tab has that title, and click then throws
        // NullPointerException.
        click(findText(activity.findViewById(R.id.ll_tabs), title));
        // Read after the click's idle, so the fragment the tab shows has been committed.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_root);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first view under root whose text is the given one. */
    protected static TextView findText(View root, String text) {
        // Searches depth-first with children in order. contentEquals compares characters, so
        // styled text matches too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static <T extends Activity> T started(ActivityController<T> controller) {
        // setup runs create, start and resume. idle runs what they posted.
        T activity = controller.setup().get();
        idle();
        return activity;
    }
}
