/*
 * Groups integer constants: two result codes numbered 500 and 501, and three modify types numbered
 * 1 to 3.
 */
package com.belrebex.protocol.friendcenter;

public class FriendCenterEnum {
	/** 非注册用户*/
	public static final int FRIENDE_NON_REG_USER = 500;
	/** 非好友请求数据*/
	public static final int FRIENDE_NOT_IN_REQUSET_DATA = 501;

	/** 增加模式*/
	public static final int FRIENDMT_ADD = 1;
	/** 删除模式*/
	public static final int FRIENDMT_DEL = 2;
	/** 新好友请求数据*/
	public static final int FRIENDMT_NEW_REQ = 3;


}
