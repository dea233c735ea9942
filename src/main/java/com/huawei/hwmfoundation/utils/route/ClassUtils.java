/*
 * Lists the router binding class names by scanning the installed APK's dex file for names under
 * the router package. When no dex can be opened, it falls back to the class loader's resources.
 * The fallback handles both jar and directory resources and returns only top-level classes that
 * sit directly in the package.
 */
package com.huawei.hwmfoundation.utils.route;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;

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
        // Only sourceDir, the path of the installed package, is used from this info.
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        List<String> classNames = new ArrayList<>();
        DexFile dexFile = null;
        try {
            dexFile = new DexFile(info.sourceDir);
            Enumeration<String> entries = dexFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement();
                // A plain prefix test, so inner classes and classes in deeper packages under the
                // same prefix are also returned on the dex path.
                if (name.startsWith(ROUTER_PACKAGE)) {
                    classNames.add(name);
                }
            }
        } catch (RuntimeException e) {
            // no dex behind the app (a JVM host): its classes are on the class path
            classNames.addAll(getFileNameByClassPath(context.getClassLoader()));
        } finally {
            if (dexFile != null) {
                // Closing in finally releases the dex on both the normal path and the fallback
                // path.
                dexFile.close();
            }
        }
        return classNames;
    }

    private static List<String> getFileNameByClassPath(ClassLoader loader) throws IOException {
        List<String> classNames = new ArrayList<>();
        // For example, "com/huawei/cloudlink/router/routermap", the resource path of the package.
        String path = ROUTER_PACKAGE.replace('.', '/');
        Enumeration<URL> urls = loader.getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            List<String> files = new ArrayList<>();
            // Jar resources are scanned entry by entry for names under path + "/", and each is cut
            // to the part after the package, e.g. ".../routermap/Foo.class" becomes "Foo.class".
            if ("jar".equals(url.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    if (name.startsWith(path + "/")) {
                        files.add(name.substring(path.length() + 1));
                    }
                }
            } else {
                // Directory resources are listed directly. The path is URL-decoded so that escapes
                // such as %20 become spaces, and list returns null when the path is not a readable
                // directory.
                String[] names = new File(URLDecoder.decode(url.getPath(), "UTF-8")).list();
                if (names != null) {
                    files.addAll(Arrays.asList(names));
                }
            }
            for (String file : files) {
                // Keeps only top-level classes directly in the package: "$" excludes inner classes
                // and "/" excludes subpackage entries from jars. For example, "Foo.class" becomes
                // "com.huawei.cloudlink.router.routermap.Foo".
                if (file.endsWith(".class") && !file.contains("$") && !file.contains("/")) {
                    classNames.add(ROUTER_PACKAGE + "." + file.substring(0, file.length() - ".class".length()));
                }
            }
        }
        return classNames;
    }
}
