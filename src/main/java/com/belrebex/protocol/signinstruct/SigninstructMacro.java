/*
 * Bit flags for a day's attendance status: ON_WORK_ON through ON_MALWARE each take a different one
 * of bits 0 to 15, so several can be OR-ed into one int and tested with AND. ABSENCE is 0 and sets
 * no bit, so it can only be tested by comparing the whole value for equality.
 */
package com.belrebex.protocol.signinstruct;

public class SigninstructMacro {
	// 旷工
	public static final int ABSENCE = 0;
	
	// 上班打卡
	public static final int ON_WORK_ON = 1;
	
	// 下班打卡
	public static final int OFF_WORK_ON = 2;
	
	// 迟到
	public static final int LATE_TIME = 1<<2;
	
	// 早退
	public static final int LEAVE_EARLY = 1<<3;
	
	// 外勤
	public static final int LEGWORK = 1<<6;
	
	// 上班地点异常
	public static final int PLACE_EX_ON_WORK = 1<<4;
	
	// 下班地点异常
	public static final int PLACE_EX_OFF_WORK = 1<<5;
	
	// 次日下班
	public static final int GO_OFF_WORK_TOMORROW = 1<<9;
	
	// 非工作日
	public static final int NOT_WORK_DAY = 1<<7;
		
	// 补签
	public static final int REPLACEMENT=1<<8;
	
	// 请假
	public static final int ON_HOLIDAY=1<<10;
	
	// 出差
	public static final int ON_BUSINESS=1<<11;
	
	// 外出
	public static final int ON_OUTSIDE=1<<12;
	
	// 调休
	public static final int ON_LIEU=1<<13;
	
	// 上班准时打卡
	public static final int ON_WORK_PRECISELY=1<<14;
	
	// 恶意打卡
	public static final int ON_MALWARE=1<<15;
}
