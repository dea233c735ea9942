/*
 * Provides a base activity that ties an optional presenter, ButterKnife view binding, Rx
 * subscriptions and background tasks to the Android lifecycle, and adds app-wide behaviour on top:
 * page enter and leave analytics, a watermark overlay, a screen-capture block, a gesture-lock
 * check on resume and a one-time maintenance notice. onCreate builds the presenter, the disposable
 * container and the layout. onStart registers for sticky EventBus events. onResume restarts
 * home-key listening and handles the watermark, lock and notice. onPause stamps lockTime, onStop
 * records whether the app is still in the foreground, and onDestroy detaches, unbinds, disposes
 * and cancels this screen's task group. Several static flags are shared by every instance, so one
 * screen's state changes what the next screen does.
 */
package com.belrebex.base.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.base.R;
import com.belrebex.base.core.eventbus.EventEnterpriceNotice;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.MiniAppProgressDialog;
import com.belrebex.base.core.widget.MyProgressDialog;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.thread.task.Callback;
import com.belrebex.component.thread.task.TaskScheduler;
import com.belrebex.component.util.RxUtils;
import com.belrebex.component.util.SystemUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.router.SimpleRouter;
import com.belrebex.router.model.BaasUpgradeConfigVo;
import com.belrebex.router.model.EventLogout;
import com.belrebex.router.model.EventWaterMask;
import com.belrebex.router.service.AccountService;
import com.belrebex.router.service.AnalyticsService;
import com.belrebex.router.service.AppUtilsService;
import com.belrebex.uban.Constants;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The class is generic over the presenter type so that subclasses get a typed mPresenter;
 * LoadDataView's loading and error calls map onto the progress dialog and toasts below.
 */
public class AppBaseActivity<P extends Presenter> extends AppCompatActivity implements View.OnClickListener, LoadDataView {

    /**
     * showWater compares getClass().getName() with this constant to choose the "file" watermark
     * type.
     */
    public static final String fileActivityName = "com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity";

    /**
     * Screens whose class name appears here get the "im" watermark type in showWater.
     */
    public static final String[] imActivityName = new String[]{
            "com.belrebex.qoffice.biz.im.ChatDetailActivity",
            "com.belrebex.qoffice.biz.im.ChatPictureManagerActivity",
            "com.belrebex.qoffice.biz.im.ShowImageActivity",
            "com.belrebex.qoffice.biz.im.SmileDetailActivity"
    };
    /**
     * Screens listed here get "businessList". This loop runs after the IM loop, so a name in both
     * arrays ends up as "businessList", and the file check that follows overrides both.
     */
    public static final String[] contactActivityName = new String[]{
            "com.belrebex.qoffice.biz.contacts.selectperson.SelectPersonNewActivity",
            "com.belrebex.qoffice.biz.contacts.SelectPersonActivity",
            "com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity",
            "com.belrebex.qoffice.biz.contacts.orgstruct.OrgStructActivity"
    };

    /**
     * 3 * 60 * 1000 = 180000 ms; handLockShow opens the lock screen only when more than this has
     * passed since lockTime.
     */
    public static final int LOCK_TIME = 3 * 60 * 1000;

    /**
     * These four class names exempt a screen from the lock check, the notice and the upgrade
     * check; splash and login are also exempt from lockTime stamping and from handLockSave.
     */
    private static final String sLoginActivityName = "com.belrebex.qoffice.biz.login.LoginActivity";
    private static final String sSplashActivityName = "com.belrebex.qoffice.biz.login.SplashActivity";
    private static final String sLockActivityName = "com.belrebex.qoffice.biz.setting.handlock.LockActivity";

    private static final String sSetupLockActivityName = "com.belrebex.qoffice.biz.setting.handlock.LockSetupActivity";
    /**
     * Static, so the value is shared by all instances; it is written through
     * setIsRequestPermission.
     */
    public static boolean isRequestPermission = false;
    /**
     * Intent extra that onCreate reads; when true, onResume skips the lock check and notice, and
     * checkUpgradeConfig returns early.
     */
    public static final String KEY_IGNORE_LOCK = "ignore_lock";

    protected View mBack;
    /**
     * Every addApi and checkUpgradeConfig subscription is added here, and onDestroy disposes them
     * together, so results never arrive after the screen is gone.
     */
    public CompositeDisposable mCompositeSubscription;
    /**
     * Created lazily by the three-argument showProgressDialog; hideProgressDialog nulls it, so the
     * next show builds a fresh dialog with the new message.
     */
    private MyProgressDialog mProgressDialog;
    private Unbinder mUnbinder;

