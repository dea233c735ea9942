/*
 * Declares the native methods that act on a meeting: muting, admitting or removing waiting
 * attendees, changing roles, recording, sharing, and ending or leaving. One instance is created
 * when the class loads and is reached through getInstance, and each call goes straight into native
 * code. Two setters take a long for notify and result callbacks. Every other operation returns an
 * int from native code that this class passes back without interpreting it.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.enums.ClientRecordMode;
import com.huawei.hwmsdk.enums.CloudRecordType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.param.GeneralWatchItemParam;
import com.huawei.hwmsdk.model.param.LanguageChannelParam;
import com.huawei.hwmsdk.model.result.AddAttendeeList;

import java.util.List;

public class IHwmConfCtrl {
    /**
     * Created during class initialization, so getInstance never returns null and always returns
     * this same object.
     */
    private static final IHwmConfCtrl INSTANCE = new IHwmConfCtrl();

    public static IHwmConfCtrl getInstance() {
        return INSTANCE;
    }

    /**
     * The callback arrives as a long rather than a Java object, so the Java side holds no
     * reference to it and cannot check it.
     */
    public native void setConfCtrlNotifyCallback(long callback);

    public native void setConfCtrlResultCallback(long callback);

    public native int setLocalRecordPath(String fileDirectory);

    /**
     * Both flags go to native code in a single call, and nothing here checks or combines them
     * first.
     */
    public native int muteAllAttendee(boolean isMute, boolean isAllowSelfUnmute);

    public native int allowAllWaitingAttendeeEnter();

    public native int removeAllWaitingAttendee();

    public native int lockShare(boolean isLock);

    /**
     * Attendees are addressed by an int id; some methods call it userId and others attendeeId, and
     * the declarations give no sign that the two differ.
     */
    public native int hangupAttendee(int userId);

    public native int allowWaitingAttendeeEnter(int userId);

    public native int removeWaitingAttendee(int userId);

    public native int lockConf(boolean isLock);

    public native int updateAllowJoinUserType(ConfAllowJoinUserType mode);

    public native int switchRoleByHost(int userId, ConfRole role);

    /**
     * The whole list is handed to native code in one call; nothing here checks it for null or
     * empty.
     */
    public native int generalWatch(List<GeneralWatchItemParam> list);

    public native int attendeeHandsup(int attendeeId, boolean isHandsUp);

    public native int moveToWaitingRoom(int attendeeId);

    public native int muteAttendee(int attendeeId, boolean isMute);

    public native int grantHostRole(int attendeeId);

    public native int rename(int attendeeId, String newName);

    public native int removeAttendee(int attendeeId);

    /**
     * Takes an enum value; a null passes through unchanged because the Java side adds no check.
     */
    public native int operateCloudRecord(CloudRecordType recordType);

    public native int setCohostRight(int userId, boolean isCohost);

    public native int setLocalRecordMode(ClientRecordMode clientRecordMode);

    public native int localRecordGrantAttendee(int userId, boolean isGrantLocalRecord);

    public native int releaseHostRole();

    /**
     * The password goes to native code as it is, with no check on the Java side.
     */
    public native int requestHostRole(String password);

    public native int inviteOpenCamera(int userId, boolean isOpenCamera);

    /**
     * Takes a single AddAttendeeList object rather than a java.util.List, unlike generalWatch
     * above.
     */
    public native int addAttendee(AddAttendeeList attendeeList);

    public native int answerInviteShare(boolean isShare, int inviteId);

    public native int setLanguageChannel(LanguageChannelParam paramList);

    public native int allowAudienceJoin(boolean isAllowed);

    public native int allowAudienceSpeak(int userId, boolean isAllowed);

    public native int pauseConf(boolean isPause);

    public native int openWaitingRoom(boolean isOpen);

    public native int interpreterConfirm(boolean isFinish);

    public native int refuseOpenCamera(int userId);

    public native int refuseOpenMic(int userId);

    public native int allowAttendeeUnMute(boolean isAllowed);

    public native int allowAttendeeOpenCamera(boolean isAllowed);

    public native int inviteShare(int userId, boolean isIssue);

    public native int endConf();

    public native int broadcastAttendee(int userId, boolean isBroadcast);

    /**
     * Takes no arguments; like the other operations, its int result reaches the caller without
     * interpretation here.
     */
    public native int leaveConf();
}
