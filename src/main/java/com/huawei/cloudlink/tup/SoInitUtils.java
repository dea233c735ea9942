/*
 * Reports whether the installed APK contains libhwm_conf.so for 32-bit or 64-bit ARM. It opens the
 * APK file as a zip archive and looks up the entry under lib/armeabi-v7a and then lib/arm64-v8a.
 */
package com.huawei.cloudlink.tup;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.huawei.hwmlogger.HCLog;

import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * {@hide}
 * describe the utils of loading so file
 */
public class SoInitUtils {
    private static final String HWM_CONF_LIB_NAME = "libhwm_conf.so";
    private static final String TAG = SoInitUtils.class.getSimpleName();

    /**
     * 判断当前容器apk是否打包旧版本tup so库,hwm_conf so库为旧so库与新so库判断标准
     *
     * @param application 当前进程app对象
     * @return {@link Boolean} true 为旧so库
     */
    public static boolean isUseOldSo(Application application) {
        final ApplicationInfo appInfo = application.getApplicationInfo();
        // try-with-resources closes the archive on every path; an unreadable APK is logged and
        // counted as not containing the library, so false is returned.
        try (ZipFile zipFile = new ZipFile(appInfo.sourceDir)) {
            return zipFile.getEntry("lib/armeabi-v7a/" + HWM_CONF_LIB_NAME) != null
                    || zipFile.getEntry("lib/arm64-v8a/" + HWM_CONF_LIB_NAME) != null;
        } catch (IOException e) {
            HCLog.e(TAG, e.getMessage());
        }
        return false;
    }
}
