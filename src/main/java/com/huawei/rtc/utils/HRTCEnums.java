package com.huawei.rtc.utils;

/**
 * 枚举定义
 */

public class HRTCEnums {

    /**
     * 信令连接状态
     */
    public enum HRTCConnStateTypes{
        /**
         * The declaration order sets each ordinal, so append new states at the end rather than
         * reordering if ordinals cross the boundary.
         */
        HRTC_CONN_DISCONNECTED,
        HRTC_CONN_CONNECTING,
        HRTC_CONN_CONNECTED,
        HRTC_CONN_RECONNETING,
        HRTC_CONN_FAILED
    }
    /**
     * video流类型
     */
    public enum HRTCVideoStreamType{
        /** Big stream */
        HRTC_VIDEO_STREAM_TYPE_BIG,
        /** Small stream */
        HRTC_VIDEO_STREAM_TYPE_SMALL
    }

    /**
     * 流清晰度类型
     */
    public enum HRTCStreamType{
        /**
         * Constants are ordered from lowest to highest definition, so comparing ordinals ranks
         * streams by quality.
         */
        HRTC_STREAM_TYPE_LD,
        HRTC_STREAM_TYPE_SD,
        HRTC_STREAM_TYPE_HD,
        HRTC_STREAM_TYPE_FHD
    };

    /**
     * 扬声器模式
     */
    public enum HRTCSpeakerModel{
        /**
         * 听筒
         */
        HRTC_SPEAKER_MODE_EARPIECE,
        /**
         * 扬声器
         */
        HRTC_SPEAKER_MODE_SPEAKER
    }

    /**
     * Audio has ordinal 0 and video ordinal 1.
     */
    public enum HRTCMediaType{
        HRTC_MEDIA_TYPE_AUDIO,
        HRTC_MEDIA_TYPE_VIDEO
    }

    /**
     * Video Display  Mode
     */
    public enum HRTCVideoDisplayMode {
        /**
         *  让视频尺寸等比缩放，在长边缩放结束时，短边可能小于显示视窗的尺寸，此时在空白区域会被填充背景色。
         */
        HRTC_VIDEO_DISPLAY_MODE_FIT,
        /**
         * 视频等比缩放填满显示视窗，超出视窗的部分会被裁剪。
         */
        HRTC_VIDEO_DISPLAY_MODE_HIDDEN,
        /**
         * 视频拉伸填满显示视窗，可能引发变形。
         */
        HRTC_VIDEO_DISPLAY_MODE_FILL,
        /**
         *  自适应显示模式。
         */
        HRTC_VIDEO_DISPLAY_MODE_ADAPT,
    }

