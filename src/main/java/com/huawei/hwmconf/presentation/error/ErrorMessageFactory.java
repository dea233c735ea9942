/*
 * Turns numeric and SDKERR error codes into user-facing messages taken from Android string
 * resources. Three tables are filled once when the class is initialized and only read afterwards:
 * a SparseIntArray from raw int codes to resource ids, a HashMap from SDKERR values to resource
 * ids for general failures, and a separate HashMap for reasons a meeting ended. create(int),
 * create(SDKERR) and createErrorMsg each look up their own table and resolve the id through
 * Utils.getResContext(); each returns an empty string when no entry exists. A small set of SDKERR
 * values is shared by isNoRequiredTips and addCommonErrorUTAction: the first reports membership,
 * and the second skips the usage counter for members.
 */
package com.huawei.hwmconf.presentation.error;

import android.util.SparseIntArray;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmsdk.enums.SDKERR;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static tables and static methods; the private constructor below prevents instances,
 * so every call goes through the class itself.
 */
public class ErrorMessageFactory {
    @Deprecated
    public static final int LOGIN_E_ERR_TIMEOUT = 3; // 登录超时
    @Deprecated
    public static final int NO_STREAM_END_CONF_NET_BREAK = 411000100;
    @Deprecated
    public static final int CRET_ERR_SWITCH_ROLE_CONF_PAUSE = 195;
    /**
     * Not deprecated; ERROR_CODE maps this code to the same "ID or password wrong" text used for
     * several authentication failures.
     */
    public static final int LOGIN_E_ERR_NEED_PASSWORD = 35; // 需要输入密码
    @Deprecated
    public static final int CRET_LINK_LOGIN_LOCK = 111071053;
    @Deprecated
    public static final int ERR_RTC_LIB_LOAD_FAILED = 189;
    /** 同时与会方入会数达到上限 */
    @Deprecated
    public static final int CONF_PARTICIPANT_REACHED_MAX = 111072101;
    @Deprecated
    public static final int CONF_NOT_ALLOW_ANONYMOUS = 111071073;
    public static final int COMMON_ERROR = -1;
    @Deprecated
    public static final int TERMINAL_NOT_SUPPORT_INVITE_SHARE = 420000001;
    @Deprecated
    public static final int SYSTEM_ERROR = 111070003;
    @Deprecated
    public static final int REASON_CHAIR_HANGUP = 838; // 因主持人操作，被迫退出会议
    @Deprecated
    public static final int CRET_VMR_MEETING_CONFLICT = 111071005; // VMR会议时间冲突
    @Deprecated
    public static final int SIP_DISCONNECTED_ERROR_CODE = 14;
    @Deprecated
    public static final int VMR_MEETING_IN_PROGRESS = 111071106;
    @Deprecated
    public static final int JOIN_ROOM_AUTH_FAIL = 990000022;
    @Deprecated
    public static final int WAITING_ROOM_PEOPLE_ACCOUNT_LIMITED = 111081010;
    @Deprecated
    public static final int REASON_STOP_CONF_HANGUP = 839;// 因会议结束被迫退出会议
    public static final int SIP_CHECK_TIMEOUT = 420010001;
    @Deprecated
    public static final int CONF_VERSION_TOO_EARLY = 111112008; // 会议版本太低
    /**
     * One of the two int codes whose text create(int) formats with MAX_ATTENDEES, so its resource
     * string is expected to carry a format placeholder.
     */
    @Deprecated
    private static final int HANDSUP_ATTENDEES_REACHED_MAX = 111072102;
    /**
     * The second int code that create(int) formats with MAX_ATTENDEES, matching the handling of
     * HANDSUP_ATTENDEES_REACHED_MAX.
     */
    @Deprecated
    private static final int ALLOW_TO_UNMUTE_ATTENDEES_REACHED_MAX = 111072103;
    @Deprecated
    private static final int CRET_WEBINAR_VMR_MEETINGROOM_IS_NOT_AVAILABLE = 111073013; // Webinar会议资源不可用
    @Deprecated
    private static final int CRET_VMR_MEETINGROOM_IS_NOT_AVAILABLE = 111073007; // 专属会议资源不可用
    @Deprecated
    public static final int PANELISTS_REACHED_MAX = 111072203;
    @Deprecated
    public static final int ATTENDEES_REACHED_MAX = 111072202;
    @Deprecated
    public static final int PARTICIPANT_NOT_SUPPORT_INVITE_SHARE = 111072111;
    @Deprecated
    private static final int CRET_NUM_OF_PAR_EXCEEDS_UPPER_LIMIT = 111071059; // 并发人数超过上限
    @Deprecated
    private static final int CRET_COMPANY_NOT_PUR_CON_PARTY_RESOUCES = 111071060; // 未购买并发与会方资源
    @Deprecated
    public static final int PARTICIPANT_NOT_SUPPORT_BE_SET_COHOST = 111072106; // 被指定的参会者不支持协助主持人功能, 即终端版本太低
    /**
     * Passed to String.format in both create methods for the hands-up and allowed-to-unmute
     * limits; e.g. a resource holding one integer placeholder yields text containing 100.
     */
    private static final int MAX_ATTENDEES = 100;
    @Deprecated
    private static final int RECORD_STORAGE_SPACE_FULL = 111072067;
    @Deprecated
    private static final int CANNOT_EDIT_CONF_IN_CONF = 111071065;
    @Deprecated
    public static final int ANONYCONF_E_ERR_IP_LOCKED = 4;
    @Deprecated
    public static final int ANONYCONF_CRET_LINK_LOGIN_LOCK = 111071052;
    @Deprecated
    public static final int CONF_ONLY_ALLOW_USER_IN_ORG = 111071074;
    @Deprecated
    public static final int CONF_ONLY_ALLOW_USER_INVITED = 111071075;
    @Deprecated
    public static final int CONF_CANT_BE_MOVED_TO_WAITING_ROOM = 111112001;// 无法移入等候室
    @Deprecated
    private static final int SIP_ERROR_INVALID_USER = 403;
    @Deprecated
    public static final int OPERATION_TIMEOUT = 68;
    @Deprecated
    private static final int CRET_THE_MEETING_IS_OVER = 111071072;
    // 无操作权限的错误码
    @Deprecated
    public static final int OPERATION_NO_PERMISSION = 111072070;