    protected P mPresenter;
    /**
     * Records that this instance did the registration, so onStop unregisters only when onStart
     * registered.
     */
    private boolean isRegisterEvent = false;
    /**
     * Each listener receives onDestroy once from notifyLifecycleListener, after which the list is
     * cleared.
     */
    private List<ViewLifeCycleListener> mViewLifeCycleListeners = new ArrayList<ViewLifeCycleListener>();

    private boolean ignoreLock;
    /**
     * True only between onResume and onPause (handLockSave can also clear it); the three-argument
     * showProgressDialog refuses to show anything while it is false.
     */
    public boolean isForegroud;

    /**
     * Time of the last onPause in milliseconds. It starts at 0, so the first qualifying resume
     * always exceeds LOCK_TIME; a subclass setting -1 turns the timeout check off.
     */
    protected long lockTime = 0;
    /**
     * Static; set before the upgrade request is sent, so only the first eligible screen created in
     * the process runs the check from onCreate, until finish() on the main-activity class resets
     * it.
     */
    public static boolean haveShowUpdatingDialog = false;
    /**
     * Static; while true, handLockSave writes nothing. onResume resets it, so
     * setLockUnanable(true) covers a single pause and stop cycle.
     */
    public static boolean notSave = false;
    /**
     * Set by the home-key callback; the next eligible onResume runs checkUpgradeConfig, which
     * clears it.
     */
    public static boolean pressHome = false;

    /**
     * Returns null by default, so the base class attaches no presenter; onCreate calls it once,
     * before the layout is set.
     */
    public P createPresenter() {
        return null;
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    public interface OnActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }


