/*
 * Holds the string keys used to label analytics events. An enum maps event categories to numeric
 * id strings, and nested interfaces group the keys for the arg1, arg2 and arg3 fields, the index
 * field and the result value. Every field of the nested interfaces is implicitly public static
 * final and initialised from a literal, so it is a compile-time constant that Java copies into
 * each caller's class file. A changed value therefore reaches a caller only after that caller is
 * recompiled. No declaration here ties a key in one group to a key in another; callers choose the
 * combination.
 */
package com.huawei.hwmfoundation.constant;

public class UTConstants
{
    /**
     * Each constant carries a fixed id string returned by getEventId. The ids are not unique, so
     * code that must tell constants apart should compare the enum constants or their names, not
     * the ids.
     */
    public enum EventIdEnum
    {
        /**
         * BIZ_API and OPEN_API both map to "1", so getEventId returns the same string for each;
         * ACTION_COUNTER gives "9" and UI gives "2".
         */
        ACTION_COUNTER("9"), BIZ_API("1"), OPEN_API("1"), UI("2");

        /**
         * Assigned only in the constructor and never reassigned in this file, so each constant's
         * id stays fixed once the enum is loaded.
         */
        private String eventId;

        EventIdEnum(String eventId)
        {
            this.eventId = eventId;
        }

        /**
         * Returns the stored id, which is a non-null literal for each of the four declared
         * constants.
         */
        public String getEventId()
        {
            return eventId;
        }
    }

    /**
     * 接口1呈现，小类事件，arg1
     */
    public interface Arg1
    {
        // 接口调用
        String ACTION_COUNTER = "ut_event_action_counter";
        /**
         * ACTION_COUNTER, BIZ_API and OPEN_API share their names with EventIdEnum constants, but
         * they are separate declarations; nothing links an arg1 key to its enum id, so callers
         * keep the two in step.
         */
        String BIZ_API = "ut_event_biz_api";
        String OPEN_API = "ut_event_open_api";

        String USER_FEEDBACK = "ut_event_common_feedback";
        String DEVICE_PERFORMANCE_LEVEL = "ut_event_common_device_performance_level";

        /**
         * Most arg1 values start with ut_event_common_, but ACTION_COUNTER, BIZ_API, OPEN_API,
         * EDIT_CONF_INFO and UPGRADE_VERIFY use ut_event_ without the common segment, so the
         * prefix alone does not identify this group.
         */
        String LIFECYCLE = "ut_event_common_lifecycle";
        /**
         * BOOK_CONF is also declared in Arg2 and Index, and JOIN_CONF in Index, each with a
         * different value. An unqualified use after static-importing more than one of these groups
         * is ambiguous and does not compile, so qualify it with the interface name.
         */
        String BOOK_CONF = "ut_event_common_book_conf";
        String JOIN_CONF = "ut_event_common_join_conf";
        String CANCEL_CONF = "ut_event_common_cancel_conf";
        String EDIT_CONF_INFO = "ut_event_edit_conf_info";

        String PAGE_START = "ut_event_common_page_start";
        String PAGE_CLOSE = "ut_event_common_page_close";
        String DATA_CONF_STATE = "ut_event_common_data_conf_state";
        String SHARE_DETAIL = "ut_event_common_share_detail";
        String NETWORK_DETECT_RESULT = "ut_event_common_network_detect_result";
        String USER_CLICK = "ut_event_common_user_click";

        String UPGRADE_VERIFY = "ut_event_upgrade_verify";
    }