    /**
     * 请求非法
     */
    @Deprecated
    public static final int CRET_REQUEST_ILLEGAL = 111070001;
    /**
     *  VMR会议不允许来宾入会
     */
    @Deprecated
    private static final int CRET_VMR_GUESTS_ARE_NOT_ALLOWED_TO_ENTER = 111071004;

    @Deprecated
    private static final int CONFERENCE_RECORDING_MEDIA_RESOURCE_NOT_ENOUGH = 111072019;
    /** 会议不存在  */
    @Deprecated
    public static final int CRET_MEETINGS_DO_NOT_EXIST = 111070005;

    @Deprecated
    public static final int ANONYCONF_E_ERR_CONF_LOCKED = 90000007;// 会议已锁定
    @Deprecated
    private static final int ANONYCONF_E_ERR_NETWORK_ERROR = 90000005;// 网络连接错误
    @Deprecated
    private static final int ANONYCONF_E_ERR_CONF_NOT_START = 90000006;// 会议尚未开始

    @Deprecated
    private static final int CRET_ERR_SMS_ERROR = 111100009;// 验证码错误
    @Deprecated
    private static final int CRET_ERR_SMS_INVAILD = 111100008;// 验证码申请无效
    @Deprecated
    public static final int CRET_ERR_SMS_TOO_MUCH = 111100010;// 输入的验证码次数达到上限
    @Deprecated
    public static final int CRET_ERR_SEND_SMS_FAILED = 111100007;// 短信验证码发送失败
    @Deprecated
    public static final int CRET_ERR_UUID_INVAILD = 111100011;

    /**
     * Has the same value, 111070009, as CRET_ERR_NEED_CONF_PWD below, so comparisons against
     * either name match the same codes; neither name is a key in ERROR_CODE.
     */
    @Deprecated
    public static final int CRET_AUTHENTICATION_PASSWORD_IS_REQUIRED = 111070009;// 需提供与会密码
    @Deprecated
    public static final int CRET_USERS_HAVE_NO_RIGHT_TO_VIEW_MEETINGS= 111070010;// 用户无权查看会议
    @Deprecated
    public static final int CRET_CONF_ID_NOT_EXIST_OR_PWD_INCORRECT = 111072065;// 会议ID不存在或密码错误

    @Deprecated
    private static final int CRET_ERR_GET_SLIDER_FAILED = 111100001; // 获取滑块失败
    @Deprecated
    public static final int CRET_ERR_RANDOM_INVAILD = 111100003; // 用户登录验证随机串过期,请重新发起会话;
    @Deprecated
    public static final int CRET_ERR_SITE_ERROR = 111100012;// 发起加入会议时的会场号不属于该会议

    /**
     * Duplicates the value of CRET_AUTHENTICATION_PASSWORD_IS_REQUIRED above.
     */
    @Deprecated
    public static final int CRET_ERR_NEED_CONF_PWD = 111070009;// 需要与会密码
    @Deprecated
    private static final int CRET_ERR_NOT_ALLOW_ADVANCE = 111071058;
    @Deprecated
    public static final int REASON_CONF_LOCKED = 842;//会议已锁定

    @Deprecated
    public static final int CRET_ERR_NO_SWITCH_ROLE_CAPABILITY = 111072207; //参会者角色切换能力不支持
    @Deprecated
    private static final int CRET_ERR_WEBINARS_IN_USE = 111072204;
    @Deprecated
    public static final int CONF_HAS_BEEN_LOCKED = 111081007; // 会议已锁定
    @Deprecated
    private static final int CORP_CONFERENCE_RESOURCE_HAS_BEEN_RUN_OUT = 111076004;
    @Deprecated
    private static final int CONF_ERR_EXCEEDS_ALLOWED_RANGE = 111071014;

    /**
     * Still in use as a key in ERROR_CODE, mapped to the "meeting has ended" text, like
     * ANONYCONF_E_ERR_NOT_ALLOWED on the next line with its own text.
     */
    private static final int ANONYCONF_E_ERR_CONF_ENDED = 90000003; // 会议已结束
    private static final int ANONYCONF_E_ERR_NOT_ALLOWED = 90000009; // 不允许入会
    @Deprecated
    private static final int ANONYCONF_E_ERR_CERTIFICATE_VERIFY_FAILED = 90000008;// 终端CA校验失败
    @Deprecated
    public static final int ANONYCONF_E_ERR_SVN_DETECT_FAILED = 90000157;// 端口探测失败
    @Deprecated
    public static final int CRET_SVN_DETECT_FAILED = 157;// 端口探测失败

