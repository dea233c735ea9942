/*
 * Shared constants for settings code, including switch values and the JSON field names read from
 * config results.
 */
package com.huawei.hwmbiz.setting.constant;

public class Constants {
    public static final String KEY_ASSET_VERSION = "asset_version";
    @Deprecated
    public static final int SWITCH_OFF = 0;
    /**
     * String forms of the deprecated int switch values, for example "0" for SWITCH_OFF.
     */
    public static final String SWITCH_OFF_STR = "0";

    @Deprecated
    public static final int SWITCH_ON = 1;
    public static final String SWITCH_ON_STR = "1";

    @Deprecated
    public static final int SWITCH_NOT_SET = -1;
    public static final String SWITCH_NOT_SET_STR = "-1";
    public static final String PREF_AUTO_CONNECT_LOG = "pref_auto_connect_log";


    public static final String ENTERPRISE_EMAIL = "enterprise_email";
    public static final String ENTERPRISE_DOMAIN = "enterprise_domain";

    public static final String RESULT_STR_PARAM = "param";
    public static final String RESULT_STR_RET_LENGTH = "_retlen";
    public static final String RESULT_STR_SYSCONFIG_LIST = "_sysconfiglist";
    /**
     * Field name for a config entry's value; PrivateConfigModel reads and writes it next to
     * "strkey".
     */
    public static final String RESULT_STR_VALUE = "strvalue";
    public static final String KEY_REPORT_ZIP_PATH = "report_zip_path";
    public static final String APP_EDITION = "app_edition";
}
