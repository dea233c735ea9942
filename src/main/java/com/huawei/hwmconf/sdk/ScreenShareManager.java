/*
 * Runs device screen sharing inside a data conference, kept in one lazily created instance. The
 * two-argument startShareScreen checks and stores the capture intent and callback, sizes a capture
 * buffer from the display, creates the conference view and requests a share token. The no-argument
 * overload, reached through handleScreenShareStateChanged on TYPE_START, starts the conference's
 * sharing, binds ScreenRecorderService to run projection, and reports to the stored callback. The
 * stop paths undo these steps. mIsScreenSharing changes only under the write lock of mImageLock,
 * and waitingStop covers a stop that arrives before the service bind completes.
 */
package com.huawei.hwmconf.sdk;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.huawei.hwmconf.sdk.constant.DataConfConstant;
import com.huawei.hwmconf.sdk.model.dataconf.ConfShareUtHelper;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.DataConfManager;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.media.data.ConfInstance;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ScreenShareManager {

    private static final String TAG = "ScreenShareManager";

    /**
     * 最小画质要求（短边）540
     */
    private static final int MIN_CAPTURE_RESOTION = 540;

    /**
     * Action that LongPressBackBroadcastReceiver matches to stop sharing.
     */
    private static final String BROADCAST_LONGPRESS_BACK_KEY = "android.intent.action.LONGPRESS_BACK_KEY";

    public static final int VIRTUAL_DISPLAY_FLAGS = 8;

    /**
     * The write lock is held by start, stop and annotation changes so they never interleave;
     * getImageLock hands the same lock to subclasses and package code.
     */
    private final ReadWriteLock mImageLock = new ReentrantReadWriteLock();

    /**
     * Volatile so the double-checked locking in getInstance never exposes a partly built instance.
     */
    private volatile static ScreenShareManager mInstance;

    /**
     * Set only by the two-argument startShareScreen; null until then.
     */
    public Intent mScreenInfoData;

    /**
     * Capture width and height, set by adjustDisplayMetrics to either the full or the halved real
     * display size.
     */
    public int mWidthPixels;

    public int mHeightPixels;

    public int mScreenDensity;

    /**
     * Copied from mWidthPixels/mHeightPixels in setDataConfAsViewCreate, so they keep the size the
     * view was created with even if the display metrics are recomputed later.
     */
    public int mCurrentBufferWidth;

    public int mCurrentBufferHeight;

    /**
     * Bytes per pixel, always 4 here; shifted left by 3 to give 32 bits per pixel for
     * asViewCreate.
     */
    public int mCurrentBufferBytesPixel;

    /**
     * Written under the write lock; isScreenSharing reads it without the lock.
     */
    public boolean mIsScreenSharing = false;

    public boolean mIsScreenAnnotating = false;

    /**
     * Stored by the two-argument start and answered by the no-argument start; it is never cleared,
     * so every later no-argument start reports to it again.
     */
    SdkCallback<Void> mStartShareCallBack = null;

    /**
     * Set when the bind completes and cleared only by onServiceDisconnected.
     */
    private ScreenRecorderService mService;

    /**
     * True when release ran before the service connected; the pending connection then unbinds
     * instead of starting projection. Each new bind resets it.
     */
    private boolean waitingStop = false;

    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (null != service) {
                mService = ((ScreenRecorderService.MyBinder) service).getService();
                // A stop requested while the bind was pending: unbind right away so projection
                // never starts.
                if (waitingStop) {
                    Context ctx = Utils.getApp();
                    ctx.unbindService(connection);
                } else {
                    mService.startProjection();
                }
            } else {
                HCLog.e(TAG, "bind ScreenRecorderService return null binder");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
    };

    /**
     * Stops sharing through the singleton when the long-press-back action arrives.
     */
    static class LongPressBackBroadcastReceiver extends BroadcastReceiver {

        private LongPressBackBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null && intent == null) {
                return;
            }
            // Calling equals on the constant keeps a null action from throwing.
            if (BROADCAST_LONGPRESS_BACK_KEY.equals(intent.getAction())) {
                HCLog.i(TAG, " Receive " + BROADCAST_LONGPRESS_BACK_KEY);
                ScreenShareManager.getInstance().stopShareScreen();
            }
        }
    }

    private ScreenShareManager() {
    }

    public static ScreenShareManager getInstance() {
        if (mInstance == null) {
            synchronized (ScreenShareManager.class) {
                if (mInstance == null) {
                    mInstance = new ScreenShareManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Fills mScreenDensity, mWidthPixels and mHeightPixels from the real display size. Halving
     * happens when half the short edge is still at least 540 and density is at least 2, e.g.
     * 1080x2340 at density 3 gives 540x1170. Otherwise it halves only when the memory class is 128
     * or less: 720x1280 at density 2 gives 360x640 on such a device and stays 720x1280 elsewhere.
     * Returns without changes if no WindowManager is available.
     */
    public void adjustDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager localWindowManager = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (localWindowManager == null) {
            HCLog.e(TAG, "localWindowManager is null");
            return;
        }
        // Display.getMode needs API 23, hence the version check.
        if (LayoutUtil.isTablet(Utils.getApp()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Display display = localWindowManager.getDefaultDisplay();
            Display.Mode mode = display.getMode();
            // Fills density and dpi even in the magic-window branch, which then replaces only the
            // width and height.
            display.getRealMetrics(metrics);
            if (LayoutUtil.isUseMagicWindow(Utils.getApp()) || LayoutUtil.isUsePcfreeform(Utils.getApp())) {
                // 魔法窗或PC自由窗口模式下，使用物理分辨率并交换宽高
                metrics.widthPixels = mode.getPhysicalHeight();
                metrics.heightPixels = mode.getPhysicalWidth();
            } else {
                localWindowManager.getDefaultDisplay().getRealMetrics(metrics);
            }
        } else {
            localWindowManager.getDefaultDisplay().getRealMetrics(metrics);
        }
        mScreenDensity = metrics.densityDpi;
        // Integer division: a short edge of 1081 gives 540 and still passes the check.
        if ((Math.min(metrics.widthPixels, metrics.heightPixels) / 2) >= MIN_CAPTURE_RESOTION && metrics.density >= 2) {
            mWidthPixels = metrics.widthPixels / 2;
            mHeightPixels = metrics.heightPixels / 2;
        } else {
            ActivityManager manager = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                if (128 >= manager.getMemoryClass()) {
                    mWidthPixels = metrics.widthPixels / 2;
                    mHeightPixels = metrics.heightPixels / 2;
                    HCLog.i(TAG, "memoryClass=" + manager.getMemoryClass());
                } else {
                    mWidthPixels = metrics.widthPixels;
                    mHeightPixels = metrics.heightPixels;
                }
            } else {
                mWidthPixels = metrics.widthPixels;
                mHeightPixels = metrics.heightPixels;
            }
        }
    }

    /**
     * Recomputes the metrics, overwriting mWidthPixels/mHeightPixels, and reports true when the
     * given size differs from the new capture size.
     */
    public boolean screenRotated(int width, int height) {
        adjustDisplayMetrics();
        return !(width == mWidthPixels && height == mHeightPixels);
    }

    public boolean isScreenSharing() {
        return mIsScreenSharing;
    }

    public boolean isScreenAnnotating() {
        return mIsScreenAnnotating;
    }

    /**
     * A null intent fails at once without storing the callback. Otherwise the view is created at
     * the current capture size before the token request, and sharing itself starts later in
     * startShareScreen().
     */
    public void startShareScreen(Intent screenInfoData, SdkCallback<Void> startCallback) {
        if (screenInfoData == null) {
            if (startCallback != null) {
                startCallback.onFailed(SDKERR.SDKERR_UNKOWN);
            }
            return;
        }
        mStartShareCallBack = startCallback;
        mScreenInfoData = screenInfoData;
        DataConfManager.getIns().setDataCodecVersion();
        setDataConfAsViewCreate();
        DataConfManager.getIns().requestScreenShareToken();
    }

    /**
     * Starts the conference's sharing and binds the recorder service under the write lock. The
     * callback gets success even when sharing was already on.
     */
    public void startShareScreen() {
        HCLog.i(TAG, " enter startShareScreen mIsScreenSharing: " + mIsScreenSharing);
        mImageLock.writeLock().lock();
        try {
            if (!mIsScreenSharing) {
                mIsScreenSharing = true;
                // The sharing flag is set before the calls that can throw. If a RuntimeException
                // occurs, the flag is cleared, the failure is tracked, and the callback is
                // told of the failure.
                startDataConfAsShareLocked();
                startProjectionLocked();
                DataConfManager.getIns().notifyStartScreenShare();
            }
            // Reached also when startDataConfAsShareLocked found no conference and returned
            // silently.
            if (mStartShareCallBack != null) {
                mStartShareCallBack.onSuccess(null);
            }
        } catch (RuntimeException e) {
            HCLog.e(TAG, " startShareScreen error " + e.toString());
            ConfShareUtHelper.addStartShareScreenFailedTrack(DataConfConstant.ConfShareErrorCode.START_MEDIA_PROJECTION_FAILED.getErrorCode());
            mIsScreenSharing = false;
            if (mStartShareCallBack != null) {
                mStartShareCallBack.onFailed(SDKERR.SDKERR_UNKOWN);
            }
        } finally {
            mImageLock.writeLock().unlock();
        }
    }

    private void startProjectionLocked() {
        startProjectionLockedService();
    }

    /**
     * The bind is asynchronous: projection starts in onServiceConnected, not here.
     */
    private void startProjectionLockedService() {
        HCLog.i(TAG, "startProjectionLockedService");
        waitingStop = false;
        Context ctx = Utils.getApp();
        ctx.bindService(new Intent(ctx, ScreenRecorderService.class), connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * If connected, projection stops and the service unbinds. If not, waitingStop makes the
     * pending connection unbind. stopService runs in both cases.
     */
    private void releaseProjectionLockedService() {
        HCLog.i(TAG, "releaseProjectionLockedService");
        Intent stopScreenshareIntent = new Intent(Utils.getApp(), ScreenRecorderService.class);
        ScreenRecorderService service = mService;
        if (service != null) {
            service.stopProjection();
            Context ctx = Utils.getApp();
            ctx.unbindService(connection);
        } else {
            waitingStop = true;
            HCLog.i(TAG, "releaseProjectionLockedService mService is null");
        }
        Utils.getApp().stopService(stopScreenshareIntent);

    }


    /**
     * Applies two fixed parameter pairs and the codec version before asStart; with no conference
     * it does nothing, and the caller still goes on to bind the service.
     */
    private void startDataConfAsShareLocked() {
        HCLog.i(TAG, " enter startDataConfAsShareLocked");

        ConfInstance conf = DataConfManager.getIns().getConfInstance();

        if (conf == null) {
            HCLog.i(TAG, " startDataConfAsShareLocked conf is null ");
            return;
        }

        DataConfManager.getIns().setDataCodecVersion();

        conf.asSetParam(9L, 6L);
        conf.asSetParam(40L, 8L);

        conf.asStart();
    }

    /**
     * Also used by the two-argument start. When either dimension is zero the product is zero and
     * no view is created; e.g. 540x1170 gives asViewCreate(540, 1170, 32).
     */
    public void setDataConfAsViewCreate() {

        HCLog.i(TAG, " enter setDataConfAsViewCreate ");

        ConfInstance conf = DataConfManager.getIns().getConfInstance();
        if (conf == null) {
            HCLog.i(TAG, " startDataConfAsShare conf is null ");
            return;
        }
        adjustDisplayMetrics();
        mCurrentBufferWidth = mWidthPixels;
        mCurrentBufferBytesPixel = 4;
        mCurrentBufferHeight = mHeightPixels;

        HCLog.i(TAG, " mCurrentBufferWidth: " + mCurrentBufferWidth + " mCurrentBufferHeight: " + mCurrentBufferHeight);

        if (mCurrentBufferWidth * mCurrentBufferHeight != 0) {
            conf.asViewCreate(mCurrentBufferWidth, mCurrentBufferHeight, mCurrentBufferBytesPixel << 3);
        }
    }

    /**
     * Full stop used by the long-press receiver: releases projection, stops the conference's
     * sharing, releases the token and always reports TOKEN_SNATCHED. Returns success also when
     * nothing was being shared, and SDKERR_UNKOWN if a RuntimeException occurs.
     */
    public SDKERR stopShareScreen() {
        HCLog.i(TAG, " enter stopShareScreen mIsScreenSharing: " + mIsScreenSharing);
        mImageLock.writeLock().lock();
        try {
            if (mIsScreenSharing) {
                releaseProjectionLocked();
                releaseScreenShareLocked();
                mIsScreenSharing = false;
                DataConfManager.getIns().notifyStopScreenShare(SharingStopReason.TOKEN_SNATCHED);
            }
            return SDKERR.SDKERR_SUCCESS;
        } catch (RuntimeException e) {
            HCLog.e(TAG, " stopShareScreen error " + e.toString());
            return SDKERR.SDKERR_UNKOWN;
        } finally {
            mImageLock.writeLock().unlock();
        }
    }

    public void releaseProjectionLocked() {
        releaseProjectionLockedService();
    }

    /**
     * Projection is always released, but the conference's sharing and token are released only for
     * TYPE_STOP. A stop reason is sent only when fromInnerLogic is true: NETWORK_ERROR for that
     * state, otherwise TOKEN_SNATCHED.
     */
    public void stopShareScreen(DataConfConstant.ChangeShareScreenEvent state, boolean fromInnerLogic) {
        HCLog.i(TAG, " enter stopShareScreen mIsScreenSharing: " + mIsScreenSharing + " state: " + state);
        mImageLock.writeLock().lock();
        try {
            if (mIsScreenSharing) {
                releaseProjectionLocked();
                //停止共享
                if (state == DataConfConstant.ChangeShareScreenEvent.TYPE_STOP) {
                    releaseScreenShareLocked();
                }
                mIsScreenSharing = false;
                if (fromInnerLogic) {
                    SharingStopReason stopReason = state == DataConfConstant.ChangeShareScreenEvent.TYPE_NETWORK_ERROR ? SharingStopReason.NETWORK_ERROR : SharingStopReason.TOKEN_SNATCHED;
                    DataConfManager.getIns().notifyStopScreenShare(stopReason);
                }
            }
        } catch (RuntimeException e) {
            HCLog.e(TAG, " stopShareScreen error " + e.toString());
        } finally {
            mImageLock.writeLock().unlock();
        }
    }

    /**
     * Stops sharing before destroying the view, then releases the token; with no conference all
     * three steps are skipped, the token release included.
     */
    private void releaseScreenShareLocked() {
        HCLog.i(TAG, " enter releaseScreenShareLocked ");
        ConfInstance conf = DataConfManager.getIns().getConfInstance();

        if (conf == null) {
            HCLog.i(TAG, " releaseScreenShareLocked conf is null ");
            return;
        }

        conf.asStop();
        conf.asViewDestroy();
        DataConfManager.getIns().releaseScreenShareToken();
    }

    /**
     * 开始批注
     */
    public void asBeginAnnot() {
        HCLog.i(TAG, " enter asBeginAnnotation ");
        mImageLock.writeLock().lock();
        try {
            ConfInstance conf = DataConfManager.getIns().getConfInstance();
            if (conf != null) {
                // The flag is changed only when a conference exists, so it stays unchanged when
                // none does.
                mIsScreenAnnotating = true;
                conf.asBeginAnnot();
            } else {
                HCLog.e(TAG, "conf is null ");
            }
        } catch (RuntimeException e) {
            HCLog.e(TAG, " asBeginAnnotation error " + e.toString());
        } finally {
            mImageLock.writeLock().unlock();
        }
    }

    /**
     * 停止批注
     */
    public void asEndAnnot() {
        HCLog.i(TAG, " enter asEndAnnotation ");
        mImageLock.writeLock().lock();
        try {
            ConfInstance conf = DataConfManager.getIns().getConfInstance();
            if (conf != null) {
                // As in asBeginAnnot, the flag is cleared only when a conference exists.
                mIsScreenAnnotating = false;
                conf.asEndAnnot();
            } else {
                HCLog.e(TAG, "conf is null ");
            }
        } catch (RuntimeException e) {
            HCLog.e(TAG, " asEndAnnotation error " + e.toString());
        } finally {
            mImageLock.writeLock().unlock();
        }
    }

    /**
     * 处理屏幕共享状态变更
     *
     * @param state 变更状态
     */
    public void handleScreenShareStateChanged(DataConfConstant.ChangeShareScreenEvent state) {
        // The isScreenSharing checks here run without the lock; the called methods check the flag
        // again under the write lock.
        switch (state) {
            case TYPE_START:
                if (!isScreenSharing()) {
                    startShareScreen();
                }
                break;
            case TYPE_USER_EJECTED:
                // 用户被踢出时停止共享，但不通知停止原因
                if (isScreenSharing()) {
                    stopShareScreen(state, false);
                }
                break;
            case TYPE_NETWORK_ERROR:
            case TYPE_STOP:
            // Any other event is handled like a stop and notifies its reason.
            default:
                // 如果还在共享中，停止共享并通知停止原因
                if (isScreenSharing()) {
                    stopShareScreen(state, true);
                }
                break;
        }

    }

    protected ReadWriteLock getImageLock() {
        return mImageLock;
    }

}