    @Deprecated
    private static final int REASON_NOSTREAM_HANGUP = 837; // 无码流结束会议
    @Deprecated
    private static final int REASON_SESSION_TIMER_TIMEOUT = 836;
    /**
     * Only createErrorMsg reads this table, which is kept apart from ERROR_CODE_NEW. None of its
     * four keys appears in ERROR_CODE_NEW, so create(SDKERR) returns an empty string for them and
     * callers must use createErrorMsg instead.
     */
    private static final Map<SDKERR, Integer> HANGUP_ERROR_CODE_NEW = new HashMap<SDKERR, Integer>() {{

        // The double-brace form builds an anonymous HashMap subclass whose instance initializer
        // runs these puts once, during class initialization.
        put(SDKERR.SDK_NO_STREAM_END_CONF_NET_BREAK,
                R.string.hwmconf_fail_connect_server_left_meeting);
        put(SDKERR.SDK_CONFCTRL_CONF_END_TIMEOUOT, R.string.hwmconf_reason_session_timer_timeout);
        put(SDKERR.SDK_CONFCTRL_CONF_END_NOSTREAM, R.string.hwmconf_reason_nostream_hangup);
        put(SDKERR.SDK_CONFCTRL_CONF_END_STOP_CONF, R.string.hwmconf_reason_stop_conf_hangup);
    }};

