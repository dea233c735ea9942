/*
 * Static helpers that query the device and the running app and open system screens. The only state
 * is the screen metrics, read once from system resources when the class loads. Network helpers
 * read the active NetworkInfo: getCurrentNetInfo combines the carrier name, the lowercase type
 * name and a channel label that getConnectionInfo takes from getType. The APK helpers chain
 * together: verifyApk first checks the archive's package name from getPackageNameFromApk, then
 * compares getApkSigInfo's signer hash with getSignSHA256's installed-signature hash, both
 * lowercase SHA-256 hex. installApk hands a file to the system installer and then usually ends the
 * app's own process.
 */
package com.huawei.hwmfoundation.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.annotations.NonNull;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 设备相关的工具类
 * 获取设备信息、获取显示设备属性
 *
 */

public class DeviceUtil {
    private static final String TAG = "DeviceUtil";
    /**
     * Set to 0, the same value as ConnectivityManager.TYPE_MOBILE, so getNetWorkType's three
     * results are -1 (none), 0 (mobile) and 1 (TYPE_WIFI).
     */
    public static final int NETWORK_MOBILE = 0;
    /**
     * 设备无网络
     */
    public static final int NETWORK_NONE = -1;
    /**
     * 应用详情页Uri的scheme
     */
    private static final String SCHEME = "package";

    /**
     * 屏幕宽度
     */
    private static int screenWidth;
    /**
     * 屏幕高度
     */
    private static int screenHeight;
    /**
     * 屏幕像素密度与DPI的比例
     */
    private static float density;

    static {
        // Uses the system-wide resources rather than an app Context, so no Context is needed at
        // class load. The three fields are never reassigned, so later changes such as rotation are
        // not reflected in the getters.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        density = displayMetrics.density;
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }


    /**
     * 获取statusBar高度
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int result = 0;
        // Looks up the framework's own dimen resource by name, so the height follows the running
        // system's definition; if the lookup returns 0 (not found) the method yields 0, the same
        // as for a null context.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取设备网络类型
     *
     * @param context application context
     * @return NETWORK_NONE, ConnectivityManager.TYPE_WIFI, NETWORK_MOBILE
     */
    public static int getNetWorkType(Context context) {
        // Starts at NETWORK_NONE, so a connected network of any type other than wifi or mobile
        // (for example ethernet) reports the same -1 as having no network.
        int netType = NETWORK_NONE;
        if (context == null) {
            return netType;
        }
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Requires isConnected, which is stricter than isNetworkConnected below, where isAvailable
        // alone is enough.
        if (info != null && info.isConnected()) {
            int type = info.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                netType = ConnectivityManager.TYPE_WIFI;
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                netType = NETWORK_MOBILE;
            }
        }
        return netType;
    }


    /**
     * 隐藏软键盘
     */
    public static void hideInputKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the focused view's window token, so nothing happens when
        // no view in the activity has focus. HIDE_NOT_ALWAYS leaves a keyboard that was shown
        // explicitly on screen.
        View focusView = activity.getCurrentFocus();
        if (focusView != null && inputManager != null) {
            inputManager.hideSoftInputFromWindow(focusView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 判断是否为华为设备
     */
    public static boolean isHuawei() {
        // By operator precedence this is true when the manufacturer contains the vendor name, or
        // the device name contains "hw", or the fingerprint contains "hw". The last two checks
        // lower-case with the default locale, not Locale.US.
        return !TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.toLowerCase(Locale.US).contains("huawei") || (!TextUtils.isEmpty(Build.DEVICE) && Build.DEVICE.toLowerCase().contains("hw") || (!TextUtils.isEmpty(Build.FINGERPRINT) && Build.FINGERPRINT.toLowerCase().contains("hw")));
    }

    /**
     * 获取华为emui版本
     */
    public static String getEMUI() {
        String emuiVerion = "";
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection. Any
            // reflection failure is logged and the empty string is returned; a missing property
            // also comes back as the property API's default value.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            // get is a static method, so the Class object passed as the receiver is ignored by
            // invoke.
            emuiVerion = (String) get.invoke(c, "ro.build.version.emui");
        } catch (ClassNotFoundException | IllegalAccessException | IllegalArgumentException | NoSuchMethodException | SecurityException | InvocationTargetException e) {
            HCLog.e(TAG, "getEMUI error" + e.toString());
        }
        return emuiVerion;
    }

    /**
     * 跳转至应用详情页
     */
    public static void showInstalledAppDetails(Context ctx, String packageName) {
        if (ctx == null) {
            return;
        }
        // Below API 21 nothing is launched and no error is reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts(SCHEME, packageName, null);
            intent.setData(uri);
            // Needed because ctx may be an application or service context, and starting an
            // activity from outside an Activity requires a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        }
    }

    /**
     * 拉起开机自启页面
     *
     * @param osVersion 版本号，包含"8."时使用另一个页面
     */
    public static void showAutoStartSetting(Context ctx, String osVersion) {
        if (ctx == null) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName componentName = null;
            if (isHuawei()) {
                // A version string containing "8." selects the older startup-control screen. A
                // null osVersion on a matching device throws NullPointerException, which the
                // RuntimeException catch logs.
                if (osVersion.contains("8.")) {
                    // unflattenFromString expands a class part starting with "." by prefixing the
                    // package, giving a full class name under the system manager package.
                    componentName = ComponentName.unflattenFromString("com.huawei.systemmanager/" + ".appcontrol.activity.StartupAppControlActivity");
                } else {
                    componentName = ComponentName.unflattenFromString("com.huawei.systemmanager/" + ".startupmgr.ui.StartupNormalAppListActivity");
                }
            }
            // On other devices componentName stays null, so the intent has neither action nor
            // component. Any failure to start it surfaces as a RuntimeException and is only
            // logged.
            intent.setComponent(componentName);
            ctx.startActivity(intent);
        } catch (RuntimeException e) {
            HCLog.e(TAG, e.toString());
        }
    }

    /**
     * 获取当前网络信息
     */
    public static String[] getCurrentNetInfo(Context context) {
        if (context == null) {
            HCLog.e(TAG, "context is null ");
            return null;
        }

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null) {
            HCLog.e(TAG, "NetworkInfo info is null ");
            return null;
        }
        //逻辑节点
        String netName = info.getTypeName().toLowerCase(Locale.US);
        JSONObject jsonObject = getConnectionInfo(info);
        //运营商
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Carrier name from the SIM; it can be empty when there is no SIM.
        String carrier = telephonyManager.getSimOperatorName();
        //物理节点
        String channel = "";
        try {
            // The "type" key is always written by getConnectionInfo. The catch keeps channel as ""
            // rather than failing the whole call.
            channel = jsonObject.getString("type");
        } catch (JSONException e) {
            HCLog.e(TAG, "JSONException: " + e.toString());
        }
        // Result order is fixed: [carrier, type name, channel], where channel is getType's label
        // or "none" when the network is not both connected and available. Returns null for a null
        // context or no active network.
        return new String[]{carrier, netName, channel};
    }

    /**
     * Builds {"type", "extraInfo"}: type stays "none" unless the network is both connected and
     * available, in which case getType classifies it. extraInfo carries the platform's extra info,
     * such as an access point name, when the platform supplies it.
     */
    private static JSONObject getConnectionInfo(NetworkInfo networkInfo) {
        String name = "";
        String type = "none";

        if (networkInfo != null) {
            if (networkInfo.isConnected() && networkInfo.isAvailable()) {
                type = getType(networkInfo);
            }
            name = networkInfo.getExtraInfo();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("extraInfo", name);
        } catch (JSONException e) {
            HCLog.i(TAG, "getConnectionInfo error" + e.toString());
        }
        return jsonObject;
    }

    /**
     * Returns "none" for null info, "wifi", "ethernet", or a generation label "2g" to "5g" for
     * mobile or cellular type names. Every other case, including an unlisted mobile subtype, gives
     * "unknown".
     */
    public static String getType(NetworkInfo info) {
        String type = "unknown";

        if (info != null) {
            String name = info.getTypeName().toLowerCase(Locale.US);
            HCLog.i(TAG, "toLower : " + name.toLowerCase());
            HCLog.i(TAG, "getSubtypeName toLower : " + info.getSubtypeName().toLowerCase(Locale.US));
            if (name.equals("wifi")) {
                type = "wifi";
                return type;
            } else {
                List<String> ethernet = Arrays.asList("ethernet", "eth");
                // Accepts both spellings so either platform type name maps to the single label
                // "ethernet".
                if (ethernet.contains(name.toLowerCase(Locale.ENGLISH))) {
                    return "ethernet";
                }

                if (name.equals("mobile") || name.equals("cellular")) {
                    // The subtype is matched exactly against the lists below. For example, type
                    // "MOBILE" with subtype "LTE" lower-cases to "lte" and returns "4g", while
                    // "HSPA+" becomes "hspa+" and also returns "4g". Plain "hspa" falls in the 3g
                    // list.
                    String subtype = info.getSubtypeName().toLowerCase(Locale.US);
                    List<String> types2g = Arrays.asList("gsm", "gprs", "edge", "2g");
                    if (types2g.contains(subtype)) {
                        return "2g";
                    }

                    List<String> types3g = Arrays.asList("cdma", "umts", "1xrtt", "ehrpd", "hsupa", "hsdpa", "hspa", "3g");
                    if (types3g.contains(subtype)) {
                        return "3g";
                    }

                    List<String> types4g = Arrays.asList("lte", "umb", "hspa+", "4g");
                    if (types4g.contains(subtype)) {
                        return "4g";
                    }

                    List<String> types5g = Arrays.asList("5g", "nr");
                    if (types5g.contains(subtype)) {
                        return "5g";
                    }
                }
            }
        } else {
            type = "none";
        }

        return type;
    }


    /**
     * 检查系统是否root
     *
     * @return true 已root  false 未root
     */
    public static boolean isSystemRoot() {
        boolean root = false;
        try {
            String cmd = "su";
            HCLog.i(TAG, "Root: exec su");
            // If the su binary cannot be started, exec throws IOException and root stays false.
            Process process = Runtime.getRuntime().exec(cmd);
            HCLog.i(TAG, "root: exec writeBytes");
            // Feeds one command and then "exit" to the shell's stdin; closing the stream ends its
            // input so waitFor can return.
            try (DataOutputStream os = new DataOutputStream(process.getOutputStream())) {
                os.writeBytes("echo \"Do I have root?\" >/system/sd/temporary.txt\n");
                os.writeBytes("exit\n");
                os.flush();
            }
            int waitFor = process.waitFor();
            HCLog.i(TAG, "root: waitFor()#" + waitFor);
            // Only exit code 255 counts as not rooted; any other exit status, including a failure
            // of the echo command itself, is treated as root.
            root = 255 != process.exitValue();
            HCLog.i(TAG, "root: exitValue()" + process.exitValue());
        } catch (InterruptedException e) {
            HCLog.e(TAG, "error is" + e.toString());
            HCLog.e(TAG, "root: InterruptedException");
            root = false;
        } catch (IOException e) {
            // su 无法执行，视为未root
        }
        HCLog.i(TAG, "root = " + root);
        return root;
    }

    /**
     * 设备是否在通话
     */
    public static boolean isInSIMCall(Context context) {
        if (context == null) {
            return false;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Any state other than idle, either ringing or off-hook, counts as being in a call.
        return tm.getCallState() != TelephonyManager.CALL_STATE_IDLE;
    }

    /**
     * 获取系统的版本信息
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取屏幕密度
     */
    public static float getDensity() {
        return density;
    }

    /**
     * 获取当前app的version name
     */
    public static String getVersionName(Context context) {
        if (context == null)
            return null;
        String versionName = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            // Flags 0 request only the basic package record, which already carries versionName; a
            // missing package yields null.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            HCLog.w("getVersionName", "getVersionName occur nnf excp");
        }
        return versionName;
    }

    /**
     * 判断当前应用进程是否在前台
     */
    public static boolean isAppAlive(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        String currentPackName = context.getPackageName();
        // Only the first process whose name equals the package name is examined; that process
        // decides the result. A match whose importance is anything but foreground (visible,
        // service, cached) gives false, as does no match at all.
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(currentPackName)) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * 网络是否可用
     *
     * @return true 网络可用
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netWorkInfo = connectivityManager.getActiveNetworkInfo();
            // isAvailable without isConnected, so a network that is available but still connecting
            // counts as usable here.
            return netWorkInfo != null && netWorkInfo.isAvailable();
        }
        return false;
    }

    /**
     * 获取签名SHA256
     */
    public static String getSignSHA256(Context context) {
        try {
            if (context == null)
                return "";
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed, so for a package with several signers the result
            // reflects just that one.
            byte[] cert = packageInfo.signatures[0].toByteArray();
            MessageDigest digest = null;
            try {
                digest = MessageDigest.getInstance("SHA-256");
                if (digest != null) {
                    byte[] shaBytes = digest.digest(cert);
                    StringBuilder hexString = new StringBuilder();
                    for (byte b : shaBytes) {
                        // (0xFF & b) | 0x100 always gives a three-digit hex value, and
                        // substring(1, 3) keeps the last two digits. For example, b = 0x0A gives
                        // 0x10A, then "10a", then "0a"; b = -1 gives 0x1FF, then "ff". The result
                        // is 64 lowercase hex characters.
                        hexString.append(Integer.toHexString(0xFF & b | 0x100).substring(1, 3));
                    }
                    return hexString.toString();
                }
            } catch (NoSuchAlgorithmException e) {
                HCLog.e(TAG, "[getSignSHA256]: " + e.toString());
            }
        } catch (PackageManager.NameNotFoundException e) {
            HCLog.e(TAG, "[getSignSHA256]: " + e.toString());
        }
        return "";
    }

    /**
     * Get apk signature info
     *
     * @param apkPath apk path
     * @return signature SHA256
     */
    public static String getApkSigInfo(@NonNull String apkPath) {
        // The result is null when the archive cannot be opened, has no AndroidManifest.xml entry,
        // or that entry carries no certificates.
        try (JarFile jarFile = new JarFile(apkPath)) {
            JarEntry jarEntry = jarFile.getJarEntry("AndroidManifest.xml");
            if (jarEntry != null) {
                byte[] buffer = new byte[10 * 1024];
                try (InputStream inputStream = new BufferedInputStream(jarFile.getInputStream(jarEntry))) {
                    // The loop only drains the stream. A JarFile entry's certificates are
                    // available only after its data has been read to the end, so getCertificates
                    // below would return null without this.
                    while (inputStream.read(buffer, 0, buffer.length) != -1) {
                        HCLog.i(TAG, "[getApkSigInfo] read xml to buffer. buffer size:" + buffer.length);
                    }
                }
                Certificate[] certificates = jarEntry.getCertificates();
                if (certificates != null && certificates.length > 0) {
                    // The first certificate of the first signer is hashed with the same SHA-256
                    // and hex encoding as getSignSHA256, so the two strings can be compared
                    // directly.
                    X509Certificate jarSigner = (X509Certificate) certificates[0];

                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    byte[] shaBytes = digest.digest(jarSigner.getEncoded());
                    StringBuilder hexString = new StringBuilder();
                    for (byte b : shaBytes) {
                        hexString.append(Integer.toHexString(0xFF & b | 0x100).substring(1, 3));
                    }
                    return hexString.toString();
                }
            }

        } catch (IOException | NoSuchAlgorithmException | CertificateEncodingException e) {
            HCLog.e(TAG, "[getApkSigInfo] " + e.getMessage());
        }
        return null;
    }

    /**
     * Verify apk data.
     *
     * @param context context
     * @param apkPath apk path
     * @return true if the verify is successful , otherwise false
     */
    public static boolean verifyApk(@NonNull Context context, @NonNull String apkPath) {
        // The @NonNull annotations do not stop nulls at run time, so null or empty arguments are
        // rejected here.
        if (context == null || TextUtils.isEmpty(apkPath)) {
            return false;
        }

        String packageName = getPackageNameFromApk(context, apkPath);
        String originPackageName = context.getPackageName();
        // Checked first so that an archive for another package is rejected without opening it as a
        // jar. A null package name from an unreadable archive also fails here.
        if (!originPackageName.equals(packageName)) {
            HCLog.e(TAG, "[verifyApk] verify packageName fail apk packageName = " + packageName + " origin packageName = " + originPackageName);
            return false;
        }
        String apkSig = getApkSigInfo(apkPath);
        String originSig = getSignSHA256(context);
        // A null apkSig always fails. An installed signature that could not be read gives "",
        // which never equals a real 64-character hash.
        if (apkSig != null && apkSig.equals(originSig)) {
            return true;
        }
        HCLog.e(TAG, "[verifyApk] verify SHA256 fail apkSha256 = " + apkSig + " originSha256 = " + originSig);
        return false;
    }

    /**
     * Get package name from a signed apk file
     *
     * @param context context
     * @param apkPath apk path
     * @return the package name of the apk
     */
    public static String getPackageNameFromApk(@NonNull Context context, @NonNull String apkPath) {
        if (context != null) {
            if (!TextUtils.isEmpty(apkPath)) {
                // getPackageArchiveInfo parses the archive file without installing it; it returns
                // null when the file is not a readable package.
                PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
                if (info != null) {
                    return info.packageName;
                }
            }
        }
        return null;
    }

    public static PackageInfo getPackageInfoFromApk(@NonNull Context context, @NonNull String apkPath) {
        if (context != null) {
            if (!TextUtils.isEmpty(apkPath)) {
                return context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            }
        }
        return null;
    }

    public static ApplicationInfo getApplicationInfoFromApk(@NonNull Context context, @NonNull String apkPath) {
        ApplicationInfo applicationInfo = null;
        // Delegates to getPackageInfoFromApk, so a null context, empty path or unparsable archive
        // all give null.
        PackageInfo packageInfo = DeviceUtil.getPackageInfoFromApk(context, apkPath);
        if (packageInfo != null) {
            applicationInfo = packageInfo.applicationInfo;
        }
        return applicationInfo;
    }

    public static boolean installApk(Context context, String apkPath) {
        if (context == null || TextUtils.isEmpty(apkPath)) {
            HCLog.e(TAG, "installApk: param is null");
            return false;
        }

        File apkFile = new File(apkPath);
        if (!apkFile.exists()) {
            HCLog.e(TAG, "installApk: file not exist");
            return false;
        }

        if (!apkFile.isFile()) {
            HCLog.e(TAG, "installApk: file type is error");
            return false;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String packageName = context.getPackageName();
            String authority = packageName + ".fileprovider";
            Uri uri = Foundation.getFileProvider().getUriForFile(context, authority, apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");

            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            // Every activity that can handle the install intent gets read and write access to the
            // URI, because the installer that finally runs may be any of them.
            for (ResolveInfo resolveInfo : resInfoList) {
                packageName = resolveInfo.activityInfo.packageName;
                HCLog.i(TAG, "installApk: grantUri packageName: " + packageName);
                context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        } else {
            // Below API 24 a plain file URI made from the absolute path is accepted by the
            // installer.
            intent.setDataAndType(Uri.parse("file://" + apkFile.toString()),
                    "application/vnd.android.package-archive");
        }

        context.startActivity(intent);
        // After the installer is launched the app ends its own process, except on devices whose
        // brand equals this single name, ignoring case. On that path the caller only sees true for
        // the excluded brand.
        if (!Build.BRAND.equalsIgnoreCase("oneplus")) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        return true;
    }


    public static String getAndroidId(@NonNull Context context) {
        if (context == null) {
            return "";
        }
        // Returns "" for a null context, otherwise the secure setting's value for this device and,
        // on newer systems, for the app's signing key.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static void moveTaskToFront(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            HCLog.i(TAG, "activityManager == null");
            return;
        }
        // Looks at up to 100 running tasks. The first one whose top activity belongs to this
        // package is brought forward together with the home screen behind it, and the search then
        // stops.
        List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(100);
        if (taskList != null) {
            String packageName = context.getPackageName();
            for (ActivityManager.RunningTaskInfo task : taskList) {
                if (task.topActivity != null) {
                    if (task.topActivity.getPackageName().equals(packageName)) {
                        activityManager.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_WITH_HOME);
                        break;
                    }
                }
            }
        }
    }
}
