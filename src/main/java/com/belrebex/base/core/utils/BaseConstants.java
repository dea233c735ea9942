/*
 * Holds shared constants in a class with no methods: string keys, numeric limits and counts, MIME
 * type strings, and int codes for selection. The SELECT_ITEM_ and SELECT_NEEDTYPE_ values are
 * mostly powers of two, so wider masks such as 0x7f are ORs of the single-bit ones. The
 * SELECT_BIZ_TYPE_ values are plain counting codes. Every String and primitive field here is a
 * compile-time constant, which Java copies into each class that reads it, so a changed value only
 * reaches callers once they are recompiled. The Short fields are not such constants.
 */
package com.belrebex.base.core.utils;

public class BaseConstants {
    /**
     * These four are boxed Short objects made by autoboxing, which goes through Short.valueOf and
     * its cache for -128 to 127. Compare them with equals or by unboxing; unboxing a null Short
     * throws NullPointerException. Values run 0 to 3 in the order UNACCEPT, ADDED, UNADDED,
     * SENDED.
     */
    public static final Short UNACCEPT = 0;
    public static final Short ADDED = 1;
    public static final Short UNADDED = 2;
    public static final Short SENDED = 3;
    public static final int ACTIVITY_RESULT_CODE = 80;
    /**
     * 100 * 1024 * 1024 is worked out in int arithmetic and only then widened to long. It equals
     * 104,857,600, well below Integer.MAX_VALUE, so nothing overflows. A larger product such as
     * 3000 * 1024 * 1024 would overflow before the widening unless one factor were written as a
     * long literal.
     */
    public static final long FILE_SIZE = 100 * 1024 * 1024;
    /**
     * 500 * 1024 gives 512,000, also computed as an int before widening.
     */
    public static final long GIF_SIZE = 500 * 1024;
    public static final int MAX_SELECTED_PIC_COUNT = 9;
    /**
     * Standard MIME type strings, like GIF further down.
     */
    public static final String CONTENT_TYPE_NORMAL = "text/plain";
    public static final String CONTENT_TYPE_JSON = "application/json";

    public static final String ORG_STRUCT_IS_MEMBER = "org_struct_is_member";

    /**
     * Both query fragments begin with '&', so they can only extend a URL that already has a '?'
     * query part. They differ only in the fileType value: 2 here and 0 in THUMB_PARAM.
     */
    public static final String ORIGIN_PARAM = "&fileType=2";
    public static final String THUMB_PARAM = "&fileType=0";
    /**
     * MODE_SINGLE and MODE_LEFT share the value 1, so a comparison against either also matches the
     * other. Both cannot be case labels in one switch, which Java rejects as duplicate labels.
     */
    public static final int MODE_SINGLE = 1;
    public static final int MODE_LEFT = 1;
    public static final int MODE_RIGHT = 2;

    public static final String APPLY_DEPT_ADMIN = "apply_dept_admin_";
    public static final String RECOMMEND_DEPT_ADMIN = "recommend_dept_admin_";
    // 企业定制数据
    public static final String ORG_CUSTOMER_INFOS = "org_customer_infos";
    // 所有公司logo数据
    public static final String ORG_LOGO_MAP = "org_logo_map";
    // 登录相关
    // 登记过的账号信息
    public static final String REMEMBERED_ACCOUNT_INFO = "rememberedAccountInfo";
    public static final String APPLY_ADMIN = "apply_admin_";
    public static final String RECOMMEND_ADMIN = "recommend_admin_";
    public static final String ADMIN_INFO = "orgadmininfo";
    public static final String FROM_OUTSIDE = "fromOutside";
    public static final String MESSAGE_CHANNEL_IDS = "message_channel_ids";
    // 企业定制数据版本
    public static final String MYSELF_DETAIL_CUSTOM_VERSION = "myself_detail_custom_version";
    // 企业定制名片数据
    public static final String MYSELF_DETAIL_CUSTOM_DATA = "myself_detail_custom_data";
    // 群手机在线成员
    public static final String GROUP_PHONE_CALL_MEMBERS = "groupPhoneMembers";
    public static final String BANNER_UPDATE_TIME = "banner_update_time_";
    public static final String DISK_SHARE_LIST = "disk_share_list";
    public static final String DISK_INDEX_BANNER = "disk_index_banner";
    /**
     * Names and values differ here: this key's value is 'phoneInProgress'. Only the value string
     * takes part in any comparison.
     */
    public static final String PERFER_FILE_UMEET_INPROGRESS = "phoneInProgress";
    public static final String PERFER_KEY_CURRENT_UMEET_TIME = "phoneStartTime";
    public static final String PHONE_SELECTED_ORG = "phoneSelectedOrg";
    public static final String PHONE_LASTEST_MOST_CONTACTS = "phoneLastestMostContacts";

