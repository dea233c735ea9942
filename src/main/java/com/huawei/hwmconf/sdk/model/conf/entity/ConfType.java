package com.huawei.hwmconf.sdk.model.conf.entity;

/**
 * Kind of conference: a normal meeting or a webinar.
 */
public enum ConfType {
    NORMAL,
    WEBINAR
}
