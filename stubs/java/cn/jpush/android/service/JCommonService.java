// Stand-in for the JPush Android SDK's JCommonService (cn.jpush.android), which no registry
// serves: the service the app's PushService extends. With no push server it does nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
