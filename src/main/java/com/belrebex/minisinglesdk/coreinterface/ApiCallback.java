/*
 * Generic callback receiving data, an error code with message, or progress with status.
 */
package com.belrebex.minisinglesdk.coreinterface;

public interface ApiCallback<T> {
    void onDataReceived(T data);
    void onException(int code, String message);
    void onProgress(Object data, int status);
}
