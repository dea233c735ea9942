/*
 * Process-wide registry of pending SDK callbacks, keyed by string and held in a concurrent map. A
 * caller registers a callback with putCallback. Later a do* method given the same key and a JSON
 * result string finds it, parses the JSON and calls onSuccess or onFailed, then removes the entry
 * so a key fires at most once. The variants differ in the callback type they expect and where they
 * run: doCallbackWithResult works on the calling thread, while the others post to the main thread
 * through HwmContext. A stored callback of the wrong type is removed without being invoked.
 */
package com.huawei.hwmsdk.common;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.callback.ICallback;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.ApiCallbackType;
import com.huawei.hwmsdk.enums.SDKERR;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CallbackManager {
    /**
     * Created eagerly at class load; getInstance only returns it.
     */
    static CallbackManager instance = new CallbackManager();

    /**
     * ConcurrentHashMap rejects null keys and values. putCallback filters out null callbacks, but
     * a null key would throw.
     */
    private final Map<String, ICallback> callBacks = new ConcurrentHashMap<>();

    /**
     * Result code 0 means success; any other value is mapped through SDKERR.enumOf and reported as
     * a failure.
     */
    private static final int SUCCESS = 0;

    public static synchronized CallbackManager getInstance() {
        return instance;
    }

    /**
     * Registering again with the same key replaces the earlier callback.
     */
    public void putCallback(String key, ICallback callback) {
        if (callback != null) {
            callBacks.put(key, callback);
        }
    }

    /**
     * 以result 结果 为成功回调(result==0)成功回调,其他失败回调
     */
    public void doCallbackWithResult(String key, String jsonResult, ActionRunnable preCallable,
        ActionRunnable afterCallable) {
        // An unregistered key returns before any JSON parsing.
        if (!callBacks.containsKey(key)) {
            return;
        }

        callWithResult(key, jsonResult, preCallable, afterCallable);
    }

    private void callWithResult(String key, final String jsonResult, final ActionRunnable preCallable,
        final ActionRunnable afterCallable) {
        try {
            final JSONObject jsonObject = new JSONObject(jsonResult);
            // optInt yields 0 when "result" is missing or not numeric, so {"result":0} and {} both
            // take the success branch.
            int result = jsonObject.optInt("result");

            ICallback callback = callBacks.get(key);
            // A callback of any other type, or none, is removed without being called.
            if (!(callback instanceof SdkCallback)) {
                callBacks.remove(key);
                return;
            }

            SdkCallback sdkCallback = (SdkCallback) callback;

            if (result == SUCCESS) {
                // The success payload is built per key by ApiCallbackType. preCallable receives it
                // before the callback and afterCallable after it.
                Object data = ApiCallbackType.getCallbackSuccessObject(key, jsonObject);
                if (preCallable != null) {
                    preCallable.run(data);
                }
                sdkCallback.onSuccess(data);
                if (afterCallable != null) {
                    afterCallable.run(data);
                }
            } else {
                // The failure branch runs neither preCallable nor afterCallable.
                sdkCallback.onFailed(SDKERR.enumOf(result));
            }
            // Removal happens only after dispatch. If the JSON fails to parse, the catch logs the
            // error and the entry stays registered.
            callBacks.remove(key);
        } catch (JSONException jsonEx) {
            HCLog.e("SDK", " doCallbackWithResult error " + jsonEx.toString());
        }
    }

    public void doCallbackWithTwoSuccessResult(String key, String jsonResult, ActionRunnable preCallable,
        ActionRunnable afterCallable) {
        if (!callBacks.containsKey(key)) {
            return;
        }
        callbackWithTwoSuccessResult(key, jsonResult, preCallable, afterCallable);
    }

    private void callbackWithTwoSuccessResult(String key, final String jsonResult, ActionRunnable preCallable,
        ActionRunnable aftetCallable) {
        ICallback billback = callBacks.get(key);
        // The type is checked before parsing, so a mismatched entry is removed even when the JSON
        // is malformed.
        if (!(billback instanceof SdkCallbackWithTwoSuccessData)) {
            callBacks.remove(key);
            return;
        }

        try {
            final JSONObject jsonObject = new JSONObject(jsonResult);
            final int result = jsonObject.optInt("result");
            final SdkCallbackWithTwoSuccessData callbackWithErrorData = (SdkCallbackWithTwoSuccessData) billback;
            // The outcome is decided later on the main thread, using the result code and parsed
            // object captured here.
            HwmContext.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (result == SUCCESS) {
                        ApiCallbackType.doCallbackSuccessWithTwoData(callbackWithErrorData, key, jsonObject);
                    } else {
                        callbackWithErrorData.onFailed(SDKERR.enumOf(result));
                    }
                }
            });
            // The entry is removed on the calling thread before the posted runnable runs, so a
            // repeat call with the same key finds nothing.
            callBacks.remove(key);
        } catch (JSONException jsonEx) {
            HCLog.e("SDK", " doCallbackWithTwoSuccessResult error " + jsonEx.toString());
        }
    }

    public void doCallbackSuccess(final String key, final String jsonResult, final ActionRunnable preCallable,
        final ActionRunnable afterCallable) {
        if (!callBacks.containsKey(key)) {
            return;
        }

        // The lookup, parsing and removal all run on the main thread; only the containsKey check
        // runs on the caller's thread.
        HwmContext.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callbackSuccess(key, jsonResult, preCallable, afterCallable);
            }
        });
    }

    private void callbackSuccess(final String key, String jsonResult, ActionRunnable preCallable,
        ActionRunnable afterCallable) {
        ICallback callback = callBacks.get(key);

        if (!(callback instanceof SdkCallbackWithErrorData)) {
            callBacks.remove(key);
            return;
        }

        try {
            final JSONObject jsonObject = new JSONObject(jsonResult);
            SdkCallbackWithErrorData sdkCallback = (SdkCallbackWithErrorData) callback;

            // The "result" field is not inspected here; this path always calls onSuccess.
            Object data = ApiCallbackType.getCallbackSuccessObject(key, jsonObject);
            if (preCallable != null) {
                preCallable.run(data);
            }

            sdkCallback.onSuccess(data);

            callBacks.remove(key);
        } catch (JSONException jsonEx) {
            HCLog.e("SDK", " doCallbackSuccess error " + jsonEx.toString());
        }
    }

    public void doCallbackFailed(final String key, final String jsonResult, ActionRunnable preCallable,
        ActionRunnable afterCallable) {
        if (!callBacks.containsKey(key)) {
            return;
        }

        HwmContext.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callbackFailed(key, jsonResult, preCallable, afterCallable);
            }
        });
    }

    /**
     * Parsing happens first, so malformed JSON leaves the entry registered. Unlike the success
     * paths, preCallable receives the raw JSON string rather than a parsed object.
     */
    private void callbackFailed(final String key, final String jsonResult, ActionRunnable preCallable,
        ActionRunnable afterCallable) {
        try {
            JSONObject jsonObject = new JSONObject(jsonResult);
            int result = jsonObject.optInt("result");

            ICallback callback = callBacks.get(key);
            if (callback instanceof SdkCallbackWithErrorData) {
                SdkCallbackWithErrorData sdkCallback = (SdkCallbackWithErrorData) callback;

                if (preCallable != null) {
                    preCallable.run(jsonResult);
                }

                // Passes both the mapped error code and a per-key failure payload from
                // ApiCallbackType.
                sdkCallback.onFailed(SDKERR.enumOf(result), ApiCallbackType.getCallbackFailedObject(key, jsonObject));
            }
            callBacks.remove(key);
        } catch (JSONException jsonEx) {
            HCLog.e("SDK", " doCallbackFailed error " + jsonEx.toString());
        }
    }

    /**
     * 移除callback
     */
    public void removeCallback(String key) {
        // Drops the callback without notifying it.
        callBacks.remove(key);
    }

}
