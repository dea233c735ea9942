// Stand-in for the QQ open SDK (com.tencent.tauth, com.tencent.connect), not served: no registry artifact. A plain stand-in: QQ is never present, so every share reports an error.
package com.tencent.tauth;

/**
 * An error reported to a share listener.
 */
public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
