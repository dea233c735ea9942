// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), not served: no registry artifact. A plain stand-in: the
// registration gets a made-up id at once, handed to the app's receivers; there is no vendor's push service here.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.Collections;
import java.util.UUID;

/**
 * Registration with the vendor's push service: an id for this app on this phone, told to each of the
 * app's receivers (the manifest's PushMessageReceiver subclasses) as the "register" command's result.
 */
public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
        MiPushCommandMessage result = new MiPushCommandMessage();
        result.setCommand("register");
        result.setCommandArguments(Collections.singletonList("mi-" + UUID.nameUUIDFromBytes((appId + context.getPackageName()).getBytes())));
        result.setResultCode(0);
        try {
            ActivityInfo[] receivers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
            for (ActivityInfo r : receivers == null ? new ActivityInfo[0] : receivers) {
                Class<?> type = Class.forName(r.name, false, context.getClassLoader());
                if (PushMessageReceiver.class.isAssignableFrom(type)) {
                    ((PushMessageReceiver) type.newInstance()).onReceiveRegisterResult(context, result);
                }
            }
        } catch (Exception e) {
            Log.i("MiPushClient", "registerPush: " + e);
        }
    }
}
