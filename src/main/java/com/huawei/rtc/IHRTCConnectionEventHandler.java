package com.huawei.rtc;

import com.huawei.rtc.models.HRTCLocalAudioStats;
import com.huawei.rtc.models.HRTCLocalVideoStats;
import com.huawei.rtc.models.HRTCQualityInfo;
import com.huawei.rtc.models.HRTCRemoteAudioStats;
import com.huawei.rtc.models.HRTCRemoteVideoStats;
import com.huawei.rtc.models.HRTCStatsInfo;
import com.huawei.rtc.models.HRTCStreamPacketInfo;
import com.huawei.rtc.models.HRTCUserInfo;
import com.huawei.rtc.models.HRTCVolumeInfo;
import com.huawei.rtc.utils.HRTCEnums;

import java.util.List;

/**
 * 房间连接回调接口。
 */
public abstract class IHRTCConnectionEventHandler {
    /**
     * 网络连接状态事件回调。
     *
     * @param conn HRTCConnection实例。
     */
    public void onMediaConnectStateChange(HRTCConnection conn, HRTCEnums.HRTCMediaConnStateTypes state, HRTCEnums.HRTCMediaConnChangeReason reason, String message) {
    }

    /**
     * 错误回调函数。
     *
     * @param conn HRTCConnection实例。
     * @param errCode 错误码。
     */
    public void onError(HRTCConnection conn, int errCode, String errMsg) {
    }

    /**
     * 警告回调。
     *
     * @param conn HRTCConnection实例。
     * @param warnCode 警告码。
     */
    public void onWarning(HRTCConnection conn, int warnCode, String warnMsg) {
    }

    /**
     * 成功添加到房间回调函数。
     *
     * @param conn HRTCConnection实例。
     * @param rtcRoomId 加入房间时的房间id。
     */
    public void onJoinRoomSuccess(HRTCConnection conn, String rtcRoomId) {
    }

    /**
     * 第一帧远端视频订阅回调。
     *
     * @param conn HRTCConnection实例。
     * @param uID 第一帧远端视频数据的uID。
     * @param width 第一帧远端视频宽。
     * @param height 第一帧远端视频高。
     */
    public void onFirstRemoteVideoDecoded(HRTCConnection conn, String uID, int width, int height) {
    }

    /**
     * 第一帧远端辅流视频订阅回调。
     *
     * @param conn HRTCConnection实例。
     * @param uID 第一帧远端辅流视频数据的uID。
     * @param subStreamID 第一帧远端辅流视频数据的streamID。
     * @param width 第一帧远端视频宽。
     * @param height 第一帧远端视频高。
     */
    public void onFirstRemoteSubStreamDecoded(HRTCConnection conn, String uID, String subStreamID, int width, int height) {
    }

    /**
     * 用户上线回调。
     *
     * @param conn HRTCConnection实例。
     * @param rtcRoomId 加入房间时的房间id。
     * @param uID 用户uid。
     */
    public void onUserJoined(HRTCConnection conn, String rtcRoomId, String uID) {
    }

    /**
     * 用户下线回调。
     *
     * @param conn HRTCConnection实例。
     * @param uID 用户uid。
     * @param reason 用户离开原因。
     */
    public void onUserOffline(HRTCConnection conn, String uID, int reason) {
    }

    /**
     * 其他成员昵称变化回调。
     *
     * @param conn HRTCConnection实例。
     * @param uID 用户uid。
     * @param rtcUserName 用户昵称。
     */
    public void onRemoteUserNameChanged(HRTCConnection conn, String uID, String rtcUserName) {
    }

    /**
     * 自己昵称变化回调。
     *
     * @param conn HRTCConnection实例。
     * @param uID 用户uid。
     * @param rtcUserName 用户昵称。
     */
    public void onUserNameChanged(HRTCConnection conn, String uID, String rtcUserName) {
    }

    /**
     * SDK接入的网络质量回调。
     *
     * @param conn HRTCConnection实例。
     * @param localQuality 本端用户网络质量列表。
     * @param remoteQuality 远端用户网络质量列表。
     */
    public void onNetworkQuality(HRTCConnection conn, List<HRTCQualityInfo> localQuality, List<HRTCQualityInfo> remoteQuality) {
    }

    /**
     * 离开房间回调。
     *
     * @param conn HRTCConnection实例。
     * @param reason 离开房间原因码 {@link HRTCEnums.HRTCLeaveReason}。
     * @param stats 房间会话信息 {@link HRTCStatsInfo}。
     */
    public void onLeaveRoom(HRTCConnection conn, HRTCEnums.HRTCLeaveReason reason, HRTCStatsInfo stats) {
    }

    /**
     * 连接状态变化通知回调。
     *
     * @param conn HRTCConnection实例。
     * @param state HRTC连接状态 {@link HRTCEnums.HRTCConnStateTypes}。
     * @param reason HRTC连接状态变化原因 {@link HRTCEnums.HRTCConnChangeReason}。
     * @param description 原因描述
     */
    public void onConnectionStateChange(HRTCConnection conn, HRTCEnums.HRTCConnStateTypes state, HRTCEnums.HRTCConnChangeReason reason, String description) {
    }

    /**
     * 重加入房间成功回调。
     *
     * @param conn HRTCConnection实例。
     * @param rtcRoomId 加入房间时的房间id。
     */
    public void onRejoinRoomSuccess(HRTCConnection conn, String rtcRoomId) {
    }