    /**
     * 60 * 1000 evaluates to 60000 as an int.
     */
    public static final int GET_VERIFY_CODE_SPACE_TIME = 60 * 1000;
    public static final String GIF = "image/gif";
    // register
    public static final int MSM_COUNT = 50;
    public static final String CHECK_PHONE = "CHECK_PHONE";
    public static final String HAS_LOGIN_ACCOUNT = "hasLoginAccount";
    public static final String LASTEST_LOGIN_ACCOUNT = "lastestLoginAccount";
    public static final String HAS_LOGIN_PHONE = "hasLoginAccountPhone";
    public static final String EXTRA_AUTO_SIGN = "autoSign";
    public static final String EXTRA_AUTO_SIGN_OFF_WORK = "autoSignOffWork";
    //拨打电话道
    public static final String EXTRA_SETTING_CALL = "setting_call";
    //是否有手势密码
    public static final String EXTRA_HAS_GESTURE = "HasGesture";
    public static final String EXTRA_HAS_SKIP_GESTURE = "HasSkipGesture";
    public static final String EXTRA_NEW_MSG_ALERT = "NewMsgAlert";
    public static final String EXTRA_MSG_GROUP = "MsgGroup";
    public static final String EXTRA_MSG_SIGN = "msg_sign";
    public static final String EXTRA_MSG_SIGN_CUSTOM = "MsgSignCustom";
    public static final String MSG_SIGN_FIRST = "MsgSignFirst";
    public static final String EXTRA_NEW_MSG_DETAIL = "NewMsgDetail";
    public static final String EXTRA_NEW_MSG_CUSTOM_VIBRATE = "NewMsgCustomVibrate";
    public static final String EXTRA_NEW_MSG_CUSTOM_RINGTONE = "NewMsgCustomRingtone";
    public static final String EXTRA_NEW_MSG_CUSTOM_SOUND = "NewMsgCustomSound";
    public static final String EXTRA_AGREE_PRIVACY = "AgreePrivacy";
    // gesture
    public static final String USER_ORG_INFO = "USER_ORG_INFO";
    public static final String EXTRA_GESTURE_SWITCH = "OpenGesture";
    public static final String EXTRA_PASSWORD = "password";
    /**
     * Keys match as exact strings, including case. This value ends in 'First' though the constant
     * name is all capitals, and EXTRA_VIRTUAL_TIP's value has a '_FIRST' suffix its name lacks, so
     * use the constant rather than retyping the text.
     */
    public static final String EXTRA_PRESON_FIRST = "EXTRA_PRESON_First";
    public static final String EXTRA_VIRTUAL_FIRST = "EXTRA_VIRTUAL_FIRST";
    public static final String EXTRA_VIRTUAL_TIP = "EXTRA_VIRTUAL_TIP_FIRST";
    public static final String EXTRA_FIRST_NEW_CONTACTS = "firstcontacts";
    public static final String EXTRA_FIRST_SHOW_WORKBENCH = "firstshowworkbench";
    public static final String EXTRA_FIRST_SHOW_WORKCIRCLE = "firstshowworkcircle";
    public static final String EXTRA_FIRST_USE_WORKBENCH = "firstuseworkbench";
    public static final String EXTRA_FIRST_U_CACHE = "firstUCache";
    public static final String EXTRA_FIRST_CLICK_MILIAO = "firstClickMiliao";
    public static final String EXTRA_FIRST_USE_HONGBAO = "firstusehongbao";
    public static final String EXTRA_FIRST_USE_MEET_PROMPT = "firstusemeetprompt";
    public static final String EXTRA_FIRST_USE_MEETING_ROOM = "firstusemeetingroom";
    public static final String EXTRA_FIRST_USE_TASK = "firstusetask";
    public static final String EXTRA_FIRST_CLICK_BIDA = "firstClick_bida";
    public static final String EXTRA_FIRST_USE_BIDA = "firstusebida";
    public static final String EXTRA_FIRST_USE_Disk = "firstuseDisk";
    public static final String EXTRA_FIRST_ORDER_ROOM = "firstOrderRoom";
    public static final String EXTRA_FIRST_SHOW_WORK_CHANGE_ORG = "firstshowworkchanggeorg";
    public static final String EXTRA_FIRST_USE_DRAG = "firstuseDRAG";
    public static final String EXTRA_FIRST_MAIN_CONTACT = "firstMainContact";
    public static final String EXTRA_FIRST_MAIN_CENTER = "firstMainCenter";
    public static final String EXTRA_FIRST_PERSON_DETAIL = "firstPersonDetail";
    public static final String EXTRA_FIRST_CLICK_RICH_TEXT = "firstClickRich";
    public static final String EXTRA_FIRST_MESSAGE_TOP_MILIAO = "firstMessageTopMilao";
    public static final String EXTRA_FIRST_SECURITY_CHAT = "firstSecurity";
    public static final String EXTRA_FIRST_USE_WAGE = "firstusewage";
    public static final String EXTRA_FIRST_USE_WAGE_DETAIL = "firstusewagedetail";

