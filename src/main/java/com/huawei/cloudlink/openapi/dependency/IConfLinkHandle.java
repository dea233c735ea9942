package com.huawei.cloudlink.openapi.dependency;

import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;

/**
 * Builds the link guests open to join a conference.
 */
public interface IConfLinkHandle {
    String buildConfLink(ConfInfo confInfo);
}