    /**
     * 用户触发，小类事件，arg2
     */
    public interface Arg2
    {
        /**
         * Arg2 mixes two value styles: snake_case keys prefixed ut_event_ (some with common_) and
         * bare CamelCase names such as ConfSetting or FeedBack. Java string comparison with equals
         * is case-sensitive, so each key must be used exactly as its literal spells it.
         */
        String PUSH = "ut_event_push";
        String REPORT = "ut_event_report";
        String QUERY_RTM_MESSAGE_FAILED = "ut_event_common_query_rtmmessage_failed";
        /**
         * The four setting values are bare CamelCase names with no ut_event_ prefix, unlike the
         * keys around them.
         */
        String VIRTUAL_BACKGROUND_SETTING = "VirtualBackgroundSetting";
        String CONF_SETTING = "ConfSetting";
        String CALLING_SETTING = "CallingSetting";
        String MINE_SETTING = "MineSetting";
        String JOIN_CONF_ALERT_NAME = "ut_event_name_alert_rename";
        String JOIN_CONF_CONFIRM_NAME_ALERT_NAME = "ut_event_confirm_name_alert_rename";
        String JOIN_CONF_FAIL_COMMON_PROMPT = "ut_event_join_conf_fail_common_prompt";
        String CREATE_CONF_FAIL_COMMON_PROMPT = "ut_event_create_conf_fail_common_prompt";
        String LOGIN_FAIL_COMMON_PROMPT = "ut_event_login_fail_common_prompt";
        String SCAN_RESULT = "ut_event_scan_result";
        String AUTO_SELECT_SERVER = "ut_event_common_auto_select_server";
        String AUTO_LOGIN = "ut_event_auto_login";
        String SSO_LOGIN = "ut_event_sso_login";
        String SSO_VERIFICATION_MODE = "ut_event_sso_verification_mode";
        String JOIN_DATA_CONF = "ut_event_join_data_conf";
        String OPEN_MEETING_FILE = "ut_event_open_meeting_file";
        String SAVE_MEETING_FILE = "ut_event_save_meeting_file";
        String MEETING_SPACE_REFRESH = "ut_event_meeting_space_refresh";
        String MEETING_SPACE_LOADING_MORE = "ut_event_meeting_space_loading_more";
        String WEBVIEW_LOAD_RESULT = "ut_event_webView_load_result";
        String WECHAT_LOGIN = "ut_event_wechat_login";
        String WECHAT_BIND_PHONE = "ut_event_wechat_bind_phone";
        String WECHAT_REGISTER_ROUTER = "ut_event_wechat_register_router";
        String VMR_CONF_CONFLICT = "ut_event_vmr_conf_conflict";

        String QUICK_SUBMIT = "ut_event_common_quick_submit";
        String SUBMIE_FEEDBACK = "ut_event_common_submit_feedback";
        String UPGRADE = "ut_event_common_upgrade";
        String LOGIN = "ut_event_common_login";
        String LOGOUT = "ut_event_common_logout";
        String SWITCH_SERVER = "ut_event_common_switch_server";
        String SEND_MESSAGE = "ut_event_common_send_message";
        String REMOVE_ATTENDEES = "ut_event_common_remove_attendees";
        String MEETINGSPACE_WHITEBOARD_LIST = "ut_event_common_meetingspace_whiteboard_list";
        String MEETINGSPACE_DOWNLOAD_INFO = "ut_event_common_meetingspace_download_info";
        String IM_LOGIN = "ut_event_common_im_login";
        String QUERY_HISTORY_MESSAGE = "ut_event_common_query_history_message";
        String UPLOAD_PRIVACY_SIGN = "ut_event_common_upload_privacy_sign";

        // 自拉起
        String LAUNCHER = "ut_event_common_launcher";

        // 手动调用
        String FEEDBACK = "FeedBack";

        String IN_MEETING = "InMeeting";
        String CONF_WATERMARK = "ut_event_common_conf_watermark";
        String CONF_WATERMARK_FAILED = "ut_event_common_conf_watermark_failed";

        String PROJECTION = "Projection";

        /**
         * The value is Participant, without the In part of the constant name; the literal, not the
         * name, is what a caller passes on.
         */
        String IN_PARTICIPANT = "Participant";

