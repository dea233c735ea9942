package com.belrebex.protocol.workcirclestruct;

/**
 * These are plain int constants, not a Java enum. The groups share values, such as 1 meaning both
 * SPEAK_FREE and THUMBUP, so a value only has meaning together with the field it came from.
 */
public class WorkCircleStructEnum {

    public final static int WORK_CMT_ALL = 0;//动态类全部内容
    public final static int WORK_CMT_SPEAK_FREE = 1;//动态类 畅所欲言
    public final static int WORK_CMT_INTEREST = 2;//动态类 以趣相投
    public final static int WORK_CMT_WORK_INTERACT = 3;//动态类 工作互动
    public final static int WORK_CMT_HELP = 4;//动态类 求助分享

    /**
     * These are the values for WorkCircleNewMessage type.
     */
    public final static int WORK_CNMT_THUMBUP = 1;//最新消息类型 点赞
    public final static int WORK_CNMT_COMMENT = 2;//最新消息类型 评论
    public final static int WORK_CNMT_AT = 3;//最新消息类型 艾特
    public final static int WORK_CNMT_NEW_TALK = 4;//最新消息类型 新消息

    /**
     * These are the values for WorkCircleNewMessage existType.
     */
    public final static int WORK_CNMET_EXIST = 0;//最新消息状态 还存在
    public final static int WORK_CNMET_TNUMBUP_DEL = 1;//最新消息状态 点赞被取消
    public final static int WORK_CNMET_COMMENT_DEL = 2;//最新消息状态 评论被删除
    public final static int WORK_CNMET_TALK_DEL = 3;//最新消息状态 动态被删除

    /**
     * These are error codes for work circle operations.
     */
    public final static int WORK_CER_NO_AUTHORITY = 1020;//无权限操作
    public final static int WORK_CER_SENSITIVE_OUTOF_NUM = 1022;//敏感词汇超限
    public final static int WORK_CER_SENSITIVE_OUTOF_LEN = 1023;//敏感词汇超过长度
    public final static int WORK_CER_USER_GAG = 1024;//用户被禁言
    public final static int WORK_CER_WORD_SHIELD = 1025;//词汇屏蔽
    public final static int WORK_CER_NOT_FIND_TALK = 1026;//不存在该动态
    public final static int WORK_CER_OUTOF_NUM = 1027;//用户上传超过限制

}
