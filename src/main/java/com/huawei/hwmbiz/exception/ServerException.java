/*
 * Checked exception for an HTTP failure that keeps the status code and request id as fields and
 * also folds both into its message.
 */
package com.huawei.hwmbiz.exception;

public class ServerException extends Exception {
    private static final long serialVersionUID = 1L;

    private final int statusCode;

    private final String requestId;

    public ServerException(int statusCode, String requestId) {
        // For example, status 503 with request id r1 gives "status code: 503 x-request-id: r1"; a
        // null id prints as "null".
        super("status code: " + statusCode + " x-request-id: " + requestId);
        this.statusCode = statusCode;
        this.requestId = requestId;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * The HTTP status code a ServerException carries; 0 for any other throwable or null.
     */
    public static int getStatusCodeFromThrowable(Throwable throwable) {
        if (throwable instanceof ServerException) {
            return ((ServerException) throwable).getStatusCode();
        }
        return 0;
    }
}
