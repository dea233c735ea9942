/*
 * Holds only the version string it is built with; UpgradeImpl passes the installed version name,
 * or an empty string when the package lookup fails.
 */
package com.huawei.hwmbiz.login.model;

/**
 * 升级检查结果: 当前安装的版本
 */
public class UpgradeInfoModel {
    private final String currentVersion;

    public UpgradeInfoModel(String currentVersion) {
        this.currentVersion = currentVersion;
    }
}
