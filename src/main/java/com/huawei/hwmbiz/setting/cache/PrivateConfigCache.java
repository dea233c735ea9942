/*
 * Keeps an in-memory copy of the private configuration model, loaded from the database through the
 * private-config DB API, and writes changes back through the same API. Setters take the cached
 * model from getCacheDataAsyncBlock, change it, and return savePrivateConfig's result, or false
 * when no model is available. Getters wrap the cached read in a new Observable and fall back to
 * false, 0 or an empty string. When a new model arrives, beforeSetNewCacheData posts a sticky
 * IsReceiveMobileMessageState if the mobile-message flag is new or has changed, and forces the
 * not-on-wifi reminder flag to true.
 */
package com.huawei.hwmbiz.setting.cache;

import android.app.Application;

import com.huawei.hwmbiz.eventbus.IsReceiveMobileMessageState;
import com.huawei.hwmbiz.setting.Setting;
import com.huawei.hwmbiz.setting.cache.model.PrivateConfigModel;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.cache.AbsCache;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class PrivateConfigCache extends AbsCache<PrivateConfigModel> {
    private static final String TAG = "PrivateConfigCache";

    /**
     * Instances come from ApiFactory keyed by this class, so callers get whatever instance the
     * factory hands out; the method is synchronized on the class.
     */
    public static synchronized PrivateConfigCache getInstance(Application application) {
        return ApiFactory.getInstance().getCacheInstane(PrivateConfigCache.class, application);
    }

    /**
     * The application argument is not used here; only the load name string goes to the superclass.
     */
    public PrivateConfigCache(Application context) {
        super("loadPrivateConfig");
    }

    @Override
    protected Observable<PrivateConfigModel> forceLoad() {
        // A forced load reads the private config from the database rather than building a new
        // model.
        return Setting.getDbPrivateConfigApi().queryPrivateConfig();
    }

    @Override
    protected void beforeSetNewCacheData(PrivateConfigModel newData) {
        // With no cached model yet, the sticky event is posted without comparing, so later
        // subscribers still get the first flag value; after that it is posted only on a change,
        // e.g. cached false and new true posts true, while cached true and new true posts nothing.
        if (this.getCacheData() == null) {
            HCLog.e(TAG,
                    "IsReceiveMobileMessage: " + newData.getBooleanValue("is_receive_mobile_message"));
            EventBus.getDefault().postSticky(
                    new IsReceiveMobileMessageState(newData.getBooleanValue("is_receive_mobile_message")));
        } else if (newData != null && newData.getBooleanValue("is_receive_mobile_message")
                != this.getCacheData().getBooleanValue("is_receive_mobile_message")) {

            EventBus.getDefault().postSticky(
                    new IsReceiveMobileMessageState(newData.getBooleanValue("is_receive_mobile_message")));
        }

        // Whatever value was loaded, the reminder flag is overwritten to true before the model is
        // taken into use.
        if (newData != null) {
            //非wifi下默认值为true
            newData.setBooleanValue("is_show_not_wifi_remind", true);
        } else {
            HCLog.e(TAG, "newData is null");
        }
    }



    /**
     * Copies each entry's strkey/strvalue pair into the cached model, then saves the whole model
     * once. Entries that lack either field or hold JSON null are skipped: for
     * [{strkey:a,strvalue:1},{strkey:b}] only a is written. An element that is not an object makes
     * getJSONObject throw, which ends the stream with an error.
     */
    public Observable<Boolean> setConfigArray(JSONArray strArray) {
        return getCacheDataAsyncBlock().subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule()).flatMap(data -> {
            if (data != null) {
                for (int i = 0; i < strArray.length(); i++) {
                    JSONObject item = strArray.getJSONObject(i);
                    if (null == item || !item.has("strkey") || item.isNull("strkey")
                            || !item.has("strvalue") || item.isNull("strvalue")) {
                        continue;
                    }
                    String strKey = item.getString("strkey");
                    String strValue = item.getString("strvalue");
                    data.setConfigItem(strKey, strValue);
                }

                // There is one save after the loop, and it emits the DB API's result.
                return Setting.getDbPrivateConfigApi().savePrivateConfig(data);

            }
            // Without a cached model nothing is written and false is emitted.
            return Observable.just(false);
        });

    }

    /**
     * Uses the same read, change and save steps as setConfigArray for a single string key, with
     * the work subscribed on the sub-thread scheduler.
     */
    public Observable<Boolean> setStringValue(String key, String value) {
        return getCacheDataAsyncBlock().subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule()).flatMap(data -> {
            if (data != null) {
                data.setStringValue(key, value);
                return Setting.getDbPrivateConfigApi().savePrivateConfig(data);
            }
            return Observable.just(false);
        });

    }

    public Observable<Boolean> setIntValue(String key, int value) {
        return getCacheDataAsyncBlock().subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule()).flatMap(data -> {
            if (data != null) {
                data.setIntValue(key, value);
                return Setting.getDbPrivateConfigApi().savePrivateConfig(data);
            }
            return Observable.just(false);
        });
    }

    public Observable<Boolean> setBooleanValue(String key, boolean value) {

        // Unlike the string and int setters, there is no subscribeOn here, so the cache read runs
        // on the thread that subscribes.
        return getCacheDataAsyncBlock().flatMap(data -> {
            if (data != null) {
                data.setBooleanValue(key, value);
                return Setting.getDbPrivateConfigApi().savePrivateConfig(data);
            }
            return Observable.just(false);
        });
    }

    /**
     * Both flags are set on the same model before one save, so they go out in a single write.
     */
    public Observable<Boolean> setBooleanValue(String key, boolean value, String key2, boolean value2) {
        return getCacheDataAsyncBlock().flatMap(data -> {
            if (data != null) {
                data.setBooleanValue(key, value);
                data.setBooleanValue(key2, value2);
                return Setting.getDbPrivateConfigApi().savePrivateConfig(data);
            }
            return Observable.just(false);
        });
    }

    public Observable<Boolean> getBooleanValue(String key) {
        // The inner subscription starts only when the caller subscribes; if the cache read fails,
        // the error is only logged and the caller receives no value.
        return Observable.create(e -> {
            getCacheDataAsyncBlock().subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                    .subscribe(data -> {
                        if (data == null) {
                            e.onNext(false);
                        } else {
                            e.onNext(data.getBooleanValue(key));
                        }
                    }, throwable -> HCLog.e(TAG, throwable.toString()));

        });
    }

    public Observable<Integer> getIntValue(String key) {
        return Observable.create(e -> {
            getCacheDataAsyncBlock().subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                    .subscribe(data -> {
                        if (data == null) {
                            e.onNext(0);
                        } else {
                            e.onNext(data.getIntValue(key));
                        }
                    }, throwable -> HCLog.e(TAG, throwable.toString()));

        });
    }

    public Observable<String> getStringValue(String key) {
        return Observable.create(e -> {
            getCacheDataAsyncBlock().subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                    .subscribe(data -> {
                        if (data == null) {
                            e.onNext("");
                        } else {
                            e.onNext(data.getStringValue(key));
                        }
                    }, throwable -> HCLog.e(TAG, throwable.toString()));

        });

    }

    /**
     * Reads the model already in memory without waiting; if nothing has been loaded yet it returns
     * FALSE instead of starting a load.
     */
    public Boolean getBooleanValueSync(String key) {
        PrivateConfigModel privateConfigModel = getCacheData();
        if (privateConfigModel == null) {
            return Boolean.FALSE;
        } else {
            Boolean result = privateConfigModel.getBooleanValue(key);
            this.getBooleanValue(key);
            return result;
        }
    }
}