    /**
     * Forwards only to fragments that implement OnActivityResultListener; any other fragment is
     * skipped.
     */
    protected void invokeOnActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        if (fragment instanceof OnActivityResultListener) {
            ((OnActivityResultListener) fragment).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Zero means "no custom colour", and setColor then falls back to R.color.title_background.
     */
    protected int getColor() {
        return 0;
    }

    /**
     * Requires the layout to contain R.id.back; onClick maps that id to onBackPressed.
     */
    protected void initBack() {
        mBack = findViewById(R.id.back);
        mBack.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全局Presenter
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // Attached before setContentView and ButterKnife binding, so the presenter already has
            // its view when subclasses start working in onCreate.
            mPresenter.attachView(this);
        }

        ignoreLock = getIntent().getBooleanExtra(KEY_IGNORE_LOCK, false);
        // Must run before any addApi or checkUpgradeConfig call, since those add to this
        // container.
        mCompositeSubscription = RxUtils.getNewCompositeSubIfUnsubscribed(mCompositeSubscription);
        CommonUtils.setLocale(Constants.LOCALE);



        setColor();
        // A value of -1 skips both inflation and binding; ButterKnife binds only after
        // setContentView because it looks up views in the inflated layout.
        if (provideLayout() != -1) {
            setContentView(provideLayout());
            mUnbinder = ButterKnife.bind(this);
        }
        // On tablets held in portrait, the orientation request is released to unspecified so the
        // system may rotate the screen.
        if (SystemUtils.isPad(this) && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        // The redirect screen is excluded from analytics. The event name is built by replacing the
        // placeholder, for example "APP#PAGE#ENTER#page#url" becomes "APP#PAGE#ENTER#FooActivity"
        // for a class named FooActivity.
        if (!TextUtils.equals(getSimpleClassName(), "CommonRedirectActivity")) {
            AnalyticsService analyticsService = Router.getService(AnalyticsService.class, "app");
            if (analyticsService != null) {
                analyticsService.sendAnalyticsDot("APP#PAGE#ENTER#page#url".replace("page#url",  getSimpleClassName()));
            }
        }

        // Applied here on creation and again whenever an EventWaterMask arrives.
        setFlagSecret();

        // The listener is created once here and started and stopped in onResume and onPause.
        mHomeListen = new HomeListener(this);
        mHomeListen.setInterface(new HomeListener.KeyFun() {
            @Override
            public void recent() {
                LogUtil.d("mHomeListen", "recent");
            }
            @Override
            public void home() {
                pressHome = true;
            }
        });
        if (!haveShowUpdatingDialog) {
            checkUpgradeConfig();
        }
    }

    /**
     * Keeps the text after the last dot, so "biz.im.ChatDetailActivity" gives
     * "ChatDetailActivity"; a name without dots is returned unchanged, because split then yields a
     * single element.
     */
    public String getSimpleClassName() {
        String activityPath = getLocalClassName();
        try {
            String[] paths = activityPath.split("\\.");
            return paths[paths.length - 1];
        } catch (Exception ex) {
            return activityPath;
        }
    }

    /**
     * Subclasses can return false from getIsSetColor to skip the status colouring entirely.
     */
    public void setColor() {
        if (!getIsSetColor()) {
            return;
        }
        int color = getColor();
        if (color == 0) {
            color = getResources().getColor(R.color.title_background);
        }
        CommonUtils.setColor(this, color);
    }

    protected boolean getIsSetColor() {
        return true;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    /**
     * 返回布局文件，如果返回-1则不加载
     *
     * @return
     */
    public int provideLayout() {
        return -1;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void getClassName() {
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = mActivityManager.getRunningTasks(1).get(0).topActivity;
        LogUtil.d("getClassName", "@@@@ActivityName:" + cn.getClassName());
    }


    private HomeListener mHomeListen;



    @Override
    protected void onResume() {
        super.onResume();
        mHomeListen.startListen();
        // Re-checks the upgrade configuration after the user returns from the home screen; an
        // exempt screen returns before clearing pressHome, so the flag waits for the next eligible
        // screen.
        if(pressHome){
            checkUpgradeConfig();
        }
        // Runs on every resume, so watermark settings changed while this screen was hidden take
        // effect.
        showWater();
        isForegroud = true;
        // Clearing notSave here limits a setLockUnanable(true) call to the current visit.
        notSave = false;
        boolean isSplash = getClass().getName().equals(sSplashActivityName);
        boolean isLogin = getClass().getName().equals(sLoginActivityName);
        boolean isLock = getClass().getName().equals(sLockActivityName);
        boolean isSetupLock = getClass().getName().equals(sSetupLockActivityName);
        // Exempt screens, and those opened with KEY_IGNORE_LOCK, skip both the lock check and the
        // company notice.
        if (isSplash || isLogin || isLock || isSetupLock || ignoreLock) {
            return;
        }

        handLockShow();

        // A stored notice bean is shown on every resume of a non-exempt screen for as long as it
        // stays in preferences.
        EventEnterpriceNotice eventEnterpriceNotice = (EventEnterpriceNotice) SharePrefsManager.getInstance().getBean("company_notice_bean", EventEnterpriceNotice.class);
        if (eventEnterpriceNotice != null) {
            CommonUtils.showNotice(eventEnterpriceNotice);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // registerSticky immediately delivers the last sticky event of each type that has an
        // onEventMainThread handler; the isRegistered guard prevents registering the same instance
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
            isRegisterEvent = true;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Passing true makes handLockSave write nothing until the next onResume.
     */
    public void setLockUnanable(boolean b) {
        notSave = b;
    }

    public void setIsRequestPermission(boolean isRequest){
        isRequestPermission = isRequest;
    }

    /**
     * Acts only when the lock is enabled, the user is logged in and the stored foreground flag is
     * false, which means the last stop left the app. For example, paused at 1,000,000 and resumed
     * at 1,200,000 gives a difference of 200,000 > 180,000, so the lock route opens; resumed at
     * 1,100,000 it does not.
     */
    private void handLockShow() {
        if (!CommonUtils.openLock(this)) {
            return;
        }
        AccountService logService = Router.getService(AccountService.class, "app");

        if (logService != null && logService.isLogin() && !SharePrefsManager.getInstance().getBoolean("isCurrentRunningForeground")) {
            long newTime = System.currentTimeMillis();
            // "OpenGesture" defaults to true, so gesture locking counts as enabled until the user
            // turns it off.
            boolean needHandLock = SharePrefsManager.getInstance().getBoolean("OpenGesture", true);
            boolean hasHandLock = SharePrefsManager.getInstance().getBoolean("HasGesture");
            if (needHandLock && hasHandLock && lockTime != -1 && (newTime - lockTime > LOCK_TIME)) {
                new DefaultUriRequest(this, "/app/lockActivity").start();
            }
            // Stores the current foreground state, so later resumes inside the app skip the check
            // until another stop records that the app left the foreground.
            boolean isCurrentRunningForeground = CommonUtils.isApplicationRunningForeground(getApplicationContext());
            SharePrefsManager.getInstance().putBoolean("isCurrentRunningForeground", isCurrentRunningForeground);
        }
    }

    /**
     * Called from onStop, after the next screen, if any, has started; false is stored only when no
     * screen of the app is in the foreground, which arms handLockShow for the next resume.
     */
    private void handLockSave() {
        if (notSave) {
            return;
        }
        boolean isSplash = getClass().getName().equals(sSplashActivityName);
        boolean isLogin = getClass().getName().equals(sLoginActivityName);

        if (isSplash || isLogin) {

        } else {
            AccountService logService = Router.getService(AccountService.class, "app");
            if (logService.isLogin()) {
                boolean isCurrentRunningForeground = CommonUtils.isApplicationRunningForeground(getApplicationContext());
                if (!isCurrentRunningForeground) {
                    isForegroud = false;
                }
                SharePrefsManager.getInstance().putBoolean("isCurrentRunningForeground",
                        isCurrentRunningForeground);
            }
        }
    }

    public interface ProgressDialogCallBack {
        void onCancel();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Home-key listening is active only while the screen is resumed.
        mHomeListen.stopListen();
        isForegroud = false;
        boolean isSplash = getClass().getName().equals(sSplashActivityName);
        boolean isLogin = getClass().getName().equals(sLoginActivityName);
        if (isSplash || isLogin) {
            return;
        }

        // Splash and login do not stamp lockTime, so leaving the app from those screens does not
        // start the lock timer.
        lockTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs after onPause has stamped lockTime, so the foreground check sees whether another
        // screen of the app has taken over.
        handLockSave();
        if (isRegisterEvent) {
            // Unregisters only if this instance registered in onStart.
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Mirrors the enter event in onCreate, with LEAVE in place of ENTER.
        if (!TextUtils.equals(getSimpleClassName(), "CommonRedirectActivity")) {
            AnalyticsService analyticsService = Router.getService(AnalyticsService.class, "app");
            if (analyticsService != null) {
                analyticsService.sendAnalyticsDot("APP#PAGE#LEAVE#page#url".replace("page#url",
                        getSimpleClassName()));
            }
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if(mUnbinder != null){
            mUnbinder.unbind();
        }

        // Hides the keyboard while the window and its focused view still exist.
        hideKeyBoard();
        RxUtils.unsubscribe(mCompositeSubscription);
        // Makes the same scheduler call as cancelTaskByGroupName, for this screen's identifier,
        // which is the group that the default submitTask overloads use.
        TaskScheduler.INSTANCE.scheduleTask(2, getIdentifier());
        // Listeners are notified and cleared before super.onDestroy.
        notifyLifecycleListener();
        super.onDestroy();
    }

    public CompositeDisposable getmCompositeSubscription() {
        return mCompositeSubscription;
    }

    protected void setOnClickListener(final View view, final View.OnClickListener listener) {
        // throttleFirst lets the first click through and drops the rest for 500 ms; taps at 0, 200
        // and 600 ms reach the listener at 0 and 600 only.
        RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (listener != null) {
                listener.onClick(view);
            }
        });
    }

    public void showSoftKeyBoard(final Activity activity, final View focusView) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(focusView, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Does nothing when no view holds focus, because there is no window token to hide the keyboard
     * from.
     */
    public void hideKeyBoard() {
        View view = getCurrentFocus();
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Requires that showProgressDialog has already created the dialog; it replaces the cancel
     * listener, dismissing the dialog before calling back.
     */
    public void setProgressDialogCallBack(final ProgressDialogCallBack callBack) {
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                callBack.onCancel();
            }
        });
    }

    /**
     * 展示水印
     */
    ChatBgView chatBgView;

    protected void showWater() {

        // Type defaults to "all"; later checks overwrite earlier ones, so the file check has the
        // final say.
        String type = "all";
        for(String imName : imActivityName){
            if (imName.equals(getClass().getName())) {
                type = "im";
            }
        }
        for(String conName : contactActivityName){
            if (conName.equals(getClass().getName())) {
                type = "businessList";
            }
        }
        if (getClass().getName().equals(fileActivityName)) {
            type = "file";
        }

        // When the watermark is on, an existing overlay is rebuilt only if its name differs from
        // the stored watermark text (a null current name never counts as a change) or its style
        // differs (a null current style never counts either).
        if (AccountUtils.getInstance().isSystemShowWater(type)) {
            boolean nameChange = false;
            boolean styleChange = false;
            if (chatBgView != null) {
                if (chatBgView.getName() != null
                        && !chatBgView.getName().equals(AccountUtils.getInstance().getWatermark(type))) {
                    nameChange = true;
                }
                if (chatBgView.getStyle() == null || chatBgView.getStyle().equals(AccountUtils.getInstance().getWatermarkStyle())) {

                } else {
                    styleChange = true;
                }
                if (nameChange || styleChange) {
                    clearChatBgView();
                }
            }
            if (chatBgView == null) {
                // The overlay is added as the last child of android.R.id.content, so it draws over
                // the screen's own layout.
                chatBgView = new ChatBgView(this);
                FrameLayout parent = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
                parent.addView(chatBgView);
            }
        } else {
            clearChatBgView();
        }
    }

    /**
     * Removes the overlay from the same content frame and nulls the field, so showWater creates a
     * new one next time.
     */
    private void clearChatBgView() {
        if (chatBgView != null) {
            FrameLayout parent = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
            parent.removeView(chatBgView);
            chatBgView = null;
        }
    }

    /**
     * The convenience overloads all end in the three-argument version, with the loading string as
     * the default message, cancelable true and an empty title.
     */
    public void showProgressDialog() {
        if (isFinished()) {
            return;
        }
        showProgressDialog(getString(R.string.loading));
    }

    public void showProgressDialog(String message) {
        if (isFinished()) {
            return;
        }
        showProgressDialog(message, true);
    }

    public void showProgressDialog(boolean cancelEnable) {
        if (isFinished()) {
            return;
        }
        showProgressDialog(getString(R.string.loading), cancelEnable);
    }

    public void showProgressDialog(String message, boolean cancelEnable) {
        if (isFinished()) {
            return;
        }

        showProgressDialog("", message, cancelEnable);

    }

    private MiniAppProgressDialog mMiniAppProgressDialog;

    /**
     * This dialog is never nulled, so later calls reuse the same instance, together with the
     * cancel setting it was first created with.
     */
    public void showMiniAppLoading(boolean cancelEnable) {
        if (isFinished()) {
            return;
        }

        if (mMiniAppProgressDialog == null) {
            mMiniAppProgressDialog = MiniAppProgressDialog.show(this, cancelEnable);
        } else if (!mMiniAppProgressDialog.isShowing()) {
            mMiniAppProgressDialog.show();
        }
    }

    public void hideMiniAppLoading() {

        if (isFinished()) {
            return;
        }

        if (mMiniAppProgressDialog != null && mMiniAppProgressDialog.isShowing()) {
            mMiniAppProgressDialog.dismiss();
        }
    }

    /**
     * Besides a finished screen, it also skips when the screen is not in the foreground, so calls
     * made before onResume or after onPause show nothing. A dismissed but non-null dialog is shown
     * again with its old title and message.
     */
    public void showProgressDialog(String title, String message, boolean cancelEnable) {
        if (isFinished() || !isForegroud) {
            return;
        }

        if (mProgressDialog == null) {
            mProgressDialog = MyProgressDialog.show(this, title, message,
                    true, cancelEnable, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        }
                    });
        } else if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();

        }
    }

    public void hideProgressDialog() {
        if (isFinished()) {
            return;
        }

        // Nulling after dismiss forces the next show to build a dialog with the new text.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        hideKeyBoard();
        // Finishing the main-activity class resets the static flag, so the next screen created
        // runs the upgrade check again.
        if(getClass().getName().equals("com.belrebex.qoffice.biz.main.MainActivity")){
            haveShowUpdatingDialog = false;
        }
    }

    public boolean isFinished() {
        // On API 17 and above it uses isDestroyed, so a screen that is finishing but not yet
        // destroyed still counts as not finished; older versions fall back to isFinishing.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? isDestroyed() : isFinishing();
    }

    /**
     * Tasks go into the group named by getIdentifier, which is the same group that onDestroy
     * passes to the scheduler.
     */
    public void submitTask(String taskName, Runnable runnable) {
        AsyncTask.build(runnable)
                .taskName(taskName)
                .groupName(getIdentifier())
                .serialExecute(false)
                .start();
    }

    public <Result> AsyncTask<Result> submitTask(String taskName, Callback<Result> callback) {
        return submitTask(taskName, 0, callback);
    }

    /**
     * dualPolicy is passed straight to AsyncTask; the shorter overload uses 0.
     */
    public <Result> AsyncTask<Result> submitTask(String taskName, int dualPolicy, Callback<Result> callback) {
        AsyncTask<Result> task = new AsyncTask<Result>(callback, callback)
                .taskName(taskName)
                .dualPolicy(dualPolicy)
                .groupName(getIdentifier())
                .serialExecute(false);
        task.start();
        return task;
    }

    public <Result> AsyncTask<Result> submitTask(String taskName, String groupName, Callback<Result> callback) {
        return submitTask(taskName, groupName, 0, callback);
    }

    /**
     * A custom group name is not covered by the onDestroy call unless it equals getIdentifier.
     */
    public <Result> AsyncTask<Result> submitTask(String taskName, String groupName,
                                                 int dualPolicy, Callback<Result> callback) {
        AsyncTask<Result> task = new AsyncTask<Result>(callback, callback)
                .taskName(taskName)
                .dualPolicy(dualPolicy)
                .groupName(groupName)
                .serialExecute(false);
        task.start();
        return task;
    }

    public void cancelTaskByGroupName(String groupName) {
        TaskScheduler.INSTANCE.scheduleTask(2, groupName);
    }

    public String getIdentifier() {
        // Returns the fully qualified class name of this component.
        return getComponentName().getClassName();
    }

    public void toast(String msg) {
        showToast(this, msg, Toast.LENGTH_SHORT);
    }

    public void toast(int msg) {
        showToast(this, getString(msg), Toast.LENGTH_SHORT);
    }


    public static void showToast(Context context, String msg, int type) {
        ToastUtil.show(context, msg, type);
    }

    public void showToast(String msg) {
        ToastUtil.show(this, msg);
    }

    public void registerViewLifecycleListener(ViewLifeCycleListener listener) {
        mViewLifeCycleListeners.add(listener);
    }

    public void notifyLifecycleListener() {
        for (ViewLifeCycleListener viewLifeCycleListener : mViewLifeCycleListeners) {
            viewLifeCycleListener.onDestroy();
        }
        mViewLifeCycleListeners.clear();
    }

    public void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void fullScreenImmersive() {
        setColor();
    }

    /**
     * Valid only after onCreate has created mCompositeSubscription.
     */
    public void addDisposable(Disposable disposable) {
        mCompositeSubscription.add(disposable);
    }

    //处理网络 数据加载 类 业务逻辑 和 ui层 的联系
    public <T> void addApi(Observable<T> observable, final BaseRxPresenter.Callback<T> callback) {
        // Shows the loading dialog and keeps the callback out of error handling (flag false).
        addApi(observable, true, callback, false);
    }

    public <T> void addApi(Observable<T> observable, final BaseRxPresenter.Callback<T> callback, boolean flag) {
        addApi(observable, true, callback, flag);
    }

    /**
     * On success the dialog is hidden before processData runs; errors go to BaseErrorCodeHandler
     * with no callback.
     */
    public <T> void addApi(Observable<T> observable, final boolean showDialog, final BaseRxPresenter.Callback<T> callback) {
        if (showDialog) {
            showLoading();
        }
        mCompositeSubscription.add(observable.compose(TransformUtils.<T>schedule()).subscribe(t -> {
            if (showDialog) {
                hideLoading();
            }
            callback.processData(t);
        }, BaseErrorCodeHandler.getErrorConsumer(this, null)));
    }

    /**
     * The same as above, except that flag true also passes the callback to the error consumer.
     */
    public <T> void addApi(Observable<T> observable, final boolean showDialog, final BaseRxPresenter.Callback<T> callback, boolean flag) {
        if (showDialog) {
            showLoading();
        }
        mCompositeSubscription.add(observable.compose(TransformUtils.<T>schedule()).subscribe(t -> {
            if (showDialog) {
                hideLoading();
            }
            callback.processData(t);
        }, BaseErrorCodeHandler.getErrorConsumer(this, flag ? callback : null)));
    }

    public void addApi(Completable completable, final BaseRxPresenter.Callback<Void> callback) {
        addApi(completable, callback, false);
    }

    /**
     * Always shows loading; on completion it hides loading and calls processData(null), since a
     * Completable carries no value.
     */
    public void addApi(Completable completable, final BaseRxPresenter.Callback<Void> callback, boolean flag) {
        showLoading();
        mCompositeSubscription.add(completable.compose(TransformUtils.completablesSchedule()).subscribe(new Action() {
            @Override
            public void run() throws Exception {
                hideLoading();
                callback.processData(null);
            }
        }, BaseErrorCodeHandler.getErrorConsumer(this, flag ? callback : null)));

    }

    public <T> void addApi(Observable<T> observable, final MyCallback<T> callback) {
        addApi(observable, true, callback);
    }

    /**
     * The MyCallback variant uses the single-argument error consumer.
     */
    public <T> void addApi(Observable<T> observable, final boolean showDialog, final MyCallback<T> callback) {
        if (showDialog) {
            showLoading();
        }
        mCompositeSubscription.add(observable.compose(TransformUtils.<T>schedule()).subscribe(t -> {
            if (showDialog) {
                hideLoading();
            }
            callback.processData(t);
        }, BaseErrorCodeHandler.getErrorConsumer(this)));
    }

    /**
     * Handled only when the router returns an AppUtilsService; otherwise the event is ignored
     * here.
     */
    public void onEventMainThread(EventLogout event) {
        AppUtilsService service = Router.getService(AppUtilsService.class, "app");
        if(service != null){
            service.responseEventLogout(this, event);
        }

    }

    /**
     * A watermark change event reapplies both the overlay and the screen-capture flag.
     */
    public void onEventMainThread(EventWaterMask mask) {
        showWater();
        setFlagSecret();
    }

    private void setFlagSecret() {
        if (AccountUtils.getInstance().getForbidScreen()) {
            // FLAG_SECURE stops the window from appearing in screenshots and on non-secure
            // displays; the else branch removes it when the account allows capture.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            Log.d("tag", "@@@@ class name:" + getClass().getName() + " addFlags FLAG_SECURE");
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            Log.d("tag", "@@@@ class name:" + getClass().getName() + " clearFlags FLAG_SECURE");
        }

    }

    private CommonDialog updatingDialog;

    private void checkUpgradeConfig() {
        boolean isSplash = getClass().getName().equals(sSplashActivityName);
        boolean isLogin = getClass().getName().equals(sLoginActivityName);
        boolean isLock = getClass().getName().equals(sLockActivityName);
        boolean isSetupLock = getClass().getName().equals(sSetupLockActivityName);
        // Exempt screens return before any flag changes, so they neither use up the one-time check
        // nor clear pressHome.
        if (isSplash || isLogin || isLock || isSetupLock || ignoreLock) {
            return;
        }
        // The flags are set before the request finishes, so a failed request is not retried by
        // other screens. A failed request is only logged.
        haveShowUpdatingDialog = true;
        pressHome = false;
        mCompositeSubscription.add(SimpleRouter.getAccountService().checkUpgradeConfig()
                .compose(TransformUtils.schedule())
                .subscribe(new Consumer<BaasUpgradeConfigVo>() {
                    @Override
                    public void accept(@NonNull BaasUpgradeConfigVo baasUpgradeConfigVo) throws Exception {
                        // Any successful response shows the notice; the response content is not
                        // checked first.
                        showUpdatingDialog(baasUpgradeConfigVo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtil.d("checkUpgradeConfig", "check failed: " + throwable.getMessage());
                    }
                }));

    }

    private void showUpdatingDialog(BaasUpgradeConfigVo baas) {
        // Skips when a notice is already visible, so repeated checks do not stack dialogs.
        if (updatingDialog != null && updatingDialog.isShowing()) {
            return;
        }
        updatingDialog = new CommonDialog(this);
        updatingDialog.setTitle(getString(R.string.edit_menu_title));
        // The text is the formatted start and end times in brackets, followed by a fixed
        // maintenance message.
        String tips = "[" + TimeUtils.formatSimpleDate4(baas.getStartTime()) + "~" + TimeUtils.formatSimpleDate4(baas.getEndTime()) + "]系统升级维护中，可能出现不稳定情况。";
        updatingDialog.setContent(tips);
        updatingDialog.setNoCancel();
        updatingDialog.setConfirmText(getString(R.string.confirm));
        updatingDialog.show();
    }

}
