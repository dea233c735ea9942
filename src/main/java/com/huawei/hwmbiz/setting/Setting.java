package com.huawei.hwmbiz.setting;

import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.setting.db.DbPrivateConfigApi;

/**
 * Entry of the settings module's database APIs.
 */
public class Setting {
    public static DbPrivateConfigApi getDbPrivateConfigApi() {
        return new DbPrivateConfigApi(HWMBizSdk.getApplication());
    }

}