    /**
     * Read by create(SDKERR). Each SDKERR key maps to one resource id, and several keys share a
     * text: e.g. the three join-restriction errors all map to hwmconf_joinconf_auth_failed_tips.
     */
    private static final Map<SDKERR, Integer> ERROR_CODE_NEW = new HashMap<SDKERR, Integer>() {{
        put(SDKERR.SDK_SVN_DETECT_FAILED, R.string.hwmconf_create_join_detect_port_fail);
        // Resource ids come from two R classes, the imported one and com.huawei.hwmmobileconfui.R
        // written out in full; both are plain ints, so entries from either can share one map.
        put(SDKERR.CMS_CLIENT_NOT_SUPPORT, R.string.hwmconf_waiting_room_the_version_is_too_early);
        put(SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL, com.huawei.hwmmobileconfui.R.string.hwmconf_vmr_meeting_is_progress);
        put(SDKERR.CMS_WAITING_USER_LIMIT, R.string.hwmconf_waiting_room_people_limited);
        put(SDKERR.CMS_AUDIENCE_VMR_LOGIC_RESOURCE_NOT_ENOUGH,
                com.huawei.hwmmobileconfui.R.string.hwmconf_attendees_reached_max);
        put(SDKERR.CMS_DISABLE_ROLE_SWITCH_OVER,
                com.huawei.hwmmobileconfui.R.string.hwmconf_weninar_the_version_too_early);
        put(SDKERR.CMS_PARTICIPANT_VMR_LOGIC_RESOURCE_NOT_ENOUGH,
                com.huawei.hwmmobileconfui.R.string.hwmconf_panelists_reached_max);
        // Authentication failures are spread over different texts: this role failure maps to
        // hwmconf_id_not_exist, while CMS_CONF_NOT_FOUND_OR_AUTH_FAILED and
        // CMS_PARTICIPANT_AUTHENTICATION_FAILED map to hwmconf_id_psd_not_exist.
        put(SDKERR.CMS_CONF_ROLE_AUTHENTICATION_FAILED, R.string.hwmconf_id_not_exist);
        put(SDKERR.CMS_CONF_LINK_LOGIN_LOCKED, R.string.hwmconf_conf_frequent_operations);
        put(SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED, R.string.hwmconf_id_psd_not_exist);
        put(SDKERR.CMS_AUTH_INVALID_RANDOM, R.string.hwmconf_session_has_expired);
        put(SDKERR.CMS_SEND_VERIFY_CODE_FAIL, R.string.hwmconf_send_verification_code_failed);
        put(SDKERR.CMS_AUTH_VERIFY_CODE_FAIL_CNT_EXCEED, R.string.hwmconf_input_verification_much);
        put(SDKERR.CMS_CONF_NOT_ON_LOCAL_STATION, R.string.hwmconf_join_mismatched_site);
        put(SDKERR.CMS_CONF_DATA_NOT_FOUND, R.string.hwmconf_error_conf_is_not_exist);
        // These three join restrictions deliberately resolve to the same message, so the user
        // cannot tell which restriction applied.
        put(SDKERR.CMS_CONF_NOT_ALLOW_ANONYMOUS, R.string.hwmconf_joinconf_auth_failed_tips);
        put(SDKERR.CMS_CONF_ONLY_ALLOW_USER_IN_ORG, R.string.hwmconf_joinconf_auth_failed_tips);
        put(SDKERR.CMS_CONF_ONLY_ALLOW_USER_INVITED, R.string.hwmconf_joinconf_auth_failed_tips);
        put(SDKERR.CMS_CONF_BAD_REQUEST, R.string.hwmconf_add_exceed);
        put(SDKERR.CMS_VMR_CONF_CONFLICT, R.string.hwmconf_error_conf_time_conflict);
        put(SDKERR.SDK_ERR_SWITCH_ROLE_CONF_PAUSE, R.string.hwmconf_lang_native_switch_role_err_webinar_is_pause);
        // Several unrelated capability errors (waiting-room add, invite share, cohost) all resolve
        // to the "version too early" text.
        put(SDKERR.CMS_WAITING_ROOM_ADD_MEMBER_FAILED, R.string.hwmconf_weninar_the_version_too_early);
        put(SDKERR.CMS_PARTICIPANT_NOT_SUPPORT_INVITE_SHARE,
                com.huawei.hwmmobileconfui.R.string.hwmconf_weninar_the_version_too_early);
        put(SDKERR.APP_CANNOT_ACCEPT_INVITE_SHARE,
                com.huawei.hwmmobileconfui.R.string.hwmconf_terminal_not_support_invite_share);
        put(SDKERR.RTC_SDK_JOIN_ROOM_AUTH_FAIL, R.string.hwmconf_join_room_auth_fail);
        put(SDKERR.SDK_ERR_RTC_LIB_LOAD_FAILED, R.string.hwmconf_err_rtc_lib_load_failed);
        put(SDKERR.CMS_VMR_ONLY_ALLOW_CHAIR_START_CONF, R.string.hwmconf_join_failed_on_not_allow);
        put(SDKERR.CMS_CONF_CLOSED_RECENTLY, R.string.hwmconf_is_ended);
        put(SDKERR.CMS_ORG_RECSPACE_NOT_ENOUGH, R.string.hwmconf_record_storage_space_full);
        put(SDKERR.CMS_VMR_DATA_STATUS_ILLEGAL,
                com.huawei.hwmmobileconfui.R.string.hwmconf_vmr_resource_is_unavailable);
        put(SDKERR.CMS_WEBINAR_VMR_DATA_STATUS_ILLEGAL,
                com.huawei.hwmmobileconfui.R.string.hwmconf_webinar_resource_is_unavailable);
        put(SDKERR.CMS_STARTED_FAIL_WEBINAR_RESOURCE_NOT_ENOUGH,
                com.huawei.hwmmobileconfui.R.string.hwmconf_webinar_is_being_used);
        put(SDKERR.CMS_CONF_PORTAL_PARTICIPANT_RESOURCE_NOT_ENOUGH,
                com.huawei.hwmmobileconfui.R.string.hwmconf_max_meeting_resources);
        put(SDKERR.CMS_CONF_NOT_FIND_CANMOVESITE_EXCEPTION,
                com.huawei.hwmmobileconfui.R.string.hwmconf_insufficient_media_resources);
        put(SDKERR.CMS_CONF_START_TIME_OVER_MAX_SCHEDULE_TIME, R.string.hwmconf_exceeds_allowed_range);
        put(SDKERR.CMS_CONF_SIZE_OVER_COMMUNAL_VMR_MAXNUM, R.string.hwmconf_error_vmr_number_has_reach_limit);
        put(SDKERR.CMS_ORG_CONCURRENT_PARTICIPANTS_NUMBER_IS_ZERO, R.string.hwmconf_error_no_resource_book_conf);
        put(SDKERR.CMS_AUTH_SLIDE_GET_IMAGE_FAILED, R.string.hwmconf_get_slider_failed);
        put(SDKERR.CMS_AUTH_VERIFY_CODE_EXPIRED, R.string.hwmconf_apply_verification);
        put(SDKERR.CMS_AUTH_VERIFY_CODE_FAIL, R.string.hwmconf_verification_code_error);
        put(SDKERR.CMS_NOT_ALLOWED_GUEST_FIRST_JOIN, R.string.hwmconf_error_vmr_is_not_start);
        put(SDKERR.CMS_CONF_MODIFY_FAIL_AS_CONF_ALREADY_STARTED, R.string.hwmconf_is_held);
        // The message for this key and CMS_OVER_MAX_ALLOW_SPEAK_NUMBER is later passed through
        // String.format in create(SDKERR); any other key here is returned unformatted.
        put(SDKERR.CMS_OVER_MAX_ALLOW_HAND_NUMBER,
                com.huawei.hwmmobileconfui.R.string.hwmconf_handsup_attendees_reached_max);
        put(SDKERR.CMS_OVER_MAX_ALLOW_SPEAK_NUMBER,
                com.huawei.hwmmobileconfui.R.string.hwmconf_allow_to_unmute_attendees_reached_max);
        // Timeout and access errors reuse texts that ERROR_CODE also gives to the matching int
        // codes, so the int and enum paths show the same wording.
        put(SDKERR.SDK_LOGIN_TIMEOUT, R.string.hwmconf_request_time_out_try_again);
        put(SDKERR.SDK_ACCESS_ERROR, R.string.hwmconf_sip_disconnect_join_error);
        put(SDKERR.CMS_PARTICIPANT_CONF_IS_LOCKED, R.string.hwmconf_has_been_locked);
        // A JSON error on login maps to the "meeting has not started" text, the same text
        // ERROR_CODE gives ANONYCONF_E_ERR_CONF_NOT_START.
        put(SDKERR.SDK_LOGIN_JSON_ERROR, R.string.hwmconf_has_not_started);
        put(SDKERR.SDK_LOGIN_CA_VERIFY_FAILED, R.string.hwmconf_ca_cert_is_not_trusted);
        put(SDKERR.CMS_CONF_START_TIME_LESS_THAN_CURRENT_TIME, R.string.hwmconf_book_start_time_err_tip);
        put(SDKERR.CMS_CONF_SMS_ILLEGAL, R.string.hwmconf_attendee_number_is_error);
        put(SDKERR.CMS_CONF_CANCEL_FAIL_AS_CONF_STARTED, R.string.hwmconf_cannot_cancel_tip);
        put(SDKERR.CMS_SITE_CALL_NUMBER_IS_EMPTY, R.string.hwmconf_attendee_number_is_empty);
        put(SDKERR.CMS_SITE_CALL_NUMBER_ILLEGAL_URI, R.string.hwmconf_attendee_admission_number_error);
        put(SDKERR.CMS_CONF_PORTAL_PARTICIPANT_VMR_LOGIC_RESOURCE_NOT_ENOUGH,
                R.string.hwmconf_error_vmr_resource_has_reach_limit_two);
        put(SDKERR.CMS_PARTICIPANT_AUTHENTICATION_FAILED, R.string.hwmconf_id_psd_not_exist);
        put(SDKERR.CMS_LOGICRES_PNUM_RESOURCE_NOT_ENOUGH, R.string.hwmconf_error_vmr_resource_has_reach_the_limit);
        put(SDKERR.CMS_PARTICIPANT_APPLY_RESOURCE_FAILED, R.string.hwmconf_error_vmr_resource_has_reach_the_limit);
        put(SDKERR.CMS_CONF_ATTENDEES_NUMBER_EXCEED_LIMIT, R.string.hwmconf_create_fail_reason_five);
        put(SDKERR.CMS_PARTICIPANT_CONF_NOT_EXIST, R.string.hwmconf_closed_recently);
        put(SDKERR.CMS_PARTICIPANT_NOT_SUPPORT_COHOST,
                com.huawei.hwmmobileconfui.R.string.hwmconf_weninar_the_version_too_early);
        put(SDKERR.CMS_OVER_MAX_PARTICIPANT_NUMBER, R.string.hwmconf_notify_join_failed_max_participant);
        put(SDKERR.SDK_CALL_REASON_CODE_403_FORBIDDEN, com.huawei.hwmmobileconfui.R.string.hwmconf_join_fail_tip);
        // The four SDK_CONFCTRL failures (timeout, DNS, request, auth) collapse into one "calling
        // failed" text.
        put(SDKERR.SDK_CONFCTRL_TIMEOUT,  R.string.hwmconf_calling_failed);
        put(SDKERR.SDK_CONFCTRL_DNS_ERROR,  R.string.hwmconf_calling_failed);
        put(SDKERR.SDK_CONFCTRL_REQUEST_FAILED,  R.string.hwmconf_calling_failed);
        put(SDKERR.SDK_CONFCTRL_AUTH_FAILED,  R.string.hwmconf_calling_failed);
        put(SDKERR.USG_VMR_PWD_SAME_AS_CHAIRMAN_PWD, R.string.hwmconf_error_same_as_chairman_pwd);
        put(SDKERR.USG_VMR_PWM_SAME_AS_MEETING_PWD, R.string.hwmconf_error_same_as_meeting_id);
        // Shares hwmconf_sip_disconnect_join_error with SDK_ACCESS_ERROR above.
        put(SDKERR.RTC_SDK_JOIN_ROOM_SERVER_ERROR, R.string.hwmconf_sip_disconnect_join_error); //sdk服务器连接失败
        put(SDKERR.SDK_CONFCTRL_CONF_END_SELF_END, R.string.hwmconf_is_ended); //会议已结束
    }};

