/*
 * Bridges the conference SDK's login and meeting state to the IM chat session, and passes chat
 * events on to registered listeners. The singleton owns one ChatLoginLogic and gives it
 * hwMLoginCallBack, so login results reach both the retry logic and the listeners. It also
 * registers a conference-state callback when it is constructed. login converts a
 * LoginPrivateStateInfo into IMLoginInfo and forwards it, and logout clears it. A meeting update
 * carrying a new IM group ID triggers a relogin, and a self-name change updates the name used for
 * the next login.
 */
package com.huawei.hwmconf.sdk.model.im;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.LoginState;
import com.huawei.hwmsdk.jni.callback.IHwmConfStateNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfChatNotifyCallback;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.imsdk.HwMClient;
import com.huawei.imsdk.HwMLoginCallBack;
import com.huawei.imsdk.msg.data.ChatInfo;
import com.huawei.imsdk.msg.data.DeviceInfo;
import com.huawei.imsdk.msg.rtm.QueryChannelRtmMessageAck;

import java.util.concurrent.CopyOnWriteArrayList;

public class IMManager {

    private static final String TAG = IMManager.class.getSimpleName();

    /**
     * Copy-on-write lets the dispatch loops iterate while listeners are added or removed. A
     * listener that throws RuntimeException is logged and does not stop the others.
     */
    private CopyOnWriteArrayList<IHwmPrivateConfChatNotifyCallback> mConfChatNotifyCallbacks;
    /**
     * Last nonzero IM group ID seen; it starts at 0, so the first valid ID counts as a change.
     */
    private long imGroupId;
    private ChatLoginLogic mChatLoginLogic;

    /**
     * Created eagerly when the class loads, which runs the constructor and its callback
     * registration at that moment.
     */
    private static IMManager instance = new IMManager();

    private IHwmConfStateNotifyCallback mConfStateNotifyCallback
            = new ConfStateNotifyCallback() {
        @Override
        public void onSelfNameChanged(String selfName) {
            // Only affects future logins, since setDisplayName just stores the name.
            if (mChatLoginLogic != null) {
                mChatLoginLogic.setDisplayName(selfName);
            }
        }

        @Override
        public void onMeetingInfoChanged(MeetingInfo meetingInfo) {
            if (meetingInfo == null) {
                return;
            }
            if (!TupConfig.isNeedConfChat()) {
                HCLog.i(TAG, " processConfImGroupIdChanged no need conf chat ");
                return;
            }
            // An ID that string2Long turns into 0 is ignored, so the stored group ID is only
            // replaced by a nonzero one.
            long groupId = StringUtil.string2Long(meetingInfo.getImGroupId(), 0L);
            if (groupId == 0) {
                return;
            }
            if (imGroupId != groupId) {
                HCLog.i(TAG, "group id changed");
                imGroupId = groupId;
                // When the client reports status 6, the new ID is stored but no relogin is
                // started.
                if (HwMClient.getInstance().currentLoginStatus() != 6) {
                    if (mChatLoginLogic != null) {
                        mChatLoginLogic.startReLogin();
                    }
                }
            }
        }
    };

