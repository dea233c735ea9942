/*
 * Holds integer codes as public static final int constants, grouped by name prefix: MSGCS_, MT_,
 * MST_, MSG_SOT_, CHATST_, FT_, MSG_CST_, MSI_, MSGID_, MSGCT_, MSG_ET_ and MSG_FDS_. They are
 * plain ints rather than an enum, so nothing in the type system stops a value from one group being
 * passed where another is expected. The groups are interleaved and out of numeric order, so a new
 * code must be checked against every constant with the same prefix.
 */
package com.belrebex.protocol.msgstruct;

public class MsgStructEnum {
    /**
     * 消息被逻辑删除，但是会刷到未读  //AceBeginFlag
     */
    public static final int MSGCS_REMOVE = 1;
    
    /**
     * 消息被客户端标识为已经删除，不会刷到未读//AceBeginFlag
     */
    public static final int MSGCS_HIDE = 2;
    
    /**
     * 消息被真真正正的删除//AceBeginFlag
     */
    public static final int MSGCS_DEL = 3;
    
    /**
     * 没有逻辑状态//AceBeginFlag
     */
    public static final int MSGCS_NULL = 0;
    
    /**
     * 普通消息//AceBeginFlag
     */
    public static final int MT_NORMAL = 1;
    
    /**
     * 回执 //AceBeginFlag
     */
    public static final int MT_FEEDBACK = 2;
    /**
     * Shares the value 1 with MT_NORMAL and with MST_NORMAL_TEXT. A switch on MT_ codes therefore
     * cannot list both MT_NORMAL and MT_NORMAL_TEXT as separate cases.
     */
    public static final int MT_NORMAL_TEXT = 1;
    public static final int MT_YOUBAN = 4;
    /**
     * MSG_SOT_ values run from 0 to 4 across this class: NULL 0, CHAT_HIDE 1, CHAT_TOP 2,
     * CHAT_MUTE 3 and CHAT_MASK 4. The last three match the numbering stated on MSG_SOT_CHAT_TOP.
     */
    public static final int MSG_SOT_NULL = 0;
    public static final int MT_YOUCUN = 5;
    public static final int MT_REVOKE = 6;
    public static final int MT_SECURITY = 7;

    /**
     * 代人执行游走于聊天当中
     */
    public static final int MT_ROLODEX = 8;

    public static final int MT_VOTE = 9;
    public static final int MT_HONGBAO = 10;
    public static final int MT_EMAIL = 11;
    public static final int MT_VOICE_CALL = 12;

    /**
     * 普通组播
     */
    public static final int MT_GROUPMSG = 3;
    /**
     * 审批  //AceBeginFlag
     */
    public static final int MT_APPROVAL = 14;
    
    /**
     * 签到  //AceBeginFlag
     */
    public static final int MT_SIGN_IN = 15;
    
    /**
     * 服务号的消息  //AceBeginFlag
     */
    public static final int MT_SERVICE = 16;

    public static final int MSG_SOT_CHAT_HIDE = 1;
    
    /**
     * 跳转节点
     */
    public static final int MT_JUMP = 17;
    /**
     * 公共服务
     */
    public static final int MT_PUBLIC_SERVICE = 18;

    /**
     * The MT_ codes here are declared out of order, with 23 placed before 21 and 22. The values
     * 13, 19, 30 and 32 are not defined among them.
     */
    public static final int MT_BOMB_SCREEN = 23;

    /**
     * 加密消息
     */
    public static final int MT_ENCRYPT = 21;

    public static final int MST_NORMAL_TEXT = 1;

    /**
     * 阅后即焚
     */
    public static final int MT_CLEAR = 22;

    /**
     * 自定义消息
     */
    public static final int MT_SELF = 20;
    public static final int MT_SELF_OPT = 24;
    public static final int MT_NOTIFY_ONLY_CLIENT = 25;

