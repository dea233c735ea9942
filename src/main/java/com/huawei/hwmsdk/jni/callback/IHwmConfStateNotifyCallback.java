package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.AudienceLayoutType;
import com.huawei.hwmsdk.enums.CommercialStatusType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfShareMode;
import com.huawei.hwmsdk.enums.InviteOpenMicType;
import com.huawei.hwmsdk.enums.LocalRecordState;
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

/**
 * 会议状态通知回调接口
 */

public interface IHwmConfStateNotifyCallback {


    /**
     * 自己角色变化
     * @param confRole 用户角色
     */
    void onSelfRoleChanged(ConfRole confRole);

    /**
     * 自己是否允许发言变化
     * @param isAllow 是否允许
     */
    void onSelfAllowSpeakChanged(boolean isAllow);

    /**
     * 自己是否可以转为观众
     * @param bCanSwitch 是否可以转为观众
     */
    void onSelfCanSwitchToAudienceChanged(boolean bCanSwitch);


    /**
     * 自己名称变化
     * @param name 自己名称
     */
    void onSelfNameChanged(String name);


    /**
     * 与会人数变化
     * @param size 与会人数信息
     */
    void onConfAttendeeSizeChanged(AttendeeSizeInfo size);


    /**
     * 与会者列表变化
     * @param attendeeInfo 与会者列表
     */
    void onAttendeeListChanged(AttendeeList attendeeInfo);


    /**
     * 大画面用户变化
     * @param userID 用户Id
     */
    void onBigVideoUserIdChanged(int userID);


    /**
     * 观众数量变化
     * @param size 观众数量
     */
    void onConfAudienceSizeChanged(int size);


    /**
     * 观众列表变化
     * @param stAudienceVideoInfo 观众列表
     */
    void onAudienceListChanged(AttendeeList stAudienceVideoInfo);


    /**
     * 视频与会者列表变化
     * @param videoAttendeeInfo 视频与会者列表
     */
    void onVideoAttendeeListChanged(AttendeeList videoAttendeeInfo);



    /**
     * 发言人列表变化
     * @param stSpeakList 发言人列表
     */
    void onSpeakerListChanged(SpeakerList stSpeakList);


    /**
     * 等候室列表变化
     * @param stWaitingList 等候室列表
     */
    void onWaitingListChanged(AttendeeList stWaitingList);


    /**
     * 是否允许观众加入变化
     * @param bConfAllowAudiJoin 是否允许观众加入
     */
    void onConfIsAllowAudienceJoinChanged(boolean bConfAllowAudiJoin);


    /**
     * 会议信息变化
     * @param meetingInfo 会议信息
     */
    void onMeetingInfoChanged(MeetingInfo meetingInfo);


    /**
     * 会议是否有主持人变化
     * @param hasHost 是否有主持人
     */
    void onConfHasHostChanged(boolean hasHost);


    /**
     * 观众视频布局变化
     * @param bLayout 布局
     */
    void onConfAudienceVideoLayoutChanged(AudienceLayoutType bLayout);


    /**
     * 会议是否暂停变化
     * @param isDisConnectPause 是否暂停
     */
    void onConfIsPausedChanged(boolean isDisConnectPause);


    /**
     * 自己共享模式变化
     * @param shareMode 共享模式
     */
    void onSelfShareModeChanged(ConfShareMode shareMode);



    /**
     * 自己共享状态变化
     * @param bIsShare 是否正在共享
     */
    void onSelfShareStateChanged(boolean bIsShare);


    /**
     * 邀请打开麦克风/摄像头是否可用变化
     * @param bCanInvite 是否可用
     */
    void onEnableInviteMicCameraChanged(boolean bCanInvite);


    /**
     * 邀请打开麦克风通知
     * @param bCanIvite 是否邀请
     * @param inviteType 邀请类型
     * @param InviteUserID 用户ID
     */
    void onInviteOpenMicNotify(boolean bCanIvite, InviteOpenMicType inviteType, int InviteUserID);


    /**
     * 允许打开摄像头是否可用变化
     * @param bEnableCamera 是否可用
     */
    void onEnableAllowOpenCameraChanged(boolean bEnableCamera);


    /**
     * 邀请打开摄像头通知
     * @param bInvite 是否邀请
     * @param InviteUserID 用户ID
     */
    void onInviteOpenCameraNotify(boolean bInvite, int InviteUserID);


    /**
     * 拒绝打开摄像头通知
     * @param receiveId 用户ID
     */
    void onRefuseOpenCameraNotify(int receiveId);


    /**
     * 拒绝打开麦克风通知
     * @param receiveId 用户ID
     */
    void onRefuseOpenMicNotify(int receiveId);


    /**
     * 强制关闭摄像头是否可用变化
     * @param bCanInvite 是否可用
     */
    void onEnableForceCloseCameraChanged(boolean bCanInvite);



    /**
     * 自己是否被邀请共享变化
     * @param bIsInviteShare 是否被邀请共享
     */
    void onSelfIsInviteShareChanged(boolean bIsInviteShare);


