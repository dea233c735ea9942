/*
 * Defines integer codes for portal component types as public static final constants, with no
 * methods. The values are not sequential: small codes sit beside clusters around 71 to 78, 100 to
 * 121, 1000 to 1001, 5001 to 5009 and 6001 to 6002. No two constants share a value, so each can
 * serve as a distinct case label in a switch over a component type code.
 */
package com.belrebex.qoffice.biz.homepage.model;

public class PortalComponentType {

    public static final int PORTAL_TYPE_BANNER = 1;
    public static final int PORTAL_TYPE_SINGLE_BANNER = 2;
    public static final int PORTAL_TYPE_ANNOUNCE = 3;
    /**
     * The announce variants use 108, 5008 and 5009, not numbers next to PORTAL_TYPE_ANNOUNCE's
     * value of 3.
     */
    public static final int PORTAL_TYPE_ANNOUNCE_LINES = 108;
    public static final int PORTAL_TYPE_ANNOUNCE_LINES1 = 5008;
    public static final int PORTAL_TYPE_ANNOUNCE_LINES2 = 5009;
    public static final int PORTAL_TYPE_NEWS = 4;
    public static final int PORTAL_TYPE_FUNCTION_GROUP = 5;
    public static final int PORTAL_TYPE_FILE_NEWS = 75;
    public static final int PORTAL_TYPE_FORM = 9;
    public static final int PORTAL_TYPE_CHART = 10;
    /**
     * Chart codes fall into two clusters: 10, 20 and 21 here, and 5001 to 5003 below. In the
     * second cluster, the bar code 5001 is listed after pie (5002) and line (5003).
     */
    public static final int PORTAL_TYPE_CHART_CONTAINER = 20;
    public static final int PORTAL_TYPE_CHART_SINGLE = 21;
    public static final int PORTAL_TYPE_CHART_PIE = 5002;
    public static final int PORTAL_TYPE_CHART_LINE = 5003;
    public static final int PORTAL_TYPE_CHART_BAR = 5001;

    public static final int PORTAL_TYPE_LIST = 6;
    public static final int PORTAL_TYPE_TABS = 13;
    public static final int PORTAL_TYPE_VIDEO = 12;
    // 审批
    public static final int PORTAL_TYPE_APPROVAL = 14;
    // 日程
    public static final int PORTAL_TYPE_SCHEDULE = 16;
    // 功能
    public static final int PORTAL_TYPE_FUNCTION = 18;
    // 迷你应用
    public static final int PORTAL_TYPE_MINIAPP = 19;
    // 空元素，元素间的分割
    public static final int PORTAL_TYPE_EMPTY = 6001;
    // 标签之间的空元素
    public static final int PORTAL_TYPE_EMPTY_TAB = 6002;

    // 底部菜单模式
    public static final int PORTAL_TYPE_BOTTOM = 5005;
    // 仅仅top(就是顶部只有菜单)
    public static final int PORTAL_TYPE_TOPBAR = 5004;

    // 工作计划
    public static final int PORTAL_TYPE_WORK = 109;
    /**
     * 1000 and 1001 are the only codes in that thousand; the code just before them is 109.
     */
    public static final int PORTAL_TYPE_TASK = 1000;
    // 组织架构
    public static final int PORTAL_TYPE_DIRECTORY = 1001;
    // 简报
    public static final int PORTAL_TYPE_IMAGE = 15;
    /**
     * 17 sits next to PORTAL_TYPE_SCHEDULE's value of 16 but is declared separately from it.
     */
    public static final int PORTAL_TYPE_SCHEDULE_IOC = 17;

    public static final int PORTAL_TYPE_MEETING = 7;
    // 标题为openFunction的模块
    public static final int PORTAL_TYPE_COMPOSITE_V2 = 112;
    // 新的进程轮播
    public static final int PORTAL_TYPE_SLIDE_BANNER_V2 = 111;

    public static final int PORTAL_TYPE_BANNER_GRID = 110;

    public static final int PORTAL_TYPE_BANNER_APPS = 113;

    public static final int PORTAL_TYPE_FLOAT_BALL = 23;
    /**
     * 图文
     */
    public static final int PORTAL_TYPE_IMAGE_TEXT = 103;
    /**
     * 固定样式的我的模块(我的任务，代办，日程等)
     */
    public static final int PORTAL_TYPE_MY_INFO = 101;
    /**
     * cockpit型首页Top通知模块
     */
    public static final int PORTAL_TYPE_COCKPIT_TOP = 77;
    /**
     * File_News型首页Top通知模块
     */
    public static final int PORTAL_TYPE_JCT_TOP = 100;

    public static final int PORTAL_TYPE_MINICARD = 25;

    /**
     * 待办模块
     */
    public static final int PORTAL_TYPE_TODO = 24;

    /**
     * 幻灯片模块
     */
    public static final int PORTAL_TYPE_SLIDE_BANNER = 26;

    // 常用应用（横向滚动的）
    public static final int PORTAL_TYPE_MY_APPS = 102;

    // 排序的新闻列表(教育机构定制)
    public static final int PORTAL_TYPE_SORT_NEWS = 28;

    /**
     * 教育机构定制top我的模块
     */
    public static final int PORTAL_TYPE_EDUCATION_TOP_MY_INFO = 119;
    /**
     * Declared after 119, which shows that declaration order here does not follow value order.
     */
    public static final int PORTAL_TYPE_TOP_MY_INFO = 115;
    public static final int PORTAL_TYPE_THREE_IMAGE = 114;

    /**
     * 义务律师Top个人信息
     */
    public static final int PORTAL_TYPE_JCT_TOP_USER = 106;
    /**
     * 互联网法庭Top个人信息
     */
    public static final int PORTAL_TYPE_JCT_TOP_USER_TWO = 105;
    /**
     * 综合使用，目前是互联网法庭
     */
    public static final int PORTAL_TYPE_COMPOSITE = 104;

    /**
     * topBar
     */
    public static final int PORTAL_TYPE_DZT_TOPBAR = 22;
    // 基金iPhone首页个人信息卡片
    public static final int PORTAL_TYPE_USER_INFO = 107;
    // 菜单工具
    public static final int PORTAL_TYPE_MENU_TOOL = 71;
    // 气泡
    public static final int PORTAL_TYPE_SORT_TODO = 72;
    // 工作台
    public static final int PORTAL_TYPE_WORKBENCH = 73;
    // 天气
    public static final int PORTAL_TYPE_WEATHER = 74;

    /**
     * 78 completes the cluster from 71; 76 is not used by any constant in this class.
     */
    public static final int PORTAL_TYPE_NAVIGATION = 78;
    /**
     * 多样式新闻列表（支持卡片与小图等样式）
     */
    public static final int PORTAL_TYPE_MULTI_STYLE_NEWS = 121;

}
