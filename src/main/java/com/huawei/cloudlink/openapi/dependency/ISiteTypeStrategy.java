package com.huawei.cloudlink.openapi.dependency;

import com.huawei.hwmbiz.setting.SiteType;

/**
 * Which site the host app's users belong to.
 */
public interface ISiteTypeStrategy {
    SiteType getSiteType();
}
