package com.huawei.rtc.utils;

/**
 * Shared integer and string constants; the integer values must stay identical on both sides of any
 * native or remote boundary that sends them.
 */
public class HRTCConstants {
    /**
     * Negative values mark "no valid index or handle", because valid indices and handles are never
     * negative.
     */
    public static final int HRTC_INVALID_VIEW_INDEX = -1;
    public static final int HRTC_INVALID_HANDLE = -1;
    /**
     * A positive status code, kept apart from HRTC_SUCCESS (0), reports a missing context.
     */
    public static final int HRTC_CONTEXT_NULL = 1;
    public static final int HRTC_SUCCESS = 0;
    public static final String HRTC_LOG_TAG = "HRTCEngine";
    /**
     * "cellular" and "mobile" both name the mobile data network; a check that accepts one of them
     * may need to accept the other too.
     */
    public static final String HRTC_CELLULAR = "cellular";
    public static final String HRTC_MOBILE = "mobile";
    /**
     * Access-network labels are lowercase identifiers; a comparison against them is case-sensitive
     * unless the caller normalises case first.
     */
    public static final String HRTC_ACCESS_NET_NONE ="none";
    public static final String HRTC_ACCESS_NET_OTHER ="other";
    public static final String HRTC_ACCESS_NET_WIFI ="wifi";
    public static final String HRTC_ACCESS_NET_ETHERNET ="ethernet";
    /**
     * Short alias of "ethernet"; code that matches one of the two should also handle the other.
     */
    public static final String HRTC_ACCESS_NET_ETHERNET_SHORT ="eth";
    public static final String HRTC_ACCESS_NET_2G ="2g";
    public static final String HRTC_ACCESS_NET_3G ="3g";
    public static final String HRTC_ACCESS_NET_4G ="4g";
    public static final String HRTC_ACCESS_NET_5G ="5g";
    public static final String HRTC_ACCESS_NET_UMTS ="umts";
    public static final String HRTC_ACCESS_NET_HSDPA ="hsdpa";
    public static final String HRTC_ACCESS_NET_GPRS ="gprs";
    public static final String HRTC_ACCESS_NET_EDGE ="edge";
    public static final String HRTC_ACCESS_NET_LTE ="lte";
    public static final String HRTC_ACCESS_NET_ONEXRTT ="1xrtt";
    public static final String HRTC_ACCESS_NET_HSPA ="hspa";
    public static final String HRTC_ACCESS_NET_HSPA_PLUS ="hspa+";
    public static final String HRTC_ACCESS_NET_EHRPD ="ehrpd";
    public static final String HRTC_ACCESS_NET_HSUPA ="hsupa";
    public static final String HRTC_ACCESS_NET_CDMA ="cdma";
    public static final String HRTC_ACCESS_NET_UMB ="umb";
    public static final String HRTC_ACCESS_NET_GSM ="gsm";
    public static final String HRTC_ACCESS_NET_NR ="nr";

    /**
     * An empty string stands for "no carrier", so callers should test isEmpty() rather than null.
     */
    public static final String HRTC_CARRIER_NONE = "";


    /**
     * Event type codes delivered to listeners. The values have gaps (9, 10, 13, 15, 25, 30, 45, 52
     * are absent), so do not derive a code from its position or iterate over the range; add a new
     * code with an explicit value that is not already in use.
     */
    public static final class  HRTCNotifyMsgType{
        /**
         * Lower bound of the range, not a real event; actual events start at 1.
         */
        public static final int HRTC_EVT_BEGIN = 0;
        public static final int HRTC_EVT_ON_WARNING = 1;
        public static final int HRTC_EVT_ON_ERROR = 2;
        public static final int HRTC_EVT_ON_JOIN_ROOM_SUCCESS = 3;
        public static final int HRTC_EVT_ON_LEAVE_ROOM = 4;
        public static final int HRTC_EVT_ON_USER_JOINED = 5;
        public static final int HRTC_EVT_ON_USER_OFFLINE = 6;
        public static final int HRTC_EVT_ON_FIRST_REMOTE_VIDEO_DECODED = 7;
        public static final int HRTC_EVT_ON_CONNECTION_STATE_CHANGED = 8;
        /**
         * Codes 9 and 10 are skipped here; keep the existing numbers unchanged so both sides stay
         * in agreement.
         */
        public static final int HRTC_EVT_ON_LOG_UPLOAD_RESULT = 11;
        public static final int HRTC_EVT_ON_LOG_UPLOAD_PROGRESS = 12;
        public static final int HRTC_EVT_ON_USER_ROLE_CHANGED = 14;