    /**
     * 是否允许自行解除静音变化
     * @param isAllowUnmute 是否允许自行解除静音
     */
    void onConfIsAllowUnmuteChanged(boolean isAllowUnmute);


    /**
     * 会议是否支持邀请共享变化
     * @param bConfHasAllowShareSet 是否支持
     */
    void onConfSupportInviteShareChanged(boolean bConfHasAllowShareSet);


    /**
     * 会议是否支持字幕变化
     * @param bConfSupportSubtitle 是否支持字幕
     */
    void onConfIsSupportSubtitleChanged(boolean bConfSupportSubtitle);


    /**
     * 同声传译信息变化
     * @param channelInfo 同声传译信息
     */
    void onConfSimuInterpretChanged(SimuInterpretInfo channelInfo);


    /**
     * 同声传译是否开启变化
     * @param isOpened 是否开启
     */
    void onConfIsSimuInterpretOpenedChanged(boolean isOpened);


    /**
     * 自己传译员信息变化
     * @param interpreterInfo 传译员信息
     */
    void onSelfInterpreterChanged(InterpreterInfo interpreterInfo);


    /**
     * 邀请打开麦克风状态变化
     * @param isOpen 状态
     */
    void onInviteOpenMicChanged(boolean isOpen);


    /**
     * 自己举手状态变化 {@link #onConfHandupInfoChanged}
     * @param bHandup 自己举手状态
     */
    void onSelfHandupChanged(boolean bHandup);


    /**
     * 会议举手信息变化 {@link #onSelfHandupChanged}
     * @param stConfHandupInfo 举手信息
     */
    void onConfHandupInfoChanged(ConfHandupInfo stConfHandupInfo);


    /**
     * 自己本地录制状态变化
     * @param state 本地录制状态
     */
    void onSelfLocalRecordStateChanged(LocalRecordState state);


    /**
     * 会议本地录制信息变化
     * @param stLocalRecordInfo 录制信息
     */
    void onConfLocalRecordChanged(LocalRecordInfo stLocalRecordInfo);


    /**
     * 会议点名信息变化
     * @param stRrollCallInfo 点名信息
     */
    void onConfRollCallInfoChanged(RollCallInfo stRrollCallInfo);


    /**
     * 会议云录制信息变化
     * @param cloudRecordInfo 云录制信息
     */
    void onConfCloudRecordChanged(CloudRecordInfo cloudRecordInfo);


    /**
     * 自己本地录制权限变化 {@link #onSelfHasCloudRecordPermissionChanged}
     * @param bPermission 是否拥有本地录制权限
     */
    void onSelfHasLocalRecordPermissionChanged(boolean bPermission);


    /**
     * 自己云录制权限变化 {@link #onSelfHasLocalRecordPermissionChanged}
     * @param bPermission 是否拥有云录制权限
     */
    void onSelfHasCloudRecordPermissionChanged(boolean bPermission);


    /**
     * 会议商业化状态变化
     * @param type {@link CommercialStatusType}
     */
    void onCommercialStatusChanged(CommercialStatusType type);


    /**
     * 会议无码流通知
     * @param bIsHasStream 码流状态
     */
    void onConfNoStreamNotify(int bIsHasStream);


    /**
     * 会议锁定状态变化
     * @param isLocked 是否锁定
     */
    void onConfIsLockedChanged(boolean isLocked);


    /**
     * 会议共享锁定状态变化
     * @param isLock 是否锁定共享
     */
    void onConfIsShareLockedChanged(boolean isLock);


    /**
     * 会议是否禁止聊天变化
     * @param isForbidden 是否禁止聊天
     */
    void onConfIsForbiddenChatChanged(boolean isForbidden);


    /**
     * 会议全体静音状态变化
     * @param isAllMuted 是否全体静音
     */
    void onConfIsAllMutedChanged(boolean isAllMuted);


    /**
     * 允许入会用户类型变化
     * @param type 允许入会用户类型
     */
    void onConfAllowJoinTypeChanged(ConfAllowJoinUserType type);

    /**
     * 会议等候室开关状态通知
     * @param isOpenWaitingRoom 是否开启等候室
     */
    void onConfIsOpenWaitingRoomChanged(boolean isOpenWaitingRoom);

    /**
     * 会议是否支持水印
     * @param isSupportWatermark 是否支持水印
     */
    void onConfSupportWatermarkChanged(boolean isSupportWatermark);

    /**
     * 会议是否支持联席主持人
     * @param isSupportCohost 是否支持联席主持人
     */
    void onConfSupportCohostChanged(boolean isSupportCohost);
    
    /**
     * 当前会议是否支持等候室
     * @param isSupport 是否支持等候室
     */
    void onConfSupportWaitingRoomChanged(boolean isSupport);


    /**
     * 会议广播信息变化
     * @param broadcastInfo 广播信息
     */
    void onConfBroadcastInfoChanged(BroadcastInfo broadcastInfo);

    /**
     * 观众人数显示信息变化
     * @param showAudienceSizeInfo 观众人数显示信息
     */
    void onAudienceInfoSizeChanged(ShowAudienceSizeInfo showAudienceSizeInfo);

}