    /**
     * Consulted by both isNoRequiredTips and addCommonErrorUTAction with the value of
     * SDKERR.enumOf(code); an int whose enum value is not one of these two members counts as
     * needing a tip and a counter.
     */
    private static final Set<SDKERR> NO_REQUIRED_TIP_ERROR_CODE = new HashSet<SDKERR>() {{
        add(SDKERR.CMS_AUTH_INVALID_UUID);
        add(SDKERR.USG_INVALID_TOKEN);
    }};

    /**
     * 错误码对应文案映射关系
     */
    private static final SparseIntArray ERROR_CODE = new SparseIntArray() {{
        // SparseIntArray.get returns 0 for a missing key, and create(int) reads 0 as "no mapping";
        // every stored value must therefore be a nonzero resource id, which generated Android
        // resource ids are.
        put(SIP_DISCONNECTED_ERROR_CODE, R.string.hwmconf_sip_disconnect_join_error);
        put(17, R.string.hwmconf_is_ended);
        put(REASON_CONF_LOCKED, R.string.hwmconf_has_been_locked);// 会议已锁定
        // Anonymous-join codes and server codes share this table; lookups only match the exact
        // int, so a code has no entry unless it is listed here.
        put(ANONYCONF_E_ERR_CONF_ENDED, R.string.hwmconf_is_ended);
        put(ANONYCONF_E_ERR_NETWORK_ERROR, R.string.hwmconf_calling_failed);
        // 会议尚未开始
        put(ANONYCONF_E_ERR_CONF_NOT_START, R.string.hwmconf_has_not_started);
        put(ANONYCONF_E_ERR_CONF_LOCKED, R.string.hwmconf_has_been_locked);// 会议已锁定
        // 终端CA校验失败
        put(ANONYCONF_E_ERR_CERTIFICATE_VERIFY_FAILED, R.string.hwmconf_ca_cert_is_not_trusted);
        put(ANONYCONF_E_ERR_NOT_ALLOWED, R.string.hwmconf_not_allow_anonymous_remind);

        //端口探测失败
        put(ANONYCONF_E_ERR_SVN_DETECT_FAILED, R.string.hwmconf_create_join_detect_port_fail);

        // 会议不存在
        put(11070005, R.string.hwmconf_error_conf_is_not_exist);
        // Codes are often registered twice, as the literal 11070005 above and this constant
        // (111070005), both mapping to the same text so either value resolves.
        put(CRET_MEETINGS_DO_NOT_EXIST, R.string.hwmconf_error_conf_is_not_exist);
        // VMR会议时间冲突
        put(11071005, R.string.hwmconf_error_conf_time_conflict);
        put(CRET_VMR_MEETING_CONFLICT, R.string.hwmconf_error_conf_time_conflict);
        put(111071013, R.string.hwmconf_book_start_time_err_tip);
        // Another pair: 11071025 here and 111071025 on the next line give the same attendee-number
        // text.
        put(11071025, R.string.hwmconf_attendee_number_is_error);
        put(111071025, R.string.hwmconf_attendee_number_is_error);
        put(11071058, R.string.hwmconf_error_vmr_is_not_start);
        put(CRET_ERR_NOT_ALLOW_ADVANCE, R.string.hwmconf_error_vmr_is_not_start);
        put(11071060, R.string.hwmconf_error_no_resource_book_conf);
        put(CRET_COMPANY_NOT_PUR_CON_PARTY_RESOUCES, R.string.hwmconf_error_no_resource_book_conf);
        put(11071067, R.string.hwmconf_cannot_cancel_tip);
        put(111071067, R.string.hwmconf_cannot_cancel_tip);
        put(11072031, R.string.hwmconf_attendee_number_is_empty);
        put(111072031, R.string.hwmconf_attendee_number_is_empty);
        put(11072033, R.string.hwmconf_attendee_admission_number_error);
        put(111072033, R.string.hwmconf_attendee_admission_number_error);
        // 会议已锁定
        put(11072050, R.string.hwmconf_has_been_locked);
        put(CONF_HAS_BEEN_LOCKED, R.string.hwmconf_has_been_locked);
        put(11072065, R.string.hwmconf_id_psd_not_exist);
        put(RECORD_STORAGE_SPACE_FULL, R.string.hwmconf_record_storage_space_full);
        put(11076003, R.string.hwmconf_error_vmr_resource_has_reach_limit_two);
        put(111076003, R.string.hwmconf_error_vmr_resource_has_reach_limit_two);

        put(11081006, R.string.hwmconf_id_psd_not_exist);
        put(111081006, R.string.hwmconf_id_psd_not_exist);

        put(15022001, R.string.hwmconf_error_vmr_resource_has_reach_the_limit);
        put(115022001, R.string.hwmconf_error_vmr_resource_has_reach_the_limit);

        // The four consecutive literals here map to four distinct create-failure texts; the fifth
        // text follows under 111071066.
        put(285212898, R.string.hwmconf_create_fail_reason_one);

        put(285212899, R.string.hwmconf_create_fail_reason_two);

        put(285212900, R.string.hwmconf_create_fail_reason_three);

        put(285212901, R.string.hwmconf_create_fail_reason_four);

        put(111071066, R.string.hwmconf_create_fail_reason_five);

        // 会议只允许企业用户入会
        put(CONF_ONLY_ALLOW_USER_IN_ORG, R.string.hwmconf_only_allow_enterprise_remind);

        // Same resource as SDKERR.SDK_ERR_SWITCH_ROLE_CONF_PAUSE in ERROR_CODE_NEW, keeping the
        // int and enum paths consistent.
        put(CRET_ERR_SWITCH_ROLE_CONF_PAUSE, R.string.hwmconf_lang_native_switch_role_err_webinar_is_pause);

        put(11071073, R.string.hwmconf_joinconf_auth_failed_tips);
        // The instance initializer runs top to bottom and a SparseIntArray keeps one value per
        // key, so the second put for CONF_ONLY_ALLOW_USER_IN_ORG just below replaces its earlier
        // only-allow-enterprise text; moving these lines changes which message appears.
        put(CONF_NOT_ALLOW_ANONYMOUS, R.string.hwmconf_joinconf_auth_failed_tips);
        // 会议只允许企业用户入会（覆盖上面的文案）
        put(CONF_ONLY_ALLOW_USER_IN_ORG, R.string.hwmconf_joinconf_auth_failed_tips);
        // 会议仅允许创建者及其受邀人加入
        put(CONF_ONLY_ALLOW_USER_INVITED, R.string.hwmconf_joinconf_auth_failed_tips);

        put(11071065, R.string.hwmconf_is_held);
        put(CANNOT_EDIT_CONF_IN_CONF, R.string.hwmconf_is_held);
        // CRET_REQUEST_ILLEGAL maps to a status-request text that has no SDKERR counterpart in
        // ERROR_CODE_NEW.
        put(CRET_REQUEST_ILLEGAL, R.string.hwmconf_status_request_error);
        put(111081002, R.string.hwmconf_closed_recently);
        put(11071059, R.string.hwmconf_error_vmr_number_has_reach_limit);
        put(CRET_NUM_OF_PAR_EXCEEDS_UPPER_LIMIT, R.string.hwmconf_error_vmr_number_has_reach_limit);
        put(CRET_CONF_ID_NOT_EXIST_OR_PWD_INCORRECT, R.string.hwmconf_id_psd_not_exist);
        put(95, R.string.hwmconf_join_failed_on_not_allow);
        put(CRET_VMR_GUESTS_ARE_NOT_ALLOWED_TO_ENTER, R.string.hwmconf_join_failed_on_not_allow);
        put(103, R.string.hwmconf_error_vmr_is_not_start);
        put(91, R.string.hwmconf_join_failed_on_no_right);
        // Unlike the nearby codes, this "no right to view" code maps to the plain "ID does not
        // exist" text, not the ID-or-password one.
        put(CRET_USERS_HAVE_NO_RIGHT_TO_VIEW_MEETINGS, R.string.hwmconf_id_not_exist);
        put(201080006, R.string.hwmconf_error_same_as_chairman_pwd);
        put(201080017, R.string.hwmconf_error_same_as_meeting_id);
        // A code of 35 gets the ID-or-password text, so a password prompt can reuse the general
        // authentication message.
        put(LOGIN_E_ERR_NEED_PASSWORD, R.string.hwmconf_id_psd_not_exist);
        // 端口探测失败
        put(CRET_SVN_DETECT_FAILED, R.string.hwmconf_create_join_detect_port_fail);
        // 获取滑块失败
        put(CRET_ERR_GET_SLIDER_FAILED, R.string.hwmconf_get_slider_failed);
        // 用户登录验证随机串过期,请重新发起会话;
        put(CRET_ERR_RANDOM_INVAILD, R.string.hwmconf_session_has_expired);
        put(112, R.string.hwmconf_is_ended);
        put(CRET_THE_MEETING_IS_OVER, R.string.hwmconf_is_ended);
        // 短信验证码输入次数达到上限，请重新申请验证码
        put(CRET_ERR_SMS_TOO_MUCH, R.string.hwmconf_input_verification_much);
        // 表示验证码申请无效
        put(CRET_ERR_SMS_INVAILD, R.string.hwmconf_apply_verification);
        // 验证码错误
        put(CRET_ERR_SMS_ERROR, R.string.hwmconf_verification_code_error);
        // 短信验证码发送失败
        put(CRET_ERR_SEND_SMS_FAILED, R.string.hwmconf_send_verification_code_failed);
        put(11071014, R.string.hwmconf_exceeds_allowed_range);
        put(CONF_ERR_EXCEEDS_ALLOWED_RANGE, R.string.hwmconf_exceeds_allowed_range);
        // 发起加入会议时的会场号不属于该会议
        put(CRET_ERR_SITE_ERROR, R.string.hwmconf_join_mismatched_site);
        // 入会连接登录请求频繁
        put(CRET_LINK_LOGIN_LOCK, R.string.hwmconf_conf_frequent_operations);

        // 参会人数达到上限
        put(PANELISTS_REACHED_MAX, com.huawei.hwmmobileconfui.R.string.hwmconf_panelists_reached_max);
        put(ATTENDEES_REACHED_MAX, com.huawei.hwmmobileconfui.R.string.hwmconf_attendees_reached_max);
        // 请求举手参会者数量达到上限
        put(HANDSUP_ATTENDEES_REACHED_MAX, com.huawei.hwmmobileconfui.R.string.hwmconf_handsup_attendees_reached_max);
        // 请求解除禁言参会者数量达到上限
        put(ALLOW_TO_UNMUTE_ATTENDEES_REACHED_MAX,
                com.huawei.hwmmobileconfui.R.string.hwmconf_allow_to_unmute_attendees_reached_max);
        // 专属会议资源不可用
        put(CRET_VMR_MEETINGROOM_IS_NOT_AVAILABLE,
                com.huawei.hwmmobileconfui.R.string.hwmconf_vmr_resource_is_unavailable);
        // Webinar会议资源不可用
        put(CRET_WEBINAR_VMR_MEETINGROOM_IS_NOT_AVAILABLE,
                com.huawei.hwmmobileconfui.R.string.hwmconf_webinar_resource_is_unavailable);
        // Key is private and deprecated, yet it is the only way the "webinar in use" text is
        // reached from an int code.
        put(CRET_ERR_WEBINARS_IN_USE, com.huawei.hwmmobileconfui.R.string.hwmconf_webinar_is_being_used);
        put(PARTICIPANT_NOT_SUPPORT_INVITE_SHARE,
                com.huawei.hwmmobileconfui.R.string.hwmconf_weninar_the_version_too_early);
        put(PARTICIPANT_NOT_SUPPORT_BE_SET_COHOST,
                com.huawei.hwmmobileconfui.R.string.hwmconf_weninar_the_version_too_early);

        // Written as ErrorMessageFactory.TERMINAL_NOT_SUPPORT_INVITE_SHARE, which is the same
        // constant as the bare name used elsewhere in this initializer.
        put(ErrorMessageFactory.TERMINAL_NOT_SUPPORT_INVITE_SHARE,
                com.huawei.hwmmobileconfui.R.string.hwmconf_terminal_not_support_invite_share);

        // This literal maps to the auth-info failure text, while its nine-digit sibling 111070009
        // (the password-required constants) has no entry at all.
        put(11070009, com.huawei.hwmmobileconfui.R.string.hwmconf_failed_verify_auth_info);
        put(CONFERENCE_RECORDING_MEDIA_RESOURCE_NOT_ENOUGH,
                com.huawei.hwmmobileconfui.R.string.hwmconf_insufficient_media_resources);
        put(CRET_ERR_NO_SWITCH_ROLE_CAPABILITY,
                com.huawei.hwmmobileconfui.R.string.hwmconf_weninar_the_version_too_early);
        put(CORP_CONFERENCE_RESOURCE_HAS_BEEN_RUN_OUT,
                com.huawei.hwmmobileconfui.R.string.hwmconf_max_meeting_resources);
        put(VMR_MEETING_IN_PROGRESS, com.huawei.hwmmobileconfui.R.string.hwmconf_vmr_meeting_is_progress);
        //入会超时,请重试
        put(LOGIN_E_ERR_TIMEOUT, R.string.hwmconf_request_time_out_try_again);
        // The version-too-early waiting-room text here matches CMS_CLIENT_NOT_SUPPORT in
        // ERROR_CODE_NEW; CONF_CANT_BE_MOVED_TO_WAITING_ROOM on the next line uses the webinar
        // version text instead.
        put(CONF_VERSION_TOO_EARLY, R.string.hwmconf_waiting_room_the_version_is_too_early);
        put(CONF_CANT_BE_MOVED_TO_WAITING_ROOM, R.string.hwmconf_weninar_the_version_too_early);
        //等候室人数上限
        put(WAITING_ROOM_PEOPLE_ACCOUNT_LIMITED, R.string.hwmconf_waiting_room_people_limited);
        //入会鉴权信息失败
        put(JOIN_ROOM_AUTH_FAIL, R.string.hwmconf_join_room_auth_fail);
        //加载RTC Sdk失败
        put(ERR_RTC_LIB_LOAD_FAILED, R.string.hwmconf_err_rtc_lib_load_failed);
        // Key 403 shares the join-fail tip with SDK_CALL_REASON_CODE_403_FORBIDDEN in
        // ERROR_CODE_NEW.
        put(SIP_ERROR_INVALID_USER, com.huawei.hwmmobileconfui.R.string.hwmconf_join_fail_tip);
        //同时与会方入会数达到上限
        put(CONF_PARTICIPANT_REACHED_MAX, R.string.hwmconf_notify_join_failed_max_participant);
    }};

