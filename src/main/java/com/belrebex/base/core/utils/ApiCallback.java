/*
 * Async callback contract: a result, an error code with message, or a progress percent.
 */
package com.belrebex.base.core.utils;

public interface ApiCallback<T> {

    void onDataReceived(T data);

    void onException(int errCode, String errMsg);


    void onProgress(final Object msgType, final int percent);
}
