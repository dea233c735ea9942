/*
 * Carries one sync command as public fields that TvUtil turns into JSON and sends as a message
 * body. type says what to do; each constructor fills type plus the fields that command needs,
 * leaving the rest at 0 or null. The constants form two groups: command codes 1 to 17 for type,
 * and message-type codes 1 and 100 to 106. TvUtil uses TYPE_CAST_SCREEN from the second group as
 * the outer message type.
 */
package com.belrebex.qoffice.biz.tv.model;

public class SyncModel {

    /**
     * Holds a command code or a cast-screen code; OPEN_APP and TYPE_MINIAPP share the value 1, so
     * what 1 means depends on which path sent the model.
     */
    public int type;

    public int appId;
    public String title;
    public String relativeUrl;

    /**
     * Boxed Long, so it stays null unless the constructor that takes a bid is used.
     */
    public Long bid;

    public String data;


    public final static int OPEN_APP = 1;

    public final static int CLOSE_APP = 2;

    public final static int SWITCH_WORK = 3;//切换工作模式

    public final static int SWITCH_BATTLE = 4;//切换总览
    public final static int SWITCH_BATTLE_1 = 5;//切换战场1
    public final static int SWITCH_BATTLE_2 = 6;//切换战场2
    public final static int SWITCH_BATTLE_3 = 7;//切换战场3
    public final static int SWITCH_BATTLE_4 = 8;//切换战场4

    public final static int SHOW_TOOL = 9;//显示工具栏

    public final static int HIDE_TOOL = 10;//隐藏工具栏

    public final static int SWITCH_CENTER = 11;// 切换作战中心

    public final static int OPEN_WPS = 12; //打开wps

    public final static int OPEN_CALENDAR = 13;// 切换日历

    public final static int OPEN_SECOND_DIALOG = 14;//打开作战指挥手机

    public final static int OPEN_SWITCH_DIALOG = 15;//打开作战指挥切换选择器

    public final static int CLOSE_SWITCH_DIALOG = 16;//关闭作战指挥切换选择器

    public final static int OPEN_HUIBAOZHUSHOU = 17; //打开汇报助手second dialog

    public static final int TYPE_MINIAPP = 1;

    public static final int TYPE_CAST_SCREEN = 100;// 推送到pc或tv的数据

    public static final int TYPE_CAST_SCREEN_OPEN_WEB_PAGE = 101;// H5页面

    public static final int TYPE_CAST_SCREEN_OPEN_DOCUMENT_PAGE = 102;// 文档(PPT/doc/pdf)页面

    public static final int TYPE_CAST_SCREEN_OPEN_MINI_APP_PAGE = 103;// 打开小程序

    public static final int TYPE_CAST_SCREEN_PREVIOUS_PAGE = 104;// 上一页

    public static final int TYPE_CAST_SCREEN_NEXT_PAGE = 105;// 下一页

    public static final int TYPE_CAST_SCREEN_CLOSE_PAGE = 106;// 关闭页面

    public SyncModel(int type) {
        this.type = type;
    }

    public SyncModel(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public SyncModel(int type, int appId) {
        this.type = type;
        this.appId = appId;
    }

    public SyncModel(int type, int appId, Long bid) {
        this.type = type;
        this.appId = appId;
        this.bid = bid;
    }

    public SyncModel(int type, int appId, String title, String relativeUrl) {
        this.type = type;
        this.appId = appId;
        this.title = title;
        this.relativeUrl = relativeUrl;
    }
}
