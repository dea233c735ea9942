/*
 * Performs automatic attendance sign-in, both from the app and from scheduled alarms. In the app,
 * autoSign reads a per-org "next allowed request" map, gets a location from a preferred provider
 * and sends an AutomaticSignStruct through executeAutoSign and requestServer. processShowType then
 * turns the server's show type into EventBus events and a sound. If the first location lookup
 * fails, the same steps run again with the other provider, and the provider that worked is saved
 * as the new preference. In the background, getDaysUserDuty caches the duty times, then
 * createAutoSign uses getSignTimes and getAlarmTime to pick the next on- or off-duty window and
 * sets a sign alarm and a cancel alarm. The singleton shares mSucOrgIds, currentAlarmTime and the
 * hasComplete guard across these calls.
 */
package com.belrebex.qoffice.biz.sign;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.ThreeContainer;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.SystemUtils;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.eventbus.EventAutoSign;
import com.belrebex.core.eventbus.EventAutoSignSuccess;
import com.belrebex.hwm.R;
import com.belrebex.protocol.signinsettingstruct.SignInAddrInfo;
import com.belrebex.protocol.signinsettingstruct.UserDutyTime;
import com.belrebex.protocol.signinsetting.SignInSettingClient;
import com.belrebex.protocol.signinsrv.SignInSrvClient;
import com.belrebex.protocol.signinstruct.AutoSignRes;
import com.belrebex.protocol.signinstruct.AutomaticSignStruct;
import com.belrebex.protocol.signuserconfig.SignUserConfigClient;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.contacts.data.impl.ContactHelper;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.publicconf.PublicConfApi;
import com.belrebex.qoffice.biz.sign.model.LocationParams;
import com.belrebex.qoffice.biz.sign.model.SignArea;
import com.belrebex.qoffice.biz.sign.model.SignMapper;
import com.belrebex.qoffice.biz.sign.model.SignTimes;
import com.belrebex.qoffice.biz.trail.Util;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide singleton that extends BaseManager and uses its isThereInternetConnection check
 * before every blocking server call made inside an emitter.
 */
public class AutoSignManager extends BaseManager {

    /**
     * 签到Tab显示类型
     */
    private static final int NEED_SIGN = 1;

    /**
     * Key under which ContactHelper persists the map of org id to the next time the server may be
     * asked.
     */
    private static final String SP_SIGN_NEXT_TIME = "signnexttime";

    public static final String TAG = "AutoSignManager";

    public static final String ALARM_TIME = "alarm_time";

    /**
     * Day selectors matching getTime's arguments: 0 is today, 1 is yesterday and 2 is tomorrow.
     */
    public static final int TYPE_TODAY = 0;

    public static final int TYPE_YESTERDAY = 1;

    public static final int TYPE_TOMORROW = 2;

    private static volatile AutoSignManager instance;

    /**
     * 上班
     */
    public static final int OP_ON_DUTY = 1;

    /**
     * 下班
     */
    public static final int OP_OFF_DUTY = 2;

    /**
     * 取消打卡
     */
    public static final int OP_CANCEL = 3;

    /**
     * Intent extra key that carries OP_ON_DUTY, OP_OFF_DUTY or OP_CANCEL on the alarm broadcasts.
     */
    public static final String OP_TYPE = "op_type";

    /**
     * Created lazily by the first playSound call and kept for later plays.
     */
    private SoundPool mSoundPool;

    /**
     * Sample id returned by SoundPool.load; later plays use it directly.
     */
    private int mSoundId;

    /**
     * Org ids that an earlier response in the current autoSign run reported in getSucOrgIds;
     * executeAutoSign removes them from the org list sent on the retry. The list is cleared at the
     * start of each run.
     */
    private List<Long> mSucOrgIds =new ArrayList<>();

    private AutoSignManager() {
    }

    /**
     * Double-checked lazy creation. The field is volatile, so a concurrent reader sees only a
     * fully built instance.
     */
    public static AutoSignManager getInstance() {
        if (instance == null) {
            synchronized (AutoSignManager.class) {
                if (instance == null) {
                    instance = new AutoSignManager();
                }
            }
        }
        return instance;
    }

