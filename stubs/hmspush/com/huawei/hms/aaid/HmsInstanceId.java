// Stand-in for Huawei HMS push and AGConnect (com.huawei.hms, com.huawei.agconnect), not served: no registry artifact. A plain stand-in: no push service here.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

/**
 * Push tokens; without the HMS core service every token request fails.
 */
public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS push service not available");
    }
}
