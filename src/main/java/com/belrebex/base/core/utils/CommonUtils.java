/*
 * Static helpers used across the app, each working on its own inputs and reaching app-wide state
 * through ApplicationContext.getInstance(), the shared-preference managers and the router
 * services. They cover flavor checks (by package name or a build-time app-type constant),
 * throttled click binding, keyword highlighting, status-bar colouring with vendor-specific
 * reflection, font-size themes, JSON wrappers, stored account maps, QR-code bitmaps, MediaStore
 * inserts, URL parameter editing, file copies from content Uris, launcher badge updates, density
 * overrides and bitmap scaling. Little state is shared inside the class: random is reseeded by
 * each color or hat pick, and setCustomDesity keeps the first density values it sees in two static
 * fields. showNotice posts its dialog to the main thread, and checkNativeNet probes a server on a
 * background task and reports through its callback.
 */
package com.belrebex.base.core.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.jakewharton.rxbinding2.view.RxView;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.R;
import com.belrebex.base.core.MyActivityManager;
import com.belrebex.base.core.eventbus.EventEnterpriceNotice;
import com.belrebex.base.core.widget.dialog.NoticeDialog;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.sharedpreferences.CommonSharePrefsManager;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.qoffice.biz.open.OpenHelper;
import com.belrebex.router.service.AccountService;
import com.belrebex.router.service.RedirectService;
import com.belrebex.router.service.WebViewService;

