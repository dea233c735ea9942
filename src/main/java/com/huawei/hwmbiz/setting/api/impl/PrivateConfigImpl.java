/*
 * Exposes the user's private meeting settings as reactive streams over one PrivateConfigCache.
 * Each getter reads a single DBConfigItem key as a boolean or an integer, and each setter writes
 * one boolean key back. No values are held here, so every call goes to the cache, and callers
 * share one instance through getInstance.
 */
package com.huawei.hwmbiz.setting.api.impl;

import android.app.Application;

import com.huawei.hwmbiz.setting.DBConfigItem;
import com.huawei.hwmbiz.setting.cache.PrivateConfigCache;

import io.reactivex.Observable;

/**
 * The user's own meeting settings, read from and written to the private configuration cache under
 * the DBConfigItem keys.
 */
public class PrivateConfigImpl {
    /**
     * Created on the first getInstance call and kept from then on; later calls ignore their
     * Application argument.
     */
    private static PrivateConfigImpl instance;

    private final PrivateConfigCache cache;

    private PrivateConfigImpl(Application application) {
        // Fetched once here and reused by every getter and setter of this instance.
        this.cache = PrivateConfigCache.getInstance(application);
    }

    /**
     * Synchronized so two threads racing on the first call cannot build two instances.
     */
    public static synchronized PrivateConfigImpl getInstance(Application application) {
        if (instance == null) {
            instance = new PrivateConfigImpl(application);
        }
        return instance;
    }

    public Observable<Boolean> isOpenShock() {
        return cache.getBooleanValue(DBConfigItem.IS_OPEN_SHOCK.getKey());
    }

    public Observable<Boolean> isCallCommingRing() {
        return cache.getBooleanValue(DBConfigItem.IS_CALL_COMMING_RING.getKey());
    }

    public Observable<Boolean> isAutoAccept() {
        return cache.getBooleanValue(DBConfigItem.IS_AUTO_ACCEPT.getKey());
    }

    public Observable<Boolean> isHowlAutoMute() {
        return cache.getBooleanValue(DBConfigItem.IS_HOWL_AUTO_MUTE.getKey());
    }

    public Observable<Boolean> setHowlAutoMute(boolean isHowlAutoMute) {
        return cache.setBooleanValue(DBConfigItem.IS_HOWL_AUTO_MUTE.getKey(), isHowlAutoMute);
    }

    public Observable<Boolean> isOpenBeauty() {
        return cache.getBooleanValue(DBConfigItem.IS_OPEN_BEAUTY.getKey());
    }

    public Observable<Boolean> setOpenBeauty(boolean isOpenBeauty) {
        return cache.setBooleanValue(DBConfigItem.IS_OPEN_BEAUTY.getKey(), isOpenBeauty);
    }

    public Observable<Boolean> isShowShareAlarmDialog() {
        return cache.getBooleanValue(DBConfigItem.IS_SHOW_SHARE_ALARM_DIALOG.getKey());
    }

    public Observable<Boolean> setShowShareAlarmDialog(boolean isShow) {
        return cache.setBooleanValue(DBConfigItem.IS_SHOW_SHARE_ALARM_DIALOG.getKey(), isShow);
    }

    /**
     * Read as an integer rather than a boolean, like the microphone setting below; there is no
     * setter for either here.
     */
    public Observable<Integer> getIsTurnOnCamera() {
        return cache.getIntValue(DBConfigItem.IS_TURN_ON_CAMERA.getKey());
    }

    public Observable<Integer> getIsTurnOnMic() {
        return cache.getIntValue(DBConfigItem.IS_TURN_ON_MIC.getKey());
    }
}
