package com.huawei.hwmconf.presentation.dependency;

/**
 * What happens to the in-meeting screen when the app recalls the user out of it.
 */
public interface IRecallDifferenceHandle {
    void doRecall();
}