import org.apache.commons.io.IOUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * Shared by getRandomColor and getRandomHat, which reseed it from the key's first character
     * before every draw, so the fixed initial seed never shapes their results and the same first
     * character always yields the same index.
     */
    static Random random = new Random(47);
    /**
     * Density and scaledDensity of the application as first read by setCustomDesity; zero means
     * not yet captured. The scaled value is refreshed when the system font scale changes, and the
     * ratio of the two carries the user's font scale into the overridden density.
     */
    private static float sNoncompatDesity;
    private static float sNoncompatScaledDesity;

    /**
     * Flavor check by exact package-name match; isShenzhen, isChangchun and isZhenjiang below work
     * the same way against other package names.
     */
    public static boolean isBaas(Context context) {
        return TextUtils.equals(context.getPackageName(), "com.belrebex.baas");
    }

    public static boolean isShenzhen(Context context) {
        return TextUtils.equals(context.getPackageName(), "com.belrebex.baasszioc");
    }

    public static boolean isChangchun(Context context) {
        return TextUtils.equals(context.getPackageName(), "com.belrebex.baasioc.changchun");
    }

    public static boolean isZhenjiang(Context context){
        return TextUtils.equals(context.getPackageName(), "com.belrebex.baasioc.zhenjiang");
    }


    /**
     * True for any one of three package-name flavors; isShenzhen is not among them.
     */
    public static boolean openLock(Context context) {
        return CommonUtils.isBaas(context) || CommonUtils.isChangchun(context) || CommonUtils.isZhenjiang(context);
    }


    /**
     * 设置点击事件并防止多次点击
     *
     * @param v        v
     * @param listener listener
     */
    public static void setOnClickListener(final View v, final View.OnClickListener listener) {
        // RxBinding's click stream with throttleFirst passes the first click and drops every
        // further click inside the next 500 ms, so a quick double tap fires the listener once. A
        // null listener still subscribes and simply ignores the clicks.
        RxView.clicks(v).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    /**
     * 设置点击事件并防止多次点击
     *
     * @param v1       v1
     * @param v2       v2
     * @param listener listener
     */
    public static void setOnClickListener(View v1, View v2, final View.OnClickListener listener) {
        // Each view gets its own throttle window, so a tap on v1 followed quickly by a tap on v2
        // fires the listener twice.
        setOnClickListener(v1, listener);
        setOnClickListener(v2, listener);
    }


    public static boolean isDzt() {
        return "dzt".equals("caiyun");
    }

    public static boolean isZhanting() {
        return "zhanting".equals("caiyun");
    }

    public static boolean isCaiyun() {
        // App-type checks compare the build-time APP_TYPE constant with AppTypeEnum values, so
        // unlike the package-name checks above they need no Context.
        return com.belrebex.uban.Constants.APP_TYPE == AppTypeEnum.CAIYUN.value();
    }



    public static boolean isYouban() {
        return com.belrebex.uban.Constants.APP_TYPE == AppTypeEnum.YOUBAN.value();
    }

    public static boolean isHenan() {
        // Also true for the raw value 100, which is matched alongside the enum value.
        return com.belrebex.uban.Constants.APP_TYPE == AppTypeEnum.HENAN.value()
                || com.belrebex.uban.Constants.APP_TYPE == 100;
    }


    public static boolean isJiangxi(){
         return com.belrebex.uban.Constants.APP_TYPE == AppTypeEnum.JIANGXI.value();
    }

    public static boolean isHunan() {
        return com.belrebex.uban.Constants.APP_TYPE == AppTypeEnum.HUNAN.value();
    }

    public static boolean isBeijing() {
        return com.belrebex.uban.Constants.APP_TYPE == AppTypeEnum.BEIJING.value();
    }

    /**
     * Pattern.quote makes the keyword literal, so characters such as '.' or '(' match only
     * themselves. Matching is case-sensitive and each non-overlapping occurrence gets its own
     * span; for example txt "abcab" with keyword "ab" colors 0-2 and 3-5.
     */
    public static SpannableString getHighlightText(String txt, String keyword, @ColorInt int highLightTextColor) {
        SpannableString spanStr = new SpannableString(txt);
        String s = Pattern.quote(keyword);
        Pattern p = Pattern.compile(s);
        Matcher m = p.matcher(spanStr);

        while (m.find()) {
            int start = m.start();
            int end = m.end();
            spanStr.setSpan(new ForegroundColorSpan(highLightTextColor), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spanStr;
    }

    /**
     * Shows text with each case-insensitive keyword hit colored, after stripping CR and LF. When
     * the first hit starts at index 18 or later, the front is cut and "..." prefixed so the first
     * hit appears near the start of the view.
     */
    public static void showHighlightText(TextView tv, String text, String keyword, int colorResourceId) {
        if (TextUtils.isEmpty(text)) {
            tv.setText("");
        } else {
            //搜索
            if (TextUtils.isEmpty(keyword)) {
                tv.setText(text);
            } else {
                int textLen = 18;
                text = text.replaceAll("\r|\n", "");
                int len = keyword.length();
                int stp = 0;
                List<Integer> spos = new ArrayList<>();

                // Collects the start index of each hit, ignoring case, and steps past each one so
                // hits never overlap; text "aXaXa" with keyword "xa" gives 1 and 3. An empty
                // keyword never reaches this loop.
                for (int i = 0; i < text.length(); i = stp + len) {
                    stp = text.toLowerCase().indexOf(keyword.toLowerCase(), i);
                    if (stp < 0) {
                        break;
                    }
                    spos.add(stp);
                }
                if (spos.size() == 0) {
                    tv.setText(text);
                } else {
                    int keywordcolor = ApplicationContext.getInstance().getResources().getColor(colorResourceId);
                    // cursor is where the kept text starts, chosen so the chars before the first
                    // hit plus the keyword fill 18 in total. Example: first hit at 25 with a
                    // 4-char keyword gives cursor 25 - 14 = 11, the text becomes "..." plus text
                    // from 11, and the hit lands at 25 - 11 + 3 = 17.
                    int cursor = spos.get(0) - Math.max(0, textLen - len);
                    // Text is cut only when the first match starts at or beyond textLen, so cursor
                    // is then never negative.
                    boolean truncated = spos.get(0) >= textLen;
                    if (truncated) {
                        //如果第一个关键词的index大于textlen,则"..."+后面的
                        String temps = "...";
                        temps += text.substring((cursor), (text.length()));
                        text = temps;
                    }
                    SpannableString s = new SpannableString(text);
                    int ts = 0;
                    int te = 0;
                    int textlen = text.length();
                    for (int i : spos) {
                        // After a cut, each hit index shifts left by cursor and right by 3 for the
                        // "..." prefix; every later hit lies beyond the first, so the shifted
                        // start stays inside the new text, and te is clamped to its length.
                        int tp = truncated ? i - cursor + 3 : i;
                        ts = tp;
                        te = ts + len;
                        if (textlen < te) {
                            te = textlen;
                        }
                        if (te >= ts) {
                            s.setSpan(new ForegroundColorSpan(keywordcolor), ts, te, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    tv.setText(s);
                }
            }
        }
    }

    /**
     * Only the two app colors title_background and activity_bg count as light; any other color,
     * even white, is treated as dark, so dark status-bar icons are requested only for those two.
     */
    private static boolean isLightColor(Activity activity, int color) {
        int titleColor = activity.getResources().getColor(R.color.title_background);
        int bgColor = activity.getResources().getColor(R.color.activity_bg);
        return titleColor == color || bgColor == color;
    }

    /**
     * 设置状态栏背景色
     *
     * @param activity  activity
     * @param colorInt  colorInt
     */
    private static void setBarColor(Activity activity, int colorInt) {
        // Skips the window call when the bar already has this color; below Lollipop nothing
        // happens because the status-bar color API is not there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (activity.getWindow().getStatusBarColor() != colorInt) {
                activity.getWindow().setStatusBarColor(colorInt);
            }
        }
    }

    /**
     * 设置状态栏背景色 透明
     *
     * @param window window
     */
    public static void setTransparent(@NonNull Window window) {
        // Lets content draw behind a fully transparent status bar: the system-bar background flag
        // must be on and both translucent flags off for setStatusBarColor to take effect, and the
        // layout flags extend the decor under the bar while keeping insets stable. Does nothing
        // below Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity activity
     * @param colorInt 状态栏颜色
     */
    public static void setColor(Activity activity, @ColorInt int colorInt) {
        if (CommandUtils.isPhone("meizu")) {
            // 魅族不支持
            return;
        }
        // Before Marshmallow the platform cannot switch the status-bar icons to dark, so a light
        // app color is swapped for c_gray4 to keep the light icons readable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setBarColor(activity, colorInt);
            } else {
                // 6.0以下浅色背景无法使用深色状态栏文字，改用灰色背景
                if (isLightColor(activity, colorInt)) {
                    setBarColor(activity, activity.getResources().getColor(R.color.c_gray4));
                } else {
                    setBarColor(activity, colorInt);
                }
            }
        }
        // From Marshmallow on, the light-status-bar flag gives dark icons. setSystemUiVisibility
        // sets the whole flag set, so flags from earlier calls such as setTransparent are replaced
        // by this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            if (isLightColor(activity, colorInt)) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }
        } else {
            // Below Marshmallow, icon color goes through vendor-specific reflection for two brand
            // strings; any other device gets the platform flag.
            if (CommandUtils.isPhone("xiaomi")) {
                if (isLightColor(activity, colorInt)) {
                    setMiuiStatusBarLightMode(activity, true);
                } else {
                    setMiuiStatusBarLightMode(activity, false);
                }
            } else if (CommandUtils.isPhone("meizu")) {
                if (isLightColor(activity, colorInt)) {
                    setFlaymeStatusBarLightMode(activity, true);
                } else {
                    setFlaymeStatusBarLightMode(activity, false);
                }
            } else {
                // 其他手机
                View decor = activity.getWindow().getDecorView();
                if (isLightColor(activity, colorInt)) {
                    decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    decor.setSystemUiVisibility(0);
                }
            }
        }
    }

    /**
     * Reflects a vendor window class: reads the dark-mode bit from a hidden LayoutParams class and
     * calls setExtraFlags(value, mask) on the window, where (w, w) sets the bit and (0, w) clears
     * it. A missing class, field or method is caught and printed and the method returns false;
     * true means the call went through.
     */
    public static boolean setMiuiStatusBarLightMode(Activity activity, boolean isLightBar) {
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            // 小米的
            Class clazz = window.getClass();
            try {
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int w = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (isLightBar) {
                    //字体为深色
                    extraFlagField.invoke(window, w, w);
                } else {
                    //清除深色字体标志
                    extraFlagField.invoke(window, 0, w);
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Sets or clears a vendor dark-icon bit on hidden LayoutParams fields by reflection, then
     * writes the attributes back with setAttributes, which the window needs to see the change.
     * Returns false when the fields are absent, as on devices without them.
     */
    public static boolean setFlaymeStatusBarLightMode(Activity activity, boolean isLightBar) {
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            //魅族的
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                //深色图标的标志位
                int bit = darkFlag.getInt(null);
                //获取当前的值
                int value = meizuFlags.getInt(lp);
                // A light bar ORs the bit in for dark icons; otherwise only that bit is masked
                // out, so other vendor flags in the same field keep their values.
                if (isLightBar) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    public static void setMainTheme(AppCompatActivity activity) {
        // The stored custom_font_size index, 0 to 4 and defaulting to 1, picks one of five theme
        // sizes; any other stored value falls back to the normal theme. setTheme only affects
        // views inflated afterwards, so this has to run before setContentView.
        int index = SharePrefsManager.getInstance().getInt("custom_font_size", 1);
        switch (index) {
            case 0:
                activity.setTheme(R.style.AppTheme_small);
                break;
            case 1:
                activity.setTheme(R.style.AppTheme);
                break;
            case 2:
                activity.setTheme(R.style.AppTheme_big);
                break;
            case 3:
                activity.setTheme(R.style.AppTheme_bigger);
                break;
            case 4:
                activity.setTheme(R.style.AppTheme_biggest);
                break;
            default:
                activity.setTheme(R.style.AppTheme);
        }
    }

    /**
     * Same index-to-size mapping as setMainTheme over the push-animation theme family; both
     * switches need the same cases when a size is added.
     */
    public static void setPushAnimationTheme(AppCompatActivity activity) {
        int index = SharePrefsManager.getInstance().getInt("custom_font_size", 1);
        switch (index) {
            case 0:
                activity.setTheme(R.style.PUSH_Animation_small);
                break;
            case 1:
                activity.setTheme(R.style.PUSH_Animation);
                break;
            case 2:
                activity.setTheme(R.style.PUSH_Animation_big);
                break;
            case 3:
                activity.setTheme(R.style.PUSH_Animation_bigger);
                break;
            case 4:
                activity.setTheme(R.style.PUSH_Animation_biggest);
                break;
            default:
                activity.setTheme(R.style.PUSH_Animation);
        }
    }


    /**
     * isForeground(判断App是否在前台显示)
     *
     * @param activityName 待判断的Activity完成类名
     * @param context      the context
     */
    public static boolean isForeground(Context context, String activityName) {
        // Compares activityName with the top activity of the most recent task. On Lollipop and
        // later getRunningTasks returns only the caller's own tasks, so this effectively checks
        // this app's top activity.
        if (context == null || TextUtils.isEmpty(activityName)) {
            return false;
        }
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList =
                activityManager.getRunningTasks(1);
        if (runningTaskInfoList == null || runningTaskInfoList.size() <= 0) {
            return false;
        }
        return activityName.equals(runningTaskInfoList.get(0).topActivity.getClassName());
    }




    /**
     * Scans up to 30 running tasks and moves the first whose top activity belongs to this package
     * to the front, with the home screen placed behind it; if none matches nothing happens.
     * moveTaskToFront needs the REORDER_TASKS permission.
     */
    public static void bring2Front(Context context) {
        ActivityManager am =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> recentTasks = am.getRunningTasks(30);
        for (int i = 0; i < recentTasks.size(); i++) {
            if (context.getPackageName().equals(recentTasks.get(i).topActivity.getPackageName())) {
                am.moveTaskToFront(recentTasks.get(i).id, ActivityManager.MOVE_TASK_WITH_HOME);
                return; //bring to front
            }
        }
    }

    /**
     * 判断是否为华为大折叠屏手机
     *
     * @param context context
     * @return boolean
     */
    public static boolean isHuaWeiMagic(Context context) {
        // Detects the large-foldable window mode by searching the Configuration's toString text
        // for either of two marker strings.
        return context.getResources().getConfiguration().toString()
                .contains("hwMultiwindow-magic") || context.getResources()
                .getConfiguration().toString().contains("hw-magic-windows");
    }




    /**
     * Shows an enterprise notice dialog at most once per action. If the app is in the background
     * or there is no current activity, the event is stored under company_notice_bean and false is
     * returned. Otherwise the per-action flag is checked; on a fresh action the stored bean is
     * cleared, the flag set and the dialog posted, and confirming routes event.action through the
     * app RedirectService.
     */
    public static boolean showNotice(final EventEnterpriceNotice event) {
        if (!isApplicationRunningForeground(ApplicationContext.getInstance())) {
            SharePrefsManager.getInstance().setBean("company_notice_bean", event);
            return false;
        }
        final Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            SharePrefsManager.getInstance().setBean("company_notice_bean", event);
            return false;
        }
        // The seen-flag key is company_notice_bean followed by the action, so two notices with the
        // same action share one flag and the second is dropped even if its title differs; in that
        // case any stored bean is left as it was.
        if (SharePrefsManager.getInstance()
                .getBoolean("company_notice_bean" + event.action)) {
            return false;
        }
        // The flag is set before the dialog is posted, so the notice counts as shown even if the
        // posted dialog never appears.
        SharePrefsManager.getInstance().setBean("company_notice_bean", null);
        SharePrefsManager.getInstance().putBoolean("company_notice_bean" + event.action, true);
        Handlers.postMain(new Runnable() {

            @Override
            public void run() {
                // currentActivity was captured before posting, so the dialog uses the activity
                // that was on top at call time.
                NoticeDialog dialog = new NoticeDialog(currentActivity);
                dialog.setContent(event.title, event.content);
                dialog.setOnConfirmListener(new NoticeDialog.OnConfirmListener() {

                    @Override
                    public void onConfirm() {
                        RedirectService redirectService = Router.getService(RedirectService.class, "app");
                        redirectService.commonRedirect(currentActivity, event.action);
                    }

                    @Override
                    public void onClose() {
                    }
                });
                dialog.show();
            }
        });
        return true;
    }

    /**
     * 随机颜色
     *
     * @param context context
     * @param key     key
     * @return int
     */
    public static int getRandomColor(Context context, String key) {
        // The key's first character seeds random, so the pick depends only on that character: all
        // keys starting with the same character get the same one of the four colors. An empty key
        // throws StringIndexOutOfBoundsException from charAt.
        int[] resource = new int[] {R.color.c_p_1, R.color.c_p_2, R.color.c_p_3, R.color.c_p_4};
        Character s = key.charAt(0);
        random.setSeed(s);
        int index = random.nextInt(resource.length);
        return ContextCompat.getColor(context, resource[index]);
    }

    /**
     * 随机帽子
     *
     * @param context context
     * @param key     key
     * @return Drawable
     */
    public static Drawable getRandomHat(Context context, String key) {
        // Same first-character seeding as getRandomColor, choosing one of five hat drawables; an
        // empty key throws the same way.
        int[] hatResource = new int[] {R.drawable.birthday_im_share_birthday_im_share_cap01,
                R.drawable.birthday_im_share_birthday_im_share_cap02,
                R.drawable.birthday_im_share_birthday_im_share_cap03,
                R.drawable.birthday_im_share_birthday_im_share_cap04,
                R.drawable.birthday_im_share_birthday_im_share_cap05
        };
        Character s = key.charAt(0);
        random.setSeed(s);
        int index = random.nextInt(hatResource.length);
        return ContextCompat.getDrawable(context, hatResource[index]);
    }

    /**
     * 最小公倍数
     */
    public static int getGBS(int a, int b) {
        // Counts up from 1 and returns the first number divisible by both a and b; a=4, b=6 tries
        // 1 to 12 and returns 12. It can take up to a*b steps.
        int i = 1;
        for (; i <= a * b; i++) {
            if (i % a == 0 && i % b == 0) {
                return i;
            }
        }
        return a * b;
    }

    /**
     * 获取key phone_num_10000
     *
     * @return key
     */
    public static String getKey() {
        return ApplicationContext.getInstance().getString(R.string.phone_num_10000);
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Same rounding, but density comes from the application resources, so it reflects any override
     * made by setCustomDesity.
     */
    public static int dip2px(float dipValue) {
        final float scale = ApplicationContext.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * applyDimension returns a float that the cast truncates, so unlike dip2px this rounds down:
     * 10 dp at density 2.75 gives 27, not 28.
     */
    public static int dp2px(final Context context, final int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int dp2px(final int dp) {
        return dp2px(ApplicationContext.getInstance(), dp);
    }

    /**
     * scaledDensity includes the user's font-size setting, so the result grows with it; rounding
     * matches dip2px.
     */
    public static int sp2px(final Context context, final float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }


    /**
     * Reads the theme value of attribute resId as a dimension, defaulting to 50 dp in pixels when
     * the theme lacks it; the TypedArray is recycled before returning.
     */
    private int getDimension(Context context, int resId) {
        int px = dip2px(context, 50);

        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[] {
                resId
        });
        px = (int) ta.getDimension(0, px);
        ta.recycle();
        return px;
    }

    /**
     * 显示二维码时将屏幕亮度调至最大
     * @param activity activity
     */
    public static void setQrCodeWindowBrightness(Activity activity) {
        // 1.0 is full brightness for this window only; the system brightness setting is not
        // changed.
        setWindowBrightness(activity, 1.0f);
    }

    /**
     * 将屏幕亮度调为正常亮度
     * @param activity activity
     */
    public static void setNormalBrightness(Activity activity) {
        // A negative screenBrightness hands control back to the user's system brightness.
        setWindowBrightness(activity, -1.0f);
    }

    /**
     * 设置窗口的亮度
     * @param activity activity
     * @param brightness [0.0f-1.0f] 值是按最大亮度的百分比来的
     */
    private static void setWindowBrightness(Activity activity, float brightness) {
        // The attributes have to be written back through setAttributes for the new brightness to
        // apply.
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness;
        window.setAttributes(lp);
    }

    /**
     * Reads the default display through the activity's WindowManager; getMetrics reports the app's
     * usable area, which can be smaller than what getRealMetrics reports.
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context context) {
        // Same as the Activity overloads but through the context's window service, so an
        // application context works too.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    @SuppressWarnings("deprecation")
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static void hideSoftKeyBoard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showSoftKeyBoard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Focus is requested first because showSoftInput acts on the view that has input focus.
        editText.requestFocus();
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Null maps to an empty string rather than the JSON text null, so feeding the result to
     * parseJson returns null through its empty check.
     */
    public static String toJson(Object obj) {
        if(obj == null){
            return "";
        }
        return Jsons.toJson(obj);
    }

    public static String toJsonExpose(Object obj) {
        if(obj == null){
            return "";
        }
        return Jsons.toJsonExpose(obj);
    }


    /**
     * Returns null for empty input and for any exception during parsing, so a null result cannot
     * tell missing input from bad JSON.
     */
    public static <T> T parseJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return Jsons.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies by round-tripping through JSON, so only the fields that Jsons writes survive. clazz
     * may differ from obj's class, mapping fields with matching names; a null obj gives null.
     */
    public static <T> T copy(Object obj, Class<T> clazz) {
        return parseJson(toJson(obj), clazz);
    }

    public static <T> T parseJsonWithExpose(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            Gson g = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            return g.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * token.getType() keeps generic arguments, so new TypeToken<List<Foo>>(){} yields a List of
     * Foo objects instead of generic maps.
     */
    public static <T> T parseJson(String json, TypeToken<T> token) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            Gson g = new Gson();
            return g.fromJson(json, token.getType());
        } catch (JsonSyntaxException e) {
            return null;
        }
    }


    /**
     * Walks from the last character down and returns true once the index drops below 0 without
     * meeting a non-digit, so "123" passes and "12a" fails at its last char. Character.isDigit
     * accepts any Unicode digit, not only 0-9.
     */
    public static boolean isNumeric(String str) {
        int i = str.length();

        do {
            if (--i < 0) {
                return true;
            }
        } while (Character.isDigit(str.charAt(i)));

        return false;
    }

    /**
     * 提取字符串中的数字
     *
     * @param str str
     * @return str
     */
    public static String extractNumStr(String str) {
        // Keeps digits in their order, so "a1-b23" gives "123"; as with isNumeric, any Unicode
        // digit counts.
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.isDigit(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Besides the ASCII letters, '(' and ')' also pass, so names with parentheses are accepted by
     * isGoodName and isLegalString.
     */
    public static boolean isEnglish(char c) {
        // 利用ASCLL码之间是连续的,A---Z-->65-90,自己判断吧
        return (c >= 65 && c <= 90) || (c >= 97 && c <= 122) || c == '(' || c == ')';
    }

    /**
     * 0x4E00 to 0x9FFF is the CJK Unified Ideographs block; extension blocks and full-width
     * punctuation fall outside it.
     */
    public static boolean isChinese(char c) {
        return c >= 0x4E00 && c <= 0x9FFF;
    }

    /**
     * Digits, spaces and other punctuation fail; an empty string passes because the loop never
     * runs.
     */
    public static boolean isGoodName(String str) {
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (!isEnglish(c) && !isChinese(c)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Like isGoodName but also accepts digits; whitespace still fails.
     */
    public static boolean isLegalString(String str) {
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (!isEnglish(c) && !isChinese(c) && !Character.isDigit(c)) {
                return false;
            }
        }
        return true;
    }

    /**
     * network是否可用
     *
     * @return network是否可用
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetAvailable() {
        // getActiveNetworkInfo needs ACCESS_NETWORK_STATE; a null result means there is no active
        // network.
        ConnectivityManager manager = (ConnectivityManager) ApplicationContext.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable();
    }

    @SuppressLint("MissingPermission")
    public static boolean isWifi() {
        ConnectivityManager connManager = (ConnectivityManager) ApplicationContext.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getActiveNetworkInfo();
        return info != null && info.isAvailable() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 部分品牌手机需要处理符号，= 等
     *
     * @param brand  brand
     * @param factor1 model
     * @return boolean
     */
    public static boolean isNeedToChangeFuhao(String brand, String factor1) {
        // Brand is lowercased with Locale.US and the model with the default locale; every check is
        // a substring test, so a two-letter entry matches any brand containing those letters.
        brand = brand.toLowerCase(Locale.US);
        factor1 = factor1.toLowerCase();
        if (brand.contains("htc")) {
            return true;
        }
        if (brand.contains("vivo")) {
            return true;
        }
        if (brand.contains("bbk")) {
            return true;
        }
        if (brand.contains("coolpad")) {
            return true;
        }
        if (brand.contains("mi")) {
            return true;
        }
        if (brand.contains("xiaomi")) {
            return true;
        }
        if (factor1.contains("xiaomi")) {
            return true;
        }
        if (factor1.contains("oppo")) {
            return true;
        }
        if (factor1.contains("meizu")) {
            return true;
        }
        return false;
    }

    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        String imei = "";
        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = telephonyManager.getImei();
            } else {
                imei = telephonyManager.getDeviceId();
            }
            if (TextUtils.isEmpty(imei)) {
                imei = Settings.Secure.getString(ApplicationContext.getInstance().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
            imei = "";
        }
        if (TextUtils.isEmpty(imei)) {
            imei = CommonSharePrefsManager.getInstance().getString("devicesId");
            if (TextUtils.isEmpty(imei)) {
                imei = UUID.randomUUID().toString();
                CommonSharePrefsManager.getInstance().putString("devicesId", imei);
            }
        }
        return imei;
    }

    @SuppressLint("MissingPermission")
    public static String getImsi(Context context){
        String imsi = "";
        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imsi = telephonyManager.getSubscriberId();

        } catch (Exception e) {
            imsi = "";
        }
        return imsi;
    }

    /**
     * 判断是否有全角字符
     *
     * @param str str
     * @return boolean
     */
    public static boolean hasFullChar(String str) {
        // 以UTF-8格式计算，一个汉字为3个字节
        int count = str.getBytes().length;
        // Android's default charset is UTF-8, where every char above 0x7F takes at least two
        // bytes, so any non-ASCII char makes the byte count exceed the length: "a中" is 4 bytes for
        // 2 chars.
        if (count != str.length()) {
            return true;
        }
        return false;
    }

    /**
     * 获取安全提示符
     *
     * @param reource 字符串资源id
     * @param time    附加参数，为空时不传入
     * @return 格式化后的提示
     */
    public static String getSeurityStr(int reource, String time) {

        // All fields come from one Calendar snapshot so they agree with each other; MONTH is
        // zero-based, hence +1. The resource must take six format arguments, or seven when time is
        // given, in the order year, month, day, hour, minute, second, time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        if (TextUtils.isEmpty(time)) {

            return ApplicationContext.getInstance().getString(reource, date2String(year),
                date2String(month), date2String(day), date2String(hour), date2String(minute),
                date2String(second));
        }
        return ApplicationContext.getInstance().getString(reource, date2String(year),
            date2String(month), date2String(day), date2String(hour), date2String(minute),
            date2String(second), time);
    }

    public static String date2String(int num) {
        // Pads 0 to 9 to two digits, so 7 gives "07"; larger values print as they are.
        return num < 10 ? String.valueOf("0" + num) : String.valueOf(num);
    }

    public static String[] trans(ArrayList<String> param) {
        String[] values = new String[param.size()];
        param.toArray(values);
        return values;
    }

    public static ArrayList<String> trans(String[] param) {
        ArrayList<String> values = new ArrayList<String>(0);
        for (int i = 0; i < param.length; i++) {
            values.add(param[i]);
        }
        return values;
    }

    /**
     * 判断是否是合法的群名称 非空，名称中不能包括符号
     *
     * @param name name
     * @return true false
     */
    public static boolean isNameCanCreateGroup(String name) {
        // Allows ASCII letters and digits, CJK ideographs 4E00 to 9FA5, underscore, hyphen,
        // parentheses, ampersand, plus sign and whitespace; the + makes an empty name fail, and a
        // null name throws.
        String regEx = "^[0-9a-zA-Z\\u4e00-\\u9fa5_\\-\\(\\)&+\\s]+$";
        if (name.matches(regEx)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Writes the locale into the application's Configuration object and applies it with
     * updateConfiguration, so resources read afterwards through the application context use it.
     */
    public static void setLocale(Locale locale) {
        Resources resources = ApplicationContext.getInstance().getResources();//获得res资源对象
        Configuration config = resources.getConfiguration();//获得设置对象
        DisplayMetrics dm = resources.getDisplayMetrics();//获得屏幕参数：主要是分辨率，像素等。
        config.locale = locale;
        resources.updateConfiguration(config, dm);
    }

    /**
     * page is the ceiling of listSize / size: 7 items with size 3 give ranges 0-3, 3-6 and 6-7.
     * Each part is a subList view backed by list, so structural changes to list afterwards
     * invalidate them. size must be positive, since 0 divides by zero.
     */
    public static <T> List<List<T>> splitList(List<T> list, int size) {
        int listSize = list.size();
        List<List<T>> splitList = new ArrayList<>();
        int page = (listSize + (size - 1)) / size;
        for (int i = 0; i < page; i++) {
            List<T> subList;
            int start = i * size;
            int end;
            if (i == (page - 1)) {
                end = listSize;
            } else {
                end = (i + 1) * size;
            }
            subList = list.subList(start, end);
            splitList.add(subList);

        }
        return splitList;
    }


    /**
     * 保存已登录的账号
     *
     * @param accountName 账号
     * @param password    对应的值
     */
    public static void putRememberedAccount(String accountName, String password) {
        // Read-modify-write: loads the stored map, puts the pair, and saves the whole map back as
        // JSON, so an existing account name gets its value overwritten.
        Map<String, String> map = loadHasloginAccount();
        map.put(accountName, password);
        String hasLoginAccounts = Jsons.toJson(map);
        SharePrefsManager.getCommonInstance().putString("hasLoginAccount", hasLoginAccounts);
    }

    /**
     * 加载已登录的账号
     *
     * @return 账号表
     */
    private static HashMap<String, String> loadHasloginAccount() {
        // Returns a fresh empty map when nothing is stored or the JSON parses to null, so callers
        // can always put into the result.
        String hasLoginAccounts = CommonSharePrefsManager.getInstance().getString("hasLoginAccount");
        if (!TextUtils.isEmpty(hasLoginAccounts)) {
            HashMap<String, String> map =
                    Jsons.fromJson(hasLoginAccounts, new TypeToken<HashMap<String, String>>() {

                    }.getType());
            if (map != null) {
                return map;
            }
        }
        return new HashMap<String, String>();
    }

    /**
     * 获取手势登录
     *
     * @param accountName 账号，为空时使用最近登录的账号
     * @return 手势，无任何记录时返回null
     */
    public static String getGestureLock(String accountName) {
        // An empty name falls back to lastestLoginAccount. There are three outcomes: null when no
        // accounts are stored, the stored value when the name matches, and "" when other accounts
        // are stored but not this one.
        if (TextUtils.isEmpty(accountName)) {
            accountName =
                    SharePrefsManager.getCommonInstance().getString("lastestLoginAccount", "");
        }

        Map<String, String> map = loadHasloginAccount();
        if (map.size() == 0) {
            return null;
        }

        for (Map.Entry<String, String> e : map.entrySet()) {
            if (accountName.equals(e.getKey())) {
                return e.getValue();
            }
        }

        return "";
    }

    /**
     * Only the presence of the key matters, not its value; a null account throws once the map is
     * non-empty.
     */
    public static boolean hasGestureLogin(String account) {
        Map<String, String> map = loadHasloginAccount();
        if (map.size() == 0) {
            return false;
        }
        Set<String> keySet = map.keySet();
        for (String key : keySet) {
            if (account.equals(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 保存已登录的账号
     *
     * @param accountName 账号
     * @param password    对应的值
     */
    public static void putRememberedAccountPhone(String accountName, String password) {
        // Same read-modify-write as putRememberedAccount, kept under the separate key
        // hasLoginAccountPhone.
        Map<String, String> map = loadHasloginAccountPhone();
        map.put(accountName, password);
        String hasLoginAccounts = Jsons.toJson(map);
        SharePrefsManager.getCommonInstance().putString("hasLoginAccountPhone", hasLoginAccounts);
    }

    /**
     * 加载已登录的账号
     *
     * @return 账号表
     */
    private static HashMap<String, String> loadHasloginAccountPhone() {
        String hasLoginAccounts = CommonSharePrefsManager.getInstance().getString("hasLoginAccountPhone");
        if (!TextUtils.isEmpty(hasLoginAccounts)) {
            HashMap<String, String> map =
                    Jsons.fromJson(hasLoginAccounts, new TypeToken<HashMap<String, String>>() {

                    }.getType());
            if (map != null) {
                return map;
            }
        }
        return new HashMap<>();
    }


    /**
     * 保存多个登录的用户名
     *
     * @param accountMap 账号表
     */
    public static void saveRememberedAccountInfo(HashMap<String, String> accountMap) {

        // Iterates over a copy of the keys because the map is changed inside the loop, and the
        // caller's map is changed in place. Each key is replaced by its Base64 form;
        // Base64.DEFAULT ends the encoding with a newline, which stays in the stored key.
        List<String> keyList = new ArrayList<String>(accountMap.keySet());
        if (keyList.size() > 0) {
            for (String accountkey : keyList) {
                String value = accountMap.get(accountkey);
                String newkey = new String(Base64.encode(accountkey.getBytes(), Base64.DEFAULT));
                accountMap.put(newkey, value);
                accountMap.remove(accountkey);
            }
        }
        CommonSharePrefsManager.getInstance().putString("rememberedAccountInfo", Jsons.toJson(accountMap));
    }

    /**
     * 加载登录过的用户名
     *
     * @return 账号表
     */
    public static HashMap<String, String> loadRememberedAccountInfo() {
        // Reverses saveRememberedAccountInfo by Base64-decoding each key over a copy of the key
        // set; a key that fails to decode is left as stored.
        String accountInfo = CommonSharePrefsManager.getInstance().getString("rememberedAccountInfo");
        if (!TextUtils.isEmpty(accountInfo)) {
            HashMap<String, String> map =
                    Jsons.fromJson(accountInfo, new TypeToken<HashMap<String, String>>() {
                    }.getType());
            if (map != null) {
                List<String> keyList = new ArrayList<String>(map.keySet());
                if (keyList.size() > 0) {
                    for (String accountkey : keyList) {
                        String value = map.get(accountkey);
                        try{
                            String newkey = new String(Base64.decode(accountkey.getBytes(), Base64.DEFAULT));
                            map.put(newkey, value);
                            map.remove(accountkey);
                        }catch (Exception e){
                        }
                    }
                }
                return map;
            }
        }
        return new HashMap<String, String>();
    }

    /**
     * Renders the contents as a QR code with UTF-8 text, error-correction level H and a one-module
     * margin, sized by ZXing to dimension by dimension pixels; an encoding failure returns null.
     * Each matrix cell becomes one opaque black or white pixel, cell (x, y) going to pixels[y *
     * width + x].
     */
    public static final Bitmap encodeAsBitmap(String contentsToEncode, int dimension) {
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(
                EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);// L 纠错级别 H最高
        hints.put(EncodeHintType.MARGIN, 1);// 边框距
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result = null;
        try {
            result =
                    writer.encode(contentsToEncode, BarcodeFormat.QR_CODE, dimension, dimension, hints);
        } catch (WriterException e) {
        }
        if (null == result)
            return null;
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }




    /**
     * 立即将该图片加入到媒体库，否则需要等待媒体库刷新时才能check的到
     *
     * @param context  context
     * @param filePath filePath
     * @return Uri
     */
    public static Uri saveToDb(Context context, String filePath) {
        // Splits at the last '/' into directory and file name and calls the three-argument
        // overload; a path with no slash, or only a leading one, returns null, as does any
        // exception, including a null path.
        try {
            int p = filePath.lastIndexOf("/");
            if (p > 0) {
                String path = filePath.substring(0, p);
                return saveToDb(context, path,
                        filePath.substring(p + 1, filePath.length()));
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * 立即将该图片加入到媒体库，否则需要等待媒体库刷新时才能check的到
     *
     * @param context  context
     * @param filePath filePath
     * @param title    title
     * @return Uri
     */
    public static Uri saveToDb(Context context, String filePath, String title) {
        // Inserts a MediaStore row whose DATA is directory plus title; title serves as both TITLE
        // and DISPLAY_NAME and the MIME type is always image/jpeg. Returns the new row's Uri, or
        // null when the provider rejects the values.
        String path = filePath + File.separator + title;
        ContentValues values = new ContentValues(7);
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title);
        values.put(MediaStore.Images.Media.DATE_TAKEN,
                System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATA, path);
        try {
            return context
                    .getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values);
        } catch (IllegalArgumentException e) {
            // 插入MediaStore失败时返回空的Uri
        }
        return null;
    }


    /**
     * 立即将该视频加入到媒体库，否则需要等待媒体库刷新时才能check的到
     * @param context  context
     * @param filePath filePath
     * @param title    title
     * @return Uri
     */
    public static Uri saveVedioToDb(Context context, String filePath, String title) {
        // Same as the image overload but with video columns and the MIME type video/mp4.
        String path = filePath + File.separator + title;
        ContentValues values = new ContentValues(7);
        values.put(MediaStore.Video.Media.TITLE, title);
        values.put(MediaStore.Video.Media.DISPLAY_NAME, title);
        values.put(MediaStore.Video.Media.DATE_TAKEN,  System.currentTimeMillis());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATA, path);
        try {
            return context
                    .getContentResolver()
                    .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            values);
        } catch (IllegalArgumentException e) {
        }
        return null;
    }

    /**
     * Thin SDK_INT checks; each is true on the named release and every later one.
     */
    public static boolean hasKITKAT() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasJELLY_BEAN_MR2() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static boolean hasLOLLIPOP() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean hasAndroidN() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }


    public static boolean hasAndroidM() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 根据联系人 选出11位的电话号码
     *
     * @param phone 电话号码
     * @return String
     */
    public static String filterPhoneNumber(String phone) {
        // Removes spaces and hyphens, then one leading 86 or +86, and returns "" unless exactly 11
        // characters remain: "+86 138-0000-0000" gives "13800000000". The characters are not
        // checked to be digits.
        if (StringUtils.isNull(phone)) {
            return "";
        }
        String haoma = phone.trim().replaceAll("-", "").replaceAll(" ", "");
        if (haoma.startsWith("86")) {
            haoma = haoma.substring(2);
        } else if (haoma.startsWith("+86")) {
            haoma = haoma.substring(3);
        }
        if (haoma.length() != 11) {
            return "";
        }
        return haoma;
    }

    /**
     * 根据联系人 选出11位的电话号码,如果手机号非11位 则返回原输入
     *
     * @param phone 电话号码
     * @return String
     */
    public static String filterPhoneNumber2(String phone) {
        // Same normalization as filterPhoneNumber, but a length mismatch returns the untouched
        // input, spaces and hyphens included.
        if (StringUtils.isNull(phone)) {
            return "";
        }
        String haoma = phone.trim().replaceAll("-", "").replaceAll(" ", "");
        if (haoma.startsWith("86")) {
            haoma = haoma.substring(2);
        } else if (haoma.startsWith("+86")) {
            haoma = haoma.substring(3);
        }
        if (haoma.length() != 11) {
            return phone;
        }
        return haoma;
    }

    /*
     * 往url里面追加参数
     */
    public static String addHttpParameters(String url, Map<String, String> params) {
        // Applies addHttpParameter once per entry in the map's iteration order, so each later
        // entry works on the URL as already rewritten by earlier ones.
        if (CollectionsUtil.isEmpty(params)) {
            return url;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            url = addHttpParameter(url, entry.getKey(), entry.getValue());
        }
        return url;
    }

    /**
     * 往已有链接中追加URL参数
     *
     * @param url   url
     * @param name  参数名
     * @param value 参数值
     * @return 追加后的url
     */
    public static String addHttpParameter(String url, String name, String value) {
        // When name= is already present as a whole parameter name, every occurrence is rewritten
        // in place; name and value are taken literally.
        if (!TextUtils.isEmpty(name) && url.contains(name + "=")) {
            // The pattern anchors the name at the start or right after '?' or '&', so "id" does
            // not match inside "uid=", and group 1 keeps that separator; quoteReplacement stops
            // '$' or '\' in the value from being read as group references. If name= appears only
            // inside a longer name, find fails and the pair is added as below.
            Matcher matcher = Pattern.compile("(^|[?&])" + Pattern.quote(name) + "=[^&]*").matcher(url);
            if (matcher.find()) {
                return matcher.replaceAll("$1" + Matcher.quoteReplacement(name + "=" + value));
            }
        }
        StringBuilder resultHtml = new StringBuilder();
        // A URL with a fragment but no query gets a '?' inserted right before '#', so "a.html#top"
        // becomes "a.html?#top" and the new parameter lands ahead of the fragment; i2 > 0 leaves a
        // URL that starts with '#' alone.
        int i1 = url.indexOf("?");
        int i2 = url.indexOf("#");
        if (i1 < 0 && i2 > 0) {
            url = url.substring(0, i2) + "?" + url.substring(i2);
        }
        i1 = url.indexOf("?");
        i2 = url.indexOf("#");
        // With '?' before '#', the new pair goes right after the '?', ahead of existing parameters
        // and the fragment: "p?x=1#f" with name a, value 2 gives "p?a=2&x=1#f", and "p?#f" gives
        // "p?a=2#f". When the only '?' sits after '#', the else branch appends at the very end.
        if (i2 > i1 && i1 > 0) {
            // 处理#前边有？后边也有？的情况
            String[] split = url.split("\\?");
            // split yields exactly two parts only when the URL has a single '?'; with more than
            // one, the pair is appended at the end with '&'.
            if (split.length == 2) {
                // An empty name inserts value as it is, so the caller can pass a ready-made "k=v"
                // text.
                if (TextUtils.isEmpty(name)) {
                    resultHtml.append(split[0]).append("?");
                    resultHtml.append(value);
                } else {
                    resultHtml.append(split[0]).append("?");
                    resultHtml.append(name).append("=").append(value);
                }

                // i2 - i1 > 1 tells whether anything lies between the "?" and the "#"; only then is
                // "&" added between the new parameter and the old text.
                if (i2 - i1 > 1) {
                    resultHtml.append("&");
                }
                resultHtml.append(split[1]);
            } else {
                // 双保险直接append
                resultHtml.append(url);
                if (url.contains("?")) {

                    resultHtml.append("&");
                } else {
                    resultHtml.append("?");
                }

                if (TextUtils.isEmpty(name)) {
                    resultHtml.append(value);
                } else {
                    resultHtml.append(name).append("=").append(value);
                }
            }
        } else {
            // Default case: no '#' after a '?', or the URL starts with '?'; the pair goes at the
            // very end, joined with '&' if any '?' exists and with '?' otherwise.
            resultHtml.append(url);
            if (url.contains("?")) {
                resultHtml.append("&");
            } else {
                resultHtml.append("?");
            }

            if (TextUtils.isEmpty(name)) {
                resultHtml.append(value);
            } else {
                resultHtml.append(name).append("=").append(value);
            }

        }
        return resultHtml.toString();
    }

    /**
     * 往已有链接中追加URL参数
     *
     * @param url   url
     * @param name  参数名
     * @param value 参数值
     * @return 追加后的url
     */
    public static String addHttpParameter1(String url, String name, String value) {
        // Always appends and never replaces or looks for a fragment: "p#f" with name a, value 1
        // gives "p#f?a=1". Neither name nor value is URL-encoded.
        StringBuilder resultHtml = new StringBuilder(url);
        if (url.contains("?")) {
            resultHtml.append("&");
        } else {
            resultHtml.append("?");
        }

        if (TextUtils.isEmpty(name)) {
            resultHtml.append(value);
        } else {
            resultHtml.append(name).append("=").append(value);
        }
        return resultHtml.toString();
    }


    /**
     * 获取Uri存在本地的路径
     *
     * @param context context
     * @param uri     Uri
     * @return String
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        // First asks the content resolver for the DATA column and returns that path when the file
        // exists; filename keeps the name even if the file is gone. Failing that, the Uri's stream
        // is copied into the cache directory under that name, or the Uri's last path segment, and
        // the copy's path is returned. A null cursor throws inside the try and falls through to
        // the copy.
        String filename = "";
        Cursor cursor = null;
        try {
            String[] projection = new String[] { MediaStore.Images.Media.DATA
            };
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor.moveToFirst()) {
                int column_index = cursor
                        .getColumnIndex(MediaStore.Images.Media.DATA);
                String filePath = cursor.getString(column_index);
                if (!TextUtils.isEmpty(filePath)) {
                    filename = FileUtils.getFileName(filePath);
                    if (new File(filePath).exists()) {
                        return filePath;
                    }
                }
            }

        } catch (Exception e) {
            // 部分三方应用需要支持Uri流形式
            e.printStackTrace();
        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }

        String authority = uri.getAuthority();
        String path = uri.getPath();
        if (TextUtils.isEmpty(authority) || TextUtils.isEmpty(path)) {
            return "";
        } else {
            final int p = path.lastIndexOf(File.separator);
            if (p > 0) {
                ParcelFileDescriptor parcelFileDescriptor = null;
                FileInputStream fis = null;
                FileOutputStream fos = null;
                try {
                    if (TextUtils.isEmpty(filename)) {
                        filename = path.substring(p + 1);
                    }
                    parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
                    byte[] buffer = new byte[1024];
                    fis = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                    // new File(filename).getName() drops any directory parts of the name, and the
                    // canonical-parent check below returns "" if the file would still resolve
                    // outside the cache directory, for example through a symbolic link.
                    File outFile = new File(FileUtils.getCachePath(ApplicationContext.getInstance()),
                            new File(filename).getName());
                    File outParent = outFile.getCanonicalFile().getParentFile();
                    if (outParent == null
                            || !outParent.equals(outFile.getParentFile().getCanonicalFile())) {
                        fis.close();
                        parcelFileDescriptor.close();
                        return "";
                    }
                    // An existing cache file with the same name is returned without copying; the
                    // name alone decides the match.
                    if(outFile.exists()){
                        // 使用已存在的文件
                        return outFile.getAbsolutePath();
                    }
                    fos = new FileOutputStream(outFile);
                    int offset = -1;
                    // Copies in 1 KB chunks; write uses offset, the count actually read, so the
                    // last partial chunk is written exactly.
                    while ((offset = fis.read(buffer)) != -1) {
                        fos.write(buffer, 0, offset);
                    }
                    fis.close();
                    fos.close();
                    return outFile.getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                } finally {
                    // closeQuietly covers the early-return and exception paths; closing a stream
                    // that was already closed has no further effect.
                    IOUtils.closeQuietly(fos);
                    IOUtils.closeQuietly(fis);
                    IOUtils.closeQuietly(parcelFileDescriptor);
                }
            } else {
                return "";
            }
        }
    }

    /**
     * 是否可以handler
     *
     * @param context context
     * @param intent  intent
     * @return boolean
     */
    public static boolean hasIntentHandler(Context context, Intent intent) {
        // queryIntentActivities with flags 0 lists every activity matching the intent; on Android
        // 11 and later, package visibility rules limit which other apps' activities are listed.
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list =
                packageManager.queryIntentActivities(intent, 0);
        int size = list.size();
        return size > 0;
    }

    /*
    * A=B&C=D
    * */
    @NonNull
    public static Map<String, String> paramsToMap(String params) {
        // Splits on '&' then '=', taking only the text up to a second '=' as the value:
        // "a=1&b=x=y&c" gives {a:1, b:x}. Pairs without a value are dropped, a later duplicate key
        // overwrites an earlier one, and nothing is URL-decoded.
        String[] pairs = params.split("&");
        Map<String, String> paramMap = new HashMap<String, String>();
        for (String param : pairs) {
            String[] paramArr = param.split("=");
            if (null != paramArr && paramArr.length > 1) {
                paramMap.put(paramArr[0], paramArr[1]);
            }
        }
        return paramMap;
    }


    /**
     * Joins entries as key=value separated by semicolons, not '&', in the map's iteration order;
     * the trailing ';' is trimmed and an empty map gives "".
     */
    public static String getUrlParamsByMap(Map<String, String> map) {
        if (map == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            sb.append(entry.getKey() + "=" + entry.getValue());
            sb.append(";");
        }
        String s = sb.toString();
        if (s.endsWith(";")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * 是否安装了应用
     *
     * @param packageName packageName
     * @return boolean
     */
    public static boolean isInstall(String packageName) {
        // Decides by whether /data/data/ followed by the package name exists as seen by this
        // process.
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * Matches a running service by class name inside this app's package only; since Android O
     * getRunningServices returns just the caller's own services.
     */
    public static boolean isServiceRunning(Context mContext, String className) {
        if (mContext == null) {
            return false;
        }
        boolean isRunning = false;
        ActivityManager activityManager =
                (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList =
                activityManager.getRunningServices(Integer.MAX_VALUE);
        if (serviceList == null || serviceList.isEmpty()) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)
                    && TextUtils.equals(serviceList.get(i).service.getPackageName(),
                    mContext.getPackageName())) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * True when a process whose name equals the package name is at IMPORTANCE_FOREGROUND;
     * processes named with a suffix after the package name do not count.
     */
    public static boolean isAppOnForeground(Context context) {
        // Returns a list of application processes that are running on the device

        ActivityManager activityManager =
                (ActivityManager) context.getApplicationContext()
                        .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将数字转换为1000的倍数，四舍五入
     *
     * @param data 数据
     * @return 获取结果
     */
    public static int getRoundThousand(int data) {
        // Goes through the float's decimal string so BigDecimal sees 1.5 rather than the float's
        // binary value, then rounds half up: 1500 gives 2000, 1499 gives 1000, -1500 gives -2000.
        String str = String.valueOf(data / 1000f);
        BigDecimal bigDecimal = new BigDecimal(str);
        BigDecimal bigDecimal1 = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
        return bigDecimal1.intValue() * 1000;
    }


    public static boolean isSameDay(long time) {
        // Compares formatted date strings, so the result follows the pattern and time zone that
        // TimeUtils uses.
        String nowTime = TimeUtils.formateTimeYY_MM_DD(System.currentTimeMillis());
        String targetTime = TimeUtils.formateTimeYY_MM_DD(time);
        if (targetTime.equals(nowTime)) {
            return true;
        }
        return false;
    }

    /**
     * 获取工作action
     *
     * @param type type
     * @param id   id
     * @return String
     */
    public static String getWorkAction(int type, long id) {
        String encode = "";
        try {
            encode = URLEncoder.encode("{\"type\":" + type + ",\"id\":" + id + "}", "utf-8");
        } catch (UnsupportedEncodingException e) {
        }
        return "native://openotherpage?data=" + encode;
    }

    /**
     * 获取活动跳转数据
     */
    public static String getActivityAction(long id) {
        // Same encoding as getWorkAction with only the id field, under the openactivity host.
        String encode = "";
        try {
            encode = URLEncoder.encode("{\"id\":" + id + "}", "utf-8");
        } catch (UnsupportedEncodingException e) {

        }
        return "native://openactivity?data=" + encode;
    }

    /**
     * Needs both that this app's process is in the foreground (isAppOnForeground) and that the top
     * task's top activity comes from this package; either failing returns false.
     */
    public static boolean isApplicationRunningForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //获取栈顶的activity
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || !isAppOnForeground(context)) {
            return false;
        }
        String topActivtiy = tasks.get(0).topActivity.getPackageName();
        if (TextUtils.isEmpty(topActivtiy) || !topActivtiy.equals(context.getPackageName())) {//处于后台模式
            return false;
        } else {//处于前台模式
            return true;
        }
    }

    // get get的访问方式
    public static String sendGet(String url) {
        // Plain GET with a 10-second connect timeout and no read timeout. Each line is appended
        // with a newline, so non-empty results end in "\n"; any failure, HTTP errors included,
        // returns whatever was read so far, often "". On the main thread the platform throws
        // NetworkOnMainThreadException, which the catch absorbs, so call it from a worker thread.
        String result = "";
        BufferedReader in = null;
        try {
            URL realUrl = new URL(url);
            // 打开和URL之间的连接
            URLConnection conn = realUrl.openConnection();
            conn.setConnectTimeout(10000);
            conn.connect();
            in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));
            String line;
            while ((line = in.readLine()) != null) {
                result += line + "\n";
            }
        } catch (Exception e) {

        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
            }
        }
        return result;
    }


    public static float getScaleFloatNumber(float a, int b) {
        // new BigDecimal(float) keeps the float's exact binary value, so a half that the float
        // cannot hold rounds by its true value: 2.675f is slightly below 2.675 and gives 2.67 at
        // scale 2.
        BigDecimal bigDecimal = new BigDecimal(a);
        BigDecimal bigDecimal1 = bigDecimal.setScale(b, BigDecimal.ROUND_HALF_UP);
        return bigDecimal1.floatValue();
    }

    /**
     * Same rounding as getScaleFloatNumber; zero, -0.0 included, prints "0" instead of "0.0",
     * while other values use Float.toString, so 3 at scale 2 gives "3.0".
     */
    public static String getScaleFloat(float a, int b) {
        float f = new BigDecimal(a).setScale(b, BigDecimal.ROUND_HALF_UP).floatValue();
        if (f == 0) {
            return "0";
        }
        return String.valueOf(f);
    }

    public static boolean hasPermission(Context context, String permission) {
        // checkSelfPermission reports normal permissions as granted from install and reflects the
        // runtime grant for dangerous ones on M and later.
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermission(String permission) {
        return hasPermission(ApplicationContext.getInstance(), permission);
    }


    /**
     * 判断是否都没有输入内容
     *
     * @param editests 输入框
     * @return 全部为空时返回true
     */
    public static boolean isAllEmpty(EditText... editests) {
        // Returns false at the first field with any text, whitespace included; with no arguments
        // it returns true.
        for (EditText editest : editests) {
            if (!TextUtils.isEmpty(editest.getText())) {
                return false;
            }
        }
        return true;
    }


    public static int getGradient(float p, int startColor, int endColor) {
        // Blends each ARGB channel linearly from start at p=0 to end at p=1, truncating: p=0.5
        // from 0xFF000000 to 0xFFFFFFFF gives 127 per color channel, so 0xFF7F7F7F. A p above 1 is
        // clamped to 1.
        if (p > 1) {
            p = 1;
        }

        int sa = Color.alpha(startColor);
        int sr = Color.red(startColor);
        int sb = Color.blue(startColor);
        int sg = Color.green(startColor);

        int ea = Color.alpha(endColor);
        int er = Color.red(endColor);
        int eb = Color.blue(endColor);
        int eg = Color.green(endColor);

        int a = (int) (sa + (ea - sa) * p);
        int r = (int) (sr + (er - sr) * p);
        int b = (int) (sb + (eb - sb) * p);
        int g = (int) (sg + (eg - sg) * p);

        return Color.argb(a, r, g, b);
    }

    /**
     * 按最大宽度测量TextView的高度
     *
     * @param textView textView
     * @param maxWidth 最大宽度
     * @return 测量高度
     */
    public static int measureTextViewHeight(TextView textView, int maxWidth) {
        // AT_MOST lets the text wrap within maxWidth and UNSPECIFIED lets it take its full height;
        // the measure ignores the view's real parent and layout params.
        textView.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return textView.getMeasuredHeight();
    }

    public static boolean isMainThread() {
        // myLooper is null on threads without a Looper, so those also return false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Equatorial Earth radius in kilometres; the distance below is therefore in km.
     */
    private static final double EARTH_RADIUS = 6378.137;

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 根据两个位置的经纬度，来计算两地的距离（单位为KM）
     *
     * @param lng1 第一点经度
     * @param lat1 第一点纬度
     * @param lng2 第二点经度
     * @param lat2 第二点纬度
     * @return 距离（KM）
     */
    public static double getDistance(double lng1, double lat1, double lng2,
                                     double lat2) {


        // Haversine: s is the central angle built from the latitude difference a and the longitude
        // difference b, then multiplied by the radius. Arguments come longitude first. Two points
        // on the equator one degree apart give about 111.32 km.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1 - lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2)
                        * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        return s;

    }


    /**
     * 获取文字在TextView中的宽度
     *
     * @param textView textView
     * @param text     文字
     * @return 宽度
     */
    public static int getTextWidth(TextView textView, String text) {
        // measureText uses the view's paint, with its size and typeface, and ignores padding,
        // compound drawables and line wrapping.
        return (int) (textView.getPaint().measureText(text));
    }


    /**
     * Resolves each theme attribute and converts it to whole pixels before adding, so rounding
     * happens per item rather than on the sum.
     */
    public static int getTotalDimensByTheme(Context mContext, int... paramsList) {
        int total = 0;
        TypedValue typedValue = new TypedValue();
        for (int i = 0; i < paramsList.length; i++) {
            int strID = paramsList[i];
            mContext.getTheme().resolveAttribute(strID, typedValue, true);
            int defaultPadding = TypedValue.complexToDimensionPixelSize(typedValue.data, mContext
                    .getResources().getDisplayMetrics());
            total += defaultPadding;
        }
        return total;
    }


    public static String encodeUrl(String uri) {
        // Uri.encode percent-encodes everything except letters, digits, its default unreserved
        // marks and the characters listed here; '%' is among them, so sequences already encoded
        // pass through unchanged and separators like '/', '?', '&' and '=' stay. The brackets are
        // literal allowed characters, not a regex class.
        return Uri.encode(uri, "-![.:/,%?&=]");
    }

    /**
     * On OutOfMemoryError it runs System.gc and tries again up to retryCount more times, returning
     * null when every attempt fails; a count of 1 means at most two attempts.
     */
    public static Bitmap createBitmapSafely(int width, int height, Bitmap.Config config, int retryCount) {
        try {
            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (retryCount > 0) {
                System.gc();
                return createBitmapSafely(width, height, config, retryCount - 1);
            }
            return null;
        }
    }

    /**
     * An ImageView holding a BitmapDrawable returns that same bitmap, unscaled and shared with the
     * view, so callers must not recycle it. Otherwise the view is drawn into a new ARGB bitmap of
     * width*scale by height*scale over a white background. The view must be laid out with a
     * non-zero size, since createBitmap rejects a zero width or height.
     */
    public static Bitmap createBitmapFromView(View view, float scale) {
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }

        view.clearFocus();

        Bitmap bitmap =
            createBitmapSafely((int) (view.getWidth() * scale), (int) (view.getHeight() * scale), Bitmap.Config.ARGB_8888, 1);

        if (bitmap != null) {
            Canvas canvas = new Canvas();
            synchronized (canvas) {
                canvas.setBitmap(bitmap);
                canvas.save();
                // 白色背景
                canvas.drawColor(Color.parseColor("#FFFFFFFF"));
                // Scaling the canvas, not the view, lets view.draw paint at its normal size into
                // the resized bitmap; restore undoes the scale and setBitmap(null) detaches the
                // bitmap from the canvas.
                canvas.scale(scale, scale);

                view.draw(canvas);

                canvas.restore();
                canvas.setBitmap(null);
            }
        }

        return bitmap;
    }

    /**
     * Stacks the bitmaps top to bottom: heights[i] is the running y-offset of bitmap i, so heights
     * 100 and 50 give offsets 0 and 100 and a result 150 pixels tall. The width is the widest
     * input, and narrower ones are left-aligned with transparent pixels to their right. At least
     * one bitmap is needed, since createBitmap rejects a 0 by 0 size.
     */
    public static Bitmap combineImages(Bitmap... arr) {
        int currHeight = 0;
        int[] heights = new int[arr.length];
        for (int i = 0; i < arr.length; i++) {
            heights[i] = currHeight;
            currHeight += arr[i].getHeight();
        }

        int width = 0;
        for (Bitmap bitmap : arr) {
            if (bitmap.getWidth() > width) {
                width = bitmap.getWidth();
            }
        }
        Bitmap result = Bitmap.createBitmap(width, currHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        for (int i = 0; i < arr.length; i++) {
            canvas.drawBitmap(arr[i], 0, heights[i], null);
        }
        return result;
    }


    /**
     * 超过限制长度时截断并追加省略号
     *
     * @param str   字符串
     * @param limit 限制长度
     * @return 处理后的字符串
     */
    public static String getStrByLimit(String str, int limit) {
        // The "..." comes after limit chars, so the result is limit + 3 long: "abcdef" with 4
        // gives "abcd...". null and short strings come back unchanged.
        if (str != null && str.length() > limit) {
            str = str.substring(0, limit) + "...";
        }
        return str;
    }

    /**
     * 用于聊天中 将人名称字符串超过5个字符后面用省略号省略
     *
     * @param sourceStr 人名称
     * @return 处理后的人名称
     */
    public static String getUserName(String sourceStr) {
        // Keeps the first five chars and adds "...": "abcdefg" gives "abcde..."; empty, null and
        // short names pass through.
        if (!TextUtils.isEmpty(sourceStr) && sourceStr.length() > 5) {
            sourceStr = sourceStr.substring(0, 5) + "...";
        }
        return sourceStr;
    }


    public static void setImgUrl(SimpleDraweeView simpleDraweeView, String url) {
        // res: URIs go through Uri.parse; everything else, including null or empty, uses the
        // String overload. Any exception is swallowed.
        try {
            //判断是否为本地的resource图片
            if (!TextUtils.isEmpty(url) && url.startsWith("res:")) {
                simpleDraweeView.setImageURI(Uri.parse(url));
            } else {
                simpleDraweeView.setImageURI(url);
            }
        } catch (Exception e) {
        }
    }

    public static void setImgUrlWidth(SimpleDraweeView simpleDraweeView, String url, int width) {
        try {
            // Null becomes "" before the call; this overload passes width with true while
            // setImgUrlHeight passes height with false. On any exception it falls back to
            // setImgUrl with the same url.
            if (url == null) {
                url = "";
            }
            FrescoUtils.setControllerListener(simpleDraweeView, url, width, true);
        } catch (Exception e) {
            setImgUrl(simpleDraweeView, url);
        }
    }

    public static void setImgUrlHeight(SimpleDraweeView simpleDraweeView, String url, int height) {
        try {
            if (url == null) {
                url = "";
            }
            FrescoUtils.setControllerListener(simpleDraweeView, url, height, false);
        } catch (Exception e) {
            setImgUrl(simpleDraweeView, url);
        }
    }

    /**
     * 是否使用新视频功能
     *
     * @return boolean
     */
    public static boolean useNewVideo() {
        // True only on Marshmallow or later and when CommandUtils.isPhone matches one vendor
        // string.
        return hasAndroidM() && CommandUtils.isPhone("huawei");
    }

    public static int getRandomByLimit(int limit) {
        // Math.random lies in [0, 1), so for a positive limit the result is between 0 and limit -
        // 1.
        return (int) (limit * Math.random());
    }

    public static long getUid(String uid) {
        // Returns 0 for null, empty, non-numeric or out-of-range input, so a 0 result cannot be
        // told apart from a real id of 0.
        long ret = 0;
        try {
            ret = Long.parseLong(uid);
        } catch (Exception e) {
        }
        return ret;
    }


    /**
     * Picks the launcher badge method by CommandUtils.isPhone in a fixed order where the first
     * match wins; one vendor gets no badge at all and unmatched devices get the generic broadcast.
     */
    public static void jiaobiao(int num) {
        if (CommandUtils.isPhone("xiaomi")) {
            // 小米不设置角标
        } else if (CommandUtils.isPhone("huawei")) {
            huaweiShortCut(num);
        } else if (CommandUtils.isPhone("oppo")) {
            setBadgeOfOPPO(num);
        } else if (CommandUtils.isPhone("vivo")) {
            setBadgeOfVIVO(num);
        } else if (CommandUtils.isPhone("zte")) {
            setBadgeOfZte(num);
        } else if (CommandUtils.isPhone("zuk")) {
            setBadgeOfZuk(num);
        } else {
            defaultShortCut(num);
        }
    }


    /**
     * Calls a launcher content provider with the package, launcher activity and count; every
     * Throwable is swallowed, so a failure is silent, and a null launcher class from
     * getLaunchActivityName is sent as it is.
     */
    public static void huaweiShortCut(int num) {
        try {
            Bundle extra = new Bundle();
            extra.putString("package", ApplicationContext.getInstance().getPackageName());
            extra.putString("class", getLaunchActivityName(ApplicationContext.getInstance()));
            extra.putInt("badgenumber", num);
            ApplicationContext.getInstance().getContentResolver()
                    .call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                            "change_badge", null, extra);
        } catch (Throwable e) {

        }
    }

    /**
     * Provider call carrying only the count; no package or class name is sent.
     */
    private static void setBadgeOfZuk(int count) {
        try {
            Context context = ApplicationContext.getInstance();
            Uri CONTENT_URI = Uri.parse("content://com.android.badge/badge");
            Bundle extra = new Bundle();
            extra.putInt("app_badge_count", count);
            context.getContentResolver()
                    .call(CONTENT_URI, "setAppBadgeCount", null, extra);
        } catch (Throwable e) {

        }
    }


    /**
     * Generic badge broadcast carrying the count, package and launcher class; if no launcher
     * listens for it, nothing happens.
     */
    public static void defaultShortCut(int num) {
        try {
            String launcherName = getLaunchActivityName(ApplicationContext.getInstance());
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", num);
            intent.putExtra("badge_count_package_name", ApplicationContext.getInstance().getPackageName());
            intent.putExtra("badge_count_class_name", launcherName);
            ApplicationContext.getInstance().sendBroadcast(intent);
        } catch (Throwable e) {

        }
    }

    /**
     * Adds flag 0x01000000, which the WrongConstant suppression allows, and sends the package,
     * launcher class and count as a broadcast.
     */
    @SuppressLint("WrongConstant")
    private static void setBadgeOfVIVO(int count) {
        try {
            Context context = ApplicationContext.getInstance();
            Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
            intent.putExtra("packageName", context.getPackageName());
            intent.putExtra("className", getLaunchActivityName(context));
            intent.addFlags(0x01000000);
            intent.putExtra("notificationNum", count);
            context.sendBroadcast(intent);
        } catch (Throwable e) {

        }
    }


    /**
     * Uses the component of the package's launch intent, flattened to "package/class"; a package
     * with no launch intent throws NullPointerException, which the catch absorbs.
     */
    private static void setBadgeOfZte(int count) {
        try {
            Context context = ApplicationContext.getInstance();
            ComponentName launcherClassName =
                    context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent();
            Bundle extra = new Bundle();
            extra.putInt("app_badge_count", count);
            extra.putString("app_badge_component_name", launcherClassName.flattenToString());
            context.getContentResolver()
                    .call(Uri.parse("content://com.android.launcher3.cornermark.unreadbadge"),
                            "setAppUnreadCount", null, extra);
        } catch (Throwable e) {

        }
    }

    /**
     * Sends the count twice, under number and upgradeNumber, together with the package name.
     */
    private static void setBadgeOfOPPO(int count) {
        try {
            Context context = ApplicationContext.getInstance();
            Intent intent = new Intent("com.oppo.unsettledevent");
            intent.putExtra("pakeageName", ApplicationContext.getInstance().getPackageName());
            intent.putExtra("number", count);
            intent.putExtra("upgradeNumber", count);
            context.sendBroadcast(intent);
        } catch (Throwable e) {

        }
    }


    /**
     * Queries every MAIN/LAUNCHER activity and returns the first one belonging to this package;
     * null if none is found or the query throws.
     */
    public static String getLaunchActivityName(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            List<ResolveInfo> resolves = pm.queryIntentActivities(intent, 0);
            for (ResolveInfo resolve : resolves) {
                if (resolve.activityInfo.applicationInfo.packageName.equalsIgnoreCase(
                        context.getPackageName())) {
                    return resolve.activityInfo.name;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * try-with-resources closes both writers after the text is read; the IOException branch exists
     * because Writer.close declares that exception.
     */
    public static String getStackTrace(Throwable throwable) {
        try(Writer result = new StringWriter();PrintWriter printWriter = new PrintWriter(result)) {
            throwable.printStackTrace(printWriter);
            printWriter.flush();
            result.flush();
            return result.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Formats exactly 11 chars as groups of 3, 4 and 4 separated by spaces: "13800000000" gives
     * "138 0000 0000"; other lengths and null come back unchanged.
     */
    public static String formatPhone(String phone){
        if(phone == null){
            return  null;
        }else{
            if(phone.length() == 11){
                StringBuilder sb = new StringBuilder(phone);
                return sb.substring(0,3)+" "+sb.substring(3,7)+" "+sb.substring(7,11);
            }else{
                return phone;
            }
        }
    }


    /**
     * 选人界面根据  当前团队/组织来确定
     * @return 选人模式
     */
    public static int chooseMemberMode(){
        // Picks the member-picker mode from the OpenHelper state, with team taking precedence over
        // org.
        if(OpenHelper.getInstance().isTeam()){
            return 1;
        }else{
            if(OpenHelper.getInstance().isOrg()) {
                return 63;
            }else{
                return 54;
            }
        }
    }



    /**
     * 按指定宽高缩放后压缩
     *
     * @param bgimage   原图
     * @param newWidth  目标宽度，为0时保持原尺寸
     * @param newHeight 目标高度
     * @return 处理后的图片
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // A newWidth of 0 keeps the original size and ignores newHeight; otherwise each axis
        // scales on its own, so the aspect ratio is not kept: 200x100 to 100x100 gives scales 0.5
        // and 1.
        if ( newWidth == 0 ){
            newWidth = width;
            newHeight = height;
        }

        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // createBitmap with the matrix and filtering produces the scaled copy, which is then
        // recompressed as JPEG aiming at 50 KB and decoded again, so any transparency is lost.
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);

        //二次压缩
        return compressImage(bitmap,50);

    }


    /**
     * 按大小压缩
     *
     * @param image 原图
     * @param kb    目标大小（KB）
     * @return 压缩后的图片
     */
    public static Bitmap compressImage(Bitmap image, int kb) {

        Bitmap bitmap = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 80;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Quality drops by 10 from 80 while the JPEG is over kb kilobytes and quality is above 0;
        // when the target can't be reached, the quality 0 result is kept.
        while ( baos.toByteArray().length / 1024 > kb && options > 0) {  //循环判断压缩后图片是否大于kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            options -= 10;//每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
        }
        // Decoding the final JPEG gives a new Bitmap with the input's pixel size and lower
        // quality; an empty byte array returns null.
        byte[]  buff = baos.toByteArray();
        if(buff.length!=0){
            bitmap = BitmapFactory.decodeByteArray(buff,0 ,buff.length);
        }
        return bitmap;
    }


    /**
     * 获取当前组织id
     *
     * @return 组织id
     */
    public static long getCurrentOrgId() {
        // Looks up the AccountService registered under "app" through the router on every call.
        AccountService accountService = Router.getService(AccountService.class, "app");
        return accountService.getCurrentOrgId();
    }

    /**
     * Opens the url through the WebViewService registered under "app" in the router.
     */
    public static void toCommonWebViewActivity(Context context , String url) {
        WebViewService webViewService = Router.getService(WebViewService.class, "app");
        webViewService.startActivity(context, url);
    }

    /**
     * Overrides density so the screen width always equals 375 dp: a 1080 px wide screen gets
     * density 2.88 and densityDpi 460. scaledDensity keeps the user's font scale by multiplying
     * the original scaledDensity/density ratio by the new density. Both the application and the
     * activity DisplayMetrics are written, and only views inflated afterwards use the new values,
     * so call it before setContentView.
     */
    public static void setCustomDesity(Activity activity, final Application application) {
        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        // The original metrics are captured once, on the first call before any override; the
        // registered callback refreshes the scaled value when the font scale changes, and later
        // calls reuse both fields.
        if (sNoncompatDesity == 0) {
            sNoncompatDesity = appDisplayMetrics.density;
            sNoncompatScaledDesity = appDisplayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        sNoncompatScaledDesity =
                                application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
        final float targetDesity = CommonUtils.getScreenWidth(activity) / 375F;
        final float targetScaleDesity = sNoncompatScaledDesity / sNoncompatDesity * targetDesity;
        final int targetDesityDpi = (int) (160 * targetDesity);

        appDisplayMetrics.density = targetDesity;
        appDisplayMetrics.scaledDensity = targetScaleDesity;
        appDisplayMetrics.densityDpi = targetDesityDpi;

        final DisplayMetrics actDisplayMetrics =
                activity.getResources().getDisplayMetrics();
        actDisplayMetrics.density = targetDesity;
        actDisplayMetrics.scaledDensity = targetScaleDesity;
        actDisplayMetrics.densityDpi = targetDesityDpi;
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param activity activity
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        // alpha applies to the activity's whole window; 1 restores full opacity.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void applyDim(final Activity activity, final float dimAmount) {
        // Adds a black drawable sized to the root view's current size to its overlay, with alpha
        // dimAmount*255, so 0.5 gives 127. The root must already be laid out for the bounds to be
        // right, and each call adds one more layer.
        final ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        final Drawable dim = new ColorDrawable(Color.BLACK);
        dim.setBounds(0, 0, parent.getWidth(), parent.getHeight());
        dim.setAlpha((int) (255 * dimAmount));

        parent.getOverlay().add(dim);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void clearDim(Activity activity) {
        // clear removes every drawable and view on the root overlay, not only those added by
        // applyDim.
        final ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        final ViewGroupOverlay overLay = parent.getOverlay();
        overLay.clear();
    }

    public static String getAbsoluteURL(String documentURL,String URI){

        String absoluteURL="";
        try {
            URL absolute= new URI(documentURL).resolve(URI).toURL();
            System.out.println( absolute);
            absoluteURL=absolute.toString();
        } catch (MalformedURLException e) {

            e.printStackTrace();
        } catch (URISyntaxException e) {

            e.printStackTrace();
        }
        return absoluteURL;
    }

    /**
     * 检测是否能够连接到分配服务器，能则回调true，不能则回调false
     */
    public static void checkNativeNet(final ApiCallback<Boolean> callback) {
        // Runs on a background task and opens a TCP connection with a 2-second timeout, reporting
        // true only if it connects. The target defaults to a fixed host and ALLOT_PORT; a stored
        // allot_server_1 value replaces both after dropping the text from its last '.' and
        // splitting the rest on '_', so "h_80.x" gives host h, port 80. A malformed stored value
        // throws into the outer catch and the callback is not called; otherwise it runs on the
        // background thread.
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean reachable = false;
                    Socket socket = new Socket();
                    InetSocketAddress inetSocketAddress;
                    try {
                        String domain = "allot-server.example";
                        int port = com.belrebex.uban.Constants.ALLOT_PORT;
                        String oldAddress = SharePrefsManager.getCommonInstance().getString("allot_server_1", "");
                        if(!TextUtils.isEmpty(oldAddress)){
                            oldAddress = oldAddress.substring(0, oldAddress.lastIndexOf("."));
                            String[] address = oldAddress.split("_");
                            domain = address[0];
                            port = Integer.valueOf(address[1]);
                        }
                        inetSocketAddress = new InetSocketAddress(InetAddress.getByName(domain), port);
                        socket.connect(inetSocketAddress, 2000);
                        reachable = true;
                        socket.close();
                    } catch (UnknownHostException e) {
                    } catch (IOException e) {
                    }

                    if (reachable) {
                        if(callback != null){
                            callback.onDataReceived(true);
                        }
                    } else {
                        if(callback != null){
                            callback.onDataReceived(false);
                        }
                    }
                }catch (Exception e){

                }

            }
        });
    }


    public static boolean isMobile(String str){
        if(TextUtils.isEmpty(str)){
            return false;
        }
        // Accepts 11 digits starting with 13x, 15x except 154, or 180 and 185 to 189.
        Pattern pattern = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }



    public static int getAlphaColor(float alpha, int baseColor) {
        // Clamps alpha*255 into 0-255 and puts it in the top byte, replacing baseColor's own
        // alpha: 0.5 on 0xFF336699 gives 0x7F336699. Adding the 24-bit RGB cannot carry, since it
        // has no bits in the top byte.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }


    /**
     * Downloads and decodes an image on the calling thread, returning null on any failure or
     * undecodable data. The cast to HttpURLConnection requires an http or https URL; other schemes
     * throw ClassCastException, which the catch turns into null.
     */
    public static Bitmap downloadBitmap(String url)  {
        BufferedInputStream in = null;
        Bitmap ret = null;
        try {
            URL url2 = new URL(url);
            URLConnection conn = url2.openConnection();
            // The content length sets the buffer size when it is known; otherwise the default
            // buffer size is used.
            int length = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream inputStream = conn.getInputStream();
            in = length > 0 ? new BufferedInputStream(inputStream, length) : new BufferedInputStream(inputStream);
            ret = BitmapFactory.decodeStream(in);
            in.close();
            inputStream.close();
        } catch (Exception e) {
        e.printStackTrace();
        }
        return ret;
    }

    public static boolean supportVoice(Context context){
        return true;
    }


    public static String getmodel(){
        return "belrebex";
    }

}
