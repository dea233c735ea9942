// Stand-in for the QQ open SDK (com.tencent.tauth, com.tencent.connect), not served: no registry artifact. A plain stand-in: QQ is never present, so every share reports an error.
package com.tencent.tauth;

/**
 * The outcome of a share.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