    /**
     * Empty private constructor: the class is used only through its static members.
     */
    private ErrorMessageFactory() {

    }

    /**
     * Resolves an int code in two lookups: the first get decides whether an entry exists, the
     * second fetches the id to load. Unknown codes, including 0 and negative values such as
     * COMMON_ERROR, fall through to an empty string rather than an exception.
     */
    public static String create(int code) {
        // Relies on 0 meaning "absent" in SparseIntArray; a real entry never stores 0, so a mapped
        // code always passes this check.
        if (ERROR_CODE.get(code) == 0) {
            return "";
        }
        // The text is loaded from the context returned by Utils.getResContext(), so the language
        // follows that context's configuration.
        String errorMsg = Utils.getResContext().getString(ERROR_CODE.get(code));
        // 该文案需填入最大人数
        if (code == HANDSUP_ATTENDEES_REACHED_MAX || code == ALLOW_TO_UNMUTE_ATTENDEES_REACHED_MAX) {
            // Only these two codes are formatted; e.g. HANDSUP_ATTENDEES_REACHED_MAX loads its
            // text and then substitutes 100. Every other entry is returned as stored, so adding a
            // placeholder to another string would show it unfilled.
            errorMsg = String.format(errorMsg, MAX_ATTENDEES);
        }
        return errorMsg;
    }

