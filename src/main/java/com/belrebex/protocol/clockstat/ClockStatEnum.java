package com.belrebex.protocol.clockstat;

/**
 * Status codes 1 to 19 fall into groups that are not in numeric order. The 16 to 19 block is
 * declared before 6 to 11, so the values must be taken from the constants rather than the order
 * they appear in.
 */
public class ClockStatEnum {
	//外出状态枚举
	public final static int C_LATE = 1;			//迟到
	public final static int C_EARLY = 2;		//早退
	public final static int C_OUT = 3;			//未外出
	public final static int C_NO_SIGN_IN = 4;	//未签入
	public final static int C_ON_LEAVE = 5;	//休假

	//漏签状态
	public final static int C_SIGN_LACK = 16;	//漏签
	public final static int C_SIGNIN_LACK = 17;	//漏签入
	public final static int C_SIGNOFF_LACK = 18;	//漏签退
	public final static int C_SIGNALL_LACK = 19;	//全部漏签

	//其它状态
	public final static int C_ON_BUSINESS = 6;	//出差
	public final static int C_AT_OUTSIDE = 7;	//在外
	public final static int C_ON_LIEU = 8;		//调休
	public final static int C_SITE_ANOMALY = 9;			//地点异常

	//补卡原因
	public final static int C_CARD_RELACEMENT  = 10;//补卡
	public final static int C_NORMAL = 11;  //正常

	//考勤类型
	public final static int C_WORK_TIME = 12;  //上下班考勤
	public final static int C_ATTENDANCE_RATE = 13;  //非上下班出勤率
	public final static int C_ATTENDANCE = 14;  //非上下班出勤
	public final static int C_DUTY = 15;  //三资
	//错误码
	public final static int INTERNAL_ERR   = 301; //内部错误
	public final static int NO_PERMISSION   = 302; //没有权限
}
