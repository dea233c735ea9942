package com.belrebex.protocol.traffic;

/**
 * 套餐使用时间枚举
 */
public class TrafficEnum {
	/**
	 * 现在
	 */
	public static final int NOW = 1;
	/**
	 * 下个月
	 */
	public static final int NEXT = 2;
	/**
	 * 下下个月
	 */
	public static final int NEXTTWO = 3;
}