    /**
     * The sign alarm and the cancel alarm use separate actions. Both use request code 0, so
     * cancelAlarm can rebuild matching PendingIntents from the action alone, because extras take
     * no part in the match.
     */
    public static final String AUTO_SIGN_ACTION = "com.belrebex.qoffice.biz.sign.AUTO_SIGN_ACTION";

    public static final String AUTO_SIGN_CANCEL_ACTION = "com.belrebex.qoffice.biz.sign.AUTO_SIGN_CANCEL_ACTION";

    /**
     * Foreground entry point; the Activity is used for the location lookup and the Wi-Fi
     * connection query.
     */
    public void autoSign(Activity context) {
        if (!NetworkUtils.isNetworkAvailable(ApplicationContext.getInstance())) {
            return;
        }
        // Maps org id to the earliest millisecond time at which the server may be asked again;
        // requestServer updates and saves it.
        TreeMap<Long, Long> mTreeMap = getNextTimeMap();
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        StringBuilder result = new StringBuilder();
        result.append("currentOrgId:");
        result.append(orgId );
        result.append("\r\n");
        if (!CollectionsUtil.isEmpty(mTreeMap)) {
            for (Map.Entry<Long, Long> entry : mTreeMap.entrySet()) {
                result.append("orgId:");
               result.append(entry.getKey());
                result.append("  nexttime:");
                result.append(entry.getValue());
                result.append("\r\n");
            }
        }
        LogUtil.releasePrint("sign", result.toString());
        // An org id of 0 or less means there is no current org, so only the diagnostic log above
        // is written.
        if (orgId <= 0) {
            return;
        }
        Long nextTime = mTreeMap.get(orgId);
        // Stops while the stored time is still ahead, for example a next time 60000 ms after now;
        // a missing entry lets the request go ahead.
        if (!needReqServer(nextTime)) {
            return;
        }

        // Preferred location provider type, defaulting to 2; getOtherSdkType toggles it between 1
        // and 2.
        int locationType = SharePrefsManager.getCommonInstance().getInt("auto_sign_location_map_type", 2);
        LogUtil.releasePrint("sign", "locationType:" + locationType);
        // Cleared per run so org ids reported by an earlier run are not excluded from this one.
        mSucOrgIds.clear();

        // Both location permissions are required; without them no location is looked up and no
        // request is sent.
        if (CommonUtils.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)&&CommonUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // First attempt uses the preferred provider; the filter lets a pair through to the
            // second attempt only when its show type is -2.
            Observable<Pair<Integer, AutoSignRes>> autoSingOb = Util
                    .getLocationByType(context, locationType)
                    .flatMap(locationParams -> executeAutoSign(mTreeMap, orgId, locationParams, context))
                    .filter(pair -> {
                        if (pair.second != null) {
                            LogUtil.releasePrint("sign", "@@@@ first showType:" + pair.first + "  time:" + pair.second.getSignTime());
                        } else {
                            LogUtil.releasePrint("sign", "@@@@ first showType:" + pair.first);
                        }
                        // Show type -2 is what executeAutoSign emits when the location lookup
                        // fails; any org ids in a response are saved so the retry does not resend
                        // them.
                        if(pair.first == -2){
                            if(pair != null && pair.second != null&&pair.second.getSucOrgIds() != null){
                                mSucOrgIds.addAll(pair.second.getSucOrgIds());
                            }
                            return true;
                        }
                        // Any other show type is final: it is handled here and the filter drops
                        // the pair, so the second provider is never queried.
                        processShowType(pair.first, pair.second);
                        return false;
                    })
                    .flatMap(pair -> {
                        // The retry uses the provider that was not tried first, e.g. preferred
                        // type 2 leads to type 1.
                        int otherType = getOtherSdkType(locationType);
                        return Util.getLocationByType(context, otherType);
                    })
                    .flatMap(locationParams -> executeAutoSign(mTreeMap, orgId, locationParams, context));


            autoSingOb.subscribe(pair -> {
                if (pair.second != null) {
                    LogUtil.releasePrint("sign", "@@@@ second showType:" + pair.first + "  time:" + pair.second.getSignTime());
                } else {
                    LogUtil.releasePrint("sign", "@@@@ second showType:" + pair.first);
                }
                // A non -2 result from the second provider makes that provider the stored
                // preference, so the next run tries it first.
                if(pair.first != -2) {
                    processShowType(pair.first, pair.second);
                    SharePrefsManager.getCommonInstance().putInt("auto_sign_location_map_type", getOtherSdkType(locationType));
                }
            }, e -> {
                LogUtil.releasePrint("sign", CommonUtils.getStackTrace(e));
            });
        }
    }

    /**
     * Show type 1 posts EventAutoSign without reading the response. Types 2, 3 and 4 read it and
     * post EventAutoSignSuccess, unless the sign time is -1. Only type 2 can also play the sound.
     * Any other type posts nothing.
     */
    private void processShowType(int showType, AutoSignRes mAutoSignRes) {
        LogUtil.releasePrint("sign", "@@@@ second processShowType:" + showType);
        if (showType == 1) {
            EventBus.getDefault().post(new EventAutoSign());
        }
        if (showType == 2) {
            if (mAutoSignRes.getSignTime() == -1) return;
            if (mAutoSignRes.getIsPlaySignAudio()) {
                playSound();
            }
            EventBus.getDefault().post(new EventAutoSignSuccess(showType, mAutoSignRes.getSignTime(), mAutoSignRes.getJumpUrl()));
        } else if (showType == 3 || showType == 4) {
            if (mAutoSignRes.getSignTime() == -1) return;
            EventBus.getDefault().post(new EventAutoSignSuccess(showType, mAutoSignRes.getSignTime(), mAutoSignRes.getJumpUrl()));
        }
    }

    public Observable<Pair<Integer, AutoSignRes>> executeAutoSign(TreeMap<Long, Long> mTreeMap,
                                                                  long orgId,
                                                                  LocationParams locationParams,
                                                                  Activity context) {
        // When the location failed, a ready-made -2 pair is returned and no network call is made;
        // autoSign reads -2 as a cue to retry with the other provider.
        if (!locationParams.isSuccess())
            return Observable.create(emitter -> {
                emitter.onNext(new Pair<Integer, AutoSignRes>(-2, null));
                emitter.onComplete();
            });

        // Builds the request from the location, device id and Wi-Fi data, then switches to the io
        // scheduler before the blocking server call.
        return NetworkUtils.getConnectionInfo(context, false).map(wifiInfo -> {
            AutomaticSignStruct automaticInfo = new AutomaticSignStruct();
            automaticInfo.setOrgId(orgId);
            automaticInfo.setDeviceId(CommonUtils.getImei(context));
            automaticInfo.setLatitude(locationParams.getLatitude());
            automaticInfo.setLongitude(locationParams.getLongitude());
            automaticInfo.setPlaceName(locationParams.getAddress());
            automaticInfo.setShortPlace(locationParams.getPoiName());
            // The flag is true only when checkChecat finds a rooted device with a listed package
            // installed.
            automaticInfo.setIsMalware(checkChecat());

            // The connected access point's BSSID is sent only when Wi-Fi connection info is
            // present.
            if (wifiInfo.isPresent()) {
                automaticInfo.setWifiMacAddr(wifiInfo.get().getBSSID());
            }
            // Sends all of the user's orgs except those already reported as signed in this run.
            ArrayList<Long> orgIdList =(ArrayList<Long>) AccountManager.getInstance().getOrgIds();
            if(mSucOrgIds.size()>0){
                orgIdList.removeAll(mSucOrgIds);
            }
            automaticInfo.setAllOrgIds(orgIdList);
            // Mode 0 marks a request from the app, while backAutoSign sends mode 1.
            automaticInfo.setAutoSignMode(0);
            return automaticInfo;
        }).observeOn(Schedulers.io()).flatMap(automaticInfo -> requestServer(automaticInfo, mTreeMap, orgId));
    }

    /**
     * On return code 0, stores the server's next time for orgId in the shared map, saves the whole
     * map and emits the show type with the response. Any other code becomes an AceException error.
     */
    public Observable<Pair<Integer, AutoSignRes>> requestServer(AutomaticSignStruct request, TreeMap<Long, Long> mTreeMap, long orgId) {
        LogUtil.releasePrint("sign", "requestServer");
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableInteger showType = new MutableInteger();
                MutableLong resultNextTime = new MutableLong();
                AutoSignRes mAutoSignRes = new AutoSignRes();
                int retCode = SignInSrvClient.get().newAutomaticSign(request, showType, resultNextTime, mAutoSignRes);
                if (retCode == 0) {
                    mTreeMap.put(orgId, resultNextTime.get());
                    setNextTimeMap(mTreeMap);
                    emitter.onNext(new Pair<>(showType.get(), mAutoSignRes));
                    emitter.onComplete();
                    LogUtil.releasePrint("sign", "nextTime : " + resultNextTime.get());

                } else {
                    emitter.onError(new AceException(retCode));
                }
            }
        });
    }

    /**
     * Background variant: emits only the return code, which is always 0 on success. It drops the
     * show type and next time and never touches the next-time map.
     */
    public Observable<Integer> requestServer(AutomaticSignStruct request) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableInteger showType = new MutableInteger();
                MutableLong resultNextTime = new MutableLong();
                AutoSignRes mAutoSignRes = new AutoSignRes();
                int retCode = SignInSrvClient.get().newAutomaticSign(request, showType, resultNextTime, mAutoSignRes);
                LogUtil.print(TAG, "!!!! requestServer retCode  : " + retCode);
                if (retCode == 0) {
                    LogUtil.print(TAG, "!!!! requestServer RET_SUCCESS showType : " + showType.get() + " signTime:" + TimeUtils.formatToSecond2(mAutoSignRes.getSignTime()));
                    emitter.onNext(retCode);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(retCode));
                }
            } else {
                // When the connection check fails, this method itself emits neither an item nor
                // completion.
                LogUtil.print(TAG, "!!!! requestServer isThereInternetConnection  : " + false);
            }
        });
    }

    /**
     * Signs from a stored SignPoint rather than a live location, using the application context and
     * no Activity. It sends no org list and no malware flag, and it is marked mode 1.
     */
    public Observable<Integer> backAutoSign(long orgId, SignArea.SignPoint signPoint) {
        LogUtil.print(TAG, "!!!! backAutoSign");
        return NetworkUtils.getConnectionInfo().map(wifiInfo -> {
            AutomaticSignStruct automaticInfo = new AutomaticSignStruct();
            automaticInfo.setOrgId(orgId);
            automaticInfo.setDeviceId(CommonUtils.getImei(YbApplication.getInstance()));
            automaticInfo.setLatitude(signPoint.getLatitude());
            automaticInfo.setLongitude(signPoint.getLongitude());
            automaticInfo.setPlaceName(signPoint.getName());
            automaticInfo.setShortPlace(signPoint.getAddr());
            automaticInfo.setAutoSignMode(1);

            if (wifiInfo.isPresent()) {
                automaticInfo.setWifiMacAddr(wifiInfo.get().getBSSID());
            }
            LogUtil.print(TAG, "!!!! return automaticInfo setAutoSignMode");
            return automaticInfo;
        }).flatMap(automaticInfo -> requestServer(automaticInfo));
    }

    /**
     * Asks the server when no time was ever stored or the stored time has passed; a time equal to
     * now also counts.
     */
    private boolean needReqServer(Long nextTime) {
        LogUtil.releasePrint("sign", "nextTime:" + nextTime + " currentTimeMillis:" + System.currentTimeMillis());
        if (nextTime == null || nextTime <= System.currentTimeMillis()) {
            return true;
        }
        return false;
    }

    private TreeMap<Long, Long> getNextTimeMap() {
        return ContactHelper.INSTANCE.getVerMap(SP_SIGN_NEXT_TIME);
    }

    private void setNextTimeMap(TreeMap<Long, Long> nextTimeMap) {
        ContactHelper.INSTANCE.setVerMap(SP_SIGN_NEXT_TIME, nextTimeMap);
    }

    /**
     * The first call creates a one-stream pool on the notification stream and starts an
     * asynchronous load; the listener plays the sample once it is loaded. Later calls play the
     * cached sample at once. Both paths stay silent when notification volume is 0.
     */
    public void playSound() {
        AudioManager audioManager = (AudioManager) ApplicationContext.getInstance().getSystemService(Context.AUDIO_SERVICE);

        if (mSoundPool == null) {
            mSoundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 0);

            mSoundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
                if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) == 0) return;
                soundPool.play(sampleId, 1, 1, 0, 0, 1);
            });

            // The sample is loaded once, and the first play goes through the load-complete
            // listener.
            mSoundId = mSoundPool.load(ApplicationContext.getInstance(), R.raw.punch_card, 1);
            return;
        }

        if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) == 0) return;
        mSoundPool.play(mSoundId, 1, 1, 0, 0, 1);
    }

    /**
     * Start or end second of the window that getAlarmTime last picked; createAutoSign saves it to
     * preferences so getCurrentAlarmTime can restore it while it is 0.
     */
    private long currentAlarmTime = 0L;

    /**
     * True while no getDaysUserDuty request is in flight; it is cleared when a Completable is
     * built and set again at the end of its subscription body.
     */
    private AtomicBoolean hasComplete = new AtomicBoolean(true);


    /**
     * Any earlier alarms are cancelled first, so at most one sign and cancel pair stays scheduled.
     */
    public void createAutoSign() {
        cancelAlarm();
        AlarmManager am = (AlarmManager) ApplicationContext.getInstance().getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }

        ThreeContainer<Integer, Long, Long> threeContainer = getAlarmTime();
        // Saved even when no window is found, so the stored value may be from an earlier pick.
        SharePrefsManager.getInstance().putLong("back_auto_sign_current_time", currentAlarmTime);

        LogUtil.print(TAG, "!!!! createAutoSign threeContainer : " + threeContainer + " currentAlarmTime : " + currentAlarmTime
                + "userId:" + AccountManager.getInstance().getUserId());

        if (threeContainer == null) {
            return;
        }


        Intent intent = new Intent(AUTO_SIGN_ACTION).putExtra(OP_TYPE, threeContainer.getFirst());

        // The sign alarm carries the window's op type at its chosen time, where 0 means fire now;
        // the cancel alarm fires 30 minutes after the window's start or end.
        createAlarm(am, threeContainer.getFirst(), threeContainer.getSecond(), AUTO_SIGN_ACTION);
        createAlarm(am, OP_CANCEL, threeContainer.getThird(), AUTO_SIGN_CANCEL_ACTION);

    }

    public long getCurrentAlarmTime() {
        if (currentAlarmTime == 0) {
            currentAlarmTime = SharePrefsManager.getInstance().getLong("back_auto_sign_current_time", 0L);
        }
        return currentAlarmTime;
    }

    /**
     * Takes time in seconds: 0 fires immediately, otherwise time 100 becomes 100000 ms. It then
     * adds the gap between the device clock and AccountManager.getNowTime(), so a device clock
     * 5000 ms ahead moves the alarm 5000 ms later. Off-duty alarms get another 60000 ms.
     */
    private void createAlarm(AlarmManager am, int opTYpe, long time, String action) {
        if (am == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.putExtra(OP_TYPE, opTYpe);

        PendingIntent pi = PendingIntent.getBroadcast(ApplicationContext.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        long realTime = time * 1000;
        if (time == 0) {
            realTime = System.currentTimeMillis();
        }

        LogUtil.print(TAG, "!!!! createAlarm alarmTime : " + TimeUtils.formatToSecond2(realTime) + "  time : " + time + " opType : " + opTYpe);
        realTime += (System.currentTimeMillis() - AccountManager.getInstance().getNowTime());
        if(opTYpe == OP_OFF_DUTY){
            realTime +=1000*60;
        }
        LogUtil.print(TAG, "!!!! createAlarm alarmTime : " + TimeUtils.formatToSecond2(realTime) + "  time : " + time + " opType : " + opTYpe);
        // Picks the most exact wake-up call the API level offers; setExactAndAllowWhileIdle still
        // fires while the device is idle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, realTime, pi);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            am.setExact(AlarmManager.RTC_WAKEUP, realTime, pi);
        } else {
            am.set(AlarmManager.RTC_WAKEUP, realTime, pi);
        }
    }

    /**
     * Rebuilds both PendingIntents with the same action, request code 0 and flag used by
     * createAlarm, so they match the scheduled ones and both alarms are removed.
     */
    public void cancelAlarm() {
        LogUtil.print(TAG, "!!!! cancelAlarm");

        AlarmManager am = (AlarmManager) ApplicationContext.getInstance().getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        Intent intent = new Intent(AUTO_SIGN_ACTION);
        PendingIntent pi = PendingIntent.getBroadcast(ApplicationContext.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        am.cancel(pi);

        intent = new Intent(AUTO_SIGN_CANCEL_ACTION);
        pi = PendingIntent.getBroadcast(ApplicationContext.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        am.cancel(pi);
    }

    /**
     * 返回当天的打卡时间
     */
    private SignTimes getSignTimes() {
        // Cached map keyed by day-start seconds. If today has an entry, it is used until the
        // current second passes its latestTime, or until its latestEndTime was already
        // auto-signed. After that, tomorrow's entry is used, or today's shifted forward a day.
        // With no today entry, yesterday's, or failing that tomorrow's, is shifted onto today. It
        // is pushed one more day if already past. Type 2 entries yield null where checked.
        Map<Long, SignTimes> signTimesMap = SharePrefsManager.getInstance().getMap("sign_time_info", new TypeToken<Map<Long, SignTimes>>() {
        }.getType());
        if (signTimesMap == null) {
            return null;
        }

        // Second of the last background sign; it equals a window's start or end once that point
        // has been signed.
        long backAutoSignTime = SharePrefsManager.getInstance().getLong("back_auto_sign_time");
        LogUtil.print(TAG, "!!!! getSignTimes backAutoSignTime : " + backAutoSignTime);

        SignTimes mSignTimes;

        mSignTimes = signTimesMap.get(getTime(0));
        if (mSignTimes == null) {
            mSignTimes = signTimesMap.get(getTime(1));
            if (mSignTimes == null) {
                mSignTimes = signTimesMap.get(getTime(2));

                // Tomorrow's entry is first moved back a day to stand in for today.
                if (mSignTimes == null || mSignTimes.getType() == 2) {
                    return null;
                }
                mSignTimes.toBeforeDay();
                if (TimeUtils.getCurrentSecond() > mSignTimes.latestTime() || backAutoSignTime == mSignTimes.latestEndTime()) {
                    mSignTimes.toNextDay();
                }
            } else {
                if (mSignTimes.getType() == 2) {
                    return null;
                }
                // Yesterday's entry is moved forward a day to stand in for today.
                mSignTimes.toNextDay();
                if (TimeUtils.getCurrentSecond() > mSignTimes.latestTime() || backAutoSignTime == mSignTimes.latestEndTime()) {
                    mSignTimes.toNextDay();
                }
            }
        } else {
            int type = mSignTimes.getType();
            if (TimeUtils.getCurrentSecond() > mSignTimes.latestTime() || backAutoSignTime == mSignTimes.latestEndTime()) {
                // Past today's last window, tomorrow's cached entry is used as stored.
                mSignTimes = signTimesMap.get(getTime(2));
                if (mSignTimes == null) {
                    if (type == 2) {
                        return null;
                    } else {
                        mSignTimes = signTimesMap.get(getTime(0));
                        mSignTimes.toNextDay();
                    }
                }
            }
        }
        return mSignTimes;
    }

    /**
     * Returns the op type, the alarm second (0 meaning now) and the cancel second, or null on no
     * data or a holiday. Windows are checked in order with their index i. Before the low start
     * bound it schedules on-duty at that bound, and inside the start range it signs on-duty now.
     * Otherwise it schedules off-duty at endTime, or signs now up to the high end bound, or moves
     * on to the next window.
     */
    private ThreeContainer<Integer, Long, Long> getAlarmTime() {
        ThreeContainer<Integer, Long, Long> threeContainer = null;

        SignTimes signTimes = getSignTimes();

        LogUtil.print(TAG, "!!!! getAlarmTime signTimes : " + signTimes);

        if (signTimes == null || signTimes.isHoliday()) {
            return null;
        }
        long backAutoSignTime = SharePrefsManager.getInstance().getLong("back_auto_sign_time");
        long mCurrentLong = TimeUtils.getCurrentSecond();
        List<SignTimes.SignTime> signTimeList = signTimes.getSignTimes();
        int i = 0;

        LogUtil.print(TAG, "!!!! getAlarmTime backAutoSignTime : " + backAutoSignTime);

        for (SignTimes.SignTime signTime : signTimeList) {
            // Matching the start second means on-duty was already signed here, so only the
            // off-duty branch can apply.
            boolean isBackAuto = backAutoSignTime == signTime.startTime;
            // Windows whose end was already auto-signed or passed by the last background sign are
            // skipped, but the index still advances.
            if (!isBackAuto && backAutoSignTime >= signTime.endTime) {
                i++;
                continue;
            }

            if (mCurrentLong < signTime.getLowStartTime(i) && !isBackAuto) {
                // For a window starting at S, the cancel alarm is at S + 1800, i.e. 30 minutes.
                // The loop breaks here rather than returning, so this result is returned after the
                // loop.
                threeContainer = ThreeContainer.zip(1, signTime.getLowStartTime(i), (signTime.startTime + 30 * 60L));
                currentAlarmTime = signTime.startTime;
                break;
            } else if (mCurrentLong <= signTime.getHighStartTime() && !isBackAuto) {
                currentAlarmTime = signTime.startTime;
                return ThreeContainer.zip(1, 0L, (signTime.startTime + 30 * 60L));
            } else {
                //在区间内
                if (mCurrentLong < signTime.getLowEndTime()) {
                    currentAlarmTime = signTime.endTime;
                    return ThreeContainer.zip(2, signTime.endTime, (signTime.endTime + 30 * 60L));
                } else if (mCurrentLong < signTime.getHighEndTime()) {
                    currentAlarmTime = signTime.endTime;
                    return ThreeContainer.zip(2, 0L, (signTime.endTime + 30 * 60L));
                }

            }
            i++;
        }
        return threeContainer;

    }

    /**
     * Returns a Completable that never finishes while a previous request is outstanding. Otherwise
     * it fetches today's and tomorrow's duty data, caches the sign area and times, and reschedules
     * the alarms.
     */
    public Completable getDaysUserDuty(long orgId) {
        if (!hasComplete.get()) {
            return Completable.never();
        }
        hasComplete.set(false);

        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<Long> days = new ArrayList<>();
                days.add(getTime(0));
                days.add(getTime(2));
                TreeMap<Long, UserDutyTime> dutyTreeMap = new TreeMap<>();
                SignInAddrInfo signInAddrInfo = new SignInAddrInfo();
                int retCode = SignInSettingClient.get().getDaysUserDuty(orgId, days, dutyTreeMap, signInAddrInfo);
                LogUtil.print(TAG, "!!!! getDaysUserDuty " + retCode + "  orgId : " + orgId+" userId : "+AccountManager.getInstance().getUserId());
                if (retCode == 0) {
                    SignArea mSignArea = SignMapper.getInstance().aceToVo(signInAddrInfo);
                    SharePrefsManager.getInstance().setBean("sign_addr_info", mSignArea);

                    // The cache is rebuilt from yesterday's stored entry plus the fresh today and
                    // tomorrow entries, so any older day drops out. Yesterday is kept because
                    // getSignTimes falls back to it.
                    Map<Long, SignTimes> mapSignTimes = SharePrefsManager.getInstance().getMap("sign_time_info", new TypeToken<Map<Long, SignTimes>>() {
                    }.getType());
                    if (mapSignTimes == null) {
                        mapSignTimes = new TreeMap<>();
                    }
                    Map<Long, SignTimes> mapSignTimesTemp = new TreeMap<>();

                    long yesterdayTime = getTime(1);

                    SignTimes yesterdaySignTimes = mapSignTimes.get(yesterdayTime);
                    if (yesterdaySignTimes != null) {
                        LogUtil.print(TAG, "!!!! yesterdaySignTimes : " + yesterdaySignTimes);
                        mapSignTimesTemp.put(yesterdayTime, yesterdaySignTimes);
                    }

                    long todayTime = getTime(0);
                    UserDutyTime todayUserDutyTime = dutyTreeMap.get(todayTime);

                    SignTimes todaySignTimes = SignMapper.getInstance().aceToVo(todayUserDutyTime);
                    if (todaySignTimes != null) {
                        LogUtil.print(TAG, "!!!! todaySignTimes : " + todaySignTimes);
                        mapSignTimesTemp.put(todayTime, SignMapper.getInstance().aceToVo(todayUserDutyTime));
                    }

                    long tomorrowTime = getTime(2);
                    UserDutyTime tomorrowUserDutyTime = dutyTreeMap.get(tomorrowTime);

                    SignTimes tomorrowSignTimes = SignMapper.getInstance().aceToVo(tomorrowUserDutyTime);
                    if (tomorrowSignTimes != null) {
                        LogUtil.print(TAG, "!!!! tomorrowSignTimes : " + tomorrowSignTimes);
                        mapSignTimesTemp.put(tomorrowTime, SignMapper.getInstance().aceToVo(tomorrowUserDutyTime));
                    }

                    SharePrefsManager.getInstance().setMap("sign_time_info", mapSignTimesTemp);
                    // Alarms are rescheduled only after the new times are saved, since
                    // getSignTimes reads them from preferences.
                    createAutoSign();
                    emitter.onComplete();

                } else {
                    emitter.onError(new AceException(retCode));
                }
            }
            // Reached after success, failure or a failed connection check, so a later call can
            // fetch again.
            hasComplete.set(true);

        });
    }

    /**
     * Converts TimeUtils day starts from milliseconds to seconds, matching the keys of the
     * sign-times cache. Any other argument yields 0.
     */
    public long getTime(int day) {
        switch (day) {
            case 0:
                //今天时间，单位秒
                return TimeUtils.getToday() / 1000;
            case 1:
                //昨天时间，单位秒
                return TimeUtils.getYesterday() / 1000;
            case 2:
                //明天时间，单位秒
                return TimeUtils.getTomorrow() / 1000;
        }
        return 0;
    }

    /**
     * Emits the org set for full background sign-in, or 0 when it is off. For example, status 5
     * has bit 4 set and enables it, while status 3 does not. A missing or unparsable value, e.g. a
     * null status passed to parseInt, also yields 0. Each 0 cancels the alarms, and a non-zero
     * return code completes with no item.
     */
    public Observable<Long> getBackAutoSignOrgId() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<String> keys = new ArrayList<>();
                keys.add("isFullAutoSign");
                keys.add("fullAutoSignOrg");
                keys.add("orgAutoSignStatus");
                TreeMap<String, String> map = new TreeMap<>();
                int retCode = SignUserConfigClient.get().getUserConfig(AccountManager.getInstance().getCurrentOrgId(), keys, map);
                if (retCode == 0) {
                    try {
                        String backOrgId = map.get("fullAutoSignOrg");
                        int state = Integer.parseInt(map.get("orgAutoSignStatus"));
                        if (TextUtils.isEmpty(backOrgId) || ((state & 4) != 4)) {
                            emitter.onNext(0L);
                            cancelAlarm();
                        } else {
                            Long orgId = Long.parseLong(map.get("fullAutoSignOrg"));
                            // The enabled org id is also saved to preferences under
                            // back_auto_sign_org_id.
                            SharePrefsManager.getInstance().putLong("back_auto_sign_org_id", orgId);
                            emitter.onNext(orgId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onNext(0L);
                        cancelAlarm();
                    }
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Both conditions must hold; a rooted device without a listed package gives false.
     */
    public boolean checkChecat() {
        return SystemUtils.isDeviceRooted() && checkHasMalware();
    }

    /**
     * Matches installed package names against the list from PublicConfApi; a null or empty list
     * gives false without checking.
     */
    public boolean checkHasMalware() {
        List<ApplicationInfo> installedApplications = ApplicationContext.getInstance().getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        List<String> walwareList = PublicConfApi.getInstance().getWalwareList();
        if (!CollectionsUtil.isEmpty(walwareList)) {
            for (ApplicationInfo info : installedApplications) {
                if (walwareList.contains(info.packageName)) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * @param sdkType 当前sdk
     * @return 另一个sdk
     */
    private int getOtherSdkType(int sdkType) {
        // 1 maps to 2 and every other value maps to 1, so repeated calls alternate between the two
        // providers.
        return sdkType == 1 ? 2 : 1;
    }

}
