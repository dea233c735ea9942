package com.huawei.hwmbiz.setting;

public class Setting {
    public static io.reactivex.Observable getDbPrivateConfigApi() {
        return null;
    }

}