        String OPEN_SDK_CONFIG = "ut_event_open_sdk_config";
        String ACTIVATE_TV = "ut_event_tv_activate";

        String REMOVE_RECORD = "RemoveRecord";
        String JOIN_CONF_NAME = "Welcome";
        String ANONYMOUS_JOIN_CONF = "AnonymousJoinConf";
        String LOW_MEMORY = "ut_event_low_memory";

        String CREATE_CONF = "CreateConf";
        String BOOK_CONF = "BookConf";

        // 查看参会人个人信息
        String CONF_VIEW_PROFILE = "ut_event_conf_view_profile";

        // IM 打点相关
        String IM_MESSAGE_COUNT = "ut_event_common_im_message_count";
        String IM_RECEIVED_MESSAGE_COUNT = "ut_event_common_im_received_message_count";
        String IM_USER_PROFILE_LOAD_AVATAR_FAILED = "ut_event_im_user_profile_load_avatar_failed";
        String IM_USER_PROFILE_LOAD_INFO_FAILED = "ut_event_im_user_profile_load_info_failed";

        /**
         * Arg3 declares LANGUAGE_CHANNEL with the same value, LanguageChannel, so the string alone
         * does not show which group a key came from.
         */
        String LANGUAGE_CHANNEL = "LanguageChannel";
        String NO_PUSH_TRIAL_VERSION_DIALOG = "ut_event_no_push_trial_version";
        String TRIAL_VERSION_DIALOG = "ut_event_show_trial_version_dialog";

        String CLICK_INVITE_BUBBLE = "ut_event_click_invite_bubble";
        String SHOW_INVITE_BUBBLE = "ut_event_show_invite_bubble";
        String CONF_SETTING_CLOSE_PIP_WINDOW = "ut_event_close_pip_window";


        String DVKIT_NOT_SUPPORT = "ut_event_dvkit_not_support";
        String INVITE_HARD_TERMINAL = "ut_event_invite_hard_terminal";
        String IEDAHUB_ACTIVATION = "ut_event_ideahub_activation";
        String SMARTROOMS_ACTIVATION = "ut_event_smartrooms_activation";
        String DYNAMIC_MODEL_DOWNLOAD = "ut_event_dynamic_model_download";
        String MIRROR_CAST = "ut_event_mirror_cast";
        String MIRROR_CAST_CONNECT = "ut_event_mirror_cast_connect";
        String IDEASHARE_CTRL = "ut_event_ideaShare_ctrl";

        /**
         * Like LOGIN and LAUNCHER, this key carries the ut_event_common_ prefix, while neighbours
         * such as DYNAMIC_MODEL_DOWNLOAD use plain ut_event_.
         */
        String RANDOM_JOIN_CONF = "ut_event_common_random_join_conf";
    }

    /**
     * 操作埋点，小类事件，arg3
     */
    public interface Arg3
    {
        /**
         * Arg3 values are lowercase snake_case without a ut_event_ prefix. The exceptions keep
         * mixed case: VideoMirrorSwitch, LanguageChannel, HD_preferred_btn and the three
         * weChat_auth values.
         */
        String CHECK_WAITING_ROOM = "check_waiting_room";
        String SKIP_GUIDE = "skip_guide";
        String VERIFY_PICTURE_DRAG = "verify_picture_drag";
        String VERIFY_PICTURE_RENEW = "verify_picture_renew";
        String VERIFY_CODE_INPUT = "verify_code_input";
        String PHONE_NUMBER_INPUT = "phone_number_input";
        String VERIFY_CODE_SEND = "verify_code_send";
        String NEXT_STEP = "next_step";
        String SMART_CHAT_BOT = "smart_chat_bot";
        String JOIN_CONF_NAME_DROPDOWN = "name_dropdown";
        String JOIN_CONF_NAME_INPUT_CLEAR = "name_clean";

