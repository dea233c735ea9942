/*
 * Static helpers that inspect the device and screen and adjust windows and views for the app's UI.
 * Device checks read Build fields and the resource configuration (the screen size bucket and
 * marker text), and isTablet combines the isMatex test, a model whitelist and the size bucket, in
 * that order. Size helpers read WindowManager display metrics or system resources. Status and
 * navigation bar heights fall back from reflection to a system dimen resource and then to a fixed
 * dp default. Window helpers add and clear window flags in matching pairs, and the rest re-parent
 * video views, round a SurfaceView outline and convert rotations for the camera.
 */
package com.huawei.hwmfoundation.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Outline;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.huawei.hwmlogger.HCLog;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class LayoutUtil {
    private static final String TAG = LayoutUtil.class.getSimpleName();

    /**
     * Fallback status bar height in dp, converted by dip2px when the system dimen resource yields
     * nothing.
     */
    private static final int STATUS_BAR_HEIGHT_DEFAULT_DP = 24;

    /**
     * Fallback navigation bar height in dp, used the same way for the navigation bar.
     */
    private static final int NAVIGATION_BAT_HEIGHT_DEFAULT_DP = 48;

    /**
     * Tolerance in degrees for getOrientation(int): readings below this value, or above 350, count
     * as 0 degrees.
     */
    private static final int SENSOR_ANGLE = 10;

    /**
     * Checks run in a fixed order. A null context gives false. A device recognized by isMatex is
     * never a tablet, even when its screen reports large. The whitelisted pad models are always
     * tablets. Anything else is a tablet when its screen size bucket is LARGE or XLARGE.
     */
    public static boolean isTablet(Context context) {
        if (context == null) {
            return false;
        }

        if (isMatex()) {
            return false;
        }

        if (checkWhitelist()) {
            HCLog.i(TAG, "isM6Pad return isTablet");
            return true;
        }

        // Masking isolates the size bucket bits of screenLayout, and >= lets XLARGE count as well
        // as LARGE.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
            >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Unlike isTablet, this matches only the LARGE bucket exactly, so an XLARGE screen returns
     * false; the context must be non-null.
     */
    public static boolean isMatexLargeScreen(@NonNull Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
            == Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    // 判断是否M6平板和华为平板
    private static boolean checkWhitelist() {
        // Both checks are prefix matches on Build.MODEL.
        return isM6Pad() || isMediaPad();
    }

    private static boolean isM6Pad() {
        return Build.MODEL.startsWith("SCM-");
    }

    private static boolean isMediaPad() {
        return Build.MODEL.startsWith("MRX-");
    }

    // 判断是否为Mate X折叠屏，先按Build.DEVICE判断，再按Build.MODEL判断
    public static boolean isMatex() {
        if (isMateXDevice())  {
            return true;
        }
        return isMateXModel();
    }

    // 通过Build.DEVICE判断机器型号
    private static boolean isMateXDevice() {
        // Both device and model checks first require the listed manufacturer string, ignoring
        // case, then compare against a fixed set of codes, also ignoring case.
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)
            && ("HWTAH".equalsIgnoreCase(Build.DEVICE) || "HWTAH-C".equalsIgnoreCase(Build.DEVICE)
            || "unknownRLI".equalsIgnoreCase(Build.DEVICE) || "unknownRHA".equalsIgnoreCase(Build.DEVICE));
    }

    private static boolean isMateXModel() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)
            && ("RHA-AN00".equalsIgnoreCase(Build.MODEL)
            || "RHA-AN00m".equalsIgnoreCase(Build.MODEL)
            || "TAH-N29".equalsIgnoreCase(Build.MODEL)
            || "TAH-N29m".equalsIgnoreCase(Build.MODEL)
            || "TAH-AN00".equalsIgnoreCase(Build.MODEL)
            || "TAH-AN00m".equalsIgnoreCase(Build.MODEL));
    }

    /**
     * A substring match, so a model containing MRX anywhere counts; this is looser than the prefix
     * test in isMediaPad.
     */
    public static boolean isMatePad() {
        return Build.MODEL.contains("MRX");
    }

    /**
     * Detects the mode by searching the text of Configuration.toString() for the pc-freeform
     * marker; a null context gives false.
     */
    public static boolean isUsePcfreeform(@NonNull Context context) {
        if (context == null) {
            return false;
        }
        String configuration = context.getResources().getConfiguration().toString();
        return !TextUtils.isEmpty(configuration) && configuration.contains("pc-freeform");
    }

    /**
     * Same text search as isUsePcfreeform, accepting either of two magic-window markers.
     */
    public static boolean isUseMagicWindow(@NonNull Context context) {
        if (context == null) {
            return false;
        }

        String configuration = context.getResources().getConfiguration().toString();
        return !TextUtils.isEmpty(configuration) && (
            configuration.contains("hwMultiwindow-magic") ||
                configuration.contains("hw-magic-windows"));
    }

    /**
     * 判断当前屏幕尺寸是否不小于12英寸
     */
    public static boolean isTVScreen(Context application) {
        if (application == null) {
            return false;
        }
        // Metrics come from the default display, reached through the application context's window
        // manager.
        DisplayMetrics metric = new DisplayMetrics();
        ((WindowManager) application.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(metric);
        //获取屏幕的长和宽（像素）
        int height = metric.heightPixels;
        int width = metric.widthPixels;
        float xdpi = metric.xdpi;  //X方向上每英寸的像素点
        float ydpi = metric.ydpi;  //Y方向上每英寸的像素点
        HCLog.i(TAG, "height:" + height + " && width:" + width + " && xdpi:" + xdpi + " && ydpi:" + ydpi);

        //通过宽高的英寸数计算屏幕对角线尺寸
        double size = Math.sqrt(Math.pow(width / xdpi, 2) + Math.pow(height / ydpi, 2));
        HCLog.i(TAG, "screen size: " + size);
        // Pixels divided by dots per inch give inches per side. For example, 1920 by 1080 pixels
        // at 160 dpi is 12 by 6.75 inches, a diagonal of about 13.8, so this check passes.
        return size >= 12;
    }

    // 判断是否为华为IdeaHub大屏设备
    public static boolean isLargeScreen(Context application) {
        // Requires both the 12-inch diagonal and one exact manufacturer and model pair; a null
        // context fails at the size check.
        return isTVScreen(application)
                && "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) && "IdeaHub".equalsIgnoreCase(Build.MODEL);
    }

    /**
     * Returns android_box only for the device recognized by isLargeScreen, and android for
     * everything else, including a null context.
     */
    public static String getTerminalType(Context application) {
        if (isLargeScreen(application)) {
            return "android_box";
        }
        return "android";
    }

    /**
     * Width of the full display from getPoint, not of the caller's window; 0 for a null context.
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        Point screenRealSize = getPoint(context);
        return screenRealSize.x;
    }

    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        Point screenRealSize = getPoint(context);
        return screenRealSize.y;
    }

    /**
     * On API 17 and later, getRealSize gives the full physical display including system bars;
     * older versions use getSize, which can leave out system decorations. The context must be
     * non-null, and the public callers check this first.
     */
    private static Point getPoint(Context context) {
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Point screenRealSize = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(screenRealSize);
        } else {
            wm.getDefaultDisplay().getSize(screenRealSize);
        }
        return screenRealSize;
    }

    /**
     * Read from Resources.getSystem(), so these values reflect the system display metrics rather
     * than any context's own resources.
     */
    public static float getScreenDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenDensityDpi() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    /**
     * Pairs with releaseScreenOn, which clears the same window flag.
     */
    public static void setKeepScreenOn(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void releaseScreenOn(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        HCLog.i(TAG, "leave releaseScreenOn");
    }

    /**
     * Lets the activity show over the lock screen, dismiss the keyguard and turn the display on;
     * releaseFrontToLock clears the same three flags.
     */
    public static void setFrontToLock(Context context, Activity activity) {
        HCLog.i(TAG, "enter setFrontToLock");
        if (activity == null || context == null) {
            return;
        }
        // Applies only to models whose name contains the listed brand string, and only while the
        // screen is off. A wake lock with ACQUIRE_CAUSES_WAKEUP switches the screen on, and it is
        // released right after acquire, so it serves only to trigger the wake-up.
        if (Build.MODEL.contains("OPPO")) {
            PowerManager pM = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            if (!pM.isScreenOn()) {
                PowerManager.WakeLock wakeLock = pM.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
                wakeLock.acquire(10000);
                wakeLock.release();
            }
        }
        Window window = activity.getWindow();
        //解锁屏幕
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        //点亮屏幕
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        //锁屏时显示
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        HCLog.i(TAG, "leave setFrontToLock");
    }

    public static void releaseFrontToLock(Activity activity) {
        HCLog.i(TAG, "enter releaseFrontToLock");
        if (activity == null) {
            return;
        }
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        HCLog.i(TAG, "leave releaseFrontToLock");
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline: at 480 dpi the factor is 3, so 10 dp gives
     * 30 px. Returns 0 for a null context.
     */
    public static float convertDpToPixel(Context context, float dp) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * Inverse of convertDpToPixel: at 480 dpi, 30 px gives 10 dp.
     */
    public static float convertPixelsToDp(Context context, float px) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return px / (metrics.densityDpi / 160f);
    }

    /**
     * Tries reflection first and uses the resource lookup when that yields 0 or less. The resource
     * path ends at the 24 dp default, so a missing system value never comes back as 0.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = getStatusBarHeightByReflect(context);
        if (statusBarHeight <= 0) {
            statusBarHeight = getStatusBarHeightByResource(context);
        }
        return statusBarHeight;
    }

    /**
     * Same three-step fallback as getStatusBarHeight, ending at the 48 dp default.
     */
    public static int getNavigationBarHeight(Context context) {
        int navigationBarHeight = getNavigationBarHeightByReflect(context);
        if (navigationBarHeight <= 0) {
            navigationBarHeight = getNavigationBarHeightByResource(context);
        }
        return navigationBarHeight;
    }

    /**
     * Looks up the framework dimen status_bar_height by name in the android package, where an id
     * of 0 means not found; getDimensionPixelOffset truncates to whole pixels.
     */
    private static int getStatusBarHeightByResource(Context context) {
        int navigationBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navigationBarHeight = context.getResources().getDimensionPixelOffset(resourceId);
        }

        // A missing or non-positive value becomes 24 dp through dip2px, for example 72 px at
        // density 3.
        if (navigationBarHeight <= 0) {
            HCLog.i(TAG, "getStatusBarHeightByResource use default");
            navigationBarHeight = dip2px(context, STATUS_BAR_HEIGHT_DEFAULT_DP);
        }
        return navigationBarHeight;
    }

    /**
     * Same lookup for navigation_bar_height; a missing value becomes 48 dp, which is 144 px at
     * density 3.
     */
    private static int getNavigationBarHeightByResource(Context context) {
        int navigationBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navigationBarHeight = context.getResources().getDimensionPixelOffset(resourceId);
        }

        if (navigationBarHeight <= 0) {
            HCLog.i(TAG, "getNavigationBarHeightByResource use default");
            navigationBarHeight = dip2px(context, NAVIGATION_BAT_HEIGHT_DEFAULT_DP);
        }
        return navigationBarHeight;
    }

    /**
     * On API 30 (R) and later this returns 0 without trying, which sends getStatusBarHeight to the
     * resource lookup. Otherwise it reads the integer id from the framework's internal dimen class
     * by reflection and resolves it through the application context. Any failure is logged and
     * gives 0.
     */
    private static int getStatusBarHeightByReflect(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return 0;
        }

        if (context == null) {
            HCLog.e(TAG, "");
            return 0;
        }

        int statusBarHeight = 0;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusBarHeight = context.getApplicationContext().getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            HCLog.e(TAG, "getStatusBarHeight exception.");
        }
        return statusBarHeight;
    }

    /**
     * Same reflective path for navigation_bar_height, with the same API 30 cut-off and 0 on
     * failure.
     */
    private static int getNavigationBarHeightByReflect(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return 0;
        }

        if (context == null) {
            return 0;
        }

        int navigationBarHeight = 0;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("navigation_bar_height").get(object).toString());
            navigationBarHeight = context.getApplicationContext().getResources().getDimensionPixelSize(height);

        } catch (Exception e) {
            HCLog.e(TAG, "getNavigationBarHeight exception.");
        }
        return navigationBarHeight;
    }

    /**
     * Starts from the framework config_showNavigationBar boolean, which is false when absent, then
     * lets overrides win. The qemu.hw.mainkeys property equal to 1, or the navigationbar_is_min
     * setting equal to 1, forces false; the property equal to 0 forces true. If reflection on
     * SystemProperties fails, the resource value stands.
     */
    public static boolean isNavigationBarShow(@NonNull Context context) {
        boolean show = false;
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // 通过资源标识符查找系统资源是否配置有导航栏
        if (id > 0) {
            // 有navigatin bar, 设置为true，有导航栏
            // 无navigation bar，设置为false，无导航栏
            show = resources.getBoolean(id);
        }
        try {
            // SystemProperties is not part of the public SDK, so its static get(String) is reached
            // by reflection; the first argument to invoke is ignored because the method is static.
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = systemPropertiesClass.getMethod("get", String.class);
            // 反射法获取系统属性qemu.hw.mainkeys的值
            String navBarOverride = (String) getMethod.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            int navigationbarIsMin = 0;
            // 获取全面屏幕设置的导航栏状态 1-表示导航栏隐藏了
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                navigationbarIsMin = Settings.System.getInt(context.getContentResolver(),
                        "navigationbar_is_min", 0);
            } else {
                navigationbarIsMin = Settings.Global.getInt(context.getContentResolver(),
                        "navigationbar_is_min", 0);
            }
            // The hide conditions are tested first, so a setting of 1 wins even when the property
            // is 0.
            if ("1".equals(navBarOverride) || 1 == navigationbarIsMin) {
                // 系统属性配置的没有导航栏，还有就是全面屏幕设置的导航栏状态：隐藏了
                // 表示无导航栏
                show = false;
            } else if ("0".equals(navBarOverride)) {
                // 表示有nagivation bar，表示有导航栏
                show = true;
            }
        } catch (ClassNotFoundException e) {
            HCLog.e(TAG, "isNavigationBarShow error:" + e.toString());
        } catch (NoSuchMethodException e) {
            HCLog.e(TAG, "isNavigationBarShow error:" + e.toString());
        } catch (IllegalAccessException e) {
            HCLog.e(TAG, "isNavigationBarShow error:" + e.toString());
        } catch (InvocationTargetException e) {
            HCLog.e(TAG, "isNavigationBarShow error:" + e.toString());
        }

        return show;
    }

    /**
     * Multiplies by density and adds 0.5 before the int cast to round to nearest: 10 dp at density
     * 2.75 is 27.5 + 0.5 = 28 px. A null context gives -1.
     */
    public static int dip2px(Context context, float dpValue) {
        if (context == null) {
            return -1;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 使用 Display.getRealMetrics() 获取屏幕的宽度
     * @param context Context
     * @return width;
     */
    public static int getRealWindowWidth(Context context) {
        // -1 signals either a null context or a missing window manager.
        if (context == null) {
            return -1;
        }
        WindowManager windowManager = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getRealMetrics(displayMetrics);
            return displayMetrics.widthPixels;
        }
        HCLog.e(TAG, "getWindowWidth: get WindowManager failed");
        return -1;
    }

    /**
     * Uses getMetrics instead of getRealMetrics, so the width is that of the area reported to apps
     * and can be smaller than the real width when system bars take space on that side.
     */
    public static int getDisplayWindowWidth(Context context) {
        if (context == null) {
            return -1;
        }
        WindowManager windowManager = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            return displayMetrics.widthPixels;
        }
        HCLog.e(TAG, "getWindowWidth: get WindowManager failed");
        return -1;
    }

    /**
     * Height counterpart of getRealWindowWidth, but a null context gives 0 while a missing window
     * manager gives -1.
     */
    public static int getRealWindowHeight(Context context) {
        if (context == null) {
            return 0;
        }
        WindowManager windowManager = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getRealMetrics(displayMetrics);
            return displayMetrics.heightPixels;
        }
        HCLog.e(TAG, "getWindowWidth: get WindowManager failed");
        return -1;
    }

    /**
     * Height counterpart of getDisplayWindowWidth, with the same failure values as
     * getRealWindowHeight.
     */
    public static int getDisplayWindowHeight(Context context) {
        if (context == null) {
            return 0;
        }
        WindowManager windowManager = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            return dm.heightPixels;
        }
        HCLog.e(TAG, "getWindowWidth: get WindowManager failed");
        return -1;
    }

    /**
     * Chooses the floating window type by API level; from Android 8.0 (O), apps must use
     * TYPE_APPLICATION_OVERLAY for overlay windows.
     */
    public static int getFloatWinLayoutParamsType() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return WindowManager.LayoutParams.TYPE_SYSTEM_ALERT; // for android 6.0+ but under 8.0
        } else {
            return WindowManager.LayoutParams.TYPE_TOAST; // for android 6.0 before
        }
    }

    /**
     * 将视频view放入到container中，添加前先隐藏，添加后再显示
     */
    public static void addViewToContain(View videoView, ViewGroup videoContain) {
        // After re-parenting, the container is also made visible, and both views end up visible
        // even when the view was already in this container.
        if (videoView == null || videoContain == null) {
            HCLog.i(TAG, "Some Is Null");
            return;
        }
        videoView.setVisibility(View.GONE);
        doAddViewToContain(videoView, videoContain);
        videoContain.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);
    }

    /**
     * Re-parents without changing the visibility of either view.
     */
    public static void addViewToContainNotSetVisibility(View videoView, ViewGroup videoContain) {
        if (videoView == null || videoContain == null) {
            HCLog.i(TAG, "Some Is Null");
            return;
        }
        doAddViewToContain(videoView, videoContain);
    }

    /**
     * Handles three cases. With no parent, it clears the container and adds the view. With a
     * different parent, it clears the container, detaches the view from its old parent and adds
     * it, because addView throws while the child still has a parent. With the same parent, it
     * changes nothing, including any other children of the container.
     */
    private static void doAddViewToContain(View videoView, ViewGroup videoContain) {
        HCLog.i(TAG, "addViewToContain videoView: " + videoView + " videoContain: " + videoContain);
        ViewGroup parent = (ViewGroup) (videoView.getParent());
        if (parent == null) {
            HCLog.i(TAG, "No Parent");
            videoContain.removeAllViews();
            videoContain.addView(videoView);
        } else {
            if (!parent.equals(videoContain)) {
                videoContain.removeAllViews();
                // 如果parent已经存在videoView，则需要先移除
                parent.removeView(videoView);
                HCLog.i(TAG, "Diferent Parent");
                videoContain.addView(videoView);
            } else {
                HCLog.i(TAG, "Same Parent");
            }
        }
    }

    /**
     * Rounds the corners by clipping to an outline with a 2 dp radius; passing false only turns
     * clipping off and leaves any earlier outline provider in place.
     */
    public static void setSurfaceOutlineRound(SurfaceView surfaceView, boolean isRound) {
        if (surfaceView == null) {
            HCLog.w(TAG, "setSurfaceOutlineRound, param surfaceView is null");
            return;
        }

        if (isRound) {
            final int radius = dip2px(surfaceView.getContext(), 2.0f);
            surfaceView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline size comes from the visible on-screen rectangle, not the view's
                    // own size, so a partly hidden view gets a smaller outline; for example, a 400
                    // px wide view with 100 px off screen gets a 300 px wide outline.
                    Rect rect = new Rect();
                    view.getGlobalVisibleRect(rect);
                    int selfWidth = rect.right - rect.left;
                    int selfHeight = rect.bottom - rect.top;
                    Rect roundRect = new Rect(0, 0, selfWidth - 0, selfHeight - 0);
                    outline.setRoundRect(roundRect, radius);
                }
            });
            surfaceView.setClipToOutline(true);
        } else {
            surfaceView.setClipToOutline(false);
        }

    }

    /**
     * Uses the activity's own window manager; a null activity gives 0.
     */
    public static int getCurrDispalyRotation(Activity act) {
        if (act == null) {
            return 0;
        }

        return getDisplay(act.getWindowManager());
    }

    /**
     * Asks the given context for the window service directly, rather than the application context.
     */
    public static int getDisplayRotation(Context context) {
        if (context == null) {
            return 0;
        }

        return getDisplay((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
    }

    /**
     * Maps the Surface rotation constant to a reversed quarter-turn count: 0 stays 0, 90 becomes
     * 3, 180 becomes 2 and 270 becomes 1. An unknown value, a null window manager or a
     * SecurityException all give 0.
     */
    private static int getDisplay(WindowManager windowManager) {
        if (windowManager == null) {
            HCLog.i(TAG, "getDisplay windowManager == null");
            return 0;
        }

        try {
            switch (windowManager.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_0:
                    return 0;

                case Surface.ROTATION_90:
                    return 3;

                case Surface.ROTATION_180:
                    return 2;

                case Surface.ROTATION_270:
                    return 1;
                default:
                    break;
            }
        } catch (SecurityException e) {
            HCLog.i(TAG, "getCurrDispalyRotation exception:" + e.getMessage());
        }
        return 0;
    }

    /**
     * 设置Camera 显示方向，保持和屏幕方向一致。
     */
    public static void setCameraDisplayOrientation(@NonNull Activity activity, int cameraId, @NonNull Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // The rotation constant times 90 gives degrees, so ROTATION_90 (1) gives 90.
        final int degrees = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        int result;
        // Example for a front camera with sensor orientation 270 on a display at 90 degrees: (270
        // + 90) % 360 = 0, then (360 - 0) % 360 = 0. A back camera with orientation 90 at 0
        // degrees gives 90.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else { // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    /**
     * Returns the raw Surface rotation constant (0 to 3), unlike getCurrDispalyRotation, which
     * reorders it.
     */
    public static int getRotation(Activity activity) {
        if (activity == null) {
            return 0;
        }
        return activity.getWindowManager().getDefaultDisplay().getRotation();
    }

    public static int getOrientation(Activity activity) {
        if (activity == null || activity.getResources() == null) {
            // A null activity reports portrait.
            return Configuration.ORIENTATION_PORTRAIT;
        }
        // Otherwise returns the current configuration value, which can also be landscape or
        // undefined.
        return activity.getResources().getConfiguration().orientation;
    }

    /**
     * Bit flags for a floating window: it takes no focus, touches outside it pass to windows
     * behind, it is placed over the entire screen ignoring decorations, and the status bar is
     * hidden.
     */
    public static int getFloatWinLayoutParamsFlags() {
        return WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * Toggles FLAG_FULLSCREEN: visible clears it to show the status bar, and hidden adds it.
     */
    public static void setStatusBarVisibility(Activity act, boolean visible) {
        HCLog.i(TAG, "setStatusBarVisibility: " + visible);
        if (act.getWindow() == null) {
            return;
        }
        if (visible) {
            act.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Compares a screen-coordinate point with the view's on-screen bounds using strict
     * inequalities, so points on an edge miss; a view at left 100 with width 50 accepts only dx
     * strictly between 100 and 150.
     */
    public static boolean isTouchView(View view, float dx, float dy) {
        if (view == null) {
            HCLog.e(TAG, " view is null ");
            return false;
        }

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();
        if (dx > left && dx < right && dy > top && dy < bottom) {
            return true;
        }
        return false;
    }

    /**
     * Smaller side of the full display, so the value is the same in portrait and landscape.
     */
    public static int getScreenShortEdge(Context context) {
        if (context == null) {
            return 0;
        }
        return Math.min(getScreenWidth(context), getScreenHeight(context));
    }

    /**
     * 获取挖孔区域高度，非挖孔屏返回0
     */
    public static int getNotChHeight(Activity activity) {
        // Returns 0 below API 28 (P), for a null activity, before the decor view has insets, or
        // when there is no cutout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0;
        }
        if (activity == null) {
            return 0;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        if (insets == null) {
            return 0;
        }

        DisplayCutout displayCutout = insets.getDisplayCutout();
        if (displayCutout == null) {
            return 0;
        }
        // Only the first bounding rectangle is used, and its height is returned whichever edge it
        // sits on.
        List<Rect> avoidsW = displayCutout.getBoundingRects();
        if (avoidsW != null && avoidsW.size() > 0) {
            return avoidsW.get(0).height();
        }
        return 0;
    }

    /**
     * Snaps a degree reading to a right angle. Readings below 10 or above 350 (negatives included)
     * give 0; 81 to 99 gives 90; 171 to 189 gives 180; 261 to 279 gives 270. Anything in between,
     * such as 45, gives -1.
     */
    public static int getOrientation(int ori) {
        if (ori <= 350 && ori >= SENSOR_ANGLE) {
            if (ori > 80 && ori < 100) {
                return 90;
            } else if (ori > 170 && ori < 190) {
                return 180;
            } else if (ori > 260 && ori < 280) {
                return 270;
            }
            return -1;
        }
        return 0;
    }
}