    public static final String FIRST_GET_WAGE_LIST = "firstgetwagelist";

    public static final String EXTRA_FIRST_GROUP_FILE = "extrafirstgroupfile";
    public static final String EXTRA_VERSION = "Version";
    public static final String EXTRA_PIC_LAST_SAVE = "picLastSave";
    public static final String MessageKey = "MessageKey";
    // call
    public static final String EXTRA_FIRST_CALL_SETTING_DOT = "extra_first_call_setting_dot";
    public static final String EXTRA_FIRST_SHOW_AUTO_DIALOG = "extra_first_show_auto_dialog";
    public static final String EXTRA_FIRST_AVATAR = "firstAvatar";
    public static final int LOCATION_BAIDU = 1;
    //考勤助手
    public static final String EXTRA_ATTENDANCE_ASSISTANT = "AttendanceAssistant";
    //电话助手
    public static final String EXTRA_CALL_ASSISTANT = "CallAssistant";
    public static final String EXTRA_EAR_PHONE = "EarPhone";
    public static final int MAX_OF_PERSON_NUM = 20;
    public static final String LAST_ASSISTANT_TIME = "last_assistant_time";
    //最近一次关闭开通页面的时间
    public static final String LAST_OPENACCOUNT_TIME = "last_openaccount_time";

