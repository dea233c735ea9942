package com.huawei.hwmbiz.setting;

public class SiteType {
    public static final String SITE_TYPE_HEC_CN = "site_type_hec_cn";

}
