/*
 * Integer constants in groups marked by prefix: language types, phone business types, push modes,
 * act types, and result codes. Most groups count up from 0, while the PUSHA_ values start at 450.
 */
package com.belrebex.protocol.pushcenter;

public class PushStructEnum {
	public static final int LT_CHINESE = 0;
	public static final int LT_ENGLISH = 1;
	public static final int PHONE_BT_IOS = 0;
	public static final int PHONE_BT_ANDROID = 1;
	public static final int PHONE_BT_MI = 2;
	public static final int PHONE_BT_HW = 3;
	public static final int PHONE_BT_UM = 4;
	public static final int PHONE_BT_OPPO = 5;
	public static final int PHONE_BT_VIVO = 6;
	public static final int PUSH_NORMAL = 0;
	public static final int PUSH_SIMPLIFY = 1;
	public static final int PUSH_MUTE = 2;
	public static final int ACT_YOUBAN = 0;
	public static final int ACT_YOUBAN_TEST = 1;
	public static final int ACT_CAIYUN = 2;
	public static final int ACT_CAIYUN_TEST = 3;
	/**
	 * These codes sit apart from the zero-based groups above; nothing in this class ties them to a
	 * particular method's return.
	 */
	public static final int PUSHA_DB_FAIL = 450;
	public static final int PUSHA_INVALID_TOKEN = 451;
	public static final int PUSHA_MUTE_USER = 452;
}
