/*
 * Handles the hide-external-label event and reports a boolean outcome to the caller.
 */
package com.huawei.hwmconf.presentation.dependency;

public interface IHideExternalLabelHandle {
    boolean onHideExternalLabelEvent();
}
