/*
 * Lists the situations a share list is built for, as passed to IShareHandle.buildShareItems.
 */
package com.huawei.hwmconf.presentation.dependency.share.model;

public enum ShareTypeEnum {
    SHARE_IN_CONF(0),
    SHARE_IN_WEBINAR_AUDIENCE(1),
    SHARE_IN_ADDRESS_INVITE(2),
    SHARE_IN_PREPARE_WEBINAR_AUDIENCE(3),
    SHARE_IN_WEBINAR_GUEST(4),
    SHARE_PREPARE_CONF(5),
    SHARE_IN_PREPARE_WEBINAR_GUEST(6);

    /**
     * Each constant stores a fixed int, 0 to 6 in declaration order.
     */
    private final int value;

    ShareTypeEnum(int value) {
        this.value = value;
    }
}
