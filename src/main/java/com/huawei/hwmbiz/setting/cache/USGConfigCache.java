/*
 * Holds an in-memory configuration model of the same type as the private config cache, but with no
 * storage behind it: forceLoad yields a new empty model, and changes are kept only through
 * setCacheData. Setters take the model from getCacheDataAsyncBlock on the sub-thread scheduler,
 * change it and store it again. setUSGConfigArray returns an Observable of true or false, while
 * the other setters subscribe themselves and return nothing. Getters emit false, 0 or an empty
 * string when no model exists. beforeSetNewCacheData posts a sticky IsReceiveMobileMessageState
 * when the flag is first seen or changes, and forces the not-on-wifi reminder to true.
 */
package com.huawei.hwmbiz.setting.cache;

import android.app.Application;

import com.huawei.hwmbiz.eventbus.IsReceiveMobileMessageState;
import com.huawei.hwmbiz.setting.cache.model.PrivateConfigModel;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.cache.AbsCache;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class USGConfigCache extends AbsCache<PrivateConfigModel> {
    private static final String TAG = "USGConfigCache";

    /**
     * The instance comes from ApiFactory keyed by this class; the method is synchronized on the
     * class.
     */
    public static synchronized USGConfigCache getInstance(Application application) {
        return ApiFactory.getInstance().getCacheInstane(USGConfigCache.class, application);
    }

    /**
     * The application argument is not used; only the load name goes to the superclass.
     */
    public USGConfigCache(Application context) {
        super("loadUSGConfigCache");
    }

    @Override
    protected Observable<PrivateConfigModel> forceLoad() {
        // A forced load reads no store and yields a blank model, so values exist only once the
        // setters have put them in the cache.
        return Observable.just(new PrivateConfigModel());
    }

    @Override
    protected void beforeSetNewCacheData(PrivateConfigModel newData) {
        // On the first model the sticky event is posted without comparing; after that it is posted
        // only when the flag differs from the cached one, e.g. cached true and new false posts
        // false.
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

        // The reminder flag is set to true on every incoming model, replacing any value it
        // carried.
        if (newData != null) {
            //非wifi下默认值为true
            newData.setBooleanValue("is_show_not_wifi_remind", true);
        } else {
            HCLog.e(TAG, "newData is null");
        }
    }



    /**
     * Entries are filtered the same way as in the private cache: a missing or JSON-null strkey or
     * strvalue skips the entry, and a non-object element errors the stream.
     */
    public Observable<Boolean> setUSGConfigArray(JSONArray strArray) {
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

                // The changed model goes back into the cache instead of to a database, so true is
                // emitted as soon as the cache is set.
                this.setCacheData(data);
                return Observable.just(true);
            }
            // With no cached model nothing changes and false is emitted.
            return Observable.just(false);
        });

    }

    /**
     * The subscription is made here, so the write happens whenever the cache read completes, and
     * the caller has no way to wait for it; errors are only logged.
     */
    public void setStringValue(String key, String value) {
        getCacheDataAsyncBlock().subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule()).subscribe(data -> {
            if (data != null) {
                data.setStringValue(key, value);
                this.setCacheData(data);
            }
        }, throwable -> HCLog.e(TAG, "[setStringValue] error:" + throwable.toString()));

    }

    public void setIntValue(String key, int value) {
        getCacheDataAsyncBlock().subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule()).
                subscribe(data -> {
            if (data != null) {
                data.setIntValue(key, value);
                this.setCacheData(data);
            }
        }, throwable -> HCLog.e(TAG, "[setStringValue] error:" + throwable.toString()));
    }

    public void setBooleanValue(String key, boolean value) {
        getCacheDataAsyncBlock().subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule()).
                subscribe(data -> {
            if (data != null) {
                data.setBooleanValue(key, value);
                this.setCacheData(data);
            }
        }, throwable -> HCLog.e(TAG, "[setStringValue] error:" + throwable.toString()));
    }

    /**
     * Both flags are set on one model before one setCacheData, so the cache never holds just one
     * of the two changes.
     */
    public void setBooleanValue(String key, boolean value, String key2, boolean value2) {
        getCacheDataAsyncBlock().subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule()).
                subscribe(data -> {
            if (data != null) {
                data.setBooleanValue(key, value);
                data.setBooleanValue(key2, value2);
                this.setCacheData(data);
            }
        }, throwable -> HCLog.e(TAG, "[setStringValue] error:" + throwable.toString()));
    }

    public Observable<Boolean> getBooleanValue(String key) {
        // The inner subscription starts when the caller subscribes; on failure only a log line is
        // written and the caller gets no value.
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
     * Reads whatever model is in memory right now and returns FALSE before any model exists,
     * without waiting for a load.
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
