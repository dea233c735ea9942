/*
 * Holds int constants for the meeting invite protocol, grouped under the comments above them:
 * return codes, push states, content item types, meeting sub types, statistics periods, sign-in
 * settings, user role filters, work roles, reminder channels and status filters. The class has no
 * methods or instance state, and callers read the static fields directly. Values repeat both
 * inside and across groups, so a number only has meaning next to the field it was read from.
 */
package com.belrebex.protocol.meetinginvite;

public class MeetingInviteEnum {
    
    //认真做事群错误
    static public final int RET_MEETING_INVITE_ORGID_ERR    = -300;
    static public final int RET_GETDB_ERR                   = 3;
    
    //在特殊的地方查看会议 由于发现会议方式改变 通过返回码去通知客户端
    static public final int            RET_SEE_MSG                       =1311;
    
    //会议通知推送状态
    static public final int M_NOT_PUSHED    = 0;
    static public final int M_PUSHED        = 1;
    static public final int M_CANCELED      = 2;
    /**
     * This value sits apart from 0 to 2, so a check over push states cannot assume the values are
     * contiguous.
     */
    static public final int M_NON_PUBLISHED = 10;

    //会议申请类型
    static public final int MEETING_TEXT_NORMAL             = 10;
    /**
     * MCT_TEXT and MEETING_TEXT_SINGLE share 1, and MEETING_TEXT_MULTI shares 2 with MCT_EXPLAIN,
     * so these cannot be told apart by value alone.
     */
    static public final int MCT_TEXT                        = 1;
    static public final int MEETING_TEXT_SINGLE             = 1;
    static public final int MEETING_TEXT_MULTI              = 2;
    static public final int MEETING_TEXT_DIGIT              = 11;
    
    
    static public final int MCT_EXPLAIN                     = 2;
    static public final int MCT_TIME_BEGIN_END              = 21;
    static public final int MCT_ROOM                        = 23;
    static public final int MCT_SIGN                        = 24;  // 考勤
    static public final int MCT_MEET_MINUTES                = 25;
    /**
     * 11 here equals MEETING_TEXT_DIGIT and MEETING_REMIND_TYPE_GOV_APP; only the enclosing field
     * gives it meaning.
     */
    static public final int MCT_SELECT_NORMAL               = 11;
    static public final int MCT_SELECT_USER                 = 26;  //人群选择器
    static public final int MCT_SELECT_DEPT                 = 27;  //人群选择器
    static public final int MCT_SELECT_EXT_DEPT             = 28;  //人群选择器
    static public final int MCT_CHECK_BOX                   = 16;  //多选框
    static public final int MCT_ATTACHMENT                  = 31;  //附件
    static public final int MCT_MEET_TOPIC                  = 32;  //任务议题
    
    static public final int MEETING_SUB_TYPE_NORMAL   = 0;   //普通会议
    static public final int MEETING_SUB_TYPE_DANGJIAN = 1;   //党建会议
    static public final int MEETING_SUB_TYPE_GOV      = 2;   //政务会议
    
    static public final int MEETING_STAT_QUERY_TYPE_MONTH   = 0;   //按月统计
    static public final int MEETING_STAT_QUERY_TYPE_QUARTER = 1;   //按季度统计
    
    //签到模式
    static public final int MEETING_SIGN_MODEL_NOT_OPEN = 0;   //未开启签到
    static public final int MEETING_SIGN_MODEL_OPENED   = 1;   //开启签到
    static public final int MEETING_SIGN_MODEL_CLOSED   = 2;   //签到关闭
    
    //签到方式
    static public final int MEETING_SIGN_TYPE_NORMAL         = 0;   //普通签到
    /**
     * These sign-in types reuse 0 to 2 from the sign-in modes above, so a stored value has to be
     * read against the right group.
     */
    static public final int MEETING_SIGN_TYPE_NUMBER         = 1;   //签到码签到
    static public final int MEETING_SIGN_TYPE_TWO_DIMENSIONAL= 2;   //二维码签到
    
    //参会人群：0所有 1我创建的 2我参加的
	static public final int MEETING_USER_ROLE_TYPE_ALL           = 0;     // 所有会议
	static public final int MEETING_USER_ROLE_TYPE_CREATOR       = 1;     // 作为创建人的会议
	static public final int MEETING_USER_ROLE_TYPE_MEMBER        = 2;     // 作为参会人的会议
    
    // 选项提醒，checkbox提醒
    static final public int MEETING_CHECK_BOX_NORMAL    = 0;     // 非提醒文案
    static final public int MEETING_CHECK_BOX_REMIND    = 1;     // 提醒文案
    
    
	// 工作群工种角色
	static public final int MEETING_WORK_ROLE_CREATOR        = 100;    // 会议创建者
	/**
	 * MEMBER and SEC carry no labels; the codes start at 100 and so differ from the 0 to 2 user
	 * role filter values.
	 */
	static public final int MEETING_WORK_ROLE_MEMBER         = 101;
	static public final int MEETING_WORK_ROLE_SEC            = 102;
	
	// 会议用户列表参数
	static public final int MEETING_USER_PARAMS_NORMAL            = 0;
	static public final int MEETING_USER_PARAMS_MEMBER            = 1;
	 
    
    //提醒类型
    static public final int MEETING_REMIND_TYPE_DEFAULT                = 0;   //默认提醒方式
    /**
     * 3 equals 1 plus 2, matching its SMS-plus-phone label, and the government variants 11 to 13
     * keep the same last digit as 1 to 3.
     */
    static public final int MEETING_REMIND_TYPE_SMS                    = 1;   //短信提醒
    static public final int MEETING_REMIND_TYPE_PHONE                  = 2;   //电话提醒
    static public final int MEETING_REMIND_TYPE_SMS_AND_PHONE          = 3;   //短信+电话提醒
    static public final int MEETING_REMIND_TYPE_GOV_APP                = 11;   //政务APP提醒
    static public final int MEETING_REMIND_TYPE_GOV_SMS                = 12;  //政务短信提醒
    static public final int MEETING_REMIND_TYPE_GOV_PHONE              = 13;  //政务电话提醒
	
    static public final int MEETING_STATUS_FILTER_TYPE_ALL             = 0;   //所有会议状态
    static public final int MEETING_STATUS_FILTER_TYPE_NORMAL          = 1;   //未取消会议
    static public final int MEETING_STATUS_FILTER_TYPE_CANCEL          = 2;   //仅取消会议
}
