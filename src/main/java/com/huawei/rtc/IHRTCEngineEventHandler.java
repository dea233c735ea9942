package com.huawei.rtc;

import com.huawei.rtc.models.HRTCConnectInfo;
import com.huawei.rtc.models.HRTCLocalAudioStats;
import com.huawei.rtc.models.HRTCLocalVideoStats;
import com.huawei.rtc.models.HRTCNetworkTestResult;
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
 * HRTCEngine主要的回调接口。
 */
public abstract class IHRTCEngineEventHandler {
    /**
     * 断开跨房间连接回调。
     */
    public void onDisconnectOtherRoom(HRTCConnectInfo connectInfo, int code, String desc) {
    }

    /**
     * 跨房间连接回调。
     */
    public void onConnectOtherRoom(HRTCConnectInfo connectInfo, int code, String desc) {
    }

    /**
     * 远端用户视频状态事件回调。
     * @param userName 用户标识。
     * @param state 视频状态 {@link HRTCEnums.HRTCRemoteVideoStreamState}
     * @param reason 原因 {@link HRTCEnums.HRTCRemoteVideoStreamStateReason}
     */
    public void onRemoteVideoStateChanged(String roomId, String userName, HRTCEnums.HRTCRemoteVideoStreamState
        state, HRTCEnums.HRTCRemoteVideoStreamStateReason reason) {

    }

    /**
     * 远端用户音频状态事件回调。
     * @param userName 用户标识。
     * @param state 音频状态 {@link HRTCEnums.HRTCRemoteAudioStreamState}
     * @param reason 原因 {@link HRTCEnums.HRTCRemoteAudioStreamStateReason}
     */
    public void onRemoteAudioStateChanged(String roomId, String userName, HRTCEnums.HRTCRemoteAudioStreamState
        state, HRTCEnums.HRTCRemoteAudioStreamStateReason reason) {

    }

    /**
     * 远端渲染成功回调函数。
     * @param userId 远端用户ID。
     * @param flag 渲染标志。
     */
    public void onRenderSuccessNotify(String userId, boolean flag) {

    }

    /**
     * 远端解码后音频的报告。
     * @param userName 说话人标识
     * @param audioData 解码的音频数据
     * @param bytesPerSample 发送的样本中包含的字节数
     * @param channels 通道数
     * @param bitsPerSample 采样点的位数
     * @param samplesPerChannel 每个通道的采样点数
     * @param numberOfFrames 帧数
     */
    public void onPlaybackAudioFrame(String userName, byte[] audioData, int bytesPerSample, int channels, int bitsPerSample, int samplesPerChannel, int numberOfFrames) {

    }

    /**
     * 网络连接状态事件回调。
     * @param state 连接状态 {@link HRTCEnums.HRTCMediaConnStateTypes}。
     * @param reason 状态变化原因 {@link HRTCEnums.HRTCMediaConnChangeReason}。
     */
    public void onMediaConnectStateChange(HRTCEnums.HRTCMediaConnStateTypes state, HRTCEnums.HRTCMediaConnChangeReason reason, String description) {
    }

    /**
     * 第一帧远端辅流视频订阅回调。
     *
     * @param uID 第一帧远端辅流视频数据的uID。
     * @param streamId 第一帧远端辅流视频数据的streamID。
     * @param width 第一帧远端视频宽。
     * @param height 第一帧远端视频高。
     */
    public void onFirstRemoteSubStreamDecoded(String uID, String streamId, int width, int height) {
    }

    /**
     * 用户上线回调。
     *
     * @param RoomId 加入房间时的房间id。
     * @param uID 用户uid。
     */
    public void onUserJoined(String RoomId, String uID, String userName) {
    }

    /**
     * 用户下线回调。
     *
     * @param RoomId 用户码流下线时所在房间的房间id。
     * @param uID 用户uid。
     * @param reason 用户离开原因。
     */
    public void onUserOffline(String RoomId, String uID, int reason) {
    }

    /**
     * 其他成员昵称变化回调。
     *
     * @param roomId 房间id。
     * @param uID 用户uid。
     * @param rtcUserName 用户昵称。
     */
    public void onRemoteUserNameChanged(String roomId, String uID, String rtcUserName) {
    }