        String WINDOW_SWITCH = "window_switch";
        String WINDOW_DRAG = "window_drag";
        String VIDEO_SWAP = "video_swap";
        String MINI_RECORD_END = "mini_record_end";
        String DIALOG_RECORD_END = "dialog_record_end";
        /**
         * From here on, each one-line comment in this block describes the constant just above it;
         * for example, the note after TOOLBAR_RECORD_END belongs to that constant, not to
         * POPUP_CLOSE.
         */
        String TOOLBAR_RECORD_END = "toolbar_record_end";
        // toolbar结束数据录制
        String POPUP_CLOSE = "popup_close";
        // 弹窗关闭
        String VIDEO_MIRROR_SWITCH = "VideoMirrorSwitch";
        // 视频镜像开关
        String LANGUAGE_CHANNEL = "LanguageChannel";
        String ITEM_REMOVE = "item_remove";
        // 与会者列表中移除

        String ITEM_REMOVE_CANCEL = "item_remove_cancel";
        // 点击“移除”按钮后，弹框点击“取消”按钮

        String ITEM_REMOVE_CONFIRM = "item_remove_confirm";
        // 点击“移除”按钮后，弹框点击“确认”按钮

        String ITEM_RENAME = "item_rename";
        // 更改参会者名称，改名

        String ITEM_RENAME_CONFIRM = "item_rename_confirm";
        // 改名弹框
        String ITEM_MOVE_TO_WAITING_ROOM = "item_move_to_waiting_room";
        // 与会者列表中移动到等候室

        String ITEM_SET_AUDIENCE = "item_set_audience";
        // 与会者列表中设置听众

        String ITEM_SET_ATTENDEE_CANCEL = "item_set_attendee_cancel";
        // 设置与会者弹框中取消

        String ITEM_SET_ATTENDEE_CONFIRM = "item_set_attendee_confirm";
        // 设置与会者弹框中确定

        String ITEM_SET_ATTENDEE = "item_set_attendee";
        // 与会者列表中取消听众

        String ITEM_CANCEL_SCREEN_SHARE_CONFIRM = "item_cancel_screen_share_confirm";
        // 取消看他人辅流弹框中确认

        String ITEM_CANCEL_SCREEN_SHARE_CANCEL = "item_cancel_screen_share_cancel";
        // 取消看他人辅流弹框中取消

        String ALL_USERS = "all_users";
        // 所有成员按钮

        String INVITED_USERS = "invited_users";
        // 已邀请成员按钮

        String ENTERPRISE_USERS = "enterprise_users";
        // 在会通讯录按钮

        String UNALLOW_OPEN_CAMERA_CONFIEM = "unallow_open_camera_confirm";

        String UNALLOW_OPEN_CAMERA_CANCEL = "unallow_open_camera_cancel";

        String ALLOW_OPEN_CAMERA = "allow_open_camera";
        // 请求打开摄像头弹窗中的“允许”

        String ASK_TO_OPEN_CAMERA_CONFIRM = "ask_to_open_camera_confirm";
        // 请求打开摄像头确认弹框中的“打开”

        String ASK_TO_OPEN_CAMERA_CANCEL = "ask_to_open_camera_cancel";
        // 请求打开摄像头确认弹框中的“取消”

        String ITEM_OPEN_CAMERA = "item_open_camera";

        String ITEM_INVITE_SCREEN_SHARE = "item_invite_screen_share";
        // 与会者列表中邀请他方共享

        String ITEM_INVITE_SCREEN_SHARE_CONFIRM = "item_invite_screen_share_confirm";
        // 邀请他方共享弹框中的确认

        String ITEM_INVITE_SCREEN_SHARE_CANCEL = "item_invite_screen_share_cancel";
        // 邀请他方共享弹框中的取消

        String ITEM_ANSWER_SCREEN_SHARE_CONFIRM = "item_answer_screen_share_confirm";
        // 请求共享弹框中的确认

        String ITEM_ANSWER_SCREEN_SHARE_CANCEL = "item_answer_screen_share_cancel";
        // 请求共享弹框中的取消

