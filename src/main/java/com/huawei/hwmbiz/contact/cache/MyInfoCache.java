package com.huawei.hwmbiz.contact.cache;

import android.app.Application;

import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;

import io.reactivex.Observable;

/**
 * The logged-in user's own contact record, downloaded once and then kept.
 */
public class MyInfoCache {
    private static MyInfoCache instance;

    private MyInfoModel myInfoModel;

    private MyInfoCache() {
    }

    public static synchronized MyInfoCache getInstance(Application application) {
        if (instance == null) {
            instance = new MyInfoCache();
        }
        return instance;
    }

    /**
     * The kept record, or null before the first download.
     */
    public MyInfoModel getMyInfoCacheSyn() {
        return myInfoModel;
    }

    /**
     * The kept record when there is one, else the downloaded one, which is then kept.
     */
    public Observable<MyInfoModel> getCacheDataAsyncBlock() {
        if (myInfoModel != null) {
            return Observable.just(myInfoModel);
        }
        return HWMBizSdk.getCorporateContactInfoApi().downloadMyInfo().map(model -> {
            myInfoModel = new MyInfoModel(model);
            return myInfoModel;
        });
    }
}