        public static final int HRTC_EVT_ON_AUDIO_ROUTE_CHANGED = 16;
        public static final int HRTC_EVT_ON_VIDEO_STATS = 17;
        public static final int HRTC_EVT_ON_JOIN_ROOM_FAILURE = 18;
        public static final int HRTC_EVT_ON_AUDIO_STATS = 19;

        public static final int HRTC_EVT_ON_SCREENCAPTURE_STARTED = 20;
        /**
         * Keep the misspelled "STOPED" name because callers refer to this constant by that name.
         */
        public static final int HRTC_EVT_ON_SCREENCAPTURE_STOPED =21;
        public static final int HRTC_EVT_ON_SUB_STREAM_AVAILABLE =22;
        public static final int HRTC_EVT_ON_SUB_STREAM_STATS =23;
        public static final int HRTC_EVT_ON_SIGNATURE_EXPIRED =24;

        /**
         * Code 25 is absent between the signature-expiry and connect-other-room events.
         */
        public static final int HRTC_EVT_ON_CONNECT_OTHERROOM_RESULT =26;
        public static final int HRTC_EVT_ON_DISCONNECT_OTHERROOM_RESULT =27;
        public static final int HRTC_EVT_ON_USER_ROLE_CHANGED_WITH_ROOMID =28;
        public static final int HRTC_EVT_ON_REJOIN_ROOM_SUCCESS =29;

        public static final int HRTC_EVT_ON_REMOTE_AUDIO_STATE_CHANGED =31;
        public static final int HRTC_EVT_ON_REMOTE_VIDEO_STATE_CHANGED =32;
        public static final int HRTC_EVT_ON_USER_VOLUME_NOTIFY =33;
        public static final int HRTC_EVT_ON_START_AUDIO_FILE_NOTIFY =34;
        public static final int HRTC_EVT_ON_STOP_AUDIO_FILE_NOTIFY =35;
        public static final int HRTC_EVT_ON_PAUSE_AUDIO_FILE_NOTIFY =36;
        public static final int HRTC_EVT_ON_RESUME_AUDIO_FILE_NOTIFY =37;
        public static final int HRTC_EVT_ON_LOCAL_AUDIO_STATE_CHANGED =38;
        public static final int HRTC_EVT_ON_LOCAL_VIDEO_STATE_CHANGED =39;
        public static final int HRTC_EVT_ON_NETWORK_TEST_RESULT =40;
        public static final int HRTC_EVT_ON_NETWORK_TEST_QUALITY =41;
        public static final int HRTC_EVT_ON_HOWL_UP_FLAG =42;
        public static final int HRTC_EVT_ON_HOWL_DOWN_FLAG =43;
        public static final int HRTC_EVT_ON_NETWORK_QUALITY =44;

        public static final int HRTC_EVT_ON_RECV_MEDIA_STREAM_PACKET_COUNT =46;
        public static final int HRTC_EVT_ON_RENDER_SUCCESS =47;
        public static final int HRTC_EVT_ON_UPDATE_LOCAL_USER_NAME =48;
        public static final int HRTC_EVT_ON_UPDATE_REMOTE_USER_NAME =49;
        public static final int HRTC_EVT_ON_UPDATE_LOCAL_USER_NAME_FAILURE =50;
        public static final int HRTC_EVT_ON_FIRST_REMOTE_SUBSTREAM_DECODED =51;
        /**
         * Code 52 is skipped; 51 and 53 are independent events.
         */
        public static final int HRTC_EVT_ON_FIRST_REMOTE_AUDIO_DECODED =53;
        public static final int HRTC_EVT_ON_FIRST_LOCAL_AUDIO_FRAME =54;
        public static final int HRTC_EVT_ON_FIRST_LOCAL_VIDEO_FRAME =55;
        public static final int HRTC_EVT_ON_MEDIA_CONN_STATE_CHANGED =56;
    }

