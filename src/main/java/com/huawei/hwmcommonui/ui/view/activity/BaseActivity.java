/*
 * Base activity that drives a fixed setup and teardown sequence for every screen. onCreate and
 * onDestroy are handed to UiHook around-advice, and the real work runs in doCreate and doDestroy.
 * doCreate sets orientation and status bar flags, then calls the subclass hooks in a set order:
 * restoreView, initParamsFromIntent, setContentView(bindLayout()), initView, initNavigation,
 * setPresenter, initData. Navigation bars are added on top of the window's content frame, and the
 * inflated layout is pushed down by the bar's height. onResume reapplies FLAG_SECURE and the
 * status bar font, and recreates the activity when the locale differs from the one captured in
 * attachBaseContext.
 */
package com.huawei.hwmcommonui.ui.view.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.database.ContentObserver;
import android.graphics.Color;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.huawei.hwmcommonui.ui.popup.loading.GlobalLoading;
import com.huawei.hwmcommonui.ui.popup.loading.GlobalLoadingBuilder;
import com.huawei.hwmcommonui.ui.popup.navigation.NavigationBar;
import com.huawei.hwmcommonui.ui.popup.navigation.NavigationCallback;
import com.huawei.hwmcommonui.ui.popup.navigation.NavigationMenu;
import com.huawei.hwmcommonui.ui.popup.navigation.NavigationUtil;
import com.huawei.hwmcommonui.utils.FlymeOSStatusBarFontUtils;
import com.huawei.hwmcommonui.utils.OSUtils;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.reflect.ReflectUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.mapp.hccommonui.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseActivity extends AppCompatActivity implements ImmersionBarAction {
    /**
     * Join point descriptors for onCreate and onDestroy, built once in ajc$preClinit and passed to
     * Factory.makeJP on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Created only on tablets in doCreate and stopped in doDestroy; it re-runs
     * setTabletScreenOrientation whenever the auto-rotate setting changes.
     */
    private RotationObserver mRotationObserver;
    /**
     * Set by the initNavigationBar overloads; while it is null, setTitle, setSureText and the
     * other bar setters do nothing.
     */
    protected NavigationBar navigationBar;
    /**
     * Status-bar-height placeholder made by addNavigationBar(null); setNavigationBackgroundColor
     * colours it only when navigationBar is null.
     */
    protected View emptyNavigationBar;

    /**
     * One callback per activity, shared by every bar built here: back clicks hide the keyboard and
     * call onBackClicked, sure clicks call onSureClicked.
     */
    private NavigationCallback mNavigationCallback = new BaseActivityNavigationCallback(this);
    /**
     * Built lazily by showLoading and set back to null by hideLoading; both run on the UI thread.
     */
    private GlobalLoading mLoading;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Read by onResume to decide whether to reapply or clear FLAG_SECURE each time the activity
     * comes back.
     */
    protected boolean isPreventScreenShot;
    /**
     * Locale captured when the base context is attached; onResume compares the current locale
     * against it.
     */
    private Locale preLocale;

    static {
        ajc$preClinit();
    }

    /**
     * Each descriptor records the method's modifiers, name, declaring type, parameter types and
     * names, and return type for UiHook.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseActivity.java", BaseActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.huawei.hwmcommonui.ui.view.activity.BaseActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 108);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("14", "onDestroy", "com.huawei.hwmcommonui.ui.view.activity.BaseActivity", "", "",
                "", "void"), 232);
    }

    /**
     * bindLayout's id is inflated after initParamsFromIntent and before initView, so views can be
     * looked up only from initView onward.
     */
    @LayoutRes
    public abstract int bindLayout();

    /**
     * Called from doCreate only when the launch intent has extras, and from onNewIntent with
     * "from_new_intent" set to true so implementations can tell the two apart.
     */
    public abstract void initParamsFromIntent(Bundle params);

    public abstract void initData();

    public abstract void initView();

    public abstract void initNavigation();

    public abstract void setPresenter();

    /**
     * 防截屏
     */
    public void preventScreenShot(){
        try{
            // The flag is set before touching the window, so onResume still reapplies protection
            // even if setting the window flag here fails.
            isPreventScreenShot=true;
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        }catch(Exception e){
            HCLog.e(TAG,"preventScreenShot failed: "+e.toString());
        }
    }

    /**
     * 取消防截屏
     */
    public void enableScreenShot(){
        try{
            // Clearing the flag means onResume will also keep screenshots enabled from now on.
            isPreventScreenShot=false;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }catch(Exception e){
            HCLog.e(TAG,"enableScreenShot failed: "+e.toString());
        }
    }

    /**
     * Default true; when false, setUpStatusBar only toggles FLAG_FULLSCREEN and onResume skips
     * setFontDark.
     */
    protected boolean isImmersionBar() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // Builds the join point for this call and passes a closure to UiHook's page-open
            // advice; the setup itself lives in doCreate. Any Throwable from the advice, checked
            // or not, escapes unchanged through rethrow.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            UiHook.aspectOf().aroundJoinPageOpenPoint(
                    new BaseActivity$AjcClosure1(new Object[]{this, savedInstanceState, joinPoint})
                            .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Invoked by the UiHook closure wrapped around onCreate
    static final void onCreate_aroundBody0(BaseActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.doCreate(savedInstanceState);
    }

    private void doCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because getSupportActionBar and setContentView below need
        // the initialised AppCompat delegate.
        super.onCreate(savedInstanceState);
        try {
            // Tablets follow the system auto-rotate setting and keep following it through
            // RotationObserver; phones get the fixed value from getScreenOrientation, portrait by
            // default.
            if (LayoutUtil.isTablet(this.getApplication())) {
                mRotationObserver = new RotationObserver(new Handler());
                setTabletScreenOrientation();
                if (mRotationObserver != null) {
                    mRotationObserver.startObserver();
                }
            } else {
                setScreenOrientation();
            }
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.hide();
            }
            // Window flags are set before setContentView, so the first layout pass already sees
            // them.
            setUpStatusBar();
            restoreView(savedInstanceState);

            // Extras are parsed only when present; a BadParcelableException is logged and setup
            // continues without parameters.
            if (null != getIntent() && null != getIntent().getExtras()) {
                try {
                    initParamsFromIntent(getIntent().getExtras());
                } catch (BadParcelableException e) {
                    HCLog.e(TAG, "onCreate. parcelable exception:" + e.toString());
                }
            }
            // Order matters: initView needs the inflated layout, and initNavigation's
            // addNavigationBar reads child 0 of the content frame, which is this layout only after
            // setContentView.
            setContentView(bindLayout());
            initView();
            initNavigation();
            setPresenter();
            initData();
            if (isRegisterOrientationChangedListener()) {
                registerOrientationEventListener();
            }

            if (shouldClearOnClickBlank()) {
                clearOnClickBlank();
            }
            // Only on recreation from saved state, when shouldFinish allows it and
            // HCActivityManager's stack holds exactly one entry: the activity finishes and that
            // entry at index 0 is removed.
            if (null != savedInstanceState && shouldFinish() && HCActivityManager.getActivityStack().size() == 1) {
                HCLog.w(TAG, "getActivityStack size is 1 finish current Activity");
                this.finish();
                HCActivityManager.getActivityStack().remove(0);
            }
        } catch (Exception e) {
            HCLog.e(TAG, "[onCreate]: " + e.toString());
        }
    }

    /**
     * Default true; override with false to keep an activity that is recreated as the only entry in
     * the stack.
     */
    protected boolean shouldFinish(){
        return true;
    }

    /**
     * Default only logs; called from doCreate when isRegisterOrientationChangedListener returns
     * true.
     */
    protected void registerOrientationEventListener() {
        HCLog.i(TAG, "registerOrientationEventListener");
    }

    /**
     * Default only logs; doDestroy calls it every time, whether or not registration happened.
     */
    protected void unregisterOrientationEventListener() {
        HCLog.i(TAG, "unregisterOrientationEventListener");
    }

    private void setUpStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // On API 28 and later, content may extend into the short-edge display cutout area.
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(layoutParams);
        }
        if (isShowStatusBar()) {
            //move the full screen tag to clear
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (isImmersionBar()) {
                //let the window draw the system bar background
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //clear the should translucent tag on ui system
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //the color of status bar match the color of window
                getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
                //dark status bar icons over a fullscreen layout
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // This replaces the whole visibility mask: content is laid out under the
                    // transparent status bar with dark icons, which is why addNavigationBar pads
                    // by the status bar height.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
        } else {
            //set the full screen tag of current ui
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Default true; returning false makes setUpStatusBar add FLAG_FULLSCREEN instead.
     */
    protected boolean isShowStatusBar() {
        return true;
    }

    /**
     * 添加一个事件
     *
     * @param disposable 事件
     */
    public void addDisposable(Disposable disposable) {
        // The container is created on first use; everything added is disposed together in
        // doDestroy.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void restoreView(Bundle bundle) {
        // Default only logs; doCreate passes the saved state, which is null on first creation,
        // before initParamsFromIntent runs.
        HCLog.d(TAG, "restoreView, this is:" + this);
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        // Final, so every subclass gets this path; intents without extras are ignored, and
        // setIntent is never called, so getIntent keeps returning the original intent.
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            HCLog.i(TAG, "onNewIntent. class:" + String.valueOf(getClass()) + "bundle class loader:" + bundle.getClassLoader());
            try {
                bundle.putBoolean("from_new_intent", true);
                initParamsFromIntent(bundle);
            } catch (BadParcelableException e) {
                HCLog.e(TAG, "onNewIntent. parcelable exception:" + e.toString());
            }
        }
    }

    @Override
    protected final void onDestroy() {
        try {
            // Same pattern as onCreate, using UiHook's page-close advice; the teardown runs in
            // doDestroy.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            UiHook.aspectOf().aroundJoinPageClosePoint(
                    new BaseActivity$AjcClosure3(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Invoked by the UiHook closure wrapped around onDestroy
    static final void onDestroy_aroundBody2(BaseActivity activity, JoinPoint joinPoint) {
        activity.doDestroy();
    }

    private void doDestroy() {
        if (mRotationObserver != null) {
            // The observer is stopped first, so later settings changes no longer call
            // setTabletScreenOrientation on this activity.
            mRotationObserver.stopObserver();
        }
        super.onDestroy();
        // hideSoftInput and destroy run after super.onDestroy, while the window and its decor view
        // can still be reached.
        this.hideSoftInput();
        destroy();
        ReflectUtil.setFieldsNull(this);
        unregisterOrientationEventListener();
        // Rx subscriptions added through addDisposable are disposed last; the check skips a
        // container that was never created or is already disposed.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // 改变Context的语言设置，根据设置的语言加载Resources
        super.attachBaseContext(LanguageUtil.onAttach(newBase));
        // The locale is read from the incoming context, giving onResume its baseline for detecting
        // a language change.
        preLocale = LanguageUtil.getLocale(newBase);
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (null != imm) {
            // Uses the focused view's window token, or the decor view's token when nothing has
            // focus; 0 passes no extra hide flags.
            if (getWindow().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            } else {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }

    /**
     * clear the focus from the focused edittext of the activity
     */
    public void clearEditTextFocus() {
        View view = getCurrentFocus();
        // Only an EditText loses focus; any other focused view keeps it.
        if (view instanceof EditText) {
            view.clearFocus();
        }
    }

    public void destroy() {
        // Default only logs; doDestroy calls it after super.onDestroy and hideSoftInput.
        HCLog.d(TAG, "destroy, this is:" + this);
    }

    public void setMenuVisiable(int menuId, int visible) {
        // A missing id is ignored; visible takes a View visibility constant such as View.GONE.
        View tvMenu = findViewById(menuId);
        if (null != tvMenu) {
            tvMenu.setVisibility(visible);
        }
    }

    private void setTabletScreenOrientation() {
        if (LayoutUtil.isTablet(this.getApplication())) {
            int accelerometerRotation = 0;
            try {
                // A setting value of 1 means auto-rotate is on and the sensor decides. Otherwise
                // the orientation is locked to the current rotation, for example ROTATION_270
                // becomes REVERSE_LANDSCAPE, and 0 or 180 become PORTRAIT. If the setting is
                // missing, the requested orientation is left as it is.
                accelerometerRotation = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
                HCLog.i(TAG, "setTabletScreenOrientation screenchange: " + accelerometerRotation);
                if (accelerometerRotation == 1) {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                } else {
                    int orientation = getWindowManager().getDefaultDisplay().getRotation();
                    HCLog.i(TAG, "setTabletScreenOrientation rotation: " + orientation);
                    if (orientation == Surface.ROTATION_90) {
                        // At ROTATION_90, the result is portrait when LayoutUtil.isUseMagicWindow
                        // reports true, and landscape otherwise.
                        this.setRequestedOrientation(LayoutUtil.isUseMagicWindow(this.getApplication()) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else if (orientation == Surface.ROTATION_270) {
                        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    } else {
                        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }

            } catch (Settings.SettingNotFoundException e) {
                HCLog.i(TAG, " setTabletScreenOrientation: error ");
            }
        }
    }

    /**
     * This overload builds and adds a new bar on every call, even if one already exists, with sure
     * text at size 16.
     */
    protected NavigationBar initNavigationBar(@Nullable String backStr, @Nullable String sureStr) {
        HCLog.i(TAG, "initNavigationBar");
        navigationBar = new NavigationUtil.Builder(this)
                .setBackStr(backStr)
                .setNavigationCallBack(mNavigationCallback)
                .setSureStr(sureStr)
                .setSureTextSize(16)
                .builder().getNavigationBar();
        addNavigationBar(navigationBar);
        return navigationBar;
    }

    protected NavigationBar initNavigationBar(@Nullable String backStr, @Nullable int sureImgResp) {
        HCLog.i(TAG, "initNavigationBar");
        // Unlike the other overloads, this one returns an existing bar, so only the first call
        // adds a view.
        if (null != navigationBar) {
            return navigationBar;
        }
        navigationBar = new NavigationUtil.Builder(this)
                .setBackStr(backStr)
                .setNavigationCallBack(mNavigationCallback)
                .setSureImgResp(sureImgResp)
                .builder().getNavigationBar();
        addNavigationBar(navigationBar);
        return navigationBar;
    }

    /**
     * Sure text is drawn at size 14, with its colour and a background drawable passed as
     * sureImgResp.
     */
    protected NavigationBar initNavigationBar(@Nullable String backStr, @Nullable String sureStr, @ColorInt int sureTextColor, @DrawableRes  int sureTextbg) {
        HCLog.i(TAG, "initNavigationBar");
        navigationBar = new NavigationUtil.Builder(this)
                .setBackStr(backStr)
                .setNavigationCallBack(mNavigationCallback)
                .setSureStr(sureStr)
                .setSureTextSize(14)
                .setSureTextColor(sureTextColor)
                .setSureImgResp(sureTextbg)
                .builder().getNavigationBar();
        addNavigationBar(navigationBar);
        return navigationBar;
    }

    private void addNavigationBar(@Nullable NavigationBar navigationBar) {
        // Example with a 24px status bar: a 48px back container gets 24px top padding and grows to
        // 72px, and the layout's top margin becomes 72. Without a bar, a 24px full-width
        // placeholder is added and the margin is 24.
        FrameLayout contentView = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
        int navigationHeight = LayoutUtil.getStatusBarHeight(this);
        if (contentView != null) {
            if (null != navigationBar) {
                View statusBar = navigationBar.getmNavigationView().findViewById(R.id.navigation_back_container);
                statusBar.setPadding(0,navigationHeight,0,0);
                ViewGroup.LayoutParams params = statusBar.getLayoutParams();
                params.height = params.height + navigationHeight;
                navigationHeight = params.height;
                statusBar.setLayoutParams(params);
                // addView appends the bar after the inflated layout, so it draws on top and the
                // layout stays at child index 0.
                contentView.addView(navigationBar.getmNavigationView());
            } else {
                View emptyView = new View(this);
                // The view is added before its layout params are read, because a view has no
                // layout params until a parent assigns them.
                contentView.addView(emptyView);
                ViewGroup.LayoutParams emptyParams = emptyView.getLayoutParams();
                emptyParams.height = navigationHeight;
                emptyParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                emptyView.setLayoutParams(emptyParams);
                emptyNavigationBar = emptyView;
            }
            View contentChildAt = contentView.getChildAt(0);
            // FrameLayout children carry margin layout params, so this cast holds for the inflated
            // layout at index 0.
            FrameLayout.MarginLayoutParams contentLayoutParams = (FrameLayout.MarginLayoutParams) contentChildAt.getLayoutParams();
            contentLayoutParams.setMargins(0, navigationHeight, 0, 0);
            contentChildAt.setLayoutParams(contentLayoutParams);
        }
    }

    /**
     * Adds an empty placeholder of status bar height for an Activity that has no navigationBar,
     * and pushes the content below it.
     */
    protected void addEmptyNavigationBar() {
        // Must be called after setContentView, because addNavigationBar shifts whatever is child 0
        // of the content frame.
        addNavigationBar(null);
    }

    private void setScreenOrientation() {
        int orientation = getScreenOrientation();
        HCLog.i(TAG, "activity is creating set orientation " + orientation);
        this.setRequestedOrientation(orientation);
    }

    /**
     * Override to choose a fixed phone orientation; it is not used on tablets.
     */
    protected int getScreenOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public void setScreenOrientation(int orientation) {
        HCLog.i(TAG, "setScreenOrientation orientation: " + orientation);
        // Only these five ActivityInfo constants are applied; any other value is just logged and
        // ignored.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    protected void onBackClicked() {
        // Default back behaviour; the navigation callback hides the keyboard before calling this.
        this.onBackPressed();
    }

    protected void onSureClicked() {
        // Default only logs; override to react to the sure button.
        HCLog.i(TAG, "on navigation bar sure btn clicked, this is:" + this);
    }

    public int getMyColor(int resource) {
        return getResources().getColor(resource);
    }

    @Override
    public void setFontDark(boolean dark) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Example: on API 23 or later with dark true, the mask is LIGHT_STATUS_BAR plus
            // LAYOUT_FULLSCREEN. With dark false, on older APIs, or when OSUtils.isEMUI3_1 is
            // true, the mask is LAYOUT_FULLSCREEN alone, which gives light icons.
            int oldSystemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !OSUtils.isEMUI3_1()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (dark) {
                        oldSystemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    }
                }
            }
            if (getWindow() != null) {
                getWindow().getDecorView().setSystemUiVisibility(oldSystemUiVisibility);
            }
        }

        // Vendor-specific font handling runs after the standard flags; one branch is applied only
        // below API 23.
        if (OSUtils.isMIUI6Later()) {
            setMIUIStatusBarDarkFont(dark);
        } else if (OSUtils.isFlymeOS4Later()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && getWindow() != null) {
                FlymeOSStatusBarFontUtils.setStatusBarFontDark(getWindow(), dark);
            }
        } else {
            HCLog.d(TAG, "other OS");
        }
    }

    private void setMIUIStatusBarDarkFont(boolean dark) {
        if (getWindow() == null) {
            return;
        }
        Class<? extends Window> clazz = getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The dark-mode bit is read from a vendor LayoutParams class by reflection.
            // setExtraFlags(value, mask) uses the bit as the mask, so it is set when dark and
            // cleared when light, and other extra flags stay untouched. Any reflection failure is
            // logged and ignored.
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            clazz.getMethod("setExtraFlags", int.class, int.class).invoke(getWindow(), dark ? darkModeFlag : 0, darkModeFlag);
        } catch (ClassNotFoundException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchFieldException | NoSuchMethodException | SecurityException e) {
            HCLog.e(TAG, "setMIUIStatusBarDarkFont ClassNotFoundException: " + e.toString());
        }
    }

    /**
     * 设置托管状态栏是否显示
     *
     * @param status 状态栏是否显示
     */
    @Override
    public void setStatusBarVisible(boolean status) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Showing sets a white bar with dark font; hiding only adds FLAG_FULLSCREEN and leaves the
        // colour unchanged.
        if (status) {
            window.setStatusBarColor(Color.WHITE);
            FlymeOSStatusBarFontUtils.setStatusBarFontDark(window, true);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    protected boolean isStatusBarFontDark() {
        // Default true; onResume passes this to setFontDark whenever isImmersionBar is true.
        return true;
    }

    public void setBackgroundDark(boolean isDark) {
        View contentView = findViewById(R.id.container);
        if (contentView != null) {
            // The change is posted to the UI thread, so this can be called from any thread; it
            // does nothing without an R.id.container view.
            runOnUiThread(() -> contentView.setBackgroundColor(isDark ? getResources().getColor(R.color.hwmconf_black) : getResources().getColor(R.color.hwmconf_white)));
        }
    }

    private boolean isApkDebugAble() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    protected void onResume() {
        // In a debuggable build this branch calls enableScreenShot, which also resets
        // isPreventScreenShot to false, so an earlier preventScreenShot request is dropped.
        if (isPreventScreenShot && !isApkDebugAble()) {
            //在onResume方法中再次调用防截屏操作
            preventScreenShot();
        } else {
            enableScreenShot();
        }
        super.onResume();
        if (isImmersionBar()) {
            setFontDark(isStatusBarFontDark());
        }

        // 判断是否应用内切换语言，或者系统语言发生了变化
        Locale newLocale = LanguageUtil.getLocale(this);
        // A null current locale never triggers recreate. After recreate, attachBaseContext on the
        // new instance captures the new locale, so the next resume does not recreate again.
        if (newLocale != null && !Objects.equals(newLocale, preLocale)) {
            HCLog.i(TAG, "International pre locale: "
                    + (preLocale != null ? preLocale.getLanguage() : "") + " new locale: " + newLocale.getLanguage());
            recreate();
        }

    }

    /**
     * Overrides Activity.setTitle to show the title as the bar's back text; it does nothing while
     * there is no bar.
     */
    public void setTitle(CharSequence title) {
        if (this.navigationBar != null) {
            this.navigationBar.setBackTextView(title.toString());
        }
    }

    public void setSureTextBgImg(int drawableId) {
        if (this.navigationBar != null) {
            this.navigationBar.setSureTextBgImg(drawableId);
        }
    }

    public void setSureText(String text) {
        if (this.navigationBar != null) {
            this.navigationBar.setSureTextView(text);
        }
    }

    public void setSureTextVisibility(int visibility) {
        if (this.navigationBar != null) {
            this.navigationBar.setSureTextVisibility(visibility);
        }
    }

    public void setMenuList(List<NavigationMenu> menuList) {
        if (this.navigationBar != null) {
            this.navigationBar.setMenuList(menuList);
        }
    }

    public void setNavigationBackgroundColor(int color) {
        // The bar receives color as a colour value, while the placeholder branch treats color as a
        // resource id and resolves it.
        if (this.navigationBar != null) {
            this.navigationBar.setBackgroundColor(color);
        } else if (this.emptyNavigationBar != null) {
            this.emptyNavigationBar.setBackgroundColor(getResources().getColor(color));
        }
    }

    /**
     * Default false; return true to have doCreate call registerOrientationEventListener.
     */
    public boolean isRegisterOrientationChangedListener() {
        return false;
    }

    /**
     * Default true; return false to keep taps on the layout's background from hiding the keyboard.
     */
    protected boolean shouldClearOnClickBlank() {
        return true;
    }

    private void clearOnClickBlank() {
        // Called from doCreate after initNavigation, so child 0 of the content frame is still the
        // inflated layout. Taps on its background hide the keyboard and clear EditText focus, but
        // taps on children that handle clicks do not.
        View contentView = this.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            View contentRootView = ((ViewGroup) contentView).getChildAt(0);
            if (contentRootView != null) {
                contentRootView.setOnClickListener(v -> {
                    hideSoftInput();
                    clearEditTextFocus();
                });
            }
        }
    }

    public void showLoading(boolean isFullLoading) {
        this.runOnUiThread(() -> {
            if (null == mLoading) {
                // Only the first call builds the dialog, choosing full or the builder taking ""
                // and false. Later calls re-show the same instance, so isFullLoading is ignored
                // until hideLoading runs.
                mLoading = (isFullLoading ? new GlobalLoadingBuilder(this) : new GlobalLoadingBuilder(this, "", false)).show();
            } else {
                mLoading.show();
            }
        });
    }

    public void hideLoading() {
        this.runOnUiThread(() -> {
            if (null != mLoading) {
                // Dropping the instance lets the next showLoading build a new dialog, possibly
                // with a different style.
                mLoading.dismiss();
                mLoading = null;
            }
        });
    }

    /**
     * T is inferred as RuntimeException at each call site, so checked throwables pass through
     * without being declared; the return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Reacts to changes of the system ACCELEROMETER_ROTATION setting by re-running
     * setTabletScreenOrientation; doCreate builds it with a Handler on the main looper, so
     * onChange runs on the main thread.
     */
    private class RotationObserver extends ContentObserver {
        private ContentResolver mContentResolver;

        public RotationObserver(Handler handler) {
            super(handler);
            mContentResolver = getContentResolver();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            setTabletScreenOrientation();
        }

        public void startObserver() {
            // Passing false means only this exact settings URI is watched, not URIs below it.
            mContentResolver.registerContentObserver(
                    Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void stopObserver() {
            mContentResolver.unregisterContentObserver(this);
        }
    }
}
