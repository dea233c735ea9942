// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), not served: no registry artifact. A plain stand-in: no push service here.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Registration with the vendor's push service; nothing is registered here.
 */
public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
        Log.i("MiPushClient", "registerPush: no push service in this build");
    }
}