    public final static String CHANNEL_CHAT = "chat";
    public final static String CHANNEL_CALL = "call";
    public final static String CHANNEL_TRAIL = "trail";
    public final static String CHANNEL_DOWNLOAD = "download";
    // 员工
    public static final int SELECT_ITEM_CONTACTS = 0x01;
    // 群聊
    public static final int SELECT_ITEM_GROUP = 0x02;
    // 手机
    public static final int SELECT_ITEM_PHONE = 0x04;
    // 名片
    public static final int SELECT_ITEM_CARD = 0x08;
    // 好友
    public static final int SELECT_ITEM_FRIEND = 0x10;
    // 标签
    public static final int SELECT_ITEM_TAG = 0x11;
    // 外部添加
    public static final int SELECT_ITEM_ADD_USER = 0x11;
    // 转发秒秒
    public static final int SELECT_BIZ_TYPE_FORWARD_MESSAGE = 11;
    /**
     * SELECT_BIZ_TYPE_ codes are plain numbers, written in hex or decimal; read as numbers they
     * take each value from 0 to 24 exactly once. So 0x08 here is 8, SHARE_MSM is decimal 12 while
     * ADD_TAG 0x12 is 18, and CREATE_HUOJIAN's 0x016 is 22. They form a set apart from the
     * SELECT_ITEM_ masks, where 0x08 is the CARD bit, so the same number means different things in
     * each set.
     */
    public static final int SELECT_BIZ_TYPE_CREATE_GROUP = 0x08;
    public static final int SELECT_BIZ_TYPE_MAIL_CREATE_CALL = 0x09;
    //全局电话只显示uid和联系人
    public static final int SELECT_ITEM_PHONE_TEAM = 0x01;
    public static final int SELECT_BIZ_TYPE_BACK_WITH_NEW_SELECT_USERS = 0x0;
    public static final int SELECT_BIZ_TYPE_BACK_WITH_ALL_USERS = 0x1;
    public static final int SELECTME_TYPE_0 = 0;
    public static final int SELECTME_TYPE_1 = 1;
    public static final int SELECTME_TYPE_2 = 2;
    public static final int SELECTME_TYPE_3 = 3;
    // 选择列表
    public static final int SELECT_NEEDTYPE_UID = 0x01;
    /**
     * Each SELECT_NEEDTYPE_ value is a different single bit: UID 0x01, PHONE 0x02, EMAIL 0x04,
     * NOT_LOGIN 0x08, HAS_LOGIN 0x10, MANAGER 0x20, BOSS 0x40, PHONE_OR_VIRTUAL 0x80, ROOM_ADMIN
     * 0x100, PHONE_AND_HIDE 0x200, PHONE_AND_CHECK 0x400, VIRTUAL 0x800 and YUNSHIXUN 0x1000.
     * Several can be ORed into one int and each tested again with a bitwise AND. The one repeat is
     * UID_AND_LOGIN, which reuses 0x01 and so cannot be told apart from UID by value.
     */
    public static final int SELECT_NEEDTYPE_EMAIL = 0x04;
    public static final int SELECT_NEEDTYPE_YUNSHIXUN = 0x1000;
    public static final int SELECT_NEEDTYPE_NOT_LOGIN = 0x08;
    public static final int SELECT_NEEDTYPE_HAS_LOGIN = 0x10;
    public static final int SELECT_NEEDTYPE_MANAGER = 0x20;
    public static final int SELECT_NEEDTYPE_BOSS = 0x40;
    public static final int SELECT_NEEDTYPE_ROOM_ADMIN = 0x100;
    //作为一个单独item使用
    public static final int SELECT_NEEDTYPE_UID_AND_LOGIN = 0x01;
    // UID
    public static final int SELECT_ITEM_UID = 0x73;
    public static final String SCHEMA_OUT = "belrebex";
    public static final String SCHEMA_NEW = "native";
    public static final int MAX_COUNT = 500;
    /**
     * MIN_LEVEL (1) and MAX_LEVEL (10) bound a range from 1 to 10.
     */
    public static final int MAX_LEVEL = 10;
    //原纯粹的标签
    public static final int SELECT_ITEM_TAG_RECEIVER = 256;
    /**
     * Read as bits, 54 is 0x36 = GROUP 0x02 | PHONE 0x04 | FRIEND 0x10 | FREQUENT 0x20. PHONE_TEAM
     * is CONTACTS 0x01 alone, and PHONE_ORG (63, 0x3f) is the six lowest bits, CONTACTS through
     * FREQUENT. BizUtils.chooseMemberMode picks among these three.
     */
    public static final int SELECT_ITEM_PHONE_PERSON = 54;
    //云电话手机
    public static final int SELECT_ITEM_PHONE_ORG = 63;
    /**
     * 0x7f sets the seven lowest bits, CONTACTS 0x01 up to SHARECONTACTS 0x40, and leaves out
     * LATEST_RECEIVER 0x80, TAG_RECEIVER 0x100 and every higher item bit. SELECT_ITEM_UID (0x73)
     * is this mask without PHONE 0x04 and CARD 0x08, since 0x7f - 0x0c = 0x73. SELECT_ITEM_TAG and
     * SELECT_ITEM_ADD_USER both equal 0x11, which is FRIEND | CONTACTS rather than a bit of its
     * own.
     */
    public static final int SELECT_ITEM_ALL = 0x7f;
    public static final int SELECT_DEFAULT_CAN_SELECT = 1;
    public static final int MIN_LEVEL = 1;
    public static final String NEW_REQUEST_VERSION = "friend_request_version";
    // 最近联系人
    public static final int SELECT_ITEM_LATEST_RECEIVER = 128;
    public static final int SELECT_NEEDTYPE_PHONE_OR_VIRTUAL = 0x80;
    // 驻办
    public static final int SELECT_ITEM_ZHUANBAN = 0x200;
    /**
     * OTHER_ORG continues the single-bit item flags above TAG_RECEIVER 0x100: ZHUANBAN 0x200, this
     * 0x400, WORK_LINE 0x800, WORK_SYSTEM 0x1000 and VIRTUAL_ORG 0x2000. WORK_SYSTEM equals
     * SELECT_NEEDTYPE_YUNSHIXUN numerically, so a value's meaning depends on which set it is read
     * against.
     */
    public static final int SELECT_ITEM_OTHER_ORG = 0x0400;
    // 工作系统(工作线 专班)
    public static final int SELECT_ITEM_WORK_LINE = 0x0800;
    public static final int SELECT_ITEM_WORK_SYSTEM = 0x1000;
    //组队
    public static final int SELECT_ITEM_SELECT_GROUP2 = 0x0531;
    //组队
    public static final int SELECT_ITEM_SELECT_GROUP = 0x0571;
    // 虚拟组织
    public static final int SELECT_ITEM_VIRTUAL_ORG = 0x2000;
    public static final int SELECT_NEEDTYPE_PHONE_AND_HIDE = 0x200;
    //最近关注
    public static final int SELECT_ITEM_FREQUENT = 0x20;
    public static final int SELECT_BIZ_TYPE_TYPE_CREATE_SECURITY_GROUP = 0x2;
    //任务
    public static final int SELECT_ITEM_TASK = 0x0031;
    //日程
    public static final int SELECT_ITEM_SCHEDULE = 0x01b1;
    /**
     * 发送邮件
     */
    public static final int SELECT_ITEM_EMAIL = 0x5d;
    /**
     * 0x35 = CONTACTS 0x01 | PHONE 0x04 | FRIEND 0x10 | FREQUENT 0x20. The other composite masks
     * break down the same way. TASK 0x31 is CONTACTS | FRIEND | FREQUENT, and SCHEDULE 0x1b1 adds
     * LATEST_RECEIVER 0x80 and TAG_RECEIVER 0x100 to TASK. EMAIL 0x5d is CONTACTS | PHONE | CARD |
     * FRIEND | SHARECONTACTS. SELECT_GROUP 0x571 is OTHER_ORG 0x400 | TAG_RECEIVER | SHARECONTACTS
     * | TASK, and SELECT_GROUP2 0x531 is the same minus SHARECONTACTS 0x40.
     */
    public static final int SELECT_ITEM_ADD_TEAM = 0x35;
    public static final String PORTAL_TAB_LIST = "portal_tree_vo_list";
    // 服务id：未读数
    public static final String SERVICE_UNREAD_COUNT = "service_unread_count";
    // 应用不扰动开关
    public static final boolean FINTER_DEFAULT_SWICH = false;
    // 累计点击次数
    public static final String FUNCTION_CLICK_COUNT = "function_click_count";
    // 未读
    public static final String FUNCTION_UNREAD_COUNT = "function_unread_count";
    public static final String FUNCTION_BY_FREQUENCE = "function_by_frequence";
    public static final String DEF_TAB_POSITION = "def_tab_position";
    public static final String SERVER_TAB_POSITION = "server_tab_position_";
    public static final String PORTAL_PORTAL_MENU = "portal_portal_menu";
    // 排序
    public static final String PORTAL_SORT_NEWS = "portal_sort_news";
    public static final String BAAS_CONFIG = "baas_config";
    public static final String TEAM_LIST_MAP = "team_list_MAP";
    // 保存的tab
    public static final String PORTAL_SAVE_TABS = "PORTAL_SAVE_TABS";
    // 应用排序服务
    public static final String PORTAL_FUNCTION_FREQUENCE = "portal_function_frequence";
    // 手势密码默认开关
    public static final boolean GESTUR_DEFAULT_SWICH = true;
    // set browser
    public static final String EXTRA_SET_BROWSER = "set_browser";
    public static final String MIRROR_FLOAT_PERMISSION = "mirror_float_permission";
    public static final String MIRROR_POSITION_X = "mirror_position_x";
    public static final String MIRROR_POSITION_Y = "mirror_position_y";
    public static final String SWICH_FRINT = "frint";
    public static final int SELECT_BIZ_TYPE_SELECT_CALL_WAY = 5;
    // 云电话多方通话
    public static final int SELECT_BIZ_TYPE_START_MULTI_CALL = 6;
    public static final int SELECT_BIZ_TYPE_START_MULTI_CALL_ORDER = 7;
    /**
     * 转发到邮箱笔记.
     */
    public static final int SELECT_BIZ_TYPE_MAIL_CREATE_NOTE = 10;
    //转发名片
    public static final int SELECT_BIZ_TYPE_SHARE_MSM = 12;
    //申请管理员
    public static final int SELECT_BIZ_TYPE_APPLY_ADMIN = 13;
    public static final int SELECT_BIZ_TYPE_SET_ADMIN = 14;
    public static final int SELECT_BIZ_TYPE_SET_BOSS = 15;
    public static final int SELECT_BIZ_TYPE_FORBID_TALK = 17;
    public static final int SELECT_BIZ_TYPE_ADD_MEMBER = 3;
    public static final int SELECT_BIZ_TYPE_ADD_FREQUENT = 0x04;
    public static final int SELECT_NEEDTYPE_PHONE = 0x02;
    //角色管理
    public static final int SELECT_BIZ_TYPE_ADD_TAG = 0x12;
    public static final int SELECT_BIZ_TYPE_REMIND_ROOM_ADMIN = 0x10;
    //手机同事
    public static final int SELECT_ITEM_SHARECONTACTS = 0x40;
    //添加日程组队
    public static final int SELECT_BIZ_TYPE_CREATE_ADD_MEMBER = 0x13;
    // 添加外部联系人
    public static final int SELECT_BIZ_TYPE_ADD_USER = 0x14;
    // 选择名片
    public static final int SELECT_BIZ_TYPE_SELECT_CARD = 0x15;
    // 创建或编辑豁免建，获取所有成员
    public static final int SELECT_BIZ_TYPE_CREATE_HUOJIAN = 0x016;
    //创建同事聊天
    public static final int SELECT_BIZ_TYPE_TYPE_CREATE_SECRET_GROUP = 0x17;
    // uid转phone
    public static final int SELECT_BIZ_TYPE_CALL_SHORT_VIRTUAL = 0x18;
    public static final String MATCHING_VERSION = "matchingversion";
    //选人手机带校验
    public static final int SELECT_NEEDTYPE_PHONE_AND_CHECK = 0x400;
    //只能选虚拟成员
    public static final int SELECT_NEEDTYPE_VIRTUAL = 0x800;
    public static final String VERSION_GUIDE = "version_guide";
    public static final String UPGRADE_VERSION_IMAGES = "upgrade_version_images";
    public static final String MAIN_TAB_INDEX = "main_tab_index";
    public static final int MEETING_NEED_MAX_COUNT = 100;
    public static final int TAG_MAX_COUNT = 1000;
    /**
     * Holds a host and path with no scheme, so a scheme has to be prefixed before this works as a
     * full URL.
     */
    public static final String HOST_WEB_LOGIN = "login.office.example/l";
    public static final int REQUEST_CODE = 111;
    public static final String PHONE_MEETID = "phonemeetid";
    //******************************* 工作圈
    public static final int WORK_MAX_COUNT = 2000;
    public static final int WORK_MAX_RECORDER_COUNT = 4;
    public static final String WAGE_PASSWORD = "wage_pwd_is_first";

