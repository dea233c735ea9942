/*
 * Integer codes shared by the video meeting protocol structs, grouped by purpose: notification
 * operations, participant roles, meeting status, user confirmation state, error codes, reminder
 * channels, third-party topic categories, speaking-device operations, whiteboard share types and
 * whiteboard access types. The class holds only static final int constants and has no behaviour. A
 * code is unique only within its group, so the same number, such as 1 or 2, means different things
 * depending on the field that stores it. A value should be compared only against constants of the
 * matching group.
 */
package com.belrebex.hwm.protocol.videomeetingstruct;

public class VideoMeetingStructEnum {
    /**
     * Notification operation codes run without gaps from 0 to 17, so each operation has its own
     * number in this group.
     */
    public static final int VIDEO_MEETING_NOTIFY_OPER_START=0;//会议开始
    public static final int VIDEO_MEETING_NOTIFY_OPER_LOCK=1;//会议锁
    public static final int VIDEO_MEETING_NOTIFY_OPER_UNLOCK=2;//会议解锁
    public static final int VIDEO_MEETING_NOTIFY_OPER_END=3;//会议结束
    public static final int VIDEO_MEETING_NOTIFY_OPER_ATTEND=4;//会议邀请与会
    public static final int VIDEO_MEETING_NOTIFY_OPER_LEAVE=5;//离开会议
    public static final int VIDEO_MEETING_NOTIFY_OPER_KICK_OUT=6;//会议踢出
    public static final int VIDEO_MEETING_NOTIFY_OPER_MIGRATE_HOST=7;//迁移主持人
    public static final int VIDEO_MEETING_NOTIFY_OPER_RAISE_HAND=8;//举手/取消举手＿通知
    public static final int VIDEO_MEETING_NOTIFY_OPER_ALLOW_RAISE=9;//通过与会
    public static final int VIDEO_MEETING_NOTIFY_OPER_DENY_RAISE=10;//拒绝与会
    public static final int VIDEO_MEETING_NOTIFY_OPER_VOICE_TEXT_ON=11;//语音转文本-开
    public static final int VIDEO_MEETING_NOTIFY_OPER_VOICE_TEXT_OFF=12;//语音转文本-关
    public static final int VIDEO_MEETING_NOTIFY_OPER_APPLY_HOST=13;//申请主持人
    public static final int VIDEO_MEETING_NOTIFY_OPER_ALLOW_APPLY=14;//申请主持人通过
    public static final int VIDEO_MEETING_NOTIFY_OPER_DENY_APPLY=15;//申请主持人拒绝
    public static final int VIDEO_MEETING_NOTIFY_OPER_OPEN_MULTI_BROAD_CAST=16;//开始广播会议主持人
    public static final int VIDEO_MEETING_NOTIFY_OPER_CLOSE_MULTI_BROAD_CAST=17;//停止广播会议主持人

    /** ＝发起者／入会者 职能属性＝ **/
    public static final int VIDEO_MEETING_WORK_ROLE_CREATOR = 100;  // 发起者
    /**
     * Role codes start at 100, so unlike the other groups they never overlap status or operation
     * values; 100 is the creator, while 101 and 102 separate invited members from those who
     * actually attend.
     */
    public static final int VIDEO_MEETING_WORK_ROLE_MEMBER = 101;   // 受邀请的参会者
    public static final int VIDEO_MEETING_WORK_ROLE_ATTEND = 102;   // 参加者（ b2b参会者，或者入会成功的b2c会议）


    /** ＝会议状态＝ **/
    public static final int VIDEO_MEETING_STATUS_WAIT_START = 1;    // 待开始, 对b2b会议，表示会议开始前有效
    /**
     * Meeting status runs from 1 to 4 in the order waiting, in progress, finished, cancelled; 0 is
     * not a member of this group.
     */
    public static final int VIDEO_MEETING_STATUS_IN_PROGRESS = 2;   // 进行中,目前在会议内（对于b2b会议，只表示华为会议中有效，对于b2c共享会议，表示开始会议成功，但不表示目前在会议内）
    public static final int VIDEO_MEETING_STATUS_FINISHED = 3;      // 已结束, b2b会议，表示会议已结束，b2c共享会议,表示已退会
    public static final int VIDEO_MEETING_STATUS_CANCEL = 4;        // 作废 b2b会议、b2c共享会议，表示会议已取消


    /** ＝用户确认状态＝ **/
    public static final int VIDEO_MEETING_USER_STATUS_UNREAD = 0;	 // 未读
    /**
     * Unlike meeting status, user confirmation state starts at 0, so an int field left at Java's
     * zero default already reads as unread.
     */
    public static final int VIDEO_MEETING_USER_STATUS_READ = 1;	 	 // 已读 默认是未读，点击相应的操作（接受邀请或拒绝邀请），就会变为已读，这个是后台自动状态
    public static final int VIDEO_MEETING_USER_STATUS_CONFIRMED = 2; // 已确认
    public static final int VIDEO_MEETING_USER_STATUS_REFUSED = 3;   // 已拒绝

