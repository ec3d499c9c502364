// Stand-in for StatusBarCompat (com.githang:status-bar-compat), which no registry serves: sets
// the colour of an activity's status bar through its window.
package com.githang.statusbar;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarCompat {

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
