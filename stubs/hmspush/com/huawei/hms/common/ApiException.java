// Stand-in for Huawei HMS push and AGConnect (com.huawei.hms, com.huawei.agconnect), not served: no registry artifact. A plain stand-in: no push service here.
package com.huawei.hms.common;

/**
 * A failed HMS call.
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
