/*
 * Sentinel duty ids: 0 for no roster duty and -1 for rest.
 */
package com.belrebex.protocol.signinsettingstruct;

public class SigninsettingstructMacro {
	
	public static final int NOT_ROUSTER_DUTY = 0;
	/**
	 * 休息
	 */
	public static final int REST_DUTY = -1;
}
