/*
 * Integer result codes for the service, where three names share the value 1.
 */
package com.belrebex.protocol.soundboxsrv;

public class SoundBoxSrvEnum
{
	public static final int ERROR_AUTHENTICATION = 1;
	public static final int ERROR_BOX_NOT_FOUND = 1;
	public static final int ERROR_DATABASE = 3;
	public static final int ERROR_EXIST_SAME_BOX = 2;
	public static final int ERROR_INVALID_BOXCODE = 1;
	public static final int ERROR_USER_NOT_LOG_IN = 4;
}