    // 群验证码是否合法
    public static final String VIRTUAL_CODE_VALID = "VirtualCodeValid";
    //发送提醒
    public static final String TASK_SEND_PROMPT = "sendPrompt_";

    public static final String RED_DOT_MYSELFDETAIL = "red_dot_myselfdetail";
    public static final String RED_DOT_ADD_FRIEND = "red_dot_add_friend";
    public static final String MEMBER_TASK = "have_new_member_task";
    public static final String SCHEDULE_DAILY_NOTIFY = "scheduleDailyNotify";
    public static final String EXTRA_SCHEDULE_NOTIFY = "scheduleNotifySwitch";
    public static final String EXTRA_SCHEDULE_NOTIFY_TIME = "scheduleNotifyTime";
    public static final String CURRENT_TEAM_SCHEDULE_ID = "current_team_schedule_id";
    public static final String FRIEND_VERSION = "friendversion";
    public static final String FRIEND_ORG_INFO = "friendorginfo";
    public static final String FRIEND_INVITE_MAP = "friendinvitemap";
    public static final String HIDEPHONEUSERSET = "hide_phone_user_set";
    public static final String ESPECIALLY_LIST = "especially_list";
    public static final String ESPECIALLY_VERSION = "especially_version";
    public static final String ORG_LEFT_TIME = "orgLeftTime_";
    public static final String ORG_ORDER_RES = "orgOrderRes_";
    public static final String MY_ADMIN_INFO = "my_admininfo";
    public static final String MY_ADMIN_INFO_VERSION = "my_admininfo_version";
    public static final String CONTACTS_SETTING = "contactsSetting";
    public static final String CONTACTS_TAB_COLLAPSE = "contacts_tab_collapse";
    //屏蔽分组
    public static final String EXTRA_GROUP_GAG = "group_gag_list";
    public static final String EXTRA_GROUP_SET = "hasGroupAddSetting";
    public static final String EXTRA_SIGN_SAVE = "signSave";
    public static final String EXTRA_SIGN_ALERT = "signAlert";
    public static final String FEEDBACK_TYPES = "feedback_types";
    public static final String FILE_USER_INFO_NEW = "file_info_new";