    /** ＝错误码＝ **/
    public static final int ERROR_CODE_VIDEO_MEETING_SEE_MSG = 1311; 				// 会议见提示的  会议已取消
    /**
     * Error codes form one contiguous range from 1311 to 1316, well apart from the small values of
     * the other groups.
     */
    public static final int ERROR_CODE_VIDEO_MEETING_FINISHED = 1312; 			// 会议已结束(或已取消）
    public static final int ERROR_CODE_VIDEO_MEETING_NOT_EXIST = 1313; 			// 会议不存在或不可见
    public static final int ERROR_CODE_VIDEO_MEETING_USER_DATA_NOT_EXIST = 1314; 			// 用户相关数据不存在
    public static final int ERROR_CODE_VIDEO_MEETING_DATA_NOT_EXIST = 1315; 			// 其它数据不存在
    public static final int ERROR_CODE_VIDEO_MEETING_INVALID_PARAMS = 1316; 			// 参数非法

    /** ＝会议提醒类型信息＝ */
    public static final int VIDEO_MEETING_REMIND_TYPE_APP = 1;	// 应用内提醒
    /**
     * Reminder channel codes run from 1 to 3; no constant is defined for 0.
     */
    public static final int VIDEO_MEETING_REMIND_TYPE_SMS = 2;	// 短信提醒
    public static final int VIDEO_MEETING_REMIND_TYPE_PHONE = 3;// 来电提醒

    /** ＝三方会议主题类别： 统一规范 ＝**/
    public static final int VIDEO_MEETING_THIRD_BUSINESS_CATEGORY_WORK_UNION = 1; 	// 工会
    public static final int VIDEO_MEETING_THIRD_BUSINESS_CATEGORY_AFFAIR = 2; 		// 公务


    /** ＝发言设备操作类型＝**/
    public static final int VIDEO_MEETING_DEVICE_OPER_CLEAR_OFF = 0; 		 // 取消静音
    /**
     * Codes 0 to 5 act on a single participant's device, and 10 and 11 are the whole-meeting forms
     * of 0 (clear mute) and 1 (permanent mute); values 6 to 9 are not defined.
     */
    public static final int VIDEO_MEETING_DEVICE_OPER_FOREVER_OFF = 1; 	 	 // 永久静音
    public static final int VIDEO_MEETING_DEVICE_OPER_TURN_OFF = 2; 		 // 开始静音
    public static final int VIDEO_MEETING_DEVICE_OPER_INVITE_TURN_ON = 3; 	 // 邀请打开
    public static final int VIDEO_MEETING_DEVICE_OPER_OWNER_OPEN = 4; 		 // 自己开启
    public static final int VIDEO_MEETING_DEVICE_OPER_OWNER_CLOSE = 5; 	     // 自己关闭
    public static final int VIDEO_MEETING_DEVICE_OPER_CLEAR_OFF_ALL = 10; 	 // 全员取消静音
    public static final int VIDEO_MEETING_DEVICE_OPER_FOREVER_OFF_ALL = 11;  // 全员永久静音

    /** ＝共享：白板分享时的boardType＝**/
    public static final int VIDEO_MEETING_BOARD_TYPE_DEFAULT = 0; 	//默认:没有点击白板/文档分享按钮之前的状态
    /**
     * Board type 0 is the state before any share button is used, so a zero-initialised field reads
     * as the default board type.
     */
    public static final int VIDEO_MEETING_BOARD_TYPE_WHITE_BOARD = 1; 	//对应移动端点击分享白板
    public static final int VIDEO_MEETING_BOARD_TYPE_FILE_SHARE = 2;  	//文档分享－分享文件需要调rest接口进行操作，回调信息给云会
    public static final int VIDEO_MEETING_BOARD_TYPE_EDIT_SHARE = 3;  	//对应移动端点击分享编辑文件(功能是分享在线文档所独有的)
    /** ＝共享：华为sdk共享白板时的接入方式＝ **/
    public static final int VIDEO_MEETING_ACCESS_TYPE_HUAWEI_VC = 0; 		//默认:VC Mobile byPDF
    /**
     * Access type 0 is the default here, and VideoMeetingUserShareInfo leaves its accessType_
     * field out of the packed data when it equals 0.
     */
    public static final int VIDEO_MEETING_ACCESS_TYPE_SHENGWANG = 1; 	 	//"=盛网参会 （如有更新，以对方接口为准）"
    public static final int VIDEO_MEETING_ACCESS_TYPE_XIAOYU = 2; 	 		// "=小鱼参会 （如有更新，以对方接口为准）"
}
