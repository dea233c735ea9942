/*
 * Foreground service that records a movement trail from AMap location fixes while holding a
 * partial wake lock. Location starts when the service is started from "MiniController" or when a
 * map calls activate. Each fix goes through onLocationChanged, where accepted fixes build a
 * TrailRecord that is saved locally through TrailManagerImpl and uploaded through TrailApiMapper.
 * A Handler runs the timers: a per-minute countdown that auto-stops the trail, a per-minute upload
 * when no countdown is set, and a half-hourly timed address tag. A bound client reaches the
 * service through LocalBinder, registers a Callback and ends recording with stopTrail; the service
 * then stops itself once the final upload answers.
 */
package com.belrebex.qoffice.biz.trail;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.belrebex.base.core.db.entity.TrailRecordEntity;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.RxUtils;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.eventbus.EventTrailRecord;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.trail.data.DbTrailManager;
import com.belrebex.qoffice.biz.trail.data.TrailApiMapper;
import com.belrebex.qoffice.biz.trail.data.TrailManagerImpl;
import com.belrebex.qoffice.biz.trail.model.RecordUploadWrapper;
import com.belrebex.qoffice.biz.trail.model.TimedAddress;
import com.belrebex.qoffice.biz.trail.model.TrailRecord;
import com.belrebex.qoffice.biz.trail.presenter.TrailActivity;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class TrailService extends Service implements LocationSource,
        AMapLocationListener {

    /**
     * One minute in milliseconds: the tick of the countdown and upload timers, and the wake lock
     * timeout.
     */
    private static final int DELAY_TIME = 60000;

    /**
     * Thirty minutes in milliseconds between timed address tags.
     */
    private static final int ADDRESS_TIME = 1800000;

    /**
     * Ten seconds between location requests.
     */
    private static final int LOCATION_INTERVAL = 10000;

    /**
     * Map listener handed over by activate; it sees every successful fix, filtered or not.
     */
    private OnLocationChangedListener mListener;

    Callback callback;

    /**
     * Copy of the last accepted fix, the base for the distance filter.
     */
    private AMapLocation mPreLocation;

    private final IBinder mBinder = new LocalBinder();

    /**
     * Uids from the bind intent, copied into the record at its first fix.
     */
    private List<String> shareUids;

    private TimerAddress timerAddress;

    private UploadTask uploadTask;

    private TimerTask timerTask;

    private boolean isRecord = false;

    /**
     * Trail in progress, null until the first accepted fix.
     */
    TrailRecord record;

    protected CompositeDisposable mCompositeSubscription;

    /**
     * Accepted fixes of the current trail; a size of one marks the first fix.
     */
    private List<AMapLocation> aMapLocations = new ArrayList<>();


    private AMapLocationClient mlocationClient;

    private Handler mHandler = new Handler();

    PowerManager.WakeLock wakeLock;

    /**
     * Minutes left before auto-close; 0 means no countdown is set.
     */
    private int leftMinute;

    /**
     * Set when the countdown runs out, so stopTrail uses formatEndTime.
     */
    private boolean isAutoClose = false;

    /**
     * Planned end time, start plus leftMinute minutes: a 120-minute setting and start T give T +
     * 7,200,000 ms.
     */
    private long formatEndTime;

    /**
     * 上一次解析地址时间
     */
    private long lastedAddressTime=0;
    public TrailService() {}

    /**
     * Goes to the foreground first, then takes the wake lock and opens a fresh composite for the
     * geocode subscriptions; location itself is not started here.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        setForeGroundService();
        isRecord = true;
        acquireWakeLock();
        EventBus.getDefault().post(new EventTrailRecord());
        mCompositeSubscription = RxUtils.getNewCompositeSubIfUnsubscribed(mCompositeSubscription);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only a start from "MiniController" begins locating; other starts rely on activate.
        // START_NOT_STICKY keeps the system from recreating the service after it is killed.
        String from=intent.getStringExtra("from");
        if("MiniController".equals(from)){
            startLocation();
        }
        return START_NOT_STICKY;
    }

    /**
     * Builds the ongoing notification on channel "trail"; tapping it opens TrailActivity in a new,
     * cleared task. API levels LOLLIPOP to M get a different small icon.
     */
    private void setForeGroundService() {
        Intent notificationIntent = new Intent(this, TrailActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                ApplicationContext.getInstance(), "trail");
        builder.setContentTitle(getString(com.belrebex.hwm.R.string.app_name)).setContentText(getString(R.string.trail_notify_sub_title))
                .setContentIntent(pendingIntent)
                .setOngoing(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            builder.setSmallIcon(com.belrebex.hwm.R.drawable.mipush_small_notification);
        } else {
            builder.setSmallIcon(com.belrebex.hwm.R.mipmap.logo);
        }

        startForeground(Integer.MAX_VALUE - 2, builder.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // shareUids is taken on each bind, and it reaches the record only if the bind happens
        // before the first accepted fix.
        ArrayList<String> uids = intent.getStringArrayListExtra("shareUids");
        shareUids = uids;
        return mBinder;
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Failed fixes are dropped entirely; successful ones go to the map listener before the
        // accuracy and distance filter.
        if (aMapLocation == null) {
            return;
        }
        if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return;
        }
        if (mListener != null) {
            mListener.onLocationChanged(aMapLocation);
        }
        // A fix counts only if its accuracy is 100 m or better and it lies more than 20 from the
        // last accepted one, so standing still adds nothing to the trail.
        if (aMapLocation.hasAccuracy() && aMapLocation.getAccuracy() <= 100 && checkLocationDistance(aMapLocation)) {
            aMapLocation.setAddress(Util.getLocationAddress(aMapLocation));
            mPreLocation = aMapLocation.clone();
            aMapLocations.add(aMapLocation);
            long current = System.currentTimeMillis();
            // The fix is the same object as the list entry, so overwriting its time with
            // wall-clock time also changes what the list holds, but not the clone in mPreLocation.
            aMapLocation.setTime(current);
            if (aMapLocations.size() == 1) { // 第一次，初始化数据
                // Timers are scheduled through doTimerTask only when a callback is already
                // registered at the first fix; without one there is neither countdown nor periodic
                // upload.
                if (callback != null) {
                    callback.onStart(aMapLocation);
                    doTimerTask();
                    if (TextUtils.isEmpty(aMapLocation.getAddress())) {
                        // If the fix came without an address, a reverse geocode fills it in later,
                        // repeats onStart with it and updates the start point. record is assigned
                        // just below this block, and the null check covers the case where it is
                        // not set yet.
                        mCompositeSubscription.add(Util.getGeocode(aMapLocation,this)
                                .compose(TransformUtils.taskSchedule())
                                .subscribe(address -> {
                                    if(!TextUtils.isEmpty(address)){
                                        aMapLocation.setAddress(address);
                                        callback.onStart(aMapLocation);
                                        if (record != null) {
                                            record.setStartPoint(
                                                    aMapLocation);
                                        }
                                    }
                                }, throwable -> {

                                }));
                    }
                }
                record = new TrailRecord();
                record.setStartTime(current);
                // Timed address tags count their half-hour steps from the start time.
                lastedAddressTime = current;
                record.setCurrentTime(current);
                record.setStartPoint(aMapLocation);
                record.setCurrentPoint(aMapLocation);
                record.add(aMapLocation);
                record.setDate(TimeUtils.getToday());
                record.setCloseType(TrailRecord.CLOSE_TYPE_FIRST);
                // leftMinute is set by doTimerTask above, so formatEndTime is only fixed when a
                // countdown was chosen.
                if (leftMinute > 0) {
                    formatEndTime = record.getStartTime() + leftMinute * 60 * 1000;
                }

                if (shareUids != null) {
                    record.setShareUids(shareUids);
                }

                // The half-hourly address timer runs even when no new fix arrives.
                timerAddress = new TimerAddress();
                mHandler.postDelayed(timerAddress, ADDRESS_TIME);

                // The first save returns the entity whose upload assigns the server record id.
                TrailRecordEntity recordEntity = TrailManagerImpl.getInstance().save(record);
                uploadRecord(recordEntity, false);

            } else {
                if (callback != null) {// 画轨迹
                    callback.onChanged(aMapLocations);
                }
                // Later fixes extend the record and add an address tag once more than half an hour
                // has passed since the last one. The record is then saved.
                record.setCurrentTime(current);
                record.setCurrentPoint(aMapLocation);
                record.add(aMapLocation);
                if(System.currentTimeMillis()-lastedAddressTime>ADDRESS_TIME){
                    processAddress();
                }
                TrailManagerImpl.getInstance().save(record);
            }
        }

    }

    /**
     * The first fix always passes; later ones need a distance over 20 from mPreLocation, as
     * measured by Util.getDistance.
     */
    private boolean checkLocationDistance(AMapLocation aMapLocation) {
        float distance;
        if (mPreLocation == null) {
            return true;
        } else {
            distance = Util.getDistance(mPreLocation, aMapLocation);
            return distance > 20;
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        startLocation();
    }

    @Override
    public void deactivate() {
        clearMap();
    }

    private void clearMap() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Does nothing if a client exists, so calls from both onStartCommand and activate create only
     * one client.
     */
    private void startLocation() {
        // 初始化定位
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            // 初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置定位模式为高精度模式 。
            mLocationOption
                    .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位间隔,单位毫秒
            mLocationOption.setInterval(LOCATION_INTERVAL);
            mLocationOption.setMockEnable(true);
            // 设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 启动定位
            mlocationClient.startLocation();
        }
    }

    /**
     * Lets a client in the same process reach the service directly after binding.
     */
    public class LocalBinder extends Binder {
        public TrailService getService() {
            return TrailService.this;
        }
    }


    public boolean isRecord() {
        return isRecord;
    }

    /**
     * Only one callback is held; registering replaces the previous one.
     */
    public void register(Callback c) {
        callback = c;
    }

    public void unregister() {
        callback = null;
    }

    public void stopTrail() {
        // If no fix was ever accepted there is nothing to save. The callback, which must be
        // registered here, is told at once and the service stops.
        if(record == null) {
            callback.onStopped();
            stopSelf();
           return;
        }
        // The end point is the last accepted fix. An auto-close stamps the planned end time rather
        // than the moment the timer fired.
        record.setEndPoint(record.getCurrentPoint());
        if (formatEndTime != 0 && isAutoClose) {
            record.setEndTime(formatEndTime);
        } else {
            record.setEndTime(System.currentTimeMillis());
        }

        float distance = Util.getDistance(record.getPathPoints());
        record.setDistance(distance);

        record.setCloseType(TrailRecord.CLOSE_TYPE_NORMAL);
        // The final save is uploaded with isStop true. onStopped and stopSelf wait for that
        // upload's answer, while location and all three timers stop here.
        TrailRecordEntity recordEntity = TrailManagerImpl.getInstance().save(record);
        uploadRecord(recordEntity,true);
        clearMap();
        aMapLocations.clear();
        if (mHandler != null) {
            if (timerTask != null) {
                mHandler.removeCallbacks(timerTask);
            }
            if (timerAddress != null) {
                mHandler.removeCallbacks(timerAddress);
            }

            if(uploadTask != null) {
                mHandler.removeCallbacks(uploadTask);
            }
        }

    }

    /**
     * Sends one saved entity to the server; isStop decides whether the answer also ends the
     * service.
     */
    public void uploadRecord(TrailRecordEntity recordEntity, final boolean isStop) {
        TrailApiMapper.getInstance().uploadRecord(recordEntity)
                        .compose(TransformUtils.schedule())
                        .subscribe(new DisposableObserver<RecordUploadWrapper>() {
                            @Override
                            public void onNext(RecordUploadWrapper recordUploadWrapper) {
                                // Only the first successful answer assigns the server id, since
                                // later ones find it non-zero. A record still in its first state
                                // moves to recording, and the returned entity is stored in the
                                // local database.
                                if(recordUploadWrapper.getResultCode() == 0
                                        && record.getRecordId() ==  0) { //轨迹上传成功
                                    record.setRecordId(recordUploadWrapper.getRecordEntity().getRecordId());
                                    if(record.getCloseType() == TrailRecord.CLOSE_TYPE_FIRST) {
                                        record.setCloseType(TrailRecord.CLOSE_TYPE_RECORDING);
                                    }

                                    new DbTrailManager().insertOrReplace(recordUploadWrapper.getRecordEntity());
                                }
                                if(!isStop) {
                                    return ;
                                }

                                if(callback != null) {
                                    callback.onStopped();
                                }
                                stopSelf();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The stop path runs inside the lambda given to
                                // ErrorCodeUtil.handleCommon, so a failed final upload notifies
                                // the callback and stops the service when that lambda is invoked.
                                ErrorCodeUtil.handleCommon(e, (code, message) -> {
                                    if(!isStop) {
                                        return ;
                                    }

                                    if(callback != null) {
                                        callback.onStopped();
                                    }
                                    stopSelf();
                                });
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
    }

    /**
     * Updates for a bound client. onChanged gets the whole list of accepted fixes, onStart gets
     * the first fix (again once a geocoded address arrives), onTimedAddress gets each half-hour
     * tag and onTimeUpdate gets the minutes left.
     */
    public interface Callback {
        void onChanged(List<AMapLocation> aMapLocations);
        void onStart(AMapLocation aMapLocation);
        void onStopped();

        void onTimedAddress(TimedAddress timedAddress);

        void onTimeUpdate(int min);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        clearMap();

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        EventBus.getDefault().post(new EventTrailRecord());
        releaseWakeLock();
        RxUtils.unsubscribe(mCompositeSubscription);
    }

    /**
     * Periodic upload used when no countdown is set: it reloads the saved entity by local id each
     * minute and reschedules itself until removed.
     */
    private class UploadTask implements Runnable {

        @Override
        public void run() {
            TrailRecordEntity recordEntity = TrailManagerImpl.getInstance().getRecordById(record.getId());
            if(recordEntity != null) {
                uploadRecord(recordEntity, false);
            }
            mHandler.postDelayed(this, DELAY_TIME);
        }
    }

    /**
     * One-shot upload of the saved entity, called on each countdown tick.
     */
    private void uploadTrail() {
        TrailRecordEntity recordEntity = TrailManagerImpl.getInstance().getRecordById(record.getId());
        if(recordEntity != null) {
            uploadRecord(recordEntity, false);
        }
    }

    /**
     * Checks every half hour and tags only when at least that long has passed since the last tag,
     * so it does not repeat a tag a fix already added.
     */
    private class TimerAddress implements Runnable {
        @Override
        public void run() {
            if (System.currentTimeMillis() - lastedAddressTime >= ADDRESS_TIME) {
                processAddress();
            }
            mHandler.postDelayed(this, ADDRESS_TIME);
        }
    }

    private void processAddress() {
        // A zero time means no tag base was set yet, so counting begins from the record's start.
        if(lastedAddressTime==0) {
            lastedAddressTime= record.getStartTime();
        }
        AMapLocation lastLocation = record.getCurrentPoint();
        List<TimedAddress> contrailTag = record.getContrailTag();
        if (contrailTag == null) {
            contrailTag = new ArrayList<>();
            record.setContrailTag(contrailTag);
        }

        TimedAddress a = new TimedAddress();
        a.setAddr(lastLocation.getAddress());
        a.setLat(lastLocation.getLatitude());
        a.setLng(lastLocation.getLongitude());
        // The tag time advances by exactly half an hour, not to now: start T gives tags at T+30
        // min, T+60 min and so on, and a 70-minute gap is caught up one step per call.
        lastedAddressTime+=ADDRESS_TIME;
        a.setTime(lastedAddressTime);
        contrailTag.add(a);
        if (callback != null) {
            callback.onTimedAddress(a);
        }
        // The record's current time moves to the tag time before saving.
        record.setCurrentTime(lastedAddressTime);
        TrailManagerImpl.getInstance().save(record);
    }

    /**
     * Counts down one minute per tick, reporting and uploading each time. Starting from 60, the
     * 60th tick reaches 0, marks auto-close and stops the trail.
     */
    private class TimerTask implements Runnable {

        @Override
        public void run() {
            leftMinute--;
            if (leftMinute > 0) {
                if (callback != null) {
                    callback.onTimeUpdate(leftMinute);
                }
                uploadTrail();
                mHandler.postDelayed(this, DELAY_TIME);
            } else {
                isAutoClose = true;
                stopTrail();
            }
        }
    }

    private void doTimerTask() {
        // A "trailclosetype" setting of 1 to 8 means 1 to 8 hours. Any other value leaves
        // leftMinute as it is, which is 0 for a new service.
        int type = SharePrefsManager.getInstance().getInt("trailclosetype", 0);

        switch (type) {
            case 1:
                leftMinute = 60;
                break;
            case 2:
                leftMinute = 120;
                break;
            case 3:
                leftMinute = 180;
                break;
            case 4:
                leftMinute = 240;
                break;
            case 5:
                leftMinute = 300;
                break;
            case 6:
                leftMinute = 360;
                break;
            case 7:
                leftMinute = 420;
                break;
            case 8:
                leftMinute = 480;
                break;
            default:
                break;
        }

        // Either the countdown runs, uploading on each tick, or the plain upload timer runs, not
        // both. callback is non-null here because the only caller checks it.
        if(leftMinute > 0) {
            callback.onTimeUpdate(leftMinute);
            timerTask = new TimerTask();
            mHandler.postDelayed(timerTask, DELAY_TIME);
        } else {
            uploadTask = new UploadTask();
            mHandler.postDelayed(uploadTask, DELAY_TIME);
        }

    }

    /**
     * Minutes left, for a bound client; 0 when no countdown is set.
     */
    public int getLeftMinute() {
        return  leftMinute;
    }

    /**
     * The partial wake lock keeps the CPU on but times out by itself after one minute.
     */
    private void acquireWakeLock(){
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getCanonicalName());
                wakeLock.acquire(DELAY_TIME);
            }
        }
    }

    private void releaseWakeLock(){
        // isHeld guards against the timeout having already released the lock.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }
}
