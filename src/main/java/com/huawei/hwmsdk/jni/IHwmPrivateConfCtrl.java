/*
 * Declares three further native meeting-control calls, for inviting a hardware terminal, AI
 * recording and chat muting, each returning an int, plus two setters that take a long for notify
 * and result callbacks.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.model.param.InviteHardTerminalParam;

public class IHwmPrivateConfCtrl {
    private static final IHwmPrivateConfCtrl INSTANCE = new IHwmPrivateConfCtrl();

    public static IHwmPrivateConfCtrl getInstance() {
        return INSTANCE;
    }

    public native void setPrivateConfCtrlNotifyCallback(long callback);

    public native void setPrivateConfCtrlResultCallback(long callback);

    public native int inviteHardTerminal(InviteHardTerminalParam param);

    public native int aiConfRecord(boolean isAIRecord);

    public native int muteChat(boolean isForbid);

}