    /**
     * Connection state change reason
     */
    public enum HRTCConnChangeReason {
        /**
         * Each reason corresponds to a connection outcome or to an error code; if ordinals are
         * exchanged, add new reasons only at the end.
         */
        HRTC_CONN_CHANGED_CONNECTING,
        HRTC_CONN_CHANGED_JOIN_SUCCESS,
        HRTC_CONN_CHANGED_RECONNECTING,
        HRTC_CONN_CHANGED_RECONNECT_SUCCESS,
        HRTC_CONN_CHANGED_JOIN_FAILED,
        /**
         * Keep the misspelled "RECONNCET" name because callers refer to it.
         */
        HRTC_CONN_CHANGED_RECONNCET_FAILED,
        HRTC_CONN_CHANGED_INTERRUPTED,
        HRTC_CONN_CHANGED_KEEP_ALIVE_TIMEOUT,
        HRTC_CONN_CHANGED_LEAVE_ROOM,
        HRTC_CONN_CHANGED_JOIN_ROOM_SERVER_ERROR,
        HRTC_CONN_CHANGED_SFU_BREAKDOWN,
        HRTC_CONN_CHANGED_JOIN_ROOM_AUTH_FAILED,
        HRTC_CONN_CHANGED_JOIN_ROOM_AUTH_RETRY,
        HRTC_CONN_CHANGED_JOIN_ROOM_AUTH_CLOCK_SYNC,
        HRTC_CONN_CHANGED_JOIN_ROOM_URL_NOT_RIGHT,
        HRTC_CONN_CHANGED_JOIN_ROOM_SERVICE_UNREACHABLE,
        HRTC_CONN_CHANGED_INTERNAL_ERROR,
        HRTC_CONN_CHANGED_KICKED_OFF,
        HRTC_CONN_CHANGED_SIGNATURE_EXPIRED,
        HRTC_CONN_CHANGED_USER_REMOVED,
        HRTC_CONN_CHANGED_ROOM_DISMISSED,
        HRTC_CONN_CHANGED_REGION_NOT_COVERED
    }
    /**
     * The ordinal order is speaker, Bluetooth, receiver, headset; reordering the constants changes
     * any ordinal mapping.
     */
    public enum HRTCAudioRoute {
        /** Speaker. */
        HRTC_AUDIO_ROUTE_SPEAKER,
        /** Bluetooth headset. */
        HRTC_AUDIO_ROUTE_BLUETOOTH,
        /** Receiver. */
        HRTC_AUDIO_ROUTE_RECEIVER,
        /** Headset. */
        HRTC_AUDIO_ROUTE_HEADSET
    }


    /**
     * Only 16-bit PCM is defined, with ordinal 0.
     */
    public enum HRTCAudioFrameType {
        /** 0: 16-bit PCM. */
        HRTC_AUDIO_FRAME_TYPE_PCM16
    }

    /**
     * Uses explicit numeric values rather than ordinals: RGBA is 3 while its ordinal is 1, so send
     * getNumVal(), not ordinal().
     */
    public enum HRTCVideoFrameFormat{
        HRTC_VIDEO_FRAME_FORMAT_YUV420P(0),
        HRTC_VIDEO_FRAME_FORMAT_RGBA(3);

        /**
         * Set only by the constructor and never changed afterwards.
         */
        private int numVal;

        HRTCVideoFrameFormat(int numVal) {
            this.numVal = numVal;
        }
        public int getNumVal() {
            return numVal;
        }
    }

    /**
     The rotation information.
     */
    public enum HRTCRotationType {
        /** 0: No rotation.*/
        HRTC_ROTATION_TYPE_0,
        /** 90: 90 degrees.*/
        HRTC_ROTATION_TYPE_90,
        /** 180: 180 degrees.*/
        HRTC_ROTATION_TYPE_180,
        /** 270: 270 degrees.*/
        HRTC_ROTATION_TYPE_270,
    }

    /**
     * The listed positions 0 to 3 match the ordinals, so keep this declaration order.
     */
    public enum HRTCOrientationMode {
        /** 0: Portrait output. */
        HRTC_ORIENTATION_MODE_PORTRAIT,
        /** 1: Landscape output. */
        HRTC_ORIENTATION_MODE_LANDSCAPE,
        /** 2: Landscape output following the sensor. */
        HRTC_ORIENTATION_MODE_SENSOR_LANDSCAPE,
        /** 3: Output following the sensor. */
        HRTC_ORIENTATION_MODE_SENSOR
    }

    /**
     * AUTO is the first constant, with ordinal 0.
     */
    public enum HRTCVideoMirrorType{
        /**
         * Set the full screen to preview rendered as practical mirroring mode.
         */
        HRTC_VIDEO_MIRROR_TYPE_AUTO,
        /**
         * Set the full screen to preview rendered as mirror mode.
         */
        HRTC_VIDEO_MIRROR_TYPE_ENABLE,
        /**
         * Set the full screen to preview rendered as non-mirror mode.
         */
        HRTC_VIDEO_MIRROR_TYPE_DISABLE
    }

