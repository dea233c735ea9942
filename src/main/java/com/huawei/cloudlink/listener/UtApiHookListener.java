/*
 * Reports API-call hooks to user tracking. Each start opens a native event and is recorded
 * locally. Each success or failure is recorded locally with an error code and message, then
 * logged.
 */
package com.huawei.cloudlink.listener;

import com.huawei.hwmbiz.exception.BizException;
import com.huawei.hwmbiz.exception.ServerException;
import com.huawei.hwmfoundation.hook.ApiHookListener;
import com.huawei.hwmfoundation.hook.model.Api;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;

public class UtApiHookListener implements ApiHookListener {

    /**
     * Must not be null: every hook callback calls it directly.
     */
    private UserTrackReporter utReporter;

    public UtApiHookListener(UserTrackReporter reporter) {
        utReporter = reporter;
    }

    @Override
    public void onStart(Api apiName) {
        HCLog.i("UT_api", "name: " + apiName.getApiName() + " start");
        PrivateNativeSDK.getPrivateUtilsApi().startEvent(apiName.getApiName());

        //本地上报
        utReporter.addUTOpenApi(apiName);
    }

    @Override
    public void onSuccess(Api apiName, long retCode, Object successDescription) {

        // Success is recorded with code "success" and an empty message, whatever retCode holds.
        String errorCode = "success";
        String errMsg = "";

        //本地上报
        utReporter.addUTBizApi(apiName, errorCode, errMsg);

        HCLog.i("UT_api",
                "name: " + apiName.getApiName() + " success");

    }

    @Override
    public void onFailed(Api apiName, long retCode, Object failDescription) {
        String errorCode = "";
        String erroMsg = "";
        // An Integer description becomes the code, e.g. 401 gives code "401" and an empty message.
        // Any Throwable becomes the message through toString, with an empty code. Anything else,
        // including null, leaves both empty.
        if (failDescription instanceof Integer) {
            errorCode = failDescription.toString();
        } else if (failDescription instanceof Throwable) {
            if (failDescription instanceof ServerException) {
                erroMsg = ((ServerException) failDescription).toString();
            } else if (failDescription instanceof BizException) {
                erroMsg = ((BizException) failDescription).toString();
            } else {
                erroMsg = failDescription.toString();
            }
        } else {
            HCLog.d("UT_api", " onFailed do nothing ");
        }

        //本地上报
        utReporter.addUTBizApi(apiName, errorCode, erroMsg);

        HCLog.i("UT_api",
                "name: " + apiName.getApiName() + " failed " + "errorCode: " + errorCode
                        + "erroMsg:" + erroMsg);

    }

}
