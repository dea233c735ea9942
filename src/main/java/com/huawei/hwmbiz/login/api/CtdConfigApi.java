/*
 * Reactive contract for the CTD configuration: the whole CtdConfigModel is saved and queried at
 * once, while the call type and the callback number each have their own get and set pair.
 */
package com.huawei.hwmbiz.login.api;

import android.app.Application;
import com.huawei.cloudlink.db.impl.PrivateDB;
import com.huawei.hwmbiz.exception.DBException;
import com.huawei.hwmbiz.login.api.CtdConfigApi;
import com.huawei.hwmbiz.login.cache.CtdConfigCache;
import com.huawei.hwmbiz.login.cache.LoginInfoCache;
import com.huawei.hwmbiz.setting.cache.model.CtdConfigModel;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import io.reactivex.Observable;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

public interface CtdConfigApi extends UnClearableApi {
    Observable<Boolean> saveCTDConfig(CtdConfigModel ctdConfigModel);

    Observable<CtdConfigModel> queryCtdConfig();

    Observable<Integer> getCallType();

    /**
     * Takes any int; this interface sets no range for the call type.
     */
    Observable<Boolean> setCallType(int callType);

    Observable<String> getCallbackNumber();

    Observable<Boolean> setCallbackNumber(String callbackNumber);
}