    /**
     The state of the local video

     */
    public enum HRTCLocalVideoStreamState{
        /** 0: The camera is disabled. */
        HRTC_LOCAL_VIDEO_STATE_STOPPED,
        /** 1: The video capture starts successfully. */
        HRTC_LOCAL_VIDEO_STATE_CAPTURING,
        /*2: The local video fails to start*/
        HRTC_LOCAL_VIDEO_STATE_FAILED
    }

    /**
     The error information of the local video.

     */
    public enum HRTCLocalVideoStreamStateReason {
        /** 0: The local video state is normal.*/
        HRTC_LOCAL_VIDEO_REASON_ERROR_OK,
        /** 1: No specified reason for the local video failure.*/
        HRTC_LOCAL_VIDEO_REASON_ERROR_FAILURE,
        /**
         * Ordinals 2 and 3 cover a capture failure and a stop failure.
         */
        HRTC_LOCAL_VIDEO_REASON_ERROR_CAPTURE_FAILURE,
        HRTC_LOCAL_VIDEO_REASON_ERROR_STOP_FAILURE
    }

    /**
     The state of the local audio

     */
    public enum HRTCLocalAudioStreamState {
        /** 0: The local audio is in the initial state. */
        HRTC_LOCAL_AUDIO_STATE_STOPPED,
        /** 1: The audio capture starts successfully. */
        HRTC_LOCAL_AUDIO_STATE_RECORDING,
        /** 2: The local audio fails to start.*/
        HRTC_LOCAL_AUDIO_STATE_FAILED;
    }

    /**
     The error information of the local audio.
     */
    public enum HRTCLocalAudioStreamStateReason {
        /** 0: The local audio is normal.*/
        HRTC_LOCAL_AUDIO_REASON_ERROR_OK,
        /** 1: No specified reason for the local audio failure.*/
        HRTC_LOCAL_AUDIO_REASON_ERROR_FAILURE,
        /** 2: Recording the local audio failed.*/
        HRTC_LOCAL_AUDIO_REASON_ERROR_RECORD_FAILURE,
        /**
         * Ordinal 3 is a stop failure, added after the recording failure at ordinal 2.
         */
        HRTC_LOCAL_AUDIO_REASON_ERROR_STOP_FAILURE
    }

    /**
     State types of the remote video.
     */
    public enum HRTCRemoteVideoStreamState{
        /** 0: The remote video is stopped. */
        HRTC_REMOTE_VIDEO_STATE_STOPPED,
        /** 1: The remote video is starting. */
        HRTC_REMOTE_VIDEO_STATE_STARTING
    }

    /**
     Reasons for the remote video state changes.
     */
    public enum HRTCRemoteVideoStreamStateReason {
        /** 0: The remote user is offline. */
        HRTC_REMOTE_VIDEO_REASON_REMOTE_OFFLINE,
        /** 1: The remote video is muted.*/
        HRTC_REMOTE_VIDEO_REASON_REMOTE_MUTED,
        /** 2: The remote video is unmuted.*/
        HRTC_REMOTE_VIDEO_REASON_REMOTE_UNMUTED,
        /**
         * Ordinals 3 and 4 are changes made by the local side, as opposed to the remote-side
         * reasons before them.
         */
        HRTC_REMOTE_VIDEO_REASON_LOCAL_MUTED,
        HRTC_REMOTE_VIDEO_REASON_LOCAL_UNMUTED
    }

    /**
     State types of the remote audio.
     */
    public enum HRTCRemoteAudioStreamState{
        /** 0: The remote audio is stopped. */
        HRTC_REMOTE_AUDIO_STATE_STOPPED,
        /** 1: The remote audio is starting.*/
        HRTC_REMOTE_AUDIO_STATE_STARTING
    }

