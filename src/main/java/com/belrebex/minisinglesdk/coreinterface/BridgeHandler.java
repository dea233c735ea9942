/*
 * Handler given an activity and data string, replying through CallBackFunction;
 * MiniSdk.registerHandler stores it by name.
 */
package com.belrebex.minisinglesdk.coreinterface;

import android.support.v4.app.FragmentActivity;

public interface BridgeHandler {

    void handler(FragmentActivity activity, String data, CallBackFunction function);
}
