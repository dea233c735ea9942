/*
 * Groups integer constants for red packets: kind codes 1 to 4, payment and lifecycle states 0 to
 * 3, and error codes 6001 to 6013. Kinds and states overlap in value; for example, 2 is both
 * RANDOM_RED_PACKET and SENDED, so a number has meaning only together with the field it came from.
 */
package com.belrebex.protocol.redpacketstruct;

public class RedPacketStructEnum {

	public static final int LOCATION_RED_PACKET = 4;
	
	/** 专属红包	*/
	public static final int SPECIALLY_RED_PACKET = 3;
	
	/**
	 * The error codes are listed out of numeric order; each value from 6001 to 6013 appears
	 * exactly once.
	 */
	public static final int RED_PACKET_ERR_LACATION = 6012;

	public static final int RED_PACKET_UNPAY =6007;
    
	public static final int RED_PACKET_OVER_DUE =6009;
	
	public static final int RED_PACKET_NOT_YOURS = 6010;
	
	public static final int RED_PACKET_GETED = 6011;
	
	
	public static final int RED_PACKET_CREATE_DATA_ERR = 6004;
	public static final int RED_PACKET_ERR_NOT_ALLOW = 6003;
	public static final int RED_PACKET_ERR_STATUS = 6002;
	public static final int RED_PACKET_NO_MORE = 6008;


	public static final int RED_PACKET_NOT_EXIST = 6001;
	public static final int RED_PACKET_GET_PAY_URL_ERR = 6005;
	public static final int RED_PACKET_PAY_ERR = 6006;
	public static final int RED_PACKET_CONTENT_ERR = 6013;

	/** 未到支付   */
	public static final int UNPAY = 0;
	/** 已支付  */
	public static final int PAYED = 1;
	/** 已发送  */
	public static final int SENDED = 2;
	/** 已结束  */
	public static final int END = 3;
	public static final int RANDOM_RED_PACKET = 2;
	public static final int PERSON_RED_PACKET = 1;
}
