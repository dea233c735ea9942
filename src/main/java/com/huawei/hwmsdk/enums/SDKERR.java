/*
 * Result and error codes as a single enum of 93 constants, numbered 0 to 92 in declaration order
 * without gaps, so each value currently equals its ordinal. Name prefixes group the codes by area,
 * such as SDK, CMS, APP_REPORT, RTC_SDK and USG. getValue gives the int for a constant and enumOf
 * maps an int back. getDescription gives a lower-case, space-separated form of the name, which
 * suits log output.
 */
package com.huawei.hwmsdk.enums;

/**
 * Sdkerr of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum SDKERR {
    /**
     * Only this constant has value 0; all the others run from 1 to 92, so a success check can
     * compare against this one constant.
     */
    SDKERR_SUCCESS(0, "sdkerr success"),

    SDKERR_UNKOWN(1, "sdkerr unkown"),

    SDK_CONFCTRL_TIMEOUT(2, "sdk confctrl timeout"),

    CMS_CONF_AUTHEN_NEED_PASSWORD(3, "cms conf authen need password"),

    CMS_CONF_DATA_NOT_FOUND(4, "cms conf data not found"),

    CMS_CONF_NOT_FOUND_OR_AUTH_FAILED(5, "cms conf not found or auth failed"),

    CMS_AUTH_INVALID_UUID(6, "cms auth invalid uuid"),

    /**
     * The four APP_REPORT codes sit together at values 7 to 10.
     */
    APP_REPORT_CHECK_PARAM_FAILED(7, "app report check param failed"),

    APP_REPORT_EXCEED_LIMIT_DAILY(8, "app report exceed limit daily"),

    APP_REPORT_COMPRESS_FAILED(9, "app report compress failed"),

    APP_REPORT_ZIP_SIZE_EXCEED_LIMIT(10, "app report zip size exceed limit"),

    SDK_NO_STREAM_END_CONF_NET_BREAK(11, "sdk no stream end conf net break"),

    /**
     * Codes named SDK_CONFCTRL_CONF_END_ are not contiguous: they take 12 to 14 here, then 82, 88
     * and 90 further down, so a range check on the value cannot select them as a group.
     */
    SDK_CONFCTRL_CONF_END_TIMEOUOT(12, "sdk confctrl conf end timeouot"),

    SDK_CONFCTRL_CONF_END_NOSTREAM(13, "sdk confctrl conf end nostream"),

    SDK_CONFCTRL_CONF_END_STOP_CONF(14, "sdk confctrl conf end stop conf"),

    SDK_SVN_DETECT_FAILED(15, "sdk svn detect failed"),

    CMS_CLIENT_NOT_SUPPORT(16, "cms client not support"),

    CMS_ONLINE_CONF_IN_COMMUNAL(17, "cms online conf in communal"),

    CMS_WAITING_USER_LIMIT(18, "cms waiting user limit"),

    CMS_AUDIENCE_VMR_LOGIC_RESOURCE_NOT_ENOUGH(19, "cms audience vmr logic resource not enough"),

    CMS_DISABLE_ROLE_SWITCH_OVER(20, "cms disable role switch over"),

    CMS_PARTICIPANT_VMR_LOGIC_RESOURCE_NOT_ENOUGH(21, "cms participant vmr logic resource not enough"),

    CMS_CONF_ROLE_AUTHENTICATION_FAILED(22, "cms conf role authentication failed"),

    CMS_CONF_LINK_LOGIN_LOCKED(23, "cms conf link login locked"),

    CMS_AUTH_INVALID_RANDOM(24, "cms auth invalid random"),

    CMS_SEND_VERIFY_CODE_FAIL(25, "cms send verify code fail"),

    CMS_AUTH_VERIFY_CODE_FAIL_CNT_EXCEED(26, "cms auth verify code fail cnt exceed"),

    CMS_CONF_NOT_ON_LOCAL_STATION(27, "cms conf not on local station"),

    CMS_CONF_NOT_ALLOW_ANONYMOUS(28, "cms conf not allow anonymous"),

    CMS_CONF_ONLY_ALLOW_USER_IN_ORG(29, "cms conf only allow user in org"),

    CMS_CONF_ONLY_ALLOW_USER_INVITED(30, "cms conf only allow user invited"),

    CMS_CONF_BAD_REQUEST(31, "cms conf bad request"),

    CMS_VMR_CONF_CONFLICT(32, "cms vmr conf conflict"),

    SDK_ERR_SWITCH_ROLE_CONF_PAUSE(33, "sdk err switch role conf pause"),

    CMS_WAITING_ROOM_ADD_MEMBER_FAILED(34, "cms waiting room add member failed"),

    CMS_PARTICIPANT_NOT_SUPPORT_INVITE_SHARE(35, "cms participant not support invite share"),

    APP_CANNOT_ACCEPT_INVITE_SHARE(36, "app cannot accept invite share"),

    /**
     * The two RTC_SDK_JOIN_ROOM codes are far apart, at 37 here and at 81 for the server error.
     */
    RTC_SDK_JOIN_ROOM_AUTH_FAIL(37, "rtc sdk join room auth fail"),

    SDK_ERR_RTC_LIB_LOAD_FAILED(38, "sdk err rtc lib load failed"),

    CMS_VMR_ONLY_ALLOW_CHAIR_START_CONF(39, "cms vmr only allow chair start conf"),

    CMS_CONF_CLOSED_RECENTLY(40, "cms conf closed recently"),

    CMS_ORG_RECSPACE_NOT_ENOUGH(41, "cms org recspace not enough"),

    CMS_VMR_DATA_STATUS_ILLEGAL(42, "cms vmr data status illegal"),

    CMS_WEBINAR_VMR_DATA_STATUS_ILLEGAL(43, "cms webinar vmr data status illegal"),

    CMS_STARTED_FAIL_WEBINAR_RESOURCE_NOT_ENOUGH(44, "cms started fail webinar resource not enough"),

    CMS_CONF_PORTAL_PARTICIPANT_RESOURCE_NOT_ENOUGH(45, "cms conf portal participant resource not enough"),

    CMS_CONF_NOT_FIND_CANMOVESITE_EXCEPTION(46, "cms conf not find canmovesite exception"),

    CMS_CONF_START_TIME_OVER_MAX_SCHEDULE_TIME(47, "cms conf start time over max schedule time"),

    CMS_CONF_SIZE_OVER_COMMUNAL_VMR_MAXNUM(48, "cms conf size over communal vmr maxnum"),

    CMS_ORG_CONCURRENT_PARTICIPANTS_NUMBER_IS_ZERO(49, "cms org concurrent participants number is zero"),

    CMS_AUTH_SLIDE_GET_IMAGE_FAILED(50, "cms auth slide get image failed"),

    CMS_AUTH_VERIFY_CODE_EXPIRED(51, "cms auth verify code expired"),

    CMS_AUTH_VERIFY_CODE_FAIL(52, "cms auth verify code fail"),

    CMS_NOT_ALLOWED_GUEST_FIRST_JOIN(53, "cms not allowed guest first join"),

    CMS_CONF_MODIFY_FAIL_AS_CONF_ALREADY_STARTED(54, "cms conf modify fail as conf already started"),

    CMS_OVER_MAX_ALLOW_HAND_NUMBER(55, "cms over max allow hand number"),

    CMS_OVER_MAX_ALLOW_SPEAK_NUMBER(56, "cms over max allow speak number"),

    SDK_LOGIN_TIMEOUT(57, "sdk login timeout"),

    SDK_ACCESS_ERROR(58, "sdk access error"),

    CMS_PARTICIPANT_CONF_IS_LOCKED(59, "cms participant conf is locked"),

    SDK_LOGIN_JSON_ERROR(60, "sdk login json error"),

    SDK_LOGIN_CA_VERIFY_FAILED(61, "sdk login ca verify failed"),

    CMS_CONF_START_TIME_LESS_THAN_CURRENT_TIME(62, "cms conf start time less than current time"),

    CMS_CONF_SMS_ILLEGAL(63, "cms conf sms illegal"),

    CMS_CONF_CANCEL_FAIL_AS_CONF_STARTED(64, "cms conf cancel fail as conf started"),

    CMS_SITE_CALL_NUMBER_IS_EMPTY(65, "cms site call number is empty"),

    CMS_SITE_CALL_NUMBER_ILLEGAL_URI(66, "cms site call number illegal uri"),

    CMS_CONF_PORTAL_PARTICIPANT_VMR_LOGIC_RESOURCE_NOT_ENOUGH(67, "cms conf portal participant vmr logic resource not enough"),

    CMS_PARTICIPANT_AUTHENTICATION_FAILED(68, "cms participant authentication failed"),

    CMS_LOGICRES_PNUM_RESOURCE_NOT_ENOUGH(69, "cms logicres pnum resource not enough"),

    CMS_PARTICIPANT_APPLY_RESOURCE_FAILED(70, "cms participant apply resource failed"),

    CMS_CONF_ATTENDEES_NUMBER_EXCEED_LIMIT(71, "cms conf attendees number exceed limit"),

    CMS_PARTICIPANT_CONF_NOT_EXIST(72, "cms participant conf not exist"),

    CMS_PARTICIPANT_NOT_SUPPORT_COHOST(73, "cms participant not support cohost"),

    CMS_OVER_MAX_PARTICIPANT_NUMBER(74, "cms over max participant number"),

    /**
     * The number in the name is not the value: this constant has value 75, so enumOf(403) returns
     * null while enumOf(75) returns it. The same holds for the other SDK_CALL_REASON_CODE
     * constants, at 89, 91 and 92.
     */
    SDK_CALL_REASON_CODE_403_FORBIDDEN(75, "sdk call reason code 403 forbidden"),

    SDK_CONFCTRL_DNS_ERROR(76, "sdk confctrl dns error"),

    SDK_CONFCTRL_REQUEST_FAILED(77, "sdk confctrl request failed"),

    SDK_CONFCTRL_AUTH_FAILED(78, "sdk confctrl auth failed"),

    /**
     * The USG codes are spread across 79, 80 and 83.
     */
    USG_VMR_PWD_SAME_AS_CHAIRMAN_PWD(79, "usg vmr pwd same as chairman pwd"),

    USG_VMR_PWM_SAME_AS_MEETING_PWD(80, "usg vmr pwm same as meeting pwd"),

    RTC_SDK_JOIN_ROOM_SERVER_ERROR(81, "rtc sdk join room server error"),

    SDK_CONFCTRL_CONF_END_SELF_END(82, "sdk confctrl conf end self end"),

    USG_INVALID_TOKEN(83, "usg invalid token"),

    CMS_CONF_ANONYMOUS_LOGIN_LOCKED(84, "cms conf anonymous login locked"),

    CMS_TERMINAL_NOT_SUPPORT_LOCAL_RECORD(85, "cms terminal not support local record"),

    CMS_CONF_EXCEPTION(86, "cms conf exception"),

    CMS_GUEST_NO_PERMISSION_OPERATION(87, "cms guest no permission operation"),

    SDK_CONFCTRL_CONF_END_CHAIR_HANGUP(88, "sdk confctrl conf end chair hangup"),

    SDK_CALL_REASON_CODE_487_REQ_TEMINATED(89, "sdk call reason code 487 req teminated"),

    SDK_CONFCTRL_CONF_END_REJECT_CONF(90, "sdk confctrl conf end reject conf"),

    SDK_CALL_REASON_CODE_603_DECLINE(91, "sdk call reason code 603 decline"),

    /**
     * Last constant, so the next free value is 93. Any new value must stay unique, because enumOf
     * returns the first match in declaration order.
     */
    SDK_CALL_REASON_CODE_486_BUSYHERE(92, "sdk call reason code 486 busyhere"),

    ;

    /**
     * Explicit value, fixed in the constructor. enumOf matches this value, not the ordinal, so
     * reordering the constants leaves the int mapping unchanged.
     */
    private int value;
    private String description;

    private SDKERR(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Linear scan over a fresh copy of the 93-element values() array on each call, with up to 93
     * comparisons. enumOf(57) returns SDK_LOGIN_TIMEOUT, while -1 or 93 return null, so callers
     * must handle null for any code not listed here.
     */
    public static SDKERR enumOf(int value) {
        for (SDKERR type : SDKERR.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }

    /**
     * Text derived from the constant name, for example "sdk login timeout" for value 57. It is not
     * used by enumOf.
     */
    public String getDescription() {
        return description;
    }
}
