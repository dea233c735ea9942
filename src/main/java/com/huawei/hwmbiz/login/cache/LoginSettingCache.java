/*
 * Caches the login settings that LoginSettingImpl.queryAllLoginSetting loads, and announces them
 * on EventBus. Each time new data replaces the cached value, sticky events go out for the CA-cert
 * check flag, the CA cert path, the server address and the server port. The first load posts all
 * four events; later loads post an event only for a value that differs from the cached one.
 * updateLoginSetting saves new settings and then reloads the cache through checkLoadData.
 */
package com.huawei.hwmbiz.login.cache;

import android.app.Application;

import com.huawei.hwmbiz.eventbus.CaCertPathState;
import com.huawei.hwmbiz.eventbus.IsSupportCACertCheckState;
import com.huawei.hwmbiz.eventbus.ServerAddresState;
import com.huawei.hwmbiz.eventbus.ServerPortState;
import com.huawei.hwmbiz.login.impl.LoginSettingImpl;
import com.huawei.hwmbiz.login.model.LoginSetting;
import com.huawei.hwmfoundation.cache.AbsCache;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * Login Setting Cache
 */
public class LoginSettingCache extends AbsCache<LoginSetting> {

    private static final String TAG = "LoginSettingCache";

    private final Application application;

    public static synchronized LoginSettingCache getInstance(Application application) {
        return ApiFactory.getInstance().getCacheInstane(LoginSettingCache.class, application);
    }

    public LoginSettingCache(Application application) {
        super("loadLoginSetting");
        this.application = application;
        HCLog.i(TAG, " new LoginSettingCache " + this);
    }

    @Override
    protected Observable<LoginSetting> forceLoad() {
        return LoginSettingImpl.getInstance(application)
                .queryAllLoginSetting();
    }

    /**
     * Because the events are sticky, subscribers that register later still receive the most recent
     * setting.
     */
    @Override
    protected void beforeSetNewCacheData(LoginSetting newData) {
        // Null data posts nothing.
        if (null == newData) {
            return;
        }
        // With no previous data there is nothing to compare against, so every setting is announced
        // once.
        if (null == getCacheData()) {
            HCLog.e(TAG, "IsSupportCACertCheckState: " + newData.getIsSupportCACertCheck());
            EventBus.getDefault().postSticky(new IsSupportCACertCheckState(newData.getIsSupportCACertCheck()));
            EventBus.getDefault().postSticky(new CaCertPathState(newData.getCaCertPath()));
            EventBus.getDefault().postSticky(new ServerAddresState(newData.getServerAddress()));
            try {
                // The port is stored as a String. For example, "443" is posted as 443, while "abc"
                // or null throws NumberFormatException, which is logged; the port event is then
                // skipped, but the events above were already posted.
                EventBus.getDefault().postSticky(new ServerPortState(Integer.valueOf(newData.getServerPort())));
            } catch (NumberFormatException nfe) {
                HCLog.e(TAG, "setLoginSetting error : " + nfe.toString());
            }
        } else {
            // A new null value is never posted here. The cert path event only goes out together
            // with a change of the check flag, so a change to the path alone posts nothing.
            if (null != newData.getIsSupportCACertCheck() && !newData.getIsSupportCACertCheck()
                    .equals(getCacheData().getIsSupportCACertCheck())) {
                HCLog.e(TAG, "IsSupportCACertCheckState: " + newData.getIsSupportCACertCheck());
                EventBus.getDefault().postSticky(new IsSupportCACertCheckState(newData.getIsSupportCACertCheck()));
                EventBus.getDefault().postSticky(new CaCertPathState(newData.getCaCertPath()));
            }

            if (null != newData.getServerAddress() && !newData.getServerAddress()
                    .equals(getCacheData().getServerAddress())) {
                HCLog.e(TAG, "ServerAddresState: " + newData.getServerAddress());
                EventBus.getDefault().postSticky(new ServerAddresState(newData.getServerAddress()));
            }

            // The change test compares the raw strings, so "0443" against "443" counts as a change
            // and is posted as 443.
            if (null != newData.getServerPort() && !newData.getServerPort()
                    .equals(getCacheData().getServerPort())) {
                try {
                    EventBus.getDefault().postSticky(new ServerPortState(Integer.valueOf(newData.getServerPort())));
                } catch (NumberFormatException nfe) {
                    HCLog.e(TAG, "setLoginSetting error : " + nfe.toString());
                }
            }


        }
    }

    /**
     * update loginSetting
     */
    public Observable<LoginSetting> updateLoginSetting(JSONArray loginSettings) {
        // Runs the save, moves to the main thread, and then re-reads the settings into the cache,
        // so the change events above fire for whatever was saved.
        return LoginSettingImpl.getInstance(application)
                .saveLoginSettings(loginSettings)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(onNext -> {
                    getAtomicSyncLock().release();
                    getAtomicSyncLock().release();
                    return checkLoadData();
                });
    }
}
