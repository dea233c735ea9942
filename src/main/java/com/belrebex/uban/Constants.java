/*
 * Holds URLs, hosts and fixed values used across the app. Several fields are non-final, and
 * several are built when the class initializes by appending to URL_FILE, DOWNLOAD_URL or
 * URL_ADMIN_ROOT. Because of that, assigning a new URL_FILE or DOWNLOAD_URL later does not change
 * the derived fields, which keep the values computed at load time. A base field must stay declared
 * above the fields that use it.
 */
package com.belrebex.uban;

import com.belrebex.base.core.utils.AppTypeEnum;

import java.util.Locale;

/**
 * 常量
 */
@SuppressWarnings({"SpellCheckingInspection"})
public class Constants {

    //首页展示的更多图标ID，自定义不存在的
    public static final int FUNCTION_MORE_ID = -1000;

    // Non-final portal base; the privacy, agreement, approval, visitor, icon and intro URLs all
    // append paths to it, so it must end with a slash.
    public  static String URL_FILE = "https://gov-portal.example:21006/";
    //资源服务
    public static final String URL_MY_RESOURCE = "https://h5.orgsuite.example/sop/assets/pages/resources/index.html";

    //隐私权政策
    public static String URL_PRIVACY = URL_FILE + "statics/cdn/htmls/privacy-policy/ZhenwutongPrivacyPolicy.html";
    //用户服务协议
    public static String PRIVACY_URL = URL_FILE + "statics/cdn/htmls/privacy-policy/ZhenwutongUserAgreement.html";

    //会议室审批
    public static String URL_MEET_APPROVE = URL_FILE + "api/approve/1/index.html#/create/%E4%BC%9A%E8%AE%AE%E5%AE%A4%E5%AE%A1%E6%89%B9";
    //会议请假
    public static String URL_MEET_LEAVE = URL_FILE + "api/approve/1/index.html#/create/%E4%BC%9A%E8%AE%AE%E8%AF%B7%E5%81%87%E5%AE%A1%E6%89%B9";

    // The redirect target is percent-encoded inside the url query parameter, so it travels as one
    // value and must stay encoded if edited.
    public static final String URL_TRAVEL_ORDER = "https://app.e.bizportal.example/gateway/common/toRedirect?navibar=h5&url=https%3A%2F%2Fapp.e.bizportal.example%2Fesc%2Fapp-entry-dist%2Findex.html%3Fnavibar%3Dh5%26a%3D1%23%2Ftravel-new";

    public static final String URL_ORG_AUTH =  "https://admin.orgsuite.example/htmls/authorize/index.html";

    public static final String URL_MY_APPROVE = "https://note.api.orgsuite.example/diary/index.html#/tasklist";

    public static final String URL_OA_HISTORY = "https://h5.orgsuite.example/sop/assets/pages/openaccount/his_msg.html";

    //审批详情的H5页面
    public static String URL_APPROVE_DETAIL = URL_FILE + "api/approve/1/index.html#/detail/";//V1
    // Format string with two %s slots, orgId first and the detail id second, e.g.
    // String.format(URL_APPROVE, "12", "34") ends in "?orgId=12#/detail/34".
    public static String URL_APPROVE = URL_FILE + "api/approve/1/index.html?orgId=%s#/detail/%s";


    // Standalone and non-final, not derived from URL_FILE.
    public static String URL_SERVICE = "https://statics.orgsuite.example/information/service_contract/index.html";




    public static final float CAIYUN_ROUND = 0.5f;
    // Path and hash route appended to URL_FILE; the encoded segment is part of the route and must
    // stay encoded.
    public static String URL_VISITOR_APPROVE = URL_FILE
            + "api/approve/1/index.html#/create/%E8%AE%BF%E5%AE%A2%E7%AE%A1%E7%90%86";

    // The host is final while ALLOT_PORT is not, so only the port can be reassigned at runtime.
    public  static final String ALLOT_HOST = "gov-portal.example";
    public  static  int ALLOT_PORT = 13000;
    // Non-final; starts with the same value as ALLOT_HOST but is a separate field.
    public  static String CODE_HOST = "gov-portal.example";
    public static String DOWNLOAD_URL = "https://gov-portal.example/d";

    // Prefix for message icon files; a file name is appended to it.
    public  static String URL_FILE_SYSTEM = URL_FILE +"statics/cdn/images/message-icon/";
    // Both prefixes are built from DOWNLOAD_URL at load time, and a user id or group id is
    // appended after the "=".
    public static  String CODE_PRE =DOWNLOAD_URL+"?uid=";
    public static  String GROUP_CODE_PRE =DOWNLOAD_URL+"?groupId=";

