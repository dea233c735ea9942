/*
 * Event id strings for custom analytics, held as public constants with no logic. Each id is a
 * '#'-separated path that starts with APP or KP. Many ids end in lowercase segments such as
 * id#name, index#name, page#url or portalId#portalName#elementId#elementName, which name the
 * fields that the doc comment of that event describes. The element-click ids differ only in their
 * third segment, for example HY, SPI or GG, and share the same four trailing segments.
 * EVENT_APP_VISITTIME ends in start#end#duration, matching the background and foreground times and
 * the millisecond duration given in its comment.
 */
package com.belrebex.base.core.utils;

/**
 * 自定义统计事件的id
 */
public class AnalyticsConstants {

    /**
     * app首页被切到后台
     */
    public static final String EVENT_APP_LEAVE = "APP#LEAVE";

    /**
     * app首页被恢复
     */
    public static final String EVENT_APP_VIEW = "APP#VIEW";

    /**
     * 退出登录
     */
    public static final String EVENT_APP_LOGOUT = "APP#LOGOUT";


    /**
     * A fixed id with no lowercase field segments, like EVENT_APP_LOGOUT and EVENT_APP_LEAVE.
     */
    public static final String EVENT_APP_SIGNIN = "APP#SIGNIN";

    /**
     * 全局进入后台 start#end 进入后台时间 返回前台时间
     * duration 时长ms
     */
    public static final String EVENT_APP_VISITTIME = "APP#VT#start#end#duration";

    /**
     * 点击应用,id应用id
     */
    public static final String EVENT_FUNCTION_ENTER = "APP#AP#VIEW#id#name";

    /**
     * 底部tab被点击
     */
    public static final String EVENT_TAB_PORTAL = "APP#GN#MH#id#name";


    /**
     * 底部tab切入页面
     */
    public static final String EVENT_TAB_ENTER = "APP#BOTTOM#ENTER#index#name";


    /**
     * 底部tab切离页面
     */
    public static final String EVENT_TAB_LEAVE = "APP#BOTTOM#LEAVE#index#name";

    /**
     * 名片点击后台脚本eventName KP#SHARE#appId
     */
    public static final String EVENT_CARD_SHARE = "KP#SHARE#appId";


    /**
     * 名片点击后台脚本eventName KP#SEARCH#appId
     */
    public static final String EVENT_CARD_SEARCH = "KP#SEARCH#appId";

    /**
     * 名片点击后台脚本eventName KP#SUBSCRIBE#appId
     */
    public static final String EVENT_CARD_SUBSCRIBE = "KP#SUBSCRIBE#appId";

    /**
     * 底部切换
     */
    public static final String EVENT_TAB_FRAGMENT = "APP#GN#index";


    /**
     * 点击桌面应用,切后台
     */
    public static final String EVENT_APP_BACK = "APP#BACK";

    /**
     * 退出到界面入口
     */
    public static final String EVENT_APP_OUT = "APP#OUT";

    /**
     * 会议点击
     */
    public static final String EVENT_ELEMENT_MEETING = "APP#ZJ#HY#portalId#portalName#elementId#elementName";

    /**
     * 审批点击
     */
    public static final String EVENT_ELEMENT_APPROVAL = "APP#ZJ#SPI#portalId#portalName#elementId#elementName";

    /**
     * 通告点击
     */
    public static final String EVENT_ELEMENT_ANNOUNCE = "APP#ZJ#GG#portalId#portalName#elementId#elementName";


    /**
     * 课表/日程点击
     */
    public static final String EVENT_ELEMENT_SCHEDULE = "APP#ZJ#RC#portalId#portalName#elementId#elementName";


    /**
     * 信息/新闻点击
     */
    public static final String EVENT_ELEMENT_NEWS = "APP#ZJ#XW#portalId#portalName#elementId#elementName";


    /**
     * 关注事项,关注列表点击
     */
    public static final String EVENT_ELEMENT_LIST = "APP#ZJ#GZSX#portalId#portalName#elementId#elementName";


    /**
     * 待办点击
     */
    public static final String EVENT_ELEMENT_TODO = "APP#ZJ#DB#portalId#portalName#elementId#elementName";


    /**
     * 视频点击
     */
    public static final String EVENT_ELEMENT_VIDEO = "APP#ZJ#SP#portalId#portalName#elementId#elementName";

    /**
     * 页面进入
     */
    public static final String EVENT_PAGE_ENTER = "APP#PAGE#ENTER#page#url";

    /**
     * 页面离开
     */
    public static final String EVENT_PAGE_LEAVE = "APP#PAGE#LEAVE#page#url";




}