    /**
     * Error codes share the 90000000 base, so 90000001 is the first error and 0 means success. The
     * series has a gap: 90000046 and 90000047 are not defined.
     */
    public static final class HRTCErrorCode{
        public static final int HRTC_ERR_CODE_SUCCESS                   = 0;
        /**
         * General internal failure, used when no more specific code applies.
         */
        public static final int HRTC_ERR_CODE_SDK_INTERNAL_ERROR        = 90000001;
        public static final int HRTC_ERR_CODE_MSG_TOOLARGE              = 90000002;  // 	The message is too large.
        public static final int HRTC_ERR_CODE_MEM_NOT_ENOUGH            = 90000003;  // Memory is insufficient.
        public static final int HRTC_ERR_CODE_SYNSEND_MSG_ERR           = 90000004;  //Message synchronization failed to be sent.
        public static final int HRTC_ERR_CODE_PARAM_ERROR               = 90000005;  //Invalid parameter
        public static final int HRTC_ERR_CODE_API_CALLED_IN_WRONG_ORDER = 90000006;  // 	API sequence error
        public static final int HRTC_ERR_CODE_SETUP_LOCAL_VIEW_FAIL     = 90000007;  // Setting up the local view failed.
        public static final int HRTC_ERR_CODE_START_REMOTE_STREAM_VIEW_FAIL  = 90000008;  // Opening the remote stream view failed
        public static final int HRTC_ERR_CODE_SET_DEVICE_FAIL            = 90000009;  // Device configuration failed.
        public static final int HRTC_ERR_CODE_INITIALIZING               = 90000010;  // The SDK is being initialized.
        public static final int HRTC_ERR_CODE_UN_INITIALIZING            = 90000011;  // The SDK has not been initialized or has been uninitialized.
        /**
         * Raised when an upload is requested while another one is still running; callers should
         * wait for the log-upload result event before trying again.
         */
        public static final int HRTC_ERR_CODE_LOG_UPLOADING              = 90000012;  // Log reporting is in progress; logs cannot be reported repeatedly.
        public static final int HRTC_ERR_CODE_MEDIA_PORT_ERROR           = 90000013;  // Media plane port is invalid.
        public static final int HRTC_ERR_CODE_WATCH_VIEW_TOO_MUCH        = 90000014;  // The number of watch views in the current context exceeds the maximum.
        public static final int HRTC_ERR_CODE_MEDIA_CMP_ERR              = 90000015;  // Negotiation failed.
        public static final int HRTC_ERR_CODE_SERVER_NO_RESPONSE         = 90000016;  // Signaling plane exception. For example, the signaling plane does not respond to media plane negotiation information.

