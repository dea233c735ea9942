/*
 * Captures the device screen during a screen share and streams each frame to the data-conference
 * instance, while running as a foreground service with a notification. A bound client gets the
 * service through MyBinder and calls startProjection, which obtains a MediaProjection and starts a
 * looper thread that builds a VirtualDisplay drawing into one of two ImageReaders, one for each
 * orientation. Each available frame is throttled to the configured frame rate, skipped while
 * annotating, copied into a bitmap and pushed as pixels. A change in orientation releases the
 * display, and the stopped callback rebuilds it at the new size. stopProjection and onDestroy tear
 * everything down through the same release routine.
 */
package com.huawei.hwmconf.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmbiz.eventbus.LanguageChangeEvent;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.foregroundservice.HWNotificationManager;
import com.huawei.hwmfoundation.foregroundservice.entity.Message;
import com.huawei.hwmfoundation.utils.BitmapUtil;
import com.huawei.hwmfoundation.utils.route.RouterMap;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.DataConfManager;
import com.huawei.media.data.ConfInstance;

import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.concurrent.locks.ReadWriteLock;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 屏幕分享录制服务
 */
public class ScreenRecorderService extends Service {

    private static final String TAG = ScreenRecorderService.class.getSimpleName();

    /**
     * Used by every startForeground call, so a rebuilt notification replaces the one already
     * shown.
     */
    public static final int NOTIFICATION_ID = 120;

    private MediaProjection mMediaProjection;

    private ImageReader mImageReader;

    /**
     * Reader sized with width and height swapped, so the display can be rebuilt for the other
     * orientation without recreating readers.
     */
    private ImageReader mImageReaderRotated;

    private ImageAvailableListener mImageAvailableListener;

    private VirtualDisplay mVirtualDisplay;

    private VirtualDisplayCallback mVirtualDisplayCallback;

    private MediaProjectionManager mProjectionManager;

    /**
     * Set only while a rotation-driven release is in flight; onStopped reads it to decide whether
     * to rebuild the display.
     */
    private boolean mReloadingVirtualDisplay = false;

    /**
     * 接收长按Back键 广播
     */
    public static final String BROADCAST_LONGPRESS_BACK_KEY = "android.intent.action.LONGPRESS_BACK_KEY";

    private static final String BROADCAST_PERMISSION_DISC = "com.huawei.permission.BACK_TO_WELINK";

    private BroadcastReceiver mScreenBroadcastReceiver;

    /**
     * Handler bound to the looper of ScreenShareThread, so image and display callbacks run on that
     * thread; quitting its looper ends the thread.
     */
    private Handler mHandler;

    private ScreenShareManager screenShareManager;

    private BroadcastReceiver mLongPressBackBroadcastReceiver;

    /**
     * Lets a delayed language-change rebuild check whether the share is still running.
     */
    private boolean isInShare;

    /**
     * Lock shared with ScreenShareManager; frames are handled under its read lock, so any holder
     * of the write lock keeps frame handling out meanwhile.
     */
    private ReadWriteLock mImageLock;

