package com.huawei.hwmbiz.setting;

/**
 * The site a host app's users belong to; the description is the value kept as the app edition.
 */
public enum SiteType {
    SITE_TYPE_HEC_CN("site_type_hec_cn");

    private final String description;

    SiteType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