    /**
     * 聊天内部操作：2-置顶，3-免打扰，4-屏蔽
     */
    public static final int MSG_SOT_CHAT_TOP = 2;
    public static final int MT_SECRET = 26;
    public static final int MSG_SOT_CHAT_MUTE = 3;
    public static final int MSG_SOT_CHAT_MASK = 4;
    public static final int MT_SELF_DEL = 27;
    /**
     * CHATST_ codes run from 0 to 4 and are interleaved with MT_ and FT_ constants.
     */
    public static final int CHATST_NULL = 0;
    public static final int MT_EMOJI = 28;
    public static final int CHATST_CHAT = 1;
    public static final int CHATST_GROUP = 2;
    public static final int CHATST_CONTACTS = 3;
    public static final int CHATST_FRIEND = 4;
    public static final int FT_RECEIVED = 1;
    public static final int MT_NOTIFY_OPT = 29;
    public static final int FT_READ = 2;
    public static final int MT_LOGIN_KICK = 31;
    public static final int FT_SEND = 3;

    /**
     * 仅发给中继服务
     */
    public static final int MT_ONLY_RELAY = 33;
    /**
     * MSG_CST_ codes are 0 to 5, plus 99 for MSG_CST_UNKNOW, which sits apart from that run.
     */
    public static final int MSG_CST_NULL = 0;
    public static final int MSG_CST_SYSTEM = 1;
    public static final int MSG_CST_ASSIST = 2;
    public static final int MST_SERVER = 19;
    public static final int MSG_CST_SERVICE = 3;
    public static final int MSG_CST_UNKNOW = 99;
    public static final int MSG_CST_NOTIFYT = 4;
    public static final int MSG_CST_NOTIFY_CLIENT = 5;
    /**
     * MSI_ codes are large values from 10000 to 20000, far outside the ranges of the other groups.
     */
    public static final int MSI_USER_FEEDBACK = 10000;
    public static final int MST_ASSISTANT = 8;
    public static final int MST_APP = 18;
    public static final int MST_AUDIO = 3;
    public static final int MSI_ASSISTANT = 10001;
    public static final int MSI_CLIENT_NOTIFY = 11100;
    public static final int MSI_FILE_ASSISTANT = 19999;
    public static final int MSI_SYSTEM = 12000;
    public static final int MSI_SYSTEM2 = 20000;
    public static final int MST_COLOR_BORDER = 25;
    public static final int MST_ADD_NEW_FRIEND = 91;
    public static final int MST_NEW_FRIEND_REQ = 90;
    public static final int MST_WEB_LOGIN_REQ = 100;
    public static final int MST_GET_REDPACKET = 101;
    public static final int MST_DIDI_STATUS = 102;
    public static final int MST_SERVICE_PAGE_NUM= 103;
    public static final int MST_YSXHD_MEMBER_STATUS= 104;



    /**
     * MSGID_ codes skip 4: 0 to 3 and 5 to 10 are defined, with MSGCT_ constants placed between
     * them.
     */
    public static final int MSGID_NULL = 0;
    public static final int MSGID_CLIENT_NORMAL = 1;
    public static final int MSGID_CLIENT_SRV = 2;
    public static final int MSGID_CLIENT_APP = 3;
    public static final int MSGID_ACK = 5;
    public static final int MSGID_SERVER_NORMAL = 6;
    public static final int MSGID_SERVER_ORG = 7;
    public static final int MSGID_SERVER_SRV = 8;
    public static final int MSGCT_SINGLE = 1;
    public static final int MSGCT_GROUP = 2;
    public static final int MSGID_SERVER_APP = 9;
    public static final int MSGID_NOM = 10;

    public static final int MSG_ET_FEEDBACK = 1;


    public static final int MSG_ET_BIDA = 2;
    /**
     * MSG_FDS_ codes run from 0 to 3.
     */
    public static final int MSG_FDS_NULL = 0;
    public static final int MSG_FDS_SEND = 1;
    public static final int MSG_FDS_READ_SEND = 2;
    public static final int MSG_FDS_READ = 3;



}