    /**
     * Time of the last frame pushed; zero after a release, so the first frame of a new share is
     * never throttled.
     */
    private long mLastTimeInMilis = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        HCLog.i(TAG, "onCreate");
        // On Android O and later the service enters the foreground as soon as it is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotification();
        }
        screenShareManager = ScreenShareManager.getInstance();
        mImageLock = screenShareManager.getImageLock();
        // EventBus registration depends on the notification handle, and onDestroy checks the same
        // condition before unregistering, so the two stay paired.
        if (TupConfig.getScreenShareNotificationHandle() != null) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        // Each resource in the release routine is null-checked, so running it again after
        // stopProjection is harmless.
        releaseProjectionLocked();
        super.onDestroy();
        if (TupConfig.getScreenShareNotificationHandle() != null) {
            EventBus.getDefault().unregister(this);
        }
        HCLog.i(TAG, "onDestroy");
    }

    @Override
    public IBinder onBind(Intent intent) {
        HCLog.i(TAG, " start onBind ");
        return new MyBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system will not recreate this service after killing it; it is driven only through
        // binding.
        return START_NOT_STICKY;
    }

    /**
     * 创建一个新的MediaProjection对象，并开始创建VirtualDisplay
     */
    public void startProjection() {
        // The notification is posted before the projection is obtained, so capture runs while the
        // service is in the foreground.
        createNotification();
        isInShare = true;
        startProjectionLocked();
    }

    /**
     * 取消 mMediaProjection 并取消注册监听器
     */
    public void stopProjection() {
        releaseProjectionLocked();
        isInShare = false;
    }

    /**
     * 语言切换监听
     *
     * @param event 语言切换事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberLanguageChangeEvent(LanguageChangeEvent event) {
        if (TupConfig.getScreenShareNotificationHandle() == null) {
            return;
        }
        // The rebuild waits 500 ms and checks isInShare again, so a share that ends during the
        // delay gets no new notification.
        if (isInShare) {
            HwmContext.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (isInShare) {
                        createNotification();
                    } else {
                        HCLog.i(TAG, "no need to rebuild share notification since share end after delay");
                    }
                }
            }, 500L);
        }
    }

    private void startProjectionLocked() {
        HCLog.i(TAG, " enter startProjectionLocked");
        mImageAvailableListener = new ImageAvailableListener();
        mVirtualDisplayCallback = new VirtualDisplayCallback();
        // Without the projection service nothing is started: no thread and no receiver.
        mProjectionManager =
            (MediaProjectionManager) Utils.getApp().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (mProjectionManager != null) {
            // The stored screen-capture result intent is replayed with RESULT_OK to obtain the
            // projection.
            mMediaProjection = mProjectionManager.getMediaProjection(Activity.RESULT_OK,
                screenShareManager.mScreenInfoData);
            //新开线程进行虚拟屏幕的创建
            ScreenShareThread screenShareThread = new ScreenShareThread();
            screenShareThread.setName("screenshare");
            screenShareThread.start();

            mLongPressBackBroadcastReceiver = new LongPressBackBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BROADCAST_LONGPRESS_BACK_KEY);
            // Only broadcasters holding the given permission can deliver the long-press-back
            // action, which stops the share.
            Utils.getApp().registerReceiver(mLongPressBackBroadcastReceiver, intentFilter, BROADCAST_PERMISSION_DISC,
                null);
        }
    }

    private void releaseProjectionLocked() {
        HCLog.i(TAG, " enter releaseProjectionLocked ");
        // The display is released before the projection is stopped and before the readers whose
        // surfaces it draws into are closed.
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        if (mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }
        if (mHandler != null) {
            // Pending messages are finished before the share thread's looper exits.
            mHandler.getLooper().quitSafely();
            mHandler = null;
        }
        if (mScreenBroadcastReceiver != null) {
            Utils.getApp().unregisterReceiver(mScreenBroadcastReceiver);
            mScreenBroadcastReceiver = null;
        }
        if (mLongPressBackBroadcastReceiver != null) {
            Utils.getApp().unregisterReceiver(mLongPressBackBroadcastReceiver);
            mLongPressBackBroadcastReceiver = null;
        }
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
        if (mImageReaderRotated != null) {
            mImageReaderRotated.close();
            mImageReaderRotated = null;
        }
        mProjectionManager = null;
        mLastTimeInMilis = 0;
        // Clears the annotation flag so a later share does not start out skipping every frame.
        screenShareManager.mIsScreenAnnotating = false;

    }

    private void createVirtualDisplay() {
        if (mMediaProjection == null) {
            HCLog.e(TAG, " mMediaProjection is null ");
            return;
        }
        // Readers are created or reused for the current size before one of their surfaces is
        // chosen.
        createImageReader();
        try {
            // The reader whose width equals the current width matches the current orientation;
            // otherwise the swapped reader is used. For example, at 1080x2340 the main reader is
            // chosen, and after rotating to 2340x1080 the rotated one is, if the readers were
            // kept.
            if (mImageReader.getWidth() == screenShareManager.mWidthPixels) {
                mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenSharing", screenShareManager.mWidthPixels, screenShareManager.mHeightPixels,
                    screenShareManager.mScreenDensity,
                    8, mImageReader.getSurface(), mVirtualDisplayCallback,
                    mHandler);
            } else {
                mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenSharing", screenShareManager.mWidthPixels, screenShareManager.mHeightPixels,
                    screenShareManager.mScreenDensity,
                    8, mImageReaderRotated.getSurface(), mVirtualDisplayCallback,
                    mHandler);
            }
        } catch (RuntimeException e) {
            HCLog.e(TAG, " createVirtualDisplay error. " + e.toString());
        }
    }

    @SuppressLint("WrongConstant")
    private void createImageReader() {
        // Display metrics are refreshed first so the sizes compared below are current.
        screenShareManager.adjustDisplayMetrics();

        // Existing readers are kept when the current size matches either of them, which covers a
        // plain rotation; any other size closes both and builds a new pair.
        if (mImageReader != null && mImageReaderRotated != null) {
            if (screenShareManager.mWidthPixels == mImageReader.getWidth() && screenShareManager.mHeightPixels == mImageReader.getHeight()) {
                return;
            }
            if (screenShareManager.mWidthPixels == mImageReaderRotated.getWidth() && screenShareManager.mHeightPixels == mImageReaderRotated.getHeight()) {
                return;
            }
            mImageReader.close();
            mImageReaderRotated.close();
            mImageReader = null;
            mImageReaderRotated = null;
        }

        if (mImageReader == null) {
            // 第三个参数指定了图像的格式
            mImageReader = ImageReader.newInstance(screenShareManager.mWidthPixels, screenShareManager.mHeightPixels, 1, 1);
            mImageReader.setOnImageAvailableListener(mImageAvailableListener, mHandler);
        }
        if (mImageReaderRotated == null) {
            mImageReaderRotated = ImageReader.newInstance(screenShareManager.mHeightPixels,
                screenShareManager.mWidthPixels,
                1, 1);
            mImageReaderRotated.setOnImageAvailableListener(mImageAvailableListener, mHandler);
        }
    }

    /**
     * 推流帧率控制
     * @return isNeedControl true 丢弃此帧 false 推送此帧
     */
    private boolean isNeedControlFrameRate() {
        // Frames closer together than 1000 / frame rate milliseconds are dropped. With a rate of
        // 10 the interval is 100 ms, so a frame 60 ms after the last pushed one is dropped and one
        // 120 ms after is pushed and becomes the new reference.
        long nowTime = Calendar.getInstance().getTimeInMillis();

        // frames arriving faster than the configured frame rate are skipped
        if (nowTime - mLastTimeInMilis > 0 && nowTime - mLastTimeInMilis < (1000 / ConfConfig.getScreenShareFrameRate())) {
            return true;
        }

        mLastTimeInMilis = nowTime;
        return false;

    }

    private void processImage(Image image) {
        ConfInstance aseKitConfInstance = null;
        Bitmap bitmap = null;
        if (image == null) {
            HCLog.e(TAG, " processImage image is null");
            return;
        }

        // Every early return closes the image so the reader's single buffer is freed for the next
        // frame.
        if (isNeedControlFrameRate()) {
            image.close();
            return;
        }

        //屏幕标注时跳过此帧
        if (ScreenShareManager.getInstance().isScreenAnnotating()) {
            image.close();
            return;
        }

        final Image.Plane[] planes = image.getPlanes();
        final ByteBuffer buffer = planes[0].getBuffer();
        int pixelStride = planes[0].getPixelStride();
        int rowStride = planes[0].getRowStride();
        // Rows may be padded beyond the visible width. With width 1080, pixel stride 4 and row
        // stride 4352, the padding is 32 bytes, or 8 pixels.
        int rowPadding = rowStride - pixelStride * screenShareManager.mWidthPixels;
        // create bitmap

        bitmap = Bitmap.createBitmap(screenShareManager.mWidthPixels + rowPadding / pixelStride,
            screenShareManager.mHeightPixels,
            Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, screenShareManager.mWidthPixels, screenShareManager.mHeightPixels);
        int bufWidth = bitmap.getWidth();
        int bufHeight = bitmap.getHeight();
        int[] buffer32 = BitmapUtil.getPixelsBytes(bitmap);

        aseKitConfInstance = DataConfManager.getIns().getConfInstance();

        // A zero-sized bitmap is logged and does not update the stored buffer size, so the push
        // below still uses the last good dimensions.
        int pixelNum = bufWidth * bufHeight;
        if (pixelNum == 0) {
            HCLog.e(TAG, "[processImage] bitmap width: " + bufWidth + " height: " + bufHeight);
        }
        // The conference is told of a new resolution only when the size actually changes, and
        // before the frame of that size is sent.
        if (screenShareManager.mCurrentBufferWidth != bufWidth || screenShareManager.mCurrentBufferHeight != bufHeight) {
            if (pixelNum != 0) {
                screenShareManager.mCurrentBufferWidth = bufWidth;
                screenShareManager.mCurrentBufferHeight = bufHeight;
                screenShareManager.mCurrentBufferBytesPixel = pixelStride;
                if (aseKitConfInstance != null) {
                    aseKitConfInstance.asResolutionChanged(screenShareManager.mCurrentBufferWidth,
                        screenShareManager.mCurrentBufferHeight,
                        screenShareManager.mCurrentBufferBytesPixel << 3, 1);
                }
            }
        }

        if (aseKitConfInstance != null) {
            aseKitConfInstance.asViewUpdateData(buffer32, screenShareManager.mCurrentBufferWidth,
                screenShareManager.mCurrentBufferHeight,
                screenShareManager.mCurrentBufferBytesPixel << 3, 0, 0);
        }

        // The bitmap is recycled after the pixels have been sent, and the image is closed last.
        if (bitmap != null) {
            bitmap.recycle();
        }
        image.close();
    }

    /**
     * 旋转屏幕时， 需重建虚拟屏
     */
    private void reCreateVirtualDisplay() {
        // Only an existing display is released; the flag makes the stopped callback create a new
        // one at the rotated size.
        if (mVirtualDisplay != null) {
            mReloadingVirtualDisplay = true;
            // 释放屏幕录制资源
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
    }

    /**
     * Hands bound clients the service instance so they can call startProjection and stopProjection
     * directly.
     */
    public class MyBinder extends Binder {
        public ScreenRecorderService getService() {
            return ScreenRecorderService.this;
        }
    }

    class ScreenShareThread extends Thread {

        ScreenShareThread() {
            HCLog.i(TAG, "screen share thread init");
        }

        @Override
        public void run() {
            //创建一个looper
            Looper.prepare();
            mHandler = new Handler();
            //创建VirtualDisplay
            createVirtualDisplay();
            // If the projection was released while this thread was starting, it exits without
            // looping and drops the handler.
            if (mMediaProjection == null) {
                HCLog.i(TAG, "projection released before share thread started");
                mHandler = null;
                return;
            }
            // Blocks here delivering callbacks until the release routine quits the looper.
            Looper.loop();
        }
    }

    private class ImageAvailableListener implements ImageReader.OnImageAvailableListener {

        private ImageAvailableListener() {
            HCLog.i(TAG, "image availablelister init");
        }

        @Override
        public void onImageAvailable(ImageReader imageReader) {
            if (mImageLock == null) {
                HCLog.e(TAG, "mImageLock is null");
                return;
            }
            mImageLock.readLock().lock();
            try {
                // Frames are dropped when sharing is off in ScreenShareManager, without being
                // acquired from the reader.
                if (imageReader == null || !screenShareManager.mIsScreenSharing) {
                    HCLog.e(TAG, "onImageAvailable: imageReader is null or mIsScreenSharing is false ");
                    return;
                }
                // Takes the newest image and discards older ones, so a slow push skips frames
                // instead of queuing them.
                Image image = imageReader.acquireLatestImage();
                if (image == null) {
                    return;
                }
                // A reader whose size no longer fits the current orientation triggers a rebuild,
                // and its frame is discarded.
                if (screenShareManager.screenRotated(imageReader.getWidth(), imageReader.getHeight())) {
                    // 屏幕方向改变
                    reCreateVirtualDisplay();
                    image.close();
                    return;
                }
                try {
                    processImage(image);
                } catch (RuntimeException e) {
                    // The image is closed before the error goes on to the outer catch, which logs
                    // it, so a failed frame does not hold the reader's only buffer.
                    image.close();
                    throw e;
                }

            } catch (RuntimeException e) {
                HCLog.e(TAG, " onImageAvailable error " + e.toString());
            } finally {
                // The read lock is released on every path, including the early returns.
                mImageLock.readLock().unlock();
            }
        }
    }

    static class LongPressBackBroadcastReceiver extends BroadcastReceiver {

        private LongPressBackBroadcastReceiver() {
            HCLog.i(TAG, "long press back broadcast init");
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null && intent == null) {
                return;
            }

            String action = intent.getAction();

            if (BROADCAST_LONGPRESS_BACK_KEY.equals(action)) {
                HCLog.i(TAG, " Receive android.intent.action.LONGPRESS_BACK_KEY");
                // Stopping goes through ScreenShareManager rather than this service directly.
                ScreenShareManager.getInstance().stopShareScreen();
            }
        }
    }

    private class VirtualDisplayCallback extends VirtualDisplay.Callback {

        private VirtualDisplayCallback() {
            HCLog.i(TAG, "virtualDisplay init");
        }

        @Override
        public void onPaused() {
        }

        @Override
        public void onResumed() {
        }

        @Override
        public void onStopped() {
            HCLog.i(TAG, " onStopped: " + mReloadingVirtualDisplay);
            // Clears the flag before rebuilding, so a stop that is not caused by rotation does not
            // recreate the display.
            if (mReloadingVirtualDisplay) {
                mReloadingVirtualDisplay = false;
                createVirtualDisplay();
            }
        }
    }

    public void createNotification() {

        HCLog.i(TAG, "Screen Record createNotification start " + System.currentTimeMillis());
        // Without a notification handle, a generic notification keeps the service in the
        // foreground and the in-meeting route is never looked up.
        if (TupConfig.getScreenShareNotificationHandle() == null) {
            HCLog.i(TAG, " createNotification getScreenShareNotificationHandle is null ");
            Notification defaultNotification = createDefaultNotification();
            startForeground(NOTIFICATION_ID, defaultNotification);
            return;
        }
        String activityPackageName =
            RouterMap.getInstance().getActivityPackageName("cloudlink://hwmeeting/conf?action=inmeeting");
        HCLog.i(TAG, "activity Name : " + activityPackageName);
        // When the route has no activity, no notification is posted and the service is not moved
        // to the foreground here.
        if (TextUtils.isEmpty(activityPackageName)) {
            return;
        }
        try {
            Message message = TupConfig.getScreenShareNotificationHandle().configNotification();
            Class<?> activityClass = Class.forName(activityPackageName);
            Intent notificationIntent = new Intent(this, activityClass);
            Notification.Builder builder = new Notification.Builder(getApplicationContext());
            builder.setContentTitle(message.getContentTitle());
            builder.setContentText(message.getContentText());
            // Tapping the notification opens the in-meeting activity; FLAG_UPDATE_CURRENT updates
            // an existing pending intent with request code 1 rather than adding another.
            builder.setContentIntent(PendingIntent.getActivity(this, 1, notificationIntent, PendingIntent
                .FLAG_UPDATE_CURRENT));
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(message.getSmallIcon());
            builder.setPriority(Notification.PRIORITY_HIGH); // 设置该通知优先级
            builder.setCategory(Notification.CATEGORY_CALL);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(HWNotificationManager.notificationChannelMeeting);
            }

            Notification notification = builder.build();
            // Overwrites the defaults so the notification plays only the default sound.
            notification.defaults = Notification.DEFAULT_SOUND;

            startForeground(NOTIFICATION_ID, notification);
        } catch (ClassNotFoundException e) {
            HCLog.e(TAG, " create notification error " + e.toString());
        }
    }

    private Notification createDefaultNotification() {
        NotificationManager notificationManager =
            (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder mBuilder = new Notification.Builder(getApplicationContext());
        String channelId = "ScreenCapture";
        // On Android O and later a notification needs a channel, so the fixed channel is
        // registered before the builder is tied to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "Foreground Service Notification",
                NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Channel description");
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            mBuilder.setChannelId(channelId);
        }

        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setPriority(Notification.PRIORITY_HIGH); // 设置该通知优先级
        // Later rebuilds with the same ID do not alert the user again.
        mBuilder.setOnlyAlertOnce(true);
        return mBuilder.build();
    }

}