        public static final int HRTC_ERR_CODE_USER_ROLE_CHANGE_FAIL      = 90000017;  // User role change failed.
        public static final int HRTC_ERR_CODE_JOIN_ROOM_FAIL             = 90000018;  // Joining room fail
        public static final int HRTC_ERR_CODE_JOIN_ROOM_STATUS_BUSY      = 90000019;  // Joining room failed because the status is busy.
        public static final int HRTC_ERR_CODE_JOIN_ROOM_SERVER_ERROR     = 90000020;  // Service Internalerror
        public static final int HRTC_ERR_CODE_JOIN_ROOM_SERVICE_UNREACHABLE    = 90000021;  // When the Auth service is unreachable, the application cannot join room.
        public static final int HRTC_ERR_CODE_JOIN_ROOM_AUTH_FAIL        = 90000022;  // Authentication is not correct.
        /**
         * Unlike HRTC_ERR_CODE_JOIN_ROOM_AUTH_FAIL, this authentication failure is retryable.
         */
        public static final int HRTC_ERR_CODE_JOIN_ROOM_AUTH_RETRY       = 90000023;  // Authentication is not correct, need to retry.
        /**
         * The client clock is off; correct the local time before joining again.
         */
        public static final int HRTC_ERR_CODE_JOIN_ROOM_AUTH_CLOCK_SYNC  = 90000024;  // Sync the local time because of the local time is not correct
        public static final int HRTC_ERR_CODE_JOIN_ROOM_URL_NOT_RIGHT    = 90000025;  // The room url is not correct, the user can retry to get the url from server.
        public static final int HRTC_ERR_CODE_KICKED_OFF                 = 90000026;  // Kicking Off
        public static final int HRTC_ERR_CODE_SCREEN_CAPTURE_FAIL        = 90000027;  // Screen Capture fail.
        public static final int HRTC_ERR_CODE_EXT_MEDIA_OUTPUT            = 90000028;  // External media output failed.
        public static final int HRTC_ERR_CODE_RECONNECT_FAILED           = 90000029;  // Reconnect to the server failed
        public static final int HRTC_ERR_CODE_SERVER_BREAK_DOWN          = 90000030;  // The server stopped working during the communication
        /**
         * Recovery requires a newly computed signature; retrying with the old one fails the same
         * way.
         */
        public static final int HRTC_ERR_CODE_SIGNATURE_EXPIRED          = 90000031;  // The signature used to join the room is expired, calculate a new one and join again.
        public static final int HRTC_ERR_CODE_SET_REMOTE_RENDER_MODE_FAIL =90000032;  // When you set the remote video render mode, this error may be reported.
        public static final int HRTC_ERR_CODE_SET_REMOTE_AUDIO_MUTE_FAIL  =90000033;  // When you set the remote audio receive mode, this error may be reported.
        public static final int HRTC_ERR_CODE_CONNECT_OTHER_ROOM_FAIL     =90000034;  // Connecting to another room failed.
        public static final int HRTC_ERR_CODE_DISCONNECT_OTHER_ROOM_FAIL  =90000035;  // Disconnecting from another room failed.
        public static final int HRTC_ERR_CODE_SET_USEROLE_NOT_ALLOWED     =90000036;  // Invalid user role.
        public static final int HRTC_ERR_CODE_EXT_MEDIA_CAPTURE_INPUT     = 90000037; // External media capture input is invalid.
        public static final int HRTC_ERR_CODE_SET_EXTAUDIO_CAPTURE_FAIL   =90000038;  // When you set the external audio capture mode, this error may be reported.
        public static final int HRTC_ERR_CODE_SET_EXTVIDEO_CAPTURE_FAIL   =90000039;  // When you set the external video capture mode, this error may be reported.
        public static final int HRTC_ERR_CODE_SET_SHARE_COMPUTER_SOUND_FAIL =90000040;  // When you set the Sharing the computer sound, this error may be reported.
        public static final int HRTC_ERR_CODE_SET_LOCAL_AUDIO_MUTE_FAIL   = 90000041;  // Local user send audio fail.
        public static final int HRTC_ERR_CODE_SET_LOCAL_VIDEO_MUTE_FAIL   = 90000042;  // Local user send video fail.
        public static final int HRTC_ERR_CODE_USER_REMOVED                = 90000043;  // The local user has been removed by the administrator.
        public static final int HRTC_ERR_CODE_ROOM_DISMISSED              = 90000044;  // The local user has left the room because the room was disbanded.
        public static final int HRTC_ERR_CODE_SETUP_REMOTE_VIEW_FAIL      = 90000045;  // Setting up the remote view failed.
        /**
         * The next free value follows 90000045; 90000046 and 90000047 are skipped.
         */
        public static final int HRTC_ERR_CODE_REGION_NOT_COVERED          = 90000048;  // Local user region doesn't support this video conference.
    }
}