    /**
     * 加入房间失败回调。
     *
     * @param conn HRTCConnection实例。
     * @param errorCode 加入房间时的错误码。
     * @param desc 加入房间时的错误描述。
     */
    public void onJoinRoomFailure(HRTCConnection conn, int errorCode, String desc) {
    }

    /**
     * 用户角色变更回调。
     *
     * @param conn HRTCConnection实例。
     * @param oldRole 角色切换前的角色。
     * @param newRole 角色切换后的角色。
     */
    public void onUserRoleChanged(HRTCConnection conn, HRTCUserInfo.HRTCRoleType oldRole, HRTCUserInfo.HRTCRoleType newRole) {
    }


    /**
     * 远程用户视频状态事件回调。
     * @param conn HRTCConnection实例。
     * @param userName 用户标识。
     * @param state 视频状态 {@link HRTCEnums.HRTCRemoteVideoStreamState}
     * @param reason 原因 {@link HRTCEnums.HRTCRemoteVideoStreamStateReason}
     */
    public void onRemoteVideoStateChanged(HRTCConnection conn, String userName, HRTCEnums.HRTCRemoteVideoStreamState
        state, HRTCEnums.HRTCRemoteVideoStreamStateReason reason) {
    }

    /**
     * 远程用户音频状态事件回调。
     * @param conn HRTCConnection实例。
     * @param userName 用户标识。
     * @param state 音频状态 {@link HRTCEnums.HRTCRemoteAudioStreamState}
     * @param reason 原因 {@link HRTCEnums.HRTCRemoteAudioStreamStateReason}
     */
    public void onRemoteAudioStateChanged(HRTCConnection conn, String userName, HRTCEnums.HRTCRemoteAudioStreamState
        state, HRTCEnums.HRTCRemoteAudioStreamStateReason reason) {
    }

    /**
     * 签名过期回调。
     * @param conn HRTCConnection实例。
     */
    public void onSignatureExpired(HRTCConnection conn) {
    }

    /**
     * 同房间内本地用户音频统计信息及远端音频统计信息回调。
     * @param conn HRTCConnection实例。
     * @param local 本端音频统计信息。
     * @param remote 远端音频统计信息。
     */
    public void onAudioStats(HRTCConnection conn, List<HRTCLocalAudioStats> local, List<HRTCRemoteAudioStats> remote) {
    }

    /**
     * 本地用户视频统计信息及远端用户视频统计信息回调。
     * @param conn HRTCConnection实例。
     * @param local 本端视频统计信息。
     * @param remote 远端视频统计信息。
     */
    public void onVideoStats(HRTCConnection conn, List<HRTCLocalVideoStats> local, List<HRTCRemoteVideoStats> remote) {
    }

    /**
     * 本地用户辅流统计信息及远端用户辅流统计信息回调。
     *
     * @param conn HRTCConnection实例。
     * @param local 本端辅流统计信息。
     * @param remote 远端辅流统计信息。
     */
    public void onSubStreamStats(HRTCConnection conn, List<HRTCLocalVideoStats> local, List<HRTCRemoteVideoStats> remote) {
    }

    /**
     * 音频音量能量信息回调。
     *
     * @param conn HRTCConnection实例。
     * @param userVolumeInfos 用户音量信息 {@link HRTCVolumeInfo}。
     * @param totalVolume 房间中所有发流用户的总音量。
     */
    public void onUserVolumeStats(HRTCConnection conn, List<HRTCVolumeInfo> userVolumeInfos, int totalVolume) {
    }

    /**
     * 远端渲染成功回调函数。
     *
     * @param conn HRTCConnection实例。
     * @param userId 远端用户ID。
     * @param flag 渲染标志。
     */
    public void onRenderSuccessNotify(HRTCConnection conn, String userId, boolean flag) {
    }

    /**
     * 流包相关信息回调，可通过此消息获取本连接收到的流包信息。
     *
     * @param conn HRTCConnection实例。
     * @param infoList 流包信息列表 {@link HRTCStreamPacketInfo}。
     */
    public void onMediaStreamRecvPktNotify(HRTCConnection conn, List<HRTCStreamPacketInfo> infoList) {
    }

    /**
     * 用户辅流可用状态回调。
     *
     * @param conn HRTCConnection实例。
     * @param userId 用户Id。
     * @param available 辅流是否可用。
     */
    public void onUserSubStreamAvailable(HRTCConnection conn, String userId, boolean available) {
    }

    /**
     * 远端解码后音频的报告。
     *
     * @param conn HRTCConnection实例。
     * @param audioData 解码的音频数据
     * @param bytesPerSample 发送的样本中包含的字节数
     * @param channels 通道数
     * @param bitsPerSample 采样点的位数
     * @param samplesPerChannel 每个通道的采样点数
     * @param numberOfFrames 帧数
     */
    public void onPlaybackAudioFrame(HRTCConnection conn, byte[] audioData, int bytesPerSample, int channels,
        int bitsPerSample, int samplesPerChannel, int numberOfFrames) {
    }

    /**
     * 远端视频流解码后的数据回调。
     *
     * @param conn HRTCConnection实例。
     * @param uid 远端用户ID。
     * @param videoFrame 视频帧数据
     */
    public void onRenderVideoFrame(HRTCConnection conn, String uid, byte[] videoFrame, int width, int height, int channel,
        int timeStamp) {
    }
}
