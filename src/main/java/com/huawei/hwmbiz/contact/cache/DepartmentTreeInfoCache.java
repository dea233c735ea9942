package com.huawei.hwmbiz.contact.cache;

import android.app.Application;

import io.reactivex.Observable;

/**
 * The department tree of the user's corporation, as far as the own record tells it.
 */
public class DepartmentTreeInfoCache {
    private static DepartmentTreeInfoCache instance;

    private final Application application;

    private DepartmentTreeInfoCache(Application application) {
        this.application = application;
    }

    public static synchronized DepartmentTreeInfoCache getInstance(Application application) {
        if (instance == null) {
            instance = new DepartmentTreeInfoCache(application);
        }
        return instance;
    }

    /**
     * The user's own department: the first code of the own record, empty when it has none.
     */
    public Observable<String> getMyDepartmentCode() {
        return MyInfoCache.getInstance(application).getCacheDataAsyncBlock().map(myInfo ->
                myInfo.getDeptCodes() != null && myInfo.getDeptCodes().length() > 0
                        ? myInfo.getDeptCodes().optString(0) : "");
    }
}
