/*
 * Stateless helpers used across the SDK: time formatting in a fixed zone, status-bar colouring per
 * Android version and vendor, and a dialog that points to app settings. It also covers TLS socket
 * factory creation, stack-trace capture, URL building and resolving, dp/sp to pixel conversion,
 * and phone dialing behind a runtime permission request. The only shared state is one
 * SimpleDateFormat, guarded by synchronizing on it. setColor relies on isPhone and isLightColor to
 * choose its path, and doAPhoneCall hands over to doRealCall only after the permission result
 * arrives.
 */
package com.belrebex.minisinglesdk.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.api.BelrebexApi;
import com.belrebex.minisinglesdk.config.MiniSdk;
import com.belrebex.minisinglesdk.utils.mypermission.BelrebexPermission;
import com.belrebex.minisinglesdk.widget.dialog.CommonDialog;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;

/**
 * 通用工具方法
 */
public class MiniSingleUtils {

    /**
     * Shared by all callers; SimpleDateFormat is not thread-safe, which is why formatToSecond
     * locks on it.
     */
    private static final SimpleDateFormat sFormatToSecond2
            = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    public static String formatToSecond(long time) {
        synchronized (sFormatToSecond2) {
            Calendar calendar = getCalByDefTZ();
            calendar.setTimeInMillis(time);
            // The zone is set on the formatter on every call so output is always in the fixed
            // zone; for example, time 0 gives 1970/01/01 08:00:00.
            sFormatToSecond2.setTimeZone(calendar.getTimeZone());
            return sFormatToSecond2.format(calendar.getTime());
        }
    }

    private static Calendar getCalByDefTZ() {
        return Calendar.getInstance(getDefaultTimeZone());
    }


    private static TimeZone getDefaultTimeZone() {
        // Returns a fixed zone rather than the device's own, so results do not change with the
        // phone's setting.
        return TimeZone.getTimeZone("Asia/Shanghai");
    }

