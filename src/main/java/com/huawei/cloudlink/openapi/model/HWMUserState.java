package com.huawei.cloudlink.openapi.model;

/**
 * What the user is busy with: nothing, a call or a conference.
 */
public enum HWMUserState {
    HWM_STATE_IDLE,
    HWM_STATE_IN_CALL,
    HWM_STATE_IN_CONF
}
