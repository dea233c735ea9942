/*
 * Supplies an access token cached in MiniSharePrefsManager and sends uploads through BelrebexApi.
 * getAccessToken answers from the cache or requests a new token and caches it with its fetch time;
 * every outcome reaches the caller through OnTokenCallBack.OnSuccess, with an empty string on
 * failure. putUpload sends its upload inside that callback, while putUploadLog posts without a
 * token.
 */
package com.belrebex.minisinglesdk.myminipopfunction;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.belrebex.minisinglesdk.api.BelrebexApi;
import com.belrebex.minisinglesdk.api.model.ResponseBaseBean;
import com.belrebex.minisinglesdk.api.model.ResponseSimpleBean;
import com.belrebex.minisinglesdk.coreinterface.ApiCallback;
import com.belrebex.minisinglesdk.coreinterface.DefaultCallback;
import com.belrebex.minisinglesdk.utils.LogUtils;
import com.belrebex.minisinglesdk.utils.MiniSharePrefsManager;

public class GetTokenHelper {

    public static void getAccessToken(Context context, OnTokenCallBack callBack) {
        long currentTimeMillis = System.currentTimeMillis();
        long access_token_time = MiniSharePrefsManager.getInstance().getFloatLong("access_token_time");
        String access_token = MiniSharePrefsManager.getInstance().getFloatString("access_token");
        // cached token is valid for one hour
        if (TextUtils.isEmpty(access_token) || currentTimeMillis - access_token_time > 60 * 1000 * 60) {
            // The threshold is 3,600,000 ms: a token saved 59 minutes ago is reused, one saved 61
            // minutes ago is refetched. The time is stored only on success, so after a failed
            // refresh the next call requests again.
            BelrebexApi.getInstance().getAccessToken("YOUR_APP_ID", "YOUR_APP_SECRET", new DefaultCallback<ResponseBaseBean>(context) {
                @Override
                protected void onDataSuccess(ResponseBaseBean data) {
                    // When the response or its data is null, callBack fires with an empty token,
                    // as on a request failure.
                    if (data != null && data.data != null) {
                        MiniSharePrefsManager.getInstance().setFloatString("access_token", data.data.accessToken);
                        MiniSharePrefsManager.getInstance().setFloatLong("access_token_time", System.currentTimeMillis());
                        Log.e("http", "access_token--request--success");
                        callBack.OnSuccess(data.data.accessToken);
                    } else {
                        callBack.OnSuccess("");
                    }
                }

                @Override
                public void onException(int errorCode, String reason) {
                    // Errors also go through OnSuccess with an empty token, so the caller proceeds
                    // either way.
                    callBack.OnSuccess("");
                    Log.e("http", "access_token--request--error");
                }
            });
        } else {
            // A cached token is handed back directly inside this call; a fresh one arrives through
            // the DefaultCallback.
            callBack.OnSuccess(access_token);
            Log.e("http", "access_token--sp--");
        }


    }

    public static void putUpload(Context context, String appId, String json) {
        getAccessToken(context, new OnTokenCallBack() {
            @Override
            public void OnSuccess(String token) {
                // The upload is sent even with an empty token after a failed fetch; outcomes are
                // only logged.
                BelrebexApi.getInstance().postUpLoadAction(context, appId, json, token, new DefaultCallback<ResponseSimpleBean>(context) {
                    @Override
                    protected void onDataSuccess(ResponseSimpleBean data) {
                        LogUtils.log("upload_success");
                    }

                    @Override
                    public void onException(int errorCode, String reason) {
                        LogUtils.log("upload_fail_reason:" + reason + ",code:" + errorCode);
                    }
                });
            }
        });

    }

    public static void putUploadLog(Context context, int type, String error, String msg) {
        // Posts without fetching a token; results are only logged with the message, and progress
        // updates are ignored.
        BelrebexApi.getInstance().postUpLoadLog(context, type, error, msg, new ApiCallback<ResponseSimpleBean>() {
            @Override
            public void onDataReceived(ResponseSimpleBean data) {
                LogUtils.log("putUploadLog_success:" + msg);
            }

            @Override
            public void onException(int errorCode, String reason) {
                LogUtils.log("putUploadLog_error:" + msg);
            }

            @Override
            public void onProgress(Object tag, int progress) {
            }
        });
    }


}
