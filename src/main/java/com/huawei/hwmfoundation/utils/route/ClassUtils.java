package com.huawei.hwmfoundation.utils.route;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import dalvik.system.DexFile;

/**
 * Finds the router binding classes in the app's code.
 */
final class ClassUtils {
    private static final String ROUTER_PACKAGE = "com.huawei.cloudlink.router.routermap";

    private ClassUtils() {
    }

    /**
     * Names of the classes in the router binding package.
     */
    static List<String> getFileNameByPackageName(Context context)
        throws PackageManager.NameNotFoundException, IOException, InterruptedException {
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        List<String> classNames = new ArrayList<>();
        DexFile dexFile = new DexFile(info.sourceDir);
        try {
            Enumeration<String> entries = dexFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement();
                if (name.startsWith(ROUTER_PACKAGE)) {
                    classNames.add(name);
                }
            }
        } finally {
            dexFile.close();
        }
        return classNames;
    }
}