        String ASK_TO_UNMUTE_CONFIRM = "ask_to_unmute_confirm";
        // 请求打开麦克风确认弹框中的“打开”

        String ASK_TO_UNMUTE_CANCEL = "ask_to_unmute_cancel";
        // 请求打开麦克风确认弹框中的“取消”

        String UPGRADE_NOW = "upgrade_now";
        String UPGRADE_CANCEL = "upgrade_cancel";
        String UPGRADE_QUIT = "upgrade_quit";

        /**
         * 等候室入口
         */
        String WAITING_LIST_MORE = "waiting_list_more";

        /**
         * ITEM_ADMIT and ADMIT are distinct values, item_admit and admit, so choosing one over the
         * other files the action under a different key.
         */
        String ITEM_ADMIT = "item_admit";

        String ADMIT = "admit";
        String ADMIT_ALL = "admit_all";
        String REMOVE_ALL = "remove_all";


        /**
         * Confirm and cancel keys for one dialog share a stem, as admit_all_confirm and
         * admit_all_cancel do, so a prefix match on the stem catches both.
         */
        String ADMIT_ALL_CONFIRM = "admit_all_confirm";
        String ADMIT_ALL_CANCEL = "admit_all_cancel";

        String REMOVE_ALL_CONFIRM = "remove_all_confirm";
        String REMOVE_ALL_CANCEL = "remove_all_cancel";

        /**
         * 等候室界面：收起、帮助
         */
        String WAITING_LIST_FOLD = "waiting_list_fold";
        String WAITING_ROOM_HELP = "waiting_room_help";
        String WAITING_ROOM_HELP_CONFIRM = "waiting_room_help_confirm";
        /**
         * The bare stem waiting_room is also the prefix of the two help keys above, so a prefix
         * match on it catches all three; check_waiting_room does not start with it and is not
         * caught.
         */
        String WAITING_ROOM = "waiting_room";

        String HIGH_RESOLUTION_SWITCH = "HD_preferred_btn";
        /**
         * 重要通知
         */
        String NO_MORE_REMINDER = "no_more_reminder";
        String PARTICIPANTS_ALLOWED = "participants_allowed";
        String GUEST_PASSWORD_COMFIRM = "guest_password_comfirm";
        String GUEST_PASSWORD_CANCEL = "guest_password_cancel";
        String WECHAT_AUTH_AGREE = "weChat_auth_agree";
        String WECHAT_AUTH_CANCEL = "weChat_auth_cancel";
        String WECHAT_AUTH_DENY = "weChat_auth_deny";
    }

    /**
     * 某一个呈现下的某一个模块，模块名，index
     */
    public interface Index
    {
        /**
         * Index values start with ut_index_, and only JOIN_CONF and BOOK_CONF add common_.
         * FEEDBACK, AUTO_LOGIN, JOIN_DATA_CONF, MIRROR_CAST and LAUNCHER share names with Arg2
         * keys whose values differ (Arg2 MIRROR_CAST is ut_event_mirror_cast, Index is
         * ut_index_mirror_cast), so the two groups cannot stand in for each other.
         */
        String FEEDBACK = "ut_index_feedback";
        String JOIN_CONF = "ut_index_common_join_conf";
        String BOOK_CONF = "ut_index_common_book_conf";
        String JOIN_DATA_CONF = "ut_index_join_data_conf";
        String AUTO_LOGIN = "ut_index_auto_login";
        String MIRROR_CAST = "ut_index_mirror_cast";
        String LAUNCHER = "ut_index_launcher";
    }

    /**
     * 任务结果状态，correctStatus
     */
    public interface ResultConstant
    {
        /**
         * Only these two lowercase result values are declared; since equals is case-sensitive, a
         * string such as Success matches neither.
         */
        String SUCCESS = "success";
        String FAIL = "fail";
    }
}
