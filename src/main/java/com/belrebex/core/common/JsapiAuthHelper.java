/*
 * Keeps a per-host whitelist of pages whose JS API signature passed a server check, with each
 * entry valid for one day. checkJsapiSignature sends the page's signature fields to OpenApiClient
 * and, on success, records the host with the current time. isAuthUrl answers from memory, or else
 * from the copy stored in SharePrefsManager as JSON under JSAPI_AUTH_SP. It drops entries older
 * than 24 hours and renews entries younger than that. All callers share one lazily created
 * instance.
 */
package com.belrebex.core.common;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.protocol.openapi.CheckJsapiSignatureCallback;
import com.belrebex.protocol.openapi.OpenApiClient;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsapiAuthHelper {

    private static final String JSAPI_AUTH_SP = "jsapiauthsp";

    /**
     * Host to last-authorized time in epoch milliseconds. It is replaced wholesale each time it is
     * reloaded from preferences.
     */
    private Map<String, Long> whiteMap = new HashMap<>();

    /**
     * Private so getInstance is the only way to obtain the helper.
     */
    private JsapiAuthHelper() {}

    public boolean isAuthUrl(String url){
        String domain = getDomain(url);
        // An in-memory hit returns true without checking the entry's age.
        if(whiteMap.get(domain)!=null)
            return true;

        // On a miss, the whole in-memory map is replaced by the persisted one before the host is
        // checked again.
        whiteMap = getWhiteMapFromSP();
        if (whiteMap.get(domain) == null) {
            return false;
        } else {
            // A stored time under 24 hours old is renewed to now and written back. For example, an
            // entry 23 hours old returns true and restarts its day, while one 25 hours old is
            // removed, persisted and returns false.
            if(isLessThanOneDay(whiteMap.get(domain))) {
                whiteMap.put(domain, System.currentTimeMillis());
                addAuthUrl(url);
                return true;
            } else {
                whiteMap.remove(domain);
                SharePrefsManager.getInstance().putString(JSAPI_AUTH_SP, CommonUtils.toJson(whiteMap));
                return false;
            }
        }
    }

    /**
     * The Observable is cold: each subscription parses the JSON again and makes a new server
     * request. It emits one Boolean and then completes, or emits an error if jsApiJson is not
     * valid JSON.
     */
    public Observable<Boolean> checkJsapiSignature(String jsApiJson, String url){
        return Observable.create(emitter -> {
            try {
                JSONObject jsApiParams = new JSONObject(jsApiJson);
                String appIdStr = jsApiParams.optString("appId");
                String orgIdStr = jsApiParams.optString("orgId");
                String signature = jsApiParams.optString("signature");
                String timestampStr = jsApiParams.optString("timestamp");
                String nonce = jsApiParams.optString("nonce");
                // Missing, empty or unparseable numeric fields fall back to 0. For example,
                // "timestamp":"abc" is sent as 0 rather than failing the check.
                long orgId = 0;
                if(!TextUtils.isEmpty(orgIdStr)) {
                    try {
                        orgId = Long.valueOf(orgIdStr);
                    } catch (Throwable ignore) { }
                }
                int appId = 0;
                if(!TextUtils.isEmpty(appIdStr)) {
                    try {
                        appId = Integer.valueOf(appIdStr);
                    } catch (Throwable ignore) { }
                }
                long timestamp = 0;
                if (!TextUtils.isEmpty(timestampStr)) {
                    try {
                        timestamp = Long.valueOf(timestampStr);
                    } catch (Throwable ignore) { }
                }
                OpenApiClient.get().async_checkJsapiSignature(signature, orgId, appId, timestamp, nonce, url, new CheckJsapiSignatureCallback(){
                    @Override
                    protected void process(int openapiError) {
                        // Error code 0 is the only success. It whitelists the page's host before
                        // emitting true, and any other code emits false.
                        if (openapiError == 0) {
                            addAuthUrl(url);
                        }
                        emitter.onNext(openapiError == 0);
                        emitter.onComplete();
                    }
                });

            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Starts from the persisted map rather than the in-memory copy, then writes the whole map back
     * as JSON with this host set to the current time.
     */
    final void addAuthUrl(String url) {
        String domain = getDomain(url);
        whiteMap = getWhiteMapFromSP();
        whiteMap.put(domain, System.currentTimeMillis());
        SharePrefsManager.getInstance().putString(JSAPI_AUTH_SP, CommonUtils.toJson(whiteMap));
    }

    /**
     * Only the host is kept, so pages on one host share a single entry whatever their scheme, port
     * or path.
     */
    private String getDomain(String url){
        return Uri.parse(url).getHost();
    }

    /**
     * Returns an empty map when nothing is stored, otherwise the Gson-decoded HashMap.
     */
    private Map<String, Long> getWhiteMapFromSP(){
        Map<String, Long> map = new HashMap<>();
        Gson gson = new Gson();
        String spStr = SharePrefsManager.getInstance().getString(JSAPI_AUTH_SP);
        if (!TextUtils.isEmpty(spStr)) {
            map = gson.fromJson(spStr, new TypeToken<HashMap<String, Long>>() {}.getType());
        }
        return map;
    }

    private boolean isLessThanOneDay(long time) {
        // 24 * 3600 * 1000 is 86,400,000 ms, which fits in an int, so the product does not
        // overflow.
        return System.currentTimeMillis() - time < 24 * 3600 * 1000;
    }

    private static volatile JsapiAuthHelper instance;

    /**
     * Double-checked lazy creation; the field is volatile.
     */
    public static JsapiAuthHelper getInstance(){
        // The inner check stops two threads that both passed the outer check from each creating an
        // instance.
        if(instance == null){
            synchronized (JsapiAuthHelper.class){
                if(instance == null){
                    instance = new JsapiAuthHelper();
                }
            }
        }
        return instance;
    }
}