    // Custom URI scheme, stored without "://".
    public static final String SCHEMA = "zjzwt";
    // 帮助章节
    public static final String HELP_URL_MAIL = "https://statics.orgsuite.example/FAQ/jtcy/umail.html";
    public static final String HELP_URL_REDPACKET = "https://note.api.orgsuite.example/u-h5/show/index.html?name=%E7%BA%A2%E5%8C%85%E5%B8%AE%E5%8A%A9%E6%96%87%E6%A1%A3";
    // The query ends with an empty dadian value, unlike its neighbours, which fill it.
    public static final String HELP_URL_DISK = "https://note.api.orgsuite.example/u-h5/show/index.html?name=Clouddisk_document-cy&dadian=";
    public static final String HELP_URL_SCHEDULE = "https://note.api.orgsuite.example/u-h5/show/index.html?name=schedule_help_documentation&dadian=schedule_help_documentation_click";
    public static final String HELP_URL_MEETINGROOM = "https://statics.orgsuite.example/FAQ/jtcy/meeting.html";
    public static final String HELP_URL_WAGE = "https://statics.orgsuite.example/FAQ/jtcy/salary.html";
    public static final String HELP_URL_EMAIL_QQ = "https://statics.orgsuite.example/FAQ/jtcy/umaiqq.html";
    public static final String HELP_URL_EMAIL_163 = "https://statics.orgsuite.example/FAQ/jtcy/umai163.html";
    public static final String HELP_URL_EMAIL_126 = "https://statics.orgsuite.example/FAQ/jtcy/umail126.html";
    public static final String HELP_URL_VISITOR = "https://note.api.orgsuite.example/u-h5/show/index.html?name=visitor-helper-cy&dadian=555";
    public static final String HELP_URL_TRAIL = "https://statics.orgsuite.example/FAQ/jtcy/workingTrack.html";
    public static final String HELP_URL_VOTE = "https://statics.orgsuite.example/FAQ/jtcy/vote.html";
    public static final String HELP_URL = "https://statics.orgsuite.example/FAQ/login_help.html";

    public static final String ADMIN_RULE = "https://statics.orgsuite.example/FAQ/jtcy/rule/enterprise-admin.html";
    public static final String DEPT_ADMIN_RULE = "https://statics.orgsuite.example/FAQ/jtcy/rule/department-admin.html";

    // Bare hosts with no scheme or path, unlike URL_ADMIN_ROOT, so they suit host comparisons
    // rather than loading a page.
    public static final String URL_PC_MANAGER = "admin.orgsuite.example";
    // Ends with "/", so the admin paths below are appended without a leading slash.
    public static final String URL_ADMIN_ROOT = "https://admin.orgsuite.example/";

    public static final String URL_ADMIN_HELP_CENTER = URL_ADMIN_ROOT + "htmls/org-mgr/custom-service.html";

    public static String URL_FUNCTION_INTRODUCTION = URL_FILE + "h5-common/zhenjiang_intro.html";

    public static final String URL_CONTACTS_CONFIG_ADMINS = URL_ADMIN_ROOT + "htmls/admin-role/admin/index.html";
    public static final String URL_CONFIGURATION_CENTER = "https://h5.orgsuite.example/h5-agg/config-manage/1/index.html";
    public static final String URL_INVITE_SHARE = "https://h5.orgsuite.example/sop/invite-colleague/share.html";
    public static final String URL_FAQ = "https://statics.orgsuite.example/FAQ/index.html";
    public static final String URL_CREATE_TEAM_SUCCESS = URL_ADMIN_ROOT + "htmls/createorg/success.html";

    // The trailing slash lets endpoint paths be appended directly.
    public static final String URL_CARD = "https://ocr.api.orgsuite.example/cardserver/";

    public static final String URL_BONUS_DETAIL = "https://hb.api.orgsuite.example/traffic/main.html";
    public static final String URL_BONUS_RULE = "https://hb.api.orgsuite.example/traffic/rule.html";

    public static final String WEB_URL = "web.orgsuite.example";

    // Kept next to PROVINCE_NAME; the two values form a pair.
    public static final int PROVINCE_CODE = 330000;
    public static final String PROVINCE_NAME = "浙江省";

    // Fixed locale, independent of the device setting.
    public static final Locale LOCALE = Locale.CHINA;

    // Non-final, and read from the enum once at class load.
    public static int APP_TYPE = AppTypeEnum.CAIYUN.value();

}
