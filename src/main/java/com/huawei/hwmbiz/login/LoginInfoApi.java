/*
 * Reactive contract for the stored login info: saving a JSON array of entries for one user UUID,
 * reading all stored info back as one LoginInfoModel, and deleting all of it, with both writes
 * reporting success as a Boolean.
 */
package com.huawei.hwmbiz.login;

import android.app.Application;
import com.huawei.cloudlink.db.impl.PublicDB;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmbiz.login.LoginInfoApi;
import com.huawei.hwmbiz.login.model.LoginInfoModel;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import io.reactivex.Observable;
import org.json.JSONArray;
import org.json.JSONObject;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

public interface LoginInfoApi extends UnClearableApi {
    Observable<Boolean> saveLoginInfo(String userUuid, JSONArray loginInfo);

    Observable<LoginInfoModel> queryAllLoginInfo();

    Observable<Boolean> deleteAllLoginInfo();
}
