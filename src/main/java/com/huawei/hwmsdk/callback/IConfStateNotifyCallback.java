/*
 * Turns JSON-text conference state notifications into typed values and passes each one to a shared
 * list of IHwmConfStateNotifyCallback listeners. Every entry point works in the same two steps.
 * First, while holding this object's monitor, it parses realData with org.json, reading one key, a
 * nested object that GsonUtil maps to a model class, or an int that an enum's enumOf maps. Then it
 * posts a lambda through HwmContext.runOnMainThread, and that lambda calls the matching method on
 * each listener in list order. A JSONException cancels that event's dispatch and is logged twice:
 * once where parsing ran and once inside the posted lambda. Object-valued events also skip
 * dispatch when the nested object is absent, while flag, int and enum events always dispatch and
 * fall back to org.json defaults for missing keys.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.enums.AudienceLayoutType;
import com.huawei.hwmsdk.enums.CommercialStatusType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfShareMode;
import com.huawei.hwmsdk.enums.InviteOpenMicType;
import com.huawei.hwmsdk.enums.LocalRecordState;
import com.huawei.hwmsdk.jni.callback.IHwmConfStateNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.BroadcastInfo;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;
import com.huawei.hwmsdk.model.result.ConfHandupInfo;
import com.huawei.hwmsdk.model.result.InterpreterInfo;
import com.huawei.hwmsdk.model.result.LocalRecordInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.RollCallInfo;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;
import com.huawei.hwmsdk.model.result.SimuInterpretInfo;
import com.huawei.hwmsdk.model.result.SpeakerList;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The listener list is the only state this class keeps. Every handler reads that field inside its
 * posted lambda, not while parsing. So the listeners that receive an event are the ones in the
 * list when the lambda runs, not when the notification arrived.
 */
public class IConfStateNotifyCallback extends BaseCallback {
    /**
     * Holds the very list reference passed to the constructor, not a copy. Listeners the list's
     * owner adds or removes later take effect for every later dispatch. The field is
     * package-private, so code in the same package can also replace the list outright.
     */
    List<IHwmConfStateNotifyCallback> callbacks;

