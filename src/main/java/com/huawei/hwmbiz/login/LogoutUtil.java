/*
 * Takes no arguments and returns nothing; both releases go to the one ApiFactory instance, cache
 * instances first.
 */
package com.huawei.hwmbiz.login;

import com.huawei.hwmfoundation.hook.api.ApiFactory;

/**
 * 登出后清理: 释放按用户缓存的数据与可释放的接口实例
 */
public class LogoutUtil {
    public static void logoutClearData() {
        ApiFactory.getInstance().releaseCacheInstance();
        ApiFactory.getInstance().releaseApiInstanceReleasable();
    }

}
