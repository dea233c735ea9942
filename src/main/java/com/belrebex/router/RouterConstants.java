/*
 * Holds the string constants the router code shares. The MODULE_ values are module keys, and
 * SimpleRouter passes MODULE_APP to Router.getService. The slash paths identify pages: the
 * navigators pass values such as SELECT_PERSON, SELECT_DEPARTMENT and PERSON_DETAIL_ACTIVITY to
 * DefaultUriRequest. Fields declared in an interface are implicitly public static final.
 */
package com.belrebex.router;

@SuppressWarnings("unused")
public interface RouterConstants {

    /**
     * These module keys pick which registered service implementation Router.getService returns.
     * SimpleRouter asks for both of its services under MODULE_APP.
     */
    String MODULE_PUSH = "push";
    String MODULE_APP = "app";
    String MODULE_VC = "vc";
    String MODULE_MAIL = "mail";
    String MODULE_YSX = "yunshixun";
    String MODULE_PEDOMETER = "pedometer";
    String MODULE_CMCC = "cmcc";
    String MODULE_BUSINESS_CALL = "businesscall";
    String MODULE_EGUAN = "eguan";
    String MODULE_HWM = "hwm";
    String MODULE_VIDEONEW = "videonew";
    String MODULE_SHENGWANG = "shengwang";
    String MODULE_DOTCLICK = "dotclick";
    String MODULE_DIDI = "didi";
    String MODULE_SHARE = "share";
    String MODULE_VIDEO_ROOM = "videoroom";

    String IS_ROUTER = "isRouter";

    String HOST = "rounter";
    String SCHEME = "native://";

    /**
     * Page paths are grouped by their first segment, and the navigators pass them unchanged to
     * DefaultUriRequest. A path edited here must still match the path its page is registered
     * under, or the request finds no target.
     */
    String MAIL_SELECT_MEMBER_ACTIVITY = "/mail/mailSelectMemberActivity";
    String MAIL_SETTING_ACTIVITY = "/mail/mailSettingActivity";
    String MAIL_WAIT_SEND_LIST_ACTIVITY = "/mail/mailWaitSendListActivity";
    String MAIL_LOGIN_ACTIVITY = "/mail/loginForMailActivity";


    /**
     * The /app group holds the three paths this package's navigators open: person detail, person
     * picker and department picker.
     */
    String RECORDERS_LIST_ACTIVITY = "/app/recordersListActivity";
    String PERSON_DETAIL_ACTIVITY = "/app/personDetail";
    String SELECT_PERSON = "/app/selectPersonActivity";
    String TASK_DETAIL_ACTIVITY = "/app/taskDetail";
    String CHAT_DETAIL_ACTIVITY = "/app/chatDetailActivity";
    String SELECT_DEPARTMENT = "/app/selectDepartActivity";
    String COMMON_WEB_VIEW_ACTIVITY = "/app/commonWebViewActivity";
    String CONTACT_ADMIN_ACTIVITY = "/app/contactAdmin";
    String LOCK_ACTIVITY = "/app/lockActivity";
    String DISK_SELECT_DIR_OR_FILE_ACTIVITY = "/app/diskSelectDirOrFileActivity";

    String DOWNLOAD_FILE_ACTIVITY = "/app/downloadFileActivity";
    String SELECT_RECEIVER = "/app/selectReceiverActivity";
    String CHAT_JUDGE_ACTIVITY = "/app/chatJudge";


    String HW_MEET_HOME_ACTIVITY = "/hwm/home";
    String HW_MEET_DETAIL_ACTIVITY = "/hwm/detail";


    String MIRROR_HOME = "/mirror/mirror";

    String QLY_CAMERA_LIST_ACTIVITY = "/qly/cameraList";

    String IBEACON_ADD_ACTIVITY = "/ibeacon/add";
    String IBEACON_DETAIL_ACTIVITY = "/ibeacon/detail";

    String VIDEO_MEET_LIST_ACTIVITY = "/shengwang/videoMeetListActivity";
    String VIDEO_MEET_DETAIL_ACTIVITY = "/shengwang/VideoMeetDetailActivity";

    String VIDEO_ROOM_LIST_ACTIVITY = "/videoroom/list";
    String VIDEO_ROOM_DETAIL_ACTIVITY = "/videoroom/detail";

    String PEDOMETER_MAIN_ACTIVITY = "/pedometer/main";
    String SINGLE_RANK_ACTIVITY = "/pedometer/singleRank";

    String LIVE_PLAYER_ACTIVITY = "/live/player";
    String LIVE_PUBLISH_ACTIVITY = "/live/publish";
    String LIVE_RECORD_ACTIVITY = "/live/record";

    String YSX_VIDEO_MEET_LIST = "/ysx/videoMeetList";

    String COMMON_MEMBERS_STATUS_ACTIVITY = "/app/commonMembersStatusActivity";

}
