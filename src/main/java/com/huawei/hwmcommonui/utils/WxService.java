package com.huawei.hwmcommonui.utils;

public class WxService {
    private Object api;

    public Object buildTransaction(String str) {
        return null;
    }

    public Object getApi() {
        return api;
    }

    public static com.huawei.hwmcommonui.utils.WxService getInstance(android.content.Context context) {
        return null;
    }

}