    /**
     * 设置状态栏颜色
     *
     * @param a
     * @param colorId
     */
    public static void setColor(Activity a, @ColorInt int colorId) {
        // Devices whose manufacturer or model contains meizu are left untouched.
        if (isPhone("meizu")) {//魅族系列
            return;
        }
        // 设置状态栏背景颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Dark status-bar icons need API 23, so on API 21 and 22 a light background colour is
            // swapped for c_gray4, keeping the light icons visible.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (isLightColor(a, colorId)) {
                    setBarColor(a, a.getResources().getColor(R.color.c_gray4));
                } else {
                    setBarColor(a, colorId);
                }
            } else {
                setBarColor(a, colorId);
            }
        }
        /**
         * 设置状态栏内容颜色当背景颜色为匹配中定义的浅色时状态栏内容为黑色否则为白色
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = a.getWindow().getDecorView();
            if (isLightColor(a, colorId)) {
                // setSystemUiVisibility replaces all current flags, so any other system UI flags
                // set earlier on this decor view are cleared here.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        } else if (isPhone("xiaomi")) {
            // 小米状态栏字体颜色可以修改必须是MUIV6或更高
            if (isLightColor(a, colorId)) {
                // Below API 23 only MIUI offers dark status-bar text, through the reflection
                // helper below.
                setMiuiStatusBarLightMode(a, true);
            } else {
                setMiuiStatusBarLightMode(a, false);
            }
        }

    }

    /**
     * 作用： 深色模式以及浅色模式的判断
     *
     * @param activity
     * @param color
     * @return
     */
    private static boolean isLightColor(Activity activity, int color) {
        int barColor = activity.getResources().getColor(R.color.c_title_background);
        int bgColor = activity.getResources().getColor(R.color.c_activity_bg);
        // Light means an exact match with one of two theme colours; any other colour, however
        // pale, counts as dark.
        if (barColor == color || bgColor == color) {
            return true;
        } else {
            return false;
        }
    }

    private static void setBarColor(Activity a, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Skips the call when the colour is already set.
            if (a.getWindow().getStatusBarColor() != colorId) {
                a.getWindow().setStatusBarColor(colorId);
            }
        }
    }

    /**
     * 此方法只支持MUIv6或更高版本
     *
     * @param activity
     * @param dark
     * @return
     */
    public static boolean setMiuiStatusBarLightMode(Activity activity, boolean dark) {
        // Returns true only when every reflective step succeeds; another ROM, a missing field or
        // method, or a null window gives false.
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                // setExtraFlags takes a value and a mask: passing the flag as both turns dark text
                // on, while passing 0 with the flag as mask clears just that bit and leaves the
                // other extra flags alone.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 检测当前手机框架是否符合
     *
     * @param manufacturer mz等等相关的手机,字符标记
     * @return
     */
    public static boolean isPhone(String manufacturer) {
        // Matches when the lower-cased manufacturer or model contains the argument, which is not
        // lower-cased itself, so callers must pass lower case; a device named Xiaomi matches
        // xiaomi but never Xiaomi.
        if (!TextUtils.isEmpty(Build.MANUFACTURER)) {
            if (Build.MANUFACTURER.toLowerCase().contains(manufacturer)) {
                return true;
            }
        }
        if (!TextUtils.isEmpty(Build.MODEL)) {
            if (Build.MODEL.toLowerCase().contains(manufacturer)) {
                return true;
            }
        }
        return false;
    }

    public static void handleNoPermision(final Activity context, String message, final DialogInterface.OnDismissListener listener) {
        // The confirm button launches the system app-management screen by explicit class name, and
        // any failure to launch it is ignored.
        CommonDialog commonDialog = new CommonDialog(context, new CommonDialog.onConfirmListener() {

            @Override
            public void onConfirm() {
                try {
                    Intent localIntent = new Intent();
                    localIntent.setAction("android.intent.action.MAIN");
                    localIntent.setClassName("com.android.settings", "com.android.settings.ManageApplications");
                    context.startActivity(localIntent);
                } catch (Exception ex) {
                }
            }
        });
        commonDialog.setTitle(context.getString(R.string.permission_get), message);
        commonDialog.show();
        if (listener != null) {
            commonDialog.setOnDismissListener(listener);
        }
    }

    public static OkHttpClient getTrustClient() {
        // Reuses the OkHttp client held by the BelrebexApi singleton.
        return BelrebexApi.getInstance().getOkhttpClient();
    }

    @SuppressLint("TrulyRandom")
    public static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory sSLSocketFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            sc.init(null, null,
                    new SecureRandom());
            sSLSocketFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }

        // Returns null if TLS setup throws, so callers must handle a null factory.
        return sSLSocketFactory;
    }

    /**
     * 打印捕获的异常信息
     *
     * @param e Throwable
     * @return 返回异常
     */
    public static String getStackTrace(Throwable e) {
        StringWriter sw = new StringWriter();
        // StringWriter.close has no effect, so sw.toString still returns the trace after the
        // finally block.
        try (PrintWriter pw = new PrintWriter(sw)) {
            e.printStackTrace(pw);
            pw.flush();
            sw.flush();
        } finally {
            try {
                sw.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return sw.toString();
    }

    /**
     * @param response:正常内容添加双引号
     * @return
     */
    public static String addResponseColon(String response) {
        // Wraps the text in double quotes without escaping quotes inside it; for example, ok
        // becomes "ok".
        return "\"" + response + "\"";
    }

    /**
     * 给url地址添加参数
     *
     * @param url    http://......
     * @param params
     */

    public static String addHttpParameters(String url, Map<String, String> params) {
        if (CollectionsUtil.isEmpty(params)) {
            return url;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            url = addHttpParameter(url, entry.getKey(), entry.getValue());
        }
        return url;
    }

    public static String addHttpParameter(String url, String param, String value) {
        final StringBuilder sb = new StringBuilder(url);
        // The separator depends only on whether a ? appears anywhere in the url.
        if (url.contains("?")) {
            sb.append("&");
        } else {
            sb.append("?");
        }
        // With an empty name the value is appended bare; names and values are appended as given,
        // without URL encoding.
        if (TextUtils.isEmpty(param)) {
            sb.append(value);
        } else {
            sb.append(param).append("=").append(value);
        }
        return sb.toString();
    }

    /**
     * 根据基本path和相对path
     * 返回新计算得到的path
     *
     * @return
     */
    public static String getAbsoluteURL(String strUrl, String strRelativeURL) {
        String strResult = "";
        try {
            URI uri = new URI(strUrl);
            URI uri2 = uri.resolve(strRelativeURL);
            // toURL throws IllegalArgumentException when the result is not absolute; it is caught
            // below like the parse errors, and any failure returns an empty string.
            URL url = uri2.toURL();
            System.out.println(url);
            strResult = url.toString();
        } catch (MalformedURLException e) {
            e.printStackTrace();

        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return strResult;
    }

    /**
     * 获取系统版本
     *
     * @return
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
    /******************************手机屏幕尺寸相关************************************/

    /**
     * 根据手机的分辨率从 dp(由于设计稿出来的一般为dp)的单位 转成为 px(像素)
     *
     * @param context 上下文
     * @param dpValue 值
     * @return int
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 10.3 dp at
        // density 2.0 is 20.6 + 0.5 = 21.1, giving 21 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * @param dpValue
     * @return
     */
    public static int dp2px(int dpValue) {
        // Uses the SDK-wide context from MiniSdk instead of one passed by the caller.
        return dip2px(MiniSdk.getContext(), dpValue);
    }


    /**
     * 根据手机的分辨率从 sp(像素) 转成为 px(像素)
     *
     * @param context 上下文
     * @param spValue sp值
     * @return int
     */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font-size setting, unlike density.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }


    /**
     * 判断能不能处理当前的intent
     *
     * @param context
     * @param intent  要验证的intent
     * @return true,标识可以处理这个intent
     */
    public static boolean hasIntentHandler(Context context, Intent intent) {
        // True when at least one activity resolves the intent; with flags 0 the match is not
        // limited to default-category activities.
        return context.getPackageManager().queryIntentActivities(intent, 0).size() > 0;
    }

    /**
     * 申请拨打电话权限，拨打电话
     */
    public static void doAPhoneCall(FragmentActivity activity, String phoneNum, boolean isDial) {
        BelrebexPermission permission = new BelrebexPermission(activity);
        // Both permissions are requested together, and dialing continues only when the callback
        // reports granted; otherwise a toast asks the user to enable the permission in system
        // settings.
        permission.request(granted -> {
            if (granted) {
                doRealCall(activity, phoneNum, isDial);
            } else {
                ToastUtil.show(activity, "请到系统设置中打开拨打电话的权限");
            }
        }, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * 发起真正的拨号动作
     */
    private static void doRealCall(final Context context, final String phoneNum, final boolean isDial) {
        TelephonyUtil.GetTelephonyStatus(context, new TelephonyUtil.TelephonyStatus() {

            @Override
            public void onGetStatus(boolean isCallStatus, boolean isTelegramStatus) {
                // ACTION_DIAL only opens the dialer with the number filled in, while ACTION_CALL
                // places the call directly; the dialer is used when isDial is set or both reported
                // statuses are true.
                boolean connectTelegram = isCallStatus && isTelegramStatus;
                try {
                    if (connectTelegram || isDial ) {
                        Uri uri = Uri.parse("tel:" + phoneNum);
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        context.startActivity(intent);
                    } else {
                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                        // The direct call is sent only if CALL_PHONE is held at this moment;
                        // otherwise the method returns without doing anything.
                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        context.startActivity(callIntent);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

}
