/*
 * Contract for a network detection run. startDetecting takes an entrance code, a conference ID and
 * a callback that receives a NetworkDetectionResultSet, and cancelDetecting stops the run. Results
 * come only through the callback.
 */
package com.huawei.hwmbiz.login.api;

import android.annotation.SuppressLint;
import android.app.Application;
import com.huawei.hwmbiz.login.api.NetworkDetectionApi;
import com.huawei.hwmbiz.login.api.impl.NetworkDetectionApiImpl.NetworkDetectionResultSet;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmfoundation.utils.network.NetworkType;
import com.huawei.hwmfoundation.utils.network.NetworkUtils;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.callback.simple.PrivateUtilsNotifyCallback;
import com.huawei.hwmsdk.enums.UtilsNetDetectQos;
import com.huawei.hwmsdk.model.result.UtilsNetDetectResult;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.Serializable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

public interface NetworkDetectionApi extends UnClearableApi {
    /**
     * entrance is a plain int with no range set by this interface; the result set type is nested
     * in NetworkDetectionApiImpl.
     */
    void startDetecting(int entrance, String confId, HwmCallback<NetworkDetectionResultSet> callback);

    void cancelDetecting();
}