    public IConfStateNotifyCallback(List<IHwmConfStateNotifyCallback> observers) {
        // The string passed to BaseCallback is the name of the listener interface whose methods
        // this class invokes.
        super("IHwmConfStateNotifyCallback");
        // Nothing is checked here; the list is first used when a posted lambda iterates it, so an
        // empty list simply means every event is parsed and then delivered to nobody.
        this.callbacks = observers;
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onMeetingInfoChanged(String realData) {
        // Stays null unless realData is valid JSON whose meetingInfo member is a JSON object.
        // optJSONObject returns null both when the key is missing and when it holds a non-object
        // value such as a string, number or array.
        MeetingInfo meetingBasicInfo = null;
        boolean hasJsonException = false;
        // Only the JSONObject constructor can throw JSONException in this block; the opt* reads
        // never throw. So the catch covers text that is malformed or whose top level is not an
        // object, for example [1,2] or plain words.
        try {
            JSONObject jsonObject = new JSONObject(realData);
            if (jsonObject.optJSONObject("meetingInfo") != null) {
                // The nested object is turned back into a string and handed to GsonUtil to build a
                // MeetingInfo. optJSONObject runs twice, once for the test and once for the value.
                meetingBasicInfo = GsonUtil.fromJson(jsonObject.optJSONObject("meetingInfo").toString(), MeetingInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            // e.toString() records the exception type and message; the offending realData text
            // itself is not written to the log.
            HCLog.e("SDK", " error: " + e.toString());
        }
        // Java lambdas may capture only effectively final locals, and both locals above are
        // reassigned in the try/catch. They are therefore copied into fresh locals that the posted
        // lambda can capture.
        boolean finalHasJsonException = hasJsonException;
        MeetingInfo finalMeetingBasicInfo = meetingBasicInfo;
        // Parsing happens on the calling thread under this object's lock, but the listener calls
        // happen inside the posted lambda, whose timing HwmContext decides.
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                // Worked case: {"meetingInfo":"x"} parses without error, but optJSONObject returns
                // null, so this branch logs and no listener hears the event. {"meetingInfo":{}}
                // instead goes to GsonUtil, and is delivered if that returns non-null.
                if (finalMeetingBasicInfo == null) {
                    HCLog.e("SDK", "meetingInfo is null ");
                    return;
                }
                // Listeners run one after another on the same thread in list order. An exception
                // thrown by one leaves the loop, so the listeners after it are not called for this
                // event.
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onMeetingInfoChanged(finalMeetingBasicInfo);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onSelfHandupChanged(String realData) {
        // optBoolean returns false for a missing key, so realData of {} still dispatches false.
        // Unlike the object-valued events, flag events have no absent-value guard.
        boolean isHandup = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            // org.json also accepts the strings "true" and "false" in any letter case, so
            // {"isHandup":"TRUE"} delivers true. Any other non-boolean value falls back to false.
            isHandup = jsonObject.optBoolean("isHandup");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalIsHandup = isHandup;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                // The failure is logged a second time here, without the exception text; the
                // detailed message was already written by the catch block.
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    // The same boolean value goes to every listener; nothing compares it with an
                    // earlier value, because no previous state is kept.
                    callback.onSelfHandupChanged(finalIsHandup);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onSelfAllowSpeakChanged(String realData) {
        // Reads isAllowSpeak. Worked case: {"isAllowSpeak":1} gives false, because optBoolean does
        // not coerce numbers, and the listeners are still called with false.
        boolean isAllowSpeak = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            isAllowSpeak = jsonObject.optBoolean("isAllowSpeak");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalIsAllowSpeak = isAllowSpeak;
        // The lambda captures only the two copied locals and the enclosing instance, so later
        // changes to realData's source cannot affect what is delivered.
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onSelfAllowSpeakChanged(finalIsAllowSpeak);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onSelfNameChanged(String realData) {
        // name stays null only when the constructor throws, and that path skips the dispatch. So
        // listeners never receive null from this handler; a missing name key yields optString's
        // default string instead.
        String name = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            // Non-string values are converted to text, so {"name":42} delivers the string 42.
            name = jsonObject.optString("name");
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        String finalName = name;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    // Each listener gets the same String instance; String is immutable, so one
                    // listener cannot change what the next one sees.
                    callback.onSelfNameChanged(finalName);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onSelfRoleChanged(String realData) {
        // The role arrives as an integer under confRole. A missing or non-numeric value reaches
        // ConfRole.enumOf as 0, and whatever enumOf returns is passed on without a null check.
        ConfRole confRole = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            // optInt also accepts numeric strings and truncates decimals: {"confRole":"2"} and
            // {"confRole":2.9} both pass 2 to enumOf.
            confRole = ConfRole.enumOf(jsonObject.optInt("confRole"));
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        ConfRole finalConfRole = confRole;
        HwmContext.getInstance().runOnMainThread(() -> {
            // When parsing failed, finalConfRole is null, but the listener loop sits in the else
            // branch, so that null is never delivered.
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onSelfRoleChanged(finalConfRole);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onSelfCanSwitchToAudienceChanged(String realData) {
        // The JSON key canSwitchAudience and the listener method onSelfCanSwitchToAudienceChanged
        // differ in wording, so searching for one will not find the other.
        boolean canSwitchAudience = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            // A missing or non-boolean canSwitchAudience delivers false, the same value a payload
            // that explicitly forbids switching would deliver.
            canSwitchAudience = jsonObject.optBoolean("canSwitchAudience");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalCanSwitchAudience = canSwitchAudience;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onSelfCanSwitchToAudienceChanged(finalCanSwitchAudience);
                }
            }
        });
    }


    //会议内通知调用的接口。（（UI线程））
    synchronized public void onSelfInterpreterChanged(String realData) {
        // Same shape as the meeting-info handler: GsonUtil maps a nested selfInterpreterInfo
        // object to InterpreterInfo. A missing or non-object member stops the dispatch at the
        // lambda's null check.
        InterpreterInfo selfInterpreterInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            if (jsonObject.optJSONObject("selfInterpreterInfo") != null) {
                // GsonUtil runs while the lock is held, so mapping a large interpreter payload
                // delays any other handler of this instance waiting to enter.
                selfInterpreterInfo = GsonUtil.fromJson(jsonObject.optJSONObject("selfInterpreterInfo").toString(), InterpreterInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        InterpreterInfo finalSelfInterpreterInfo = selfInterpreterInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                // Two separate log lines tell the failures apart: hasJsonException for unparseable
                // text, and "selfInterpreterInfo is null" for valid text that lacks the object.
                if (finalSelfInterpreterInfo == null) {
                    HCLog.e("SDK", "selfInterpreterInfo is null ");
                    return;
                }
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onSelfInterpreterChanged(finalSelfInterpreterInfo);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onSelfHasCloudRecordPermissionChanged(String realData) {
        // The key is hasRecordPermission, the same key the local-record permission handler reads.
        // Which listener method is called depends only on which entry point received the text.
        boolean hasPermission = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            hasPermission = jsonObject.optBoolean("hasRecordPermission");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalHasPermission = hasPermission;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    // Worked case: {"hasRecordPermission":true} makes each listener receive true
                    // through onSelfHasCloudRecordPermissionChanged.
                    callback.onSelfHasCloudRecordPermissionChanged(finalHasPermission);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onSelfHasLocalRecordPermissionChanged(String realData) {
        // Parses exactly as the cloud-record permission handler does, including the
        // hasRecordPermission key. So the same payload sent to this entry point reports
        // local-record permission instead.
        boolean hasPermission = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            hasPermission = jsonObject.optBoolean("hasRecordPermission");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalHasPermission = hasPermission;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    // The loop has no guard beyond the parse check, so a parseable payload without
                    // the key still reaches every listener as false.
                    callback.onSelfHasLocalRecordPermissionChanged(finalHasPermission);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onSelfLocalRecordStateChanged(String realData) {
        // localRecordState is read as an int and mapped by LocalRecordState.enumOf. For {}, enumOf
        // receives 0 and its result is delivered unchecked.
        LocalRecordState localRecordState = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            localRecordState = LocalRecordState.enumOf(jsonObject.optInt("localRecordState"));
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        LocalRecordState finalLocalRecordState = localRecordState;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onSelfLocalRecordStateChanged(finalLocalRecordState);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onSelfShareStateChanged(String realData) {
        // isShare is the only member read. Like every handler in this class, this one ignores any
        // other keys in realData.
        boolean isShare = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            isShare = jsonObject.optBoolean("isShare");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalIsShare = isShare;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onSelfShareStateChanged(finalIsShare);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onSelfIsInviteShareChanged(String realData) {
        // Reads isInviteShare. Worked case: {"isInviteShare":null} yields false, because JSON null
        // is not a boolean and optBoolean falls back to false.
        boolean isInviteShare = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            isInviteShare = jsonObject.optBoolean("isInviteShare");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalIsInviteShare = isInviteShare;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onSelfIsInviteShareChanged(finalIsInviteShare);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onSelfShareModeChanged(String realData) {
        // The key here is shareMode, not confShareMode; the int is mapped by ConfShareMode.enumOf,
        // with a missing key passing 0.
        ConfShareMode confShareMode = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            confShareMode = ConfShareMode.enumOf(jsonObject.optInt("shareMode"));
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        ConfShareMode finalConfShareMode = confShareMode;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onSelfShareModeChanged(finalConfShareMode);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfHasHostChanged(String realData) {
        // hasHost defaults to false, so a payload without the key tells listeners the conference
        // has no host.
        boolean hasHost = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            hasHost = jsonObject.optBoolean("hasHost");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalHasHost = hasHost;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfHasHostChanged(finalHasHost);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfBroadcastInfoChanged(String realData) {
        // GsonUtil maps the nested broadcastInfo object to BroadcastInfo. A missing member is
        // logged as "broadcastInfo is null" and stops the dispatch, while the lock is still
        // released normally when the method returns.
        BroadcastInfo broadcastInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            if (jsonObject.optJSONObject("broadcastInfo") != null) {
                broadcastInfo = GsonUtil.fromJson(jsonObject.optJSONObject("broadcastInfo").toString(), BroadcastInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        BroadcastInfo finalBroadcastInfo = broadcastInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                if (finalBroadcastInfo == null) {
                    HCLog.e("SDK", "broadcastInfo is null ");
                    return;
                }
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfBroadcastInfoChanged(finalBroadcastInfo);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfRollCallInfoChanged(String realData) {
        // rollCallInfo follows the object-valued pattern. The model is built once, and that one
        // instance is passed to every listener, so a listener that changes it alters what later
        // listeners see.
        RollCallInfo rollCallInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            if (jsonObject.optJSONObject("rollCallInfo") != null) {
                rollCallInfo = GsonUtil.fromJson(jsonObject.optJSONObject("rollCallInfo").toString(), RollCallInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        RollCallInfo finalRollCallInfo = rollCallInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                if (finalRollCallInfo == null) {
                    HCLog.e("SDK", "rollCallInfo is null ");
                    return;
                }
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfRollCallInfoChanged(finalRollCallInfo);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfIsAllMutedChanged(String realData) {
        // isAllMuted is a plain flag. With no listeners registered, the lambda is still posted and
        // just iterates an empty list.
        boolean isAllMuted = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            isAllMuted = jsonObject.optBoolean("isAllMuted");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalIsAllMuted = isAllMuted;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfIsAllMutedChanged(finalIsAllMuted);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfIsSupportSubtitleChanged(String realData) {
        // Reads isSupportSubtitle. As with every flag handler, unparseable text produces no call
        // at all, while parseable text without the key produces a call with false.
        boolean isSupportSubtitle = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            isSupportSubtitle = jsonObject.optBoolean("isSupportSubtitle");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalIsSupportSubtitle = isSupportSubtitle;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfIsSupportSubtitleChanged(finalIsSupportSubtitle);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfIsAllowUnmuteChanged(String realData) {
        // The JSON key is allowUnmute, without the "is" prefix that the local variable and the
        // listener method carry; a payload using isAllowUnmute would deliver false.
        boolean isAllowUnmute = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            isAllowUnmute = jsonObject.optBoolean("allowUnmute");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalIsAllowUnmute = isAllowUnmute;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfIsAllowUnmuteChanged(finalIsAllowUnmute);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfIsLockedChanged(String realData) {
        // Every handler is synchronized on this same instance, so this flag cannot be parsed
        // while, say, an attendee list is being mapped. Posts therefore happen in the order the
        // lock was granted.
        boolean isLocked = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            isLocked = jsonObject.optBoolean("isLocked");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalIsLocked = isLocked;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfIsLockedChanged(finalIsLocked);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfIsShareLockedChanged(String realData) {
        // Reads isShareLocked, which is separate from the isLocked flag above; each flag goes to
        // its own listener method.
        boolean isShareLocked = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            isShareLocked = jsonObject.optBoolean("isShareLocked");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalIsShareLocked = isShareLocked;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfIsShareLockedChanged(finalIsShareLocked);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfIsForbiddenChatChanged(String realData) {
        // Holds true only when the payload explicitly sets isForbiddenChat to a true boolean or
        // "true" string. An absent key therefore reports chat as not forbidden.
        boolean isForbiddenChat = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            isForbiddenChat = jsonObject.optBoolean("isForbiddenChat");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalIsForbiddenChat = isForbiddenChat;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfIsForbiddenChatChanged(finalIsForbiddenChat);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfIsPausedChanged(String realData) {
        // Worked case: {"isPaused":true,"other":5} delivers true, and the unused member is
        // ignored.
        boolean isPaused = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            isPaused = jsonObject.optBoolean("isPaused");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalIsPaused = isPaused;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfIsPausedChanged(finalIsPaused);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfSupportWatermarkChanged(String realData) {
        // supportWatermark is delivered as received. Two identical notifications in a row cause
        // two identical listener calls, because no earlier value is compared.
        boolean supportWatermark = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            supportWatermark = jsonObject.optBoolean("supportWatermark");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalSupportWatermark = supportWatermark;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfSupportWatermarkChanged(finalSupportWatermark);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfSupportCohostChanged(String realData) {
        // Reads supportCohost with the same parse-then-post flow; the exception text is logged
        // only in the catch block, never inside the lambda.
        boolean supportCohost = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            supportCohost = jsonObject.optBoolean("supportCohost");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalSupportCohost = supportCohost;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfSupportCohostChanged(finalSupportCohost);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfAttendeeSizeChanged(String realData) {
        // attendeeSizeInfo is an object, not a number, so it is mapped to AttendeeSizeInfo. The
        // audience-size handler below reads a bare int instead and has no null guard.
        AttendeeSizeInfo attendeeSizeInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            if (jsonObject.optJSONObject("attendeeSizeInfo") != null) {
                attendeeSizeInfo = GsonUtil.fromJson(jsonObject.optJSONObject("attendeeSizeInfo").toString(), AttendeeSizeInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        AttendeeSizeInfo finalAttendeeSizeInfo = attendeeSizeInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                if (finalAttendeeSizeInfo == null) {
                    HCLog.e("SDK", "attendeeSizeInfo is null ");
                    return;
                }
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfAttendeeSizeChanged(finalAttendeeSizeInfo);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfAudienceSizeChanged(String realData) {
        // audienceSize is an int. A missing key gives 0, which listeners cannot tell apart from a
        // real count of zero. Worked case: {"audienceSize":"15"} delivers 15.
        int audienceSize = 0;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            audienceSize = jsonObject.optInt("audienceSize");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        int finalAudienceSize = audienceSize;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfAudienceSizeChanged(finalAudienceSize);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfHandupInfoChanged(String realData) {
        // The JSON key is handupInfo while the model class is ConfHandupInfo; a missing member is
        // logged under the key's name.
        ConfHandupInfo confHandupInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            if (jsonObject.optJSONObject("handupInfo") != null) {
                confHandupInfo = GsonUtil.fromJson(jsonObject.optJSONObject("handupInfo").toString(), ConfHandupInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        ConfHandupInfo finalConfHandupInfo = confHandupInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                if (finalConfHandupInfo == null) {
                    HCLog.e("SDK", "handupInfo is null ");
                    return;
                }
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfHandupInfoChanged(finalConfHandupInfo);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfSimuInterpretChanged(String realData) {
        // GsonUtil maps the nested simuInterpretInfo object to SimuInterpretInfo. Whether
        // interpretation is opened arrives separately, through the next handler, and nothing here
        // ties the two together.
        SimuInterpretInfo simuInterpretInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            if (jsonObject.optJSONObject("simuInterpretInfo") != null) {
                simuInterpretInfo = GsonUtil.fromJson(jsonObject.optJSONObject("simuInterpretInfo").toString(), SimuInterpretInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        SimuInterpretInfo finalSimuInterpretInfo = simuInterpretInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                if (finalSimuInterpretInfo == null) {
                    HCLog.e("SDK", "simuInterpretInfo is null ");
                    return;
                }
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfSimuInterpretChanged(finalSimuInterpretInfo);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfIsSimuInterpretOpenedChanged(String realData) {
        // isSimuInterpretOpened defaults to false on a missing key, so an empty payload reports
        // interpretation as not opened.
        boolean isSimuInterpretOpened = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            isSimuInterpretOpened = jsonObject.optBoolean("isSimuInterpretOpened");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalIsSimuInterpretOpened = isSimuInterpretOpened;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfIsSimuInterpretOpenedChanged(finalIsSimuInterpretOpened);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfAudienceVideoLayoutChanged(String realData) {
        // Reads audienceLayoutType and maps it with AudienceLayoutType.enumOf; the local's name
        // mentions video, but the key does not.
        AudienceLayoutType confAudienceVideoLayoutType = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            confAudienceVideoLayoutType = AudienceLayoutType.enumOf(jsonObject.optInt("audienceLayoutType"));
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        AudienceLayoutType finalConfAudienceVideoLayoutType = confAudienceVideoLayoutType;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfAudienceVideoLayoutChanged(finalConfAudienceVideoLayoutType);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfIsAllowAudienceJoinChanged(String realData) {
        // The key is isAllowJoin, not isAllowAudienceJoin, so a payload using the longer name
        // would fall back to false.
        boolean isAllowAudienceJoin = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            isAllowAudienceJoin = jsonObject.optBoolean("isAllowJoin");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalIsAllowAudienceJoin = isAllowAudienceJoin;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfIsAllowAudienceJoinChanged(finalIsAllowAudienceJoin);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfLocalRecordChanged(String realData) {
        // GsonUtil maps the localRecordInfo object to LocalRecordInfo. This handler is separate
        // from the self local-record state handler, which reads an enum int.
        LocalRecordInfo localRecordInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            if (jsonObject.optJSONObject("localRecordInfo") != null) {
                localRecordInfo = GsonUtil.fromJson(jsonObject.optJSONObject("localRecordInfo").toString(), LocalRecordInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        LocalRecordInfo finalLocalRecordInfo = localRecordInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                if (finalLocalRecordInfo == null) {
                    HCLog.e("SDK", "localRecordInfo is null ");
                    return;
                }
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfLocalRecordChanged(finalLocalRecordInfo);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfCloudRecordChanged(String realData) {
        // Worked case: {"cloudRecordInfo":[]} parses, but optJSONObject returns null for an array,
        // so the lambda logs "cloudRecordInfo is null" and returns before any listener.
        CloudRecordInfo cloudRecordInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            if (jsonObject.optJSONObject("cloudRecordInfo") != null) {
                cloudRecordInfo = GsonUtil.fromJson(jsonObject.optJSONObject("cloudRecordInfo").toString(), CloudRecordInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        CloudRecordInfo finalCloudRecordInfo = cloudRecordInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                if (finalCloudRecordInfo == null) {
                    HCLog.e("SDK", "cloudRecordInfo is null ");
                    return;
                }
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfCloudRecordChanged(finalCloudRecordInfo);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfNoStreamNotify(String realData) {
        // noStreamSeconds is an int count. optInt truncates a fractional value, so 12.8 becomes
        // 12, and a missing key gives 0 while still dispatching.
        int noStreamSeconds = 0;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            noStreamSeconds = jsonObject.optInt("noStreamSeconds");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        int finalNoStreamSeconds = noStreamSeconds;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfNoStreamNotify(finalNoStreamSeconds);
                }
            }
        });
    }


    //会议内通知调用的接口。（（UI线程））
    synchronized public void onAttendeeListChanged(String realData) {
        // The whole attendeeList member arrives in one payload and is mapped in a single GsonUtil
        // call while the lock is held.
        AttendeeList attendeeList = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            if (jsonObject.optJSONObject("attendeeList") != null) {
                attendeeList = GsonUtil.fromJson(jsonObject.optJSONObject("attendeeList").toString(), AttendeeList.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        AttendeeList finalAttendeeList = attendeeList;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                if (finalAttendeeList == null) {
                    HCLog.e("SDK", "attendeeList is null ");
                    return;
                }
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onAttendeeListChanged(finalAttendeeList);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onVideoAttendeeListChanged(String realData) {
        // Reads the same attendeeList key and model type as the attendee-list handler; only the
        // listener method differs. So identical text sent here reaches onVideoAttendeeListChanged
        // instead.
        AttendeeList attendeeList = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            if (jsonObject.optJSONObject("attendeeList") != null) {
                attendeeList = GsonUtil.fromJson(jsonObject.optJSONObject("attendeeList").toString(), AttendeeList.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        AttendeeList finalAttendeeList = attendeeList;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                if (finalAttendeeList == null) {
                    HCLog.e("SDK", "attendeeList is null ");
                    return;
                }
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onVideoAttendeeListChanged(finalAttendeeList);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onAudienceListChanged(String realData) {
        // Audience entries also use the AttendeeList model, read from the key audienceList.
        AttendeeList audienceList = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            if (jsonObject.optJSONObject("audienceList") != null) {
                audienceList = GsonUtil.fromJson(jsonObject.optJSONObject("audienceList").toString(), AttendeeList.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        AttendeeList finalAudienceList = audienceList;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                if (finalAudienceList == null) {
                    HCLog.e("SDK", "audienceList is null ");
                    return;
                }
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onAudienceListChanged(finalAudienceList);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onSpeakerListChanged(String realData) {
        // speakerList is mapped to its own SpeakerList type; when the member is missing, listeners
        // get nothing and only a log line is written.
        SpeakerList speakerList = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            if (jsonObject.optJSONObject("speakerList") != null) {
                speakerList = GsonUtil.fromJson(jsonObject.optJSONObject("speakerList").toString(), SpeakerList.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        SpeakerList finalSpeakerList = speakerList;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                if (finalSpeakerList == null) {
                    HCLog.e("SDK", "speakerList is null ");
                    return;
                }
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onSpeakerListChanged(finalSpeakerList);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfSupportWaitingRoomChanged(String realData) {
        // Reads supportWaitingRoom, which pairs with isOpenWaitingRoom in the next handler. The
        // two arrive independently, and no order between them is enforced here.
        boolean supportWaitingRoom = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            supportWaitingRoom = jsonObject.optBoolean("supportWaitingRoom");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalSupportWaitingRoom = supportWaitingRoom;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfSupportWaitingRoomChanged(finalSupportWaitingRoom);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfIsOpenWaitingRoomChanged(String realData) {
        // isOpenWaitingRoom is false on a missing key or a non-boolean value.
        boolean isOpenWaitingRoom = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            isOpenWaitingRoom = jsonObject.optBoolean("isOpenWaitingRoom");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalIsOpenWaitingRoom = isOpenWaitingRoom;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfIsOpenWaitingRoomChanged(finalIsOpenWaitingRoom);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfAllowJoinTypeChanged(String realData) {
        // Reads allowJoinType and maps it with ConfAllowJoinUserType.enumOf; like the other enum
        // handlers, this one does not null-check the enum before dispatch.
        ConfAllowJoinUserType confAllowJoinUserType = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            confAllowJoinUserType = ConfAllowJoinUserType.enumOf(jsonObject.optInt("allowJoinType"));
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        ConfAllowJoinUserType finalConfAllowJoinUserType = confAllowJoinUserType;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfAllowJoinTypeChanged(finalConfAllowJoinUserType);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onWaitingListChanged(String realData) {
        // Waiting-room entries are read from waitingInfoList into the AttendeeList model. Four of
        // the handlers in this class map into AttendeeList, and only the speaker handler uses a
        // different list type.
        AttendeeList waitingInfoList = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            if (jsonObject.optJSONObject("waitingInfoList") != null) {
                waitingInfoList = GsonUtil.fromJson(jsonObject.optJSONObject("waitingInfoList").toString(), AttendeeList.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        AttendeeList finalWaitingInfoList = waitingInfoList;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                if (finalWaitingInfoList == null) {
                    HCLog.e("SDK", "waitingInfoList is null ");
                    return;
                }
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onWaitingListChanged(finalWaitingInfoList);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onConfSupportInviteShareChanged(String realData) {
        // Reads supportInviteShare, a conference-wide flag parsed the same way as the self-level
        // isInviteShare handler but delivered to a different listener method.
        boolean supportInviteShare = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            supportInviteShare = jsonObject.optBoolean("supportInviteShare");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalSupportInviteShare = supportInviteShare;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onConfSupportInviteShareChanged(finalSupportInviteShare);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onCommercialStatusChanged(String realData) {
        // Reads statusType and maps it with CommercialStatusType.enumOf. Worked case:
        // {"statusType":"1"} passes 1, because optInt parses numeric strings.
        CommercialStatusType commercialStatusType = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            commercialStatusType = CommercialStatusType.enumOf(jsonObject.optInt("statusType"));
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        CommercialStatusType finalCommercialStatusType = commercialStatusType;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onCommercialStatusChanged(finalCommercialStatusType);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onAudienceInfoSizeChanged(String realData) {
        // Object-valued: the showAudienceInfo member becomes a ShowAudienceSizeInfo, and its
        // absence stops the dispatch with a log line, unlike the int-valued audience-size handler,
        // which always dispatches.
        ShowAudienceSizeInfo showAudienceInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            if (jsonObject.optJSONObject("showAudienceInfo") != null) {
                showAudienceInfo = GsonUtil.fromJson(jsonObject.optJSONObject("showAudienceInfo").toString(), ShowAudienceSizeInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        ShowAudienceSizeInfo finalShowAudienceInfo = showAudienceInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                if (finalShowAudienceInfo == null) {
                    HCLog.e("SDK", "showAudienceInfo is null ");
                    return;
                }
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onAudienceInfoSizeChanged(finalShowAudienceInfo);
                }
            }
        });
    }

    //会议内会议主屏发生变化。
    synchronized public void onBigVideoUserIdChanged(String realData) {
        // The id is read from the generic key userId, the same key the two refuse handlers read. A
        // missing key delivers 0.
        int bigVideoUserId = 0;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            bigVideoUserId = jsonObject.optInt("userId");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        int finalBigVideoUserId = bigVideoUserId;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onBigVideoUserIdChanged(finalBigVideoUserId);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onInviteOpenMicNotify(String realData) {
        // Three values come from one payload. Only the constructor can throw, so either all three
        // are read or none are; the dispatched values never mix parsed and default values.
        boolean isOpen = false;
        InviteOpenMicType openType = null;
        int inviterUserId = 0;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            isOpen = jsonObject.optBoolean("isOpen");
            // openType goes through InviteOpenMicType.enumOf, so a payload lacking openType passes
            // 0 even when isOpen and inviterUserId are present.
            openType = InviteOpenMicType.enumOf(jsonObject.optInt("openType"));
            inviterUserId = jsonObject.optInt("inviterUserId");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalIsOpen = isOpen;
        InviteOpenMicType finalOpenType = openType;
        int finalInviterUserId = inviterUserId;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    // Each listener receives all three values in one call, in the order flag,
                    // type, inviter id.
                    callback.onInviteOpenMicNotify(finalIsOpen, finalOpenType, finalInviterUserId);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onRefuseOpenMicNotify(String realData) {
        // Worked case: {"userId":1234} delivers 1234 to each listener, and {} delivers 0.
        int userId = 0;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            userId = jsonObject.optInt("userId");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        int finalUserId = userId;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onRefuseOpenMicNotify(finalUserId);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onInviteOpenCameraNotify(String realData) {
        // Reads two values, isOpen and inviterUserId; unlike the microphone invite, there is no
        // type field to map.
        boolean isOpen = false;
        int inviterUserId = 0;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            isOpen = jsonObject.optBoolean("isOpen");
            inviterUserId = jsonObject.optInt("inviterUserId");
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalIsOpen = isOpen;
        int finalInviterUserId = inviterUserId;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    // The flag and the inviter id are passed together, so a payload missing one
                    // key still delivers the other's parsed value alongside the default.
                    callback.onInviteOpenCameraNotify(finalIsOpen, finalInviterUserId);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onRefuseOpenCameraNotify(String realData) {
        // Reads userId and calls onRefuseOpenCameraNotify, in the same way as the refuse-open-mic
        // handler calls its own listener method.
        int userId = 0;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            userId = jsonObject.optInt("userId");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        int finalUserId = userId;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onRefuseOpenCameraNotify(finalUserId);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onInviteOpenMicChanged(String realData) {
        // isInvite drives a change notification that is separate from the invite-open-mic notify
        // handler, which carries an inviter and a type.
        boolean isInvite = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            isInvite = jsonObject.optBoolean("isInvite");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalIsInvite = isInvite;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onInviteOpenMicChanged(finalIsInvite);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onEnableInviteMicCameraChanged(String realData) {
        // This handler and the two after it all read the same key, enable; only the entry point
        // and its listener method tell the three apart.
        boolean enable = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            enable = jsonObject.optBoolean("enable");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalEnable = enable;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onEnableInviteMicCameraChanged(finalEnable);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onEnableForceCloseCameraChanged(String realData) {
        // Reads enable, as the neighbouring handlers do; a payload without it reports the
        // force-close-camera capability as false.
        boolean enable = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            enable = jsonObject.optBoolean("enable");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalEnable = enable;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onEnableForceCloseCameraChanged(finalEnable);
                }
            }
        });
    }

    //会议内通知调用的接口。（（UI线程））
    synchronized public void onEnableAllowOpenCameraChanged(String realData) {
        // Reads enable once more and routes it to onEnableAllowOpenCameraChanged; a parse failure
        // here, as everywhere in this class, produces two log lines and no listener call.
        boolean enable = false;
        boolean hasJsonException = false;
        try {
            JSONObject jsonObject = new JSONObject(realData);
            enable = jsonObject.optBoolean("enable");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalEnable = enable;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
            } else {
                for (IHwmConfStateNotifyCallback callback : callbacks) {
                    callback.onEnableAllowOpenCameraChanged(finalEnable);
                }
            }
        });
    }

}
