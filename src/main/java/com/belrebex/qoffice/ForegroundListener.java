/*
 * Tracks whether the app is in the foreground, using activity lifecycle callbacks registered by
 * init. onActivityResumed decrements paused and cancels any pending background check; when the app
 * was in the background it records startTime and, for a logged-in user, posts foreground events
 * and triggers contact sync, mini-app and clipboard hooks. onActivityPaused increments paused and
 * schedules a check CHECK_DELAY ms later, and a resume within that window cancels it, so moving
 * between activities does not count as leaving. When the check runs, it marks the app as
 * background and reports how long the visit lasted.
 */
package com.belrebex.qoffice;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.MyActivityManager;
import com.belrebex.base.core.widget.SensorManagerHelper;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.thread.task.Callback;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.eventbus.EventEntryForeground;
import com.belrebex.core.eventbus.EventEntryForegroundNotSave;
import com.belrebex.core.utils.AnalyticsManager;
import com.belrebex.miniapp.MiniAppActivity;
import com.belrebex.minisinglesdk.utils.MiniStackManager;
import com.belrebex.qoffice.biz.login.SplashActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.service.ShengWangService;

import de.greenrobot.event.EventBus;

public class ForegroundListener implements Application.ActivityLifecycleCallbacks {

    public static boolean foreground = false;
    /**
     * Decremented on each resume and incremented on each pause; starting at 0, one resume followed
     * by one pause returns it to 0, which the check requires to be 0 or more.
     */
    public static int paused;
    private static final ForegroundListener instance = new ForegroundListener();

    private Handler handler = new Handler();
    private Runnable check;
    public static long startTime;

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(instance);
    }

    public static final long CHECK_DELAY = 500;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        --this.paused;
        // Read before foreground is set, so the background-only work below runs on the first
        // resume after leaving, not on every activity switch.
        boolean wasBackground = !this.foreground;
        this.foreground = true;
        if (this.check != null) {
            this.handler.removeCallbacks(this.check);
        }

        if (wasBackground) {
            AnalyticsManager.getInstance().sendAnalyticsDot("APP#BACK");

            startTime = AccountManager.getInstance().getNowTime();

            if (AccountManager.getInstance().isLogin()) {
                // When AppBaseActivity.notSave is set, only EventEntryForegroundNotSave is posted,
                // and the sync, mini-app and clipboard hooks are skipped.
                if (!AppBaseActivity.notSave) {
                    EventBus.getDefault().post(new EventEntryForeground());

                    DataClick.onEvent(EventConstant.caiyunapp_click);
                    ServiceManager.getInstance().getContactManager().syncContacts(false, new Callback() {
                        @Override
                        public void onAfterCall() {
                            super.onAfterCall();
                        }
                    });

                    if (MiniAppActivity.sRunningCount > 0 && !CollectionsUtil.isEmpty(MiniStackManager.mCurrentStack)) {
                        MiniStackManager.mCurrentStack.peek().onEvent("appShow");
                    }

                    ShengWangService shengWangService = Router.getService(ShengWangService.class, "shengwang");
                    if (shengWangService != null) {
                        shengWangService.checkClipboard();
                    }

                } else {
                    EventBus.getDefault().post(new EventEntryForegroundNotSave());
                }
            }
        }

        SensorManagerHelper.getInstance().setBackground(!this.foreground);

        MyActivityManager.getInstance().setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ++paused;

        if (this.check != null) {
            this.handler.removeCallbacks(this.check);
        }
        final Activity finalActivity = activity;

        // Only one check is pending at a time, because each pause removes the previous one before
        // posting a new one.
        this.handler.postDelayed(this.check = () -> {
            if (this.foreground && this.paused >= 0) {
                this.foreground = false;
                AnalyticsManager.getInstance().sendAnalyticsDot("APP#LEAVE");

                if (startTime > 0) {
                    long endTime = AccountManager.getInstance().getNowTime();

                    // The duration is reported only between 500 ms and 24 hours: start 1000 and
                    // end 61000 give "APP#VT#1000#61000#60000".
                    if (endTime - startTime > CHECK_DELAY && endTime - startTime < 24 * 3600 * 1000) {
                        AnalyticsManager.getInstance().sendAnalyticsDot("APP#VT#start#end#duration"
                                .replace("start", "" + startTime)
                        .replace("end", "" + endTime)
                        .replace("duration", "" + (endTime - startTime)));

                        // startTime is reset only when a duration was reported, so a visit outside
                        // that range leaves startTime unchanged until the next return to the
                        // foreground overwrites it.
                        startTime = 0;
                    }
                }
                // These cases return after foreground is already false and APP#LEAVE has been
                // sent, and they skip only the mini-app "appHide" event and the sensor update.
                if (((finalActivity instanceof MainActivity) && finalActivity.isFinishing()) ||
                        AppBaseActivity.notSave || finalActivity instanceof SplashActivity ||
                        AppBaseActivity.isRequestPermission) {
                    return;
                }

                if (MiniAppActivity.sRunningCount > 0 && !CollectionsUtil.isEmpty(MiniStackManager.mCurrentStack)) {
                    MiniStackManager.mCurrentStack.peek().onEvent("appHide");
                }
                SensorManagerHelper.getInstance().setBackground(!this.foreground);
            }

        }, CHECK_DELAY);
        // Clears the current activity on every pause; the next resume sets it again.
        MyActivityManager.getInstance().setCurrentActivity(null);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
