/*
 * Integer constants for account kinds, action kinds, message direction and FC_ flags. The kind,
 * action and direction groups are sequential codes from 0. Each FC_ value is a distinct single
 * bit, so several can be ORed into one mask (0x01 | 0x02 = 0x03) and tested with &.
 */
package com.belrebex.protocol.openaccount;

@SuppressWarnings("all")
public class OpenAccountEnum{

	public static final int OPEN_ACCOUNT_ORG = 0;
	public static final int OPEN_ACCOUNT_SUBSCRIBE = 1;
	public static final int OPEN_ACCOUNT_SERVICE = 2;
	public static final int ACTION_SHOW_MENUS = 0;
	public static final int ACTION_SKIP_H5 = 1;
	public static final int ACTION_SKIP_NATIVE = 2;
	public static final int ACTION_EVENT = 3;
	public static final int DIRECTION_INBOUND = 0;
	public static final int DIRECTION_OUTBOUND = 1;
	public static final int FC_SUPPORT_SESSION = 0x01;
	public static final int FC_SUPPORT_SHOW_MENUS = 0x02;
	public static final int FC_SUPPORT_UN_SUBSCRIBE = 0x04;
	public static final int FC_SUPPORT_ISV = 0x08;
	public static final int FC_SUPPORT_DEFAULT_SUBSCRIBE = 0x10;
	public static final int FC_SUPPORT_MSG_STICK = 0x20;
	public static final int FC_SUPPORT_MSG_UN_DEL = 0x40;
	public static final int FC_SUPPORT_MSG_UN_SHARE = 0x80;
}
