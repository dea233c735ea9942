/*
 * Forwards result strings for conference-control operations (attendee management, host and co-host
 * roles, locking, recording, interpretation, waiting room, audience, sharing, camera and mic
 * invitations, subtitles, leaving and ending) to CallbackManager on the main thread. Every handler
 * has the same shape. Under the object's monitor it posts a task through HwmContext. That task
 * calls CallbackManager.doCallbackWithResult with a fixed operation key, the raw cbData string, a
 * do-nothing ActionRunnable and null. No handler parses cbData, so the key string is the only
 * thing that differs between handlers and the only way CallbackManager can tell them apart.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmsdk.common.ActionRunnable;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.jni.callback.IHwmConfCtrlResultCallback;

import java.util.List;

/**
 * Huawei Meeting native callback.
 */
public class IConfCtrlResultCallback extends BaseCallback {
    List<IHwmConfCtrlResultCallback> callbacks;

    /**
     * Hands the fixed name string "IHwmConfCtrlResultCallback" to BaseCallback and keeps the
     * caller's list reference by direct assignment, without copying it.
     */
    public IConfCtrlResultCallback(List<IHwmConfCtrlResultCallback> callbacks) {
        super("IHwmConfCtrlResultCallback");
        this.callbacks = callbacks;
    }

    /**
     * Calls on one instance are serialized on its monitor. The body only hands a task to
     * runOnMainThread, so the lock covers the scheduling step, and the delivery itself happens
     * inside that task.
     */
    public synchronized void onSetAudienceVideoLayoutResult(String cbData) {
        // Delivery moves onto the main thread, so CallbackManager and anything it calls run there
        // rather than on the thread that invoked this handler.
        HwmContext.getInstance().runOnMainThread(() -> {
            // The ActionRunnable has an empty body, so this handler adds no processing of cbInfo.
            // Whatever is done with the result is left to CallbackManager.
            ActionRunnable runnable = cbInfo -> {
            };
            // Only this key string identifies the operation to CallbackManager, so no other
            // handler here may reuse it. cbData goes through unparsed, and the last argument is
            // null.
            CallbackManager.getInstance().doCallbackWithResult("setAudienceVideoLayout", cbData, runnable, null);
        });
    }