    /**
     * Enum counterpart of create(int): null and unmapped values both give an empty string, so
     * callers can test isEmpty() to decide whether to show anything.
     */
    public static String create(SDKERR code) {
        if (code == null) {
            return "";
        }
        // containsKey is checked before get, so the unboxing of the Integer id in getString below
        // never sees null.
        if (!ERROR_CODE_NEW.containsKey(code)) {
            return "";
        }
        // Same resource resolution as the int path, through Utils.getResContext().
        String errorMsg = Utils.getResContext().getString(ERROR_CODE_NEW.get(code));
        // 该文案需填入最大人数
        if (code == SDKERR.CMS_OVER_MAX_ALLOW_HAND_NUMBER || code == SDKERR.CMS_OVER_MAX_ALLOW_SPEAK_NUMBER) {
            // Mirrors the int path: only the hands-up and speak limits receive MAX_ATTENDEES,
            // keeping both paths' wording identical.
            errorMsg = String.format(errorMsg, MAX_ATTENDEES);
        }
        return errorMsg;
    }

    /**
     * Looks up only HANGUP_ERROR_CODE_NEW, the meeting-ended reasons; e.g.
     * SDK_CONFCTRL_CONF_END_STOP_CONF gives the stop-conference text, while any SDKERR outside the
     * four keys, or null, gives an empty string.
     */
    public static String createErrorMsg(SDKERR code) {
        // Checking code for null first short-circuits the map lookup; a missing key returns null
        // from get and also ends in an empty string.
        if (code == null || HANGUP_ERROR_CODE_NEW.get(code) == null) {
            return "";
        }

        // A second get is safe here because the guard above proved the entry exists.
        return Utils.getResContext().getString(HANGUP_ERROR_CODE_NEW.get(code));
    }

