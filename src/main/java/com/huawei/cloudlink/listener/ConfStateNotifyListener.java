package com.huawei.cloudlink.listener;

import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;

/**
 * The conference state listener the SDK registers at init; it keeps the no-op defaults, so it
 * only makes sure a listener is in place.
 */
public class ConfStateNotifyListener extends ConfStateNotifyCallback {
}
