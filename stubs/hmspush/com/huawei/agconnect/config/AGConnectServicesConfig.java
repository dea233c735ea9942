// Stand-in for Huawei HMS push and AGConnect (com.huawei.hms, com.huawei.agconnect), not served: no registry artifact. A plain stand-in: no push service here.
package com.huawei.agconnect.config;

import android.content.Context;

/**
 * Values of the packaged AGConnect config; there is none in this build.
 */
public class AGConnectServicesConfig {

    private AGConnectServicesConfig() {
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        return null;
    }
}