    /**
     * Builds a log fragment from the bare number plus a trailing space, e.g. 403 becomes "403 ",
     * so callers can append further text directly; no table is consulted.
     */
    public static String createErrorLog(int code) {
        return code + " ";
    }

    /**
     * Converts the int through SDKERR.enumOf and reports whether the result is one of the two
     * members of NO_REQUIRED_TIP_ERROR_CODE; every other code returns false.
     */
    public static boolean isNoRequiredTips(int code) {
        return NO_REQUIRED_TIP_ERROR_CODE.contains(SDKERR.enumOf(code));
    }

    /**
     * Fixed text with no code lookup, used for the too-many-wrong-passwords message.
     */
    public static String createPwdLockMsg() {
        return Utils.getResContext().getString(R.string.hwmconf_input_tomuch_error_pwd);
    }

    /**
     * Records a usage counter named utActionName with the error code as its text value, unless the
     * code is in NO_REQUIRED_TIP_ERROR_CODE; the same set therefore suppresses both tips and
     * counters.
     */
    public static void addCommonErrorUTAction(String utActionName, int errorCode) {
        // Uses the same enumOf conversion as isNoRequiredTips, so the two methods always agree on
        // which codes are excluded.
        if (!NO_REQUIRED_TIP_ERROR_CODE.contains(SDKERR.enumOf(errorCode))) {
            // The middle argument is passed as null, and the code is sent as its decimal string,
            // e.g. 111071053 becomes "111071053".
            Foundation.getUTHandle().addUTActionCounter(utActionName, null, String.valueOf(errorCode));
        }
    }
}
