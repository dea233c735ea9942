package com.huawei.imsdk;

/**
 * Result of sending one IM message, keyed by the message's sequence id.
 */
public interface HwMResultCallback<T> {
    void onSuccess(String msgSeq, T response);

    void onFailure(String msgSeq, int errorCode, String description);
}
