/*
 * Wraps the private-network JNI singleton in synchronous calls. The two URL getters parse a JSON
 * envelope holding a "urlInfo" object into UrlInfo, and give null when that object is missing or
 * the text is not valid JSON, logging the latter. The setters return the native result code mapped
 * through SDKERR.
 */
package com.huawei.hwmprivatesdk;

import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.IHwmPrivateNetwork;
import com.huawei.hwmsdk.model.param.VerifyParam;
import com.huawei.hwmsdk.model.result.UrlInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class IPrivateNetwork extends SdkApi {
    public IPrivateNetwork(long nativeHandle) {
        super(nativeHandle);
    }

    /**
     * For {"urlInfo":{...}} the inner object is turned back into text and parsed by Gson; {} gives
     * null.
     */
    public UrlInfo getSvnUrl() {
        String svnUrl = IHwmPrivateNetwork.getInstance().getSvnUrl();
        try {
            JSONObject jsonObject = new JSONObject(svnUrl);
            if (jsonObject.optJSONObject("urlInfo") != null) {
                return GsonUtil.fromJson(jsonObject.optJSONObject("urlInfo").toString(), UrlInfo.class);
            }
            return null;
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            return null;
        }
    }

    /**
     * Uses the same "urlInfo" envelope and null rules as getSvnUrl.
     */
    public UrlInfo getMsUrl() {
        String msUrl = IHwmPrivateNetwork.getInstance().getMsUrl();
        try {
            JSONObject jsonObject = new JSONObject(msUrl);
            if (jsonObject.optJSONObject("urlInfo") != null) {
                return GsonUtil.fromJson(jsonObject.optJSONObject("urlInfo").toString(), UrlInfo.class);
            }
            return null;
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            return null;
        }
    }

    /**
     * Applies the setting synchronously and returns the mapped native code.
     */
    public SDKERR setTlsVerify(VerifyParam verifyParam) {
        return SDKERR.enumOf(IHwmPrivateNetwork.getInstance().setTlsVerify(verifyParam));
    }

    public SDKERR setLocalIp(String localIp) {
        return SDKERR.enumOf(IHwmPrivateNetwork.getInstance().setLocalIp(localIp));
    }
}