    /**
     * ChatLoginLogic hands this to HwMClient on every login. Each login outcome first updates the
     * retry state and then reaches the listeners.
     */
    private HwMLoginCallBack hwMLoginCallBack = new HwMLoginCallBack() {
        @Override
        public void onLoginSuccess() {
            if (mChatLoginLogic != null) {
                mChatLoginLogic.onLoginSuccess();
            }
            if (mConfChatNotifyCallbacks == null) {
                return;
            }
            for (IHwmPrivateConfChatNotifyCallback callback: mConfChatNotifyCallbacks) {
                try {
                    callback.onLoginSuccess();
                } catch (RuntimeException exp) {
                    HCLog.e(TAG, exp.toString());
                }
            }
        }

        @Override
        public void onLoginError(final int errorCode, final String errorDesc) {
            if (mChatLoginLogic != null) {
                mChatLoginLogic.onLoginError(errorCode, errorDesc);
            }
            notifyLoginError(errorCode, errorDesc);
        }

        @Override
        public void onReceiveKickoutNotify(DeviceInfo deviceInfo, long kickOutTime, int reason) {

        }

        @Override
        public void onReceiveTextMessage(ChatInfo result) {
            if (mConfChatNotifyCallbacks == null) {
                return;
            }
            for (IHwmPrivateConfChatNotifyCallback callback: mConfChatNotifyCallbacks) {
                try {
                    callback.onReceiveTextMessage(result);
                } catch (RuntimeException exp) {
                    HCLog.e(TAG, exp.toString());
                }
            }
        }

        @Override
        public void onReLoginSuccess(long extCode) {
            if (mChatLoginLogic != null) {
                mChatLoginLogic.onReLoginSuccess();
            }
            if (mConfChatNotifyCallbacks == null) {
                return;
            }
            for (IHwmPrivateConfChatNotifyCallback callback: mConfChatNotifyCallbacks) {
                try {
                    callback.onReLoginSuccess(extCode);
                } catch (RuntimeException exp) {
                    HCLog.e(TAG, exp.toString());
                }
            }
        }

        @Override
        public void onReLoginFail(int errorCode, String errorDesc) {
            if (mChatLoginLogic != null) {
                mChatLoginLogic.onLoginError(errorCode, errorDesc);
            }
            notifyLoginError(errorCode, errorDesc);
        }

        @Override
        public void onReceiveRtmMessage(QueryChannelRtmMessageAck queryChannelRtmMessageIndAck) {
            if (mConfChatNotifyCallbacks == null) {
                return;
            }
            for (IHwmPrivateConfChatNotifyCallback callback: mConfChatNotifyCallbacks) {
                try {
                    callback.onReceiveRtmMessage(queryChannelRtmMessageIndAck);
                } catch (RuntimeException exp) {
                    HCLog.e(TAG, exp.toString());
                }
            }
        }

        @Override
        public void onQueryRtmMessageFailed(int errorCode, String messageIds) {
            if (mConfChatNotifyCallbacks == null) {
                return;
            }
            for (IHwmPrivateConfChatNotifyCallback callback: mConfChatNotifyCallbacks) {
                try {
                    callback.onQueryRtmMessageFailed(errorCode, messageIds);
                } catch (RuntimeException exp) {
                    HCLog.e(TAG, exp.toString());
                }
            }
        }
    };

    /**
     * Shared by both failure paths, so listeners receive onLoginError for either one.
     */
    private void notifyLoginError(int errorCode, String errorDesc) {
        if (mConfChatNotifyCallbacks == null) {
            return;
        }
        for (IHwmPrivateConfChatNotifyCallback callback: mConfChatNotifyCallbacks) {
            try {
                callback.onLoginError(errorCode, errorDesc);
            } catch (RuntimeException exp) {
                HCLog.e(TAG, exp.toString());
            }
        }
    }

    /**
     * The list and ChatLoginLogic exist before the state callback is registered, so notifications
     * arriving right after registration find both set.
     */
    private IMManager() {
        mConfChatNotifyCallbacks = new CopyOnWriteArrayList<>();
        mChatLoginLogic = new ChatLoginLogic(hwMLoginCallBack);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
    }

    public static IMManager getInstance() {
        return instance;
    }

    /**
     * Null and duplicate observers are dropped; synchronized keeps the contains-then-add check
     * from interleaving with another add.
     */
    public synchronized void addListener(final IHwmPrivateConfChatNotifyCallback observer) {
        if (observer == null) {
            return;
        }
        if (!mConfChatNotifyCallbacks.contains(observer)) {
            mConfChatNotifyCallbacks.add(observer);
        }
    }

    public synchronized void removeListener(final IHwmPrivateConfChatNotifyCallback observer) {
        mConfChatNotifyCallbacks.remove(observer);
    }

    /**
     * Unlogged and logging-out states return early, so logging out goes through logout() instead.
     * Every other state forwards the access token, UUID, MAA URI and gray flag in that constructor
     * order.
     */
    public void login(LoginPrivateStateInfo loginStateInfo) {
        if (loginStateInfo == null) {
            HCLog.e(TAG, "loginStateInfo is null");
            return;
        }
        if (loginStateInfo.getLoginState() == LoginState.LOGIN_STATUS_UN_LOGIN
                || loginStateInfo.getLoginState() == LoginState.LOGIN_STATUS_LOGOUTING) {
            return;
        }
        if (mChatLoginLogic != null) {
            IMLoginInfo imLoginInfo = new IMLoginInfo(loginStateInfo.getAccessToken(),
                    loginStateInfo.getUuid(), loginStateInfo.getMaaUri(),
                    loginStateInfo.getIsGrayUser());
            mChatLoginLogic.loginInfoChanged(imLoginInfo);
        }
    }

    /**
     * The stored info is cleared later on the main thread through clearLoginInfo, not before this
     * returns.
     */
    public void logout() {
        if (mChatLoginLogic != null) {
            mChatLoginLogic.clearLoginInfo();
        }
    }

}
