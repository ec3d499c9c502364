// Stand-in for the JPush Android SDK's JPushInterface (cn.jpush.android), which no registry
// serves. Push is a server that commands devices and is not rebuilt here: this connects to
// nothing and sends nothing; it only keeps the alias it was given, in the app's
// SharedPreferences file "jpush_stub" under the key "alias".
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences("jpush_stub", Context.MODE_PRIVATE)
                .edit()
                .putString("alias", alias)
                .apply();
    }
}
