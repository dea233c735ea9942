package com.huawei.cloudlink.tup.callback;

/**
 * Receives one response or notification of the native engine as JSON text.
 */
public interface TupCallback {
    void onCallback(int responseCode, String response);
}