    public static final String PORTAL_APP_SITE = "portal_app_site";
    // 运营台常驻服务的数量
    public static final String COMMON_FUNCTION_COUNT = "common_function_count";
    // 运营台常驻应用key
    public static final String PORTAL_EDIT_ELEMENTS = "portal_edit_elements";
    public static final String PORTAL_EDIT_APPS = "portal_edit_apps";
    /**
     * ON is 0 and OFF is 1, so an int field never assigned, which Java sets to 0, reads as ON.
     */
    public static final int CUSTOM_STATE_ON = 0;
    public static final int CUSTOM_STATE_OFF = 1;
    public static final String MESSAGE_CHANNEL_APPS = "message_channel_apps";
    public static final String PORTAL_SELECTED_MENU = "portal_selected_menu";
    public static final String PORTAL_ORIGIN_ELEMENTS = "portal_origin_elements";
    public static final String PORTAL_COMPONENT_LIST = "portal_component_list";
    public static final String PORTAL_IS_EDIT = "portal_is_edit";
    public static final String PORTAL_FUNCTION_EDITED = "portal_function_edited";
    public static final String EXTRA_FIRST_SHOW_WORKBENCH_NEW = "firstshowworkbenchnew";
    // ip段
    public static final String EXTRA_IP_NUM_ONE = "IpNumOne";
    public static final String EXTRA_IP_NUM_TWO = "IpNumTwo";
    public static final String EXTRA_IP_NUM_THREE = "IpNumThree";
    public static final String EXTRA_IP_STATE = "IpState";
}
