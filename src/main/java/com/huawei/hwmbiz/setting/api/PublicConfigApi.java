/*
 * Contract for settings kept in the public configuration: camera and microphone updates, the auto
 * log collection flag, a China site check and the assets version.
 */
package com.huawei.hwmbiz.setting.api;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;
import com.huawei.cloudlink.tup.impl.TupPublicDB;
import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmbiz.setting.DBConfigItem;
import com.huawei.hwmbiz.setting.SiteType;
import com.huawei.hwmbiz.setting.api.PublicConfigApi;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import org.json.JSONArray;
import org.json.JSONObject;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

public interface PublicConfigApi extends UnClearableApi {
    Observable<Boolean> updateDbCamera();

    Observable<Boolean> updateDbMic();

    Observable<Boolean> isAutoCollectLogUser();

    Observable<Boolean> setAutoCollectLogUser(boolean isAutoCollectLog);

    /**
     * Synchronous, like the assets version pair below, unlike the Observable calls above.
     */
    boolean isChinaSite();

    int getAssetsVersion();

    /**
     * Paired with getAssetsVersion; the int is taken as is, with no range set here.
     */
    void setAssetsVersion(int assetsVersion);
}
