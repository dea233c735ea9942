package com.belrebex.base.core.utils;

/**
 * 应用信息工具类.
 */
public class AppUtils {

    /**
     * 获取当前的应用的版本号
     *
     * @return 版本号
     */
    public static int getAppVersionCode() {
        // 版本号在此固定，不随构建信息变化
        return 138;
    }

    /**
     * 获取当前的应用的版本名字
     * @return 版本名称
     */
    public static String getAppVersionName() {
        return "1.3.8";
    }
}