    /**
     * 自己昵称变化回调。
     *
     * @param uID 用户uid。
     * @param rtcUserName 用户昵称。
     */
    public void onUserNameChanged(String uID, String rtcUserName) {
    }

    /**
     * 成功添加到房间回调函数。
     *
     * @param rtcRoomId 加入房间时的房间id。
     * @param uID 用户uid。
     */
    public void onJoinRoomSuccess(String rtcRoomId, String uID) {
    }

    /**
     * 重加入房间成功回调。
     *
     * @param rtcRoomId 加入房间时的房间id。
     */
    public void onRejoinRoomSuccess(String rtcRoomId, String uID) {
    }

    /**
     * 加入房间失败回调。
     *
     * @param errorCode 加入房间时的错误码。
     * @param desc 加入房间时的错误描述。
     */
    public void onJoinRoomFailure(int errorCode, String desc) {
    }

    /**
     * 离开房间回调。
     *
     * @param reason 离开房间原因码 {@link HRTCEnums.HRTCLeaveReason}。
     * @param stats 房间会话信息 {@link HRTCStatsInfo}。
     */
    public void onLeaveRoom(HRTCEnums.HRTCLeaveReason reason, HRTCStatsInfo stats) {
    }

    /**
     * 连接状态变化通知回调。
     *
     * @param state HRTC连接状态 {@link HRTCEnums.HRTCConnStateTypes}。
     * @param reason HRTC连接状态变化原因 {@link HRTCEnums.HRTCConnChangeReason}。
     * @param description 原因描述
     */
    public void onConnectionStateChange(HRTCEnums.HRTCConnStateTypes state, HRTCEnums.HRTCConnChangeReason reason, String description) {
    }

    /**
     * SDK接入的网络质量回调。
     *
     * @param localQuality 本端用户网络质量列表。
     * @param remoteQuality 远端用户网络质量列表。
     */
    public void onNetworkQuality(List<HRTCQualityInfo> localQuality, List<HRTCQualityInfo> remoteQuality) {
    }

    /**
     * 错误回调函数。
     *
     * @param errCode 错误码。
     * @param errMsg 错误描述。
     */
    public void onError(int errCode, String errMsg) {
    }

    /**
     * 警告回调。
     *
     * @param errorCode 警告码。
     * @param errorMessage 警告信息。
     */
    public void onWarning(int errorCode, String errorMessage) {
    }

    /**
     * 远端第一帧视频帧解码回调。
     *
     * @param userName 用户名。
     * @param width 视频宽。
     * @param height 视频高。
     */
    public void onFirstRemoteVideoDecoded(String userName, String streamType, int width, int height) {
    }

    /**
     * 首帧音频解码成功反馈。
     *
     * @param userName 用户名。
     */
    public void onFirstRemoteAudioDecoded(String userName, int audioIdx) {
    }

    /**
     * 音频音量能量信息回调。
     *
     * @param userVolumeInfos 用户音量信息 {@link HRTCVolumeInfo}。
     * @param totalVolume 房间中所有发流用户的总音量。
     */
    public void onUserVolumeStats(List<HRTCVolumeInfo> userVolumeInfos, int totalVolume) {
    }

    /**
     * 同房间内本地用户音频统计信息及远端音频统计信息回调。
     *
     * @param local 本端音频统计信息。
     * @param remote 远端音频统计信息。
     */
    public void onAudioStats(List<HRTCLocalAudioStats> local, List<HRTCRemoteAudioStats> remote) {
    }

    /**
     * 本地用户视频统计信息及远端用户视频统计信息回调。
     *
     * @param local 本端视频统计信息。
     * @param remote 远端视频统计信息。
     */
    public void onVideoStats(List<HRTCLocalVideoStats> local, List<HRTCRemoteVideoStats> remote) {
    }

    /**
     * 本地用户辅流统计信息及远端用户辅流统计信息回调。
     *
     * @param local 本端辅流统计信息。
     * @param remote 远端辅流统计信息。
     */
    public void onSubStreamStats(List<HRTCLocalVideoStats> local, List<HRTCRemoteVideoStats> remote) {
    }

