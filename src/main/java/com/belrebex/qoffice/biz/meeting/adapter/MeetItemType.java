/*
 * Integer codes for the kinds of rows in the meeting form. CreateMeetAdapter uses a row's code as
 * its RecyclerView view type and picks a layout and holder from it. Codes 101 to 105 are the
 * generated text and explain variants.
 */
package com.belrebex.qoffice.biz.meeting.adapter;

public class MeetItemType {

    // 单行文本
    public static int TYPE_TEXT = 1;
    public static int TYPE_EXPLAIN = 2;
    public static int TYPE_SWITCH = 12;
    public static int TYPE_CHECK_BOX = 16;
    public static int TYPE_TIME_BEGIN_END = 21;
    public static int TYPE_ROOM = 23;
    public static int TYPE_SIGN = 24;
    public static int TYPE_MINUTES = 25;
    public static int TYPE_SELECT_USER = 26;
    public static int TYPE_SELECT_DEPT = 27;
    public static int TYPE_SELECT_EXT_DEPT = 28;
    // 附件
    public static int TYPE_ATTACHMENT = 31;

    // 会议列表事项
    public static int TYPE_TOPIC = 32;


    // 自动生成的单行TYPE_TEXT
    public static int TYPE_SINGLE_TEXT = 101;
    // 自动生成的单行TYPE_TEXT_NOT_TITLE
    public static int TYPE_SINGLE_TEXT_NO_TITLE = 102;
    // 自动生成的多行TYPE_TEXT
    public static int TYPE_MULTI_TEXT = 103;

    // 自动生成的有标题的TYPE_DIVIDER_TITLE
    public static int TYPE_EXPLAIN_TITLE = 104;
    // 自动生成的无标题的TYPE_DIVIDER_TITLE
    public static int TYPE_EXPLAIN_NO_TITLE = 105;

    // 特殊TYPE
    public static int TYPE_UNKNOWN = 9999;
    // 单选框
    public static int TYPE_SELECT_NORMAL = 11;
    public static int TYPE_COMMENT = 9998;
    /**
     * CreateMeetAdapter gives the divider codes layout-only holders, which it never binds.
     */
    public static int TYPE_DIVIDER_LINE = 9000;
    public static int TYPE_DIVIDER_WIDE = 9001;

}
