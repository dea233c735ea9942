/*
 * Bridges Java callers to the native conference-control singleton IHwmConfCtrl, so a caller can
 * end or leave a meeting, manage attendees, roles, recording, waiting room, sharing and media
 * permissions. The constructor registers two native callback bridges, one built on a
 * result-listener list and one on a notify-listener list; the add/remove methods change the notify
 * list. Nearly every control method follows one sequence: store the caller's SdkCallback in
 * CallbackManager under a key equal to the method name, call the native method, and on a non-zero
 * return remove that key and report the mapped SDKERR through onFailed at once. generalWatch and
 * setLocalRecordPath instead return the mapped SDKERR directly and register nothing. endConf and
 * leaveConf also tear down data conference, rendering and audio routing before calling native.
 */
package com.huawei.hwmsdk;

import com.huawei.hwmsdk.callback.IConfCtrlNotifyCallback;
import com.huawei.hwmsdk.callback.IConfCtrlResultCallback;
import com.huawei.hwmsdk.common.AudioRouteHelper;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.DataConfHelper;
import com.huawei.hwmsdk.common.RenderHelper;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ClientRecordMode;
import com.huawei.hwmsdk.enums.CloudRecordType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SetLanguageChannelType;
import com.huawei.hwmsdk.jni.IHwmConfCtrl;
import com.huawei.hwmsdk.jni.callback.IHwmConfCtrlNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmConfCtrlResultCallback;
import com.huawei.hwmsdk.model.param.GeneralWatchItemParam;
import com.huawei.hwmsdk.model.param.GeneralWatchItemParamEx;
import com.huawei.hwmsdk.model.param.LanguageChannelParam;
import com.huawei.hwmsdk.model.result.AddAttendeeList;
import com.huawei.hwmsdk.model.result.GrantAttendRecordResult;
import com.huawei.hwmsdk.model.result.InviteShareResult;
import com.huawei.hwmsdk.model.result.SetCohostResult;
import com.huawei.hwmsdk.model.result.SwitchRoleResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 会议组件Api
 */
public class IConfCtrl extends SdkApi {
    /**
     * Result-listener list, filled at declaration so it exists before the constructor hands it to
     * the result bridge. CopyOnWriteArrayList lets the list be iterated while other threads change
     * it, with no ConcurrentModificationException.
     */
    CopyOnWriteArrayList<IHwmConfCtrlResultCallback> mConfCtrlResultCallbacks =
            new CopyOnWriteArrayList<>();
    /**
     * Notify-listener list, unlike the result list assigned only inside the constructor;
     * addConfCtrlNotifyCallback and removeConfCtrlNotifyCallback change this list.
     */
    CopyOnWriteArrayList<IHwmConfCtrlNotifyCallback> mConfCtrlNotifyCallbacks;

    /**
     * The native handle goes to SdkApi first, then both callback bridges are registered with the
     * IHwmConfCtrl singleton, so results and notifications are wired before any control method on
     * this instance can run.
     */
    public IConfCtrl(long cPointer) {
        super(cPointer);

        // Wraps the result-listener list in an IConfCtrlResultCallback and gives its native
        // pointer, from getcPointer, to the singleton; the Java bridge object itself is not kept
        // in a field here.
        IHwmConfCtrl.getInstance().setConfCtrlResultCallback(new IConfCtrlResultCallback(mConfCtrlResultCallbacks).getcPointer());

        // Must run before the next line, which passes this list into the notify bridge; swapping
        // the two lines would hand that bridge a null list.
        mConfCtrlNotifyCallbacks = new CopyOnWriteArrayList<IHwmConfCtrlNotifyCallback>();
        IHwmConfCtrl.getInstance().setConfCtrlNotifyCallback(new IConfCtrlNotifyCallback(mConfCtrlNotifyCallbacks).getcPointer());
    }

