/*
 * Entry point that starts the local backend server and then runs this class's own launch test
 * through JUnitCore, so Robolectric boots the app from its manifest with the configured screen.
 * The test finds the launcher activity, brings it through setup and lets the main looper settle.
 * It then walks the window's view tree to print visible texts and draws the decor view into a
 * bitmap. main prints any failure traces and turns the result into the process exit code.
 */
package com.synenix.ljyznbg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * The start command (README): starts the backend stand-in on 127.0.0.1, then launches the app under
 * Robolectric as Android does (the manifest's Application, then its launcher activity), prints what
 * the first screen shows and writes its picture to target/launch-screen.png. Not a test (surefire
 * runs *Test classes only).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    public static void main(String[] args) {
        // A value already given on the command line is kept; the default is set here, before
        // JUnitCore runs, so Robolectric sees it when it starts.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // Started before the test runs; the api.host and api.host2 properties printed next are
        // read only after this call.
        BackendServer.start();
        System.out.println("backend stand-in: api.host=" + System.getProperty("api.host") + " api.host2=" + System.getProperty("api.host2"));
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "launched OK" : "launch FAILED");
        // Exit code 1 on any failure lets a calling script detect a failed launch.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The intent comes from the manifest's launcher entry; if none is declared it is null and
        // the next line throws NullPointerException.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, post-create, resume and visible, as a
        // real launch does.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Idling runs the tasks posted during startup, so the dump and picture reflect their
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Application: " + app.getClass().getName() + ", first screen: " + launcher.getName());
        View root = activity.getWindow().getDecorView();
        dump(root);
        // setup has measured and laid out the decor view, so its size sets the bitmap size; a zero
        // width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/launch-screen.png");
        // mkdirs creates the target directory if needed, relative to the working directory of the
        // run.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    private static void dump(View v) {
        // A hidden or gone view is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty EditText is printed by its hint in square brackets, so input fields still
            // show up; other empty text views print nothing.
            String text = t.getText().length() > 0 ? t.getText().toString() : (t instanceof EditText && t.getHint() != null ? "[" + t.getHint() + "]" : "");
            if (!text.isEmpty()) {
                System.out.println("  " + v.getClass().getSimpleName() + ": " + text);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i));
            }
        }
    }
}
