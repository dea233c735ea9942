package com.huawei.cloudlink.openapi.api.param;

/**
 * Media of a conference to create.
 */
public enum ConfType {
    CONF_AUDIO,
    CONF_VIDEO,
    CONF_VIDEO_AND_DATA
}