    /**
     * 本地音频状态发生改变回调。
     *
     * @param state 本地音频状态。
     * @param reason 本地音频状态发生改变原因码。
     */
    public void onLocalAudioStateChanged(HRTCEnums.HRTCLocalAudioStreamState state,
                                         HRTCEnums.HRTCLocalAudioStreamStateReason reason) {

    }

    /**
     * 本地视频状态发生改变回调。
     *
     * @param state 本地视频状态。
     * @param reason 本地视频状态发生改变原因码。
     */
    public void onLocalVideoStateChanged(HRTCEnums.HRTCLocalVideoStreamState state,
                                         HRTCEnums.HRTCLocalVideoStreamStateReason reason) {

    }

    /**
     * 网络测试结果回调。
     *
     * @param res 测试的网络结果。
     */
    public void onNetworkTestResult(HRTCNetworkTestResult res) {
    }

    /**
     * 网络测试质量回调。
     *
     * @param level 网络质量级别。
     */
    public void onNetworkTestQuality(HRTCEnums.HRTCNetworkQualityLevel level) {
    }

    /**
     * 开始音频文件状态回调。
     * @param status 错误码。
     */
    public void onStartAudioFileNotify(int status) {
    }

    /**
     * 音频路由修改回调。
     */
    public void onAudioRouteChanged(HRTCEnums.HRTCAudioRoute audioRoute) {
    }

    /**
     * 暂停音频文件状态回调。
     * @param status 错误码。
     */
    public void onPauseAudioFileNotify(int status) {
    }

    /**
     * 继续音频文件状态回调。
     * @param status 错误码。
     */
    public void onResumeAudioFileNotify(int status) {
    }

    /**
     * 结束音频文件状态回调。
     * @param status 错误码。
     */
    public void onStopAudioFileNotify(int status) {
    }

    /**
     * 启动屏幕采集回调。
     */
    public void onScreenCaptureStarted() {
    }

    /**
     * 屏幕采集停止回调。
     * @param captureType 停止屏幕采集时的回调类型。
     */
    public void onScreenCaptureStoped(int captureType) {
    }

    /**
     * 用户角色变更回调。
     *
     * @param oldRole 角色切换前的角色。
     * @param newRole 角色切换后的角色。
     */
    public void onUserRoleChanged(HRTCUserInfo.HRTCRoleType oldRole, HRTCUserInfo.HRTCRoleType newRole) {
    }

    /**
     * 流包相关信息回调，可通过此消息获取收到的流包信息。
     *
     * @param infoList 流包信息列表 {@link HRTCStreamPacketInfo}。
     */
    public void onMediaStreamRecvPktNotify(List<HRTCStreamPacketInfo> infoList) {
    }

    /**
     * 上传日志的结果回调。
     *
     * @param errCode 错误码
     */
    public void onLogUploadResult(int errCode) {
    }

    /**
     * 上传日志进度回调。
     *
     * @param progress 上传日志的进度
     */
    public void onLogUploadProgress(int progress) {
    }


    /**
     * 用户辅流可用状态回调。
     * @param roomId 用户房间。
     * @param userId 用户Id。
     * @param available 辅流是否可用。
     */
    public void onUserSubStreamAvailable(String roomId, String userId, boolean available) {
    }

    /**
     * 啸叫下降检测回调。
     */
    public void onHowlingDownDetected(int freq) {
    }

    /**
     * 啸叫上升检测回调。
     */
    public void onHowlingUpDetected(int freq) {
    }

    /**
     * 远端视频流解码后的数据回调。
     *
     * @param videoFrame 视频帧数据
     */
    public void onRenderVideoFrame(String uid, String streamId, byte[] videoFrame, int width, int height, int channel,
                                   int timeStamp) {
    }
    /**
     * 本地第一帧视频帧回调。
     */
    public void onFirstLocalVideoFrame(int frameCount) {
    }

    /**
     * 本地第一帧音频帧回调。
     */
    public void onFirstLocalAudioFrame(int frameCount) {
    }

    /**
     * 签名过期回调。
     */
    public void onSignatureExpired() {
    }
}