    /**
     Reasons for the remote audio state changes.
     */
    public enum HRTCRemoteAudioStreamStateReason {
        /** 0: The remote user leaves the room.*/
        HRTC_REMOTE_AUDIO_REASON_REMOTE_OFFLINE,
        /** 1: The remote audio is muted.*/
        HRTC_REMOTE_AUDIO_REASON_REMOTE_MUTED,
        /** 2: The remote audio is unmuted.*/
        HRTC_REMOTE_AUDIO_REASON_REMOTE_UNMUTED
    }

    /**
     * A leave reason shares a cause with the connection-change reasons, but the two enums have
     * different ordinals; map them by name, never by position.
     */
    public enum HRTCLeaveReason {
        HRTC_LEAVE_REASON_USER_LEAVE_ROOM,
        HRTC_LEAVE_REASON_SERVER_ERROR,
        HRTC_LEAVE_REASON_BREAKDOWN,
        HRTC_LEAVE_REASON_SERVICE_UNREACHABLE,
        HRTC_LEAVE_REASON_INTERNAL_ERROR,
        HRTC_LEAVE_REASON_KICKED_OFF,
        HRTC_LEAVE_REASON_SIGNATURE_EXPIRED,
        HRTC_LEAVE_REASON_RECONNECT_FAILED,
        /**
         * Keep the misspelled "NETWOKT" name because callers refer to it.
         */
        HRTC_LEAVE_REASON_NETWOKT_TEST,
        HRTC_LEAVE_REASON_USER_REMOVED,
        HRTC_LEAVE_REASON_ROOM_DISMISSED,
        HRTC_LEAVE_REASON_REGION_NOT_COVERED
    }

    /**
     * NAT Type connect Change Reason
     */
    public enum HRTCMediaConnChangeReason {
        /**
         * Connected and NAT failure have ordinals 0 and 1, the same as the two media connection
         * states.
         */
        HRTC_MEDIA_CONN_CHANGED_CONNECTED,
        HRTC_MEDIA_CONN_CHANGED_NAT_FAILED
    }

    /**
     * NAT Type connection change
     */
    public enum HRTCMediaConnStateTypes {
        /**
         * Ordinals 0 and 1 match HRTCMediaConnChangeReason.
         */
        HRTC_MEDIA_CONN_CONNECTED,
        HRTC_MEDIA_CONN_FAILED
    }

    public enum HRTCVideoEncodeResolutionMode{
        /**
         * Do not adjust the resolution.
          */

        HRTC_VIDEO_ENCODE_RESOLUTION_MODE_NONE,

        /**
         * Keep width/height ratio of origin.
          */

        HRTC_VIDEO_ENCODE_RESOLUTION_MODE_CONST_RATIO
    }

    /**
     * Definition of network quality.
     */
    public enum HRTCNetworkQualityLevel {
        /**
         * Good.
         */
        HRTC_NETWORK_LEVEL_1,
        /**
         * General.
         */
        HRTC_NETWORK_LEVEL_2,
        /**
         * Poor network quality.
         */
        HRTC_NETWORK_LEVEL_3,
        /**
         * Very poor network quality.
         */
        HRTC_NETWORK_LEVEL_4,
    }

    /**
     * Audio mode of remote subscribing.
     */
    public enum HRTCRemoteAudioMode {
        /**
         * Auto-subscribe to the most active audio streams.
         */
        RTC_REMOTE_AUDIO_TOPN_OF_ALL,
        /**
         * Audio streams are not auto-subscribed. Audio streams need to be subscribed explicitly.
         */
        RTC_REMOTE_AUDIO_SUBSCRIBED,
        /**
         * The three most active audio streams are subscribed by default.
         */
        RTC_REMOTE_AUDIO_TOP_THREE
    }

    /**
     * Network state of the quality test.
     */
    public enum HRTCNetworkTestState{
        /**
         * Network detection succeeded.
          */

        HRTC_NETWORK_TEST_OK,

        /**
         * Network detection failed.
          */
        HRTC_NETWORK_TEST_FAIL
    }
}
