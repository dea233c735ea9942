/*
 * Holds plain int codes for the sign-in protocol, grouped by the field they belong in: how a
 * sign-in was made, which location coordinate type is used, the judged result, the punch type,
 * error codes, approval states and kinds, and shift-swap errors. The groups reuse the same small
 * numbers, so 1 is at once SIGNIN_WITH_PHONE, GCJ_02, SIGNIN_ON_DUTY, ONDUTY, APPROVE_FINISHED and
 * APPROVE_ON_HOLIDAY. A value means something only together with the field it was read from, and
 * the compiler checks none of this.
 */
package com.belrebex.protocol.signinstruct;

public class SigninstructEnum {
	// 签到方式:手机、考勤机、iBeacons
	public static final int SIGNIN_WITH_PHONE = 1;
	public static final int SIGNIN_WITH_ATTEND_MACHINE = 2;
	public static final int SIGNIN_WITH_IBEACONS = 3;
	// 补签
	public static final int SIGNIN_WITH_COVER = 4;
		
	// 定位服务类型
	public static final int GCJ_02 = 1;
	/**
	 * Coordinate types form their own group and are not sign-in methods, although their values 1
	 * and 2 equal SIGNIN_WITH_PHONE and SIGNIN_WITH_ATTEND_MACHINE.
	 */
	public static final int BD_09 = 2;

	// WiFi打卡
	public static final int SIGNIN_WITH_WIFI = 5;
	
	// 自动生成
	public static final int SIGNIN_WITH_AUTO = 6;
	
	/** 判定结果 */
	// 正常
	public static final int SIGNIN_ON_DUTY = 1;
	// 缺勤
	public static final int SIGNIN_ABSENT = 3;
	// 考勤迟到
	public static final int SIGNIN_LATE = 2;
	// 早退
	public static final int SIGNIN_LEAVE_EARLY = 4;
	// 外勤
	public static final int SIGNIN_OUTSIGN = 5;
	// 打卡地点扩展
	public static final int SIGNIN_ADDR_EXT = 6;
	// 补签
	public static final int SIGNIN_COVERSIGN = 7;
	
	// 打卡类型
	public static final int ONDUTY = 1;
	public static final int OFFDUTY = 2;
	public static final int ON_OFF_DUTY = 3;
	/**
	 * NONEDUTY is 0, and ON_OFF_DUTY is 3, which equals ONDUTY | OFFDUTY (1 | 2) in value.
	 */
	public static final int NONEDUTY = 0;
	// 错误码
	public static final int USER_ROSTER_NOT_SET = 17; // 用户未设置排班
	/**
	 * The error codes in this group are 4 and 10 to 22, each used once and listed out of numeric
	 * order, so a new code needs a value not yet taken.
	 */
	public static final int CANNOT_DUTY = 4; // 无法打卡
	public static final int NOT_IN_SIGNTIME = 14; // 不在打卡时间内
	public static final int DEVICE_EXCEPTION = 10; // 设备异常
	public static final int ORG_EXCEPTION = 11; // 组织异常
	public static final int WIFI_ADDR_EXCEPTION = 13; // wifi地点异常
	public static final int LEAVE_OFF_EARLY_EXCEPTION = 16; // 早退异常
	public static final int ADDRESS_EXCEPTION_CANNOT_SIGN = 15; // 地点异常不能打卡
	public static final int ADDRESS_EXCEPTION = 12; // 地点异常
	public static final int SETTING_NOT_VALID = 19; // 签到设置不合法
	public static final int DUPLICATE_SIGNIN = 22; // 签到重复
	
	public static final int DUTY_ID_NOT_EXIST = 18; // 班次ID不存在
	public static final int COVER_TIMES_OVER_LIMIT = 20; // 补签次数用完
	public static final int SIGNDAY_FREEZEN = 21; // 补签天数已冻结

	// ////////////////////////////////审批/////////////////////////////////////
	public static final int APPROVE_ON_GOING = 0; // 审批中
	/**
	 * Approval states are 0, 1 and 3, and no state here has the value 2.
	 */
	public static final int APPROVE_FINISHED = 1; // 审批成功
	public static final int APPROVE_REVOKE = 3; // 撤销审批

	public static final int APPROVE_ON_HOLIDAY = 1; // 请假
	public static final int APPROVE_ON_BUSINESS = 2; // 出差
	public static final int APPROVE_ON_OUTSIDE = 3; // 外出
	public static final int APPROVE_ON_LIEU = 4; // 调休
	public static final int APPROVE_ON_OVERTIME = 5; // 加班
	public static final int APPROVE_ON_COVER = 6; // 补签
	public static final int APPROVE_ON_EXCHANGE_DUTY = 7; // 调班
	

	// ////////////////////////////////调班规则/////////////////////////////////////
	/** 调班异常 */
	public static final int EXIST_NOT_FINISHED_EXCHANGE_DUTY_APPROVE = 30; // 已存在未完成的调班申请
	public static final int EXIST_SAME_DUTY = 31; // 已有相同班次
	public static final int EXIST_ALL_NO_DUTY = 32; // 均无班次
	public static final int NOT_THE_SAME_SETTING = 33; // 申请人和被申请人签到设置不同
	public static final int APPLYER_HAS_APPROVE = 34; // 调班申请人有进行中的审批
	public static final int EXCHANGER_HAS_APPROVE = 35; // 被调班人有进行中的审批
	public static final int APPLYER_NO_SIGN_SETTING = 36; // 申请人无签到设置
	public static final int APPLYER_NOT_ROSTER_SETTING = 37; // 申请人不是排班设置
}