    /**
     * Hanging up an attendee and removing one (the next handler) are reported under distinct keys,
     * so CallbackManager receives them as separate operations.
     */
    public synchronized void onHangupAttendeeResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("hangupAttendee", cbData, runnable, null);
        });
    }

    public synchronized void onRemoveAttendeeResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("removeAttendee", cbData, runnable, null);
        });
    }

    public synchronized void onAddAttendeeResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("addAttendee", cbData, runnable, null);
        });
    }

    /**
     * Locking the conference and locking sharing (the next handler) are two separate operations
     * with keys lockConf and lockShare. A result for one is never passed under the other's key.
     */
    public synchronized void onLockConfResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("lockConf", cbData, runnable, null);
        });
    }

    public synchronized void onLockShareResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("lockShare", cbData, runnable, null);
        });
    }

    /**
     * Interpretation results come in under two keys: interpreterConfirm here and
     * setLanguageChannel in the next handler, each forwarded independently.
     */
    public synchronized void onInterpreterConfirmResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("interpreterConfirm", cbData, runnable, null);
        });
    }

    public synchronized void onSetLanguageChannelResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("setLanguageChannel", cbData, runnable, null);
        });
    }

    /**
     * Granting local recording to an attendee and setting the local record mode (next handler) are
     * separate keys, although both concern local recording.
     */
    public synchronized void onLocalRecordGrantAttendeeResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("localRecordGrantAttendee", cbData, runnable, null);
        });
    }

    public synchronized void onSetLocalRecordModeResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("setLocalRecordMode", cbData, runnable, null);
        });
    }

    public synchronized void onSwitchRoleByHostResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("switchRoleByHost", cbData, runnable, null);
        });
    }

    /**
     * Cloud recording has a single key for all its operations here, so any distinction between
     * record actions has to be carried inside cbData.
     */
    public synchronized void onOperateCloudRecordResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("operateCloudRecord", cbData, runnable, null);
        });
    }

    public synchronized void onBroadcastAttendeeResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("broadcastAttendee", cbData, runnable, null);
        });
    }

    public synchronized void onAllowAudienceJoinResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("allowAudienceJoin", cbData, runnable, null);
        });
    }

    public synchronized void onAllowAudienceSpeakResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("allowAudienceSpeak", cbData, runnable, null);
        });
    }

    public synchronized void onMuteAllAttendeeResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("muteAllAttendee", cbData, runnable, null);
        });
    }

    /**
     * The request, release and grant host-role handlers each post their own task with their own
     * key. None of them reads or changes shared state in this class.
     */
    public synchronized void onRequestHostRoleResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("requestHostRole", cbData, runnable, null);
        });
    }

    public synchronized void onReleaseHostRoleResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("releaseHostRole", cbData, runnable, null);
        });
    }

    public synchronized void onGrantHostRoleResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("grantHostRole", cbData, runnable, null);
        });
    }

    public synchronized void onAttendeeHandsupResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("attendeeHandsup", cbData, runnable, null);
        });
    }

    /**
     * Muting a single attendee uses the muteAttendee key, while muting everyone uses
     * muteAllAttendee above, so per-attendee and all-attendee results stay distinct.
     */
    public synchronized void onMuteAttendeeResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("muteAttendee", cbData, runnable, null);
        });
    }

    public synchronized void onAllowAttendeeUnMuteResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("allowAttendeeUnMute", cbData, runnable, null);
        });
    }

    public synchronized void onSetCohostRightResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("setCohostRight", cbData, runnable, null);
        });
    }

    public synchronized void onRenameResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("rename", cbData, runnable, null);
        });
    }

    public synchronized void onPauseConfResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("pauseConf", cbData, runnable, null);
        });
    }

    public synchronized void onInviteShareResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("inviteShare", cbData, runnable, null);
        });
    }

    public synchronized void onAnswerInviteShareResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("answerInviteShare", cbData, runnable, null);
        });
    }

    /**
     * Admitting one waiting attendee and admitting all of them (next handler) use different keys:
     * allowWaitingAttendeeEnter and allowAllWaitingAttendeeEnter.
     */
    public synchronized void onAllowWaitingAttendeeEnterResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("allowWaitingAttendeeEnter", cbData, runnable, null);
        });
    }

    public synchronized void onAllowAllWaitingAttendeeEnterResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("allowAllWaitingAttendeeEnter", cbData, runnable, null);
        });
    }

    /**
     * Removing one waiting attendee and removing all of them follow the same split as admission,
     * with removeWaitingAttendee here and removeAllWaitingAttendee next.
     */
    public synchronized void onRemoveWaitingAttendeeResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("removeWaitingAttendee", cbData, runnable, null);
        });
    }

    public synchronized void onRemoveAllWaitingAttendeeResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("removeAllWaitingAttendee", cbData, runnable, null);
        });
    }

    public synchronized void onMoveToWaitingRoomResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("moveToWaitingRoom", cbData, runnable, null);
        });
    }

    public synchronized void onOpenWaitingRoomResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("openWaitingRoom", cbData, runnable, null);
        });
    }

    public synchronized void onUpdateAllowJoinUserTypeResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("updateAllowJoinUserType", cbData, runnable, null);
        });
    }

    /**
     * Ending the conference and leaving it (leaveConf further down) are forwarded under separate
     * keys, so the two outcomes reach CallbackManager as different operations.
     */
    public synchronized void onEndConfResult(String cbData) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("endConf", cbData, runnable, null);
        });
    }

    /**
     * The handlers from here to the end keep the same synchronized, post-to-main-thread shape. A
     * new result type is added by copying it with a new key that no other handler uses.
     */
    public synchronized void onOpenSubtitleResult(String cbData){
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("openSubtitle", cbData, runnable, null);
        });
    }

    public synchronized void onLeaveConfResult(String cbData){
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("leaveConf", cbData, runnable, null);
        });
    }

    public synchronized void onRefuseOpenMicResult(String cbData){
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("refuseOpenMic", cbData, runnable, null);
        });
    }

    public synchronized void onInviteOpenCameraResult(String cbData){
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("inviteOpenCamera", cbData, runnable, null);
        });
    }

    public synchronized void onRefuseOpenCameraResult(String cbData){
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("refuseOpenCamera", cbData, runnable, null);
        });
    }

    /**
     * Camera permission results are split across inviteOpenCamera, refuseOpenCamera and this
     * allowAttendeeOpenCamera key, each forwarded unparsed like the rest.
     */
    public synchronized void onAllowAttendeeOpenCameraResult(String cbData){
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable runnable = cbInfo -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("allowAttendeeOpenCamera", cbData, runnable, null);
        });
    }
}
