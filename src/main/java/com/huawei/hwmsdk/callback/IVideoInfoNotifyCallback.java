/*
 * Unpacks per-user video state notifications, each a JSON string carrying a userId plus one
 * changed attribute, and forwards them as typed arguments to every IHwmVideoInfoNotifyCallback on
 * the main thread. Every handler follows the same sequence: parse under the instance lock, copy
 * the values into final locals, then post a lambda that checks the parse flag and loops over the
 * listeners. Missing keys fall back to the opt defaults rather than failing. Only text that is not
 * a JSON object suppresses delivery.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.enums.StreamType;
import com.huawei.hwmsdk.jni.callback.IHwmVideoInfoNotifyCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IVideoInfoNotifyCallback extends BaseCallback {
    /**
     * Listener list from the constructor; each posted lambda iterates it on the main thread, not
     * while the method's lock is held.
     */
    List<IHwmVideoInfoNotifyCallback> callbacks;

    public IVideoInfoNotifyCallback(List<IHwmVideoInfoNotifyCallback> list) {
        super("IHwmVideoInfoNotifyCallback");
        this.callbacks = list;
    }

    /**
     * Reports a video name change; both the id and the name are delivered even when one of their
     * keys is missing.
     */
    public synchronized void onVideoNameChanged(String resultJson) {
        boolean hasJsonException = false;
        int userId = 0;
        String name = null;
        try {
            JSONObject resultJsonObject = new JSONObject(resultJson);
            userId = resultJsonObject.optInt("userId");
            // optInt and optString do not throw on absent keys: {"userId":5} yields userId 5 and
            // an empty name, and listeners are still notified.
            name = resultJsonObject.optString("name");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        // Locals captured by the lambda must be effectively final, so the parsed values are copied
        // before posting.
        final boolean finalHasJsonException = hasJsonException;
        final int finalUserId = userId;
        final String finalName = name;
        HwmContext.getInstance().runOnMainThread(() -> {
            // A JSONException means the string was not a valid object; the flag makes the posted
            // task log and skip every listener.
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }
            // Listeners are called in list order, each receiving the same pair of values.
            for (IHwmVideoInfoNotifyCallback callback : callbacks) {
                callback.onVideoNameChanged(finalUserId, finalName);
            }

        });
    }

    /**
     * Reports a user's video mute flag; isMute is delivered as false when the key is absent.
     */
    public synchronized void onVideoIsMuteChanged(String resultJson) {
        boolean hasJsonException = false;
        int userId = 0;
        boolean isMute = false;
        try {
            JSONObject resultJsonObject = new JSONObject(resultJson);
            userId = resultJsonObject.optInt("userId");
            isMute = resultJsonObject.optBoolean("isMute");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        final boolean finalHasJsonException = hasJsonException;
        final int finalUserId = userId;
        final boolean finalIsMute = isMute;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }
            for (IHwmVideoInfoNotifyCallback callback : callbacks) {
                callback.onVideoIsMuteChanged(finalUserId, finalIsMute);
            }

        });
    }

    /**
     * Reports a user's hand-up flag, read with optBoolean so a missing isHandup key is delivered
     * as false.
     */
    public synchronized void onVideoIsHandupChanged(String resultJson) {
        boolean hasJsonException = false;
        int userId = 0;
        boolean isHandup = false;
        try {
            JSONObject resultJsonObject = new JSONObject(resultJson);
            userId = resultJsonObject.optInt("userId");
            isHandup = resultJsonObject.optBoolean("isHandup");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        final boolean finalHasJsonException = hasJsonException;
        final int finalUserId = userId;
        final boolean finalIsHandup = isHandup;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }
            for (IHwmVideoInfoNotifyCallback callback : callbacks) {
                callback.onVideoIsHandupChanged(finalUserId, finalIsHandup);
            }

        });
    }

    /**
     * Only userId is read here; listeners receive that single value, or 0 when the key is absent.
     */
    public synchronized void onVideoIsMaxSpeakerChanged(String resultJson) {
        boolean hasJsonException = false;
        int userId = 0;
        try {
            JSONObject resultJsonObject = new JSONObject(resultJson);
            userId = resultJsonObject.optInt("userId");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        final boolean finalHasJsonException = hasJsonException;
        final int finalUserId = userId;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }
            for (IHwmVideoInfoNotifyCallback callback : callbacks) {
                callback.onVideoIsMaxSpeakerChanged(finalUserId);
            }

        });
    }

    /**
     * Reports a loading-state change; a missing isLoading key is delivered as false, as in the
     * mute and hand-up handlers.
     */
    public synchronized void onVideoIsLoadingChanged(String resultJson) {
        boolean hasJsonException = false;
        int userId = 0;
        boolean isLoading = false;
        try {
            JSONObject resultJsonObject = new JSONObject(resultJson);
            userId = resultJsonObject.optInt("userId");
            isLoading = resultJsonObject.optBoolean("isLoading");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        final boolean finalHasJsonException = hasJsonException;
        final int finalUserId = userId;
        final boolean finalIsLoading = isLoading;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }
            for (IHwmVideoInfoNotifyCallback callback : callbacks) {
                callback.onVideoIsLoadingChanged(finalUserId, finalIsLoading);
            }

        });
    }

    public synchronized void onVideoStreamTypeChanged(String resultJson) {
        boolean hasJsonException = false;
        int userId = 0;
        StreamType streamType = null;
        try {
            JSONObject resultJsonObject = new JSONObject(resultJson);
            userId = resultJsonObject.optInt("userId");
            // The integer code is mapped through StreamType.enumOf; a missing streamType key
            // passes 0 to that mapping, and whatever it returns is delivered as is.
            streamType = StreamType.enumOf(resultJsonObject.optInt("streamType"));
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        final boolean finalHasJsonException = hasJsonException;
        final int finalUserId = userId;
        final StreamType finalStreamType = streamType;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }
            for (IHwmVideoInfoNotifyCallback callback : callbacks) {
                callback.onVideoStreamTypeChanged(finalUserId, finalStreamType);
            }

        });
    }

    /**
     * Reports a per-user network quality level as the raw int from the level key, 0 when absent;
     * the value reaches listeners unchanged.
     */
    public synchronized void onVideoNetQualityChanged(String resultJson) {
        boolean hasJsonException = false;
        int userId = 0;
        int level = 0;
        try {
            JSONObject resultJsonObject = new JSONObject(resultJson);
            userId = resultJsonObject.optInt("userId");
            level = resultJsonObject.optInt("level");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        final boolean finalHasJsonException = hasJsonException;
        final int finalUserId = userId;
        final int finalLevel = level;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }
            for (IHwmVideoInfoNotifyCallback callback : callbacks) {
                callback.onVideoNetQualityChanged(finalUserId, finalLevel);
            }

        });
    }
}
