package com.huawei.hwmbiz.impl;

/**
 * A conference action started from the enter button.
 */
public interface ConfAction {
    void onEnterClick();
}