    /**
     * 添加会议控制通知回调
     *
     * @param confCtrlNotifyCallback 会议控制通知回调
     */
    public synchronized void addConfCtrlNotifyCallback(
            final IHwmConfCtrlNotifyCallback confCtrlNotifyCallback) {
        // Null listeners are ignored and a listener already in the list is not added twice, so one
        // object added twice is held once. synchronized keeps the contains-then-add check atomic
        // against other add and remove calls on this instance.
        if ((confCtrlNotifyCallback != null)
                && (!mConfCtrlNotifyCallbacks.contains(confCtrlNotifyCallback))) {
            mConfCtrlNotifyCallbacks.add(confCtrlNotifyCallback);
        }
    }

    /**
     * 移除会议控制通知回调
     *
     * @param confCtrlNotifyCallback 会议控制通知回调
     */
    public synchronized void removeConfCtrlNotifyCallback(final IHwmConfCtrlNotifyCallback confCtrlNotifyCallback) {

        // Removing a listener that is absent, or null, leaves the list unchanged, because
        // CopyOnWriteArrayList.remove(Object) just returns false in that case.
        mConfCtrlNotifyCallbacks.remove(confCtrlNotifyCallback);
    }

    /**
     * 结束会议
     *
     * @param confCtrlResultCallback 回调
     */
    public void endConf(final SdkCallback<Void> confCtrlResultCallback) {

        // The callback is stored before the native call so that it is already under the "endConf"
        // key if the result arrives at once; the key is a plain method-name string, so each
        // endConf call uses the same slot in CallbackManager.
        CallbackManager.getInstance().putCallback("endConf", confCtrlResultCallback);

        // 退出共享会议做释放处理
        DataConfHelper.leaveDataConf();

        // Render teardown happens on the Java side before native ending is even tried.
        RenderHelper.unInit();

        // Audio routing is switched at this point as part of local teardown, ahead of the native
        // request.
        AudioRouteHelper.setOutCall();

        // The three helper calls above have already run whatever this returns; a non-zero result
        // does not undo the data-conference, render or audio-route changes.
        int result = IHwmConfCtrl.getInstance().endConf();

        // 0 means the native layer accepted the request and the stored callback stays under its
        // key; any other value, for example -1, takes the failure branch.
        if (0 != result) {
            // Removal is by key, not by callback instance, so it clears whatever is stored under
            // "endConf" at this moment.
            CallbackManager.getInstance().removeCallback("endConf");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                // onFailed runs on the calling thread before endConf returns, with the native code
                // mapped through SDKERR.enumOf; a null callback just means the failure is dropped
                // after the key is cleared.
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 增加与会者接口
     *
     * @param attendeeList       与会者列表
     * @param addAttendResultCallback callback
     */
    public void addAttendee(final AddAttendeeList attendeeList,
                            final SdkCallback<Void> addAttendResultCallback) {
        // Same put-call-check sequence as endConf but with no teardown; the attendee list is
        // passed unchanged to the native layer and the caller receives no value on success, as the
        // Void type shows.
        CallbackManager.getInstance().putCallback("addAttendee", addAttendResultCallback);
        // The native int is checked only for zero or non-zero here; its specific meaning is
        // resolved by SDKERR.enumOf on the failure path.
        int result = IHwmConfCtrl.getInstance().addAttendee(attendeeList);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("addAttendee");
            // 同步调用返回错误
            if (null != addAttendResultCallback) {
                addAttendResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 挂断与会者接口
     *
     * @param termId                term ID
     * @param confCtrlResultCallback 回调
     */
    public void hangupAttendee(final int termId,
                               final SdkCallback<Void> confCtrlResultCallback) {
        // Stores the callback under "hangupAttendee"; termId is passed through unchecked, so
        // validating it is left to the native side.
        CallbackManager.getInstance().putCallback("hangupAttendee", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().hangupAttendee(termId);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("hangupAttendee");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 移除与会者
     *
     * @param termId                term ID
     * @param confCtrlResultCallback 回调
     */
    public void removeAttendee(final int termId,
                               final SdkCallback<Void> confCtrlResultCallback) {
        // Same sequence keyed "removeAttendee"; termId goes to native without any range or
        // existence check on the Java side.
        CallbackManager.getInstance().putCallback("removeAttendee", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().removeAttendee(termId);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("removeAttendee");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 广播与会者
     *
     * @param termId                term id
     * @param isBroadcast           是否广播 true:广播, false:取消广播
     * @param confCtrlResultCallback 回调
     */
    public void broadcastAttendee(final int termId, final boolean isBroadcast,
                                  final SdkCallback<Boolean> confCtrlResultCallback) {
        // The callback type is SdkCallback<Boolean>, so a success delivered later can carry a
        // flag, whereas a synchronous failure only ever reaches onFailed. isBroadcast selects
        // broadcast or cancel in a single call.
        CallbackManager.getInstance().putCallback("broadcastAttendee", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().broadcastAttendee(termId, isBroadcast);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("broadcastAttendee");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 申请主持人
     *
     * @param password              密码
     * @param confCtrlResultCallback 回调
     */
    public void requestHostRole(final String password,
                                final SdkCallback<Void> confCtrlResultCallback) {
        // The password string is forwarded as is; null or empty handling is up to the native
        // requestHostRole.
        CallbackManager.getInstance().putCallback("requestHostRole", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().requestHostRole(password);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("requestHostRole");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 释放主持人
     *
     * @param confCtrlResultCallback 回调
     */
    public void releaseHostRole(final SdkCallback<Void> confCtrlResultCallback) {
        // Takes no target parameter, unlike grantHostRole, and uses the same key-registration and
        // synchronous-failure sequence.
        CallbackManager.getInstance().putCallback("releaseHostRole", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().releaseHostRole();

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("releaseHostRole");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 授权其他与会者成为主持人
     *
     * @param termId                term ID
     * @param confCtrlResultCallback 回调
     */
    public void grantHostRole(final int termId,
                              final SdkCallback<Void> confCtrlResultCallback) {
        // Registers under "grantHostRole" and passes the target termId to native; failure again
        // clears the key before onFailed is called.
        CallbackManager.getInstance().putCallback("grantHostRole", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().grantHostRole(termId);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("grantHostRole");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 允许与会者自解静音
     *
     * @param bFlag                 是否允许
     * @param confCtrlResultCallback 回调
     */
    public void allowAttendeeUnMute(final boolean bFlag,
                                    final SdkCallback<Boolean> confCtrlResultCallback) {
        // One boolean controls the permission for all attendees; the Boolean-typed callback is
        // stored under "allowAttendeeUnMute".
        CallbackManager.getInstance().putCallback("allowAttendeeUnMute", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().allowAttendeeUnMute(bFlag);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("allowAttendeeUnMute");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 锁定会议
     *
     * @param bFlag                 bFlag 是否锁定会议
     * @param confCtrlResultCallback 回调
     */
    public void lockConf(final boolean bFlag,
                         final SdkCallback<Void> confCtrlResultCallback) {
        // bFlag chooses lock or unlock, so both directions share one callback key and one native
        // entry point.
        CallbackManager.getInstance().putCallback("lockConf", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().lockConf(bFlag);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("lockConf");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 锁定共享
     *
     * @param bFlag                 bFlag 是否锁定共享
     * @param confCtrlResultCallback 回调
     */
    public void lockShare(final boolean bFlag,
                          final SdkCallback<Boolean> confCtrlResultCallback) {
        // Like lockConf, but the callback is Boolean-typed and keyed "lockShare".
        CallbackManager.getInstance().putCallback("lockShare", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().lockShare(bFlag);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("lockShare");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 同声传译员确认角色接口
     *
     * @param bFlag                 bFlag 是否确认同声传译角色
     * @param confCtrlResultCallback 回调
     */
    public void interpreterConfirm(final boolean bFlag,
                                   final SdkCallback<Void> confCtrlResultCallback) {
        // Confirms or declines the interpreter role through bFlag; on a non-zero return the
        // callback is cleared and failed at once.
        CallbackManager.getInstance().putCallback("interpreterConfirm", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().interpreterConfirm(bFlag);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("interpreterConfirm");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }

    }

    /**
     * 允许与会者录制
     *
     * @param attendeeId            与会者ID
     * @param isGrant               是否允许其他与会者录制
     * @param confCtrlResultCallback 回调
     */
    public void localRecordGrantAttendee(final int attendeeId, final boolean isGrant,
                                         final SdkCallback<GrantAttendRecordResult> confCtrlResultCallback) {
        // The key "localRecordGrantAttendee" is split over two lines but is still the method name,
        // so it matches the removeCallback key below; success is typed as GrantAttendRecordResult.
        CallbackManager.getInstance().putCallback("localRecordGrantAttendee",
                confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().localRecordGrantAttendee(attendeeId, isGrant);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("localRecordGrantAttendee");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 设置本地录制模式
     *
     * @param recordType            录制模式
     * @param confCtrlResultCallback 回调
     */
    public void setLocalRecordMode(final ClientRecordMode recordType,
                                   final SdkCallback<ClientRecordMode> confCtrlResultCallback) {
        // The requested ClientRecordMode is forwarded and the callback is typed with the same
        // enum, so a later success can report a mode value.
        CallbackManager.getInstance().putCallback("setLocalRecordMode", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().setLocalRecordMode(recordType);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("setLocalRecordMode");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 与会者角色切换
     *
     * @param termId                term ID
     * @param confRole              与会者角色变更为
     * @param confCtrlResultCallback 回调
     */
    public void switchRoleByHost(final int termId, final ConfRole confRole,
                                 final SdkCallback<SwitchRoleResult> confCtrlResultCallback) {
        // Takes both the target termId and the new ConfRole; success is typed SwitchRoleResult,
        // while failure follows the shared synchronous path.
        CallbackManager.getInstance().putCallback("switchRoleByHost", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().switchRoleByHost(termId, confRole);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("switchRoleByHost");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 操作云录制
     *
     * @param cloudRecordMode       操作云录制模式
     * @param confCtrlResultCallback 回调
     */
    public void operateCloudRecord(final CloudRecordType cloudRecordMode,
                                   final SdkCallback<Boolean> confCtrlResultCallback) {

        // One entry point covers every CloudRecordType value, so a single key "operateCloudRecord"
        // serves all record operations.
        CallbackManager.getInstance().putCallback("operateCloudRecord", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().operateCloudRecord(cloudRecordMode);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("operateCloudRecord");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }

    }

    /**
     * 演讲者允许观众说话
     *
     * @param attendeeId            与会者ID
     * @param profile               是否允许
     * @param confCtrlResultCallback 回调
     */
    public void allowAudienceSpeak(final int attendeeId, final boolean profile,
                                   final SdkCallback<Boolean> confCtrlResultCallback) {
        // attendeeId and the profile flag go straight to native; a non-zero return clears
        // "allowAudienceSpeak" and fails the callback synchronously.
        CallbackManager.getInstance().putCallback("allowAudienceSpeak", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().allowAudienceSpeak(attendeeId, profile);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("allowAudienceSpeak");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 允许观众加入
     *
     * @param audienceAutoInvite    true:允许观众自动加入 false:不允许观众自动加入
     * @param confCtrlResultCallback 回调
     */
    public void allowAudienceJoin(final boolean audienceAutoInvite,
                                  final SdkCallback<Boolean> confCtrlResultCallback) {
        // The flag sets whether audience members may join automatically; the Boolean callback is
        // stored under "allowAudienceJoin".
        CallbackManager.getInstance().putCallback("allowAudienceJoin", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().allowAudienceJoin(audienceAutoInvite);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("allowAudienceJoin");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 设置协助主持人
     *
     * @param termId                term ID
     * @param isAssiantHost         是否协助主持人
     * @param confCtrlResultCallback 回调
     */
    public void setCohostRight(final int termId, final boolean isAssiantHost,
                               final SdkCallback<SetCohostResult> confCtrlResultCallback) {
        // isAssiantHost grants or removes the co-host right for termId; success is typed
        // SetCohostResult.
        CallbackManager.getInstance().putCallback("setCohostRight", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().setCohostRight(termId, isAssiantHost);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("setCohostRight");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 与会者重命名
     *
     * @param termId                term ID
     * @param name                  重命名为
     * @param confCtrlResultCallback 回调
     */
    public void rename(final int termId, final String name,
                       final SdkCallback<Void> confCtrlResultCallback) {
        // The new name is forwarded unvalidated; null, empty or over-long names are handled, if at
        // all, by native rename.
        CallbackManager.getInstance().putCallback("rename", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().rename(termId, name);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("rename");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 静音全部与会者
     *
     * @param bFlag                 true:静音 false:解静音
     * @param bByForce              true：强制静音 false:非强制静音
     * @param confCtrlResultCallback 回调
     */
    public void muteAllAttendee(final boolean bFlag, final boolean bByForce,
                                final SdkCallback<Integer> confCtrlResultCallback) {
        // Two flags go to native together; bByForce is sent even when bFlag requests unmute, and
        // what it means then is decided by native. Success is typed Integer.
        CallbackManager.getInstance().putCallback("muteAllAttendee", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().muteAllAttendee(bFlag, bByForce);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("muteAllAttendee");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 暂停会议
     *
     * @param bIsPause              true:暂停 false:恢复
     * @param confCtrlResultCallback 回调
     */
    public void pauseConf(final boolean bIsPause,
                          final SdkCallback<Boolean> confCtrlResultCallback) {
        // bIsPause selects pause or resume under one key, "pauseConf".
        CallbackManager.getInstance().putCallback("pauseConf", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().pauseConf(bIsPause);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("pauseConf");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 允许终端入会
     *
     * @param termId                term ID
     * @param confCtrlResultCallback 回调
     */
    public void allowWaitingAttendeeEnter(final int termId,
                                          final SdkCallback<Void> confCtrlResultCallback) {
        // Admits a single waiting attendee by termId; compare allowAllWaitingAttendeeEnter, which
        // admits everyone and takes no id.
        CallbackManager.getInstance().putCallback("allowWaitingAttendeeEnter", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().allowWaitingAttendeeEnter(termId);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("allowWaitingAttendeeEnter");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 允许所有终端入会
     *
     * @param confCtrlResultCallback 回调
     */
    public void allowAllWaitingAttendeeEnter(final SdkCallback<Void> confCtrlResultCallback) {
        // Stored under its own key, so it does not share a CallbackManager slot with the
        // single-attendee variant.
        CallbackManager.getInstance().putCallback("allowAllWaitingAttendeeEnter", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().allowAllWaitingAttendeeEnter();

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("allowAllWaitingAttendeeEnter");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 入会后离开会议
     *
     * @param confCtrlResultCallback 回调
     */
    public void leaveConf(final SdkCallback<Void> confCtrlResultCallback) {

        // Registers under "leaveConf" first, then runs the same three teardown steps as endConf,
        // in the same order, before asking native to leave.
        CallbackManager.getInstance().putCallback("leaveConf", confCtrlResultCallback);

        // Data-conference release happens here even when the native leave later fails; nothing in
        // this method reverses it.
        DataConfHelper.leaveDataConf();

        RenderHelper.unInit();

        AudioRouteHelper.setOutCall();

        // As in endConf, the local teardown above is not rolled back when this returns non-zero.
        int result = IHwmConfCtrl.getInstance().leaveConf();

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("leaveConf");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 会议所有视频通用设置接口（会中生效）
     *
     * @param generalWatchList 通用设置图像列表
     * @return 结果
     */
    public SDKERR generalWatch(List<GeneralWatchItemParamEx> generalWatchList) {
        // Converts each GeneralWatchItemParamEx into the GeneralWatchItemParam form the native
        // call takes, through RenderHelper; the native layer never sees the Ex items.
        List<GeneralWatchItemParam> watchItemList = RenderHelper.processHandle(generalWatchList);

        // Synchronous: the native int is mapped through SDKERR.enumOf and returned, and nothing is
        // put in CallbackManager, so no callback is tied to this call.
        return SDKERR.enumOf(IHwmConfCtrl.getInstance().generalWatch(watchItemList));
    }

    /**
     * 静音与会者接口
     *
     * @param termId                term ID
     * @param bFlag                 是否取消静音
     * @param confCtrlResultCallback 回调
     */
    public void muteAttendee(final int termId,
                             final boolean bFlag, final SdkCallback<Boolean> confCtrlResultCallback) {
        // Mutes or unmutes one termId, unlike muteAllAttendee; the Boolean callback is stored
        // under "muteAttendee".
        CallbackManager.getInstance().putCallback("muteAttendee", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().muteAttendee(termId, bFlag);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("muteAttendee");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 会中设置语言频道接口
     *
     * @param laguageChannelParam 语言频道
     * @param confCtrlResultCallback 回调
     */
    public void setLanguageChannel(final LanguageChannelParam laguageChannelParam,
                                   final SdkCallback<SetLanguageChannelType> confCtrlResultCallback) {

        // The language-channel parameter object is passed through whole; success is typed with the
        // SetLanguageChannelType enum.
        CallbackManager.getInstance().putCallback("setLanguageChannel", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().setLanguageChannel(laguageChannelParam);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("setLanguageChannel");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 会中终端举手接口
     *
     * @param termId                term ID
     * @param bFlag                 true:取消举手 false:举手
     * @param confCtrlResultCallback 回调
     */
    public void attendeeHandsup(final int termId,
                                final boolean bFlag, final SdkCallback<Boolean> confCtrlResultCallback) {
        // bFlag and termId are forwarded together, so the same call serves raising and lowering a
        // hand for any attendee id the native side accepts.
        CallbackManager.getInstance().putCallback("attendeeHandsup", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().attendeeHandsup(termId, bFlag);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("attendeeHandsup");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 会中应答演讲共享
     *
     * @param bFlag                 true:同意 false:拒绝
     * @param inviteType            邀请类型
     * @param confCtrlResultCallback 回调
     */
    public void answerInviteShare(final boolean bFlag, final int inviteType,
                                  final SdkCallback<InviteShareResult> confCtrlResultCallback) {
        // inviteType is a plain int forwarded unchanged; success is typed InviteShareResult, the
        // same type inviteShare uses, but under a separate key.
        CallbackManager.getInstance().putCallback("answerInviteShare", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().answerInviteShare(bFlag, inviteType);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("answerInviteShare");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 设置本地录制路径
     *
     * @param localRecordPath 录制路径
     * @return 结果
     */
    public SDKERR setLocalRecordPath(final String localRecordPath) {
        // Synchronous, like generalWatch: the path string is forwarded and only the mapped SDKERR
        // comes back, with no callback registered.
        return SDKERR.enumOf(IHwmConfCtrl.getInstance().setLocalRecordPath(localRecordPath));
    }

    /**
     * 移除指定等待终端接口
     *
     * @param termId                term ID
     * @param confCtrlResultCallback 回调
     */
    public void removeWaitingAttendee(final int termId,
                                      final SdkCallback<Void> confCtrlResultCallback) {
        // Removes one waiting attendee by termId under key "removeWaitingAttendee";
        // removeAllWaitingAttendee has its own key.
        CallbackManager.getInstance().putCallback("removeWaitingAttendee", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().removeWaitingAttendee(termId);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("removeWaitingAttendee");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 移除所有等待终端
     *
     * @param confCtrlResultCallback 回调
     */
    public void removeAllWaitingAttendee(final SdkCallback<Void> confCtrlResultCallback) {
        // Takes no id and removes every waiting attendee in one native call.
        CallbackManager.getInstance().putCallback("removeAllWaitingAttendee", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().removeAllWaitingAttendee();

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("removeAllWaitingAttendee");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 入会终端移动到等候室
     *
     * @param termId                term ID
     * @param confCtrlResultCallback 回调
     */
    public void moveToWaitingRoom(final int termId,
                                  final SdkCallback<Void> confCtrlResultCallback) {
        // Moves an attendee who is already in the meeting, by termId, into the waiting room;
        // failure clears the key and calls onFailed at once.
        CallbackManager.getInstance().putCallback("moveToWaitingRoom", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().moveToWaitingRoom(termId);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("moveToWaitingRoom");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 开启/关闭等候室
     *
     * @param openFlag              开启/关闭
     * @param confCtrlResultCallback 回调
     */
    public void openWaitingRoom(final boolean openFlag,
                                final SdkCallback<Boolean> confCtrlResultCallback) {
        // openFlag opens or closes the waiting room under one key, "openWaitingRoom".
        CallbackManager.getInstance().putCallback("openWaitingRoom", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().openWaitingRoom(openFlag);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("openWaitingRoom");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 更新允许入会的用户类型
     *
     * @param enumOf                允许与会者加入会议账号类型
     * @param confCtrlResultCallback 回调
     */
    public void updateAllowJoinUserType(final ConfAllowJoinUserType enumOf,
                                        final SdkCallback<ConfAllowJoinUserType> confCtrlResultCallback) {
        // The parameter named enumOf is a ConfAllowJoinUserType value, not a call to
        // SDKERR.enumOf; the callback is typed with the same enum.
        CallbackManager.getInstance().putCallback("updateAllowJoinUserType", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().updateAllowJoinUserType(enumOf);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("updateAllowJoinUserType");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 邀请成为共享者
     *
     * @param termId                  term ID
     * @param isSharer              true:邀请成为共享者 false:不邀请
     * @param inviteShareParamCallback 回调
     */
    public void inviteShare(final int termId, final boolean isSharer,
                            final SdkCallback<InviteShareResult> inviteShareParamCallback) {
        // This method's callback parameter is named inviteShareParamCallback instead of
        // confCtrlResultCallback, but it goes through the same key registration and
        // synchronous-failure path.
        CallbackManager.getInstance().putCallback("inviteShare", inviteShareParamCallback);
        int result = IHwmConfCtrl.getInstance().inviteShare(termId, isSharer);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("inviteShare");
            // 同步调用返回错误
            if (null != inviteShareParamCallback) {
                inviteShareParamCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 拒绝终端的开麦申请
     *
     * @param termId                 term ID
     * @param confCtrlResultCallback 回调
     */
    public void refuseOpenMic(final int termId,
                              final SdkCallback<Void> confCtrlResultCallback) {
        // Declines a microphone request from termId; success returns no value, as the Void type
        // shows.
        CallbackManager.getInstance().putCallback("refuseOpenMic", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().refuseOpenMic(termId);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("refuseOpenMic");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 邀请打开摄像头
     *
     * @param termId                 term ID
     * @param isOpen                 是否邀请
     * @param confCtrlResultCallback 回调
     */
    public void inviteOpenCamera(final int termId, final boolean isOpen,
                                 final SdkCallback<Void> confCtrlResultCallback) {
        // isOpen chooses whether the invitation to turn on the camera is sent; the callback is
        // stored under "inviteOpenCamera".
        CallbackManager.getInstance().putCallback("inviteOpenCamera", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().inviteOpenCamera(termId, isOpen);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("inviteOpenCamera");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 允许与会者打开摄像头
     *
     * @param bFlag                 是否可以打开摄像头
     * @param confCtrlResultCallback 回调
     */
    public void allowAttendeeOpenCamera(final boolean bFlag,
                                        final SdkCallback<Void> confCtrlResultCallback) {
        // One flag for all attendees' camera permission, mirroring allowAttendeeUnMute for audio
        // but with a Void callback.
        CallbackManager.getInstance().putCallback("allowAttendeeOpenCamera", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().allowAttendeeOpenCamera(bFlag);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("allowAttendeeOpenCamera");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 拒绝终端的打开摄像头申请
     *
     * @param termId                 term ID
     * @param confCtrlResultCallback 回调
     */
    public void refuseOpenCamera(final int termId,
                                 final SdkCallback<Void> confCtrlResultCallback) {
        // Declines a camera request from termId; like every callback method here, the key is
        // cleared before onFailed runs, so a failed call leaves no stored callback behind.
        CallbackManager.getInstance().putCallback("refuseOpenCamera", confCtrlResultCallback);
        int result = IHwmConfCtrl.getInstance().refuseOpenCamera(termId);

        if (0 != result) {
            CallbackManager.getInstance().removeCallback("refuseOpenCamera");
            // 同步调用返回错误
            if (null != confCtrlResultCallback) {
                confCtrlResultCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

}
