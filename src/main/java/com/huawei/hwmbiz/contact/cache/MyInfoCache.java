package com.huawei.hwmbiz.contact.cache;

public class MyInfoCache {
    public static com.huawei.hwmbiz.contact.cache.model.MyInfoModel getInstance(android.app.Application application) {
        return null;
    }

}
